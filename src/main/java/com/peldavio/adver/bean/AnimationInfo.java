/*
 * Holds one animation's resources and play rules as values fixed at construction, with getters
 * only.
 */
package com.peldavio.adver.bean;

/**
 * One animation: its frames, its sounds, the duration of each frame in ms, its type (0 keeps
 * recording running, 2 loops and stops recording) and whether a touch may start another
 * animation while it plays.
 */
public class AnimationInfo {
	private int[] animationRes;
	private int[] soundRes;
	private int duration;
	private int type;
	private boolean duplicatePlay;

	public AnimationInfo(int[] animationRes, int[] soundRes, int duration, int type, boolean duplicatePlay) {
		this.animationRes = animationRes;
		this.soundRes = soundRes;
		this.duration = duration;
		this.type = type;
		// The frame and sound arrays are stored as given, not copied, so any later change the
		// caller makes shows through the getters.
		this.duplicatePlay = duplicatePlay;
	}

	public int[] getAnimationRes() {
		return animationRes;
	}

	public int[] getSoundRes() {
		return soundRes;
	}

	public int getDuration() {
		return duration;
	}

	public int getType() {
		return type;
	}

	public boolean isDuplicatePlay() {
		return duplicatePlay;
	}
}
