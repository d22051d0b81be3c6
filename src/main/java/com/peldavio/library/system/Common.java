/*
 * Gathers static Android helpers: a debug logger gated by isDebug, a shared Random, time and phone
 * formatting, intents for the store, crop and C2DM, receiver and service binding, and connectivity
 * and package lookups. Most helpers call straight into a Context's system services and keep
 * nothing between calls. The exceptions are the shared Random and the external storage fields,
 * which an instance keeps current from a broadcast receiver once startWatchingExternalStorage has
 * run on it.
 */
package com.peldavio.library.system;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.Random;

/**
 * Static helpers for logging, time formatting, intents, package queries and network checks. Only
 * the external storage watcher fields and methods need an instance.
 */
public class Common {
	public static final boolean isFreeVersion = true;
	/**
	 * Seconds per minute, hour and day.
	 */
	private final static int MIN  = 60;
	private final static int HOUR = 3600;
	private final static int DAY = 86400;

	/**
	 * Public and shared by every caller of rand; it is created on the first call.
	 */
	public static Random random = null;

	public static final int PT_ADVER = 2000;

	public static final int RESULT_SUCCESS = 0;
	public static final int RESULT_FAIL = 1;

	/** Application utility */
	public static boolean isDebug = true;
	/**
	 * Log tag used by every Debug and device logging call.
	 */
	private static final String DEBUG = "GEE";
	/**
	 * All calls share one lazily created Random. A seed of zero throws ArithmeticException.
	 */
	public static int rand(int seed) {
		if (random == null) {
			random = new Random();
		}
		// With seed 6, a nextInt of 17 gives 17 % 6 = 5.
		return Math.abs(random.nextInt()) % seed;
	}

