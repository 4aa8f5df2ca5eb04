/*
 * Plain holder of a notice's text, picture url, author name, time, and read and unread counts.
 */
package com.wellaza.newcrm.entity;

public class NoticeDetails {

    public String id;
    public String title;
    public String memo;
    public String picurl;
    public String name;
    public String createtime;
    public int item;
    public int readCount;
    public int unReadCount;
}
