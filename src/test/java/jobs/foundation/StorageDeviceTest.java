package jobs.foundation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.core.base.sdk.module.appinfo.AppVersionHelper;
import app.log.AppLogger;
import app.prefs.store.SafePreferences;
import app.storage.mmkv.MmkvStorage;
import app.util.DeviceInfo;
import app.util.IntPair;

/** Storage (the MMKV-backed store, the lazy preference store, the saved app version), logging
 * through the tagged logger, device/ROM info. */
@RunWith(RobolectricTestRunner.class)
public class StorageDeviceTest {

    @Test
    public void storesKeepValuesAcrossInstances() {
        FoundationSupport.app();
        MmkvStorage mmkv = new MmkvStorage();
        mmkv.putInt("n", 5);
        mmkv.putByteArray("b", new byte[]{1, 2, 3});
        mmkv.putDouble("d", 2.5);
        MmkvStorage again = new MmkvStorage();
        assertEquals(5, again.getInt("n", 0));
        assertArrayEquals(new byte[]{1, 2, 3}, again.getByteArray("b"));
        assertEquals(2.5, again.getDouble("d", 0), 0);

        SafePreferences.getInstance().putString("s", "v");
        SafePreferences.getInstance().putLong("l", 7L);
        assertEquals("v", SafePreferences.getInstance().getString("s", ""));
        assertEquals(7L, SafePreferences.getInstance().getLong("l", 0L));
    }

    @Test
    public void taggedLoggerWritesUnderItsTagAndDeviceInfoReadsTheDevice() {
        FoundationSupport.app();
        ShadowLog.clear();
        AppLogger.forTag("p1tag").info("hello p1");
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("hello p1") && l.tag.contains("p1tag")));

        assertTrue(DeviceInfo.getRomDescription().startsWith(Build.BRAND));
        IntPair size = DeviceInfo.getWindowSize(FoundationSupport.app());
        assertTrue(size.getFirst() > 0 && size.getSecond() > 0);
    }

    @Test
    public void savedVersionInfoIsNoVersionChange() {
        Application app = FoundationSupport.app();
        AppVersionHelper.saveVersionInfo(app);
        assertFalse(AppVersionHelper.isVersionChanged(app));
    }
}
