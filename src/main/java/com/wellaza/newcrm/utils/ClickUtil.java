package com.wellaza.newcrm.utils;

import com.wellaza.newcrm.config.Constants;

/**
 * 防止重复点击
 */
public class ClickUtil {

    /**
     * Static and shared by every caller, so a click on one button also blocks other buttons for
     * Constants.DELAY ms.
     */
    private static long lastClickTime;

    /**
     * Returns true when at least Constants.DELAY ms have passed since the last accepted click, and
     * then counts this one as the last; a rejected click does not restart the wait. A clock set
     * back since the last click lets the click through.
     */
    public static boolean hasExecute() {
        long now = System.currentTimeMillis();
        long elapsed = now - lastClickTime;
        if (elapsed >= 0 && elapsed < Constants.DELAY) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
