/*
 * Plays a list of drawable frames as a flipbook, with the timing on a background thread and the
 * image changes on the handler's thread. Each view starts an AnimationThread when it is built. The
 * thread idles in 100 ms naps until start() sets isPlaying, then posts ANI_PLAY and sleeps for the
 * current frame's duration, pass after pass. The handler answers ANI_PLAY with next(), which shows
 * frame frameId, advances it and reports progress, and answers ANI_STOP with aniStop(). The
 * volatile flags and frameId are the state the two threads share; finish(), also run on detach,
 * ends the thread loop.
 */
package com.peldavio.talking.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.peldavio.library.system.Common;

import java.util.ArrayList;

public class AnimationImageView extends ImageView {
    public static final int ANI_START = 1;
    public static final int ANI_PLAY = 2;
    public static final int ANI_STOP = 3;
    
    /**
     * One frame: a drawable resource id and how many milliseconds it stays on screen.
     */
    class AniInfo {
        public int id;
        public int duration;
    }
    
    private ArrayList<AniInfo> aniList;
    private volatile int frameId;
    private volatile boolean isPlaying;
    private volatile boolean isLooping;
    /**
     * Snapshot of aniList.size() that the handler takes for one ANI_PLAY bounds check.
     */
    private int chkSize;
    private AnimationThread thread;
    /**
     * The thread loops while this is true. finish() sets it false, and the loop exits at its next
     * check, up to one sleep later.
     */
    private volatile boolean isAnimationFinish;
    
    /**
     * After each shown frame the listener gets onAnimationInfo(now, total), where now counts the
     * frames shown so far (1 after the first). aniStop calls onAnimationEnd.
     */
    interface OnAnimationInfoListener {
        public void onAnimationInfo(int now, int total);
        public void onAnimationEnd();
    }
    
    private OnAnimationInfoListener listener;
    
    public void setOnAnimationInfoListener(OnAnimationInfoListener listener) {
        this.listener = listener;
    }
    
    public AnimationImageView(Context context) {
        super(context);
        init();
    }
    
    public AnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    /**
     * Shows aniList[frameId] and then post-increments, so frameId names the next frame to show.
     * With 3 frames and frameId 0, it shows frame 0, frameId becomes 1 and the listener gets (1,
     * 3). A frameId at or past the list size makes get() throw, which is why the handler checks
     * the bound before calling this.
     */
    public void next() {
        AniInfo info = aniList.get(frameId++);
        setImageResource(info.id);
        
        if(listener != null) listener.onAnimationInfo(frameId, aniList.size());
    }
    
    /**
     * Each constructor calls this. It makes a fresh empty frame list and sets isAnimationFinish
     * true before start(), so the new thread's loop condition holds on its first check.
     */
    public void init() {
        aniList = new ArrayList<AnimationImageView.AniInfo>();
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
     * Built during construction, so it runs on the looper of the thread that created the view,
     * normally the UI thread, where setImageResource has to be called.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch(msg.what) {
            case ANI_START:
                break;
            case ANI_PLAY:
                // An ANI_PLAY that arrives after playback has stopped does nothing.
                if(isPlaying == true) {
                    chkSize = aniList.size();
                    // Past the end, a looping non-empty list wraps to frame 0 and shows it at
                    // once; otherwise playback stops and the listener is told.
                    if(frameId >= chkSize) {
                        if(isLooping == true && chkSize > 0) {
                            Common.Debug("Looping!!!!!!!!!");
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
            case ANI_STOP:
                aniStop();
                break;
            }
        };
    };
     
    /**
     * Appends, so frames play in the order they were added.
     */
    public void addFrame(int id, int duration) {
        AniInfo info = new AniInfo();
        info.id = id;
        info.duration = duration;
        
        aniList.add(info);
    }
    
    /**
     * Replaces the whole list and gives every frame the same duration; a null array leaves the
     * list empty.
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
     * frameId is written before isPlaying, so once the thread sees isPlaying true it also reads
     * frame 0. The thread only notices on its next wake, so the first frame can appear up to about
     * 100 ms later.
     */
    public void start() {
        frameId = 0;
        isPlaying = true;
    }
    
    /**
     * Clears isPlaying, so the thread goes back to idling and any queued ANI_PLAY is ignored, then
     * reports the end.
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
            // Each pass either posts one frame and sleeps for that frame's duration or, when idle,
            // sleeps 100 ms.
            while(isAnimationFinish) {
                if(isPlaying == true) {
                    // The frame is read before the handler advances frameId. The end posts only
                    // ANI_STOP, so the listener hears of it once.
                    int now = frameId;
                    if(now >= aniList.size() && isLooping == false) {
                        isPlaying = false;
                        handler.sendEmptyMessage(ANI_STOP);
                    }
                    else {
                        handler.sendEmptyMessage(ANI_PLAY);
                        try {
                            // At the end of a looping list the handler wraps to the first frame.
                            AniInfo info = aniList.get(now < aniList.size() ? now : 0);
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
