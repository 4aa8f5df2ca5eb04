/*
 * Pairs a type label with an int code, both given to the constructor.
 */
package com.wellaza.newcrm.entity;

public class BetType {
    public String type;
    public int typeCode;

    public BetType(String type, int typeCode) {
        this.type = type;
        this.typeCode = typeCode;
    }
}
