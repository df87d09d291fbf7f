/*
 * Draws a filled disc, a ring arc that grows clockwise from the top as a CountDownTimer runs, and
 * centered text wrapped onto about two lines. The constructor reads the styled attributes, then
 * initPaints builds the paints and text layout from them, so it must run after those fields are
 * set. startCountdown resets the angle and replaces any running timer. Each tick recomputes
 * sweepAngle and redraws, and the finish callback pins the angle to 360 and notifies the listener.
 */
package com.drasator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.lib.text.StringDecoder;
import com.appshell.app.R;

public class CountdownCircleView extends View {

    public Paint backgroundPaint; // 背景画笔
    public Paint progressPaint; // 进度画笔
    /**
     * Runs from 0 to 360 degrees. Only the timer callbacks and startCountdown write it, and onDraw
     * reads it.
     */
    public float sweepAngle = 0; // 扫过的角度
    public CountDownTimer timer; // 计时器
    /**
     * In milliseconds. It is read when the timer is built and again in every tick's angle formula.
     */
    public long duration = 4000; // 默认动画持续时间为4秒
    public CountdownListener listener; // 监听器
    public int fillColor; // 背景颜色
    public float strokeWidth; // 进度条线宽度
    public int ringColor; // 进度条颜色
    public String text; // 显示的文字
    public float textSize; // 文字大小
    public int textColor; // 文字颜色
    public StaticLayout textLayout; // 文字布局
    public static final String TAG = CountdownCircleView.class.getSimpleName(); // 日志标签

    public CountdownCircleView(Context context) {
        this(context,null);
    }

