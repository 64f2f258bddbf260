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
 * data, and what a user changes (a claimed first coupon, a log-in token) kept for later reads. Image and
 * page URLs in the data are written as "{base}..." and point at this server, which draws each image as a
 * plain coloured square. An unknown path answers code -1 with a message.
 */
public final class ApiServer {

    private final HttpServer http;
    private final String baseUrl;
    private final JsonObject data;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Set<String> firstCouponTaken = new HashSet<>();
    public final Map<String, String> smsCodes = new HashMap<>();

    private ApiServer(File dataDir) throws IOException {
        data = new JsonObject();
        for (File file : dataDir.listFiles()) {
            if (file.getName().endsWith(".json")) {
                String name = file.getName().substring(0, file.getName().length() - 5);
                data.add(name, JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
            }
        }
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
            if (path.endsWith(".html") || path.startsWith("h5/")) {
                String page = "<html><body><h3>" + path + "</h3></body></html>";
                send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            try (InputStream in = exchange.getRequestBody()) {
                parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
            }
            JsonObject answer = answer(path, params);
            answer.addProperty("time", System.currentTimeMillis() / 1000);
            String json = answer.toString().replace("{base}", baseUrl);
            send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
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
                    return error(-2, "请先登录");
                }
                if (!firstCouponTaken.add(userId(user))) {
                    return error(0, "已经领取过了");
                }
                return ok(new JsonObject());
            case "api/game/cate":
                return ok(data.get("cate"));
            case "api/game/recommend":
                return ok(gameList(filter(g -> g.has("is_tuijian") && g.get("is_tuijian").getAsBoolean()), p));
            case "api/game/index":
                return ok(gameList(filter(g -> matches(g, "type", p.get("type")) && matches(g, "classid", p.get("classId"))
                        && matches(g, "size_id", p.get("sizeId"))), p));
            case "api/game/search":
            case "api/search/index": {
                String keyword = p.getOrDefault("keyword", p.getOrDefault("q", ""));
                return ok(gameList(filter(g -> !keyword.isEmpty() && g.get("title").getAsString().contains(keyword)), p));
            }
            case "api/game/read": {
                JsonObject game = gameById(p.get("id"));
                if (game == null) {
                    return error(0, "游戏不存在");
                }
                JsonObject d = new JsonObject();
                d.add("detail", game);
                return ok(d);
            }
            case "api/sms/send": {
                String phone = p.getOrDefault("phone", "");
                if (phone.isEmpty()) {
                    return error(0, "请输入手机号");
                }
                smsCodes.put(phone, String.valueOf(100000 + Math.abs(UUID.randomUUID().hashCode()) % 900000));
                System.out.println("stand-in server: sms code for " + phone + " is " + smsCodes.get(phone));
                return ok(new JsonObject());
            }
            case "api/user/login":
                return login(p);
            case "api/user/info":
            case "api/user/balance":
            case "api/user/goldTask":
                if (user == null) {
                    return error(-2, "请先登录");
                }
                return ok("api/user/goldTask".equals(path) ? data.get("gold_task") : user);
            default:
                return error(-1, "接口不存在: " + path);
        }
    }

    private JsonObject login(Map<String, String> p) {
        String username = p.getOrDefault("username", "");
        String phone = p.getOrDefault("phone", "");
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            boolean byPassword = !username.isEmpty() && username.equals(user.get("username").getAsString())
                    && p.getOrDefault("password", "").equals(user.get("password").getAsString());
            boolean bySms = !phone.isEmpty() && phone.equals(user.get("mobile").getAsString())
                    && p.getOrDefault("code", "").equals(smsCodes.get(phone));
            if (byPassword || bySms) {
                JsonObject answer = user.deepCopy();
                answer.remove("password");
                String token = UUID.randomUUID().toString().replace("-", "");
                answer.addProperty("token", token);
                sessions.put(token, answer);
                return ok(answer);
            }
        }
        return error(0, username.isEmpty() && phone.isEmpty() ? "请输入账号" : "账号或密码错误");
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
            sections.add(section);
        }
        d.add("game_list", sections);
        String[] keys = page == 1 ? new String[]{"banner", "rebate", "tab_action"} : new String[]{"foot_list", "game_cate"};
        for (String key : keys) {
            if (home.has(key)) {
                d.add(key, home.get(key));
            }
        }
        return d;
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

    /** One page of games (page, listRows), ordered by "order": newest, downloads, or the data's own order. */
    private JsonObject gameList(List<JsonObject> games, Map<String, String> p) {
        String order = p.getOrDefault("order", "");
        if (order.equals("newstime") || order.equals("1")) {
            games.sort(Comparator.comparingLong((JsonObject g) -> g.get("newstime").getAsLong()).reversed());
        } else if (order.equals("totaldown") || order.equals("2")) {
            games.sort(Comparator.comparingLong((JsonObject g) -> Long.parseLong(g.get("totaldown").getAsString())).reversed());
        }
        int page = intParam(p, "page", 1);
        int rows = intParam(p, "listRows", 20);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * rows; i >= 0 && i < games.size() && i < page * rows; i++) {
            list.add(games.get(i));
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

    private static JsonObject ok(JsonElement d) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 1);
        answer.addProperty("msg", "");
        answer.add("data", d);
        return answer;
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
}
