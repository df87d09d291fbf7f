package ad.splash;

import android.text.TextUtils;

import app.ads.config.RemoteConfig;

import app.ads.nativeview.ReportRecord;
import ad.banner.AdInfo;
import app.sdk.core.base.action.ActionDispatcher;
import sdk.listener.AnalyticsSdk;
import app.net.http.HttpClientManager;
import app.core.sdk.base.util.EventTracker;
import app.util.LogUtil;
import app.util.ThreadUtils;
import app.telemetry.report.AdSdkController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import static app.crypto.text.StringDecryptKt.decryptString;
import static com.strings.decode.StringDecoder.decode;

public class ReportQueue {
    public static HashMap<String,String> reportedKeys =new HashMap<>();
    private static List<ReportRecord> reportList = new ArrayList();

    public static String extractQueryValue(String str) {
        String str2 = HttpClientManager.getInstance().getSync(str).toString();
        String tagValue;
        try {
            String str3 = str2.substring(str2.indexOf(decode(new byte[]{}, 61)));
            String str4 = str3.substring(0, str3.indexOf(decryptString(new byte[]{}, 163)));
            tagValue = str4.substring(str4.indexOf(decryptString(new byte[]{}, 153)) + 1);
        } catch (Exception e) {
            e.printStackTrace();
            tagValue = "";
        }
        return tagValue;
    }

    public static List getReportList() {
        return reportList;
    }

    public static void flushReports(final AdInfo adInfo) {
        ThreadUtils.postToMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap map = new HashMap();
                    int i = 0;
                    while (true) {
                        if (i >= ReportQueue.getReportList().size()) {
                            break;
                        }
                        if (ReportQueue.getReportList().get(i) != null && adInfo.getRequestId() == ((ReportRecord) ReportQueue.getReportList().get(i)).getRequestId()) {
                            map.put(decryptString(new byte[]{}, 176), ((ReportRecord) ReportQueue.getReportList().get(i)).getHost());
                            map.put(decryptString(new byte[]{}, 11), ((ReportRecord) ReportQueue.getReportList().get(i)).getQueryValue());
                            map.put(decode(new byte[]{}, 206), ((ReportRecord) ReportQueue.getReportList().get(i)).getType());
                            map.put(decryptString(new byte[]{}, 181), ((ReportRecord) ReportQueue.getReportList().get(i)).getLabel());
                            map.put(decode(new byte[]{}, 187), ((ReportRecord) ReportQueue.getReportList().get(i)).getAdUnitId());
                            map.put(decode(new byte[]{}, 60), ((ReportRecord) ReportQueue.getReportList().get(i)).getDetail());
                            LogUtil.logDebug(decryptString(new byte[]{}, 20), decryptString(new byte[]{}, 156) + map);
                            EventTracker.track(AdSdkController.getInstance().getApplication(), decode(new byte[]{}, 228), map);
                        } else {
                            LogUtil.logDebug(decode(new byte[]{}, 200), decode(new byte[]{}, 119) + map);
                        }
                        i++;
                    }
                    LogUtil.logDebug(decode(new byte[]{}, 95), decode(new byte[]{}, 131) + ReportQueue.getReportList().size());
                    // keep the queue bounded
                    if (ReportQueue.getReportList().size() > 500) {
                        for (int j = 0; j < ReportQueue.getReportList().size() / 3; j++) {
                            ReportQueue.getReportList().remove(j);
                        }
                        LogUtil.logDebug(decryptString(new byte[]{}, 50), decryptString(new byte[]{}, 67) + ReportQueue.getReportList().size());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 100L);
    }

