// Online work orders for the stand-in CRM server: order lists, the shop's bank details, image uploads, set-up and assignment.
package com.wellaza.newcrm.backend;

import com.wellaza.newcrm.backend.BackendStub.Refused;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.wellaza.newcrm.backend.BackendStub.need;
import static com.wellaza.newcrm.backend.BackendStub.page;
import static com.wellaza.newcrm.backend.BackendStub.str;

/**
 * Table "online_orders": one work order per shop, with the shop's bank and identity details.
 * {@code submit} "0" is a saved order not yet submitted; once submitted it waits to go online
 * ({@code isonline} "0"), waits for approval after set-up ("2"), or is online ("1").
 * Table "online_shops": signed shops by signer ({@code userid}); device types come from DeviceApi's "devices".
 */
public class OnlineOrderApi {

    private static final String[] FORM = {"bank", "bankbranch", "accountname", "accountno", "bankcode", "banktype", "province", "city"};
    private static final String[] SETUP = {"xtuid", "xtpwd", "tvuid", "tvpwd", "mstscpwd", "lan1", "lan2", "protype", "proversion", "cardno", "serialno", "expdate", "equipmentList"};

    static void register(BackendStub s) throws IOException {
        s.seed("/seed-online.json");
        Predicate<Map<String, Object>> online = o -> "1".equals(str(o.get("isonline")));
        Predicate<Map<String, Object>> waiting = o -> "1".equals(str(o.get("submit"))) && !online.test(o);
        Predicate<Map<String, Object>> unsubmitted = o -> "0".equals(str(o.get("submit")));

        s.on("workorder/queryOnlineWorkOrderSet", p -> list(s, "userid", need(p, "userid"), online, p));
        s.on("workorder/queryOnlineWorkOrderYwSet", p -> list(s, "operatorid", need(p, "operatorid"), online, p));
        s.on("workorder/queryUnOnlineWorkOrderSet", p -> list(s, "userid", need(p, "userid"), waiting, p));
        s.on("workorder/queryUnOnlineWorkOrderYwSet", p -> list(s, "operatorid", need(p, "userid"), waiting, p));
        s.on("workorder/queryUnSubmitWorkOrderSet", p -> list(s, "userid", need(p, "userid"), unsubmitted, p));

        // Signed shops of the user that have no work order yet.
        s.on("workorder/queryIsSignShop", p -> {
            List<Map<String, Object>> shops = new ArrayList<>(s.rows("online_shops", "userid", need(p, "operatorId")));
            shops.removeIf(shop -> s.first("online_orders", "shopid", shop.get("shopid")) != null);
            return page(shops, p);
        });

        // Saves a new order (or replaces an order not yet submitted) from the shop's details form.
        s.on("workorder/saveWorkOrderByMember", p -> {
            String shopid = need(p, "shopid");
            for (String f : FORM) need(p, f);
            Map<String, Object> shop = s.first("online_shops", "shopid", shopid);
            if (shop == null) throw new Refused("商家不存在: " + shopid);
            Map<String, Object> user = s.user(p);
            Map<String, Object> order = s.first("online_orders", "shopid", shopid);
            if (order != null && !unsubmitted.test(order)) throw new Refused("该商家的工单已提交");
            if (order == null) {
                order = new LinkedHashMap<>();
                for (String f : new String[]{"shopname", "address", "areaid", "areaname", "bossname", "telephoneno", "mobile", "bankrate"}) {
                    order.put(f, shop.get(f));
                }
                order.put("shopid", shopid);
                order.put("userid", str(user.get("userid")));
                order.put("name", user.get("name"));
                for (String f : new String[]{"operatorid", "operatorname", "operatormobile", "identityurl", "accounturl", "registrationurl"}) {
                    order.put(f, "");
                }
                s.table("online_orders").add(order);
            }
            copy(p, order, FORM);
            order.put("memo", p.getOrDefault("memo", ""));
            order.put("isonline", "0");
            order.put("submit", "0");
            return null;
        });

        // Re-saves the details of an order that is not online yet.
        s.on("workorder/reSaveWorkOrderByMember", p -> {
            Map<String, Object> order = order(s, need(p, "shopid"));
            for (String f : FORM) need(p, f);
            if (online.test(order)) throw new Refused("工单已上线，不能修改");
            copy(p, order, FORM);
            order.put("memo", p.getOrDefault("memo", ""));
            return null;
        });

        s.on("workorder/submitWorkOrderByMember", p -> {
            Map<String, Object> order = order(s, need(p, "shopid"));
            if (!unsubmitted.test(order)) throw new Refused("工单已提交");
            for (String f : new String[]{"identityurl", "accounturl", "registrationurl"}) {
                if (str(order.get(f)).isEmpty()) throw new Refused("请先上传图片");
            }
            order.put("submit", "1");
            return null;
        });

        upload(s, "workorder/uploadWiImage", "identityurl", "identity");
        upload(s, "workorder/uploadWaImage", "accounturl", "account");
        upload(s, "workorder/uploadWrImage", "registrationurl", "registration");


        // Set-up by the operator: the order then waits for approval before it is online.
        s.on("workorder/onlineWorkOrderSet", p -> {
            Map<String, Object> order = order(s, need(p, "shopid"));
            need(p, "operatorid");
            if (!waiting.test(order) || !"0".equals(str(order.get("isonline")))) throw new Refused("工单不在待上线状态");
            copy(p, order, SETUP);
            order.put("setupmemo", p.getOrDefault("memo", ""));
            order.put("isonline", "2");
            return null;
        });

        // Puts a waiting order online directly.
        s.on("workorder/updateWorkOrderSet", p -> {
            Map<String, Object> order = order(s, need(p, "shopid"));
            need(p, "operatorid");
            if (!waiting.test(order)) throw new Refused("工单不在待上线状态");
            order.put("isonline", "1");
            return null;
        });

        // Operators the user can hand an order to (the other operators), and all operators; each
        // with the number of waiting orders they hold.
        s.on("workorder/queryOperateUsersByUserId", p -> operators(s, need(p, "userid"), waiting));
        s.on("workorder/queryOperatorList", p -> {
            need(p, "userId");
            return operators(s, null, waiting);
        });

        s.on("workorder/updateOperatorByWorkOrderId", p -> {
            Map<String, Object> user = s.first("users", "userid", need(p, "userId"));
            if (user == null || !"1".equals(str(user.get("dept")))) throw new Refused("运维人员不存在: " + p.get("userId"));
            Map<String, Object> order = order(s, need(p, "shopId"));
            if (!waiting.test(order)) throw new Refused("工单不在待上线状态");
            order.put("operatorid", str(user.get("userid")));
            order.put("operatorname", user.get("name"));
            order.put("operatormobile", user.get("mobile"));
            return null;
        });
    }

