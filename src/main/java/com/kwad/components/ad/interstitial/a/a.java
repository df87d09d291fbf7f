/*
 * Preloads the video material of one interstitial ad template before the ad is handed out, and
 * records the outcome on the template. A configured preload size picks one of three paths: fetch
 * the whole file into the disk cache, fetch a fixed number of kilobytes into a video cache, or
 * skip preloading. Each path sets the download size and type on the template, and the shared
 * result sets the download status. A failure is also sent to the interstitial report and to the
 * realtime reporter.
 */
package com.kwad.components.ad.interstitial.a;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.interstitial.report.b;
import com.kwad.sdk.core.response.adinfo.e;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.videocache.f;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.w;

import java.io.File;

import app.crypto.text.StringDecryptKt;

public final class a {
    /**
     * Returns true when the material is ready or no preload is configured. An empty material URL
     * is reported and returns false before any download field is set. For example, a configured
     * size of 300 asks the video cache for 307200 bytes and records type 3 with size 307200.
     */
    public static boolean s(@NonNull AdTemplate adTemplate) {
        String materialUrl = com.kwad.sdk.core.response.b.a.K(e.el(adTemplate));
        if (TextUtils.isEmpty(materialUrl)) {
            b.eg().b(adTemplate, StringDecryptKt.decrypt(new byte[]{}, 253));
            return false;
        }
        b.eg().x(adTemplate);
        int preloadSizeKb = com.kwad.sdk.core.config.e.Bd();
        String str = "";
        boolean z;
        // negative: whole file into the disk cache; positive: that many KB into the video cache; zero: no preload
        if (preloadSizeKb < 0) {
            File file = com.kwad.sdk.core.diskcache.store.DiskCache.getInstance().getFile(materialUrl);
            // If the check on the cached file passes, no download is made and the empty error
            // message is kept.
            if (w.N(file)) {
                z = true;
            } else {
                com.kwad.sdk.core.network.http.ProxyDownloader.ErrorHolder errorHolder = new com.kwad.sdk.core.network.http.ProxyDownloader.ErrorHolder();
                z = com.kwad.sdk.core.diskcache.store.DiskCache.getInstance().cacheAndCheck(materialUrl, errorHolder);
                str = errorHolder.msg;
            }
            // The size comes from the file looked up before the download, so it is 0 when that
            // lookup gave null, even if the download then succeeded.
            adTemplate.setDownloadSize(file != null ? file.length() : 0L);
            adTemplate.setDownloadType(2);
        } else if (preloadSizeKb > 0) {
            com.kwad.sdk.core.network.http.ProxyDownloader.ErrorHolder errorHolder2 = new com.kwad.sdk.core.network.http.ProxyDownloader.ErrorHolder();
            // The setting Fk picks the cache: 1 and 2 call the same factory and differ only in its
            // last argument, and any other value uses bn.
            f cache = com.kwad.sdk.core.config.e.Fk() == 1 ? com.kwad.sdk.core.videocache.c.a.b(ServiceProvider.getContext(), 1, 0) : com.kwad.sdk.core.config.e.Fk() == 2 ? com.kwad.sdk.core.videocache.c.a.b(ServiceProvider.getContext(), 1, 1) : com.kwad.sdk.core.videocache.c.a.bn(ServiceProvider.getContext());
            if (!cache.eI(materialUrl)) {
                z = cache.a(materialUrl, preloadSizeKb * 1024, errorHolder2, null);
            } else {
                z = true;
            }
            str = errorHolder2.msg;
            // The recorded size is the requested byte count, computed in long, not the number of
            // bytes actually fetched.
            adTemplate.setDownloadSize(preloadSizeKb * 1024L);
            adTemplate.setDownloadType(3);
        } else {
            adTemplate.setDownloadSize(0L);
            adTemplate.setDownloadType(1);
            z = true;
        }
        // Status 2 marks failure and 1 marks success; on failure the message from the error holder
        // goes to both reporters.
        if (!z) {
            adTemplate.setDownloadStatus(2);
            b.eg().b(adTemplate, str);
            com.kwad.components.ad.interstitial.report.realtime.InterstitialRealTimeReporter.getInstance();
            com.kwad.components.ad.interstitial.report.realtime.InterstitialRealTimeReporter.reportMaterialError(str, adTemplate);
        } else {
            adTemplate.setDownloadStatus(1);
        }
        return z;
    }
}
