// Stand-in for the Kuaishou ad SDK's SensorHelper (not served by any registry): registers sensor listeners with the system sensor service.
package com.kwad.sdk.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class SensorHelper {
    public interface OnFailedListener {
        void onFailed();
    }

    private static final SensorHelper INSTANCE = new SensorHelper();

    public static SensorHelper getInstance() {
        return INSTANCE;
    }

    private SensorManager manager() {
        Context context = com.kwad.sdk.service.ServiceProvider.getContext();
        return context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    /** Tells failListener when the device has no such sensor or it can't be registered. */
    public void registerListener(int sensorType, int delay, SensorEventListener listener, OnFailedListener failListener) {
        SensorManager sm = manager();
        Sensor sensor = sm == null ? null : sm.getDefaultSensor(sensorType);
        boolean ok = sensor != null && sm.registerListener(listener, sensor, delay);
        if (!ok && failListener != null) failListener.onFailed();
    }

    public void unregisterListener(SensorEventListener listener) {
        SensorManager sm = manager();
        if (sm != null && listener != null) sm.unregisterListener(listener);
    }
}
