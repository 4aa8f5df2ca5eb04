/*
 * Shared color constants, each resolved once from a color resource through ColorUtil when the
 * class is first loaded.
 */
package com.wellaza.newcrm.other;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.utils.ColorUtil;

/**
 * *****************************************************************
 *
 * @file : 公用颜色类
 *         *****************************************************************
 */

public class Colors {

    /**
     * The fields are static but not final, so a later assignment changes the value for every
     * reader.
     */
    public static int TITLE_BG = ColorUtil.getColor(R.color.colorAccent);

    public static int RED = ColorUtil.getColor(R.color.new_red);

    public static int YELLOW = ColorUtil.getColor(R.color.new_yellow);

}
