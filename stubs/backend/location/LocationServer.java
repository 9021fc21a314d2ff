/*
 * Replacement for the app's own location-sharing backend (its real host is not known or reachable):
 * a small HTTP server on 127.0.0.1 keeping users, 24 h share codes, friendships, friend notices,
 * uploaded location points and a push relay in memory. Every answer uses the backend's envelope
 * {"code","message","success","time","data"} (code 1 = OK). Requests are JSON bodies sent by
 * POST; /fcm/poll is a GET. Start it with LocationServer.start(port) (0 = a free port) or
 * `java backend.location.LocationServer [port]`.
 */
package backend.location;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class LocationServer {
    public static final int FRIEND_LIMIT = 10;
    static final long CODE_LIFETIME_MS = 24L * 60 * 60 * 1000;

    public static final class User {
        public long userId;
        public String userName, fcmToken, avatarColor, uniqueCode, createTime;
        public String shareCode;
        public long shareCodeTime;
    }

    public static final class Point {
        public long userId, startTime, endTime;
        public double longitude, latitude;
        public float batteryLevel;
        public String address, createTime;
    }

    static final class Notice {
        long notifyId, notifiedUserId, friendUserId;
        int type;
        String createTime;
        boolean read;
    }

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final SimpleDateFormat dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
    private final SimpleDateFormat dayName = new SimpleDateFormat("yyyy-MM-dd");

    // storage
    public final Map<Long, User> users = new LinkedHashMap<>();
    /** friendships, both directions: userId -> friend ids */
    final Map<Long, List<Long>> friends = new HashMap<>();
    final List<Notice> notices = new ArrayList<>();
    public final List<Point> points = new ArrayList<>();
    /** relayed pushes waiting for their target token */
    final Map<String, List<Map<String, String>>> pushQueue = new HashMap<>();
    private long nextUserId = 1000, nextNoticeId = 1, nextMessageId = 1;

    private LocationServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "location-backend");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
    }

    public static LocationServer start(int port) throws IOException {
        LocationServer server = new LocationServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        LocationServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8731);
        System.out.println("location backend on " + s.baseUrl());
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        JsonObject body = new JsonObject();
        JsonElement raw = null;
        try {
            String text = readAll(ex.getRequestBody());
            if (!text.isEmpty()) {
                raw = JsonParser.parseString(text);
                if (raw.isJsonObject()) body = raw.getAsJsonObject();
            }
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int i = pair.indexOf('=');
                    if (i > 0) body.addProperty(URLDecoder.decode(pair.substring(0, i), "UTF-8"),
                            URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
            Object reply;
            synchronized (this) {
                reply = route(path, body, raw);
            }
            send(ex, 200, gson.toJson(reply));
        } catch (RuntimeException e) {
            send(ex, 400, gson.toJson(envelope(400, e.toString(), null)));
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Map<String, Object> envelope(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("success", code == 1);
        m.put("time", dateTime.format(new Date()));
        m.put("data", data);
        return m;
    }

    private Map<String, Object> ok(Object data) {
        return envelope(1, "success", data);
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static long id(JsonObject o, String k) {
        String s = str(o, k);
        if (s == null || s.isEmpty() || "null".equals(s)) return -1;
        return Long.parseLong(s);
    }

    private Object route(String path, JsonObject b, JsonElement raw) {
        switch (path) {
            case "/user/register": return register(b);
            case "/user/update": return update(b);
            case "/share/code": return shareCode(b);
            case "/friend/add": return addFriend(b);
            case "/friend/delete": return deleteFriend(b);
            case "/friend/list": return friendList(b);
            case "/friend/notify": return notify(b);
            case "/location/upload": return upload(raw);
            case "/location/count": return count(b);
            case "/location/list": return list(b);
            case "/fcm/send": return fcmSend(b);
            case "/fcm/poll": return fcmPoll(b);
            default: return envelope(404, "no such path " + path, null);
        }
    }

    // ---- users ----

    private Map<String, Object> userData(User u) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userId", u.userId);
        d.put("userName", u.userName);
        d.put("fcmToken", u.fcmToken);
        d.put("avatarColor", u.avatarColor);
        d.put("uniqueCode", u.uniqueCode);
        d.put("friendCount", friendsOf(u.userId).size());
        d.put("createTime", u.createTime);
        return d;
    }

    private Object register(JsonObject b) {
        String unique = str(b, "uniqueCode");
        User u = null;
        for (User x : users.values()) {
            if (unique != null && unique.equals(x.uniqueCode)) u = x;
        }
        if (u == null) {
            u = new User();
            u.userId = nextUserId++;
            u.uniqueCode = unique;
            u.createTime = dateTime.format(new Date());
            users.put(u.userId, u);
        }
        u.userName = str(b, "userName");
        String token = str(b, "fcmToken");
        if (token != null && !token.isEmpty()) u.fcmToken = token;
        String color = str(b, "avatarColor");
        if (color != null && !color.isEmpty()) u.avatarColor = color;
        return ok(userData(u));
    }

    private Object update(JsonObject b) {
        User u = users.get(id(b, "userId"));
        if (u == null) return envelope(5301, "unknown user", null);
        String name = str(b, "userName");
        if (name != null && !name.isEmpty()) u.userName = name;
        String token = str(b, "fcmToken");
        if (token != null && !token.isEmpty()) u.fcmToken = token;
        return ok(userData(u));
    }

    // ---- codes and friends ----

    public synchronized List<Long> friendsOf(long userId) {
        return friends.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    private Object shareCode(JsonObject b) {
        User u = users.get(id(b, "userId"));
        if (u == null) return envelope(5301, "unknown user", null);
        long now = System.currentTimeMillis();
        if (u.shareCode == null || now - u.shareCodeTime > CODE_LIFETIME_MS) {
            String code;
            do {
                StringBuilder sb = new StringBuilder();
                String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
                for (int i = 0; i < 6; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
                code = sb.toString();
            } while (ownerOf(code) != null);
            u.shareCode = code;
            u.shareCodeTime = now;
        }
        Map<String, Object> d = userData(u);
        d.put("shareCode", u.shareCode);
        d.put("submitTime", dateTime.format(new Date(u.shareCodeTime)));
        return ok(d);
    }

    private User ownerOf(String code) {
        for (User x : users.values()) if (code.equals(x.shareCode)) return x;
        return null;
    }

    private Map<String, Object> ownerData(User owner) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("friendUserId", owner.userId);
        d.put("friendUserName", owner.userName);
        d.put("friendFcmToken", owner.fcmToken);
        d.put("avatarColor", owner.avatarColor);
        d.put("friendCount", friendsOf(owner.userId).size());
        return d;
    }

    private Object addFriend(JsonObject b) {
        User me = users.get(id(b, "userId"));
        if (me == null) return envelope(5301, "unknown user", null);
        String code = str(b, "shareCode");
        User owner = code == null ? null : ownerOf(code.trim().toUpperCase());
        if (owner == null) return envelope(5304, "invalid code", null);
        if (System.currentTimeMillis() - owner.shareCodeTime > CODE_LIFETIME_MS) return envelope(5305, "expired code", null);
        if (owner.userId == me.userId) return envelope(5315, "this is your own code", null);
        if (friendsOf(me.userId).contains(owner.userId)) return envelope(5318, "already friends", ownerData(owner));
        if (friendsOf(me.userId).size() >= FRIEND_LIMIT) return envelope(5316, "friend limit reached", null);
        if (friendsOf(owner.userId).size() >= FRIEND_LIMIT) return envelope(5317, "friend's limit reached", null);
        friendsOf(me.userId).add(owner.userId);
        friendsOf(owner.userId).add(me.userId);
        addNotice(owner.userId, me.userId, 2);
        return ok(ownerData(owner));
    }

    private void addNotice(long notified, long friend, int type) {
        Notice n = new Notice();
        n.notifyId = nextNoticeId++;
        n.notifiedUserId = notified;
        n.friendUserId = friend;
        n.type = type;
        n.createTime = dateTime.format(new Date());
        notices.add(n);
    }

    private Object deleteFriend(JsonObject b) {
        long me = id(b, "userId");
        long other = id(b, "friendUserId");
        if (!users.containsKey(me)) return envelope(5301, "unknown user", null);
        boolean had = friendsOf(me).remove(Long.valueOf(other));
        friendsOf(other).remove(Long.valueOf(me));
        if (had) addNotice(other, me, 4);
        return ok(null);
    }

    private Point latest(long userId) {
        Point best = null;
        for (Point p : points) if (p.userId == userId && (best == null || p.endTime > best.endTime)) best = p;
        return best;
    }

    private Object friendList(JsonObject b) {
        long me = id(b, "userId");
        if (!users.containsKey(me)) return envelope(5301, "unknown user", null);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Long fid : friendsOf(me)) {
            User f = users.get(fid);
            Point p = latest(fid);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("userId", me);
            d.put("friendUserId", f.userId);
            d.put("friendUserName", f.userName);
            d.put("friendAvatarColor", f.avatarColor);
            d.put("friendFcmToken", f.fcmToken);
            d.put("friendCreateTime", f.createTime);
            d.put("friendDeletionStatus", 0);
            d.put("friendLocationStatus", p == null ? 0 : 1);
            d.put("locationSharingStatus", 1);
            d.put("friendLocationExist", p == null ? 0 : 1);
            d.put("friendLatitude", p == null ? 0.0 : p.latitude);
            d.put("friendLongitude", p == null ? 0.0 : p.longitude);
            try {
                d.put("friendAddress", p == null || p.address == null ? "" : URLEncoder.encode(p.address, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
            d.put("friendLocationSubmitTime", p == null ? null : dateTime.format(new Date(p.endTime)));
            d.put("friendElectricity", p == null ? 0.0 : (double) p.batteryLevel);
            d.put("friendFriendCount", String.valueOf(friendsOf(fid).size()));
            d.put("friendUniqueCode", f.uniqueCode);
            d.put("updateTime", dateTime.format(new Date()));
            out.add(d);
        }
        return ok(out);
    }

    private Object notify(JsonObject b) {
        long me = id(b, "userId");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Notice n : notices) {
            if (n.read || n.notifiedUserId != me) continue;
            n.read = true;
            User f = users.get(n.friendUserId);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("notifyId", n.notifyId);
            d.put("userId", me);
            d.put("notifyType", n.type);
            d.put("friendUserId", n.friendUserId);
            d.put("notifiedUserId", n.notifiedUserId);
            d.put("friendAvatarColor", f.avatarColor);
            d.put("createTime", n.createTime);
            d.put("friendFcmToken", f.fcmToken);
            d.put("friendUserName", f.userName);
            d.put("friendNickName", f.userName);
            out.add(d);
        }
        return ok(out);
    }

    // ---- location points ----

    private Object upload(JsonElement raw) {
        if (raw == null || !raw.isJsonArray()) return envelope(400, "array expected", null);
        JsonArray arr = raw.getAsJsonArray();
        int added = 0;
        for (JsonElement e : arr) {
            Point p = gson.fromJson(e, Point.class);
            boolean dup = false;
            for (Point q : points) if (q.userId == p.userId && q.endTime == p.endTime) dup = true;
            if (!dup) {
                points.add(p);
                added++;
            }
        }
        return ok(added);
    }

    private boolean mayRead(long caller, long target) {
        return caller == target || friendsOf(target).contains(caller);
    }

    private Object count(JsonObject b) {
        long target = id(b, "userId");
        long caller = id(b, "callerId");
        if (!mayRead(caller, target)) return envelope(5320, "not a friend", null);
        List<Map<String, Object>> tabs = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        for (int i = 0; i < 8; i++) {
            String ymd = day.format(cal.getTime());
            int n = 0;
            for (Point p : points) if (p.userId == target && ymd.equals(day.format(new Date(p.endTime)))) n++;
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("count", n);
            t.put("tabName", dayName.format(cal.getTime()));
            t.put("tabNumber", Long.parseLong(ymd));
            tabs.add(t);
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("DataLocationCount", tabs);
        Point p = latest(target);
        if (p != null) {
            JsonObject latest = gson.toJsonTree(p).getAsJsonObject();
            latest.addProperty("tabNumber", Long.parseLong(day.format(new Date(p.endTime))));
            d.put("userLocationLatest", latest);
        }
        d.put("hasLocationLatest", p != null);
        return ok(d);
    }

    private Object list(JsonObject b) {
        long target = id(b, "userId");
        long caller = id(b, "callerId");
        if (!mayRead(caller, target)) return envelope(5320, "not a friend", null);
        String ymd = str(b, "date");
        List<Point> out = new ArrayList<>();
        for (Point p : points) if (p.userId == target && day.format(new Date(p.endTime)).equals(ymd)) out.add(p);
        out.sort((x, y) -> Long.compare(y.endTime, x.endTime));
        return ok(out);
    }

    // ---- push relay (FCM HTTP v1 messages:send shape) ----

    private Object fcmSend(JsonObject b) {
        // In this stub a send only queues the message's data map (values as strings, null entries
        // dropped, any notification part ignored) under message.token until /fcm/poll takes it.
        // FCM's messages:send, by contrast, delivers to the device, also accepts a topic or
        // condition instead of a token, and names the message under its own project, where here
        // the name always starts "projects/local".
        JsonObject message = b.getAsJsonObject("message");
        if (message == null || str(message, "token") == null) return envelope(400, "message.token missing", null);
        Map<String, String> data = new LinkedHashMap<>();
        JsonObject d = message.getAsJsonObject("data");
        if (d != null) for (Map.Entry<String, JsonElement> e : d.entrySet()) {
            if (!e.getValue().isJsonNull()) data.put(e.getKey(), e.getValue().getAsString());
        }
        pushQueue.computeIfAbsent(str(message, "token"), k -> new ArrayList<>()).add(data);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("name", "projects/local/messages/" + (nextMessageId++));
        return r;
    }

    private Object fcmPoll(JsonObject b) {
        List<Map<String, String>> queued = pushQueue.remove(str(b, "token"));
        return ok(queued == null ? new ArrayList<>() : queued);
    }

    /** a fresh token for a client that has none yet */
    public static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
