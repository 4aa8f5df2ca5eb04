/*
 * Holds one page of shop records with paging counters and navigation page numbers. Each
 * Serializable ListEntity carries a shop's contact, bank and location details, and its equality
 * depends only on shopid.
 */
package com.wellaza.newcrm.entity;

import java.io.Serializable;
import java.util.List;

public class OnLineOrder {

    public int pageNum;
    public int pageSize;
    public int size;
    public int startRow;
    public int endRow;
    public int total;
    public int pages;
    public String orderBy;
    public int prePage;
    public int nextPage;
    public boolean isFirstPage;
    public boolean isLastPage;
    public boolean hasPreviousPage;
    public boolean hasNextPage;
    public int navigatePages;
    public int firstPage;
    public int lastPage;
    public List<ListEntity> list;
    public List<Integer> navigatepageNums;

    public static class ListEntity implements Serializable{
        public String userid;
        public String shopid;
        public String shopname;
        public String name;
        public String telephoneno;
        public String operatorname;
        public String operatormobile;
        public String mobile;
        public String memo;
        public String identityurl;
        public String registrationurl;
        public String banktype;
        public String bank;
        public String bankbranch;
        public String bankcode;
        public String areaname;
        public String address;
        public String accounturl;
        public String isonline;
        public String province;
        public String city;
        public String accountname;
        public String accountno;
        public double bankrate;
        public String operatorid;
        public String areaid;
        public String bossname;

        /**
         * Only shopid is compared, with null matching null, so two records with shopid "12" are
         * equal even if every other field differs.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ListEntity that = (ListEntity) o;

            return shopid != null ? shopid.equals(that.shopid) : that.shopid == null;
        }

        /**
         * Builds a record that holds only a shopid. In equals-based calls such as List.contains or
         * indexOf, it matches a full record with the same shopid.
         */
        public ListEntity(String shopid) {
            this.shopid = shopid;
        }

        /**
         * Declaring the shopid constructor removes Java's implicit no-argument one, so it is
         * declared again here for code that needs an empty record.
         */
        public ListEntity(){

        }
    }
}
