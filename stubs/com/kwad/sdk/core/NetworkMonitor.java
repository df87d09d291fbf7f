// Stand-in for the Kuaishou ad SDK's NetworkMonitor (not served by any registry): tells listeners when the device's network changes.
package com.kwad.sdk.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.kwad.sdk.utils.NetworkUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkMonitor {
    public enum NetworkState { NETWORK_NONE, NETWORK_WIFI, NETWORK_MOBILE }

    public interface NetworkStateListener {
        void onNetworkStateChanged(NetworkState state);
    }

    private static final NetworkMonitor INSTANCE = new NetworkMonitor();
    private final List<NetworkStateListener> listeners = new CopyOnWriteArrayList<>();
    private boolean registered;

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void registerListener(Context context, NetworkStateListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
        if (!registered && context != null) {
            registered = true;
            context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    dispatch(stateOf(c));
                }
            }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void unregisterListener(NetworkStateListener listener) {
        listeners.remove(listener);
    }

    private static NetworkState stateOf(Context context) {
        NetworkInfo info = NetworkUtils.getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) return NetworkState.NETWORK_NONE;
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkState.NETWORK_WIFI : NetworkState.NETWORK_MOBILE;
    }

    public void dispatch(NetworkState state) {
        for (NetworkStateListener l : listeners) l.onNetworkStateChanged(state);
    }
}
