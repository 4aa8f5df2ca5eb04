/*
 * Pairs a code with a name, both given to the constructor.
 */
package com.wellaza.newcrm.entity;

public class Ptittles {
    public String code;
    public String name;

    public Ptittles(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
