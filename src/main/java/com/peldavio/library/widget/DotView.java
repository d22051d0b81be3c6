/*
 * Shows a row of indicator dots on the rounded panel of RoundLayout. addDot appends an ImageView
 * with the current dot drawable and records it in dotList. selectedIdx dims the chosen dot,
 * restores the previously chosen one and drops the new one in with a bounce.
 */
package com.peldavio.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class DotView extends RoundLayout {
    private Context context;
    private ArrayList<ImageView> dotList;
    private int drawable_id;
    private ImageView currentIamgeView;

    public DotView(Context c) {
        super(c);
        context = c;
        init();
    }

    public DotView(Context c, AttributeSet s) {
        super(c, s);
        context = c;
        init();
    }

    public void init() {
        setOrientation(HORIZONTAL);
        this.dotList = new ArrayList<ImageView>();
    }

    /**
     * Reads drawable_id as it is at call time, so setDotDrawable must be called before addDot for
     * the new dot to show that drawable.
     */
    public void addDot() {
        ImageView v = new ImageView(context);
        v.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        param.setMargins(0, 0, 0, 0);
        v.setImageResource(drawable_id);
        v.setLayoutParams(param);
        addView(v);
        int idx = dotList.size();
        // The view id equals the dot's index in dotList, so the first dot gets id 0.
        v.setId(idx);
        dotList.add(v);
    }

    public void removeDot(int id) {

    }

    public void setDotDrawable(int drawable_id) {
        this.drawable_id = drawable_id;
    }

    public void test() {

    }

    /**
     * idx must be from 0 to dotList.size() - 1, or dotList.get throws. The int setAlpha takes 0 to
     * 255, so 80 leaves the chosen dot mostly transparent.
     */
    public void selectedIdx(int idx) {
        ImageView v = dotList.get(idx);
        v.setAlpha(80);

        if (currentIamgeView != null) currentIamgeView.setAlpha(255);

        currentIamgeView = v;

        // Moves the dot from 100 pixels above down to its place over 1000 ms after a 300 ms delay,
        // with a bounce at the end; fillAfter keeps the final position.
        TranslateAnimation a = new TranslateAnimation(0, 0, -100, 0);
        a.setDuration(1000);
        a.setStartOffset(300);
        a.setFillAfter(true);
        a.setRepeatMode(Animation.RESTART);
        a.setRepeatCount(0);
        a.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.anim.bounce_interpolator));
        v.startAnimation(a);
    }
}
