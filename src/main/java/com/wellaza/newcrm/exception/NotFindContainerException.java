/*
 * Checked exception that carries only the message given to it.
 */
package com.wellaza.newcrm.exception;

/**
 * 找不到容器布局Id异常
 */

public class NotFindContainerException extends Exception {
    public NotFindContainerException(String message) {
        super(message);
    }
}
