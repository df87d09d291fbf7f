package app.bootstrap.runtime;

import android.app.Activity;

import androidx.lifecycle.LiveData;

/**
 * 屏幕状态接口
 */
public interface ScreenState {

    /**
     * 获取关联的Activity
     *
     */
    Activity getActivity();

    /**
     * 获取当前状态
     *
     */
    int getStatus();

    /**
     * 获取上次显示时间
     *
     */
    long getLastShownTime();

    /**
     * 获取重试次数
     *
     */
    int getRetryCount();

    /**
     * 获取最大重试次数
     *
     */
    int getMaxRetries();

    /**
     * 检查是否正在加载
     *
     */
    boolean isLoading();

    /**
     * 获取加载状态的LiveData
     *
     */
    LiveData<Integer> getLoadingState();
}