    public CountdownCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 获取自定义属性值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.countdownFillColor,R.attr.countdownRingColor,R.attr.countdownStrokeWidth,R.attr.countdownText,R.attr.countdownTextColor,R.attr.countdownTextSize});
        // The indices follow the order of the attribute array above: 0 fill, 1 ring, 2 stroke
        // width, 3 text, 4 text colour, 5 text size. Reordering that array means changing every
        // index. The dimension defaults 15 and 50 are raw pixels.
        fillColor = typedArray.getColor(0, 0x50555555);
        strokeWidth = typedArray.getDimension(2, 15);
        ringColor = typedArray.getColor(1, 0xff6adbfe);
        text = typedArray.getString(3);
        // 未设置文字时使用默认文字，后面创建 textLayout 时会用到 text
        text = text == null ? StringDecoder.decode(new byte[]{}, 67) : text;
        textSize = typedArray.getDimension(5, 50);
        textColor = typedArray.getColor(4, 0xffffffff);
        typedArray.recycle();
        // 初始化画笔
        initPaints();
    }

    /**
     * The listener hears the reset before the old timer is cancelled. Cancelling first stops two
     * timers from both writing sweepAngle, and a cancelled CountDownTimer does not call onFinish.
     */
    public void startCountdown() {
        Log.d(TAG,StringDecoder.decode(new byte[]{}, 86) + sweepAngle);
        // 通知监听器计时器重置，并取消旧的计时器
        if (listener != null) {
            listener.onCountdownReset();
        }
        if (timer != null) {
            timer.cancel();
        }
        // 重置扫过的角度为0
        sweepAngle = 0;
        // 创建一个新的计时器，持续时间为duration，每次时间到时间隔为50毫秒
        timer = new CountDownTimer(duration, 50) {
            // 当计时结束时，设置扫过的角度为360度，并重新绘制
            @Override
            public void onFinish() {
                // The last tick can land before the full duration has passed, so the end state is
                // set to exactly 360 here.
                sweepAngle = 360;
                invalidate(); // 重绘视图以更新倒计时动画的显示效果。
                Log.d(TAG,StringDecoder.decode(new byte[]{}, 26) + sweepAngle);
                // 如果有监听器，调用onCountdownFinished()方法
                if (listener != null) {
                    listener.onCountdownFinished();
                }
            }

            // For example, with a duration of 4000 and millisUntilFinished of 3000, (4000 - 3000)
            // / 4000 * 360 gives 90 degrees. Ticks arrive about every 50 ms.
            @Override
            public void onTick(long millisUntilFinished) {
                // 计算已经过去的时间百分比，并转换为角度值，然后将其赋值给sweepAngle变量
                sweepAngle = (float) (duration - millisUntilFinished) / duration * 360;
                Log.d(TAG,StringDecoder.decode(new byte[]{}, 142) + sweepAngle);
                // 更新视图，触发onDraw()方法，以重新绘制倒计时圆环
                invalidate();
            }
        }.start();
    }

    /**
     * textPaint is local and is kept only through textLayout. Changing the colours or text later
     * has no effect until this method runs again.
     */
    public final void initPaints() {
        // 初始化背景画笔
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true); // 抗锯齿
        backgroundPaint.setDither(true); // 抗抖动
        backgroundPaint.setColor(fillColor); // 背景颜色
        backgroundPaint.setStyle(Paint.Style.FILL); // 填充样式
        // 初始化文字画笔
        TextPaint textPaint = new TextPaint(); // 一种特殊的画笔
        textPaint.setAntiAlias(true); // 抗锯齿
        textPaint.setDither(true); // 抗抖动
        textPaint.setColor(textColor); // 文字颜色
        textPaint.setTextSize(textSize); // 文字大小
        textPaint.setTextAlign(Paint.Align.CENTER); // 文本居中
        // 初始化进度画笔
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true); // 抗锯齿
        progressPaint.setDither(true); // 抗抖动
        progressPaint.setColor(ringColor); // 进度颜色
        progressPaint.setStrokeWidth(strokeWidth); // 线宽
        progressPaint.setStyle(Paint.Style.STROKE); // 描边样式
        // 布局宽度取前一半文字的宽度，使文字分成两行显示
        int desiredWidth = (int) textPaint.measureText(text.substring(0, (text.length()+1) / 2));
        // The layout width is the measured width of the first half of the text, rounded up. For
        // example, a 5-character text measures (5 + 1) / 2 = 3 characters, so the rest wraps onto
        // a second line.
        textLayout = new StaticLayout(text, textPaint, desiredWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawing order is the disc, then the arc starting at -90 degrees (top), then the text.
        // The canvas is translated to cx and half the layout height above cy, and the CENTER paint
        // alignment centres each line on that x.
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        int r = Math.min(w, h); // 直径取宽高中较小的一个
        int cx = w / 2; // 圆心x坐标
        int cy = h / 2; // 圆心y坐标
        // The arc's rectangle is inset by half the stroke so the ring's outer edge meets the
        // disc's edge. For example, with w = 200, h = 100 and stroke 15, r = 100 and the rectangle
        // is (57.5, 7.5, 142.5, 92.5).
        float temp = strokeWidth / 2;
        //比较w和h的大小，来确定画圆弧的矩形区域的坐标
        RectF rectF = w > h ? new RectF(cx - r / 2 + temp, 0 + temp, cx + r / 2 - temp, h - temp) :
                new RectF(temp, cy - r / 2 + temp, w - temp, cy - temp + r / 2);
        // 画背景圆形
        canvas.drawCircle(cx, cy, r / 2, backgroundPaint);
        // 画进度圆弧，从-90度开始，根据sweepAngle变化
        canvas.drawArc(rectF, -90, sweepAngle, false, progressPaint);
        //将坐标系原点平移到文字绘制的起点
        canvas.translate(cx, cy - textLayout.getHeight() / 2);
        //画文字
        textLayout.draw(canvas);
    }

    /**
     * Any mode other than EXACTLY, including AT_MOST, ignores the offered size and uses the text
     * layout's size. A wrap_content view is therefore just large enough for the text, and the
     * disc's diameter is the smaller of those two sides.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec); // 获取测量宽度
        int widthMode = MeasureSpec.getMode(widthMeasureSpec); // 获取测量模式
        int heightSize = MeasureSpec.getSize(heightMeasureSpec); // 获取测量高度
        int heightMode = MeasureSpec.getMode(heightMeasureSpec); // 获取测量模式
        int realWidth = widthSize; // 实际宽度
        int realHeight = heightSize; // 实际高度
        // 如果宽度模式不是精确模式，则使用文字的宽度
        realWidth = widthMode == MeasureSpec.EXACTLY ? realWidth : textLayout.getWidth();
        // 如果高度模式不是精确模式，则使用文字的高度
        realHeight = heightMode == MeasureSpec.EXACTLY ? realHeight : textLayout.getHeight();
        setMeasuredDimension(realWidth, realHeight); // 设置测量宽度和高度
    }

    /**
     * onCountdownReset fires on every startCountdown call. onCountdownFinished fires only when a
     * timer runs to its end.
     */
    public interface CountdownListener {
        void onCountdownFinished(); // 当计时器结束时调用的方法
        void onCountdownReset(); //计时器重置时调用的方法
    } // 定义一个接口，用于监听计时器的结束和重置事件

    /**
     * Replaces any earlier listener. Null is allowed because every callback is null-checked.
     */
    public void setCountDownTimerListener(CountdownListener listener) {
        this.listener = listener; // 设置监听器
    }
}
