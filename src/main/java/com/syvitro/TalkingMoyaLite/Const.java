/*
 * Holds the fixed lookup tables for a touch-driven animated character: integer ids for events,
 * animations and buttons, and arrays indexed by those ids that give frame drawables, sound clips,
 * number triples, button layouts and coordinate ranges. The ANI_ values 0 to 39 label the rows of
 * soundnum, eventnum and ANIMATION_DATA, which each have forty rows in that same order, so one id
 * selects matching rows in all three. The EVENT_ values 0 to 7 label the rows of EVENT_INFOS and
 * EVENT_SWIPE, and each X_ and Y_ table also has eight rows. Button geometry comes in five
 * parallel sets with identical row order and flags, differing only in position numbers. All fields
 * are static final, but the arrays they point to can still be written element by element, so any
 * change made at run time is seen by every reader.
 */
package com.syvitro.TalkingMoyaLite;

import android.os.Environment;

/**
 * Only static constants, with no methods or instances. Loading the class also calls
 * Environment.getExternalStorageDirectory() once to build the fixed fileLocation path.
 */
public class Const {
	//SKT / Free 설정
	static final Boolean isSKT = false;
	/**
	 * isSKT and isFree are boxed Boolean objects, unlike the primitive DRM_CHECK; they are set
	 * here and never null, so unboxing them in a condition cannot throw.
	 */
	static final Boolean isFree = true;
	
	//DRM 사용 유무
	static final boolean DRM_CHECK = false;
	
	/**
	 * Package-private like the other unmarked fields, so only classes in this package can read it.
	 */
	static final String AID = "YOUR_AID";
	
	//허투스 영상 / 앱 패키지
	static final int[] hutosMovie = {R.raw.moya_en, R.raw.moya_kr};
	/**
	 * hutosMovie and hutosApp each hold exactly two entries; hutosMovie holds raw resource ids and
	 * hutosApp holds package name strings.
	 */
	static final String[] hutosApp = {"com.syvitro.TalkingMoya", "com.syvitro.TalkingMoyaLite"};
	
	
	// 음성 설정 화일
	static final String fileLocation = Environment.getExternalStorageDirectory().getAbsolutePath() + "/hutosmoya.mp3";
	
	//기본 이벤트
	public static final int 	EVENT_HEAD =  0;
	/**
	 * EVENT_HEAD and EVENT_BODY are rows 0 and 1 of EVENT_INFOS and EVENT_SWIPE; both have an
	 * empty EVENT_SWIPE row and 0 in the last column of EVENT_INFOS.
	 */
	public static final int 	EVENT_BODY =  1;
	
	/**
	 * Row 2 of EVENT_INFOS is {2, 0, 0, 1}: it has 1 in the last column like the sub-events below,
	 * but 0 in column 2 where each of them has 2, and its EVENT_SWIPE row is empty.
	 */
	public static final int 	EVENT_GAME =  2;
	/**
	 * The game sub-events are declared out of numeric order; sorted by value they run LEFT 3,
	 * L_POND 4, S_POND 5, L_RIGHT 6, S_RIGHT 7, which is the row order of EVENT_INFOS and
	 * EVENT_SWIPE, so a new event needs a row at its own index in both tables.
	 */
	public static final int 	EVENT_GAME_S_POND =  5;
	/**
	 * Value 4 selects EVENT_SWIPE[4] = {1}, which in turn selects EVENT_SWIPE_INFO[1] = {6, 150}.
	 */
	public static final int 	EVENT_GAME_L_POND =  4;
	/**
	 * Value 7, the highest event id; EVENT_SWIPE[7] = {4} points at the last of the five
	 * EVENT_SWIPE_INFO rows.
	 */
	public static final int 	EVENT_GAME_S_RIGHT =  7;
	public static final int 	EVENT_GAME_L_RIGHT =  6;
	/**
	 * Value 3, the lowest of the sub-events; EVENT_SWIPE[3] = {0} selects EVENT_SWIPE_INFO[0] =
	 * {0, 30}.
	 */
	public static final int 	EVENT_GAME_LEFT =  3;
	
	
	//기본 애니매이션
	public static final int 	ANI_DEFAULT  =  0;
	/**
	 * ANI_DEFAULT1 to ANI_DEFAULT4 select single-frame eventnum rows holding imgbaseball,
	 * imgbaseplane, imgbasesiro and imgbasesnow, the same drawables that gamenum lists at rows 0
	 * to 3, so eventnum[ANI_DEFAULT1 + i][0] equals gamenum[i][0] for i from 0 to 3.
	 */
	public static final int 	ANI_DEFAULT1  =  1;
	public static final int 	ANI_DEFAULT2   =  2;
	public static final int 	ANI_DEFAULT3   =  3;
	public static final int 	ANI_DEFAULT4   =  4;
	/**
	 * The soundnum row for this id is empty and its eventnum row has one frame; its ANIMATION_DATA
	 * row {50, 0, 1} is the only one of the forty with 0 in the middle column.
	 */
	public static final int 	ANI_LISTEN   =  5;	
	/**
	 * Row 6 has three sound clips and 21 frames; ANI_START2 below has three clips and 31 frames.
	 */
	public static final int 	ANI_START1   =  6;
	public static final int 	ANI_START2  =  7;
	/**
	 * Row 8 has an empty soundnum row and 21 frames in eventnum.
	 */
	public static final int 	ANI_NOTOUCH  =  8;
	
	/**
	 * The three head-touch ids are consecutive (9, 10, 11) with three sound clips each and 21, 26
	 * and 26 frames; a trace for id 10 gives soundnum[10] of length 3, eventnum[10] of length 26
	 * and ANIMATION_DATA[10] = {100, 1, 1}.
	 */
	public static final int 	ANI_HEADTOUCH1  =  9;
	public static final int 	ANI_HEADTOUCH2  =  10;
	public static final int 	ANI_HEADTOUCH3  =  11;
	/**
	 * Row 12 has three sound clips and 31 frames.
	 */
	public static final int 	ANI_BODYTOUCH   =  12;
	
	/**
	 * ANI_CAMERAOUT and ANI_CAMERAIN each have exactly one sound clip and 11 frames, and both
	 * ANIMATION_DATA rows end in 0 where the touch rows above end in 1.
	 */
	public static final int 	ANI_CAMERAOUT   =  13;
	public static final int 	ANI_CAMERAIN   =  14;
	/**
	 * Row 15 has no sound clip and 14 frames that skip every second frame name up to 024 and then
	 * add 025; its ANIMATION_DATA row {30, 2, 1} is the only one starting with 30 or having 2 in
	 * the middle.
	 */
	public static final int 	ANI_TALK   =  15;
	
	/**
	 * Six consecutive row ids, 16 to 21, whose table rows are labelled Body, Head, Left, Pond,
	 * Right, Rock in that order; the four groups follow gamenum order, so group i starts at 16 + 6
	 * * i, for example 16 + 12 = 28 for ANI_SIRO.
	 */
	public static final int[] 	ANI_BALL = {16, 17, 18, 19, 20, 21};
	/**
	 * Rows 22 to 27, the second group in the same Body, Head, Left, Pond, Right, Rock order.
	 */
	public static final int[] 	ANI_PLANE = {22, 23, 24, 25, 26, 27};
	/**
	 * Rows 28 to 33; row 28 has the longest frame list of the forty, 46 drawables.
	 */
	public static final int[] 	ANI_SIRO = {28, 29, 30, 31, 32, 33};
	/**
	 * Rows 34 to 39, the last group; 39 is the last row of soundnum, eventnum and ANIMATION_DATA,
	 * so a fifth group would need six new rows in each of those tables.
	 */
	public static final int[] 	ANI_SNOW = {34, 35, 36, 37, 38, 39};
	
	// 버튼 관련
	public static final int 	BUTTON_LOGO  =  0;
	/**
	 * Button ids are stored in the last column of each BUTTON_INFO row and do not equal the row
	 * position; BUTTON_GAME has no row in any of the five tables.
	 */
	public static final int 	BUTTON_COLL  =  1;
	public static final int 	BUTTON_GAME  =  2;
	public static final int 	BUTTON_MODE  =  3;
	public static final int 	BUTTON_GAME_CLOSE  =  4;
	
	/**
	 * BUTTON_INFOMATION is row 6 of each BUTTON_INFO table while its own value is 5.
	 */
	public static final int 	BUTTON_INFOMATION   =  5;
	public static final int 	BUTTON_LEFT  =  6;
	public static final int 	BUTTON_RIGHT  =  7;
	/**
	 * BUTTON_HANDOOK (8) and BUTTON_FACEBOOK (9) sit at rows 2 and 3 of each BUTTON_INFO table,
	 * before BUTTON_MODE (3).
	 */
	public static final int 	BUTTON_HANDOOK  =  8;
	public static final int 	BUTTON_FACEBOOK  =  9;
	
