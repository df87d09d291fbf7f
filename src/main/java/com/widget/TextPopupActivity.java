/*
 * Shows a message from an intent extra in a window pinned to the top of the screen. With
 * orientation 0 the window is full width; otherwise it sits below the status bar. The window is
 * non-touch-modal and watches outside touches, so touches outside reach the windows behind it and
 * also close the popup through ACTION_OUTSIDE. Window flags and attributes are set before
 * super.onCreate. Each creation writes a true boolean to preferences.
 */
package com.widget;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.text.codec.StringDecoder;
import com.app.main.R;

import app.crypto.text.StringDecryptKt;
import app.remote.config2.SplashConfig;
import app.display.util.DisplayUtils;
import app.util.LogUtil;
import app.util.PrefsUtils;

/**
 * 描述：文本弹窗.
 */

public class TextPopupActivity extends Activity {

    public String message;
    public TextView messageView;//返回文本显示

    /**
     * get StatusBar height
     *
     * @return height
     */
    public int getStatusBarHeight() {
        // Returns the system dimension in pixels, 0 when the identifier is not found, or 30dp when
        // the lookup throws.
        int result = 0;
        try {
            int resourceId = this.getResources().getIdentifier(StringDecoder.decodeString(new byte[]{}, 225), StringDecoder.decodeString(new byte[]{}, 171), StringDecryptKt.decryptString(new byte[]{}, 161));
            if (resourceId > 0) {
                result = this.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            result = DisplayUtils.dpToPx(this, 30);
        }
        return result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        int tSdkVersion = getApplicationInfo().targetSdkVersion;//获取应用运行的目标sdk版本
        int orientation = SplashConfig.getInstance().getOrientation();
        // Orientation is left unset on API 26 and 27 when targetSdk is 28 or higher; in every
        // other case it is applied.
        if (tSdkVersion >= 28 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < 28) {
            //如果目标sdk版本在android28以上并且当前是android26以上版本并且当前版本小于android28版本则不设置屏幕方向
            LogUtil.logDebugMessage(StringDecoder.decodeString(new byte[]{}, 157), StringDecoder.decodeString(new byte[]{}, 170));
        } else {
            setRequestedOrientation(orientation);
        }

        int notTouchModalFlag = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // Lets touches outside the window pass to windows behind it instead of being blocked.
        getWindow().setFlags(notTouchModalFlag, notTouchModalFlag);

        //接收窗口外的触摸事件
        int watchOutsideFlag = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        getWindow().setFlags(watchOutsideFlag, watchOutsideFlag);

        //去掉padding
        getWindow().getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.TOP;
        //去掉水平margin
        params.horizontalMargin = 0;
        // Orientation value 0 uses a full-width window at y 0; any other value offsets the window
        // down by the status bar height so it starts below the bar.
        if (orientation == 0) {//横屏
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            //去掉垂直margin
            params.verticalMargin = 0;
            params.y = 0;
        } else {
            params.y = getStatusBarHeight();
        }
        getWindow().setAttributes(params);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_popup);
        findViewById(R.id.close_area).setOnClickListener(new View.OnClickListener() {//点击后关闭弹窗
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        message = getIntent().getStringExtra(StringDecryptKt.decryptString(new byte[]{}, 106));
        messageView = (TextView) findViewById(R.id.message_text);
        // For orientation 0, the text is set to 10sp and left-aligned, with 10dp side margins and
        // a 2dp top margin. The new RelativeLayout params replace the view's existing ones.
        if (orientation == 0) {
            LogUtil.logDebug(StringDecoder.decodeString(new byte[]{}, 190), StringDecryptKt.decryptString(new byte[]{}, 173));
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            messageView.setGravity(Gravity.LEFT);
            RelativeLayout.LayoutParams messageViewPs = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            messageViewPs.leftMargin = DisplayUtils.dpToPx(this, 10);
            messageViewPs.rightMargin = DisplayUtils.dpToPx(this, 10);
            messageViewPs.topMargin = DisplayUtils.dpToPx(this, 2);
            messageView.setLayoutParams(messageViewPs);
        }
        // A missing extra leaves message null, and TextView displays null as empty text.
        messageView.setText(message);
        // The flag is set to true on every creation, not only the first.
        PrefsUtils.putBoolean(StringDecryptKt.decryptString(new byte[]{}, 3), StringDecoder.decodeString(new byte[]{}, 206), true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //遮罩事件
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {//如果是点击事件之外
            finish();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
