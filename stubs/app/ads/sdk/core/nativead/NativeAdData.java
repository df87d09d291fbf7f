package app.ads.sdk.core.nativead;

// Stand-in for the appunion ad SDK's NativeAdData (its API under a renamed package; not served by any registry):
// one loaded native ad. The no-fill loader never hands one out, so this only carries the members the app reads.
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.qapp.appunion.sdk.newapi.MediaView;

import java.util.ArrayList;
import java.util.List;

public class NativeAdData {
    public String getTittle() { return null; }

    public String getDesc() { return null; }

    public String getIconUrl() { return null; }

    public Bitmap getLogo() { return null; }

    public String getButtonDesc() { return null; }

    public List<String> getImgList() { return new ArrayList<>(); }

    public MediaView getMediaView() { return null; }

    public String getRenderType() { return ""; }

    public int getType() { return 0; }

    public void setPostionName(String name) { }

    public void setVideoListener(AdLoader.NativeVideoListener listener) { }

    public void setDownLoadListener(AdLoader.DownloadListener listener) { }

    public void registerView(ViewGroup container, AdLoader.NativeClickListener listener) { }

    public void registerView(ViewGroup container, List<View> clickViews, AdLoader.NativeClickListener listener) { }

    public void destroyAd(boolean finished) { }
}
