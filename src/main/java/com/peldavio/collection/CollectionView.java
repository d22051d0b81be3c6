/*
 * Shows a slide-in grid of app entries that arrive over the network, marked as installed or not,
 * and launches or opens a store page for whichever entry is tapped. getCollection and
 * isAppearCollection hand the inner handler to Network, and the replies come back as messages. On
 * a successful list reply, the handler flags installed packages, builds composite icons, installs
 * a new adapter, sets isReadyCollection and asks whether to appear. The appear reply reaches the
 * listener through onOpenCollection. The entry array col is shared by the grid, the adapter, the
 * click path and the handler, and it is replaced on each reply.
 */
package com.peldavio.collection;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class CollectionView extends RelativeLayout {
	/**
	 * Starts at 0, which is MARKET_TSTORE, so a view that never calls setMarket_state takes the T
	 * store path in actionCollection.
	 */
	private int market_state;
	public static final int MARKET_TSTORE = 0;
	public static final int MARKET_GOOGLE = 1;
	
	private String collection_path;
	/**
	 * Indexed by grid position: click handling, getView and createCollImg all read col[position],
	 * so the adapter and this array must describe the same list.
	 */
	private CollectionBean col[];
	private GridView gridView;
	private CollectionAdapter adapter;
	private DisplayMetrics displayMetrics;
	/**
	 * Flipped as soon as a show or hide starts, not when its animation ends.
	 */
	private boolean isShow = false;
	private ImageView imgTitle;
	private ImageView imgBottomTitle;
	private ToggleImageButton btnClose;
	private OnSelectCollectionView onSelectCollectionListener;
	/**
	 * Both resource ids are decoded in createCollImg, so set them before a collection is built.
	 */
	private int checkOnImgRes;
	private int checkOffImgRes;
	/**
	 * Forwarded to Network.Collection2, so it must be set before getCollection.
	 */
	private String ver;
	/**
	 * Set to true by the handler once the grid holds data, then passed on as the result flag of
	 * onOpenCollection.
	 */
	private boolean isReadyCollection;
	private String appid;
	private String region;
	private String tstoreAppId;
	/**
	 * Holds one composite icon per entry in col; each new CollectionAdapter allocates a fresh
	 * array of the same length.
	 */
	private Bitmap mCollImg[] = null;
	
	public boolean isReadyCollection() {
		return isReadyCollection;
	}

	public void setReadyCollection(boolean isReadyCollection) {
		this.isReadyCollection = isReadyCollection;
	}
	
	public ImageView getImgBottomTitle() {
		return imgBottomTitle;
	}

	public void setImgBottomTitle(ImageView imgBottomTitle) {
		this.imgBottomTitle = imgBottomTitle;
	}

	public OnSelectCollectionView getOnSelectCollectionListener() {
		return onSelectCollectionListener;
	}

	public void setOnSelectCollectionListener(OnSelectCollectionView onSelectCollectionListener) {
		this.onSelectCollectionListener = onSelectCollectionListener;
	}
	
	/**
	 * onOpenCollection carries the server's appear answer plus readiness, and the close button
	 * fires onCloseColleection.
	 */
	public interface OnSelectCollectionView
	{
		void onSelectCollection(int index, CollectionBean col);
		void onOpenCollection(boolean isOpen, boolean result);
		void onCloseColleection();
	}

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

	public String getVer() {
		return ver;
	}

	public void setVer(String ver) {
		this.ver = ver;
	}

	public String getCollection_path() {
		return collection_path;
	}

	public void setCollection_path(String collection_path) {
		this.collection_path = collection_path;
	}

	public CollectionView(Context context)
	{
		super(context);
		
		init();
	}
	
	public CollectionView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		init();
	}
	
	/**
	 * The header and close views are looked up on this layout, so the lookups only succeed after
	 * addView has attached the inflated tree.
	 */
	private void init()
	{
		LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = layoutInflater.inflate(R.layout.layout_collection, null);
		gridView = (GridView)v.findViewById(R.id.id_coll_view_grid);
		addView(v);
		
		imgTitle = (ImageView) findViewById(R.id.id_collection_title);
		imgBottomTitle = (ImageView) findViewById(R.id.id_collection_bottom_title);
		btnClose = (ToggleImageButton) findViewById(R.id.id_imgClose);
		btnClose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(onSelectCollectionListener != null)
				{
					onSelectCollectionListener.onCloseColleection();
				}
			}
		});
		
		// A click position indexes col directly.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				actionCollection(position);
				
			}
		});
		
		gridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
	


	public void setCol(int col) {
		gridView.setNumColumns(col);
	}
	
	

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

	
	/**
	 * Nothing starts when Common returns no intent.
	 */
	public void goMarket(int index)
	{
		Intent intent = Common.getIntentMarketPage(col[index].getPakageName());
		if(intent != null)
		{
			getContext().startActivity(intent);
		}
	}
	
	public void goTstore(String prtID)
	{
		Intent intent = Common.getIntentTStorePage(getContext(), prtID, tstoreAppId);
		if(intent != null)
		{
			getContext().startActivity(intent);
		}
	}
	
	/**
	 * getLaunchIntentForPackage returns null for a package with no launch activity, and in that
	 * case nothing starts.
	 */
	public void launcher(int num)
	{
		Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(col[num].getPakageName());
		if(intent != null)
		{
			getContext().startActivity(intent);
		}
	}
	
	// Launches an installed app, otherwise opens its store page
	private void actionCollection(int position)
	{
	
		// Only item clicks reach here; moving the focus highlight onto an item starts nothing.
		if(col[position].isInstalled())
		{
			launcher(position);
		}
		else
		{
			// An entry that is not installed goes to a store page. For example, market_state 0
			// with an empty tstoreAppId on this view falls back to goMarket. The check reads the
			// view's own tstoreAppId, but the call passes the entry's id.
			if(market_state == MARKET_TSTORE)
			{
				
				if(tstoreAppId != null && !tstoreAppId.equalsIgnoreCase(""))
				{
					goTstore(col[position].getTstoreAppId());
				}
				else
				{
					Common.Debug("\u5360\uc2dc\ub904\uc619\u5360\uc3d9\uc619 \u5360\uc3d9\uc619\u5360\uc3d9\uc619 : \ud2f0\u5360\uc3d9\uc619\u5360\uc3d9\uc619\u5360\ufffd APPID \u5360\uc3d9\uc619 \u5360\uc3d9\uc619\u5360\uc3d9\uc619");
					goMarket(position);
				}
				
				
				
			}
			else
			{
				goMarket(position);
			}
		}		
	}
	
	public DisplayMetrics getDisplayMetrics() {
		return displayMetrics;
	}

	public void setDisplayMetrics(DisplayMetrics displayMetrics) {
		this.displayMetrics = displayMetrics;
	}

	/**
	 * Needs setDisplayMetrics first: the slide starts one screen width away and moves to 0 over
	 * 1000.
	 */
	public void showCollection()
	{
		isShow = true;
		setVisibility(View.VISIBLE);
		TranslateAnimation ta = Common.getTransAnimation(displayMetrics.widthPixels, 0, 0, 0, 1000);
		startAnimation(ta);
	}
	
	/**
	 * The view stays visible while it slides out and becomes INVISIBLE only in onAnimationEnd.
	 */
	public void hideCollection()
	{
		isShow = false;
		TranslateAnimation ta = Common.getTransAnimation(0, displayMetrics.widthPixels, 0, 0, 1000);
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
	
	public boolean isShow()
	{
		return isShow;
	}
	
	/**
	 * Unlike the handler path, this skips checkCollection, so the installed flags are whatever the
	 * given beans already carry.
	 */
	public void makeCollection(CollectionBean[] col)
	{
		this.col = col;
		adapter = new CollectionAdapter(getContext(), col);
		adapter.createCollImg();
		gridView.setAdapter(adapter);
	}
	
	public class CollectionAdapter extends ArrayAdapter<CollectionBean>{
		LayoutInflater mInflater;
		private ArrayList<Bitmap> bitmapList;
	    
		public CollectionAdapter(Context c, CollectionBean[] data){
			// ArrayAdapter wraps the array, so getCount equals data.length and positions line up
			// with col.
			super(c, R.layout.layout_item_collection, data);
			mInflater = LayoutInflater.from(c);
			
			
			// Each new adapter replaces the outer mCollImg with one null slot per entry. getView
			// reads these slots, so createCollImg must fill them before the grid draws.
			mCollImg = new Bitmap[data.length];
			
	    }

		private void makeCollectionImage()
		{
			for(int i=0; i<col.length; i++)
			{
				Bitmap oriImg = BitmapFactory.decodeFile(col[i].getFilePath());
				Bitmap chkImg = BitmapFactory.decodeResource(CollectionView.this.getResources(), checkOnImgRes);
				
				int width = oriImg.getWidth();
				int height = oriImg.getHeight();
				
				Bitmap bitmapWithReflection = Bitmap.createBitmap(width + 20, height +20, Bitmap.Config.ARGB_8888);
				
				Canvas canvas = new Canvas(bitmapWithReflection);
				canvas.drawBitmap(oriImg, 15, 20, null);
				if(col[i].isInstalled())
				{
					canvas.drawBitmap(chkImg, 75, 5, null);
				}
				
				bitmapList.add(bitmapWithReflection);
			}
			
		}
		@Override
		public int getCount() {
			return super.getCount();
		}

		
		
		/**
		 * Reuses convertView when one is given. The image comes from the prebuilt mCollImg slot,
		 * and a slot left empty by createCollImg shows no image.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView; 
			if (v == null) {
				v = mInflater.inflate(R.layout.layout_item_collection, null);
			}
			
			ImageView iv = (ImageView)v.findViewById(R.id.id_collection_image);
			TextView tv = (TextView)v.findViewById(R.id.id_text_collection_title);
			
			iv.setAdjustViewBounds(true);
			
			
			BitmapFactory.decodeFile(col[position].getFilePath());
			iv.setImageBitmap(mCollImg[position]);
			Common.Debug("size : " + iv.getWidth() + "/" + iv.getHeight());
			tv.setText(col[position].getAppname());
			return v;
		}
		
		// Draws each icon with an installed / not-installed check mark overlay
		public boolean createCollImg()
		{
			for(int i=0; i<col.length; i++)
		    {
		        	// An entry whose icon is missing or cannot be decoded keeps an empty slot.
		        	Bitmap oriImg = BitmapFactory.decodeFile(col[i].getFilePath());
		        	if(oriImg == null)
		        		continue;
					// Both check-mark bitmaps are decoded again for every entry.
					Bitmap chkImg = BitmapFactory.decodeResource(CollectionView.this.getResources(), checkOnImgRes);
					Bitmap chkOffImg = BitmapFactory.decodeResource(CollectionView.this.getResources(), checkOffImgRes);
				
				int width = oriImg.getWidth();
				int height = oriImg.getHeight();
				
				// The canvas adds 10 px of width and 20 px of height, the icon is drawn 10 px down
				// and a mark at x=60. For a 72x72 icon, that gives an 82x92 bitmap with the mark
				// over the icon's top-right area.
				Bitmap bitmapWithReflection = Bitmap.createBitmap(width + 10, height +20, Bitmap.Config.ARGB_8888);
				
				Canvas canvas = new Canvas(bitmapWithReflection);
				canvas.drawBitmap(oriImg, 0, 10, null);
				if(col[i].isInstalled())
				{
					canvas.drawBitmap(chkImg, 60, 0, null);
				}
				else
				{
					canvas.drawBitmap(chkOffImg, 60, 0, null);
				}
				
				mCollImg[i] = bitmapWithReflection;
		    }
			
			// Returns true whatever happened, including when slots were skipped.
			return true;
		
		}
	}
	
	
	
	
	
	/**
	 * appid and region are kept so the handler can reuse them for the appear request once the list
	 * loads.
	 */
	public void getCollection(String appid, String region, String collectionPath)
	{
		this.collection_path = collectionPath;
		this.appid = appid;
		this.region = region;
		Network.Collection2(handler, appid, region, ver, collectionPath);
	}
	
	/**
	 * The handler passes 0 for when after each successful load, and the answer returns as
	 * PT_COLLECTION_APPEAR.
	 */
	public void isAppearCollection(String appid, String region, int when)
	{
		Network.COLLECTION_APPEAR(handler, appid, region, when);
	}
	
	/**
	 * Created as a field initializer, so it binds to the looper of the thread that constructs this
	 * view, and the grid updates below run on that thread.
	 */
	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what)
			{
			case IProtocol.PT_COLLECTION:
				// Only arg1 == 1 counts as success; any other value leaves col and the grid
				// unchanged.
				if(msg.arg1 == 1)
				{
					col = (CollectionBean[])msg.obj;
					if (col != null) {
						// Runs before createCollImg, so each icon gets the right check mark for
						// its installed state.
						checkCollection();
						for(int i=0; i<col.length; i++)
						{
							col[i].setImgIcon(new BitmapDrawable(col[i].getFilePath()));
						}
						
						adapter = new CollectionAdapter(getContext(), col);
						adapter.createCollImg();
						gridView.setAdapter(adapter);
						isReadyCollection = true;
						// The appear request is sent only after the grid is populated, so
						// onOpenCollection always reports isReadyCollection as true on this path.
						isAppearCollection(appid, region, 0);
					}
				}
				break;
			case IProtocol.PT_COLLECTION_APPEAR:
				if(onSelectCollectionListener != null)
				{
					// arg1 == 0 means the collection should open.
					if(msg.arg1 == 0)
						onSelectCollectionListener.onOpenCollection(true, isReadyCollection);
					else
						onSelectCollectionListener.onOpenCollection(false, isReadyCollection);
				}
				break;
			// Handled the same as PT_COLLECTION, apart from logging each entry's location.
			case IProtocol.PT_COLLECTION2:
				if(msg.arg1 == 1)
				{
					col = (CollectionBean[])msg.obj;
					if (col != null) {
						checkCollection();
						for(int i=0; i<col.length; i++)
						{
							col[i].setImgIcon(new BitmapDrawable(col[i].getFilePath()));
							Common.Debug("collection locaation : " + col[i].getAppLocation());
						}
						
						adapter = new CollectionAdapter(getContext(), col);
						adapter.createCollImg();
						gridView.setAdapter(adapter);
						isReadyCollection = true;
						isAppearCollection(appid, region, 0);
					}
				}
				break;
			}
		}
	};
		
	// Marks the collection entries whose package is installed on the device
	private void checkCollection()
	{
		if(col != null)
		{
			// Loading every installed package into a hash set gives one lookup per entry, instead
			// of a scan of the whole package list for each entry.
			List<PackageInfo> packs = getContext().getPackageManager().getInstalledPackages(0);
			
			HashMap<String,String> hash = new HashMap<String, String>();
			for (int i=0; i<packs.size(); i++)
			{
				hash.put(packs.get(i).packageName, packs.get(i).packageName);
			}
			
			for(int i=0; i<col.length; i++)
			{
				// Flags are only ever set to true, never cleared, so a bean already marked
				// installed stays marked.
				if(hash.containsKey(col[i].getPakageName()))
				{
					col[i].setInstalled(true);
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

	/**
	 * Only the field changes; the click listener from init stays on the original button.
	 */
	public void setBtnClose(ToggleImageButton btnClose) {
		this.btnClose = btnClose;
	}

	
}
