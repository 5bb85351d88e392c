/*
 * Stand-in for the app's backend server, which can't be had: a small working replacement on the JDK's
 * HTTP server, loopback only, written from the app's callers (Apis, ApiServiceImpl). Form POSTs to the Apis
 * paths; field `code` is the AES/CBC/PKCS5 (Base64) JSON of the common params, user_id and token among them.
 * Answers {status, msg, data, server_time}: 1 success, -1 failure, -10022 token expired.
 * Users, circuits, collections, follows, cover images, feedback, audits and orders are kept in memory.
 * Config (commonList, softUpdate, goods) comes from stubs/backend/config.json ("{base}" = this server's URL).
 * files/NAME serves that folder's files (the agreement pages, the banner) and uploaded cover images.
 * Sign-in, SMS and payment services are not rebuilt: a verification code is printed on the console, accounts
 * are given to the server (addAccount / args), orders stay unpaid and users not VIP unless a test says so.
 * Start: java backend.BackendServer [port] [account:password ...]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {
    static final String AUDIT_KEY = "123456";
    static final Gson GSON = new Gson();
    /** Endpoints (less "api/") that need a signed-in user; unknown or expired tokens get -10022. */
    static final Set<String> SIGNED_IN = new HashSet<>(Arrays.asList("login/logout", "user/userDetail", "user/userDel",
            "user/feedbackListPaginate", "user/editUserAllUnreadFeedback", "common/uploadImage", "circuit/circuitCreate",
            "circuit/circuitUpdate", "circuit/circuitDelete", "circuit/circuitDetailMy", "circuit/circuitListPaginateMy",
            "circuit/focusCircuit", "circuit/circuitCollectListPaginateMy", "user/focusUser", "pay/vip/makeOrder",
            "pay/vip/getOrderDetail", "user/userRewardAdd"));

    static class Fail extends RuntimeException {
        final int status;
        Fail(int status, String msg) { super(msg); this.status = status; }
    }

    static class User {
        String id, nickname, avatar = "", sex = "0";
        long vipEnd;
        final Set<String> follows = new LinkedHashSet<>();
        final Set<Integer> collects = new LinkedHashSet<>();
        final List<Map<String, Object>> feedback = new ArrayList<>();
    }

    static class Circuit {
        int id, showType, auditType, isHot = 2;
        String owner, name, image, content, version, auditMsg = "";
        long createTime, updateTime;
    }

    private final HttpServer server;
    private final String aesKey, aesIv;
    private final Random random = new Random();
    private String configPath = "stubs/backend/config.json";
    private JsonObject config = new JsonObject();
    private final Map<String, String> accounts = new HashMap<>(), unionIds = new HashMap<>(),
            codes = new HashMap<>(), tokens = new HashMap<>(), logins = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<Integer, Circuit> circuits = new TreeMap<>();
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextUserId = 10000, nextCircuitId = 1, nextFeedbackId = 1;

    public BackendServer(int port, String aesKey, String aesIv) throws IOException {
        this.aesKey = aesKey;
        this.aesIv = aesIv;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public void setConfigPath(String path) { configPath = path; }

    public synchronized void addAccount(String account, String password) { accounts.put(account, password); }

    public void start() throws IOException {
        String text = new String(Files.readAllBytes(new File(configPath).toPath()), StandardCharsets.UTF_8);
        config = GSON.fromJson(text.replace("{base}", getBaseUrl()), JsonObject.class);
        server.start();
    }

    public int getPort() { return server.getAddress().getPort(); }

    public String getBaseUrl() { return "http://127.0.0.1:" + getPort() + "/"; }

    public void stop() { server.stop(0); }

    public synchronized void markOrderPaid(String orderSn) {
        Map<String, Object> order = orders.get(orderSn);
        if (order == null) throw new IllegalArgumentException("no order " + orderSn);
        order.put("pay_status", 2);
        order.put("pay_time", now());
    }

    public synchronized void setVip(String userId, long vipEndTimeSeconds) { user(userId).vipEnd = vipEndTimeSeconds; }

    public synchronized String lastVerificationCode(String phone) { return codes.get(phone); }

    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8999,
                "sn-tools-aes-key", "sn-tools-aes-iv0");
        for (int i = 1; i < args.length; i++) {
            String[] a = args[i].split(":", 2);
            s.addAccount(a[0], a.length > 1 ? a[1] : "");
        }
        s.start();
        System.out.println("backend stand-in at " + s.getBaseUrl());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] out;
        if (path.startsWith("files/")) {
            byte[] file = file(path.substring(6));
            ex.getResponseHeaders().set("Content-Type", path.endsWith(".html") ? "text/html; charset=utf-8"
                    : path.endsWith(".png") ? "image/png" : "image/jpeg");
            send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file);
            return;
        }
        Map<String, Object> res = new LinkedHashMap<>();
        try {
            Map<String, String> form = new HashMap<>();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9), form);
            } else {
                for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) form.put(dec(pair.substring(0, eq)), dec(pair.substring(eq + 1)));
                }
            }
            Object data;
            synchronized (this) {
                data = call(path, form, common(form.get("code")));
            }
            res.put("status", 1);
            res.put("msg", "");
            res.put("data", data);
        } catch (Fail f) {
            res.put("status", f.status);
            res.put("msg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            res.put("status", -1);
            res.put("msg", String.valueOf(e));
        }
        res.put("server_time", now());
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, 200, GSON.toJson(res).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] out) throws IOException {
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private synchronized byte[] file(String name) throws IOException {
        if (files.containsKey(name)) return files.get(name);
        File f = new File(new File(configPath).getParentFile(), name);
        return name.matches("[\\w.-]+") && f.isFile() ? Files.readAllBytes(f.toPath()) : null;
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    /** Parts: plain ones into form; a file part into form as name -> "filename\0bytes" (ISO-8859-1). */
    private static void multipart(byte[] body, String boundary, Map<String, String> form) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary.replace("\"", ""))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head), value = part.substring(head + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            String name = attr(headers, "name"), filename = attr(headers, "filename");
            if (name == null) continue;
            form.put(name, filename != null ? filename + "\0" + value
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static String attr(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) i = headers.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int start = i + key.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private Map<String, String> common(String code) {
        if (code == null || code.isEmpty()) throw new Fail(-1, "缺少参数code");
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(aesIv.getBytes(StandardCharsets.UTF_8)));
            String json = new String(c.doFinal(Base64.getDecoder().decode(code)), StandardCharsets.UTF_8);
            return GSON.fromJson(json, new TypeToken<Map<String, String>>() {}.getType());
        } catch (Exception e) {
            throw new Fail(-1, "参数code无效");
        }
    }

    // ---- endpoints ----

    private Object call(String path, Map<String, String> f, Map<String, String> common) {
        String token = common.get("token");
        String uid = token != null && Objects.equals(tokens.get(token), common.get("user_id")) ? tokens.get(token) : null;
        User me = uid == null ? null : users.get(uid);
        switch (path) {
            case "api/common/getVerificationCode": {
                String phone = need(f, "contact_info"), code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("[backend SMS] verification code for " + phone + ": " + code);
                return new HashMap<>();
            }
            case "api/sh/user/login": {
                String account = need(f, "user_name");
                if (!Objects.equals(accounts.get(account), f.get("password"))) throw new Fail(-1, "账号或密码错误");
                String union = unionIds.entrySet().stream().filter(e -> e.getValue().equals(account))
                        .map(Map.Entry::getKey).findFirst().orElse(null);
                if (union == null) unionIds.put(union = "u" + UUID.randomUUID().toString().replace("-", ""), account);
                return map("unionid", union);
            }
            case "api/login/login": return login(f);
            case "api/common/commonList": return config.get("commonList");
            case "api/common/commonListDemand": {
                List<String> keys = Arrays.asList(String.valueOf(f.get("config_keys")).split(","));
                return Stream.of(GSON.fromJson(config.get("commonList"), JsonObject[].class))
                        .filter(o -> keys.contains(o.get("config_key").getAsString())).collect(Collectors.toList());
            }
            case "api/common/softUpdate": return config.get("softUpdate");
            case "api/pay/vip/goodsList": return config.get("goods");
            case "api/circuit/circuitListPaginatePublic": return publicList(f, me);
            case "api/circuit/circuitDetailPublic": {
                Circuit c = circuit(f.get("circuit_id"));
                if (!visible(c, me)) throw new Fail(-1, "电路未公开");
                return detail(c, me, true);
            }
            case "api/user/userDetailPublic": {
                User u = user(need(f, "query_user_id"));
                Map<String, Object> m = userMap(u, me);
                m.put("fans_user_num", fans(u).size());
                m.put("focus_user_num", u.follows.size());
                m.put("focus_circuit_num", u.collects.size());
                m.put("circuit_num", circuits.values().stream().filter(c -> c.owner.equals(u.id) && visible(c, null)).count());
                return m;
            }
            case "api/circuit/circuitCollectListPaginatePublic": {
                User u = user(need(f, "query_user_id"));
                List<Circuit> list = u.collects.stream().map(circuits::get)
                        .filter(c -> c != null && visible(c, null)).collect(Collectors.toList());
                Collections.reverse(list);
                return page(list, f).stream().map(c -> item(c, me, true)).collect(Collectors.toList());
            }
            case "api/user/getUserFocusUserListPaginate":
            case "api/user/getUserFansListPaginate": {
                String q = f.getOrDefault("query_user_id", "");
                User u = user(q.isEmpty() && me != null ? me.id : q);
                List<User> list = path.endsWith("FansListPaginate") ? fans(u)
                        : u.follows.stream().map(users::get).collect(Collectors.toList());
                return page(list, f).stream().map(x -> userMap(x, me)).collect(Collectors.toList());
            }
            case "api/circuit/circuitListPaginateAudit":
            case "api/circuit/circuitDetailAudit":
            case "api/circuit/circuitOperationAudit":
                if (!AUDIT_KEY.equals(f.get("temp_secret_key"))) throw new Fail(-1, "密钥错误");
                return audit(path, f);
            case "api/user/feedBackAdd": {
                if (need(f, "content").trim().isEmpty()) throw new Fail(-1, "请输入反馈内容");
                Map<String, Object> m = map("id", nextFeedbackId++, "content", f.get("content"),
                        "contact", f.getOrDefault("contact", ""), "is_read", 0, "create_time", now());
                if (me != null) me.feedback.add(0, m);
                return map("id", m.get("id"));
            }
            case "api/marketing/getPurchaser":
                return orders.values().stream().filter(o -> Objects.equals(o.get("pay_status"), 2))
                        .map(o -> map("nickname", users.containsKey((String) o.get("user_id"))
                                ? users.get((String) o.get("user_id")).nickname : "", "goods_name", o.get("goods_name"),
                                "pay_time", o.get("pay_time"))).collect(Collectors.toList());
            case "api/login/logout":
                if (me != null) tokens.remove(token);
            default:
                if (!SIGNED_IN.contains(path.substring(path.indexOf('/') + 1))) throw new Fail(-1, "接口不存在: " + path);
                if (me == null) throw new Fail(-10022, "登录已过期，请重新登录");
                return mine(path, f, me);
        }
    }

    private Object login(Map<String, String> f) {
        String type = need(f, "type"), uuid = need(f, "uuid"), who;
        if (type.equals("1")) {
            if (f.get("verify_code") == null || !f.get("verify_code").equals(codes.get(uuid))) throw new Fail(-1, "验证码错误");
            who = "phone:" + uuid;
        } else if (type.equals("5")) {
            if (!unionIds.containsKey(uuid)) throw new Fail(-1, "账号未登录");
            who = "account:" + unionIds.get(uuid);
        } else {
            who = "type" + type + ":" + uuid; // third-party sign-in, its SDK stands in on the app's side
        }
        User u = users.get(logins.get(who));
        if (u == null) {
            u = new User();
            u.id = String.valueOf(nextUserId++);
            String name = f.get("nickname");
            u.nickname = name != null && !name.isEmpty() ? name
                    : "用户" + (type.equals("1") && uuid.length() >= 4 ? uuid.substring(uuid.length() - 4) : u.id);
            if (f.get("avatar_url") != null) u.avatar = f.get("avatar_url");
            if (f.get("sex") != null) u.sex = f.get("sex");
            users.put(u.id, u);
            logins.put(who, u.id);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return map("user_id", u.id, "token", token, "nickname", u.nickname, "avatar_url", u.avatar);
    }

    private Object mine(String path, Map<String, String> f, User me) {
        switch (path) {
            case "api/login/logout": return new HashMap<>();
            case "api/user/userDetail": {
                Map<String, Object> m = map("id", me.id, "nickname", me.nickname, "avatar_url", me.avatar, "sex", me.sex,
                        "vip_end_time", me.vipEnd, "focus_circuit_num", me.collects.size(), "focus_user_num", me.follows.size(),
                        "circuit_num", circuits.values().stream().filter(c -> c.owner.equals(me.id)).count());
                m.put("fans_user_num", fans(me).size());
                return m;
            }
            case "api/user/userDel":
                tokens.values().removeIf(me.id::equals);
                logins.values().removeIf(me.id::equals);
                circuits.values().removeIf(c -> c.owner.equals(me.id));
                users.remove(me.id);
                users.values().forEach(u -> u.follows.remove(me.id));
                return new HashMap<>();
            case "api/user/feedbackListPaginate": return page(me.feedback, f);
            case "api/user/editUserAllUnreadFeedback":
                me.feedback.forEach(m -> m.put("is_read", 1));
                return new HashMap<>();
            case "api/common/uploadImage": {
                String part = need(f, "updimage");
                int zero = part.indexOf('\0');
                if (zero < 0) throw new Fail(-1, "缺少图片文件");
                String name = part.substring(0, zero), ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
                if (!ext.matches("\\.\\w+")) ext = ".jpg";
                String rel = "files/" + UUID.randomUUID().toString().replace("-", "") + ext;
                files.put(rel.substring(6), part.substring(zero + 1).getBytes(StandardCharsets.ISO_8859_1));
                return map("img_url_relative", rel, "img_url", getBaseUrl() + rel);
            }
            case "api/circuit/circuitCreate": {
                Circuit c = new Circuit();
                c.id = nextCircuitId++;
                c.owner = me.id;
                c.createTime = now();
                edit(c, f);
                circuits.put(c.id, c);
                return map("id", c.id);
            }
            case "api/circuit/circuitUpdate": {
                Circuit c = own(f, me);
                edit(c, f);
                return map("id", c.id);
            }
            case "api/circuit/circuitDelete":
                circuits.remove(own(f, me).id);
                return new HashMap<>();
            case "api/circuit/circuitDetailMy": return detail(own(f, me), null, false);
            case "api/circuit/circuitListPaginateMy":
                return page(sorted(circuits.values().stream().filter(c -> c.owner.equals(me.id)), "2"), f).stream()
                        .map(c -> item(c, null, false)).collect(Collectors.toList());
            case "api/circuit/focusCircuit": {
                Circuit c = circuit(need(f, "focus_circuit_id"));
                if ("1".equals(f.get("operation_type"))) me.collects.add(c.id); else me.collects.remove(c.id);
                return map("is_focus", me.collects.contains(c.id) ? 2 : 1, "collect_num", collectNum(c));
            }
            case "api/circuit/circuitCollectListPaginateMy": {
                List<Circuit> list = me.collects.stream().map(circuits::get).filter(Objects::nonNull).collect(Collectors.toList());
                Collections.reverse(list);
                return page(list, f).stream().map(c -> item(c, me, true)).collect(Collectors.toList());
            }
            case "api/user/focusUser": {
                User u = user(need(f, "focus_user_id"));
                if (u == me) throw new Fail(-1, "不能关注自己");
                if ("1".equals(f.get("operation_type"))) me.follows.add(u.id); else me.follows.remove(u.id);
                return map("is_focus", me.follows.contains(u.id) ? 2 : 1, "fans_user_num", fans(u).size());
            }
            case "api/pay/vip/makeOrder": {
                String goodsId = need(f, "goods_id");
                JsonObject goods = null;
                for (com.google.gson.JsonElement g : config.getAsJsonObject("goods").getAsJsonArray("goods_price_array")) {
                    if (goodsId.equals(g.getAsJsonObject().get("goods_id").getAsString())) goods = g.getAsJsonObject();
                }
                if (goods == null) throw new Fail(-1, "商品不存在");
                String sn = System.currentTimeMillis() + String.format("%04d", random.nextInt(10000));
                orders.put(sn, map("order_sn", sn, "user_id", me.id, "goods_id", goodsId, "goods_name",
                        goods.get("goods_name").getAsString(), "pay_channel", f.getOrDefault("pay_channel", ""),
                        "pay_status", 1, "create_time", now()));
                // WeChat (pay_channel 1) takes its PayReq fields as k=v pairs; others get a pay page.
                String url = !"1".equals(f.get("pay_channel")) ? getBaseUrl() + "pay/" + sn
                        : "appid=wx0000000000000000&partnerid=1000000000&prepayid=" + sn + "&package=Sign=WXPay&noncestr="
                        + UUID.randomUUID().toString().replace("-", "") + "&timestamp=" + now() + "&sign="
                        + Base64.getEncoder().encodeToString(sn.getBytes(StandardCharsets.UTF_8));
                return map("order_sn", sn, "url", url);
            }
            case "api/pay/vip/getOrderDetail": {
                Map<String, Object> o = orders.get(need(f, "order_sn"));
                if (o == null || !me.id.equals(o.get("user_id"))) throw new Fail(-1, "订单不存在");
                return o;
            }
            case "api/user/userRewardAdd": return null; // the reward service isn't rebuilt: nothing is granted
            default: throw new IllegalStateException(path);
        }
    }

    private Object audit(String path, Map<String, String> f) {
        if (path.endsWith("Audit") && path.contains("ListPaginate")) {
            String type = f.getOrDefault("search_audit_type", "0");
            return page(sorted(circuits.values().stream().filter(c -> c.showType == 1 && String.valueOf(c.auditType).equals(type)), "2"), f)
                    .stream().map(c -> item(c, null, true)).collect(Collectors.toList());
        }
        Circuit c = circuit(f.get("circuit_id"));
        if (path.endsWith("circuitDetailAudit")) return detail(c, null, true);
        String type = need(f, "operation_audit_type");
        if (!type.equals("1") && !type.equals("2")) throw new Fail(-1, "审核类型错误");
        c.auditType = Integer.parseInt(type);
        c.auditMsg = f.getOrDefault("operation_audit_msg", "");
        c.isHot = "1".equals(f.get("operation_is_hot")) ? 1 : 2;
        return new HashMap<>();
    }

    private List<Map<String, Object>> publicList(Map<String, String> f, User me) {
        String author = f.getOrDefault("search_user_id", ""), nick = f.getOrDefault("search_user_nickname", ""),
                name = f.getOrDefault("search_circuit_name", ""), hot = f.getOrDefault("search_is_hot", "");
        Stream<Circuit> s = circuits.values().stream().filter(c -> visible(c, null)
                && (author.isEmpty() || c.owner.equals(author))
                && (nick.isEmpty() || users.get(c.owner).nickname.contains(nick))
                && (name.isEmpty() || c.name.contains(name))
                && (hot.isEmpty() || String.valueOf(c.isHot).equals(hot)));
        return page(sorted(s, f.getOrDefault("order_type", "2")), f).stream()
                .map(c -> item(c, me, true)).collect(Collectors.toList());
    }

    /** order_type: 1 overall (hot, then collections, then newest), 2 newest, 3 most collected. */
    private List<Circuit> sorted(Stream<Circuit> s, String order) {
        Comparator<Circuit> newest = Comparator.comparingLong((Circuit c) -> c.updateTime).thenComparingInt(c -> c.id).reversed();
        Comparator<Circuit> collected = Comparator.comparingInt((Circuit c) -> -collectNum(c));
        Comparator<Circuit> cmp = order.equals("3") ? collected.thenComparing(newest)
                : order.equals("1") ? Comparator.comparingInt((Circuit c) -> c.isHot).thenComparing(collected).thenComparing(newest)
                : newest;
        return s.sorted(cmp).collect(Collectors.toList());
    }

    private void edit(Circuit c, Map<String, String> f) {
        c.name = need(f, "circuit_name");
        if (c.name.trim().isEmpty()) throw new Fail(-1, "请输入电路名称");
        c.content = need(f, "circuit_content");
        c.image = f.getOrDefault("image_path_name", c.image == null ? "" : c.image);
        c.version = f.getOrDefault("circuit_version", c.version == null ? "" : c.version);
        c.showType = "2".equals(f.get("show_type")) ? 2 : 1;
        c.auditType = 0; // a public circuit is audited again after each change
        c.auditMsg = "";
        c.updateTime = now();
    }

    private Map<String, Object> item(Circuit c, User viewer, boolean withUser) {
        Map<String, Object> m = map("id", c.id, "circuit_name", c.name, "circuit_version", c.version,
                "image_path_name", url(c.image), "collect_num", collectNum(c), "is_hot", c.isHot,
                "update_time", c.updateTime, "create_time", c.createTime, "show_type", c.showType);
        m.put("audit_type", c.auditType);
        m.put("audit_msg", c.auditMsg);
        if (viewer != null) m.put("is_focus", viewer.collects.contains(c.id) ? 2 : 1);
        else if (withUser) m.put("is_focus", 1);
        if (withUser) m.put("user", userMap(users.get(c.owner), viewer));
        return m;
    }

    private Map<String, Object> detail(Circuit c, User viewer, boolean withUser) {
        Map<String, Object> m = item(c, viewer, withUser);
        m.put("detail", map("circuit_content", c.content));
        return m;
    }

    private Map<String, Object> userMap(User u, User viewer) {
        int focus = viewer != null && viewer.follows.contains(u.id) ? 2 : 1;
        return map("id", u.id, "nickname", u.nickname, "avatar_url", url(u.avatar), "is_focus", focus, "is_focus_user", focus);
    }

    private String url(String path) {
        return path == null || path.isEmpty() || path.contains("://") ? path : getBaseUrl() + path;
    }

    private boolean visible(Circuit c, User me) {
        return c.showType == 1 && c.auditType == 1 || me != null && c.owner.equals(me.id);
    }

    private int collectNum(Circuit c) { return (int) users.values().stream().filter(u -> u.collects.contains(c.id)).count(); }

    private List<User> fans(User u) { return users.values().stream().filter(x -> x.follows.contains(u.id)).collect(Collectors.toList()); }

    private Circuit circuit(String id) {
        Circuit c = id == null || !id.matches("\\d+") ? null : circuits.get(Integer.parseInt(id));
        if (c == null) throw new Fail(-1, "电路不存在");
        return c;
    }

    private Circuit own(Map<String, String> f, User me) {
        Circuit c = circuit(f.get("circuit_id"));
        if (!c.owner.equals(me.id)) throw new Fail(-1, "无权操作该电路");
        return c;
    }

    private User user(String id) {
        User u = id == null ? null : users.get(id);
        if (u == null) throw new Fail(-1, "用户不存在");
        return u;
    }

    private static <T> List<T> page(List<T> list, Map<String, String> f) {
        int page = Math.max(1, num(f.get("page"), 1)), size = Math.max(1, num(f.get("page_size"), 10));
        int from = Math.min(list.size(), (page - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static int num(String s, int def) {
        try { return Integer.parseInt(s); } catch (NumberFormatException e) { return def; }
    }

    private static String need(Map<String, String> f, String key) {
        String v = f.get(key);
        if (v == null) throw new Fail(-1, "缺少参数" + key);
        return v;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static long now() { return System.currentTimeMillis() / 1000; }
}
