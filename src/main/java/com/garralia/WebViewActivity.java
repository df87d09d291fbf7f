/*
 * Hosts a full-screen WebView that shows either HTML built from bundled config or a URL passed in
 * the launching Intent, and reports reward or jump outcomes back through setResult. onCreate reads
 * the Intent extras, configures the WebView, picks the content source, and only in URL mode
 * installs PageClient, ChromeClient, DownloadHandler and JsBridge. Those inner classes share the
 * activity's errorLayout, loadingView, errorState and filePathCallback fields, partly through the
 * static accessor helpers. errorState is set to 1 by the older page-error callback and cleared by
 * the retry button. onPageFinished reads it to keep the error layout visible after the replacement
 * page loads.
 */
package com.garralia;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.codec.text.StringDecoder;
import com.app.main.R;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import app.download.worker.TaskScheduler;
import app.telemetry.report.AdSdkController;
import app.util.AssetConfig;
import app.util.ConfigLoader;
import app.util.LogUtil;
import app.util.StringBytes;
import app.xml.model.ItemData;
import app.crypto.text.StringDecryptKt;

public class WebViewActivity extends Activity {
    /**
     * Request code that ties the chooser launched by openFileChooser to the branch in
     * onActivityResult that hands the picked Uri to filePathCallback.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 0x9001;
    /**
     * Result codes seen by the caller. Each later setResult call replaces the earlier one, so the
     * last bridge call or button before finish decides the outcome.
     */
    public static final int RESULT_REWARDED = 2;
    public static final int RESULT_JUMP = 3;
    public static final String CONFIG_TEXT = StringDecoder.decodeString(new byte[]{}, 225);
    private WebView webView;
    /**
     * May be null if the layout lacks that view id, which is why every use below checks it first.
     */
    public View loadingView=null;
    private RelativeLayout errorLayout; // 网络错误提示
    private TextView retryView;
    private int progress;
    /**
     * Only 0 and 1 are ever written. It is 1 from a legacy load error until the retry button
     * resets it.
     */
    private int errorState = 0; // 0:正常 1:错误

    /**
     * Set by onShowFileChooser and cleared by onActivityResult once a value has been delivered.
     */
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * When non-empty after onCreate, the page is rendered from this string and none of the WebView
     * clients or the JS bridge are attached.
     */
    public String htmlContent ="";

    /**
     * Builds an intent with an action, category and MIME type from the string decoders, wraps it
     * in a system chooser, and waits for the pick in onActivityResult.
     */
    private void openFileChooser() {
        Intent intent = new Intent(StringDecoder.decodeString(new byte[]{}, 100));
        intent.addCategory(StringDecoder.decodeString(new byte[]{}, 202));
        intent.setType(StringDecryptKt.decryptString(new byte[]{}, 143));
        startActivityForResult(Intent
                .createChooser(intent, StringDecoder.decodeString(new byte[]{}, 114)), FILE_CHOOSER_REQUEST_CODE);
    }

    /**
     * Intercepts WebView downloads and asks the user to confirm before passing the URL to
     * TaskScheduler.
     */
    public class DownloadHandler implements DownloadListener {
        /**
         * Holds the URL of the latest download request. It is overwritten even while a dialog is
         * already showing, so confirming downloads the most recent URL.
         */
        public String pendingUrl;
        /**
         * Non-null only while a confirmation dialog is open. Both buttons reset it so the next
         * download builds a new dialog.
         */
        public Dialog downloadDialog;

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType,
                                    long contentLength) {
            showDownloadDialog(url);
        }

