/*
 * Builds a sliding panel that asks the network for a categorized list of apps and shows it as rows
 * of icon tiles under category headings. getCollection and isAppearCollection send requests whose
 * results come back as messages to the Handler made in init. A list result first marks the apps
 * already on the device (checkCollection) and then builds the tiles (setCollection). Tapping a
 * tile either launches the app or opens a store page chosen from market_state and tstoreAppId.
 * Callers must set ver, the two badge resource ids and displayMetrics before requesting data or
 * sliding the panel in or out.
 */
package com.peldavio.collection;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldavio.adver.IProtocol;
import com.peldavio.adver.Network;
import com.peldavio.adver.bean.CollectionBean;
import com.peldavio.library.R;
import com.peldavio.library.system.Common;
import com.peldavio.library.widget.ToggleImageButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollectionCategoryView extends LinearLayout {
	private LinearLayout collectionLayout;

	private ImageView imgTitle;
	private ToggleImageButton btnClose;

	private OnSelectCollectionView onSelectCollectionListener;
	/**
	 * Outer list is one entry per category and inner list is that category's apps. The first app's
	 * category name becomes the heading, and the whole value is replaced on each PT_COLLECTION_NEW
	 * result.
	 */
	private ArrayList<ArrayList<CollectionBean>> collectionData;
	private LayoutInflater inflater;
	/**
	 * Despite the name, this is tiles per row (columns), default 4. It must be positive:
	 * setCollection computes j % maxRowCount for j of 1 or more, which throws ArithmeticException
	 * for 0. A change through setCol only affects lists built afterwards.
	 */
	private int maxRowCount;
	private ImageView imgBottomTitle;
	
	public boolean isReadyCollection() {
		return isReadyCollection;
	}

	public void setReadyCollection(boolean isReadyCollection) {
		this.isReadyCollection = isReadyCollection;
	}

	/**
	 * Changed only through setReadyCollection; init's handler passes its current value to
	 * onOpenCollection when the appear result arrives.
	 */
	private boolean isReadyCollection;
	public ImageView getImgBottomTitle() {
		return imgBottomTitle;
	}

	public void setImgBottomTitle(ImageView imgBottomTitle) {
		this.imgBottomTitle = imgBottomTitle;
	}

	public OnSelectCollectionView getOnSelectCollectionListener() {
		return onSelectCollectionListener;
	}

	public void setOnSelectCollectionListener(
			OnSelectCollectionView onSelectCollectionListener) {
		this.onSelectCollectionListener = onSelectCollectionListener;
	}

	/**
	 * Drawable ids for the installed and not-installed badges. They must be set before a list
	 * arrives, because createCollImg decodes both for every tile.
	 */
	private int checkOnImgRes;
	private int checkOffImgRes;
	public int getCheckOnImgRes() {
		return checkOnImgRes;
	}

	public void setCheckOnImgRes(int checkOnImgRes) {
		this.checkOnImgRes = checkOnImgRes;
	}

	public int getCheckOffImgRes() {
		return checkOffImgRes;
	}

	public void setCheckOffImgRes(int checkOffImgRes) {
		this.checkOffImgRes = checkOffImgRes;
	}

	private Handler handler;
	
	private String ver;
	
    /**
     * Replaced by the marketCode passed to getCollection. In actionCollection only MARKET_TSTORE
     * selects the T store path; any other value opens the market page.
     */
    private int   market_state;
    
    public static final int MARKET_TSTORE = 0;
    public static final int MARKET_GOOGLE = 1;
    
    private String appid;
    private String collection_path;
    
	public String getVer()
	{
		return ver;
	}

	public void setVer(String ver)
	{
		this.ver = ver;
	}

	
	public String getCollection_path()
	{
		return collection_path;
	}

	public void setCollection_path(String collection_path)
	{
		this.collection_path = collection_path;
	}

	/**
	 * Set as soon as showCollection or hideCollection is called, not when the slide animation
	 * finishes.
	 */
	private boolean isShow = false;

	public CollectionCategoryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CollectionCategoryView(Context context) {
		super(context);
		init();
	}
	
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		Common.Debug("dispatchTouchEvent");
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		Common.Debug("onTouchEvent");
		return super.onTouchEvent(event);
	}

	public void init() {
		// PT_COLLECTION_NEW with arg1 == 1 carries the category lists. PT_COLLECTION_APPEAR reports the appear
		// result, and the listener receives isReadyCollection as it stands at that moment.
		this.handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// collection list result
				case IProtocol.PT_COLLECTION_NEW:
					if (msg.arg1 == 1) {
						collectionData = (ArrayList<ArrayList<CollectionBean>>) msg.obj;
						if (collectionData != null) {
							checkCollection();
							setCollection();
						}
					}
					break;
				// collection appear result
				case IProtocol.PT_COLLECTION_APPEAR:
					if(onSelectCollectionListener!=null)
					onSelectCollectionListener.onOpenCollection(false,isReadyCollection);
				}
			}
		};

		// The inflated layout is added as this view's only child; the content container, title and
		// close button are all looked up inside it.
		inflater = LayoutInflater.from(getContext());
		View v = inflater.inflate(R.layout.layout_collection_new, null);

		addView(v);
		collectionLayout = (LinearLayout) v
				.findViewById(R.id.id_collection_content_new);
		imgTitle = (ImageView) v.findViewById(R.id.id_collection_title_new);
		btnClose = (ToggleImageButton) v
				.findViewById(R.id.id_collection_close_new);
		btnClose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (onSelectCollectionListener != null)
					onSelectCollectionListener.onCloseColleection();
			}
		});

		this.maxRowCount = 4;

	}

	// 콜렉션 생성
	private void setCollection() {
		// For each category, this adds a heading and then fills row layouts, flushing a row before
		// each item whose index is a nonzero multiple of maxRowCount. With 4 columns and 10 apps,
		// rows are flushed at j=4 and j=8, giving rows of 4, 4 and 2, and the last row is added
		// after the inner loop. An empty category gets no heading but still adds an empty row.
		for (int i = 0; i < collectionData.size(); i++) {

			final ArrayList<CollectionBean> data = collectionData.get(i);

			LinearLayout ll = new LinearLayout(getContext());
			LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);

			for (int j = 0; j < data.size(); j++) {
				View itemView = inflater.inflate(R.layout.collection_item_new,
						null);
				final CollectionBean bean = data.get(j);

				// The heading comes only from the first app, so every app in a category is assumed
				// to share its category name.
				if (j == 0) {
					TextView tv = new TextView(getContext());
					tv.setText(bean.getCategoryName());
					tv.setTextSize(17);
					tv.setVisibility(View.VISIBLE);
					tv.setSingleLine();
					LayoutParams tParam = new LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					tParam.topMargin = 20;
					tParam.gravity = Gravity.CENTER;
					collectionLayout.addView(tv, tParam);
				}
				itemView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						actionCollection(bean);

					}
				});
				if (j != 0 && j % this.maxRowCount == 0) {
					param.topMargin = 20;
					collectionLayout.addView(ll, param);
					ll = new LinearLayout(getContext());
				}

				ImageView iv = (ImageView) itemView
						.findViewById(R.id.id_img_collection_new);
				TextView tv = (TextView) itemView
						.findViewById(R.id.id_text_collection_name_new);
				// createCollImg returns null when the icon file cannot be decoded, which leaves
				// the tile with no image.
				iv.setImageBitmap(createCollImg(bean));
				tv.setText(bean.getAppname());

				LayoutParams param2 = new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				param2.leftMargin = 10;
				ll.addView(itemView, param2);

			}

			param.topMargin = 20;
			param.gravity = Gravity.CENTER_HORIZONTAL;
			collectionLayout.addView(ll, param);

		}
	}

	// 컬럼수 변경 (default 4개)
	public void setCol(int col) {
		this.maxRowCount = col;
	}
	
	private String tstoreAppId;

	public String getTstoreAppId() {
		return tstoreAppId;
	}

	public void setTstoreAppId(String tstoreAppId) {
		this.tstoreAppId = tstoreAppId;
	}

    
    public int getMarket_state() {
		return market_state;
	}

	public void setMarket_state(int market_state) {
		this.market_state = market_state;
	}

	public CollectionBean getCollectionBean() {

		return null;
	}

	/**
	 * The market intent comes from Common; nothing is started when it returns null.
	 */
	public void goMarket(CollectionBean bean) {
		Intent intent = Common.getIntentMarketPage(bean.getPakageName());
		if (intent != null)
			getContext().startActivity(intent);
	}

	/**
	 * Passes both the tapped app's own T store id and this view's tstoreAppId to Common.
	 */
	public void goTstore(CollectionBean bean) {
		Intent intent = Common.getIntentTStorePage(getContext(),
				bean.getTstoreAppId(), this.tstoreAppId);
		if (intent != null)
			getContext().startActivity(intent);
	}

	/**
	 * getLaunchIntentForPackage returns null for a package with no launch activity, in which case
	 * the tap does nothing.
	 */
	public void launcher(CollectionBean bean) {
		Intent intent = getContext().getPackageManager()
				.getLaunchIntentForPackage(bean.getPakageName());
		if (intent != null)
			getContext().startActivity(intent);
	}

	// 아이템 클릭 후 핸들링
	private void actionCollection(CollectionBean bean) {
		if (bean.isInstalled()) {
			launcher(bean);
		} else {
			if (this.market_state == MARKET_TSTORE) {
				if (this.tstoreAppId == null
						|| this.tstoreAppId.equalsIgnoreCase(""))
				{
					Common.Debug("\u5360\uc2dc\ub904\uc619\u5360\uc3d9\uc619 \u5360\uc3d9\uc619\u5360\uc3d9\uc619 : \ud2f0\u5360\uc3d9\uc619\u5360\uc3d9\uc619\u5360\ufffd APPID \u5360\uc3d9\uc619 \u5360\uc3d9\uc619\u5360\uc3d9\uc619");
					goMarket(bean);
				}
				else
					goTstore(bean);
			} else {
				goMarket(bean);
			}
		}
	}

	public DisplayMetrics getDisplayMetrics() {
		return displayMetrics;
	}

	public void setDisplayMetrics(DisplayMetrics displayMetrics) {
		this.displayMetrics = displayMetrics;
	}

	private DisplayMetrics displayMetrics;

	/**
	 * SHOW COLLECTION
	 */
	public void showCollection() {
		isShow = true;
		setVisibility(View.VISIBLE);
		TranslateAnimation ta = Common.getTransAnimation(
				displayMetrics.widthPixels, 0, 0, 0, 1000);
		startAnimation(ta);
	}

	/**
	 * HIDE COLLECTION
	 */
	public void hideCollection() {
		// Visibility drops to INVISIBLE only in onAnimationEnd, so the panel stays drawn while
		// sliding out. INVISIBLE also keeps its layout space.
		isShow = false;
		TranslateAnimation ta = Common.getTransAnimation(0,
				displayMetrics.widthPixels, 0, 0, 1000);
		ta.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				setVisibility(View.INVISIBLE);

			}
		});
		startAnimation(ta);
	}

	/**
	 * IS TOGGLE
	 */
	public boolean isShow() {
		return this.isShow;
	}

	/**
	 * In this class, onCloseColleection is called from the close button and onOpenCollection is
	 * called with animFlag false when the appear result arrives.
	 */
	public interface OnSelectCollectionView {
		/**
		 * CLOSE COLL VIEW
		 */
		public void onCloseColleection();

		/**
		 * OPEN COLL VIEW
		 * 
		 * @param animFlag
		 *            이팩트사용
		 */
		public void onOpenCollection(boolean animFlag, boolean isReady);

		/**
		 * CALLBACK CLICK COLLECTION IMAGE ATTRIBUTE CollectionBean
		 * 
		 * @param bean
		 */
		public void onSelectCollection(int clssDssCode, CollectionBean bean);

	}

	// 콜렉션 이미지 및 설치여부에 따라 별 이미지를 셋팅한다
	public Bitmap createCollImg(CollectionBean bean) {

		// Returns null when the app's icon file is missing or cannot be decoded, before any badge
		// is decoded.
		Bitmap oriImg = BitmapFactory.decodeFile(bean.getFilePath());
		if (oriImg == null)
			return null;
		Bitmap chkImg = BitmapFactory.decodeResource(getResources(),
				this.checkOnImgRes);
		Bitmap chkOffImg = BitmapFactory.decodeResource(getResources(),
				this.checkOffImgRes);

		int width = oriImg.getWidth();
		int height = oriImg.getHeight();

		// The canvas is 20 pixels larger in each dimension. The icon is drawn 10 pixels down and
		// the badge at x=75, y=0, so an 80x80 icon yields a 100x100 bitmap with the icon spanning
		// y 10 to 90.
		Bitmap bitmapWithReflection = Bitmap.createBitmap(width + 20,
				height + 20, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmapWithReflection);

		canvas.drawBitmap(oriImg, 0f, 10f, null);

		if (bean.isInstalled()) {
			canvas.drawBitmap(chkImg, 75f, 0f, null);
		} else {

			canvas.drawBitmap(chkOffImg, 75f, 0f, null);
		}
		return bitmapWithReflection;

	}

	/**
	 * ver is sent as it stands, so setVer must be called before this. The result comes back as
	 * PT_COLLECTION_NEW.
	 */
	public void getCollection(String appid,int marketCode,String collectionPath) {
		// These overwrite any earlier setCollection_path and setMarket_state values; market_state
		// later steers actionCollection.
		this.collection_path = collectionPath;
		this.appid = appid;this.market_state = marketCode;
		Network.CollectionNEW(handler, appid, market_state, ver,collectionPath);

	}
	
	/**
	 * The result comes back as PT_COLLECTION_APPEAR.
	 */
	public void isAppearCollection(String appid,String region,int when)
	{
		Network.COLLECTION_APPEAR(handler, appid, region, when);
	}

	/**
	 * Loads every installed package name into a map, keyed and valued by the same name, so each
	 * app lookup is a single hash probe. It then marks matching apps as installed. It only ever
	 * sets true, so apps that are not found keep whatever flag they already had.
	 */
	private void checkCollection() {
		if (collectionData != null) {
			List<PackageInfo> packs = getContext().getPackageManager()
					.getInstalledPackages(0);
			HashMap<String, String> hash = new HashMap<String, String>();
			for (int i = 0; i < packs.size(); i++) {
				hash.put(packs.get(i).packageName, packs.get(i).packageName);
			}
			for (int i = 0; i < collectionData.size(); i++) {
				ArrayList<CollectionBean> bean = collectionData.get(i);
				for (int j = 0; j < bean.size(); j++) {
					CollectionBean col = bean.get(j);
					if (hash.containsKey(col.getPakageName())) {
						col.setInstalled(true);
					}
				}
			}
			hash.clear();
		}
	}

	public ImageView getImgTitle() {
		return imgTitle;
	}

	public void setImgTitle(ImageView imgTitle) {
		this.imgTitle = imgTitle;
	}

	public ToggleImageButton getBtnClose() {
		return btnClose;
	}

	public void setBtnClose(ToggleImageButton btnClose) {
		this.btnClose = btnClose;
	}

	private Bitmap[] mCollImg = null;

}
