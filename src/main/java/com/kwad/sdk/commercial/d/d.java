/*
 * Builds report records for a SceneImpl and hands them to b_2.d. The scene-based entry points each
 * build a b.Dj() extra from a decoded label plus scene data and optional strings, then pass it to
 * the private a(scene, extra), which sends it later on GlobalThreadPools.IH(). The int-adStyle
 * overload instead reports at once on the caller's thread with an error code and message. Every
 * path catches Throwable and forwards it to ServiceProvider.reportSdkCaughtException, so callers
 * never see a reporting failure.
 */
package com.kwad.sdk.commercial.d;

import com.kwad.sdk.commercial.b_2;
import com.kwad.sdk.commercial.c_2;
import com.kwad.sdk.commercial.d_2;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.shield.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class d {
    // Sends the report on the global thread pool.
    private static void a(final SceneImpl scene, final com.kwad.sdk.commercial.c.a extra) {
        // scene.getAdStyle() is read inside the task, so it is evaluated on the pool thread when
        // the task runs, not when this method is called.
        GlobalThreadPools.IH().execute(new Runnable() {
            @Override
            public final void run() {
                // A failure here happens on the pool thread, so the catch blocks in the public
                // callers cannot see it and it must be caught inside run.
                try {
                    b_2.d(c_2.Dg()
                            .cv(StringDecoder.decode(new byte[]{}, 125))
                            .i(0.001)
                            .a(d_2.ca(scene.getAdStyle()))
                            .M(StringDecryptKt.decryptString(new byte[]{}, 170), StringDecryptKt.decryptString(new byte[]{}, 111))
                            .x(extra)
                    );
                } catch (Throwable throwable) {
                    ServiceProvider.reportSdkCaughtException(throwable);
                }
            }
        });
    }

    /**
     * Reports the scene's ad count and position id with no extra strings; a failure while building
     * the extra is caught here before anything is queued.
     */
    public static void c(final SceneImpl scene) {
        try {
            a(scene,
                    b.Dj()
                            .cz(StringDecryptKt.decryptString(new byte[]{}, 248))
                            .ci(scene.getAdNum())
                            .setPosId(scene.getPosId())
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Like c(scene) but also records str and str2 through cA and cB.
     */
    public static void a(final SceneImpl scene, String str, String str2) {
        try {
            a(scene,
                    b.Dj()
                            .cz(StringDecryptKt.decryptString(new byte[]{}, 124))
                            .ci(scene.getAdNum())
                            .cA(str)
                            .cB(str2)
                            .setPosId(scene.getPosId())
            );
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }
    /**
     * Like a(scene, str, str2) but with only the first string, recorded through cA.
     */
    public static void c(final SceneImpl scene, String str) {
        try {
            a(scene,
                    b.Dj()
                            .cz(StringDecryptKt.decryptString(new byte[]{}, 58))
                            .ci(scene.getAdNum())
                            .cA(str)
                            .setPosId(scene.getPosId())
            );
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }
    /**
     * Uses the caller's count in place of scene.getAdNum() and sets no position id. The scene is
     * used only for its ad style when the task runs.
     */
    public static void a(final SceneImpl scene, int count) {
        try {
            a(scene,
                    b.Dj().cz(StringDecryptKt.decryptString(new byte[]{}, 141))
                            .ci(count)
            );
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Runs synchronously and passes 1.0 to i where the asynchronous path passes 0.001. The error
     * code goes through d_2.cb before being set.
     */
    public static void a(int adStyle, final int Code, final String Msg, final String Extra) {
        try {
            b_2.d(c_2.Dg()
                    .cv(StringDecryptKt.decryptString(new byte[]{}, 97))
                    .i(1.0)
                    .a(d_2.ca(adStyle))
            .M(StringDecryptKt.decryptString(new byte[]{}, 153), StringDecryptKt.decryptString(new byte[]{}, 240))
                    .x(
                            b.Dj()
                            .cz(StringDecoder.decode(new byte[]{}, 15))
                            .cA(Extra)
                            .setErrorCode(d_2.cb(Code))
                            .setErrorMsg(Msg)
                    )
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

}
