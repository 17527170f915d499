package server;

import com.google.gson.JsonObject;

import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

/**
 * The state and rules of the stub server: users and tokens, coin accounts and records, task
 * configuration, daily game plays, achievements, invites and withdrawals. Every answer is built
 * from the request and this state. Days are UTC days. Task ids are the app's task types
 * (1 new-user gift, 2 sign-in, 3 step exchange, 4 wheel, 5 scratch card, 6 slot, ...).
 */
final class Logic {

    /** A failed call: sent as {code, message} with no data. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final int ERR_TOKEN = -101, ERR_PARAM = -102, ERR_TASK = -104, ERR_TIMES = -105, ERR_DAILY_CAP = -106,
            ERR_PLAY = -107, ERR_ONCE_DONE = -2005, ERR_DUPLICATE = -2006, ERR_CODE_INVALID = -2015,
            ERR_CODE_OWN = -2018, ERR_CODE_LOOP = -2019, ERR_CONDITION = -2101, ERR_BALANCE = -2102,
            ERR_PLATFORM = -2103, ERR_AMOUNT = -2104;
    static final int DAILY = 1, ONCE = 2;
    static final int EARN = 1, SPEND = 2;
    static final int GAME_WHEEL = 4, GAME_SCRATCH = 5, GAME_TIGER = 6;
    static final int INVITEE_REWARD = 200;

    // ---- configuration (numerical config and app config the server hands out) ----

    /**
     * task_type, base_gcoin, task_factor, ad_factor, frequency, fre_type, task_ad_flag, deal_flag.
     * A task_ad_flag 1 task pays its task_factor after its ad (ad_flag 0); 13, watch ads, is claimed
     * once a day after its ads and offers no doubling, so it pays base x task_factor once.
     */
    static final Object[][] GLOBAL_TASKS = {
            {1, 1000, 1f, 2f, 1, ONCE, 0, 1}, {2, 100, 1f, 2f, 1, DAILY, 0, 0}, {3, 200, 1f, 0f, 3, DAILY, 1, 0},
            {7, 50, 1f, 2f, 5, DAILY, 0, 1}, {8, 20, 1f, 2f, 5, DAILY, 0, 1}, {9, 100, 1f, 0f, 1, DAILY, 1, 1},
            {10, 500, 1f, 0f, 1, ONCE, 0, 1}, {13, 90, 1f, 0f, 1, DAILY, 1, 1}, {14, 10, 1f, 1f, 8, DAILY, 0, 1},
            {15, 1000, 1f, 0f, 1, ONCE, 1, 1}, {16, 3000, 1f, 0f, 1, ONCE, 1, 1}, {17, 10000, 1f, 0f, 1, ONCE, 1, 1},
            {18, 100, 1f, 1f, 1, DAILY, 0, 1}, {19, 300, 1f, 0f, 1, ONCE, 0, 1}, {20, 10, 1f, 1f, 10, DAILY, 0, 0},
            {26, 100, 1f, 1f, 1, DAILY, 0, 1}, {27, 50, 1f, 1f, 1, DAILY, 0, 1}, {28, 200, 1f, 0f, 1, ONCE, 0, 1},
            {29, 200, 1f, 0f, 1, ONCE, 0, 1}, {30, 200, 1f, 0f, 1, ONCE, 0, 1}, {31, 30, 1f, 1f, 3, DAILY, 0, 1},
            {21, 20, 1f, 2f, 1, DAILY, 0, 1}, {22, 30, 1f, 2f, 1, DAILY, 0, 1}, {23, 50, 1f, 2f, 1, DAILY, 0, 1},
            {24, 80, 1f, 2f, 1, DAILY, 0, 1}, {32, 10, 1f, 1f, 8, DAILY, 0, 1}, {33, 50, 1f, 1f, 1, DAILY, 0, 1},
    };
    /** idx, begin_gcoin, end_gcoin, daily_max_gcoin, game base coins (wheel, scratch, slot) */
    static final int[][] SECTIONS = {{1, 0, 100000, 30000, 100}, {2, 100000, 500000, 15000, 50}, {3, 500000, 1000000000, 5000, 20}};
    /** Plays per day, plays per cool-down window, window seconds, animation ms; by game 4, 5, 6. */
    static final int[][] GAME_RULES = {{10, 5, 300, 3000}, {20, 5, 300, 0}, {20, 5, 300, 2500}};
    static final int[] WHEEL_MULTIPLIERS = {1, 2, 1, 3, 1, 5};
    static final float EXCHANGE_STEPS = 100f;
    static final int EXCHANGE_ONCE_LIMIT = 2000, INVITE_TASK_NEED_GCOIN = 5000, LIGHT_ACHIEVE_TASK_COUNT = 3;
    static final float SIGN_IN_3_FACTOR = 2f, SIGN_IN_7_FACTOR = 5f;
    static final int[] INVITE_TARGETS = {1, 3, 10};
    /** id, type (1 gift card, 2 cash, 3 chosen amount), need_gcoin, value, amount, min, max, condition (0 none) */
    static final Object[][] AWARDS = {
            {1, 1, 50000, "5", 5f, 0f, 0f, 0}, {2, 1, 100000, "10", 10f, 0f, 0f, 0}, {3, 1, 5000, "0.5", 0.5f, 0f, 0f, 1},
            {11, 2, 10000, "1", 1f, 0f, 0f, 0}, {12, 2, 50000, "5", 5f, 0f, 0f, 0}, {13, 2, 3000, "0.3", 0.3f, 0f, 0f, 2},
            {21, 3, 10000, "1", 1f, 1f, 50f, 0},
    };
    /** type, name, country */
    static final Object[][] PLATFORMS = {{1, "PagBank", "BR"}, {2, "DANA", "ID"}, {3, "GCash", "PH"},
            {4, "TrueMoney", "TH"}, {15, "9Pay", "VN"}, {16, "KDB", "KR"}};
    static final int GCOIN_EXCHANGE_RATE = 10000;

