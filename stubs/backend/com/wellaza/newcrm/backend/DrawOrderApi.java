// Stand-in for the CRM server's draw-order (withdraworder/*), rent list, work-order status and log,
// exception-order and bank-information (bankInfo/*) endpoints, over the tables of seed-draworder.json.
package com.wellaza.newcrm.backend;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.wellaza.newcrm.backend.BackendStub.need;
import static com.wellaza.newcrm.backend.BackendStub.page;
import static com.wellaza.newcrm.backend.BackendStub.str;

/**
 * Tables: drawShops (online shops with their owner userid), drawOrders (progress "0" waiting for
 * approval, "1" approved, "2" drawn; userid the creator, operateid the worker who draws it),
 * drawRents (devices a shop rents), drawWorkOrders (a shop's online work order: status 0 waiting to
 * go online, 1 online, 2 waiting for approval, 3 not submitted) with drawWorkOrderLogs,
 * drawExceptionOrders, drawBankInfos (status "0" waiting for approval, "1" approved and waiting to
 * be synchronized, "2" cancelled) and drawWhiteList (userids allowed to approve bank information).
 */
public final class DrawOrderApi {

    private DrawOrderApi() {
    }

    static void register(BackendStub stub) throws IOException {
        stub.seed("/seed-draworder.json");
        stub.on("withdraworder/queryonlineshop", p -> {
            List<Map<String, Object>> shops = new ArrayList<>();
            for (Map<String, Object> s : stub.rows("drawShops", "userid", need(p, "operatorid"))) {
                if (openOrder(stub, s.get("shopid")) == null) shops.add(s);
            }
            return list(page(shops, p));
        });
        stub.on("withdraworder/submitorder", p -> {
            String operator = need(p, "operatorid");
            Map<String, Object> shop = stub.first("drawShops", "shopid", need(p, "shopid"));
            if (shop == null) throw new BackendStub.Refused("请选择商家");
            if (openOrder(stub, shop.get("shopid")) != null) throw new BackendStub.Refused("该商家已有未完成的撤店工单");
            Map<String, Object> user = stub.user(operator);
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("orderid", "D" + (1000 + stub.table("drawOrders").size()));
            o.put("shopid", shop.get("shopid"));
            o.put("shopname", shop.get("shopname"));
            o.put("address", shop.get("address"));
            o.put("bossname", need(p, "name"));
            o.put("telphone", need(p, "telphone"));
            o.put("worktime", need(p, "worktime"));
            o.put("completetime", "");
            o.put("memo", p.getOrDefault("memo", ""));
            o.put("userid", operator);
            o.put("areaid", user.get("areaid")); // the approvers of the creator's area see it
            o.put("operateid", "");
            o.put("operatename", "");
            o.put("marketname", user.get("name"));
            o.put("markettel", user.get("mobile"));
            o.put("progress", "0");
            stub.table("drawOrders").add(o);
            return null;
        });
        stub.on("withdraworder/queryunfinishorder", p -> orders(stub, p, false));
        stub.on("withdraworder/queryfinishorder", p -> orders(stub, p, true));
        stub.on("withdraworder/assignorder", p -> {
            Map<String, Object> worker = stub.user(need(p, "operatorid"));
            Map<String, Object> o = order(stub, need(p, "orderid"));
            if (!"1".equals(str(o.get("progress")))) throw new BackendStub.Refused("只有已审批未撤店的工单可以指派");
            o.put("operateid", worker.get("userid"));
            o.put("operatename", worker.get("name"));
            return null;
        });
        stub.on("equipmentManage/queryrentlist", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : stub.rows("drawRents", "shopid", need(p, "shopid"))) {
                if (Long.parseLong(str(r.get("rentqty"))) > 0) out.add(r);
            }
            return out;
        });
        stub.on("withdraworder/completeorder", p -> {
            Map<String, Object> o = order(stub, need(p, "orderid"));
            Map<String, Object> worker = stub.user(need(p, "operatorid"));
            if (!"1".equals(str(o.get("progress")))) throw new BackendStub.Refused("该工单不能撤店");
            Map<String, List<Map<String, Object>>> body = BackendStub.GSON.fromJson(need(p, "equipmentList"),
                    new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
            Map<String, Long> back = new LinkedHashMap<>();
            for (Map<String, Object> e : body.get("list")) back.merge(str(e.get("equipid")), Long.parseLong(str(e.get("qty"))), Long::sum);
            // Drawing a shop takes back every rented device.
            List<Map<String, Object>> rents = stub.rows("drawRents", "shopid", o.get("shopid"));
            for (Map<String, Object> r : rents) {
                if (back.getOrDefault(str(r.get("equipid")), 0L) != Long.parseLong(str(r.get("rentqty")))) {
                    throw new BackendStub.Refused("租借设备未全部收回: " + r.get("name"));
                }
            }
            for (Map<String, Object> r : rents) r.put("rentqty", 0L);
            o.put("progress", "2");
            o.put("completetime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            o.put("operateid", worker.get("userid"));
            o.put("operatename", worker.get("name"));
            o.put("completememo", p.getOrDefault("memo", ""));
            return null;
        });
        stub.on("workorder/queryWorkOrderStatus", p -> {
            String key = p.getOrDefault("searchName", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> w : stub.rows("drawWorkOrders", "userid", need(p, "userId"))) {
                if (key.isEmpty() || str(w.get("shopid")).equals(key) || str(w.get("shopname")).contains(key)) out.add(w);
            }
            return list(p.containsKey("pageIndex") ? page(out, p) : out);
        });
        stub.on("workorder/queryWorkOrderLogs", p -> {
            Map<String, Object> w = stub.first("drawWorkOrders", "shopid", need(p, "shopId"));
            if (w == null) throw new BackendStub.Refused("工单不存在: " + p.get("shopId"));
            return new BackendStub.Envelope(list(stub.rows("drawWorkOrderLogs", "shopid", w.get("shopid"))), w);
        });
        stub.on("order/queryExceptionOrderList", p ->
                list(page(stub.rows("drawExceptionOrders", "userId", need(p, "userId")), p)));
        stub.on("bankInfo/queryBankInfoStatus", p -> list(stub.rows("drawBankInfos", "status", need(p, "type"))));
        stub.on("bankInfo/queryWhileList", p -> {
            List<String> ids = new ArrayList<>();
            for (Map<String, Object> w : stub.table("drawWhiteList")) ids.add(str(w.get("userid")));
            return ids;
        });
        stub.on("bankInfo/updateBankInfoStatus", p -> {
            String type = need(p, "type");
            if (!type.equals("0") && !type.equals("1")) throw new BackendStub.Refused("type 只能是 0 或 1");
            Map<String, Object> info = stub.first("drawBankInfos", "shopid", need(p, "shopId"));
            if (info == null) throw new BackendStub.Refused("商户不存在: " + p.get("shopId"));
            if (!"0".equals(str(info.get("status")))) throw new BackendStub.Refused("该商户银行信息不在待审批状态");
            // Agreeing ("1") queues it for synchronizing; rejecting ("0") cancels it.
            info.put("status", type.equals("1") ? "1" : "2");
            info.put("last_update_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            return null;
        });
    }

    /**
     * A user's draw orders, newest first: the ones they created or draw, with isassign "1" where they
     * are the worker of an approved order (so they may draw or reassign it).
     */
    private static Object orders(BackendStub stub, Map<String, String> p, boolean finished) throws BackendStub.Refused {
        String me = need(p, "operatorid");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : stub.table("drawOrders")) {
            if (!me.equals(str(o.get("userid"))) && !me.equals(str(o.get("operateid")))) continue;
            if ("2".equals(str(o.get("progress"))) != finished) continue;
            Map<String, Object> row = new LinkedHashMap<>(o);
            row.put("isassign", "1".equals(str(o.get("progress"))) && me.equals(str(o.get("operateid"))) ? "1" : "0");
            out.add(row);
        }
        Collections.reverse(out);
        Map<String, Object> data = list(page(out, p));
        data.put("total", out.size());
        return data;
    }

    private static Map<String, Object> openOrder(BackendStub stub, Object shopid) {
        for (Map<String, Object> o : stub.rows("drawOrders", "shopid", shopid)) if (!"2".equals(str(o.get("progress")))) return o;
        return null;
    }

    private static Map<String, Object> order(BackendStub stub, String orderid) throws BackendStub.Refused {
        Map<String, Object> o = stub.first("drawOrders", "orderid", orderid);
        if (o == null) throw new BackendStub.Refused("工单不存在: " + orderid);
        return o;
    }

    private static Map<String, Object> list(List<Map<String, Object>> rows) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list", rows);
        return out;
    }
}
