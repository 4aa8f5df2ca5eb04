/*
 * Plain holder of one message's title, memo, source type, times, isread flag and untyped headurl.
 */
package com.wellaza.newcrm.entity;

public class MessageInfoB {
    public String id;
    public String title;
    public String memo;
    public String srctype;
    public String realcreatetime;
    public Object headurl;
    public String createtime;
    public int isread;
}
