/*
 * Holds one task with its topic, creation and requested finish times, done and undone counts, and
 * a UserlistsBean list of each person's memo, isdo flag, finish time and task url.
 */
package com.wellaza.newcrm.entity;

import java.util.List;

public class DeployTaskDetailInfo {

    public String tasktopic;
    public String createtime;
    public String requestfinishtime;
    public int donum;
    public int undonum;
    public List<UserlistsBean> userlists;

    public static class UserlistsBean {

        public String name;
        public String memo;
        public int isdo;
        public String finishtime;
        public String taskurl;
    }
}
