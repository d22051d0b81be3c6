/*
 * A RelativeLayout that holds image buttons grouped by string layer tags, fades in and out as a
 * whole, and passes button clicks to one listener only while shown. addButton tags each button and
 * routes its click here. changeButton switches between showing LAYER_2 and LAYER_1 buttons and
 * leaves LAYER_NO buttons as they are. showButton sets isShow at once, while hideButton clears it
 * only when the fade-out ends.
 */
package com.peldavio.talking.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ButtonLayoutView extends RelativeLayout implements View.OnClickListener{
	
	public static final String LAYER_1 = "LAYER_1";
	public static final String LAYER_2 = "LAYER_2";
	public static final String LAYER_3 = "LAYER_3";
	public static final String LAYER_NO = "LAYER_NO";
	private DisplayMetrics displayMetrics;
	
    public DisplayMetrics getDisplayMetrics() {
		return displayMetrics;
	}


	public void setDisplayMetrics(DisplayMetrics displayMetrics) {
		this.displayMetrics = displayMetrics;
	}

	private int layoutCount;
	private int currentLayer;
    private OnButtonLayoutClick onButtonListener;
    
	private boolean isShow = false;
	
    public ButtonLayoutView(Context context) {
    	super(context);
    	
    	init();
    }
    
    public ButtonLayoutView(Context context, AttributeSet attr)
    {
    	super(context, attr);
    	init();
    }

    private void init()
    {
    	// Stays hidden until showButton.
    	this.setVisibility(INVISIBLE);
    }
    
    public int getCurrentLayer() {
		return currentLayer;
	}

	public void setCurrentLayer(int currentLayer) {
		this.currentLayer = currentLayer;
	}

	public void setButtonMaxLayer(int layoutCount)
    {
    	this.layoutCount = layoutCount;
    }
    
    /**
     * changeButton casts every child's tag to String, so each child should be added through this
     * method with one of the LAYER_ strings.
     */
    public void addButton(ImageView button, String layerTag)
    {
    	button.setTag(layerTag);
    	button.setOnClickListener(this);
    	addView(button);
    }
    
    /**
     * Switches currentLayer between 0 and 1. From 0 it shows LAYER_2 buttons and sets 1; from any
     * other value it shows LAYER_1 buttons and sets 0. Buttons with other tags, LAYER_3 included,
     * are hidden.
     */
    public void changeButton()
    {
    	int count = getChildCount();
    	String _tag = ButtonLayoutView.LAYER_2;
    	if (currentLayer == 0)
    	{
    		currentLayer = 1;
    	}
    	else
    	{
    		_tag = ButtonLayoutView.LAYER_1;
    		currentLayer = 0;
    	}
    	
    	for (int i=0; i < count; i++)
    	{
    		final View img = this.getChildAt(i);
    		String layerTag = (String)img.getTag();
    		if (layerTag.equals(_tag))
    		{
    			img.setVisibility(VISIBLE);
    		}
    		else if (!layerTag.equals(LAYER_NO))// 레이어 관계 없이 표시되는 버튼이면 유지한다.
    		{
    			img.setVisibility(INVISIBLE);
    		}
    	}
    }

	@Override
	public void onClick(View view) {
		if (onButtonListener != null)
		{
			// Clicks are dropped while the layout is not marked as shown.
			if (isShow)
			{
				onButtonListener.onButtonClick(view);
			}
		}
	}
	
	public void showButton()
	{
		isShow = true;
		setVisibility(VISIBLE);
		final AlphaAnimation alpha = new AlphaAnimation(0, 1);
		alpha.setDuration(1000);
		// setFillAfter keeps the final alpha after the one-second fade.
		alpha.setFillAfter(true);
		startAnimation(alpha);
	}
	
	public void hideButton()
	{
		  AlphaAnimation alpha = new AlphaAnimation(1, 0);
		  alpha.setDuration(1000);
		  alpha.setFillAfter(true);
		  startAnimation(alpha);
		  // Until the fade-out ends, isShow stays true and clicks are still passed on.
		  alpha.setAnimationListener(new Animation.AnimationListener()
		  {
			  @Override
			public void onAnimationEnd(Animation animation) 
			{
				setVisibility(View.INVISIBLE);
				isShow = false;
			}
			  
			@Override
			public void onAnimationRepeat(Animation animation) {}

			@Override
			public void onAnimationStart(Animation animation) {}
			  
		  });
	}
	
	public boolean isShow()
	{
		return isShow;
	}
    

	public OnButtonLayoutClick getOnButtonListener() {
		return onButtonListener;
	}

	public void setOnButtonListener(OnButtonLayoutClick onButtonListener) {
		this.onButtonListener = onButtonListener;
	}

	public interface OnButtonLayoutClick
	{
		public void onButtonClick(View button);
	}
}
