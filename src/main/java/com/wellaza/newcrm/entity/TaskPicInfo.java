/*
 * Pairs an image's display URL with its path string.
 */
package com.wellaza.newcrm.entity;

public class TaskPicInfo {
    public String showImgUrl;
    public String path;
}
