/*
 * Plain holder of four public string fields describing an HTTP request: url, areaid, version and
 * previewUrl.
 */
package com.wellaza.newcrm.http;

/**
 * *****************************************************************
 *
 * @file : Protocol  http请求实体类
 *         *****************************************************************
 */

public class Protocol {
    public String url;
    public String areaid;
    public String version;
    public String previewUrl;
}
