/*
 * Wraps one page of activity records together with the paging fields that describe the page and
 * its neighbours. The records sit in list as ListBean entries, and each entry turns its numeric
 * codes into display labels through its two getters.
 */
package com.wellaza.newcrm.entity;

import java.io.Serializable;
import java.util.List;

public class UnCommitActivityInfo implements Serializable {


    /**
     * total : 0
     * list : [{"shopid":12345678,"id":"818b31f6255a481","usertype":0,"begindate":"2015-12-23","buspercent":0.1,"minconsume":null,"enddate":"2015-12-23","bentype":1,"benamount":"20","maxtimes":2,"address":"123","shopname":"店铺名字"}]
     * pageNum : 1
     * pageSize : 1
     * size : 0
     * startRow : 0
     * endRow : 0
     * pages : 0
     * prePage : 0
     * nextPage : 0
     * isFirstPage : false
     * isLastPage : false
     * hasPreviousPage : false
     * hasNextPage : false
     * navigatePages : 8
     * navigatepageNums : []
     * lastPage : 0
     * firstPage : 0
     */
    public int total;

    public int pageNum;
    public int pageSize;
    public int size;
    public int startRow;
    public int endRow;
    public int pages;
    public int prePage;
    public int nextPage;
    public boolean isFirstPage;
    public boolean isLastPage;
    public boolean hasPreviousPage;
    public boolean hasNextPage;
    public int navigatePages;
    public int lastPage;
    public int firstPage;
    public List<ListBean> list;

    /**
     * Typed as Object, so it takes whatever value the source gives, including null.
     */
    public Object orderBy;

    public List<Integer> navigatepageNums;


    public static class ListBean implements Serializable {
        public int shopid;
        public String id;
        public int usertype;
        public String begindate;
        public double buspercent;
        /**
         * Typed as Object because the sample shows it arriving as null.
         */
        public Object minconsume;
        public String enddate;
        public int bentype;
        public String benamount;
        public int maxtimes;
        public String address;
        public String shopname;

        /**
         * Any value other than 0 gives "随机", so bentype 1 and bentype 5 both yield "随机"; only 0
         * gives "立减".
         */
        public String getBentype() {
            return bentype == 0 ? "立减" : "随机";
        }


        /**
         * 0 gives "无限制" and 1 gives "新用户"; every other value falls through to "老用户", so 2 and -1
         * both give "老用户".
         */
        public String getUsertype() {
            return usertype == 0 ? "无限制" : usertype == 1 ? "新用户" : "老用户";


        }
    }
}