    // ---- state ----

    static final class Rec {
        int taskId, adFlag, changeType, freType, gcoin;
        long createTime;
        LocalDate day;
    }

    static final class Play {
        int idx, gcoin, status, sameProp, extra;
        int[] props;
        int[] propStatus;
        boolean doubled;
    }

    static final class Exchange {
        long id, applyTime, auditTime;
        int giftId, type, status, paymentType, cost;
        String value, award, account;
    }

    static final class User {
        long id, joinTime, lastTime, coinsTime, inviteTime;
        int accountType, coins, inviteStatus, signStreak;
        boolean newUser = true, centerInit;
        User invitedBy;
        LocalDate lastSignDay, lastStepDay;
        final List<Rec> records = new ArrayList<>();
        final Set<String> clientIds = new HashSet<>();
        final Map<String, List<Play>> plays = new HashMap<>();
        final Map<LocalDate, Integer> steps = new HashMap<>(), distance = new HashMap<>(), exchanged = new HashMap<>();
        final Set<LocalDate> activeDays = new HashSet<>();
        int totalStep, maxStep, moveDistance, signDays;
        final Map<Integer, TreeSet<Integer>> lights = new HashMap<>();
        final Set<Integer> usedConditionAwards = new HashSet<>();
        final List<Exchange> exchanges = new ArrayList<>();
    }

    volatile Clock clock;
    final Random random = new Random();
    long reviewSeconds = 600;
    int startCoins;
    /** No release beyond the installed app until a test publishes one. */
    int latestVersionCode = 0;
    String latestVersionName = "1.0";
    int forceUpdate = 0;
    /** Unplayed plays a test leaves each game today, by game; the rest count as played. */
    final Map<Integer, Integer> playsLeft = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, User> thirdAccounts = new HashMap<>();
    /** The access token each third account last signed in with, by "type:account_id". */
    final Map<String, String> thirdTokens = new HashMap<>();
    private long nextUserId = 10001, nextExchangeId = 1;

    Logic(Clock clock) {
        this.clock = clock;
    }

    long nowSec() {
        return clock.millis() / 1000;
    }

    LocalDate today() {
        return LocalDate.now(clock.withZone(ZoneOffset.UTC));
    }

    static String inviteCode(User u) {
        return Long.toString(60466176L + u.id, 36).toUpperCase(Locale.ROOT);
    }

    // ---- accounts ----

    synchronized User user(String token) {
        User u = token == null ? null : tokens.get(token);
        if (u == null) throw new ApiError(ERR_TOKEN, "invalid token");
        u.lastTime = nowSec();
        return u;
    }

    synchronized User userOrNull(String token) {
        return token == null ? null : tokens.get(token);
    }

