package app.bootstrap.runtime;

import com.l.y.StringDecoder;

import app.cache.store.PrefsStore;
import app.crypto.text.StringDecryptKt;

/**
 * 启动偏好管理类
 * 用于管理应用启动相关的偏好设置
 */
public final class LaunchPrefs {

    public static final LaunchPrefs INSTANCE = new LaunchPrefs();

    private LaunchPrefs() {
        // 私有构造函数，防止外部实例化
    }

    /**
     * 获取是否准备就绪的状态
     *
     * @return 是否准备就绪
     */
    public boolean isReady() {
        return AppRuntime.instance().isInitialized();
    }

    /**
     * 设置应用启动时间
     *
     * @param time 启动时间戳
     */
    public void setLaunchTime(long time) {
        PrefsStore prefs = PrefsStore.INSTANCE;
        prefs.putLong(StringDecoder.decryptString(new byte[]{}, 151), time);
    }

    /**
     * 获取应用启动时间
     *
     * @return 启动时间戳
     */
    public long getLaunchTime() {
        PrefsStore prefs = PrefsStore.INSTANCE;
        return prefs.getLong(StringDecoder.decryptString(new byte[]{}, 151), 0L);
    }
}
