/*
 * Draws a circular countdown: a filled background circle, a progress arc that sweeps clockwise
 * from the top, and centred text. start() runs a CountDownTimer that ticks every 50 ms. Each tick
 * updates sweepAngle and displayText and requests a redraw, and onFinish fills the ring and
 * notifies the listener. timeLength defaults to 5000 ms, so setTimeLength must come before start()
 * for any other duration. initPaints, run from the constructor, builds textLayout from the initial
 * text, and onMeasure relies on that layout for sizes that are not exact.
 */
package com.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.text.codec.StringDecoder;
import com.app.main.R;

import app.crypto.text.StringDecryptKt;
import app.util.LogUtil;

/**
 * 描述：倒计时圆形进度
 */
public class CountDownCircleView extends View {

    private static final String TAG = CountDownCircleView.class.getSimpleName();


    private static final float defaultStrokeWidth = 5.0f;
    private static final float defaultTextSize = 50.0f;
    /**
     * Colours are ARGB ints; the 0x50 alpha makes the default fill partly transparent.
     */
    private static final int defaultFillColor = 0x50555555;
    private static final int defaultRingColor = 0xff6adbfe;
    private static final int defaultTextColor = 0xffffffff;

    private String defaultEndText = "";

    private float sweepAngle = 0.0f; //进度扫过角
    private Paint ringPaint; //环画笔
    private Paint fillPaint; //背景色
    private TextPaint textPaint; //文本
    private StaticLayout textLayout; //文本布局
    private String displayText; //展示文字
    /**
     * Divisor of every sweep calculation; with zero, the float division yields NaN or infinity
     * instead of throwing.
     */
    private long timeLength = 5000; //时长
    private CountDownListener listener;
    /**
     * Replaced on every start() call; the previous instance is cancelled first.
     */
    public CountDownTimer timer = null; //定时器 每50毫秒执行一次

    private int fillColor; //背景色
    private int ringColor; //倒计时画圆颜色
    private float strokeWidth; //画笔宽度
    private float textSize; //文本大小
    private int textColor; //文本颜色

    public CountDownCircleView(Context context) {
        this(context, null);
    }

