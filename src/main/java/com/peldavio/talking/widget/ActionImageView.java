/*
 * An ImageView that dims itself while touched and can run whole-view fades whose start and end it
 * reports through OnActionAnimation. A touch sets isPress and the image alpha on down and clears
 * them on up. startFadeOut and startFadeInt each build an AlphaAnimation, start it and attach a
 * listener that passes start and end to the registered OnActionAnimation, tagged
 * ANIMATION_FADE_OUT or ANIMATION_FADE_IN. The listener field is read when each callback fires, so
 * a listener set after a fade has begun still gets that fade's later callbacks.
 */
package com.peldavio.talking.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

public class ActionImageView extends ImageView {
    /**
     * nState tells which fade fired: ANIMATION_FADE_OUT (0) from startFadeOut or ANIMATION_FADE_IN
     * (1) from startFadeInt.
     */
    public interface OnActionAnimation {
        public void onAnimationStart(int nState);
        public void onAnimationEnd(int nState);
    }
    
    private Context context = null;
    private boolean isPress = false;
    private boolean isRotation = false;
    private Paint paint = null;
    private int mRotation = 0;  // Rotation Degree
    /**
     * When null, no one is told; every callback checks for null before calling it.
     */
    private OnActionAnimation onActionAnimationListener;
    public static final int ANIMATION_FADE_OUT = 0;
    public static final int ANIMATION_FADE_IN = 1;
    
    /**
     * Only this constructor stores the context in the field.
     */
    public ActionImageView(Context context) {
        super(context);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.context = context;
    }
    
    public ActionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }
    
    public ActionImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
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
    
    /**
     * Calls super first so the base view still handles clicks. It then dims the image to alpha 150
     * of 255 (about 59% opaque) on ACTION_DOWN and restores 255 on ACTION_UP; other actions, such
     * as MOVE, leave the alpha as it is. Returning true keeps the rest of the gesture coming to
     * this view, so the UP that restores the alpha arrives here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isPress = true;
            setAlpha(150);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            isPress = false;
            setAlpha(255);
        }
        
        invalidate();
        return true;
    }
    
    /**
     * Overloads View.setRotation(float) with an int. It only records the value and raises
     * isRotation, without calling super, so the view is not turned.
     */
    public void setRotation(int rotation) {
        isRotation = true;
        mRotation = rotation;
    }
    
    /**
     * Fades from opaque to transparent over duration milliseconds. No fillAfter is set, so the
     * transform is dropped when the fade ends and the view draws at its own alpha again.
     */
    public void startFadeOut(long duration) {
        AlphaAnimation ani = new AlphaAnimation(1.0f, 0.0f);
        ani.setDuration(duration);
        startAnimation(ani);
        ani.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if(null != onActionAnimationListener) {
                    onActionAnimationListener.onAnimationStart(ANIMATION_FADE_OUT);
                }
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
                
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(null != onActionAnimationListener) {
                    onActionAnimationListener.onAnimationEnd(ANIMATION_FADE_OUT);
                }
            }
        });
    }
    
    /**
     * Fades from transparent to opaque over duration milliseconds. setFillAfter(true) keeps the
     * final opaque transform after the end.
     */
    public void startFadeInt(long duration) {
        AlphaAnimation ani = new AlphaAnimation(0.0f, 1.0f);
        ani.setDuration(duration);
        ani.setFillAfter(true);
        startAnimation(ani);
        ani.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if(null != onActionAnimationListener) {
                    onActionAnimationListener.onAnimationStart(ANIMATION_FADE_IN);
                }
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
                
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(null != onActionAnimationListener) {
                    onActionAnimationListener.onAnimationEnd(ANIMATION_FADE_IN);
                }
            }
        });
    }
    
    public OnActionAnimation getOnViewAnimationListener() {
        return onActionAnimationListener;
    }

    /**
     * Replaces any earlier listener; null turns the callbacks off.
     */
    public void setOnViewAnimationListener(OnActionAnimation onAct) {
        this.onActionAnimationListener = onAct;
    }
}
