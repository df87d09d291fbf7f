package app.miniprogram;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garralia.WebViewActivity;
import com.hostbridge.callback.NativeBridge;
import com.lib.util.StringDecoder;
import com.razerdp.annotations.modules.ServiceImpl;

import app.crypto.text.StringDecryptKt;
import app.launcher.helper.AppLauncher;
import app.share.MiniProgramView;
import app.util.LogUtil;
import app.util.MainThreadRunner;
import sdk.listener.Sharer;

@ServiceImpl
public class MiniProgramServiceImpl implements Sharer {
    private static final String TAG = StringDecoder.decode(new byte[]{}, 61);

    @Override
    public void shareText(Activity activity, String content) {
        if (activity == null) return;
        AppLauncher.getInstance().shareText(activity, content);
    }

    @Override
    public void shareLink(Context context, String url, String title, String description) {
        if (context == null) return;
        AppLauncher.getInstance().shareLink(context, url, title, description);
    }

    @Override
    public void shareImage(final Activity activity, final String filePath, final String fileUrl) {
        if (activity == null) return;
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                MiniProgramView miniProgramView = new MiniProgramView(activity, filePath, fileUrl);
                miniProgramView.setAdTracker(new MiniProgramView.AdTracker() {
                    @Override
                    public void onView(View view) {
                    }

                    @Override
                    public void onPopup(MiniProgramView adView) {
                    }

                    @Override
                    public void onAction(String key, String eventId) {
                        if (key.equals(StringDecryptKt.decryptString(new byte[]{}, 48))) {
                            NativeBridge.IWbOMtSluzijMgNm(eventId);
                        } else if (key.equals(StringDecryptKt.decryptString(new byte[]{}, 186))) {
                            NativeBridge.bmornST(eventId);
                        }
                    }
                });
                miniProgramView.show();
            }
        });
    }

    @Override
    public void shareFile(final Activity activity, final String errorMsg) {
        if ((activity == null)) return;
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (activity instanceof Activity) {
                    Intent openFile = new Intent(activity, WebViewActivity.class);
                    openFile.putExtra(StringDecryptKt.decryptString(new byte[]{}, 3), errorMsg);
                    activity.startActivity(openFile);
                } else {
                    String message = StringDecoder.decode(new byte[]{}, 56) + errorMsg;
                    LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 44), message);
                }
            }
        });

    }
}
