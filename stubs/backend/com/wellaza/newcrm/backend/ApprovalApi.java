// Stand-in for the server's approval endpoints: activity orders and batch activities waiting for
// approval, work orders, draw (shop withdrawal) orders and missed-punch requests, over seed-approval.json.
package com.wellaza.newcrm.backend;

import com.wellaza.newcrm.backend.BackendStub.Handler;
import com.wellaza.newcrm.backend.BackendStub.Refused;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.wellaza.newcrm.backend.BackendStub.need;
import static com.wellaza.newcrm.backend.BackendStub.page;
import static com.wellaza.newcrm.backend.BackendStub.str;
import static com.wellaza.newcrm.backend.BackendStub.without;

/**
 * Shares the activity tables with ActivityApi (activityOrders, activityOrderRandoms, batchActivities,
 * batchActivityTargets, batchActivityRandoms; billstatus 1 submitted, 2 rejected, 3 approved) and the
 * missed-punch tables with AttendanceApi (absentRecords, absentApprovers; t_status 4 agreed).
 * An approver sees what lies in their area (the row's areaid starts with the user's).
 * Work orders are OnlineOrderApi's online_orders: isonline "2" waits for approval; agreeing
 * (workOrderStatus 0) assigns the worker and puts it online ("1"), rejecting (3) sends it back to
 * set-up ("0"). Draw orders are DrawOrderApi's drawOrders: progress "0" waits for approval, "1" is
 * approved with its worker (operateid). Workers are the users of dept 1 (operations).
 * Own table: approvalRejects (one row per rejected activity order).
 */
public final class ApprovalApi {

    private ApprovalApi() {
    }

