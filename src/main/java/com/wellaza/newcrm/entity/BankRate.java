/*
 * Serializable pair of a bank rate id and its numeric rate.
 */
package com.wellaza.newcrm.entity;

import java.io.Serializable;

public class BankRate implements Serializable {
    public String bankrateid;
    public double bankrate;
}
