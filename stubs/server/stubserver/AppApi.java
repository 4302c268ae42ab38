/*
 * Stand-in for the app's API server: the six Retrofit services of data.RetrofitUtils (user, search, main, advert,
 * version, xy), plus the pages, pictures and APK their answers link to (all generated here, nothing fetched).
 * Every answer is the envelope {success, code, message, data}. It works on the data set in stubs/server/data/app/
 * (companies, court records, judgements, patents, trademarks, owed taxes, news, users, adverts, versions,
 * agreements); users, follows and SMS codes change in memory only. An SMS code is six digits, printed to stdout.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Serves the app's API: install reads the record files and app.json from stubs/server/data/app
 * (relative to the working directory), then routes registers each endpoint through post, which
 * parses the JSON body (an empty body counts as {}) and answers under this object's lock. Every
 * success goes through ok, which deep-copies the data and turns each string starting with "/" into
 * a URL of this server; files then walks the same data set for such paths and serves a generated
 * picture, package or HTML page at each. A signed-in user is found only by the body's userNo, and
 * follows live in that user's in-memory "follows" array. publishVersion works only after install
 * has run, since it locks and edits the installed instance.
 */
public final class AppApi {

    private final String base;
    private final Map<String, JsonArray> records = new HashMap<>();
    private final JsonObject app;
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, String> registerCodes = new HashMap<>();
    private final Map<String, String> resetCodes = new HashMap<>();
    private final Random random = new Random();
    /** The last one installed (an in-process test's). */
    private static AppApi installed;

    private AppApi(String base, Path dir) throws IOException {
        this.base = base;
        for (String name : new String[]{"enterprises", "dishonest", "executed", "judgements", "patents", "trademarks",
                "taxes", "news"}) {
            records.put(name, read(dir.resolve(name + ".json")).getAsJsonArray());
        }
        app = read(dir.resolve("app.json")).getAsJsonObject();
        for (JsonElement user : app.getAsJsonArray("users")) {
            users.add(user.getAsJsonObject());
        }
    }

    public static void install(StubServer server) throws IOException {
        installed = new AppApi(server.url(), Paths.get("stubs", "server", "data", "app"));
        installed.routes(server);
    }

    /** Makes versionCode the newest release of productCode, as publishing a release would (in memory). */
    public static void publishVersion(String productCode, String versionCode) {
        synchronized (installed) {
            for (JsonObject v : filter(installed.app.getAsJsonArray("versions"), v -> str(v, "productCode").equals(productCode))) {
                v.addProperty("versionCode", versionCode);
            }
        }
    }

