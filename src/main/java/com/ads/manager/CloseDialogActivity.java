package com.ads.manager;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.main.R;

import app.remote.config2.SplashConfig;

/**
 * <h1>CloseDialogActivity</h1>
 * <p>
 * This class shows a dialog that can only be dismissed with its close button.
 */
public class CloseDialogActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Called when the activity is first created.
     *
     * @param savedInstanceState If the activity is being re-initialized, this Bundle contains the data it most
     *                           recently supplied.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The requested orientation is not set on API 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(SplashConfig.getInstance().getOrientation());
        }
        SplashConfig.getInstance().applyFullScreen(this);
        super.onCreate(savedInstanceState);

        // Set the content view to the layout for this activity.
        setContentView(R.layout.activity_close_dialog);

        // Find the close button and set its click listener.
        findViewById(R.id.close_button).setOnClickListener(this);

        // Set the dialog window layout parameters.
        getWindow().setLayout(-1, -2);
        // Center the dialog window on the screen.
        getWindow().setGravity(17);
    }

    /**
     * Called when a view has been touched.
     * No action is taken on touch events.
     *
     * @param motionEvent The motion event.
     * @return true if the event was handled, false otherwise.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Empty implementation, no handling of touch events.
        return false;
    }

    /**
     * Handles clicks on views within the activity.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // Check if the close button was clicked.
        if (v.getId() == R.id.close_button) {
            // Close the dialog.
            finish();
        }
    }

    /**
     * Called when the back button is pressed.
     * This method is empty and therefore does nothing. The user must use the close button to dismiss the dialog.
     */
    @Override
    public void onBackPressed() {
        // Empty implementation, prevent back button from closing the dialog.
    }
}
