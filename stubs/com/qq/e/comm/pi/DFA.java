package com.qq.e.comm.pi;

// Stand-in for the GDT (YLH) ad SDK's DFA (not served by any registry): the APK download delegate interface
import android.content.Context;

import com.qq.e.ads.dfa.GDTApk;

public interface DFA {
    void loadGDTApk();

    void startInstall(Context context, GDTApk apk);
}
