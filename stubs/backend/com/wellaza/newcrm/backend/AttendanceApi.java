// Stand-in for the CRM server's attendance endpoints (workatteRecord/...): punch times, punch records,
// monthly statistics, absence (missed punch) records, approvers and absence submissions.
package com.wellaza.newcrm.backend;

import com.wellaza.newcrm.backend.BackendStub.Refused;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import static com.wellaza.newcrm.backend.BackendStub.need;
import static com.wellaza.newcrm.backend.BackendStub.nextId;
import static com.wellaza.newcrm.backend.BackendStub.str;

/**
 * Tables: punchTimes (check times per areaid, "" for the default), punchRecords (checktime text
 * "yyyy-MM-dd HH:mm:ss", inout_tag 0 in, 1 out, 2 day off), absentRecords (missed punches, checktime
 * text, commit_status 0 open / 1 submitted), absentApprovers (approvers of a submitted absence).
 */
public class AttendanceApi {

    static void register(BackendStub stub) throws IOException {
        stub.seed("/seed-attendance.json");

        stub.on("workatteRecord/queryWorkatteTime", p -> punchTime(stub, user(stub, p)));

        // Today's punches of the user.
        stub.on("workatteRecord/queryRecord", p -> {
            String userId = str(user(stub, p).get("userid")), today = day(new Date());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : stub.rows("punchRecords", "userid", userId)) {
                if (str(r.get("checktime")).startsWith(today)) out.add(r);
            }
            return out;
        });

