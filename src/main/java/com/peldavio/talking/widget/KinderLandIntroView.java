/*
 * A LinearLayout that inflates an intro layout holding a logo image. On startLogo it spins the
 * logo two full turns around its own center in one second, telling an optional listener when the
 * spin starts and when it ends.
 */
package com.peldavio.talking.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.peldavio.library.R;

public class KinderLandIntroView extends LinearLayout
{
    private OnIntroListener onIntroListener;
    private ImageView imgLogo;
    
	public KinderLandIntroView(Context context)
	{
		super(context);
		
		init();
	}
	
	public KinderLandIntroView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		init();
	}
	
	private void init()
	{
		LayoutInflater layout = LayoutInflater.from(getContext());
		// Inflated without a parent, then added as this layout's child.
		View v = layout.inflate(R.layout.layout_item_kinderland, null);
		imgLogo = (ImageView)v.findViewById(R.id.id_kinder_logo);
		this.addView(v);
	}
	
	public void startLogo()
	{
		// 720 degrees is two full turns; the 0.5f pivots relative to the image put the center of
		// rotation at its middle.
		RotateAnimation rAni = new RotateAnimation(0, 720, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rAni.setFillAfter(true);
		rAni.setDuration(1000);
		imgLogo.startAnimation(rAni);
		// Each callback checks for a null listener, so startLogo works without one.
		rAni.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationEnd(Animation animation) 
			{
				if (onIntroListener != null)
				{
					onIntroListener.onIntroEnd();
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {}

			@Override
			public void onAnimationStart(Animation animation) {
				if (onIntroListener != null)
				{
					onIntroListener.onIntroStart();
				}
			}
			
		});
	}

	public OnIntroListener getOnIntroListener() {
		return onIntroListener;
	}


	public void setOnIntroListener(OnIntroListener onIntroListener) {
		this.onIntroListener = onIntroListener;
	}

	
	/**
	 * Receives onIntroStart when the spin begins and onIntroEnd when it finishes.
	 */
	public interface OnIntroListener
	{
		public void onIntroStart();
		public void onIntroEnd();
	}
}
