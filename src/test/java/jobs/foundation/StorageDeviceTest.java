package jobs.foundation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;
import android.util.Xml;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import app.battery.receiver.FileUtils;
import app.core.base.sdk.module.appinfo.AppVersionHelper;
import app.log.AppLogger;
import app.prefs.store.PrefsStore;
import app.prefs.store.SafePreferences;
import app.resources2.XmlConfigLoader;
import app.rom.vendor.SubstringRom;
import app.storage.mmkv.MmkvStorage;
import app.util.DeviceInfo;
import app.util.IntPair;

/** Storage (the MMKV-backed store, the lazy preference store, the saved app version, the XML config entries), logging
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
    public void preferenceStoreReadsBackBytesThatAreNoUtf8() {
        FoundationSupport.app();
        byte[] bytes = {(byte) 0xFF, (byte) 0xC3, 0x28, (byte) 0x80};
        new PrefsStore().putByteArray("raw", bytes);
        assertArrayEquals(bytes, new PrefsStore().getByteArray("raw"));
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

    @Test
    @SuppressWarnings("unchecked")
    public void xmlConfigEntryWithAChildElementKeepsItsName() throws Exception {
        XmlConfigLoader loader = new XmlConfigLoader() {
            public String getRootName() { return "r"; }
            public InputStream openStream() { return null; }
        };
        XmlPullParser parser = Xml.newPullParser();   // reload()'s parser feature and charset are hidden text
        parser.setInput(new StringReader("<r><a>1<b/></a><c>2</c></r>"));
        parser.nextTag();
        Method parse = XmlConfigLoader.class.getDeclaredMethod("parseEntries", XmlPullParser.class);
        parse.setAccessible(true);
        List<XmlConfigLoader.XmlEntry> entries = (List<XmlConfigLoader.XmlEntry>) parse.invoke(loader, parser);
        assertEquals("[a=1, c=2]", entries.stream().map(e -> e.getName() + "=" + e.getValue()).toList().toString());
    }

    @Test
    public void romVersionOfAnEmptyPropertyIsEmpty() {
        assertEquals("", new SubstringRom().getRomVersion());   // no such property on this device
    }

    /** Hashing a file leaves it closed: no descriptor of the process points at it afterwards. */
    @Test
    public void hashingAFileLeavesItClosed() throws Exception {
        File file = File.createTempFile("hash", ".bin");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        FileUtils.INSTANCE.computeHash(file.getPath());
        Path real = file.toPath().toRealPath();
        for (File fd : new File("/proc/self/fd").listFiles()) {
            try {
                assertNotEquals(real, Files.readSymbolicLink(fd.toPath()));
            } catch (IOException gone) { // the listing's own descriptor, closed by now
            }
        }
    }
}
