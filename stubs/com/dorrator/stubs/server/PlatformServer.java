// Stand-in for the video platform's REST API (api/apps/v3/...) that the SDK's Retrofit interfaces call.
// A JDK HttpServer over the seed data in seed.json beside it: users with passwords, PINs, client accounts and
// subscriptions, tokens with expiry and refresh, devices, media, products, playlists, categories, filters,
// favorites, ratings, feature flags, events, live classes with sign-ups, playback URLs. Every answer is computed
// from the request and the stored state. The store subscription check answers no active membership unless test
// code sets storeMembershipAmount. Start command: README.md, "Server stand-in".
package com.dorrator.stubs.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.*;

public final class PlatformServer {
    /** Recurring amount of the store membership; null answers "no active membership". Only tests set it. */
    public static volatile Float storeMembershipAmount = null;
    /** Lifetime in seconds of the access tokens handed out from now on. */
    public volatile long tokenLifetime = 7200;

    private static final Gson GSON = new Gson();
    private final HttpServer http;
    private final JsonObject db;
    private final long startedAt = now();
    private final Map<String, Session> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private int nextId = 1000;

    static final class Session {
        final int userId, accountId; final long createdMillis, expiresIn;
        Session(int userId, int accountId, long expiresIn) { this.userId = userId; this.accountId = accountId; this.createdMillis = System.currentTimeMillis(); this.expiresIn = expiresIn; }
        boolean expired() { return System.currentTimeMillis() >= createdMillis + expiresIn * 1000; }
    }
    static final class Route {
        final String method; final Pattern path; final Function<Req, Object> handler;
        Route(String method, Pattern path, Function<Req, Object> handler) { this.method = method; this.path = path; this.handler = handler; }
    }
    static final class Raw {
        final int status; final String type, location; final byte[] body;
        Raw(int status, String type, byte[] body, String location) { this.status = status; this.type = type; this.body = body; this.location = location; }
    }
    static final class Http extends RuntimeException {
        final int status;
        Http(int status, String message) { super(message); this.status = status; }
    }
    final class Req {
        String method, base; Matcher m; Map<String, String> query = new HashMap<>(); JsonObject body; HttpExchange ex;
        String p(int i) { return m.group(i); }
        long id(int i) { return Long.parseLong(m.group(i)); }
        String q(String k, String d) { return query.getOrDefault(k, d); }
        String header(String k) { return ex.getRequestHeaders().getFirst(k); }
        Session session() {
            String h = header("Authorization");
            if (h == null) throw new Http(401, "missing token");
            Session s = accessTokens.get(h.replaceFirst("^(?i)bearer\\s+", "").trim());
            if (s == null) throw new Http(401, "invalid token");
            if (s.expired()) throw new Http(401, "token expired");
            return s;
        }
        JsonObject user() { return byId("users", session().userId); }
        String str(String... keys) {
            for (String k : keys) if (body != null && body.has(k) && !body.get(k).isJsonNull()) return body.get(k).getAsString();
            return null;
        }
    }

