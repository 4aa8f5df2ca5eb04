// Stand-in for the CRM server's organisation endpoints (accounts, shop handover, teams, area tree), over the users, org_teams, org_staff and org_area_leaders tables of seed-organisation.json, the shops and areas of seed-shop.json.
package com.wellaza.newcrm.backend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.wellaza.newcrm.backend.BackendStub.need;
import static com.wellaza.newcrm.backend.BackendStub.str;

/**
 * "users" carry groupid, roletype (0 member, 1 leader), dept (0 market, 1 operations) and
 * isAbleOperat; "org_teams" (groupid, groupname, leaderid, sysreg = area code); "org_staff" are the
 * people an account can be made for (userid set once they have one). A shop's owner is
 * shop_merchants.operatorid; the area tree is shop_areas (code, name, parentcode, nodetype: 3 city,
 * 4 district, 5 business circle, 6 street), each node's principals are rows of org_area_leaders.
 */
final class OrganisationApi {

    private static final String TEAMS = "org_teams", STAFF = "org_staff", SHOPS = "shop_merchants", AREAS = "shop_areas",
            LEADERS = "org_area_leaders";

    private OrganisationApi() {
    }

    static void register(BackendStub s) throws IOException {
        s.seed("/seed-organisation.json");
        // The accounts the user manages: everyone else, in userid order.
        s.on("user/queryTeaminfoByUserId", p -> {
            String me = str(s.user(p).get("userid"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : s.table("users")) {
                if (me.equals(str(u.get("userid")))) continue;
                Map<String, Object> a = pick(u, "userid", "name", "groupid", "roletype", "dept", "isAbleOperat", "headurl");
                a.put("bcname", teamName(s, u.get("groupid")));
                out.add(a);
            }
            out.sort((a, b) -> str(a.get("userid")).compareTo(str(b.get("userid"))));
            return out;
        });
        s.on("user/userSelect", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : s.table(STAFF)) if (str(m.get("userid")).isEmpty()) out.add(pick(m, "id", "userName", "realName", "mobile"));
            return out;
        });
        s.on("user/createUser", p -> {
            s.user(p);
            String dept = need(p, "dept"), role = need(p, "roletype");
            Map<String, Object> m = s.first(STAFF, "id", need(p, "sysuserid"));
            if (m == null || !str(m.get("userid")).isEmpty()) throw new BackendStub.Refused("该人员不能新建账号");
            long id = 0;
            for (Map<String, Object> u : s.table("users")) id = Math.max(id, Long.parseLong(str(u.get("userid"))));
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("userid", String.valueOf(id + 1));
            u.put("name", m.get("realName"));
            u.put("mobile", m.get("mobile"));
            u.put("dept", Integer.parseInt(dept));
            u.put("roletype", Integer.parseInt(role));
            u.put("isAbleOperat", Integer.parseInt(need(p, "isAbleOperat")));
            u.put("groupid", "");
            u.put("headurl", "");
            s.table("users").add(u);
            m.put("userid", u.get("userid"));
            return null;
        });
        s.on("user/updateUser", p -> {
            s.user(p).put("isAbleOperat", Integer.parseInt(need(p, "isAbleOperat")));
            return null;
        });
        // Deletes the account; its shops go to acceptuserid when one is given.
        s.on("user/delete", p -> {
            Map<String, Object> u = s.user(p);
            String to = p.get("acceptuserid");
            if (to != null && !to.isEmpty()) moveShops(s, str(u.get("userid")), to);
            s.table("users").remove(u);
            for (Map<String, Object> m : s.rows(STAFF, "userid", u.get("userid"))) m.put("userid", "");
            for (Map<String, Object> led : s.rows(TEAMS, "leaderid", u.get("userid"))) led.put("leaderid", "");
            return null;
        });
        // Who can take over a user's shops: the other members of the user's team, or everyone
        // else when the team has no one else; never filterUserid.
        s.on("user/queryUserlist", p -> {
            Map<String, Object> me = s.user(p);
            String filter = str(p.get("filterUserid"));
            List<Map<String, Object>> team = new ArrayList<>(), others = new ArrayList<>();
            for (Map<String, Object> u : s.table("users")) {
                String id = str(u.get("userid"));
                if (id.equals(str(me.get("userid"))) || id.equals(filter)) continue;
                others.add(pick(u, "userid", "name"));
                if (str(me.get("groupid")).equals(str(u.get("groupid")))) team.add(pick(u, "userid", "name"));
            }
            return team.isEmpty() ? others : team;
        });
        s.on("user/handoverShop", p -> {
            moveShops(s, str(s.user(p).get("userid")), need(p, "handoverUserid"));
            return null;
        });
        s.on("user/queryGroupList", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : s.table(TEAMS)) if (!str(t.get("groupid")).equals(str(p.get("filterGroupId")))) out.add(team(s, t));
            return out;
        });
        // code: 011 lead own team; 020/120 member of groupId; 021/121 leader of groupId; 303
        // operations staff to groupId. The user's shops go to receiveUserId when one is given.
        s.on("user/updateUserGroup", p -> {
            String code = need(p, "code");
            Map<String, Object> u = s.user(need(p, "currentUserId"));
            String group = code.equals("011") ? str(u.get("groupid")) : need(p, "groupId");
            Map<String, Object> t = s.first(TEAMS, "groupid", group);
            if (t == null) throw new BackendStub.Refused("组不存在: " + group);
            boolean lead = code.equals("011") || code.equals("021") || code.equals("121");
            String receiver = p.get("receiveUserId");
            if (receiver != null && !receiver.isEmpty()) moveShops(s, str(u.get("userid")), receiver);
            // A leader who moves on or becomes a member leaves the team they led without a leader.
            for (Map<String, Object> led : s.rows(TEAMS, "leaderid", u.get("userid"))) if (!lead || led != t) led.put("leaderid", "");
            u.put("groupid", group);
            if (!code.equals("303")) u.put("roletype", lead ? 1 : 0);
            if (lead) t.put("leaderid", u.get("userid"));
            return null;
        });
        s.on("teammanagement/queryAllTeamsByUserid", p -> {
            s.user(p);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : s.table(TEAMS)) out.add(team(s, t));
            return out;
        });
        // Leaders to choose from: users who lead no team.
        s.on("teammanagement/getleadselect", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : s.table("users")) if (s.first(TEAMS, "leaderid", u.get("userid")) == null) out.add(pick(u, "userid", "name"));
            return out;
        });
        // Members to choose from: users in no team.
        s.on("teammanagement/getteammemberselect2", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : s.table("users")) if (teamName(s, u.get("groupid")).isEmpty()) out.add(pick(u, "userid", "name", "headurl"));
            return out;
        });
        // Business circles (nodetype 5) a team can cover.
        s.on("teammanagement/queryCircleByUserid", p -> {
            s.user(p);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : s.rows(AREAS, "nodetype", 5)) out.add(pick(a, "code", "name", "nodetype", "parentcode"));
            return out;
        });
        s.on("teammanagement/createTeamByUserId", p -> {
            s.user(p);
            String name = need(p, "groupname"), area = need(p, "sysreg");
            Map<String, Object> leader = s.first("users", "userid", need(p, "leaderid"));
            if (leader == null) throw new BackendStub.Refused("组长不存在: " + p.get("leaderid"));
            if (s.first(AREAS, "code", area) == null) throw new BackendStub.Refused("区域不存在: " + area);
            if (s.first(TEAMS, "groupname", name) != null) throw new BackendStub.Refused("团队名称已存在");
            long id = 0;
            for (Map<String, Object> t : s.table(TEAMS)) id = Math.max(id, Long.parseLong(str(t.get("groupid"))));
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("groupid", String.valueOf(id + 1));
            t.put("groupname", name);
            t.put("leaderid", leader.get("userid"));
            t.put("sysreg", area);
            s.table(TEAMS).add(t);
            leader.put("groupid", t.get("groupid"));
            leader.put("roletype", 1);
            for (String m : need(p, "teamMemberList").split(",")) {
                Map<String, Object> u = s.first("users", "userid", m);
                if (u != null) u.put("groupid", t.get("groupid"));
            }
            return null;
        });
        // The area tree from its top (parentcode "0").
        s.on("area/queryAreaTreeByUserId", p -> {
            need(p, "userId");
            return nodes(s, "0");
        });
        s.on("area/queryAreaLeaderByCode", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> l : s.rows(LEADERS, "code", need(p, "code"))) {
                Map<String, Object> u = s.first("users", "userid", l.get("userid"));
                if (u != null) out.add(pick(u, "userid", "name"));
            }
            return out;
        });
        s.on("area/principalSelect", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : s.table("users")) out.add(pick(u, "userid", "name"));
            return out;
        });
        // A new node under parentcode; its code is the parent's followed by two digits.
        s.on("area/save", p -> {
            String parent = need(p, "parentcode"), name = need(p, "name"), type = need(p, "nodetype");
            if (!parent.equals("0") && s.first(AREAS, "code", parent) == null) throw new BackendStub.Refused("上级节点不存在: " + parent);
            int n = 1;
            while (s.first(AREAS, "code", (parent.equals("0") ? "" : parent) + String.format("%02d", n)) != null) n++;
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("code", (parent.equals("0") ? "" : parent) + String.format("%02d", n));
            a.put("name", name);
            a.put("parentcode", parent);
            a.put("nodetype", Integer.parseInt(type));
            if (p.containsKey("businessdistrict")) a.put("businessdistrict", Integer.parseInt(p.get("businessdistrict")));
            s.table(AREAS).add(a);
            setLeaders(s, str(a.get("code")), p.get("userid"));
            return null;
        });
        s.on("area/update", p -> {
            Map<String, Object> a = area(s, need(p, "code"));
            a.put("name", need(p, "name"));
            a.put("nodetype", Integer.parseInt(need(p, "nodetype")));
            if (p.containsKey("businessdistrict")) a.put("businessdistrict", Integer.parseInt(p.get("businessdistrict")));
            setLeaders(s, str(a.get("code")), p.get("userid"));
            return null;
        });
        s.on("area/delete", p -> {
            Map<String, Object> a = area(s, need(p, "code"));
            if (!s.rows(AREAS, "parentcode", a.get("code")).isEmpty()) throw new BackendStub.Refused("请先删除下级节点");
            if (!s.rows(SHOPS, "areaId", a.get("code")).isEmpty()) throw new BackendStub.Refused("该节点下还有商家");
            s.table(AREAS).remove(a);
            s.table(LEADERS).removeAll(s.rows(LEADERS, "code", a.get("code")));
            return null;
        });
        // Merges a business circle (nodetype 5) into another: its streets and shops move over.
        s.on("area/updateBusinessArea", p -> merge(s, need(p, "orginBusinessAreadId"), need(p, "targetBusinessAreaId"), 5));
        // Merges a street (nodetype 6) into another: its shops move over.
        s.on("area/updateStreet", p -> merge(s, need(p, "orginStreetId"), need(p, "targetStreetId"), 6));
        // The other business circles / streets of the same city as the given one.
        s.on("area/queryCodeByBusinessAreaCode", p -> sameCity(s, need(p, "businessAreaCode"), p.get("filterBusinessAreaCode"), 5));
        s.on("area/queryStreetByStreetCode", p -> sameCity(s, need(p, "streetCode"), p.get("filterStreetCode"), 6));
        s.on("teammanagement/updateTeaminfo", p -> {
            Map<String, Object> t = s.first(TEAMS, "groupid", need(p, "groupid"));
            if (t == null) throw new BackendStub.Refused("团队不存在: " + p.get("groupid"));
            t.put("groupname", need(p, "groupname"));
            return null;
        });
    }

    private static Map<String, Object> area(BackendStub s, String code) throws BackendStub.Refused {
        Map<String, Object> a = s.first(AREAS, "code", code);
        if (a == null) throw new BackendStub.Refused("节点不存在: " + code);
        return a;
    }

    /** The children of a node as AreaInfo, with ishavechild and the parent's type. */
    static List<Map<String, Object>> nodes(BackendStub s, String parent) {
        Map<String, Object> up = s.first(AREAS, "code", parent);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : s.rows(AREAS, "parentcode", parent)) {
            Map<String, Object> n = new LinkedHashMap<>(a);
            n.put("ishavechild", s.rows(AREAS, "parentcode", a.get("code")).isEmpty() ? 0 : 1);
            n.put("parenttype", up == null ? 0 : up.get("nodetype"));
            out.add(n);
        }
        return out;
    }

    private static void setLeaders(BackendStub s, String code, String userids) {
        s.table(LEADERS).removeAll(s.rows(LEADERS, "code", code));
        if (userids == null || userids.isEmpty()) return;
        for (String u : userids.split(",")) {
            Map<String, Object> l = new LinkedHashMap<>();
            l.put("code", code);
            l.put("userid", u);
            s.table(LEADERS).add(l);
        }
    }

    private static Object merge(BackendStub s, String from, String to, int type) throws BackendStub.Refused {
        Map<String, Object> a = area(s, from), b = area(s, to);
        if (from.equals(to) || !str(type).equals(str(a.get("nodetype"))) || !str(type).equals(str(b.get("nodetype"))))
            throw new BackendStub.Refused("不能合并这两个节点");
        for (Map<String, Object> c : s.rows(AREAS, "parentcode", from)) c.put("parentcode", to);
        for (Map<String, Object> shop : s.rows(SHOPS, "areaId", from)) shop.put("areaId", to);
        s.table(LEADERS).removeAll(s.rows(LEADERS, "code", from));
        s.table(AREAS).remove(a);
        return null;
    }

    private static Map<String, Object> city(BackendStub s, Map<String, Object> a) {
        while (a != null && !"3".equals(str(a.get("nodetype")))) a = s.first(AREAS, "code", a.get("parentcode"));
        return a;
    }

    private static List<Map<String, Object>> sameCity(BackendStub s, String code, String filter, int type) throws BackendStub.Refused {
        Map<String, Object> city = city(s, area(s, code));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : s.rows(AREAS, "nodetype", type)) {
            if (str(a.get("code")).equals(str(filter)) || city(s, a) != city) continue;
            out.add(pick(a, "code", "name", "nodetype", "parentcode"));
        }
        return out;
    }

    private static void moveShops(BackendStub s, String from, String to) throws BackendStub.Refused {
        if (s.first("users", "userid", to) == null) throw new BackendStub.Refused("接收人不存在: " + to);
        for (Map<String, Object> shop : s.rows(SHOPS, "operatorid", from)) shop.put("operatorid", to);
    }

    private static String teamName(BackendStub s, Object groupid) {
        Map<String, Object> t = s.first(TEAMS, "groupid", groupid);
        return t == null ? "" : str(t.get("groupname"));
    }

    /** A team as TeamInfo: leader name, area and its city, members. */
    private static Map<String, Object> team(BackendStub s, Map<String, Object> t) {
        Map<String, Object> out = pick(t, "groupid", "groupname", "leaderid", "sysreg");
        Map<String, Object> leader = s.first("users", "userid", t.get("leaderid"));
        out.put("name", leader == null ? "" : leader.get("name"));
        Map<String, Object> area = s.first(AREAS, "code", t.get("sysreg"));
        out.put("sqname", area == null ? "" : area.get("name"));
        Map<String, Object> city = city(s, area);
        out.put("cityname", city == null ? "" : city.get("name"));
        List<Map<String, Object>> members = new ArrayList<>();
        for (Map<String, Object> u : s.rows("users", "groupid", t.get("groupid"))) members.add(pick(u, "userid", "name"));
        out.put("groupDetails", members);
        return out;
    }

    private static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys) out.put(k, row.get(k));
        return out;
    }
}
