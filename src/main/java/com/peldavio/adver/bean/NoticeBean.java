/*
 * Mutable holder for one notice, filled one field at a time through setters; a field that was
 * never set stays null or zero.
 */
package com.peldavio.adver.bean;

/**
 * A notice from the server: its type, title, content (the package it points to) and the path of
 * its downloaded image.
 */
public class NoticeBean {
	private int noticeType;
	private String noticeTitle;
	private String noticeContent;
	private String filePath;

	public void setNoticeType(int noticeType) {
		this.noticeType = noticeType;
	}

	public void setNoticeTitle(String noticeTitle) {
		this.noticeTitle = noticeTitle;
	}

	public String getNoticeContent() {
		return noticeContent;
	}

	public void setNoticeContent(String noticeContent) {
		this.noticeContent = noticeContent;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * Prints all four fields, including type and title, which have no getters, so this is the only
	 * way to see them from outside.
	 */
	@Override
	public String toString() {
		return "NoticeBean [noticeType=" + noticeType + ", noticeTitle=" + noticeTitle
				+ ", noticeContent=" + noticeContent + ", filePath=" + filePath + "]";
	}
}