    private String issueToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return token;
    }

    private User newUser(int accountType) {
        User u = new User();
        u.id = nextUserId++;
        u.joinTime = u.lastTime = u.coinsTime = nowSec();
        u.accountType = accountType;
        u.coins = startCoins;
        users.put(u.id, u);
        return u;
    }

    private Map<String, Object> auth(User u, String token) {
        Map<String, Object> user = obj("id", u.id, "account_type", u.accountType, "user_type", 0,
                "join_time", u.joinTime, "last_time", u.lastTime, "is_new_user", u.newUser ? 1 : 0);
        u.newUser = false;
        return obj("user", user, "token", token);
    }

    /** init2: a known token keeps its user, otherwise (or when a signed-in user asks for type 0, a logout) a new guest starts. */
    synchronized Object init(String token, JsonObject body) {
        User u = userOrNull(token);
        if (u != null && (u.accountType == 0 || integer(body, "type") != 0)) {
            u.lastTime = nowSec();
            return auth(u, token);
        }
        u = newUser(0);
        return auth(u, issueToken(u));
    }

    /** thirdLogin: an account already bound logs in as its user, else it is bound to the caller (or a new user). */
    synchronized Object thirdLogin(String token, JsonObject body) {
        int type = integer(body, "type");
        String accountId = string(body, "account_id");
        if (type <= 0 || accountId == null || accountId.isEmpty() || string(body, "access_token") == null) {
            throw new ApiError(ERR_PARAM, "account required");
        }
        String key = type + ":" + accountId;
        User u = thirdAccounts.get(key);
        if (u == null) {
            User caller = userOrNull(token);
            u = caller != null && caller.accountType == 0 ? caller : newUser(type);
            u.accountType = type;
            thirdAccounts.put(key, u);
        }
        thirdTokens.put(key, string(body, "access_token"));
        u.lastTime = nowSec();
        return auth(u, issueToken(u));
    }

    // ---- configuration answers ----

    static Map<String, Object> typeConfig(Object[] t) {
        return obj("task_type", t[0], "base_gcoin", t[1], "task_factor", t[2], "ad_factor", t[3], "frequency", t[4],
                "fre_type", t[5], "task_ad_flag", t[6], "deal_flag", t[7]);
    }

    static Object[] gameTask(int[] section, int game) {
        int plays = GAME_RULES[game - GAME_WHEEL][0];
        return new Object[]{game, section[4], 1f, 1f, plays, DAILY, 0, 0};
    }

    synchronized Object numericalConfig() {
        List<Object> sections = new ArrayList<>();
        for (int[] s : SECTIONS) {
            List<Object> tasks = new ArrayList<>();
            for (int g = GAME_WHEEL; g <= GAME_TIGER; g++) tasks.add(typeConfig(gameTask(s, g)));
            sections.add(obj("idx", s[0], "begin_gcoin", s[1], "end_gcoin", s[2], "daily_max_gcoin", s[3], "task_list", tasks));
        }
        List<Object> global = new ArrayList<>();
        for (Object[] t : GLOBAL_TASKS) global.add(typeConfig(t));
        return obj("numerical_conf", obj("reward_level", 1, "gcoin_exchange_rate", GCOIN_EXCHANGE_RATE,
                "currency_sign", "$", "section_list", sections, "global_task_list", global));
    }

    /** The section of a balance: [begin, end), the last one also above its end, as the app reads it. */
    static int[] section(int coins) {
        int[] found = SECTIONS[0];
        for (int i = 0; i < SECTIONS.length; i++) {
            int[] s = SECTIONS[i];
            if (coins >= s[1] && coins < s[2] || i == SECTIONS.length - 1 && coins >= s[2]) found = s;
        }
        return found;
    }

    static Object[] findTask(int taskId, int coins) {
        for (Object[] t : GLOBAL_TASKS) if ((int) t[0] == taskId) return t;
        if (taskId >= GAME_WHEEL && taskId <= GAME_TIGER) return gameTask(section(coins), taskId);
        return null;
    }

    synchronized Object appConfig(String token, String baseUrl) {
        User u = userOrNull(token);
        return obj("app_conf", obj("new_exchange_steps", EXCHANGE_STEPS, "exchange_step_cd_time", 1800,
                "push_enter_cd_time", 1200, "exchange_step_once_limit", EXCHANGE_ONCE_LIMIT,
                "sign_in_3_dayth_factor", SIGN_IN_3_FACTOR, "sign_in_7_dayth_factor", SIGN_IN_7_FACTOR,
                "light_achieve_task_count", LIGHT_ACHIEVE_TASK_COUNT, "install_days_for_lt", 0,
                "install_days_for_shake", 1, "install_days_for_sc", 2,
                "share_url", shareUrl(baseUrl, u), "Invite_Task_Need_Gcoin", INVITE_TASK_NEED_GCOIN));
    }

    static String shareUrl(String baseUrl, User u) {
        return baseUrl + "/share" + (u == null ? "" : "?code=" + inviteCode(u));
    }

    synchronized Object checkVersion(String baseUrl, int clientVersion) {
        boolean newer = clientVersion < latestVersionCode;
        return obj("update", newer ? 1 : 0, "info", obj("remind_type", 1, "force_update", forceUpdate, "update_method", 2,
                "download_url", baseUrl + "/download/" + latestVersionCode + ".apk", "title", "Version " + latestVersionName,
                "content", "Version " + latestVersionName + " (" + latestVersionCode + ") is available.",
                "client_version", latestVersionName, "app_version", latestVersionCode));
    }

    // ---- coins ----

    private Map<String, Object> userCoin(User u) {
        return obj("gcoin", u.coins, "update_time", u.coinsTime);
    }

    private void addRecord(User u, int taskId, int adFlag, int changeType, int freType, int gcoin) {
        Rec r = new Rec();
        r.taskId = taskId;
        r.adFlag = adFlag;
        r.changeType = changeType;
        r.freType = freType;
        r.gcoin = gcoin;
        r.createTime = nowSec();
        r.day = today();
        u.records.add(r);
        u.coins += changeType == EARN ? gcoin : -gcoin;
        u.coinsTime = r.createTime;
    }

    private int count(User u, int taskId, int adFlag, boolean todayOnly) {
        int n = 0;
        LocalDate day = today();
        for (Rec r : u.records) {
            if (r.changeType == EARN && r.taskId == taskId && r.adFlag == adFlag && (!todayOnly || r.day.equals(day))) n++;
        }
        return n;
    }

    private int earnedToday(User u) {
        int sum = 0;
        LocalDate day = today();
        for (Rec r : u.records) if (r.changeType == EARN && r.day.equals(day)) sum += r.gcoin;
        return sum;
    }

    private void checkClientId(User u, String clientId) {
        if (clientId != null && !clientId.isEmpty() && !u.clientIds.add(clientId)) {
            throw new ApiError(ERR_DUPLICATE, "repeated request");
        }
    }

    /** Grants a task's coins under its frequency, once rule, prerequisites and the daily cap. */
    private int grant(User u, int taskId, int adFlag, int amount, Object[] t) {
        int frequency = (int) t[4];
        int freType = (int) t[5];
        float taskFactor = (float) t[2];
        if (freType == ONCE) {
            if (count(u, taskId, adFlag, false) > 0) throw new ApiError(ERR_ONCE_DONE, "task done");
            checkPrerequisite(u, taskId);
        } else if (count(u, taskId, adFlag, true) >= frequency) {
            throw new ApiError(ERR_TIMES, "no times left today");
        }
        // A doubling report (ad on a task that pays by itself) follows a plain report of the same task.
        if (adFlag == 1 && taskFactor > 0 && count(u, taskId, 1, freType == DAILY) >= count(u, taskId, 0, freType == DAILY)) {
            throw new ApiError(ERR_TIMES, "nothing to double");
        }
        if (amount <= 0) throw new ApiError(ERR_TASK, "task pays nothing");
        int left = section(u.coins)[3] - earnedToday(u);
        if (left <= 0) throw new ApiError(ERR_DAILY_CAP, "daily coins reached");
        amount = Math.min(amount, left);
        addRecord(u, taskId, adFlag, EARN, freType, amount);
        return amount;
    }

    private void checkPrerequisite(User u, int taskId) {
        boolean ok = true;
        if (taskId >= 15 && taskId <= 17) ok = successCount(u) >= INVITE_TARGETS[taskId - 15];
        if (taskId == 19) ok = litCount(u) >= LIGHT_ACHIEVE_TASK_COUNT;
        if (taskId == 10) ok = u.accountType != 0;
        if (!ok) throw new ApiError(ERR_TIMES, "task not reached");
    }

    private int taskAmount(User u, Object[] t, int adFlag) {
        float factor = adFlag == 1 ? (float) t[3] : (float) t[2];
        float amount = (int) t[1] * factor;
        if ((int) t[0] == 2 && adFlag == 0) {
            // Sign-in: the week's 3rd and 7th day (Sunday first: Tuesday and Saturday), as the app's
            // sign-in strip shows them, pay more.
            int dayOfWeek = today().getDayOfWeek().getValue() % 7 + 1;
            if (dayOfWeek == 3) amount *= SIGN_IN_3_FACTOR;
            if (dayOfWeek == 7) amount *= SIGN_IN_7_FACTOR;
        }
        return (int) amount;
    }

    synchronized Object centerInit(User u) {
        u.centerInit = true;
        return obj("user_gcoin", userCoin(u));
    }

    synchronized Object queryCoins(User u) {
        return obj("add_gcoin", 0, "user_gcoin", userCoin(u));
    }

    /** Center coin report: {task_id, ad_flag, add_gcoin, client_id, ecpm, gift_id}; the server works out the amount. */
    synchronized Object updateCoins(User u, JsonObject body) {
        int taskId = integer(body, "task_id");
        int adFlag = integer(body, "ad_flag");
        Object[] t = findTask(taskId, u.coins);
        if (t == null) throw new ApiError(ERR_TASK, "unknown task");
        checkClientId(u, string(body, "client_id"));
        int added = grant(u, taskId, adFlag, taskAmount(u, t, adFlag), t);
        afterGrant(u, taskId, adFlag);
        return obj("add_gcoin", added, "user_gcoin", userCoin(u));
    }

    private void afterGrant(User u, int taskId, int adFlag) {
        if (taskId == 2 && adFlag == 0) {
            LocalDate day = today();
            u.signStreak = day.minusDays(1).equals(u.lastSignDay) ? u.signStreak + 1 : 1;
            u.lastSignDay = day;
        }
    }

    /** Game-side coin report: games (by play idx), step exchange (steps), and tasks with deal_flag 0. */
    synchronized Object updateGcoin(User u, JsonObject body) {
        int taskId = integer(body, "task_id");
        int adFlag = integer(body, "ad_flag");
        checkClientId(u, string(body, "client_id"));
        Object[] t = findTask(taskId, u.coins);
        if (t == null && taskId != 12) throw new ApiError(ERR_TASK, "unknown task");
        int added;
        if (taskId >= GAME_WHEEL && taskId <= GAME_TIGER) {
            added = playReward(u, taskId, adFlag, integer(body, "idx"), t);
        } else if (taskId == 3 || taskId == 12) {
            int steps = integer(body, "step") > 0 ? integer(body, "step") : integer(body, "add_gcoin");
            added = exchangeSteps(u, steps);
        } else {
            added = grant(u, taskId, adFlag, taskAmount(u, t, adFlag), t);
            afterGrant(u, taskId, adFlag);
        }
        LocalDate day = today();
        return obj("add_gcoin", added, "user_gcoin", userCoin(u), "total_step", u.steps.getOrDefault(day, 0),
                "exchange_step", u.exchanged.getOrDefault(day, 0));
    }

    /** Steps to coins at new_exchange_steps per coin, at most the once limit, at most base_gcoin coins a day; 0 when used up. */
    private int exchangeSteps(User u, int steps) {
        Object[] t = findTask(3, u.coins);
        LocalDate day = today();
        int done = u.exchanged.getOrDefault(day, 0);
        int capSteps = (int) ((int) t[1] * EXCHANGE_STEPS);
        steps = Math.min(Math.min(steps, EXCHANGE_ONCE_LIMIT), capSteps - done);
        int coins = (int) (steps / EXCHANGE_STEPS);
        if (coins <= 0) return 0;
        steps = (int) (coins * EXCHANGE_STEPS);
        int left = section(u.coins)[3] - earnedToday(u);
        if (left <= 0) throw new ApiError(ERR_DAILY_CAP, "daily coins reached");
        coins = Math.min(coins, left);
        u.exchanged.put(day, done + steps);
        addRecord(u, 3, 0, EARN, DAILY, coins);
        return coins;
    }

    private int playReward(User u, int game, int adFlag, int idx, Object[] t) {
        List<Play> list = u.plays.get(game + "@" + today());
        Play p = null;
        if (list != null) for (Play q : list) if (q.idx == idx) p = q;
        if (p == null) throw new ApiError(ERR_PLAY, "no such play today");
        float factor;
        if (p.status == 0) {
            p.status = 1;
            factor = adFlag == 1 ? (float) t[3] : (float) t[2];
            if (adFlag == 1) p.doubled = true;
        } else if (adFlag == 1 && !p.doubled) {
            p.doubled = true;
            factor = (float) t[3];
        } else {
            throw new ApiError(ERR_TIMES, "play already rewarded");
        }
        int left = section(u.coins)[3] - earnedToday(u);
        if (left <= 0) throw new ApiError(ERR_DAILY_CAP, "daily coins reached");
        int amount = Math.min((int) (p.gcoin * factor), left);
        addRecord(u, game, adFlag, EARN, DAILY, amount);
        return amount;
    }

    synchronized Object onceTasks(User u) {
        List<Object> list = new ArrayList<>();
        for (Object[] t : GLOBAL_TASKS) {
            if ((int) t[5] != ONCE) continue;
            int id = (int) t[0];
            list.add(obj("task_id", id, "status", count(u, id, 0, false) > 0 ? 1 : 0));
        }
        return obj("list", list);
    }

    private static Map<String, Object> record(Rec r) {
        return obj("task_id", r.taskId, "ad_flag", r.adFlag, "change_type", r.changeType, "fre_type", r.freType,
                "gcoin", r.gcoin, "create_time", r.createTime);
    }

    synchronized Object todayRecords(User u) {
        List<Object> list = new ArrayList<>();
        LocalDate day = today();
        for (Rec r : u.records) if (r.day.equals(day)) list.add(record(r));
        return obj("list", list);
    }

    /** Newest first; next_page_no equals page_no on the last page. */
    synchronized Object coinRecordList(User u, JsonObject body) {
        int page = Math.max(1, integer(body, "page_no"));
        int size = integer(body, "page_size") > 0 ? integer(body, "page_size") : 20;
        List<Object> list = new ArrayList<>();
        int n = u.records.size();
        for (int i = (page - 1) * size; i < Math.min(n, page * size); i++) list.add(record(u.records.get(n - 1 - i)));
        return obj("next_page_no", page * size < n ? page + 1 : page, "list", list);
    }

    // ---- games ----

    /** The day's plays of a game, drawn on the first call of the day from the caller's coin section. */
    synchronized Object play(User u, int game) {
        int[] rules = GAME_RULES[game - GAME_WHEEL];
        String key = game + "@" + today();
        List<Play> list = u.plays.get(key);
        if (list == null) {
            u.plays.keySet().removeIf(k -> k.startsWith(game + "@"));
            list = new ArrayList<>();
            int base = section(u.coins)[4];
            for (int i = 0; i < rules[0]; i++) list.add(draw(game, i, base));
            u.plays.put(key, list);
        }
        int left = 0, keep = playsLeft.getOrDefault(game, list.size());
        List<Object> out = new ArrayList<>();
        for (Play p : list) {
            if (p.status == 0 && keep-- <= 0) p.status = 1;
            if (p.status == 0) left++;
            if (game == GAME_WHEEL) {
                out.add(obj("idx", p.idx, "gcoin", p.gcoin, "status", p.status, "type", 1, "turntable_idx", p.extra));
            } else {
                List<Object> props = new ArrayList<>();
                for (int k = 0; k < p.props.length; k++) {
                    props.add(game == GAME_SCRATCH ? obj("prop_id", p.props[k], "status", p.propStatus[k]) : obj("prop_id", p.props[k]));
                }
                out.add(obj("idx", p.idx, "gcoin", p.gcoin, "status", p.status, "same_prop", p.sameProp, "prop_list", props));
            }
        }
        Map<String, Object> resp = obj("total_count", list.size(), "play_list", out, "left_count", left,
                "interval", rules[1], "cd_time", rules[2]);
        if (game != GAME_SCRATCH) resp.put("duration", rules[3]);
        return resp;
    }

    private Play draw(int game, int idx, int base) {
        Play p = new Play();
        p.idx = idx;
        if (game == GAME_WHEEL) {
            p.extra = random.nextInt(WHEEL_MULTIPLIERS.length);
            p.gcoin = base * WHEEL_MULTIPLIERS[p.extra];
        } else if (game == GAME_SCRATCH) {
            // Six symbols (1-10); 2 to 6 of them match, and the card pays base x matches.
            int same = 1 + random.nextInt(10);
            int matches = 2 + Math.min(random.nextInt(5), random.nextInt(5));
            p.sameProp = same;
            p.props = new int[6];
            p.propStatus = new int[6];
            List<Integer> slots = new ArrayList<>(Arrays.asList(0, 1, 2, 3, 4, 5));
            java.util.Collections.shuffle(slots, random);
            for (int k = 0; k < 6; k++) {
                int slot = slots.get(k);
                if (k < matches) {
                    p.props[slot] = same;
                    p.propStatus[slot] = 1;
                } else {
                    p.props[slot] = 1 + (same + random.nextInt(9)) % 10;
                }
            }
            p.gcoin = base * matches;
        } else {
            // Three reels of symbols 1-5: three alike pay 5x, two alike 2x, else 1x.
            p.props = new int[]{1 + random.nextInt(5), 1 + random.nextInt(5), 1 + random.nextInt(5)};
            boolean three = p.props[0] == p.props[1] && p.props[1] == p.props[2];
            boolean two = p.props[0] == p.props[1] || p.props[1] == p.props[2] || p.props[0] == p.props[2];
            p.sameProp = three ? p.props[0] : two ? (p.props[0] == p.props[2] ? p.props[0] : p.props[1]) : 0;
            p.gcoin = base * (three ? 5 : two ? 2 : 1);
        }
        return p;
    }

    // ---- achievements ----

    /** Light list per achievement type: 1 level, 2 daily steps, 3 days in a row, 4 active days, 5 distance. */
    private List<Integer> lights(User u, int type) {
        return new ArrayList<>(u.lights.getOrDefault(type, new TreeSet<>()));
    }

    private int litCount(User u) {
        int n = 0;
        for (TreeSet<Integer> s : u.lights.values()) n += s.size();
        return n;
    }

    private Map<String, Object> achieve(User u) {
        LocalDate day = today();
        return obj("level_light_list", lights(u, 1), "total_step", u.totalStep, "step", u.steps.getOrDefault(day, 0),
                "max_step", u.maxStep, "daily_step_light_list", lights(u, 2), "move_distance", u.moveDistance,
                "distance", u.distance.getOrDefault(day, 0), "distance_light_list", lights(u, 5),
                "sign_days", u.signDays, "sign_light_list", lights(u, 3), "active_days", u.activeDays.size(),
                "active_flag", u.activeDays.contains(day) ? 1 : 0, "active_light_list", lights(u, 4));
    }

    /** Adds not yet reported steps and metres of today; days with steps in a row and active days are counted. */
    synchronized Object reportAchieve(User u, JsonObject body) {
        int step = integer(body, "step");
        int dis = integer(body, "distance");
        if (step < 0 || dis < 0) throw new ApiError(ERR_PARAM, "negative steps");
        LocalDate day = today();
        int todaySteps = u.steps.getOrDefault(day, 0) + step;
        u.steps.put(day, todaySteps);
        u.distance.merge(day, dis, Integer::sum);
        u.totalStep += step;
        u.moveDistance += dis;
        u.maxStep = Math.max(u.maxStep, todaySteps);
        if (todaySteps > 0 && !day.equals(u.lastStepDay)) {
            u.signDays = day.minusDays(1).equals(u.lastStepDay) ? u.signDays + 1 : 1;
            u.lastStepDay = day;
        }
        if (integer(body, "active") == 1) u.activeDays.add(day);
        return obj("achieve", achieve(u));
    }

    synchronized Object getAchieve(User u) {
        LocalDate day = today();
        if (u.lastStepDay != null && u.lastStepDay.isBefore(day.minusDays(1))) u.signDays = 0;
        return obj("achieve", achieve(u));
    }

    synchronized Object lightAchieve(User u, JsonObject body) {
        int type = integer(body, "type");
        int value = integer(body, "value");
        if (type < 1 || type > 5 || value <= 0) throw new ApiError(ERR_PARAM, "bad achievement");
        u.lights.computeIfAbsent(type, k -> new TreeSet<>()).add(value);
        return obj("achieve", achieve(u));
    }

    // ---- invites ----

    private int successCount(User u) {
        int n = 0;
        for (User other : users.values()) if (other.invitedBy == u && other.inviteStatus == 2) n++;
        return n;
    }

    synchronized Object setInviteCode(User u, JsonObject body) {
        String code = string(body, "invite_code");
        if (u.invitedBy != null) {
            return obj("invite_code", inviteCode(u.invitedBy), "add_gcoin", 0, "user_gcoin", userCoin(u));
        }
        if (code == null || !code.trim().toUpperCase(Locale.ROOT).matches("[0-9A-Z]{6}")) {
            throw new ApiError(ERR_CODE_INVALID, "invite code not valid");
        }
        User inviter = users.get(Long.parseLong(code.trim(), 36) - 60466176L);
        if (inviter == null) throw new ApiError(ERR_CODE_INVALID, "invite code not found");
        if (inviter == u) throw new ApiError(ERR_CODE_OWN, "own invite code");
        for (User x = inviter; x != null; x = x.invitedBy) {
            if (x == u) throw new ApiError(ERR_CODE_LOOP, "this user invited the code's owner");
        }
        u.invitedBy = inviter;
        u.inviteStatus = 1;
        u.inviteTime = nowSec();
        addRecord(u, 0, 0, EARN, ONCE, INVITEE_REWARD);
        return obj("invite_code", inviteCode(inviter), "add_gcoin", INVITEE_REWARD, "user_gcoin", userCoin(u));
    }

    /** The code the caller was invited with (none if it entered none); with is_complete 1 an invited user who holds Invite_Task_Need_Gcoin completes the invite (status 2). */
    synchronized Object invitedInfo(User u, JsonObject body) {
        if (integer(body, "is_complete") == 1 && u.inviteStatus == 1 && u.coins >= INVITE_TASK_NEED_GCOIN) {
            u.inviteStatus = 2;
        }
        return obj("invite_code", u.invitedBy == null ? null : inviteCode(u.invitedBy), "status", u.inviteStatus);
    }

    synchronized Object inviteList(User u, JsonObject body, String baseUrl) {
        int page = Math.max(1, integer(body, "page_no"));
        int size = integer(body, "page_size") > 0 ? integer(body, "page_size") : 20;
        List<User> invited = new ArrayList<>();
        for (User other : users.values()) if (other.invitedBy == u) invited.add(other);
        invited.sort((a, b) -> Long.compare(b.inviteTime, a.inviteTime));
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(invited.size(), page * size); i++) {
            User x = invited.get(i);
            list.add(obj("user_id", x.id, "status", x.inviteStatus, "invite_time", x.inviteTime));
        }
        String rules = "Share your code. A friend counts once they enter it and earn " + INVITE_TASK_NEED_GCOIN
                + " coins. Rewards at 1, 3 and 10 friends.";
        return obj("invite_url", shareUrl(baseUrl, u), "invite_code", inviteCode(u), "success_count", successCount(u),
                "activity_rules", rules, "next_page_no", page * size < invited.size() ? page + 1 : page, "list", list);
    }

    synchronized Object taskCompleteInfo(User u) {
        return obj("invite_success_count", successCount(u));
    }

    // ---- withdraw ----

    private static Object[] award(int id) {
        for (Object[] a : AWARDS) if ((int) a[0] == id) return a;
        return null;
    }

    synchronized Object awardList(User u) {
        List<Object> list = new ArrayList<>();
        for (Object[] a : AWARDS) {
            int condition = (int) a[7];
            boolean used = u.usedConditionAwards.contains((int) a[0]);
            list.add(obj("id", a[0], "type", a[1], "need_gcoin", a[2], "value", a[3], "give_gcoin", 0,
                    "status", used ? 0 : 1, "is_other", 0, "amount", a[4], "min_amount", a[5], "max_amount", a[6],
                    "remark", "", "conditions", condition == 0 ? new ArrayList<>() : List.of(condition)));
        }
        return obj("list", list);
    }

    /** All platforms, or those of the caller's country (from Accept-Language) when it has any. */
    synchronized Object paymentPlatforms(String country, String baseUrl) {
        List<Object> list = new ArrayList<>();
        for (Object[] p : PLATFORMS) {
            if (country.equals(p[2])) list.add(platform(p, baseUrl));
        }
        if (list.isEmpty()) for (Object[] p : PLATFORMS) list.add(platform(p, baseUrl));
        return obj("list", list, "country", country);
    }

    /** A platform, its icon at the server's platform_icon address (see StubServer.platformIcon). */
    private static Map<String, Object> platform(Object[] p, String baseUrl) {
        return obj("type", p[0], "name", p[1], "icon_url", baseUrl + "/platform_icon/" + p[0] + ".png", "status", 1, "remark", "");
    }

    synchronized Object exchangeAward(User u, JsonObject body) {
        Object[] a = award(integer(body, "gift_id"));
        if (a == null || (int) a[1] != 1) throw new ApiError(ERR_PARAM, "not a gift card");
        return exchange(u, a, string(body, "client_id"), (int) a[2], (String) a[3], 0, null);
    }

    synchronized Object exchangeCash(User u, JsonObject body) {
        Object[] a = award(integer(body, "gift_id"));
        if (a == null || (int) a[1] == 1) throw new ApiError(ERR_PARAM, "not a cash award");
        int paymentType = integer(body, "payment_type");
        boolean known = false;
        for (Object[] p : PLATFORMS) known |= (int) p[0] == paymentType;
        String account = string(body, "account_no");
        if (!known || account == null || account.trim().isEmpty()) throw new ApiError(ERR_PLATFORM, "payment account needed");
        int cost = (int) a[2];
        String value = (String) a[3];
        if ((int) a[1] == 3) {
            float amount = body.has("amount") && !body.get("amount").isJsonNull() ? body.get("amount").getAsFloat() : 0f;
            if (amount < (float) a[5] || amount > (float) a[6]) throw new ApiError(ERR_AMOUNT, "amount out of range");
            cost = (int) Math.ceil(cost * amount);
            value = stripZeros(amount);
        }
        return exchange(u, a, string(body, "client_id"), cost, value, paymentType, account.trim());
    }

    private static String stripZeros(float f) {
        return f == (int) f ? String.valueOf((int) f) : String.valueOf(f);
    }

    private Object exchange(User u, Object[] a, String clientId, int cost, String value, int paymentType, String account) {
        int id = (int) a[0];
        int condition = (int) a[7];
        if (condition != 0) {
            if (u.usedConditionAwards.contains(id)) throw new ApiError(ERR_CONDITION, "already exchanged");
            if (successCount(u) < INVITE_TARGETS[condition - 1]) throw new ApiError(ERR_CONDITION, "invite more friends");
        }
        if (u.coins < cost) throw new ApiError(ERR_BALANCE, "not enough coins");
        checkClientId(u, clientId);
        if (condition != 0) u.usedConditionAwards.add(id);
        addRecord(u, 0, 0, SPEND, ONCE, cost);
        Exchange e = new Exchange();
        e.id = nextExchangeId++;
        e.giftId = id;
        e.type = (int) a[1];
        e.status = 1;
        e.cost = cost;
        e.applyTime = nowSec();
        e.value = value;
        e.paymentType = paymentType;
        e.account = account;
        u.exchanges.add(e);
        return obj("user_gcoin", userCoin(u), "exchange_record", exchangeInfo(e));
    }

    /** Applications pass review reviewSeconds after they were made; a gift card then gets its code, sent encoded. */
    private void review(User u) {
        long now = nowSec();
        for (Exchange e : u.exchanges) {
            if (e.status == 1 && now - e.applyTime >= reviewSeconds) {
                e.status = 2;
                e.auditTime = now;
                StringBuilder code = new StringBuilder();
                String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
                for (int i = 0; i < 14; i++) code.append(i == 4 || i == 10 ? '-' : chars.charAt(random.nextInt(chars.length())));
                e.award = Crypt.encodeAward(e.type == 1 ? code.toString()
                        : "Paid " + e.value + " to " + e.account + " (ref " + e.id + ")");
            }
        }
    }

    private static Map<String, Object> exchangeInfo(Exchange e) {
        return obj("id", e.id, "gift_id", e.giftId, "type", e.type, "status", e.status, "cost_gcoin", e.cost,
                "apply_time", e.applyTime, "audit_time", e.auditTime, "award", e.award, "value", e.value,
                "payment_type", e.paymentType, "reason", null);
    }

    synchronized Object exchangeList(User u) {
        review(u);
        List<Object> list = new ArrayList<>();
        for (int i = u.exchanges.size() - 1; i >= 0; i--) list.add(exchangeInfo(u.exchanges.get(i)));
        return obj("list", list);
    }

    // ---- helpers ----

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static int integer(JsonObject o, String key) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
        } catch (RuntimeException e) {
            throw new ApiError(ERR_PARAM, "bad " + key);
        }
    }

    static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
