/*
 * Tracks a running amount per SharedPreferences store and shows a centered dialog or toast when
 * limits are reached. Either init or the String constructor loads the store and the stored amount,
 * then clears it if the month has changed. recordUsage adds each successful order's amount, stamps
 * the time and lets ActionDispatcher's config override the in-memory count. The check methods
 * compare that count, or stored values, against fixed thresholds, and isInCooldown uses the stored
 * timestamp.
 */
package app.device.info;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ads.manager.RemoteConfig;
import com.l.y.StringDecoder;
import com.xxz.app.R;

import java.text.DecimalFormat;
import java.util.Calendar;

import app.crypto.text.StringDecryptKt;
import app.core.sdk.base.action.ActionDispatcher;
import app.core.sdk.base.action.config.ActionConfig;
import app.util.DeviceInfo;
import app.util.KvStore;
import app.util.LogUtil;
import app.util.MainThreadRunner;
import app.device.info.PayManager;
import app.remote.config2.SplashConfig;
import app.base.AppHolder;

public class UsageLimiter {
    /**
     * Starts at -1, meaning not loaded yet; showTierNotice parses it from KvStore once and then
     * reuses it for this instance.
     */
    private int level = -1;
    private SharedPreferences prefs = null;
    /**
     * In-memory amount. It is loaded from prefs, replaced by the config's mode when a config
     * exists, and zeroed on a month change.
     */
    private int count = 0;

	/**
	 * Leaves prefs null, so init must run before any method that reads or writes prefs, or that
	 * call throws NullPointerException.
	 */
	public UsageLimiter() 
    {
    }

    public UsageLimiter(String storageKey) {
        this.init(storageKey);
    }

    /**
     * Returns false at once when the remote value matches one specific string. Otherwise a count
     * of 15000 passes and 15001 shows the dialog. The dialog is posted to the main thread, so the
     * result returns before it appears.
     */
    public boolean checkExtraLimit() {
        String rbs = RemoteConfig.getConfigString(StringDecryptKt.decryptString(new byte[] {}, 148));
        if (rbs != null && rbs.equals(StringDecoder.decodeString(new byte[] {}, 176))) return false;
        boolean result = getCount() > 15000;
        if (result) {
            showDialog(StringDecoder.decodeString(new byte[] {}, 167));
        }
        return result;
    }

    /**
     * Reads the value addCount last wrote from count, not the live field, so it can lag a config
     * override; 6000 passes and 6001 triggers.
     */
    public boolean checkOverQuota() {
    	String rs = RemoteConfig.getConfigString(StringDecoder.decodeString(new byte[] {}, 204));
    	if(rs != null && rs.equals(StringDecoder.decodeString(new byte[] {}, 153))) return false;
        boolean result = getSavedTotal() > 6000;
        if (result) {
            showDialog(StringDecryptKt.decryptString(new byte[] {}, 223));
        }
        return result;
    }

    /**
     * Exits with false only when the remote value is missing or equals the given string
     * (case-insensitive) and SplashConfig is disabled. Any Throwable from the config is swallowed,
     * leaving count at its previous value.
     */
    public boolean showTierNotice(int payMoney) {
        String rs = RemoteConfig.getConfigString(StringDecryptKt.decryptString(new byte[] {}, 25));
        if ((rs == null || rs.equalsIgnoreCase(StringDecryptKt.decryptString(new byte[] {}, 184))) && !SplashConfig.getInstance().isEnabled()) return false;
        try {
            ActionConfig config = ActionDispatcher.config;
            if (config != null) {
                count = config.getMode();
            }
        } catch (Throwable e) {}
        if (level == -1) {
            // If the first key holds an empty string, the level comes from the second key or its
            // default; otherwise it comes from the third key.
            level = Integer.parseInt(TextUtils.isEmpty(KvStore.getString(StringDecryptKt.decryptString(new byte[] {}, 148), "")) ? KvStore.getString(StringDecryptKt.decryptString(new byte[] {}, 221), StringDecryptKt.decryptString(new byte[] {}, 50)) : KvStore.getString(StringDecoder.decodeString(new byte[] {}, 42), StringDecryptKt.decryptString(new byte[] {}, 21)));
        }
        LogUtil.logDebugMessage(StringDecoder.decodeString(new byte[] {}, 203), StringDecoder.decodeString(new byte[] {}, 215) + count + StringDecryptKt.decryptString(new byte[] {}, 62) + level + StringDecoder.decodeString(new byte[] {}, 101) + (count + payMoney));
        String detailText;
        // Tiers: a level below 8 always shows fixed text. Levels 8 to 15 use caps of 5000 per
        // payment and 20000 in total. Levels 16 and 17 use 10000 and 40000, and 18 or higher never
        // shows.
        if (level < 0)              detailText = StringDecryptKt.decryptString(new byte[] {}, 44); else if (level < 8){
            detailText = StringDecryptKt.decryptString(new byte[] {}, 118);
        } else if (level < 16){
            // With count 15000, a payment of 3000 gives 18000 and returns false. A payment of 6000
            // shows the dialog with 20000-15000=5000, divided by 100 to 50 before formatting.
            if(payMoney <= 5000 && count + payMoney <= 20000) return false;
            int showMoney = 20000 - count;
            // Clamps so an overshoot shows zero: a count of 21000 gives -1000, which becomes 0.
            if (showMoney < 0) {
                showMoney = 0;
            }
            String money = new DecimalFormat(StringDecryptKt.decryptString(new byte[] {}, 12)).format((float) showMoney / 100);
            detailText = StringDecoder.decodeString(new byte[] {}, 136) + money + StringDecryptKt.decryptString(new byte[] {}, 27);
        } else {
            // A level of 18 or above returns false before any amount is checked.
            if(level >= 18 || (payMoney <= 10000 && count + payMoney <= 40000)) return false;
            int showMoney = 40000 - count;
            if (showMoney < 0) {
                showMoney = 0;
            }
            String money = new DecimalFormat(StringDecoder.decodeString(new byte[] {}, 112)).format((float) showMoney / 100);
            detailText = StringDecryptKt.decryptString(new byte[] {}, 86) + money + StringDecoder.decodeString(new byte[] {}, 151);
        }
        showDialog(detailText);
        return true;
    }

