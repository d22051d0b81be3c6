/*
 * Base activity for children hosted in a NavActivityGroup: forward navigation and the back key are
 * both handed to the parent group, which owns the stack of child activities.
 */
package com.elrelio.library.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class NavActivity extends Activity
{
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
	
	public void nextActivity(String id, Intent intent)
	{
		NavActivityGroup currentActivityGroup = (NavActivityGroup)getParent();
		currentActivityGroup.startChildActivity(id,intent);
	}
	@Override
	public void onBackPressed()
	{
		Log.i("alladin", "onback--------------------");
		NavActivityGroup parentActivity = (NavActivityGroup)this.getParent();
        parentActivity.onBackPressed();
	}
}
