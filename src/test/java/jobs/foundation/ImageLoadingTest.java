package jobs.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.data.state.Resource;
import app.image.glide.ImageLoaderImpl;
import app.image.loader.ImageLoaderFacade;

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
}
