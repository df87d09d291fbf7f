/*
 * Keeps a shared maximum ad width in a static field that starts at 320, can be replaced from
 * preferences by loadMaxWidth, and is recomputed from a view's real width after its first layout
 * by observeLayoutWidth. isKnownId hashes a string and checks the hash against two cached values.
 */
package ad.box.util;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.strings.codec.StringDecoder;

import ad.banner.BannerManager;
import app.crypto.text.StringDecryptKt;
import app.messaging.DensityUtils;
import app.util.HashUtils;
import app.util.PrefsUtils;

public class AdWidthHelper {
    private static String cachedIdA = "";

    private static String cachedIdB = "";

    public static int maxWidth = 320;

    public static boolean isKnownId(String text) {
        boolean hitv = false;

        // Null or empty text returns false without hashing.
        if (TextUtils.isEmpty(text)) return hitv;

        String hidk = HashUtils.hashHexBytes(text);

        if (cachedIdB.equals(hidk)) {
            hitv = true;
        } else if (cachedIdA.equals(hidk)) {
            hitv = true;
        }

        return hitv;
    }

    public static int loadMaxWidth() {
        int wltk = PrefsUtils.getInt(StringDecoder.decode(new byte[]{}, 149), StringDecryptKt.decryptString(new byte[]{}, 100), 0);

        // Zero is the preference default, so an absent entry keeps the current width; a stored 360
        // would set and return 360.
        if (wltk != 0) {
            maxWidth = wltk;
        }

        return maxWidth;
    }

    public static void observeLayoutWidth(final View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes it run once, on the first global layout pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // view.getWidth() is converted through DensityUtils against the current activity,
                // then persisted below.
                maxWidth = DensityUtils.convertWidth(BannerManager.getPlugin().getCurrentActivity(), view.getWidth());

                PrefsUtils.putInt(StringDecoder.decode(new byte[]{}, 199), StringDecoder.decode(new byte[]{}, 12), maxWidth);
            }
        });
    }
}
