package app.ads;

import android.content.Context;
import android.util.Log;

import app.crypto.text.StringDecryptKt;
import app.util.LogUtil;
import com.text.codec.StringDecoder;
import app.sdk.core.base.action.ActionDispatcher;
import app.core.base.sdk.module.callback.LoadCallback;
import sdk.listener.Navigator;

public class AdManager2 {
    private static AdManager2 sInstance;
    private final String logTag = StringDecoder.decode(new byte[]{},91);
    private int timeoutMs = 100;
    private String adId = null;

    private ResultCallback inputDialog = null;

    private AdManager2() {
    }

    public static AdManager2 getInstance() {
        if (sInstance == null) {
            sInstance = new AdManager2();
        }
        return sInstance;
    }

    public void setInputDialog(ResultCallback callback){
        inputDialog = callback;
    }

    public void forwardResult(boolean success,String adId){
        Navigator navigator = ActionDispatcher.navigator;
        if(navigator != null)  navigator.showDialog( success,adId);
    }

    public void notifyDialog(boolean success){
        if(inputDialog != null){
            inputDialog.onResult(success);
        }else{
            Log.e(StringDecoder.decode(new byte[]{},68),StringDecoder.decode(new byte[]{},26));
        }
    }

    public void setAdId(String adId){
        this.adId = adId;
    }

    public String getAdId(){
        return adId;
    }

    public void loadAd(Context context,String adHint){
        Navigator navigator = ActionDispatcher.navigator;
        if(navigator != null){
            navigator.showToast(context,adHint);
            ActionDispatcher.navigator.bindTarget(timeoutMs,new LoadCallback() {

                @Override
                public void loadFailed(String ad2) {
                    adId = ad2;
                    notifyDialog(false);
                }

                @Override
                public void loadSuccess(String ad2) {
                    LogUtil.logDebugMessage(StringDecryptKt.decryptString(new byte[]{},187), StringDecoder.decode(new byte[]{},197) + ad2);
                    adId = ad2;
                    notifyDialog(true);
                }
            });
        }else{
            LogUtil.logDebugMessage(StringDecryptKt.decryptString(new byte[]{},253), StringDecoder.decode(new byte[]{},235));
        }
    }

    public interface ResultCallback{
        void onResult(boolean result);
    }

}
