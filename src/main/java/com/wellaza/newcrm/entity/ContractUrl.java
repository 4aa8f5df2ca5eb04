/*
 * Holds a single preview url string.
 */
package com.wellaza.newcrm.entity;

public class ContractUrl {

    public String previewUrl;
}
