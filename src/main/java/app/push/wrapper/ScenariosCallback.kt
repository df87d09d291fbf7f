package app.push.wrapper

import cn.jpush.android.scenarios.api.JScenariosCallback

/** The callback PushWrapper registers with the push vendor's scenarios SDK. */
class ScenariosCallback : JScenariosCallback
