/*
 * LinearLayout that paints a rounded background behind its children. dispatchDraw fills a rounded
 * rectangle with basePaint, strokes the same outline with framePaint and then lets the children
 * draw on top. Both paints start opaque white, and roundSize is the corner radius in pixels.
 */
package com.peldavio.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLayout extends LinearLayout {
    private Paint basePaint, framePaint;
    private int roundSize = 10;

    public RoundLayout(Context context) {
        super(context);
        init_view();
    }

    public RoundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_view();
    }

    public void init_view() {
        basePaint = new Paint();
        framePaint = new Paint();

        basePaint.setARGB(255, 255, 255, 255);
        framePaint.setARGB(255, 255, 255, 255);

        framePaint.setAntiAlias(true);
        basePaint.setAntiAlias(true);

        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2);
    }

    public void setBaseColor(int color) {
        basePaint.setColor(color);
        invalidate();
    }
    
    public void setFrameColor(int color) {
        // Unlike setBaseColor this does not call invalidate, so the new frame color appears only
        // at the next redraw.
        framePaint.setColor(color);
    }

    public void setRoundSize(int size) {
        roundSize = size;
    }
    
    protected void dispatchDraw(Canvas canvas) {
        RectF drawRect = new RectF();
        // Sets 8 pixels of padding on every side so the children sit inside the drawn frame.
        setPadding(8, 8, 8, 8);
        drawRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        canvas.drawRoundRect(drawRect, roundSize, roundSize, basePaint);
        canvas.drawRoundRect(drawRect, roundSize, roundSize, framePaint);
        super.dispatchDraw(canvas);
    }
}
