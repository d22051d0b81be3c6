/*
 * Integer codes that Network writes first in every request. The same constant becomes the Handler
 * message's what value when a request fails, while a successful reply supplies its own code.
 * Related codes share a thousand-block, such as the ad reports at 2001 to 2005 after PT_ADVER.
 */
package com.peldavio.adver;

public interface IProtocol {
	public static final int PT_BANNER				= 0x000A;					// 10
	public static final int PT_IMAGE				= 0x000B;					// 11


	/**
	 * Codes 2001 to 2005 are one-way reports about a single ad, each sent with the ad's seq and
	 * type.
	 */
	public static final int PT_ADVER				= 0x07D0;					// 2000
	public static final int PT_ADVER_VIEW			= 0x07D1;					// 2001
	public static final int PT_ADVER_CLICK			= 0x07D2;					// 2002
	public static final int PT_ADVER_TOUCH			= 0x07D3;					// 2003
	public static final int PT_ADVER_ERROR			= 0x07D4;					// 2004
	public static final int PT_ADVER_ERROR2			= 0x07D5;					// 2005

	public static final int PT_ADVER2				= 0x0834;					// 2100
	public static final int PT_ADVER3				= 0x0898;					// 2200
	public static final int PT_ADVER4				= 0x08FC;					// 2300
	public static final int PT_ADVER5				= 0x0960;					// 2400

	public static final int PT_COLLECTION			= 0x0BB8;					// 3000
	public static final int PT_COLLECTION_APPEAR	= 0x0BB9;					// 3001
	public static final int PT_COLLECTION2			= 0x0C1C;					// 3100
	public static final int PT_COLLECTION_NEW		= 0x0C80;					// 3200

	public static final int PT_NOTICE				= 0x0FA0;					// 4000

	public static final int PT_APP_LOGIN			= 0x1388;					// 5000
}
