/*
 * Plain holder of a project record: title, memo, creator, start, check and duty names with their
 * uids, dates, item and status codes, and a status description.
 */
package com.wellaza.newcrm.entity;

public class ProjectDetails {

    public String userid;
    public String id;
    public String title;
    public String memo;
    public String createname;
    public String createtime;
    public String changetime;
    public String startname;
    public String startuid;
    public String checkname;
    public String checkuid;
    public String picurl;
    public int item;
    public int status;
    public String statusdesc;
    public String projcetname;
    public String begindate;
    public String enddate;
    public String dutyname;
    public String dutyuid;
}
