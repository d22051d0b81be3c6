/*
 * A full-screen activity plays one bundled video, chosen by the launching intent's "type" extra,
 * and closes itself when playback ends. onCreate sets up the view, the controller, a call-state
 * listener and a keyguard lock. onPause saves the position that onResume seeks back to. onDestroy
 * unregisters the listener and turns the lock screen back on, so it depends on the fields that
 * onCreate sets.
 */
package com.syvitro.TalkingMoyaLite;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.MediaController;
import android.widget.VideoView;

import com.peldavio.library.system.Common;

public class VideoPlay extends Activity {
	private VideoView video;
	private MediaController ctlr;
	/**
	 * Position in milliseconds from getCurrentPosition; it starts at 0, so the first onResume
	 * seeks to the beginning.
	 */
	private int pos = 0;
	TelephonyManager tm;
	private PhoneStateListener listener;
	private KeyguardManager.KeyguardLock kgl;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);

		setContentView(R.layout.videoview);
		
		final Intent intent = getIntent();
		
		Uri vid = null;
		
		String languageChk = 
			this.getResources().getConfiguration().locale.getDisplayLanguage();
		String lan = "한국어";
		
		if (languageChk.equals(lan)) {
		}
		// The intent must carry a "type" extra. The string "true" picks the first entry of
		// Const.hutosMovie, and any other value picks the raw resource hutos_handok.
		if (intent.getExtras().getString("type").equals("true")) {
			vid = Uri.parse(
			"android.resource://com.syvitro.TalkingMoyaLite/"	                          
					+ Const.hutosMovie[0]);
		} else {
			vid = Uri.parse(
			"android.resource://com.syvitro.TalkingMoyaLite/" + R.raw.hutos_handok);  
		}
		
		
		// 비디오 설정
		video = (VideoView) findViewById(R.id.video);
		
		video.setVideoURI(vid);

		ctlr = new MediaController(VideoPlay.this);
		
		// 조절 기능 부착
		ctlr.setMediaPlayer(video);
		video.setMediaController(ctlr);
		
		//포커스
		video.requestFocus();
		
		// 재생 시작
		video.start();
		
		// Calling finish here ends the activity, which leads to the cleanup in onDestroy.
		video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				finish();				
			}
		});
		tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);  

		// Each call state is only logged. Playback is paused by the activity lifecycle in onPause,
		// not here.
		listener = new PhoneStateListener(){
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
		switch(state){
		case TelephonyManager.CALL_STATE_RINGING:
			Common.Debug("main CALL_STATE_RINGING1");
		break;
		case TelephonyManager.CALL_STATE_OFFHOOK:
			Common.Debug("main CALL_STATE_OFFHOOK1 : "+tm.getPhoneType());
		break;
		case TelephonyManager.CALL_STATE_IDLE:
			Common.Debug("main state_idle1");
		break;
		}
		}
		};
		// The same listener object is kept in a field because onDestroy must pass it back with
		// LISTEN_NONE to unregister it.
		tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
		
		KeyguardManager kgm = (KeyguardManager)getSystemService(Context.KEYGUARD_SERVICE);
		// The lock screen is disabled while this activity lives; onDestroy enables it again.
		kgl = kgm.newKeyguardLock("keyguard");
		//키잠금 해제 
		kgl.disableKeyguard();
	}
	
	protected void onPause() {
	    super.onPause();
	    pos = video.getCurrentPosition();
	    video.pause();
	    Common.Debug("Pause!!");
	}
	protected void onResume() {
	    super.onResume();
	    // onResume also runs right after onCreate, while pos is still 0, so the first launch plays
	    // from the start.
	    video.seekTo(pos);
	    video.start();
	    Common.Debug("Resume!!");
	}
	protected void onDestroy() {
	    // Both the listener and the keyguard lock are released here, mirroring their setup in
	    // onCreate.
	    tm.listen(listener, PhoneStateListener.LISTEN_NONE);
	    kgl.reenableKeyguard();
	    super.onDestroy();
	}
}