    /** One page of the orders whose field equals value and that pass the filter, as the app's page object. */
    private static Object list(BackendStub s, String field, String value, Predicate<Map<String, Object>> filter, Map<String, String> p) {
        List<Map<String, Object>> rows = new ArrayList<>(s.rows("online_orders", field, value));
        rows.removeIf(filter.negate());
        List<Map<String, Object>> list = page(rows, p);
        int size = Math.max(1, p.get("pageSize") == null ? 10 : Integer.parseInt(p.get("pageSize")));
        int num = p.get("pageIndex") == null ? 1 : Integer.parseInt(p.get("pageIndex"));
        int pages = (rows.size() + size - 1) / size;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("pageNum", num);
        out.put("pageSize", size);
        out.put("size", list.size());
        out.put("total", rows.size());
        out.put("pages", pages);
        out.put("isFirstPage", num == 1);
        out.put("isLastPage", num >= pages);
        out.put("hasPreviousPage", num > 1);
        out.put("hasNextPage", num < pages);
        out.put("list", list);
        return out;
    }

    private static Map<String, Object> order(BackendStub s, String shopid) throws Refused {
        Map<String, Object> order = s.first("online_orders", "shopid", shopid);
        if (order == null) throw new Refused("工单不存在: " + shopid);
        return order;
    }

    private static void copy(Map<String, String> p, Map<String, Object> order, String[] fields) {
        for (String f : fields) if (p.containsKey(f)) order.put(f, p.get(f));
    }

    /** Stores the uploaded image of an order and serves it where the app looks for it: sign/workorder/{dir}/{name}. */
    private static void upload(BackendStub s, String path, String field, String dir) {
        s.on(path, p -> {
            Map<String, Object> order = order(s, need(p, "shopid"));
            String stored = null;
            for (String v : p.values()) if (v.startsWith("upload/")) stored = v;
            if (stored == null) throw new Refused("缺少图片");
            String served = "sign/workorder/" + dir + "/" + stored.substring(stored.lastIndexOf('/') + 1);
            s.files().put(served, s.files().get(stored));
            order.put(field, served);
            return null;
        });
    }

    private static List<Map<String, Object>> operators(BackendStub s, String except, Predicate<Map<String, Object>> waiting) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : s.rows("users", "dept", "1")) {
            String id = str(u.get("userid"));
            if (id.equals(except)) continue;
            int count = 0;
            for (Map<String, Object> o : s.rows("online_orders", "operatorid", id)) if (waiting.test(o)) count++;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userid", id);
            row.put("name", u.get("name"));
            row.put("headurl", u.get("headurl"));
            row.put("orderNum", count);
            out.add(row);
        }
        return out;
    }
}
