/*
 * Shows a countdown in whole seconds on a text view and forwards each tick and the end to an
 * optional listener. setDuration and setCountDownTimerListener configure it, start builds a fresh
 * CountDownTimer from the current duration, and stop or cancel discard it. Only one timer is live
 * at a time, and detaching from the window stops it.
 */
package com.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A skip button that counts down the seconds of a splash ad and tells its listener each tick and at the end. */
public class CountDownView extends AppCompatTextView {
    public interface CountDownTimerListener {
        void onTick();

        void onFinish();
    }

    /**
     * Default length of five seconds; a new value from setDuration takes effect only at the next
     * start.
     */
    private long durationMillis = 5000L;
    private CountDownTimer timer;
    private CountDownTimerListener listener;

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long millis) {
        this.durationMillis = millis;
    }

    public void setCountDownTimerListener(CountDownTimerListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Cancels any running timer first, so calling start twice restarts the count instead of
        // leaving two timers writing the text.
        stop();
        timer = new CountDownTimer(durationMillis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 4300 ms left gives (4300 + 999) / 1000 = 5, and 1 ms
                // left still shows 1, so the view never reads 0 before onFinish.
                setText(String.valueOf((millisUntilFinished + 999L) / 1000L));
                if (listener != null) listener.onTick();
            }

            @Override
            public void onFinish() {
                // The text is left at its last tick value; the end is only reported to the
                // listener.
                if (listener != null) listener.onFinish();
            }
        };
        timer.start();
    }

    public void cancel() {
        stop();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so its callbacks do not keep reaching the listener after the view leaves
        // the window.
        stop();
        super.onDetachedFromWindow();
    }
}
