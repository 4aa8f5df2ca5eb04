// Stand-in for the server's marketing-activity endpoints: activity orders, batch activities, the
// signed shops of the user's area and the area tree they target, over the tables of seed-activity.json.
package com.wellaza.newcrm.backend;

import com.google.gson.reflect.TypeToken;
import com.wellaza.newcrm.backend.BackendStub.Envelope;
import com.wellaza.newcrm.backend.BackendStub.Refused;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.wellaza.newcrm.backend.BackendStub.need;
import static com.wellaza.newcrm.backend.BackendStub.page;
import static com.wellaza.newcrm.backend.BackendStub.str;
import static com.wellaza.newcrm.backend.BackendStub.without;

/**
 * billstatus of activity orders and batch activities: 0 unsubmitted, 1 submitted, 2 rejected,
 * 3 approved; status 1 is running. Lists show the newest first.
 */
public final class ActivityApi {

    private static final List<String> NUMBERS = Arrays.asList("usertype", "bentype", "benamount",
            "minconsume", "buspercent", "maxtimes", "objtype");
    private static final List<String> ORDER_FIELDS = Arrays.asList("usertype", "bentype", "benamount",
            "minconsume", "buspercent", "begindate", "enddate", "maxtimes", "memo");
    private static final List<String> BATCH_FIELDS = Arrays.asList("topicname", "objtype", "usertype",
            "bentype", "benamount", "minconsume", "buspercent", "begindate", "enddate", "maxtimes");

    private ActivityApi() {
    }

