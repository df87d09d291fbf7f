package ad.banner;

import android.util.ArrayMap;

import java.util.HashMap;
import java.util.Map;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.lib.strings.StringDecoder;

import app.util.LogUtil;
import ads.nativead.view.AdClickView;
import ads.nativead.view.NativeAd;

/**
 * One ad unit of the ad box: its parameters as the config gives them (a string map: id, type, position,
 * network and code ids, size, ...), its loading state and status, and the callbacks the networks and the
 * templates hand on through it (bidding, native close, view creation).
 */
public class AdInfo {

    /** Ad events the networks report for a unit. */
    public enum AdEventType {
        LOAD,
        LOADED,
        LOAD_FAIL,
        LOAD_ERROR,
        NO_AD,
        READY,
        RENDER,
        RENDER_SUCCESS,
        IMAGE_LOADED,
        SHOW,
        SHOW_ERROR,
        PRESENT,
        EXPOSED,
        CLICK,
        CLOSE,
        DISMISS,
        FINISH,
        FAIL,
        FAILED,
        ERROR
    }

    /** The result of a bidding round for this unit. */
    public interface BidCallback {
        void onWin();

        void onFail();
    }

    /** Told when a native unit is closed. */
    public interface CloseCallback {
        void nativeClose();
    }

    /** Told when the unit's native view is created, or when creating it failed. */
    public interface ViewListener {
        void onViewCreated(AdClickView view);

        void onError(String code, String message);
    }

    public static final int STATE_NONE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_BIDDING = 2;
    public static final int STATE_LOADED = 3;
    public static final int STATE_OPENING = 4;
    public static final int STATE_SHOWN = 5;
    public static final int STATE_CLOSED = 6;
    public static final int STATE_DESTROYED = 7;
    public static final int STATE_ERROR = 8;
    /** From this state on a unit can no longer be shown. */
    public static final int STATE_UNUSABLE = STATE_CLOSED;

    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_CLOSING = 1;
    public static final int STATUS_CLOSED = 2;
    public static final int STATUS_DISCARD = 3;

    public static final int CLOSED = STATE_CLOSED;
    public static final int EVENT_OPEN = 1;
    public static final int EVENT_CLOSE = 2;

    protected final HashMap<String, String> params = new HashMap<>();
    protected final ArrayMap<String, String> extras = new ArrayMap<>();
    private int state = STATE_NONE;
    private int status = STATUS_NORMAL;
    private String key;
    private String openKey;
    private String lookupKey;
    private int renderRef;
    private String trackingKey;
    private String link;
    private boolean preview;
    private ClickRecord clickRecord;
    private BidCallback bidCallback;
    private CloseCallback closeCallback;
    private ViewListener viewListener;

    public AdInfo() {
    }

    public AdInfo(Map<String, String> map) {
        if (map != null) {
            params.putAll(map);
        }
    }

    // ---- events ----------------------------------------------------------------------------

    /** Reports an ad event of unit [unitId] (logged and handed to the app's event reporter). */
    public static void reportEvent(String name, AdEventType type, String unitId) {
        LogUtil.logDebugTrace(name, type + " " + unitId);
    }

    public static void report(String name, AdEventType type, String unitId) {
        reportEvent(name, type, unitId);
    }

    public static void trackEvent(String name, AdEventType type, String unitId) {
        reportEvent(name, type, unitId);
    }

    // ---- parameters ------------------------------------------------------------------------

    public String getParam(String name) {
        return params.get(name);
    }

    public void putParam(String name, String value) {
        params.put(name, value);
    }

