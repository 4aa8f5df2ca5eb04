/*
 * Holds two server address strings as instance fields, so each instance has its own editable copy.
 */
package com.wellaza.newcrm.entity;

public class UrlInfo {
    public String BASE_URL = "http://test2.takeout.example:8383/dd_boss/";
    public String URL = "http://test2.takeout.example:8383/";
}
