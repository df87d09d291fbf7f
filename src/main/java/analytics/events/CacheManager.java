package analytics.events;

import android.text.TextUtils;

import com.lib.text.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.KvStore;
import app.util.LogUtil;
import app.security.encoding.text.TextDecoder;

public class CacheManager {

    private static CacheManager instance = null;

    public static final String TAG = TextDecoder.decode(new byte[]{}, 131);

    // 缓存监听接口
    private AnalyticsListener.CacheListener listener;

    // 预加载数据
    private ArrayList<String > preloadKeys;

    public static CacheManager getInstance() {
        if(instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    // 状态值非空且不等于指定值时，累加对应计数
    private void incrementHitCount(HashMap<String,String> data){
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 208), TextDecoder.decode(new byte[]{}, 117) + data);

        String counterKey = data.get(TextDecoder.decode(new byte[]{}, 88));
        String status = data.get(TextDecoder.decode(new byte[]{}, 181));

        if(!TextUtils.isEmpty(status) && !StringDecoder.decode(new byte[]{}, 32).equals(status)){
            // 读取已保存的次数
            int hitCount = KvStore.getInt(StringDecoder.decode(new byte[]{}, 38) + counterKey, 0);
            // 次数+1
            hitCount++;
            // 保存次数
            KvStore.putInt(StringDecoder.decode(new byte[]{}, 30) + counterKey, hitCount);
        }
    }


    private void countRequest(HashMap<String,String> data){
        LogUtil.logDebug(TextDecoder.decode(new byte[]{}, 21), StringDecoder.decode(new byte[]{}, 75) + data);

        String counterKey = data.get(StringDecoder.decode(new byte[]{}, 74));

        // 读取已保存的请求次数
        int total = KvStore.getInt(StringDecoder.decode(new byte[]{}, 27) + counterKey, 0);
        // 请求次数+1
        total++;
        // 保存请求次数
        KvStore.putInt(StringDecoder.decode(new byte[]{}, 134) + counterKey, total);
    }

    /**
     *  请求数据,返回信息的処理方法
     * @param resultId  返回的id
     * @param data  返回的数据
     */
    public void onDataLoaded(String resultId, HashMap<String,String> data){
        LogUtil.logDebug(TextDecoder.decode(new byte[]{}, 6), StringDecoder.decode(new byte[]{}, 12) + resultId + TextDecoder.decode(new byte[]{}, 182) + data);

        if (TextDecoder.decode(new byte[]{}, 1).equals(resultId) && data != null) {
            countRequest(data);

            incrementHitCount(data);

            ArrayList<String> preloadKeys = this.preloadKeys;
            if (preloadKeys != null && preloadKeys.contains(resultId)) {
                if (this.listener != null) {
                    this.listener.onDataLoaded(resultId, data);
                }
            }
        }
    }

    /**
     * 设置监听对象
     */
    public void setListener(AnalyticsListener.CacheListener cacheListener){
        LogUtil.logDebug(TextDecoder.decode(new byte[]{}, 52), StringDecoder.decode(new byte[]{}, 35) + cacheListener);

        if(cacheListener!=null){
            this.listener = cacheListener;
        }
    }

    /**
     *  设置预请求数据key
     * @param key  需要缓存的key集合
     */
    public void setPreloadKeys(ArrayList<String > key){
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 255), StringDecoder.decode(new byte[]{}, 197) + key);

        if(key!=null && key.size() > 0){
            this.preloadKeys = key;
        }
    }

    /**
     * 预请求数据
     * @param resultId  返回key
     * @param data 返回数据
     */
    public void requestCache(String resultId, HashMap<String,String> data){
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 118), TextDecoder.decode(new byte[]{}, 225) + resultId);

        if (!TextUtils.isEmpty(resultId)) {
            ArrayList<String> preloadKeys = this.preloadKeys;
            if (preloadKeys != null && preloadKeys.contains(resultId)) {
                long requestTime = System.currentTimeMillis();
                // 标记该key
                KvStore.putBoolean(TextDecoder.decode(new byte[]{}, 220) + resultId, true);

                // 记录请求时间
                KvStore.putLong(TextDecoder.decode(new byte[]{}, 253) + resultId, requestTime);

                if (this.listener != null) {
                    this.listener.onDataLoaded(resultId, data);
                }
            }else{
                LogUtil.logDebug(TextDecoder.decode(new byte[]{}, 128), StringDecoder.decode(new byte[]{}, 77));
            }
        }
    }
}