    public PlatformServer(String host, int port) throws IOException {
        try (Reader in = new InputStreamReader(PlatformServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(in).getAsJsonObject();
        }
        for (String k : Arrays.asList("devices", "events", "registrations", "views", "resets")) db.add(k, new JsonArray());
        defineRoutes();
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "platform-server"); t.setDaemon(true); return t; }));
        http.start();
    }

    public static void main(String[] args) throws IOException {
        PlatformServer s = new PlatformServer("127.0.0.1", Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("platform.port", "8080")));
        System.out.println("Platform stand-in at " + s.baseUrl() + " (run the app with -Ddorrator.baseUrl=" + s.baseUrl() + ")");
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }
    public void stop() { http.stop(0); }

    private void defineRoutes() {
        String v3 = "api/apps/v3/";
        // authentication and client accounts
        route("POST", v3 + "auth/token", this::token);
        route("POST", v3 + "auth/refresh", this::token);
        route("POST", v3 + "auth/password/forgot", r -> {
            JsonObject u = find("users", o -> o.get("email").getAsString().equalsIgnoreCase(String.valueOf(r.str("email"))));
            if (u == null) throw new Http(404, "unknown email");
            JsonObject reset = obj("id", ++nextId, "user_id", u.get("id").getAsInt(), "code", UUID.randomUUID().toString(), "created_at", now());
            arr("resets").add(reset);
            return obj("message", "Password reset instructions sent to " + u.get("email").getAsString());
        });
        route("GET", v3 + "client_accounts", r -> {
            JsonObject u = find("users", o -> o.get("email").getAsString().equalsIgnoreCase(r.q("email", "")));
            return items(u == null ? Collections.<JsonObject>emptyList() : ints(u, "accounts").stream().map(a -> {
                JsonObject o = byId("client_accounts", a).deepCopy();
                o.add("email", u.get("email"));
                return o;
            }).collect(Collectors.toList()), r);
        });
        // user, devices, store subscription check
        route("GET", v3 + "user", r -> userJson(r.session()));
        route("GET", v3 + "user/devices", r -> items(filter("devices", d -> d.get("user_id").getAsInt() == r.session().userId).stream().map(PlatformServer::device).collect(Collectors.toList()), r));
        route("POST", v3 + "user/devices", r -> {
            int uid = r.session().userId;
            JsonObject d = find("devices", o -> o.get("user_id").getAsInt() == uid && o.get("uuid").getAsString().equals(r.str("uuid")));
            if (d == null) arr("devices").add(d = obj("id", ++nextId, "user_id", uid, "created_at", now()));
            return obj("device", writeDevice(d, r));
        });
        route("PATCH", v3 + "user/devices/(\\d+)", r -> {
            JsonObject d = find("devices", o -> o.get("id").getAsLong() == r.id(1) && o.get("user_id").getAsInt() == r.session().userId);
            if (d == null) throw new Http(404, "no such device");
            return obj("device", writeDevice(d, r));
        });
        route("POST", v3 + "store/([^/]+)/subscriptions", r -> {
            JsonObject u = find("users", o -> o.get("email").getAsString().equalsIgnoreCase(String.valueOf(r.str("email")))
                    && o.get("password").getAsString().equals(r.str("password")));
            if (u == null) throw new Http(401, "invalid credentials");
            JsonArray list = new JsonArray();
            Float amount = storeMembershipAmount;
            if (amount != null) list.add(obj("account_id", r.p(1), "title", "Store membership", "src_system", r.str("src_system"),
                    "prices", arrOf(obj("price_id", "store-" + r.p(1), "recurring_amount", amount, "currency", "USD",
                            "frequency", "month", "src_system", r.str("src_system")))));
            return page(list, 1, 100, list.size());
        });
        route("GET", "/?api/apps/v3/features/status", r -> {
            String account = r.header("Account-ID");
            List<JsonObject> flags = all("feature_flags").stream().map(f -> obj("id", f.get("id").getAsInt(), "name", f.get("name").getAsString(),
                    "active", f.get("active").getAsBoolean() && !(f.has("off_for_accounts") && f.get("off_for_accounts").toString().matches(".*\\b" + account + "\\b.*"))))
                    .collect(Collectors.toList());
            int size = Integer.parseInt(r.q("page_size", "10")), from = Integer.parseInt(r.q("page_number", "0")) * size;
            return toArray(flags.subList(Math.min(from, flags.size()), Math.min(from + size, flags.size())));
        });
        // media, products, lists
        route("GET", v3 + "lists/(featured|recent|popular|recently_viewed|favorites)", this::list);
        route("GET", v3 + "media/(\\d+)", r -> obj("media", media(byId("media", r.id(1)), r)));
        route("GET", v3 + "media/(\\d+)/related", r -> {
            JsonObject m = byId("media", r.id(1));
            List<Integer> cats = ints(m, "category_ids");
            return items(filter("media", o -> o != m && ints(o, "category_ids").stream().anyMatch(cats::contains)).stream().map(o -> media(o, r)).collect(Collectors.toList()), r);
        });
        route("POST", v3 + "media/(\\d+)/viewing", r -> {
            int uid = r.session().userId; long mid = byId("media", r.id(1)).get("id").getAsLong();
            JsonObject v = find("views", o -> o.get("user_id").getAsInt() == uid && o.get("media_id").getAsLong() == mid);
            if (v == null) arr("views").add(v = obj("user_id", uid, "media_id", mid));
            v.addProperty("position", Integer.parseInt(Optional.ofNullable(r.str("timestamp")).orElse("0")));
            v.addProperty("percentage", Double.parseDouble(Optional.ofNullable(r.str("percentage")).orElse("0")));
            v.addProperty("date", now());
            return obj("media", media(byId("media", mid), r));
        });
        route("GET", v3 + "media/(\\d+)/(stream\\.m3u8|file)", r -> {
            r.session();
            JsonObject m = byId("media", r.id(1));
            return new Raw(302, "text/plain", new byte[0], r.base + "playback/media/" + r.id(1) + (r.p(2).equals("file") ? "/file." + m.get("extension").getAsString() : "/index.m3u8"));
        });
        route("GET", "playback/(media|live)/(\\d+)/index\\.m3u8", r -> {
            boolean live = r.p(1).equals("live");
            JsonObject m = byId(live ? "live_streams" : "media", r.id(2));
            StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n");
            if (!live) sb.append("#EXT-X-PLAYLIST-TYPE:VOD\n");
            long first = live ? Math.max(0, now() - liveStart(m) / 1000) / 10 : 0, segs = live ? 3 : Math.max(1, m.get("duration").getAsInt() / 10);
            sb.append("#EXT-X-MEDIA-SEQUENCE:").append(first).append('\n');
            for (long i = first; i < first + segs; i++) sb.append("#EXTINF:10.0,\nsegment").append(i).append(".ts\n");
            if (!live) sb.append("#EXT-X-ENDLIST\n");
            return new Raw(200, "application/vnd.apple.mpegurl", sb.toString().getBytes(StandardCharsets.UTF_8), null);
        });
        route("GET", "images/([a-z]+)/(\\d+)/(thumbnail|original)\\.png", r -> {
            // one solid colour per item, so covers tell items apart
            int w = r.p(3).equals("original") ? 640 : 160;
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(w, w * 9 / 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(java.awt.Color.getHSBColor((r.p(1) + r.p(2)).hashCode() % 360 / 360f, 0.5f, 0.7f));
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try { javax.imageio.ImageIO.write(img, "png", png); } catch (IOException e) { throw new UncheckedIOException(e); }
            return new Raw(200, "image/png", png.toByteArray(), null);
        });
        route("GET", v3 + "products/(\\d+)", r -> obj("product", product(byId("products", r.id(1)), r, true)));
        route("GET", v3 + "products/(\\d+)/related", r -> {
            JsonObject p = byId("products", r.id(1));
            List<Integer> cats = ints(p, "category_ids");
            return items(filter("products", o -> o != p && ints(o, "category_ids").stream().anyMatch(cats::contains)).stream().map(o -> product(o, r, false)).collect(Collectors.toList()), r);
        });
        // favorites
        route("GET", v3 + "favorites", r -> {
            int uid = r.session().userId;
            return items(filter("favorites", f -> f.get("user_id").getAsInt() == uid).stream().map(this::favorite).collect(Collectors.toList()), r);
        });
        route("POST", v3 + "favorites", r -> {
            int uid = r.session().userId; String type = favType(r); long id = Long.parseLong(r.str("id"));
            byId(type.equals("media") ? "media" : "products", id);
            if (favoriteOf(uid, type, id) != null) return obj("message", "Already a favorite");
            arr("favorites").add(obj("user_id", uid, "type", type, "id", id, "created_at", System.currentTimeMillis()));
            return obj("message", "Added to favorites");
        });
        route("DELETE", v3 + "favorites", r -> {
            JsonObject f = favoriteOf(r.session().userId, favType(r), Long.parseLong(r.str("id")));
            if (f == null) throw new Http(404, "not a favorite");
            arr("favorites").remove(f);
            return obj("message", "Removed from favorites");
        });
        // categories, filters, search
        route("GET", v3 + "categories", r -> items(all("categories").stream().map(c -> category(c, r)).collect(Collectors.toList()), r));
        route("GET", v3 + "categories/(\\d+)", r -> obj("category", category(byId("categories", r.id(1)), r)));
        route("GET", v3 + "filters", r -> items(all("filters"), r));
        route("GET", v3 + "filters/media", r -> {
            // options of one group widen the result, each further group narrows it
            Set<Long> chosen = longs(r.q("filter_ids", ""));
            List<Set<Long>> groups = all("filters").stream().map(g -> new HashSet<>(longsOf(g, "filters", "id"))).peek(g -> g.retainAll(chosen))
                    .filter(g -> !g.isEmpty()).collect(Collectors.toList());
            return items(filter("media", m -> groups.stream().allMatch(g -> longsOf(m, "filter_options").stream().anyMatch(g::contains)))
                    .stream().map(m -> media(m, r)).collect(Collectors.toList()), r);
        });
        route("GET", v3 + "search", r -> {
            String q = r.q("q", "");
            int uid = r.session().userId;
            return obj("media", toArray(filter("media", m -> matches(m, q)).stream().map(m -> media(m, r)).collect(Collectors.toList())),
                    "products", toArray(filter("products", p -> matches(p, q)).stream().map(p -> product(p, r, false)).collect(Collectors.toList())),
                    "playlists", toArray(filter("playlists", p -> p.get("user_id").getAsInt() == uid && matches(p, q)).stream().map(p -> playlist(p, r)).collect(Collectors.toList())));
        });
        route("GET", "playback/(media|live)/(\\d+)/segment(\\d+)\\.ts", r -> new Raw(200, "video/mp2t", new byte[188], null));
        // playlists
        route("GET", v3 + "playlists", r -> {
            int uid = r.session().userId;
            return items(filter("playlists", p -> p.get("user_id").getAsInt() == uid).stream().map(p -> playlist(p, r)).collect(Collectors.toList()), r);
        });
        route("GET", v3 + "playlists/(\\d+)", r -> obj("playlist", playlist(ownPlaylist(r), r)));
        route("POST", v3 + "playlists", r -> {
            String title = r.str("title");
            if (title == null || title.trim().isEmpty()) throw new Http(422, "title is required");
            JsonObject p = obj("id", ++nextId, "user_id", r.session().userId, "title", title, "description", r.str("description"), "media_ids", new JsonArray());
            addMedia(p, r);
            arr("playlists").add(p);
            return obj("playlist", playlist(p, r));
        });
        route("PUT", v3 + "playlists/(\\d+)", r -> {
            JsonObject p = ownPlaylist(r);
            if (r.str("title") != null) p.addProperty("title", r.str("title"));
            if (r.str("description") != null) p.addProperty("description", r.str("description"));
            if (r.body != null && r.body.has("media_ids") && r.body.get("media_ids").isJsonArray()) { p.add("media_ids", new JsonArray()); addMedia(p, r); }
            return obj("playlist", playlist(p, r));
        });
        route("DELETE", v3 + "playlists/(\\d+)", r -> {
            arr("playlists").remove(ownPlaylist(r));
            return obj("message", "Playlist deleted");
        });
        // ratings
        route("POST", v3 + "ratings", r -> {
            JsonObject in = rating(r), u = r.user();
            long ref = in.get("reference_id").getAsLong();
            if (find("ratings", o -> o.get("user_id").getAsInt() == u.get("id").getAsInt() && o.get("reference_id").getAsLong() == ref) != null)
                throw new Http(422, "already rated");
            JsonObject o = obj("id", ++nextId, "user_id", u.get("id").getAsInt(), "reference_id", ref,
                    "reference_type", in.has("reference_type") ? in.get("reference_type").getAsString() : "Media", "created_at", Instant.now().toString());
            arr("ratings").add(o);
            return obj("rating", writeRating(o, in));
        });
        route("PUT", v3 + "ratings/(\\d+)", r -> {
            int uid = r.session().userId;
            JsonObject o = find("ratings", x -> x.get("id").getAsLong() == r.id(1) && x.get("user_id").getAsInt() == uid);
            if (o == null) throw new Http(404, "no such rating");
            return obj("rating", writeRating(o, rating(r)));
        });
        // events
        route("POST", v3 + "events", r -> {
            int uid = r.session().userId;
            if (r.body == null || !r.body.has("events")) throw new Http(422, "events are required");
            JsonArray in = r.body.getAsJsonArray("events");
            for (JsonElement e : in) { JsonObject o = e.getAsJsonObject().deepCopy(); o.addProperty("user_id", uid); o.addProperty("received_at", now()); arr("events").add(o); }
            return obj("message", in.size() + " events recorded");
        });
        // live classes
        String live = v3 + "live_streams";
        route("GET", live, r -> {
            long from = Long.parseLong(r.q("start_date", "0")), to = Long.parseLong(r.q("end_date", String.valueOf(Long.MAX_VALUE)));
            return items(filter("live_streams", m -> liveStart(m) >= from && liveStart(m) < to).stream()
                    .sorted(Comparator.comparingLong(this::liveStart)).map(m -> liveStream(m, r)).collect(Collectors.toList()), r);
        });
        route("GET", live + "/(\\d+)", r -> obj("live_stream", liveStream(byId("live_streams", r.id(1)), r)));
        route("GET", live + "/registrations", r -> {
            int uid = r.session().userId;
            return items(filter("registrations", g -> g.get("user_id").getAsInt() == uid).stream()
                    .map(g -> obj("id", g.get("id").getAsLong(), "live_stream_id", g.get("live_stream_id").getAsLong())).collect(Collectors.toList()), r);
        });
        route("GET", live + "/mine", r -> {
            int uid = r.session().userId;
            return items(filter("registrations", g -> g.get("user_id").getAsInt() == uid).stream().map(g -> byId("live_streams", g.get("live_stream_id").getAsLong()))
                    .sorted(Comparator.comparingLong(this::liveStart)).map(m -> liveStream(m, r)).collect(Collectors.toList()), r);
        });
        route("POST", live + "/(\\d+)/registrations", r -> {
            int uid = r.session().userId; JsonObject m = byId("live_streams", r.id(1));
            if (liveState(m).equals("ENDED")) throw new Http(422, "the class has ended");
            JsonObject g = registration(uid, r.id(1));
            if (g == null) arr("registrations").add(g = obj("id", ++nextId, "user_id", uid, "live_stream_id", r.id(1), "created_at", now()));
            return obj("registration", obj("id", g.get("id").getAsLong(), "live_stream_id", r.id(1)));
        });
        route("DELETE", live + "/(\\d+)/registrations", r -> {
            JsonObject g = registration(r.session().userId, r.id(1));
            if (g == null) throw new Http(404, "not registered");
            arr("registrations").remove(g);
            return obj("message", "Registration removed");
        });
        route("GET", live + "/(\\d+)/stream\\.m3u8", r -> {
            r.session();
            if (!liveState(byId("live_streams", r.id(1))).equals("ON_AIR")) throw new Http(409, "the class is not on air");
            return new Raw(302, "text/plain", new byte[0], r.base + "playback/live/" + r.id(1) + "/index.m3u8");
        });
    }

    // ---- handlers with more logic

    private Object token(Req r) {
        String type = Optional.ofNullable(r.str("type")).orElse("PASSWORD").toUpperCase(Locale.ROOT);
        boolean refreshing = r.ex.getRequestURI().getPath().endsWith("refresh");
        Session s;
        if (refreshing) {
            Session old = refreshTokens.get(String.valueOf(r.str("refresh_token")));
            if (old == null) throw new Http(401, "invalid refresh token");
            s = new Session(old.userId, old.accountId, tokenLifetime);
        } else {
            String email = String.valueOf(r.str("username")), secret = r.str("secret");
            JsonObject u = find("users", o -> o.get("email").getAsString().equalsIgnoreCase(email));
            if (u == null || secret == null || !u.get(type.equals("PIN") ? "pin" : "password").getAsString().equals(secret))
                throw new Http(401, "invalid credentials");
            List<Integer> accounts = ints(u, "accounts");
            String acc = r.str("account_id");
            int account = acc == null ? accounts.get(0) : Integer.parseInt(acc);
            if (!accounts.contains(account)) throw new Http(401, "not a member of this account");
            s = new Session(u.get("id").getAsInt(), account, tokenLifetime);
        }
        String access = UUID.randomUUID().toString(), refresh = refreshing ? r.str("refresh_token") : UUID.randomUUID().toString();
        accessTokens.put(access, s);
        refreshTokens.put(refresh, s);
        return obj("access_token", access, "refresh_token", refresh, "token_type", "Bearer", "created_at", s.createdMillis / 1000, "expires_in", s.expiresIn);
    }

    private JsonObject userJson(Session s) {
        JsonObject u = byId("users", s.userId), acc = byId("client_accounts", s.accountId);
        JsonObject details = obj("id", s.userId, "first_name", u.get("first_name").getAsString(), "last_name", u.get("last_name").getAsString(),
                "email", u.get("email").getAsString(), "company", acc.get("company").getAsString(), "account_id", s.accountId,
                "account_name", acc.get("name").getAsString(), "disabled", false, "disable_streaming", false, "disable_downloads", false,
                "isTvod", false, "isSvod", true, "pos_location", u.get("pos_location").getAsString(),
                "config", obj("terms_of_service_url", "https://www.gym-portal.example/terms", "privacy_policy_url", "https://www.gym-portal.example/privacy"));
        JsonArray subs = new JsonArray();
        for (JsonElement e : u.getAsJsonArray("subscriptions")) {
            JsonObject sub = e.getAsJsonObject(), p = byId("products", sub.get("product_id").getAsLong());
            subs.add(obj("id", p.get("id").getAsLong(), "name", p.get("title").getAsString(), "status", sub.get("status").getAsString()));
        }
        return obj("user", details, "subscriptions", page(subs, 1, 100, subs.size()));
    }

    private Object list(Req r) {
        boolean products = r.q("content_type", "media").equals("product");
        String kind = r.p(1);
        List<JsonObject> src = all(products ? "products" : "media");
        Stream<JsonObject> out;
        if (kind.equals("featured")) out = src.stream().filter(o -> o.has("featured") && o.get("featured").getAsBoolean());
        else if (kind.equals("recent")) out = src.stream().sorted(Comparator.comparingLong((JsonObject o) -> o.get("created_at").getAsLong()).reversed());
        else if (kind.equals("popular")) out = src.stream().sorted(Comparator.comparingLong((JsonObject o) -> popularity(o, products)).reversed());
        else if (kind.equals("favorites")) out = src.stream().filter(o -> favoriteOf(r.session().userId, products ? "product" : "media", o.get("id").getAsLong()) != null);
        else {
            int uid = r.session().userId;
            out = filter("views", v -> v.get("user_id").getAsInt() == uid).stream().sorted(Comparator.comparingLong((JsonObject v) -> v.get("date").getAsLong()).reversed())
                    .map(v -> byId("media", v.get("media_id").getAsLong())).filter(m -> !products);
        }
        return items(out.map(o -> products ? product(o, r, false) : media(o, r)).collect(Collectors.toList()), r);
    }

    private long popularity(JsonObject o, boolean product) {
        Set<Long> ids = product ? new HashSet<>(longsOf(o, "media_ids")) : new HashSet<>(Collections.singleton(o.get("id").getAsLong()));
        return all("views").stream().filter(v -> ids.contains(v.get("media_id").getAsLong())).count()
                + all("ratings").stream().filter(x -> ids.contains(x.get("reference_id").getAsLong())).count()
                + all("events").stream().filter(e -> e.has("resource_id") && ids.contains(e.get("resource_id").getAsLong())).count();
    }

    // ---- views of stored entities, computed per request

    private JsonObject media(JsonObject m, Req r) {
        long id = m.get("id").getAsLong();
        Integer uid = optUser(r);
        String url = r.base + "api/apps/v3/media/" + id;
        JsonObject o = m.deepCopy();
        for (String k : Arrays.asList("featured", "filter_options", "category_ids")) o.remove(k);
        o.addProperty("item_type", "media");
        o.addProperty("live", false);
        o.addProperty("favorite", uid != null && favoriteOf(uid, "media", id) != null);
        o.addProperty("share_url", r.base + "share/media/" + id);
        o.addProperty("resource_url", url + "/file");
        o.addProperty("download_url", url + "/file");
        o.add("cover_art", image("media", id, r));
        o.add("stream_info", obj("hls_url", url + "/stream.m3u8"));
        o.add("instances", arrOf(obj("format", m.get("extension").getAsString(), "resolution", "720p", "url", url + "/file")));
        List<JsonObject> rs = filter("ratings", x -> x.get("reference_id").getAsLong() == id);
        JsonObject mine = uid == null ? null : rs.stream().filter(x -> x.get("user_id").getAsInt() == uid).findFirst().orElse(null);
        o.add("rating", obj("rating_avg", rs.stream().mapToInt(x -> x.get("rating").getAsInt()).average().orElse(0), "rating_count", rs.size(),
                "rating_user_rating", mine == null ? null : mine.get("rating").getAsInt(), "user_rating_id", mine == null ? null : mine.get("id").getAsLong()));
        JsonObject v = uid == null ? null : find("views", x -> x.get("user_id").getAsInt() == uid && x.get("media_id").getAsLong() == id);
        if (v != null) o.add("viewing_info", obj("date", Instant.ofEpochSecond(v.get("date").getAsLong()).toString(),
                "timestamp", v.get("position").getAsInt(), "percentage", v.get("percentage").getAsDouble()));
        o.addProperty("recently_viewed", v != null);
        return o;
    }

    private JsonObject liveStream(JsonObject m, Req r) {
        long id = m.get("id").getAsLong();
        Integer uid = optUser(r);
        JsonObject o = m.deepCopy(), g = uid == null ? null : registration(uid, id);
        o.remove("start_in_minutes");
        String state = liveState(m);
        o.addProperty("start_date", liveStart(m));
        o.addProperty("state", state);
        o.add("image", image("live", id, r));
        o.addProperty("registered", g != null);
        o.addProperty("registration_id", g == null ? null : g.get("id").getAsLong());
        o.addProperty("registration_count", filter("registrations", x -> x.get("live_stream_id").getAsLong() == id).size());
        o.addProperty("playback_url", state.equals("ON_AIR") ? r.base + "api/apps/v3/live_streams/" + id + "/stream.m3u8" : null);
        return o;
    }

    private JsonObject product(JsonObject p, Req r, boolean withMedia) {
        long id = p.get("id").getAsLong();
        Integer uid = optUser(r);
        JsonObject o = p.deepCopy(), fav = uid == null ? null : favoriteOf(uid, "product", id);
        for (String k : Arrays.asList("featured", "media_ids", "category_ids")) o.remove(k);
        List<Long> mids = longsOf(p, "media_ids");
        o.addProperty("favorite", fav != null);
        o.add("favorite_info", fav == null ? null : obj("favorited_at", fav.has("created_at") ? fav.get("created_at").getAsLong() : startedAt * 1000));
        o.addProperty("media_count", mids.size());
        o.addProperty("media_duration", mids.stream().mapToInt(m -> byId("media", m).get("duration").getAsInt()).sum());
        o.addProperty("share_url", r.base + "share/products/" + id);
        o.addProperty("resource_url", r.base + "api/apps/v3/products/" + id);
        o.add("images", obj("banner_image", image("products", id, r)));
        JsonObject u = uid == null ? null : byId("users", uid);
        o.addProperty("has_access", u != null && objs(u.getAsJsonArray("subscriptions"))
                .anyMatch(s -> s.get("product_id").getAsLong() == id && s.get("status").getAsString().equalsIgnoreCase("active")));
        if (withMedia) o.add("media", toArray(mids.stream().map(m -> media(byId("media", m), r)).collect(Collectors.toList())));
        return o;
    }

    private JsonObject playlist(JsonObject p, Req r) {
        JsonObject o = p.deepCopy();
        o.remove("user_id");
        List<JsonObject> ms = longsOf(p, "media_ids").stream().map(m -> media(byId("media", m), r)).collect(Collectors.toList());
        o.add("items", obj("media", toArray(ms)));
        o.addProperty("image_url", ms.isEmpty() ? null : ms.get(0).getAsJsonObject("cover_art").get("thumbnail").getAsString());
        o.addProperty("is_offline_mode", false);
        return o;
    }

    private JsonObject category(JsonObject c, Req r) {
        JsonObject o = c.deepCopy();
        int id = c.get("id").getAsInt();
        o.add("image", image("categories", id, r));
        o.add("products", toArray(filter("products", p -> ints(p, "category_ids").contains(id)).stream().map(p -> product(p, r, false)).collect(Collectors.toList())));
        o.add("media", toArray(filter("media", m -> ints(m, "category_ids").contains(id)).stream().map(m -> media(m, r)).collect(Collectors.toList())));
        return o;
    }

    private static JsonObject image(String kind, long id, Req r) {
        return obj("thumbnail", r.base + "images/" + kind + "/" + id + "/thumbnail.png", "original", r.base + "images/" + kind + "/" + id + "/original.png");
    }

    private JsonObject favorite(JsonObject f) {
        boolean media = f.get("type").getAsString().equals("media");
        long id = f.get("id").getAsLong();
        return obj("resource_id", media ? id : 0, "product_id", media ? 0 : id, "item_type", f.get("type").getAsString());
    }

    private JsonObject writeDevice(JsonObject d, Req r) {
        d.addProperty("notification_device_token", r.str("notification_device_token"));
        d.addProperty("uuid", r.str("uuid"));
        d.addProperty("notifications_enabled", Boolean.parseBoolean(r.str("notifications_enabled")));
        d.addProperty("updated_at", now());
        return device(d);
    }

    private static JsonObject device(JsonObject d) {
        JsonObject o = d.deepCopy();
        o.remove("user_id");
        return o;
    }

    private JsonObject rating(Req r) {
        JsonObject in = r.body != null && r.body.has("rating") && r.body.get("rating").isJsonObject() ? r.body.getAsJsonObject("rating") : null;
        if (in == null || !in.has("rating") || !in.has("reference_id")) throw new Http(422, "rating and reference_id are required");
        int stars = in.get("rating").getAsInt();
        if (stars < 1 || stars > 5) throw new Http(422, "rating must be 1 to 5");
        byId("media", in.get("reference_id").getAsLong());
        return in;
    }

    private JsonObject writeRating(JsonObject o, JsonObject in) {
        o.addProperty("rating", in.get("rating").getAsInt());
        o.addProperty("text", in.has("text") && !in.get("text").isJsonNull() ? in.get("text").getAsString() : "");
        o.addProperty("updated_at", Instant.now().toString());
        JsonObject out = o.deepCopy();
        out.addProperty("user_id", o.get("user_id").getAsString());
        return out;
    }

    private void addMedia(JsonObject p, Req r) {
        JsonArray ids = p.getAsJsonArray("media_ids");
        List<Long> add = new ArrayList<>(longsOf(r.body == null ? new JsonObject() : r.body, "media_ids"));
        if (r.str("media_id") != null) add.add(Long.parseLong(r.str("media_id")));
        for (long id : add) { byId("media", id); if (!ids.contains(new JsonPrimitive(id))) ids.add(id); }
    }

    private JsonObject ownPlaylist(Req r) {
        int uid = r.session().userId;
        JsonObject p = byId("playlists", r.id(1));
        if (p.get("user_id").getAsInt() != uid) throw new Http(404, "no such playlist");
        return p;
    }

    private String favType(Req r) {
        String t = String.valueOf(r.str("type", "item_type")).toLowerCase(Locale.ROOT);
        if (!t.equals("media") && !t.equals("product")) throw new Http(422, "type must be media or product");
        if (r.str("id") == null) throw new Http(422, "id is required");
        return t;
    }

    private JsonObject favoriteOf(int uid, String type, long id) {
        return find("favorites", f -> f.get("user_id").getAsInt() == uid && f.get("type").getAsString().equals(type) && f.get("id").getAsLong() == id);
    }

    private JsonObject registration(int uid, long streamId) {
        return find("registrations", g -> g.get("user_id").getAsInt() == uid && g.get("live_stream_id").getAsLong() == streamId);
    }

    /** Start of a live class in epoch milliseconds, as the SDK's dates are. */
    private long liveStart(JsonObject m) { return (startedAt + m.get("start_in_minutes").getAsLong() * 60) * 1000; }
    private String liveState(JsonObject m) {
        long t = now() - liveStart(m) / 1000;
        return t < 0 ? "SCHEDULED" : t < m.get("duration").getAsLong() ? "ON_AIR" : "ENDED";
    }

    private Integer optUser(Req r) {
        try { return r.header("Authorization") == null ? null : r.session().userId; } catch (Http e) { return null; }
    }

    private static boolean matches(JsonObject o, String q) {
        if (q == null || q.trim().isEmpty()) return true;
        String needle = q.toLowerCase(Locale.ROOT);
        return Stream.of("title", "description").anyMatch(k -> o.has(k) && !o.get(k).isJsonNull() && o.get(k).getAsString().toLowerCase(Locale.ROOT).contains(needle));
    }

    // ---- plumbing

    private void route(String method, String path, Function<Req, Object> h) { routes.add(new Route(method, Pattern.compile(path), h)); }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200; byte[] out; String type = "application/json";
        try {
            Req r = new Req();
            r.ex = ex; r.method = ex.getRequestMethod().equals("HEAD") ? "GET" : ex.getRequestMethod();
            r.base = "http://" + Optional.ofNullable(ex.getRequestHeaders().getFirst("Host")).orElse("127.0.0.1:" + http.getAddress().getPort()) + "/";
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/", "");
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                String[] p = kv.split("=", 2);
                r.query.put(decode(p[0]), p.length > 1 ? decode(p[1]) : "");
            }
            String text = read(ex.getRequestBody());
            JsonElement body = text.trim().isEmpty() ? null : JsonParser.parseString(text);
            r.body = body != null && body.isJsonObject() ? body.getAsJsonObject() : null;
            Object result = null;
            boolean pathFound = false;
            synchronized (this) {
                for (Route rt : routes) {
                    Matcher m = rt.path.matcher(path);
                    if (!m.matches()) continue;
                    pathFound = true;
                    if (!rt.method.equals(r.method)) continue;
                    r.m = m;
                    result = rt.handler.apply(r);
                    break;
                }
            }
            if (result == null) throw new Http(pathFound ? 405 : 404, "no route for " + r.method + " " + path);
            if (result instanceof Raw) {
                Raw raw2 = (Raw) result;
                if (raw2.location != null) ex.getResponseHeaders().add("Location", raw2.location);
                status = raw2.status; type = raw2.type; out = raw2.body;
            } else out = GSON.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8);
        } catch (Http e) {
            status = e.status;
            out = GSON.toJson(obj("error", e.getMessage(), "message", e.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 400;
            out = GSON.toJson(obj("error", "bad request", "message", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().add("Content-Type", type);
        if (ex.getRequestMethod().equals("HEAD")) out = new byte[0];
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        ex.close();
    }

    private JsonArray arr(String table) { return db.getAsJsonArray(table); }
    private List<JsonObject> all(String table) { return objs(arr(table)).collect(Collectors.toList()); }
    private List<JsonObject> filter(String table, Predicate<JsonObject> p) { return all(table).stream().filter(p).collect(Collectors.toList()); }
    private JsonObject find(String table, Predicate<JsonObject> p) { return all(table).stream().filter(p).findFirst().orElse(null); }
    private JsonObject byId(String table, long id) {
        JsonObject o = find(table, x -> x.get("id").getAsLong() == id);
        if (o == null) throw new Http(404, "no " + table + " with id " + id);
        return o;
    }

    private JsonObject items(List<JsonObject> list, Req r) {
        int page = Integer.parseInt(r.q("page_number", "1")), per = Integer.parseInt(r.q("per_page", "100"));
        int from = Math.min(Math.max(page - 1, 0) * per, list.size());
        return page(toArray(list.subList(from, Math.min(from + per, list.size()))), page, per, list.size());
    }

    private static JsonObject page(JsonArray items, int page, int per, int total) {
        return obj("page_info", obj("page_number", page, "per_page", per, "total_count", total), "items", items);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }
    private static Stream<JsonObject> objs(JsonArray a) { return StreamSupport.stream(a.spliterator(), false).map(JsonElement::getAsJsonObject); }
    private static JsonArray arrOf(JsonElement... es) { JsonArray a = new JsonArray(); for (JsonElement e : es) if (e != null) a.add(e); return a; }
    private static JsonArray toArray(List<JsonObject> list) { JsonArray a = new JsonArray(); list.forEach(a::add); return a; }
    private static List<Integer> ints(JsonObject o, String k) { return longsOf(o, k).stream().map(Long::intValue).collect(Collectors.toList()); }
    private static List<Long> longsOf(JsonObject o, String k, String field) {
        return objs(o.getAsJsonArray(k)).map(x -> x.get(field).getAsLong()).collect(Collectors.toList());
    }
    private static List<Long> longsOf(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonArray() ? StreamSupport.stream(o.getAsJsonArray(k).spliterator(), false).map(JsonElement::getAsLong).collect(Collectors.toList()) : Collections.<Long>emptyList();
    }
    private static Set<Long> longs(String csv) {
        return Arrays.stream(csv.split(",")).map(String::trim).filter(s -> !s.isEmpty()).map(Long::parseLong).collect(Collectors.toSet());
    }
    private static String decode(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (UnsupportedEncodingException e) { throw new IllegalStateException(e); }
    }
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
    private static long now() { return System.currentTimeMillis() / 1000; }
}
