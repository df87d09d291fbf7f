package ad.banner;

import java.util.HashMap;
import java.util.Map;

import app.bootstrap.runtime.EventReporter;
import app.util.LogUtil;
import ads.nativead.view.AdClickView;

/**
 * One ad unit of the ad box: its parameters as the config gives them (a string map: id, type, position,
 * network and code ids, size, ...), its loading state and status, and the callbacks the networks and the
 * templates hand on through it (bidding, native close, view creation).
 */
public class AdInfo2 {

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

    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_CLOSING = 1;
    public static final int STATUS_CLOSED = 2;
    public static final int STATUS_DISCARD = 3;

    public static final int CLOSED = STATE_CLOSED;
    public static final int EVENT_OPEN = 1;
    public static final int EVENT_CLOSE = 2;

    protected final HashMap<String, String> params = new HashMap<>();
    protected final HashMap<String, Object> extras = new HashMap<>();
    private int state = STATE_NONE;
    private int status = STATUS_NORMAL;
    private String key;
    private String openKey;
    private String trackingKey;
    private String link;
    private boolean preview;
    private ClickRecord clickRecord;
    private BidCallback bidCallback;
    private CloseCallback closeCallback;
    private ViewListener viewListener;

    public AdInfo2() {
    }

    public AdInfo2(Map<String, String> map) {
        if (map != null) {
            params.putAll(map);
        }
    }

    // ---- events ----------------------------------------------------------------------------

    /** Reports an ad event of unit [unitId] (logged and handed to the app's event reporter). */
    public static void reportEvent(String name, AdEventType type, String unitId) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(type.name(), unitId);
        LogUtil.logDebugTrace(name, type + " " + unitId);
        EventReporter.reportEvent(name, data);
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

    public HashMap<String, Object> getExtras() {
        return extras;
    }

    public Object getExtra(String name) {
        return extras.get(name);
    }

    public void putExtra(String name, Object value) {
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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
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
}
