/*
 * Serializable page of activity rows with paging counters. Each ListBean row is also Serializable,
 * which the page needs in order to serialize its list, and maps its codes to labels.
 */
package com.wellaza.newcrm.entity;

import java.io.Serializable;
import java.util.List;

public class RejectActivityOrderInfo implements Serializable {

    public int pageNum;
    public int pageSize;
    public int size;
    public int startRow;
    public int endRow;
    public int total;
    public int pages;
    public Object orderBy;
    public int prePage;
    public int nextPage;
    public boolean isFirstPage;
    public boolean isLastPage;
    public boolean hasPreviousPage;
    public boolean hasNextPage;
    public int navigatePages;
    public int firstPage;
    public int lastPage;
    public List<ListBean> list;
    public List<Integer> navigatepageNums;

    public static class ListBean implements Serializable {

        public String id;
        public int shopid;
        public String shopname;
        public String address;
        public String begindate;
        public String enddate;
        public int usertype;
        public int bentype;
        public String benamount;
        public Object minconsume;
        public int maxtimes;
        public double buspercent;
        public String memo;


        /**
         * A bentype of 0 yields "立减", and every other value yields "随机".
         */
        public String getBentype() {
            return bentype == 0 ? "立减" : "随机";
        }

        /*
       0：无限制
       1：新用户
       2：老用户
      */
        public String getUsertype() {
            return usertype == 0 ? "无限制": usertype == 1?"新用户":"老用户";
        }
    }
}