	/**
	 * Each row has eleven ints: four position values, a drawable id, five flags and the button id.
	 * In every row of all five tables, flags one to four are 1 exactly where the matching position
	 * value is nonzero and the fifth flag is 0; for example {20, 0, 0, 30} pairs with 1,0,0,1.
	 * Editing a position from zero to nonzero or back means changing the matching flag to keep
	 * that pairing.
	 */
	public static final int[][] BUTTON_INFO_480_800 = new int[][]{
		//{위치값 4개, 그림번호, 플래그 5개, 버튼 번호}
		{10, 100, 0, 0, R.drawable.icon_btn_video, 1, 1,0,0,0,BUTTON_LOGO},
		{0, 100, 10, 0, R.drawable.icon_btn_collection1, 0,1,1,0,0,BUTTON_COLL},
		{0, 190, 10, 0, R.drawable.img_btn_natureset, 0,1,1,0,0,BUTTON_HANDOOK},
		{0, 100, 100, 0, R.drawable.img_btn_facebook, 0,1,1,0,0,BUTTON_FACEBOOK},
		{10, 100, 0, 0, R.drawable.btn_mode_touch, 1,1,0,0,0,BUTTON_MODE},
		{0, 100, 10, 0, R.drawable.btn_exit, 0,1,1,0,0,BUTTON_GAME_CLOSE},
		{0, 200, 10, 0, R.drawable.icon_btn_information, 0,1,1,0,0,BUTTON_INFOMATION},
		{20, 0, 0, 30, R.drawable.img_arrow_left, 1,0,0,1,0, BUTTON_LEFT},
		{0, 0, 20, 30, R.drawable.img_arrow_right, 0,0,1,1,0, BUTTON_RIGHT}
	};
		
	/**
	 * Same rows, drawables, flags and ids as the _480_800 table; only position values differ, such
	 * as 140 in place of 100 in the second column of the top rows.
	 */
	public static final int[][] BUTTON_INFO_600_1024 = new int[][]{
		//{위치값 4개, 그림번호, 플래그 5개, 버튼 번호}
		{10, 140, 0, 0, R.drawable.icon_btn_video, 1, 1,0,0,0,BUTTON_LOGO},
		{0, 140, 10, 0, R.drawable.icon_btn_collection1, 0,1,1,0,0, BUTTON_COLL},
		{0, 200, 10, 0, R.drawable.img_btn_natureset, 0,1,1,0,0, BUTTON_HANDOOK},
		{0, 140, 130, 0, R.drawable.img_btn_facebook, 0,1,1,0,0,  BUTTON_FACEBOOK},
		{10, 140, 0, 0, R.drawable.btn_mode_touch, 1,1,0,0,0,BUTTON_MODE},
		{0, 140, 10, 0, R.drawable.btn_exit, 0,1,1,0,0, BUTTON_GAME_CLOSE},
		{0, 240, 10, 0, R.drawable.icon_btn_information, 0,1,1,0,0, BUTTON_INFOMATION},
		{20, 0, 0, 30, R.drawable.img_arrow_left, 1,0,0,1,0, BUTTON_LEFT},
		{0, 0, 20, 30, R.drawable.img_arrow_right, 0,0,1,1,0, BUTTON_RIGHT}
	};
	
	/**
	 * Same layout as the other BUTTON_INFO tables; the four upper-row second-column values step
	 * 60, 180, 300 here instead of sharing one value, and the arrow rows use 80 in the fourth
	 * column.
	 */
	public static final int[][] BUTTON_INFO_720_1280 = new int[][]{
		//{위치값 4개, 그림번호, 플래그 5개, 버튼 번호}
		{20, 40, 0, 0, R.drawable.icon_btn_video, 1, 1,0,0,0,BUTTON_LOGO},
		{0, 60, 20, 0, R.drawable.icon_btn_collection1, 0,1,1,0,0, BUTTON_COLL},
		{0, 180, 20, 0, R.drawable.img_btn_natureset, 0,1,1,0,0, BUTTON_HANDOOK},
		{0, 300, 20, 0, R.drawable.img_btn_facebook, 0,1,1,0,0, BUTTON_FACEBOOK},
		{20, 40, 0, 0, R.drawable.btn_mode_touch, 1,1,0,0,0,BUTTON_MODE},
		{0, 40, 20, 0, R.drawable.btn_exit,0,1,1,0,0, BUTTON_GAME_CLOSE},
		{0, 170, 40, 0, R.drawable.icon_btn_information,0,1,1,0,0, BUTTON_INFOMATION},
		{20, 0, 0, 80, R.drawable.img_arrow_left, 1,0,0,1,0, BUTTON_LEFT},
		{0, 0, 20, 80, R.drawable.img_arrow_right, 0,0,1,1,0, BUTTON_RIGHT}
	};
	
	/**
	 * Same layout; positions here use 40 and 150 in the upper rows and 35 for the arrows, and the
	 * flag pattern matches the other tables row for row.
	 */
	public static final int[][] BUTTON_INFO_800_1280 = new int[][]{
		//{위치값 4개, 그림번호, 플래그 5개, 버튼 번호}
		{40, 150, 0, 0, R.drawable.icon_btn_video, 1, 1,0,0,0,BUTTON_LOGO},
		{0, 150, 40, 0, R.drawable.icon_btn_collection1, 0,1,1,0,0, BUTTON_COLL},
		{0, 270, 40, 0, R.drawable.img_btn_natureset, 0,1,1,0,0, BUTTON_HANDOOK},
		{0, 150, 150, 0, R.drawable.img_btn_facebook, 0,1,1,0,0, BUTTON_FACEBOOK},
		{40, 150, 0, 0, R.drawable.btn_mode_touch, 1,1,0,0,0,BUTTON_MODE},
		{0, 150, 40, 0, R.drawable.btn_exit, 0,1,1,0,0, BUTTON_GAME_CLOSE},
		{0, 300, 45, 0, R.drawable.icon_btn_information, 0,1,1,0,0, BUTTON_INFOMATION},
		{20, 0, 0, 35, R.drawable.img_arrow_left, 1,0,0,1,0, BUTTON_LEFT},
		{0, 0, 20, 35, R.drawable.img_arrow_right, 0,0,1,1,0, BUTTON_RIGHT}
	};
	
	/**
	 * Same layout, with the largest position numbers of the five sets, such as 600, 750 and 900 in
	 * the second column of rows 1 to 3.
	 */
	public static final int[][] BUTTON_INFO_1080_1920 = new int[][]{
		//{위치값 4개, 그림번호, 플래그 5개, 버튼 번호}
		{80, 240, 0, 0, R.drawable.icon_btn_video, 1, 1,0,0,0,BUTTON_LOGO},
		{0, 600, 40, 0, R.drawable.icon_btn_collection1, 0,1,1,0,0, BUTTON_COLL},
		{0, 750, 50, 0, R.drawable.img_btn_natureset, 0,1,1,0,0, BUTTON_HANDOOK},
		{0, 900, 55, 0, R.drawable.img_btn_facebook, 0,1,1,0,0, BUTTON_FACEBOOK},
		{40, 240, 0, 0, R.drawable.btn_mode_touch, 1,1,0,0,0,BUTTON_MODE},
		{0, 240, 40, 0, R.drawable.btn_exit, 0,1,1,0,0, BUTTON_GAME_CLOSE},
		{0, 450, 65, 0, R.drawable.icon_btn_information, 0,1,1,0,0, BUTTON_INFOMATION},
		{20, 0, 0, 35, R.drawable.img_arrow_left, 1,0,0,1,0, BUTTON_LEFT},
		{0, 0, 20, 35, R.drawable.img_arrow_right, 0,0,1,1,0, BUTTON_RIGHT}
	};
	
	/**
	 * Nine entries, as many as the rows of each BUTTON_INFO table; the first four are LAYER_1 and
	 * the last five LAYER_2, which by position lines up with rows LOGO, COLL, HANDOOK, FACEBOOK
	 * versus MODE, GAME_CLOSE, INFOMATION, LEFT, RIGHT.
	 */
	public static final String[] BUTTON_LAYER = new String[]{ "LAYER_1", "LAYER_1", "LAYER_1", "LAYER_1", "LAYER_2", "LAYER_2", "LAYER_2", "LAYER_2", "LAYER_2"};
		
