/*
 * Routes every request by path in one handler. Images, the clip, packages and pages are answered
 * directly. Every other path, with its query and its form or multipart body merged into one map,
 * goes through answer(), which tries the section dispatchers in a fixed order and takes the first
 * non-null answer. No executor is set, so requests run one at a time on the server's own thread,
 * and that is the only thread that touches the plain HashMaps of sessions and user state. Package
 * bytes alone go out on packageSender. All changes, including those to the users array, stay in
 * memory: the data files are never written, so each start begins from them again.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in for the game store's API server, which cannot be had here (a plain stand-in, not the real
 * service). A JDK HttpServer on 127.0.0.1 answers the form POSTs of app.net.MainApi in the shape its
 * JBean* classes parse ({code, msg, time, data}), computed from the request and from the JSON data
 * files under stubs/server/data/: paging, lookup by id, keyword search, login against the users in the
 * data, and what a user changes (a claimed first coupon, a log-in token, clock-in days, draws, coupons
 * taken, missions rewarded, notices read, rebate applications, pre-orders, favourites, gift codes claimed,
 * transfer points, games downloaded, comments and replies, a bound WeChat openid) kept for later reads, each
 * user's starting from the data's items of that user (a new user's empty); gold goes to the user's record. Image, page and video URLs in the data are written as
 * "{base}..." and point at this server, which draws each image as a plain coloured square, answers each
 * page (h5/*, api/html/*, *.html) with a plain HTML page and each video (files/*.mp4) with the short clip
 * data/video.mp4. An unknown path answers code -1 with a message. The game packages at files/*.apk are
 * small real APKs that it packs with aapt at their first request. A push of type 10 (login by link) carries a one-time link that this
 * server issues (loginLinkPush) and answers with its user.
 */
public final class ApiServer {

    private final HttpServer http;
    private final String baseUrl;
    private final JsonObject data;
    /** The one short clip (data/video.mp4) that every video address (files/*.mp4) plays. */
    private final byte[] video;
    /**
     * A token maps to the copy of the user made at login. Tokens never expire and are dropped only
     * by api/user/cancel. A new start knows none of them, so a token the app saved earlier then
     * gets -2 from needLogin.
     */
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Set<String> firstCouponTaken = new HashSet<>();
    /**
     * Holds the last code issued for each phone. api/sms/send sends no text or call, so code
     * holding the server reads the codes here. Login, listing and recycle checks leave a code in
     * place; resetPassword, bindPhone, unbindPhone and cancel remove it once it has matched.
     */
    public final Map<String, String> smsCodes = new HashMap<>();