	/**
	 * Logs at info level under the GEE tag, and only while isDebug is true.
	 */
	public static void Debug(String str) {
		if (isDebug) {
			Log.i(DEBUG,str);
		}
	}
	public static void Debug(String str, Throwable tr) {
		if (isDebug) {
			Log.i(DEBUG,str,tr);
		}
	}
	/**
	 * Pads to two digits: 7 gives "07", 12 gives "12".
	 */
	public static String pad(int c) {
		if (c >= 10) {
			return String.valueOf(c);		
		}
		return "0" + String.valueOf(c);
	}
	/**
	 * Splits a count of seconds into parts. The hour part appears only when time is at least 3600;
	 * minutes and seconds always appear. With charChk false, 3725 gives "1h 2m 5s" and 65 gives
	 * "1m 5s". With charChk true the escaped unit strings replace h, m and s.
	 */
	public static String intToStringTime(int time,boolean charChk) {
		StringBuffer sb = new StringBuffer();
		int hour,min,sec,temp;
		if (charChk) {
			if ((time / HOUR) > 0) {
				hour = time / HOUR;
				sb.append(hour).append("\u5360\uc2dc\uace4\uc619 ") ;
			}
			// The remainder after whole hours feeds both minutes and seconds: 3725 % 3600 = 125,
			// then 125 / 60 = 2 minutes and 125 % 60 = 5 seconds.
			temp = (time % HOUR);
			if ((temp/ MIN) > 0) {
				min = (temp / MIN);
			} else {
				min = 0x00;
			}
			sec = (temp % MIN);
			sb.append(min).append("\u5360\uc3d9\uc619 ").append(sec).append("\u5360\uc3d9\uc619");
		} else {
			if ((time / HOUR) > 0) {
				hour = time / HOUR;
				sb.append(hour).append("h ") ;
			}
			temp = (time % HOUR);
			if ((temp/ MIN) > 0) {
				min = (temp / MIN);
			} else {
				min = 0x00;
			}
			sec = (temp % MIN);
			sb.append(min).append("m ").append(sec).append("s");
		}
		return sb.toString();
	}
	/**
	 * Same split as the charChk form, but with no spaces between the parts.
	 */
	public static String intToStringTime(int time) {
		StringBuffer sb = new StringBuffer();
		int hour,min,sec,temp;

		// Below 3600 the hour part is left out, but minutes are printed even when they are zero,
		// so 59 gives 0, its unit, 59 and its unit.
		if ((time / HOUR) > 0) {
			hour = time / HOUR;
			sb.append(hour).append("\u5360\uc2dc\uace4\uc619") ;
		}
		temp = (time % HOUR);
		if ((temp/ MIN) > 0) {
			min = (temp / MIN);
		} else {
			min = 0x00;
		}
		sec = (temp % MIN);
		sb.append(min).append("\u5360\uc3d9\uc619").append(sec).append("\u5360\uc3d9\uc619");

		return sb.toString();
	}
	public static boolean isValidateEmail(String mail) {
		return (mail.length() > 0 && mail.indexOf("@")>0 && mail.indexOf(".")>0);
	}
	/**
	 * Accepts exactly 11 characters that begin with "01", so "01012345678" passes and a
	 * 10-character number fails. If either of the first two characters is not a digit, parseInt
	 * throws NumberFormatException.
	 */
	public static boolean isValidatePhone(String phone) {
		boolean result = false;
		if (phone == null) {
			return result;
		}
		if (phone.length() > 10 && phone.length() <=11) {
			int preNum  = Integer.parseInt(phone.substring(0,1));
			int preNum2 = Integer.parseInt(phone.substring(1,2));
			if (preNum == 0 && preNum2 == 1) {
				return true;
			}
		}
		return result;
	}
	public static TranslateAnimation getTransAnimation(int fromXDelta, int toXDelta
	                        , int fromYDelta, int toYDelta, int duration) {
		// The int deltas widen to float pixel offsets; the animation comes back unstarted, with
		// only its duration set.
		TranslateAnimation ta = new TranslateAnimation(fromXDelta,toXDelta
		                                ,fromYDelta,toYDelta);
		ta.setDuration(duration);
		return ta;
	}
	/**
	 * Opens a socket to host:port, giving up when the connection takes more than timeout ms.
	 */
	public static Socket getSocket(String host, int port, int timeout) throws IOException {
		Socket socket = new Socket();
		// A timeout of zero waits with no limit; a refused or unreachable host throws from
		// connect.
		socket.connect(new InetSocketAddress(host, port), timeout);
		return socket;
	}
	public static Intent getIntentMarketPage(String package_id) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
	    // The market scheme asks whichever store app handles it to open the detail page for
	    // package_id.
	    intent.setData(Uri.parse("market://details?id=" + package_id));
	    return intent;
	}
	/**
	 * Returns null when there is no PackageManager or the store app is not installed. The product
	 * id is passed as the bytes of "PRODUCT_VIEW/<id>/0".
	 */
	public static Intent getIntentTStorePage(Context context, String strProductID, String app_id) {
	    PackageManager pm = context.getPackageManager();
	    Intent intent = null;
	    if (pm != null) {
	      intent = pm.getLaunchIntentForPackage("com.skt.skaf.A000Z00040");
	      if (intent != null) {
	        // SINGLE_TOP reuses the store activity if it is already on top instead of stacking
	        // another copy.
	        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	        intent.setClassName("com.skt.skaf.A000Z00040", "com.skt.skaf.A000Z00040.A000Z00040");
	        intent.setAction("COLLAB_ACTION");

	        // getBytes uses the platform default charset; the requester extra carries app_id as a
	        // plain string.
	        intent.putExtra("com.skt.skaf.COL.URI", ("PRODUCT_VIEW/" + strProductID + "/0").getBytes());
	        intent.putExtra("com.skt.skaf.COL.REQUESTER", app_id);
	      }
	    }
	    return intent;
	}
	/**
	 * Debug dump of the camera's supported sizes and modes; nothing is changed.
	 */
	public static void displayCameraInfo(Camera.Parameters param) {
		// Every list is printed whole through Debug, so nothing appears when isDebug is false.
		List<Camera.Size> picSizes = param.getSupportedPictureSizes();
		for (Camera.Size s : picSizes) {
			Common.Debug(" picSize=" + s.width + " " + s.height);
		}
		List<Camera.Size> previewSizes = param.getSupportedPreviewSizes();
		for (Camera.Size s : previewSizes) {
			Common.Debug(" previewSize=" + s.width + " " + s.height);
		}
		Common.Debug("getSupportedAntibanding = " + param.getSupportedAntibanding());
		Common.Debug("getSupportedColorEffects = " + param.getSupportedColorEffects());
		Common.Debug("getSupportedFlashModes = " + param.getSupportedFlashModes());
		Common.Debug("getSupportedFocusModes = " + param.getSupportedFocusModes());
		Common.Debug("getSupportedPictureFormats = " + param.getSupportedPictureFormats());
		Common.Debug("getSupportedPreviewFrameRates = " + param.getSupportedPreviewFrameRates());
		Common.Debug("getSupportedPreviewFormats = " + param.getSupportedPreviewFormats());
		Common.Debug("getSupportedSceneModes = " + param.getSupportedSceneModes());
		Common.Debug("getSupportedWhiteBalance = " + param.getSupportedWhiteBalance());
	}
	/**
	 * Recursively deletes files under dir, which defaults to the app cache directory. Directories
	 * are emptied but kept. Every exception is swallowed, including the one thrown when listFiles
	 * returns null.
	 */
	public static void clearApplicationCache(Context context,File dir){  
        // A null dir starts at the app cache directory; the recursive calls always pass a child,
        // so the default applies only at the top.
        if(dir==null)  
            dir = context.getCacheDir();  
        if(dir==null)  
            return;  
          
        File[] children = dir.listFiles();  
        try{  
            for(int i=0;i<children.length;i++)  
                if(children[i].isDirectory())  
                    clearApplicationCache(context,children[i]);  
                else children[i].delete();  
        }  
        catch(Exception e){}  
    } 
	/**
	 * Logs the class name and label of every launcher activity.
	 */
	public static void getApplicationInDevice(Context activity) {
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager pm = activity.getPackageManager();
        // Flag 0 asks for the default match, and each result is one launcher activity, so an app
        // with two launcher icons is logged twice.
        List<ResolveInfo> packs = activity.getPackageManager().queryIntentActivities(mainIntent, 0); 
        int iend = packs.size();
        for (int i=0;i<iend;i++) {
        	ResolveInfo ri = packs.get(i);
        	String pkgName = ri.activityInfo.applicationInfo.packageName;
        	String className = ri.activityInfo.name;
        	new ComponentName(pkgName, className);
        	CharSequence title = ri.loadLabel(pm);
        	ri.activityInfo.loadIcon(pm);
        	Debug("activity name : "+className );
        	Debug("app name : "+title );
        	if ((ri.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0){
        		//system package
        	}
        }
	}	
	/**
	 * Case-insensitive match against every installed package name.
	 */
	public static boolean isExistPackage(Context context, String strPackage) {
		// The full package list is loaded on every call; a null strPackage never matches, since
		// equalsIgnoreCase(null) is false.
		List<PackageInfo> packs = context.getPackageManager().getInstalledPackages(0);
	    for (int i = 0; i < packs.size(); i ++) {
	     PackageInfo pi = packs.get(i);
	     if (pi.packageName.equalsIgnoreCase(strPackage)) {
	      return true;
	     }
	    }
	    return false;
	   }
	/**
	 * GET_UNINSTALLED_PACKAGES also lists packages that were removed but whose data was kept.
	 */
	public static void getApplicationInDevice2(Context context) {
        List<PackageInfo> appInfoList = 
            context.getPackageManager().getInstalledPackages(
                    PackageManager.GET_UNINSTALLED_PACKAGES);
        int jend = appInfoList.size();
        for (int j=0;j<jend;j++) {
        	PackageInfo pi = appInfoList.get(j);
        	Debug("device 2's name : "+pi.packageName );
        }
	}
	/**
	 * Below Froyo the package is restarted at once. Otherwise a thread polls the running
	 * processes. While this app's importance is below IMPORTANCE_BACKGROUND, so more in the
	 * foreground, it yields and polls again. Once the app is background or lower, it calls
	 * restartPackage. The outer loop has no exit, so the thread ends only when the process does.
	 */
	public static void requestKillProcess(final Context context) {
		Common.Debug("requestKillProcess start");
		// Build.VERSION.SDK is a string, so it is parsed before the comparison.
		if (Integer.parseInt(Build.VERSION.SDK) < android.os.Build.VERSION_CODES.FROYO) {
			ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
			am.restartPackage(context.getPackageName());
		} else {
			Thread t = new Thread(new Runnable(){
				@Override
				public void run() {
					ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
			        String name = context.getApplicationInfo().processName;

			        // Each pass scans the whole process list. After finding this process it breaks
			        // back to the outer loop and polls again at once, and if the process is
			        // missing it keeps polling as well.
			        while (true) { //check until your program dies
			            List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
			            for (ActivityManager.RunningAppProcessInfo i : list) {
			            	Common.Debug("requestKillProcess name : "+i.processName );
			                if (i.processName.equals(name)) {
			                	Common.Debug("requestKillProcess is my program"); 
			                    //here will be called when your process is found
			                    if (i.importance < ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
			                    	Common.Debug("requestKillProcess importance not equals"); 
			                        Thread.yield();
			                        break;
			                    } else {
			                    	Common.Debug("requestKillProcess importance equals so kill it"); 
			                        // After restartPackage the break returns to polling, so the
			                        // call repeats on every pass until the process ends.
			                        am.restartPackage(context.getPackageName());
			                        break;
			                    }
			                }
			            }
			        }
				}
			},"Process Killer");
			t.start();
		}
	}
	/**
	 * Registration intent for the C2DM service. The broadcast PendingIntent identifies this app to
	 * the service.
	 */
	public static void startC2dm(final Context context) {
		Intent registrationIntent = new Intent("com.google.android.c2dm.intent.REGISTER");
		registrationIntent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), 0)); 
		registrationIntent.putExtra("sender", "c2dm-sender@mail.example");
		// The service answers later with a broadcast; nothing comes back from this call, and a
		// failure shows only in that reply.
		context.startService(registrationIntent);
	}
	/**
	 * Uses the same PendingIntent form as registration so the service can match the app.
	 */
	public static void stopC2dm(final Context context) {
		Intent unregIntent = new Intent("com.google.android.c2dm.intent.UNREGISTER");
		unregIntent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), 0)); 
		context.startService(unregIntent);
	}
	public static Intent getCropIntent(String path){
		// Builds a file URI from path and defers to the Uri form.
		return Common.getCropIntent(Uri.fromFile(new File(path)));
	}
	/**
	 * Asks the system crop activity for a 130x130 square, scaled. "return-data" returns it as a
	 * bitmap in the result extras.
	 */
	public static Intent getCropIntent(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		// The type is always image/jpeg, whatever the file holds.
		intent.setDataAndType(uri, "image/jpeg");
		intent.putExtra("outputX", 130);
		intent.putExtra("outputY", 130);
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", true);
		return intent;
	}
	/**
	 * Returns null for null input or when decoding throws.
	 */
	public static Bitmap decodeBitmap(byte[] buff) {
		Bitmap bitmap = null;
		try {
			// decodeByteArray returns null for bytes it cannot decode, so null can mean unreadable
			// data as well as a null buffer.
			bitmap = (buff == null) ? null : BitmapFactory.decodeByteArray(buff, 0, buff.length);	
		} catch (Exception e) {
		}
		return bitmap;
	}
	public static BitmapDrawable decodeBitmapDrawable(byte[] buff) {
		if (buff == null) {
			return null;
		}
		BitmapDrawable drawable = null;
		try {
			Bitmap bitmap = BitmapFactory.decodeByteArray(buff, 0, buff.length);
			// Unlike decodeBitmap, a decode that returns null is still wrapped in a drawable; only
			// an exception leaves drawable null.
			drawable = new BitmapDrawable(bitmap);
		} catch (Exception e) {
		}
		return drawable;
	}
	public static void hideInputFromWindow(Context context, View v) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);     
		// The view's window token is used, so the view must be attached to a window for the
		// keyboard to close.
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
	public static void showInputFromWindow(Context context, View v) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);     
		// SHOW_FORCED keeps the keyboard up until it is hidden explicitly, for example with
		// hideInputFromWindow.
		imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
	}
	/**
	 * conn must be the same connection passed to startBackgroundService; unbinding an unknown
	 * connection throws IllegalArgumentException.
	 */
	public static void stopBackgroundService(Context con,ServiceConnection conn ) {
		con.unbindService(conn);
	}
	/**
	 * BIND_AUTO_CREATE starts the service if needed. Returns false when the bind cannot be made.
	 */
	public static boolean startBackgroundService(Context con, Class cls, ServiceConnection conn) {
		Intent i = new Intent(con, cls);
		return con.bindService(i, conn, Context.BIND_AUTO_CREATE);
	}
	public static void registerReceiver(Context context, String action, BroadcastReceiver receiver) {
		     // Each registration made through these overloads stays active until
		     // unregisterReceiver is called with the same Context and receiver.
		     IntentFilter filter = new IntentFilter();
		     filter.addAction(action);
		     context.registerReceiver(receiver, filter);
	}
	public static void registerReceiver(Context context, String action, String category, BroadcastReceiver receiver) {
	     IntentFilter filter = new IntentFilter();
	     filter.addAction(action);
	     // An intent matches the category test when every category it carries is listed here, so
	     // an intent with no categories still matches the action.
	     filter.addCategory(category);
	     context.registerReceiver(receiver, filter);
	}
	public static void registerReceiver(Context context, String[] actions, BroadcastReceiver receiver) {
		     IntentFilter filter = new IntentFilter();
		     // An empty array gives a filter with no actions, which matches no broadcast.
		     int iend = actions.length;
		     for (int i=0;i<iend;i++) {
		    	 filter.addAction(actions[i]);
		     }
		     context.registerReceiver(receiver, filter);
	}
	public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
		context.unregisterReceiver(receiver);
	}
	/**
	 * Returns "not" when the active network is neither connected nor connecting. With no active
	 * network, getActiveNetworkInfo returns null and the call throws.
	 */
	public static String activeNetName(Context con)  throws Exception{
		ConnectivityManager manager = (ConnectivityManager)con.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = manager.getActiveNetworkInfo();
		// For a connected or connecting network the type name comes back, such as WIFI or MOBILE.
		return ni.isConnectedOrConnecting()?ni.getTypeName():"not";
	}
	/**
	 * Any exception, including a device without that network type, yields false.
	 */
	public static boolean isMobile(Context con){
		ConnectivityManager manager = (ConnectivityManager)con.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean isCon = false;
		try{
			isCon = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
		} catch (Exception e) {
			isCon = false;
		}
		return isCon;
	}
	public static boolean isWifi(Context con) {
		boolean isCon  = false;
		ConnectivityManager manager = (ConnectivityManager)con.getSystemService(Context.CONNECTIVITY_SERVICE);
     try{
			isCon = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
		} catch (Exception e) {
			isCon = false;
		}
		return isCon;
	}
	public static void keepScreenOn(Activity acitivity) {
		// The flag holds only while this window is shown; nothing here clears it.
		acitivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	/**
	 * Returns the component of the first running service whose fully qualified class name matches,
	 * or null.
	 */
	public static ComponentName isServiceExisted(Context context, String className) {
	    ActivityManager activityManager = (ActivityManager) context
	            .getSystemService(Context.ACTIVITY_SERVICE);

	    // Integer.MAX_VALUE asks for every running service rather than a capped number.
	    List<ActivityManager.RunningServiceInfo> serviceList = activityManager
	            .getRunningServices(Integer.MAX_VALUE);
	    
	    if (!(serviceList.size() > 0)) {
	        return null;
	    }
	    
	    for (int i = 0; i < serviceList.size(); i++) {
	        ActivityManager.RunningServiceInfo serviceInfo = serviceList.get(i);
	        ComponentName serviceName = serviceInfo.service;

	        // The full class name is compared with equals, so a short name or a difference in case
	        // finds nothing.
	        if (serviceName.getClassName().equals(className)) {
	            return serviceName;
	        }
	    }
	    
	    return null;
	}
	
	/**
	 * Set by updateExternalStorageState; both stay false until startWatchingExternalStorage has
	 * run on this instance.
	 */
	boolean mExternalStorageAvailable = false;
	boolean mExternalStorageWriteable = false;
	BroadcastReceiver mExternalStorageReceiver;

	/**
	 * Readable whenever mounted; writable only in the MEDIA_MOUNTED state.
	 */
	void updateExternalStorageState() {
	    String state = Environment.getExternalStorageState();
	    if (Environment.MEDIA_MOUNTED.equals(state)) {
	        mExternalStorageAvailable = mExternalStorageWriteable = true;
	    } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
	        mExternalStorageAvailable = true;
	        mExternalStorageWriteable = false;
	    } else {
	        mExternalStorageAvailable = mExternalStorageWriteable = false;
	    }
	}
	/**
	 * State is read right after registering so the fields are valid before the first broadcast
	 * arrives. Pair with stopWatchingExternalStorage on the same instance, since that unregisters
	 * this receiver.
	 */
	void startWatchingExternalStorage(Context con) {
	    mExternalStorageReceiver = new BroadcastReceiver() {
	        @Override
	        public void onReceive(Context context, Intent intent) {
	            // Logs under its own tag and ignores isDebug.
	            Log.i("test", "Storage: " + intent.getData());
	            updateExternalStorageState();
	        }
	    };
	    IntentFilter filter = new IntentFilter();
	    filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
	    filter.addAction(Intent.ACTION_MEDIA_REMOVED);
	    // Media broadcasts carry a file URI, and a filter without a data scheme does not match
	    // intents that carry data, so without this line no broadcast would arrive.
	    filter.addDataScheme("file");
	    con.registerReceiver(mExternalStorageReceiver, filter);
	    updateExternalStorageState();
	}

	void stopWatchingExternalStorage(Context con) {
		con.unregisterReceiver(mExternalStorageReceiver);
	}
	/**
	 * Heap figures are logged only when isDebug is false.
	 */
	public static void memInfo() {
		if (isDebug) {
			return;
		}
		Log.d(DEBUG,"### freeMemory : " + Runtime.getRuntime().freeMemory());
		Log.d(DEBUG,"### maxMemory : "+ Runtime.getRuntime().maxMemory());
		Log.d(DEBUG,"### totalMemory : " + Runtime.getRuntime().totalMemory());
		Log.d(DEBUG,"### getNativeHeapFreeSize : " + Debug.getNativeHeapFreeSize());
		Log.d(DEBUG,"### getNativeHeapAllocatedSize : " + Debug.getNativeHeapAllocatedSize());
		Log.d(DEBUG,"### getNativeHeapSize : " + Debug.getNativeHeapSize());
	}
	/**
	 * Build fields are logged only when isDebug is true.
	 */
	public static void deviceInfo() {
		if (isDebug) {
			Log.d(DEBUG, "BOARD: " + Build.BOARD);
			Log.d(DEBUG, "BRAND: " + Build.BRAND);
			Log.d(DEBUG, "CPU_ABI: " + Build.CPU_ABI);
			Log.d(DEBUG, "DEVICE: " + Build.DEVICE);
			Log.d(DEBUG, "DISPLAY: " + Build.DISPLAY);
			Log.d(DEBUG, "FINGERPRINT: " + Build.FINGERPRINT);
			Log.d(DEBUG, "HOST: " + Build.HOST);
			Log.d(DEBUG, "ID: " + Build.ID);
			Log.d(DEBUG, "MANUFACTURER: " + Build.MANUFACTURER);
			Log.d(DEBUG, "MODEL: " + Build.MODEL);
			Log.d(DEBUG, "PRODUCT: " + Build.PRODUCT);
			Log.d(DEBUG, "TAGS: " + Build.TAGS);
			Log.d(DEBUG, "TIME: " + Build.TIME);
			Log.d(DEBUG, "TYPE: " + Build.TYPE);
			Log.d(DEBUG, "USER: " + Build.USER);
			Log.d(DEBUG, "VER CODENAME : " + Build.VERSION.CODENAME);
			Log.d(DEBUG, "VER INCREMENTAL : " + Build.VERSION.INCREMENTAL);
			Log.d(DEBUG, "VER RELEASE : " + Build.VERSION.RELEASE);
			Log.d(DEBUG, "VER SDK : " + Build.VERSION.SDK);
			Log.d(DEBUG, "VER SDK_INT : " + Build.VERSION.SDK_INT);
		}	
	}
}
