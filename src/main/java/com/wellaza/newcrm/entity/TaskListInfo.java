/*
 * Plain data with no logic: an int total and a list of task rows whose time fields are all kept as
 * unparsed strings.
 */
package com.wellaza.newcrm.entity;

import java.util.List;

/**
 * 待办/已完成任务分页列表
 */
public class TaskListInfo {

    public int total;
    public List<ListBean> list;

    public static class ListBean {
        public int taskId;
        public String tasktopic;
        public String publishName;
        public String createtime;
        public String limittime;//截止时间
        public String finishtime;//完成时间
        public String memo;
        public String remark;
    }
}
