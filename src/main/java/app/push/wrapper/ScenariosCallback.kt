package app.push.wrapper

import cn.jpush.android.scenarios.api.JScenariosCallBack

/** The scenario callback PushWrapper hands the JPush scenarios SDK. */
internal class ScenariosCallback : JScenariosCallBack
