/*
 * Provides one lazily created shared instance that decides where configuration files are kept and
 * reports the playback frequency. GetConfigDirectory prefers a folder under external storage and
 * creates it when needed, falling back to the app's internal files directory. readFile builds its
 * path from that result, so every file lookup goes through the same directory choice.
 */
package com.syvitro.TalkingMoyaLite;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;

public class Settings {
	final private String TAG = "Settings";
	private static Settings	uniqueInstance; 
	
	final private String CONFIG_DIRECTORY 	= "/hutos";
	
	/* 기본 재생 주파수 */
	private final int TALKING_FREQUENCY 		= 35000;
	
	public Settings()
	{
		
	}
	
	public static Settings getInstance()
	{
		// The outer check skips locking once the instance exists; the inner check stops two
		// threads that both passed the first test from each creating one.
		if(uniqueInstance == null)
		{
			synchronized(Settings.class)
			{
				if(uniqueInstance == null)
				{
					uniqueInstance = new Settings();
				}
			}			
		}
		return uniqueInstance;
	}
	
	public String GetConfigDirectory(final Context mContext)
	{
		String config_dir = null;		
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			String extdirpath = Environment.getExternalStorageDirectory()
					.getAbsolutePath();
			config_dir = extdirpath + CONFIG_DIRECTORY;			
			File extmkdir = new File(config_dir);
			if (extmkdir.exists() == false) {
				extmkdir.mkdir();
			}			
			// Existence is checked again because mkdir can fail; only an existing folder is used,
			// otherwise internal storage is, and either result ends with a slash.
			if (extmkdir.exists()) {
				config_dir += "/";				
			}
			else {
				config_dir = mContext.getFilesDir().getAbsolutePath() + "/";
			}			
		} else {
			config_dir = mContext.getFilesDir().getAbsolutePath() + "/";
		}
		return config_dir;
	}
	
	private byte[] readFile(final Context mContext, final String filename)
	{
		byte[] data = null;		
		File file = new File(GetConfigDirectory(mContext) + "/" + filename);
		if(file != null && file.exists())
		{
			try (FileInputStream fileIn = new FileInputStream(file)) {
				// The file length is cast to int and the whole file is read into the array in one
				// call.
				data = new byte[(int)file.length()];
				fileIn.read(data);
				for(int index = 0; index < file.length(); index++)
				{
					Log.d(TAG, data[index] + "");
				}
			} catch(Exception e) {
				e.printStackTrace();
				// Any read error gives null, the same result as a missing file.
				data = null;
			}
		}		
		return data;
	}	
	
	/**
	 * Returns 35000 whatever context or file name is passed.
	 */
	public int getPlayFrequency(final Context mContext, final String fileName)
	{
		return TALKING_FREQUENCY;
	}	
}
