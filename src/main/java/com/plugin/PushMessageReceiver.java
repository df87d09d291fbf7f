package com.plugin;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * @Description 自定义的JPush服务的广播接收器，继承JPush提供的JPushMessageReceiver类。
 */
public final class PushMessageReceiver extends JPushMessageReceiver {
}
