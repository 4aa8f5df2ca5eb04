/*
 * Holds one ranking row with a rank, a user, monthly orders and signings, and today's orders.
 */
package com.wellaza.newcrm.entity;

public class RankData {

    public int rank;
    public String userid;
    public String name;
    public int orderNum;//月度业绩
    public int signNum;//月度签约
    public int todayOrderNum;
}
