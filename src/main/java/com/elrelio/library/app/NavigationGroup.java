/*
 * Keeps a stack of views inside one activity window and shows the top one. replaceView pushes a
 * view, with optional animations on the outgoing and incoming views. back pops the top view and
 * shows the one beneath, or clears the stack and finishes the group when fewer than two remain.
 * changeView swaps the top entry without animating it. The list is created in onCreate, so the
 * other methods rely on onCreate having run.
 */
package com.elrelio.library.app;

import android.app.ActivityGroup;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;

public class NavigationGroup extends ActivityGroup
{
	private ArrayList<View> views = null;

	/**
	 * Set to this group in onCreate; onBackPressed goes through it.
	 */
	public NavigationGroup nav = null;

	private Animation aniViewAddPrev = null;
	private Animation aniViewAddCurr = null;
	private Animation aniViewDelCurr = null;
	private Animation aniViewDelNext = null;

	public void setAnimation(Animation aniAddPrev, Animation aniAddCurr,
			Animation aniDelCurr, Animation aniDelNext)
	{
		this.aniViewAddPrev = aniAddPrev;
		this.aniViewAddCurr = aniAddCurr;
		this.aniViewDelCurr = aniDelCurr;
		this.aniViewDelNext = aniDelNext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		views = new ArrayList<View>();
		nav = this;
	}

	public void changeView(View v)
	{
		if (v != null)
		{
			// With an empty stack there is no top entry to replace, so the view is ignored.
			if (views.size() > 0)
			{
				views.remove((views.size() - 1));
				views.add(v);
				setContentView(v);
			}
		}
	}

	public void addView(View v)
	{
		views.add(v);
	}

	public View delView(int idx)
	{
		return views.remove(idx);
	}

	private void clear()
	{
		views.clear();
	}

	public void replaceView(View v)
	{
		if (views.size() > 0)
		{
			View back = views.get(views.size() - 1);
			if (aniViewAddPrev != null)
			{
				back.startAnimation(aniViewAddPrev);
			}
		}

		addView(v);
		setContentView(v);

		if (aniViewAddCurr != null)
		{
			v.startAnimation(aniViewAddCurr);
		}
	}

	public void back(String prevActivity)
	{
		if (views.size() < 2)
		{
			clear();
			finish();
		}
		else
		{
			View back = delView(views.size() - 1);
			View v = views.get(views.size() - 1);

			if (aniViewDelCurr != null)
			{
				back.startAnimation(aniViewDelCurr);
			}

			if (aniViewDelNext != null)
			{
				v.startAnimation(aniViewDelNext);
			}

			setContentView(v);
		}

		debug("current activity : " + getLocalActivityManager().getActivity(prevActivity).getTitle());
	}

	public void back()
	{
		if (views.size() < 2)
		{
			clear();
			finish();
		}
		else
		{
			// The top is popped first and the new top is read after it: with views [A, B], back is
			// B and v is A, which becomes the content.
			View back = delView(views.size() - 1);
			View v = views.get(views.size() - 1);

			if (aniViewDelCurr != null)
			{
				back.startAnimation(aniViewDelCurr);
			}

			if (aniViewDelNext != null)
			{
				v.startAnimation(aniViewDelNext);
			}

			setContentView(v);
		}
	}

	@Override
	public void onBackPressed()
	{
		nav.back();
	}

	public void debug(String log)
	{
		Log.i("GROUP", log);
	}
}
