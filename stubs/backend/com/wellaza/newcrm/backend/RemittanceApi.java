// Stand-in for the CRM server's remittance endpoints: the operator's shops with their work orders
// (paged list and search), one shop's bank details, and the update of those details.
package com.wellaza.newcrm.backend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.wellaza.newcrm.backend.BackendStub.need;
import static com.wellaza.newcrm.backend.BackendStub.page;
import static com.wellaza.newcrm.backend.BackendStub.str;

/** Table remit_workorders: one row per shop (shopid, shopname, areaname, operatorid) with its bank details. */
final class RemittanceApi {

    private static final String ORDERS = "remit_workorders";
    private static final String[] DETAILS = {"province", "city", "bank", "bankcode", "bankbranch", "banktype",
            "accountname", "accountno", "mobile"};

    private RemittanceApi() {
    }

    static void register(BackendStub stub) throws IOException {
        stub.seed("/seed-remittance.json");
        stub.on("workorder/findWorkOrder", p -> list(page(stub.rows(ORDERS, "operatorid", need(p, "operatorid")), p)));
        // An all-digit query is a shop id; other text is part of the name.
        stub.on("workorder/queryWorkOrderByParams", p -> {
            String query = need(p, "searchName");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> row : stub.rows(ORDERS, "operatorid", need(p, "operatorId"))) {
                if (query.matches("\\d+") ? str(row.get("shopid")).equals(query) : str(row.get("shopname")).contains(query)) {
                    found.add(row);
                }
            }
            return list(found);
        });
        stub.on("workorder/findWorkorderInfo", p -> {
            Map<String, Object> row = shop(stub, p);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("shopid", row.get("shopid"));
            info.put("shopname", row.get("shopname"));
            for (String k : DETAILS) info.put(k, str(row.get(k)));
            return info;
        });
        // Every detail is required. The app toasts the message of a successful save.
        stub.on("workorder/updateWorkorder", p -> {
            Map<String, Object> row = shop(stub, p);
            Map<String, String> values = new LinkedHashMap<>();
            for (String k : DETAILS) values.put(k, need(p, k));
            row.putAll(values);
            return new BackendStub.Envelope(null, null, "修改成功");
        });
    }

    private static Map<String, Object> shop(BackendStub stub, Map<String, String> p) throws BackendStub.Refused {
        Map<String, Object> row = stub.first(ORDERS, "shopid", need(p, "shopid"));
        if (row == null) throw new BackendStub.Refused("商户不存在: " + p.get("shopid"));
        return row;
    }

    private static Map<String, Object> list(List<Map<String, Object>> rows) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> shop = new LinkedHashMap<>();
            for (String k : new String[]{"shopid", "shopname", "areaname"}) shop.put(k, row.get(k));
            list.add(shop);
        }
        return Collections.singletonMap("list", list);
    }
}