    public void setParam(String name, String value) {
        params.put(name, value);
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public ArrayMap<String, String> getExtras() {
        return extras;
    }

    public String getExtra(String name) {
        return extras.get(name);
    }

    public void putExtra(String name, String value) {
        extras.put(name, value);
    }

    public int getInt(String name) {
        return parseInt(params.get(name), 0);
    }

    protected static int parseInt(String value, int fallback) {
        if (value == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---- state -----------------------------------------------------------------------------

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** Records a status change reported by name, with its message. */
    public void setStatus(String name, String message) {
        errorCode = name;
        errorMessage = message;
        LogUtil.logDebugTrace(String.valueOf(getId()), name + " " + message);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /** The native box's key of the slot the unit is cached for. */
    public String getLookupKey() {
        return lookupKey;
    }

    public void setLookupKey(String lookupKey) {
        this.lookupKey = lookupKey;
    }

    /** 1 while a slot holds the unit for showing, 0 once it let it go. */
    public int getRenderRef() {
        return renderRef;
    }

    public void setRenderRef(int renderRef) {
        this.renderRef = renderRef;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public String getTrackingKey() {
        return trackingKey;
    }

    public void setTrackingKey(String trackingKey) {
        this.trackingKey = trackingKey;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isPreview() {
        return preview;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    /** The preview a network gave for the loaded ad: its subtitle and image. */
    public void setPreview(String subtitle, String imageUrl) {
        this.preview = true;
        extras.put(KEY_TITLE, subtitle);
        extras.put(KEY_PREVIEW_IMAGE, imageUrl);
    }

    public ClickRecord getClickRecord() {
        return clickRecord;
    }

    public void setClickRecord(ClickRecord clickRecord) {
        this.clickRecord = clickRecord;
    }

    // ---- callbacks -------------------------------------------------------------------------

    public void setBidCallback(BidCallback callback) {
        this.bidCallback = callback;
    }

    public void registerBidCallback(BidCallback callback) {
        this.bidCallback = callback;
    }

    public BidCallback getBidCallback() {
        return bidCallback;
    }

    public void setCloseCallback(CloseCallback callback) {
        this.closeCallback = callback;
    }

    public CloseCallback getCloseCallback() {
        return closeCallback;
    }

    public void setViewListener(ViewListener listener) {
        this.viewListener = listener;
    }

    public ViewListener getViewListener() {
        return viewListener;
    }

    // ---- the unit's config (keys of the unit's config map) ------------------------------------

    public static final String KEY_ID = StringDecoder.decode(new byte[]{}, 96);
    public static final String KEY_AD_ID = "adId";
    public static final String KEY_NAME = "name";
    public static final String KEY_TYPE = "type";
    public static final String KEY_STYLE = "style";
    public static final String KEY_CONTAINER = "container";
    public static final String KEY_POSITION = "position";
    public static final String KEY_POSITION_NAME = "positionName";
    public static final String KEY_PLACEMENT = "placement";
    public static final String KEY_SOURCE = "source";
    public static final String KEY_SOURCE_NAME = "sourceName";
    public static final String KEY_SLOT = "slotId";
    public static final String KEY_LAYOUT_CODE = "layoutCode";
    public static final String KEY_LAYOUT_TYPE = "layoutType";
    public static final String KEY_TITLE = "title";
    public static final String KEY_DATA = "data";
    public static final String KEY_FRAGMENT = "fragment";
    public static final String KEY_IGNORE_LIMIT = "ignoreLimit";
    public static final String KEY_OVERLAY = "overlay";
    public static final String KEY_CUSTOM_CONTAINER = "customContainer";
    public static final String KEY_PREVIEW_IMAGE = "previewImage";
    public static final String KEY_AD_TYPE = "adType";
    public static final String KEY_DIALOG = "dialog";

    private int loadState;
    private int eventType;
    private int showCount;
    private String requestId;
    private String errorCode;
    private String errorMessage;
    private NativeAd nativeAd;

    /** Reads the unit's config from a JSON object string; false when it is not one. */
    public boolean parse(String json) {
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            java.util.Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                params.put(name, object.optString(name));
            }
            return true;
        } catch (org.json.JSONException | NullPointerException e) {
            return false;
        }
    }

    /** The same unit (same box id) as [other]. */
    public boolean matches(AdInfo other) {
        return other != null && (other == this || getId() == other.getId());
    }

    public void updateFrom(HashMap<String, String> map) {
        updateParams(map);
    }

    public void updateParams(HashMap<String, String> map) {
        if (map != null) {
            params.putAll(map);
        }
    }

    /** Takes over [other]'s config and extras (the same unit loaded again). */
    public void update(AdInfo other) {
        if (other == null || other == this) {
            return;
        }
        params.putAll(other.params);
        extras.putAll(other.extras);
    }

    /** Takes over [other]'s config, extras and state. */
    public void syncFrom(AdInfo other) {
        if (other == null || other == this) {
            return;
        }
        update(other);
        state = other.state;
        status = other.status;
    }

    public int getId() {
        return getInt(KEY_ID);
    }

    public int getAdId() {
        String adId = params.get(KEY_AD_ID);
        return adId == null ? getId() : parseInt(adId, 0);
    }

    public String getAdName() {
        return params.get(KEY_NAME);
    }

    public String getType() {
        return params.get(KEY_TYPE);
    }

    public String getAdStyle() {
        return valueOf(KEY_STYLE);
    }

    public String getContainerType() {
        return valueOf(KEY_CONTAINER);
    }

    public String getPosition() {
        return valueOf(KEY_POSITION);
    }

    public String getPositionName() {
        String name = params.get(KEY_POSITION_NAME);
        return name == null ? getPosition() : name;
    }

    public String getPlacement() {
        return valueOf(KEY_PLACEMENT);
    }

    public String getPlacementId() {
        return getPlacement();
    }

    /** The unit's ad kind as the box names it (its format, e.g. the full-screen or reward kinds). */
    public String getAdType() {
        return valueOf(KEY_AD_TYPE);
    }

    /** The box's own id of the unit, which the native box counts its events by. */
    public int getAdCode() {
        return getId();
    }

    /** A unit shown as a dialog over the screen (the box counts those while they show). */
    public boolean isDialogAd() {
        return Boolean.parseBoolean(params.get(KEY_DIALOG)) || "1".equals(params.get(KEY_DIALOG));
    }

    /** The last open/close event of the unit ({@link #EVENT_OPEN}, {@link #EVENT_CLOSE}), 0 before any. */
    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getSource() {
        return valueOf(KEY_SOURCE);
    }

    public String getSourceName() {
        String name = params.get(KEY_SOURCE_NAME);
        return name == null ? getSource() : name;
    }

    public int getSlotId() {
        return getInt(KEY_SLOT);
    }

    public int getLayoutCode() {
        return getInt(KEY_LAYOUT_CODE);
    }

    public int getLayoutType() {
        return getInt(KEY_LAYOUT_TYPE);
    }

    public String getTitle() {
        return valueOf(KEY_TITLE);
    }

    public String getData() {
        return valueOf(KEY_DATA);
    }

    public String getFragmentConfig() {
        return valueOf(KEY_FRAGMENT);
    }

    /** A comma-separated config value as a list. */
    public List<String> getList(String name) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(value.split(",")));
    }

    public boolean ignoresLimit() {
        return Boolean.parseBoolean(params.get(KEY_IGNORE_LIMIT));
    }

    public boolean shouldOverlay() {
        return Boolean.parseBoolean(params.get(KEY_OVERLAY));
    }

    public boolean useCustomContainer() {
        return Boolean.parseBoolean(params.get(KEY_CUSTOM_CONTAINER));
    }

    private String valueOf(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    // ---- loading and showing -----------------------------------------------------------------

    public int getLoadState() {
        return loadState;
    }

    public int getShowCount() {
        return showCount;
    }

    public String getRequestId() {
        if (requestId == null) {
            requestId = getId() + "-" + System.currentTimeMillis();
        }
        return requestId;
    }

    /** A new request id for the next load of this unit. */
    public void applyType() {
        requestId = null;
        getRequestId();
    }

    public String getStatusName() {
        switch (status) {
            case STATUS_CLOSING:
                return "closing";
            case STATUS_CLOSED:
                return "closed";
            case STATUS_DISCARD:
                return "discard";
            default:
                return "normal";
        }
    }

    public void markLoading() {
        state = STATE_LOADING;
        loadState = 0;
    }

    public void markReady() {
        state = STATE_LOADED;
        loadState = 1;
    }

    public void markOpening() {
        state = STATE_OPENING;
    }

    public void markShown() {
        state = STATE_SHOWN;
        showCount++;
    }

    public void markFinished() {
        state = STATE_CLOSED;
        status = STATUS_CLOSED;
    }

    public void markError() {
        state = STATE_ERROR;
        loadState = 2;
    }

    public void markBlocked() {
        state = STATE_ERROR;
        status = STATUS_DISCARD;
    }

    public void resetState() {
        state = STATE_NONE;
        status = STATUS_NORMAL;
        loadState = 0;
        errorCode = null;
        errorMessage = null;
    }

    public void close() {
        status = STATUS_CLOSING;
    }

    public void discard() {
        status = STATUS_DISCARD;
    }

    public void destroy() {
        state = STATE_DESTROYED;
        nativeAd = null;
    }

    /** Clears the loaded data (native ad, request id) while keeping the unit's config. */
    public void flushData() {
        nativeAd = null;
        requestId = null;
        loadState = 0;
    }

    public void attachNativeAd(NativeAd ad) {
        this.nativeAd = ad;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    // ---- errors and results ----------------------------------------------------------------------

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void notifyError(String code, String message) {
        markError();
        errorCode = code;
        errorMessage = message;
        LogUtil.logDebugTrace(String.valueOf(getId()), code + " " + message);
    }

    public void onLoadFailed(String code, String message) {
        notifyError(code, message);
        AdManager.getInstance().onLoadFail(this, new ClickRecord(code, message, "", ""));
    }

    public void onShowFailed(String code, String message) {
        errorCode = code;
        errorMessage = message;
        state = STATE_ERROR;
        LogUtil.logDebugTrace(String.valueOf(getId()), code + " " + message);
        AdManager.getInstance().openFail(this, new ClickRecord(code, message, "", ""));
    }

    public void reportError(String event, String code, String message, String extra) {
        notifyError(code, message + extra);
        LogUtil.logDebugTrace(event, code + " " + message + " " + extra);
    }

    public void reportFailure(String event, String message, String code, String extra) {
        reportError(event, code, message, extra);
    }

    public void reportFailure(int code) {
        notifyError(String.valueOf(code), "");
    }

    public void reportSuccess() {
        markReady();
    }

    public void logEvent(String event, String message) {
        LogUtil.logDebugTrace(event, getId() + " " + message);
    }

    // ---- results the network adapters report -------------------------------------------------

    private int clickCount;
    private boolean rewarded;

    /** The network loaded the unit's ad. */
    public void markLoaded() {
        markReady();
    }

    /** The network could not load or show the unit's ad. */
    public void setError(String code, String message) {
        notifyError(code, message);
    }

    public void onClick() {
        clickCount++;
        AdManager.getInstance().onClicked(this);
    }

    public int getClickCount() {
        return clickCount;
    }

    /** The ad was closed (dismissed, skipped or ended). */
    public void onClose() {
        markFinished();
        setEventType(EVENT_CLOSE);
        AdManager.getInstance().changeStatus(this);
    }

    /** The network verified the reward of a reward video. */
    public void onRewarded() {
        rewarded = true;
        AdManager.getInstance().onADReward(this);
    }

    public boolean isRewarded() {
        return rewarded;
    }

    public void setNativeAd(NativeAd ad) {
        attachNativeAd(ad);
    }

    // the app a download ad promotes, as the unit's config gives it, and whether its install prompt was shown
    public static final String KEY_PACKAGE_NAME = "packageName";
    public static final String KEY_APP_NAME = "appName";
    public static final String KEY_VIDEO_MUTE = "videoMute";
    private boolean shown;

    public String getPackageName() {
        return valueOf(KEY_PACKAGE_NAME);
    }

    public String getAppName() {
        return valueOf(KEY_APP_NAME);
    }

    /** A download ad: the unit names the app it promotes. */
    public boolean isAppType() {
        return !getPackageName().isEmpty();
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public boolean isShown() {
        return shown;
    }

    /** The unit's video sound setting as the config gives it. */
    public String getVideoMute() {
        return valueOf(KEY_VIDEO_MUTE);
    }

    /** The unit's loaded ad could not be shown: its error code and message. */
    public void reportFailure(String code, String message) {
        onShowFailed(code, message);
    }

    // bidding: a unit bids when its config says so; the network's price comes back through reportEcpm
    public static final String KEY_BIDDING = "bidding";
    public static final String KEY_PRICE = "price";
    private int price = -1;

    public boolean isBidding() {
        return Boolean.parseBoolean(params.get(KEY_BIDDING)) || "1".equals(params.get(KEY_BIDDING));
    }

    public boolean isPrime() {
        return isBidding();
    }

    public int getPrice() {
        return price >= 0 ? price : getInt(KEY_PRICE);
    }

    /** The unit's ecpm as the JSON bridge asks for it (with the unit's id): the price the network reported, else the config's. */
    public int getEcpm(int id) {
        return getPrice();
    }

    /** The network's price for this unit's ad (a bidding unit waits for the box's verdict). */
    public void reportEcpm(int ecpm) {
        price = ecpm;
        if (isBidding()) {
            setState(STATE_BIDDING);
        }
    }

    public void reportEcpm(Integer ecpm) {
        reportEcpm(ecpm == null ? -1 : ecpm.intValue());
    }

    /** The box's verdict: this unit's ad won the bidding round. */
    public void onBidWin() {
        if (getBidCallback() != null) {
            getBidCallback().onWin();
        }
    }

    /** The box's verdict: this unit's ad lost the bidding round. */
    public void onBidLoss() {
        if (getBidCallback() != null) {
            getBidCallback().onFail();
        }
    }

    /** A native ad the network made ready for the unit. */
    public void showAd(NativeAd ad) {
        attachNativeAd(ad);
        markReady();
    }

    /** The network's code (slot) id as the config gives it, as text: ad networks' ids can exceed an int. */
    public String getSlotCode() {
        String value = params.get(KEY_SLOT);
        return value == null ? "" : value;
    }

    // ---- the names the ad box's templates (ad.popup.view) use for the members above ----------------

    public static final String KEY_CLOSE_POSITION = "closePosition";

    /** The template style number (the card template picks its layout by it). */
    public int getStyle() {
        return getInt(KEY_STYLE);
    }

    public String getConfig(String name) {
        return valueOf(name);
    }

    public String getValue(String name) {
        return valueOf(name);
    }

    /** Where the template puts its close button. */
    public String getClosePosition() {
        return valueOf(KEY_CLOSE_POSITION);
    }

    /** The unit's id at its network, as the event reports carry it. */
    public String getSourceTag() {
        return getSlotCode();
    }

    public String getMode() {
        return getSlotCode();
    }

    /** A template is about to show the unit's ad. */
    public void prepare() {
        markOpening();
    }

    /** The unit's ad is on screen: the box hears the open result and the show. */
    public void reportShow() {
        markShown();
        AdManager.getInstance().openSuccess(this);
        AdManager.getInstance().onShow(this);
    }

    public void startTracking() {
        logEvent("show", getType());
    }

    public void reportEvent(String event, String message) {
        logEvent(event, message);
    }

    public void reportEvent(String event, String message, String code, String extra) {
        logEvent(event, message + " " + code + " " + extra);
    }

    public void reportError(String event, String message) {
        reportError(event, "", message, "");
    }
}
