/*
 * Holds the content of one native ad in fields inherited from AdClickView: title, description,
 * button text, icon URL, image URLs, logo bitmap, media view, package name, render type, extra
 * info, an untyped data payload and several listeners. Getters and setters expose these fields.
 * The setters replace the stored value, while addImage and addImages append to the image list. The
 * AdInfo passed at construction goes to the superclass, and getAdParam reads it back.
 */
package ads.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.util.HashMap;
import java.util.List;

import ad.banner.AdInfo;

public class NativeAd extends AdClickView {
    /**
     * The AdInfo goes straight to the AdClickView constructor, and getAdParam later returns it
     * from the inherited mADParam field.
     */
    public NativeAd(Context context, AdInfo param) {
        super(context, param);
    }

    public MediaListener getMediaListener() {
        return mMediaListener;
    }

    public AdInfo getAdParam() {
        return mADParam;
    }

    /**
     * The payload is a plain Object, so callers must cast it back to whatever type they stored
     * with setData.
     */
    public Object getData() {
        return data;
    }

    @Override
    public String getButtonText() {
        return mButtonText;
    }

    public void setRegisterViewClickListener(ViewClickListener mRegisterViewClickListener) {
        this.mRegisterViewClickListener = mRegisterViewClickListener;
    }

    public void setPackageName(String mPackageName) {
        this.mPackageName = mPackageName;
    }

    @Override
    public View getMediaView() {
        return mediaView;
    }

    /**
     * Appends one URL to the inherited image list, and no method here clears that list, so earlier
     * URLs stay in it.
     */
    public void addImage(String url) {
        this.mImageList.add(url);
    }

    @Override
    public String getDesc() {
        return this.mDesc;
    }

    /**
     * This is a raw HashMap with no type parameters, so its keys and values come back as Object
     * and callers must cast them.
     */
    public HashMap getExtInfo() {
        return extInfo;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    /**
     * Appends every URL in urls to the same inherited list that addImage uses.
     */
    public void addImages(List<String> urls) {
        this.mImageList.addAll(urls);
    }

    public void setButtonText(String mButtonText) {
        this.mButtonText = mButtonText;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getPackageName() {
        return mPackageName;
    }

    @Override
    public String getTitle() {
        return this.mTitle;
    }

    public void setIconUrl(String mIconUrl) {
        this.mIconUrl = mIconUrl;
    }

    public void setExtInfo(HashMap extInfo) {
        this.extInfo = extInfo;
    }

    public void setMediaView(View mediaView) {
        this.mediaView = mediaView;
    }

    /**
     * Three setters store three different callback types: setRegisterViewClickListener takes a
     * ViewClickListener, setRegisterViewListener an AdContainerCallback, and setRegisterListener
     * an AdViewRegister. Each setter overwrites the listener it stored before.
     */
    public void setRegisterViewListener(AdContainerCallback mRegisterViewListener) {
        this.mRegisterViewListener = mRegisterViewListener;
    }

    public void setRenderType(String renderType) {
        this.renderType = renderType;
    }

    public void setLogoBitmap(Bitmap mLogoBitmap) {
        this.mLogoBitmap = mLogoBitmap;
    }

    public void setRegisterListener(AdViewRegister mRegisterListener) {
        this.mRegisterListener = mRegisterListener;
    }

    public AdDownloadListener getDownloadListener() {
        return mDownloadListener;
    }

    public void setDesc(String desc) {
        this.mDesc = desc;
    }
}
