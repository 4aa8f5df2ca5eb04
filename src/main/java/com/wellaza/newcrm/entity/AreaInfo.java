/*
 * Serializable area node with a code, name, node type, parent code and type, a has-child flag, and
 * several untyped Object fields.
 */
package com.wellaza.newcrm.entity;

import java.io.Serializable;

public class AreaInfo  implements  Serializable {

    public String code;
    public String name;
    public int nodetype;
    public int ishavechild;
    public Object memo;
    public String parentcode;
    public int parenttype;
    public Object defaultrate;
    public Object defalutdeposit;
    public int businessdistrict;
    public Object str1;
    public Object str2;
    public Object str3;
    public Object totpeple;
}
