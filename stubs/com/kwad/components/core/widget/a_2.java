// Stand-in for the Kuaishou ad SDK's window focus watcher view (obfuscated a) (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.components.core.widget;

import android.content.Context;
import android.view.View;

public class a_2 extends View {
    public interface a {
        void onWindowFocusChanged(boolean hasFocus);
        void O();
        void c(View view);
        void q();
        void r();
    }

    public a_2(Context context, View parent) {
        super(context);
    }

    public void setViewCallback(a callback) { }
    public void vh() { }
}
