/*
 * Checked exception pairing a message with an int code that error handlers can branch on.
 */
package com.wellaza.newcrm.exception;

/**
 * 请求失败：服务器拒绝（code 为服务器返回的非 0 值）或网络异常（code 为 NETWORK_ERROR）
 */
public class ApiHttpException extends Exception {

    public static final int NETWORK_ERROR = -1;

    public int code;

    public ApiHttpException(String message, int code) {
        super(message);
        this.code = code;
    }
}
