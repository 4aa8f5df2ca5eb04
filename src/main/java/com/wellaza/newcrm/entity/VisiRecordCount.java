/*
 * Holds a single count value.
 */
package com.wellaza.newcrm.entity;

public class VisiRecordCount {
//{"count":3}

    public int count;
}
