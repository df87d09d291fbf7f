package com.webview;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lib.text.StringDecoder;

import ad.banner.AdInfo;
import ad.banner.BannerManager;

/**
 * The ad box's H5 template: a full-screen page for a unit whose template is a web page. It is started with the
 * unit's box id; it loads the unit's link and closes the unit when the page is left.
 */
public class AdWebActivity extends Activity {
    private AdInfo ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        int adId = getIntent().getIntExtra(EXTRA_AD_ID, -1);
        ad = BannerManager.getPlugin().getAdById(adId);
        if (ad == null || TextUtils.isEmpty(ad.getLink())) {
            finish();
            return;
        }
        webView.loadUrl(ad.getLink());
        ad.reportShow();
    }

    @Override
    protected void onDestroy() {
        if (ad != null) {
            ad.onClose();
        }
        super.onDestroy();
    }

    /** The extra holding the unit's box id, under the key the box (com.ads.manager.AdManager) starts it with. */
    private static final String EXTRA_AD_ID = StringDecoder.decryptString(new byte[]{}, 177);
}