	/**
	 * Forty rows of raw sound ids, one per ANI_ value. Rows 0 to 5, 8 and 15 are empty, rows 13
	 * and 14 hold one clip, and every other row holds three, so any code that picks an element
	 * from a row must check the row's length first, since an empty row has no element 0.
	 */
	static final int[][] soundnum = new int[][]{
		
		new int [] {},//0 Event처리
	
		new int [] {},//1
		new int [] {},//2
		new int [] {},//3
		new int [] {},//4
		
		new int [] {},//5 Event처리
	
		{R.raw.img_intro_01, R.raw.img_intro_02, R.raw.img_intro_03},//6 Open
		{R.raw.img_game_01, R.raw.img_game_02, R.raw.img_game_03},//7 Camera Open
	
		new int [] {},//8 Event처리
	
		{R.raw.img_head_01_01, R.raw.img_head_01_02, R.raw.img_head_01_03},//9 HeadTouch1
		{R.raw.img_head_02_01, R.raw.img_head_02_02, R.raw.img_head_02_03},//10 HeadTouch2
		{R.raw.img_head_03_01, R.raw.img_head_03_02, R.raw.img_head_03_03},//11 HeadTouch3
		{R.raw.img_body_01, R.raw.img_body_02, R.raw.img_body_03},//12 BodyTouch
		
		{R.raw.img_gameout},//13 CameraOut
		{R.raw.img_gamein},//14 CameraIn
		
		new int [] {},//15 Event처리
				
		{R.raw.img_ball_body_01, R.raw.img_ball_body_02, R.raw.img_ball_body_03},//16 Ball	 Body
		{R.raw.img_ball_head_01, R.raw.img_ball_head_02, R.raw.img_ball_head_03},//17 Ball	 Head
		{R.raw.img_ball_left_01, R.raw.img_ball_left_02, R.raw.img_ball_left_03},//18 Ball	 Left
		{R.raw.img_ball_pond_01, R.raw.img_ball_pond_02, R.raw.img_ball_pond_03},//19 Ball	 Pond
		{R.raw.img_ball_right_01, R.raw.img_ball_right_02, R.raw.img_ball_right_03},//20 Ball	 Right
		{R.raw.img_ball_rock_01, R.raw.img_ball_rock_02, R.raw.img_ball_rock_03},//21 Ball	 Rock
		
		{R.raw.img_plane_body_01, R.raw.img_plane_body_02, R.raw.img_plane_body_03},//22 Plane	 Body
		{R.raw.img_plane_head_01, R.raw.img_plane_head_02, R.raw.img_plane_head_03},//23 Plane	 Head
		{R.raw.img_plane_left_01, R.raw.img_plane_left_02, R.raw.img_plane_left_03},//24 Plane	 Left
		{R.raw.img_plane_pond_01, R.raw.img_plane_pond_02, R.raw.img_plane_pond_03},//25 Plane	 Pond
		{R.raw.img_plane_right_01, R.raw.img_plane_right_02, R.raw.img_plane_right_03},//26 Plane	 Right
		{R.raw.img_plane_rock_01, R.raw.img_plane_rock_02, R.raw.img_plane_rock_03},//27 Plane	 Rock
		
		{R.raw.img_siro_body_01, R.raw.img_siro_body_02, R.raw.img_siro_body_03},//28 Siro	 Body
		{R.raw.img_siro_head_01, R.raw.img_siro_head_02, R.raw.img_siro_head_03},//29 Siro	 Head
		{R.raw.img_siro_left_01, R.raw.img_siro_left_02, R.raw.img_siro_left_03},//30 Siro	 Left
		{R.raw.img_siro_pond_01, R.raw.img_siro_pond_02, R.raw.img_siro_pond_03},//31 Siro	 Pond
		{R.raw.img_siro_right_01, R.raw.img_siro_right_02, R.raw.img_siro_right_03},//32 Siro	 Right
		{R.raw.img_siro_rock_01, R.raw.img_siro_rock_02, R.raw.img_siro_rock_03},//33  Siro	 Rock
		
		{R.raw.img_snow_body_01, R.raw.img_snow_body_02, R.raw.img_snow_body_03},//34 Snow	 Body
		{R.raw.img_snow_head_01, R.raw.img_snow_head_02, R.raw.img_snow_head_03},//35 Snow	 Head
		{R.raw.img_snow_left_01, R.raw.img_snow_left_02, R.raw.img_snow_left_03},//36 Snow	 Left
		{R.raw.img_snow_pond_01, R.raw.img_snow_pond_02, R.raw.img_snow_pond_03},//37 Snow	 Pond
		{R.raw.img_snow_right_01, R.raw.img_snow_right_02, R.raw.img_snow_right_03},//38 Snow	 Right
		{R.raw.img_snow_rock_01, R.raw.img_snow_rock_02, R.raw.img_snow_rock_03},//39 Snow	 Rock
	};
	
	/**
	 * Eight rows, one per EVENT_ value by count; each pair has the smaller number first, so it
	 * reads as a lower and upper bound. Here every row spans 140 to 330.
	 */
	static final int[][] X_480_800 = new int[][]{
		{140, 330},
		{140, 330},
		{140, 330},
		{140, 330}, 
		{140, 330},
		{140, 330},
		{140, 330},
		{140, 330}}; 

	/**
	 * Paired with X_480_800 row for row; row 0 spans 310 to 470 and row 1 spans 520 to 755,
	 * leaving a gap between them, while rows 3 to 7 (400 to 750) cover all of row 2 (600 to 750).
	 */
	static final int[][] Y_480_800 = new int[][]{
		{310, 470},
		{520, 755},
		{600, 750},
		{400, 750}, 
		{400, 750},
		{400, 750},
		{400, 750},
		{400, 750}};
	
	/**
	 * All eight rows span 171 to 421, the same pattern as X_480_800 with larger values.
	 */
	static final int[][] X_600_1024 = new int[][]{
		{171, 421}, 
		{171, 421},
		{171, 421},
		{171, 421},
		{171, 421},
		{171, 421},
		{171, 421}, 
		{171, 421}};

	/**
	 * Rows 0 and 1 meet at 640, and rows 2 to 7 are all 780 to 1000, so those rows have identical
	 * bounds here.
	 */
	static final int[][] Y_600_1024 = new int[][]{
		{395, 640}, 
		{640, 942},
		{780, 1000},
		{780, 1000},
		{780, 1000},
		{780, 1000},
		{780, 1000},
		{780, 1000}};
			
	/**
	 * Row 1 is narrower, 232 to 490, than the 190 to 530 used by every other row.
	 */
	static final int[][] X_720_1280 = new int[][]{
		{190, 530}, 
		{232, 490}, 
		{190, 530},
		{190, 530},
		{190, 530},
		{190, 530},
		{190, 530},
		{190, 530}};

	/**
	 * Rows 0 and 1 meet at 632, and rows 3 to 7 (440 to 1146) cover all of row 2 (754 to 1146).
	 */
	static final int[][] Y_720_1280 = new int[][]{
		{357, 632},
		{632, 1009},
		{754, 1146},
		{440, 1146},
		{440, 1146},
		{440, 1146},
		{440, 1146},
		{440, 1146}};
			
	/**
	 * All eight rows span 250 to 548.
	 */
	static final int[][] X_800_1280 = new int[][]{
		{250, 548}, 
		{250, 548}, 
		{250, 548},
		{250, 548},
		{250, 548},
		{250, 548},
		{250, 548},
		{250, 548}};

	/**
	 * Rows 0 and 1 meet at 634; rows 3 to 7 span 510 to 1070 and so cover row 2 (810 to 1070).
	 */
	static final int[][] Y_800_1280 = new int[][]{
		{340, 634}, 
		{634, 1000},
		{810, 1070},
		{510, 1070},
		{510, 1070},
		{510, 1070},
		{510, 1070},
		{510, 1070}};
		
			
	/**
	 * Three different widths: row 0 is 300 to 775, row 1 is 350 to 720 and rows 2 to 7 are 330 to
	 * 753.
	 */
	static final int[][] X_1080_1920 = new int[][]{
		{300, 775}, 
		{350, 720}, 
		{330, 753},
		{330, 753},
		{330, 753},
		{330, 753},
		{330, 753},
		{330, 753}};

	/**
	 * Rows 0 and 1 meet at 910; rows 3 to 7 (1120 to 1567) cover row 2 (1320 to 1567).
	 */
	static final int[][] Y_1080_1920 = new int[][]{
		{451, 910}, 
		{910, 1220},
		{1320, 1567},
		{1120, 1567},
		{1120, 1567},
		{1120, 1567},
		{1120, 1567},
		{1120, 1567}};
	
	/**
	 * Eight rows of four ints, in EVENT_ value order; column 0 always equals the row index, column
	 * 1 is 0 in every row, column 2 is 2 only for ids 3 to 7, and column 3 is 0 for head and body
	 * and 1 for the rest.
	 */
	public static final int[][] EVENT_INFOS = new int[][]
	{
		new int[] {0, 0, 0, 0}, //0 EVENT_HEAD
		new int[] {1, 0, 0, 0}, //1 EVENT_BODY
		new int[] {2, 0, 0, 1},//2 EVENT_GAME
		new int[] {3, 0, 2, 1},//3 EVENT_GAME_LEFT
		new int[] {4, 0, 2, 1},//4 EVENT_GAME_L_POND
		new int[] {5, 0, 2, 1},//5 EVENT_GAME_S_POND
		new int[] {6, 0, 2, 1},//6 EVENT_GAME_L_RIGHT
		new int[] {7, 0, 2, 1}//7 EVENT_GAME_S_RIGHT
	};
	
	
	
