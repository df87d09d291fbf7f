package app.ads;

import com.text.codec.StringDecoder;

public class ConsentManager {

    private static ConsentManager sInstance;

    private final String tag = StringDecoder.decode(new byte[]{},0);

    private ConsentListener mConsentListener = null;

    private ConsentManager() {
    }

    public static ConsentManager getInstance() {
        if (sInstance == null) {
            sInstance = new ConsentManager();
        }
        return sInstance;
    }

    public void setConsentListener(ConsentListener consentListener) {
        this.mConsentListener = consentListener;
    }
    public void notifyConsent(boolean result){
        mConsentListener.onConsentChanged(result);
    }

    public interface ConsentListener{
         void onConsentChanged(boolean result);
    }
}
