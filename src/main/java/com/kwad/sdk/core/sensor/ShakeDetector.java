/*
 * Reports one shake when the low-pass-filtered accelerometer magnitude differs from gravity (9.81)
 * by at least a threshold. start registers the inner AccelerometerListener through SensorHelper.
 * Each reading is smoothed in place, reduced to the absolute difference between its magnitude and
 * gravity, and compared with the threshold while enabled. A trigger clears enabled and calls
 * onShake once; enable or start re-arms it. stop unregisters and drops the listener, and a
 * registration failure is passed to the same ShakeListener.
 */
package com.kwad.sdk.core.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import androidx.annotation.Nullable;

import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.utils.SensorHelper;
import com.lib.decoder.StringDecoder;

import java.util.Random;

import app.crypto.text.StringDecryptKt;

public final class ShakeDetector {

    @Nullable
    private AccelerometerListener sensorListener;
    private @Nullable ShakeListener listener;
    private volatile boolean enabled = true;
    private float threshold;
    private static float GRAVITY = 9.81f;
    private static double tolerance = 0.01;
    private final SensorHelper.OnFailedListener failListener = new SensorHelper.OnFailedListener() {
        @Override
        public final void onFailed() {
            if (listener != null) {
                listener.onSensorRegisterFailed();
            }
        }
    };

    /**
     * A zero or negative threshold falls back to 5.0; setThreshold takes its value as given, with
     * no such fallback.
     */
    public ShakeDetector(float threshold) {
        if (threshold <= 0) {
            this.threshold = 5.0f;
        } else {
            this.threshold = threshold;
        }
    }

    public final synchronized void enable() {
        enabled = true;
    }

    public final void start(Context context) {
        if (context == null) {
            // With no context it logs and returns, neither re-arming nor registering.
            LogDispatcher.d(StringDecryptKt.decrypt(new byte[]{}, 48),
                    StringDecoder.decode(new byte[]{}, 7));
            return;
        }
        enabled = true;
        // Reuses the existing listener, so its filter history carries over between starts unless
        // stop dropped it.
        if (sensorListener == null) sensorListener = new AccelerometerListener();
        SensorHelper.getInstance().registerListener(Sensor.TYPE_ACCELEROMETER, 2, sensorListener, failListener);
    }

    public final synchronized void stop(Context context) {
        if (context == null || sensorListener == null) return;
        SensorHelper.getInstance().unregisterListener(sensorListener);
        // Dropping it discards the filter state, so the listener built by the next start takes its
        // first reading unfiltered.
        sensorListener = null;
    }

    public final void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    // the shake presenters call these steps under these names
    public final void register(Context context) {
        start(context);
    }

    public final void unregister(Context context) {
        stop(context);
    }

    public final void setShakeListener(@Nullable ShakeListener listener) {
        setListener(listener);
    }

    public final void setListener(@Nullable ShakeListener listener) {
        this.listener = listener;
    }

    public final class AccelerometerListener implements SensorEventListener {
        private final float[] gravityReading = {0f, 0f, 9.8f};
        private boolean debugEnabled = false;
        /**
         * The last smoothed reading; all zeros means no reading yet, which lowPassFilter uses to
         * pass the first sample through unchanged.
         */
        private final float[] lastFiltered = {0f, 0f, 0f};
        private Random random;

        public AccelerometerListener() {
            if (com.kwad.sdk.components.ComponentsManager.get(DevelopMangerComponents.class) != null) {
                debugEnabled = false;
            }
        }

        @Override
        public final void onSensorChanged(SensorEvent event) {
            handleAcceleration(event.values);
            if (debugEnabled) maybeSample();
        }

        @Override
        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        private void maybeSample() {
            if (random == null) {
                random = new Random();
            }
            // nextInt(100) returns 0 to 99, so about one event in a hundred also feeds the fixed
            // sample.
            if (random.nextInt(100) == 1) {
                handleAcceleration(gravityReading);
            }
        }

        private void handleAcceleration(float[] data) {
            lowPassFilter(data);
            // Example: a filtered reading of (0, 0, 15) has magnitude 15, giving |15 - 9.81| =
            // 5.19, which meets the default 5.0 and fires.
            double accel = Math.abs(Math.sqrt(data[0] * data[0] + data[1] * data[1] + data[2] * data[2]));
            accel = Math.abs(accel - GRAVITY);
            // Cleared before calling the listener, so only one shake is reported per arming.
            if (enabled && accel >= threshold && listener != null) {
                enabled = false;
                listener.onShake(accel);
            }
        }

        private static boolean isNearGravity(float[] v) {
            double deltaNorm = Math.abs(Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]));
            return Math.abs(deltaNorm - GRAVITY) <= tolerance;
        }

        private void lowPassFilter(float[] input) {
            // The first sample passes through (alpha 1). After that, each result is 0.6 times the
            // new value plus 0.4 times the previous one, so a previous z of 9.8 and a new 20 give
            // 15.92. The result overwrites the input array and becomes the new history.
            float alpha = (lastFiltered[0] == 0f && lastFiltered[1] == 0f && lastFiltered[2] == 0f) ? 1.0f : 0.6f;
            input[0] = alpha * input[0] + (1.0f - alpha) * lastFiltered[0];
            input[1] = alpha * input[1] + (1.0f - alpha) * lastFiltered[1];
            input[2] = alpha * input[2] + (1.0f - alpha) * lastFiltered[2];
            System.arraycopy(input, 0, lastFiltered, 0, 3);
        }
    }
}
