package jobs.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebSettings;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cache.TimedCache;
import app.crypto.text.StringDecryptKt;
import app.webview.browser.UrlParams;
import app.webview.browser.WebFragment;

/** The in-app web page: it takes its address from the timed cache and loads it in its web view. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void securePageLoadsWithoutPlainHttpScriptsOrFrames() {
        String url = "https://127.0.0.1/page.html";
        TimedCache.Companion.instance().put(StringDecryptKt.decryptString(new byte[]{}, 0x38), new UrlParams(url));
        WebFragment page = new WebFragment();
        ScreenHost.host(page);
        WebView webView = page.getBinding().webView;
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, webView.getSettings().getMixedContentMode());
    }
}
