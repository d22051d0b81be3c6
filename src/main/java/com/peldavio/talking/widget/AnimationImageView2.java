/*
 * Plays a frame list like the other animation views but with no thread: the handler schedules
 * itself. start() drops pending messages and posts ANI_START, which waits the first frame's
 * duration before the first ANI_PLAY. Each ANI_PLAY runs next(), which shows a frame and posts the
 * following ANI_PLAY after that frame's duration. The chain ends when ANI_PLAY finds isPlaying
 * false, or finds the list used up and looping off.
 */
package com.peldavio.talking.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;

public class AnimationImageView2 extends ImageView {
    public static final int ANI_START = 1;
    public static final int ANI_PLAY = 2;
    
    class AniInfo {
        public int id;
        public int duration;
    }
    
    private ArrayList<AniInfo> aniList;
    private int frameId;
    private boolean isPlaying;
    private boolean isLooping;
    
    interface OnAnimationInfoListener {
        public void onAnimationInfo(int now, int total);
        public void onAnimationEnd();
    }
    
    /**
     * Gets onAnimationInfo(shown so far, total) after each frame and onAnimationEnd from stop().
     */
    private OnAnimationInfoListener listener;
    
    public void setOnAnimationInfoListener(OnAnimationInfoListener listener) {
        this.listener = listener;
    }
    
    public AnimationImageView2(Context context) {
        super(context);
        init();
    }
    
    public AnimationImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    /**
     * Shows the frame, advances frameId and queues the next ANI_PLAY after this frame's duration.
     * With durations of 100 and 200 ms and start at t=0, frame 0 appears at t=100, frame 1 at
     * t=200, and the end check runs at t=400.
     */
    public void next() {
        AniInfo info = aniList.get(frameId++);
        setImageResource(info.id);
        handler.sendEmptyMessageDelayed(ANI_PLAY, info.duration);
        
        if(listener != null) listener.onAnimationInfo(frameId, aniList.size());
    }
    
    public void init() {
        aniList = new ArrayList<AnimationImageView2.AniInfo>();
    }
    
    /**
     * Built during construction, so its messages run on the looper of the thread that created the
     * view.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch(msg.what) {
            case ANI_START:
                // An empty list posts nothing here, so no frame is shown.
                if(frameId < aniList.size()) {
                    AniInfo info = aniList.get(frameId);
                    sendEmptyMessageDelayed(ANI_PLAY, info.duration);
                }
                break;
            case ANI_PLAY:
                // Once stop() has cleared isPlaying, a queued ANI_PLAY does nothing and, because
                // next() is not called, posts no follow-up, so the chain dies out.
                if(isPlaying == true) {
                    if(frameId >= aniList.size()) {
                        // Past the end, a looping non-empty list restarts at frame 0 right away;
                        // otherwise stop() reports the end.
                        if(isLooping == true && aniList.size() > 0) {
                            frameId = 0;
                            next();
                        }
                        else {
                            stop();
                        }
                    }
                    else {
                        next();
                    }
                }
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
     * Replaces the whole list, giving every frame the same duration; a null array leaves it empty.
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
     * Dropping queued messages first keeps a restart from running two delayed chains at once.
     */
    public void start() {
        isPlaying = true;
        frameId = 0;
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(ANI_START);
    }
    
    /**
     * A queued ANI_PLAY stays in the queue but is ignored, because isPlaying is now false.
     */
    public void stop() {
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
}
