/*
 * Integrates three-axis rate readings over time into accumulated rotation angles and fires a
 * one-shot callback when any axis passes the degree limit set in RotateInfo. start resets the
 * angles and registers the inner GyroListener through SensorHelper. Each event adds rate times
 * elapsed seconds, converted to degrees, then updates the per-axis peaks and checks the limits.
 * After a callback, enabled stays false, so no further peaks or callbacks occur until reset or
 * start. stop unregisters the listener and drops it so the next start creates a new one, and a
 * registration failure is reported through the same callback.
 */
package com.kwad.sdk.core.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.SensorHelper;
import com.lib.decoder.StringDecoder;

import java.util.Arrays;

import app.crypto.text.StringDecryptKt;

public final class RotationTracker {

    /**
     * The literal is 1e-9 rounded to float precision and widened to double.
     */
    private final double nanosToSeconds = 9.999999717180685e-10; // 纳秒转秒
    private AdMatrixInfo.RotateInfo rotateInfo;
    private GyroListener gyroListener;
    private volatile boolean enabled = true;
    private long lastTimestamp = 0;
    /**
     * Holds the signed value with the largest magnitude seen, so a peak of -40 survives a later
     * +30.
     */
    private double[] peakRotation = new double[3]; // x, y, z 轴的峰值旋转
    private double[] currentRotation = new double[3]; // x, y, z 轴的当前旋转值
    private @Nullable
    RotationCallback callback;
    private final SensorHelper.OnFailedListener failListener = new SensorHelper.OnFailedListener() {
        @Override
        public final void onFailed() {
            if (callback != null) {
                callback.onSensorRegisterFailed();
            }
        }
    };

    public RotationTracker(AdMatrixInfo.RotateInfo rotateInfo) {
        this.rotateInfo = rotateInfo;
    }

    private void resetState() {
        Arrays.fill(peakRotation, 0.0);
        Arrays.fill(currentRotation, 0.0);
        lastTimestamp = 0;
    }

    private void updatePeaks() {
        if (!enabled) return;
        if (Math.abs(currentRotation[0]) > Math.abs(peakRotation[0])) peakRotation[0] = currentRotation[0];
        if (Math.abs(currentRotation[1]) > Math.abs(peakRotation[1])) peakRotation[1] = currentRotation[1];
        if (Math.abs(currentRotation[2]) > Math.abs(peakRotation[2])) peakRotation[2] = currentRotation[2];
    }

    private void checkRotation() {
        if (!enabled || rotateInfo == null) return;
        if (callback == null) return;
        // Any one axis over its limit is enough to fire; the x, y and z entries of RotateInfo are
        // dereferenced, so none may be null.
        if (!isRotationExceeded(0, rotateInfo.x.rotateDegree, rotateInfo.x.direction)
                && !isRotationExceeded(1, rotateInfo.y.rotateDegree, rotateInfo.y.direction)
                && !isRotationExceeded(2, rotateInfo.z.rotateDegree, rotateInfo.z.direction)) {
            return;
        }
        // Cleared before the callback so the tracker fires once; reset or start re-arms it.
        enabled = false;
        callback.onRotated(buildResultString());
    }

    // direction 1 rejects a positive rotation, direction 2 rejects a negative one
    private boolean isRotationExceeded(int axis, double extent, int direction) {
        // A non-positive extent disables the axis, and the magnitude must reach the extent.
        // Example: extent 30 and rotation -35 pass this check, after which direction 1 returns
        // true and direction 2 false; any other direction value accepts either sign.
        if (!(extent > 0) || Math.abs(currentRotation[axis]) < extent) {
            return false;
        }
        return (!(currentRotation[axis] > 0) || direction != 1)
                && (!(currentRotation[axis] < 0) || direction != 2);
    }

    private String buildResultString() {
        // Joins stored decoded fragments around the three peak values in x, y, z order.
        return new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 239))
                .append(peakRotation[0]).append(StringDecryptKt.decrypt(new byte[]{}, 231))
                .append(peakRotation[1]).append(StringDecoder.decode(new byte[]{}, 37)).append(peakRotation[2])
                .append(StringDecoder.decode(new byte[]{}, 137)).toString();
    }

    public final synchronized void reset() {
        resetState();
        enabled = true;
    }

    public final void start(Context context) {
        if (context == null) return;
        // Clears the angles and the timestamp, so integration restarts from zero and the first
        // event only records its time.
        resetState();
        enabled = true;
        if (gyroListener == null) {
            gyroListener = new GyroListener();
        }
        // The same listener instance is reused across starts until stop clears it.
        SensorHelper.getInstance().registerListener(2, 2, gyroListener, failListener);
    }

    public final synchronized void stop(Context context) {
        if (context == null || gyroListener == null) return;
        SensorHelper.getInstance().unregisterListener(gyroListener);
        // Dropped so that a later start makes a fresh listener; calling stop before any start does
        // nothing.
        gyroListener = null;
    }

    public final void setRotateInfo(AdMatrixInfo.RotateInfo rotateInfo) {
        this.rotateInfo = rotateInfo;
    }

    public final void resetRotateInfo(AdMatrixInfo.RotateInfo rotateInfo) {
        this.rotateInfo = rotateInfo;
    }

    public final void setCallback(@Nullable RotationCallback callback) {
        this.callback = callback;
    }

    public final class GyroListener implements SensorEventListener {
        @Override
        public final void onSensorChanged(SensorEvent event) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // The first event after a reset has no earlier time, so it only stores its timestamp.
            // Example: events 20,000,000 ns apart give dt 0.02 s, and a rate of 1.0 on x adds
            // about 1.15 degrees.
            if (lastTimestamp != 0) {
                final double dt = (event.timestamp - lastTimestamp) * nanosToSeconds;
                currentRotation[0] += Math.toDegrees(x * dt);
                currentRotation[1] += Math.toDegrees(y * dt);
                currentRotation[2] += Math.toDegrees(z * dt);
                updatePeaks();
                checkRotation();
            }
            lastTimestamp = event.timestamp;
        }

        @Override
        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
