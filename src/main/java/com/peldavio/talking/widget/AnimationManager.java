/*
 * Runs a frame animation view from a list of registered animations and turns touches and swipes on
 * that view into registered events, with optional voice recording and playback. Callers add
 * AnimationInfo and AnimationEventInfo entries and then call startAnimation. That call loads the
 * frames into the view, plays the first sound resource, and switches recording on or off. When the
 * view reports the end, the mode becomes waiting and a delayed handler message may raise a waiting
 * event. Touches are matched only against events whose step equals the current step, and results
 * go out through OnAnimationManagerListener. The pause flag, the mode and the voice flags are
 * shared by all these paths and gate them.
 */
package com.peldavio.talking.widget;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.peldavio.adver.bean.AnimationEventInfo;
import com.peldavio.adver.bean.AnimationInfo;
import com.peldavio.talking.voice.PlaySystem;
import com.peldavio.talking.voice.RecordSystem;

import java.util.ArrayList;

public class AnimationManager implements View.OnClickListener, View.OnTouchListener, AnimationImageView.OnAnimationInfoListener, RecordSystem.OnVoiceRecordListener, PlaySystem.OnVoicePlayListener{

    /**
     * Sample rate passed to PlaySystem.startPlay in playVoice. It is static, so a change applies
     * to every instance.
     */
    public static int playFrequency = 32000;
    private PlaySystem voicePlay;
	private OnAnimationManagerListener onAnimationManagerListener;
	/**
	 * Holds one of the MODE_ constants. startAnimation sets MODE_ANIMATION and onAnimationEnd sets
	 * MODE_WAITING; the handler raises the waiting event only in MODE_WAITING.
	 */
	private int aniMode;
	/**
	 * Index into aniInfo of the animation last started. It stays -1 until the first start, and
	 * while it is -1 onTouch only reports onAnimationTouchAll.
	 */
	private int currentAniIdx;
	/**
	 * Only events whose getStep equals this value react to touches. The public startAnimation
	 * overwrites it.
	 */
	private int step;
	
	public static final int MODE_SPEAKING = 0;
	public static final int MODE_WAITING = 1;
	public static final int MODE_ANIMATION = 2;
	
	/**
	 * When above 0, touch events only match entries with the same event state, and swipes use the
	 * four-argument isSwipe.
	 */
	private int eventState=0;
	/**
	 * When true, ACTION_DOWN still records the start point, but touch-type events are not matched.
	 */
	private boolean eventType=false;
	/**
	 * Start point of the current swipe segment. It moves to the latest point each time a segment
	 * matches, so each segment is measured from the end of the previous one.
	 */
	private float prevSwipeX;
	private float prevSwipeY;
	private int defaultImageRes;
	/**
	 * Delay in milliseconds between the end of an animation and the waiting event.
	 */
	private long waitingEventTime = 5000;
	private boolean isUseVoice = true;
	private boolean isVoicePlay;
	private boolean isMute;
	/**
	 * Set on ACTION_UP and cleared at the end of the same onTouch pass, where it also resets
	 * swipeCount. The four-argument isSwipe only matches while it is set.
	 */
	private boolean isSwipeCountReset;
	private boolean isSoundPlaying = false;
	private boolean isPause = false;
	private boolean isListen = false;
	
	private MediaPlayer soundPlayer;
	private Context context;
	private AnimationImageView aniView;

    private ArrayList<AnimationInfo> aniInfo;
	private ArrayList<AnimationEventInfo> eventInfo;
	
	private RecordSystem recordSystem;
	
	private float prevTouchX;
	private float prevTouchY;
	/**
	 * Number of segments of the current event's swipe sequence matched so far.
	 */
	private int swipeCount;
	private int prevTouchIdx;
	/**
	 * Counts repeated touches on the same event index while the view is still playing.
	 */
	private int touchCount;
	
	/**
	 * Receives the delayed message posted by onAnimationEnd. The waiting event is raised only if
	 * no animation has started since, no voice is playing or being heard, and the manager is not
	 * paused.
	 */
	private Handler handler = new Handler()
	{
        @Override
        public void handleMessage(Message msg) 
        {
		    if (aniMode == AnimationManager.MODE_WAITING)
		    {
			   if (onAnimationManagerListener != null && !isVoicePlay && !isListen && !isPause)
			   {
			       onAnimationManagerListener.onAnimationWaitingEvent();
			   }
            }
        }
	};
	
