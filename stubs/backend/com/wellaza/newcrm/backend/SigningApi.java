// Stand-in for the CRM server's shop-signing endpoints: unsigned merchants (the signed list is VisitApi's
// querySignMerchantSet over the same signShops table), saving a sign-up, the area's contract template and
// the other contracts with their PDFs, contract-user registration, the signature upload that signs a shop,
// its sign status, the user's management areas and the bank rates.
package com.wellaza.newcrm.backend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.wellaza.newcrm.backend.BackendStub.need;
import static com.wellaza.newcrm.backend.BackendStub.page;
import static com.wellaza.newcrm.backend.BackendStub.str;
import static com.wellaza.newcrm.backend.BackendStub.without;

/**
 * Tables: signShops (one row per merchant; issign 0 until its signature is uploaded), signTemplates (the
 * template of an area code, with its page count), contracts (the other contracts; pages 0 means no file),
 * manageAreas (by userid), bankRates. Contract PDFs are served under contract/.
 */
final class SigningApi {

    private static final String SHOPS = "signShops";
    private static final String[] FORM = {"shopname", "bossname", "telephoneno", "idnumber", "address", "areaid",
            "bankrate", "province", "city", "operatorid", "platformtype"};
    private static final String[] OPTIONAL = {"minorname", "rentmoney", "startdate", "startmoney", "endmoney", "remark"};

    private SigningApi() {
    }

