/*
 * ImageButton that gives touch feedback through transparency: onTouchEvent lets ImageButton handle
 * the event first, then sets alpha to 150 on press and back to 255 on release. The other overrides
 * only call the superclass, and setRotation only stores the value and a flag.
 */
package com.peldavio.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageButton;

/**
 * 自定义透明度变化的Button 有按下和释放状态
 */
public class ToggleImageButton extends ImageButton {

    private Paint m_p = null;
    private Context c = null;
    private boolean isPress = false;
    private int mRotation = 0;
    private boolean isRotation = false;

    public ToggleImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        m_p = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public ToggleImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        m_p = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public ToggleImageButton(Context c) {
        super(c);
        m_p = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    private void init()
    {
        // 去除圆角的背景
        this.setBackgroundColor(android.R.color.transparent);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Only down and up change the alpha; move and other actions leave it as it is.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isPress = true;
            this.setAlpha(150); // 设置透明度
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            isPress = false;
            this.setAlpha(255);// 设置透明度
        }

        invalidate();
        // Returning true consumes every touch event, whatever super.onTouchEvent returned, so this
        // view keeps receiving the rest of the gesture.
        return true;

    }

    public void setRotation(int r)
    {
        this.isRotation = true;
        mRotation = r;
    }
}
