/*
 * Data holder for a page of department notices: a total count plus rows of id, name, picture URL,
 * title and time.
 */
package com.wellaza.newcrm.entity;

import java.util.List;

/**
 * 部门公告分页列表
 */
public class DeptNotice {

    public int total;
    public List<ListBean> list;

    public static class ListBean {
        public String id;
        public String name;
        public String picurl;
        public String title;
        public String createtime;
    }
}
