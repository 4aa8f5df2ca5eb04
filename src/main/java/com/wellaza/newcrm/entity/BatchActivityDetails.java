/*
 * Holds one batch activity: topic, date range, benefit and consumption settings, a ShopOrAreas
 * list and RandomInfo tiers, with areasCount stored apart from the areas list.
 */
package com.wellaza.newcrm.entity;

import java.util.List;

public class BatchActivityDetails {
    public String id;
    public int areasCount;
    public String topicname;
    public String begindate;
    public String enddate;
    public int bentype;
    public String benamount;
    public String minconsume;
    public int maxtimes;
    public int usertype;
    public int objtype;
    public double buspercent;
    public Object memo;
    public List<ShopOrAreas> areas;
    public List<RandomInfo> details;
}
