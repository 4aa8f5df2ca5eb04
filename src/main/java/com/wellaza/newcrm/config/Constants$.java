/*
 * An empty public class in the config package, declaring no members.
 */
package com.wellaza.newcrm.config;

    public class Constants$ {
}
