/*
 * A TextView that paints its own text one character at a time and spreads each wrapped line's
 * spare width over the gaps between characters, so the line fills the view. onDraw clears the
 * per-draw fields and reads the line breaks from the TextView's Layout. It then sends each line to
 * drawJustifiedLine (a wrapped line), drawSpacedText (a hard-broken or final line) or
 * drawIndentedLine (a numbered item). The second-to-last and last lines are drawn together, and a
 * last line of fewer than 3 characters takes over the previous line's final character. The helpers
 * share charSpacing, baselineY and the line fields with onDraw, so spacing computed for one line
 * is reused by the spaced lines after it.
 */
package com.zallelin.analytics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.lib.text.StringDecoder;

import app.util.LogUtil;
import app.crypto.text.StringDecryptKt;

public class JustifiedTextView extends TextView {
    // viewWidth： 当前view 的宽度。
    private int viewWidth;
    // lineHeight = fontHeight * fontMultiplier+ spacingAdditional;
    private int lineHeight;

    // 行总数
    private int lineCount;

    // 文本当前行索引
    private int lineIndex = 0;

    // 文本下一行索引
    private int nextLineIndex = 0;

    // lineStart/lineEnd 文本所在行起始/结束index
    private int 
            lineStart,
            lineEnd

    // nextLineStart/nextLineEnd 文本下一行起始/结束index
    ,
    nextLineStart, nextLineEnd;

    // baselineY 文本行的Y坐标
    private int baselineY;

    // lineWidth 文本行的宽度
    private float lineWidth;

    // charSpacing 字符间隔大小
    private float charSpacing = 0;

    // lineText/nextLineText 文本当前行/下一行内容
    private String lineText,
            nextLineText;

