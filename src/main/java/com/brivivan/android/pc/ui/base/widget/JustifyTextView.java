/*
 * Draws the text itself instead of letting TextView do it. onDraw walks the lines that TextView's
 * own Layout broke the text into. It draws each line at a baseline that starts one text size below
 * the top padding and moves down by the line height. Lines that don't end with a newline, except
 * the very last line, go through drawScaledText, which places the characters one by one with an
 * equal extra gap.
 */
package com.brivivan.android.pc.ui.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that justifies its text: every line but the last of a paragraph is stretched to the
 * full width by spreading the spare room between its characters.
 */
public class JustifyTextView extends TextView {
    /**
     * Baseline and usable width of the current line; onDraw sets both before each drawScaledText
     * call reads them.
     */
    private int lineY;
    private int viewWidth;

    public JustifyTextView(Context context) {
        super(context);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // Before the first layout pass there are no line breaks to follow, so TextView draws the
        // text normally.
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        viewWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        String text = getText().toString();
        lineY = getPaddingTop() + (int) getTextSize();
        for (int i = 0; i < layout.getLineCount(); i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            String line = text.substring(lineStart, lineEnd);
            float width = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, paint);
            if (needScale(line) && i < layout.getLineCount() - 1) {
                drawScaledText(canvas, line, width);
            } else {
                canvas.drawText(line, getPaddingLeft(), lineY, paint);
            }
            lineY += getLineHeight();
        }
    }

    private void drawScaledText(Canvas canvas, String line, float lineWidth) {
        float x = getPaddingLeft();
        int gaps = line.length() - 1;
        // A one-character line has no gap to widen and is drawn as it is.
        if (gaps <= 0) {
            canvas.drawText(line, x, lineY, getPaint());
            return;
        }
        // Example: with a width of 300, a measured line of 260 and 11 characters, the 10 gaps get
        // 4px each, so the last character ends at the right edge.
        float d = (viewWidth - lineWidth) / gaps;
        for (int i = 0; i < line.length(); i++) {
            String c = String.valueOf(line.charAt(i));
            float cw = StaticLayout.getDesiredWidth(c, getPaint());
            canvas.drawText(c, x, lineY, getPaint());
            x += cw + d;
        }
    }

    private boolean needScale(String line) {
        return line.length() > 0 && line.charAt(line.length() - 1) != '\n';
    }
}
