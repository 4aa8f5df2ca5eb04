// Stand-in for the CRM server's device endpoints (equipmentManage/*): device types, rent/buy and
// withdraw records, 4G top-ups, shops' device accounts and shop search, over the tables of seed-device.json.
package com.wellaza.newcrm.backend;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.wellaza.newcrm.backend.BackendStub.need;
import static com.wellaza.newcrm.backend.BackendStub.nextId;
import static com.wellaza.newcrm.backend.BackendStub.page;
import static com.wellaza.newcrm.backend.BackendStub.str;

/**
 * Tables: devices (id, name), deviceShops (a shop with its owner userid and its device account),
 * deviceShopEquipments (shopid, equipid, rentqty, buyqty), deviceRecords (rent/buy btype 0,
 * withdraw btype 1, with their equipments), deviceCharges (4G top-ups).
 */
public final class DeviceApi {

    private static final String[] ACCOUNT = {"xtuid", "xtpwd", "tvuid", "tvpwd", "mstscpwd", "lan1", "lan2",
            "proversion", "cardno", "serialno", "expdate", "memo"};

    private DeviceApi() {
    }

    static void register(BackendStub stub) throws IOException {
        stub.seed("/seed-device.json");
        stub.on("equipmentManage/queryEquipments", p -> stub.table("devices"));
        stub.on("equipmentManage/createEquipment", p -> {
            String name = need(p, "name");
            if (stub.first("devices", "name", name) != null) throw new BackendStub.Refused("设备已存在: " + name);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", String.valueOf(nextId(stub.table("devices"), "id")));
            row.put("name", name);
            stub.table("devices").add(row);
            return null;
        });
        stub.on("equipmentManage/updateEquipment", p -> {
            device(stub, need(p, "id")).put("name", need(p, "name"));
            return null;
        });
        stub.on("equipmentManage/createRentOrWithdraw", p -> createRecord(stub, p));
        stub.on("equipmentManage/queryRentOrWithdraw", p ->
                pageOf(newestFirst(stub.where("deviceRecords", p, "userId", "btype")), p));
        stub.on("equipmentManage/createCharge", p -> {
            Map<String, Object> shop = shop(stub, need(p, "shopid"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", need(p, "userId"));
            row.put("shopid", shop.get("shopid"));
            row.put("shopname", shop.get("shopname"));
            for (String k : new String[]{"createtime", "expdate", "chargeamount", "remain"}) row.put(k, need(p, k));
            stub.table("deviceCharges").add(row);
            return null;
        });
        stub.on("equipmentManage/queryChargeList", p ->
                pageOf(newestFirst(stub.where("deviceCharges", p, "userId")), p));
        stub.on("equipmentManage/queryShopInfosByUserId", p -> shopList(stub.rows("deviceShops", "userid", need(p, "userId"))));
        stub.on("equipmentManage/searchshopbyidorname", p -> {
            String key = need(p, "shopid");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : stub.table("deviceShops")) {
                if (str(s.get("shopid")).equals(key) || str(s.get("shopname")).contains(key)) out.add(s);
            }
            return shopList(out);
        });
        stub.on("equipmentManage/queryShopEquipmentInfoByShopId", p -> {
            Map<String, Object> shop = shop(stub, need(p, "shopid"));
            Map<String, Object> out = new LinkedHashMap<>(shop);
            out.put("isown", str(shop.get("userid")).equals(p.get("userId")) ? 1 : 0);
            List<Map<String, Object>> infos = new ArrayList<>();
            for (Map<String, Object> e : stub.rows("deviceShopEquipments", "shopid", shop.get("shopid"))) {
                Map<String, Object> info = new LinkedHashMap<>(e);
                info.put("name", device(stub, str(e.get("equipid"))).get("name"));
                infos.add(info);
            }
            out.put("shopEquipmentInfos", infos);
            return out;
        });
        stub.on("equipmentManage/saveShopEquipmentInfoByShopId", p -> {
            Map<String, Object> shop = shop(stub, need(p, "shopid"));
            if (!str(shop.get("userid")).equals(need(p, "operatorid"))) throw new BackendStub.Refused("无权修改该商户的设备账号");
            for (String k : ACCOUNT) if (p.containsKey(k)) shop.put(k, p.get(k));
            return null;
        });
    }

    /**
     * Records a rent/buy (btype 0) or a withdraw (btype 1) of the quantities in equipmentList
     * ({"list":[{"equipid":..,"qty":..,"type":0 rent|1 buy}]}) and moves the shop's device counts.
     */
    private static Object createRecord(BackendStub stub, Map<String, String> p) throws BackendStub.Refused {
        String btype = need(p, "btype");
        if (!btype.equals("0") && !btype.equals("1")) throw new BackendStub.Refused("btype 只能是 0 或 1");
        Map<String, Object> shop = shop(stub, need(p, "shopId"));
        Map<String, List<Map<String, Object>>> body = BackendStub.GSON.fromJson(need(p, "equipmentList"),
                new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> e : body.get("list")) if (Long.parseLong(str(e.get("qty"))) > 0) items.add(e);
        if (items.isEmpty()) throw new BackendStub.Refused("设备至少有一台");
        int sign = btype.equals("0") ? 1 : -1;
        List<Map<String, Object>> equipments = new ArrayList<>();
        List<Runnable> moves = new ArrayList<>();
        for (Map<String, Object> e : items) {
            String equipid = str(e.get("equipid")), field = str(e.get("type")).equals("1") ? "buyqty" : "rentqty";
            long qty = Long.parseLong(str(e.get("qty")));
            Map<String, Object> count = shopEquipment(stub, shop.get("shopid"), equipid);
            long now = count == null ? 0 : Long.parseLong(str(count.get(field)));
            if (now + sign * qty < 0) throw new BackendStub.Refused("退回数量超过商户现有数量: " + device(stub, equipid).get("name"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", device(stub, equipid).get("name"));
            row.put("qty", qty);
            row.put("type", e.get("type"));
            equipments.add(row);
            moves.add(() -> {
                Map<String, Object> c = count;
                if (c == null) {
                    c = new LinkedHashMap<>();
                    c.put("shopid", shop.get("shopid"));
                    c.put("equipid", equipid);
                    c.put("rentqty", 0L);
                    c.put("buyqty", 0L);
                    stub.table("deviceShopEquipments").add(c);
                }
                c.put(field, Long.parseLong(str(c.get(field))) + sign * qty);
            });
        }
        moves.forEach(Runnable::run);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("userId", need(p, "userId"));
        record.put("btype", btype);
        record.put("shopid", shop.get("shopid"));
        record.put("shopname", shop.get("shopname"));
        record.put("registerdate", need(p, "registDate"));
        record.put("memo", p.getOrDefault("memo", ""));
        record.put("equipments", equipments);
        stub.table("deviceRecords").add(record);
        return null;
    }

    /** Shops as a list shows them, without their device account. */
    private static List<Map<String, Object>> shopList(List<Map<String, Object>> shops) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : shops) out.add(BackendStub.without(s, ACCOUNT));
        return out;
    }

    private static Map<String, Object> shopEquipment(BackendStub stub, Object shopid, String equipid) {
        for (Map<String, Object> e : stub.rows("deviceShopEquipments", "shopid", shopid)) {
            if (str(e.get("equipid")).equals(equipid)) return e;
        }
        return null;
    }

    private static Map<String, Object> shop(BackendStub stub, String shopid) throws BackendStub.Refused {
        Map<String, Object> shop = stub.first("deviceShops", "shopid", shopid);
        if (shop == null) throw new BackendStub.Refused("商户不存在: " + shopid);
        return shop;
    }

    private static Map<String, Object> device(BackendStub stub, String id) throws BackendStub.Refused {
        Map<String, Object> d = stub.first("devices", "id", id);
        if (d == null) throw new BackendStub.Refused("设备不存在: " + id);
        return d;
    }

    /** Rows in reverse insertion order, so a new record comes first. */
    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }

    /** {"total":n,"list":[one page]} as DeviceBackInfo and FourGRechange read it. */
    private static Map<String, Object> pageOf(List<Map<String, Object>> rows, Map<String, String> p) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("total", rows.size());
        out.put("list", page(rows, p));
        return out;
    }
}
