package app.device.info;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.api.callback.ApiHandler;
import app.api.model.ItemInfo;
import app.api.model.ProfileInfo;
import app.net.client.ServerConfig;
import app.util.LogUtil;

/**
 * The pay channels' order bookkeeping: order ids (callback urls) kept per key in the app's preferences, the pay-status
 * query to the pay server and the listener told of orders the server confirms paid. The pay server is the app's
 * server (ServerConfig: the local replacement in tests). Its answer {"item": {..}, "profile": {..}} gives the
 * ItemInfo (enabled = paid, summary = the key the order is kept under) and the order's ProfileInfo; a failed query
 * answers (null, null), which counts as unpaid. Nothing else marks an order paid.
 */
public class OrderManager {
    private static final String PREFS = "pay_orders";
    private static final String STATUS_PATH = "pay/status?orderId=";
    private static final String TAG = "OrderManager";
    private static final OrderManager INSTANCE = new OrderManager();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Gson gson = new Gson();
    private volatile OrderListener listener;

    public interface OrderListener {
        void onOrder(ItemInfo summary, ProfileInfo orderDetail);
    }

    public static OrderManager getInstance3() {
        return INSTANCE;
    }

    private Context context() {
        return PayManager.getInstance4().getContext();
    }

    private SharedPreferences prefs() {
        return context().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void setCallback(OrderListener listener) {
        this.listener = listener;
    }

    public synchronized void appendToCache(String key, String value) {
        Set<String> values = new HashSet<>(prefs().getStringSet(key, new HashSet<>()));
        values.add(value);
        prefs().edit().putStringSet(key, values).commit();
    }

    public synchronized boolean containsValue(String key, String value) {
        return prefs().getStringSet(key, new HashSet<>()).contains(value);
    }

    public synchronized void removeFromCache(String key, String value) {
        Set<String> values = new HashSet<>(prefs().getStringSet(key, new HashSet<>()));
        if (values.remove(value)) {
            prefs().edit().putStringSet(key, values).commit();
        }
    }

    /** Drops a paid order from the key the pay server named for it. */
    public void removeOrderId(String key, String orderId) {
        if (key != null) {
            removeFromCache(key, orderId);
        }
    }

    public boolean isValidNetwork() {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Asks the pay server for the order's status off the main thread and hands its answer to the handler. */
    public void checkPayStatus(String orderId, ApiHandler handler) {
        executor.execute(() -> {
            ItemInfo item = null;
            ProfileInfo detail = null;
            try {
                JsonObject answer = query(orderId);
                item = gson.fromJson(answer.get("item"), ItemInfo.class);
                detail = gson.fromJson(answer.get("profile"), ProfileInfo.class);
            } catch (Exception e) {
                LogUtil.logDebugThrowable(TAG, orderId, e);
            }
            handler.handle(item, detail);
            OrderListener current = listener;
            if (item != null && item.isEnabled() && current != null) {
                current.onOrder(item, detail);
            }
        });
    }

    private JsonObject query(String orderId) throws Exception {
        URL url = new URL(ServerConfig.baseUrl(context()) + STATUS_PATH + URLEncoder.encode(orderId, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            return gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } finally {
            connection.disconnect();
        }
    }
}
