// Stand-in for the "appunion" ad SDK's native ad data (not served by any registry). The stand-in loader never
// delivers one (no fill), so these are the members the callers use, answering an empty ad.
package app.ads.sdk.core.nativead;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.qapp.appunion.sdk.newapi.MediaView;

import java.util.ArrayList;
import java.util.List;

public class NativeAdData {
    public String getRenderType() {
        return "";
    }

    public int getType() {
        return 0;
    }

    public String getIconUrl() {
        return null;
    }

    public Bitmap getLogo() {
        return null;
    }

    public String getTittle() {
        return "";
    }

    public String getDesc() {
        return "";
    }

    public String getButtonDesc() {
        return "";
    }

    public List<String> getImgList() {
        return new ArrayList<>();
    }

    public MediaView getMediaView() {
        return null;
    }

    public void setMediaView(View view) {
    }

    public void setVideoListener(AdLoader.NativeVideoListener listener) {
    }

    public void setDownLoadListener(AdLoader.DownloadListener listener) {
    }

    public void setPostionName(String positionName) {
    }

    public void registerView(ViewGroup container, AdLoader.NativeClickListener listener) {
    }

    public void registerView(ViewGroup container, List<View> clickViews, AdLoader.NativeClickListener listener) {
    }

    public void destroyAd(boolean finished) {
    }
}
