package app.ads;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.crypto.text.StringDecryptKt;
import com.text.codec.StringDecoder;
import com.xxz.mfztfd.R;

public class InputDialog extends Dialog implements View.OnClickListener {
    public EditText inputField;
    public ImageView closeButton;
    public ImageView sendButton;
    public OnSubmitListener listener;
    public String packageName;
    public LayoutInflater inflater;

    public interface OnSubmitListener {
        void onSubmit(String inputText);
    }

    public InputDialog(@NonNull Context context) {
        super(context);
    }

    public InputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public InputDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setListener(OnSubmitListener listener) {
        this.listener = listener;
    }

    public void initView(){
        Context context = getContext();
        packageName = context.getPackageName();
        inflater = (LayoutInflater) context.getSystemService(StringDecryptKt.decryptString(new byte[]{},120));
        ViewGroup contentView = (ViewGroup) inflater.inflate(R.layout.hd7,null);
        closeButton = (ImageView) contentView.findViewById(R.id.smi);
        inputField = (EditText) contentView.findViewById(R.id.r6_);
        sendButton = (ImageView) contentView.findViewById(R.id.tvj);

        sendButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        setContentView(contentView);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onClick(View v) {

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(v,View.ALPHA,0,1);
        objectAnimator.setDuration(300).start();
        if(v.getId() == R.id.tvj){
            String inputText = inputField.getText().toString();
            if(TextUtils.isEmpty(inputText)){
                Toast.makeText(getContext(), StringDecoder.decode(new byte[]{},210),Toast.LENGTH_SHORT).show();
                return;
            }
            if(listener != null){
                listener.onSubmit(inputText);
            }

        }else if(v.getId() == R.id.smi){
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        applyWidthRatio(0.9f);
        setCanceledOnTouchOutside(true); // Allow dismissing by touching outside
    }

    public void applyWidthRatio(float ratio) {
        Window window = getWindow();

        WindowManager.LayoutParams params = window.getAttributes();

        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        double width = metrics.widthPixels;


        params.width = (int) (width * ratio);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);


    }
}