    static void register(BackendStub stub) throws IOException {
        stub.seed("/seed-signing.json");
        for (Map<String, Object> t : stub.table("signTemplates")) {
            pdf(stub, "contract/template_" + str(t.get("code")) + ".pdf", str(t.get("title")), t.get("pages"));
        }
        for (Map<String, Object> c : stub.table("contracts")) {
            pdf(stub, "contract/other_" + str(c.get("id")) + ".pdf", str(c.get("title")), c.get("pages"));
        }
        stub.on("merchSignUp/queryUnSignMerchantSet", p -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> s : stub.rows(SHOPS, "operatorid", need(p, "operatorid"))) {
                if (!signed(s)) rows.add(s);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", rows.size());
            data.put("list", page(rows, p));
            return data;
        });
        // A new shop (no shopid) gets the next id; a known shopid updates that row. Answers the shop id.
        stub.on("merchSignUp/saveMerchSignUp", p -> {
            Map<String, String> values = new LinkedHashMap<>();
            for (String f : FORM) values.put(f, need(p, f));
            if (!values.get("telephoneno").matches("1[3-9]\\d{9}")) throw new BackendStub.Refused("手机号不正确");
            if (!values.get("idnumber").matches("\\d{15}|\\d{17}[0-9Xx]")) throw new BackendStub.Refused("身份证号不正确");
            Map<String, Object> area = stub.first("manageAreas", "code", values.get("areaid"));
            if (area == null) throw new BackendStub.Refused("商区不存在: " + values.get("areaid"));
            for (String f : OPTIONAL) values.put(f, p.getOrDefault(f, ""));
            values.put("vicename", values.remove("minorname"));
            values.put("areaname", str(area.get("name")));
            Map<String, Object> shop = p.containsKey("shopid") ? stub.first(SHOPS, "shopid", p.get("shopid")) : null;
            if (shop == null) {
                long id = 0;
                for (Map<String, Object> s : stub.table(SHOPS)) id = Math.max(id, Long.parseLong(str(s.get("shopid"))));
                shop = new LinkedHashMap<>();
                shop.put("shopid", String.valueOf(id + 1));
                shop.put("signid", "");
                shop.put("sid", "");
                shop.put("issign", "0");
                stub.table(SHOPS).add(shop);
            }
            shop.putAll(values);
            return str(shop.get("shopid"));
        });
        stub.on("contract/queryContract", p -> {
            Map<String, Object> t = stub.first("signTemplates", "code", need(p, "code"));
            Map<String, Object> protocol = new LinkedHashMap<>();
            protocol.put("areaid", p.get("code"));
            protocol.put("version", t == null ? "" : str(t.get("version")));
            protocol.put("url", t == null ? "" : "contract/template_" + p.get("code") + ".pdf");
            protocol.put("previewUrl", t == null ? "" : stub.url() + protocol.get("url"));
            return protocol;
        });
        stub.on("contract/queryAllContractOther", p -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : stub.table("contracts")) list.add(without(c, "pages"));
            return list;
        });
        stub.on("contract/previewContractOther", p -> {
            Map<String, Object> c = contract(stub, need(p, "id"));
            Map<String, Object> url = new LinkedHashMap<>();
            url.put("previewUrl", pages(c.get("pages")) > 0 ? stub.url() + "contract/other_" + p.get("id") + ".pdf" : "");
            return url;
        });
        // Registers the boss as the contract's user and answers the address of the shop's contract to sign.
        stub.on("contract/regUser", p -> {
            Map<String, Object> shop = shop(stub, need(p, "shopid"));
            for (String f : new String[]{"name", "mobile", "idnumber", "address", "province", "city"}) need(p, f);
            Map<String, Object> template = "1".equals(p.get("isOtherContract"))
                    ? contract(stub, need(p, "contractId")) : template(stub, need(p, "areaid"));
            if (template == null || pages(template.get("pages")) == 0) throw new BackendStub.Refused("合同模板不存在");
            shop.put("contractname", p.get("name"));
            shop.put("contractmobile", p.get("mobile"));
            shop.put("contracttitle", template.get("title"));
            shop.put("contractpages", pages(template.get("pages")));
            return shopPdf(stub, shop);
        });
        // The signature image signs the shop.
        stub.on("merchSignUp/uploadSignImage", p -> {
            Map<String, Object> shop = shop(stub, need(p, "shopid"));
            String file = p.values().stream().filter(stub.files()::containsKey).findFirst().orElse(null);
            if (file == null) throw new BackendStub.Refused("请上传签名图片");
            shop.put("signimage", file);
            shop.put("issign", "1");
            shop.put("signid", "S" + shop.get("shopid"));
            shop.put("signdate", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
            return null;
        });
        stub.on("merchSignUp/updSignStatus", p -> {
            shop(stub, need(p, "shopid")).put("issign", need(p, "issign"));
            return null;
        });
        // The signed contract of a shop, as a PDF address (the signid must be the shop's).
        stub.on("contract/appPreviewContract", p -> {
            Map<String, Object> shop = shop(stub, need(p, "shopid"));
            if (!signed(shop) || !str(shop.get("signid")).equals(need(p, "signid"))) throw new BackendStub.Refused("合同不存在");
            return shopPdf(stub, shop);
        });
        stub.on("merchSignUp/queryManageAreaSet", p -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : stub.rows("manageAreas", "userid", need(p, "userid"))) list.add(without(a, "userid"));
            return list;
        });
        stub.on("workorder/queryBankRate", p -> stub.table("bankRates"));
    }

    /** Rows without an issign, as VisitApi's shops, count as signed. */
    static boolean signed(Map<String, Object> shop) {
        return !"0".equals(str(shop.get("issign")));
    }

    private static Map<String, Object> shop(BackendStub stub, String shopid) throws BackendStub.Refused {
        Map<String, Object> shop = stub.first(SHOPS, "shopid", shopid);
        if (shop == null) throw new BackendStub.Refused("商户不存在: " + shopid);
        return shop;
    }

    private static Map<String, Object> contract(BackendStub stub, String id) throws BackendStub.Refused {
        Map<String, Object> c = stub.first("contracts", "id", id);
        if (c == null) throw new BackendStub.Refused("合同不存在: " + id);
        return c;
    }

    /** The contract template of a shop area: its parent area's. */
    private static Map<String, Object> template(BackendStub stub, Object areaid) {
        Map<String, Object> area = stub.first("manageAreas", "code", areaid);
        return area == null ? null : stub.first("signTemplates", "code", area.get("parentcode"));
    }

    private static int pages(Object n) {
        return n == null ? 0 : Integer.parseInt(str(n));
    }

    /** The shop's contract (the registered template's pages, else its area template's), served as a file. */
    private static String shopPdf(BackendStub stub, Map<String, Object> shop) {
        String path = "contract/shop_" + str(shop.get("shopid")) + ".pdf";
        Map<String, Object> template = template(stub, shop.get("areaid"));
        Object pages = shop.containsKey("contractpages") ? shop.get("contractpages") : template == null ? 1 : template.get("pages");
        pdf(stub, path, "合作协议 " + str(shop.get("shopname")), pages);
        return stub.url() + path;
    }

    /** A minimal PDF with the given number of pages; none is stored for 0 pages. */
    private static void pdf(BackendStub stub, String path, String title, Object pageCount) {
        int n = pages(pageCount);
        if (n == 0) return;
        StringBuilder kids = new StringBuilder(), pages = new StringBuilder();
        for (int i = 0; i < n; i++) {
            kids.append(3 + i).append(" 0 R ");
            pages.append(3 + i).append(" 0 obj\n<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >>\nendobj\n");
        }
        String pdf = "%PDF-1.4\n% " + title + "\n1 0 obj\n<< /Type /Catalog /Pages 2 0 R >>\nendobj\n"
                + "2 0 obj\n<< /Type /Pages /Kids [" + kids + "] /Count " + n + " >>\nendobj\n" + pages
                + "trailer\n<< /Root 1 0 R >>\n%%EOF\n";
        stub.files().put(path, pdf.getBytes(StandardCharsets.UTF_8));
    }
}