    /**
     * Each constructor only passes its arguments to TextView; every field used for drawing gets
     * its value inside onDraw.
     */
    public JustifiedTextView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
    }

    public JustifiedTextView(Context context, @Nullable AttributeSet attributeSet, int defTextAppearance){
        super(context, attributeSet, defTextAppearance);
    }

    @RequiresApi(api= Build.VERSION_CODES.LOLLIPOP)
    public JustifiedTextView(Context context, @Nullable AttributeSet attributeSet,
        int defStyleAttr, int defStyleRes){
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    public JustifiedTextView(Context context){
        super(context);
    }

    /*
     * 调整字符间距：若起始x坐标 + 各字符宽度与间距之和 + 最后一个字符宽度超出view宽度，
     * 则间距减少三分之一。
     * @param String text 文本当前行或下一行内容
     * @param float logicStartX 起始x坐标
     * @param float paramSpacing 当前字符间隔大小
     * @return float paramSpacing 字符间隔大小
     * */
    private float adjustSpacing(String text, float logicStartX, float paramSpacing)
    {
        // With no text there is nothing to measure, so the incoming spacing is returned unchanged.
        if(text == null || TextUtils.isEmpty(text)) return paramSpacing;

        String charStr = text.substring(text.length() - 1);

        float charWidth = StaticLayout.getDesiredWidth(charStr, getPaint());

        float totalWidths = 0.0f;

        // Adds each character's own width plus the current gap. Example: 3 characters 10px wide,
        // gap 3, start x 5: total 39, plus 5 plus the last width 10 gives 54; with viewWidth 50
        // the gap becomes 2.
        for(int i = 0; i < text.length(); i++)
        {
            charStr = String.valueOf(text.charAt(i));
            charWidth = StaticLayout.getDesiredWidth(charStr, getPaint());
            totalWidths += charWidth + paramSpacing;
        }

        // charWidth 此时为最后一个字符的宽度
        if(totalWidths + logicStartX + charWidth >= viewWidth)
        {
            // The gap is cut by a third only once per call, so the line may still not fit;
            // repeated calls keep shrinking the stored value.
            paramSpacing = paramSpacing - (paramSpacing / 3.0f);
        }

        return paramSpacing;
    }

    /*
    * 自定义两端对齐绘制行文字；考虑单字符宽度 + 间距即是单词宽度
    * @param Canvas canvas
    * @param string lineText
    * @param float lineWidth
    * @param int lineYBaseline
    * @param float lineXBaseline
    * @return float calcFontSpacing 计算得到的字符间距。
    * */
    private float drawJustifiedLine(Canvas canvas, final String lineText, float lineWidth, int lineYBaseline, float lineXBaseline)
    {
        // text may be trimmed below, while the final parameter lineText stays whole for the
        // substring.
        String text = lineText;
        String spaceFlag;
        Float spaceFlagWidth;

        final int indentCount = 2;

        float charItemWidth;

        boolean hasIndent = false;
        //根据每个文本行选择起始绘制的x软坐标。
        float paintLineXBaseline = lineXBaseline;

        final float calcFontSpacing;

        int calcLineTextLength;

        final char spaceBox = '\u3000';
        int spaceBoxCount = 0;

        // 如果文本以两个半角空格开头，先绘制标记字符串，再去掉前三个字符。
        if(startsWithIndent(text))
        {
            // A decoded marker is drawn at the line start, and x moves by the width of a second
            // decoded string. The first three characters are then dropped, which is safe because
            // startsWithIndent requires a length over 3.
            spaceFlag = StringDecryptKt.decryptString(new byte[]{}, 135);
            spaceFlagWidth = StaticLayout.getDesiredWidth(StringDecryptKt.decryptString(new byte[]{}, 205), getPaint());

            //在起始xy点绘制标记
            canvas.drawText(spaceFlag, paintLineXBaseline, lineYBaseline, getPaint());
            //计算后续绘制的x坐标
            paintLineXBaseline = paintLineXBaseline + spaceFlagWidth;

            //格式化lineText，然进行下一步的操作。
            text = lineText.substring(3);
        }

        // Gap count is characters minus one, taken after the trim but before the ideographic
        // indent check, so the two indent characters still count as gaps.
        calcLineTextLength = text.length() - 1;

        // 如果长度为 > 2,且 前两个char => '\u3000','\u3000'
        if((text.length() > indentCount) && (text.charAt(0) == spaceBox) && (text.charAt(1) == spaceBox))
        {
            String spaceFlagChars = text.substring(0, indentCount);

            spaceFlagWidth = StaticLayout.getDesiredWidth(spaceFlagChars, getPaint());
            canvas.drawText(spaceFlagChars, paintLineXBaseline, lineYBaseline, getPaint());
            paintLineXBaseline = paintLineXBaseline + spaceFlagWidth;
            hasIndent = true;
        }

        // 剩余宽度平均分配到各字符间隔
        calcFontSpacing = ((viewWidth)- lineWidth)/(calcLineTextLength + spaceBoxCount);

        if(hasIndent)
        {
            // Each character is drawn at the running x, and x then moves by its width plus the
            // computed gap.
            for(int counter = indentCount; counter < text.length(); counter++)
            {
                spaceFlag = String.valueOf(text.charAt(counter));

                charItemWidth = StaticLayout.getDesiredWidth(spaceFlag, getPaint());
                canvas.drawText(spaceFlag, paintLineXBaseline, lineYBaseline, getPaint());
                paintLineXBaseline += (charItemWidth + calcFontSpacing);
            }
        }

        else
        {
            for (int counter = 0; counter < text.length(); counter++)
            {

                spaceFlag = String.valueOf(text.charAt(counter));
                charItemWidth = StaticLayout.getDesiredWidth(spaceFlag, getPaint());
                canvas.drawText(spaceFlag, paintLineXBaseline, lineYBaseline, getPaint());
                paintLineXBaseline += (charItemWidth + calcFontSpacing);
            }
        }

        // Callers store this value in charSpacing, so the spaced lines that follow use the same
        // gap.
        return calcFontSpacing;
    }

    /*
     * 绘制自定义间距文本，来两端对齐文本。
     * @param Canvas canvas 画布，参数用来绘制文本。
     * @param string lineText 当前文本行的内容
     * @param float paintXBaseline 当前绘制所到达的x坐标：软坐标
     * */
    private void drawSpacedText(Canvas canvas, String lineText, float paintXBaseline)
    {
        String spaceFlag;

        // A line wider than the view gives a negative gap from drawJustifiedLine; it is clamped to
        // 0 before use.
        if(charSpacing < 0) charSpacing = 0;

        // The result is written back to the field, so a reduction made here also carries over to
        // later lines in the same draw.
        charSpacing = adjustSpacing(lineText, paintXBaseline, charSpacing);

        for(int counter = 0; counter < lineText.length(); ++counter)
        {
            spaceFlag = String.valueOf(lineText.charAt(counter));
            float charItemWidth = StaticLayout.getDesiredWidth(spaceFlag, getPaint());
            // Uses the baselineY field, not a parameter, so callers must set the field first.
            canvas.drawText(spaceFlag, paintXBaseline, baselineY, getPaint());
            paintXBaseline += (charItemWidth + charSpacing);
        }
    }

    /*
    * 判断文本行是否非空且不以换行符结尾
    * @param string lineText text 当前文本
    * @return boolean
    * */
    private boolean isWrappedLine(String lineText){
        // True only for a non-empty line that does not end in '\n', meaning the Layout broke it by
        // wrapping. "abc\n" gives false and "abc" gives true.
        if(lineText == null
                || lineText.length() == 0 || (lineText.charAt(lineText.length() -1 )) == '\n'){
            return false;
        }
            else {
            return true;
        }
    }

    /*
    * 判断当前文本是否序号行
    * @param String lineText
    * @return boolean
    * */
    private boolean isNumberedItem(String lineText)
    {
        if(lineText == null) return false;

        // Needs a digit then '.', plus at least one more character: "1.a" matches, while "12.a"
        // does not, since its second character is '2'.
        if(!lineText.isEmpty() && lineText.length() > 2 && Character.isDigit(lineText.charAt(0)) && lineText.charAt(1) == '.')
            return true;

        else return false;
    }

    /*
    * 判断当前文本是否以 两个空格[sp]开头
    * @param lineText
    * @return boolean
    * */
    private boolean startsWithIndent(String lineText)
    {
        // The length check lets drawJustifiedLine call substring(3) without going out of range.
        // lineText must not be null.
        return lineText.length() > 3 && lineText.charAt(0) == ' ' && lineText.charAt(1) == ' ';
    }

    /**
     * 绘制文本行缩近文本
     * @param Canvas canvas 当前绘制区域
     * @param String lineText 当前文本行内容
     * @param float baselineY 当前文本行y坐标
     */
    private void drawIndentedLine(Canvas canvas, String lineText, float baselineY)
    {
        // The two-character prefix below needs at least 2 characters; shorter lines draw nothing.
        if(lineText == null || lineText.isEmpty() || lineText.length() < 2) return;


        final int INDENT_LEN = 2;
        String currStart = lineText.substring(0, INDENT_LEN);
        String restText = lineText.substring(INDENT_LEN);
        // The prefix, such as "1.", is drawn at x 0 with no added gap.
        canvas.drawText(currStart, 0, baselineY, getPaint());
        // The start x is the sum of the two characters measured one at a time, matching how the
        // other helpers advance.
        float startX = StaticLayout.getDesiredWidth(currStart.substring(0, 1), getPaint()) + StaticLayout.getDesiredWidth(currStart.substring(1, 2), getPaint());

        // 两端（左右）对齐
        if(isWrappedLine(restText) && lineIndex != (lineCount - 1))
        {
            // lineWidth still measures the whole line, prefix included, so the gap is computed
            // from the full line width.
            charSpacing = drawJustifiedLine(canvas, restText, lineWidth, this.baselineY, startX);
        }

        // startX左缩近，已在上面已经绘制
        else
        {
            drawSpacedText(canvas, restText, startX);
        }
    }

    /*
    * 重置变量
    * */
    private void  resetState(){
        // Runs at the start of each onDraw so nothing from the previous draw carries over.
        // viewWidth and lineCount are not cleared here because onDraw assigns them again.
        baselineY = 0;
        charSpacing = 0;
        lineStart = 0;
        lineEnd = 0;
        nextLineStart = 0;
        nextLineEnd = 0;
        lineWidth = 0;
        lineText = "";
        nextLineText = "";
        lineHeight = 0;
        lineIndex = 0;
        nextLineIndex = 0;

    }

    @Override
    public void onDraw(Canvas canvas){
        resetState();
        TextPaint textPaint = getPaint();
        // The text is drawn by hand with getPaint, so the paint takes the current text color and
        // drawable state first.
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();

        viewWidth = getMeasuredWidth();
        String textContent = getText().toString() ;

        // The first baseline sits one text size down, with no padding added. Example: 40px text
        // gives a baseline of 40.
        baselineY += getTextSize();	// baselineY 最好根据实际调整

        LogUtil.logDebugTrace(StringDecoder.decryptString(new byte[]{}, 132), StringDecryptKt.decryptString(new byte[]{}, 175) + (textContent != null ? ("" + textContent.length()) : StringDecryptKt.decryptString(new byte[]{}, 66)));

        Layout layout = getLayout();

        // Before layout there are no line breaks; the fields were still reset, but nothing is
        // drawn.
        if(layout == null) return;

        // 文本行距
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Example: ascent -30 and descent 10 give 40; with multiplier 1.2 and add 4, lineHeight
        // becomes 52.
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        lineHeight = (int) (textHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());

        lineCount = layout.getLineCount();
        String msgLineCount = StringDecoder.decryptString(new byte[]{}, 161) + lineCount;
        LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 172), msgLineCount);

        // A single line is drawn as one string at x 0, with no per-character spacing.
        if(lineCount == 1)
        {
            canvas.drawText(textContent, 0/*position.x*/, this.baselineY, getPaint());
        }
        // 多行文本：逐行两端对齐绘制
        else if(lineCount > 1)
        {
            // 文本是否只有两行
            boolean onlyOnlineFeed = lineCount == 2;
            // With exactly 2 lines, the first pass already goes to the paired branch.
            while(lineIndex < lineCount)
            {
                nextLineIndex = lineIndex + 1;
                // Reaching the second-to-last line draws it and the last line, then leaves the
                // loop, so the else branch never sees the last line.
                if(nextLineIndex == lineCount - 1)
                {
                    //当前为倒数第二行，与最后一行一起绘制。
                    LogUtil.logDebugTrace(StringDecoder.decryptString(new byte[]{}, 204), StringDecryptKt.decryptString(new byte[]{}, 3));

                    lineStart = layout.getLineStart(lineIndex);
                    lineEnd = layout.getLineEnd(lineIndex);

                    nextLineStart = layout.getLineStart(nextLineIndex);
                    nextLineEnd = layout.getLineEnd(nextLineIndex);

                    LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 77), StringDecryptKt.decryptString(new byte[]{}, 12) + lineStart+ StringDecryptKt.decryptString(new byte[]{}, 198) + lineEnd);
                    LogUtil.logDebugTrace(StringDecoder.decryptString(new byte[]{}, 208), StringDecryptKt.decryptString(new byte[]{}, 175) + nextLineStart+ StringDecryptKt.decryptString(new byte[]{}, 117) + nextLineEnd + StringDecryptKt.decryptString(new byte[]{}, 31) + (nextLineEnd - nextLineStart));

                    /*
                    * nextLineEnd - nextLineStart < 3 判断最后一行是否少于3个字符。
                    * */
                    if(nextLineEnd - nextLineStart < 3)
                    {
                        // 下一行字符少于3个，将当前行最后一个字符移到下一行。
                        LogUtil.logDebugTrace(StringDecoder.decryptString(new byte[]{}, 170), StringDecoder.decryptString(new byte[]{}, 147));

                        lineWidth = StaticLayout.getDesiredWidth(textContent, lineStart, lineEnd - 1/*避免重叠*/, getPaint());

                        lineText = textContent.substring(lineStart, lineEnd - 1);
                        // Layout lines are contiguous, so nextLineStart - 1 is the character just
                        // removed from lineText.
                        nextLineText = textContent.substring(nextLineStart - 1, nextLineEnd);

                        LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 155), StringDecryptKt.decryptString(new byte[]{}, 248) + nextLineText+ StringDecoder.decryptString(new byte[]{}, 63) + lineText+ StringDecryptKt.decryptString(new byte[]{}, 206) + lineWidth);
                    }
                    else {
                        LogUtil.logDebugTrace(StringDecoder.decryptString(new byte[]{}, 15), StringDecoder.decryptString(new byte[]{}, 181));

                        lineWidth = StaticLayout.getDesiredWidth(textContent, lineStart, lineEnd/*不能重叠*/, getPaint());
                        lineText = textContent.substring(lineStart, lineEnd);
                        nextLineText = textContent.substring(nextLineStart, nextLineEnd);
                        LogUtil.logDebugTrace(StringDecoder.decryptString(new byte[]{}, 207), StringDecryptKt.decryptString(new byte[]{}, 36) + nextLineText+ StringDecoder.decryptString(new byte[]{}, 41) + lineText+ StringDecryptKt.decryptString(new byte[]{}, 24) + lineWidth);
                    }

                    // 只有两行且当前行为序号行时，按缩进方式绘制。
                    if(onlyOnlineFeed && isNumberedItem(lineText))
                    {
                        LogUtil.logDebugTrace(StringDecoder.decryptString(new byte[]{}, 78), StringDecryptKt.decryptString(new byte[]{}, 117));
                        // 缩排列表
                        LogUtil.logDebugTrace(StringDecoder.decryptString(new byte[]{}, 110), StringDecoder.decryptString(new byte[]{}, 81) + lineText+ StringDecryptKt.decryptString(new byte[]{}, 48) + lineWidth+ StringDecoder.decryptString(new byte[]{}, 132) + baselineY);
                        drawIndentedLine(canvas, lineText, baselineY);
                    }
                    else if(isWrappedLine(textContent.substring(lineStart, lineEnd)))
                    {
                        charSpacing = drawJustifiedLine(canvas,lineText, lineWidth, baselineY,0/*startX*/);
                    }
                    else
                    {
                        drawSpacedText(canvas, lineText, 0/*startX*/);
                    }

                    // The last line always gets spaced drawing at x 0, using whatever charSpacing
                    // the previous line left behind.
                    baselineY += lineHeight;
                    drawSpacedText(canvas, nextLineText, 0/*startX*/);
                    break;
                }
                else
                {
                    lineStart = layout.getLineStart(lineIndex);
                    lineEnd = layout.getLineEnd(lineIndex);
                    lineWidth = StaticLayout.getDesiredWidth(textContent, lineStart, lineEnd, getPaint());
                    LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 126), StringDecryptKt.decryptString(new byte[]{}, 206) + (lineEnd - lineStart)+ StringDecryptKt.decryptString(new byte[]{}, 171) + lineStart+ StringDecryptKt.decryptString(new byte[]{}, 60) + lineEnd);

                    lineText = textContent.substring(lineStart, lineEnd);

                    // Only the first line can start a numbered item; later lines are never
                    // indented this way.
                    if(lineIndex == 0 && isNumberedItem(lineText))
                    {
                        // 缩排列表
                        LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 90), StringDecoder.decryptString(new byte[]{}, 6));
                        LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{}, 73), StringDecoder.decryptString(new byte[]{}, 239) + lineText+ StringDecoder.decryptString(new byte[]{}, 126) + lineWidth+ StringDecoder.decryptString(new byte[]{}, 219) + baselineY);
                        drawIndentedLine(canvas, lineText, baselineY);
                    }
                    else
                    {
                        // 两端对齐文本
                        if(isWrappedLine(lineText) && lineIndex != (lineCount - 1))
                        {
                            charSpacing = drawJustifiedLine(canvas,lineText,lineWidth,baselineY,/*startX*/0);
                        }
                        else
                        {
                            drawSpacedText(canvas, lineText,/*startX*/ 0);
                        }
                    }

                    // The baseline moves down by the computed line height before the next line is
                    // read.
                    baselineY += lineHeight;
                    ++lineIndex;
                }
            }
        }
    }

    /**
     * Only delegates to TextView; all line placement happens in onDraw.
     */
    @Override
    public void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3, int paramInt4){
        super.onLayout(paramBoolean, paramInt1, paramInt2, paramInt3, paramInt4);
    }
}
