/*
 * Groups the app's shared constants in one interface, with nested interfaces per topic: the
 * SharedPreferences file and key names, user and punch-in field keys, extra keys, view-state
 * codes, activity request and result codes, and timing values. Every field of an interface is
 * implicitly public static final, so fields written with or without those modifiers are equally
 * constants. Most are compile-time constants that callers inline. PATH_CACHE is computed at run
 * time instead, which ties the initialization of this interface to the application object.
 */
package com.wellaza.newcrm.config;

import java.io.File;

/**
 * 常量类
 */
public interface Constants {

	// SharedPreference存储相关
	public interface SP {
		/** SharedPreference文件名称 */
		public String SP_FILE_NAME = "dd_config";
	}
	//推送
	public interface Push{
		/**
		 * Used by DDApplication.getPushId and savePushId as the SharedPreferences key for the push
		 * registration id.
		 */
		String pushID = "";
	}
	// Url地址存储相关
	public interface Url {
		/**
		 * SharedPreference文件中BASE_URL地址的key
		 */
		public String BASE_URL = "base_url";
		/**
		 * SharedPreference文件中URL地址的key
		 */
		public String URL = "url";
	}

	/**
	 * user相关的常量
	 */
	public interface User {
		public String TOKEN = "token";
		public String USER_ID = "userid";
		String NAME = "name";
		String CSNAME = "CSNAME";
		String SFNAME = "SFNAME";
		String XZQNAME = "XZQNAME";
		String SXQNAME = "SXQNAME";
		String SQNAME = "SQNAME";
		String QQNUM = "qqnum";
		String EMAIL = "EMAIL";
		String DEPT = "DEPT";
		String POSITION = "position";
		String GROUPID = "groupid";
		String GROUPNAME = "GROUPNAME";
		String ROLETYPE = "ROLETYPE";
		String HEADURL = "headurl";
		String ISAREALEADER = "isarealeader";
		String AREAID = "areaid";
		String MOBILE = "mobile";
		String STR4= "str4";
		String STR1 = "sre1";
		String STR2 = "str2";

		public String ISLOGIN = "ISLOGIN";
	}
	public interface Punchinfo {
		String ONPUNCHTIME = "onpunchtime";
		String ONPUNCHPLACE = "onpunchplace";
		String OFFPUNCHPLACE = "offpunchplace";
		String OFFPUNCHTIME = "offpunchtime";
		String ONIMAGEURL="onimageurl";
		String OFFIMAGEURL="offimageurl";
		String CHECKTIME0="checktime0";
		String CHECKTIME1="checktime1";
		String UPPERMINS0="uppermins0";
		String LOWERMINS0="lowermins0";
		String UPPERMINS1="uppermins1";
		String LOWERMINS1="lowermins1";
		String COMPENSATED="compensated";
	}

	String SINN_ID = "sign_id";
	String INFO = "info";
	String ODDS_TYPE = "odds_type";
	String FT_TYPE = "ftType";
	//补签使用id
	String SIGN_SHOP_ID = "sign_shop_id";

	public long DELAY = 300;
	//日志文件名称
	public String LOG_DIR_NAME = "dd_log";

	int USER_RESULT_CODE = 0x2bc; //活动跳转请求码-添加人员
	int ORDER_REQUEST_CODE = 0x136; //活动跳转请求码-测试下单详情
	String SHOP_NAME = "shop_name";
	String SHOP_ID = "shop_id";
	String SIGN_BOSS_NAME = "boss_name";
	String SIGN_BOSS_PHONE = "boss_phone";
	String SIGN_SHOP_NAME = "sign_shop_name";
	/**
	 * These are view-state codes; MESSAGE has the same value as EMPTY, so a switch over these
	 * values cannot have separate cases for both.
	 */
	int SUCCESS = 0;
	int ERROR = 1;
	int EMPTY = 2;
	int LOADING = 3;
	int MESSAGE =2;
	String TASK_ID = "task_id";//任务id
	String TASK_STATUS = "status";
	/**
	 * Reading this field first initializes Constants and calls DDApplication.getInstance(), which
	 * returns null until DDApplication.onCreate has run initObj, so touching it earlier throws a
	 * NullPointerException.
	 */
	File PATH_CACHE = new File(DDApplication.getInstance().getCacheDir(), "dd_cache");
	String RS_INFO = "rs_info";//数据上传信息实体
	String IMAGE_URL =  "image_url";//图片地址标示
	String TASK_OBJECT_TYPE = "task_type";//重点关注项目的类型
	String TASK_OBJECT_NUM = "task_num";//重点关注项目的数量
	String TASK_OBJECT_NAME = "task_name";//重点关注项目的名称
	//审批
	String APPROAL_USER_NAME = "user_name";
	String APPROAL_ACTIVITY_ID = "approal_activity_id";//审批申请id
	String APPROAL_USER_ID = "user_id";
	public static final long SHOW_VIEW_OFFSET =500;
	public static final long EXIT_TIME = 2000;
	public static final long SPLASH_TIME = 1600;//闪屏界面延时跳转时间

	/**
	 * In decimal the request and result codes are 700 and 310 above, then 600, 800, 400, 100, 200,
	 * 500, 300, 901 and 900 here, all distinct.
	 */
	int ADDUSER_RESULT_CODE = 0x258;//后台人员返回集合控制码

	//员工风采3个界面之间的控制码
	int ORDERUSER_RESULT_CODE = 0x320;//后台人员返回集合控制码
	int SHOP_RESULT_CODE = 0x190;//后台店铺返回集合控制码
	int AREA_RESULT_CODE = 0x64;//后台区域返回集合控制码
	int RATE_RESULT_CODE = 0xC8;//后台评分界面控制码
	int TASK_RESULT_CODE = 0x1F4;//任务返回控制码

	//地图选点控制码
	int REQUEST_CODE = 0x12C;
	int DELTE_RESULT_CODE = 0x385; //评论删除时返回


	//图片选择控制码
	int TASK = 1; //接收
	int TEAMMANAGER = 3; //团队

	//员工风采提交接单返回控制码
	int RECEIVER_RESULT_CODE = 0x384;




}
