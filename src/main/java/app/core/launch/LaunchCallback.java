package app.core.launch;

import com.decode.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

import io.reactivex.rxjava3.functions.BiConsumer;

public interface LaunchCallback extends BiConsumer<String, Integer> {

    LaunchCallbackConstants INSTANCE = LaunchCallbackConstants.INSTANCE;

    String KEY_A = StringDecryptKt.decryptString(new byte[]{}, 154);
    String KEY_B = StringDecoder.decryptString(new byte[]{}, 232);
    String KEY_C = StringDecoder.decryptString(new byte[]{}, 219);
    String KEY_D = StringDecryptKt.decryptString(new byte[]{}, 96);
    int ACTION_CODE_ONE = 1;
    int ACTION_CODE_TWO = 2;

    final class LaunchCallbackConstants {
        public static final String KEY_A = StringDecryptKt.decryptString(new byte[]{}, 109);
        public static final String KEY_B = StringDecoder.decryptString(new byte[]{}, 180);
        public static final String KEY_C = StringDecryptKt.decryptString(new byte[]{}, 51);
        public static final String KEY_D = StringDecoder.decryptString(new byte[]{}, 170);
        public static final int ACTION_CODE_ONE = 1;
        public static final int ACTION_CODE_TWO = 2;
        public static final LaunchCallbackConstants INSTANCE;
        private LaunchCallbackConstants() {
        }

        static {
            LaunchCallbackConstants constants = new LaunchCallbackConstants();
            INSTANCE = constants;
        }
    }
}