    /**
     * Posted to the main thread because a Toast must be shown there; it uses PayManager's context.
     */
    public void showToast(final String msg) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(PayManager.getInstance4().getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showDialog(final String text) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Context context = PayManager.getInstance4().getContext();
                // Back can dismiss the dialog, but a touch outside cannot; the ok view cancels it.
                final Dialog dialog = new Dialog(context, R.style.c68);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);

                Window window = dialog.getWindow();
                if (window != null) {
                    // Clearing the window background leaves only the inflated layout visible.
                    window.setBackgroundDrawable(null);
                    WindowManager.LayoutParams params = window.getAttributes();
                    if (params != null) {
                        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                        params.gravity = Gravity.CENTER;
                    }
                    window.setAttributes(params);
                }

                LayoutInflater layoutInflater = LayoutInflater.from(PayManager.getInstance4().getContext());
                LinearLayout mainLayout = (LinearLayout) layoutInflater.inflate(R.layout.uh7, null);

                TextView contentTv = (TextView) mainLayout.findViewById(R.id.lxg);
                TextView okTv = (TextView) mainLayout.findViewById(R.id.iq0);

                int w = DeviceInfo.getWindowSize(PayManager.getInstance4().getContext()).getFirst(); //获取窗口宽度
                // The dialog is four fifths of the window width, so a 1080-wide window gives 864.
                LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(w * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.setContentView(mainLayout, mainParams);

                okTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                contentTv.setText(text);
                dialog.show();
            }
        });
    }

    /**
     * Returns true only when a timestamp exists, lies in the past and is under 15000 ms old. A
     * clock set backwards gives d<=0, which is not a cooldown.
     */
    public boolean isInCooldown() {
        boolean isCooldown = false;
        long cur = System.currentTimeMillis();
        long last = prefs.getLong(StringDecoder.decodeString(new byte[] {}, 94), 0);
        long d = cur - last;
        if (last > 0 && d > 0 && d < 15000) {
            isCooldown = true;
        }
        if (isCooldown) showToast(StringDecryptKt.decryptString(new byte[] {}, 199));
        return isCooldown;
    }

    /**
     * Checks the month first so a stale count is cleared before the new amount is added. Only
     * orders with result code 0 count. The timestamp written here also drives resetIfNewMonth.
     * Afterwards count is overwritten by the config's mode after its code is set to the amount.
     */
    public void recordUsage(ConfigParams orderInfo) {
        resetIfNewMonth();
        if (orderInfo.getResultCode() == 0) {
            addCount(orderInfo.getSubType());
            prefs.edit().putLong(StringDecoder.decodeString(new byte[] {}, 94), System.currentTimeMillis()).apply();
            try {
                ActionConfig config = ActionDispatcher.config;
                if (config != null) {
                    config.setCode(orderInfo.getSubType());
                    count = ActionDispatcher.config.getMode();
                }
            } catch (Throwable e) {}
        }
    }

    public int getCount() {
        return count;
    }

    public int getSavedCount() {
        return prefs.getInt(StringDecoder.decodeString(new byte[] {}, 174), 0);
    }

    public int getSavedTotal() {
        return prefs.getInt(StringDecoder.decodeString(new byte[] {}, 207), 0);
    }

    /**
     * Two separate keys are written: one mirrors count, and the other accumulates every n.
     * resetIfNewMonth clears the first key but never the second.
     */
    public void addCount(int n) {
        count += n;
        prefs.edit().putInt(StringDecoder.decodeString(new byte[] {}, 207), getCount()).apply();
        prefs.edit().putInt(StringDecoder.decodeString(new byte[] {}, 174), getSavedCount() + n).apply();
    }

    public void init(String storageKey) {
        // Uses the application context, so the store does not depend on any activity's lifetime.
        prefs = AppHolder.getInstance().getApplication().getApplicationContext().getSharedPreferences(storageKey, Context.MODE_PRIVATE);
        count = prefs.getInt(StringDecoder.decodeString(new byte[] {}, 207), 0);
        resetIfNewMonth();
    }

    /**
     * Compares the month of now with the month of the stored timestamp. When no timestamp exists,
     * the default is now, so the months match and nothing resets.
     */
    public void resetIfNewMonth() {
        Calendar calendar = Calendar.getInstance();
        long now = System.currentTimeMillis();
        calendar.setTimeInMillis(now);
        int nowMonth = calendar.get(Calendar.MONTH);
        calendar.setTimeInMillis(prefs.getLong(StringDecoder.decodeString(new byte[] {}, 94), now));
        int lastMonth = calendar.get(Calendar.MONTH);
        if (nowMonth != lastMonth) {
            prefs.edit().putInt(StringDecoder.decodeString(new byte[] {}, 207), 0).apply();
            count = 0;
        }
    }
}
