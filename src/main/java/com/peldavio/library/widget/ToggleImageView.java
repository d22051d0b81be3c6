/*
 * ImageView with the same press feedback as ToggleImageButton, plus fade-out and fade-in
 * animations that report their start and end to an optional OnViewAnimation listener. startFadeOut
 * and startFadeInt each build an AlphaAnimation, start it and attach a listener. That listener
 * forwards the callbacks tagged with ANIMATION_FADE_OUT or ANIMATION_FADE_IN, so a single listener
 * can tell the two fades apart.
 */
package com.peldavio.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

public class ToggleImageView extends ImageView {
    public static final int ANIMATION_FADE_IN = 0;
    public static final int ANIMATION_FADE_OUT = 1;
    private Paint m_p = null;
    private Context c = null;
    private boolean isPress = false;
    private int mRotation = 0;
    private boolean isRotation = false;
    /**
     * May stay null; every callback checks it before use, so fades also run without a listener.
     */
    private OnViewAnimation onViewAnimationListener;

    public ToggleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        m_p = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public ToggleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        m_p = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public ToggleImageView(Context c) {
        super(c);
        m_p = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.c = c;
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
        // As in ToggleImageButton, the superclass handles the event first, then down sets alpha to
        // 150 and up restores 255. Returning true always claims the whole gesture.
        super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isPress = true;
            this.setAlpha(150); // 设置透明度
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            isPress = false;
            this.setAlpha(255);// 设置透明度
        }

        invalidate();
        return true;

    }

    public void setRotation(int r)
    {
        this.isRotation = true;
        mRotation = r;
    }

    /**
     * 
     * 渐隐动画。
     * 
     * @param anitime
     *            动画显示时间[mil]。
     */
    public void startFadeOut(long anitime)
    {
        AlphaAnimation anima = new AlphaAnimation(1.0f, 0.0f);
        anima.setDuration(anitime);
        // fillAfter keeps the view drawn fully transparent after the fade ends. The view itself
        // stays in the layout and still receives touches.
        anima.setFillAfter(true);
        startAnimation(anima);
        // The listener is attached right after startAnimation. The animation only begins on the
        // view's next draw, so when this runs on the UI thread onAnimationStart still reaches it.
        anima.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
                if (onViewAnimationListener != null) onViewAnimationListener.onAnimationStart(ANIMATION_FADE_OUT);
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                if (onViewAnimationListener != null) onViewAnimationListener.onAnimationEnd(ANIMATION_FADE_OUT);
            }
        });
    }

    /**
     * 
     * 渐显动画。
     * 
     * @param anitime
     *            动画显示时间[mil]。
     */
    public void startFadeInt(long anitime)
    {
        AlphaAnimation anima = new AlphaAnimation(0.0f, 1.0f);
        anima.setDuration(anitime);
        // Keeps the view fully opaque after the fade-in. For example, with anitime 500 the alpha
        // rises from 0 to 1 over 500 ms.
        anima.setFillAfter(true);
        startAnimation(anima);
        anima.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
                if (onViewAnimationListener != null) onViewAnimationListener.onAnimationStart(ANIMATION_FADE_IN);
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                if (onViewAnimationListener != null) onViewAnimationListener.onAnimationEnd(ANIMATION_FADE_IN);
            }
        });
    }

    public OnViewAnimation getOnViewAnimationListener() {
        return onViewAnimationListener;
    }

    /**
     * Passing null turns the callbacks off. The callbacks read this field when they fire, so a
     * change also affects any fade that is already running.
     */
    public void setOnViewAnimationListener(OnViewAnimation onViewAnimationListener) {
        this.onViewAnimationListener = onViewAnimationListener;
    }

    interface OnViewAnimation {
        public void onAnimationEnd(int animationType);

        public void onAnimationStart(int animationType);
    }
}
