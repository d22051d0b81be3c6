/*
 * Plays a list of drawable frames with the same split as AnimationImageView: an AnimationThread
 * does the timing and a handler shows the frames. The thread starts when the view is built and
 * idles in 100 ms naps until start() sets isPlaying. It then posts ANI_PLAY and sleeps each
 * frame's duration, while the handler shows frames through next(). The thread's end-of-list check
 * differs from its sibling's. The volatile fields are shared by the two threads, and finish(),
 * also run on detach, ends the thread loop.
 */
package com.peldavio.talking.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.peldavio.library.system.Common;

import java.util.ArrayList;

public class AnimationImageView3 extends ImageView {
    public static final int ANI_START = 1;
    public static final int ANI_PLAY = 2;
    public static final int ANI_STOP = 3;
    
    /**
     * One frame: a drawable resource id and its display time in milliseconds.
     */
    class AniInfo {
        public int id;
        public int duration;
    }
    
    private ArrayList<AniInfo> aniList;
    /**
     * The handler writes it in next(), and the thread reads it to choose how long to sleep;
     * volatile so each side sees the other's latest write.
     */
    private volatile int frameId;
    private volatile boolean isPlaying;
    private volatile boolean isLooping;
    private AnimationThread thread;
    /**
     * Loop guard for the thread: true from init until finish().
     */
    private volatile boolean isAnimationFinish;
    
    /**
     * now counts the frames shown so far, and onAnimationEnd fires from aniStop.
     */
    interface OnAnimationInfoListener {
        public void onAnimationInfo(int now, int total);
        public void onAnimationEnd();
    }
    
    private OnAnimationInfoListener listener;
    
    public void setOnAnimationInfoListener(OnAnimationInfoListener listener) {
        this.listener = listener;
    }
    
    public AnimationImageView3(Context context) {
        super(context);
        init();
    }
    
    public AnimationImageView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    /**
     * Post-increment makes frameId the count of frames shown: after index 2 is shown, the listener
     * gets (3, total). A frameId at or past the list size would throw, so the handler checks the
     * bound first.
     */
    public void next() {
        AniInfo info = aniList.get(frameId++);
        setImageResource(info.id);
        
        if(listener != null) listener.onAnimationInfo(frameId, aniList.size());
    }
    
    /**
     * Each constructor calls this. It makes an empty frame list and raises isAnimationFinish
     * before the thread starts, so the thread's first loop check passes.
     */
    public void init() {
        aniList = new ArrayList<AnimationImageView3.AniInfo>();
        isAnimationFinish = true;
        // Generate Thread Instance.
        thread = new AnimationThread();
        thread.start();
    }
    
    public void finish() {
        isAnimationFinish = false;
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        finish();
    }
    
    /**
     * Runs on the looper of the thread that built the view, normally the UI thread, where the
     * image may be changed.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch(msg.what) {
            case ANI_START:
                break;
            case ANI_PLAY:
                if(isPlaying == true) {
                    // At or past the end, a looping non-empty list wraps to frame 0; otherwise
                    // aniStop ends playback.
                    if(frameId >= aniList.size()) {
                        if(isLooping == true && aniList.size() > 0) {
                            frameId = 0;
                            next();
                        }
                        else {
                            aniStop();
                        }
                    }
                    else {
                        next();
                    }
                }
                break;
            // Only the thread posts ANI_STOP, when the list runs out or a sleep or lookup fails,
            // and it goes through aniStop so the listener hears the end.
            case ANI_STOP:
                aniStop();
                break;
            }
        };
    };
     
    public void addFrame(int id, int duration) {
        AniInfo info = new AniInfo();
        info.id = id;
        info.duration = duration;
        
        aniList.add(info);
    }
    
    /**
     * Replaces the list, every frame sharing one duration; a null array leaves it empty.
     */
    public void addFrames(int[] id, int duration) {
        aniList.clear();
        
        if(id != null) {
            for(int i=0;i<id.length;i++) {
                addFrame(id[i], duration);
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
     * frameId is reset before isPlaying is raised, so the thread reads frame 0 once it sees
     * playback on. The thread only wakes every 100 ms while idle, so the first frame can lag by up
     * to that long.
     */
    public void start() {
        frameId = 0;
        isPlaying = true;
    }
    
    /**
     * With isPlaying cleared, the thread returns to idle naps and queued ANI_PLAY messages do
     * nothing.
     */
    public void aniStop() {
        isPlaying = false;
        
        if(listener != null) listener.onAnimationEnd();
    }
    
    public void clearAni() {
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
    
    /**
     * Animation Thread Class.
     */
    class AnimationThread extends Thread {
        public AnimationThread() {
            
        }
        
        @Override
        public void run() {
            // Each pass posts at most one frame and sleeps either that frame's duration or 100 ms
            // while idle.
            while(isAnimationFinish) {
                if(isPlaying == true) {
                    // Ignores isLooping. Reaching the end always clears isPlaying and posts
                    // ANI_STOP alone, which reports onAnimationEnd to the listener once. The frame
                    // is read before the handler advances frameId.
                    int now = frameId;
                    if(now >= aniList.size()) {
                        isPlaying = false;
                        handler.sendEmptyMessage(ANI_STOP);
                    }
                    else {
                        handler.sendEmptyMessage(ANI_PLAY);
                        try {
                            AniInfo info = aniList.get(now);
                            Thread.sleep(info.duration);
                        }
                        catch(Exception e) {
                            handler.sendEmptyMessage(ANI_STOP);
                            Common.Debug("exception : ", e);
                        }
                    }
                }
                else {
                    try {
                        Thread.sleep(100);
                    }
                    catch(Exception e) {
                        Common.Debug("exception : ", e);
                        handler.sendEmptyMessage(ANI_STOP);
                    }
                }
            }
        }
    }
}
