/*
 * Pairs a team name with a count, both set by the constructor.
 */
package com.wellaza.newcrm.entity;

public class TaskTeam {

    public String name;
    public int num;

    public TaskTeam(String name, int num) {
        this.name = name;
        this.num = num;
    }
}
