// Stand-in for the CRM server's business-analysis endpoints: the user's cities, the five order analyses of a
// scope (the user, their group, or one of their cities) and the per-shop detail of one band of shops,
// all computed from the shops and their daily order counts.
package com.wellaza.newcrm.backend;

import java.io.IOException;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.wellaza.newcrm.backend.BackendStub.need;
import static com.wellaza.newcrm.backend.BackendStub.str;

final class PerformanceApi {

    /** Bands of shops by today's orders (band n is betwType n): none, 1-2, 3 or more. */
    private static final String[] BANDS = {"今日未开单", "今日1-2单", "今日3单及以上"};

    private PerformanceApi() {
    }

    static void register(BackendStub stub) throws IOException {
        stub.seed("/seed-performance.json");
        // Seeded dates are relative: "daysago", or "monthsago" with a "day" of that month.
        for (Map<String, Object> s : stub.table("performShops")) s.put("signdate", date(s).toString());
        for (Map<String, Object> o : stub.table("performOrders")) o.put("orderdate", date(o).toString());

        stub.on("order/queryCitysCodeByUserId", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : stub.rows("performCities", "userid", need(p, "userId"))) {
                out.add(BackendStub.without(c, "userid"));
            }
            return out;
        });
        stub.on("order/queryOrderAnalyze", p -> {
            List<Map<String, Object>> shops = scope(stub, p);
            LocalDate today = LocalDate.now();
            YearMonth month = YearMonth.from(today), last = month.minusMonths(1);
            Map<String, Object> out = new LinkedHashMap<>();
            switch (need(p, "module")) {
                case "1":
                    int gt = 0, lt = 0;
                    for (Map<String, Object> s : shops) {
                        int t = orders(stub, s, today, today), y = orders(stub, s, today.minusDays(1), today.minusDays(1));
                        if (t > y) gt++;
                        if (t < y) lt++;
                    }
                    out.put("totalShop", shops.size());
                    out.put("todaySignShop", signed(shops, today, today));
                    out.put("totalOrderNumber", orders(stub, shops, today, today));
                    out.put("ordergt", gt);
                    out.put("orderlt", lt);
                    return out;
                case "2":
                    int now = orders(stub, shops, month.atDay(1), today), before = orders(stub, shops, last.atDay(1), last.atEndOfMonth());
                    out.put("monthSignShop", signed(shops, month.atDay(1), today));
                    out.put("lastMonthSighShop", signed(shops, last.atDay(1), last.atEndOfMonth()));
                    out.put("totalOrderNumber", now);
                    out.put("lataTotalOrderNumber", before);
                    out.put("orderGrowth", now - before);
                    out.put("orderGrowthRate", before == 0 ? 0 : Math.round((now - before) * 10000.0 / before) / 100.0);
                    return out;
                case "3":
                    int[] counts = new int[BANDS.length];
                    for (Map<String, Object> s : shops) counts[band(orders(stub, s, today, today))]++;
                    List<Map<String, Object>> bands = new ArrayList<>();
                    for (int i = 0; i < BANDS.length; i++) {
                        Map<String, Object> b = new LinkedHashMap<>();
                        b.put("key", counts[i]);
                        b.put("msg", BANDS[i] + "(" + counts[i] + "家)");
                        bands.add(b);
                    }
                    return bands;
                case "4":
                    // One point per day of this month that has orders: the day of the month and its orders.
                    Map<Integer, Integer> days = new TreeMap<>();
                    for (Map<String, Object> o : orders(stub, shops)) {
                        LocalDate d = LocalDate.parse(str(o.get("orderdate")));
                        if (YearMonth.from(d).equals(month) && !d.isAfter(today)) {
                            days.merge(d.getDayOfMonth(), num(o.get("ordernumber")), Integer::sum);
                        }
                    }
                    List<Map<String, Object>> points = new ArrayList<>();
                    days.forEach((day, n) -> {
                        Map<String, Object> pt = new LinkedHashMap<>();
                        pt.put("ordertime", day);
                        pt.put("ordernumber", n);
                        points.add(pt);
                    });
                    out.put("totalOrderNum", orders(stub, shops, month.atDay(1), today));
                    return new BackendStub.Envelope(points, out);
                case "5":
                    // The people whose shops are in the scope, by this month's orders (then by user id).
                    Map<String, List<Map<String, Object>>> byUser = new TreeMap<>();
                    for (Map<String, Object> s : shops) byUser.computeIfAbsent(str(s.get("operatorid")), k -> new ArrayList<>()).add(s);
                    List<Map<String, Object>> rank = new ArrayList<>();
                    byUser.forEach((userid, own) -> {
                        Map<String, Object> u = stub.first("users", "userid", userid), r = new LinkedHashMap<>();
                        r.put("userid", userid);
                        r.put("name", u == null ? userid : u.get("name"));
                        r.put("orderNum", orders(stub, own, month.atDay(1), today));
                        r.put("signNum", signed(own, month.atDay(1), today));
                        r.put("todayOrderNum", orders(stub, own, today, today));
                        rank.add(r);
                    });
                    rank.sort(Comparator.comparing((Map<String, Object> r) -> -(int) r.get("orderNum")));
                    for (int i = 0; i < rank.size(); i++) rank.get(i).put("rank", i + 1);
                    return rank;
                default:
                    throw new BackendStub.Refused("未知的分析类型: module=" + p.get("module"));
            }
        });
        stub.on("order/queryShopOrderDetailAnalyze", p -> {
            int band = Integer.parseInt(need(p, "betwType")) - 1;
            if (band < 0 || band >= BANDS.length) throw new BackendStub.Refused("未知的分段: betwType=" + p.get("betwType"));
            LocalDate today = LocalDate.now();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : scope(stub, p)) {
                int n = orders(stub, s, today, today);
                if (band(n) != band) continue;
                Map<String, Object> u = stub.first("users", "userid", s.get("operatorid")), a = new LinkedHashMap<>();
                a.put("shopid", s.get("shopid"));
                a.put("shopname", s.get("shopname"));
                a.put("address", s.get("address"));
                a.put("name", u == null ? "" : u.get("name"));
                a.put("order_number", n);
                out.add(a);
            }
            out.sort(Comparator.comparing((Map<String, Object> a) -> -(int) a.get("order_number")));
            return out;
        });
    }

    /** The shops of a scope: type 1 the user's own, 2 their group's, 3 one of the user's cities (code). */
    private static List<Map<String, Object>> scope(BackendStub stub, Map<String, String> p) throws BackendStub.Refused {
        String userid = need(p, "userId");
        Map<String, Object> user = stub.user(userid);
        List<Map<String, Object>> out = new ArrayList<>();
        switch (need(p, "type")) {
            case "1":
                return stub.rows("performShops", "operatorid", userid);
            case "2":
                for (Map<String, Object> member : stub.rows("users", "groupid", user.get("groupid"))) {
                    out.addAll(stub.rows("performShops", "operatorid", member.get("userid")));
                }
                return out;
            case "3":
                String code = need(p, "code");
                boolean mine = false;
                for (Map<String, Object> c : stub.rows("performCities", "userid", userid)) mine |= code.equals(str(c.get("code")));
                if (!mine) throw new BackendStub.Refused("无权查看该城市: " + code);
                return stub.rows("performShops", "city", code);
            default:
                throw new BackendStub.Refused("未知的范围: type=" + p.get("type"));
        }
    }

    private static int band(int todayOrders) {
        return todayOrders == 0 ? 0 : todayOrders < 3 ? 1 : 2;
    }

    private static List<Map<String, Object>> orders(BackendStub stub, List<Map<String, Object>> shops) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : shops) out.addAll(stub.rows("performOrders", "shopid", s.get("shopid")));
        return out;
    }

    /** Orders of the shops dated from..to (inclusive). */
    private static int orders(BackendStub stub, List<Map<String, Object>> shops, LocalDate from, LocalDate to) {
        int n = 0;
        for (Map<String, Object> o : orders(stub, shops)) {
            String d = str(o.get("orderdate"));
            if (d.compareTo(from.toString()) >= 0 && d.compareTo(to.toString()) <= 0) n += num(o.get("ordernumber"));
        }
        return n;
    }

    private static int orders(BackendStub stub, Map<String, Object> shop, LocalDate from, LocalDate to) {
        List<Map<String, Object>> one = new ArrayList<>();
        one.add(shop);
        return orders(stub, one, from, to);
    }

    private static int signed(List<Map<String, Object>> shops, LocalDate from, LocalDate to) {
        int n = 0;
        for (Map<String, Object> s : shops) {
            String d = str(s.get("signdate"));
            if (d.compareTo(from.toString()) >= 0 && d.compareTo(to.toString()) <= 0) n++;
        }
        return n;
    }

    private static LocalDate date(Map<String, Object> row) {
        LocalDate today = LocalDate.now();
        Object ago = row.remove("daysago");
        if (ago != null) return today.minusDays(num(ago));
        YearMonth m = YearMonth.from(today).minusMonths(num(row.remove("monthsago")));
        return m.atDay(Math.min(num(row.remove("day")), m.lengthOfMonth()));
    }

    private static int num(Object v) {
        return Integer.parseInt(str(v));
    }
}
