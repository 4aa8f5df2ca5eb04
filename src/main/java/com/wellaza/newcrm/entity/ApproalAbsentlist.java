/*
 * Data holder for one page of pending absence records: a total count and rows of id, name, time
 * and memo.
 */
package com.wellaza.newcrm.entity;

import java.util.List;

/**
 * 待审批缺勤（补卡）记录分页列表
 */
public class ApproalAbsentlist {

    public int total;
    public List<ListBean> list;

    public static class ListBean {
        public String id;
        public String name;
        public String timeStr;
        public String memo;
    }
}
