/*
 * Holds one activity record with a long rid, a numeric benamount and buspercent, an untyped
 * minconsume, and its RandomInfo list.
 */
package com.wellaza.newcrm.entity;

import java.util.List;

public class OneRejectApproalActivityInfo {

    public long rid;
    public String id;
    public String shopname;
    public String begindate;
    public String enddate;
    public int bentype;
    public double benamount;
    public Object minconsume;
    public int maxtimes;
    public int usertype;
    public String memo;
    public double buspercent;
    public List<RandomInfo> randomDetails;


}