    static void register(BackendStub s) throws IOException {
        s.seed("/seed-approval.json");

        // ---- activity orders ----
        s.on("activityOrder/queryAllActivities", p -> {
            Map<String, Object> u = s.user(p.get("userId"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : s.table("activityOrders")) {
                if (state(o, "billstatus") == 1 && inArea(o, u)) rows.add(without(o, "userid", "areaid"));
            }
            return list(rows, p);
        });
        s.on("activityOrder/queryActivityById", p -> {
            Map<String, Object> o = without(waiting(s, "activityOrders", need(p, "id")), "userid");
            o.put("roleType", Long.parseLong(need(p, "roleType")));
            o.put("randomDetails", randoms(s, "activityOrderRandoms", "orderid", o.get("id")));
            return o;
        });
        s.on("activityOrder/approveActivityById", p -> {
            waiting(s, "activityOrders", need(p, "id")).put("billstatus", 3L);
            return null;
        });
        s.on("activityOrder/rejectActivityById", p -> {
            String memo = need(p, "memo");
            Map<String, Object> o = waiting(s, "activityOrders", need(p, "id"));
            o.put("billstatus", 2L);
            o.put("memo", memo);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("rid", (long) s.table("approvalRejects").size() + 1);
            r.put("orderid", o.get("id"));
            r.put("memo", memo);
            s.table("approvalRejects").add(0, r);
            return null;
        });
        s.on("activityOrder/queryRejectActivities", p -> {
            Map<String, Object> u = s.user(p.get("userId"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : s.table("approvalRejects")) {
                Map<String, Object> o = s.first("activityOrders", "id", r.get("orderid"));
                if (o != null && inArea(o, u)) rows.add(without(o, "userid", "areaid", "memo", "billstatus", "status"));
            }
            return list(rows, p);
        });
        s.on("activityOrder/queryRejectActivityById", p -> {
            Map<String, Object> r = s.first("approvalRejects", "orderid", need(p, "id"));
            if (r == null) throw new Refused("驳回记录不存在: " + p.get("id"));
            Map<String, Object> o = without(s.first("activityOrders", "id", r.get("orderid")), "userid", "billstatus", "status");
            o.put("rid", r.get("rid"));
            o.put("memo", r.get("memo"));
            o.put("randomDetails", randoms(s, "activityOrderRandoms", "orderid", o.get("id")));
            return o;
        });

        // ---- batch activities: isSubmit 3 lists, and details of a submitted one, are the approver's
        // view; other requests go to the handler registered before (ActivityApi's, so this area is
        // listed after it in BackendStub.AREAS) ----
        Handler batches = s.handler("activityOrder/queryBatchActivities");
        s.on("activityOrder/queryBatchActivities", p -> {
            if (!"3".equals(p.get("isSubmit"))) return before(batches, p);
            Map<String, Object> u = s.user(p.get("userid"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> b : s.table("batchActivities")) {
                List<Map<String, Object>> targets = s.rows("batchActivityTargets", "batchid", b.get("id"));
                boolean mine = false;
                for (Map<String, Object> t : targets) mine |= str(t.get("objectid")).startsWith(str(u.get("areaid")));
                if (state(b, "billstatus") != 1 || !mine) continue;
                Map<String, Object> row = without(b, "userid", "benamount", "minconsume");
                row.put("shopnum", (long) targets.size());
                rows.add(row);
            }
            return list(rows, p);
        });
        Handler batchDetail = s.handler("activityOrder/queryBatchActivityDetailById");
        s.on("activityOrder/queryBatchActivityDetailById", p -> {
            Map<String, Object> b = s.first("batchActivities", "id", need(p, "id"));
            // The approval screen asks with isSubmit 2 for a submitted (billstatus 1) one.
            if (b == null || state(b, "billstatus") != 1 || !"2".equals(p.get("isSubmit"))) return before(batchDetail, p);
            Map<String, Object> out = without(b, "userid", "billstatus", "status");
            List<Map<String, Object>> areas = new ArrayList<>();
            for (Map<String, Object> t : s.rows("batchActivityTargets", "batchid", b.get("id"))) areas.add(without(t, "batchid"));
            out.put("areas", areas);
            out.put("areasCount", (long) areas.size());
            out.put("details", randoms(s, "batchActivityRandoms", "batchid", b.get("id")));
            return out;
        });
        s.on("activityOrder/approveBatchActivity", p -> {
            waiting(s, "batchActivities", need(p, "id")).put("billstatus", 3L);
            return null;
        });
        s.on("activityOrder/rejectBatchActivity", p -> {
            String memo = need(p, "memo");
            Map<String, Object> b = waiting(s, "batchActivities", need(p, "id"));
            b.put("billstatus", 2L);
            b.put("memo", memo);
            return null;
        });

        // ---- work orders and draw orders ----
        s.on("workorder/queryWaitApproveWorkOrders", p -> {
            Map<String, Object> u = s.user(p.get("userid"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : s.table("online_orders")) {
                if (!"2".equals(str(o.get("isonline"))) || !inArea(o, u)) continue;
                // The market person is the order's signer; photos are answered at the addresses the stand-in serves.
                Map<String, Object> row = new LinkedHashMap<>(o), signer = s.first("users", "userid", o.get("userid"));
                row.put("marketname", signer == null ? "" : signer.get("name"));
                row.put("marketmobile", signer == null ? "" : signer.get("mobile"));
                for (String f : new String[]{"identityurl", "accounturl", "registrationurl"}) {
                    if (!str(o.get(f)).isEmpty()) row.put(f, s.url() + o.get(f));
                }
                rows.add(row);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", page(rows, p));
            return out;
        });
        s.on("workorder/approveWorkOrders", p -> {
            Map<String, Object> o = s.first("online_orders", "shopid", need(p, "shopid"));
            if (o == null || !"2".equals(str(o.get("isonline")))) throw new Refused("工单不在待审批状态: " + p.get("shopid"));
            String status = need(p, "workOrderStatus");
            if ("0".equals(status)) {
                Map<String, Object> w = operator(s, need(p, "appointUserId"));
                o.put("operatorid", str(w.get("userid")));
                o.put("operatorname", w.get("name"));
                o.put("operatormobile", w.get("mobile"));
                o.put("isonline", "1");
            } else if ("3".equals(status)) {
                o.put("isonline", "0");
            } else {
                throw new Refused("未知的审批结果: " + status);
            }
            return null;
        });
        s.on("withdraworder/queryapproveorder", p -> {
            Map<String, Object> u = s.user(p.get("operatorid"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : s.table("drawOrders")) {
                if ("0".equals(str(o.get("progress"))) && inArea(o, u)) rows.add(without(o, "areaid", "userid", "operateid"));
            }
            return list(rows, p);
        });
        s.on("withdraworder/approveorder", p -> {
            Map<String, Object> w = operator(s, need(p, "operatorid"));
            Map<String, Object> o = s.first("drawOrders", "orderid", need(p, "orderid"));
            if (o == null || !"0".equals(str(o.get("progress")))) throw new Refused("撤店工单不在待审批状态: " + p.get("orderid"));
            o.put("progress", "1");
            o.put("operateid", str(w.get("userid")));
            o.put("operatename", w.get("name"));
            return null;
        });

        // ---- missed-punch requests ----
        s.on("workatteRecord/queryAbsentApproal", p -> {
            String userId = str(s.user(p.get("userId")).get("userid"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : s.rows("absentApprovers", "approaler", userId)) {
                Map<String, Object> r = s.first("absentRecords", "id", a.get("absentId"));
                if (r == null || state(a, "t_status") == 4 || state(a, "t_status") == 5) continue;
                Map<String, Object> u = s.first("users", "userid", r.get("userid"));
                String t = str(r.get("checktime"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", str(r.get("id")));
                row.put("name", u == null ? "" : u.get("name"));
                row.put("timeStr", t.substring(0, 16) + ("0".equals(str(r.get("inout_tag"))) ? " 上班缺卡" : " 下班缺卡"));
                row.put("memo", r.get("memo"));
                rows.add(row);
            }
            return list(rows, p);
        });
        s.on("workatteRecord/approalAbsentRecord", p -> {
            String userId = str(s.user(p.get("userId")).get("userid"));
            for (Map<String, Object> a : s.rows("absentApprovers", "absentId", need(p, "id"))) {
                if (userId.equals(str(a.get("approaler"))) && state(a, "t_status") != 4 && state(a, "t_status") != 5) {
                    a.put("t_status", 4L);
                    return null;
                }
            }
            throw new Refused("没有待您审批的补卡申请: " + p.get("id"));
        });
    }

    private static Object before(Handler h, Map<String, String> p) throws Refused {
        if (h == null) throw new Refused("不支持的查询");
        return h.handle(p);
    }

    private static Map<String, Object> operator(BackendStub s, String id) throws Refused {
        Map<String, Object> u = s.first("users", "userid", id);
        if (u == null || !"1".equals(str(u.get("dept")))) throw new Refused("派工人员不存在: " + id);
        return u;
    }

    private static boolean inArea(Map<String, Object> row, Map<String, Object> user) {
        return str(row.get("areaid")).startsWith(str(user.get("areaid")));
    }

    private static long state(Map<String, Object> row, String field) {
        Object v = row.get(field);
        return v == null ? -1 : Long.parseLong(str(v));
    }

    /** A submitted (billstatus 1) activity order or batch activity, or a refusal. */
    private static Map<String, Object> waiting(BackendStub s, String table, String id) throws Refused {
        Map<String, Object> o = s.first(table, "id", id);
        if (o == null || state(o, "billstatus") != 1) throw new Refused("该活动不在待审批状态: " + id);
        return o;
    }

    private static List<Map<String, Object>> randoms(BackendStub s, String table, String key, Object id) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : s.rows(table, key, id)) out.add(without(r, key));
        return out;
    }

    private static Map<String, Object> list(List<Map<String, Object>> rows, Map<String, String> p) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("total", (long) rows.size());
        out.put("list", page(rows, p));
        return out;
    }
}
