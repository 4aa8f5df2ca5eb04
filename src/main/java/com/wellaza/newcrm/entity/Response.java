package com.wellaza.newcrm.entity;

/**
 * 服务器返回的统一外壳：code 为 0 表示成功，data 为数据，message 为提示，totaldata 为汇总信息
 */
public class Response<T> {
    public int code;
    public String message;
    public T data;
    public TotalData totaldata;

}
