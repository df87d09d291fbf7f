// Stand-in for the Kuaishou ad SDK's KWEGIDDFP (not served by any registry): called members only, answers as a network with nothing to show.
package com.yxcorp.kuaishou.addfp;

import android.content.Context;

public class KWEGIDDFP {
    public static String doSign(Context a0, String a1) { return null; }
}
