/*
 * Mutable holder for one collection entry. Every field starts as null, zero or false and is filled
 * through setters, so a reader must not assume that any field has been set.
 */
package com.peldavio.adver.bean;

import android.graphics.drawable.BitmapDrawable;

/**
 * One app of the collection list as the server sends it, with the path of its downloaded icon and
 * whether the app is installed on this device.
 */
public class CollectionBean {
	private String appname;
	private String appurl;
	private String pakageName;
	private String filePath;
	private String tstoreAppId;
	private int appLocation;
	private String categoryName;
	/**
	 * Stays false until setInstalled is called; nothing in this class looks at the device.
	 */
	private boolean installed;
	/**
	 * Decoded image held in memory, kept apart from filePath, which is only a path string.
	 */
	private BitmapDrawable imgIcon;

	public String getAppname() {
		return appname;
	}

	public void setAppname(String appname) {
		this.appname = appname;
	}

	public void setAppurl(String appurl) {
		this.appurl = appurl;
	}

	public String getPakageName() {
		return pakageName;
	}

	public void setPakageName(String pakageName) {
		this.pakageName = pakageName;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getTstoreAppId() {
		return tstoreAppId;
	}

	public void setTstoreAppId(String tstoreAppId) {
		this.tstoreAppId = tstoreAppId;
	}

	public int getAppLocation() {
		return appLocation;
	}

	public void setAppLocation(int appLocation) {
		this.appLocation = appLocation;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public boolean isInstalled() {
		return installed;
	}

	public void setInstalled(boolean installed) {
		this.installed = installed;
	}

	public void setImgIcon(BitmapDrawable imgIcon) {
		this.imgIcon = imgIcon;
	}
}
