// Stand-in for the CRM server's location collection: the positions MainActivity reports, over the table of
// seed-start.json. (Login, check-only-one, the register and push ids and the deploy version are BackendStub's own; the
// work tab's counts, whitelist and bank-information progress come from the task, message and draw-order areas.)
package com.wellaza.newcrm.backend;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.wellaza.newcrm.backend.BackendStub.need;

/**
 * Table "locations": userId, location (address text), latitude, longitude, time; one row per report.
 */
final class StartApi {

    private StartApi() {
    }

    static void register(BackendStub s) throws IOException {
        s.seed("/seed-start.json");
        s.on("workatteRecord/locationColletion", p -> {
            String userId = need(p, "userId");
            s.user(userId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", userId);
            row.put("location", p.getOrDefault("location", ""));
            row.put("latitude", Double.parseDouble(need(p, "latitude")));
            row.put("longitude", Double.parseDouble(need(p, "longitude")));
            row.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            s.table("locations").add(row);
            return null;
        });
    }
}
