/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.wellaza.newcrm.entity;

public class UnOnLineOrder {
}
