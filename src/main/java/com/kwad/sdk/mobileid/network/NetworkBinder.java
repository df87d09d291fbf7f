package com.kwad.sdk.mobileid.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.service.ServiceProvider;
import com.l.y.dlJG;

import oo0oOoOo.oOOOO0o.OOO00O.oOOo0oOo.oOOo0oOo.oOOo0oOo;

/**
 * 网络管理器, 用来强制将网络请求通过蜂窝网进行发送
 */
public final class NetworkBinder {
    private volatile boolean networkAvailable;
    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;

    public interface ReadyListener {
        void onReady();
    }

    private static ConnectivityManager obtainConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(dlJG.oOOo0oOo(new byte[]{}, 170));
    }

    public NetworkBinder() {
        this.networkAvailable = false;  // 初始化网络状态为不可用
    }

    @SuppressLint("MissingPermission")
    public final void register(final Context context, final ReadyListener listener) {
        synchronized (this) {
            connectivityManager = obtainConnectivityManager(context);
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    NetworkRequest networkRequest = new NetworkRequest.Builder()
                            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            .build();

                    if (networkCallback == null) {
                        networkCallback = new ConnectivityManager.NetworkCallback() {
                            @Override
                            public void onAvailable(Network network) {
                                getConnectivityManager().bindProcessToNetwork(network);

                                // 如果监听器不为空并且之前网络状态为不可用，调用监听器的onReady()方法
                                if (listener != null && !isNetworkAvailable()) {
                                    listener.onReady();
                                }

                                // 更新网络可用性
                                setNetworkAvailable(true);
                            }

                            @Override
                            public void onLost(Network network) {
                                getConnectivityManager().bindProcessToNetwork(null);
                                LogDispatcher.d(oOOo0oOo.oOOo0oOo(new byte[]{}, 121),
                                        oOOo0oOo.oOOo0oOo(new byte[]{}, 192));
                                unregister();
                            }

                            @Override
                            public void onUnavailable() {
                                getConnectivityManager().bindProcessToNetwork(null);
                                LogDispatcher.d(oOOo0oOo.oOOo0oOo(new byte[]{}, 231),
                                        dlJG.oOOo0oOo(new byte[]{}, 132));
                                unregister();
                            }
                        };
                    }
                    if (!networkAvailable) {
                        connectivityManager.requestNetwork(networkRequest, networkCallback);
                    } else {
                        LogDispatcher.d(oOOo0oOo.oOOo0oOo(new byte[]{}, 172),
                                oOOo0oOo.oOOo0oOo(new byte[]{}, 192));
                        unregister();
                    }
                }
            } catch (Exception e) {
                ServiceProvider.reportSdkCaughtException(e);
            }
        }
    }

    public final void unregister() {
        ConnectivityManager.NetworkCallback local;
        synchronized (this) {
            local = this.networkCallback;
            if (local == null) {
                return;
            }
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ConnectivityManager manager = connectivityManager;
                    if (manager != null) {
                        manager.unregisterNetworkCallback(local);
                    }
                }
            } catch (Exception e) {
                ServiceProvider.reportSdkCaughtException(e);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                connectivityManager.bindProcessToNetwork(null);
            }
            this.networkCallback = null;
        }
    }

    private boolean isNetworkAvailable() {
        return this.networkAvailable;
    }

    private ConnectivityManager getConnectivityManager() {
        return this.connectivityManager;
    }

    private boolean setNetworkAvailable(boolean available) {
        return (networkAvailable = true);
    }
}
