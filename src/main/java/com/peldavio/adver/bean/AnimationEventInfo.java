/*
 * Holds one touch event as values fixed at construction, read back only through getters. The swipe
 * indexes mean nothing alone; they resolve only through the static swipeMap, which every instance
 * shares.
 */
package com.peldavio.adver.bean;

/**
 * One touch event: its index, state, type (0 tap, 2 swipe), the step it belongs to, its screen
 * region as {low, high} in x and y, and its swipe sequence as indexes into swipeMap.
 */
public class AnimationEventInfo {
	/**
	 * Rows of {swipe type, distance in px}, shared by every event.
	 */
	public static int[][] swipeMap;

	private int eventIdx;
	private int eventState;
	private int eventType;
	private int step;
	private int[] event_x;
	private int[] event_y;
	private int[] eventSwipeInfo;

	public AnimationEventInfo(int eventIdx, int eventState, int eventType, int step, int[] event_x,
			int[] event_y, int[] eventSwipeInfo) {
		this.eventIdx = eventIdx;
		this.eventState = eventState;
		this.eventType = eventType;
		this.step = step;
		this.event_x = event_x;
		this.event_y = event_y;
		// All three arrays are kept by reference, so later changes by the caller show through the
		// getters.
		this.eventSwipeInfo = eventSwipeInfo;
	}

	public int getEventIdx() {
		return eventIdx;
	}

	public int getEventState() {
		return eventState;
	}

	public int getEventType() {
		return eventType;
	}

	public int getStep() {
		return step;
	}

	public int[] getEvent_x() {
		return event_x;
	}

	public int[] getEvent_y() {
		return event_y;
	}

	public int[] getEventSwipeInfo() {
		return eventSwipeInfo;
	}
}
