/*
 * Base activity for children of a NavigationGroup. nextActivity starts another child through the
 * parent's LocalActivityManager and pushes its decor view onto the group's view stack, and a back
 * press pops that stack. Touch events are logged and then handled normally.
 */
package com.elrelio.library.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

public class NavigationActivity extends Activity
{
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

	}

	public void nextActivity(String id, Intent intent)
	{
		NavigationGroup currentActivityGroup = (NavigationGroup) getParent();
		currentActivityGroup.replaceView(
				currentActivityGroup.getLocalActivityManager()
						.startActivity(id, intent).getDecorView());
	}

	@Override
	public void onBackPressed()
	{
		debug("navigation back");
		NavigationGroup parentGroup = (NavigationGroup) getParent();
		parentGroup.back();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		debug("touch event");
		return super.onTouchEvent(event);
	}

	public void debug(String log)
	{
		Log.i("GROUP", log);
	}
}
