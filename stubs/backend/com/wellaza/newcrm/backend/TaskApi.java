// Stand-in for the CRM server's task endpoints: publishing a task, the receiver's waiting and completed tasks and their
// count, completing one with a photo, the sender's published tasks with their detail, cancelling one, and the users a
// task can go to, over the tables of seed-task.json.
package com.wellaza.newcrm.backend;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.wellaza.newcrm.backend.BackendStub.need;
import static com.wellaza.newcrm.backend.BackendStub.page;
import static com.wellaza.newcrm.backend.BackendStub.str;

/**
 * Tables: "tasks" (id, userid = sender, tasktopic, memo, createtime, requestfinishtime, usertype, status: 0 open,
 * 2 cancelled) and "taskUsers" (id, taskid, userid = receiver, isdo: 0 waiting, 1 done, finishtime, remark, taskurl =
 * uploaded path). Usertype picks the receivers: 0 the listed users, 1 everyone, 2 group leaders (roletype 1),
 * 3 group members (roletype 0), 4 market staff but part-timers (dept 0, roletype not 2), 5 operations (dept 1),
 * 6 part-timers (roletype 2), 7 the sender's group; the sender is never one of a preset group.
 */
final class TaskApi {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private TaskApi() {
    }

    static void register(BackendStub s) throws IOException {
        s.seed("/seed-task.json");
        // Seeded deadlines are given as "dueindays" from now, so open tasks stay open.
        for (Map<String, Object> t : s.table("tasks")) {
            Object due = t.remove("dueindays");
            if (due != null) t.put("requestfinishtime", time(System.currentTimeMillis() + Long.parseLong(str(due)) * DAY));
        }
        s.on("taskManager/publishTask", p -> {
            String from = s.user(p).get("userid").toString();
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("id", nextId(s, "tasks"));
            t.put("userid", from);
            for (String f : new String[]{"tasktopic", "memo"}) t.put(f, need(p, f));
            t.put("createtime", time(System.currentTimeMillis()));
            t.put("requestfinishtime", need(p, "finishtime"));
            t.put("usertype", need(p, "usertype"));
            t.put("status", 0);
            List<Map<String, Object>> to = receivers(s, t.get("usertype").toString(), from, p.get("users"));
            if (to.isEmpty()) throw new BackendStub.Refused("没有待办人");
            s.table("tasks").add(t);
            for (Map<String, Object> u : to) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("id", nextId(s, "taskUsers"));
                r.put("taskid", t.get("id"));
                r.put("userid", str(u.get("userid")));
                r.put("isdo", 0);
                r.put("finishtime", "");
                r.put("remark", "");
                r.put("taskurl", "");
                s.table("taskUsers").add(r);
            }
            return null;
        });
        s.on("taskManager/queryTaskCount", p -> received(s, need(p, "userId"), "0").size());
        // isOk 0: waiting (open tasks not done yet), 1: completed; newest first, all at once (the app sends no page).
        s.on("taskManager/queryTaskList", p -> {
            String isOk = need(p, "isOk");
            if (!isOk.equals("0") && !isOk.equals("1")) throw new BackendStub.Refused("未知任务状态: " + isOk);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> r : received(s, need(p, "userId"), isOk)) {
                Map<String, Object> t = s.first("tasks", "id", r.get("taskid"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("taskId", Long.parseLong(str(t.get("id"))));
                row.put("tasktopic", t.get("tasktopic"));
                row.put("publishName", name(s, t.get("userid")));
                row.put("createtime", t.get("createtime"));
                row.put("limittime", t.get("requestfinishtime"));
                row.put("finishtime", r.get("finishtime"));
                row.put("memo", t.get("memo"));
                row.put("remark", r.get("remark"));
                list.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", list.size());
            data.put("list", list);
            return data;
        });
        s.on("taskManager/uploadTaskPic", p -> {
            s.user(need(p, "userId"));
            // The app names its photo part oddly ("\"file;filename=\"image.png"), so take whichever part is an upload.
            String file = p.values().stream().filter(s.files()::containsKey).findFirst().orElse(null);
            if (file == null) throw new BackendStub.Refused("请上传图片");
            Map<String, Object> pic = new LinkedHashMap<>();
            pic.put("path", file);
            pic.put("showImgUrl", s.url() + file);
            return pic;
        });
        s.on("taskManager/updateTaskStatus", p -> {
            String taskId = need(p, "taskId"), remark = need(p, "remark");
            Map<String, Object> t = s.first("tasks", "id", taskId);
            Map<String, Object> r = null;
            for (Map<String, Object> row : s.rows("taskUsers", "taskid", taskId)) if (str(row.get("userid")).equals(need(p, "userId"))) r = row;
            if (t == null || r == null) throw new BackendStub.Refused("任务不存在: " + taskId);
            if ("2".equals(str(t.get("status")))) throw new BackendStub.Refused("任务已取消");
            if ("1".equals(str(r.get("isdo")))) throw new BackendStub.Refused("任务已完成");
            String path = p.getOrDefault("urlPath", "");
            if (!path.isEmpty() && !s.files().containsKey(path)) throw new BackendStub.Refused("图片不存在: " + path);
            r.put("isdo", 1);
            r.put("finishtime", time(System.currentTimeMillis()));
            r.put("remark", remark);
            r.put("taskurl", path);
            return null;
        });
        // The users a task can be sent to by type (0: everyone), as the pickers list them.
        s.on("taskManager/queryCustomizeUsers", p -> {
            String type = need(p, "usertype");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : type.equals("0") ? s.table("users") : receivers(s, type, "", null)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userid", str(u.get("userid")));
                row.put("name", u.get("name"));
                row.put("headurl", u.get("headurl"));
                out.add(row);
            }
            return out;
        });
        s.on("taskManager/queryUserNumByType", p -> {
            String type = need(p, "usertype");
            Map<String, Object> team = new LinkedHashMap<>();
            team.put("usertype", Integer.parseInt(type));
            team.put("usernum", receivers(s, type, s.user(p).get("userid").toString(), null).size());
            return team;
        });
        // The sender's tasks, newest first, paged by pageIndex/pageSize.
        s.on("taskManager/queryAllDeployTasks", p -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> t : s.rows("tasks", "userid", s.user(p).get("userid"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String f : new String[]{"id", "tasktopic", "createtime", "requestfinishtime", "memo", "usertype"}) row.put(f, str(t.get(f)));
                StringBuilder names = new StringBuilder();
                for (Map<String, Object> r : s.rows("taskUsers", "taskid", t.get("id"))) names.append(names.length() == 0 ? "" : ",").append(name(s, r.get("userid")));
                row.put("ulist", names.toString());
                counts(s, t, row);
                row.put("status", Integer.parseInt(str(t.get("status"))));
                list.add(row);
            }
            list.sort(Comparator.comparing((Map<String, Object> r) -> str(r.get("createtime"))).reversed());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", list.size());
            data.put("list", page(list, p));
            return data;
        });
        s.on("taskManager/queryDeployTaskDetailById", p -> {
            Map<String, Object> t = s.first("tasks", "id", need(p, "id"));
            if (t == null) throw new BackendStub.Refused("任务不存在: " + p.get("id"));
            Map<String, Object> d = new LinkedHashMap<>();
            for (String f : new String[]{"tasktopic", "createtime", "requestfinishtime"}) d.put(f, t.get(f));
            counts(s, t, d);
            List<Map<String, Object>> users = new ArrayList<>();
            for (Map<String, Object> r : s.rows("taskUsers", "taskid", t.get("id"))) {
                Map<String, Object> u = new LinkedHashMap<>();
                u.put("name", name(s, r.get("userid")));
                u.put("memo", r.get("remark"));
                u.put("isdo", Integer.parseInt(str(r.get("isdo"))));
                u.put("finishtime", r.get("finishtime"));
                u.put("taskurl", str(r.get("taskurl")).isEmpty() ? "" : s.url() + r.get("taskurl"));
                users.add(u);
            }
            d.put("userlists", users);
            return d;
        });
        s.on("taskManager/cancelDeployTask", p -> {
            Map<String, Object> t = s.first("tasks", "id", need(p, "id"));
            if (t == null) throw new BackendStub.Refused("任务不存在: " + p.get("id"));
            if ("2".equals(str(t.get("status")))) throw new BackendStub.Refused("任务已取消");
            t.put("status", 2);
            return null;
        });
    }

    /** The receiver's rows of open tasks with the given isdo. */
    private static List<Map<String, Object>> received(BackendStub s, String userId, String isdo) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : s.rows("taskUsers", "userid", userId)) {
            Map<String, Object> t = s.first("tasks", "id", r.get("taskid"));
            if (t != null && isdo.equals(str(r.get("isdo"))) && !(isdo.equals("0") && "2".equals(str(t.get("status"))))) out.add(r);
        }
        out.sort(Comparator.comparing((Map<String, Object> r) -> str(s.first("tasks", "id", r.get("taskid")).get("createtime"))).reversed());
        return out;
    }

    /** The users a task of this type from this sender goes to; type 0 takes the comma-joined ids in users. */
    private static List<Map<String, Object>> receivers(BackendStub s, String type, String from, String users) throws BackendStub.Refused {
        List<Map<String, Object>> out = new ArrayList<>();
        if (type.equals("0")) {
            if (users == null || users.isEmpty()) throw new BackendStub.Refused("缺少参数: users");
            for (String id : users.split(",")) out.add(s.user(id));
            return out;
        }
        Map<String, Object> sender = s.first("users", "userid", from);
        for (Map<String, Object> u : s.table("users")) {
            String role = str(u.get("roletype")), dept = str(u.get("dept"));
            boolean in;
            switch (type) {
                case "1": in = true; break;
                case "2": in = role.equals("1"); break;
                case "3": in = role.equals("0"); break;
                case "4": in = dept.equals("0") && !role.equals("2"); break;
                case "5": in = dept.equals("1"); break;
                case "6": in = role.equals("2"); break;
                case "7": in = sender != null && str(u.get("groupid")).equals(str(sender.get("groupid"))); break;
                default: throw new BackendStub.Refused("未知待办人类型: " + type);
            }
            if (in && !str(u.get("userid")).equals(from)) out.add(u);
        }
        return out;
    }

    /** undonum: how many the task went to; donum: how many have done it. */
    private static void counts(BackendStub s, Map<String, Object> t, Map<String, Object> into) {
        List<Map<String, Object>> rows = s.rows("taskUsers", "taskid", t.get("id"));
        into.put("undonum", rows.size());
        into.put("donum", rows.stream().filter(r -> "1".equals(str(r.get("isdo")))).count());
    }

    private static String name(BackendStub s, Object userid) {
        Map<String, Object> u = s.first("users", "userid", userid);
        return u == null ? str(userid) : str(u.get("name"));
    }

    private static String nextId(BackendStub s, String table) {
        return String.valueOf(BackendStub.nextId(s.table(table), "id"));
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
