/*
 * Hosts a stack of child activities in one window and keeps their ids in order in mIdList, with
 * the last id being the child on screen. startChildActivity pushes a child and shows its decor
 * view. A back press finishes the top child, and the framework's finishFromChild callback then
 * destroys it, pops its id and shows the one below, or finishes the whole group when one child or
 * none is left. The four optional animations set through setWindowAnimation play on the outgoing
 * and incoming windows; a null animation is skipped.
 */
package com.elrelio.library.app;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.animation.Animation;

import java.util.ArrayList;

public class NavActivityGroup extends ActivityGroup
{
	private Animation rightOutWindow;
	private Animation rightInWindow;
	private Animation leftOutWindow;
	private Animation leftInWindow;
	private ArrayList<String> mIdList;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (mIdList == null)
			mIdList = new ArrayList<String>();

	}

	public void setWindowAnimation(Animation rightout, Animation rightin,
			Animation leftout, Animation leftin)
	{
		rightOutWindow = rightout;
		rightInWindow = rightin;
		leftOutWindow = leftout;
		leftInWindow = leftin;
	}

	@Override
	public void finishFromChild(Activity child)
	{

		LocalActivityManager manager = getLocalActivityManager();
		// index is the top of the stack; a value below 1 means at most one child, so there is
		// nothing to return to and the group ends.
		int index = mIdList.size() - 1;

		if (index < 1)
		{
			finish();
		}
		else
		{
			if (rightOutWindow != null)
			{
				Activity ac = manager.getActivity(mIdList.get(index));
				Log.i("JOY", "finish activity : " + ac.getPackageName());
				Log.i("JOY", "finish activity : " + mIdList.get(index));
				ac.getWindow().getDecorView().startAnimation(rightOutWindow);
			}

			manager.destroyActivity(mIdList.get(index), true);
			mIdList.remove(index);
			index--;
			String lastId = mIdList.get(index);
			Log.i("JOY", "start activity : " + lastId);
			Intent lastIntent = manager.getActivity(lastId).getIntent();
			// Starting the remaining child again under its own id and intent brings its window
			// back, and that window becomes the content.
			Window newWindow = manager.startActivity(lastId, lastIntent);
			if (rightInWindow != null)
				newWindow.getDecorView().startAnimation(rightInWindow);
			setContentView(newWindow.getDecorView());
		}
	}

	public boolean isLastActivity()
	{
		return this.mIdList.size() == 1;
	}

	public void startChildActivity(String Id, Intent intent)
	{
		if (mIdList.size() > 0 && leftOutWindow != null)
		{
			Window window = getLocalActivityManager().getActivity(
					mIdList.get(mIdList.size()-1)).getWindow();
			window.getDecorView().startAnimation(leftOutWindow);
		}
		// FLAG_ACTIVITY_CLEAR_TOP is added to the caller's own intent. The id is pushed only when
		// a window comes back, so mIdList stays in step with the children on screen.
		Window window = getLocalActivityManager().startActivity(Id,
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		if (window != null)
		{
			mIdList.add(Id);
			setContentView(window.getDecorView());
			if (leftInWindow != null)
				window.getDecorView().startAnimation(leftInWindow);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Consuming the back key on key down leaves it to onKeyUp, so one press calls
		// onBackPressed once.
		return (keyCode == KeyEvent.KEYCODE_BACK) ? true : super.onKeyDown(
				keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		boolean ret;

		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			onBackPressed();
			ret = true;
		}
		else
		{
			ret = super.onKeyUp(keyCode, event);
		}

		return ret;
	}

	public void onBackPressed()
	{
		LocalActivityManager manager = getLocalActivityManager();
		int index = mIdList.size();

		if (index >= 1)
		{
			Activity ac = manager.getActivity(mIdList.get(index - 1));
			Log.i("JOY", "tttttt : " + ac.getLocalClassName());
			ac.finish();
		}
	}
}
