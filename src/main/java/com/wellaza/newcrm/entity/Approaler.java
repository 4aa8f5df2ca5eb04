package com.wellaza.newcrm.entity;

public class Approaler {
    public String approaler;
    /**
     * checktime is a long, while the submission time timeStr is kept as text.
     */
    public long  checktime;
    public String headurl;
    public String name;

    /**
     * 0：打卡提交申请
     * 1：打卡成功
     * 2：补卡已提交
     * 3:审批中
     * 4：审批同意
     * 5：审批驳回
     */
    public int t_status;
    // 提交时间
    public String timeStr;
}
