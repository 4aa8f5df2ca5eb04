package com.wellaza.newcrm.utils;

import com.wellaza.newcrm.config.Constants;

/**
 * 防止重复点击
 */
public class ClickUtil {

    private static long lastClickTime;

    /**
     * Returns true when at least Constants.DELAY ms have passed since the last accepted click, and
     * then counts this one as the last; a rejected click does not restart the wait.
     */
    public static boolean hasExecute() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < Constants.DELAY) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
