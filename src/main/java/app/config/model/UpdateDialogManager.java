/*
 * Shows a queue of configured update dialogs, most important first, on the current activity.
 * processConfig drives it: parseConfig turns the JSON once into RequestConfig entries and a
 * descending id array, and each call then takes the first remaining id. Its entry's display rule
 * decides whether showUpdateDialog runs after a one-second delay or the next entry is tried at
 * once. The singleton's fields carry that queue between calls, and the dialog's confirm button
 * either exits the app or calls processConfig again for the next entry.
 */
package app.config.model;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lib.decoder.StringDecoder;
import com.xxz.mfztfd.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.base.common.analytics.ActionDispatcher;
import sdk.listener.AnalyticsSdk;
import app.util.LogUtil;
import app.util.MainThreadRunner;
import app.util.PrefsUtils;
import app.util.ThreadUtils;
import app.remote.config2.SplashConfig;
import app.core.base.remote.report.AdView;
import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateDialogManager {
    /**
     * Passed to LogUtil as the tag and as the first argument of every PrefsUtils call, so the
     * stored display counters are grouped under it.
     */
    private static String TAG = StringDecryptKt.Decrypt(new byte[]{}, 208);
    private static UpdateDialogManager instance;
    private Dialog dialog;
    private TextView titleView;
    private TextView messageView;
    private Button confirmButton;
    /**
     * The entry being handled. The runnables read this field when they run, not a copy taken when
     * they were posted.
     */
    private RequestConfig currentInfo;

    /**
     * Set after the first parse attempt whatever its outcome, so later configs passed to
     * processConfig are never parsed.
     */
    private boolean parsed;
    /**
     * Entries keyed by one JSON field. processConfig removes an entry by its author once that
     * entry has been handled.
     */
    private HashMap<String, RequestConfig> infoMap = new HashMap<>();
    /**
     * Ids in JSON order after parsing. processConfig later replaces it with a list built from the
     * sorted idsInt.
     */
    private List<Integer> idList = new ArrayList<>();
    private Object[] ids;
    /**
     * The remaining ids, sorted highest first. Element 0 is always the next entry to handle, and
     * processConfig shrinks the array by one per step.
     */
    private Integer[] idsInt;

    /**
     * Created on first call and reused afterwards, so all callers share one queue and one dialog
     * field.
     */
    public static UpdateDialogManager getInstance() {
        if (instance == null) {
            instance = new UpdateDialogManager();
        }
        return instance;
    }

    /**
     * Fills infoMap and idList from the entries of a JSON array nested in the config, then builds
     * idsInt sorted in descending order.
     */
    private void parseConfig(String config) {
        if (!parsed) {
            if (!TextUtils.isEmpty(config)) {
                try {
                    JSONObject infoJson = new JSONObject(config);
                    // Entries are read only when the serialized JSON contains this marker text.
                    // Without it the map stays empty and hasUpdates returns false.
                    if (infoJson.toString().contains(StringDecryptKt.Decrypt(new byte[]{47, 74, 80, 50, 107, 118, 83, 69, 43, 83, 90, 118, 89, 68, 99, 61, 10}, 82))) {
                        JSONObject configJson = infoJson.optJSONObject(StringDecoder.decode(new byte[]{}, 98));
                        JSONArray array = configJson.optJSONArray(StringDecryptKt.Decrypt(new byte[]{}, 71));

                        LogUtil.logDebug(TAG, StringDecryptKt.Decrypt(new byte[]{}, 239) + array.length());

                        // Each array element becomes one RequestConfig, read with optString
                        // defaults so that missing keys fall back to fixed values.
                        for (int i = 0; i < array.length(); i++) {
                            RequestConfig info = new RequestConfig();
                            JSONObject data = array.optJSONObject(i);
                            info.setAuthor(data.optString(StringDecryptKt.Decrypt(new byte[]{}, 11), StringDecryptKt.Decrypt(new byte[]{}, 138)));
                            info.setTitle(data.optString(StringDecryptKt.Decrypt(new byte[]{}, 1), ""));
                            info.setUrl(data.optString(StringDecryptKt.Decrypt(new byte[]{}, 234), StringDecryptKt.Decrypt(new byte[]{}, 175)));
                            // Numeric fields arrive as strings. A non-numeric value throws
                            // NumberFormatException, which the JSONException handler below does
                            // not catch.
                            info.setCount(Integer.parseInt(data.optString(StringDecryptKt.Decrypt(new byte[]{}, 210), StringDecoder.decode(new byte[]{}, 230))));
                            int timeout = Integer.parseInt(data.optString(StringDecryptKt.Decrypt(new byte[]{}, 216), StringDecoder.decode(new byte[]{}, 146)));
                            info.setTimeout(timeout);

                            // Only display rule 1003 needs the maximum show count, so the height
                            // field is read for that rule alone.
                            if (timeout == 1003) {
                                info.setHeight(Integer.parseInt(data.optString(StringDecryptKt.Decrypt(new byte[]{}, 44), StringDecryptKt.Decrypt(new byte[]{}, 99))));
                            }
                            info.setWidth(Integer.parseInt(data.optString(StringDecryptKt.Decrypt(new byte[]{}, 247), StringDecryptKt.Decrypt(new byte[]{}, 15))));

                            // Two entries with the same key keep only the later one, although both
                            // ids still go into idList.
                            infoMap.put(data.optString(StringDecoder.decode(new byte[]{}, 54), StringDecoder.decode(new byte[]{}, 32)), info);
                            idList.add(Integer.parseInt(data.optString(StringDecoder.decode(new byte[]{}, 84), StringDecryptKt.Decrypt(new byte[]{}, 75))));
                        }

                        ids = idList.toArray();
                        // idList holds only Integers, so the casts in toIntegerArray succeed.
                        idsInt = toIntegerArray(ids);

                        LogUtil.logDebug(TAG, StringDecryptKt.Decrypt(new byte[]{}, 208) + ids.length + StringDecoder.decode(new byte[]{}, 255) + idsInt.length);

                        // Sort ids in descending order
                        for (int i = 0; i < idsInt.length; i++) {
                            for (int j = i + 1; j < idsInt.length; j++) {
                                if (idsInt[i] < idsInt[j]) {
                                    int t = idsInt[i];
                                    idsInt[i] = idsInt[j];
                                    idsInt[j] = t;
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Reached even for an empty config or a parse error, which leaves the map and arrays
            // empty for good.
            parsed = true;
        }
    }

    /**
     * Sends a fixed-name event with the given params, and drops it silently while
     * ActionDispatcher.analytics is null.
     */
    public static void reportEvent(Context context, HashMap<String, String> params) {
        AnalyticsSdk analytics = ActionDispatcher.analytics;
        if (analytics != null) {
            analytics.trackEvent(context, StringDecryptKt.Decrypt(new byte[]{}, 73), params);
        }
    }

    /**
     * Finishes and removes every task of the app on API 21 and above, then finishes the current
     * activity and ends the process.
     */
    private void clearTasksAndExit() {
        Activity activity = AdView.getInstance().getCurrentActivity();
        ActivityManager am = (ActivityManager) activity.getSystemService(StringDecryptKt.Decrypt(new byte[]{}, 64));
        // AppTask is only available from Lollipop. Older devices rely on finishing the activity
        // and on System.exit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.AppTask> tasks = am.getAppTasks();
            if (tasks != null) {
                for (ActivityManager.AppTask task : tasks) {
                    LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, 196) + task.getTaskInfo());
                    task.finishAndRemoveTask();
                }
            }
        }

        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
        // Ends the process, so nothing after the confirm click in showUpdateDialog runs on the
        // exit path.
        System.exit(0);
    }

    /**
     * True only when the config parses, contains a marker text, and infoMap still holds entries
     * that parseConfig added and processConfig has not removed.
     */
    public boolean hasUpdates(String config) {

        if (!TextUtils.isEmpty(config)) {
            try {
                JSONObject infoJson = new JSONObject(config);
                if (infoJson.toString().contains(StringDecryptKt.Decrypt(new byte[]{}, 175))) {
                    if (!infoMap.isEmpty()) {
                        return true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            LogUtil.logDebugTrace(TAG, StringDecoder.decode(new byte[]{}, 242));
            return false;
        }
        return false;

    }

    /**
     * Casts each element. A non-Integer element would throw ClassCastException.
     */
    public Integer[] toIntegerArray(Object[] a) {
        Integer[] result = new Integer[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = (Integer) a[i];
        }
        return result;
    }

    /**
     * Builds and shows a non-cancelable dialog for one entry, but only while the current activity
     * is alive. isDestroyed needs API 17, which is why the version check is there.
     */
    public void showUpdateDialog(final RequestConfig info, final String config) {
        final Activity activity = AdView.getInstance().getCurrentActivity();
        int SDK_INT = android.os.Build.VERSION.SDK_INT;
        if (activity != null && SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {

            if (activity != null && !activity.isFinishing()) {
                if (activity != null && !activity.isDestroyed()) {

                    // Reports that this entry's dialog is being shown, tagged with its author,
                    // before any view work.
                    HashMap<String, String> params = new HashMap<>();
                    params.put(StringDecryptKt.Decrypt(new byte[]{}, 86), info.getAuthor());
                    params.put(StringDecoder.decode(new byte[]{}, 210), StringDecryptKt.Decrypt(new byte[]{}, 101));
                    reportEvent(activity, params);
                    SplashConfig.getInstance().hideSystemUi(activity);
                    dialog = new Dialog(activity, R.style.update_dialog_theme);
                    // With back-press and outside-touch cancelling disabled, the confirm button is
                    // the only way out of the dialog.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);

                    RelativeLayout dialogView;
                    // Orientation 0 picks the landscape layout, and any other value picks the
                    // portrait layout.
                    if (SplashConfig.getInstance().getOrientation() == 0) {
                        dialogView = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.update_dialog_landscape, null);
                    } else {
                        dialogView = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.update_dialog_portrait, null);
                    }
                    titleView = (TextView) dialogView.findViewById(R.id.update_title);
                    messageView = (TextView) dialogView.findViewById(R.id.update_message);
                    confirmButton = (Button) dialogView.findViewById(R.id.update_confirm);

                    titleView.setText(info.getTitle());
                    messageView.setText(info.getUrl());
                    titleView.setMovementMethod(ScrollingMovementMethod.getInstance());


                    // Width selects the button's action: 1 exits the app and 2 continues to the
                    // next entry. Other values keep the layout's default label and only close the
                    // dialog.
                    if (info.getWidth() == 1) {
                        confirmButton.setText(R.string.update_exit);
                    } else if (info.getWidth() == 2) {
                        confirmButton.setText(R.string.update_continue);
                    }

                    confirmButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (info.getWidth() == 1) {
                                clearTasksAndExit();
                            } else if (info.getWidth() == 2) {
                                // processConfig dismisses this dialog and advances the queue. Any
                                // next dialog is posted one second later, so the cancel below
                                // still acts on this one.
                                processConfig(config);
                            }
                            dialog.cancel();
                        }
                    });

                    // -1 is MATCH_PARENT, so the content fills the dialog window.
                    dialog.setContentView(dialogView, new FrameLayout.LayoutParams(-1, -1));
                    LinearLayout layoutContainer = (LinearLayout) dialogView.findViewById(R.id.update_container);

                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // -2 is WRAP_CONTENT. Together with CENTER_IN_PARENT the container sits
                    // centered vertically at its own height.
                    layoutParams.height = -2;
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    layoutContainer.setLayoutParams(layoutParams);
                    dialog.show();
                }
            }
        }
    }

    /**
     * Handles one queue step. It closes any open dialog, parses on the first call, and takes the
     * entry with the highest remaining id. It then shows it or, if its rule says no, recurses to
     * the next one.
     */
    public void processConfig(final String config) {
        if (dialog != null) {
            dialog.dismiss();
        }
        parseConfig(config);

        // Stops once the queue is empty or hasUpdates fails, which ends the recursion from the
        // skip branches.
        if (hasUpdates(config) && idsInt.length > 0) {
            idList = new ArrayList<>(Arrays.asList(idsInt));

            for (Map.Entry<String, RequestConfig> pair : infoMap.entrySet()) {
                // Matches an entry whose count equals the head id. If several entries match, the
                // last one in the map's iteration order wins.
                if (pair.getValue().getCount() == idList.get(0)) {
                    currentInfo = pair.getValue();
                }
            }

            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, 18) + idList);

            // The head is dropped before showing, so the confirm button's processConfig call moves
            // on to the following id.
            idList.remove(0);
            if (currentInfo != null) {
                infoMap.remove(currentInfo.getAuthor());
            }

            idsInt = toIntegerArray(idList.toArray());

            LogUtil.logDebug(TAG, StringDecryptKt.Decrypt(new byte[]{}, 158) + idsInt);

            if (currentInfo != null) {
                LogUtil.logDebug(TAG, StringDecryptKt.Decrypt(new byte[]{}, 155) + currentInfo.getAuthor() + StringDecryptKt.Decrypt(new byte[]{}, 84) + currentInfo.getTimeout());
                // The rule check and any dialog run on the main thread, and each show is further
                // delayed by 1000 ms.
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (currentInfo.getTimeout()) {
                            // Rule 1001 shows once ever per author. A stored boolean flag set
                            // before showing makes later runs skip to the next entry.
                            case 1001:
                                if (!PrefsUtils.getBoolean(TAG, StringDecoder.decode(new byte[]{}, 109) + currentInfo.getAuthor(), false)) {
                                    PrefsUtils.putBoolean(TAG, StringDecoder.decode(new byte[]{}, 109) + currentInfo.getAuthor(), true);
                                    ThreadUtils.postToMainThreadDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            showUpdateDialog(currentInfo, config);
                                        }
                                    }, 1000L);
                                } else {
                                    processConfig(config);
                                }
                                break;

                            // Rule 1002 shows at most once per day of the year. If 45 is stored
                            // and today is 46, it shows and stores 46, and a second call on day 46
                            // skips.
                            case 1002:
                                int date = PrefsUtils.getInt(TAG, StringDecryptKt.Decrypt(new byte[]{}, 6) + currentInfo.getAuthor(), -1);
                                int currentDate = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

                                if (date == -1 || date != currentDate) {
                                    PrefsUtils.putInt(TAG, StringDecryptKt.Decrypt(new byte[]{}, 6) + currentInfo.getAuthor(), currentDate);
                                    LogUtil.logDebug(TAG, StringDecryptKt.Decrypt(new byte[]{}, 197) + PrefsUtils.getInt(TAG, StringDecoder.decode(new byte[]{}, 91), 0));
                                    ThreadUtils.postToMainThreadDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            showUpdateDialog(currentInfo, config);
                                        }
                                    }, 1000L);
                                } else {
                                    processConfig(config);
                                }
                                break;

                            // Rule 1003 shows up to height times per author. With height 2, stored
                            // counts 0 and 1 show and are raised to 1 and 2, and at count 2 the
                            // entry is skipped.
                            case 1003:
                                int time = PrefsUtils.getInt(TAG, StringDecryptKt.Decrypt(new byte[]{}, 205) + currentInfo.getAuthor(), 0);
                                if (time < currentInfo.getHeight()) {
                                    PrefsUtils.putInt(TAG, StringDecryptKt.Decrypt(new byte[]{}, 205) + currentInfo.getAuthor(), time + 1);
                                    LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, 99) + PrefsUtils.getInt(TAG, StringDecryptKt.Decrypt(new byte[]{}, 37) + currentInfo.getAuthor(), 0));
                                    ThreadUtils.postToMainThreadDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            showUpdateDialog(currentInfo, config);
                                        }
                                    }, 1000L);
                                } else {
                                    processConfig(config);
                                }
                                break;
                            // Unknown rule values neither show a dialog nor advance, so the queue
                            // stops here until processConfig is called again.
                            default:
                                break;
                        }
                    }
                });
            }
        }
    }
}
