package com.adui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.lib.text.StringDecoder;

import ad.banner.AdInfo;
import ad.banner.BannerManager;

/** The screen the JSON bridge (com.drasator.bridge.AdBridge.openAdActivity) opens for one ad unit: the unit its extra names opens over it. */
public class AdOverlayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BannerManager manager = BannerManager.getInstance();
        AdInfo ad = manager.getAdById(Integer.parseInt(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, 190))));
        if (ad == null) {
            finish();
            return;
        }
        manager.openAD(ad, manager.createListener(ad));
    }
}
