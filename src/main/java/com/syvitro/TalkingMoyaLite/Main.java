/*
 * Runs the talking-cat launcher screen: it picks Const's coordinate and button tables for the
 * listed screen size nearest the display, then loads them into an AnimationManager and a
 * ButtonLayoutView. It also stacks the collection and notice panels over the layout and starts the
 * login, notice and collection requests. After the intro ends, the cat animates, and the manager's
 * callbacks chain the animations: touch zones pick a reaction, camera-out leads to camera-in with
 * the next game item, and listening leads to talking, playback and recording again. The fields
 * gameItem, isThrowMode and isStarted are shared by the button handlers and these callbacks;
 * isStarted gates the game and recording until the intro is over.
 */
package com.syvitro.TalkingMoyaLite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.peldavio.adver.IProtocol;
import com.peldavio.adver.Network;
import com.peldavio.adver.bean.AnimationEventInfo;
import com.peldavio.adver.bean.AnimationInfo;
import com.peldavio.adver.bean.CollectionBean;
import com.peldavio.adver.bean.NoticeBean;
import com.peldavio.collection.CollectionCategoryView;
import com.peldavio.talking.widget.ActionImageView;
import com.peldavio.talking.widget.AnimationImageView;
import com.peldavio.talking.widget.AnimationManager;
import com.peldavio.talking.widget.ButtonLayoutView;
import com.peldavio.talking.widget.KinderLandIntroView;
import com.peldavio.talking.widget.NoticeNewView;

/**
 * The launcher screen: the intro logo, then the cat with its buttons, the game, the voice, the
 * collection panel and the notice. Const's tables are picked by the screen size nearest to this
 * one's.
 */
