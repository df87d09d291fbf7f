package app.databinding2;

import android.content.Context;

import app.crypto.text.StringDecryptKt;

import com.strings.decoder.StringDecoder;

import kotlin.jvm.JvmStatic;

public interface Router {

    Factory factory = Factory.INSTANCE;
    String ROUTE_TAG = StringDecryptKt.decryptString(new byte[]{}, 39);

    @JvmStatic
    static Router getInstance() {
        return factory.create();
    }

    void navigate(Context context, String uri);

    final class Factory {

        public static final Factory INSTANCE;
        public final static String FACTORY_TAG;

        private Factory() {
        }

        static {
            Factory safeEnv2 = new Factory();
            INSTANCE = safeEnv2;
            FACTORY_TAG = StringDecoder.decode(new byte[]{}, 210);
        }

        // Each call returns a new implementation instance
        @JvmStatic
        public final Router create() {
            return new FileOpener();
        }
    }
}
