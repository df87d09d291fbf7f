// Stand-in for the Kuaishou ad SDK's KSAdInfoData (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.api.model;

import java.util.List;

public class KSAdInfoData {
    public static KSAdInfoData obtain() { return new KSAdInfoData(); }
    public KSAdInfoData setAdDescription(String a0) { return this; }
    public KSAdInfoData setAdSource(String a0) { return this; }
    public KSAdInfoData setAppIconUrl(String a0) { return this; }
    public KSAdInfoData setAppName(String a0) { return this; }
    public void setCreativeId(long a0) { }
    public KSAdInfoData setImageList(List<?> a0) { return this; }
    public KSAdInfoData setInteractionType(int a0) { return this; }
    public KSAdInfoData setMaterialType(int a0) { return this; }
    public KSAdInfoData setProductName(String a0) { return this; }
    public KSAdInfoData setVideoCoverImageUrl(String a0) { return this; }
    public KSAdInfoData setVideoUrl(String a0) { return this; }
}
