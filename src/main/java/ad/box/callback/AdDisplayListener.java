/*
 * Abstract listener for ad display events; subclasses implement all seven callbacks (start, stop,
 * mute, unmute, buffer, retry, finish), each given the affected AdInfo.
 */
package ad.box.callback;

import ad.banner.AdInfo;

public abstract class AdDisplayListener extends AdHandlerBase {
    public abstract void onAdStart(AdInfo adInfo);

    public abstract void onAdStop(AdInfo adInfo);

    public abstract void onAdMute(AdInfo adInfo);

    public abstract void onAdUnmute(AdInfo adInfo);

    public abstract void onAdBuffer(AdInfo adInfo);

    public abstract void onAdRetry(AdInfo adInfo);

    public abstract void onAdFinish(AdInfo adInfo);
}
