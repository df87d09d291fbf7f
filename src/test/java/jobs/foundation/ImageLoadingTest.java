package jobs.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.bitmap.cache.BitmapCache;
import app.data.state.Resource;
import app.image.glide.ImageLoaderImpl;
import app.image.loader.ImageLoaderFacade;
import app.util.BitmapUtils;

/** Image loading: the start sets Glide behind the app's image loader; a bitmap loads through it. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoadingTest {

    @Test
    public void startSetsGlideLoaderAndABitmapLoads() throws Exception {
        FoundationSupport.app();
        ImageLoaderFacade loader = ImageLoaderFacade.Companion.getInstance();
        assertTrue(loader.currentValue() instanceof ImageLoaderImpl);

        AtomicReference<Resource<Bitmap>> result = new AtomicReference<>();
        loader.loadBitmapAsync(FoundationSupport.app(), com.xxz.mfztfd.R.drawable.c1k, 6, 6, result::set);
        for (int i = 0; i < 100 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(result.get().isSuccess());
        assertEquals(6, result.get().getData().getWidth());
    }

    @Test
    public void bitmapCacheTellsTheCallerOfAMalformedUrl() {
        AtomicReference<String> failed = new AtomicReference<>();
        BitmapCache.getShared().load(FoundationSupport.app(), "no url", new BitmapCache.LoadCallback() {
            public void onLoadSuccess(String url, Bitmap bitmap) {
            }

            public void onLoadFail(String url, String message) {
                failed.set(url);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no url", failed.get());
    }

    @Test
    public void aFailedDownloadGivesNoBitmapNotAnEarlierOne() {
        BitmapUtils.cacheBitmap(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));   // an earlier download's bitmap
        assertNull(BitmapUtils.downloadBitmap("http://127.0.0.1:1/none.png"));
    }
}