    public CountDownCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        /*获取属性配置*/
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.circle_fill_color, R.attr.circle_ring_color, R.attr.circle_stroke_width, R.attr.circle_end_text, R.attr.circle_text_color, R.attr.circle_text_size});
        // Indices refer to positions in the attribute array passed above, not to the order of
        // these reads: 0 fill, 1 ring, 2 stroke, 3 text, 4 text colour, 5 text size.
        fillColor = typedArray.getColor(0, defaultFillColor);
        strokeWidth = typedArray.getDimension(2, defaultStrokeWidth);
        ringColor = typedArray.getColor(1, defaultRingColor);
        displayText = typedArray.getString(3);
        if (displayText == null) {
            displayText = defaultEndText;
        }
        textSize = typedArray.getDimension(5, defaultTextSize);
        textColor = typedArray.getColor(4, defaultTextColor);
        typedArray.recycle();
        /*初始化画笔*/
        initPaints();
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        //填充
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);

        //文本
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        //环
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setDither(true);
        ringPaint.setColor(ringColor);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setStyle(Paint.Style.STROKE);

        // textLayout keeps the text and width from construction time; later changes to displayText
        // through setEndText, setTimeLength or the timer do not rebuild it.
        int fixedWidth = (int) textPaint.measureText(displayText);
        //文字布局
        textLayout = new StaticLayout(displayText, textPaint, fixedWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getMeasuredWidth(); //获取控件的宽度
        int height = getMeasuredHeight(); //获取控件的高度

        int side = Math.min(width, height);//取宽高的行最小值赋值给边长
        // width / 2 is integer division before the float conversion, so a width of 101 gives
        // centreX 50.0.
        float centreX = width / 2; //中心点坐标
        float centreY = height / 2; //中心点坐标
        float cR = side / 2; //中心半径 背景色半径
        canvas.drawCircle(centreX, centreY, cR, fillPaint);

        int fixedWidth = 0; //进度条宽度
        int fixedHeight = 0; //进度条高度
        RectF rectF;
        // A wide view uses the full height as the square side, centred horizontally, and insets by
        // half the stroke so the ring stays inside. Example: 200x100 with stroke 5 gives the rect
        // (52.5, 2.5, 147.5, 97.5).
        if (width > height) {
            fixedHeight = height; //高度
            fixedWidth = width; //宽度
            rectF = new RectF(centreX - side / 2 + strokeWidth / 2, 0 + strokeWidth / 2, centreX + side / 2 - strokeWidth / 2, fixedHeight - strokeWidth / 2);
        } else {
            // A tall or square view uses the width as the side, centred vertically.
            fixedHeight = side; //高度
            fixedWidth = side; //宽度
            rectF = new RectF(strokeWidth / 2,
                    centreY - side / 2 + strokeWidth / 2,
                    fixedWidth - strokeWidth / 2, centreY - strokeWidth / 2 + side / 2);
        }
        // A start angle of -90 is 12 o'clock, and a positive sweep runs clockwise; 360 draws the
        // full ring.
        canvas.drawArc(rectF, -90, sweepAngle, false, ringPaint); // -90 为起始角度，sweepAngle 为扫过的角度
        float tHeight = textPaint.descent(); //文字基线以下的高度，用于垂直居中
        // Baseline = centreY + textSize/2 - descent, which puts the glyphs roughly in the vertical
        // centre.
        canvas.drawText(displayText, centreX, centreY - tHeight + textPaint.getTextSize() / 2, textPaint);
        // Shifts the origin to the centre before the StaticLayout draws its own copy of the
        // construction-time text; the canvas is not restored afterwards within this method.
        canvas.translate(centreX, centreY - textLayout.getHeight() / 2);
        textLayout.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);

        /* 设置宽度 */
        int width;
        int height;
        // With AT_MOST or UNSPECIFIED, the size comes from textLayout and ignores the parent's
        // limit.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = textLayout.getWidth();
        }

        /*设置高度*/
        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = textLayout.getHeight();
        }
        setMeasuredDimension(width, height);
    }

    /**
     * 设置倒计时监听
     *
     * @param listener
     */
    public void setCountDownTimerListener(CountDownListener listener) {
        this.listener = listener;
    }

    /**
     * 设置文本
     *
     * @param endText
     */
    public void setEndText(String endText) {
        // The text size changes to 35 only when endText equals the string from decryptString.
        // Nothing in this class restores the earlier size later.
        displayText = endText;
        if (textPaint != null && !TextUtils.isEmpty(endText)) {
            if (endText.equals(StringDecryptKt.decryptString(new byte[]{}, 200))) {
                textPaint.setTextSize(35.0f);
            }
        }
        invalidate();
    }

    /**
     * 设置时长
     *
     * @param millis 毫秒
     */
    public void setTimeLength(long millis) {
        // Shows whole seconds by truncation, so 5500 gives "5". A timer that is already running
        // keeps its duration, but its sweep calculation reads the new timeLength on each tick.
        timeLength = millis;
        displayText = String.valueOf(millis / 1000);
        invalidate();
    }

    /**
     * 开始倒计时
     *
     * @param has_elapse 已经过去的毫秒数
     */
    public void start(long has_elapse) {
        // onStartCount fires even when a previous timer is still running; that timer is then
        // cancelled.
        if (listener != null) {
            listener.onStartCount(); //开始倒计时监听
        }
        if (timer != null) { //倒计时不空，倒计时停止
            timer.cancel();
        }

        long endTime;
        // has_elapse is subtracted from timeLength to form the timer's duration. Example:
        // timeLength 5000 and has_elapse 2000 give an initial sweep of 3000/5000*360 = 216°, the
        // text "2", and a 3000 ms timer.
        if (has_elapse > 0) {
            endTime = has_elapse;
            sweepAngle = (float) (timeLength - has_elapse) / timeLength * 360f;
            displayText = String.valueOf(has_elapse / 1000);
            // When the seconds text matches the decryptString result and has_elapse is at least 50
            // ms, the text is replaced with the StringDecoder result.
            if (displayText.equals(StringDecryptKt.decryptString(new byte[]{}, 181))) {
                long mErrorTime = has_elapse / 50;
                if (mErrorTime > 0) {
                    displayText = StringDecoder.decodeString(new byte[]{-79}, 212);
                }
            }
            invalidate();//重绘画笔
        } else {
            // A zero or negative value starts a full-length run from an empty ring.
            sweepAngle = 0;
            endTime = 0;
        }
        LogUtil.logDebug(TAG, StringDecryptKt.decryptString(new byte[]{}, 120) + timeLength + StringDecryptKt.decryptString(new byte[]{}, 64) + endTime);
        // The duration is timeLength - endTime, and onTick runs every 50 ms.
        timer = new CountDownTimer(timeLength - endTime, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: timeLength 5000 and 1250 ms remaining give a sweep of 3750/5000*360 =
                // 270° and the text "1".
                sweepAngle = (float) (timeLength - millisUntilFinished) / timeLength * 360f;
                displayText = String.valueOf(millisUntilFinished / 1000);
                // Same substitution as in start(): the text is replaced once at least 50 ms
                // remain.
                if (displayText.equals(StringDecryptKt.decryptString(new byte[]{}, 145))) {
                    long mErrorTime = millisUntilFinished / 50;
                    if (mErrorTime > 0) {
                        displayText = StringDecoder.decodeString(new byte[]{119}, 91);
                    }
                }
                invalidate();//重绘画笔
            }

            @Override
            public void onFinish() {
                // Forces a full ring, because the last tick can end short of 360°; the listener is
                // called after the redraw request.
                sweepAngle = 360f;
                invalidate();
                if (listener != null) {
                    listener.onFinishCount();//倒计时结束监听
                }
            }
        }.start();
    }

    /**
     * 停止倒计时
     */
    public void stop() {
        // Cancelling never calls onFinishCount, and the timer reference is kept.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 倒计时监听
     */
    public interface CountDownListener {
        /**
         * 倒计时结束
         */
        void onFinishCount();

        /**
         * Called at the beginning of every start() call, before any timer is created.
         */
        void onStartCount();
    }
}