    public static void recordReport(AdInfo adInfo, String str, String str2) {
        final String str3 = str;
        final AdInfo adInfo2 = adInfo;
        final String str4 = str2;
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> map = new HashMap<>();
                ReportRecord record = new ReportRecord();
                if (!TextUtils.isEmpty(str3)) {
                    String extractHost = ReportQueue.extractHost(str3);
                    map.put(decode(new byte[]{}, 46), extractHost);
                    String extractQueryValue = ReportQueue.extractQueryValue(str3);
                    map.put(decode(new byte[]{}, 218), extractQueryValue);
                    String type = adInfo2.getType();
                    map.put(decode(new byte[]{}, 130), type);
                    map.put(decode(new byte[]{}, 152), decryptString(new byte[]{}, 95));
                    String adUnitId = adInfo2.getSlotCode();
                    map.put(decryptString(new byte[]{}, 39), adUnitId);
                    String detail = str4;
                    map.put(decode(new byte[]{}, 29), detail);
                    record.setHost(extractHost);
                    record.setQueryValue(ReportQueue.extractQueryValue(str3));
                    record.setType(adInfo2.getType());
                    record.setLabel(decryptString(new byte[]{}, 121));
                    record.setAdUnitId(adInfo2.getSlotCode());
                    record.setDetail(detail);
                    record.setRequestId(adInfo2.getRequestId());
                    if (!ReportQueue.reportedKeys.containsKey(extractHost)) {
                        ReportQueue.reportedKeys.put(extractHost, extractHost);
                    }
                } else {
                    map.put(decryptString(new byte[]{}, 103), "");
                    map.put(decryptString(new byte[]{}, 225), "");
                    String type2 = adInfo2.getType();
                    map.put(decryptString(new byte[]{}, 169), type2);
                    map.put(decode(new byte[]{}, 56), decode(new byte[]{}, 53));
                    map.put(decryptString(new byte[]{}, 244), adInfo2.getSlotCode());
                    map.put(decode(new byte[]{}, 67), str4);
                    record.setHost("");
                    record.setQueryValue("");
                    record.setType(adInfo2.getType());
                    record.setLabel(decryptString(new byte[]{}, 254));
                    record.setAdUnitId(adInfo2.getSlotCode());
                    record.setDetail(str4);
                    record.setRequestId(adInfo2.getRequestId());
                }
                ReportQueue.getReportList().add(record);
                if (ReportQueue.isReportingEnabled()) {
                    AnalyticsSdk analyticsSdk = ActionDispatcher.analyticsSdk;
                    if (analyticsSdk != null) {
                        analyticsSdk.trackEvent(AdSdkController.getInstance().getApplication(), decode(new byte[]{}, 80), map);
                    }
                }
            }
        }).start();
    }

    public static String extractHost(String str) {
        if (TextUtils.isEmpty(str)) {
            LogUtil.logDebug(decode(new byte[]{}, 129), decode(new byte[]{}, 220));
            return "";
        }
        String tagValue = "";
        try {
            String part = str.substring(str.indexOf(decryptString(new byte[]{}, 191)));
            String separator;
            if (part.contains(decode(new byte[]{}, 51))) {
                part = part.substring(0, part.indexOf(decryptString(new byte[]{}, 214)));
                separator = decode(new byte[]{}, 180);
            } else {
                separator = decode(new byte[]{}, 140);
            }
            tagValue = part.substring(part.indexOf(separator) + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tagValue;
    }

    public static boolean isReportingEnabled() {
        String configValue = RemoteConfig.load().getConfigValue(decode(new byte[]{}, 75));
        if (!TextUtils.isEmpty(configValue)) {
            try {
                JSONObject jSONObject = new JSONObject(configValue);
                if (!jSONObject.has(decode(new byte[]{}, 83))) {
                    return false;
                }
                int i = jSONObject.getInt(decode(new byte[]{}, 51));
                LogUtil.logDebugTrace(decryptString(new byte[]{}, 95), decode(new byte[]{}, 213) + i);
                return i == 1;
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }
        LogUtil.logDebugTrace(decryptString(new byte[]{}, 20), decode(new byte[]{}, 1));
        return false;
    }
}
