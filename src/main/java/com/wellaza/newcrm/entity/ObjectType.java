/*
 * Pairs an object type label with its int code, both set by the constructor.
 */
package com.wellaza.newcrm.entity;

public class ObjectType {

    public String type;
    public int typeCode;

    public ObjectType(String type, int typeCode) {
        this.type = type;
        this.typeCode = typeCode;
    }
}
