package jobs.integrations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.text.codec.StringDecoder;
import com.garralia.WebViewActivity;
import com.widget.AspectRatioFrameLayout;
import com.widget.DownloadActionReceiver;
import com.widget.TextPopupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.crypto.text.StringDecryptKt;
import app.registry.ServiceLocator;
import sdk.listener.Sharer;
import app.notification.helper.NotificationHelper;

/** The H5 page's JS bridge, the text popup with its views, and the download notification's actions. */
@RunWith(RobolectricTestRunner.class)
public class PagesAndReceiverTest {

    @Test
    public void jsBridgeAnswersRewardWithTwoAndJumpWithThree() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(StringDecryptKt.decryptString(new byte[]{}, 3), "about:blank");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebViewActivity.JsBridge bridge = page.new JsBridge();
        bridge.giveReward("coins");
        assertEquals(WebViewActivity.RESULT_REWARDED, shadowOf(page).getResultCode());
        bridge.jumpTo("page");
        assertEquals(WebViewActivity.RESULT_JUMP, shadowOf(page).getResultCode());
    }

    @Test
    public void securePageLoadsWithoutPlainHttpScriptsOrFrames() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(StringDecryptKt.decryptString(new byte[]{}, 3), "https://127.0.0.1/page.html");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE,
                WebViewActivity.getWebView(page).getSettings().getMixedContentMode());
    }

    @Test
    public void sharerServiceOpensTheH5Page() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceLocator.INSTANCE.getService(Sharer.class, "").shareFile(host, "no file");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WebViewActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void textPopupShowsItsMessageAndClosesOnATap() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextPopupActivity.class)
                .putExtra(StringDecryptKt.decryptString(new byte[]{}, 106), "hello");
        TextPopupActivity popup = Robolectric.buildActivity(TextPopupActivity.class, intent).setup().get();
        assertEquals("hello", ((TextView) popup.findViewById(com.app.main.R.id.message_text)).getText().toString());
        popup.findViewById(com.app.main.R.id.close_area).performClick();
        assertTrue(popup.isFinishing());

        AspectRatioFrameLayout frame = new AspectRatioFrameLayout(popup);
        frame.setScreenOrientation(1);
        frame.setRatio(2f);
        frame.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertEquals(200, frame.getMeasuredHeight());
    }

    @Test
    public void downloadActionOpensTheFileAndCancelsItsNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String link = "http://127.0.0.1/app.apk";
        File file = File.createTempFile("app", ".apk", app.getCacheDir());
        NotificationHelper helper = NotificationHelper.getInstance(app);
        helper.show("title", "text", link, android.R.drawable.stat_sys_download, 0);
        helper.markCompleted(file, link);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        int notifyId = helper.hashBytes(link.getBytes());

        Intent action = new Intent(StringDecoder.decodeString(new byte[]{}, 252))
                .putExtra(StringDecoder.decodeString(new byte[]{}, 85), link)
                .putExtra(StringDecoder.decodeString(new byte[]{}, 242), 1)
                .putExtra(StringDecoder.decodeString(new byte[]{}, 213), notifyId);
        new DownloadActionReceiver().onReceive(app, action);
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageName() + ".fileprovider", opened.getData().getAuthority());
        assertNull(shadowOf(manager).getNotification(notifyId));
    }
}
