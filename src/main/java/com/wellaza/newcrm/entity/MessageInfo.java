/*
 * Data holder for a page of inbox or outbox messages with id, title, memo, two creation times and
 * a read flag; isChoose starts false on each new row.
 */
package com.wellaza.newcrm.entity;

import java.util.List;

/**
 * 收件箱/发件箱消息分页列表
 */
public class MessageInfo {

    public List<ListBean> list;

    public static class ListBean {
        public String id;
        public String title;
        public String memo;
        public String createtime;
        public String realcreatetime;
        /**
         * 0：未读 1：已读
         */
        public int isread;
        /**
         * 列表中是否被选中，仅本地使用
         */
        public boolean isChoose;
    }
}