	public static int getPlayFrequency() {
		return playFrequency;
	}


	public static void setPlayFrequency(int playFrequency) {
		AnimationManager.playFrequency = playFrequency;
	}


	public AnimationManager(Context context, AnimationImageView aniView, boolean isUseVoice, String voiceFileLocation)
	{
	    this.context = context;
		// The view reports frame progress and its end back through onAnimationInfo and
		// onAnimationEnd.
		aniView.setOnAnimationInfoListener(this);	
	    setAniView(aniView);
		this.aniInfo = new ArrayList<AnimationInfo>();
		this.eventInfo = new ArrayList<AnimationEventInfo>();
		// A click listener makes the view clickable, so the view's own handling consumes
		// ACTION_DOWN. That keeps the ACTION_MOVE and ACTION_UP of the same gesture reaching
		// onTouch even though it returns false. The listener set just below replaces this one.
		aniView.setOnClickListener(this);
		aniView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
			}
		});
		
		aniView.setOnTouchListener(this);
		currentAniIdx = -1;

        this.isUseVoice = isUseVoice;
        if (this.isUseVoice)
        {
            initVoice(voiceFileLocation);
        }
	}
	
	public boolean isPause() {
		return isPause;
	}


	/**
	 * Pausing stops recording and playback at once. While paused, touches, animation starts,
	 * sounds and waiting events are all ignored.
	 */
	public void setPause(boolean isPause) {
		this.isPause = isPause;
		if (isPause)
		{
		    stopRecord();
		    stopVoice();
		}
	}


	public int getStep() {
		return step;
	}


	public void setStep(int step) {
		this.step = step;
	}

	
	public int getAniMode() {
		return aniMode;
	}


	public void setAniMode(int aniMode) {
		this.aniMode = aniMode;
	}

	/**
	 * Creates the player and the recorder once each, on the same file name, and registers this
	 * object for their callbacks. Later calls keep the existing instances.
	 */
	public void initVoice(String fileName)
	{
		if (voicePlay == null)
		{
		    voicePlay = new PlaySystem(fileName);
		    voicePlay.setOnVoicePlayListener(this);
		}
		
		if (recordSystem == null)
		{
		    recordSystem = new RecordSystem(fileName);
		    recordSystem.setOnVoiceListener(this);
		}
	}

	public void setDefaultAniview()
	{
	    // A resource id of 0 means none was set, and the view is left as it is.
	    if (defaultImageRes != 0)
	    {
	        aniView.setImageResource(defaultImageRes);
	    }
	}
	
	/**
	 * Plays only the first entry of getSoundRes, with a new MediaPlayer on each call, and is
	 * skipped when muted or paused. While the sound plays, the recorder is told not to listen. On
	 * completion the player is released, and listening resumes only if recording is still running.
	 */
	public void playSound(AnimationInfo animationInfo)
	{
	    if (!isMute && !isPause)
	    {
			if (animationInfo != null)
			{
				int[] soundRes = animationInfo.getSoundRes();
				if (soundRes != null && soundRes.length > 0)
				{
					AudioManager am=(AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
					int vol=am.getStreamVolume(AudioManager.STREAM_MUSIC);
					// MediaPlayer.create returns null when the resource cannot be prepared, and
					// then nothing is played.
					soundPlayer = MediaPlayer.create(context, soundRes[0]);
					if (soundPlayer != null)
					{
						if (isUseVoice)
						{
							recordSystem.setCanListen(false);
						}
						soundPlayer.setVolume(vol, vol);
						soundPlayer.setLooping(false);
						// The player comes prepared from create(), so the flag is set here.
						isSoundPlaying = true;
						soundPlayer.start();
						soundPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
						{
							@Override
							public void onPrepared(MediaPlayer mp)
							{
								isSoundPlaying = true;
							}
	
						});
						soundPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
						{
	
							@Override
							public void onCompletion(MediaPlayer mp)
							{
								mp.release();
								isSoundPlaying = false;
								if (isUseVoice)
								{
									if (recordSystem.isRecording())
									{
										recordSystem.setCanListen(true);
									}
								}
							}
						});
					}
				}
			}
	    }
	}
		

	@Override
	public void onClick(View v)
	{
		
	}

	/**
	 * For each registered event at the current step, ACTION_DOWN records the start point and
	 * reports the first touch event whose area contains it. ACTION_MOVE and ACTION_UP advance a
	 * swipe sequence for type 2 events that began inside their area. Nothing is matched before any
	 * animation has started.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
	    if (isPause)
	    {
	        return false;
	    }
		final float x = event.getX();
		final float y = event.getY();		
		if (onAnimationManagerListener != null)
		{
			onAnimationManagerListener.onAnimationTouchAll(currentAniIdx);
		}
		
		if (currentAniIdx != -1) // 동작 실행이 플레이 중이거나, 터치 이벤트를 강제로 막아야 하는 경우 등록된 이벤트가 실행되지 않음. 
		{
			AnimationInfo aniInfo = this.aniInfo.get(currentAniIdx);	
			for (int i =0 ; i < eventInfo.size(); i++)
			{
				final AnimationEventInfo eventInfo = this.eventInfo.get(i);
				// The result does not depend on i, so the loop either stops at the first entry or
				// never stops here.
				if (aniView.isPlaying() && aniInfo != null && !aniInfo.isDuplicatePlay()) // 현재 동작이 중복재생이 지원되지 않으면 이벤트 호출을 막음. 
				{
					break;
				}
				
				if (eventInfo.getStep() == step)
				{
					if (event.getAction() == MotionEvent.ACTION_DOWN)	// Touch event 실행 
					{
		                prevTouchX = event.getX();
			            prevTouchY = event.getY();
			            prevSwipeX = prevTouchX;
			            prevSwipeY = prevTouchY;
			            if (!eventType)
			            {
						    if (eventInfo.getEventType() == 0) // 터치 이벤트인 경우에만 On
						    {
						    	boolean isTouch = false;
						    	// With a nonzero eventState, an entry whose own state differs is
						    	// skipped even if the point lies in its area.
						    	if (eventState > 0)
						    	{
									isTouch = isEventTouch(eventInfo, x ,y, eventState);
									if (eventInfo.getEventState() != eventState)
									{
										continue;
									}
						    	}
						    	else
						    	{
						    		isTouch = isEventTouch(eventInfo, x ,y);
						    	}
						    	if (isTouch)
						    	{
			               		    // Example: touching event 3 starts its animation; two more
			               		    // touches on it while it plays give counts 1 and 2, and a
			               		    // touch after playback ends gives 0.
			               		    if (aniView.isPlaying() && prevTouchIdx == eventInfo.getEventIdx())
		               		        {
		               		        	touchCount++;
		               		        } 
			               		    else
			               		    {
			               		    	touchCount = 0;
			               		    }
		               		   
			               		    prevTouchIdx = eventInfo.getEventIdx();
				               		if (onAnimationManagerListener != null)
				               		{
									    onAnimationManagerListener.onAnimationTouch(eventInfo, touchCount);
				               		}
			               		    // Only the first matching touch event is reported for each
			               		    // ACTION_DOWN.
			               		    break;
		               		    }
			                }
			            }
			        }
			        else if (event.getAction() == MotionEvent.ACTION_MOVE) // Swipe event 실행 
			        {
			        	// isEventSwipe requires that the gesture started inside the event's area
			        	// and that the event type is 2.
			        	if (isEventSwipe(eventInfo, prevTouchX, prevTouchY))
			        	{
			        		if (eventInfo.getEventSwipeInfo() != null && eventInfo.getEventSwipeInfo().length > swipeCount)
			            	{
			        		    // swipeMap turns each step of the event's sequence into {type,
			        		    // distance}, and swipeCount selects the step still to be matched.
			        		    int[] swipeInfo = AnimationEventInfo.swipeMap[eventInfo.getEventSwipeInfo()[swipeCount]];
			        		    boolean isSwipe = false;
				        		if (eventState == 0)
				        		{
				        			isSwipe = isSwipe(swipeInfo, event.getX(), event.getY());
				        		}
				        		else 
				        		{
				        			// The four-argument check matches only while isSwipeCountReset
				        			// is set, which is never during ACTION_MOVE. So with a nonzero
				        			// eventState, swipes complete on ACTION_UP instead.
				        			isSwipe = isSwipe(swipeInfo, event.getX(), event.getY(), eventState);
				        		}
				        		
				        		if (isSwipe)
				        		{
				        			swipeCount++;
				        			prevSwipeX = event.getX();
					        		prevSwipeY = event.getY();
					        		
				        			// Example: a two-segment sequence reports the event on the
				        			// second match, when swipeCount reaches 2 and goes back to 0.
				        			if (swipeCount >= eventInfo.getEventSwipeInfo().length)
				        		    {
				        				swipeCount = 0;
				        				if (onAnimationManagerListener != null)
				        		        {
				        				    onAnimationManagerListener.onAnimationTouch(eventInfo, touchCount);
				        			    }
				        		    }
				        		}	
			            	}
			        	}	
			        }
			        else if (event.getAction() == MotionEvent.ACTION_UP)
			        {
			        	// Marks the gesture as ended, which both enables the state-dependent swipe
			        	// check below and triggers the swipeCount reset after the loop.
			        	isSwipeCountReset = true;
			        	if (eventState != 0)
			        	{
				        	if (isEventSwipe(eventInfo, prevTouchX, prevTouchY))
				        	{
				        		if (eventInfo.getEventSwipeInfo() != null && eventInfo.getEventSwipeInfo().length > swipeCount)
				            	{
				        		    int[] swipeInfo = AnimationEventInfo.swipeMap[eventInfo.getEventSwipeInfo()[swipeCount]];
				        		    boolean isSwipe = false;
					        		if (eventState == 0)
					        		{
					        			isSwipe = isSwipe(swipeInfo, event.getX(), event.getY());
					        		}
					        		else 
					        		{
					        			isSwipe = isSwipe(swipeInfo, event.getX(), event.getY(), eventState);
					        		}
					        		
					        		if (isSwipe)
					        		{
					        			swipeCount++;
					        			prevSwipeX = event.getX();
						        		prevSwipeY = event.getY();
						        		
					        			if (swipeCount >= eventInfo.getEventSwipeInfo().length)
					        		    {
					        				swipeCount = 0;
					        				if (onAnimationManagerListener != null)
					        		        {
					        				    onAnimationManagerListener.onAnimationTouch(eventInfo, touchCount);
					        			    }
					        		    }
					        		}	
				            	}
				        	}	
			        	}
			        }
		        }
			}
			// The reset happens after the loop, so every entry in this ACTION_UP pass sees the
			// same swipeCount and the next gesture starts from its first segment.
			if (isSwipeCountReset)
			{
				isSwipeCountReset = false;
				swipeCount = 0;
			}
		}
		// Returning false leaves the event to the view's own handling.
		return false;
	}
	
	/**
	 * 스와이프 이벤트 판정 
	 * @param swipeInfo 스와이프 종류와 거리
	 * @param x
	 * @param y
	 */
	private boolean isSwipe(int[] swipeInfo, float x, float y)
	{
	     // Type 0 is a leftward move and type 1 a rightward move, both measured from prevSwipeX;
	     // other types never match here. Example: prevSwipeX 300, x 180 and distance 100 give 120
	     // > 100, so type 0 matches.
	     final int swipeType = swipeInfo[0];
    	 final int swipeDistance = swipeInfo[1];
    	 boolean isSwipe = false;
    	    	 
    	 switch (swipeType)
    	 {
    	     case 0:
    	    	 if (prevSwipeX - x > swipeDistance)
    	    	 {
    	    	     isSwipe = true;
    	    	 }
    	    	 break;
    	     case 1:
    	    	 if (x - prevSwipeX > swipeDistance)
    	    	 {
    	    		 isSwipe = true;
    	    	 }
    	    	 break;
    	 }
    	
    	 return isSwipe;
	}
         
	 /**
	  * 스와이프 이벤트 판정 
	  * @param swipeInfo 스와이프 종류와 거리
	  * @param x
	  * @param y
	  * @param eventState
	  */
     private boolean isSwipe(int[] swipeInfo, float x, float y, int eventState)
     {
    	 // Matches only while isSwipeCountReset is set. Types 0 and 1 work as in the
    	 // three-argument check, and 5 is rightward like 1. Types 2 and 6 are upward moves whose
    	 // sideways drift stays under casting. Example: prevSwipeY 500, y 380, distance 100 and x
    	 // within 20 of prevSwipeX give a match.
    	 boolean isSwipe = false;
    	 final int swipeType = swipeInfo[0];
    	 final int swipeDistance = swipeInfo[1];
    	 
    	 final int casting = 20; // 세로로 펼칠 때 좌우 간격. 
    	 if (isSwipeCountReset)
    	 {
	    	 switch (swipeType) 
	    	 {
		    	 case 0:
		    	     if (prevSwipeX - x > swipeDistance)
		    	     {
		    	    	 isSwipe = true;
		    	     }
		    	     break;
		    	 case 1:
		    	     if (x - prevSwipeX > swipeDistance)
		    	     {
		    	    	 isSwipe = true;
		    	     }
		    	     break;
		    	 case 2: // 세로로 펼치는 경우. 
		    		 if (prevSwipeY - y > swipeDistance && (prevSwipeX - x) < casting && (x - prevSwipeX) < casting)
		    		 {
		    			 isSwipe = true;
		    		 }
		    		 break;
		    	 case 5: 
		    		 if (x - prevSwipeX > swipeDistance)
		    		 {
		    			 isSwipe = true;
		    		 }
		    		 break;
		    	 case 6:
		    		 if (prevSwipeY - y > swipeDistance && (prevSwipeX - x) < casting && (x - prevSwipeX) < casting)
		    		 {
		    			 isSwipe = true;
		    		 }
		    		 break;
	    	 }
    	 }
    	
		 return isSwipe;
     }
     
     /**
      * 터치 이벤트 영역 판정 
      * @param eventInfo
      * @param x
      * @param y
      */
     private boolean isEventTouch(AnimationEventInfo eventInfo, float x, float y)
     {
    	 // The point must lie between index 0 and index 1 of getEvent_x and getEvent_y, with both
    	 // ends included.
    	 boolean isTouch = false;
    	 if (x >= eventInfo.getEvent_x()[0] && x <= eventInfo.getEvent_x()[1])
    	 {
    		 if (y >= eventInfo.getEvent_y()[0] && y <= eventInfo.getEvent_y()[1])
    		 {
    			 isTouch = true;
    		 }
    	 } 
    	 
    	 return isTouch;
     }  
    
     /**
      * Same area test, except that a zero eventState always gives false. onTouch calls it only
      * when the state is above 0.
      */
     private boolean isEventTouch(AnimationEventInfo eventInfo, float x, float y, int eventState)
     {
    	 boolean isTouch = false;
    	 if (eventState != 0)
    	 {
	    		 if (x >= eventInfo.getEvent_x()[0] && x <= eventInfo.getEvent_x()[1])
		    	 {
		    		 if (y >= eventInfo.getEvent_y()[0] && y <= eventInfo.getEvent_y()[1])
		    		 {
		    			 isTouch = true;
		    		 }
		    	 } 
    	 }
    	 return isTouch;
     }
     
     /**
      * Swipe event 영역 판정 
      * @param eventInfo
      * @param prevX
      * @param prevY
      */
     private boolean isEventSwipe(AnimationEventInfo eventInfo, float prevX, float prevY)
     {
    	 return isEventTouch(eventInfo, prevX, prevY) && eventInfo.getEventType() == 2;
     }  
     
     public void addAnimationInfo(AnimationInfo aniInfo)
     {
    	 this.aniInfo.add(aniInfo);
     }
     
     public void addAnimationEventInfo(AnimationEventInfo eventInfo)
     {
    	 this.eventInfo.add(eventInfo);
     }
     
     /**
      * Sets the step, prepares voice according to isVoice when voice is in use, and then starts
      * the animation. aniInfo.get throws IndexOutOfBoundsException for an index outside the list;
      * the null check covers only null entries.
      */
     public void startAnimation(int animationIdx, boolean isVoice, int animationStep)
     {
       final AnimationInfo anim = aniInfo.get(animationIdx);
       if (anim != null)
       {
    	   step = animationStep;
    	   if (isUseVoice)
    	   {
	    	   if (isVoice)
	    	   {
	    		   // If the recorder is already running and the animation is type 0, listening
	    		   // only needs to be switched back on. Otherwise recordVoice starts recording
	    		   // unless it is already running.
	    		   if (recordSystem.isRecording() && anim.getType() == 0)
	    		   {
	    			   recordSystem.setCanListen(true);
	    		   }
	    		   else
	    		   {
	    			   recordVoice();
	    		   }
	    	   }
	    	   else
	    	   {
	    		   // Without voice, listening, recording and playback all stop before the
	    		   // animation starts.
	    		   recordSystem.setCanListen(false);
	    		   recordSystem.stopRecord();
	    		   voicePlay.stopPlay();
	    	   }
    	   }
    	   startAnimation(animationIdx);
       }
     }
     
     public void startAnimation(int animationIdx, boolean isVoice)
     {
    	 // Starts at step 0.
    	 startAnimation(animationIdx, isVoice, 0);
     }
     
     private void startAnimation(int animationIdx)
     {
         // Does nothing while paused, so currentAniIdx and the mode keep their old values.
         if (!isPause)
         {
	         final AnimationInfo anim = aniInfo.get(animationIdx);
	         if (anim != null)
	         {
		         aniView.addFrames(anim.getAnimationRes(), anim.getDuration());
		         currentAniIdx = animationIdx;
		         aniMode = MODE_ANIMATION;
		         // Cancels a waiting message left by the previous animation's end, so it cannot
		         // fire during this one.
		         handler.removeMessages(1);
		         aniView.setLooping(false);
		         // Type 2 animations loop and stop recording.
		         if (anim.getType() == 2)
		         {
		        	 stopRecord();
		        	 aniView.setLooping(true);
		         }
		         aniView.start();
		         playSound(anim);
	         }
         }
     }
     
     public AnimationInfo getAnimationInfo(int index)
     {
    	 return aniInfo.get(index);
     }
     
     public void stopAnimation()
     {
    	 aniView.aniStop();
     }
     
     public void stopRecord()
     {
    	 if (recordSystem != null)
    	 {
    		 recordSystem.stopRecord();
    	 }
     }
     
     public void stopVoice()
     {
    	 if (voicePlay != null)
    	 {
    		 voicePlay.stopPlay();
    	 }
     }
     
     /**
      * Recording starts on its own thread. Listening starts off while a sound effect is playing,
      * and playSound's completion switches it back on.
      */
     public void recordVoice()
     {
    	 if (isUseVoice && !isPause) {
    	     if (!recordSystem.isRecording())
    	     {
	    	     recordSystem.setCanListen(!isSoundPlaying);
	    	     Thread startListenThread = new Thread(new Runnable()
	    	     {
	    	    	@Override
	    	    	public void run() {
	    	    		recordSystem.startRecord();
	    	    	}    		 
	    	    	 
	    	     });
	    	     startListenThread.start();
    	     }
    	 }
     }
     
     /**
      * Stops recording, then runs startPlay on a new thread at the shared playFrequency.
      * onVoicePlay reports the playback state back.
      */
     public void playVoice()
     {
    	 if (isUseVoice && !isPause)
    	 {
	    	if (voicePlay != null)
	    	{
	    		stopRecord();
	    		Thread playThread = new Thread(new Runnable()
	    	    {
					@Override
					public void run() {
                        voicePlay.startPlay(playFrequency);
					}
	    		});
	    		playThread.start();
	    	}
    	 }
    	 
     }
     
	/**
	 * isListen, which the waiting-event handler reads, is updated only when a listener is set.
	 */
	@Override
	public void onVoiceListenStart()
	{
		if (onAnimationManagerListener != null)
	    {
	        isListen = true;
	        this.onAnimationManagerListener.onAnimationVoiceListen(true, recordSystem.getSoundSize());
        }
	}

	@Override
	public void onVoiceListenEnd() {
		if (onAnimationManagerListener != null)
		{
			isListen = false;
		    onAnimationManagerListener.onAnimationVoiceListen(false, recordSystem.getSoundSize());
		}
		
	}

	/**
	 * While isVoicePlay is true the waiting event is held back. When playback ends, the recorder's
	 * sound size is reset to 0.
	 */
	@Override
	public void onVoicePlay(boolean isPlay) {
		isVoicePlay = isPlay;
		if (onAnimationManagerListener != null)
		{
		    onAnimationManagerListener.onAnimationVoicePlay(isPlay);
		}
		
		if (!isPlay)
		{
		    recordSystem.setSoundSize(0);
		}
		
	}

	/**
	 * Cancels a pending waiting message, releases the current sound player and finishes the view.
	 */
	public void finish()
	{
		handler.removeMessages(1);
		if (soundPlayer != null)
		{
			soundPlayer.release();
		}
		aniView.finish();
	}
	
	/**
	 * Looks up the finished animation through currentAniIdx, reports it, and schedules the waiting
	 * check after waitingEventTime. Example: with the default 5000, the check runs 5 seconds later
	 * unless another animation starts first.
	 */
	@Override
	public void onAnimationEnd() 
	{
        aniMode = MODE_WAITING;
        AnimationInfo aniInfo = this.aniInfo.get(currentAniIdx);
        if (onAnimationManagerListener != null)
        {
		    onAnimationManagerListener.onAnimationEnd(currentAniIdx, aniInfo);
        }
		handler.sendEmptyMessageDelayed(1, waitingEventTime);
	}
	
	@Override
	public void onAnimationInfo(int currentFrame, int maxFrame) 
	{
		if (onAnimationManagerListener != null)
		{
		    onAnimationManagerListener.onAnimationInfo(currentAniIdx, currentFrame, maxFrame);
	    }
	}
	
	public static interface OnAnimationManagerListener
	{
		public void onAnimationTouch(AnimationEventInfo eventInfo, int count);
		
		public void onAnimationTouchAll(int aniIdx);
		
		public void onAnimationEnd(int aniIdx, AnimationInfo aniInfo);
		
		public void onAnimationVoiceListen(boolean isStart);
		
		public void onAnimationVoiceListen(boolean isStart, int soundSize);
		
		public void onAnimationVoicePlay(boolean isPlay);
		
		public void onAnimationWaitingEvent();
		
		public void onAnimationMusicEnd();
		
		public void onAnimationInfo(int aniIdx, int currentFrame, int maxFrame);
		
	}

	public OnAnimationManagerListener getOnAnimationManagerListener() {
		return onAnimationManagerListener;
	}

	public void setOnAnimationManagerListener(
			OnAnimationManagerListener onAnimationManagerListener) {
		this.onAnimationManagerListener = onAnimationManagerListener;
	}
	
	public int getPrevTouchIdx() {
		return prevTouchIdx;
	}


	public void setPrevTouchIdx(int prevTouchIdx) {
		this.prevTouchIdx = prevTouchIdx;
	}


	public int getTouchCount() {
		return touchCount;
	}


	public void setTouchCount(int touchCount) {
		this.touchCount = touchCount;
	}


	public AnimationImageView getAniView() {
		return aniView;
	}


	public void setAniView(AnimationImageView aniView) {
		this.aniView = aniView;
	}


	public int getCurrentAniIdx() {
		return currentAniIdx;
	}


	/**
	 * onTouch and onAnimationEnd index aniInfo with this value, so it must be -1 or a valid index.
	 */
	public void setCurrentAniIdx(int currentAniIdx) {
		this.currentAniIdx = currentAniIdx;
	}


	public long getWaitingEventTime() {
		return waitingEventTime;
	}


	public void setWaitingEventTime(long waitingEventTime) {
		this.waitingEventTime = waitingEventTime;
	}


	public boolean isMute() {
		return isMute;
	}


	public void setMute(boolean isMute) {
		this.isMute = isMute;
	}


	public boolean isUseVoice() {
		return isUseVoice;
	}


	public void setUseVoice(boolean isUseVoice) {
		this.isUseVoice = isUseVoice;
	}

    public int getDefaultImageRes() {
        return defaultImageRes;
    }


    public void setDefaultImageRes(int defaultImageRes) {
        this.defaultImageRes = defaultImageRes;
    }


	public int getEventState() {
		return eventState;
	}


	public void setEventState(int eventState) {
		this.eventState = eventState;
	}


	public boolean isEventType() {
		return eventType;
	}


	public void setEventType(boolean eventType) {
		this.eventType = eventType;
	}
}
