// Stand-in for the CRM server's development-management endpoints (rdManage/*): moderators, department notices and projects.
package com.wellaza.newcrm.backend;

import com.wellaza.newcrm.backend.BackendStub.Refused;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.wellaza.newcrm.backend.BackendStub.need;
import static com.wellaza.newcrm.backend.BackendStub.page;
import static com.wellaza.newcrm.backend.BackendStub.str;

/**
 * Tables: moderators (userid, module 0 notices / 1 projects, item), notices, noticeReads (noticeid,
 * userid), projects (status 0 waiting, 1 running, 2 accepted; running past its enddate lists as
 * delayed), projectComments, projectTypes (item, name). Picture paths are served by the stub and
 * answered as full URLs.
 */
public final class DevelopmentApi {

    private DevelopmentApi() {
    }

    static void register(BackendStub stub) throws IOException {
        stub.seed("/seed-development.json");
        for (Map<String, Object> row : stub.table("notices")) addSeedPicture(stub, row);
        for (Map<String, Object> row : stub.table("projects")) addSeedPicture(stub, row);

        stub.on("rdManage/queryDevModeratorByUserId", p -> stub.rows("moderators", "userid", need(p, "userId")));

        stub.on("rdManage/createNewNotice", p -> {
            Map<String, Object> author = stub.user(need(p, "userId"));
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("id", "N" + (stub.table("notices").size() + 1));
            n.put("userid", author.get("userid"));
            n.put("name", author.get("name"));
            n.put("item", need(p, "item"));
            n.put("title", need(p, "title"));
            n.put("memo", need(p, "memo"));
            n.put("picurl", upload(p));
            n.put("createtime", now());
            stub.table("notices").add(n);
            return null;
        });
        // type 0: notices of the item the user has read; type 1: those not yet read. Newest first.
        stub.on("rdManage/queryNotice", p -> {
            String user = need(p, "userId"), type = need(p, "type");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : stub.rows("notices", "item", need(p, "item"))) {
                boolean read = isRead(stub, n, user);
                if (read == "0".equals(type)) out.add(n);
            }
            out.sort(Comparator.comparing((Map<String, Object> n) -> str(n.get("createtime"))).reversed());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> n : page(out, p)) {
                Map<String, Object> row = pick(stub, n, "id", "name", "title", "createtime");
                row.put("picurl", avatar(stub, n.get("userid")));
                list.add(row);
            }
            return listPage(out.size(), list);
        });
        stub.on("rdManage/queryNoticeDetail", p -> {
            Map<String, Object> n = find(stub, "notices", need(p, "noticeId"), "通告不存在");
            Map<String, Object> d = pick(stub, n, "id", "title", "memo", "picurl", "name", "createtime", "item");
            int read = stub.rows("noticeReads", "noticeid", n.get("id")).size();
            d.put("readCount", read);
            d.put("unReadCount", stub.table("users").size() - read);
            return d;
        });
        // Marks the notice read for the user (once).
        stub.on("rdManage/updateNoticeStatus", p -> {
            Map<String, Object> n = find(stub, "notices", need(p, "noticeId"), "通告不存在");
            String user = (String) stub.user(need(p, "userId")).get("userid");
            if (!isRead(stub, n, user)) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("noticeid", n.get("id"));
                r.put("userid", user);
                stub.table("noticeReads").add(r);
            }
            return null;
        });

        stub.on("rdManage/queryProjectItemList", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : stub.rows("projectTypes", "item", need(p, "item"))) {
                out.add(pick(stub, t, "id", "item", "name"));
            }
            return out;
        });
        stub.on("rdManage/queryRdList", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : stub.table("users")) out.add(pick(stub, u, "userid", "name"));
            return out;
        });
        stub.on("rdManage/createNewProject", p -> {
            Map<String, Object> starter = stub.user(need(p, "userId"));
            Map<String, Object> duty = stub.user(need(p, "dutyuid")), check = stub.user(need(p, "checkuid"));
            Map<String, Object> type = find(stub, "projectTypes", need(p, "typeId"), "产品线不存在");
            String item = need(p, "item");
            if (!str(type.get("item")).equals(item)) throw new Refused("产品线不属于该类别");
            Map<String, Object> pr = new LinkedHashMap<>();
            pr.put("id", "P" + (stub.table("projects").size() + 1));
            pr.put("item", item);
            pr.put("typeid", type.get("id"));
            pr.put("projcetname", type.get("name"));
            pr.put("title", need(p, "title"));
            pr.put("memo", need(p, "memo"));
            pr.put("userid", starter.get("userid"));
            pr.put("createname", starter.get("name"));
            pr.put("startuid", starter.get("userid"));
            pr.put("startname", starter.get("name"));
            pr.put("dutyuid", duty.get("userid"));
            pr.put("dutyname", duty.get("name"));
            pr.put("checkuid", check.get("userid"));
            pr.put("checkname", check.get("name"));
            pr.put("begindate", need(p, "begindate"));
            pr.put("enddate", need(p, "enddate"));
            pr.put("status", 0);
            pr.put("statusdesc", "");
            pr.put("picurl", upload(p));
            pr.put("createtime", now());
            pr.put("changetime", now());
            stub.table("projects").add(pr);
            return null;
        });
        // type 0 waiting, 1 running, 2 accepted, 3 delayed; projects the user starts, owns or accepts.
        stub.on("rdManage/queryProject", p -> {
            String user = need(p, "userId"), type = need(p, "type"), today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> pr : stub.rows("projects", "item", need(p, "item"))) {
                if (!user.equals(str(pr.get("startuid"))) && !user.equals(str(pr.get("dutyuid")))
                        && !user.equals(str(pr.get("checkuid")))) continue;
                String status = str(pr.get("status"));
                boolean late = str(pr.get("enddate")).compareTo(today) < 0;
                String state = "1".equals(status) && late ? "3" : status;
                if (state.equals(type)) out.add(pr);
            }
            out.sort(Comparator.comparing((Map<String, Object> pr) -> str(pr.get("begindate"))).reversed());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> pr : page(out, p)) {
                Map<String, Object> row = pick(stub, pr, "id", "title", "begindate");
                row.put("name", pr.get("startname"));
                row.put("picurl", avatar(stub, pr.get("startuid")));
                list.add(row);
            }
            return listPage(out.size(), list);
        });
        stub.on("rdManage/queryProjectDetail", p -> pick(stub, find(stub, "projects", need(p, "projectId"), "项目不存在"),
                "id", "userid", "title", "memo", "createname", "createtime", "changetime", "startname", "startuid",
                "checkname", "checkuid", "picurl", "item", "status", "statusdesc", "projcetname", "begindate",
                "enddate", "dutyname", "dutyuid"));
        // 1 start (by the starter, from waiting), 2 accept (by the checker, once running).
        stub.on("rdManage/updateProjectStatus", p -> {
            Map<String, Object> pr = find(stub, "projects", need(p, "projectId"), "项目不存在");
            String status = need(p, "status"), user = need(p, "userId"), now = str(pr.get("status"));
            if ("1".equals(status)) {
                if (!user.equals(str(pr.get("startuid")))) throw new Refused("只有启动人可以启动项目");
                if (!"0".equals(now)) throw new Refused("项目已启动");
            } else if ("2".equals(status)) {
                if (!user.equals(str(pr.get("checkuid")))) throw new Refused("只有验收人可以验收项目");
                if (!"1".equals(now)) throw new Refused("项目未在进行中");
            } else throw new Refused("无效的状态: " + status);
            pr.put("status", Integer.parseInt(status));
            pr.put("changetime", now());
            return null;
        });
        // The newest comment is the project's status description.
        stub.on("rdManage/addProjectComment", p -> {
            Map<String, Object> pr = find(stub, "projects", need(p, "projectId"), "项目不存在");
            Map<String, Object> author = stub.user(need(p, "userId"));
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("projectid", pr.get("id"));
            c.put("userid", author.get("userid"));
            c.put("name", author.get("name"));
            c.put("comment", need(p, "comment"));
            c.put("createtime", now());
            stub.table("projectComments").add(c);
            pr.put("statusdesc", c.get("comment"));
            pr.put("changetime", c.get("createtime"));
            return null;
        });
    }

    private static boolean isRead(BackendStub stub, Map<String, Object> notice, String user) {
        for (Map<String, Object> r : stub.rows("noticeReads", "noticeid", notice.get("id"))) {
            if (user.equals(str(r.get("userid")))) return true;
        }
        return false;
    }

    private static Map<String, Object> find(BackendStub stub, String table, String id, String missing) throws Refused {
        Map<String, Object> row = stub.first(table, "id", id);
        if (row == null) throw new Refused(missing + ": " + id);
        return row;
    }

    /** A list row's picture: the author's head picture. */
    private static Object avatar(BackendStub stub, Object userid) {
        Map<String, Object> u = stub.first("users", "userid", userid);
        return u == null ? "" : u.get("headurl");
    }

    /** The given fields of a row; a stored picture path becomes its full URL. */
    private static Map<String, Object> pick(BackendStub stub, Map<String, Object> row, String... fields) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String f : fields) out.put(f, row.get(f));
        if (out.containsKey("picurl")) {
            String path = str(out.get("picurl"));
            out.put("picurl", path.isEmpty() ? "" : stub.url() + path);
        }
        return out;
    }

    private static Map<String, Object> listPage(int total, List<Map<String, Object>> list) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("total", total);
        out.put("list", list);
        return out;
    }

    /**
     * The stored path of the uploaded picture, or "". The app names its part
     * {@code "file;filename="image.png}, which the stub reads as a part with an empty name.
     */
    private static String upload(Map<String, String> p) {
        String path = p.get("");
        return path == null ? "" : path;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** A seeded row whose picurl names a file not yet stored gets a small plain picture there. */
    private static void addSeedPicture(BackendStub stub, Map<String, Object> row) throws IOException {
        String path = str(row.get("picurl"));
        if (path.isEmpty() || stub.files().containsKey(path)) return;
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, 0x2F80ED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        stub.files().put(path, out.toByteArray());
    }
}
