/*
 * Describes one group: its leader, group id and name, location fields and the member list as
 * TaskUser entries.
 */
package com.wellaza.newcrm.entity;

import java.io.Serializable;
import java.util.List;

public class TeamInfo implements Serializable {

    /**
     * 组长名字
     */
    public String name;
    /**
     * 组长id
     */
    public String leaderid;
    public String groupid;
    public String groupname;
    public String sqname;
    public String sysreg;
    public String cityname;


    /**
     * Each element is a TaskUser, which is Serializable like this class, so the whole group can be
     * serialized together.
     */
    public List<TaskUser> groupDetails;//用户组

}
