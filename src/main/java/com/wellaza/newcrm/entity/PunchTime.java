/*
 * Holds two check times, each with lower and upper minute bounds, and copies them to and from
 * SpUtil storage under fixed keys.
 */
package com.wellaza.newcrm.entity;

import com.wellaza.newcrm.utils.SpUtil;

public class PunchTime {
    public String id;
    public String areaid;
    public int priority;
    public int lowermins0;
    public int uppermins0;

    public String checktime1;
    public int lowermins1;
    public int uppermins1;
    public String checktime0;

    /**
     * Rebuilds an instance from stored values, with "" as the default for the times and 0 for the
     * bounds. The id, areaid and priority fields are not read and stay unset.
     */
    public static PunchTime getPunchInfo() {
        PunchTime info = new PunchTime();
        info.checktime0 = SpUtil.getString("checktime0", "");
        info.checktime1 = SpUtil.getString("checktime1", "");

        info.lowermins0 = SpUtil.getInt("lowermins0", 0);
        info.lowermins1 = SpUtil.getInt("lowermins1", 0);
        info.uppermins0 = SpUtil.getInt("uppermins0", 0);
        info.uppermins1 = SpUtil.getInt("uppermins1", 0);
        return info;
    }

    /**
     * Writes the six values under the same keys that getPunchInfo reads; renaming a key in one
     * method alone breaks the round trip.
     */
    public void savePunchInfo() {
        SpUtil.putInt("lowermins0", lowermins0);
        SpUtil.putInt("lowermins1", lowermins1);
        SpUtil.putInt("uppermins0", uppermins0);
        SpUtil.putInt("uppermins1", uppermins1);

        SpUtil.putString("checktime1", checktime1);

        SpUtil.putString("checktime0", checktime0);
    }
}
