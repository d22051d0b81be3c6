/*
 * Mutable record for one ad-network setting: a sequence number, a network type code, an on/off
 * flag and a touch setting, plus five untyped string slots. The public constants give the int
 * codes for those three ints, but no setter checks its argument against them, and toString prints
 * every field.
 */
package com.peldavio.adver.bean;

public class AdverBean {

	/**
	 * Network type codes 0 to 6 for adverType; getAdverType returns whatever int was last set, or
	 * 0 (ADVER_TYPE_CAULY) if none was.
	 */
	public static final int ADVER_TYPE_CAULY = 0;
	public static final int ADVER_TYPE_ADMOB = 1;
	public static final int ADVER_TYPE_ADAM = 2;
	public static final int ADVER_TYPE_NAVER = 3;
	public static final int ADVER_TYPE_MobFox = 4;
	public static final int ADVER_TYPE_RevMob = 5;
	public static final int ADVER_TYPE_Mopub = 6;

	public static final int ADVER_ACTIVE_OFF = 0;
	public static final int ADVER_ACTIVE_ON = 1;

	public static final int ADVER_USE_TOUCH_OFF = 0;
	public static final int ADVER_USE_TOUCH_ON = 1;

	/**
	 * Free-form strings whose meaning this class does not fix; each stays null until its setter is
	 * called.
	 */
	private String etc1;
	private String etc2;
	private String etc3;
	private String etc4;
	private String etc5;

	private int seq;
	private int adverType;
	private int active;
	private int useTouchCount;

	public String getEtc1() {
		return etc1;
	}

	public void setEtc1(String etc1) {
		this.etc1 = etc1;
	}

	public String getEtc2() {
		return etc2;
	}

	public void setEtc2(String etc2) {
		this.etc2 = etc2;
	}

	public int getAdverType() {
		return adverType;
	}

	public void setAdverType(int adverType) {
		this.adverType = adverType;
	}

	public String getEtc5() {
		return etc5;
	}

	public void setEtc5(String etc5) {
		this.etc5 = etc5;
	}

	public String getEtc4() {
		return etc4;
	}

	public void setEtc4(String etc4) {
		this.etc4 = etc4;
	}

	public String getEtc3() {
		return etc3;
	}

	public void setEtc3(String etc3) {
		this.etc3 = etc3;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public int getUseTouchCount() {
		return useTouchCount;
	}

	public void setUseTouchCount(int useTouchCount) {
		this.useTouchCount = useTouchCount;
	}

	public int getActive() {
		return active;
	}

	/**
	 * Stores the int as given, so values other than ADVER_ACTIVE_OFF (0) and ADVER_ACTIVE_ON (1)
	 * are kept unchanged.
	 */
	public void setActive(int isActive) {
		this.active = isActive;
	}

	@Override
	public String toString() {
		return "AdverBean [etc1=" + etc1 + ", etc2=" + etc2 + ", etc3=" + etc3
				+ ", etc4=" + etc4 + ", etc5=" + etc5 + ", seq=" + seq
				+ ", adverType=" + adverType + ", active=" + active
				+ ", useTouchCount=" + useTouchCount + "]";
	}

}
