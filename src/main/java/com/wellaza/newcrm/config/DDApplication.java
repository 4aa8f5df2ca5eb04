/*
 * An Application subclass that stores itself in a static field on creation so other code can reach
 * it through getInstance, then starts the crash reporting, push, analytics and map SDKs. It also
 * holds app-wide mutable state as public fields, some of them static. It wraps SpUtil to read and
 * write the push registration id and the two server URLs. Anything that calls getInstance, such as
 * Constants.PATH_CACHE or a new CreateDb, depends on onCreate having run first.
 */
package com.wellaza.newcrm.config;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.wellaza.newcrm.entity.UrlInfo;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.SpUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

/**
 * app级别
 */
public class DDApplication extends Application {
	/**
	 * 应用版本类型
	 */
	public static final int APPVERSIONTYPE = 2;
	/**
	 * Null until assigned; setUser writes it and getUser_2 returns it unchanged.
	 */
	public User mUser;
	public static boolean ISORDER = false;
	public static boolean DELETE = false;
	public static boolean NEWPRO = false;
	public static String PRO_URL = "";
	public boolean isWaitedOnline = false;
	public boolean isEdit;
	public int NUMBER = 0;
	public String STARTTIME = "";
	public String PUSH = "";
	public String ENDTIME = "";

	public static String ORDER ="";
	public int SELECT_DEPT_NOTICE,SELECT_PROJECT;
	public boolean RELOGIN = false;
	public User getUser_2() {
		return mUser;
	}
	public void setUser(User user) {
		this.mUser = user;
	}



	private static DDApplication mDDApplication;

	private Context context;

	public Context getContext() {
		return context;
	}

	public boolean isApkDebugable() {
		try {
			ApplicationInfo info = getApplicationInfo();
			// Masks the application flags with the debuggable bit; any exception falls through to
			// return false.
			return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		} catch (Exception e) {

		}
		return false;
	}
	public static DDApplication getInstance() {

		return mDDApplication;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
		// Sets mDDApplication and context before the later steps; getInstance and getContext
		// return null until this runs.
		initObj();//初始化全局对象
		LogUtil.d("asdaddasdasa");
        //crash记录系统错误信息的报告
        initCrashHandler();
		//初始化极光推送
        initJPush();
		//友盟关闭Activity时长统计
		MobclickAgent.openActivityDurationTrack(false);
		//友盟关闭debug模式
		MobclickAgent.setDebugMode(false);
		MobclickAgent.setScenarioType(getApplicationContext(), MobclickAgent.EScenarioType.E_UM_NORMAL);

		//在调用SDK组件接口之前调用
		SDKInitializer.initialize(getApplicationContext());

	}

	//初始化极光推送
	private void initJPush() {

		JPushInterface.setDebugMode(false);
		JPushInterface.init(DDApplication.this.getApplicationContext());
	}

	//获取极光推送id
	public static String getPushId() {
		String registrationID = SpUtil.getString(Constants.Push.pushID, "");
		return registrationID;
	}
	public void savePushId(String id) {
		SpUtil.putString(Constants.Push.pushID, id);
	}

	//获取url地址
	public static UrlInfo getURLInfo() {
		UrlInfo info = new UrlInfo();
		// Each key falls back to its default only when nothing is stored under it; after
		// saveURLInfo(a, b), this returns a as BASE_URL and b as URL.
		info.BASE_URL = SpUtil.getString(Constants.Url.BASE_URL, "https://test2.backend.example:9443/dd_boss/");
		info.URL = SpUtil.getString(Constants.Url.URL, "https://test2.backend.example:9443/");
		return info;
	}
	//保存url地址
	public void saveURLInfo(String base_url, String url) {
		SpUtil.putString(Constants.Url.BASE_URL, base_url);
		SpUtil.putString(Constants.Url.URL, url);
	}


	private void initCrashHandler() {
		CrashHandler.getInstance().init(this);
	}



	
	/**
	 * 初始化全局对象
	 */
	private void initObj() {
		mDDApplication = this;
		context = this;
	}
	/**
	 * Computed once when the class is initialized, by appending the fixed subpath to the external
	 * storage directory path.
	 */
	public static final String avatorpath = Environment.getExternalStorageDirectory()+"/wellaza/avator/";

}
