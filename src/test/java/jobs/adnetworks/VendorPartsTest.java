package jobs.adnetworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.SparseArray;
import android.view.View;

import com.baidu.mobads.proxy.R;
import com.baidu.mobads.sdk.api.IOAdEvent;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.impl.AidlOaidProvider;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.api.plugin.crypto.PayloadEncryptor;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.bytedance.sdk.openadsdk.mediation.init.config.values.MediationUserInfoValues;
import com.bytedance.sdk.openadsdk.splash.bridge.SplashAdBridge;
import com.ir.mediationsdk.sdk.StubService;
import com.quaneto.service.BinderService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import app.crypto.text.StringDecryptKt;
import sdk.bridge.proto.value.builder.impl.ValueSetBuilder;

/** The CSJ/AppLog, Baidu, IronSource and quaneto pieces in the tree. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class VendorPartsTest {

    @Test
    public void splashBridgeDispatchesCloseWithItsType() {
        final int[] closed = {-1};
        SplashAdBridge bridge = new SplashAdBridge(new CSJSplashAd.SplashAdListener() {
            @Override public void onSplashAdShow(CSJSplashAd ad) { }
            @Override public void onSplashAdClick(CSJSplashAd ad) { }
            @Override public void onSplashAdClose(CSJSplashAd ad, int closeType) { closed[0] = closeType; }
        });
        bridge.call(111103, ValueSetBuilder.create().putInt(1, 2).build(), Void.class);
        assertEquals(2, closed[0]);
        assertNull(new SplashAdBridge(null).call(111103, null, Void.class));
    }

    @Test
    public void mediationUserInfoGoesUnderItsKeys() {
        MediationConfigUserInfoForSegment info = new MediationConfigUserInfoForSegment();
        info.setUserId("u1");
        info.setAge(30);
        SparseArray<Object> values = MediationUserInfoValues.fromUserInfo(info);
        assertEquals("u1", values.get(265001));
        assertEquals(30, values.get(265004));
        assertNull(MediationUserInfoValues.fromUserInfo(null));
    }

    @Test
    public void payloadKeysAreHexAndShortInputIsLeftAlone() {
        assertTrue(PayloadEncryptor.generateKey().matches("[0-9a-f]{32}"));
        assertTrue(PayloadEncryptor.generateIv().matches("[0-9a-f]{16}"));
        assertEquals("abc", PayloadEncryptor.decrypt("abc"));
        assertEquals("", PayloadEncryptor.encrypt(""));
    }

    @Test
    public void payloadThatCannotBeEncryptedGoesPlainUnderVersionZero() throws Exception {
        // The cipher's name is hidden text here, so encryption fails for every payload.
        JSONObject payload = new JSONObject().put("a", 1);
        JSONObject sent = PayloadEncryptor.encrypt(payload);
        assertEquals(payload.toString(), sent.optString(StringDecryptKt.decryptString(new byte[]{}, 79)));
        assertEquals(0, sent.optInt(StringDecryptKt.decryptString(new byte[]{}, 32), -1));
        assertFalse(sent.has(StringDecryptKt.decryptString(new byte[]{}, 244)));
    }

    @Test
    public void oaidReaderWithoutVendorServiceGivesNoId() {
        AidlOaidProvider provider = new AidlOaidProvider();
        assertFalse(provider.support(RuntimeEnvironment.getApplication()));
        OaidApi.Oaid oaid = provider.getOaid(RuntimeEnvironment.getApplication());
        assertNull(oaid.oaid);
    }

    @Test
    public void baiduIconEventGetsTheDrawableOfItsName() {
        final Map<String, Object> data = new HashMap<>();
        data.put(StringDecryptKt.decryptString(new byte[]{}, 174), StringDecryptKt.decryptString(new byte[]{}, 104));
        new com.baidu.mobads.sdk.internal.b.a().run(new IOAdEvent() {
            @Override public String getType() { return com.lib.text.StringDecoder.decode(new byte[]{}, 36); }
            @Override public int getCode() { return 0; }
            @Override public String getMessage() { return null; }
            @Override public Map<String, Object> getData() { return data; }
            @Override public Object getTarget() { return null; }
            @Override public void setTarget(Object target) { }
        });
        assertEquals(R.drawable.bd_bg_blur_white, data.get(StringDecryptKt.decryptString(new byte[]{}, 227)));
    }

    @Test
    public void placeholderServicesBind() {
        assertNull(Robolectric.buildService(StubService.class).create().get().onBind(new Intent()));
        assertSame(BinderService.binder, Robolectric.buildService(BinderService.class).create().get().onBind(new Intent()));
        assertNotNull(BinderService.binder);
    }
}
