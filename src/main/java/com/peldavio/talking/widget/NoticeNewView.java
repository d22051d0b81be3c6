/*
 * A full-screen overlay notice that inflates its layout when constructed and starts hidden.
 * showNotice slides it down from above the screen, and hideNotice slides it back up and hides it.
 * The yes and no image buttons report to an optional OnNoticeListener. Helper methods open a store
 * page through Common or launch an installed package. displayMetrics must be set before showing or
 * hiding, because both animations move the view by the screen's full height.
 */
package com.peldavio.talking.widget;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.peldavio.library.R;
import com.peldavio.library.system.Common;

import java.util.List;

public class NoticeNewView extends RelativeLayout implements View.OnTouchListener
{
	/**
	 * Callbacks for the two buttons; neither is called when no listener is set.
	 */
	public interface OnNoticeListener
	{
		public void onNoticeClickYes();
		public void onNoticeClickNo();	
	}
	
	private ImageView imgTitle;
	private ImageView imgContent;
	private ImageView imgBack;
	private ImageView imgBtnYes;
	private ImageView imgBtnNo;
	
	/**
	 * Values meant for market_state; the setter takes any int without checking it.
	 */
	public final static int MARKET_TSTORE = 0;
	public final static int MARKET_GOOGLE = 1;
	private int market_state;	
	private String tstoreAppId;
	private String appPackage;
	private String newAppId;
	private OnNoticeListener onNoticeListener;

	public DisplayMetrics getDisplayMetrics() {
		return displayMetrics;
	}
	public void setDisplayMetrics(DisplayMetrics displayMetrics) {
		this.displayMetrics = displayMetrics;
	}
	private DisplayMetrics displayMetrics;
	
