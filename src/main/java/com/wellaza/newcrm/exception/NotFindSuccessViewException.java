/*
 * Checked exception that carries only the message given to it.
 */
package com.wellaza.newcrm.exception;

public class NotFindSuccessViewException extends Exception {
    public NotFindSuccessViewException(String message) {
        super(message);
    }
}
