/*
 * Declares a JCommonService subclass with no added behaviour, giving the push library a service
 * class under this package.
 */
package com.torvelia;

import cn.jpush.android.service.JCommonService;

public final class JPushCommonService extends JCommonService {
}
