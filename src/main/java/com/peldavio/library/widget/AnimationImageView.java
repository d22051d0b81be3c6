/*
 * Plays a frame-by-frame animation on an ImageView by posting Handler messages. Frames are queued
 * with addFrame or addFrames, and start resets to the first frame and posts ANI_START. Each
 * ANI_PLAY message shows one frame through next, which posts the following ANI_PLAY after that
 * frame's duration. frameId, isPlaying and isLooping are shared between the public methods and the
 * handler, and the listener hears about each shown frame and the end.
 */
package com.peldavio.library.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;

public class AnimationImageView extends ImageView {
    public static final int ANI_START = 1;
    public static final int ANI_PLAY = 2;
    private ArrayList<AniInfo> aniList;
    private int frameId;
    private OnAnimationInfoListener listener;
    private boolean isPlaying;
    private boolean isLooping;

    /**
     * ANI_START waits the first frame's duration before the first ANI_PLAY. Each ANI_PLAY then
     * either shows the frame at frameId or, once frameId has passed the last frame, wraps to 0
     * when looping or calls stop. With three frames of durations d0, d1 and d2 the sequence is:
     * wait d0, show 0, wait d0, show 1, wait d1, show 2, wait d2, then wrap or stop.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg)
        {
            switch (msg.what) {
            case ANI_START:
                sendEmptyMessageDelayed(ANI_PLAY, aniList.get(frameId).duration);
                break;
            case ANI_PLAY:
                // Once stop has cleared isPlaying, an ANI_PLAY that is still queued does nothing,
                // so the chain of messages ends.
                if (isPlaying) {
                    if (frameId >= aniList.size()) {
                        if (isLooping && aniList.size() > 0) {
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
        }
    };

    class AniInfo {
        public int id;
        public int duration;
    }

    public void setOnAnimationInfoListener (OnAnimationInfoListener listener)
    {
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


    public void next()
    {
        // frameId moves past the shown frame before the listener call, so the listener gets a
        // 1-based count: showing the last of 3 frames reports 3 of 3.
        AniInfo info = aniList.get(frameId++);
        setImageResource(info.id);
        handler.sendEmptyMessageDelayed(ANI_PLAY, info.duration);

        if (listener != null) listener.onAnimationInfo(frameId, aniList.size());
    }

    public void init()
    {
        aniList = new ArrayList<AniInfo>();
    }

    public void addFrame(int id, int duration)
    {
        AniInfo info = new AniInfo();
        info.id = id;
        info.duration = duration;
        aniList.add(info);
    }

    public void addFrames(int [] ids, int duration)
    {
        aniList.clear();
        if (ids != null) {
            for(int i = 0; i < ids.length; i++)
                addFrame(ids[i], duration);
        }
    }

    public int currentFrame()
    {
        return frameId;
    }

    public int getTotalFrame()
    {
        return aniList.size();
    }

    public void start()
    {
        isPlaying = true;
        frameId = 0;
        // Clearing queued messages first stops a restart from running two message chains at once.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(ANI_START);
    }

    public void stop()
    {
        isPlaying = false;
        if (listener != null) listener.onAnimationEnd();
    }

    public void clearAni()
    {
        aniList.clear();
    }

    public void setLooping(boolean islooping)
    {
        isLooping = islooping;
    }

    public boolean isLooping()
    {
        return isLooping;
    }

    public boolean isPlaying()
    {
        return isPlaying;
    }

    interface OnAnimationInfoListener {
        void onAnimationEnd();
        void onAnimationInfo(int currentFrame, int totalFrame);
    }
}