    private static JsonElement read(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader);
        }
    }

    private interface Call {
        String answer(JsonObject body);
    }

    /** A POST with a JSON body, answered under this object's lock (users and follows change). */
    private void post(StubServer server, String path, Call call) {
        server.route(path, req -> {
            String text = req.bodyText().trim();
            JsonObject body = text.isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
            synchronized (this) {
                return StubServer.Response.json(call.answer(body));
            }
        });
    }

    private void routes(StubServer server) {
        // user service
        post(server, "/user/login", this::login);
        post(server, "/user/logout", b -> withUser(b, u -> {
            u.remove("token");
            return ok(new JsonPrimitive(true));
        }));
        post(server, "/user/getVerifyCode", b -> sendCode(b, registerCodes, true));
        post(server, "/user/getResetVerifyCode", b -> sendCode(b, resetCodes, false));
        post(server, "/user/register", this::register);
        post(server, "/user/resetPassword", this::resetPassword);
        post(server, "/user/changePassword", b -> withUser(b, u -> {
            if (!str(u, "password").equals(str(b, "oldPassword"))) return fail("原密码错误");
            u.addProperty("password", str(b, "newPassword"));
            return ok(new JsonPrimitive(true));
        }));
        post(server, "/user/queryAttentionList", this::queryAttentionList);
        // search service: keyword searches over each record type's name and the fields its search box's hint names
        post(server, "/search/searchEnterprise", b -> search(b, "enterprises",
                r -> texts(r.getAsJsonObject("business_license_info"), "company_name", "company_unique_code"), AppApi::licenceRow));
        post(server, "/search/searchDishonest", b -> search(b, "dishonest", r -> texts(r, "executor_name"), r -> r));
        post(server, "/search/searchSubjectedPerson", b -> search(b, "executed", r -> texts(r, "executor_name"), r -> r));
        post(server, "/search/searchJudgement", b -> search(b, "judgements",
                r -> texts(r, "case_name", "case_no", "executor_name"), r -> r));
        post(server, "/search/searchPatent", b -> search(b, "patents", r -> texts(r, "name", "apply_no", "applyer"), r -> r));
        post(server, "/search/searchTrademark", b -> search(b, "trademarks",
                r -> texts(r, "brand_name", "apply_no", "company_name"), r -> r));
        post(server, "/search/searchTax", b -> search(b, "taxes", r -> texts(r, "taxpayer_name"), r -> r));
        // search service: details by the id the search row passes
        post(server, "/search/getEnquiry", this::enquiry);
        post(server, "/search/follow", this::follow);
        post(server, "/search/getDishonestPerson", b -> detail(b, "dishonest", "service_gid", "service_gid", true));
        post(server, "/search/getExecutor", b -> detail(b, "executed", "service_gid", "service_gid", true));
        post(server, "/search/getJudgement", b -> detail(b, "judgements", "case_id", "case_id", true));
        post(server, "/search/getPatent", b -> detail(b, "patents", "patent_id", "patent_id", false));
        post(server, "/search/getTrademark", b -> detail(b, "trademarks", "rowKey", "brand_id", true));
        post(server, "/search/getTax", b -> detail(b, "taxes", "tax_id", "tax_id", false));
        post(server, "/search/shareUrl", b -> app.getAsJsonObject("sharePages").has(str(b, "page_share_type"))
                ? ok(new JsonPrimitive("/share/" + str(b, "page_share_type"))) : fail("未知的分享类型"));
        // main service
        post(server, "/main/newEnterprise", b -> ok(page(sorted("enterprises",
                r -> str(r.getAsJsonObject("business_license_info"), "establishment_date")), b, AppApi::licenceRow)));
        post(server, "/main/getNewsData", b -> ok(page(sorted("news", r -> str(r, "info_publishtime")), b, this::newsRow)));
        post(server, "/main/newsDetails", b -> {
            List<JsonObject> hit = find("news", r -> str(r, "info_id").equals(str(b, "info_id")));
            return hit.isEmpty() ? fail("资讯不存在") : ok(list(hit, this::newsRow));
        });
        // advert, version and agreement services
        post(server, "/advert/getAdvertData", b -> ok(list(filter(app.getAsJsonArray("adverts"),
                a -> str(a, "advertType").equals(str(b, "advertType"))), a -> a)));
        post(server, "/version/geVersionUpdatatData", b -> {
            for (JsonObject v : filter(app.getAsJsonArray("versions"), v -> str(v, "productCode").equals(str(b, "productCode"))
                    && str(v, "applyOs").equals(str(b, "applyOs")) && str(v, "versionType").equals(str(b, "versionType")))) {
                return ok(v);
            }
            return fail("未找到该产品的版本信息");
        });
        server.route("/xy/getAgreementInfo", req -> {
            for (JsonObject a : filter(app.getAsJsonArray("agreements"),
                    a -> str(a, "sub_product_type").equals(req.query.get("sub_product_type")))) {
                JsonObject data = new JsonObject();
                data.add("baseAgreements", a.get("baseAgreements"));
                return StubServer.Response.json(ok(data));
            }
            return StubServer.Response.json(fail("未找到协议信息"));
        });
        files(server);
    }

    // ---- envelope

    private String ok(JsonElement data) {
        return envelope(true, "0000", "成功", absolute(data == null ? JsonNull.INSTANCE : data.deepCopy()));
    }

    private String fail(String message) {
        return envelope(false, "1001", message, JsonNull.INSTANCE);
    }

    private static String envelope(boolean success, String code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        return o.toString();
    }

    /** The data set names its pictures, pages and files by path; answers carry them as URLs of this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i)));
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                entry.setValue(absolute(entry.getValue()));
            }
        }
        return e;
    }

    // ---- records

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject body, String key, int fallback) {
        try {
            return Integer.parseInt(str(body, key).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static List<JsonObject> filter(JsonArray array, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private List<JsonObject> find(String type, Predicate<JsonObject> test) {
        return filter(records.get(type), test);
    }

    /** Newest first. */
    private List<JsonObject> sorted(String type, Function<JsonObject, String> key) {
        List<JsonObject> all = find(type, r -> true);
        all.sort(Comparator.comparing(key).reversed());
        return all;
    }

    private static JsonArray list(List<JsonObject> rows, Function<JsonObject, JsonObject> row) {
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) list.add(row.apply(r));
        return list;
    }

    /** {total, list} for pageNum (from 1) and pageSize of the body. */
    private static JsonObject page(List<JsonObject> rows, JsonObject body, Function<JsonObject, JsonObject> row) {
        int size = Math.max(1, num(body, "pageSize", 10));
        int from = (Math.max(1, num(body, "pageNum", 1)) - 1) * size;
        JsonObject page = new JsonObject();
        page.addProperty("total", rows.size());
        page.add("list", list(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())), row));
        return page;
    }

    private static List<JsonObject> pageRows(List<JsonObject> rows, JsonObject body) {
        int size = Math.max(1, num(body, "pageSize", 20));
        int from = (Math.max(1, num(body, "pageNum", 1)) - 1) * size;
        return rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
    }

    private static JsonObject licenceRow(JsonObject company) {
        JsonObject row = new JsonObject();
        row.add("business_license_info", company.get("business_license_info"));
        return row;
    }

    private JsonObject newsRow(JsonObject news) {
        JsonObject row = news.deepCopy();
        row.addProperty("h5Url", "/page/news");
        return row;
    }

    /** The values of o's keys a search looks in; an array's elements each count as one. */
    private static List<String> texts(JsonObject o, String... keys) {
        List<String> texts = new ArrayList<>();
        for (String key : keys) {
            JsonElement e = o == null ? null : o.get(key);
            if (e != null && e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) texts.add(x.getAsString());
            } else {
                texts.add(str(o, key));
            }
        }
        return texts;
    }

    /** The records any of whose texts contains the body's keyword, a page of them as row makes them. */
    private String search(JsonObject body, String type, Function<JsonObject, List<String>> texts,
                          Function<JsonObject, JsonObject> row) {
        String keyword = str(body, "keyword").trim();
        if (keyword.isEmpty()) return fail("请输入搜索关键字");
        return ok(page(find(type, r -> texts.apply(r).stream().anyMatch(t -> t.contains(keyword))), body, row));
    }

    /** The records whose idKey equals the body's param (paged when the request pages). */
    private String detail(JsonObject body, String type, String idKey, String param, boolean paged) {
        List<JsonObject> hit = find(type, r -> str(r, idKey).equals(str(body, param)));
        if (hit.isEmpty()) return fail("记录不存在");
        return ok(list(paged ? pageRows(hit, body) : hit, r -> r));
    }

    private JsonObject company(String code) {
        for (JsonObject c : find("enterprises", r -> str(r.getAsJsonObject("business_license_info"), "company_unique_code").equals(code))) {
            return c;
        }
        return null;
    }

    private String enquiry(JsonObject body) {
        String code = str(body, "company_unique_code");
        JsonObject company = company(code);
        if (company == null) return fail("企业不存在");
        JsonObject user = user("userNo", str(body, "userNo"));
        JsonObject detail = company.deepCopy();
        detail.addProperty("attentionStatus", user != null && followIndex(user, code) >= 0 ? "1" : "0");
        detail.addProperty("relationUrl", "/page/relation");
        JsonArray list = new JsonArray();
        list.add(detail);
        return ok(list);
    }

    // ---- users

    private JsonObject user(String key, String value) {
        for (JsonObject u : users) {
            if (!value.isEmpty() && str(u, key).equals(value)) return u;
        }
        return null;
    }

    private String withUser(JsonObject body, Function<JsonObject, String> call) {
        JsonObject user = user("userNo", str(body, "userNo"));
        return user == null ? fail("用户未登录") : call.apply(user);
    }

    private static JsonObject userInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"userNo", "loginNo", "token", "regChannel"}) {
            if (user.has(key)) info.add(key, user.get(key));
        }
        info.addProperty("loginType", "PASSWORD");
        info.addProperty("loginStatus", "1");
        return info;
    }

    private String login(JsonObject body) {
        String loginNo = str(body, "loginNo");
        JsonObject user = user("loginNo", loginNo);
        if (user == null) user = user("mobile", loginNo);
        if (user == null || !str(user, "password").equals(str(body, "loginPwd"))) return fail("用户名或密码错误");
        user.addProperty("token", UUID.randomUUID().toString());
        return ok(userInfo(user));
    }

    private String sendCode(JsonObject body, Map<String, String> codes, boolean forNewUser) {
        String mobile = str(body, "mobile");
        if (!mobile.matches("\\d{11}")) return fail("手机号格式不正确");
        if (forNewUser && user("mobile", mobile) != null) return fail("该手机号已注册");
        if (!forNewUser && user("mobile", mobile) == null) return fail("该手机号未注册");
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(mobile, code);
        System.out.println("[app-api] SMS code for " + mobile + ": " + code);
        return ok(new JsonPrimitive(true));
    }

    /** Takes the code the server issued for this mobile, once. */
    private static boolean takeCode(Map<String, String> codes, JsonObject body) {
        String issued = codes.get(str(body, "mobile"));
        if (issued == null || !issued.equals(str(body, "messageCode"))) return false;
        codes.remove(str(body, "mobile"));
        return true;
    }

    private String register(JsonObject body) {
        if (user("loginNo", str(body, "loginNo")) != null) return fail("用户名已存在");
        if (str(body, "loginPwd").isEmpty()) return fail("密码不能为空");
        if (!takeCode(registerCodes, body)) return fail("验证码错误");
        JsonObject user = new JsonObject();
        user.addProperty("userNo", "U" + (10001 + users.size()));
        user.addProperty("loginNo", str(body, "loginNo"));
        user.addProperty("password", str(body, "loginPwd"));
        user.addProperty("mobile", str(body, "mobile"));
        user.addProperty("regChannel", str(body, "regChannel"));
        user.addProperty("token", UUID.randomUUID().toString());
        user.add("follows", new JsonArray());
        users.add(user);
        return ok(userInfo(user));
    }

    private String resetPassword(JsonObject body) {
        JsonObject user = user("mobile", str(body, "mobile"));
        if (user == null) return fail("该手机号未注册");
        if (!takeCode(resetCodes, body)) return fail("验证码错误");
        user.addProperty("password", str(body, "password"));
        return ok(new JsonPrimitive(true));
    }

    // ---- follows

    private static int followIndex(JsonObject user, String code) {
        JsonArray follows = user.getAsJsonArray("follows");
        for (int i = 0; i < follows.size(); i++) {
            if (str(follows.get(i).getAsJsonObject(), "attentionCode").equals(code)) return i;
        }
        return -1;
    }

    private String follow(JsonObject body) {
        return withUser(body, user -> {
            String code = str(body, "attentionCode");
            JsonObject company = company(code);
            if (company == null) return fail("企业不存在");
            int at = followIndex(user, code);
            switch (str(body, "attentionStatus")) {
                case "1":
                    if (at < 0) {
                        JsonObject f = new JsonObject();
                        f.addProperty("attentionCode", code);
                        f.addProperty("attentionName", str(company.getAsJsonObject("business_license_info"), "company_name"));
                        JsonArray follows = new JsonArray();
                        follows.add(f);
                        follows.addAll(user.getAsJsonArray("follows"));
                        user.add("follows", follows);
                    }
                    return ok(null);
                case "0":
                    if (at >= 0) user.getAsJsonArray("follows").remove(at);
                    return ok(null);
                default:
                    return fail("关注状态无效");
            }
        });
    }

    private String queryAttentionList(JsonObject body) {
        return withUser(body, user -> {
            String name = str(body, "attentionName");
            List<JsonObject> follows = "1".equals(str(body, "attentionStatus"))
                    ? filter(user.getAsJsonArray("follows"), f -> str(f, "attentionName").contains(name)) : new ArrayList<>();
            return ok(page(follows, body, f -> f));
        });
    }

    // ---- pages, pictures and the APK the answers link to

    private void files(StubServer server) {
        List<String> paths = new ArrayList<>();
        collect(app, paths);
        for (JsonArray a : records.values()) collect(a, paths);
        for (String path : paths) {
            if (path.startsWith("/img/")) server.route(path, req -> new StubServer.Response(200, "image/png", png(path, 160, 90)));
            if (path.endsWith(".apk")) server.route(path, req -> new StubServer.Response(200,
                    "application/vnd.android.package-archive", apk(path)));
        }
        for (JsonObject a : filter(app.getAsJsonArray("adverts"), a -> true)) {
            server.route(str(a, "url"), req -> html(str(a, "title"), "<p>" + str(a, "title") + "</p>"));
        }
        for (JsonElement group : app.getAsJsonArray("agreements")) {
            for (JsonObject a : filter(group.getAsJsonObject().getAsJsonArray("baseAgreements"), a -> true)) {
                server.route(str(a, "htmlAddress"), req -> html(str(a, "agreementName"),
                        "<p>本《" + str(a, "agreementName") + "》适用于查企业应用的全部服务。</p>"));
            }
        }
        server.route("/page/news", req -> {
            List<JsonObject> hit = find("news", r -> str(r, "info_id").equals(req.query.get("info_id")));
            return hit.isEmpty() ? html("资讯不存在", "") : html(str(hit.get(0), "info_title"), str(hit.get(0), "info_content"));
        });
        server.route("/page/relation", req -> relation(req.query.get("company_unique_code")));
        for (Map.Entry<String, JsonElement> share : app.getAsJsonObject("sharePages").entrySet()) {
            server.route("/share/" + share.getKey(), req -> sharePage(share.getKey(), req.query.get(share.getValue().getAsString())));
        }
    }

    private static void collect(JsonElement e, List<String> paths) {
        if (e.isJsonPrimitive() && e.getAsString().startsWith("/") && !paths.contains(e.getAsString())) {
            paths.add(e.getAsString());
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) collect(x, paths);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) collect(x.getValue(), paths);
        }
    }

    private static StubServer.Response html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
        return new StubServer.Response(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** The record a share link names, by its type's id parameter. */
    private StubServer.Response sharePage(String type, String id) {
        String[][] what = {{"ENTERPRISE", "enterprises", "company_name"}, {"DISHONEST", "dishonest", "executor_name"},
                {"EXECUTED", "executed", "executor_name"}, {"JUDGEMENT", "judgements", "case_name"},
                {"PATENT", "patents", "name"}, {"TRADEMARK", "trademarks", "brand_name"},
                {"OWE_TAX", "taxes", "taxpayer_name"}, {"NEWS", "news", "info_title"}, {"RELATION", "enterprises", "company_name"}};
        String[] idKeys = {"company_unique_code", "service_gid", "service_gid", "case_id", "patent_id", "rowKey", "tax_id",
                "info_id", "company_unique_code"};
        for (int i = 0; i < what.length; i++) {
            if (!what[i][0].equals(type)) continue;
            String idKey = idKeys[i];
            boolean company = what[i][1].equals("enterprises");
            for (JsonObject r : find(what[i][1], r -> str(company ? r.getAsJsonObject("business_license_info") : r, idKey).equals(id))) {
                JsonObject shown = company ? r.getAsJsonObject("business_license_info") : r;
                StringBuilder rows = new StringBuilder("<table>");
                for (Map.Entry<String, JsonElement> f : shown.entrySet()) {
                    if (f.getValue().isJsonPrimitive()) rows.append("<tr><td>").append(f.getKey()).append("</td><td>")
                            .append(f.getValue().getAsString()).append("</td></tr>");
                }
                return html(str(shown, what[i][2]), rows.append("</table>").toString());
            }
        }
        return html("记录不存在", "");
    }

    /**
     * The relation atlas: the company and its linked companies; the links and buttons call the app's bridge,
     * window.android.jsCallNativeFunc.
     */
    private StubServer.Response relation(String code) {
        JsonObject company = company(code);
        if (company == null) return html("企业不存在", "");
        StringBuilder body = new StringBuilder("<script>function send(m){window.android.jsCallNativeFunc(JSON.stringify(m));}</script><ul>");
        for (String[] link : new String[][]{{"foreign_investment", "foreign_investment_name", "registration_number"},
                {"shareholders_funding_info", "shareholder", ""}, {"main_personnel_info", "personnel_name", ""}}) {
            for (JsonObject o : filter(company.getAsJsonArray(link[0]), o -> true)) {
                String node = str(o, link[1]);
                body.append(link[2].isEmpty() ? "<li>" + node + "</li>" : "<li><a href=\"#\" onclick='send({type:\"DETAIL\",data:"
                        + "{nodeCode:\"" + str(o, link[2]) + "\",nodeName:\"" + node + "\"}})'>" + node + "</a></li>");
            }
        }
        String picture = Base64.getEncoder().encodeToString(png(code, 320, 240));
        body.append("</ul><button onclick='send({type:\"SAVE_IMAGE\",data:{base64Img:\"data:image/png;base64,")
                .append(picture).append("\"}})'>保存图片</button> <button onclick='send({type:\"QUIT\"})'>返回</button>");
        return html(str(company.getAsJsonObject("business_license_info"), "company_name") + " 关联图谱", body.toString());
    }

    /** A solid picture whose colour follows its name. */
    private static byte[] png(String name, int width, int height) {
        try {
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
            g.fillRect(0, 0, width, height);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A placeholder package: a zip holding one text entry (it downloads; it does not install). */
    private static byte[] apk(String path) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("README.txt"));
                zip.write(("placeholder for " + path + "\n").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
