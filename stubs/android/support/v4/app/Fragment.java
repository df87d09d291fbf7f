// Stand-in for the Android support library's Fragment (not on Maven Central): ARouter's fragment routes test
// for it next to android.app.Fragment. The app's pages are androidx fragments, so nothing is one of these.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    public void setArguments(Bundle args) {
    }
}
