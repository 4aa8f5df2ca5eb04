// Stand-in for the CRM server's personal-centre endpoints: saving the user's own profile (with or
// without an avatar upload) and changing the password. The app deploy version endpoints are BackendStub's.
package com.wellaza.newcrm.backend;

import java.io.IOException;
import java.util.Map;

import static com.wellaza.newcrm.backend.BackendStub.need;

/** Works on the users table (password is the hex MD5 of the password, as login compares it). */
final class PersonalApi {

    private PersonalApi() {
    }

    static void register(BackendStub stub) throws IOException {
        stub.seed("/seed-personal.json");
        // Form fields, or query fields plus the avatar part (named "" by the app's @Part("\"file;filename=\"...")).
        stub.on("user/savePersonalInfo", p -> {
            Map<String, Object> u = stub.user(p);
            u.put("name", need(p, "name"));
            for (String f : new String[]{"mobile", "qqnum", "email"}) if (p.containsKey(f)) u.put(f, p.get(f));
            String avatar = p.get("");
            if (avatar != null && !avatar.isEmpty()) u.put("headurl", stub.url() + avatar);
            return BackendStub.without(u, "password");
        });
        stub.on("user/updPersonalPwdInfo", p -> {
            Map<String, Object> u = stub.user(need(p, "userId"));
            if (!need(p, "oldpwd").equalsIgnoreCase(BackendStub.str(u.get("password")))) throw new BackendStub.Refused("原密码错误");
            u.put("password", need(p, "newpwd"));
            return null;
        });
    }
}
