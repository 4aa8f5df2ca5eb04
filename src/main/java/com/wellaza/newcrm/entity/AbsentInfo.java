/*
 * Serializable attendance record with a check time, its text form, a memo and status flags, plus a
 * helper that turns a commit status code into its label.
 */
package com.wellaza.newcrm.entity;

import java.io.Serializable;

public class AbsentInfo implements Serializable{

    public long checktime;
    public String timeStr;
    public int commit_status;
    public String id;
    public String memo;
    public int inout_tag;

    /**
     * Reads the code that is passed in, not the commit_status field: 0 gives "提交申请", 1 gives
     * "已提交", and any other value gives an empty string.
     */
    public String getCommitStatus(int status){
        String str = "";
        switch (status){
            case 0:str = "提交申请";
                break;
            case 1:
                str ="已提交";
                break;
            default:
                break;
        }
        return str;
    }
}
