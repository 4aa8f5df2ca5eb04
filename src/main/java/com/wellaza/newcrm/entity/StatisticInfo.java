/*
 * Holds four attendance day counts: worked, absent, on leave and normal days.
 */
package com.wellaza.newcrm.entity;

public class StatisticInfo {

	/**
	 * 上班天数
	 */
	public int daysOfWork;
	/**
	 * 旷工天数
	 */
	public int absertWork;
	/**
	 * 请假天数
	 */
	public int tempAbsertWork;
	/**
	 * 正常上班天数
	 */
	public int normalOfWork;

}
