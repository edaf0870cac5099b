/*
 * Stands in for the app's HTTP backend and its socket.io chat server, which can't be had here.
 * Serves every route of src/main/res/values/routes.xml (BASE_URL http://127.0.0.1:8089/) from
 * stubs/server/data.json, keeps what the app changes in memory, and broadcasts chat messages over
 * socket.io (netty-socketio, Engine.IO v3) on port + 1. Images and PDFs it names are generated here.
 */
package in.garvitec.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

public class BackendServer {

    private static final int PAGE = 10;
    /** Keys the server computes; a form that sends them back does not overwrite anything. */
    private static final List<String> COMPUTED = Arrays.asList("id", "uuid", "favorites", "event_id", "registered",
            "registration_date", "qrcode_url", "posts_to_read", "likes", "comments", "points");

    private final HttpServer http;
    private final ExecutorService workers = Executors.newCachedThreadPool();
    private final SocketIOServer chat;
    private final String base;
    private final JSONObject db;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int nextId = 1000000;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("Backend on http://127.0.0.1:" + port + "/, chat socket.io on port " + (port + 1));
    }

    /** Starts the backend on 127.0.0.1:port and the chat socket on port + 1. */
    public static BackendServer start(int port) throws Exception {
        return new BackendServer(port, port + 1);
    }

    public void stop() {
        http.stop(0);
        workers.shutdown();
        chat.stop();
    }

    private BackendServer(int port, int chatPort) throws Exception {
        base = "http://127.0.0.1:" + port + "/";
        String path = System.getProperty("backend.data", "stubs/server/data.json");
        db = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)
                .replace("{BASE}", base));
        addRoutes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(workers);
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(chatPort);
        config.getSocketConfig().setReuseAddress(true);
        chat = new SocketIOServer(config);
        // The app emits "join" with {channel_id, user}: the socket enters that room and is told so
        chat.addEventListener("join", Map.class, (client, data, ack) -> {
            client.joinRoom(String.valueOf(data.get("channel_id")));
            client.sendEvent("join", data.get("channel_id"));
        });
        http.start();
        chat.start();
    }

    // ---------------------------------------------------------------- transport

    private interface Handler {
        Object handle(Req r) throws Exception;
    }

    private interface Test {
        boolean test(JSONObject o) throws Exception;
    }

    private static class Route {
        String method;
        Pattern pattern;
        int[] order;
        Handler handler;
    }

    private static class Req {
        String[] args;
        JSONObject body;
        String userId;
        HttpExchange exchange;

        String arg(int i) {
            return args[i];
        }

        int intArg(int i) {
            return Integer.parseInt(args[i]);
        }
    }

    /** A refusal: GET and DELETE answer it with the HTTP code, POST with HTTP 200 and a body status. */
    private static class Fail extends Exception {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Binary answer (images, files, pages). */
    private static class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** Registers a route on a template of routes.xml; %N$s matches one URL-encoded argument. */
    private void on(String method, String template, Handler handler) throws Exception {
        Route route = new Route();
        route.method = method;
        route.handler = handler;
        Matcher m = Pattern.compile("%(\\d)\\$s").matcher(template);
        StringBuilder regex = new StringBuilder();
        List<Integer> order = new ArrayList<>();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/?&]*)");
            order.add(Integer.parseInt(m.group(1)) - 1);
            last = m.end();
        }
        regex.append(Pattern.quote(template.substring(last)));
        route.pattern = Pattern.compile(regex.toString());
        route.order = order.stream().mapToInt(Integer::intValue).toArray();
        routes.add(route);
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String target = ex.getRequestURI().getRawPath().substring(1);
        if (ex.getRequestURI().getRawQuery() != null)
            target += "?" + ex.getRequestURI().getRawQuery();
        Object answer;
        int code = 200;
        try {
            Route route = null;
            Matcher m = null;
            for (Route r : routes) {
                m = r.pattern.matcher(target);
                if (r.method.equals(method) && m.matches()) {
                    route = r;
                    break;
                }
            }
            if (route == null)
                throw new Fail(404, "Not found: " + method + " " + target);
            Req req = new Req();
            req.exchange = ex;
            req.args = new String[route.order.length];
            for (int i = 0; i < route.order.length; i++)
                req.args[route.order[i]] = URLDecoder.decode(m.group(i + 1), "UTF-8");
            req.userId = ex.getRequestHeaders().getFirst("USER-ID");
            byte[] in = readAll(ex.getRequestBody());
            req.body = in.length > 0 && in[0] == '{' ? new JSONObject(new String(in, StandardCharsets.UTF_8)) : new JSONObject();
            synchronized (db) {
                answer = route.handler.handle(req);
            }
        } catch (Fail f) {
            if (!method.equals("POST"))
                code = f.code;
            answer = "{\"status\":" + f.code + ",\"message\":" + JSONObject.quote(f.getMessage()) + "}";
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            answer = "{\"status\":500,\"message\":" + JSONObject.quote(String.valueOf(e)) + "}";
        }
        Raw raw = answer instanceof Raw ? (Raw) answer
                : new Raw("application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(code, raw.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- routes

    private void addRoutes() throws Exception {
        // Communities, areas
        on("GET", "churches/near?lat=%1$s&lng=%2$s&range=%3$s", r -> churchesNear(r));
        on("GET", "churches/search?q=%1$s", r -> churchesByText(r.arg(0)));
        on("GET", "churches/filter?region=%1$s&province=%2$s&city=%3$s", r -> churchesFiltered(r));
        on("GET", "areas/regions/%1$s/provinces", r -> new JSONObject().put("provinces", area("provinces", r.arg(0))));
        on("GET", "areas/provinces/%1$s/cities", r -> new JSONObject().put("cities", area("cities", r.arg(0))));
        on("POST", "multi_events", r -> multiEvents(r));
        on("GET", "events/%1$s/setup?lang=%2$s", r -> ok().put("setup", event(r.arg(0)).getJSONObject("setup")));
        on("GET", "events/%1$s?lang=%2$s", r -> ok().put("event", eventRecord(r, r.arg(0))));
        on("GET", "events/%1$s?since=%2$s&lang=%3$s", r -> eventUpdate(r));
        // The organisers' back office: removes an item of a community's setup or event list
        on("DELETE", "admin/events/%1$s/%2$s/%3$s", r -> deleteItem(r));
        on("GET", "contact", r -> contactPage(r));
        on("POST", "devices", r -> registerDevice(r));
        // Participants
        on("POST", "events/%1$s/participants/login?lang=%2$s", r -> login(r));
        on("POST", "events/%1$s/participants/check?lang=%2$s", r -> attendeeCheck(r));
        on("POST", "events/%1$s/participants?lang=%2$s", r -> register(r));
        on("POST", "events/%1$s/participants/password?lang=%2$s", r -> forgotPassword(r));
        on("POST", "events/%1$s/favourite?lang=%2$s", r -> setFavourite(r));
        on("POST", "events/%1$s/unfavourite?lang=%2$s", r -> removeFavourite(r));
        on("GET", "events/%1$s/participants?lang=%2$s&page=%3$s&flag=%4$s", r -> participants(r));
        on("GET", "events/%1$s/participants/%2$s?lang=%3$s", r -> userDetail(r));
        on("POST", "events/%1$s/participants/update?lang=%2$s", r -> userUpdate(r));
        // News, wall, social
        on("GET", "events/%1$s/news?lang=%2$s", r -> newsList(r.arg(0), null));
        on("GET", "events/%1$s/news?user=%2$s&lang=%3$s", r -> newsList(r.arg(0), r.arg(1)));
        on("GET", "events/%1$s/news/%2$s?lang=%3$s", r -> newsDetail(r.arg(0), r.arg(1), null));
        on("GET", "events/%1$s/news/%2$s?user=%3$s&lang=%4$s", r -> newsDetail(r.arg(0), r.arg(1), r.arg(2)));
        on("GET", "events/%1$s/posts?page=%2$s&lang=%3$s", r -> posts(r.arg(0), r.intArg(1), null));
        on("GET", "events/%1$s/posts?page=%2$s&user=%3$s&lang=%4$s", r -> posts(r.arg(0), r.intArg(1), r.arg(2)));
        on("GET", "events/%1$s/posts/%2$s?lang=%3$s", r -> postDetail(r.arg(0), r.arg(1), null));
        on("GET", "events/%1$s/posts/%2$s?user=%3$s&lang=%4$s", r -> postDetail(r.arg(0), r.arg(1), r.arg(2)));
        on("POST", "events/%1$s/posts/new?lang=%2$s", r -> writePost(r));
        on("POST", "events/%1$s/likes?lang=%2$s", r -> like(r));
        on("POST", "events/%1$s/comments?lang=%2$s", r -> comment(r));
        on("POST", "events/%1$s/comments/remove?lang=%2$s", r -> removeComment(r));
        on("GET", "events/%1$s/gallery?user=%2$s&width=%3$s&lang=%4$s", r -> gallery(r));
        on("GET", "events/%1$s/gallery/%2$s?lang=%3$s",
                r -> ok().put("result", comments(socialObject(r.arg(0), "gallery", r.intArg(1)))));
        // Polls
        on("GET", "events/%1$s/polls/%2$s?lang=%3$s", r -> poll(poll(r), uuidOf(user(r.userId))));
        on("POST", "events/%1$s/polls/%2$s/vote?lang=%3$s", r -> vote(r));
        // Photos, notifications
        on("GET", "events/%1$s/photos?lang=%2$s&filter=%3$s", r -> photos(r));
        on("POST", "photos?lang=%1$s", r -> uploadPhoto(r));
        on("GET", "events/%1$s/notifications?lang=%2$s", r -> notifications(r));
        on("GET", "devices/%1$s", r -> device(r.arg(0)));
        // Readings, saints
        on("GET", "readings?ts=%1$s&lang=%2$s&event=%3$s", r -> daily("readings", "reading_date", Long.parseLong(r.arg(0)), "results"));
        on("GET", "readings/%1$s", r -> readingDetail(r));
        on("GET", "saints?ts=%1$s", r -> daily("saints", "date", Long.parseLong(r.arg(0)), "results"));
        // Certifications (custom objects)
        on("GET", "events/%1$s/objects/search?q=%2$s&lang=%3$s", r -> objectSearch(r));
        on("GET", "events/%1$s/objects/history?lang=%2$s", r -> history(r));
        on("POST", "events/%1$s/objects/history?lang=%2$s", r -> saveHistory(r));
        on("DELETE", "events/%1$s/objects/history/%2$s?lang=%3$s", r -> deleteHistory(r));
        // Chat
        on("GET", "events/%1$s/chat/channels?lang=%2$s", r -> channels(r));
        on("GET", "events/%1$s/chat/channels/%2$s/messages?lang=%3$s", r -> messages(r));
        on("GET", "events/%1$s/chat/channels/%2$s/join?lang=%3$s", r -> joinChannel(r));
        on("POST", "events/%1$s/chat/channels/%2$s/messages/new?lang=%3$s", r -> sendMessage(r));
        // Twitter stand-in
        on("GET", "twitter/search?q=%1$s&result_type=%2$s", r -> tweets(t -> t.optString("text").toLowerCase().contains(r.arg(0).toLowerCase())));
        on("GET", "twitter/user?screen_name=%1$s", r -> tweets(t -> t.getJSONObject("user").optString("screen_name").equalsIgnoreCase(r.arg(0))));
        // Images and files
        on("GET", "images/%1$s", r -> png(r.arg(0), 0));
        on("GET", "images/%1$s?w=%2$s", r -> png(r.arg(0), r.intArg(1)));
        on("GET", "uploads/%1$s", r -> upload(r.arg(0)));
        on("GET", "files/%1$s", r -> new Raw("application/pdf", pdf(r.arg(0))));
        on("GET", "audio/%1$s", r -> new Raw("audio/wav", wav()));
        on("GET", "pages/%1$s", r -> page(r.arg(0)));
    }

    // ---------------------------------------------------------------- helpers

    private static JSONObject ok() throws Exception {
        return new JSONObject().put("status", 200);
    }

    private static JSONObject copy(JSONObject o) throws Exception {
        return new JSONObject(o.toString());
    }

    private static JSONArray list(JSONObject o, String key) throws Exception {
        if (o.optJSONArray(key) == null)
            o.put(key, new JSONArray());
        return o.getJSONArray(key);
    }

    private static JSONObject find(JSONArray array, String key, Object value) throws Exception {
        for (int i = 0; array != null && i < array.length(); i++)
            if (String.valueOf(array.getJSONObject(i).opt(key)).equals(String.valueOf(value)))
                return array.getJSONObject(i);
        return null;
    }

    private static List<String> keys(JSONObject o) {
        List<String> out = new ArrayList<>();
        for (Iterator<String> it = o.keys(); it.hasNext(); )
            out.add(it.next());
        return out;
    }

    private static int indexOf(JSONArray array, Object value) throws Exception {
        for (int i = 0; i < array.length(); i++)
            if (String.valueOf(array.get(i)).equals(String.valueOf(value)))
                return i;
        return -1;
    }

    private static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    private static long parseIso(String iso) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.parse(iso).getTime();
    }

    /** The display text the app shows for an item's time ("5 minutes ago", "3 days ago", "6 Jan 2025"). */
    private static String ago(long millis) {
        long minutes = Math.max(0, (System.currentTimeMillis() - millis) / 60000);
        if (minutes < 60) return minutes <= 1 ? "just now" : minutes + " minutes ago";
        if (minutes < 1440) return minutes / 60 == 1 ? "1 hour ago" : minutes / 60 + " hours ago";
        if (minutes < 7 * 1440) return minutes / 1440 == 1 ? "1 day ago" : minutes / 1440 + " days ago";
        return new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH).format(new Date(millis));
    }

    private int newId() {
        return ++nextId;
    }

    private JSONObject event(String id) throws Exception {
        JSONObject e = find(db.getJSONArray("events"), "id", id);
        if (e == null)
            throw new Fail(404, "Unknown community " + id);
        return e;
    }

    private JSONObject user(String id) throws Exception {
        return id == null ? null : find(db.getJSONArray("participants"), "id", id);
    }

    private JSONObject requireUser(String id) throws Exception {
        JSONObject p = user(id);
        if (p == null)
            throw new Fail(401, "Please log in first");
        return p;
    }

    private static String uuidOf(JSONObject p) {
        return p == null ? "" : p.optString("uuid");
    }

    private String saveUpload(String dataUri, String extension) throws Exception {
        String name = newId() + "." + extension;
        uploads.put(name, Base64.getMimeDecoder().decode(dataUri.substring(dataUri.indexOf(',') + 1)));
        return base + "uploads/" + name;
    }

    // ---------------------------------------------------------------- communities

    /** MultiEvent summary of a community, as the church list, map and favourites read it. */
    private static JSONObject summary(JSONObject e) throws Exception {
        JSONObject s = new JSONObject();
        for (String key : new String[]{"id", "name", "address", "status", "latitude", "longitude", "data_inizio",
                "data_fine", "event_category", "invisible", "voucher_code", "event_image"})
            s.put(key, e.opt(key));
        return s;
    }

    private JSONArray summaries(Test filter) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray events = db.getJSONArray("events");
        for (int i = 0; i < events.length(); i++)
            if (!events.getJSONObject(i).optBoolean("invisible") && filter.test(events.getJSONObject(i)))
                out.put(summary(events.getJSONObject(i)));
        return out;
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private JSONObject churchesNear(Req r) throws Exception {
        double lat = Double.parseDouble(r.arg(0)), lng = Double.parseDouble(r.arg(1)), range = Double.parseDouble(r.arg(2));
        JSONArray near = summaries(e -> km(lat, lng, e.getDouble("latitude"), e.getDouble("longitude")) <= range);
        List<JSONObject> sorted = new ArrayList<>();
        for (int i = 0; i < near.length(); i++)
            sorted.add(near.getJSONObject(i));
        sorted.sort((a, b) -> Double.compare(km(lat, lng, a.optDouble("latitude"), a.optDouble("longitude")),
                km(lat, lng, b.optDouble("latitude"), b.optDouble("longitude"))));
        return new JSONObject().put("message", "")
                .put("setup", new JSONObject().put("colors", db.getJSONObject("company").getJSONArray("colors")))
                .put("result", new JSONObject().put("upcoming", new JSONArray(sorted)));
    }

    private JSONObject churchesByText(String text) throws Exception {
        String q = text.toLowerCase().trim();
        return new JSONObject().put("message", "").put("churches", summaries(e ->
                (e.optString("name") + " " + e.optString("address") + " " + e.optString("city")).toLowerCase().contains(q)));
    }

    private JSONObject churchesFiltered(Req r) throws Exception {
        return new JSONObject().put("message", "").put("result", new JSONObject().put("upcoming", summaries(e ->
                e.optString("region").equals(r.arg(0))
                        && (r.arg(1).isEmpty() || e.optString("province").equals(r.arg(1)))
                        && (r.arg(2).isEmpty() || e.optString("city").equalsIgnoreCase(r.arg(2))))));
    }

    private JSONArray area(String kind, String parent) throws Exception {
        JSONArray a = db.getJSONObject(kind).optJSONArray(parent);
        return a == null ? new JSONArray() : a;
    }

    private JSONObject multiEvents(Req r) throws Exception {
        JSONObject company = db.getJSONObject("company");
        if (!company.optString("uuid").equals(r.body.optString("company")))
            throw new Fail(404, "Unknown company");
        return ok().put("setup", new JSONObject().put("colors", company.getJSONArray("colors")))
                .put("result", new JSONObject().put("upcoming", summaries(e -> true)));
    }

    /** The Event record with its content arrays; polls carry the asking user's votes. */
    private JSONObject eventRecord(Req r, String id) throws Exception {
        JSONObject e = event(id);
        JSONObject record = copy(e.getJSONObject("event"));
        for (String key : new String[]{"id", "name", "latitude", "longitude", "data_inizio", "data_fine", "event_category"})
            record.put(key, e.opt(key));
        record.put("location", e.optString("address"));
        record.put("company_uuid", db.getJSONObject("company").optString("uuid"));
        record.put("image", new JSONObject(e.getJSONObject("event_image").toString())
                .put("original", e.getJSONObject("event_image").optString("ipad2x")));
        JSONArray polls = new JSONArray();
        JSONArray stored = e.getJSONObject("event").optJSONArray("polls");
        for (int i = 0; stored != null && i < stored.length(); i++)
            polls.put(poll(stored.getJSONObject(i), uuidOf(user(r.userId))));
        return record.put("polls", polls);
    }

    /** The whole event, and as deleted_<list> the ids removed after the app's stored updated_at. */
    private JSONObject eventUpdate(Req r) throws Exception {
        JSONObject update = new JSONObject().put("event", eventRecord(r, r.arg(0)));
        JSONArray deleted = list(event(r.arg(0)), "deleted");
        for (int i = 0; i < deleted.length(); i++)
            if (deleted.getJSONObject(i).getLong("at") > Long.parseLong(r.arg(1)))
                list(update, "deleted_" + deleted.getJSONObject(i).getString("list")).put(deleted.getJSONObject(i).get("id"));
        return ok().put("update", update);
    }

    private JSONObject deleteItem(Req r) throws Exception {
        JSONObject e = event(r.arg(0));
        JSONObject owner = e.getJSONObject("setup").has(r.arg(1)) ? e.getJSONObject("setup") : e.getJSONObject("event");
        JSONArray items = list(owner, r.arg(1));
        for (int i = 0; i < items.length(); i++)
            if (items.getJSONObject(i).optString("id").equals(r.arg(2))) {
                items.remove(i);
                long now = System.currentTimeMillis() / 1000;
                list(e, "deleted").put(new JSONObject().put("list", r.arg(1)).put("id", Integer.parseInt(r.arg(2))).put("at", now));
                e.getJSONObject("event").put("updated_at", now);
                return ok().put("message", "Deleted");
            }
        throw new Fail(404, "No item " + r.arg(2) + " in " + r.arg(1));
    }

    private Raw contactPage(Req r) throws Exception {
        String name = r.exchange.getRequestHeaders().getFirst("pname");
        String html = "<html><body><h2>" + db.getJSONObject("company").optString("name") + "</h2><p>"
                + (name == null ? "Ask us to activate your community." : name + " is not active yet. Ask us to activate it.")
                + "</p><p>" + db.getJSONObject("company").optString("email") + "</p></body></html>";
        return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private JSONObject registerDevice(Req r) throws Exception {
        if (r.body.optString("token_id").isEmpty())
            throw new Fail(400, "Missing token");
        JSONObject devices = db.optJSONObject("devices");
        if (devices == null)
            db.put("devices", devices = new JSONObject());
        devices.put(r.body.getString("token_id"), new JSONObject().put("app_id", r.body.optString("app_id"))
                .put("language", r.body.optString("language")).put("user_id", r.userId == null ? "" : r.userId));
        return ok().put("message", "Device registered");
    }

    /** A registered device, as the push sender reads it. */
    private JSONObject device(String token) throws Exception {
        JSONObject device = db.has("devices") ? db.getJSONObject("devices").optJSONObject(token) : null;
        if (device == null)
            throw new Fail(404, "Unknown device");
        return ok().put("device", device);
    }

    // ---------------------------------------------------------------- participants

    /** The participant as the app stores it: no password, favourites as communities, wall badge. */
    private JSONObject participantJson(JSONObject p, String eventId) throws Exception {
        JSONObject out = copy(p);
        for (String key : new String[]{"password", "token", "platform", "read_posts", "reset_requested"})
            out.remove(key);
        JSONArray favorites = new JSONArray();
        JSONArray ids = list(p, "favorites");
        for (int i = 0; i < ids.length(); i++) {
            JSONObject e = find(db.getJSONArray("events"), "id", ids.get(i));
            if (e != null)
                favorites.put(summary(e));
        }
        out.put("favorites", favorites);
        out.put("event_id", Integer.parseInt(eventId));
        out.put("qrcode_url", "images/qr-" + p.optString("uuid"));
        out.put("posts_to_read", postsToRead(p, eventId));
        return out;
    }

    private JSONObject byCredentials(JSONObject participant, boolean registered) throws Exception {
        JSONArray all = db.getJSONArray("participants");
        String username = participant.optString("username");
        for (int i = 0; i < all.length(); i++) {
            JSONObject p = all.getJSONObject(i);
            if ((p.optString("username").equalsIgnoreCase(username) || p.optString("email").equalsIgnoreCase(username))
                    && p.optString("password").equals(participant.optString("password"))
                    && p.optBoolean("registered") == registered)
                return p;
        }
        return null;
    }

    private JSONObject login(Req r) throws Exception {
        String eventId = event(r.arg(0)).optString("id");
        JSONObject credentials = r.body.optJSONObject("participant");
        JSONObject p = credentials == null ? null : byCredentials(credentials, true);
        if (p == null)
            throw new Fail(401, "Wrong username or password");
        if (!credentials.optString("token").isEmpty())
            p.put("token", credentials.optString("token")).put("platform", credentials.optString("platform"));
        p.put("event_id", Integer.parseInt(eventId));
        // Valid credentials without a link to this community: the app lets the user pick one (206)
        if (indexOf(list(p, "favorites"), eventId) < 0)
            return new JSONObject().put("status", 206).put("message", "Choose your community")
                    .put("participant", participantJson(p, eventId));
        return ok().put("message", "Welcome, " + p.optString("name")).put("participant", participantJson(p, eventId));
    }

    private JSONObject attendeeCheck(Req r) throws Exception {
        String eventId = event(r.arg(0)).optString("id");
        JSONObject credentials = r.body.optJSONObject("participant");
        JSONObject p = credentials == null ? null : byCredentials(credentials, false);
        if (p == null || indexOf(list(p, "favorites"), eventId) < 0)
            throw new Fail(404, "No invitation matches these credentials");
        return ok().put("message", "Complete your registration").put("participant", participantJson(p, eventId));
    }

    /** Writes the form's fields into the stored participant; custom fields merge by key. */
    private void applyFields(JSONObject p, JSONObject form) throws Exception {
        for (String key : keys(form)) {
            if (COMPUTED.contains(key))
                continue;
            Object value = form.get(key);
            if (key.equals("custom_fields")) {
                JSONArray stored = list(p, "custom_fields");
                JSONArray fields = (JSONArray) value;
                for (int i = 0; i < fields.length(); i++) {
                    JSONObject field = fields.getJSONObject(i);
                    JSONObject old = find(stored, "key", field.optString("key"));
                    if (old != null)
                        old.put("value", field.opt("value"));
                    else
                        stored.put(new JSONObject().put("key", field.optString("key")).put("value", field.opt("value")));
                }
            } else if (key.equals("avatar") && String.valueOf(value).startsWith("data:")) {
                p.put("avatar", saveUpload(String.valueOf(value), "jpg"));
            } else if (!(key.equals("password") && String.valueOf(value).isEmpty())) {
                p.put(key, value);
            }
        }
    }

    private JSONObject register(Req r) throws Exception {
        String eventId = event(r.arg(0)).optString("id");
        JSONObject form = r.body.optJSONObject("participant");
        if (form == null || form.optString("password").isEmpty())
            throw new Fail(400, "Username and password are required");
        String username = form.optString("username").isEmpty() ? form.optString("email") : form.optString("username");
        JSONObject p = form.has("id") ? find(db.getJSONArray("participants"), "id", form.opt("id")) : null;
        if (p != null && p.optBoolean("registered"))
            throw new Fail(409, "This participant is already registered");
        JSONArray all = db.getJSONArray("participants");
        for (int i = 0; i < all.length(); i++) {
            JSONObject other = all.getJSONObject(i);
            if (other != p && (other.optString("username").equalsIgnoreCase(username)
                    || (!form.optString("email").isEmpty() && other.optString("email").equalsIgnoreCase(form.optString("email")))))
                throw new Fail(409, "This username or e-mail is already registered");
        }
        if (p == null) {
            p = new JSONObject().put("id", all.length() + 1).put("uuid", UUID.randomUUID().toString())
                    .put("favorites", new JSONArray().put(Integer.parseInt(eventId)));
            all.put(p);
        } else if (indexOf(list(p, "favorites"), eventId) < 0) {
            list(p, "favorites").put(Integer.parseInt(eventId));
        }
        applyFields(p, form);
        p.put("username", username).put("registered", true).put("event_id", Integer.parseInt(eventId))
                .put("registration_date", new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
        return ok().put("message", "Welcome, " + p.optString("name")).put("participant", participantJson(p, eventId));
    }

    private JSONObject forgotPassword(Req r) throws Exception {
        String email = r.body.optJSONObject("participant") == null ? "" : r.body.getJSONObject("participant").optString("email");
        JSONObject p = find(db.getJSONArray("participants"), "email", email.trim().toLowerCase());
        if (email.isEmpty() || p == null)
            throw new Fail(404, "No participant uses this e-mail address");
        p.put("reset_requested", System.currentTimeMillis());
        return ok().put("message", "We sent the instructions to reset your password to " + email);
    }

    private JSONObject setFavourite(Req r) throws Exception {
        JSONObject e = event(r.arg(0));
        JSONObject p = requireUser(r.body.optJSONObject("participant") != null
                ? r.body.getJSONObject("participant").optString("user_id", r.userId) : r.userId);
        if (indexOf(list(p, "favorites"), e.get("id")) < 0)
            list(p, "favorites").put(e.get("id"));
        return ok().put("message", e.optString("name") + " added to your communities").put("event", summary(e));
    }

    private JSONObject removeFavourite(Req r) throws Exception {
        JSONObject p = requireUser(r.body.optJSONObject("participant") != null
                ? r.body.getJSONObject("participant").optString("user_id", r.userId) : r.userId);
        int i = indexOf(list(p, "favorites"), r.arg(0));
        if (i >= 0)
            p.getJSONArray("favorites").remove(i);
        return ok().put("favorites", participantJson(p, p.optString("event_id", r.arg(0))).getJSONArray("favorites"));
    }

    /** Public card of a participant in the event's list. */
    private static JSONObject card(JSONObject p) throws Exception {
        JSONObject c = new JSONObject();
        for (String key : new String[]{"id", "name", "surname", "email", "username", "company", "job_title", "accredited", "avatar", "custom_fields"})
            c.put(key, p.opt(key));
        return c;
    }

    private JSONObject participants(Req r) throws Exception {
        Object eventId = event(r.arg(0)).get("id");
        List<JSONObject> linked = new ArrayList<>();
        JSONArray all = db.getJSONArray("participants");
        for (int i = 0; i < all.length(); i++) {
            JSONObject p = all.getJSONObject(i);
            if (p.optBoolean("registered") && indexOf(list(p, "favorites"), eventId) >= 0)
                linked.add(card(p));
        }
        int page = Math.max(1, r.intArg(2)), size = 20;
        return ok().put("participants", new JSONArray(linked.subList(Math.min(linked.size(), (page - 1) * size),
                        Math.min(linked.size(), page * size))))
                .put("total_count", linked.size()).put("total_pages", (linked.size() + size - 1) / size);
    }

    private JSONObject userDetail(Req r) throws Exception {
        JSONObject e = event(r.arg(0));
        JSONObject p = user(r.arg(1));
        if (p == null)
            throw new Fail(404, "Unknown participant");
        int likes = 0, comments = 0, posts = 0, photos = 0;
        for (JSONObject o : socialObjects(e)) {
            likes += indexOf(list(o, "liked_by"), p.get("id")) >= 0 ? 1 : 0;
            JSONArray c = list(o, "comments");
            for (int i = 0; i < c.length(); i++)
                comments += c.getJSONObject(i).optInt("author_id") == p.getInt("id") ? 1 : 0;
            posts += o.optInt("author_id") == p.getInt("id") && o.has("published") ? 1 : 0;
        }
        JSONArray all = list(e, "photos");
        for (int i = 0; i < all.length(); i++)
            photos += all.getJSONObject(i).optInt("author_id") == p.getInt("id") ? 1 : 0;
        int others = posts * 3 + photos * 5;
        JSONObject out = participantJson(p, e.optString("id")).put("likes", likes).put("comments", comments)
                .put("points", new JSONObject().put("total", likes + comments * 2 + others).put("likes", likes)
                        .put("comments", comments * 2).put("others", others));
        return ok().put("participant", out);
    }

    private JSONObject userUpdate(Req r) throws Exception {
        JSONObject p = requireUser(r.userId);
        JSONObject form = r.body.optJSONObject("participant");
        if (form == null)
            throw new Fail(400, "Nothing to update");
        applyFields(p, form);
        return ok().put("message", "Profile updated");
    }

    // ---------------------------------------------------------------- news, wall, gallery, social

    /** Every object of an event that can be liked or commented on. */
    private static List<JSONObject> socialObjects(JSONObject e) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (String kind : new String[]{"news", "posts"})
            for (int i = 0; i < list(e, kind).length(); i++)
                out.add(e.getJSONArray(kind).getJSONObject(i));
        for (int g = 0; g < list(e, "gallery").length(); g++)
            for (int i = 0; i < e.getJSONArray("gallery").getJSONObject(g).getJSONArray("objects").length(); i++)
                out.add(e.getJSONArray("gallery").getJSONObject(g).getJSONArray("objects").getJSONObject(i));
        return out;
    }

    private JSONObject socialObject(String eventId, String type, int id) throws Exception {
        JSONObject e = event(eventId);
        JSONObject o = null;
        if (type.equals("press_release") || type.equals("news"))
            o = find(list(e, "news"), "id", id);
        else if (type.equals("post"))
            o = find(list(e, "posts"), "id", id);
        else if (type.equals("gallery"))
            for (int g = 0; o == null && g < list(e, "gallery").length(); g++)
                o = find(e.getJSONArray("gallery").getJSONObject(g).getJSONArray("objects"), "id", id);
        if (o == null)
            throw new Fail(404, "This content is no longer available");
        return o;
    }

    private JSONObject author(int id) throws Exception {
        JSONObject p = user(String.valueOf(id));
        JSONObject a = new JSONObject().put("id", id);
        for (String key : new String[]{"name", "surname", "username", "company", "avatar"})
            a.put(key, p == null ? "" : p.optString(key));
        return a;
    }

    private JSONArray comments(JSONObject o) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray stored = list(o, "comments");
        for (int i = 0; i < stored.length(); i++) {
            JSONObject c = stored.getJSONObject(i);
            out.put(new JSONObject().put("id", c.getInt("id")).put("content", c.optString("content"))
                    .put("created_at", c.getString("created_at")).put("date", ago(parseIso(c.getString("created_at"))))
                    .put("author", author(c.getInt("author_id"))));
        }
        return out;
    }

    /** An object with its like count, the user's like and its comments. */
    private JSONObject social(JSONObject o, String userId) throws Exception {
        JSONObject out = copy(o);
        out.remove("liked_by");
        out.remove("author_id");
        out.put("likes", list(o, "liked_by").length());
        out.put("user_like", userId != null && indexOf(list(o, "liked_by"), userId) >= 0);
        out.put("comments", comments(o));
        if (o.has("author_id"))
            out.put("author", author(o.getInt("author_id")));
        return out;
    }

    private JSONObject newsList(String eventId, String userId) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray news = list(event(eventId), "news");
        for (int i = 0; i < news.length(); i++)
            out.put(newsItem(news.getJSONObject(i), userId));
        return ok().put("press_releases", out);
    }

    private JSONObject newsItem(JSONObject n, String userId) throws Exception {
        return social(n, userId).put("date", ago(n.getLong("data_pubblicazione") * 1000));
    }

    private JSONObject newsDetail(String eventId, String newsId, String userId) throws Exception {
        return ok().put("result", newsItem(socialObject(eventId, "news", Integer.parseInt(newsId)), userId));
    }

    private int postsToRead(JSONObject p, String eventId) throws Exception {
        JSONObject e = find(db.getJSONArray("events"), "id", eventId);
        int lastRead = p.optJSONObject("read_posts") == null ? 0 : p.getJSONObject("read_posts").optInt(eventId);
        int unread = 0;
        for (int i = 0; e != null && i < list(e, "posts").length(); i++) {
            JSONObject post = e.getJSONArray("posts").getJSONObject(i);
            unread += post.optBoolean("published") && post.getInt("id") > lastRead ? 1 : 0;
        }
        return unread;
    }

    /** The wall, newest first: published posts and the user's own ones awaiting approval. */
    private JSONObject posts(String eventId, int page, String userId) throws Exception {
        JSONObject e = event(eventId);
        List<JSONObject> visible = new ArrayList<>();
        JSONArray all = list(e, "posts");
        int newest = 0;
        for (int i = 0; i < all.length(); i++) {
            JSONObject p = all.getJSONObject(i);
            if (p.optBoolean("published") || String.valueOf(p.opt("author_id")).equals(userId))
                visible.add(p);
            newest = Math.max(newest, p.getInt("id"));
        }
        visible.sort((a, b) -> b.optInt("id") - a.optInt("id"));
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * PAGE; i >= 0 && i < Math.min(visible.size(), page * PAGE); i++)
            out.put(postItem(visible.get(i), userId));
        JSONObject reader = user(userId);
        if (reader != null && page == 1) {
            if (reader.optJSONObject("read_posts") == null)
                reader.put("read_posts", new JSONObject());
            reader.getJSONObject("read_posts").put(e.optString("id"), newest);
        }
        return new JSONObject().put("meta", new JSONObject().put("code", 200)).put("posts", out)
                .put("total_count", visible.size()).put("total_pages", (visible.size() + PAGE - 1) / PAGE)
                .put("posts_to_read", reader == null ? 0 : postsToRead(reader, e.optString("id")));
    }

    private JSONObject postItem(JSONObject p, String userId) throws Exception {
        return social(p, userId).put("date", ago(parseIso(p.getString("created_at"))));
    }

    private JSONObject postDetail(String eventId, String postId, String userId) throws Exception {
        return ok().put("result", postItem(socialObject(eventId, "post", Integer.parseInt(postId)), userId));
    }

    private JSONObject writePost(Req r) throws Exception {
        JSONObject e = event(r.arg(0));
        JSONObject p = requireUser(r.body.optString("author_id", r.userId));
        String content = r.body.optString("content").trim();
        if (content.isEmpty())
            return new JSONObject().put("meta", new JSONObject().put("code", 400)).put("message", "Write something first");
        boolean moderated = e.getJSONObject("event").optBoolean("wall_moderation");
        list(e, "posts").put(new JSONObject().put("id", newId()).put("author_id", p.getInt("id")).put("content", content)
                .put("created_at", iso(System.currentTimeMillis())).put("published", !moderated)
                .put("liked_by", new JSONArray()).put("comments", new JSONArray()));
        return new JSONObject().put("meta", new JSONObject().put("code", 200))
                .put("message", moderated ? "Your post will appear once approved" : "Your post is published");
    }

    private JSONObject like(Req r) throws Exception {
        JSONObject p = requireUser(r.body.optString("user_id", r.userId));
        JSONObject o = socialObject(r.arg(0), r.body.optString("object_type"), r.body.optInt("object_id"));
        JSONArray likes = list(o, "liked_by");
        int i = indexOf(likes, p.get("id"));
        if (i >= 0)
            likes.remove(i);
        else
            likes.put(p.get("id"));
        return ok().put("message", i >= 0 ? "Like removed" : "You like this").put("likes", likes.length()).put("user_like", i < 0);
    }

    private JSONObject comment(Req r) throws Exception {
        JSONObject p = requireUser(r.body.optString("user_id", r.userId));
        JSONObject o = socialObject(r.arg(0), r.body.optString("object_type"), r.body.optInt("object_id"));
        String content = r.body.optString("content").trim();
        if (content.isEmpty())
            throw new Fail(400, "Write a comment first");
        if (r.body.optInt("id") > 0) {
            JSONObject c = find(list(o, "comments"), "id", r.body.optInt("id"));
            if (c == null || c.getInt("author_id") != p.getInt("id"))
                throw new Fail(403, "You can only edit your own comments");
            c.put("content", content);
            return ok().put("message", "Comment updated");
        }
        list(o, "comments").put(new JSONObject().put("id", newId()).put("author_id", p.getInt("id"))
                .put("content", content).put("created_at", iso(System.currentTimeMillis())));
        return ok().put("message", "Comment added");
    }

    private JSONObject removeComment(Req r) throws Exception {
        JSONObject p = requireUser(r.body.optString("user_id", r.userId));
        for (JSONObject o : socialObjects(event(r.arg(0)))) {
            JSONArray c = list(o, "comments");
            for (int i = 0; i < c.length(); i++)
                if (c.getJSONObject(i).getInt("id") == r.body.optInt("comment_id")) {
                    if (c.getJSONObject(i).getInt("author_id") != p.getInt("id"))
                        throw new Fail(403, "You can only remove your own comments");
                    c.remove(i);
                    return ok().put("message", "Comment removed");
                }
        }
        throw new Fail(404, "This comment no longer exists");
    }

    /** Gallery groups by day; thumbnails sized for a third of the screen width. */
    private JSONObject gallery(Req r) throws Exception {
        String userId = "null".equals(r.arg(1)) ? null : r.arg(1);
        int thumb = Math.max(32, Integer.parseInt(r.arg(2)) / 3);
        JSONArray groups = new JSONArray();
        JSONArray stored = list(event(r.arg(0)), "gallery");
        for (int g = 0; g < stored.length(); g++) {
            JSONArray objects = new JSONArray();
            JSONArray items = stored.getJSONObject(g).getJSONArray("objects");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = social(items.getJSONObject(i), userId);
                item.remove("comments");
                objects.put(item.put("list", item.optString("list") + "?w=" + thumb)
                        .put("detail", item.optString("detail") + "?w=" + r.arg(2)));
            }
            groups.put(new JSONObject().put("date", stored.getJSONObject(g).getString("date")).put("objects", objects));
        }
        return ok().put("result", groups);
    }

    // ---------------------------------------------------------------- polls

    private JSONObject poll(Req r) throws Exception {
        JSONObject p = find(list(event(r.arg(0)).getJSONObject("event"), "polls"), "id", r.arg(1));
        if (p == null)
            throw new Fail(404, "This poll no longer exists");
        return p;
    }

    /** A poll as the app reads it: vote counts, percentages and the user's own replies. */
    private JSONObject poll(JSONObject stored, String uuid) throws Exception {
        JSONObject out = copy(stored);
        out.remove("ballots");
        JSONObject ballots = stored.optJSONObject("ballots") == null ? new JSONObject() : stored.getJSONObject("ballots");
        JSONObject mine = ballots.optJSONObject(uuid);
        JSONArray replies = out.optJSONArray("replies") == null ? new JSONArray() : out.getJSONArray("replies");
        int total = 0;
        for (int i = 0; i < replies.length(); i++) {
            JSONObject reply = replies.getJSONObject(i);
            int votes = reply.optInt("votes");
            for (String voter : keys(ballots))
                votes += indexOf(ballots.getJSONObject(voter).getJSONArray("replies"), reply.get("id")) >= 0 ? 1 : 0;
            reply.put("votes", votes);
            total += votes;
        }
        for (int i = 0; i < replies.length(); i++)
            replies.getJSONObject(i).put("statistic", total == 0 ? 0 : Math.round(replies.getJSONObject(i).getInt("votes") * 100f / total));
        out.put("user_reply", mine != null);
        out.put("replies_id", mine == null ? new JSONArray() : mine.getJSONArray("replies"));
        JSONArray subPolls = new JSONArray();
        for (int i = 0; stored.optJSONArray("polls") != null && i < stored.getJSONArray("polls").length(); i++)
            subPolls.put(poll(stored.getJSONArray("polls").getJSONObject(i), uuid));
        out.put("polls", subPolls);
        if (stored.optJSONArray("polls") != null && subPolls.length() > 0)
            out.put("user_reply", subPolls.getJSONObject(0).getBoolean("user_reply"));
        return out;
    }

    /** Records one ballot (a second vote replaces the first). */
    private static void ballot(JSONObject poll, String uuid, JSONObject answer) throws Exception {
        if (poll.optJSONObject("ballots") == null)
            poll.put("ballots", new JSONObject());
        Object ids = answer.opt("reply_id");
        JSONArray replies = ids instanceof JSONArray ? (JSONArray) ids : new JSONArray();
        if (!(ids instanceof JSONArray) && answer.optInt("reply_id") > 0)
            replies.put(answer.optInt("reply_id"));
        poll.getJSONObject("ballots").put(uuid, new JSONObject().put("replies", replies).put("content", answer.optString("content")));
    }

    private JSONObject vote(Req r) throws Exception {
        JSONObject poll = poll(r);
        String uuid = r.body.optString("user_uuid");
        if (uuid.isEmpty())
            throw new Fail(401, "Please log in to vote");
        long now = System.currentTimeMillis() / 1000;
        if (now < poll.optLong("start") || now > poll.optLong("end"))
            throw new Fail(400, "This poll is closed");
        if (r.body.optJSONArray("replies") != null) {
            JSONArray answers = r.body.getJSONArray("replies");
            for (int i = 0; i < answers.length(); i++) {
                JSONObject sub = find(poll.optJSONArray("polls"), "id", answers.getJSONObject(i).opt("poll_id"));
                if (sub != null)
                    ballot(sub, uuid, answers.getJSONObject(i));
            }
        } else {
            ballot(poll, uuid, r.body);
        }
        return poll(poll, uuid).put("status", 200).put("message", "Thank you for voting");
    }

    // ---------------------------------------------------------------- photos, notifications, readings

    private JSONObject photos(Req r) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray all = list(event(r.arg(0)), "photos");
        for (int i = all.length() - 1; i >= 0; i--) {
            JSONObject stored = all.getJSONObject(i);
            if (!r.arg(2).equals("all") && !String.valueOf(stored.opt("author_id")).equals(r.userId))
                continue;
            JSONObject photo = copy(stored);
            photo.remove("liked_by");
            photo.remove("author_id");
            JSONObject author = user(stored.optString("author_id"));
            out.put(photo.put("author", new JSONObject().put("id", stored.optInt("author_id"))
                            .put("username", author == null ? "" : author.optString("username")))
                    .put("likes", list(stored, "liked_by").length())
                    .put("user_like", r.userId != null && indexOf(list(stored, "liked_by"), r.userId) >= 0));
        }
        return ok().put("result", out);
    }

    /** Stores the photo under the community the user is in. */
    private JSONObject uploadPhoto(Req r) throws Exception {
        JSONObject p = requireUser(r.userId);
        JSONObject photo = r.body.optJSONObject("photo");
        if (photo == null || !photo.optString("data").startsWith("data:image"))
            throw new Fail(400, "No photo received");
        JSONObject e = event(p.optString("event_id"));
        int id = newId();
        list(e, "photos").put(new JSONObject().put("id", id).put("social_id", photo.optString("social_type") + "-" + id)
                .put("author_id", p.getInt("id")).put("url", saveUpload(photo.getString("data"), "jpg"))
                .put("date", System.currentTimeMillis() / 1000).put("caption", photo.optString("caption"))
                .put("location", e.optString("city")).put("liked_by", new JSONArray()));
        return ok().put("message", "Photo uploaded");
    }

    private JSONObject notifications(Req r) throws Exception {
        List<JSONObject> sorted = new ArrayList<>();
        JSONArray all = list(event(r.arg(0)), "notifications");
        for (int i = 0; i < all.length(); i++)
            sorted.add(copy(all.getJSONObject(i)));
        sorted.sort((a, b) -> Long.compare(b.optLong("publication_date"), a.optLong("publication_date")));
        for (JSONObject n : sorted)
            n.put("date", ago(n.getLong("publication_date") * 1000));
        return ok().put("result", new JSONArray(sorted));
    }

    /** Midnight (local time) of the day that holds the given second. */
    private static long dayStart(long seconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    /** Daily items (readings, saints) hold a day offset; they are dated around the asked day. */
    private JSONObject daily(String kind, String dateKey, long seconds, String key) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray all = db.getJSONArray(kind);
        for (int i = 0; i < all.length(); i++) {
            JSONObject item = copy(all.getJSONObject(i));
            item.put(dateKey, dayStart(seconds) + item.getInt("day") * 86400L + 3600);
            item.remove("day");
            out.put(item);
        }
        return new JSONObject().put(key, out);
    }

    private JSONObject readingDetail(Req r) throws Exception {
        JSONArray dated = daily("readings", "reading_date", System.currentTimeMillis() / 1000, "results").getJSONArray("results");
        JSONObject reading = find(dated, "id", r.arg(0));
        if (reading == null)
            throw new Fail(404, "Unknown reading");
        return ok().put("result", reading);
    }

    // ---------------------------------------------------------------- certifications

    private JSONObject objectSearch(Req r) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray all = list(event(r.arg(0)), "objects");
        for (int i = 0; i < all.length(); i++) {
            JSONObject o = all.getJSONObject(i);
            if ((o.optString("key") + " " + o.optString("label")).toLowerCase().contains(r.arg(1).toLowerCase().trim()))
                out.put(o);
        }
        return ok().put("output", out);
    }

    private JSONObject history(Req r) throws Exception {
        JSONObject p = requireUser(r.userId);
        JSONArray out = new JSONArray();
        JSONArray all = list(event(r.arg(0)), "history");
        for (int i = 0; i < all.length(); i++)
            if (all.getJSONObject(i).optInt("user_id") == p.getInt("id"))
                out.put(all.getJSONObject(i));
        return ok().put("history", out);
    }

    /** Stores (or, with an id, replaces) a certification entry; a file sent (a data URI, or Base64 named by pdf_name) is kept. */
    private JSONObject saveHistory(Req r) throws Exception {
        JSONObject p = requireUser(r.userId);
        JSONArray all = list(event(r.arg(0)), "history");
        JSONObject entry = r.body.optInt("id") > 0 ? find(all, "id", r.body.optInt("id")) : null;
        if (entry != null && entry.optInt("user_id") != p.getInt("id"))
            throw new Fail(403, "You can only change your own entries");
        if (entry == null)
            all.put(entry = new JSONObject().put("id", newId()).put("user_id", p.getInt("id")));
        for (String key : new String[]{"date", "obj_key", "obj_label", "obj_option", "obj_amount", "checkbox"})
            if (r.body.has(key))
                entry.put(key, r.body.get(key));
        if (!r.body.optString("pdf").isEmpty())
            entry.put("pdf_url", saveUpload(r.body.getString("pdf"), r.body.optString("pdf_name", ".pdf").replaceAll(".*\\.", "")))
                    .put("pdf_thumb", base + "images/pdf-" + entry.getInt("id"));
        return ok().put("message", "Entry saved");
    }

    private JSONObject deleteHistory(Req r) throws Exception {
        JSONObject p = requireUser(r.userId);
        JSONArray all = list(event(r.arg(0)), "history");
        for (int i = 0; i < all.length(); i++)
            if (all.getJSONObject(i).optString("id").equals(r.arg(1)) && all.getJSONObject(i).optInt("user_id") == p.getInt("id")) {
                all.remove(i);
                return ok().put("message", "Entry deleted");
            }
        throw new Fail(404, "This entry no longer exists");
    }

    // ---------------------------------------------------------------- chat

    private JSONObject channel(Req r) throws Exception {
        JSONObject c = find(list(event(r.arg(0)), "channels"), "id", r.arg(1));
        if (c == null)
            throw new Fail(404, "Unknown channel");
        return c;
    }

    private JSONObject message(JSONObject stored) throws Exception {
        JSONObject m = copy(stored);
        JSONObject p = user(stored.optString("user_id"));
        String fullname = p == null ? stored.optString("sender", "Staff") : p.optString("name") + " " + p.optString("surname");
        return m.put("author", new JSONObject().put("fullname", fullname).put("avatar", p == null ? "" : p.optString("avatar")));
    }

    private JSONObject channels(Req r) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray all = list(event(r.arg(0)), "channels");
        for (int i = 0; i < all.length(); i++) {
            JSONObject c = copy(all.getJSONObject(i));
            JSONArray messages = list(c, "messages");
            c.remove("messages");
            c.remove("members");
            if (messages.length() > 0) {
                JSONObject last = messages.getJSONObject(messages.length() - 1);
                c.put("date", last.get("date")).put("last_message", message(last));
            }
            out.put(c);
        }
        return ok().put("results", out);
    }

    private JSONObject messages(Req r) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray all = list(channel(r), "messages");
        for (int i = 0; i < all.length(); i++)
            out.put(message(all.getJSONObject(i)));
        return ok().put("results", out);
    }

    private JSONObject joinChannel(Req r) throws Exception {
        JSONObject p = requireUser(r.userId);
        JSONObject c = channel(r);
        if (indexOf(list(c, "members"), p.get("id")) < 0)
            c.getJSONArray("members").put(p.get("id"));
        return ok().put("message", "Joined " + c.optString("name"));
    }

    /** Stores the message and tells every socket in the channel's room. */
    private JSONObject sendMessage(Req r) throws Exception {
        JSONObject p = requireUser(r.userId);
        JSONObject c = channel(r);
        String text = r.body.optString("message").trim();
        if (text.isEmpty())
            throw new Fail(400, "Write a message first");
        JSONObject m = new JSONObject().put("id", newId()).put("user_id", p.getInt("id")).put("table", "participant")
                .put("message", text).put("file_type", "").put("file", "").put("date", System.currentTimeMillis() / 1000);
        list(c, "messages").put(m);
        Map<String, Object> payload = new HashMap<>();
        payload.put("channel_id", c.optString("socket_name"));
        payload.put("id", m.getInt("id"));
        chat.getRoomOperations(c.optString("socket_name")).sendEvent("message", payload);
        return ok().put("message", "Sent");
    }

    // ---------------------------------------------------------------- twitter

    /** Tweets for the Twitter Kit stand-in's timelines, newest first. */
    private JSONObject tweets(Test filter) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray all = db.getJSONArray("tweets");
        for (int i = all.length() - 1; i >= 0; i--)
            if (filter.test(all.getJSONObject(i)))
                out.put(all.getJSONObject(i));
        return new JSONObject().put("tweets", out);
    }

    // ---------------------------------------------------------------- images and files

    /** A solid square in a colour picked from the image's name (w pixels wide, 64 by default). */
    private static Raw png(String name, int w) throws Exception {
        int[] palette = {0x054c79, 0x18a5ff, 0x8e24aa, 0x43a047, 0xfb8c00, 0xe53935, 0x6d4c41, 0x00897b};
        int size = w > 0 ? Math.min(w, 512) : 64;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        int rgb = palette[Math.floorMod(name.hashCode(), palette.length)];
        for (int y = 0; y < size; y++)
            for (int x = 0; x < size; x++)
                image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new Raw("image/png", out.toByteArray());
    }

    private Raw page(String name) throws Exception {
        String body = db.getJSONObject("pages").optString(name, null);
        if (body == null)
            throw new Fail(404, "No such page");
        return new Raw("text/html; charset=utf-8", ("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private Raw upload(String name) throws Exception {
        byte[] bytes = uploads.get(name);
        if (bytes == null)
            throw new Fail(404, "No such file");
        return new Raw(name.endsWith(".pdf") ? "application/pdf" : "image/jpeg", bytes);
    }

    /** One second of silence: 8 kHz, 8-bit mono PCM in a WAV container. */
    private static byte[] wav() {
        int rate = 8000;
        ByteBuffer b = ByteBuffer.allocate(44 + rate).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + rate).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(rate);
        while (b.hasRemaining())
            b.put((byte) 128);
        return b.array();
    }

    /** A one-page PDF whose only text is the document's name. */
    private static byte[] pdf(String name) {
        String text = name.replaceAll("[()\\\\]", "");
        String stream = "BT /F1 18 Tf 60 760 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