public class Main extends Activity implements AnimationManager.OnAnimationManagerListener,
		ButtonLayoutView.OnButtonLayoutClick, KinderLandIntroView.OnIntroListener,
		CollectionCategoryView.OnSelectCollectionView, NoticeNewView.OnNoticeListener {
	/* Screen sizes that Const has tables for, in the order of the arrays below */
	private static final int[][] SCREENS = {{480, 800}, {600, 1024}, {720, 1280}, {800, 1280}, {1080, 1920}};
	/**
	 * Each of these arrays is indexed first by the SCREENS position, so all of them must keep the
	 * same order as SCREENS.
	 */
	private static final int[][][] X_TABLES = {Const.X_480_800, Const.X_600_1024, Const.X_720_1280, Const.X_800_1280, Const.X_1080_1920};
	private static final int[][][] Y_TABLES = {Const.Y_480_800, Const.Y_600_1024, Const.Y_720_1280, Const.Y_800_1280, Const.Y_1080_1920};
	private static final int[][][] BUTTON_TABLES = {Const.BUTTON_INFO_480_800, Const.BUTTON_INFO_600_1024,
			Const.BUTTON_INFO_720_1280, Const.BUTTON_INFO_800_1280, Const.BUTTON_INFO_1080_1920};
	/* Button flags 0-3 align the button to the parent's left, top, right and bottom */
	private static final int[] ALIGN_RULES = {RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_TOP,
			RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_BOTTOM};
	/* Game blocks by item, and the offset in a block that each event number plays */
	private static final int[][] GAME_BLOCKS = {Const.ANI_BALL, Const.ANI_PLANE, Const.ANI_SIRO, Const.ANI_SNOW};
	/**
	 * Read by event index in onAnimationTouch's default branch, so it needs an entry for every
	 * event index that reaches that branch; for example, event 4 plays GAME_BLOCKS[gameItem][3].
	 */
	private static final int[] GAME_OFFSET = {0, 0, 0, 2, 3, 1, 4, 5};

	/**
	 * Created in onCreate and used by every lifecycle method and callback, so none of them may run
	 * before onCreate has built it.
	 */
	private AnimationManager aniManager;
	private ButtonLayoutView buttonLayout;
	private ImageView btnGame;
	private View infoView;
	private KinderLandIntroView intro;
	private CollectionCategoryView collection;
	private NoticeNewView notice;
	/* Buttons by button number */
	private ImageView[] buttons = new ImageView[Const.BUTTON_FACEBOOK + 1];
	/**
	 * Indexes both Const.gamenum and GAME_BLOCKS, so the two need the same count; changeItem keeps
	 * it in range with a modulo.
	 */
	private int gameItem = 0;
	private boolean isThrowMode = false;
	/**
	 * Becomes true only in onIntroEnd; until then the game button does nothing and onResume does
	 * not restart voice recording.
	 */
	private boolean isStarted = false;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// arg1 is 1 only for a successful answer; failures and answers without a bean are
			// ignored, so no notice appears.
			if (msg.what == IProtocol.PT_NOTICE && msg.arg1 == 1 && msg.obj != null) {
				NoticeBean bean = (NoticeBean) msg.obj;
				notice.setAppPackage(bean.getNoticeContent());
				notice.getImgContent().setImageBitmap(BitmapFactory.decodeFile(bean.getFilePath()));
				notice.showNotice();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// Picks the SCREENS entry with the smallest sum of width and height differences; for
		// 768x1280 the sums are 768, 424, 48, 32 and 952, so index 3 (800x1280) wins. The strict <
		// keeps the earlier entry on a tie, and the display's width is always compared with the
		// first number of each pair, whatever the orientation.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int screen = 0;
		for (int i = 1; i < SCREENS.length; i++) {
			if (Math.abs(SCREENS[i][0] - dm.widthPixels) + Math.abs(SCREENS[i][1] - dm.heightPixels)
					< Math.abs(SCREENS[screen][0] - dm.widthPixels) + Math.abs(SCREENS[screen][1] - dm.heightPixels)) {
				screen = i;
			}
		}

		aniManager = new AnimationManager(this, (AnimationImageView) findViewById(R.id.aniview), true, Const.fileLocation);
		AnimationManager.setPlayFrequency(Settings.getInstance().getPlayFrequency(this, Const.fileLocation));
		aniManager.setDefaultImageRes(R.drawable.imgbase);
		aniManager.setOnAnimationManagerListener(this);
		// Row n of ANIMATION_DATA goes with eventnum[n] and soundnum[n], so the three tables must
		// stay the same length and order; a third value of 1 becomes the boolean argument.
		for (int n = 0; n < Const.ANIMATION_DATA.length; n++) {
			int[] data = Const.ANIMATION_DATA[n];
			aniManager.addAnimationInfo(new AnimationInfo(Const.eventnum[n], Const.soundnum[n], data[0], data[1], data[2] == 1));
		}
		// swipeMap is a static field shared by every AnimationEventInfo; it is set before any
		// event info is built.
		AnimationEventInfo.swipeMap = Const.EVENT_SWIPE_INFO;
		for (int n = 0; n < Const.EVENT_INFOS.length; n++) {
			int[] info = Const.EVENT_INFOS[n];
			// Row n of EVENT_INFOS takes entry n of the chosen screen's X and Y tables and
			// EVENT_SWIPE[n], so these tables must have matching lengths.
			aniManager.addAnimationEventInfo(new AnimationEventInfo(info[0], info[1], info[2], info[3],
					X_TABLES[screen][n], Y_TABLES[screen][n], Const.EVENT_SWIPE[n]));
		}

		buttonLayout = (ButtonLayoutView) findViewById(R.id.id_layout_button);
		buttonLayout.setDisplayMetrics(dm);
		// Each row holds the left, top, right and bottom margins in 0-3, the image resource in 4,
		// four align flags in 5-8 and the button number in 10.
		int[][] buttonInfo = BUTTON_TABLES[screen];
		for (int row = 0; row < buttonInfo.length; row++) {
			int[] info = buttonInfo[row];
			ActionImageView button = new ActionImageView(this);
			button.setImageResource(info[4]);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.setMargins(info[0], info[1], info[2], info[3]);
			for (int flag = 0; flag < ALIGN_RULES.length; flag++) {
				// A flag of exactly 1 adds the rule; for example, a row with 1 at positions 5 and
				// 8 anchors the button to the parent's left and bottom.
				if (info[5 + flag] == 1) {
					params.addRule(ALIGN_RULES[flag]);
				}
			}
			button.setLayoutParams(params);
			buttonLayout.addButton(button, Const.BUTTON_LAYER[row]);
			// Second-layer buttons start invisible, while the others keep their default
			// visibility.
			if (ButtonLayoutView.LAYER_2.equals(Const.BUTTON_LAYER[row])) {
				button.setVisibility(View.INVISIBLE);
			}
			// If two rows carry the same button number, the later row's view replaces the earlier
			// one here.
			buttons[info[10]] = button;
		}
		buttonLayout.setOnButtonListener(this);

		btnGame = (ImageView) findViewById(R.id.btngame);
		btnGame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startGame();
			}
		});
		infoView = findViewById(R.id.infoview);
		findViewById(R.id.infoview_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				infoView.setVisibility(View.GONE);
			}
		});

		String appid = getPackageName();
		String region = getResources().getConfiguration().locale.getCountry();
		// Stays empty if the package lookup fails, and the empty string is then sent to every call
		// below.
		String ver = "";
		try {
			ver = getPackageManager().getPackageInfo(appid, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String filePath = Settings.getInstance().GetConfigDirectory(this);
		// The same market value goes both to the notice panel and to the collection request.
		int market = Const.isSKT ? CollectionCategoryView.MARKET_TSTORE : CollectionCategoryView.MARKET_GOOGLE;
		String deviceId = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();

		collection = new CollectionCategoryView(this);
		collection.setDisplayMetrics(dm);
		collection.setCheckOnImgRes(R.drawable.img_check);
		collection.setCheckOffImgRes(R.drawable.img_check_non);
		collection.setTstoreAppId(Const.AID);
		collection.setVer(ver);
		collection.setOnSelectCollectionListener(this);
		// Starts hidden; BUTTON_COLL shows it and onCloseColleection hides it.
		collection.setVisibility(View.INVISIBLE);
		addContentView(collection, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		notice = new NoticeNewView(this);
		notice.setDisplayMetrics(dm);
		notice.setMarket_state(market);
		notice.setTstoreAppId(Const.AID);
		notice.setOnNoticeListener(this);
		// Added after the collection panel, so the notice is stacked above it.
		addContentView(notice, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// A null device id is sent as an empty string. The notice answer comes back later through
		// handler, which then shows the panel.
		Network.APP_LOGIN(appid, region, ver, deviceId == null ? "" : deviceId);
		Network.notice(handler, appid, region, ver, filePath);
		collection.getCollection(appid, market, filePath);

		intro = (KinderLandIntroView) findViewById(R.id.intro);
		intro.setOnIntroListener(this);
		// Everything after the intro waits for onIntroEnd, which this logo run triggers.
		intro.startLogo();
	}

	@Override
	protected void onResume() {
		super.onResume();
		aniManager.setPause(false);
		// Recording restarts only once the intro has ended.
		if (isStarted) {
			aniManager.recordVoice();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		aniManager.setPause(true);
	}

	@Override
	protected void onDestroy() {
		// The manager is stopped before the activity's own teardown.
		aniManager.finish();
		super.onDestroy();
	}

	private void startGame() {
		// Acts only after the intro and at step 0, the step that closeGame restores, so a second
		// tap during a game does nothing.
		if (isStarted && aniManager.getStep() == 0) {
			buttonLayout.changeButton();
			btnGame.setImageResource(R.drawable.btn_game_on);
			aniManager.setDefaultImageRes(Const.gamenum[gameItem][0]);
			aniManager.startAnimation(Const.ANI_START2, true, 1);
		}
	}

	private void closeGame() {
		buttonLayout.changeButton();
		btnGame.setImageResource(R.drawable.btn_game);
		setThrowMode(false);
		aniManager.setStep(0);
		aniManager.setDefaultImageRes(R.drawable.imgbase);
		aniManager.setDefaultAniview();
	}

	private void setThrowMode(boolean throwMode) {
		isThrowMode = throwMode;
		aniManager.setEventType(throwMode);
		aniManager.setEventState(throwMode ? 1 : 0);
		// The mode button's image always follows the mode, so each tap flips both together.
		buttons[Const.BUTTON_MODE].setImageResource(throwMode ? R.drawable.btn_mode_throw : R.drawable.btn_mode_touch);
	}

	private void changeItem(int delta) {
		// Left passes length-1, which steps back without going negative: with 4 items, item 0 plus
		// 3 gives 3.
		gameItem = (gameItem + delta) % Const.gamenum.length;
		// The new item is shown only when this animation ends; onAnimationEnd then switches the
		// default image and plays camera-in.
		aniManager.startAnimation(Const.ANI_CAMERAOUT, true, 1);
	}

	private void playVideo(String type) {
		Intent intent = new Intent(this, VideoPlay.class);
		// "true" is sent for the logo button and "false" for the handbook button.
		intent.putExtra("type", type);
		startActivity(intent);
	}

	@Override
	public void onButtonClick(View button) {
		// Maps the view back to its button number; a view not in the array keeps -1 and matches no
		// case.
		int number = -1;
		for (int i = 0; i < buttons.length; i++) {
			if (buttons[i] == button) {
				number = i;
			}
		}
		switch (number) {
		case Const.BUTTON_LOGO:
			playVideo("true");
			break;
		case Const.BUTTON_HANDOOK:
			playVideo("false");
			break;
		case Const.BUTTON_COLL:
			collection.showCollection();
			break;
		case Const.BUTTON_MODE:
			setThrowMode(!isThrowMode);
			break;
		case Const.BUTTON_GAME_CLOSE:
			closeGame();
			break;
		case Const.BUTTON_INFOMATION:
			infoView.setVisibility(View.VISIBLE);
			break;
		case Const.BUTTON_LEFT:
			changeItem(Const.gamenum.length - 1);
			break;
		case Const.BUTTON_RIGHT:
			changeItem(1);
			break;
		}
	}

	@Override
	public void onIntroStart() {
	}

	@Override
	public void onIntroEnd() {
		intro.setVisibility(View.GONE);
		isStarted = true;
		buttonLayout.showButton();
		aniManager.startAnimation(Const.ANI_START1, true, 0);
	}

	@Override
	public void onAnimationTouch(AnimationEventInfo eventInfo, int count) {
		int ani;
		switch (eventInfo.getEventIdx()) {
		case Const.EVENT_HEAD:
			// The first touch plays the first head reaction, the second touch the second, and any
			// later touch the third.
			ani = count == 0 ? Const.ANI_HEADTOUCH1 : count == 1 ? Const.ANI_HEADTOUCH2 : Const.ANI_HEADTOUCH3;
			break;
		case Const.EVENT_BODY:
			ani = Const.ANI_BODYTOUCH;
			break;
		default:
			// Any other zone plays a reaction from the current item's block; for example, gameItem
			// 2 and event 3 give Const.ANI_SIRO[2].
			ani = GAME_BLOCKS[gameItem][GAME_OFFSET[eventInfo.getEventIdx()]];
			break;
		}
		// The reaction keeps the touched zone's step.
		aniManager.startAnimation(ani, true, eventInfo.getStep());
	}

	@Override
	public void onAnimationTouchAll(int aniIdx) {
	}

	@Override
	public void onAnimationEnd(int aniIdx, AnimationInfo aniInfo) {
		if (aniIdx == Const.ANI_CAMERAOUT) {
			aniManager.setDefaultImageRes(Const.gamenum[gameItem][0]);
			aniManager.startAnimation(Const.ANI_CAMERAIN, true, 1);
		} else if (aniIdx != Const.ANI_LISTEN) {
			aniManager.setDefaultAniview();
		}
	}

	@Override
	public void onAnimationVoiceListen(boolean isStart) {
	}

	/**
	 * Comes on the record thread.
	 */
	@Override
	public void onAnimationVoiceListen(final boolean isStart, final int soundSize) {
		// The callback arrives off the UI thread, so the animation work is posted to the UI
		// thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (isStart) {
					aniManager.startAnimation(Const.ANI_LISTEN, true, aniManager.getStep());
				} else if (soundSize > 0) {
					aniManager.startAnimation(Const.ANI_TALK, false, aniManager.getStep());
					aniManager.playVoice();
				}
			}
		});
	}

	/**
	 * Comes on the play thread. When the voice ends the cat listens again.
	 */
	@Override
	public void onAnimationVoicePlay(final boolean isPlay) {
		// Only the end of playback matters here; the start is ignored.
		if (!isPlay) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Stopping, resetting the view and recording again closes the listen-talk
					// loop.
					aniManager.stopAnimation();
					aniManager.setDefaultAniview();
					aniManager.recordVoice();
				}
			});
		}
	}

	@Override
	public void onAnimationWaitingEvent() {
		// The idle animation plays only at step 0, so it never breaks into a game.
		if (aniManager.getStep() == 0) {
			aniManager.startAnimation(Const.ANI_NOTOUCH, true, 0);
		}
	}

	@Override
	public void onAnimationMusicEnd() {
	}

	@Override
	public void onAnimationInfo(int aniIdx, int currentFrame, int maxFrame) {
	}

	@Override
	public void onCloseColleection() {
		collection.hideCollection();
	}

	@Override
	public void onOpenCollection(boolean animFlag, boolean isReady) {
	}

	@Override
	public void onSelectCollection(int clssDssCode, CollectionBean bean) {
	}

	@Override
	public void onNoticeClickYes() {
		// The package to open is the notice content that handler stored on the panel.
		notice.goMarket(notice.getAppPackage());
		notice.hideNotice();
	}

	@Override
	public void onNoticeClickNo() {
		notice.hideNotice();
	}
}
