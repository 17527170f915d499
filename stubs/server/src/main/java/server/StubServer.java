package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's own servers (account, achievements, invites, games, coin center,
 * withdraw and event upload), on the JDK's built-in HTTP server. Logic holds the state and the
 * rules. Every answer is JSON in the app's envelope {code, message, data} (code 0 = success) and
 * carries an HTTP Date header, which the app reads as server time.
 * <p>
 * The caller is named by the token that init2/thirdLogin returned, sent as the header
 * "token" or "Authorization: Bearer &lt;token&gt;". The client's version code may be sent as
 * the header "version_code" for checkVersion.
 * <p>
 * Start alone: {@code java -cp <test-classes>:<gson.jar> server.StubServer 8080 [appId:appKey ...]}
 * where each appId:appKey is an event app id with its 32-character event app key.
 */
public final class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private interface Route {
        Object answer(HttpExchange ex, String token, JsonObject body);
    }

    final Logic logic;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> eventKeys = new HashMap<>();
    private final List<JsonObject> events = new ArrayList<>();

    public StubServer(int port) throws IOException {
        this(port, Clock.systemUTC());
    }

    public StubServer(int port, Clock clock) throws IOException {
        logic = new Logic(clock);
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        http.createContext("/privacy_policy.html", this::privacyPolicy);
        http.createContext("/platform_icon/", this::platformIcon);
        Logic l = logic;
        // Account and app
        routes.put("/api/enter/init2", (ex, t, b) -> l.init(t, b));
        routes.put("/api/user/thirdLogin", (ex, t, b) -> l.thirdLogin(t, b));
        routes.put("/api/user/getConfig", (ex, t, b) -> l.appConfig(t, baseUrl(ex)));
        routes.put("/api/sys/checkVersion", (ex, t, b) -> l.checkVersion(baseUrl(ex), versionCode(ex)));
        // Achievements
        routes.put("/api/achieve/report", (ex, t, b) -> l.reportAchieve(l.user(t), b));
        routes.put("/api/achieve/getAchieve", (ex, t, b) -> l.getAchieve(l.user(t)));
        routes.put("/api/achieve/lightAchieve", (ex, t, b) -> l.lightAchieve(l.user(t), b));
        // Invites
        routes.put("/api/user/setInviteCode", (ex, t, b) -> l.setInviteCode(l.user(t), b));
        routes.put("/api/user/invitedInfo", (ex, t, b) -> l.invitedInfo(l.user(t), b));
        routes.put("/api/user/inviteList", (ex, t, b) -> l.inviteList(l.user(t), b, baseUrl(ex)));
        routes.put("/api/user/taskCompleteInfo", (ex, t, b) -> l.taskCompleteInfo(l.user(t)));
        // Games
        routes.put("/api/play/v2/playLuckyTurntable", (ex, t, b) -> l.play(l.user(t), Logic.GAME_WHEEL));
        routes.put("/api/play/v2/playScratchCard", (ex, t, b) -> l.play(l.user(t), Logic.GAME_SCRATCH));
        routes.put("/api/play/v2/playShake", (ex, t, b) -> l.play(l.user(t), Logic.GAME_TIGER));
        routes.put("/api/play/v2/updateGcoin", (ex, t, b) -> l.updateGcoin(l.user(t), b));
        // Coin center
        routes.put("/api/center/init", (ex, t, b) -> l.centerInit(l.user(t)));
        routes.put("/api/center/queryCoins", (ex, t, b) -> l.queryCoins(l.user(t)));
        routes.put("/api/center/numericalConfig", (ex, t, b) -> l.numericalConfig());
        routes.put("/api/center/updateCoins", (ex, t, b) -> l.updateCoins(l.user(t), b));
        routes.put("/api/center/onceTasks", (ex, t, b) -> l.onceTasks(l.user(t)));
        routes.put("/api/center/todayRecords", (ex, t, b) -> l.todayRecords(l.user(t)));
        routes.put("/api/center/coinRecordList", (ex, t, b) -> l.coinRecordList(l.user(t), b));
        // Withdraw
        routes.put("/api/exchange/awardList", (ex, t, b) -> l.awardList(l.user(t)));
        routes.put("/api/exchange/paymentPlatforms", (ex, t, b) -> {
            l.user(t);
            return l.paymentPlatforms(country(ex), baseUrl(ex));
        });
        routes.put("/api/exchange/exchangeAward", (ex, t, b) -> l.exchangeAward(l.user(t), b));
        routes.put("/api/exchange/exchangeCash", (ex, t, b) -> l.exchangeCash(l.user(t), b));
        routes.put("/api/exchange/exchangeList", (ex, t, b) -> l.exchangeList(l.user(t)));
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** A test's own call: the coins each account made from now on starts with (0 unless set). */
    public void setStartingCoins(int coins) {
        synchronized (logic) {
            logic.startCoins = coins;
        }
    }

    /** A test's own call: exchange applications pass review this many seconds after they were made. */
    public void setReviewSeconds(long seconds) {
        synchronized (logic) {
            logic.reviewSeconds = seconds;
        }
    }

    /** A test's own call: the clock the server's days (daily tasks, today's records) count by. */
    public void setClock(Clock clock) {
        synchronized (logic) {
            logic.clock = clock;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Registers the key of an event app id, so that its uploads can be opened. */
    public synchronized void addEventKey(String appId, String appKey) {
        if (appKey == null || appKey.length() != 32) throw new IllegalArgumentException("event app key must have 32 characters");
        eventKeys.put(appId, appKey);
    }

    /** Publishes a new app version: checkVersion offers it, forced when force is 1 (full) or 2 (half). */
    public void publishVersion(int versionCode, String versionName, int force) {
        synchronized (logic) {
            logic.latestVersionCode = versionCode;
            logic.latestVersionName = versionName;
            logic.forceUpdate = force;
        }
    }

    /** Leaves every user at most this many plays of a game (4 wheel, 5 scratch card, 6 slot) today. */
    public void setPlaysLeft(int game, int left) {
        synchronized (logic) {
            logic.playsLeft.put(game, left);
        }
    }

    /** The access token a third account (type 2 Facebook, 3 Google) last signed in with. */
    public String accessToken(int type, String accountId) {
        synchronized (logic) {
            return logic.thirdTokens.get(type + ":" + accountId);
        }
    }

    /** The event bodies received so far, opened. */
    public synchronized List<JsonObject> events() {
        return new ArrayList<>(events);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Map<String, Object> reply;
        try {
            String path = ex.getRequestURI().getPath();
            byte[] raw = readAll(ex.getRequestBody());
            if (path.equals("/api/event/upload")) {
                reply = receiveEvent(raw);
            } else {
                Route route = routes.get(path);
                if (route == null) {
                    status = 404;
                    reply = Logic.obj("code", 404, "message", "no such endpoint " + path);
                } else if (!"POST".equals(ex.getRequestMethod())) {
                    status = 405;
                    reply = Logic.obj("code", 405, "message", "use POST");
                } else {
                    String text = new String(raw, StandardCharsets.UTF_8).trim();
                    JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                    reply = Logic.obj("code", 0, "message", "ok", "data", route.answer(ex, token(ex), body));
                }
            }
        } catch (Logic.ApiError e) {
            reply = Logic.obj("code", e.code, "message", e.getMessage());
        } catch (RuntimeException e) {
            reply = Logic.obj("code", Logic.ERR_PARAM, "message", "bad request: " + e.getMessage());
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.getResponseHeaders().set("Date", DateTimeFormatter.RFC_1123_DATE_TIME.format(
                ZonedDateTime.ofInstant(logic.clock.instant(), ZoneOffset.UTC)));
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The privacy policy page the app's WebView shows: plain HTML. */
    private void privacyPolicy(HttpExchange ex) throws IOException {
        byte[] out = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Privacy Policy</title></head>"
                + "<body><h1>Privacy Policy</h1><p>Step counts, body data and coin records stay on this server"
                + " and are used only to run the app.</p></body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * A payment platform's icon, /platform_icon/&lt;type&gt;.png: a placeholder, one solid circle in
     * the platform's own colour (hues spread evenly over the platforms) on a clear ground.
     */
    private void platformIcon(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/platform_icon/".length());
        int index = -1;
        for (int i = 0; i < Logic.PLATFORMS.length; i++) {
            if (name.equals(Logic.PLATFORMS[i][0] + ".png")) index = i;
        }
        if (index < 0) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((float) index / Logic.PLATFORMS.length, 0.8f, 0.75f));
        g.fillOval(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        byte[] out = png.toByteArray();
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * The event upload: {"app_id": id, "&lt;random name&gt;": sealed body} (see Crypt.openEvent).
     * The app sends the body gzipped, as its Content-Encoding says; a plain body is read too.
     */
    private synchronized Map<String, Object> receiveEvent(byte[] raw) throws IOException {
        if (raw.length > 2 && (raw[0] & 0xff) == 0x1f && (raw[1] & 0xff) == 0x8b) {
            raw = readAll(new GZIPInputStream(new ByteArrayInputStream(raw)));
        }
        JsonObject envelope = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
        String appId = Logic.string(envelope, "app_id");
        String key = eventKeys.get(appId);
        if (key == null) throw new Logic.ApiError(-301, "unknown app_id");
        for (Map.Entry<String, JsonElement> field : envelope.entrySet()) {
            if (field.getKey().equals("app_id")) continue;
            String plain = Crypt.openEvent(key, field.getValue().getAsString());
            if (plain == null) continue;
            JsonObject body = JsonParser.parseString(plain).getAsJsonObject();
            if (!body.has("data") || !appId.equals(Logic.string(body, "app_id"))) continue;
            events.add(body);
            JsonElement data = body.get("data");
            int count = data.isJsonArray() ? data.getAsJsonArray().size() : 1;
            return Logic.obj("code", 0, "message", "ok", "data", Logic.obj("received", count));
        }
        throw new Logic.ApiError(-302, "body does not open with this app's key");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream is = in) {
            return is.readAllBytes();
        }
    }

    private static String token(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("token");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (token == null && auth != null && auth.startsWith("Bearer ")) token = auth.substring(7).trim();
        return token;
    }

    private static String baseUrl(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "localhost:" + ex.getLocalAddress().getPort());
    }

    private static int versionCode(HttpExchange ex) {
        try {
            return Integer.parseInt(ex.getRequestHeaders().getFirst("version_code").trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The region of the first Accept-Language tag, e.g. "en-PH" gives "PH"; "" when there is none. */
    private static String country(HttpExchange ex) {
        String lang = ex.getRequestHeaders().getFirst("Accept-Language");
        if (lang == null || lang.isEmpty()) return "";
        return Locale.forLanguageTag(lang.split(",")[0].split(";")[0].trim()).getCountry();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        for (int i = 1; i < args.length; i++) {
            int colon = args[i].indexOf(':');
            server.addEventKey(args[i].substring(0, colon), args[i].substring(colon + 1));
        }
        server.start();
        System.out.println("stub server on port " + server.port());
    }
}
