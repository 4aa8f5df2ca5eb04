/*
 * Data holder for a page of tasks the user published. Each row holds the topic, the creation and
 * required finish times, a memo, the target users, counts of undone and done targets, and a status
 * code.
 */
package com.wellaza.newcrm.entity;

import java.util.List;

/**
 * 我发布的任务分页列表
 */
public class MySendTaskInfo {

    public int total;
    public List<ListBean> list;

    public static class ListBean {
        public String id;
        public String tasktopic;
        public String createtime;
        public String requestfinishtime;
        public String memo;
        /**
         * 待办对象类型，数字文本；"0" 为自定义用户列表
         */
        public String usertype;
        public String ulist;//待办对象列表
        public int undonum;
        public int donum;
        /**
         * 2：已取消
         */
        public int status;
    }
}