    static void register(BackendStub s) throws IOException {
        s.seed("/seed-activity.json");

        // ---- activity orders ----
        s.on("activityOrder/queryUnCommitActivitySet", p -> pageOf(orders(s, p, 0), p));
        s.on("activityOrder/queryCommitActivitySet", p -> pageOf(orders(s, p, 1, 3), p));
        s.on("activityOrder/queryRejectedActivitySet", p -> pageOf(orders(s, p, 2), p));
        s.on("activityOrder/saveActivityOrder", p -> {
            s.user(p);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", UUID.randomUUID().toString().replace("-", ""));
            row.put("userid", p.get("userid"));
            row.put("billstatus", 0L);
            row.put("status", 0L);
            fillOrder(s, row, p);
            s.table("activityOrders").add(row);
            return row.get("id");
        });
        s.on("activityOrder/updActivityOrder", p -> {
            Map<String, Object> row = order(s, p, 0, 2);
            fillOrder(s, row, p);
            return null;
        });
        s.on("activityOrder/submitActivityOrder", p -> {
            order(s, p, 0, 2).put("billstatus", 1L);
            return new Envelope(null, null, "提交成功");
        });
        s.on("activityOrder/enableActivityOrder", p -> {
            order(s, p, 3).put("status", 1L);
            return new Envelope(null, null, "活动已开启");
        });
        s.on("activityOrder/disableActivityOrder", p -> {
            order(s, p, 3).put("status", 0L);
            return new Envelope(null, null, "活动已关闭");
        });
        s.on("activityOrder/queryUnSubmitActivityById", p -> Collections.singletonList(order(s, p, 0)));
        s.on("activityOrder/queryRejectedActivityById", p -> Collections.singletonList(order(s, p, 2)));
        // The random rules of an order by id, whatever its state (the edit screen reads a rejected
        // order's rules through the unsubmitted endpoint too).
        s.on("activityOrder/queryUnSubmitActivityDetailSet", p -> randoms(s, "activityOrderRandoms", "orderid", order(s, p, 0, 1, 2, 3)));
        s.on("activityOrder/queryRejectedActivityDetailSet", p -> randoms(s, "activityOrderRandoms", "orderid", order(s, p, 0, 1, 2, 3)));

        // ---- batch activities ----
        s.on("activityOrder/queryBatchActivities", p -> {
            int isSubmit = Integer.parseInt(need(p, "isSubmit"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> b : newestFirst(s.rows("batchActivities", "userid", need(p, "userid")))) {
                if (inState(b, isSubmit == 1 ? new long[]{1, 3} : new long[]{isSubmit})) {
                    Map<String, Object> row = without(b, "userid", "benamount", "minconsume");
                    row.put("shopnum", (long) s.rows("batchActivityTargets", "batchid", b.get("id")).size());
                    rows.add(row);
                }
            }
            return pageOf(rows, p);
        });
        s.on("activityOrder/queryBatchActivityDetailById", p -> {
            int isSubmit = Integer.parseInt(need(p, "isSubmit"));
            Map<String, Object> b = batch(s, p, isSubmit == 1 ? new long[]{1, 3} : new long[]{isSubmit});
            Map<String, Object> out = without(b, "userid", "billstatus", "status");
            List<Map<String, Object>> areas = new ArrayList<>();
            for (Map<String, Object> t : s.rows("batchActivityTargets", "batchid", b.get("id"))) areas.add(without(t, "batchid"));
            out.put("areas", areas);
            out.put("areasCount", (long) areas.size());
            out.put("details", randoms(s, "batchActivityRandoms", "batchid", b));
            return out;
        });
        s.on("activityOrder/createBatchActivity", p -> {
            s.user(p);
            Map<String, Object> row = new LinkedHashMap<>();
            String id = p.get("id");
            if (id == null || id.isEmpty()) id = UUID.randomUUID().toString().replace("-", "");
            if (s.first("batchActivities", "id", id) != null) throw new Refused("活动已存在: " + id);
            row.put("id", id);
            row.put("userid", p.get("userid"));
            row.put("memo", "");
            row.put("billstatus", 0L);
            row.put("status", 0L);
            fillBatch(s, row, p);
            s.table("batchActivities").add(row);
            return null;
        });
        s.on("activityOrder/saveBatchActivityByUserId", p -> {
            fillBatch(s, batch(s, p, 0, 2), p);
            return null;
        });
        s.on("activityOrder/submitBatchActivity", p -> {
            batch(s, p, 0, 2).put("billstatus", 1L);
            return new Envelope(null, null, "提交成功");
        });
        s.on("activityOrder/changeBatchActivityStatus", p -> {
            String status = need(p, "status");
            batch(s, p, 3).put("status", Long.parseLong(status));
            return new Envelope(null, null, "1".equals(status) ? "活动已开启" : "活动已关闭");
        });

        // ---- shops and areas ----
        s.on("merchSignUp/queryAreaSignOnlineMerchSet", p -> {
            Map<String, Object> u = s.user(need(p, "operatorid"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", page(shopsUnder(s, u.get("areaid")), p));
            return out;
        });
        // objtype 1: the top areas, 0: the signed shops under the user's area; "search" filters by name.
        s.on("activityOrder/queryBatchActivityShopsOrAreasByUserId", p -> {
            Map<String, Object> u = s.user(p);
            String search = p.getOrDefault("search", "");
            List<Map<String, Object>> out = new ArrayList<>();
            if ("1".equals(need(p, "objtype"))) {
                out.addAll(children(s, 0));
            } else {
                for (Map<String, Object> shop : shopsUnder(s, u.get("areaid"))) {
                    Map<String, Object> area = s.first("activityAreas", "objectid", shop.get("areaid"));
                    Map<String, Object> o = new LinkedHashMap<>();
                    o.put("objectid", shop.get("shopid"));
                    o.put("objname", shop.get("shopname"));
                    o.put("nodetype", 7L);
                    o.put("sqname", area == null ? "" : area.get("objname"));
                    out.add(o);
                }
            }
            out.removeIf(o -> !str(o.get("objname")).contains(search));
            return out;
        });
        s.on("area/queryAreaTreeByExtendsCode", p -> children(s, need(p, "code")));
        s.on("area/queryArea2", p -> children(s, need(p, "city")));
        s.on("area/queryTradeArea2", p -> children(s, need(p, "area")));
        s.on("area/queryTradeDistrict2", p -> children(s, need(p, "tradeArea")));
    }

    /** The list page the screens read: the rows of one page and whether more follow. */
    private static Map<String, Object> pageOf(List<Map<String, Object>> rows, Map<String, String> p) {
        List<Map<String, Object>> list = page(rows, p);
        int index = Integer.parseInt(p.getOrDefault("pageIndex", "1"));
        int size = Integer.parseInt(p.getOrDefault("pageSize", "10"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("total", (long) rows.size());
        out.put("pageNum", (long) index);
        out.put("pageSize", (long) size);
        out.put("size", (long) list.size());
        out.put("pages", (long) ((rows.size() + size - 1) / size));
        out.put("hasNextPage", index * size < rows.size());
        out.put("isLastPage", index * size >= rows.size());
        out.put("list", list);
        return out;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }

    private static boolean inState(Map<String, Object> row, long... states) {
        for (long state : states) if (str(row.get("billstatus")).equals(String.valueOf(state))) return true;
        return false;
    }

    /** The user's activity orders in one of the given states, without server-only fields. */
    private static List<Map<String, Object>> orders(BackendStub s, Map<String, String> p, long... states) throws Refused {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : newestFirst(s.rows("activityOrders", "userid", need(p, "userid")))) {
            if (inState(o, states)) out.add(without(o, "userid", "areaid"));
        }
        return out;
    }

    /** The live activity order named by "id", refused unless it is in one of the given states. */
    private static Map<String, Object> order(BackendStub s, Map<String, String> p, long... states) throws Refused {
        Map<String, Object> o = s.first("activityOrders", "id", need(p, "id"));
        if (o == null) throw new Refused("活动不存在: " + p.get("id"));
        if (!inState(o, states)) throw new Refused("活动当前状态不允许此操作");
        return o;
    }

    private static Map<String, Object> batch(BackendStub s, Map<String, String> p, long... states) throws Refused {
        Map<String, Object> b = s.first("batchActivities", "id", need(p, "id"));
        if (b == null) throw new Refused("批量活动不存在: " + p.get("id"));
        if (!inState(b, states)) throw new Refused("批量活动当前状态不允许此操作");
        return b;
    }

    /** Writes an order's fields from a save or update; random rules come as comma lists. */
    private static void fillOrder(BackendStub s, Map<String, Object> row, Map<String, String> p) throws Refused {
        Map<String, Object> shop = s.first("activityShops", "shopid", need(p, "shopid"));
        if (shop == null) throw new Refused("商家不存在: " + p.get("shopid"));
        for (String f : Arrays.asList("usertype", "bentype", "minconsume", "buspercent", "begindate", "enddate", "maxtimes")) need(p, f);
        boolean random = "1".equals(p.get("bentype"));
        if (!random) need(p, "benamount");
        List<Map<String, Object>> rules = new ArrayList<>();
        if (random) {
            String[] min = need(p, "randmin").split(","), max = need(p, "randmax").split(","), ratio = need(p, "ratio").split(",");
            if (min.length != max.length || min.length != ratio.length) throw new Refused("随机规则不完整");
            for (int i = 0; i < min.length; i++) rules.add(rule(row.get("id"), min[i], max[i], ratio[i]));
        }
        row.put("shopid", shop.get("shopid"));
        row.put("areaid", shop.get("areaid"));
        row.put("shopname", shop.get("shopname"));
        row.put("address", shop.get("address"));
        copy(row, p, ORDER_FIELDS);
        if (random) row.put("benamount", 0L);
        s.table("activityOrderRandoms").removeIf(r -> str(r.get("orderid")).equals(str(row.get("id"))));
        for (Map<String, Object> r : rules) r.put("orderid", row.get("id"));
        s.table("activityOrderRandoms").addAll(rules);
    }

    /** Writes a batch activity from a create or save: its fields, targets and random rules. */
    private static void fillBatch(BackendStub s, Map<String, Object> row, Map<String, String> p) throws Refused {
        for (String f : BATCH_FIELDS) if (!f.equals("benamount")) need(p, f);
        List<Map<String, Object>> targets = listOf(need(p, "areaidList"));
        targets.removeIf(t -> t == null || t.get("objectid") == null);
        if (targets.isEmpty()) throw new Refused("活动目标不能为空");
        boolean random = "1".equals(p.get("bentype"));
        List<Map<String, Object>> rules = new ArrayList<>();
        if (random) {
            for (Map<String, Object> r : listOf(need(p, "randomList"))) {
                rules.add(rule(row.get("id"), str(r.get("min")), str(r.get("max")), str(r.get("odds"))));
            }
            if (rules.isEmpty()) throw new Refused("随机规则不完整");
        } else need(p, "benamount");
        copy(row, p, BATCH_FIELDS);
        if (random) row.put("benamount", 0L);
        s.table("batchActivityTargets").removeIf(t -> str(t.get("batchid")).equals(str(row.get("id"))));
        s.table("batchActivityRandoms").removeIf(r -> str(r.get("batchid")).equals(str(row.get("id"))));
        for (Map<String, Object> t : targets) {
            Map<String, Object> target = new LinkedHashMap<>();
            target.put("batchid", row.get("id"));
            for (String f : Arrays.asList("objectid", "objname", "nodetype", "sqname")) target.put(f, t.get(f));
            s.table("batchActivityTargets").add(target);
        }
        for (Map<String, Object> r : rules) {
            r.put("batchid", r.remove("orderid"));
            s.table("batchActivityRandoms").add(r);
        }
    }

    private static Map<String, Object> rule(Object owner, String min, String max, String ratio) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("orderid", owner);
        r.put("rid", UUID.randomUUID().toString().substring(0, 8));
        r.put("randmin", min);
        r.put("randmax", max);
        r.put("ratio", ratio);
        return r;
    }

    private static List<Map<String, Object>> randoms(BackendStub s, String table, String key, Map<String, Object> owner) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : s.rows(table, key, owner.get("id"))) out.add(without(r, key));
        return out;
    }

    /** Copies the listed parameters present in the request; numbers as numbers, dates with a time. */
    private static void copy(Map<String, Object> row, Map<String, String> p, List<String> fields) throws Refused {
        for (String f : fields) {
            String v = p.get(f);
            if (v == null) continue;
            if (NUMBERS.contains(f) && !v.isEmpty()) {
                try {
                    row.put(f, v.matches("-?\\d+") ? (Object) Long.parseLong(v) : (Object) Double.parseDouble(v));
                } catch (NumberFormatException e) {
                    throw new Refused("数值格式错误: " + f);
                }
            } else if (f.endsWith("date") && v.length() == 10) {
                row.put(f, v + " 00:00:00");
            } else row.put(f, v);
        }
    }

    /** The "list" of a {"list":[...]} parameter. */
    private static List<Map<String, Object>> listOf(String json) throws Refused {
        try {
            Map<String, List<Map<String, Object>>> m = BackendStub.GSON.fromJson(json,
                    new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
            return m == null || m.get("list") == null ? new ArrayList<>() : new ArrayList<>(m.get("list"));
        } catch (RuntimeException e) {
            throw new Refused("列表格式错误");
        }
    }

    /** The child nodes of an area, each flagged "Y" when it has children of its own. */
    private static List<Map<String, Object>> children(BackendStub s, Object parent) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : s.rows("activityAreas", "parentid", parent)) {
            Map<String, Object> o = without(a, "parentid");
            o.put("flag", s.rows("activityAreas", "parentid", a.get("objectid")).isEmpty() ? "N" : "Y");
            out.add(o);
        }
        return out;
    }

    /** Signed shops in an area or any area below it. */
    private static List<Map<String, Object>> shopsUnder(BackendStub s, Object areaid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> shop : s.table("activityShops")) {
            for (Object a = shop.get("areaid"); a != null && !str(a).equals("0"); ) {
                if (str(a).equals(str(areaid))) {
                    out.add(shop);
                    break;
                }
                Map<String, Object> node = s.first("activityAreas", "objectid", a);
                a = node == null ? null : node.get("parentid");
            }
        }
        return out;
    }
}
