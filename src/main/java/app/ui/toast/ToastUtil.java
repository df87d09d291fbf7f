package app.ui.toast;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import com.xxz.mfztfd.R;

public class ToastUtil {

  public static Toast showCustomToast(Activity activity, String content) {
    Toast toast = new Toast(activity);
    toast.setDuration(Toast.LENGTH_SHORT);
    LayoutInflater inflater = activity.getLayoutInflater();
    TextView textView = (TextView) inflater.inflate(R.layout.p33, null);
    textView.setText(content);
    toast.setView(textView);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.show();
    return toast;
  }

  public static void showToast(Context context, String content) {
    Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
  }
}
