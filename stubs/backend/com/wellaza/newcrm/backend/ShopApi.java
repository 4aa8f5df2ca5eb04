// Stand-in for the CRM server's shop endpoints: shop locations and their update, the area tree,
// shop information by area, online and closed shops, and the shop status search.
package com.wellaza.newcrm.backend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.wellaza.newcrm.backend.BackendStub.need;
import static com.wellaza.newcrm.backend.BackendStub.page;
import static com.wellaza.newcrm.backend.BackendStub.str;

/** Tables: shop_areas (code, name, parentcode, nodetype), shop_merchants (one row per shop, areaId = its area's code, tmp_closed 0 online / 1 closed). */
final class ShopApi {

    private static final String AREAS = "shop_areas", SHOPS = "shop_merchants";
    private static final String[] MONITOR = {"shopname", "address", "bossname", "telephoneno", "orderno",
            "newuserno", "olduserno", "monthorderno", "yestorderno", "opendays"};

    private ShopApi() {
    }

    static void register(BackendStub stub) throws IOException {
        stub.seed("/seed-shop.json");
        stub.on("merchSignUp/getShopLocations", p -> {
            List<Map<String, Object>> mine = stub.rows(SHOPS, "operatorid", need(p, "operatorid"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : page(mine, p)) list.add(pick(row, "shopid", "shopname", "address", "latitude", "longitude"));
            return paged(mine.size(), list);
        });
        stub.on("merchSignUp/updateLocation", p -> {
            Map<String, Object> shop = stub.first(SHOPS, "shopid", need(p, "shopid"));
            if (shop == null) throw new BackendStub.Refused("商户不存在: " + p.get("shopid"));
            shop.put("longitude", need(p, "longitude"));
            shop.put("latitude", need(p, "latitude"));
            return null;
        });
        // Children of one node, as the organisation's tree answers them.
        stub.on("area/queryAreaTreeByCode", p -> OrganisationApi.nodes(stub, need(p, "code")));
        // Shops in the area or below it, whose id equals or whose name contains shopName; both optional.
        stub.on("merchSignUp/searchShopInfoByCondition", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : stub.table(SHOPS)) {
                if (!within(stub, str(row.get("areaId")), p.get("areaId")) || !matches(row, p.get("shopName"))) continue;
                Map<String, Object> info = pick(row, "shopid", "shopname", "bossname", "telephoneno", "address",
                        "province", "city", "sqname", "signdate");
                Map<String, Object> user = stub.first("users", "userid", row.get("operatorid"));
                info.put("name", user == null ? "" : user.get("name"));
                info.put("mobile", user == null ? "" : user.get("mobile"));
                out.add(info);
            }
            return out;
        });
        // Both lists filter the user's shops by tmp_closed (0 online, 1 closed), as the app sends it.
        BackendStub.Handler byState = p -> {
            String closed = need(p, "tmp_closed");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : stub.rows(SHOPS, "operatorid", need(p, "userid"))) {
                if (str(row.get("tmp_closed")).equals(closed)) rows.add(row);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : page(rows, p)) list.add(monitor(row));
            return paged(rows.size(), list);
        };
        stub.on("workorder/findIsOnShop", byState);
        stub.on("workorder/findIsClosedShop", byState);
        stub.on("workorder/queryShopStatus", p -> {
            String query = need(p, "searchParams");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : stub.rows(SHOPS, "operatorid", need(p, "userId"))) {
                if (!matches(row, query)) continue;
                Map<String, Object> status = monitor(row);
                status.put("isOnLine", str(row.get("tmp_closed")));
                list.add(status);
            }
            return paged(list.size(), list);
        });
    }

    private static Map<String, Object> paged(int total, List<Map<String, Object>> list) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("total", total);
        info.put("list", list);
        return info;
    }

    private static Map<String, Object> monitor(Map<String, Object> row) {
        Map<String, Object> m = pick(row, MONITOR);
        m.put("shop_id", row.get("shopid"));
        return m;
    }

    private static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys) out.put(k, row.get(k));
        return out;
    }

    /** An all-digit query is a shop id; other text is part of the name. Empty matches all. */
    private static boolean matches(Map<String, Object> row, String query) {
        if (query == null || query.isEmpty()) return true;
        if (query.matches("\\d+")) return str(row.get("shopid")).equals(query);
        return str(row.get("shopname")).contains(query);
    }

    /** Whether the area code is the given ancestor or lies below it; an empty ancestor takes all. */
    private static boolean within(BackendStub stub, String code, String ancestor) {
        if (ancestor == null || ancestor.isEmpty()) return true;
        for (String c = code; !c.isEmpty() && !c.equals("0"); ) {
            if (c.equals(ancestor)) return true;
            Map<String, Object> area = stub.first(AREAS, "code", c);
            c = area == null ? "" : str(area.get("parentcode"));
        }
        return false;
    }
}
