package com.wellaza.newcrm.entity;

/**
 * 服务器返回的统一外壳：code 为 0 表示成功，data 为数据，message 为提示，totaldata 为汇总信息
 */
public class Response<T> {
    public int code;
    public String message;
    public T data;
    public TotalData totaldata;
    // 服务器时间 yyyy-MM-dd HH:mm:ss（打卡时段按它判断）
    public String time;

}
