// Stand-in for the CRM server's message endpoints (inbox, sent box, search, write, read/delete), over the tables of seed-message.json.
package com.wellaza.newcrm.backend;

import com.wellaza.newcrm.utils.searchUtils.PinYin;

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
 * Tables: "messages" (id, userid = sender, memo, createtime, realcreatetime) and "messageReceipts"
 * (id, msgid, userid = receiver, isread). Ids are unique across both tables, so editMessage can tell
 * an inbox row (a receipt) from a sent-box row (a message). A deleted row gets "deleted" = 1.
 * Inbox rows are titled with the sender's name, sent-box rows with the receivers' names.
 */
final class MessageApi {

    private MessageApi() {
    }

    static void register(BackendStub s) throws IOException {
        s.seed("/seed-message.json");
        s.on("message/queryMessageUsers", p -> {
            String me = s.user(p).get("userid").toString();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : s.table("users")) {
                if (me.equals(str(u.get("userid")))) continue;
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("userid", str(u.get("userid")));
                t.put("name", u.get("name"));
                t.put("headurl", u.get("headurl"));
                out.add(t);
            }
            out.sort(Comparator.comparing(t -> PinYin.getPinYin(str(t.get("name")))));
            return out;
        });
        s.on("message/createMessage", p -> {
            String from = s.user(p).get("userid").toString();
            String memo = need(p, "memo");
            String[] to = need(p, "acceptUserids").split(",");
            for (String u : to) if (s.first("users", "userid", u) == null) throw new BackendStub.Refused("接收人不存在: " + u);
            Date now = new Date();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", nextId(s));
            m.put("userid", from);
            m.put("memo", memo);
            m.put("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now));
            m.put("realcreatetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
            s.table("messages").add(m);
            for (String u : to) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("id", nextId(s));
                r.put("msgid", m.get("id"));
                r.put("userid", u);
                r.put("isread", 0);
                s.table("messageReceipts").add(r);
            }
            return null;
        });
        // msgType 2: received (inbox), 1: sent; newest first.
        s.on("message/queryAllMessagesByUserId", p -> {
            String me = s.user(p).get("userid").toString();
            String type = need(p, "msgType");
            if (!type.equals("1") && !type.equals("2")) throw new BackendStub.Refused("未知消息类型: " + type);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("list", page(type.equals("2") ? received(s, me) : sent(s, me), p));
            return info;
        });
        s.on("message/queryNotReadMessageNum", p -> {
            String me = s.user(p).get("userid").toString();
            int n = 0;
            for (Map<String, Object> row : received(s, me)) if ("0".equals(str(row.get("isread")))) n++;
            return n;
        });
        // Received and sent messages whose text or title holds the input.
        s.on("message/queryMessagesByCondition", p -> {
            String me = s.user(p).get("userid").toString();
            String input = need(p, "input");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : received(s, me)) if (holds(row, input)) { row.put("srctype", "2"); out.add(row); }
            for (Map<String, Object> row : sent(s, me)) if (holds(row, input)) { row.put("srctype", "1"); out.add(row); }
            out.sort(NEWEST);
            return out;
        });
        // operateType 1: mark read (inbox rows), 2: delete; ids joined with commas.
        s.on("message/editMessage", p -> {
            String type = need(p, "operateType");
            if (!type.equals("1") && !type.equals("2")) throw new BackendStub.Refused("未知操作类型: " + type);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String id : need(p, "ids").split(",")) {
                Map<String, Object> row = s.first("messageReceipts", "id", id);
                if (row == null) row = s.first("messages", "id", id);
                if (row == null || "1".equals(str(row.get("deleted")))) throw new BackendStub.Refused("消息不存在: " + id);
                rows.add(row);
            }
            for (Map<String, Object> row : rows) {
                if (type.equals("2")) row.put("deleted", 1);
                else if (row.containsKey("msgid")) row.put("isread", 1);
            }
            return null;
        });
    }

    private static final Comparator<Map<String, Object>> NEWEST =
            Comparator.comparing((Map<String, Object> r) -> str(r.get("realcreatetime"))).reversed();

    private static boolean holds(Map<String, Object> row, String input) {
        return str(row.get("memo")).contains(input) || str(row.get("title")).contains(input);
    }

    /** The user's inbox rows: one per receipt, with its message's fields and the sender's name as title. */
    private static List<Map<String, Object>> received(BackendStub s, String me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : s.rows("messageReceipts", "userid", me)) {
            Map<String, Object> m = s.first("messages", "id", r.get("msgid"));
            if (m == null || "1".equals(str(r.get("deleted")))) continue;
            out.add(row(r.get("id"), name(s, m.get("userid")), m, r.get("isread")));
        }
        out.sort(NEWEST);
        return out;
    }

    /** The user's sent-box rows, titled with the receivers' names. */
    private static List<Map<String, Object>> sent(BackendStub s, String me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : s.rows("messages", "userid", me)) {
            if ("1".equals(str(m.get("deleted")))) continue;
            StringBuilder to = new StringBuilder();
            for (Map<String, Object> r : s.rows("messageReceipts", "msgid", m.get("id"))) {
                to.append(to.length() == 0 ? "" : ",").append(name(s, r.get("userid")));
            }
            out.add(row(m.get("id"), "发给：" + to, m, 1));
        }
        out.sort(NEWEST);
        return out;
    }

    private static Map<String, Object> row(Object id, String title, Map<String, Object> m, Object isread) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", str(id));
        row.put("title", title);
        row.put("memo", m.get("memo"));
        row.put("createtime", m.get("createtime"));
        row.put("realcreatetime", m.get("realcreatetime"));
        row.put("isread", isread);
        return row;
    }

    private static String name(BackendStub s, Object userid) {
        Map<String, Object> u = s.first("users", "userid", userid);
        return u == null ? str(userid) : str(u.get("name"));
    }

    private static String nextId(BackendStub s) {
        return String.valueOf(Math.max(BackendStub.nextId(s.table("messages"), "id"), BackendStub.nextId(s.table("messageReceipts"), "id")));
    }
}
