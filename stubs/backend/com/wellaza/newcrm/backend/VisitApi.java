// Stand-in for the CRM server's customer-visit endpoints: the operator's visitable (signed) shops, saving a
// visit with its photo, the user's visit records by date range, and the count of the last 30 days.
package com.wellaza.newcrm.backend;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.wellaza.newcrm.backend.BackendStub.need;
import static com.wellaza.newcrm.backend.BackendStub.nextId;
import static com.wellaza.newcrm.backend.BackendStub.page;
import static com.wellaza.newcrm.backend.BackendStub.str;

final class VisitApi {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private VisitApi() {
    }

    static void register(BackendStub stub) throws IOException {
        stub.seed("/seed-visit.json");
        // Seeded visits give their time as "daysago" so that they stay inside (or outside) the last 30 days.
        for (Map<String, Object> v : stub.table("custVisits")) {
            Object ago = v.remove("daysago");
            if (ago != null) v.put("visittime", time(System.currentTimeMillis() - Long.parseLong(str(ago)) * DAY));
        }
        // Shared path with the signed-shop list: the operator's signed shops are the ones to visit
        // (SigningApi's unsigned rows, issign 0, are left out).
        stub.on("merchSignUp/querySignMerchantSet", p -> {
            List<Map<String, Object>> rows = stub.rows("signShops", "operatorid", need(p, "operatorid"));
            rows.removeIf(s -> !SigningApi.signed(s));
            return list(rows, p);
        });
        stub.on("custVisit/saveCustVisit", p -> {
            stub.user(p);
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("id", String.valueOf(nextId(stub.table("custVisits"), "id")));
            v.put("userid", p.get("userid"));
            v.put("shopid", p.getOrDefault("shopid", ""));
            for (String f : new String[]{"shopname", "bossname", "visittopic", "memo"}) v.put(f, need(p, f));
            v.put("issign", p.getOrDefault("issign", "0"));
            String t = p.get("visittime");
            v.put("visittime", t == null || t.isEmpty() ? time(System.currentTimeMillis()) : t);
            for (String f : new String[]{"latitude", "longitude", "gpslabel"}) v.put(f, p.getOrDefault(f, ""));
            // The app names its photo part oddly ("\"file;filename=\"image.png"), so take whichever part is an upload.
            String file = p.values().stream().filter(stub.files()::containsKey).findFirst().orElse(null);
            if (file == null) throw new BackendStub.Refused("请上传图片");
            v.put("file", file);
            stub.table("custVisits").add(v);
            return null;
        });
        stub.on("custVisit/queryCustomerVisitList", p -> {
            String from = p.getOrDefault("begintime", ""), to = p.getOrDefault("endtime", "");
            if (!from.isEmpty() && !to.isEmpty() && from.compareTo(to) > 0) throw new BackendStub.Refused("开始时间不能晚于结束时间");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> v : stub.rows("custVisits", "userid", need(p, "userid"))) {
                String day = str(v.get("visittime")).substring(0, 10);
                if ((from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) rows.add(v);
            }
            rows.sort(Comparator.comparing((Map<String, Object> v) -> str(v.get("visittime"))).reversed());
            return list(rows, p);
        });
        stub.on("custVisit/queryCustomerVisitCountList", p -> {
            String since = time(System.currentTimeMillis() - 30 * DAY);
            long n = stub.rows("custVisits", "userid", need(p, "userid")).stream()
                    .filter(v -> str(v.get("visittime")).compareTo(since) >= 0).count();
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("count", n);
            return c;
        });
    }

    private static Map<String, Object> list(List<Map<String, Object>> rows, Map<String, String> p) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", rows.size());
        data.put("list", page(rows, p));
        return data;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }
}
