package jobs.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import app.home.ui2.AgreementDialog;

import org.robolectric.RuntimeEnvironment;

import com.app.main.MainApplication;
import com.app.splash.SplashActivity;
import com.google.android.material.tabs.TabLayout;
import com.ui.launcher.LauncherActivity;
import com.xxz.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app starts as Android starts it: the manifest's launcher activity, on to the home screen with its tabs.
 * Each screen reached is drawn to target/screens/NAME.png (the README's start command runs this test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void launcherIntentReachesHomeWithFourTabs() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, PackageManager.MATCH_ALL);
        assertEquals(SplashActivity.class.getName(), found.get(0).activityInfo.name);

        launch.setClassName(app, found.get(0).activityInfo.name);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // the launch steps: the privacy agreement is accepted with its own button, the gates run to their timeouts
        Intent next = null;
        for (int second = 0; second < 90 && next == null; second++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
                if (f instanceof AgreementDialog && f.getView() != null) {
                    ((CheckBox) f.getView().findViewById(com.xxz.mfztfd.R.id.agreeCheckBox)).setChecked(true);
                    f.getView().findViewById(com.xxz.mfztfd.R.id.agreeButton).performClick();
                }
            }
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<LauncherActivity> home = Robolectric.buildActivity(LauncherActivity.class, next).setup();
        ShadowLooper.idleMainLooper();
        TabLayout tabs = home.get().findViewById(R.id.mi5);
        assertNotNull(tabs);
        assertEquals(4, tabs.getTabCount());
        screenshot(home.get().getWindow().getDecorView(), "LauncherActivity");
    }

    private static void screenshot(View view, String name) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
