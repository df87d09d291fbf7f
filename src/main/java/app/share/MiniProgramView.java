package app.share;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** The image to share, shown in a dialog over the activity: the local file when it decodes, else the image at the url. */
public class MiniProgramView {
    /** Told when the view is shown (the view and the popup) and when one of its actions is taken. */
    public interface AdTracker {
        void onView(View view);

        void onPopup(MiniProgramView adView);

        void onAction(String key, String eventId);
    }

    private final Activity activity;
    private final String filePath;
    private final String fileUrl;
    private AdTracker adTracker;
    private Dialog dialog;

    public MiniProgramView(Activity activity, String filePath, String fileUrl) {
        this.activity = activity;
        this.filePath = filePath;
        this.fileUrl = fileUrl;
    }

    public void setAdTracker(AdTracker adTracker) {
        this.adTracker = adTracker;
    }

    public void show() {
        if (activity.isFinishing()) return;
        ImageView image = new ImageView(activity);
        image.setAdjustViewBounds(true);
        Bitmap bitmap = filePath == null ? null : BitmapFactory.decodeFile(filePath);
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        } else if (fileUrl != null && !fileUrl.isEmpty()) {
            Glide.with(activity).load(fileUrl).into(image);
        }
        dialog = new Dialog(activity);
        dialog.setContentView(image);
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        if (adTracker != null) {
            adTracker.onView(image);
            adTracker.onPopup(this);
        }
    }
}