	/**
	 * True from the start of showNotice until the hide animation ends, so it stays true while the
	 * notice is sliding away.
	 */
	private boolean isShow = false;
	public NoticeNewView(Context context)
	{
		super(context);
		init();
	}
	public NoticeNewView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}
	public OnNoticeListener getOnNoticeListener()
	{
		return onNoticeListener;
	}
	public void setOnNoticeListener(OnNoticeListener onNoticeListener)
	{
		this.onNoticeListener = onNoticeListener;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// Returning false leaves any touch routed here to normal handling.
		return false;
	}
	
	private void init()
	{
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, so the root's XML layout params are dropped and the
		// fill-parent params set below are applied before it is added.
		View v = inflater.inflate(R.layout.layout_notice_new, null);
		imgTitle = (ImageView)v.findViewById(R.id.id_notice_title);
		imgContent = (ImageView)v.findViewById(R.id.id_notice_text);
		imgBtnYes = (ImageView)v.findViewById(R.id.id_notice_btn_0);
		imgBtnNo = (ImageView)v.findViewById(R.id.id_notice_btn_1);
		imgBack = (ImageView)v.findViewById(R.id.id_notice_image_back);
		imgBtnYes.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (onNoticeListener != null)
				{
					onNoticeListener.onNoticeClickYes();
				}
				
			}
		});
		imgBtnNo.setOnClickListener(new OnClickListener()
		{	
			@Override
			public void onClick(View v)
			{
				if (onNoticeListener != null)
				{
					onNoticeListener.onNoticeClickNo();
				}				
			}
		});
		getResources().getColor(R.color.color_notice_back);
		RelativeLayout.LayoutParams param=new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		v.setLayoutParams(param);
		addView(v);
		// Starts invisible so the notice appears only through showNotice.
		setVisibility(View.INVISIBLE);
		// Swallow clicks so they don't reach the views underneath
		setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
			}
		});
	}
	public String getTstoreAppId()
	{
		return tstoreAppId;
	}
	public void setTstoreAppId(String tstoreAppId)
	{
		this.tstoreAppId = tstoreAppId;
	}
	public int getMarket_state() {
		return market_state;
	}
	public void setMarket_state(int market_state) {
		this.market_state = market_state;
	}
	public void goMarket(String strPackage)
	{
		
		// Common builds the store intent, and a null result means nothing is opened.
		Intent intent = Common.getIntentMarketPage(strPackage);
		if (intent != null)
			getContext().startActivity(intent);
	}
	public void goTstore(String prtID)
	{
		// The product id and the stored tstoreAppId both go to Common to build the page intent;
		// tstoreAppId is null until it is set.
		Intent intent = Common.getIntentTStorePage(getContext(), prtID, tstoreAppId);
		if (intent != null)
			getContext().startActivity(intent);		
	}
	public void launcher(String strPackage)
	{
		// getLaunchIntentForPackage returns null when the package is absent or has no launcher
		// entry, and nothing starts in that case.
		Intent launchIntent = getContext().getPackageManager().getLaunchIntentForPackage(strPackage);
		if (launchIntent != null)
			getContext().startActivity(launchIntent);
	}
	private void actionCollection(String strPackage)
	{
		if (isExistPackage(strPackage))
		{
			launcher(strPackage);
		}
		else
		{
			if (market_state == MARKET_TSTORE)
			{
				if (tstoreAppId != null && !tstoreAppId.equalsIgnoreCase(""))
				{
					Intent intent = Common.getIntentTStorePage(getContext(), newAppId, tstoreAppId);
					if (intent != null)
						getContext().startActivity(intent);
				}
				else
				{
					Common.Debug("\u5360\uc2dc\ub904\uc619\u5360\uc3d9\uc619 \u5360\uc3d9\uc619\u5360\uc3d9\uc619 : \ud2f0\u5360\uc3d9\uc619\u5360\uc3d9\uc619\u5360\ufffd APPID \u5360\uc3d9\uc619 \u5360\uc3d9\uc619\u5360\uc3d9\uc619");
				}				
			}
			else
			{
				Intent intent = Common.getIntentMarketPage(strPackage);
				if (intent != null)
					getContext().startActivity(intent);				
			}
		}
	}
	public String getNewAppId()
	{
		return newAppId;
	}
	public void setNewAppId(String newAppId)
	{
		this.newAppId = newAppId;
	}

	public void showNotice()
	{
		isShow = true;
		setVisibility(View.VISIBLE);
		// Starts one screen height above its place and drops into it over 2000 ms with a bounce;
		// on a 1920-pixel-high display it moves from y -1920 to 0.
		TranslateAnimation ta = new TranslateAnimation(0,0,-displayMetrics.heightPixels,0);
		ta.setDuration(2000);
		ta.setInterpolator(getContext(),android.R.anim.bounce_interpolator);
		this.startAnimation(ta);		
	}	
	public void hideNotice()
	{
		// Moves up by a full screen height over 1000 ms; visibility and isShow change only once
		// the animation ends.
		TranslateAnimation ta = new TranslateAnimation(0,0,0,-displayMetrics.heightPixels);
		ta.setDuration(1000);
		this.startAnimation(ta);
		
		// Without fillAfter the view snaps back to its resting place when the animation ends, so
		// the end callback hides it at that moment.
		ta.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{			
			}
			@Override
			public void onAnimationRepeat(Animation animation)
			{				
			}
			@Override
			public void onAnimationEnd(Animation animation)
			{
				setVisibility(View.INVISIBLE);
				isShow = false;
			}
		});
	}
	
	public boolean isShow()
	{
		return isShow;
	}
	private boolean isExistPackage(String strPackage)
	{
		List<PackageInfo> packs = getContext().getPackageManager().getInstalledPackages(0);
		for(int i=0;i<packs.size();i++) {
			PackageInfo p = packs.get(i);
			if (p.packageName.equalsIgnoreCase(strPackage))
			{
				return true;
			}		
		}
		return false;
	}
	public String getAppPackage()
	{
		return appPackage;
	}
	public void setAppPackage(String appPackage)
	{
		this.appPackage = appPackage;
	}
	
	
	public ImageView getImgTitle()
	{
		return imgTitle;
	}
	public void setImgTitle(ImageView imgTitle)
	{
		this.imgTitle = imgTitle;
	}
	public ImageView getImgBack()
	{
		return imgBack;
	}
	public void setImgBack(ImageView imgBack)
	{
		this.imgBack = imgBack;
	}
	public ImageView getImgContent()
	{
		return imgContent;
	}
	public void setImgContent(ImageView imgContent)
	{
		this.imgContent = imgContent;
	}
	public ImageView getImgBtnYes()
	{
		return imgBtnYes;
	}
	public void setImgBtnYes(ImageView imgBtnYes)
	{
		this.imgBtnYes = imgBtnYes;
	}
	public ImageView getImgBtnNo()
	{
		return imgBtnNo;
	}
	public void setImgBtnNo(ImageView imgBtnNo)
	{
		this.imgBtnNo = imgBtnNo;
	}	
}
