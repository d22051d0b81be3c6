/*
 * Client side of a small binary TCP protocol that fetches ads, notices and app collections and
 * reports ad events. Every public call starts an AsyncTask whose background method opens a fresh
 * connection through getSocket2, writes an IProtocol code and then the request fields, reads the
 * reply in the exact order it arrives, and closes the socket in finally through disconnect. Fetch
 * calls deliver their outcome to the caller's Handler as a Message, on that Handler's thread.
 * Report calls only log failures. No state is shared between calls beyond the HOST2 and PORT2
 * constants.
 */
package com.peldavio.adver;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.peldavio.adver.bean.AdverBean;
import com.peldavio.adver.bean.CollectionBean;
import com.peldavio.adver.bean.NoticeBean;
import com.peldavio.library.system.Common;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class Network {
	public static final String	HOST2 = "api.example";
	public static final int		PORT2 = 52050;

	/**
	 * Sends appid, region, the literal string ver and when, then reads a reply code and a result
	 * int. Its Message layout differs from the other fetch calls: on success both arg1 and obj
	 * carry the server's result, with obj as a boxed Integer. On any exception, what is
	 * PT_COLLECTION_APPEAR and arg1 is 1.
	 */
	public static void COLLECTION_APPEAR(final Handler handler, final String appid, final String region, final int when) {
		new AsyncTask<Void, Void, Void>(){
			@Override
			protected Void doInBackground(Void... params) {
				OnTCPSocket sock = null;
				Message obj;
				try{
					sock = getSocket2();
					sock.WriteInt(IProtocol.PT_COLLECTION_APPEAR);
					sock.WriteString(appid);
					sock.WriteString(region);
					sock.WriteString("ver");
					sock.WriteInt(when);

					// pt comes from the reply rather than from the request code, and it becomes
					// the Message what, so the handler switches on what the server sent back.
					int pt     		   = sock.ReadInt();
					int result 		   = sock.ReadInt();
					
					Common.Debug("open : " + result);
					obj = handler.obtainMessage(pt, result, 0, result);
					handler.sendMessage(obj);
				}catch(Exception e){
					Common.Debug("exception", e);
					obj = handler.obtainMessage(IProtocol.PT_COLLECTION_APPEAR, 1, 0);
					handler.sendMessage(obj);
				}finally{
					disconnect(sock);
				}
				return null;
			}
		}.execute();
	}

	/**
	 * Writes the ad's seq, its type and the message, then waits for one int acknowledgement and
	 * ignores its value. Nothing reaches the caller. Every exception is only logged, including the
	 * one thrown when bean is null at the toString call.
	 */
	public static void ADVER_ERROR(final AdverBean bean, final String errorMsg) {
		new AsyncTask<Void, Void, Void>(){
			@Override
			protected Void doInBackground(Void... param) {
				OnTCPSocket sock = null;
				try{
					Common.Debug("adver : " + bean.toString());
					sock = getSocket2();
					sock.WriteInt(IProtocol.PT_ADVER_ERROR);
					sock.WriteInt(bean.getSeq());
					sock.WriteInt(bean.getAdverType());
					sock.WriteString(errorMsg);

					// Blocks until the server replies, and only then does finally close the
					// socket.
					sock.ReadInt();
				}catch(Exception e){
					Common.Debug("exception", e);
				}finally{
					disconnect(sock);
				}
				return null;
			}
		}.execute();
	}

	/**
	 * The same report as ADVER_ERROR with a locale added. Fields carry no tags on the wire, so the
	 * locale must stay ahead of errorMsg; swapping them would mix the two strings.
	 */
	public static void ADVER_ERROR2(final AdverBean bean, final String errorMsg, final String locale) {
		new AsyncTask<Void, Void, Void>(){
			@Override
			protected Void doInBackground(Void... param) {
				OnTCPSocket sock = null;
				try{
					Common.Debug("adver : " + bean.toString());
					sock = getSocket2();
					sock.WriteInt(IProtocol.PT_ADVER_ERROR2);
					sock.WriteInt(bean.getSeq());
					sock.WriteInt(bean.getAdverType());
					sock.WriteString(locale);
					sock.WriteString(errorMsg);

					sock.ReadInt();
				}catch(Exception e){
					Common.Debug("exception", e);
				}finally{
					disconnect(sock);
				}
				return null;
			}
		}.execute();
	}
	
	/**
	 * Reports that an ad was shown, sending only its seq and type, and follows the same one-way
	 * pattern as ADVER_ERROR.
	 */
	public static void ADVER_VIEW(final AdverBean bean) {
		new AsyncTask<Void, Void, Void>(){
			@Override
			protected Void doInBackground(Void... param) {
				OnTCPSocket sock = null;
				try{
					Common.Debug("adver : " + bean.toString());
					sock = getSocket2();
					sock.WriteInt(IProtocol.PT_ADVER_VIEW);
					sock.WriteInt(bean.getSeq());
					sock.WriteInt(bean.getAdverType());

					sock.ReadInt();
				}catch(Exception e){
					Common.Debug("exception", e);
				}finally{
					disconnect(sock);
				}
				return null;
			}
		}.execute();
	}

	/**
	 * Reports a click with the same seq and type payload as ADVER_VIEW.
	 */
	public static void ADVER_CLICK(final AdverBean bean) {
		new AsyncTask<Void, Void, Void>(){
			@Override
			protected Void doInBackground(Void... param) {
				OnTCPSocket sock = null;
				try{
					Common.Debug("touch : " + bean.toString());
					sock = getSocket2();
					sock.WriteInt(IProtocol.PT_ADVER_CLICK);
					sock.WriteInt(bean.getSeq());
					sock.WriteInt(bean.getAdverType());

					sock.ReadInt();
				}catch(Exception e){
					Common.Debug("exception", e);
				}finally{
					disconnect(sock);
				}
				return null;
			}
		}.execute();
	}

	/**
	 * Reports a touch. The payload and the reply handling match ADVER_VIEW.
	 */
	public static void ADVER_TOUCH(final AdverBean bean) {
		new AsyncTask<Void, Void, Void>(){
			@Override
			protected Void doInBackground(Void... param) {
				OnTCPSocket sock = null;
				try{
					Common.Debug("adver : " + bean.toString());
					sock = getSocket2();
					sock.WriteInt(IProtocol.PT_ADVER_TOUCH);
					sock.WriteInt(bean.getSeq());
					sock.WriteInt(bean.getAdverType());

					sock.ReadInt();
				}catch(Exception e){
					Common.Debug("exception", e);
				}finally{
					disconnect(sock);
				}
				return null;
			}
		}.execute();
	}

	/**
	 * Requests an ad for appid and region. Type, etc1 and etc2 are read only when result is 0, and
	 * seq is never received here. On success the Message has arg1 1 and obj set to the bean, which
	 * is null when result is non-zero. On an exception, what is PT_ADVER, arg1 is 0 and there is
	 * no obj.
	 */
	public static void ADVER(final Handler handler, final String appid, final String region) {
		new AsyncTask<Void, Void, Void>(){
			@Override
			protected Void doInBackground(Void... param) {
				OnTCPSocket sock = null;
				Message obj;
				try{
					sock = getSocket2();
					sock.WriteInt(IProtocol.PT_ADVER);
					sock.WriteString(appid);
					sock.WriteString(region);

					int pt     		   = sock.ReadInt();
					int result 		   = sock.ReadInt();

					AdverBean ad = null;
					if(result == 0){
						int    type	   = sock.ReadInt();
						String etc1 	   = sock.ReadString();
						String etc2 	   = sock.ReadString();

						ad = new AdverBean();
						ad.setEtc1(etc1);
						ad.setEtc2(etc2);
						ad.setAdverType(type);

						Common.Debug(ad.toString());
					}
					// arg1 1 means the exchange completed, not that an ad exists, so the handler
					// must check obj for null.
					obj = handler.obtainMessage(pt, 1, 0, ad);
					handler.sendMessage(obj);
				}catch(Exception e){
					Common.Debug("exception", e);
					obj = handler.obtainMessage(IProtocol.PT_ADVER, 0, 0);
					handler.sendMessage(obj);
				}finally{
					disconnect(sock);
				}
				return null;
			}
		}.execute();
	}

	/**
	 * Like ADVER, but a successful reply carries seq, type, etc1 to etc3 and a use-touch count,
	 * read in exactly that order. ADVER3 to ADVER5 repeat this layout with extra strings, so any
	 * change to the reply must be mirrored here field by field.
	 */
	public static void ADVER2(final Handler handler, final String appid, final String region) {
		new AsyncTask<Void, Void, Void>(){
			@Override
			protected Void doInBackground(Void... param) {
				OnTCPSocket sock = null;
				Message obj;
				try{
					sock = getSocket2();
					sock.WriteInt(IProtocol.PT_ADVER2);
					sock.WriteString(appid);
					sock.WriteString(region);

					int pt     		   = sock.ReadInt();
					int result 		   = sock.ReadInt();

					AdverBean ad = null;
					if(result == 0){
						ad = new AdverBean();
						ad.setSeq(sock.ReadInt());
						ad.setAdverType(sock.ReadInt());
						ad.setEtc1(sock.ReadString());
						ad.setEtc2(sock.ReadString());
						ad.setEtc3(sock.ReadString());
						ad.setUseTouchCount(sock.ReadInt());

						Common.Debug(ad.toString());
					}
					obj = handler.obtainMessage(pt, 1, 0, ad);
					handler.sendMessage(obj);
				}catch(Exception e){
					Common.Debug("exception", e);
					obj = handler.obtainMessage(IProtocol.PT_ADVER2, 0, 0);
					handler.sendMessage(obj);
				}finally{
					disconnect(sock);
				}
				return null;
			}
		}.execute();
	}

	/**
	 * Sends the login fields and discards the one-int reply. There is no Handler, so failures are
	 * only logged.
	 */
	public static void APP_LOGIN(final String appid, final String region, final String ver,
								 final String device_id) {
		new AsyncTask<Void, Void, Void>(){
			@Override
			protected Void doInBackground(Void... param) {
				OnTCPSocket sock = null;
				try{
					sock = getSocket2();
					sock.WriteInt(IProtocol.PT_APP_LOGIN);
					sock.WriteString(appid);
					sock.WriteString(region);
					sock.WriteString(ver);
					sock.WriteString(device_id);

					sock.ReadInt();
				}catch(Exception e){
					Common.Debug("exception", e);
				}finally{
					disconnect(sock);
				}
				return null;
			}
		}.execute();
	}

	/**
	 * Uses the same reply layout as ADVER2. The request adds ver and device_id after appid and
	 * region.
	 */
	public static void ADVER3(final Handler handler, final String appid, final String region,
							  final String ver, final String device_id) {
		new AsyncTask<Void, Void, Void>(){
			@Override
			protected Void doInBackground(Void... param) {
				OnTCPSocket sock = null;
				Message obj;
				try{
					sock = getSocket2();
					sock.WriteInt(IProtocol.PT_ADVER3);
					sock.WriteString(appid);
					sock.WriteString(region);
					sock.WriteString(ver);
					sock.WriteString(device_id);

					int pt     		   = sock.ReadInt();
					int result 		   = sock.ReadInt();

					AdverBean ad = null;
					if(result == 0){
						ad = new AdverBean();
						ad.setSeq(sock.ReadInt());
						ad.setAdverType(sock.ReadInt());
						ad.setEtc1(sock.ReadString());
						ad.setEtc2(sock.ReadString());
						ad.setEtc3(sock.ReadString());
						ad.setUseTouchCount(sock.ReadInt());

						Common.Debug(ad.toString());
					}
					obj = handler.obtainMessage(pt, 1, 0, ad);
					handler.sendMessage(obj);
				}catch(Exception e){
					Common.Debug("exception", e);
					obj = handler.obtainMessage(IProtocol.PT_ADVER3, 0, 0);
					handler.sendMessage(obj);
				}finally{
					disconnect(sock);
				}
				return null;
			}
		}.execute();
	}

	/**
	 * Adds etc4 between etc3 and the use-touch count in the reply.
	 */
	public static void ADVER4(final Handler handler, final String appid, final String region,
							  final String ver, final String device_id) {
		new AsyncTask<Void, Void, Void>(){
			@Override
			protected Void doInBackground(Void... param) {
				OnTCPSocket sock = null;
				Message obj;
				try{
					sock = getSocket2();
					sock.WriteInt(IProtocol.PT_ADVER4);
					sock.WriteString(appid);
					sock.WriteString(region);

					Common.Debug("locale : " + region);
					sock.WriteString(ver);
					sock.WriteString(device_id);

					int pt     		   = sock.ReadInt();
					int result 		   = sock.ReadInt();

					AdverBean ad = null;
					if(result == 0){
						ad = new AdverBean();
						ad.setSeq(sock.ReadInt());
						ad.setAdverType(sock.ReadInt());
						ad.setEtc1(sock.ReadString());
						ad.setEtc2(sock.ReadString());
						ad.setEtc3(sock.ReadString());
						ad.setEtc4(sock.ReadString());
						ad.setUseTouchCount(sock.ReadInt());

						Common.Debug(ad.toString());
					}
					obj = handler.obtainMessage(pt, 1, 0, ad);
					handler.sendMessage(obj);
				}catch(Exception e){
					Common.Debug("exception", e);
					obj = handler.obtainMessage(IProtocol.PT_ADVER4, 0, 0);
					handler.sendMessage(obj);
				}finally{
					disconnect(sock);
				}
				return null;
			}
		}.execute();
	}

	/**
	 * Extends ADVER4 with etc5 after etc4, and the use-touch count stays last.
	 */
	public static void ADVER5(final Handler handler, final String appid, final String region,
							  final String ver, final String device_id) {
		new AsyncTask<Void, Void, Void>(){
			@Override
			protected Void doInBackground(Void... param) {
				OnTCPSocket sock = null;
				Message obj;
				try{
					sock = getSocket2();
					sock.WriteInt(IProtocol.PT_ADVER5);
					sock.WriteString(appid);
					sock.WriteString(region);

					Common.Debug("locale : " + region);
					sock.WriteString(ver);
					sock.WriteString(device_id);

					int pt     		   = sock.ReadInt();
					int result 		   = sock.ReadInt();

					AdverBean ad = null;
					if(result == 0){
						ad = new AdverBean();
						ad.setSeq(sock.ReadInt());
						ad.setAdverType(sock.ReadInt());
						ad.setEtc1(sock.ReadString());
						ad.setEtc2(sock.ReadString());
						ad.setEtc3(sock.ReadString());
						ad.setEtc4(sock.ReadString());
						ad.setEtc5(sock.ReadString());
						ad.setUseTouchCount(sock.ReadInt());

						Common.Debug(ad.toString());
					}
					obj = handler.obtainMessage(pt, 1, 0, ad);
					handler.sendMessage(obj);
				}catch(Exception e){
					Common.Debug("exception", e);
					obj = handler.obtainMessage(IProtocol.PT_ADVER5, 0, 0);
					handler.sendMessage(obj);
				}finally{
					disconnect(sock);
				}
				return null;
			}
		}.execute();
	}

	/**
	 * Requests a notice for appId, region and ver. When result is 0, the reply carries a type, a
	 * title and content, and then a payload that ReadBytes4FileForStep reads against filePath plus
	 * notice.png. filePath is joined as given: /a/b/ yields /a/b/notice.png, but /a/b yields
	 * /a/bnotice.png. Every call uses the same file name.
	 */
	public static void notice(final Handler handler, final String appId, final String region, final String ver, final String filePath) {
		new AsyncTask<Void, Void, Void>(){
			@Override
			protected Void doInBackground(Void... param) {
				OnTCPSocket sock = null;
				Message obj;
				Common.Debug("11111111111111");
				try{
					sock = getSocket2();
					sock.WriteInt(IProtocol.PT_NOTICE);
					sock.WriteString(appId);
					sock.WriteString(region);
					sock.WriteString(ver);
					Common.Debug("22222222222222");
					int pt     		   = sock.ReadInt();
					int result 		   = sock.ReadInt();

					NoticeBean notice = null;
					if(result == 0){
						notice = new NoticeBean();
						notice.setNoticeType(sock.ReadInt());
						notice.setNoticeTitle(sock.ReadString());
						notice.setNoticeContent(sock.ReadString());
						notice.setFilePath(filePath + "notice.png");
						// The file payload comes after the text fields in the reply, so it must be
						// read last.
						sock.ReadBytes4FileForStep(notice.getFilePath());

						Common.Debug(notice.toString());
					}
					obj = handler.obtainMessage(pt, 1, 0, notice);
					handler.sendMessage(obj);
				}catch(Exception e){
					Common.Debug("exception", e);
					obj = handler.obtainMessage(IProtocol.PT_NOTICE, 0, 0);
					handler.sendMessage(obj);
				}finally{
					disconnect(sock);
				}
				return null;
			}
		}.execute();
	}

	/**
	 * Requests a collection as a count followed by that many entries, each holding an app name, an
	 * app URL, a package name, a store id and an image payload. A zero count yields an empty
	 * array. A negative count makes the array allocation throw, which lands in catch and sends
	 * what PT_COLLECTION with arg1 0.
	 */
	public static void Collection(final Handler handler, final String appId, final String region,  final String ver, final String filePath) {
		new AsyncTask<Void, Void, Void>(){
			@Override
			protected Void doInBackground(Void... param) {
				OnTCPSocket sock = null;
				Message obj;
				Common.Debug("11111111111111");
				try{
					sock = getSocket2();
					sock.WriteInt(IProtocol.PT_COLLECTION);
					sock.WriteString(appId);
					sock.WriteString(region);
					sock.WriteString(ver);
					Common.Debug("22222222222222");
					int pt     		   = sock.ReadInt();
					int result 		   = sock.ReadInt();

					CollectionBean[] collection = null;
					if(result == 0){
						int cnt = sock.ReadInt();
						collection = new CollectionBean[cnt];
						for(int i=0; i<cnt; i++){
							collection[i] = new CollectionBean();
							collection[i].setAppname(sock.ReadString());
							collection[i].setAppurl(sock.ReadString());
							collection[i].setPakageName(sock.ReadString());
							// resolveImagePath throws for a name that leaves filePath's directory,
							// and that fails the whole request rather than skipping one entry.
							collection[i].setFilePath(resolveImagePath(filePath, collection[i].getAppname()));
							collection[i].setTstoreAppId(sock.ReadString());

							sock.ReadBytes4FileForStep(collection[i].getFilePath());
						}
					}
					obj = handler.obtainMessage(pt, 1, 0, collection);
					handler.sendMessage(obj);
				}catch(Exception e){
					Common.Debug("exception", e);
					obj = handler.obtainMessage(IProtocol.PT_COLLECTION, 0, 0);
					handler.sendMessage(obj);
				}finally{
					disconnect(sock);
				}
				return null;
			}
		}.execute();
	}
	
	/**
	 * Same as Collection, with an app location int read after the store id and before the image
	 * payload.
	 */
	public static void Collection2(final Handler handler, final String appId, final String region,  final String ver, final String filePath) {
		new AsyncTask<Void, Void, Void>(){
			@Override
			protected Void doInBackground(Void... param) {
				OnTCPSocket sock = null;
				Message obj;
				try{
					sock = getSocket2();
					sock.WriteInt(IProtocol.PT_COLLECTION2);
					sock.WriteString(appId);
					sock.WriteString(region);
					sock.WriteString(ver);
					int pt     		   = sock.ReadInt();
					int result 		   = sock.ReadInt();

					CollectionBean[] collection = null;
					if(result == 0){
						int cnt = sock.ReadInt();
						Common.Debug("collection count : " + cnt);
						collection = new CollectionBean[cnt];
						for(int i=0; i<cnt; i++){
							collection[i] = new CollectionBean();
							collection[i].setAppname(sock.ReadString());
							collection[i].setAppurl(sock.ReadString());
							collection[i].setPakageName(sock.ReadString());
							collection[i].setFilePath(resolveImagePath(filePath, collection[i].getAppname()));
							collection[i].setTstoreAppId(sock.ReadString());
							collection[i].setAppLocation(sock.ReadInt());
							sock.ReadBytes4FileForStep(collection[i].getFilePath());
						}
					}
					obj = handler.obtainMessage(pt, 1, 0, collection);
					handler.sendMessage(obj);
				}catch(Exception e){
					Common.Debug("exception", e);
					obj = handler.obtainMessage(IProtocol.PT_COLLECTION2, 0, 0);
					handler.sendMessage(obj);
				}finally{
					disconnect(sock);
				}
				return null;
			}
		}.execute();
	}

	/**
	 * Sends appId, with market_code written as an int where other calls send a region string. The
	 * reply is nested: a group count, then for each group an entry count and entries shaped like
	 * Collection2's plus a category name before the image. Group i of the reply becomes
	 * data.get(i). A negative count simply skips its loop here, unlike the array allocation in
	 * Collection.
	 */
	public static void CollectionNEW(final Handler handler, final String appId, final int market_code,  final String ver, final String filePath) {
		new AsyncTask<Void, Void, Void>(){
			@Override
			protected Void doInBackground(Void... param) {
				OnTCPSocket sock = null;
				Message obj;
				try{
					sock = getSocket2();
					sock.WriteInt(IProtocol.PT_COLLECTION_NEW);
					sock.WriteString(appId);
					sock.WriteInt(market_code);

					int pt = sock.ReadInt();
					int result = sock.ReadInt();

					ArrayList<ArrayList<CollectionBean>> data = null;
					if(result == 0){
						data = new ArrayList<ArrayList<CollectionBean>>();
						int cnt = sock.ReadInt();

						Common.Debug("collection count : " + cnt);

						for(int i=0; i<cnt; i++){
							ArrayList<CollectionBean> collectionArray = new ArrayList<CollectionBean>();
							int cnt2 = sock.ReadInt();

							for(int j=0; j<cnt2; j++){
								CollectionBean collection;
								collection = new CollectionBean();
								collection.setAppname(sock.ReadString());
								collection.setAppurl(sock.ReadString());
								collection.setPakageName(sock.ReadString());
								collection.setFilePath(resolveImagePath(filePath, collection.getAppname()));
								collection.setTstoreAppId(sock.ReadString());
								collection.setAppLocation(sock.ReadInt());
								collection.setCategoryName(sock.ReadString());

								sock.ReadBytes4FileForStep(collection.getFilePath());
								collectionArray.add(collection);
							}
							data.add(collectionArray);
						}
					}

					// data is null when result is non-zero, and it is an empty outer list when the
					// group count is 0.
					obj = handler.obtainMessage(pt, 1, 0, data);
					handler.sendMessage(obj);
				}catch(Exception e){
					Common.Debug("exception", e);
					obj = handler.obtainMessage(IProtocol.PT_COLLECTION_NEW, 0, 0);
					handler.sendMessage(obj);
				}finally{
					disconnect(sock);
				}
				return null;
			}
		}.execute();
	}

	/**
	 * Builds filePath + name + .png and throws unless that path canonicalises inside the directory
	 * that filePath points into, which is the parent of canonical filePath + .png. Example:
	 * filePath /data/app/img/ with name logo gives /data/app/img/logo.png against base
	 * /data/app/img/, so it passes. Name ../logo resolves to /data/app/logo.png, which is outside
	 * the base, so IOException is thrown. The returned string is the uncanonicalised path.
	 */
	private static String resolveImagePath(String filePath, String name) throws IOException {
		String path = filePath + name + ".png";
		File dir = new File(filePath + ".png").getCanonicalFile().getParentFile();
		File target = new File(path).getCanonicalFile();
		if (dir == null) {
			throw new IOException("Invalid file name: " + name);
		}
		String base = dir.getPath();
		// The trailing separator stops a sibling such as /data/app/imgx from passing a bare prefix
		// match against /data/app/img.
		if (!base.endsWith(File.separator)) {
			base += File.separator;
		}
		if (!target.getPath().startsWith(base)) {
			throw new IOException("Invalid file name: " + name);
		}
		return path;
	}

	/**
	 * Each call opens a new connection through Common.getSocket and wraps it, and nothing is
	 * pooled. A failure propagates to the caller's catch while sock is still null.
	 */
	public static OnTCPSocket getSocket2() throws Exception{
		return new OnTCPSocket(Common.getSocket(HOST2, PORT2, 7000));
	}

	/**
	 * Accepts null because getSocket2 can throw before sock is assigned. After closing, it also
	 * requests a garbage collection.
	 */
	public static void disconnect(OnTCPSocket sock){
		if(sock != null){
			sock.close();
			System.gc();
		}
	}
}