        /**
         * If a dialog is already open, no second one is created and only pendingUrl changes.
         */
        private void showDownloadDialog(String url) {
            pendingUrl = url;
            if (downloadDialog == null) {
                String cs = StringDecryptKt.decryptString(new byte[]{}, 219);
                String message = StringDecryptKt.decryptString(new byte[]{}, 66);
                String confirm = StringDecryptKt.decryptString(new byte[]{}, 89);
                String cancel = StringDecoder.decodeString(new byte[]{}, 53);
                Configuration config = getResources().getConfiguration();
                String lang = config.locale.getLanguage();
                // The default texts are kept only when the locale language equals one constant.
                // Every other language switches all four texts to the alternate set.
                if (!lang.equalsIgnoreCase(StringDecoder.decodeString(new byte[]{}, 247))) {
                    cs = StringDecoder.decodeString(new byte[]{}, 103);
                    message = StringDecryptKt.decryptString(new byte[]{}, 162);
                    confirm = StringDecoder.decodeString(new byte[]{}, 206);
                    cancel = StringDecoder.decodeString(new byte[]{}, 189);
                }
                downloadDialog = new AlertDialog.Builder(WebViewActivity.this)
                        .setTitle(cs)
                        .setMessage(message)
                        .setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startDownload(pendingUrl);
                                downloadDialog = null;
                            }
                        })
                        .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                downloadDialog = null;
                            }
                        }).show();
                // A tap outside the dialog cannot close it, so the user must pick a button.
                downloadDialog.setCanceledOnTouchOutside(false);
            }
        }

        /**
         * Queues one download. The page URL goes into ItemData.cover, and a locale-dependent
         * subtitle doubles as the task id.
         */
        private void startDownload(String url) {
            ItemData appdmitem = new ItemData();
            appdmitem.state = 0;
            appdmitem.flags = 0;
            appdmitem.mode = 1;
            Configuration config1 = getResources().getConfiguration();
            String tt = config1.locale.getLanguage();
            // The subtitle, and so the task id, depends only on whether the language matches one
            // constant, giving two possible ids.
            if (tt.equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{}, 166))) {
                appdmitem.subtitle = StringDecryptKt.decryptString(new byte[]{}, 114);
            } else {
                appdmitem.subtitle = StringDecoder.decodeString(new byte[]{}, 104);
            }
            appdmitem.cover = url;
            appdmitem.sort = 0;
            TaskScheduler scheduler = TaskScheduler.getInstance(WebViewActivity.this);
            TaskScheduler.TaskOptions options = new TaskScheduler.TaskOptions(appdmitem.cover);
            // The mirror URL is a fixed prefix followed by the current epoch milliseconds. With a
            // clock value of 12345 it would end in "12345", so each submission gets a different
            // mirror URL.
            options.setTaskId(appdmitem.subtitle).setMirrorUrl(StringDecryptKt.decryptString(new byte[]{}, 141) + System.currentTimeMillis());
            scheduler.submit(options);
        }
    }

    /**
     * Registered on the WebView in onCreate only when no HTML content was loaded. Pages can reach
     * its annotated methods from JavaScript.
     */
    public final class JsBridge {
        @JavascriptInterface
        public void goback (){
            // Ends the activity, because onBackPressed here simply finishes.
            onBackPressed();
        }
        @JavascriptInterface
        public void openWeb (String url){
            // Opens the URL in another app through an action string. A parse failure or a missing
            // handler is swallowed, so the page gets no error.
            String action = StringDecoder.decodeString(new byte[]{}, 174);
            try {
                Uri u = Uri.parse(url);
                Intent intent = new Intent(action, u);
                startActivity(intent);
            } catch (Exception e) {
            }
        }
        @JavascriptInterface
        public void giveReward(String data) {
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decodeString(new byte[]{}, 227), data);
            WebViewActivity.this.setResult(RESULT_REWARDED, intent);
        }
         @JavascriptInterface
        public void jumpTo(String data) {
            Intent intent = new Intent();
            intent.putExtra(StringDecryptKt.decryptString(new byte[]{}, 145), data);
            WebViewActivity.this.setResult(RESULT_JUMP, intent);
        }
        public void onMessage(String message) {
        }
    }

    /**
     * Static accessors let the inner classes and anonymous listeners read and write the activity's
     * private state through one path.
     */
    public static RelativeLayout getErrorLayout(WebViewActivity webViewPage){
        return webViewPage.errorLayout;
    }

    public static void triggerFileChooser(WebViewActivity webViewPage){
        webViewPage.openFileChooser ();
    }

    /**
     * Delivers the file chooser's outcome to the WebView callback. That callback must get exactly
     * one value, after which the field is cleared.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 184), StringDecoder.decodeString(new byte[]{}, 102) + requestCode + StringDecoder.decodeString(new byte[]{}, 178));
        if (resultCode == Activity.RESULT_OK) {
            // A successful result for another request code, or with no pending callback, is
            // ignored and leaves the field untouched.
            if (requestCode != FILE_CHOOSER_REQUEST_CODE || filePathCallback == null)
                return;
            // A null intent still delivers an array holding one null element rather than a null
            // array.
            Uri result = intent == null ? null : intent.getData();
            filePathCallback.onReceiveValue(new Uri[]{result });
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A cancellation is forwarded as null whatever the request code, which ends the page's
            // pending file request.
            if (filePathCallback == null)
                return;
            filePathCallback.onReceiveValue(null);
        } else {
            // Any other result code returns early, so the callback stays pending and the clearing
            // line is skipped.
            return;
        }
        filePathCallback = null;
    }

    /**
     * Shows page alerts as native dialogs, mirrors load progress and the page title, and bridges
     * HTML file inputs to the system chooser.
     */
    public class ChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
            LogUtil.logDebugTrace(StringDecoder.decodeString(new byte[]{}, 6), StringDecryptKt.decryptString(new byte[]{}, 216) + message);

            // The title and button texts use the default pair only when the language matches one
            // constant. Otherwise the alternate pair is used.
            AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
            String title = StringDecoder.decodeString(new byte[]{}, 180);
            String cs = StringDecoder.decodeString(new byte[]{}, 77);
            Configuration config1 = getResources().getConfiguration();
            String tt1 = config1.locale.getLanguage();
            if (!tt1.equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{}, 114))) {
                title = StringDecoder.decodeString(new byte[]{}, 213);
                cs = StringDecoder.decodeString(new byte[]{}, 111);
            }
            b.setTitle(title).setMessage(message)
                    .setPositiveButton(cs, null);
            // The listener consumes every key, including back, so the dialog closes only through
            // its button.
            b.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    LogUtil.logVerbose(StringDecryptKt.decryptString(new byte[]{}, 221), StringDecryptKt.decryptString(new byte[]{}, 205) + keyCode + StringDecryptKt.decryptString(new byte[]{}, 253) + event);
                    return true;
                }
            });
            //不允许用户点击空白处取消对话框
            b.setCancelable(false);
            b.create().show();
            // The alert is confirmed right after showing, so the page's JavaScript continues
            // without waiting for the user.
            result.confirm();
            // Returning true tells the WebView the alert was handled, so it shows no dialog of its
            // own.
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            LogUtil.logDebugTrace(StringDecoder.decodeString(new byte[]{}, 229), StringDecoder.decodeString(new byte[]{}, 8) + newProgress);
            // Stores the latest progress, from 0 to 100, in the activity field.
            progress = newProgress;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            LogUtil.logDebugTrace(StringDecoder.decodeString(new byte[]{}, 247), StringDecryptKt.decryptString(new byte[]{}, 117) + title);
            // The page title replaces the header text only when the launching Intent gave no fixed
            // title under this key, or gave an empty one.
            String fix_title = getIntent().getStringExtra(StringDecryptKt.decryptString(new byte[]{}, 193));
            if(fix_title == null || fix_title.length()==0){
                TextView tv_title = (TextView)findViewById(R.id.loa);
                tv_title.setText(title);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            LogUtil.logDebugTrace(StringDecoder.decodeString(new byte[]{}, 92), StringDecryptKt.decryptString(new byte[]{}, 15));
            // The callback must be stored before the chooser starts, because onActivityResult
            // reads it when the pick returns.
            setFilePathCallback(WebViewActivity.this, filePathCallback);
            triggerFileChooser(WebViewActivity.this);
            // Returning true promises the WebView that the callback will be invoked later.
            return true;
        }
    }

    public static ValueCallback setFilePathCallback(WebViewActivity webViewPage, ValueCallback value){
        webViewPage.filePathCallback = value;
        return value;
    }

    /**
     * Writes the progress field and returns the stored value.
     */
    public static int updateProgress(WebViewActivity  webViewPage, int newProgress){
        webViewPage.progress = newProgress;
        return webViewPage.progress;
    }

    public static WebView getWebView(WebViewActivity webViewPage){
        return webViewPage.webView;
    }

    /**
     * Writes errorState and returns the new value, so callers can chain on it.
     */
    public static int setErrorState(WebViewActivity webViewPage, int newState){
        webViewPage.errorState = newState;
        return webViewPage.errorState;
    }

    public static int getErrorState(WebViewActivity webViewPage){
        return webViewPage.errorState;
    }
    /**
     * Drives the loading and error views from page events and decides which navigations stay
     * inside the WebView.
     */
    public class PageClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtil.logDebugTrace(StringDecoder.decodeString(new byte[]{}, 248), StringDecryptKt.decryptString(new byte[]{}, 121));

            // The spinner is hidden on every finish, whether the load succeeded or not.
            if (loadingView!=null) loadingView.setVisibility(View.GONE);

            // After an error the replacement page below also finishes here. This check shows the
            // error layout again even though onPageStarted hid it.
            if (getErrorState(WebViewActivity.this) == 1) {
                if (errorLayout != null) {
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            LogUtil.logDebugTrace(StringDecoder.decodeString(new byte[]{}, 75), StringDecoder.decodeString(new byte[]{}, 228));

            // Every new load hides the error layout. Only onPageFinished or onReceivedError bring
            // it back.
            errorLayout.setVisibility(View.GONE);

            if (loadingView!=null) loadingView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogUtil.logDebugTrace(StringDecoder.decodeString(new byte[]{}, 115), StringDecryptKt.decryptString(new byte[]{}, 7) + description);

            LogUtil.logDebugTrace(StringDecoder.decodeString(new byte[]{}, 5), StringDecoder.decodeString(new byte[]{}, 64) + failingUrl);

            // Marks the error before loading replacement pages, so their onPageFinished calls see
            // state 1.
            setErrorState(WebViewActivity.this, 1);

            if (loadingView!=null)  loadingView.setVisibility(View.GONE);

            // PageClient is attached only to this activity's webView, so view and getWebView refer
            // to the same instance and the second loadUrl follows the first.
            if (view != null) {
                view.loadUrl(StringDecoder.decodeString(new byte[]{}, 152));
                getWebView(WebViewActivity.this).loadUrl(StringDecryptKt.decryptString(new byte[]{}, 14) + StringDecoder.decodeString(new byte[]{}, 44));
            }

            if (errorLayout != null) {
                errorLayout.setVisibility(View.VISIBLE);
            }

        }

        /**
         * The request-based error callback only logs the error and the request's URL, method and
         * headers. It changes no view or state.
         */
        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (error != null) {
                LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 213), StringDecryptKt.decryptString(new byte[]{}, 44) + error.getErrorCode() + StringDecryptKt.decryptString(new byte[]{}, 209) + error.getDescription());
            }
            if (request != null) {
                LogUtil.logDebugTrace(StringDecoder.decodeString(new byte[]{}, 4), StringDecoder.decodeString(new byte[]{}, 202) + request.getUrl());

                LogUtil.logDebugTrace(StringDecoder.decodeString(new byte[]{}, 159), StringDecryptKt.decryptString(new byte[]{}, 150) + request.getMethod());

                for (Map.Entry<String, String> stringStringEntry : request.getRequestHeaders()
                        .entrySet()) {
                    LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 255), StringDecoder.decodeString(new byte[]{}, 6) + stringStringEntry.getKey() + StringDecryptKt.decryptString(new byte[]{}, 221) + stringStringEntry.getValue());
                }
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            LogUtil.logDebugTrace(StringDecoder.decodeString(new byte[]{}, 229), StringDecoder.decodeString(new byte[]{}, 66));

            // The status code and reason phrase are logged only on API 21 and later when a
            // response exists.
            if (errorResponse != null && Build.VERSION.SDK_INT >= 21) {
                LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 64), StringDecoder.decodeString(new byte[]{}, 13) + errorResponse.getStatusCode());

                LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 217), StringDecoder.decodeString(new byte[]{}, 112) + errorResponse.getReasonPhrase());
            }

            if (request != null && Build.VERSION.SDK_INT >= 21) {
                LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 254), StringDecryptKt.decryptString(new byte[]{}, 219) + request.getUrl());
            }
            // Falls through to the default handling after logging.
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            LogUtil.logDebugTrace(StringDecoder.decodeString(new byte[]{}, 33), StringDecryptKt.decryptString(new byte[]{}, 82) + error.getPrimaryError());
        }

        /**
         * Returning false lets the WebView load the URL itself. Returning true means an external
         * activity took it.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            LogUtil.logDebugTrace(StringDecoder.decodeString(new byte[]{}, 65), StringDecoder.decodeString(new byte[]{}, 234) + url);

            // Any navigation attempt clears a visible error layout first.
            errorLayout.setVisibility(View.GONE);

            // URLs with either of two prefixes stay inside the WebView. Every other scheme is
            // handed to another app.
            if (url.startsWith(StringDecryptKt.decryptString(new byte[]{}, 246))
                    || url.startsWith(StringDecoder.decodeString(new byte[]{}, 186))) {
                return false;
            } else {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(StringDecryptKt.decryptString(new byte[]{}, 184), uri);
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    // If no app can open the URL or parsing fails, the WebView gets to try it
                    // instead.
                    return false;
                }
            }
        }

    }

    /**
     * Button handler, likely bound from the layout XML. It closes the screen through the same path
     * as the back key.
     */
    public void onCloseButtonClick(View v) {
        onBackPressed();
    }

    /**
     * Reports a reward with no data and closes at once, replacing any result set earlier by the JS
     * bridge.
     */
    public void onFreegetButtonClick(View v) {
        setResult(RESULT_REWARDED);
        finish();
    }

    /**
     * Finishes immediately instead of going back in WebView history, so one back press always
     * leaves the screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPackageName();

        // The layout must provide the loading, error, retry, web and title views looked up below.
        // errorLayout and retryView are used without null checks.
        setContentView(R.layout.d_1);

        loadingView=findViewById(R.id.z0e);
        errorLayout = findViewById(R.id.lw6);
        retryView = findViewById(R.id.gyx);
        errorLayout.setVisibility(View.GONE);

        TextView freeget = (TextView)findViewById(R.id.cbu);
        Configuration config = getResources().getConfiguration();
        String tt = config.locale.getLanguage();
        // The reward button's text is replaced only for languages other than one constant.
        if(freeget!=null && !tt.equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{}, 80))){
            freeget.setText(StringDecryptKt.decryptString(new byte[]{}, 230));
        }

        webView = (WebView) findViewById(R.id.gts);
        webView.setBackgroundColor(Color.WHITE);
        WebSettings webSettings1 = webView.getSettings();
        webSettings1.setJavaScriptEnabled(true);
        webSettings1.setDomStorageEnabled(true);
        // JavaScript and DOM storage are enabled, and file URLs may not read other origins or
        // other files.
        webSettings1.setAllowUniversalAccessFromFileURLs(false);
        webSettings1.setAllowContentAccess(true);
        webSettings1.setAllowFileAccess(true);
        webSettings1.setAllowFileAccessFromFileURLs(false);
        webSettings1.setUseWideViewPort(true);
        webSettings1.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置弹窗有效
        webSettings1.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置页面自适应
        webSettings1.setLoadWithOverviewMode(true);
        webSettings1.setDisplayZoomControls(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // https pages may show http images, but load no http scripts or frames
            webSettings1.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings1.setSafeBrowsingEnabled(true);
        }

        Intent intent = getIntent();
        String url = intent.getStringExtra(StringDecryptKt.decryptString(new byte[]{}, 3));
        String act = intent.getStringExtra(StringDecoder.decodeString(new byte[]{}, 87));
        String title = intent.getStringExtra(StringDecoder.decodeString(new byte[]{}, 18));

        // One specific act value locks the screen to portrait. A failure to lock is ignored.
        if(act != null && act.equals(StringDecryptKt.decryptString(new byte[]{}, 139))){
            try{
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }catch(Exception e){}
        }

        // Zoom controls are built in only for two specific titles. setDisplayZoomControls(false)
        // above still hides the on-screen buttons.
        if(!TextUtils.isEmpty(title) && (title.equals(StringDecoder.decodeString(new byte[]{}, 213)) || title.equals(StringDecryptKt.decryptString(new byte[]{}, 128)))){
            webSettings1.setBuiltInZoomControls(true);
        }else{
            webSettings1.setBuiltInZoomControls(false);
        }
        int orientation = getResources().getConfiguration().orientation;
        // The first test adds nothing: the branch runs exactly when the orientation is portrait.
        if(orientation != Configuration.ORIENTATION_LANDSCAPE && orientation == Configuration.ORIENTATION_PORTRAIT){
            //垂直
            if(!TextUtils.isEmpty(title) && title.equals(StringDecoder.decodeString(new byte[]{}, 214))){
                DisplayMetrics dm = getResources().getDisplayMetrics();
                float width = dm.widthPixels; //屏幕宽度
                // Scales text to the screen width against an 860-pixel base, capped at 230
                // percent. A 720-pixel width gives 0.8372, rounded to 0.84, so 193. A 1080-pixel
                // width gives 1.26, capped at 1.0, so 230.
                float scale = width/860.0f;
                BigDecimal bdScale = new BigDecimal(scale);
                double dzoom = bdScale.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(); //保留两位小数
                webSettings1.setTextZoom((int)(230 * Math.min(dzoom,1.0)));
            }
        }

        htmlContent ="";
        try {
            String namee = "";
            // The act extra selects which asset key to resolve. Any other act leaves namee empty
            // and skips the config lookup.
            if (TextUtils.equals(StringDecryptKt.decryptString(new byte[]{}, 158),act)) {
                namee = StringDecoder.decodeString(new byte[]{}, 23);
            }else if (TextUtils.equals(StringDecryptKt.decryptString(new byte[]{}, 136),act)) {
                namee = StringDecoder.decodeString(new byte[]{}, 27);
            }
            LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 115), StringDecoder.decodeString(new byte[]{}, 55)+namee);
            if (!TextUtils.isEmpty(namee)) {
                String title1 = AssetConfig.getInstance(this).getOrSelf(namee);
                LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 253), StringDecryptKt.decryptString(new byte[]{}, 156)+title1);
                List<String> configss = ConfigLoader.loadConfigs(AdSdkController.getInstance().getContext(), "", title1);
                if (configss!=null && configss.size()>0) {
                    htmlContent = configss.get(0);

                    // Unless the loader reports mode 3, the first entry is decoded twice. If
                    // decoding throws, the catch below keeps the raw entry already assigned.
                    if (ConfigLoader.getLoadMode()!=3){
                        htmlContent = StringBytes.decode(StringBytes.decode(configss.get(0)));
                    }
                }
            }

        }catch (Throwable e){
            e.printStackTrace();
        }

        LogUtil.logDebug(StringDecoder.decodeString(new byte[]{}, 115), StringDecoder.decodeString(new byte[]{}, 213)+htmlContent.length());
        // Content priority is config HTML first, then the url extra. With neither, a localized
        // toast is shown and the activity finishes.
        if(!TextUtils.isEmpty(htmlContent)){
            if (loadingView!=null) loadingView.setVisibility(View.GONE);
            // An empty base URL is passed, and the MIME type and encoding come from the string
            // decoders.
            webView.loadDataWithBaseURL("",htmlContent, StringDecoder.decodeString(new byte[]{}, 143), StringDecoder.decodeString(new byte[]{}, 59), null);
        }else if(url!=null) {
            webView.loadUrl(url);
        }else{
            Configuration config1 = getResources().getConfiguration();
            String tt1 = config1.locale.getLanguage();
            if (tt1.equalsIgnoreCase(StringDecoder.decodeString(new byte[]{}, 29))){
                Toast.makeText(this, StringDecryptKt.decryptString(new byte[]{}, 173), Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this, StringDecoder.decodeString(new byte[]{}, 83), Toast.LENGTH_SHORT).show();
            }

            // finish() does not return, so the setup below still runs on the closing activity.
            finish();
        }
        LogUtil.logDebugMessage(StringDecryptKt.decryptString(new byte[]{}, 251), StringDecryptKt.decryptString(new byte[]{}, 187)+url);

        // Retry reloads the original url extra. When that is empty, retry only hides the error
        // layout and leaves errorState unchanged.
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fades the retry view from transparent to opaque over 300 ms as tap feedback.
                ObjectAnimator alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f);
                alpha.setDuration(300).start();
                WebView webView = getWebView(WebViewActivity.this);
                if (webView != null) {
                    getErrorLayout(WebViewActivity.this).setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(url)){
                        if (loadingView!=null) loadingView.setVisibility(View.VISIBLE);
                        setErrorState(WebViewActivity.this, 0);
                        getWebView(WebViewActivity.this).loadUrl(url);
                    }
                }
            }
        });
        // Clients and the JS bridge are attached only in URL mode. Locally built HTML runs with
        // the default WebView clients and no bridge.
        if (TextUtils.isEmpty(htmlContent)) {
            webView.setWebViewClient(new PageClient());
            webView.setWebChromeClient(new ChromeClient());
            webView.setDownloadListener(new DownloadHandler());
            webView.addJavascriptInterface(new JsBridge(), StringDecoder.decodeString(new byte[]{}, 179));
        }

        // An Intent title sets the header now. In URL mode, onReceivedTitle may later replace it
        // unless a fixed title was supplied.
        if(title!=null){
            TextView tv_title = (TextView)findViewById(R.id.loa);
            tv_title.setText(title);
        }

        // Any act value removes one header button and stretches the WebView to fill the space
        // below the header view.
        if(act!=null){
            ImageButton ibn = (ImageButton) findViewById(R.id.loh);
            if(ibn!=null){
                ViewGroup parentt = (ViewGroup) ibn.getParent();
                if (parentt != null) {
                    parentt.removeView(ibn);
                }

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.BELOW,R.id.gi9);
                layoutParams.setMargins(0,0,0,0);
                webView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * The back key is routed to onBackPressed and consumed, so the WebView never handles back
     * navigation itself.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
