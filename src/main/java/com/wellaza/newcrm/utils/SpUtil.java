/*
 * Reads and writes simple settings in the private SharedPreferences file "dd_config", reached
 * through the application context. Every write opens an editor, changes one key and commits it.
 */
package com.wellaza.newcrm.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.wellaza.newcrm.config.DDApplication;

/**
 * 操作SharedPreferences工具类
 */
public class SpUtil {

	public static Context getContext(){
		return DDApplication.getInstance().getContext();
	}
	public static Resources getResources(){
		return getContext().getResources();
	}
	
	public static void putString(String key, String value) {
		// commit writes to disk synchronously and blocks the calling thread until the write
		// finishes, unlike apply.
		getDefaultSPobj().edit().putString(key, value).commit();
	}
	
	public static void putInt(String key, int value) {
		getDefaultSPobj().edit().putInt(key, value).commit();
	}
	
	public static void putBoolean(String key, boolean value) {
		getDefaultSPobj().edit().putBoolean(key, value).commit();
	}
	
	/**
	 * 用于从特定的设置文件中清除一项设置。
	 * @param key
	 */
	public static void clear(String key){
		// Removing a key that was never stored leaves the file unchanged.
		getDefaultSPobj().edit().remove(key).commit();
	}
	
	public static String getString(String key, String def) {
		// Returns def when the key is absent. SharedPreferences throws ClassCastException if the
		// key holds another type.
		String value = getDefaultSPobj().getString(key, def);
		return value;
	}
	
	public static int getInt(String key, int def) {
		int value = getDefaultSPobj().getInt(key, def);
		return value;
	}
	
	public static boolean getBoolean(String key, boolean def) {
		boolean value = getDefaultSPobj().getBoolean(key, def);
		return value;
	}

	public static SharedPreferences getDefaultSPobj() {
		return getContext().getSharedPreferences("dd_config", Context.MODE_PRIVATE);
	}

}
