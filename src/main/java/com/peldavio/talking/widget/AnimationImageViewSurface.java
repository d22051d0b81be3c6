/*
 * Plays a frame animation on a SurfaceView, drawing from a background thread that is created when
 * the surface appears and joined when it goes. Frames are queued with the add methods, and start()
 * rewinds to the first frame and sets isPlaying. The thread then draws each frame through next(),
 * posts it, sleeps for that frame's duration, and afterwards either wraps around or stops.
 * Stopping is sent as ANI_STOP to the handler, which calls aniStop() and notifies the listener
 * there. While nothing plays, the default bitmap is redrawn every 100 ms. setDisplayMetrics must
 * be called before anything is drawn, because every draw anchors at displayMetrics.heightPixels.
 */
package com.peldavio.talking.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.peldavio.library.system.Common;

import java.util.ArrayList;

public class AnimationImageViewSurface extends SurfaceView implements
		SurfaceHolder.Callback, StateVariables {

	/**
	 * onAnimationInfo receives the count of frames drawn so far and the list size, and
	 * onAnimationEnd is called only from aniStop().
	 */
	interface OnAnimationInfoListener {
		public void onAnimationInfo(int cur, int max);

		public void onAnimationEnd();
	};

	private DisplayMetrics displayMetrics = null;
	/**
	 * The drawing loop keeps running only while this field still refers to its own thread, so
	 * clearing it ends that thread after its current pass.
	 */
	private volatile AnimationThread thread = null;
	private ArrayList<AniInfo> aniList = null;
	private volatile boolean isAnimationFinish = false;
	private volatile boolean isPlaying = false;
	/**
	 * This is the index of the next frame to draw. next() advances it, so after the last frame it
	 * equals the list size.
	 */
	private int frameId = 0;
	private Bitmap defaultBitmap = null;
	private OnAnimationInfoListener listener = null;
	private boolean isLooping = false;

	public static final int ANI_START = 1;
	public static final int ANI_PLAY = 2;
	public static final int ANI_STOP = 3;

	public DisplayMetrics getDisplayMetrics() {
		return displayMetrics;
	}

	public void setDisplayMetrics(DisplayMetrics displayMetrics) {
		this.displayMetrics = displayMetrics;
	}

	public void setOnAnimationInfoListener(OnAnimationInfoListener listener) {
		this.listener = listener;
	}

	/**
	 * A Handler built without a Looper binds to the thread that creates the view, so aniStop() and
	 * the listener run there rather than on the drawing thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ANI_PLAY:
				// This repeats the drawing thread's end-of-list check: it wraps to the first frame
				// when looping, or otherwise stops.
				if (isPlaying && frameId >= aniList.size()) {
					if (isLooping) {
						frameId = 0;
					} else {
						aniStop();
					}
				}
				break;
			case ANI_STOP:
				aniStop();
				break;
			default:
				break;
			}
		}
	};

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	public void surfaceCreated(SurfaceHolder holder) {
		thread = new AnimationThread(holder, getContext());
		thread.start();
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		// The drawing thread ends its pass and stops before the surface goes.
		AnimationThread old = thread;
		thread = null;
		try {
			old.join();
		} catch (InterruptedException e) {
			Common.Debug("exception : ", e);
		}
	}

	public AnimationImageViewSurface(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AnimationImageViewSurface(Context context) {
		super(context);
		init();
	}

	class AniInfo {
		public int id;
		public int duration;
		public Bitmap bitmap;
	};

	class AnimationThread extends Thread {
		private SurfaceHolder m_holder = null;
		private Context m_con = null;
		private Paint m_pt = null;

		public AnimationThread(SurfaceHolder holder, Context con) {
			m_holder = holder;
			m_con = con;
			m_pt = new Paint(Paint.ANTI_ALIAS_FLAG);
			m_pt.setColor(Color.BLACK);
		}

		@Override
		public void run() {
			Canvas cvs = null;
			// Runs while isAnimationFinish is true, which init() sets and finish() clears, and while
			// it is the surface's thread, so it ends after the pass that follows finish() or
			// surfaceDestroyed().
			while (isAnimationFinish && thread == this) {
				cvs = m_holder.lockCanvas();
				try {
					if (isPlaying) {
						// The frame is read before next() advances frameId, so the sleep uses the
						// duration of the frame that was just drawn.
						AniInfo info = aniList.get(frameId);
						next(cvs);
						// The frame reaches the screen now and stays for its own duration.
						m_holder.unlockCanvasAndPost(cvs);
						cvs = null;
						Thread.sleep(info.duration);
						// For example, with three frames, after the third one is drawn frameId is
						// 3 and the list size is 3, so this branch is taken.
						if (frameId >= aniList.size()) {
							if (isLooping) {
								frameId = 0;
							} else {
								// isPlaying is cleared at once so the next pass shows the default
								// bitmap, while the end notification goes through the handler's
								// thread.
								isPlaying = false;
								handler.sendEmptyMessage(ANI_STOP);
							}
						}
					} else {
						if (defaultBitmap != null) {
							drawBmp(cvs, defaultBitmap, 0.0F,
									displayMetrics.heightPixels, 6);
						}
						Thread.sleep(100);
					}
				} catch (Exception e) {
					Common.Debug("exception : ", e);
					// Any failure stops playback. For example, on an empty list get(0) throws and
					// this sends ANI_STOP.
					handler.sendEmptyMessage(ANI_STOP);
				} finally {
					// After a frame is posted cvs is null, so each locked canvas is unlocked
					// exactly once.
					if (cvs != null) {
						m_holder.unlockCanvasAndPost(cvs);
					}
				}
			}
		}
	};

	// ank selects the anchor point: 0-2 top, 3-5 vertical center, 6-8 bottom;
	// within each row left, horizontal center, right.
	public void drawBmp(Canvas c, Bitmap bmp, float tx, float ty,
						int ank) {
		int bmpw = bmp.getWidth();
		int bmph = bmp.getHeight();

		// For example, anchor 6 at ty 1280 with a 720-pixel-tall bitmap puts its top at 560. An
		// anchor outside 0 to 8 draws nothing.
		switch (ank) {
		case 0:
			c.drawBitmap(bmp, tx, ty, null);
			break;
		case 1:
			c.drawBitmap(bmp, tx - (bmpw >> 1), ty, null);
			break;
		case 2:
			c.drawBitmap(bmp, tx - bmpw, ty, null);
			break;
		case 3:
			c.drawBitmap(bmp, tx, ty - (bmph >> 1), null);
			break;
		case 4:
			c.drawBitmap(bmp, tx - (bmpw >> 1), ty - (bmph >> 1), null);
			break;
		case 5:
			c.drawBitmap(bmp, tx - bmpw, ty - (bmph >> 1), null);
			break;
		case 6:
			c.drawBitmap(bmp, tx, ty - bmph, null);
			break;
		case 7:
			c.drawBitmap(bmp, tx - (bmpw >> 1), ty - bmph, null);
			break;
		case 8:
			c.drawBitmap(bmp, tx - bmpw, ty - bmph, null);
			break;
		}

	}

	public void next(Canvas c) {
		// Because of the post-increment, the listener later gets a count that starts at 1. After
		// the third of five frames it reports (3, 5).
		AniInfo info = aniList.get(frameId++);
		Common.Debug("img : " + info.bitmap);
		Bitmap bmp = info.bitmap != null ? info.bitmap : BitmapFactory.decodeResource(getResources(), info.id);
		// Each frame is its own bitmap or decoded from its resource id, scaled to 480x720 and
		// drawn with its bottom-left corner at the bottom-left of the screen. The list owns the
		// frames' own bitmaps (clearAni recycles them); the others are recycled once drawn.
		Bitmap scaled = Bitmap.createScaledBitmap(bmp, 480, 720, true);
		drawBmp(c, scaled, 0.0F, displayMetrics.heightPixels, 6);
		if (bmp != info.bitmap) {
			bmp.recycle();
		}
		if (scaled != info.bitmap) {
			scaled.recycle();
		}
		if (listener != null) {
			listener.onAnimationInfo(frameId, aniList.size());
		}
	}

	/**
	 * Both constructors call this. It registers the surface callbacks and sets the flag the
	 * drawing loop needs in order to run.
	 */
	public void init() {
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		aniList = new ArrayList<AniInfo>();
		isAnimationFinish = true;
		setFocusable(true);
	}

	/**
	 * The drawing thread leaves its loop after the pass in progress, and the default bitmap is
	 * released.
	 */
	public void finish() {
		isAnimationFinish = false;
		if (defaultBitmap != null) {
			defaultBitmap.recycle();
		}
		defaultBitmap = null;
	}

	public void addFrame(int id, int duration) {
		AniInfo info = new AniInfo();
		info.id = id;
		info.duration = duration;
		aniList.add(info);
	}

	public void addBitmap(Bitmap bitmap, int duration) {
		AniInfo info = new AniInfo();
		info.bitmap = bitmap;
		info.duration = duration;
		aniList.add(info);
	}

	/**
	 * This replaces the list without recycling any frame bitmaps. These frames are decoded from
	 * their ids each time they are drawn.
	 */
	public void addFrames(int[] id, int duration) {
		aniList.clear();
		if (id != null) {
			final int len = id.length;
			for (int i = 0; i < len; ++i) {
				addFrame(id[i], duration);
			}
		}
	}

	/**
	 * This recycles the bitmaps the list owns, then decodes every id up front, so drawing does no
	 * further decoding.
	 */
	public void addBitmaps(int[] id, int duration) {
		clearAni();
		if (id != null) {
			Common.Debug("ttttttttttttttttttttttttttt");
			final int len = id.length;
			for (int i = 0; i < len; ++i) {
				Bitmap bpm = BitmapFactory.decodeResource(getResources(), id[i]);
				Common.Debug("bitamp : " + bpm);
				addBitmap(bpm, duration);
			}
		}
	}

	public int currentFrame() {
		return frameId;
	}

	public int getTotalFrame() {
		return aniList.size();
	}

	/**
	 * Playback begins on the drawing thread's next pass, which may be up to 100 ms later when it
	 * is idle.
	 */
	public void start() {
		isPlaying = true;
		frameId = 0;
	}

	public void aniStop() {
		isPlaying = false;
		if (listener != null) {
			listener.onAnimationEnd();
		}
	}

	/**
	 * Only frames that hold their own bitmap are recycled, and ids are simply dropped.
	 */
	public void clearAni() {
		for (int i = 0; i < aniList.size(); ++i) {
			if (aniList.get(i).bitmap != null) {
				aniList.get(i).bitmap.recycle();
			}
		}
		aniList.clear();
	}

	public void setLooping(boolean isLooping) {
		this.isLooping = isLooping;
	}

	public boolean isLooping() {
		return isLooping;
	}

	public boolean isPlaying() {
		return isPlaying;
	}

	public Bitmap getDefaultBitmap() {
		return defaultBitmap;
	}

	/**
	 * The default bitmap is kept at 480x720, the same size next() scales frames to.
	 */
	public void setDefaultBitmap(int id) {
		defaultBitmap = BitmapFactory.decodeResource(getResources(), id);
		defaultBitmap = Bitmap.createScaledBitmap(defaultBitmap, 480, 720, true);
	}

}
