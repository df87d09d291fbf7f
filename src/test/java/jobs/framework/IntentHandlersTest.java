package jobs.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import app.binding.mapper2.DebouncedEvent;
import app.binding.mapper2.ReceiverRegistry;
import app.crypto.text.StringDecryptKt;
import app.intent.handler.DefaultIntentHandler;
import app.intent.handler.FilteredIntentHandler;

/** The intent handlers behind one receiver (ReceiverRegistry): a broadcast of a handler's action becomes its event. */
@RunWith(RobolectricTestRunner.class)
public class IntentHandlersTest {

    private static String k(int key) {
        return StringDecryptKt.decryptString(new byte[0], key);
    }

    @Test
    public void broadcastOfTheFilteredActionGivesItsEvent() {
        Application app = RuntimeEnvironment.getApplication();
        ReceiverRegistry registry = new ReceiverRegistry.Builder()
                .addHandler(new FilteredIntentHandler())
                .addHandler(new DefaultIntentHandler())
                .build();
        AtomicReference<DebouncedEvent> event = new AtomicReference<>();
        registry.registerReceiver(app, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                event.set(registry.dispatch(intent));
            }
        });
        app.sendBroadcast(new Intent(k(213)).putExtra(k(212), "other"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(k(100), event.get().getAction());
        assertTrue(event.get().getEnabled());
    }

    @Test
    public void defaultHandlerAnswersOnlyItsExtraValue() {
        DefaultIntentHandler handler = new DefaultIntentHandler();
        assertNull(handler.parseIntent(new Intent(k(24)).putExtra(k(230), "other")));
        assertEquals(k(11), handler.parseIntent(new Intent(k(24)).putExtra(k(230), k(16))).getAction());
    }
}
