/*
 * Holds one string constant, computed once in the static initializer and returned by getConstant
 * through the INSTANCE singleton. The two other decode calls in that block discard their results.
 */
package app.config3;

import app.crypto.text.StringDecryptKt;
import com.shield.text.StringDecoder;

public final class AppConstants {
    public static final String constantValue;
    
    public static final AppConstants INSTANCE = new AppConstants();
    
    public final String getConstant() {
        return constantValue;
    }
    
    static {
        StringDecoder.decode(new byte[]{}, 190);
        constantValue = StringDecryptKt.decryptString(new byte[]{}, 222);
        StringDecryptKt.decryptString(new byte[]{}, 20);
    }
}
