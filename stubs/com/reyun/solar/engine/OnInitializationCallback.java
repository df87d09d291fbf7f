// Stand-in for the SolarEngine attribution SDK's OnInitializationCallback (not served by any registry).
package com.reyun.solar.engine;

public interface OnInitializationCallback {
    void onInitializationCompleted(int code);
}