	/**
	 * For each event id, either an empty array or one index into EVENT_SWIPE_INFO; ids 0 to 2 have
	 * none and ids 3 to 7 map to indices 0 to 4 in order, so reading element 0 of rows 0 to 2
	 * would throw.
	 */
	public static final int[][] EVENT_SWIPE = new int[][]
	{
		//[이벤트 구분]
		{}, //0 EVENT_HEAD
		{}, //1 EVENT_BODY
		{}, //2 EVENT_GAME
		{0}, //3 EVENT_GAME_LEFT
		{1}, //4 EVENT_GAME_L_POND
		{2}, //5 EVENT_GAME_S_POND
		{3}, //6 EVENT_GAME_L_RIGHT
		{4} //7 EVENT_GAME_S_RIGHT
	};
	
	/**
	 * Five pairs reached only through EVENT_SWIPE indices 0 to 4; for EVENT_GAME_L_RIGHT (6) the
	 * path is EVENT_SWIPE[6] = {3}, then row 3 = {5, 150}.
	 */
	public static final int[][] EVENT_SWIPE_INFO = new int[][]
	{
		//[이벤트 구분]
		{0, 30},
		{6, 150},
		{2, 80},
		{5, 150},
		{1, 80},
	};
	
	/**
	 * Forty triples, one per ANI_ value in the order of the row labels. The first column is 50 for
	 * rows 0 to 5, 30 for row 15 and 100 elsewhere; the middle column is 1 except row 5 (0) and
	 * row 15 (2); the last column is 1 for rows 0 to 12 and 15, and 0 for the camera rows and the
	 * game rows 16 to 39.
	 */
	public static final int[][] ANIMATION_DATA = new int[][]
    {
		new int [] {50, 1, 1,},// ANI_Default
		new int [] {50, 1, 1,},// ANI_Default1
		new int [] {50, 1, 1,},// ANI_Default2
		new int [] {50, 1, 1,},// ANI_Default3
		new int [] {50, 1, 1,},// ANI_Default4
		new int [] {50, 0, 1,},// ANI_LISTEN
		new int [] {100, 1, 1,},// ANI_START1
		new int [] {100, 1, 1,},// ANI_START2
		new int [] {100, 1, 1,},// ANI_NoTouch
		new int [] {100, 1, 1,},// ANI_HEADTOUCH1
		new int [] {100, 1, 1,},// ANI_HEADTOUCH2
		new int [] {100, 1, 1,},// ANI_HEADTOUCH3
		new int [] {100, 1, 1,},// ANI_BODYTOUCH
		new int [] {100, 1, 0,},// ANI_CAMERAOUT
		new int [] {100, 1, 0,},// ANI_CAMERAIN
		new int [] {30, 2, 1,},// ANI_TALK
		new int [] {100, 1, 0,},// ANI_BALL_BODY
		new int [] {100, 1, 0,},// ANI_BALL_HEAD
		new int [] {100, 1, 0,},// ANI_BALL_LEFT
		new int [] {100, 1, 0,},// ANI_BALL_POND
		new int [] {100, 1, 0,},// ANI_BALL_RIGHT
		new int [] {100, 1, 0,},// ANI_BALL_ROCK
		new int [] {100, 1, 0,},// ANI_PLANE_BODY
		new int [] {100, 1, 0,},// ANI_PLANE_HEAD
		new int [] {100, 1, 0,},// ANI_PLANE_LEFT
		new int [] {100, 1, 0,},// ANI_PLANE_POND
		new int [] {100, 1, 0,},// ANI_PLANE_RIGHT
		new int [] {100, 1, 0,},// ANI_PLANE_ROCK
		new int [] {100, 1, 0,},// ANI_SIRO_BODY
		new int [] {100, 1, 0,},// ANI_SIRO_HEAD
		new int [] {100, 1, 0,},// ANI_SIRO_LEFT
		new int [] {100, 1, 0,},// ANI_SIRO_POND
		new int [] {100, 1, 0,},// ANI_SIRO_RIGHT
		new int [] {100, 1, 0,},// ANI_SIRO_ROCK
		new int [] {100, 1, 0,},// ANI_SNOW_BODY
		new int [] {100, 1, 0,},// ANI_SNOW_HEAD
		new int [] {100, 1, 0,},// ANI_SNOW_LEFT
		new int [] {100, 1, 0,},// ANI_SNOW_POND
		new int [] {100, 1, 0,},// ANI_SNOW_RIGHT
		new int [] {100, 1, 0,},// ANI_SNOW_ROCK
		
    };

	
	/**
	 * Forty rows of drawable ids, one per ANI_ value, each an ordered frame list. Rows 0 to 5 hold
	 * a single frame and the others hold between 11 and 46; for example row 17 lists ball_head
	 * frames 000 to 040, 41 in all. Adding a frame means appending within its row, since the row
	 * position is the ANI_ id shared with soundnum and ANIMATION_DATA.
	 */
	static final int[][] eventnum = new int[][]{
			{R.drawable.imgbase},//0 ANI_DEFAULT
			{R.drawable.imgbaseball},//1 ANI_DEFAULT1
			{R.drawable.imgbaseplane},//2 ANI_DEFAULT2
			{R.drawable.imgbasesiro},//3 ANI_DEFAULT3
			{R.drawable.imgbasesnow},//4 ANI_DEFAULT4
			{R.drawable.imglisten},//5 Listen
			
			{R.drawable.img_intro_000,
				R.drawable.img_intro_001,
				R.drawable.img_intro_002,
				R.drawable.img_intro_003,
				R.drawable.img_intro_004,
				R.drawable.img_intro_005,
				R.drawable.img_intro_006,
				R.drawable.img_intro_007,
				R.drawable.img_intro_008,
				R.drawable.img_intro_009,
				R.drawable.img_intro_010,
				R.drawable.img_intro_011,
				R.drawable.img_intro_012,
				R.drawable.img_intro_013,
				R.drawable.img_intro_014,
				R.drawable.img_intro_015,
				R.drawable.img_intro_016,
				R.drawable.img_intro_017,
				R.drawable.img_intro_018,
				R.drawable.img_intro_019,
				R.drawable.img_intro_020},//6 Open

			{R.drawable.img_comeon_000,
				R.drawable.img_comeon_001,
				R.drawable.img_comeon_002,
				R.drawable.img_comeon_003,
				R.drawable.img_comeon_004,
				R.drawable.img_comeon_005,
				R.drawable.img_comeon_006,
				R.drawable.img_comeon_007,
				R.drawable.img_comeon_008,
				R.drawable.img_comeon_009,
				R.drawable.img_comeon_010,
				R.drawable.img_comeon_011,
				R.drawable.img_comeon_012,
				R.drawable.img_comeon_013,
				R.drawable.img_comeon_014,
				R.drawable.img_comeon_015,
				R.drawable.img_comeon_016,
				R.drawable.img_comeon_017,
				R.drawable.img_comeon_018,
				R.drawable.img_comeon_019,
				R.drawable.img_comeon_020,
				R.drawable.img_comeon_021,
				R.drawable.img_comeon_022,
				R.drawable.img_comeon_023,
				R.drawable.img_comeon_024,
				R.drawable.img_comeon_025,
				R.drawable.img_comeon_026,
				R.drawable.img_comeon_027,
				R.drawable.img_comeon_028,
				R.drawable.img_comeon_029,
				R.drawable.img_comeon_030},//7 Open
				
			{R.drawable.img_idle_000,
				R.drawable.img_idle_001,
				R.drawable.img_idle_002,
				R.drawable.img_idle_003,
				R.drawable.img_idle_004,
				R.drawable.img_idle_005,
				R.drawable.img_idle_006,
				R.drawable.img_idle_007,
				R.drawable.img_idle_008,
				R.drawable.img_idle_009,
				R.drawable.img_idle_010,
				R.drawable.img_idle_011,
				R.drawable.img_idle_012,
				R.drawable.img_idle_013,
				R.drawable.img_idle_014,
				R.drawable.img_idle_015,
				R.drawable.img_idle_016,
				R.drawable.img_idle_017,
				R.drawable.img_idle_018,
				R.drawable.img_idle_019,
				R.drawable.img_idle_020},//8 Stop
				
			{R.drawable.img_head_butt_000,
				R.drawable.img_head_butt_001,
				R.drawable.img_head_butt_002,
				R.drawable.img_head_butt_003,
				R.drawable.img_head_butt_004,
				R.drawable.img_head_butt_005,
				R.drawable.img_head_butt_006,
				R.drawable.img_head_butt_007,
				R.drawable.img_head_butt_008,
				R.drawable.img_head_butt_009,
				R.drawable.img_head_butt_010,
				R.drawable.img_head_butt_011,
				R.drawable.img_head_butt_012,
				R.drawable.img_head_butt_013,
				R.drawable.img_head_butt_014,
				R.drawable.img_head_butt_015,
				R.drawable.img_head_butt_016,
				R.drawable.img_head_butt_017,
				R.drawable.img_head_butt_018,
				R.drawable.img_head_butt_019,
				R.drawable.img_head_butt_020},//9 HeadTouch1
											
			{R.drawable.img_nyah_000,
				R.drawable.img_nyah_001,
				R.drawable.img_nyah_002,
				R.drawable.img_nyah_003,
				R.drawable.img_nyah_004,
				R.drawable.img_nyah_005,
				R.drawable.img_nyah_006,
				R.drawable.img_nyah_007,
				R.drawable.img_nyah_008,
				R.drawable.img_nyah_009,
				R.drawable.img_nyah_010,
				R.drawable.img_nyah_011,
				R.drawable.img_nyah_012,
				R.drawable.img_nyah_013,
				R.drawable.img_nyah_014,
				R.drawable.img_nyah_015,
				R.drawable.img_nyah_016,
				R.drawable.img_nyah_017,
				R.drawable.img_nyah_018,
				R.drawable.img_nyah_019,
				R.drawable.img_nyah_020,
				R.drawable.img_nyah_021,
				R.drawable.img_nyah_022,
				R.drawable.img_nyah_023,
				R.drawable.img_nyah_024,
				R.drawable.img_nyah_025},//10 HeadTouch2
											
			{R.drawable.img_angry_000,
				R.drawable.img_angry_001,
				R.drawable.img_angry_002,
				R.drawable.img_angry_003,
				R.drawable.img_angry_004,
				R.drawable.img_angry_005,
				R.drawable.img_angry_006,
				R.drawable.img_angry_007,
				R.drawable.img_angry_008,
				R.drawable.img_angry_009,
				R.drawable.img_angry_010,
				R.drawable.img_angry_011,
				R.drawable.img_angry_012,
				R.drawable.img_angry_013,
				R.drawable.img_angry_014,
				R.drawable.img_angry_015,
				R.drawable.img_angry_016,
				R.drawable.img_angry_017,
				R.drawable.img_angry_018,
				R.drawable.img_angry_019,
				R.drawable.img_angry_020,
				R.drawable.img_angry_021,
				R.drawable.img_angry_022,
				R.drawable.img_angry_023,
				R.drawable.img_angry_024,
				R.drawable.img_angry_025},//11 HeadTouch3
				
			{R.drawable.img_fly_000,
				R.drawable.img_fly_001,
				R.drawable.img_fly_002,
				R.drawable.img_fly_003,
				R.drawable.img_fly_004,
				R.drawable.img_fly_005,
				R.drawable.img_fly_006,
				R.drawable.img_fly_007,
				R.drawable.img_fly_008,
				R.drawable.img_fly_009,
				R.drawable.img_fly_010,
				R.drawable.img_fly_011,
				R.drawable.img_fly_012,
				R.drawable.img_fly_013,
				R.drawable.img_fly_014,
				R.drawable.img_fly_015,
				R.drawable.img_fly_016,
				R.drawable.img_fly_017,
				R.drawable.img_fly_018,
				R.drawable.img_fly_019,
				R.drawable.img_fly_020,
				R.drawable.img_fly_021,
				R.drawable.img_fly_022,
				R.drawable.img_fly_023,
				R.drawable.img_fly_024,
				R.drawable.img_fly_025,
				R.drawable.img_fly_026,
				R.drawable.img_fly_027,
				R.drawable.img_fly_028,
				R.drawable.img_fly_029,
				R.drawable.img_fly_030},//12 BodyTouch
				
			{R.drawable.img_camera_out_000,
				R.drawable.img_camera_out_001,
				R.drawable.img_camera_out_002,
				R.drawable.img_camera_out_003,
				R.drawable.img_camera_out_004,
				R.drawable.img_camera_out_005,
				R.drawable.img_camera_out_006,
				R.drawable.img_camera_out_007,
				R.drawable.img_camera_out_008,
				R.drawable.img_camera_out_009,
				R.drawable.img_camera_out_010},//13 Out Camera
				
			{R.drawable.img_camera_in_000,
				R.drawable.img_camera_in_001,
				R.drawable.img_camera_in_002,
				R.drawable.img_camera_in_003,
				R.drawable.img_camera_in_004,
				R.drawable.img_camera_in_005,
				R.drawable.img_camera_in_006,
				R.drawable.img_camera_in_007,
				R.drawable.img_camera_in_008,
				R.drawable.img_camera_in_009,
				R.drawable.img_camera_in_010},//14 In Camera
				
			{R.drawable.img_talk_000,
				R.drawable.img_talk_002,
				R.drawable.img_talk_004,
				R.drawable.img_talk_006,
				R.drawable.img_talk_008,
				R.drawable.img_talk_010,
				R.drawable.img_talk_012,
				R.drawable.img_talk_014,
				R.drawable.img_talk_016,
				R.drawable.img_talk_018,
				R.drawable.img_talk_020,
				R.drawable.img_talk_022,
				R.drawable.img_talk_024,
				R.drawable.img_talk_025},//15 Talk
											
			{R.drawable.img_ball_body_000,
				R.drawable.img_ball_body_001,
				R.drawable.img_ball_body_002,
				R.drawable.img_ball_body_003,
				R.drawable.img_ball_body_004,
				R.drawable.img_ball_body_005,
				R.drawable.img_ball_body_006,
				R.drawable.img_ball_body_007,
				R.drawable.img_ball_body_008,
				R.drawable.img_ball_body_009,
				R.drawable.img_ball_body_010,
				R.drawable.img_ball_body_011,
				R.drawable.img_ball_body_012,
				R.drawable.img_ball_body_013,
				R.drawable.img_ball_body_014,
				R.drawable.img_ball_body_015,
				R.drawable.img_ball_body_016,
				R.drawable.img_ball_body_017,
				R.drawable.img_ball_body_018,
				R.drawable.img_ball_body_019,
				R.drawable.img_ball_body_020,
				R.drawable.img_ball_body_021,
				R.drawable.img_ball_body_022,
				R.drawable.img_ball_body_023,
				R.drawable.img_ball_body_024,
				R.drawable.img_ball_body_025},//16 Ball_Body
											
			{R.drawable.img_ball_head_000,
				R.drawable.img_ball_head_001,
				R.drawable.img_ball_head_002,
				R.drawable.img_ball_head_003,
				R.drawable.img_ball_head_004,
				R.drawable.img_ball_head_005,
				R.drawable.img_ball_head_006,
				R.drawable.img_ball_head_007,
				R.drawable.img_ball_head_008,
				R.drawable.img_ball_head_009,
				R.drawable.img_ball_head_010,
				R.drawable.img_ball_head_011,
				R.drawable.img_ball_head_012,
				R.drawable.img_ball_head_013,
				R.drawable.img_ball_head_014,
				R.drawable.img_ball_head_015,
				R.drawable.img_ball_head_016,
				R.drawable.img_ball_head_017,
				R.drawable.img_ball_head_018,
				R.drawable.img_ball_head_019,
				R.drawable.img_ball_head_020,
				R.drawable.img_ball_head_021,
				R.drawable.img_ball_head_022,
				R.drawable.img_ball_head_023,
				R.drawable.img_ball_head_024,
				R.drawable.img_ball_head_025,
				R.drawable.img_ball_head_026,
				R.drawable.img_ball_head_027,
				R.drawable.img_ball_head_028,
				R.drawable.img_ball_head_029,
				R.drawable.img_ball_head_030,
				R.drawable.img_ball_head_031,
				R.drawable.img_ball_head_032,
				R.drawable.img_ball_head_033,
				R.drawable.img_ball_head_034,
				R.drawable.img_ball_head_035,
				R.drawable.img_ball_head_036,
				R.drawable.img_ball_head_037,
				R.drawable.img_ball_head_038,
				R.drawable.img_ball_head_039,
				R.drawable.img_ball_head_040},//17 Ball_Head
																
			{R.drawable.img_ball_left_000,
				R.drawable.img_ball_left_001,
				R.drawable.img_ball_left_002,
				R.drawable.img_ball_left_003,
				R.drawable.img_ball_left_004,
				R.drawable.img_ball_left_005,
				R.drawable.img_ball_left_006,
				R.drawable.img_ball_left_007,
				R.drawable.img_ball_left_008,
				R.drawable.img_ball_left_009,
				R.drawable.img_ball_left_010,
				R.drawable.img_ball_left_011,
				R.drawable.img_ball_left_012,
				R.drawable.img_ball_left_013,
				R.drawable.img_ball_left_014,
				R.drawable.img_ball_left_015,
				R.drawable.img_ball_left_016,
				R.drawable.img_ball_left_017,
				R.drawable.img_ball_left_018,
				R.drawable.img_ball_left_019,
				R.drawable.img_ball_left_020,
				R.drawable.img_ball_left_021,
				R.drawable.img_ball_left_022,
				R.drawable.img_ball_left_023,
				R.drawable.img_ball_left_024,
				R.drawable.img_ball_left_025,
				R.drawable.img_ball_left_026,
				R.drawable.img_ball_left_027,
				R.drawable.img_ball_left_028,
				R.drawable.img_ball_left_029,
				R.drawable.img_ball_left_030,
				R.drawable.img_ball_left_031,
				R.drawable.img_ball_left_032,
				R.drawable.img_ball_left_033,
				R.drawable.img_ball_left_034,
				R.drawable.img_ball_left_035,
				R.drawable.img_ball_left_036,
				R.drawable.img_ball_left_037,
				R.drawable.img_ball_left_038,
				R.drawable.img_ball_left_039,
				R.drawable.img_ball_left_040},//18 Ball_Left

			{R.drawable.img_ball_pond_000,
				R.drawable.img_ball_pond_001,
				R.drawable.img_ball_pond_002,
				R.drawable.img_ball_pond_003,
				R.drawable.img_ball_pond_004,
				R.drawable.img_ball_pond_005,
				R.drawable.img_ball_pond_006,
				R.drawable.img_ball_pond_007,
				R.drawable.img_ball_pond_008,
				R.drawable.img_ball_pond_009,
				R.drawable.img_ball_pond_010,
				R.drawable.img_ball_pond_011,
				R.drawable.img_ball_pond_012,
				R.drawable.img_ball_pond_013,
				R.drawable.img_ball_pond_014,
				R.drawable.img_ball_pond_015,
				R.drawable.img_ball_pond_016,
				R.drawable.img_ball_pond_017,
				R.drawable.img_ball_pond_018,
				R.drawable.img_ball_pond_019,
				R.drawable.img_ball_pond_020,
				R.drawable.img_ball_pond_021,
				R.drawable.img_ball_pond_022,
				R.drawable.img_ball_pond_023,
				R.drawable.img_ball_pond_024,
				R.drawable.img_ball_pond_025,
				R.drawable.img_ball_pond_026,
				R.drawable.img_ball_pond_027},//19 Ball_Pond
											
			{R.drawable.img_ball_right_000,
				R.drawable.img_ball_right_001,
				R.drawable.img_ball_right_002,
				R.drawable.img_ball_right_003,
				R.drawable.img_ball_right_004,
				R.drawable.img_ball_right_005,
				R.drawable.img_ball_right_006,
				R.drawable.img_ball_right_007,
				R.drawable.img_ball_right_008,
				R.drawable.img_ball_right_009,
				R.drawable.img_ball_right_010,
				R.drawable.img_ball_right_011,
				R.drawable.img_ball_right_012,
				R.drawable.img_ball_right_013,
				R.drawable.img_ball_right_014,
				R.drawable.img_ball_right_015,
				R.drawable.img_ball_right_016,
				R.drawable.img_ball_right_017,
				R.drawable.img_ball_right_018,
				R.drawable.img_ball_right_019,
				R.drawable.img_ball_right_020,
				R.drawable.img_ball_right_021,
				R.drawable.img_ball_right_022,
				R.drawable.img_ball_right_023,
				R.drawable.img_ball_right_024,
				R.drawable.img_ball_right_025,
				R.drawable.img_ball_right_026,
				R.drawable.img_ball_right_027},//20 Ball_Right
				
			{R.drawable.img_ball_rock_000,
				R.drawable.img_ball_rock_001,
				R.drawable.img_ball_rock_002,
				R.drawable.img_ball_rock_003,
				R.drawable.img_ball_rock_004,
				R.drawable.img_ball_rock_005,
				R.drawable.img_ball_rock_006,
				R.drawable.img_ball_rock_007,
				R.drawable.img_ball_rock_008,
				R.drawable.img_ball_rock_009,
				R.drawable.img_ball_rock_010,
				R.drawable.img_ball_rock_011,
				R.drawable.img_ball_rock_012,
				R.drawable.img_ball_rock_013,
				R.drawable.img_ball_rock_014,
				R.drawable.img_ball_rock_015,
				R.drawable.img_ball_rock_016,
				R.drawable.img_ball_rock_017,
				R.drawable.img_ball_rock_018,
				R.drawable.img_ball_rock_019,
				R.drawable.img_ball_rock_020,
				R.drawable.img_ball_rock_021,
				R.drawable.img_ball_rock_022,
				R.drawable.img_ball_rock_023,
				R.drawable.img_ball_rock_024,
				R.drawable.img_ball_rock_025,
				R.drawable.img_ball_rock_026,
				R.drawable.img_ball_rock_027},//21 Ball_Rock
				
			{R.drawable.img_plane_body_000,
				R.drawable.img_plane_body_001,
				R.drawable.img_plane_body_002,
				R.drawable.img_plane_body_003,
				R.drawable.img_plane_body_004,
				R.drawable.img_plane_body_005,
				R.drawable.img_plane_body_006,
				R.drawable.img_plane_body_007,
				R.drawable.img_plane_body_008,
				R.drawable.img_plane_body_009,
				R.drawable.img_plane_body_010,
				R.drawable.img_plane_body_011,
				R.drawable.img_plane_body_012,
				R.drawable.img_plane_body_013,
				R.drawable.img_plane_body_014,
				R.drawable.img_plane_body_015,
				R.drawable.img_plane_body_016,
				R.drawable.img_plane_body_017,
				R.drawable.img_plane_body_018,
				R.drawable.img_plane_body_019,
				R.drawable.img_plane_body_020,
				R.drawable.img_plane_body_021,
				R.drawable.img_plane_body_022,
				R.drawable.img_plane_body_023,
				R.drawable.img_plane_body_024,
				R.drawable.img_plane_body_025},//22 Plane_Body

			{R.drawable.img_plane_head_000,
				R.drawable.img_plane_head_001,
				R.drawable.img_plane_head_002,
				R.drawable.img_plane_head_003,
				R.drawable.img_plane_head_004,
				R.drawable.img_plane_head_005,
				R.drawable.img_plane_head_006,
				R.drawable.img_plane_head_007,
				R.drawable.img_plane_head_008,
				R.drawable.img_plane_head_009,
				R.drawable.img_plane_head_010,
				R.drawable.img_plane_head_011,
				R.drawable.img_plane_head_012,
				R.drawable.img_plane_head_013,
				R.drawable.img_plane_head_014,
				R.drawable.img_plane_head_015,
				R.drawable.img_plane_head_016,
				R.drawable.img_plane_head_017,
				R.drawable.img_plane_head_018,
				R.drawable.img_plane_head_019,
				R.drawable.img_plane_head_020,
				R.drawable.img_plane_head_021,
				R.drawable.img_plane_head_022},//23 Plane_Head
																
			{R.drawable.img_plane_left_000,
				R.drawable.img_plane_left_001,
				R.drawable.img_plane_left_002,
				R.drawable.img_plane_left_003,
				R.drawable.img_plane_left_004,
				R.drawable.img_plane_left_005,
				R.drawable.img_plane_left_006,
				R.drawable.img_plane_left_007,
				R.drawable.img_plane_left_008,
				R.drawable.img_plane_left_009,
				R.drawable.img_plane_left_010,
				R.drawable.img_plane_left_011,
				R.drawable.img_plane_left_012,
				R.drawable.img_plane_left_013,
				R.drawable.img_plane_left_014,
				R.drawable.img_plane_left_015,
				R.drawable.img_plane_left_016,
				R.drawable.img_plane_left_017,
				R.drawable.img_plane_left_018,
				R.drawable.img_plane_left_019,
				R.drawable.img_plane_left_020},//24 Plane_Left

			{R.drawable.img_plane_pond_000,
				R.drawable.img_plane_pond_001,
				R.drawable.img_plane_pond_002,
				R.drawable.img_plane_pond_003,
				R.drawable.img_plane_pond_004,
				R.drawable.img_plane_pond_005,
				R.drawable.img_plane_pond_006,
				R.drawable.img_plane_pond_007,
				R.drawable.img_plane_pond_008,
				R.drawable.img_plane_pond_009,
				R.drawable.img_plane_pond_010,
				R.drawable.img_plane_pond_011,
				R.drawable.img_plane_pond_012,
				R.drawable.img_plane_pond_013,
				R.drawable.img_plane_pond_014,
				R.drawable.img_plane_pond_015,
				R.drawable.img_plane_pond_016,
				R.drawable.img_plane_pond_017,
				R.drawable.img_plane_pond_018,
				R.drawable.img_plane_pond_019,
				R.drawable.img_plane_pond_020,
				R.drawable.img_plane_pond_021,
				R.drawable.img_plane_pond_022,
				R.drawable.img_plane_pond_023,
				R.drawable.img_plane_pond_024,
				R.drawable.img_plane_pond_025,
				R.drawable.img_plane_pond_026,
				R.drawable.img_plane_pond_027},//25 Plane_Pond
											
			{R.drawable.img_plane_right_000,
				R.drawable.img_plane_right_001,
				R.drawable.img_plane_right_002,
				R.drawable.img_plane_right_003,
				R.drawable.img_plane_right_004,
				R.drawable.img_plane_right_005,
				R.drawable.img_plane_right_006,
				R.drawable.img_plane_right_007,
				R.drawable.img_plane_right_008,
				R.drawable.img_plane_right_009,
				R.drawable.img_plane_right_010,
				R.drawable.img_plane_right_011,
				R.drawable.img_plane_right_012,
				R.drawable.img_plane_right_013,
				R.drawable.img_plane_right_014,
				R.drawable.img_plane_right_015,
				R.drawable.img_plane_right_016,
				R.drawable.img_plane_right_017,
				R.drawable.img_plane_right_018,
				R.drawable.img_plane_right_019,
				R.drawable.img_plane_right_020,
				R.drawable.img_plane_right_021,
				R.drawable.img_plane_right_022,
				R.drawable.img_plane_right_023,
				R.drawable.img_plane_right_024,
				R.drawable.img_plane_right_025,
				R.drawable.img_plane_right_026,
				R.drawable.img_plane_right_027},//26 Plane_Right
				
			{R.drawable.img_plane_rock_000,
				R.drawable.img_plane_rock_001,
				R.drawable.img_plane_rock_002,
				R.drawable.img_plane_rock_003,
				R.drawable.img_plane_rock_004,
				R.drawable.img_plane_rock_005,
				R.drawable.img_plane_rock_006,
				R.drawable.img_plane_rock_007,
				R.drawable.img_plane_rock_008,
				R.drawable.img_plane_rock_009,
				R.drawable.img_plane_rock_010,
				R.drawable.img_plane_rock_011,
				R.drawable.img_plane_rock_012,
				R.drawable.img_plane_rock_013,
				R.drawable.img_plane_rock_014,
				R.drawable.img_plane_rock_015,
				R.drawable.img_plane_rock_016,
				R.drawable.img_plane_rock_017,
				R.drawable.img_plane_rock_018,
				R.drawable.img_plane_rock_019,
				R.drawable.img_plane_rock_020,
				R.drawable.img_plane_rock_021,
				R.drawable.img_plane_rock_022,
				R.drawable.img_plane_rock_023,
				R.drawable.img_plane_rock_024,
				R.drawable.img_plane_rock_025,
				R.drawable.img_plane_rock_026,
				R.drawable.img_plane_rock_027},//27 Plane_Rock
			{R.drawable.img_siro_body_000,
				R.drawable.img_siro_body_001,
				R.drawable.img_siro_body_002,
				R.drawable.img_siro_body_003,
				R.drawable.img_siro_body_004,
				R.drawable.img_siro_body_005,
				R.drawable.img_siro_body_006,
				R.drawable.img_siro_body_007,
				R.drawable.img_siro_body_008,
				R.drawable.img_siro_body_009,
				R.drawable.img_siro_body_010,
				R.drawable.img_siro_body_011,
				R.drawable.img_siro_body_012,
				R.drawable.img_siro_body_013,
				R.drawable.img_siro_body_014,
				R.drawable.img_siro_body_015,
				R.drawable.img_siro_body_016,
				R.drawable.img_siro_body_017,
				R.drawable.img_siro_body_018,
				R.drawable.img_siro_body_019,
				R.drawable.img_siro_body_020,
				R.drawable.img_siro_body_021,
				R.drawable.img_siro_body_022,
				R.drawable.img_siro_body_023,
				R.drawable.img_siro_body_024,
				R.drawable.img_siro_body_025,
				R.drawable.img_siro_body_026,
				R.drawable.img_siro_body_027,
				R.drawable.img_siro_body_028,
				R.drawable.img_siro_body_029,
				R.drawable.img_siro_body_030,
				R.drawable.img_siro_body_031,
				R.drawable.img_siro_body_032,
				R.drawable.img_siro_body_033,
				R.drawable.img_siro_body_034,
				R.drawable.img_siro_body_035,
				R.drawable.img_siro_body_036,
				R.drawable.img_siro_body_037,
				R.drawable.img_siro_body_038,
				R.drawable.img_siro_body_039,
				R.drawable.img_siro_body_040,
				R.drawable.img_siro_body_041,
				R.drawable.img_siro_body_042,
				R.drawable.img_siro_body_043,
				R.drawable.img_siro_body_044,
				R.drawable.img_siro_body_045},//28 Siro_Body

			{R.drawable.img_siro_head_000,
				R.drawable.img_siro_head_001,
				R.drawable.img_siro_head_002,
				R.drawable.img_siro_head_003,
				R.drawable.img_siro_head_004,
				R.drawable.img_siro_head_005,
				R.drawable.img_siro_head_006,
				R.drawable.img_siro_head_007,
				R.drawable.img_siro_head_008,
				R.drawable.img_siro_head_009,
				R.drawable.img_siro_head_010,
				R.drawable.img_siro_head_011,
				R.drawable.img_siro_head_012,
				R.drawable.img_siro_head_013,
				R.drawable.img_siro_head_014,
				R.drawable.img_siro_head_015,
				R.drawable.img_siro_head_016,
				R.drawable.img_siro_head_017,
				R.drawable.img_siro_head_018,
				R.drawable.img_siro_head_019,
				R.drawable.img_siro_head_020,
				R.drawable.img_siro_head_021,
				R.drawable.img_siro_head_022,
				R.drawable.img_siro_head_023,
				R.drawable.img_siro_head_024,
				R.drawable.img_siro_head_025},//29 Siro_Head
																
			{R.drawable.img_siro_left_000,
				R.drawable.img_siro_left_001,
				R.drawable.img_siro_left_002,
				R.drawable.img_siro_left_003,
				R.drawable.img_siro_left_004,
				R.drawable.img_siro_left_005,
				R.drawable.img_siro_left_006,
				R.drawable.img_siro_left_007,
				R.drawable.img_siro_left_008,
				R.drawable.img_siro_left_009,
				R.drawable.img_siro_left_010,
				R.drawable.img_siro_left_011,
				R.drawable.img_siro_left_012,
				R.drawable.img_siro_left_013,
				R.drawable.img_siro_left_014,
				R.drawable.img_siro_left_015,
				R.drawable.img_siro_left_016,
				R.drawable.img_siro_left_017,
				R.drawable.img_siro_left_018,
				R.drawable.img_siro_left_019,
				R.drawable.img_siro_left_020,
				R.drawable.img_siro_left_021,
				R.drawable.img_siro_left_022,
				R.drawable.img_siro_left_023,
				R.drawable.img_siro_left_024,
				R.drawable.img_siro_left_025,
				R.drawable.img_siro_left_026,
				R.drawable.img_siro_left_027,
				R.drawable.img_siro_left_028,
				R.drawable.img_siro_left_029,
				R.drawable.img_siro_left_030},//30 Siro_Left

			{R.drawable.img_siro_pond_000,
				R.drawable.img_siro_pond_001,
				R.drawable.img_siro_pond_002,
				R.drawable.img_siro_pond_003,
				R.drawable.img_siro_pond_004,
				R.drawable.img_siro_pond_005,
				R.drawable.img_siro_pond_006,
				R.drawable.img_siro_pond_007,
				R.drawable.img_siro_pond_008,
				R.drawable.img_siro_pond_009,
				R.drawable.img_siro_pond_010,
				R.drawable.img_siro_pond_011,
				R.drawable.img_siro_pond_012,
				R.drawable.img_siro_pond_013,
				R.drawable.img_siro_pond_014,
				R.drawable.img_siro_pond_015,
				R.drawable.img_siro_pond_016,
				R.drawable.img_siro_pond_017,
				R.drawable.img_siro_pond_018,
				R.drawable.img_siro_pond_019,
				R.drawable.img_siro_pond_020,
				R.drawable.img_siro_pond_021,
				R.drawable.img_siro_pond_022,
				R.drawable.img_siro_pond_023,
				R.drawable.img_siro_pond_024,
				R.drawable.img_siro_pond_025,
				R.drawable.img_siro_pond_026,
				R.drawable.img_siro_pond_027},//31 Siro_Pond
											
			{R.drawable.img_siro_right_000,
				R.drawable.img_siro_right_001,
				R.drawable.img_siro_right_002,
				R.drawable.img_siro_right_003,
				R.drawable.img_siro_right_004,
				R.drawable.img_siro_right_005,
				R.drawable.img_siro_right_006,
				R.drawable.img_siro_right_007,
				R.drawable.img_siro_right_008,
				R.drawable.img_siro_right_009,
				R.drawable.img_siro_right_010,
				R.drawable.img_siro_right_011,
				R.drawable.img_siro_right_012,
				R.drawable.img_siro_right_013,
				R.drawable.img_siro_right_014,
				R.drawable.img_siro_right_015,
				R.drawable.img_siro_right_016,
				R.drawable.img_siro_right_017,
				R.drawable.img_siro_right_018,
				R.drawable.img_siro_right_019,
				R.drawable.img_siro_right_020,
				R.drawable.img_siro_right_021,
				R.drawable.img_siro_right_022,
				R.drawable.img_siro_right_023,
				R.drawable.img_siro_right_024,
				R.drawable.img_siro_right_025,
				R.drawable.img_siro_right_026,
				R.drawable.img_siro_right_027},//32 Siro_Right
				
			{R.drawable.img_siro_rock_000,
				R.drawable.img_siro_rock_001,
				R.drawable.img_siro_rock_002,
				R.drawable.img_siro_rock_003,
				R.drawable.img_siro_rock_004,
				R.drawable.img_siro_rock_005,
				R.drawable.img_siro_rock_006,
				R.drawable.img_siro_rock_007,
				R.drawable.img_siro_rock_008,
				R.drawable.img_siro_rock_009,
				R.drawable.img_siro_rock_010,
				R.drawable.img_siro_rock_011,
				R.drawable.img_siro_rock_012,
				R.drawable.img_siro_rock_013,
				R.drawable.img_siro_rock_014,
				R.drawable.img_siro_rock_015,
				R.drawable.img_siro_rock_016,
				R.drawable.img_siro_rock_017,
				R.drawable.img_siro_rock_018,
				R.drawable.img_siro_rock_019,
				R.drawable.img_siro_rock_020,
				R.drawable.img_siro_rock_021,
				R.drawable.img_siro_rock_022,
				R.drawable.img_siro_rock_023,
				R.drawable.img_siro_rock_024,
				R.drawable.img_siro_rock_025,
				R.drawable.img_siro_rock_026,
				R.drawable.img_siro_rock_027},//33 Siro_Rock
			{R.drawable.img_snow_body_000,
				R.drawable.img_snow_body_001,
				R.drawable.img_snow_body_002,
				R.drawable.img_snow_body_003,
				R.drawable.img_snow_body_004,
				R.drawable.img_snow_body_005,
				R.drawable.img_snow_body_006,
				R.drawable.img_snow_body_007,
				R.drawable.img_snow_body_008,
				R.drawable.img_snow_body_009,
				R.drawable.img_snow_body_010,
				R.drawable.img_snow_body_011,
				R.drawable.img_snow_body_012,
				R.drawable.img_snow_body_013,
				R.drawable.img_snow_body_014,
				R.drawable.img_snow_body_015,
				R.drawable.img_snow_body_016,
				R.drawable.img_snow_body_017,
				R.drawable.img_snow_body_018,
				R.drawable.img_snow_body_019,
				R.drawable.img_snow_body_020,
				R.drawable.img_snow_body_021,
				R.drawable.img_snow_body_022,
				R.drawable.img_snow_body_023,
				R.drawable.img_snow_body_024,
				R.drawable.img_snow_body_025,
				R.drawable.img_snow_body_026},//34 Snow_Body

			{R.drawable.img_snow_head_000,
				R.drawable.img_snow_head_001,
				R.drawable.img_snow_head_002,
				R.drawable.img_snow_head_003,
				R.drawable.img_snow_head_004,
				R.drawable.img_snow_head_005,
				R.drawable.img_snow_head_006,
				R.drawable.img_snow_head_007,
				R.drawable.img_snow_head_008,
				R.drawable.img_snow_head_009,
				R.drawable.img_snow_head_010,
				R.drawable.img_snow_head_011,
				R.drawable.img_snow_head_012,
				R.drawable.img_snow_head_013,
				R.drawable.img_snow_head_014,
				R.drawable.img_snow_head_015,
				R.drawable.img_snow_head_016,
				R.drawable.img_snow_head_017,
				R.drawable.img_snow_head_018,
				R.drawable.img_snow_head_019,
				R.drawable.img_snow_head_020,
				R.drawable.img_snow_head_021,
				R.drawable.img_snow_head_022,
				R.drawable.img_snow_head_023,
				R.drawable.img_snow_head_024,
				R.drawable.img_snow_head_025},//35 Snow_Head
																
			{R.drawable.img_snow_left_000,
				R.drawable.img_snow_left_001,
				R.drawable.img_snow_left_002,
				R.drawable.img_snow_left_003,
				R.drawable.img_snow_left_004,
				R.drawable.img_snow_left_005,
				R.drawable.img_snow_left_006,
				R.drawable.img_snow_left_007,
				R.drawable.img_snow_left_008,
				R.drawable.img_snow_left_009,
				R.drawable.img_snow_left_010,
				R.drawable.img_snow_left_011,
				R.drawable.img_snow_left_012,
				R.drawable.img_snow_left_013,
				R.drawable.img_snow_left_014,
				R.drawable.img_snow_left_015,
				R.drawable.img_snow_left_016,
				R.drawable.img_snow_left_017,
				R.drawable.img_snow_left_018,
				R.drawable.img_snow_left_019,
				R.drawable.img_snow_left_020},//36 Snow_Left

			{R.drawable.img_snow_pond_000,
				R.drawable.img_snow_pond_001,
				R.drawable.img_snow_pond_002,
				R.drawable.img_snow_pond_003,
				R.drawable.img_snow_pond_004,
				R.drawable.img_snow_pond_005,
				R.drawable.img_snow_pond_006,
				R.drawable.img_snow_pond_007,
				R.drawable.img_snow_pond_008,
				R.drawable.img_snow_pond_009,
				R.drawable.img_snow_pond_010,
				R.drawable.img_snow_pond_011,
				R.drawable.img_snow_pond_012,
				R.drawable.img_snow_pond_013,
				R.drawable.img_snow_pond_014,
				R.drawable.img_snow_pond_015,
				R.drawable.img_snow_pond_016,
				R.drawable.img_snow_pond_017,
				R.drawable.img_snow_pond_018,
				R.drawable.img_snow_pond_019,
				R.drawable.img_snow_pond_020,
				R.drawable.img_snow_pond_021,
				R.drawable.img_snow_pond_022,
				R.drawable.img_snow_pond_023,
				R.drawable.img_snow_pond_024,
				R.drawable.img_snow_pond_025,
				R.drawable.img_snow_pond_026,
				R.drawable.img_snow_pond_027},//37 Snow_Pond
											
			{R.drawable.img_snow_right_000,
				R.drawable.img_snow_right_001,
				R.drawable.img_snow_right_002,
				R.drawable.img_snow_right_003,
				R.drawable.img_snow_right_004,
				R.drawable.img_snow_right_005,
				R.drawable.img_snow_right_006,
				R.drawable.img_snow_right_007,
				R.drawable.img_snow_right_008,
				R.drawable.img_snow_right_009,
				R.drawable.img_snow_right_010,
				R.drawable.img_snow_right_011,
				R.drawable.img_snow_right_012,
				R.drawable.img_snow_right_013,
				R.drawable.img_snow_right_014,
				R.drawable.img_snow_right_015,
				R.drawable.img_snow_right_016,
				R.drawable.img_snow_right_017,
				R.drawable.img_snow_right_018,
				R.drawable.img_snow_right_019,
				R.drawable.img_snow_right_020},//38 Snow_Right
				
			{R.drawable.img_snow_rock_000,
				R.drawable.img_snow_rock_001,
				R.drawable.img_snow_rock_002,
				R.drawable.img_snow_rock_003,
				R.drawable.img_snow_rock_004,
				R.drawable.img_snow_rock_005,
				R.drawable.img_snow_rock_006,
				R.drawable.img_snow_rock_007,
				R.drawable.img_snow_rock_008,
				R.drawable.img_snow_rock_009,
				R.drawable.img_snow_rock_010,
				R.drawable.img_snow_rock_011,
				R.drawable.img_snow_rock_012,
				R.drawable.img_snow_rock_013,
				R.drawable.img_snow_rock_014,
				R.drawable.img_snow_rock_015,
				R.drawable.img_snow_rock_016,
				R.drawable.img_snow_rock_017,
				R.drawable.img_snow_rock_018,
				R.drawable.img_snow_rock_019,
				R.drawable.img_snow_rock_020,
				R.drawable.img_snow_rock_021,
				R.drawable.img_snow_rock_022,
				R.drawable.img_snow_rock_023,
				R.drawable.img_snow_rock_024,
				R.drawable.img_snow_rock_025},//39 Snow_Rock
		
	};  
	
	/**
	 * Four single-drawable rows, ordered Ball, Plane, Siro, Snow like the ANI_BALL to ANI_SNOW
	 * groups; row i holds the same drawable as eventnum[ANI_DEFAULT1 + i], for example row 2 is
	 * imgbasesiro, matching eventnum[3].
	 */
	static final int[][] gamenum = new int[][]{
		{R.drawable.imgbaseball},//0 Ball
		{R.drawable.imgbaseplane},//1 Plane
		{R.drawable.imgbasesiro},//2 Siro
		{R.drawable.imgbasesnow},//3 Snow
	};
	
}
