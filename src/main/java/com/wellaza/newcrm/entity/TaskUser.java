package com.wellaza.newcrm.entity;

import java.io.Serializable;

/**
 * Serializable so it can be passed between screens; isCheck holds the selection state.
 */
public class TaskUser implements Serializable {

    public String name;//名字
    public String userid;//用户id
    public int orderNum;//任务数量
    public String headurl;//头像
    public boolean isCheck;//是否选中
}