    private ApiServer(File dataDir) throws IOException {
        data = new JsonObject();
        for (File file : dataDir.listFiles()) {
            if (file.getName().endsWith(".json")) {
                String name = file.getName().substring(0, file.getName().length() - 5);
                data.add(name, JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
            }
        }
        video = Files.readAllBytes(new File(dataDir, "video.mp4").toPath());
        gamesMoveToToday();
        // The data's gift codes (mine.json "cards") are its users' claims of detail.json's cards.
        for (JsonElement e : data.getAsJsonObject("mine").getAsJsonArray("cards")) {
            JsonObject card = e.getAsJsonObject();
            claimedCards.computeIfAbsent(userId(card), k -> new java.util.LinkedHashMap<>())
                    .put(card.get("card_id").getAsString(), card.get("cardpass").getAsString());
        }
        // Port 0 takes any free port, and the loopback address keeps the server off the network.
        // So baseUrl differs on each start, and only the {base} placeholder in the data follows
        // it.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on a free loopback port, with the data files of the given folder. */
    public static ApiServer start(File dataDir) throws IOException {
        return new ApiServer(dataDir);
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("img/")) {
                send(exchange, 200, "image/png", image(path));
                return;
            }
            if (path.startsWith("files/") && path.endsWith(".mp4")) {
                send(exchange, 200, "video/mp4", video);
                return;
            }
            if (path.startsWith("files/")) {
                sendPackage(exchange, path);
                return;
            }
            if (path.endsWith(".html") || path.startsWith("h5/") || path.startsWith("api/html/")) {
                if (path.startsWith("h5/ixnelor/pay")) {
                    Map<String, String> query = new HashMap<>();
                    parseForm(exchange.getRequestURI().getRawQuery(), query);
                    payTradeOrder(query.get("orderId"));
                }
                String page = "<html><body><h3>" + path + "</h3></body></html>";
                send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            try (InputStream in = exchange.getRequestBody()) {
                byte[] body = in.readAllBytes();
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("multipart/form-data")) {
                    parseMultipart(body, type, params);
                } else {
                    parseForm(new String(body, StandardCharsets.UTF_8), params);
                }
            }
            JsonObject answer = answer(path, params);
            answer.addProperty("time", System.currentTimeMillis() / 1000);
            // The placeholder is replaced in the answer's text only. The data and every stored
            // change keep {base}, and any text a client sent that contains it comes back with the
            // host filled in.
            String json = answer.toString().replace("{base}", baseUrl);
            send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            // Any RuntimeException from an answer ends here as a plain-text 500 carrying the
            // exception's text, not in the {code, msg} JSON shape.
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(String path, Map<String, String> p) {
        JsonObject user = sessions.get(p.getOrDefault("token", ""));
        switch (path) {
            case "api/index/extra":
                return ok(data.get("extra"));
            case "api/index/indexNew":
                return ok(homePage(intParam(p, "page", 1)));
            case "api/coupon/isReceiveFirstC": {
                JsonObject d = new JsonObject();
                d.addProperty("is_receive", user != null && firstCouponTaken.contains(userId(user)));
                return ok(d);
            }
            case "api/coupon/receiveFirstC":
                if (user == null) {
                    return needLogin(p);
                }
                if (!firstCouponTaken.add(userId(user))) {
                    return error(0, "已经领取过了");
                }
                // Only the user id is recorded. No coupon is added to the user's coupons, so
                // api/coupon/mine shows no change.
                return ok(new JsonObject());
            case "api/game/cate":
                return ok(data.get("cate"));
            case "api/game/recommend":
                return ok(gameList(filter(g -> g.has("is_tuijian") && g.get("is_tuijian").getAsBoolean()), p));
            case "api/game/index":
                return ok(gameList(filter(g -> matches(g, "cate_id", p.get("type")) && matches(g, "classid", p.get("classId"))
                        && matches(g, "size_id", p.get("sizeId"))), p));
            case "api/game/read":
                return detailRead(p, user);
            case "api/sms/send": {
                String phone = p.getOrDefault("phone", "");
                if (phone.isEmpty()) {
                    return error(0, "请输入手机号");
                }
                // No text message or call goes out, although the answer says the code was sent
                // (or, with voice=1, that it will be read out on a call). The code is only printed
                // below and kept in smsCodes, where it replaces the phone's previous code.
                smsCodes.put(phone, String.valueOf(100000 + Math.abs(UUID.randomUUID().hashCode()) % 900000));
                System.out.println("stand-in server: sms code for " + phone + " is " + smsCodes.get(phone));
                return okMsg("1".equals(p.get("voice")) ? "请留意" + maskPhone(phone) + "的来电，验证码将以语音播报"
                        : "验证码已发送至" + maskPhone(phone));
            }
            case "api/user/login":
                return login(p);
            case "api/user/linkLogin":
                return linkLogin(p);
            case "api/user/info":
            case "api/user/balance":
            case "api/user/goldTask":
                if (user == null && "api/user/info".equals(path) && "0".equals(p.get("returnErr")) && p.getOrDefault("token", "").isEmpty()) {
                    return ok(null);
                }
                if (user == null) {
                    return needLogin(p);
                }
                return ok("api/user/goldTask".equals(path) ? goldTask(user) : withFigures(user));
            default: {
                JsonObject searchOrDownload = searchAndDownloadAnswer(path, p, user);
                if (searchOrDownload != null) {
                    return searchOrDownload;
                }
                JsonObject account = accountAnswer(path, p, user);
                if (account != null) {
                    return account;
                }
                if (path.startsWith("api/ixnelor/")) {
                    return trade(path, p, user);
                }
                JsonObject detail = detailAnswer(path, p, user);
                if (detail != null) {
                    return detail;
                }
                JsonObject comment = commentAnswer(path, p, user);
                if (comment != null) {
                    return comment;
                }
                JsonObject signIn = signInAnswer(path, p);
                if (signIn != null) {
                    return signIn;
                }
                JsonObject mine = mineAnswer(path, p, user);
                return mine != null ? mine : error(-1, "接口不存在: " + path);
            }
        }
    }

    // ---- account trading (api/ixnelor/*): listings, orders, the user's sub-accounts, recycling ----
    // Trade status 0 审核中, 2 审核未通过, 3 出售中, 4 已下架, 5 已撤销, 7 已出售, 100 删除; order status 0 待支付,
    // 1 已购买, 2 已取消, 100 删除; recycle status 1 可赎回, 2 已赎回, 100 删除. Orders and recycles live in memory.
    // api/ixnelor/tradeStatus answers in the app's own numbering (TradeStatusCallback): 1 审核中, 2 审核未通过,
    // 3 出售中, 4 已下架, 5 已出售, 6 已撤销.

    private final JsonArray tradeOrders = new JsonArray();
    private final JsonArray tradeRecycles = new JsonArray();
    private int tradeNextId = 1000;

    private JsonObject trade(String path, Map<String, String> p, JsonObject user) {
        JsonObject td = data.getAsJsonObject("trade");
        switch (path) {
            case "api/ixnelor/tradeList": {
                int done = intParam(p, "isDone", 0);
                String gameId = p.getOrDefault("gameId", "");
                String except = p.getOrDefault("tradeId", "");
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : td.getAsJsonArray("trades")) {
                    JsonObject t = e.getAsJsonObject();
                    if (t.get("status").getAsInt() == (done == 1 ? 7 : 3) && matches(tradeAccount(t), "game_id", gameId)
                            && !t.get("id").getAsString().equals(except)) {
                        JsonObject j = tradeJson(t);
                        // 二级密码只给卖家本人看
                        j.addProperty("secret", "");
                        list.add(j);
                    }
                }
                return ok(tradePage(list, p));
            }
            case "api/ixnelor/tradeStatus": {
                JsonObject t = tradeBy("id", p.get("tradeId"));
                if (t == null) {
                    return error(0, "交易不存在");
                }
                int status = t.get("status").getAsInt();
                int[][] map = {{0, 1}, {2, 2}, {3, 3}, {4, 4}, {7, 5}, {5, 6}};
                JsonObject d = new JsonObject();
                d.addProperty("status", 0);
                for (int[] m : map) {
                    if (m[0] == status) {
                        d.addProperty("status", m[1]);
                    }
                }
                d.add("status_info", tradeStatusInfo(status));
                return ok(d);
            }
            default:
                break;
        }
        if (user == null) {
            return needLogin(p);
        }
        int uid = Integer.parseInt(userId(user));
        switch (path) {
            case "api/ixnelor/createOrder": {
                JsonObject t = tradeBy("ss_id", p.get("ssId"));
                if (t == null || t.get("status").getAsInt() != 3) {
                    return error(0, "该小号已下架或已售出");
                }
                if (tradeAccount(t).get("mem_id").getAsInt() == uid) {
                    return error(0, "不能购买自己出售的小号");
                }
                JsonObject order = new JsonObject();
                order.addProperty("order_id", "XH" + System.currentTimeMillis() / 1000 + (tradeNextId++));
                order.addProperty("trade_id", t.get("id").getAsInt());
                order.addProperty("mem_id", uid);
                order.addProperty("rmb", t.get("price").getAsFloat());
                order.addProperty("status", 0);
                order.addProperty("create_time", System.currentTimeMillis() / 1000);
                tradeOrders.add(order);
                // No payment is started here. pay_url is this server's own page, and the order
                // stays at 0 (待支付) until that page is requested.
                return ok(orderPayInfo(order));
            }
            case "api/ixnelor/payUrl": {
                JsonObject order = orderBy(p.get("orderId"), uid);
                if (order == null || order.get("status").getAsInt() != 0) {
                    return error(0, "订单不存在或已支付");
                }
                return ok(orderPayInfo(order));
            }
            case "api/ixnelor/myOrderList": {
                int status = intParam(p, "status", -1);
                List<JsonObject> list = new ArrayList<>();
                for (int i = tradeOrders.size() - 1; i >= 0; i--) {
                    JsonObject o = tradeOrders.get(i).getAsJsonObject();
                    int s = o.get("status").getAsInt();
                    if (o.get("mem_id").getAsInt() == uid && s != 100 && (status == -1 || s == status)) {
                        list.add(orderJson(o));
                    }
                }
                return ok(tradePage(list, p));
            }
            case "api/ixnelor/myTradeList": {
                int status = intParam(p, "status", -1);
                List<JsonObject> list = new ArrayList<>();
                JsonArray trades = td.getAsJsonArray("trades");
                for (int i = trades.size() - 1; i >= 0; i--) {
                    JsonObject t = trades.get(i).getAsJsonObject();
                    int s = t.get("status").getAsInt();
                    if (t.get("seller_id") != null ? t.get("seller_id").getAsInt() == uid : tradeAccount(t).get("mem_id").getAsInt() == uid) {
                        if (s != 100 && (status == -1 || s == status)) {
                            list.add(tradeJson(t));
                        }
                    }
                }
                return ok(tradePage(list, p));
            }
            case "api/ixnelor/changeTradeStatus": {
                JsonObject t = tradeBy("id", p.get("tradeId"));
                if (t == null || !t.has("seller_id") && tradeAccount(t).get("mem_id").getAsInt() != uid
                        || t.has("seller_id") && t.get("seller_id").getAsInt() != uid) {
                    return error(0, "交易不存在");
                }
                int from = t.get("status").getAsInt();
                int to = intParam(p, "status", -1);
                boolean allowed = to == 3 && (from == 2 || from == 4) || to == 4 && from == 3
                        || to == 5 && (from == 0 || from == 2 || from == 3 || from == 4) || to == 100 && (from == 5 || from == 7);
                if (!allowed) {
                    return error(0, "当前状态不能进行该操作");
                }
                t.addProperty("status", to);
                if (to == 3) {
                    t.addProperty("show_time", System.currentTimeMillis() / 1000);
                }
                return okMsg(to == 3 ? "上架成功" : to == 4 ? "下架成功" : to == 5 ? "已取消出售" : "删除成功");
            }
            case "api/ixnelor/changePrice": {
                JsonObject t = tradeBy("id", p.get("tradeId"));
                float price = floatParam(p, "price");
                if (t == null || tradeAccount(t).get("mem_id").getAsInt() != uid) {
                    return error(0, "交易不存在");
                }
                if (t.get("status").getAsInt() != 3 && t.get("status").getAsInt() != 4) {
                    return error(0, "当前状态不能改价");
                }
                if (price < 6) {
                    return error(0, "售价不能低于6元");
                }
                t.addProperty("price", price);
                return okMsg("改价成功");
            }
            case "api/ixnelor/changeOrderStatus": {
                JsonObject order = orderBy(p.get("orderId"), uid);
                int to = intParam(p, "status", -1);
                if (order == null) {
                    return error(0, "订单不存在");
                }
                int from = order.get("status").getAsInt();
                if (!(to == 2 && from == 0 || to == 100 && from != 100)) {
                    return error(0, "当前状态不能进行该操作");
                }
                order.addProperty("status", to);
                return okMsg(to == 2 ? "订单已取消" : "删除成功");
            }
            case "api/ixnelor/allPayerList": {
                boolean recycle = "2".equals(p.get("type"));
                String keyword = p.getOrDefault("keyword", "");
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : td.getAsJsonArray("accounts")) {
                    JsonObject a = e.getAsJsonObject();
                    JsonObject game = gameById(a.get("game_id").getAsString());
                    String gameName = game == null ? "" : game.get("title").getAsString();
                    if (a.get("mem_id").getAsInt() != uid || accountBusy(a) != null
                            || !keyword.isEmpty() && !a.get("nickname").getAsString().contains(keyword) && !gameName.contains(keyword)) {
                        continue;
                    }
                    JsonObject item = new JsonObject();
                    item.addProperty("id", a.get("id").getAsInt());
                    item.addProperty("xh_id", a.get("id").getAsString());
                    item.addProperty("mem_id", uid);
                    item.addProperty("nickname", a.get("nickname").getAsString());
                    item.addProperty("status", 1);
                    item.addProperty("create_time", a.get("create_time").getAsLong());
                    item.addProperty("game_name", gameName);
                    item.addProperty("game_icon", game == null ? "" : game.get("titlepic").getAsString());
                    item.addProperty("need_game_area", a.get("need_game_area").getAsBoolean());
                    item.add("status_info", statusInfo(recycle ? "可回收" : "可出售", "#17B978"));
                    list.add(item);
                }
                JsonObject d = tradePage(list, p);
                if (recycle) {
                    JsonObject texts = td.getAsJsonObject("texts");
                    d.add("text1", texts.get("recycle_text1"));
                    d.add("text2", texts.get("recycle_text2"));
                    d.add("text3", texts.get("recycle_text3"));
                }
                return ok(d);
            }
            case "api/ixnelor/paySum": {
                JsonObject a = accountBy(p.get("xhId"));
                if (a == null || a.get("mem_id").getAsInt() != uid) {
                    return error(0, "小号不存在");
                }
                float paySum = a.get("pay_sum").getAsFloat();
                JsonObject d = new JsonObject();
                d.addProperty("pay_sum", paySum);
                d.addProperty("recycle_ptb", (int) (paySum * 10 * 0.05f));
                d.addProperty("recycle_gold", (int) (paySum * 10));
                d.addProperty("min_fee_ptb", 50);
                d.addProperty("fee_rate", 0.05);
                d.add("text1", td.getAsJsonObject("texts").get("fee_text"));
                return ok(d);
            }
            case "api/ixnelor/recycle": {
                JsonObject a = accountBy(p.get("xhId"));
                if (a == null || a.get("mem_id").getAsInt() != uid || accountBusy(a) != null) {
                    return error(0, "该小号不能回收");
                }
                String mobile = user.has("mobile") ? user.get("mobile").getAsString() : "";
                if (!p.getOrDefault("smsCode", "").equals(smsCodes.get(mobile))) {
                    return error(0, "验证码错误");
                }
                float paySum = a.get("pay_sum").getAsFloat();
                int ptb = (int) (paySum * 10 * 0.05f);
                long now = System.currentTimeMillis() / 1000;
                JsonObject r = new JsonObject();
                r.addProperty("id", tradeNextId++);
                r.addProperty("xh_id", a.get("id").getAsInt());
                r.addProperty("mem_id", uid);
                r.addProperty("pay_sum", paySum);
                r.addProperty("recycle_ptb", ptb);
                r.addProperty("recycle_gold", (int) (paySum * 10));
                r.addProperty("status", 1);
                r.addProperty("create_time", now);
                r.addProperty("update_time", now);
                r.addProperty("game_area", p.getOrDefault("gameArea", ""));
                tradeRecycles.add(r);
                setUserField(user, "ptb", (user.has("ptb") ? user.get("ptb").getAsInt() : 0) + ptb);
                return okMsg("回收成功，获得" + ptb + "平台币");
            }
            case "api/ixnelor/myRecycleList": {
                List<JsonObject> list = new ArrayList<>();
                int goldSum = 0;
                for (int i = tradeRecycles.size() - 1; i >= 0; i--) {
                    JsonObject r = tradeRecycles.get(i).getAsJsonObject();
                    if (r.get("mem_id").getAsInt() != uid || r.get("status").getAsInt() == 100) {
                        continue;
                    }
                    JsonObject item = r.deepCopy();
                    JsonObject a = accountBy(r.get("xh_id").getAsString());
                    item.addProperty("nickname", a.get("nickname").getAsString());
                    item.add("game", gameById(a.get("game_id").getAsString()));
                    item.addProperty("redeem_price", r.get("recycle_ptb").getAsInt() / 10f);
                    item.addProperty("redeem_price_gold", r.get("recycle_gold").getAsInt());
                    int s = r.get("status").getAsInt();
                    item.add("status_info", statusInfo(s == 1 ? "可赎回" : "已赎回", s == 1 ? "#FF8A00" : "#999999"));
                    goldSum += r.get("recycle_gold").getAsInt();
                    list.add(item);
                }
                JsonObject d = tradePage(list, p);
                d.addProperty("recycle_count", list.size());
                d.addProperty("recycle_gold_sum", goldSum);
                d.add("text1", td.getAsJsonObject("texts").get("record_text1"));
                return ok(d);
            }
            case "api/ixnelor/changeRecycleStatus": {
                JsonObject r = null;
                for (JsonElement e : tradeRecycles) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(p.get("recycleId"))
                            && e.getAsJsonObject().get("mem_id").getAsInt() == uid) {
                        r = e.getAsJsonObject();
                    }
                }
                int to = intParam(p, "status", -1);
                if (r == null) {
                    return error(0, "记录不存在");
                }
                int from = r.get("status").getAsInt();
                if (!(to == 2 && from == 1 || to == 100 && from != 1)) {
                    return error(0, "当前状态不能进行该操作");
                }
                r.addProperty("status", to);
                r.addProperty("update_time", System.currentTimeMillis() / 1000);
                return okMsg(to == 2 ? "赎回成功" : "删除成功");
            }
            case "api/ixnelor/createTrade":
            case "api/ixnelor/editTrade": {
                boolean create = path.endsWith("createTrade");
                JsonObject t = create ? new JsonObject() : tradeBy("id", p.get("tradeId"));
                JsonObject a = create ? accountBy(p.get("xhId")) : t == null ? null : tradeAccount(t);
                if (a == null || a.get("mem_id").getAsInt() != uid || create && accountBusy(a) != null) {
                    return error(0, create ? "该小号不能出售" : "交易不存在");
                }
                String mobile = user.has("mobile") ? user.get("mobile").getAsString() : "";
                if (!p.getOrDefault("smsCode", "").equals(smsCodes.get(mobile))) {
                    return error(0, "验证码错误");
                }
                if (floatParam(p, "price") < 6) {
                    return error(0, "售价不能低于6元");
                }
                if (create) {
                    int id = tradeNextId++;
                    t.addProperty("id", id);
                    t.addProperty("ss_id", id * 10 + 1);
                    t.addProperty("xh_id", a.get("id").getAsInt());
                    t.addProperty("create_time", System.currentTimeMillis() / 1000);
                    t.addProperty("show_time", 0);
                    JsonArray platforms = new JsonArray();
                    platforms.add(JsonParser.parseString("{\"name\":\"安卓\",\"icon\":\"\",\"device_from\":1}"));
                    t.add("platforms", platforms);
                    td.getAsJsonArray("trades").add(t);
                }
                t.addProperty("title", p.getOrDefault("title", ""));
                t.addProperty("desc", p.getOrDefault("desc", ""));
                t.addProperty("price", floatParam(p, "price"));
                t.addProperty("game_area", p.getOrDefault("gameArea", ""));
                t.addProperty("secret", p.getOrDefault("secret", ""));
                t.addProperty("video_url", p.getOrDefault("videoUrl", ""));
                t.add("images", p.containsKey("images") ? JsonParser.parseString(p.get("images")) : new JsonArray());
                // Nothing on this server reviews a listing, so a new or edited one stays at 0
                // (审核中). changeTradeStatus lets its seller only withdraw it (5), because going on
                // sale (3) is allowed only from 2 or 4.
                t.addProperty("status", 0);
                return okMsg(create ? "提交成功，请等待审核" : "修改成功，请等待审核");
            }
            case "api/ixnelor/videoList": {
                JsonObject a = accountBy(p.get("xhId"));
                if (a == null || a.get("mem_id").getAsInt() != uid) {
                    return error(0, "小号不存在");
                }
                JsonArray list = new JsonArray();
                for (JsonElement e : td.getAsJsonArray("videos")) {
                    if (e.getAsJsonObject().get("xh_id").getAsString().equals(a.get("id").getAsString())) {
                        list.add(e);
                    }
                }
                JsonObject d = new JsonObject();
                d.add("game", gameById(a.get("game_id").getAsString()));
                d.add("list", list);
                return ok(d);
            }
            case "api/ixnelor/myList":
            case "api/ixnelor/myListByCard": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : td.getAsJsonArray("accounts")) {
                    JsonObject a = e.getAsJsonObject();
                    if (a.get("mem_id").getAsInt() == uid && accountBusy(a) == null && matches(a, "game_id", p.get("gameId"))) {
                        JsonObject item = new JsonObject();
                        item.addProperty("id", a.get("id").getAsInt());
                        item.addProperty("xh_id", a.get("id").getAsString());
                        item.addProperty("nickname", a.get("nickname").getAsString());
                        item.addProperty("status", 1);
                        item.addProperty("rmb", a.get("pay_sum").getAsFloat());
                        list.add(item);
                    }
                }
                return ok(tradePage(list, p));
            }
            default:
                return error(-1, "接口不存在: " + path);
        }
    }

    /** The pay page of the stand-in: opening it pays the order, the account goes to the buyer. */
    private void payTradeOrder(String orderId) {
        for (JsonElement e : tradeOrders) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("order_id").getAsString().equals(orderId) && order.get("status").getAsInt() == 0) {
                long now = System.currentTimeMillis() / 1000;
                JsonObject t = tradeBy("id", order.get("trade_id").getAsString());
                if (t.get("status").getAsInt() != 3) {
                    return;
                }
                // No money reaches the seller. The order and the listing are marked paid, naming
                // 支付宝 (Alipay) though nothing was charged, and the account's mem_id moves to the
                // buyer. seller_id keeps the seller, so myTradeList and changeTradeStatus still
                // find the listing for them.
                JsonObject a = tradeAccount(t);
                order.addProperty("status", 1);
                order.addProperty("pay_time", now);
                order.addProperty("pay_mode_str", "支付宝");
                order.addProperty("trade_no", "T" + now + order.get("trade_id").getAsString());
                t.addProperty("status", 7);
                t.addProperty("pay_time", now);
                t.addProperty("seller_id", a.get("mem_id").getAsInt());
                a.addProperty("mem_id", order.get("mem_id").getAsInt());
            }
        }
    }

    private JsonObject orderPayInfo(JsonObject order) {
        JsonObject d = new JsonObject();
        d.add("order_id", order.get("order_id"));
        d.add("mem_id", order.get("mem_id"));
        d.add("rmb", order.get("rmb"));
        d.add("status", order.get("status"));
        d.addProperty("pay_url", "{base}h5/ixnelor/pay?orderId=" + order.get("order_id").getAsString());
        return d;
    }

    private JsonObject tradeJson(JsonObject t) {
        JsonObject a = tradeAccount(t);
        JsonObject j = t.deepCopy();
        j.remove("seller_id");
        j.addProperty("mem_id", t.has("seller_id") ? t.get("seller_id").getAsInt() : a.get("mem_id").getAsInt());
        j.addProperty("nickname", a.get("nickname").getAsString());
        j.add("game", gameById(a.get("game_id").getAsString()));
        j.addProperty("pay_sum", String.valueOf(a.get("pay_sum").getAsFloat()));
        j.addProperty("gold_num", (int) t.get("price").getAsFloat());
        j.addProperty("gain_ptb", tradeGainPtb(t.get("price").getAsFloat()));
        j.addProperty("xh_days", (int) ((System.currentTimeMillis() / 1000 - a.get("create_time").getAsLong()) / 86400));
        j.add("status_info", tradeStatusInfo(t.get("status").getAsInt()));
        return j;
    }

    private JsonObject orderJson(JsonObject o) {
        JsonObject t = tradeBy("id", o.get("trade_id").getAsString());
        JsonObject trade = tradeJson(t);
        JsonObject j = o.deepCopy();
        int status = o.get("status").getAsInt();
        j.addProperty("xh_id", t.get("xh_id").getAsInt());
        j.addProperty("ss_id", t.get("ss_id").getAsInt());
        j.addProperty("seller_id", trade.get("mem_id").getAsInt());
        j.add("game", trade.get("game"));
        j.add("gold_num", trade.get("gold_num"));
        j.add("video_url", t.get("video_url"));
        j.add("platforms", t.get("platforms"));
        JsonObject snapshot = new JsonObject();
        snapshot.add("ss_id", t.get("ss_id"));
        snapshot.add("trade_id", t.get("id"));
        snapshot.addProperty("price", (int) o.get("rmb").getAsFloat());
        snapshot.add("pay_sum", trade.get("pay_sum"));
        snapshot.add("title", t.get("title"));
        snapshot.add("game_area", t.get("game_area"));
        snapshot.add("desc", t.get("desc"));
        snapshot.add("show_time", t.get("show_time"));
        snapshot.add("images", t.get("images"));
        // 二级密码只给已付款的买家
        snapshot.addProperty("secret", status == 1 ? t.get("secret").getAsString() : "");
        j.add("trade_snapshot", snapshot);
        j.add("status_info", status == 0 ? statusInfo("待支付", "#FF8A00") : status == 1 ? statusInfo("已购买", "#17B978")
                : statusInfo("已取消", "#999999"));
        return j;
    }

    private static int tradeGainPtb(float price) {
        int ptb = (int) Math.ceil(price * 10);
        return Math.max(ptb - Math.max((int) Math.floor(ptb * 0.05), 50), 0);
    }

    private static JsonObject tradeStatusInfo(int status) {
        switch (status) {
            case 0:
                return statusInfo("审核中", "#FF8A00");
            case 2:
                return statusInfo("审核未通过", "#FF2424");
            case 3:
                return statusInfo("出售中", "#17B978");
            case 4:
                return statusInfo("已下架", "#999999");
            case 5:
                return statusInfo("已撤销", "#999999");
            case 7:
                return statusInfo("已出售", "#388CD3");
            default:
                return statusInfo("已删除", "#999999");
        }
    }

    private static JsonObject statusInfo(String str, String color) {
        JsonObject info = new JsonObject();
        info.addProperty("str", str);
        info.addProperty("color", color);
        return info;
    }

    private JsonObject tradeBy(String key, String value) {
        for (JsonElement e : data.getAsJsonObject("trade").getAsJsonArray("trades")) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject tradeAccount(JsonObject trade) {
        return accountBy(trade.get("xh_id").getAsString());
    }

    private JsonObject accountBy(String id) {
        for (JsonElement e : data.getAsJsonObject("trade").getAsJsonArray("accounts")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** What holds the account: a listing not yet sold, withdrawn or deleted, or an unredeemed recycle; null when free. */
    private JsonObject accountBusy(JsonObject account) {
        String id = account.get("id").getAsString();
        for (JsonElement e : data.getAsJsonObject("trade").getAsJsonArray("trades")) {
            int s = e.getAsJsonObject().get("status").getAsInt();
            if (e.getAsJsonObject().get("xh_id").getAsString().equals(id) && s != 5 && s != 7 && s != 100) {
                return e.getAsJsonObject();
            }
        }
        for (JsonElement e : tradeRecycles) {
            if (e.getAsJsonObject().get("xh_id").getAsString().equals(id) && e.getAsJsonObject().get("status").getAsInt() != 2) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject orderBy(String orderId, int uid) {
        for (JsonElement e : tradeOrders) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("order_id").getAsString().equals(orderId) && o.get("mem_id").getAsInt() == uid) {
                return o;
            }
        }
        return null;
    }

    /** One page (page, listRows, default 10) of an already filtered list, with the total count. */
    private static JsonObject tradePage(List<JsonObject> all, Map<String, String> p) {
        int page = intParam(p, "page", 1);
        int rows = intParam(p, "listRows", 10);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * rows; i >= 0 && i < all.size() && i < page * rows; i++) {
            list.add(all.get(i));
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", all.size());
        d.add("list", list);
        return d;
    }

    private static float floatParam(Map<String, String> p, String key) {
        try {
            return Float.parseFloat(p.get(key));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static JsonObject okMsg(String msg) {
        JsonObject answer = ok(new JsonObject());
        answer.addProperty("msg", msg);
        return answer;
    }

    private JsonObject login(Map<String, String> p) {
        String username = p.getOrDefault("username", "");
        String phone = p.getOrDefault("phone", "");
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            boolean byPassword = !username.isEmpty() && username.equals(user.get("username").getAsString())
                    && !p.getOrDefault("password", "").isEmpty()
                    && p.getOrDefault("password", "").equals(user.get("password").getAsString());
            boolean bySms = !phone.isEmpty() && phone.equals(user.get("mobile").getAsString())
                    && p.getOrDefault("code", "").equals(smsCodes.get(phone));
            if (byPassword || bySms) {
                JsonObject answer = user.deepCopy();
                answer.remove("password");
                String token = UUID.randomUUID().toString().replace("-", "");
                answer.addProperty("token", token);
                sessions.put(token, answer);
                return ok(withFigures(answer));
            }
        }
        if (!phone.isEmpty() && userBy("mobile", phone) == null && smsMatches(phone, p)) {
            // The SMS login registers a phone that has no account yet.
            JsonArray users = data.getAsJsonArray("users");
            int id = maxUserId(data) + 1;
            JsonObject created = new JsonObject();
            created.addProperty("user_id", String.valueOf(id));
            created.addProperty("username", "u" + phone);
            created.addProperty("password", "");
            created.addProperty("nickname", "玩家" + phone.substring(Math.max(0, phone.length() - 4)));
            created.addProperty("mobile", phone);
            created.addProperty("avatar", "{base}img/avatar" + id + ".png");
            created.addProperty("gold", 0);
            created.addProperty("ptb", 0);
            users.add(created);
            // The second pass finds the user just added by mobile and logs it in with the same
            // code. So a new phone gets an account with no password, 0 gold and 0 platform coins.
            return login(p);
        }
        return error(0, username.isEmpty() && phone.isEmpty() ? "请输入账号" : phone.isEmpty() ? "账号或密码错误" : "验证码错误");
    }

    /** The highest user id that the data uses anywhere (users, sellers, commenters, invited users...). */
    private static int maxUserId(JsonElement e) {
        int max = 0;
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                max = Math.max(max, maxUserId(item));
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                JsonElement v = field.getValue();
                boolean id = Set.of("user_id", "mem_id", "seller_id").contains(field.getKey()) && v.isJsonPrimitive()
                        && v.getAsString().matches("\\d{1,9}");
                max = Math.max(max, id ? v.getAsInt() : maxUserId(v));
            }
        }
        return max;
    }

    // ---- login by link (a push of type 10, UserManager.loginWithUrl) ----

    /** The login links this server issued and not yet answered: key to user id. */
    private final Map<String, String> loginLinks = new HashMap<>();

    /**
     * The extras of a push that logs the user in by link, as the push service would deliver them to
     * the app: tui_type 10 and a one-time link to api/user/linkLogin, issued for this user.
     */
    public Map<String, String> loginLinkPush(String username) {
        String key = UUID.randomUUID().toString().replace("-", "");
        loginLinks.put(key, userId(userBy("username", username)));
        Map<String, String> extra = new HashMap<>();
        extra.put("tui_type", "10");
        extra.put("url", baseUrl + "api/user/linkLogin?key=" + key);
        return extra;
    }

    /** The user of an issued link, with a new token; each link answers once. */
    private JsonObject linkLogin(Map<String, String> p) {
        String id = loginLinks.remove(p.getOrDefault("key", ""));
        if (id == null) {
            return error(0, "登录链接已失效");
        }
        JsonObject answer = userBy("user_id", id).deepCopy();
        answer.remove("password");
        String token = UUID.randomUUID().toString().replace("-", "");
        answer.addProperty("token", token);
        sessions.put(token, answer);
        return ok(answer);
    }

    /** Page 1 holds the banner, the rebate ticker, the tab actions and the first sections; page 2 the rest. */
    private JsonObject homePage(int page) {
        JsonObject home = data.getAsJsonObject("home");
        JsonObject d = new JsonObject();
        JsonArray sections = new JsonArray();
        for (JsonElement element : home.getAsJsonArray("sections")) {
            JsonObject section = element.getAsJsonObject().deepCopy();
            if (section.get("page").getAsInt() != page) {
                continue;
            }
            JsonArray games = new JsonArray();
            for (JsonElement id : section.getAsJsonArray("game_ids")) {
                JsonObject game = gameById(id.getAsString());
                if (game != null) {
                    games.add(game);
                }
            }
            section.remove("game_ids");
            section.remove("page");
            section.add("game_list", games);
            if (section.has("toutiao_count")) {
                section.add("toutiao", homeToutiao(section.remove("toutiao_count").getAsInt()));
            }
            if (section.has("collect_id")) {
                section.add("collect", homeCollect(section.remove("collect_id").getAsString()));
            }
            sections.add(section);
        }
        d.add("game_list", sections);
        String[] keys = page == 1 ? new String[]{"banner", "rebate", "tab_action"} : new String[]{"foot_list", "game_cate"};
        for (String key : keys) {
            if (home.has(key)) {
                d.add(key, home.get(key));
            }
        }
        if (d.has("foot_list")) {
            JsonArray foots = d.getAsJsonArray("foot_list").deepCopy();
            for (JsonElement e : foots) {
                JsonObject foot = e.getAsJsonObject();
                JsonArray games = new JsonArray();
                for (JsonObject game : filter(g -> matches(g, "cate_id", foot.get("id").getAsString())
                        && matches(g, "classid", foot.get("classId").getAsString()))) {
                    games.add(game);
                }
                foot.add("games", games);
            }
            d.add("foot_list", foots);
        }
        return d;
    }

    // ---- games: home extras, more games, speed-up games, collections, new games, pre-orders ----
    // Game dates (newstime, start_time) in games.json are written as seen on the day home.json names
    // "games_today"; at start the server moves them by whole days so that this day is today.
    // Pre-orders are kept by user id.

    private final Map<String, Set<String>> subscribedGames = new HashMap<>();

    /** The endpoints of this section, or null when the path is not one of them. */
    private JsonObject gamesAnswer(String path, Map<String, String> p, JsonObject user) {
        switch (path) {
            case "api/index/moreGames": {
                // The games of the home sections of that view type.
                Set<String> ids = new java.util.LinkedHashSet<>();
                for (JsonElement e : data.getAsJsonObject("home").getAsJsonArray("sections")) {
                    if (matches(e.getAsJsonObject(), "view_type", p.getOrDefault("viewType", "-"))) {
                        for (JsonElement id : e.getAsJsonObject().getAsJsonArray("game_ids")) {
                            ids.add(id.getAsString());
                        }
                    }
                }
                List<JsonObject> games = new ArrayList<>();
                for (String id : ids) {
                    games.add(gameById(id));
                }
                return ok(gameList(games, p));
            }
            case "api/game/speedUpList":
                return ok(gameList(filter(g -> g.has("enable_speedup") && g.get("enable_speedup").getAsBoolean()
                        && matches(g, "size_id", p.get("sizeId"))), p));
            case "api/collect/gameCollect": {
                JsonObject collect = homeCollect(p.getOrDefault("id", ""));
                if (collect == null) {
                    return error(0, "合集不存在");
                }
                List<JsonObject> games = new ArrayList<>();
                for (String id : collect.get("game_ids").getAsString().split(",")) {
                    games.add(gameById(id));
                }
                JsonObject d = new JsonObject();
                d.add("games", gameList(games, p).get("list"));
                return ok(d);
            }
            case "api/game/newGameList":
                return ok(newGames(p));
            case "api/game/subscribeGames": {
                List<JsonObject> games = filter(g -> g.has("state") && "2".equals(g.get("state").getAsString()));
                games.sort(Comparator.comparingLong((JsonObject g) -> g.get("start_time").getAsLong()));
                return ok(gameList(games, p));
            }
            case "api/game/subscribe": {
                if (user == null) {
                    return needLogin(p);
                }
                JsonObject game = gameById(p.getOrDefault("gameId", ""));
                if (game == null || !game.has("state") || !"2".equals(game.get("state").getAsString())) {
                    return error(0, "该游戏不能预约");
                }
                subscribedGames.computeIfAbsent(userId(user), k -> new HashSet<>()).add(game.get("id").getAsString());
                // No notice is ever sent when the game goes live, though the answer promises one.
                // The pre-order only raises subscribe_num, sets subscribed in list answers and
                // puts the game in api/user/subscribeGames.
                return okMsg("预约成功，游戏上线时会通知您");
            }
            default:
                return null;
        }
    }

    /** Moves every game's dates by the whole days from home.json's "games_today" to today. */
    private void gamesMoveToToday() {
        long days = java.time.temporal.ChronoUnit.DAYS.between(
                java.time.LocalDate.parse(data.getAsJsonObject("home").get("games_today").getAsString()), java.time.LocalDate.now());
        for (JsonElement e : data.getAsJsonArray("games")) {
            for (String key : new String[]{"newstime", "start_time"}) {
                if (e.getAsJsonObject().has(key)) {
                    e.getAsJsonObject().addProperty(key, e.getAsJsonObject().get(key).getAsLong() + days * 86400);
                }
            }
        }
    }

    private static java.time.LocalDate gameDay(JsonObject game) {
        return java.time.Instant.ofEpochSecond(game.get("newstime").getAsLong()).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
    }

    /**
     * api/game/newGameList: type 1 the released games of today and of yesterday (page 1) and the
     * earlier ones a page at a time, newest first; type 2 the week's ten most downloaded.
     */
    private JsonObject newGames(Map<String, String> p) {
        java.time.LocalDate today = java.time.LocalDate.now();
        Comparator<JsonObject> newest = Comparator.comparingLong((JsonObject g) -> g.get("newstime").getAsLong()).reversed();
        List<JsonObject> released = filter(g -> !g.has("state") || !"2".equals(g.get("state").getAsString()));
        released.sort(newest);
        JsonObject d = new JsonObject();
        if ("2".equals(p.get("type"))) {
            List<JsonObject> week = new ArrayList<>();
            for (JsonObject game : released) {
                if (!gameDay(game).isBefore(today.minusDays(6)) && !gameDay(game).isAfter(today)) {
                    week.add(game);
                }
            }
            Map<String, String> top = new HashMap<>(p);
            top.put("order", "1");
            top.put("page", "1");
            top.put("listRows", "10");
            d.add("list", gameList(week, top).get("list"));
            return d;
        }
        List<JsonObject> earlier = new ArrayList<>();
        JsonArray todayList = new JsonArray();
        JsonArray yesterdayList = new JsonArray();
        for (JsonObject game : released) {
            if (gameDay(game).equals(today)) {
                todayList.add(game);
            } else if (gameDay(game).equals(today.minusDays(1))) {
                yesterdayList.add(game);
            } else if (gameDay(game).isBefore(today)) {
                earlier.add(game);
            }
        }
        if (intParam(p, "page", 1) == 1) {
            Map<String, String> all = Map.of("token", p.getOrDefault("token", ""));
            d.add("today_list", gameList(toList(todayList), all).get("list"));
            d.add("yesterday_list", gameList(toList(yesterdayList), all).get("list"));
        }
        d.add("list", gameList(earlier, p).get("list"));
        return d;
    }

    /** The newest news of all games, as the home page's headline pager shows them. */
    private JsonArray homeToutiao(int count) {
        List<JsonObject> news = toList(data.getAsJsonObject("detail").getAsJsonArray("news"));
        news.sort(Comparator.comparingLong((JsonObject n) -> n.get("days_ago").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject n : news.subList(0, Math.min(count, news.size()))) {
            JsonObject game = gameById(n.get("game_id").getAsString());
            JsonObject item = new JsonObject();
            item.add("title", n.get("title"));
            item.addProperty("subtitle", game.get("title").getAsString() + " · " + n.get("class_name").getAsString());
            item.add("icon", game.get("titlepic"));
            item.addProperty("banner", "{base}img/toutiao_" + n.get("id").getAsString() + ".png");
            item.addProperty("url", "{base}h5/news/" + n.get("id").getAsString());
            list.add(item);
        }
        return list;
    }

    private JsonObject homeCollect(String id) {
        for (JsonElement e : data.getAsJsonObject("home").getAsJsonArray("collects")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A game as list answers and api/game/read give it: with its news, VIP prices, coupon summary
     * and, for a pre-order, whether this user has pre-ordered it and how many have.
     */
    private JsonObject listGame(JsonObject game, JsonObject user) {
        JsonObject dd = data.getAsJsonObject("detail");
        String gameId = game.get("id").getAsString();
        JsonObject g = game.deepCopy();
        if (dd.getAsJsonObject("vip_price").has(gameId)) {
            g.add("vip_price", dd.getAsJsonObject("vip_price").get(gameId));
        }
        g.add("news_groups", detailNewsGroups(dd, gameId));
        JsonObject coupon = new JsonObject();
        int[] count = new int[2];
        int[] sum = new int[2];
        JsonArray[] lists = {new JsonArray(), new JsonArray()};
        int taken = 0;
        for (JsonObject c : coupons(filterCoupons(gameId), user, 3)) {
            int svip = c.get("type").getAsInt() == 1 ? 1 : 0;
            count[svip]++;
            sum[svip] += c.get("money").getAsInt();
            lists[svip].add(c);
            taken += c.get("take_status").getAsBoolean() ? 1 : 0;
        }
        coupon.addProperty("count", count[0]);
        coupon.addProperty("sum", sum[0]);
        coupon.addProperty("s_count", count[1]);
        coupon.addProperty("s_sum", sum[1]);
        coupon.addProperty("take_count", taken);
        coupon.add("list", lists[0]);
        coupon.add("s_list", lists[1]);
        g.add("coupon", coupon);
        if (g.has("state") && "2".equals(g.get("state").getAsString())) {
            int subscribers = 0;
            for (Set<String> ids : subscribedGames.values()) {
                subscribers += ids.contains(gameId) ? 1 : 0;
            }
            g.addProperty("subscribe_num", g.get("subscribe_num").getAsInt() + subscribers);
            g.addProperty("subscribed", user != null && subscribedGames.getOrDefault(userId(user), Set.of()).contains(gameId) ? 1 : 0);
        }
        return g;
    }

    private interface GameFilter {
        boolean test(JsonObject game);
    }

    private List<JsonObject> filter(GameFilter filter) {
        List<JsonObject> games = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("games")) {
            if (filter.test(element.getAsJsonObject())) {
                games.add(element.getAsJsonObject());
            }
        }
        return games;
    }

    private static boolean matches(JsonObject game, String key, String wanted) {
        return wanted == null || wanted.isEmpty() || "0".equals(wanted)
                || (game.has(key) && wanted.equals(game.get(key).getAsString()));
    }

    /**
     * One page of games (page, listRows) as listGame gives them, ordered by "order": 3 or newstime
     * newest, 1 or totaldown most downloaded, else the data's own order.
     */
    private JsonObject gameList(List<JsonObject> games, Map<String, String> p) {
        String order = p.getOrDefault("order", "");
        if (order.equals("newstime") || order.equals("3")) {
            games.sort(Comparator.comparingLong((JsonObject g) -> g.get("newstime").getAsLong()).reversed());
        } else if (order.equals("totaldown") || order.equals("1")) {
            games.sort(Comparator.comparingLong((JsonObject g) -> Long.parseLong(g.get("totaldown").getAsString())).reversed());
        }
        int page = intParam(p, "page", 1);
        int rows = intParam(p, "listRows", 20);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * rows; i >= 0 && i < games.size() && i < page * rows; i++) {
            list.add(listGame(games.get(i), sessions.get(p.getOrDefault("token", ""))));
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", String.valueOf(games.size()));
        d.add("list", list);
        return d;
    }

    private JsonObject gameById(String id) {
        for (JsonElement element : data.getAsJsonArray("games")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String userId(JsonObject user) {
        return user.get("user_id").getAsString();
    }

    private static int intParam(Map<String, String> p, String key, int fallback) {
        try {
            return Integer.parseInt(p.get(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---- mine, gold, coupons, messages, rebate and transfer (the user's own pages) ----

    /** What each user changed (clock-in days, draws, coupons taken, notices read...), by user id. */
    private final Map<String, JsonObject> userStates = new HashMap<>();
    /** How many of each limited-time welfare item were exchanged, by item id. */
    private final Map<Integer, Integer> welfareTaken = new HashMap<>();
    /** The user pages' endpoints that answer only a logged-in user. */
    private static final Set<String> MINE_LOGIN_PATHS = Set.of("api/gold_dial/raffle", "api/gold_dial/myWonList",
            "api/user/clockIn", "api/user/repairDeductGold", "api/user/repairSign", "api/user/getGoldBox",
            "api/user/inviteCount", "api/user/inviteList", "api/user/inviteUsers", "api/mission/reward",
            "api/user/favoriteGameList", "api/user/subscribeGames", "api/card/mine",
            "api/coupon/take", "api/coupon/mine", "api/user/inform", "api/user/informRead", "api/comment/replyMe",
            "api/game/myGameQa", "api/gold_exchange/raffle", "api/rebate/dayPay",
            "api/rebate/apply", "api/rebate/applyList", "api/dalromex/zydList", "api/dalromex/zydExchange");

    /** The user pages' endpoints, or null when the path is not one of them. */
    private JsonObject mineAnswer(String path, Map<String, String> p, JsonObject user) {
        JsonObject mine = data.getAsJsonObject("mine");
        switch (path) {
            case "api/gold_dial/goldDialList": {
                JsonObject dial = mine.getAsJsonObject("gold_dial");
                JsonObject d = new JsonObject();
                d.add("text", dial.get("text"));
                d.add("dial_list", dial.get("dial_list"));
                d.add("max_reward", dial.get("max_reward"));
                return ok(d);
            }
            case "api/coupon/couponList":
                return ok(listOf(coupons(filterCoupons(null), user, intParam(p, "orderType", 3)), p));
            case "api/coupon/coupon":
                return ok(listOf(coupons(filterCoupons(p.get("gameId")), user, 3), new HashMap<>()));
            case "api/coupon/gameCoupons":
                return ok(gameList(couponGames(), p));
            case "api/integral/apps": {
                List<JsonObject> games = new ArrayList<>();
                for (JsonElement e : mine.getAsJsonArray("integral_games")) {
                    JsonObject game = gameById(e.getAsJsonObject().get("id").getAsString());
                    if (game != null) {
                        game = game.deepCopy();
                        game.add("add_gold", e.getAsJsonObject().get("add_gold"));
                        games.add(game);
                    }
                }
                return ok(gameList(games, p));
            }
            case "api/rebate/gameList": {
                String keyword = p.getOrDefault("keyword", "");
                List<JsonObject> games = new ArrayList<>();
                for (JsonElement id : mine.getAsJsonObject("rebate").getAsJsonArray("game_ids")) {
                    JsonObject game = gameById(id.getAsString());
                    if (game != null && game.get("title").getAsString().contains(keyword)) {
                        game = game.deepCopy();
                        game.addProperty("enable_rebate", true);
                        games.add(game);
                    }
                }
                return ok(gameList(games, p));
            }
            case "api/gold_exchange/index": {
                JsonObject welfare = mine.getAsJsonObject("welfare").deepCopy();
                for (JsonElement slot : welfare.getAsJsonArray("list")) {
                    for (JsonElement e : slot.getAsJsonObject().getAsJsonArray("info")) {
                        welfareState(e.getAsJsonObject(), user == null ? null : state(user));
                    }
                }
                return ok(welfare);
            }
            case "api/dalromex/gameListNew": {
                String keyword = p.getOrDefault("keyword", "");
                List<JsonObject> games = new ArrayList<>();
                for (JsonElement e : mine.getAsJsonObject("dalromex").getAsJsonArray("games")) {
                    JsonObject game = gameById(e.getAsJsonObject().get("id").getAsString());
                    if (game != null && game.get("title").getAsString().contains(keyword)) {
                        JsonArray options = e.getAsJsonObject().getAsJsonArray("options");
                        int most = 0;
                        for (JsonElement o : options) {
                            most = Math.max(most, o.getAsJsonObject().get("money").getAsInt());
                        }
                        game = game.deepCopy();
                        game.addProperty("coupon_total", options.size());
                        game.addProperty("coupon_money", most);
                        games.add(game);
                    }
                }
                JsonObject d = gameList(games, p);
                d.addProperty("bal", user == null ? 0 : state(user).get("bal").getAsInt());
                return ok(d);
            }
            default:
                break;
        }
        if (!MINE_LOGIN_PATHS.contains(path)) {
            return null;
        }
        if (user == null) {
            return needLogin(p);
        }
        JsonObject s = state(user);
        switch (path) {
            case "api/gold_dial/raffle":
                return raffle(user, s, intParam(p, "type", 1));
            case "api/gold_dial/myWonList": {
                JsonObject d = new JsonObject();
                d.addProperty("is_watch", false);
                d.addProperty("free_num", freeDraws(s));
                JsonArray list = new JsonArray();
                JsonArray won = s.getAsJsonArray("won");
                for (int i = won.size() - 1; i >= 0; i--) {
                    list.add(won.get(i));
                }
                d.add("list", list);
                return ok(d);
            }
            case "api/user/clockIn":
                return clockIn(user, s);
            case "api/user/repairDeductGold":
            case "api/user/repairSign":
                return repair(user, s, p.getOrDefault("signDate", ""), path.endsWith("repairSign"));
            case "api/user/getGoldBox": {
                int boxNum = intParam(p, "box_num", 0);
                for (JsonElement e : mine.getAsJsonObject("clock_in").getAsJsonArray("boxes")) {
                    JsonObject box = e.getAsJsonObject();
                    if (box.get("box_num").getAsInt() == boxNum) {
                        if (contains(s.getAsJsonArray("boxes"), String.valueOf(boxNum))) {
                            return error(0, "已领取奖励");
                        }
                        if (maxDays(monthDays(s)) < boxNum) {
                            return error(0, "连续签到" + boxNum + "天可领取");
                        }
                        s.getAsJsonArray("boxes").add(String.valueOf(boxNum));
                        addGold(user, box.get("gold").getAsInt());
                        return ok(new JsonObject());
                    }
                }
                return error(0, "宝箱不存在");
            }
            case "api/user/inviteCount": {
                JsonObject invite = mine.getAsJsonObject("invite");
                int gold = 0;
                for (JsonElement e : invite.getAsJsonArray("records")) {
                    gold += Integer.parseInt(e.getAsJsonObject().get("money").getAsString());
                }
                JsonObject d = new JsonObject();
                for (String key : new String[]{"rules", "share_title", "share_text", "share_icon", "share_url"}) {
                    d.add(key, invite.get(key));
                }
                d.addProperty("gold_num", gold);
                d.addProperty("user_num", invite.getAsJsonArray("users").size());
                return ok(d);
            }
            case "api/user/inviteList":
                return ok(listOf(toList(mine.getAsJsonObject("invite").getAsJsonArray("records")), p));
            case "api/user/inviteUsers":
                return ok(listOf(toList(mine.getAsJsonObject("invite").getAsJsonArray("users")), p));
            case "api/mission/reward": {
                // Each mission (mine.json "missions") pays its gold once; the claim is kept.
                String type = p.getOrDefault("type", "");
                for (JsonElement e : mine.getAsJsonArray("missions")) {
                    JsonObject mission = e.getAsJsonObject();
                    if (mission.get("type").getAsString().equals(type)) {
                        if (contains(s.getAsJsonArray("missions"), type)) {
                            return error(0, "奖励已领取");
                        }
                        // Whether the mission's task was done is not checked: any mission type in
                        // the data pays its gold on the first claim.
                        s.getAsJsonArray("missions").add(type);
                        addGold(user, mission.get("gold").getAsInt());
                        return okMsg(mission.get("title").getAsString() + "完成，获得" + mission.get("gold").getAsInt() + "金币");
                    }
                }
                return error(0, "任务不存在");
            }
            case "api/user/favoriteGameList":
            case "api/user/subscribeGames": {
                String key = path.endsWith("favoriteGameList") ? "favorite" : "subscribe";
                JsonArray ids = s.getAsJsonArray(key).deepCopy();
                subscribedGames.getOrDefault("subscribe".equals(key) ? userId(user) : "", Set.of()).forEach(ids::add);
                JsonObject d = gameList(filter(g -> contains(ids, g.get("id").getAsString())), p);
                if ("subscribe".equals(key)) {
                    d.addProperty("notice", "预约的游戏上线时会通知您");
                }
                return ok(d);
            }
            case "api/card/mine": {
                String classId = p.getOrDefault("classId", "");
                List<JsonObject> cards = new ArrayList<>();
                // The codes the user claimed (the data's, then api/card/get's), in the order claimed.
                for (String cardId : claimedCards.getOrDefault(userId(user), Map.of()).keySet()) {
                    cards.add(detailCard(detailCardById(data.getAsJsonObject("detail"), cardId), user));
                }
                cards.removeIf(card -> !classId.isEmpty() && !classId.equals(card.get("classid").getAsString()));
                return ok(listOf(cards, p));
            }
            case "api/coupon/take":
                return takeCoupon(user, s, intParam(p, "couponId", 0));
            case "api/coupon/mine": {
                int wanted = intParam(p, "state", 0);
                List<JsonObject> list = new ArrayList<>();
                JsonArray taken = s.getAsJsonArray("coupons");
                for (int i = taken.size() - 1; i >= 0; i--) {
                    JsonObject c = taken.get(i).getAsJsonObject();
                    if (couponState(c) == wanted) {
                        list.add(myCoupon(c));
                    }
                }
                return ok(listOf(list, p));
            }
            case "api/user/inform": {
                JsonArray list = new JsonArray();
                for (JsonObject inform : page(toList(mine.getAsJsonArray("informs")), p)) {
                    inform = inform.deepCopy();
                    if (contains(s.getAsJsonArray("read"), inform.get("id").getAsString())) {
                        inform.addProperty("read", true);
                    }
                    list.add(inform);
                }
                return ok(list);
            }
            case "api/user/informRead":
                if (!contains(s.getAsJsonArray("read"), p.getOrDefault("id", ""))) {
                    s.getAsJsonArray("read").add(p.getOrDefault("id", ""));
                }
                return ok(new JsonObject());
            case "api/comment/replyMe":
                return ok(commentReplyMe(user, p));
            case "api/game/myGameQa": {
                int type = intParam(p, "type", 1);
                List<JsonObject> list = new ArrayList<>();
                int asked = 0;
                int answered = 0;
                for (JsonElement e : mine.getAsJsonArray("questions")) {
                    JsonObject q = e.getAsJsonObject();
                    if (!userId(q).equals(userId(user))) {
                        continue;
                    }
                    int qType = q.get("type").getAsInt();
                    asked += qType == 1 ? 1 : 0;
                    answered += qType == 2 ? 1 : 0;
                    if (qType == type) {
                        list.add(q);
                    }
                }
                JsonObject d = listOf(list, p);
                d.addProperty("question_total", asked);
                d.addProperty("answer_total", answered);
                return ok(d);
            }
            case "api/gold_exchange/raffle":
                return exchangeWelfare(user, s, intParam(p, "ex_info_id", 0));
            case "api/rebate/dayPay": {
                JsonObject d = new JsonObject();
                d.addProperty("sum", daySum(userId(user), p.get("gameId"), p.get("xhId"), p.get("payDate")));
                d.add("rebate_content", mine.getAsJsonObject("rebate").get("content"));
                return ok(d);
            }
            case "api/rebate/apply":
                return applyRebate(user, s, p);
            case "api/rebate/applyList": {
                List<JsonObject> list = new ArrayList<>();
                JsonArray applies = s.getAsJsonArray("applies");
                for (int i = applies.size() - 1; i >= 0; i--) {
                    JsonObject apply = applies.get(i).getAsJsonObject().deepCopy();
                    JsonObject game = gameById(apply.get("game_id").getAsString());
                    if (game != null) {
                        apply.add("title", game.get("title"));
                        apply.add("titlepic", game.get("titlepic"));
                    }
                    list.add(apply);
                }
                return ok(listOf(list, p));
            }
            case "api/dalromex/zydList": {
                JsonObject d = new JsonObject();
                d.add("bal", s.get("bal"));
                d.add("text1", mine.getAsJsonObject("dalromex").get("text1"));
                JsonArray list = new JsonArray();
                for (JsonObject option : transferOptions(p.get("gameId"))) {
                    option = option.deepCopy();
                    option.addProperty("is_task", contains(s.getAsJsonArray("zyd"), option.get("id").getAsString()));
                    option.addProperty("zyd_str", option.get("zyd").getAsInt() + "转游点");
                    option.addProperty("rmb_str", option.get("money").getAsInt() + "元");
                    list.add(option);
                }
                d.add("list", list);
                return ok(d);
            }
            case "api/dalromex/zydExchange":
                return exchangeTransfer(user, s, p.getOrDefault("id", ""));
            default:
                return null;
        }
    }

    private JsonObject state(JsonObject user) {
        JsonObject s = userStates.get(userId(user));
        if (s == null) {
            JsonObject mine = data.getAsJsonObject("mine");
            s = new JsonObject();
            JsonArray coupons = new JsonArray();
            for (JsonElement e : mine.getAsJsonArray("my_coupons")) {
                // The coupons the data gives this user, taken days_ago days ago; state 2 is used.
                JsonObject mc = e.getAsJsonObject();
                if (!userId(mc).equals(userId(user))) {
                    continue;
                }
                JsonObject c = couponById(mc.get("coupon_id").getAsInt()).deepCopy();
                c.addProperty("state", mc.has("state") ? mc.get("state").getAsInt() : 0);
                c.addProperty("create_time", System.currentTimeMillis() / 1000 - mc.get("days_ago").getAsLong() * 86400);
                coupons.add(c);
            }
            s.add("coupons", coupons);
            for (String key : new String[]{"clock_days", "boxes", "won", "read", "welfare", "zyd", "missions"}) {
                s.add(key, new JsonArray());
            }
            // The data's favourites, pre-orders, rebate applications and transfer points of this user; a new user has none.
            for (String key : new String[]{"favorite", "subscribe"}) {
                JsonObject start = mine.getAsJsonObject("my_games").getAsJsonObject(key);
                s.add(key, start.has(userId(user)) ? start.getAsJsonArray(userId(user)).deepCopy() : new JsonArray());
            }
            JsonArray applies = new JsonArray();
            for (JsonElement e : mine.getAsJsonObject("rebate").getAsJsonArray("applies")) {
                if (userId(e.getAsJsonObject()).equals(userId(user))) {
                    applies.add(e.deepCopy());
                }
            }
            s.add("applies", applies);
            JsonObject bal = mine.getAsJsonObject("dalromex").getAsJsonObject("bal");
            s.addProperty("bal", bal.has(userId(user)) ? bal.get(userId(user)).getAsInt() : 0);
            s.addProperty("repairs", 0);
            s.addProperty("free_date", "");
            s.addProperty("free_used", 0);
            userStates.put(userId(user), s);
        }
        return s;
    }

    /** Gold goes to the user's record (users.json) and every session of the user. */
    private void addGold(JsonObject user, int gold) {
        setUserField(user, "gold", user.get("gold").getAsInt() + gold);
    }

    /** The user with the figures that come from what the user did: usable coupons and this month's clock-ins. */
    private JsonObject withFigures(JsonObject user) {
        JsonObject s = state(user);
        int usable = 0;
        for (JsonElement e : s.getAsJsonArray("coupons")) {
            usable += couponState(e.getAsJsonObject()) == 0 ? 1 : 0;
        }
        List<String> days = monthDays(s);
        int maxDays = maxDays(days);
        int extraGold = 0;
        for (JsonElement e : data.getAsJsonObject("mine").getAsJsonObject("clock_in").getAsJsonArray("boxes")) {
            extraGold += maxDays >= e.getAsJsonObject().get("box_num").getAsInt() ? e.getAsJsonObject().get("gold").getAsInt() : 0;
        }
        user.addProperty("coupon", usable);
        user.addProperty("clocked_in", days.contains(java.time.LocalDate.now().toString()));
        user.addProperty("total_clock_days", days.size());
        user.addProperty("extra_get_gold", extraGold);
        return user;
    }

    /** The gold tab's red dots: today's clock-in not done yet, newcomer or achievement missions not yet rewarded. */
    private JsonObject goldTask(JsonObject user) {
        JsonObject s = state(user);
        JsonObject d = new JsonObject();
        d.addProperty("daily_task", !monthDays(s).contains(java.time.LocalDate.now().toString()));
        d.addProperty("newcomer_task", false);
        d.addProperty("achievement_task", false);
        for (JsonElement e : data.getAsJsonObject("mine").getAsJsonArray("missions")) {
            JsonObject mission = e.getAsJsonObject();
            if (!contains(s.getAsJsonArray("missions"), mission.get("type").getAsString())) {
                d.addProperty(mission.get("group").getAsString() + "_task", true);
            }
        }
        return d;
    }

    /** 2 used, 1 expired (its period has run out since it was taken), 0 usable. */
    private static int couponState(JsonObject c) {
        long expire = c.get("create_time").getAsLong() + c.get("period").getAsLong() * 86400;
        return c.get("state").getAsInt() == 2 ? 2 : expire < System.currentTimeMillis() / 1000 ? 1 : 0;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> toList(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** One page (page, listRows) of the items. */
    private static List<JsonObject> page(List<JsonObject> items, Map<String, String> p) {
        int page = intParam(p, "page", 1);
        int rows = intParam(p, "listRows", 20);
        List<JsonObject> list = new ArrayList<>();
        for (int i = (page - 1) * rows; i >= 0 && i < items.size() && i < page * rows; i++) {
            list.add(items.get(i));
        }
        return list;
    }

    private static JsonObject listOf(List<JsonObject> items, Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonObject item : page(items, p)) {
            list.add(item);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return d;
    }

    private int freeDraws(JsonObject s) {
        String today = java.time.LocalDate.now().toString();
        if (!today.equals(s.get("free_date").getAsString())) {
            s.addProperty("free_date", today);
            s.addProperty("free_used", 0);
        }
        return Math.max(0, data.getAsJsonObject("mine").getAsJsonObject("gold_dial").get("daily_free").getAsInt()
                - s.get("free_used").getAsInt());
    }

    /** Type 1 draws once, 2 ten times, 3 once for free; each prize is drawn by its ratio. */
    private JsonObject raffle(JsonObject user, JsonObject s, int type) {
        JsonObject dial = data.getAsJsonObject("mine").getAsJsonObject("gold_dial");
        int times = type == 2 ? 10 : 1;
        int cost = type == 3 ? 0 : dial.get("raffle_cost").getAsInt() * times;
        if (type == 3 && freeDraws(s) == 0) {
            return error(0, "今日免费次数已用完");
        }
        if (user.get("gold").getAsInt() < cost) {
            return error(0, "金币不足");
        }
        if (type == 3) {
            s.addProperty("free_used", s.get("free_used").getAsInt() + 1);
        }
        addGold(user, -cost);
        JsonArray prizes = dial.getAsJsonArray("dial_list");
        JsonArray won = s.getAsJsonArray("won");
        // Seeded by the user and the draws made so far, so a run can be repeated.
        java.util.Random random = new java.util.Random(userId(user).hashCode() * 31L + won.size());
        JsonArray list = new JsonArray();
        for (int i = 0; i < times; i++) {
            double roll = random.nextDouble();
            JsonObject prize = prizes.get(prizes.size() - 1).getAsJsonObject();
            for (JsonElement e : prizes) {
                roll -= e.getAsJsonObject().get("ratio").getAsDouble();
                if (roll < 0) {
                    prize = e.getAsJsonObject();
                    break;
                }
            }
            list.add(prize);
            int gold = prize.get("award_gold_num").getAsInt();
            addGold(user, gold);
            JsonObject record = new JsonObject();
            long now = System.currentTimeMillis() / 1000;
            record.addProperty("id", won.size() + 1);
            record.addProperty("user_id", Integer.parseInt(userId(user)));
            record.add("rule_id", prize.get("id"));
            record.addProperty("num", gold);
            record.addProperty("result", 1);
            record.addProperty("create_time", now);
            record.addProperty("create_date", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ').substring(5, 16));
            record.add("rule_name", prize.get("goods_name"));
            won.add(record);
        }
        JsonObject d = new JsonObject();
        d.add("gold", user.get("gold"));
        d.addProperty("free_num", freeDraws(s));
        d.add("list", list);
        return ok(d);
    }

    /** This month's signed days, "yyyy-MM-dd", in order. */
    private static List<String> monthDays(JsonObject s) {
        String month = java.time.LocalDate.now().toString().substring(0, 8);
        List<String> days = new ArrayList<>();
        for (JsonElement e : s.getAsJsonArray("clock_days")) {
            if (e.getAsString().startsWith(month)) {
                days.add(e.getAsString());
            }
        }
        days.sort(null);
        return days;
    }

    private static int maxDays(List<String> days) {
        int best = 0;
        int run = 0;
        java.time.LocalDate last = null;
        for (String day : days) {
            java.time.LocalDate date = java.time.LocalDate.parse(day);
            run = last != null && last.plusDays(1).equals(date) ? run + 1 : 1;
            best = Math.max(best, run);
            last = date;
        }
        return best;
    }

    /** The days of this month before today that were not signed. */
    private static List<String> missedDays(JsonObject s) {
        java.time.LocalDate today = java.time.LocalDate.now();
        List<String> signed = monthDays(s);
        List<String> missed = new ArrayList<>();
        for (java.time.LocalDate d = today.withDayOfMonth(1); d.isBefore(today); d = d.plusDays(1)) {
            if (!signed.contains(d.toString())) {
                missed.add(d.toString());
            }
        }
        return missed;
    }

    private JsonObject clockIn(JsonObject user, JsonObject s) {
        JsonObject clock = data.getAsJsonObject("mine").getAsJsonObject("clock_in");
        String today = java.time.LocalDate.now().toString();
        JsonObject answer;
        if (!contains(s.getAsJsonArray("clock_days"), today)) {
            s.getAsJsonArray("clock_days").add(today);
            int gold = clock.get("gold").getAsInt();
            addGold(user, gold);
            user.addProperty("clocked_in", true);
            answer = ok(clockInData(user, s));
            JsonArray points = new JsonArray();
            JsonObject point = new JsonObject();
            point.addProperty("rule_name", "每日签到");
            point.addProperty("text", "签到成功");
            point.addProperty("num", gold);
            points.add(point);
            answer.add("points", points);
        } else {
            answer = ok(clockInData(user, s));
        }
        return answer;
    }

    private JsonObject clockInData(JsonObject user, JsonObject s) {
        JsonObject clock = data.getAsJsonObject("mine").getAsJsonObject("clock_in");
        List<String> days = monthDays(s);
        int maxDays = maxDays(days);
        JsonObject d = new JsonObject();
        d.add("gold", user.get("gold"));
        d.addProperty("gold_num", "");
        d.addProperty("max_days", maxDays);
        d.add("text1", clock.get("text1"));
        d.addProperty("surplus_repair_num", Math.max(0, clock.get("repair_num").getAsInt() - s.get("repairs").getAsInt()));
        d.addProperty("watch_type", 0);
        d.addProperty("watch_text", "");
        JsonArray boxes = new JsonArray();
        for (JsonElement e : clock.getAsJsonArray("boxes")) {
            JsonObject box = e.getAsJsonObject().deepCopy();
            int boxNum = box.get("box_num").getAsInt();
            box.addProperty("state", contains(s.getAsJsonArray("boxes"), String.valueOf(boxNum)) ? 2 : maxDays >= boxNum ? 1 : 0);
            boxes.add(box);
        }
        d.add("gold_box_list", boxes);
        JsonArray signed = new JsonArray();
        days.forEach(signed::add);
        d.add("clock_in_date", signed);
        JsonArray missed = new JsonArray();
        missedDays(s).forEach(missed::add);
        d.add("repair_date", missed);
        return d;
    }

    /** The cost of signing a missed day again, or (sign) doing it. */
    private JsonObject repair(JsonObject user, JsonObject s, String signDate, boolean sign) {
        JsonObject clock = data.getAsJsonObject("mine").getAsJsonObject("clock_in");
        if (!missedDays(s).contains(signDate)) {
            return error(0, "该日期无需补签");
        }
        if (s.get("repairs").getAsInt() >= clock.get("repair_num").getAsInt()) {
            return error(-14, "本月补签次数已用完，开通SVIP可获得更多补签次数");
        }
        int cost = clock.get("repair_cost").getAsInt();
        JsonObject d = new JsonObject();
        if (!sign) {
            d.addProperty("gold_num", "补签" + signDate + "将消耗<font color=#FF1800>" + cost + "</font>金币");
            return ok(d);
        }
        if (user.get("gold").getAsInt() < cost) {
            return error(0, "金币不足");
        }
        int gold = clock.get("gold").getAsInt();
        addGold(user, gold - cost);
        s.addProperty("repairs", s.get("repairs").getAsInt() + 1);
        s.getAsJsonArray("clock_days").add(signDate);
        d.addProperty("gold_num", String.valueOf(gold));
        return ok(d);
    }

    private JsonObject couponById(int id) {
        for (JsonElement e : data.getAsJsonObject("mine").getAsJsonArray("coupons")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The coupons of a game (all of them for a null id). */
    private List<JsonObject> filterCoupons(String gameId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonObject("mine").getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (gameId == null || gameId.equals(c.get("game_id").getAsString())) {
                list.add(c);
            }
        }
        return list;
    }

    /** The coupons as the coupon centre shows them, ordered by 1 highest value, 2 newest, else as listed. */
    private List<JsonObject> coupons(List<JsonObject> defs, JsonObject user, int orderType) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject def : defs) {
            JsonObject c = def.deepCopy();
            boolean taken = false;
            if (user != null) {
                for (JsonElement e : state(user).getAsJsonArray("coupons")) {
                    taken |= e.getAsJsonObject().get("id").getAsInt() == c.get("id").getAsInt();
                }
            }
            c.addProperty("take_status", taken);
            JsonObject game = gameById(c.get("game_id").getAsString());
            if (game != null) {
                c.add("title", game.get("title"));
                c.add("titlepic", game.get("titlepic"));
                c.add("package_name", game.get("package_name"));
            }
            list.add(c);
        }
        if (orderType == 1) {
            list.sort(Comparator.comparingInt((JsonObject c) -> c.get("money").getAsInt()).reversed());
        } else if (orderType == 2) {
            list.sort(Comparator.comparingInt((JsonObject c) -> c.get("id").getAsInt()).reversed());
        }
        return list;
    }

    /** The games that have coupons, each with its coupon count and highest value. */
    private List<JsonObject> couponGames() {
        List<JsonObject> games = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("games")) {
            JsonObject game = element.getAsJsonObject();
            List<JsonObject> coupons = filterCoupons(game.get("id").getAsString());
            if (!coupons.isEmpty()) {
                int most = 0;
                for (JsonObject c : coupons) {
                    most = Math.max(most, c.get("money").getAsInt());
                }
                game = game.deepCopy();
                game.addProperty("coupon_total", coupons.size());
                game.addProperty("coupon_money", most);
                games.add(game);
            }
        }
        return games;
    }

    private JsonObject takeCoupon(JsonObject user, JsonObject s, int couponId) {
        JsonObject def = couponById(couponId);
        if (def == null) {
            return error(0, "代金券不存在");
        }
        for (JsonElement e : s.getAsJsonArray("coupons")) {
            if (e.getAsJsonObject().get("id").getAsInt() == couponId) {
                return error(0, "已经领取过了");
            }
        }
        if (def.get("type").getAsInt() == 1 && !(user.has("is_svip") && user.get("is_svip").getAsBoolean())) {
            return error(0, "SVIP专享代金券，开通SVIP后可领取");
        }
        JsonObject c = def.deepCopy();
        c.addProperty("state", 0);
        c.addProperty("create_time", System.currentTimeMillis() / 1000);
        s.getAsJsonArray("coupons").add(c);
        return ok(new JsonObject());
    }

    /** A taken coupon as "my coupons" shows it: it runs out period days after it was taken. */
    private JsonObject myCoupon(JsonObject c) {
        JsonObject coupon = c.deepCopy();
        coupon.addProperty("game_id", c.get("game_id").getAsString());
        coupon.addProperty("expire_time", c.get("create_time").getAsLong() + c.get("period").getAsLong() * 86400);
        coupon.addProperty("state", couponState(c));
        JsonObject game = gameById(c.get("game_id").getAsString());
        if (game != null) {
            coupon.add("title", game.get("title"));
            coupon.add("package_name", game.get("package_name"));
        }
        return coupon;
    }

    /** Sets rest_num and ex_status (3 exchanged by this user, 2 none left) of a welfare item; s is null for a guest. */
    private void welfareState(JsonObject info, JsonObject s) {
        int id = info.get("id").getAsInt();
        int rest = Math.max(0, info.get("rest_num").getAsInt() - welfareTaken.getOrDefault(id, 0));
        info.addProperty("rest_num", rest);
        if (s != null && contains(s.getAsJsonArray("welfare"), String.valueOf(id))) {
            info.addProperty("ex_status", 3);
        } else if (rest == 0) {
            info.addProperty("ex_status", 2);
        }
    }

    private JsonObject exchangeWelfare(JsonObject user, JsonObject s, int infoId) {
        for (JsonElement slot : data.getAsJsonObject("mine").getAsJsonObject("welfare").getAsJsonArray("list")) {
            for (JsonElement e : slot.getAsJsonObject().getAsJsonArray("info")) {
                if (e.getAsJsonObject().get("id").getAsInt() != infoId) {
                    continue;
                }
                JsonObject info = e.getAsJsonObject().deepCopy();
                welfareState(info, s);
                switch (info.get("ex_status").getAsInt()) {
                    case 0:
                        return error(0, "暂未开抢");
                    case 2:
                        return error(0, "已抢完");
                    case 3:
                        return error(0, "每人限兑一次");
                    default:
                        break;
                }
                int cost = info.get("use_gold_num").getAsInt();
                if (user.get("gold").getAsInt() < cost) {
                    return error(0, "金币不足");
                }
                addGold(user, -cost);
                welfareTaken.merge(infoId, 1, Integer::sum);
                s.getAsJsonArray("welfare").add(String.valueOf(infoId));
                JsonObject coupon = couponById(info.get("ex_goods_id").getAsInt());
                if (info.get("type").getAsInt() == 1 && coupon != null) {
                    JsonObject c = coupon.deepCopy();
                    c.addProperty("state", 0);
                    c.addProperty("create_time", System.currentTimeMillis() / 1000);
                    s.getAsJsonArray("coupons").add(c);
                }
                welfareState(info, s);
                return ok(info);
            }
        }
        return error(0, "福利不存在");
    }

    /** The user's recharge sum of a game's account on a day, "" when there was none. */
    private String daySum(String userId, String gameId, String xhId, String payDate) {
        for (JsonElement e : data.getAsJsonObject("mine").getAsJsonObject("rebate").getAsJsonArray("pays")) {
            JsonObject pay = e.getAsJsonObject();
            String day = java.time.LocalDate.now().minusDays(pay.get("days_ago").getAsInt()).toString();
            if (userId(pay).equals(userId) && pay.get("game_id").getAsString().equals(gameId) && pay.get("xh_id").getAsString().equals(xhId) && day.equals(payDate)) {
                return pay.get("sum").getAsString();
            }
        }
        return "";
    }

    private JsonObject applyRebate(JsonObject user, JsonObject s, Map<String, String> p) {
        String gameId = p.getOrDefault("gameId", "");
        String payDate = p.getOrDefault("payDate", "");
        String sum = daySum(userId(user), gameId, p.getOrDefault("xhId", ""), payDate);
        if (sum.isEmpty()) {
            return error(0, "该日期没有可申请返利的充值");
        }
        if (p.getOrDefault("gameArea", "").isEmpty() || p.getOrDefault("roleName", "").isEmpty()) {
            return error(0, "请填写区服和角色名");
        }
        for (JsonElement e : s.getAsJsonArray("applies")) {
            JsonObject apply = e.getAsJsonObject();
            if (apply.get("game_id").getAsString().equals(gameId) && apply.get("pay_date").getAsString().equals(payDate)) {
                return error(0, "该日期的充值已申请过返利");
            }
        }
        JsonObject apply = new JsonObject();
        apply.addProperty("game_id", gameId);
        apply.addProperty("amount", Float.parseFloat(sum));
        apply.addProperty("pay_date", payDate);
        apply.addProperty("create_time", System.currentTimeMillis() / 1000);
        // Nothing here reviews or pays an application, so it stays at 0 (审核中) in
        // api/rebate/applyList.
        apply.addProperty("status", 0);
        apply.addProperty("status_str", "审核中");
        apply.addProperty("status_color", "#FF9800");
        apply.addProperty("game_area", p.get("gameArea"));
        apply.addProperty("game_role_name", p.get("roleName"));
        apply.addProperty("game_role_id", p.getOrDefault("roleId", ""));
        apply.addProperty("contact", p.getOrDefault("contact", ""));
        apply.addProperty("user_remark", p.getOrDefault("remark", ""));
        s.getAsJsonArray("applies").add(apply);
        return ok(new JsonObject());
    }

    private List<JsonObject> transferOptions(String gameId) {
        for (JsonElement e : data.getAsJsonObject("mine").getAsJsonObject("dalromex").getAsJsonArray("games")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(gameId)) {
                return toList(e.getAsJsonObject().getAsJsonArray("options"));
            }
        }
        return new ArrayList<>();
    }

    /** Spends transfer points on a game's coupon; the coupon goes to the user's coupons. */
    private JsonObject exchangeTransfer(JsonObject user, JsonObject s, String optionId) {
        for (JsonElement g : data.getAsJsonObject("mine").getAsJsonObject("dalromex").getAsJsonArray("games")) {
            for (JsonObject option : toList(g.getAsJsonObject().getAsJsonArray("options"))) {
                if (!option.get("id").getAsString().equals(optionId)) {
                    continue;
                }
                if (contains(s.getAsJsonArray("zyd"), optionId)) {
                    return error(0, "每项转游福利仅可兑换一次");
                }
                int zyd = option.get("zyd").getAsInt();
                if (s.get("bal").getAsInt() < zyd) {
                    return error(0, "转游点不足");
                }
                s.addProperty("bal", s.get("bal").getAsInt() - zyd);
                s.getAsJsonArray("zyd").add(optionId);
                long now = System.currentTimeMillis() / 1000;
                JsonObject c = new JsonObject();
                c.addProperty("id", 1000 + option.get("id").getAsInt());
                c.addProperty("type", 0);
                c.add("money", option.get("money"));
                c.add("reach_money", option.get("reach_money"));
                c.add("game_id", g.getAsJsonObject().get("id"));
                c.add("period", option.get("period"));
                c.addProperty("remark", "转游兑换");
                c.addProperty("state", 0);
                c.addProperty("create_time", now);
                s.getAsJsonArray("coupons").add(c);
                JsonObject d = new JsonObject();
                d.add("money", option.get("money"));
                d.add("reach_money", option.get("reach_money"));
                d.addProperty("expire_time", now + option.get("period").getAsLong() * 86400);
                return ok(d);
            }
        }
        return error(0, "兑换项不存在");
    }

    private static JsonObject ok(JsonElement d) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 1);
        answer.addProperty("msg", "");
        answer.add("data", d);
        return answer;
    }

    /** A request that needs a user: -6 (需要登录) without a token, -2 for a token this server does not know. */
    private static JsonObject needLogin(Map<String, String> p) {
        return p.getOrDefault("token", "").isEmpty() ? error(-6, "请先登录") : error(-2, "请先登录");
    }

    private static JsonObject error(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** A 96x96 square in a colour taken from the image's name. */
    private static byte[] image(String path) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.55f, 0.85f);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- account: profile, certification, phone and WeChat binding, password, closing (api/user/*) ----

    /** The profile extras of each user (sex, birthday, QQ, certification), by user id. */
    private final Map<String, JsonObject> userExtras = new HashMap<>();
    private int uploadCount;

    /** The account endpoints, or null when the path is not one of them. */
    private JsonObject accountAnswer(String path, Map<String, String> p, JsonObject user) {
        switch (path) {
            case "api/index/aboutUs":
                return ok(data.get("about"));
            case "api/user/resetPassword": {
                String phone = p.getOrDefault("phone", "");
                JsonObject stored = userBy("mobile", phone);
                if (phone.isEmpty() || stored == null) {
                    return error(0, "该手机号未注册");
                }
                if (!smsMatches(phone, p)) {
                    return error(0, "验证码错误");
                }
                String password = p.getOrDefault("password", "");
                if (password.length() < 6) {
                    return error(0, "密码不能小于6位");
                }
                stored.addProperty("password", password);
                smsCodes.remove(phone);
                return okMsg("密码设置成功");
            }
            case "api/user/infoEx":
            case "api/user/changeInfoEx":
            case "api/user/changeInfo":
            case "api/user/changeAvatar":
            case "api/user/certification":
            case "api/user/bindPhone":
            case "api/user/unbindPhone":
            case "api/user/hasPwd":
            case "api/user/wxBind":
            case "api/user/wxUnbind":
            case "api/user/cancelTips":
            case "api/user/cancel":
            case "upload":
                break;
            default:
                return null;
        }
        if (user == null) {
            return needLogin(p);
        }
        JsonObject extra = userExtra(user);
        switch (path) {
            case "api/user/infoEx":
                return ok(extra);
            case "api/user/changeInfoEx": {
                // Only the fields sent change; a sex of 0 means "not sent".
                if (intParam(p, "sex", 0) > 0) {
                    extra.addProperty("sex", intParam(p, "sex", 0));
                }
                if (p.containsKey("birthday")) {
                    extra.addProperty("birthday", p.get("birthday"));
                }
                if (p.containsKey("qq")) {
                    extra.addProperty("qq", p.get("qq"));
                }
                JsonObject answer = ok(extra);
                answer.addProperty("msg", "修改成功");
                return answer;
            }
            case "api/user/changeInfo": {
                String nickname = p.getOrDefault("nickname", "").trim();
                if (nickname.isEmpty()) {
                    return error(0, "请输入昵称");
                }
                setUserField(user, "nickname", nickname);
                JsonObject answer = ok(user);
                answer.addProperty("msg", "昵称修改成功");
                return answer;
            }
            case "api/user/changeAvatar": {
                String avatar = p.getOrDefault("avatar", "");
                if (avatar.isEmpty()) {
                    return error(0, "请先上传头像");
                }
                setUserField(user, "avatar", avatar);
                JsonObject answer = ok(user);
                answer.addProperty("msg", "头像修改成功");
                return answer;
            }
            case "upload": {
                JsonObject d = new JsonObject();
                d.addProperty("base_url", "{base}");
                // Nothing uploaded is stored, since parseMultipart drops file parts. The returned
                // object is a new img/ path, which image() answers with a flat square, so an
                // avatar set from it never shows the picture that was sent.
                d.addProperty("object", "{base}img/upload_" + userId(user) + "_" + (++uploadCount) + ".png");
                return ok(d);
            }
            case "api/user/certification": {
                String realName = p.getOrDefault("realName", "").trim();
                String idCard = p.getOrDefault("idCard", "").trim();
                if (realName.isEmpty()) {
                    return error(0, "请输入真实姓名");
                }
                // Only the form is checked: 15 digits, or 17 digits followed by a digit or X.
                // Nothing verifies the name or the number, and auth_status stays 1 (审核中) because
                // no request moves it on.
                if (!idCard.matches("\\d{15}|\\d{17}[\\dXx]")) {
                    return error(0, "身份证号码格式不正确");
                }
                extra.addProperty("real_name", realName);
                extra.addProperty("id_card", idCard.substring(0, 3) + "***********" + idCard.substring(idCard.length() - 4));
                extra.addProperty("auth_status", 1);
                extra.addProperty("auth_msg", "实名信息审核中");
                setUserField(user, "auth_status", 1);
                return okMsg("提交成功");
            }
            case "api/user/bindPhone": {
                String phone = p.getOrDefault("phone", "");
                if (phone.isEmpty() || !smsMatches(phone, p)) {
                    return error(0, "验证码错误");
                }
                JsonObject other = userBy("mobile", phone);
                if (other != null && !userId(other).equals(userId(user))) {
                    return error(0, "该手机号已绑定其他账号");
                }
                smsCodes.remove(phone);
                setUserField(user, "mobile", phone);
                setUserField(user, "country_code", intParam(p, "countryCode", 86));
                return okMsg("绑定成功");
            }
            case "api/user/unbindPhone": {
                String phone = p.getOrDefault("phone", "");
                if (!phone.equals(stringField(user, "mobile")) || !smsMatches(phone, p)) {
                    return error(0, "验证码错误");
                }
                smsCodes.remove(phone);
                setUserField(user, "mobile", "");
                setUserField(user, "country_code", 0);
                return okMsg("解绑成功");
            }
            case "api/user/hasPwd": {
                JsonObject stored = userBy("user_id", userId(user));
                boolean hasPwd = stored != null && !stringField(stored, "password").isEmpty();
                return hasPwd ? okMsg("") : error(0, "未设置密码");
            }
            case "api/user/wxBind": {
                String openId = p.getOrDefault("openid", "");
                if (openId.isEmpty()) {
                    return error(0, "微信授权失败");
                }
                String nickname = "微信用户" + openId.substring(Math.max(0, openId.length() - 4));
                setUserField(user, "wx_nickname", nickname);
                setUserField(user, "wx_openid", openId);
                JsonObject d = new JsonObject();
                d.addProperty("wx_nickname", nickname);
                return ok(d);
            }
            case "api/user/wxUnbind": {
                // The app may send no password; one that is sent must match.
                JsonObject stored = userBy("user_id", userId(user));
                String password = p.getOrDefault("password", "");
                if (!password.isEmpty() && stored != null && !password.equals(stringField(stored, "password"))) {
                    return error(0, "密码错误");
                }
                setUserField(user, "wx_nickname", "");
                setUserField(user, "wx_openid", "");
                return okMsg("解绑成功");
            }
            case "api/user/cancelTips": {
                JsonObject d = new JsonObject();
                d.addProperty("tip", "注销账号 " + stringField(user, "username") + " 前请确认：\n"
                        + "1. 账号内的金币、平台币、代金券和礼包将全部清空；\n"
                        + "2. 注销后无法登录，也无法找回账号数据；\n"
                        + "3. 注销需要验证账号绑定的手机号" + maskPhone(stringField(user, "mobile")) + "。");
                return ok(d);
            }
            case "api/user/cancel": {
                String phone = stringField(user, "mobile");
                if (phone.isEmpty()) {
                    return error(0, "请先绑定手机号");
                }
                if (!smsMatches(phone, p)) {
                    return error(0, "验证码错误");
                }
                smsCodes.remove(phone);
                JsonArray users = data.getAsJsonArray("users");
                for (int i = users.size() - 1; i >= 0; i--) {
                    if (userId(users.get(i).getAsJsonObject()).equals(userId(user))) {
                        users.remove(i);
                    }
                }
                sessions.values().removeIf(u -> userId(u).equals(userId(user)));
                return okMsg("账号已注销");
            }
            default:
                return null;
        }
    }

    private JsonObject userExtra(JsonObject user) {
        return userExtras.computeIfAbsent(userId(user), id -> {
            JsonObject extra = new JsonObject();
            extra.addProperty("auth_status", user.has("auth_status") ? user.get("auth_status").getAsInt() : 0);
            extra.addProperty("auth_msg", "");
            extra.addProperty("real_name", "");
            extra.addProperty("id_card", "");
            extra.addProperty("sex", 0);
            extra.addProperty("birthday", "0");
            extra.addProperty("qq", "");
            return extra;
        });
    }

    /** The stored user (users.json) whose field has the value, or null. */
    private JsonObject userBy(String key, String value) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject u = element.getAsJsonObject();
            if (!value.isEmpty() && value.equals(stringField(u, key))) {
                return u;
            }
        }
        return null;
    }

    /** Changes a field of the logged-in user, in every session of the user and in the stored user. */
    private void setUserField(JsonObject user, String key, Object value) {
        List<JsonObject> targets = new ArrayList<>(sessions.values());
        targets.add(user);
        JsonObject stored = userBy("user_id", userId(user));
        if (stored != null) {
            targets.add(stored);
        }
        for (JsonObject u : targets) {
            if (userId(u).equals(userId(user))) {
                if (value instanceof Number) {
                    u.addProperty(key, (Number) value);
                } else {
                    u.addProperty(key, String.valueOf(value));
                }
            }
        }
    }

    /** The text fields of a multipart form (an image upload); file parts are skipped. */
    private static void parseMultipart(byte[] body, String contentType, Map<String, String> into) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find() || headers.contains("filename=")) {
                continue;
            }
            String value = part.substring(headerEnd + 4).replaceFirst("\r\n$", "");
            into.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private boolean smsMatches(String phone, Map<String, String> p) {
        String code = p.getOrDefault("code", "");
        return !code.isEmpty() && code.equals(smsCodes.get(phone));
    }

    private static String stringField(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String maskPhone(String phone) {
        return phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    // ---- game detail: the detail itself, comments, open servers, gifts, favourite, share (data detail.json) ----
    // Comment, gift and news times are written in the data relative to now (days_ago, days_left) and turned
    // into seconds when asked for; server openings (offset_hours) relative to the hour the server started.
    // Gift codes a user claims are kept for later reads, starting from the data's (mine.json cards); a gift
    // that needs points (integral) takes them from the user's gold.

    /** Gift codes claimed, by user id and then card id. */
    private final Map<String, Map<String, String>> claimedCards = new HashMap<>();
    /** The hour the server started: server openings are offset_hours from it, the same for every request. */
    private final long detailServersFrom = System.currentTimeMillis() / 1000 / 3600 * 3600;

    /** The game detail endpoints, or null when the path is not one of them. */
    private JsonObject detailAnswer(String path, Map<String, String> p, JsonObject user) {
        JsonObject dd = data.getAsJsonObject("detail");
        switch (path) {
            case "api/comment/comments":
                return ok(detailComments(p, user));
            case "api/server/index":
                return ok(detailServers(dd, p));
            case "api/user/favoriteGame": {
                if (user == null) {
                    return needLogin(p);
                }
                String gameId = p.getOrDefault("gameId", "");
                if (gameById(gameId) == null) {
                    return error(0, "游戏不存在");
                }
                JsonArray favorites = state(user).getAsJsonArray("favorite");
                boolean delete = "1".equals(p.get("isDelete"));
                favorites.remove(new com.google.gson.JsonPrimitive(gameId));
                if (!delete) {
                    favorites.add(gameId);
                }
                JsonObject answer = ok(new com.google.gson.JsonPrimitive(!delete));
                answer.addProperty("msg", delete ? "已取消收藏" : "收藏成功");
                return answer;
            }
            case "api/common/shareInfo": {
                JsonObject game = gameById(p.get("id"));
                if (game == null) {
                    return error(0, "分享内容不存在");
                }
                JsonObject d = new JsonObject();
                d.add("title", game.get("title"));
                d.add("text", game.has("smalltext") ? game.get("smalltext") : game.get("title"));
                d.add("image", game.get("titlepic"));
                d.addProperty("url", "{base}h5/game/" + game.get("id").getAsString());
                d.addProperty("title_url", "{base}h5/game/" + game.get("id").getAsString());
                return ok(d);
            }
            case "api/card/index": {
                List<JsonObject> cards = new ArrayList<>();
                for (JsonElement e : dd.getAsJsonArray("cards")) {
                    JsonObject c = e.getAsJsonObject();
                    if (matches(c, "game_id", p.get("gameId")) && matches(c, "classid", p.get("classId"))) {
                        cards.add(detailCard(c, user));
                    }
                }
                JsonObject d = listOf(cards, p);
                d.add("hot_data", new JsonArray());
                return ok(d);
            }
            case "api/card/read": {
                JsonObject c = detailCardById(dd, p.get("cardId"));
                return c == null ? error(0, "礼包不存在") : ok(detailCard(c, user));
            }
            case "api/card/get": {
                if (user == null) {
                    return needLogin(p);
                }
                JsonObject c = detailCardById(dd, p.get("cardId"));
                if (c == null) {
                    return error(0, "礼包不存在");
                }
                Map<String, String> mine = claimedCards.computeIfAbsent(userId(user), k -> new java.util.LinkedHashMap<>());
                String cardId = c.get("id").getAsString();
                if (!mine.containsKey(cardId)) {
                    if (detailCard(c, user).get("remain").getAsInt() <= 0) {
                        return error(0, "礼包已被领完");
                    }
                    int integral = c.get("integral").getAsInt();
                    if (user.get("gold").getAsInt() < integral) {
                        return error(0, "积分不足，领取该礼包需要" + integral + "积分");
                    }
                    addGold(user, -integral);
                    // The code is built here rather than taken from a stock of codes. It is GB,
                    // the card id, a dash and the upper-case hex hash of the user id and card id,
                    // so the same pair always gets the same code.
                    mine.put(cardId, "GB" + cardId + "-" + Integer.toHexString((userId(user) + ":" + cardId).hashCode()).toUpperCase());
                }
                JsonObject answer = ok(detailCard(c, user));
                answer.addProperty("msg", "领取成功，礼包码已复制");
                return answer;
            }
            case "api/card/taohao": {
                JsonObject c = detailCardById(dd, p.get("cardId"));
                if (c == null) {
                    return error(0, "礼包不存在");
                }
                long now = System.currentTimeMillis() / 1000;
                List<JsonObject> list = new ArrayList<>();
                JsonArray tao = c.getAsJsonArray("tao");
                for (int i = 0; i < tao.size(); i++) {
                    JsonObject item = new JsonObject();
                    item.add("cardname", c.get("title"));
                    item.add("cardpass", tao.get(i));
                    item.addProperty("carddate", now - (i + 1) * 3600L);
                    list.add(item);
                }
                JsonArray page = new JsonArray();
                for (JsonObject item : page(list, p)) {
                    page.add(item);
                }
                JsonObject answer = ok(page);
                answer.addProperty("msg", "暂时没有可淘的礼包码");
                return answer;
            }
            default:
                return gamesAnswer(path, p, user);
        }
    }

    /** api/game/read by id, or by packageName when no id is sent. */
    private JsonObject detailRead(Map<String, String> p, JsonObject user) {
        String id = p.getOrDefault("id", "");
        JsonObject game = null;
        if (!id.isEmpty()) {
            game = gameById(id);
        } else {
            String packageName = p.getOrDefault("packageName", "");
            for (JsonElement e : data.getAsJsonArray("games")) {
                if (e.getAsJsonObject().get("package_name").getAsString().equals(packageName)) {
                    game = e.getAsJsonObject();
                }
            }
        }
        if (game == null) {
            return error(0, "游戏不存在");
        }
        JsonObject dd = data.getAsJsonObject("detail");
        String gameId = game.get("id").getAsString();
        JsonObject detail = listGame(game, user);
        detail.addProperty("is_favorite", user != null && contains(state(user).getAsJsonArray("favorite"), gameId));
        detail.addProperty("share_url", "{base}h5/game/" + gameId);
        JsonObject morepic = new JsonObject();
        JsonArray small = new JsonArray();
        for (int i = 1; i <= 4; i++) {
            small.add("{base}img/shot_" + gameId + "_" + i + ".png");
        }
        morepic.add("small", small);
        morepic.add("big", small);
        detail.add("morepic", morepic);
        JsonObject rating = game.has("rating") ? game.getAsJsonObject("rating").deepCopy() : new JsonObject();
        rating.addProperty("my_rating", myRating(user, gameId));
        detail.add("rating", rating);

        JsonObject d = new JsonObject();
        d.add("detail", detail);
        d.add("coupon", detail.get("coupon"));
        JsonArray liked = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("games")) {
            JsonObject other = e.getAsJsonObject();
            if (!other.get("id").getAsString().equals(gameId) && liked.size() < 8) {
                liked.add(other);
            }
        }
        d.add("liked", liked);
        JsonObject question = new JsonObject();
        JsonArray questions = dd.getAsJsonObject("questions").has(gameId)
                ? dd.getAsJsonObject("questions").getAsJsonArray(gameId) : new JsonArray();
        question.addProperty("count", questions.size());
        question.add("list", questions);
        d.add("question", question);
        Map<String, String> next = new HashMap<>();
        next.put("gameId", gameId);
        next.put("type", "2");
        JsonArray coming = detailServers(dd, next);
        if (coming.size() > 0) {
            d.add("service", coming.get(0));
        }
        return ok(d);
    }

    /** The game's news grouped by class name, newest first in each group. */
    private static JsonArray detailNewsGroups(JsonObject dd, String gameId) {
        long now = System.currentTimeMillis() / 1000;
        Map<String, JsonArray> groups = new java.util.LinkedHashMap<>();
        for (JsonElement e : dd.getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject();
            if (!n.get("game_id").getAsString().equals(gameId)) {
                continue;
            }
            JsonObject news = n.deepCopy();
            news.remove("game_id");
            news.remove("days_ago");
            news.addProperty("newstime", now - n.get("days_ago").getAsLong() * 86400);
            news.addProperty("titleurl", "{base}h5/news/" + n.get("id").getAsString());
            groups.computeIfAbsent(n.get("class_name").getAsString(), k -> new JsonArray()).add(news);
        }
        JsonArray result = new JsonArray();
        for (JsonArray group : groups.values()) {
            result.add(group);
        }
        return result;
    }

    /**
     * One page of a game's comments (sourceId, from the comment store): pinned ones first on page 1,
     * then the rest by order ("1" newest, otherwise most supported); each with its first replies.
     */
    private JsonObject detailComments(Map<String, String> p, JsonObject user) {
        String sourceId = p.getOrDefault("sourceId", "");
        List<JsonObject> tops = new ArrayList<>();
        List<JsonObject> rest = new ArrayList<>();
        for (JsonObject c : commentStore()) {
            if (c.get("reply_outer_id").getAsInt() == 0 && c.get("class_id").getAsInt() == 103
                    && c.get("source_id").getAsString().equals(sourceId)) {
                JsonObject comment = commentJson(c);
                JsonArray replies = new JsonArray();
                for (JsonObject r : commentThread(c)) {
                    if (replies.size() < 2) {
                        replies.add(commentJson(r));
                    }
                }
                comment.add("replies", replies);
                (comment.has("top") && comment.get("top").getAsBoolean() ? tops : rest).add(comment);
            }
        }
        if ("1".equals(p.get("order"))) {
            rest.sort(Comparator.comparingLong((JsonObject c) -> c.get("create_time").getAsLong()).reversed());
        } else {
            rest.sort(Comparator.comparingInt((JsonObject c) -> c.get("support_count").getAsInt()).reversed());
        }
        JsonObject d = new JsonObject();
        JsonArray topArray = new JsonArray();
        if (intParam(p, "page", 1) == 1) {
            for (JsonObject c : tops) {
                topArray.add(c);
            }
        }
        d.add("tops", topArray);
        d.add("hots", new JsonArray());
        JsonArray list = new JsonArray();
        for (JsonObject c : page(rest, p)) {
            list.add(c);
        }
        d.add("comments", list);
        JsonObject game = gameById(sourceId);
        JsonObject rating = game != null && game.has("rating") ? game.getAsJsonObject("rating").deepCopy() : new JsonObject();
        rating.addProperty("my_rating", myRating(user, sourceId));
        d.add("rating", rating);
        d.addProperty("cmt_sum", tops.size() + rest.size());
        d.addProperty("outer_cmt_sum", tops.size() + rest.size());
        return d;
    }

    /**
     * Server openings built from the data's plan for every game (ids, gameId, type: 1 today,
     * 2 coming, 3 opened; paged), soonest first, opened ones latest first.
     */
    private JsonArray detailServers(JsonObject dd, Map<String, String> p) {
        long now = System.currentTimeMillis() / 1000;
        String today = java.time.LocalDate.now().toString();
        Set<String> ids = new HashSet<>();
        String idsParam = p.get("ids");
        if (idsParam != null && idsParam.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(idsParam).getAsJsonArray()) {
                ids.add(e.getAsString());
            }
        }
        String type = p.getOrDefault("type", "");
        List<JsonObject> servers = new ArrayList<>();
        for (JsonElement ge : data.getAsJsonArray("games")) {
            JsonObject game = ge.getAsJsonObject();
            String gameId = game.get("id").getAsString();
            if (!matches(game, "id", p.get("gameId"))) {
                continue;
            }
            JsonArray plan = dd.getAsJsonArray("server_plan");
            for (int i = 0; i < plan.size(); i++) {
                JsonObject step = plan.get(i).getAsJsonObject();
                // Server ids are made from the game id and the plan step. For example, game 12's
                // second step is 12 × 100 + 2 = 1202, and that is the id the ids parameter can
                // name.
                long id = Long.parseLong(gameId) * 100 + i + 1;
                if (!ids.isEmpty() && !ids.contains(String.valueOf(id))) {
                    continue;
                }
                long time = detailServersFrom + step.get("offset_hours").getAsLong() * 3600;
                boolean isToday = java.time.Instant.ofEpochSecond(time).atZone(java.time.ZoneId.systemDefault())
                        .toLocalDate().toString().equals(today);
                if (("1".equals(type) && !isToday) || ("2".equals(type) && (isToday || time <= now))
                        || ("3".equals(type) && (isToday || time > now))) {
                    continue;
                }
                JsonObject s = new JsonObject();
                s.addProperty("id", id);
                s.addProperty("newstime", time);
                s.add("title", step.get("name"));
                s.add("state", step.get("name"));
                s.add("content", step.get("content"));
                s.addProperty("countdown_second", time - now);
                s.addProperty("is_today", isToday);
                s.add("down_a", game.get("down_a"));
                s.add("game", game.deepCopy());
                servers.add(s);
            }
        }
        Comparator<JsonObject> byTime = Comparator.comparingLong((JsonObject s) -> s.get("newstime").getAsLong());
        servers.sort("3".equals(type) ? byTime.reversed() : byTime);
        JsonArray result = new JsonArray();
        for (JsonObject s : page(servers, p)) {
            result.add(s);
        }
        return result;
    }

    private static JsonObject detailCardById(JsonObject dd, String cardId) {
        for (JsonElement e : dd.getAsJsonArray("cards")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(cardId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A gift card as BeanCard parses it, with the code this user claimed and the stock left. */
    private JsonObject detailCard(JsonObject c, JsonObject user) {
        long now = System.currentTimeMillis() / 1000;
        String cardId = c.get("id").getAsString();
        int claims = 0;
        for (Map<String, String> mine : claimedCards.values()) {
            if (mine.containsKey(cardId)) {
                claims++;
            }
        }
        int total = c.get("total").getAsInt();
        int taken = c.get("taken").getAsInt() + claims;
        JsonObject card = new JsonObject();
        for (String key : new String[]{"id", "classid", "title", "cardbody", "cardtext", "usable_range", "notes", "integral"}) {
            card.add(key, c.get(key));
        }
        card.addProperty("starttime", now - 86400);
        // Both ends move with the clock on every request, so a gift always began a day ago and
        // never runs out.
        card.addProperty("endtime", now + c.get("days_left").getAsLong() * 86400);
        card.addProperty("remain", Math.max(0, (total - taken) * 100 / total));
        card.addProperty("yi_ling_qu", taken);
        card.addProperty("share_title", c.get("title").getAsString());
        card.addProperty("share_url", "{base}h5/card/" + cardId);
        JsonObject game = gameById(c.get("game_id").getAsString());
        if (game != null) {
            card.add("titlepic", game.get("titlepic"));
            card.add("game", game.deepCopy());
        }
        if (user != null) {
            Map<String, String> mine = claimedCards.get(userId(user));
            if (mine != null && mine.containsKey(cardId)) {
                card.addProperty("cardpass", mine.get(cardId));
            }
        }
        return card;
    }

    // ---- search, downloads and updates (data downloads.json): title hints, the search page, the game
    // packages served at files/*.apk, what each user downloaded, game upgrades and the app's own update ----
    // A package is a small real APK, packed at its first request by aapt from a minimal manifest that names
    // the game's package and version (plus an asset that gives it some size), kept in a temp folder and sent
    // with Range support at about 300 KB/s, so that a download can be paused and resumed.

    private static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";
    private static final int PACKAGE_FILLER = 512 * 1024;
    private static final int PACKAGE_CHUNK = 16 * 1024;
    private static final long PACKAGE_CHUNK_PAUSE_MS = 50;
    /** The class of the H5 games (cate.json class_list). */
    private static final String H5_CLASS = "10003";

    /** The ids of the games each user downloaded, oldest first, by user id; downloads.json's played to start with. */
    private final Map<String, JsonArray> playedGames = new HashMap<>();
    /** The packed packages, by file name. */
    private final Map<String, File> packedApks = new HashMap<>();
    private File apkDir;
    /** Sends the packages off the server's own thread, so that a slow download holds up no API answer. */
    private final java.util.concurrent.ExecutorService packageSender = java.util.concurrent.Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "stand-in package");
        thread.setDaemon(true);
        return thread;
    });

    /** The search, download and update endpoints, or null when the path is not one of them. */
    private JsonObject searchAndDownloadAnswer(String path, Map<String, String> p, JsonObject user) {
        JsonObject update = data.getAsJsonObject("downloads").getAsJsonObject("app_update");
        switch (path) {
            case "api/game/titleHints": {
                String keyword = p.getOrDefault("keyword", "").trim();
                return ok(gameList(filter(g -> !keyword.isEmpty() && g.get("title").getAsString().contains(keyword)), p));
            }
            case "api/game/clickHotWord":
                // Nothing is counted: any non-empty keyword simply answers success.
                return p.getOrDefault("keyword", "").trim().isEmpty() ? error(0, "关键字为空") : ok(new JsonObject());
            case "api/game/makeWish": {
                // A wish for a game the store already has points the user to it.
                String gameName = p.getOrDefault("gameName", "").trim();
                if (gameName.isEmpty()) {
                    return error(0, "请输入游戏名称");
                }
                List<JsonObject> found = filter(g -> g.get("title").getAsString().equals(gameName));
                // No wish is kept and no notice follows, though the success answer promises one.
                // The only check is whether a game with exactly that title is listed.
                return found.isEmpty() ? okMsg("许愿成功，游戏上架后会通知您") : error(0, "《" + gameName + "》已上架，搜索即可找到");
            }
            case "api/game/tuijian": {
                // 猜你喜欢: the most downloaded games that this user has not downloaded yet.
                JsonArray played = user == null ? new JsonArray() : played(user);
                List<JsonObject> games = filter(g -> !contains(played, g.get("id").getAsString()));
                games.sort(Comparator.comparingLong((JsonObject g) -> Long.parseLong(g.get("totaldown").getAsString())).reversed());
                return ok(gameList(games, p));
            }
            case "api/search/index":
                return ok(searchIndex(p, user));
            case "api/game/downloadAdded":
            case "api/game/downloadDone": {
                String gameId = p.getOrDefault("gameId", "");
                JsonObject game = gameById(gameId);
                if (game == null) {
                    return error(0, "游戏不存在");
                }
                if (path.endsWith("downloadDone")) {
                    game.addProperty("totaldown", String.valueOf(Long.parseLong(game.get("totaldown").getAsString()) + 1));
                } else if (user != null) {
                    JsonArray played = played(user);
                    played.remove(new com.google.gson.JsonPrimitive(gameId));
                    played.add(gameId);
                }
                return ok(new JsonObject());
            }
            case "api/user/downloadedGame": {
                if (user == null) {
                    return needLogin(p);
                }
                // isH5=1 asks for the H5 games only.
                boolean h5Only = "1".equals(p.get("isH5"));
                JsonArray played = played(user);
                List<JsonObject> games = new ArrayList<>();
                for (int i = played.size() - 1; i >= 0; i--) {
                    JsonObject game = gameById(played.get(i).getAsString());
                    if (game != null && (!h5Only || H5_CLASS.equals(game.get("classid").getAsString()))) {
                        games.add(game);
                    }
                }
                return ok(gameList(games, p));
            }
            case "api/game/upgrade": {
                // gameJson: the installed packages [{package_name, version_code, version_name}].
                JsonArray installed;
                try {
                    installed = JsonParser.parseString(p.getOrDefault("gameJson", "[]")).getAsJsonArray();
                } catch (RuntimeException e) {
                    return error(0, "参数错误");
                }
                List<JsonObject> games = new ArrayList<>();
                for (JsonElement e : installed) {
                    JsonObject apk = e.getAsJsonObject();
                    for (JsonObject game : filter(g -> g.get("package_name").getAsString().equals(stringField(apk, "package_name")))) {
                        if (game.get("version_code").getAsInt() > apk.get("version_code").getAsInt()) {
                            games.add(game);
                        }
                    }
                }
                return ok(gameList(games, p));
            }
            case "api/update/check":
                // The app's newer version, or no data when the asking app is as new.
                return ok(update != null && update.get("version_code").getAsInt() > intParam(p, "versionCode", Integer.MAX_VALUE)
                        ? update : null);
            case "api/update/logDownload":
            case "api/update/logInstall":
                // Nothing is logged; only the update id is compared.
                return update != null && update.get("update_id").getAsString().equals(p.get("updateId"))
                        ? ok(new JsonObject()) : error(0, "更新不存在");
            default:
                return null;
        }
    }

    /** The user's downloaded game ids, oldest first. */
    private JsonArray played(JsonObject user) {
        return playedGames.computeIfAbsent(userId(user), id -> {
            JsonObject start = data.getAsJsonObject("downloads").getAsJsonObject("played");
            return start.has(id) ? start.getAsJsonArray(id).deepCopy() : new JsonArray();
        });
    }

    /**
     * type "101": the gifts whose name or game title holds the keyword; otherwise the games whose title
     * holds it, of the size sizeId, by orderType (1 most downloaded, 2 most players). game_cate is the
     * category the keyword names, if any.
     */
    private JsonObject searchIndex(Map<String, String> p, JsonObject user) {
        String keyword = p.getOrDefault("keyword", "").trim();
        JsonObject d = new JsonObject();
        if ("101".equals(p.get("type"))) {
            List<JsonObject> cards = new ArrayList<>();
            for (JsonElement e : data.getAsJsonObject("detail").getAsJsonArray("cards")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject game = gameById(c.get("game_id").getAsString());
                if (!keyword.isEmpty() && (c.get("title").getAsString().contains(keyword)
                        || game != null && game.get("title").getAsString().contains(keyword))) {
                    cards.add(detailCard(c, user));
                }
            }
            d.add("card_list", listOf(cards, p).get("list"));
        } else {
            List<JsonObject> games = filter(g -> !keyword.isEmpty() && g.get("title").getAsString().contains(keyword)
                    && matches(g, "size_id", p.get("sizeId")));
            if ("2".equals(p.get("orderType"))) {
                games.sort(Comparator.comparingLong((JsonObject g) -> g.has("rating")
                        ? g.getAsJsonObject("rating").get("user_num").getAsLong() : 0).reversed());
            } else {
                games.sort(Comparator.comparingLong((JsonObject g) -> Long.parseLong(g.get("totaldown").getAsString())).reversed());
            }
            d.add("game_list", gameList(games, p).get("list"));
        }
        for (JsonElement e : data.getAsJsonObject("cate").getAsJsonArray("game_cate")) {
            JsonObject cate = e.getAsJsonObject();
            if (!"0".equals(cate.get("id").getAsString()) && cate.get("title").getAsString().equals(keyword)) {
                d.add("game_cate", cate);
            }
        }
        return d;
    }

    /** files/<name>.apk: the package of the game whose down_a, or of the app update whose url, is this file. */
    private void sendPackage(HttpExchange exchange, String path) throws IOException {
        String url = "{base}" + path;
        String[] apk = null;
        for (JsonElement e : data.getAsJsonArray("games")) {
            JsonObject g = e.getAsJsonObject();
            if (url.equals(stringField(g, "down_a"))) {
                apk = new String[]{g.get("package_name").getAsString(), g.get("version_code").getAsString(),
                        stringField(g, "version"), g.get("title").getAsString()};
            }
        }
        JsonObject update = data.getAsJsonObject("downloads").getAsJsonObject("app_update");
        if (update != null && url.equals(stringField(update, "url"))) {
            apk = new String[]{update.get("package_name").getAsString(), update.get("version_code").getAsString(),
                    stringField(update, "version_name"), update.get("package_name").getAsString()};
        }
        if (apk == null) {
            send(exchange, 404, "text/plain; charset=utf-8", ("文件不存在: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String[] found = apk;
        String range = exchange.getRequestHeaders().getFirst("Range");
        packageSender.execute(() -> sendPackageBytes(exchange, path.substring(path.lastIndexOf('/') + 1), found, range));
    }

    /** The whole package, or the part a "bytes=start-[end]" Range asks for (206; 416 past its end). */
    private void sendPackageBytes(HttpExchange exchange, String name, String[] apk, String range) {
        byte[] bytes;
        try {
            bytes = packedApk(name, apk);
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            try {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                exchange.close();
            }
            return;
        }
        try {
            int start = 0;
            int end = bytes.length - 1;
            int status = 200;
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
            if (range != null && range.startsWith("bytes=") && range.contains("-")) {
                String[] bounds = range.substring(6).split("-", 2);
                if (bounds[0].trim().isEmpty()) {
                    start = Math.max(0, bytes.length - Integer.parseInt(bounds[1].trim()));
                } else {
                    start = Integer.parseInt(bounds[0].trim());
                    if (!bounds[1].trim().isEmpty()) {
                        end = Math.min(end, Integer.parseInt(bounds[1].trim()));
                    }
                }
                if (start >= bytes.length || start > end) {
                    exchange.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                    exchange.sendResponseHeaders(416, -1);
                    return;
                }
                status = 206;
                exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + bytes.length);
            }
            exchange.sendResponseHeaders(status, end - start + 1);
            OutputStream out = exchange.getResponseBody();
            for (int at = start; at <= end; at += PACKAGE_CHUNK) {
                out.write(bytes, at, Math.min(PACKAGE_CHUNK, end + 1 - at));
                out.flush();
                Thread.sleep(PACKAGE_CHUNK_PAUSE_MS);
            }
            out.close();
        } catch (IOException | NumberFormatException e) {
            // The app paused or went away, or asked for a range it cannot have: nothing more to send.
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            exchange.close();
        }
    }

    /** The package packed by aapt: apk is {package, version code, version name, label}. */
    private byte[] packedApk(String name, String[] apk) throws IOException, InterruptedException {
        synchronized (packedApks) {
            File file = packedApks.get(name);
            if (file == null) {
                if (apkDir == null) {
                    apkDir = Files.createTempDirectory("standin-apks").toFile();
                    // deleteOnExit deletes in reverse order of registration. Each file is
                    // registered after its folder, so it is deleted before the folder, which can
                    // be removed only once it is empty.
                    apkDir.deleteOnExit();
                }
                File dir = new File(apkDir, name.replace(".apk", ""));
                File assets = new File(dir, "assets");
                assets.mkdirs();
                dir.deleteOnExit();
                assets.deleteOnExit();
                byte[] filler = new byte[PACKAGE_FILLER];
                new java.util.Random(name.hashCode()).nextBytes(filler);
                File fillerFile = new File(assets, "data.bin");
                Files.write(fillerFile.toPath(), filler);
                fillerFile.deleteOnExit();
                File manifest = new File(dir, "AndroidManifest.xml");
                String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                        + "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"" + xmlText(apk[0])
                        + "\" android:versionCode=\"" + xmlText(apk[1]) + "\" android:versionName=\"" + xmlText(apk[2]) + "\">\n"
                        + "    <uses-sdk android:minSdkVersion=\"21\" android:targetSdkVersion=\"29\" />\n"
                        + "    <application android:label=\"" + xmlText(apk[3]) + "\" android:hasCode=\"false\" />\n"
                        + "</manifest>\n";
                Files.write(manifest.toPath(), xml.getBytes(StandardCharsets.UTF_8));
                manifest.deleteOnExit();
                file = new File(dir, name);
                // Needs the aapt tool on the PATH and a framework-res.apk at FRAMEWORK_RES.
                // Without them, every package request answers 500 from sendPackageBytes.
                Process aapt = new ProcessBuilder("aapt", "package", "-f", "-0", "bin", "-M", manifest.getPath(),
                        "-A", assets.getPath(), "-I", FRAMEWORK_RES, "-F", file.getPath()).redirectErrorStream(true).start();
                String log = new String(aapt.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                if (aapt.waitFor() != 0) {
                    throw new IOException("aapt could not pack " + name + ": " + log);
                }
                file.deleteOnExit();
                packedApks.put(name, file);
            }
            return Files.readAllBytes(file.toPath());
        }
    }

    private static String xmlText(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- comments: what users post under a game, reply threads, quick comments, replies to me,
    // moderation (api/comment/*, api/admin/*) ----
    // The comments of detail.json and their replies are taken into one store at the first request; a
    // reply has reply_outer_id (the comment whose thread it is in) and reply_comment_id (the one it
    // answers), a comment has 0 for both. What users post is added to the store, what an admin deletes
    // is taken out. Game comments have class id 103.

    private List<JsonObject> commentStore;
    private int commentNextId = 80000;
    /** The users whose avatar an admin removed. */
    private final Set<String> removedAvatars = new HashSet<>();

    /** The comment endpoints, or null when the path is not one of them. */
    private JsonObject commentAnswer(String path, Map<String, String> p, JsonObject user) {
        switch (path) {
            case "api/comment/someone": {
                // The comments and replies that one user wrote, newest first.
                List<JsonObject> written = new ArrayList<>();
                for (JsonObject c : commentStore()) {
                    if (userId(c.getAsJsonObject("user")).equals(p.getOrDefault("userId", ""))) {
                        written.add(commentJson(c));
                    }
                }
                written.sort(Comparator.comparingLong((JsonObject c) -> c.get("create_time").getAsLong()).reversed());
                JsonObject d = new JsonObject();
                d.add("comments", listOf(written, p).get("list"));
                return ok(d);
            }
            case "api/comment/quickList": {
                JsonObject d = new JsonObject();
                d.add("list", data.getAsJsonObject("detail").get("quick_comments"));
                return ok(d);
            }
            case "api/comment/replies": {
                JsonObject c = commentById(p.getOrDefault("commentId", ""));
                if (c == null) {
                    return error(0, "评论不存在或已被删除");
                }
                JsonObject outer = c.get("reply_outer_id").getAsInt() == 0 ? c : commentById(c.get("reply_outer_id").getAsString());
                // "1" oldest first, otherwise newest first.
                List<JsonObject> thread = commentThread(outer);
                if (!"1".equals(p.get("order"))) {
                    java.util.Collections.reverse(thread);
                }
                JsonObject d = commentJson(outer);
                JsonArray replies = new JsonArray();
                for (JsonObject r : page(thread, p)) {
                    replies.add(commentJson(r));
                }
                d.add("replies", replies);
                return ok(d);
            }
            case "api/comment/submit":
            case "api/admin/delComment":
            case "api/admin/delAvatar":
                break;
            default:
                return null;
        }
        if (user == null) {
            return needLogin(p);
        }
        if ("api/comment/submit".equals(path)) {
            return submitComment(p, user);
        }
        JsonObject stored = userBy("user_id", userId(user));
        if (stored == null || !stored.has("is_admin") || !stored.get("is_admin").getAsBoolean()) {
            return error(0, "没有管理权限");
        }
        if ("api/admin/delAvatar".equals(path)) {
            String targetId = p.getOrDefault("userId", "");
            if (targetId.isEmpty()) {
                return error(0, "用户不存在");
            }
            removedAvatars.add(targetId);
            JsonObject target = userBy("user_id", targetId);
            if (target != null) {
                setUserField(target, "avatar", "");
            }
            return okMsg("头像已删除");
        }
        JsonObject c = commentById(p.getOrDefault("commentId", ""));
        if (c == null) {
            return error(0, "评论不存在或已被删除");
        }
        int id = c.get("comment_id").getAsInt();
        commentStore().removeIf(x -> x == c || x.get("reply_outer_id").getAsInt() == id);
        return okMsg("评论已删除");
    }

    /** A comment (rating, text, images) under a game, or a reply in a comment's thread. */
    private JsonObject submitComment(Map<String, String> p, JsonObject user) {
        String content = p.getOrDefault("content", "").trim();
        if (content.isEmpty()) {
            return error(0, "请输入评论内容");
        }
        String outerId = p.getOrDefault("replyOuterId", "");
        JsonObject outer = outerId.isEmpty() ? null : commentById(outerId);
        JsonObject answered = p.getOrDefault("replyCommentId", "").isEmpty() ? outer : commentById(p.get("replyCommentId"));
        if (!outerId.isEmpty() && (outer == null || answered == null)) {
            return error(0, "评论不存在或已被删除");
        }
        int classId = outer != null ? outer.get("class_id").getAsInt() : intParam(p, "classId", 103);
        String sourceId = outer != null ? outer.get("source_id").getAsString() : p.getOrDefault("sourceId", "");
        if (classId == 103 && gameById(sourceId) == null) {
            return error(0, "游戏不存在");
        }
        JsonObject c = new JsonObject();
        c.addProperty("comment_id", String.valueOf(++commentNextId));
        c.addProperty("class_id", classId);
        c.addProperty("source_id", sourceId);
        c.addProperty("content", content);
        c.addProperty("create_time", System.currentTimeMillis() / 1000);
        c.addProperty("support_count", 0);
        c.addProperty("reply_outer_id", outer == null ? 0 : outer.get("comment_id").getAsInt());
        c.addProperty("reply_comment_id", answered == null ? 0 : answered.get("comment_id").getAsInt());
        if (answered != outer) {
            // A reply to a reply names whom it answers.
            c.add("reply_user", answered.get("user"));
        }
        int rating = intParam(p, "rating", 0);
        if (outer == null && rating >= 1 && rating <= 5) {
            c.addProperty("rating", rating);
        }
        if (p.getOrDefault("images", "").startsWith("[")) {
            c.add("images", JsonParser.parseString(p.get("images")));
        }
        JsonObject author = new JsonObject();
        for (String key : new String[]{"user_id", "nickname", "avatar"}) {
            author.add(key, user.get(key));
        }
        c.add("user", author);
        commentStore().add(c);
        return okMsg(outer == null ? "评论成功" : "回复成功");
    }

    /** Replies to the user's comments and replies (by others or by the user), newest first. */
    private JsonObject commentReplyMe(JsonObject user, Map<String, String> p) {
        List<JsonObject> replies = new ArrayList<>();
        for (JsonObject c : commentStore()) {
            JsonObject answered = commentById(c.get("reply_comment_id").getAsString());
            if (answered != null && userId(answered.getAsJsonObject("user")).equals(userId(user))) {
                replies.add(commentJson(c));
            }
        }
        replies.sort(Comparator.comparingLong((JsonObject c) -> c.get("create_time").getAsLong()));
        java.util.Collections.reverse(replies);
        JsonArray comments = new JsonArray();
        for (JsonObject c : page(replies, p)) {
            comments.add(c);
        }
        JsonObject d = new JsonObject();
        d.add("comments", comments);
        d.addProperty("cmt_sum", replies.size());
        return d;
    }

    private List<JsonObject> commentStore() {
        if (commentStore == null) {
            commentStore = new ArrayList<>();
            long now = System.currentTimeMillis() / 1000;
            for (JsonElement e : data.getAsJsonObject("detail").getAsJsonArray("comments")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                long time = now - c.remove("days_ago").getAsLong() * 86400;
                JsonElement replies = c.remove("replies");
                c.addProperty("class_id", 103);
                c.addProperty("create_time", time);
                c.addProperty("reply_outer_id", 0);
                c.addProperty("reply_comment_id", 0);
                commentStore.add(c);
                for (int i = 0; replies != null && i < replies.getAsJsonArray().size(); i++) {
                    JsonObject r = replies.getAsJsonArray().get(i).getAsJsonObject().deepCopy();
                    r.addProperty("class_id", 103);
                    r.add("source_id", c.get("source_id"));
                    // Replies from the data get times an hour apart after their comment. For a
                    // comment from 3 days ago, the first reply is at 3 days ago plus 1 hour and
                    // the second at plus 2 hours.
                    r.addProperty("create_time", time + 3600L * (i + 1));
                    r.addProperty("support_count", 0);
                    r.addProperty("reply_outer_id", c.get("comment_id").getAsInt());
                    r.addProperty("reply_comment_id", c.get("comment_id").getAsInt());
                    commentStore.add(r);
                }
            }
        }
        return commentStore;
    }

    private JsonObject commentById(String id) {
        for (JsonObject c : commentStore()) {
            if (c.get("comment_id").getAsString().equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** The replies in a comment's thread, oldest first. */
    private List<JsonObject> commentThread(JsonObject outer) {
        List<JsonObject> thread = new ArrayList<>();
        for (JsonObject c : commentStore()) {
            if (c.get("reply_outer_id").getAsInt() == outer.get("comment_id").getAsInt()) {
                thread.add(c);
            }
        }
        thread.sort(Comparator.comparingLong((JsonObject c) -> c.get("create_time").getAsLong()));
        return thread;
    }

    /** A stored comment as BeanComment reads it: with its reply count, and no avatar an admin removed. */
    private JsonObject commentJson(JsonObject c) {
        JsonObject j = c.deepCopy();
        if (c.get("reply_outer_id").getAsInt() == 0) {
            j.addProperty("reply_count", commentThread(c).size());
        }
        for (String key : new String[]{"user", "reply_user"}) {
            if (j.has(key) && removedAvatars.contains(userId(j.getAsJsonObject(key)))) {
                j.getAsJsonObject(key).addProperty("avatar", "");
            }
        }
        return j;
    }

    /** The rating of the user's latest rated comment on the game, or 0. */
    private int myRating(JsonObject user, String gameId) {
        int rating = 0;
        for (JsonObject c : commentStore()) {
            if (user != null && c.has("rating") && c.get("source_id").getAsString().equals(gameId)
                    && userId(c.getAsJsonObject("user")).equals(userId(user))) {
                rating = c.get("rating").getAsInt();
            }
        }
        return rating;
    }

    // ---- third-party sign-in: WeChat (api/user/wxLogin, wxLoginBindMob) and QQ (api/user/qqLogin) ----
    // The WeChat app hands the app an access token and an openid; a user who bound that openid (here or
    // with api/user/wxBind) logs in, an unknown openid answers -12 so that the app asks for a phone,
    // which wxLoginBindMob logs in (or registers) by SMS code and binds to the openid. QQ sign-in is not
    // offered: it answers with a message.

    /** The sign-in endpoints, or null when the path is not one of them. */
    private JsonObject signInAnswer(String path, Map<String, String> p) {
        switch (path) {
            case "api/user/wxLogin": {
                String openId = p.getOrDefault("openid", "");
                if (openId.isEmpty() || p.getOrDefault("access_token", "").isEmpty()) {
                    return error(0, "微信授权失败");
                }
                // Neither the access token nor the openid is checked with WeChat. Any non-empty
                // token is accepted, and the openid only has to equal a wx_openid held by a user,
                // whether from the data, wxBind or wxLoginBindMob.
                JsonObject stored = userBy("wx_openid", openId);
                if (stored == null) {
                    return error(-12, "请绑定手机号");
                }
                JsonObject answer = stored.deepCopy();
                answer.remove("password");
                String token = UUID.randomUUID().toString().replace("-", "");
                answer.addProperty("token", token);
                sessions.put(token, answer);
                return ok(answer);
            }
            case "api/user/wxLoginBindMob": {
                String openId = p.getOrDefault("openid", "");
                if (openId.isEmpty() || p.getOrDefault("access_token", "").isEmpty()) {
                    return error(0, "微信授权失败");
                }
                String phone = p.getOrDefault("mobile", "");
                if (phone.isEmpty() || !smsMatches(phone, p)) {
                    return error(0, "验证码错误");
                }
                Map<String, String> byPhone = new HashMap<>();
                byPhone.put("phone", phone);
                byPhone.put("code", p.get("code"));
                JsonObject answer = login(byPhone);
                if (answer.get("code").getAsInt() == 1) {
                    JsonObject user = answer.getAsJsonObject("data");
                    setUserField(user, "wx_openid", openId);
                    setUserField(user, "wx_nickname", "微信用户" + openId.substring(Math.max(0, openId.length() - 4)));
                }
                return answer;
            }
            case "api/user/qqLogin":
                return error(0, "暂不支持QQ登录，请使用手机号登录");
            default:
                return null;
        }
    }
}