        // One punch: 0 in, 1 out (with a position), 2 day off; each at most once a day, and no
        // punch on a day off.
        stub.on("workatteRecord/insertByTworkatteRecord", p -> {
            String userId = str(user(stub, p).get("userid"));
            String tag = need(p, "inoutTag");
            if (!tag.matches("[012]")) throw new Refused("打卡类型错误: " + tag);
            if (!tag.equals("2") && (isEmpty(p.get("latitude")) || isEmpty(p.get("longitude")))) {
                throw new Refused("定位失败，无法打卡");
            }
            String now = time(new Date()), today = now.substring(0, 10);
            for (Map<String, Object> r : stub.rows("punchRecords", "userid", userId)) {
                if (!str(r.get("checktime")).startsWith(today)) continue;
                String t = str(r.get("inout_tag"));
                if (t.equals("2")) throw new Refused("今日已调休");
                if (t.equals(tag)) throw new Refused("今日已打卡");
                if (tag.equals("2")) throw new Refused("今日已打卡，不能调休");
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", String.valueOf(nextId(stub.table("punchRecords"), "id")));
            r.put("userid", userId);
            r.put("inout_tag", Integer.parseInt(tag));
            r.put("checktime", now);
            r.put("latitude", p.get("latitude"));
            r.put("longitude", p.get("longitude"));
            r.put("gpslabel", p.get("gpslabel"));
            r.put("memo", p.get("memo"));
            String file = p.get(""); // the photo part is named "" by the app's @Part("\"file;filename=\"...")
            r.put("picurl", isEmpty(file) ? null : stub.url() + file);
            stub.table("punchRecords").add(r);
            return null;
        });

        // Counts of a month (0 this month, 1 last month...) from the punch and absence records.
        stub.on("workatteRecord/queryWokattenCount", p -> {
            String userId = str(user(stub, p).get("userid")), month = month(need(p, "month"));
            Map<String, Set<String>> tagsByDay = new TreeMap<>();
            for (Map<String, Object> r : stub.rows("punchRecords", "userid", userId)) {
                String t = str(r.get("checktime"));
                if (t.startsWith(month)) tagsByDay.computeIfAbsent(t.substring(0, 10), k -> new TreeSet<>()).add(str(r.get("inout_tag")));
            }
            int work = 0, normal = 0, off = 0, absent = 0;
            for (Set<String> tags : tagsByDay.values()) {
                if (tags.contains("0") || tags.contains("1")) work++;
                if (tags.contains("0") && tags.contains("1")) normal++;
                if (tags.contains("2")) off++;
            }
            for (Map<String, Object> r : stub.rows("absentRecords", "userid", userId)) {
                if (str(r.get("checktime")).startsWith(month)) absent++;
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("daysOfWork", work);
            out.put("normalOfWork", normal);
            out.put("tempAbsertWork", off);
            out.put("absertWork", absent);
            return out;
        });

        // The user's missed punches of a month (0 this month, 1 last month...), newest first.
        stub.on("workatteRecord/queryAbsentRecord", p -> {
            String userId = str(user(stub, p).get("userid")), month = month(need(p, "month"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : stub.rows("absentRecords", "userid", userId)) {
                if (str(r.get("checktime")).startsWith(month)) rows.add(r);
            }
            rows.sort((a, b) -> str(b.get("checktime")).compareTo(str(a.get("checktime"))));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : rows) {
                Map<String, Object> a = new LinkedHashMap<>();
                String t = str(r.get("checktime"));
                a.put("id", str(r.get("id")));
                a.put("checktime", millis(t));
                a.put("timeStr", t.substring(0, 16) + ("0".equals(str(r.get("inout_tag"))) ? " 上班缺卡" : " 下班缺卡"));
                a.put("inout_tag", r.get("inout_tag"));
                a.put("commit_status", r.get("commit_status"));
                a.put("memo", r.get("memo"));
                out.add(a);
            }
            return out;
        });

        // Who may approve the user's requests: every other user.
        stub.on("workatteRecord/queryApproalerList", p -> {
            String userId = str(user(stub, p).get("userid"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : stub.table("users")) {
                if (userId.equals(str(u.get("userid")))) continue;
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("userid", str(u.get("userid")));
                a.put("name", u.get("name"));
                a.put("headurl", u.get("headurl"));
                out.add(a);
            }
            return out;
        });

        // Submits an open missed punch of the user with a reason and the approvers (ids, comma separated).
        stub.on("workatteRecord/submitAbsentRecord", p -> {
            String userId = str(user(stub, p).get("userid"));
            Map<String, Object> absent = absent(stub, userId, need(p, "id"));
            if (!"0".equals(str(absent.get("commit_status")))) throw new Refused("该缺卡记录已提交");
            List<Map<String, Object>> approvers = new ArrayList<>();
            for (String id : need(p, "users").split(",")) {
                Map<String, Object> u = stub.first("users", "userid", id.trim());
                if (u == null) throw new Refused("审批人不存在: " + id);
                if (userId.equals(id.trim())) throw new Refused("审批人不能为自己");
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("absentId", str(absent.get("id")));
                a.put("approaler", id.trim());
                a.put("name", u.get("name"));
                a.put("headurl", u.get("headurl"));
                a.put("t_status", 1);
                approvers.add(a);
            }
            stub.table("absentApprovers").addAll(approvers);
            absent.put("memo", p.get("memo"));
            absent.put("commit_status", 1);
            return null;
        });

        // The approvers of one submitted missed punch of the user.
        stub.on("workatteRecord/queryAbsentApproalStatus", p -> {
            Map<String, Object> absent = absent(stub, str(user(stub, p).get("userid")), need(p, "id"));
            return stub.rows("absentApprovers", "absentId", str(absent.get("id")));
        });
    }

    private static Map<String, Object> user(BackendStub stub, Map<String, String> p) throws Refused {
        return stub.user(need(p, "userId"));
    }

    /** The check times of the user's area, else the default ("" areaid); the highest priority wins. */
    private static Map<String, Object> punchTime(BackendStub stub, Map<String, Object> user) throws Refused {
        Map<String, Object> best = null;
        for (String area : new String[]{str(user.get("areaid")), ""}) {
            for (Map<String, Object> r : stub.rows("punchTimes", "areaid", area)) {
                if (best == null || ((Number) r.get("priority")).intValue() > ((Number) best.get("priority")).intValue()) best = r;
            }
            if (best != null) return best;
        }
        throw new Refused("未设置考勤时间");
    }

    private static Map<String, Object> absent(BackendStub stub, String userId, String id) throws Refused {
        for (Map<String, Object> r : stub.rows("absentRecords", "id", id)) {
            if (userId.equals(str(r.get("userid")))) return r;
        }
        throw new Refused("缺卡记录不存在: " + id);
    }

    /** "yyyy-MM" of the month offset back from this one. */
    private static String month(String offset) throws Refused {
        Calendar c = Calendar.getInstance();
        try {
            c.add(Calendar.MONTH, -Integer.parseInt(offset));
        } catch (NumberFormatException e) {
            throw new Refused("月份错误: " + offset);
        }
        return new SimpleDateFormat("yyyy-MM").format(c.getTime());
    }

    private static String time(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    private static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException("bad checktime " + time);
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
