/*
 * Holds one page of batch activity rows with paging counters and the page numbers for navigation.
 * Each ListBean row turns its numeric codes into display labels or flags.
 */
package com.wellaza.newcrm.entity;

import java.util.List;

public class BatchActivityInfo {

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

    public static class ListBean {

        public String id;
        public String topicname;
        public String begindate;
        public String enddate;
        public int bentype;
        public int maxtimes;
        public int usertype;
        public int objtype;
        public double buspercent;
        public Object memo;
        public int billstatus;
        public int status;
        public int shopnum;


        /**
         * A bentype of 0 gives "立减", and any other value, not just 1, gives "随机".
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
            // Any usertype other than 0 or 1, such as 2 or 7, falls through to "老用户".
            return usertype == 0 ? "无限制": usertype == 1?"新用户":"老用户";
        }

        public String getObjtype() {
            return objtype == 0 ? "店铺": "区域";
        }

        //billstatus (数值型)      0：未提交；1：已提交；2：已驳回；3：已审批；
        public String getBillstatus() {
            String title = "";
            if(billstatus == 0){
                title = "未提交";
            }else if(billstatus == 1){
                title = "已提交";
            }else if(billstatus == 2){
                title = "已驳回";
            }else title="已审批";

            return title;
        }

        /**
         * True only when status is exactly 1; 0 or any other code gives false.
         */
        public boolean getStatus(){
            return status == 1 ? true:false;
        }
    }
}
