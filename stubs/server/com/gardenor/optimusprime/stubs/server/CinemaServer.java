// Stand-in for the cinema chain's backend: its REST API (the endpoints of com.gardenor.optimusprime.api.OptimusApi),
// its booking and reward web pages and the images its data names (one solid-colour placeholder per kind, from
// stubs/server/placeholders), served by the JDK's HTTP server from the seed data in stubs/server/seed.json.
package com.gardenor.optimusprime.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Dates are local "yyyy-MM-dd'T'HH:mm:ss", days "yyyy-MM-dd". The seed holds day offsets, resolved against the day the
 * server starts. start(0) takes any free port; main(args) takes the port as first argument (default 8765, the port of BuildConfig.API_BASE_URL's default).
 */
public final class CinemaServer {
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final double DEFAULT_RADIUS_KM = 80;
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final JsonObject seed;
    private final LocalDate today = LocalDate.now();
    private final List<JsonObject> showtimes = new ArrayList<>();
    private final Map<String, JsonObject> bookings = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    /** Image path the data names -> its placeholder file. */
    private final Map<String, String> images = new HashMap<>();
    private final Random random = new Random();

    /** An answer other than 200, with its message. */
    private static final class Status extends RuntimeException {
        final int code;
        Status(int code, String message) { super(message); this.code = code; }
    }

    /** An HTML page, or a redirect when location is set. */
    private static final class Html {
        final String body, location;
        Html(String body, String location) { this.body = body; this.location = location; }
    }

    private CinemaServer(int port, JsonObject seed) throws IOException {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("schedules")) expand(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("bookings")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("start", today.plusDays(b.get("dayOffset").getAsInt())
                    .atTime(LocalTime.parse(b.get("time").getAsString())).format(DATE_TIME));
            bookings.put(b.get("bookingReference").getAsString(), b);
        }
        for (JsonElement e : seed.getAsJsonArray("movies")) {
            images.put("img/posters/" + str(e.getAsJsonObject(), "id") + ".jpg", "poster.jpg");
            images.put("img/stills/" + str(e.getAsJsonObject(), "id") + ".jpg", "still.jpg");
        }
        for (JsonElement e : seed.getAsJsonArray("events")) {
            images.put("img/events/" + str(e.getAsJsonObject(), "id") + "-poster.jpg", "poster.jpg");
            images.put("img/events/" + str(e.getAsJsonObject(), "id") + "-still.jpg", "still.jpg");
        }
        for (JsonElement e : seed.getAsJsonArray("theaters")) images.put(str(e.getAsJsonObject(), "image"), "theater.jpg");
        for (JsonElement e : seed.getAsJsonArray("rewards")) images.put(str(e.getAsJsonObject(), "imageUrl"), "reward.png");
        for (JsonElement e : seed.getAsJsonArray("attributes")) images.put(str(e.getAsJsonObject(), "logo"), "logo.png");
        images.remove(null);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    public static CinemaServer start(int port) throws IOException {
        return new CinemaServer(port, loadSeed());
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://localhost:" + port() + "/"; }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        CinemaServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Cinema stand-in server on " + s.baseUrl());
    }

    /** The class-path resource /seed.json, else the file of system property cinema.seed, else ./stubs/server/seed.json. */
    static JsonObject loadSeed() throws IOException {
        InputStream in = CinemaServer.class.getResourceAsStream("/seed.json");
        if (in == null) in = Files.newInputStream(Paths.get(System.getProperty("cinema.seed", "stubs/server/seed.json")));
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private void expand(JsonObject s) {
        for (JsonElement day : s.getAsJsonArray("days"))
            for (JsonElement theater : s.getAsJsonArray("theaterIds"))
                for (JsonElement time : s.getAsJsonArray("times")) {
                    LocalDateTime start = today.plusDays(day.getAsInt()).atTime(LocalTime.parse(time.getAsString()));
                    JsonObject st = new JsonObject();
                    st.addProperty("id", showtimeId(str(s, "movieId"), theater.getAsInt(), str(s, "groupingId"), start));
                    st.addProperty("movieId", str(s, "movieId"));
                    st.addProperty("theaterId", theater.getAsInt());
                    st.addProperty("groupingId", str(s, "groupingId"));
                    st.addProperty("eventId", str(s, "eventId"));
                    st.addProperty("day", start.toLocalDate().toString());
                    st.addProperty("startsAt", start.format(DATE_TIME));
                    showtimes.add(st);
                }
    }

    private static String showtimeId(String movieId, int theaterId, String groupingId, LocalDateTime start) {
        return movieId + "-" + theaterId + "-" + groupingId + "-" + start.format(DateTimeFormatter.ofPattern("yyyyMMddHHmm"));
    }

    /** The class-path resource /placeholders/name, else the file stubs/server/placeholders/name. */
    private static byte[] placeholder(String name) throws IOException {
        try (InputStream in = CinemaServer.class.getResourceAsStream("/placeholders/" + name)) {
            return in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get("stubs/server/placeholders", name));
        }
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8", text;
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "localhost:" + port()) + "/";
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String image = ex.getRequestMethod().equals("GET") ? images.get(path) : null;
            if (image != null) {
                byte[] bytes = placeholder(image);
                ex.getResponseHeaders().set("Content-Type", image.endsWith(".png") ? "image/png" : "image/jpeg");
                ex.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
                return;
            }
            Object answer = route(ex.getRequestMethod(), path.split("/"), query(ex.getRequestURI().getRawQuery()), base, ex);
            if (answer == null) {
                ex.sendResponseHeaders(204, -1);
                ex.close();
                return;
            }
            if (answer instanceof Html) {
                Html html = (Html) answer;
                if (html.location != null) {
                    ex.getResponseHeaders().set("Location", html.location);
                    code = 302;
                }
                type = "text/html; charset=utf-8";
                text = "<!DOCTYPE html><html><body>" + html.body + "</body></html>";
            } else {
                text = GSON.toJson(answer);
            }
        } catch (Status s) {
            code = s.code;
            JsonObject error = new JsonObject();
            error.addProperty("message", s.getMessage());
            text = GSON.toJson(error);
        } catch (RuntimeException e) {
            code = 400;
            JsonObject error = new JsonObject();
            error.addProperty("message", String.valueOf(e));
            text = GSON.toJson(error);
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
        }
        return q;
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private Object route(String method, String[] p, Map<String, String> q, String base, HttpExchange ex) throws IOException {
        String first = p[0], second = p.length > 1 ? p[1] : null;
        boolean get = method.equals("GET");
        if (get && first.equals("events") && p.length == 1) return events(q, base);
        if (get && first.equals("events") && p.length == 2) return eventJson(find("events", "id", second, "event"), base);
        if (get && first.equals("movies") && p.length == 1) return movies(q.get("type"), base);
        if (get && first.equals("movies") && p.length == 2) return movieJson(find("movies", "id", second, "movie"), base);
        if (get && first.equals("movies") && p.length == 3 && second.equals("external"))
            return movieJson(find("movies", "externalId", p[2], "movie"), base);
        if (get && first.equals("movies") && p.length == 3 && second.equals("boxoffice"))
            return movieJson(find("movies", "boxofficeId", p[2], "movie"), base);
        if (get && first.equals("showtimes")) return showtimesFeed(q, base);
        if (get && first.equals("theaters")) return theaters(dbl(q, "lat"), dbl(q, "lng"), radius(q), base);
        if (get && first.equals("bookings") && p.length == 2) return bookingJson(booking(second), base);
        if (method.equals("POST") && first.equals("bookings") && p.length == 3 && p[2].equals("prepare")) return prepare(second, base);
        if (method.equals("POST") && first.equals("login")) return login(ex, base);
        if (method.equals("POST") && first.equals("logout")) {
            sessions.remove(sessionId(ex));
            return null;
        }
        if (get && first.equals("account") && p.length == 2) return account(second, account(ex), base);
        if (get && first.equals("wallet") && p.length == 3 && second.equals("eticket")) return wallet(p[2]);
        if (get && first.equals("wallet") && p.length == 3 && second.equals("loyalty")) return loyaltyWallet(p[2]);
        if (get && first.equals("book")) return bookingPage(second, q, base);
        if (get && first.equals("rewards"))
            return new Html("<h1>" + str(find("rewards", "rewardUrl", String.join("/", p), "reward page"), "displayName") + "</h1>", null);
        throw new Status(404, "No such resource: " + String.join("/", p));
    }

    // ---- catalogue ----

    private JsonObject find(String list, String key, String value, String what) {
        for (JsonElement e : seed.getAsJsonArray(list))
            if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        throw new Status(404, "Unknown " + what + " " + value);
    }

    private List<JsonObject> upcoming(Predicate<JsonObject> filter) {
        String day = LocalDate.now().toString();
        return showtimes.stream().filter(s -> str(s, "day").compareTo(day) >= 0).filter(filter).collect(Collectors.toList());
    }

    private JsonObject events(Map<String, String> q, String base) {
        Double lat = dbl(q, "lat"), lng = dbl(q, "lng");
        double radius = radius(q);
        List<JsonObject> events = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("events")) {
            String id = str(e.getAsJsonObject(), "id");
            boolean near = lat == null || lng == null || !upcoming(s -> id.equals(str(s, "eventId"))
                    && distance(theater(s.get("theaterId").getAsInt()), lat, lng) <= radius).isEmpty();
            if (near) events.add(eventJson(e.getAsJsonObject(), base));
        }
        events.sort(Comparator.comparingInt(e -> e.get("apiOrder").getAsInt()));
        JsonObject feed = new JsonObject();
        feed.add("events", GSON.toJsonTree(events));
        feed.add("types", seed.get("eventTypes"));
        return feed;
    }

    /** Dates, movies and theaters of an event come from its upcoming showtimes. */
    private JsonObject eventJson(JsonObject e, String base) {
        String id = str(e, "id");
        List<JsonObject> st = upcoming(s -> id.equals(str(s, "eventId")));
        JsonObject out = e.deepCopy();
        out.addProperty("poster", base + "img/events/" + id + "-poster.jpg");
        out.addProperty("still", base + "img/events/" + id + "-still.jpg");
        out.addProperty("startDate", st.stream().map(s -> str(s, "startsAt")).min(String::compareTo).orElse(null));
        out.addProperty("endDate", st.stream().map(s -> str(s, "startsAt")).max(String::compareTo).orElse(null));
        out.addProperty("bookingUrl", base + "book?event=" + id);
        JsonArray movies = new JsonArray();
        for (String movieId : st.stream().map(s -> str(s, "movieId")).collect(Collectors.toCollection(LinkedHashSet::new))) {
            JsonObject m = new JsonObject();
            m.addProperty("boxofficeId", str(find("movies", "id", movieId, "movie"), "boxofficeId"));
            m.addProperty("movieId", movieId);
            movies.add(m);
        }
        out.add("movies", movies);
        out.add("theaterIds", GSON.toJsonTree(st.stream().map(s -> s.get("theaterId").getAsInt()).collect(Collectors.toCollection(TreeSet::new))));
        return out;
    }

    private List<JsonObject> movies(String type, String base) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("movies")) {
            JsonObject m = e.getAsJsonObject();
            boolean nowPlaying = m.get("releaseOffset").getAsInt() <= 0;
            if (m.has("listed") && !m.get("listed").getAsBoolean()) continue;
            if (type == null || type.equals(nowPlaying ? "nowplaying" : "comingsoon")) out.add(movieJson(m, base));
        }
        out.sort(Comparator.comparing(m -> str(m, "releaseDate"), nowPlayingFirst(type)));
        return out;
    }

    /** Newest release first among the movies playing, soonest first among those coming. */
    private static Comparator<String> nowPlayingFirst(String type) {
        return "comingsoon".equals(type) ? Comparator.naturalOrder() : Comparator.reverseOrder();
    }

    private JsonObject movieJson(JsonObject m, String base) {
        JsonObject out = m.deepCopy();
        int offset = out.remove("releaseOffset").getAsInt();
        out.remove("listed");
        out.addProperty("releaseDate", today.plusDays(offset).atStartOfDay().format(DATE_TIME));
        out.addProperty("isInNowPlaying", offset <= 0);
        if (!out.has("premium")) out.addProperty("premium", false);
        out.addProperty("posterPicture", base + "img/posters/" + str(m, "id") + ".jpg");
        out.addProperty("stillPicture", base + "img/stills/" + str(m, "id") + ".jpg");
        out.addProperty("trailer", str(m, "trailer") == null ? null : base + str(m, "trailer"));
        return out;
    }

    private JsonObject showtimesFeed(Map<String, String> q, String base) {
        Double lat = dbl(q, "lat"), lng = dbl(q, "lng");
        double radius = radius(q);
        Set<String> movieIds = new LinkedHashSet<>();
        if (q.containsKey("boxofficeId")) movieIds.add(str(find("movies", "boxofficeId", q.get("boxofficeId"), "movie"), "id"));
        List<JsonObject> matches = upcoming(s -> (!q.containsKey("movieId") || q.get("movieId").equals(str(s, "movieId")))
                && (movieIds.isEmpty() || movieIds.contains(str(s, "movieId")))
                && (!q.containsKey("eventId") || q.get("eventId").equals(str(s, "eventId")))
                && (!q.containsKey("theaterId") || q.get("theaterId").equals(s.get("theaterId").getAsString()))
                && (lat == null || lng == null || distance(theater(s.get("theaterId").getAsInt()), lat, lng) <= radius));
        JsonObject feed = new JsonObject();
        feed.add("showdates", GSON.toJsonTree(matches.stream().map(s -> str(s, "day")).collect(Collectors.toCollection(TreeSet::new))));
        if (q.containsKey("day")) matches.removeIf(s -> !q.get("day").equals(str(s, "day")));
        matches.sort(Comparator.comparing(s -> str(s, "startsAt")));
        JsonArray out = new JsonArray(), movies = new JsonArray(), theaters = new JsonArray(), groupings = new JsonArray(), attributes = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject s : matches) {
            JsonObject st = s.deepCopy();
            st.addProperty("bookingUrl", base + "book?showtime=" + str(s, "id"));
            out.add(st);
            if (seen.add("m" + str(s, "movieId"))) movies.add(movieJson(find("movies", "id", str(s, "movieId"), "movie"), base));
            if (seen.add("t" + s.get("theaterId").getAsInt()))
                theaters.add(theaterJson(theater(s.get("theaterId").getAsInt()), lat, lng, base));
            if (seen.add("g" + str(s, "groupingId"))) {
                JsonObject g = find("groupings", "id", str(s, "groupingId"), "grouping");
                groupings.add(g);
                for (JsonElement a : g.getAsJsonArray("attributeIds"))
                    if (seen.add("a" + a.getAsString())) {
                        JsonObject attribute = find("attributes", "id", a.getAsString(), "attribute").deepCopy();
                        if (!attribute.get("logo").isJsonNull()) attribute.addProperty("logo", base + str(attribute, "logo"));
                        attributes.add(attribute);
                    }
            }
        }
        feed.add("showtimes", out);
        feed.add("movies", movies);
        feed.add("theaters", theaters);
        feed.add("groupings", groupings);
        feed.add("attributes", attributes);
        return feed;
    }

    private JsonObject theater(int id) { return find("theaters", "id", String.valueOf(id), "theater"); }

    private List<JsonObject> theaters(Double lat, Double lng, double radius, String base) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("theaters")) {
            JsonObject t = theaterJson(e.getAsJsonObject(), lat, lng, base);
            if (lat == null || lng == null || t.get("distance").getAsDouble() <= radius) out.add(t);
        }
        out.sort(Comparator.comparingDouble((JsonObject t) -> t.get("distance").getAsDouble()).thenComparing(t -> str(t, "name")));
        return out;
    }

    private JsonObject theaterJson(JsonObject t, Double lat, Double lng, String base) {
        JsonObject out = t.deepCopy();
        out.addProperty("image", base + str(t, "image"));
        out.addProperty("distance", lat == null || lng == null ? -1.0 : Math.round(distance(t, lat, lng) * 100) / 100.0);
        return out;
    }

    /** Great-circle distance in km. */
    private static double distance(JsonObject theater, double lat, double lng) {
        double lat1 = Math.toRadians(theater.get("latitude").getAsDouble()), lat2 = Math.toRadians(lat);
        double dLat = lat2 - lat1, dLng = Math.toRadians(lng - theater.get("longitude").getAsDouble());
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    // ---- bookings ----

    private JsonObject booking(String reference) {
        JsonObject b = bookings.get(reference);
        if (b == null) throw new Status(404, "Unknown booking " + reference);
        return b;
    }

    private JsonObject bookingJson(JsonObject b, String base) {
        JsonObject movie = find("movies", "id", str(b, "movieId"), "movie");
        int theaterId = b.get("theaterId").getAsInt();
        LocalDateTime start = LocalDateTime.parse(str(b, "start"), DATE_TIME);
        JsonObject out = new JsonObject();
        out.addProperty("bookingReference", str(b, "bookingReference"));
        out.addProperty("showtimeUid", showtimeId(str(b, "movieId"), theaterId, str(b, "groupingId"), start));
        out.addProperty("beginsAt", str(b, "start"));
        out.addProperty("showtimeDate", str(b, "start"));
        out.addProperty("movieId", str(b, "movieId"));
        out.addProperty("movieTitle", str(movie, "title"));
        out.addProperty("moviePoster", base + "img/posters/" + str(movie, "id") + ".jpg");
        out.addProperty("movieCertification", str(movie, "certification"));
        out.addProperty("screenName", str(b, "screenName"));
        out.addProperty("theaterId", theaterId);
        out.addProperty("theaterName", str(theater(theaterId), "name"));
        out.add("seats", b.get("seats"));
        out.add("barcodes", b.get("barcodes"));
        out.addProperty("externalOrderId", str(b, "externalOrderId"));
        out.addProperty("cancellationUrl", start.isAfter(LocalDateTime.now())
                ? base + "book/cancel?reference=" + str(b, "bookingReference") : null);
        JsonArray lines = new JsonArray();
        double total = 0;
        boolean food = false;
        for (JsonElement e : b.getAsJsonArray("receiptLines")) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            double amount = line.get("quantity").getAsInt() * line.get("unitPrice").getAsDouble();
            line.addProperty("amount", amount);
            total += amount;
            food |= "food".equals(str(line, "category"));
            lines.add(line);
        }
        out.addProperty("hasFoodAndBeverage", food);
        out.addProperty("prepareConcession", b.get("prepareConcession").getAsBoolean());
        out.add("receiptLines", lines);
        out.addProperty("total", total);
        return out;
    }

    /** The member asks the theater to start preparing the booking's food and beverage order. */
    private JsonObject prepare(String reference, String base) {
        JsonObject b = booking(reference), out = bookingJson(b, base);
        if (!out.get("hasFoodAndBeverage").getAsBoolean()) throw new Status(409, "Booking " + reference + " has no food or beverage");
        b.addProperty("prepareConcession", true);
        out.addProperty("prepareConcession", true);
        return out;
    }

    /** Link that saves the e-ticket of an order to Google Wallet; the ticket travels in the link. */
    private JsonObject wallet(String orderId) {
        for (JsonObject b : bookings.values())
            if (orderId.equals(str(b, "externalOrderId"))) {
                JsonObject ticket = bookingJson(b, "");
                ticket.remove("receiptLines");
                return walletLink(ticket);
            }
        throw new Status(404, "Unknown order " + orderId);
    }

    /** Same for a member's loyalty card or gift card, by its number. */
    private JsonObject loyaltyWallet(String number) {
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject(), card = new JsonObject();
            JsonElement gift = a.get("giftCard");
            boolean isGift = gift != null && !gift.isJsonNull() && number.equals(str(gift.getAsJsonObject(), "number"));
            if (!isGift && !number.equals(str(a, "loyaltyNumber"))) continue;
            card.addProperty("type", isGift ? "giftCard" : "loyalty");
            card.addProperty("number", number);
            card.addProperty("holder", str(a, "firstName") + " " + str(a, "lastName"));
            if (isGift) card.addProperty("balance", gift.getAsJsonObject().get("balance").getAsInt());
            else card.addProperty("points", a.get("pointsTotal").getAsInt());
            return walletLink(card);
        }
        throw new Status(404, "Unknown card " + number);
    }

    private static JsonObject walletLink(JsonObject pass) {
        JsonObject out = new JsonObject();
        // A real Google Wallet save link carries an issuer-signed JWT after /gp/v/save/, but this
        // one carries the pass as unsigned base64url JSON, so Google Wallet itself would not
        // accept it.
        out.addProperty("url", "https://pay.google.com/gp/v/save/" + Base64.getUrlEncoder().withoutPadding()
                .encodeToString(GSON.toJson(pass).getBytes(StandardCharsets.UTF_8)));
        return out;
    }

    /** The booking site: book?showtime= or book?event=, book/confirm?showtime= (creates the booking), book/confirmation, book/cancel (asks), book/cancelled (cancels). */
    private Html bookingPage(String page, Map<String, String> q, String base) {
        if (page == null && q.containsKey("event")) {
            JsonObject event = find("events", "id", q.get("event"), "event");
            StringBuilder html = new StringBuilder("<h1>" + str(event, "name") + "</h1><ul>");
            for (JsonObject s : upcoming(s -> q.get("event").equals(str(s, "eventId"))))
                html.append("<li><a href=\"").append(base).append("book?showtime=").append(str(s, "id")).append("\">")
                        .append(str(theater(s.get("theaterId").getAsInt()), "name")).append(" ").append(str(s, "startsAt")).append("</a></li>");
            return new Html(html.append("</ul>").toString(), null);
        }
        if (page == null || page.equals("confirm")) {
            String id = q.getOrDefault("showtime", "");
            JsonObject s = showtimes.stream().filter(x -> id.equals(str(x, "id"))).findFirst()
                    .orElseThrow(() -> new Status(404, "Unknown showtime " + id));
            JsonObject movie = find("movies", "id", str(s, "movieId"), "movie");
            if (page == null)
                return new Html("<h1>" + str(movie, "title") + "</h1><p>" + str(theater(s.get("theaterId").getAsInt()), "name") + ", "
                        + str(s, "startsAt") + "</p><a id=\"confirm\" href=\"" + base + "book/confirm?showtime=" + id + "\">Confirm 1 seat</a>", null);
            return new Html("", base + "book/confirmation?reference=" + create(s));
        }
        String reference = q.getOrDefault("reference", "");
        if (page.equals("confirmation")) return new Html("<h1>Booking confirmed</h1><p>Reference " + str(booking(reference), "bookingReference") + "</p>", null);
        if (page.equals("cancel") && bookings.containsKey(reference))
            return new Html("<h1>Cancel booking " + reference + "?</h1><a id=\"confirm\" href=\"" + base + "book/cancelled?reference=" + reference
                    + "\">Confirm the cancellation</a>", null);
        if (page.equals("cancelled") && bookings.remove(reference) != null) return new Html("<h1>Booking " + reference + " cancelled</h1>", null);
        throw new Status(404, "Unknown booking page or reference " + reference);
    }

    private synchronized String create(JsonObject showtime) {
        String reference;
        do {
            reference = "OP" + Long.toString(Math.abs(random.nextLong()), 36).toUpperCase().substring(0, 6);
        } while (bookings.containsKey(reference));
        JsonObject b = new JsonObject();
        b.addProperty("bookingReference", reference);
        b.addProperty("movieId", str(showtime, "movieId"));
        b.addProperty("theaterId", showtime.get("theaterId").getAsInt());
        b.addProperty("groupingId", str(showtime, "groupingId"));
        b.addProperty("start", str(showtime, "startsAt"));
        b.addProperty("screenName", "Screen " + (1 + random.nextInt(8)));
        b.add("seats", GSON.toJsonTree(List.of(Map.of("row", "G", "number", String.valueOf(1 + random.nextInt(20))))));
        b.add("barcodes", GSON.toJsonTree(List.of(Map.of("code", reference, "format", "QR_CODE"))));
        b.addProperty("externalOrderId", "ORD-" + (100000 + random.nextInt(900000)));
        b.addProperty("prepareConcession", false);
        b.add("receiptLines", GSON.toJsonTree(List.of(
                Map.of("label", "Adult", "category", "ticket", "quantity", 1, "unitPrice", 12.5),
                Map.of("label", "Booking fee", "category", "fee", "quantity", 1, "unitPrice", 1.5))));
        bookings.put(reference, b);
        return reference;
    }

    // ---- account ----

    private JsonObject login(HttpExchange ex, String base) throws IOException {
        JsonObject body;
        try (Reader r = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            body = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "email").equalsIgnoreCase(str(body, "email")) && str(a, "password").equals(str(body, "password"))) {
                String sessionId = UUID.randomUUID().toString();
                sessions.put(sessionId, a);
                JsonObject out = new JsonObject();
                out.addProperty("sessionId", sessionId);
                out.add("profile", profile(a));
                return out;
            }
        }
        throw new Status(401, "Wrong e-mail or password");
    }

    private static String sessionId(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
    }

    private JsonObject account(HttpExchange ex) {
        JsonObject a = sessions.get(sessionId(ex));
        if (a == null) throw new Status(401, "Not logged in");
        return a;
    }

    private Object account(String what, JsonObject a, String base) {
        switch (what) {
            case "profile": return profile(a);
            case "rewards": return rewards(a, base);
            case "reward-orders": return rewardOrders(a, base);
            case "tickets":
                return bookings.values().stream().filter(b -> str(a, "id").equals(str(b, "accountId")))
                        .sorted(Comparator.comparing((JsonObject b) -> str(b, "start")).reversed())
                        .map(b -> bookingJson(b, base)).collect(Collectors.toList());
            case "gift-card":
                if (!a.has("giftCard") || a.get("giftCard").isJsonNull()) throw new Status(404, "No gift card");
                JsonObject card = a.getAsJsonObject("giftCard"), out = new JsonObject();
                out.addProperty("number", str(card, "number"));
                out.addProperty("balance", card.get("balance").getAsInt());
                out.addProperty("expiracy", today.plusDays(card.get("expiryOffset").getAsInt()).toString());
                return out;
            default: throw new Status(404, "No such account resource " + what);
        }
    }

    private JsonObject profile(JsonObject a) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "email", "firstName", "lastName", "premium", "loyaltyNumber"}) out.add(key, a.get(key));
        JsonObject points = new JsonObject();
        points.add("pointsTotal", a.get("pointsTotal"));
        points.add("moneyTotal", a.get("moneyTotal"));
        JsonArray balances = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("balances")) {
            JsonObject balance = e.getAsJsonObject().deepCopy();
            balance.addProperty("expiryDate", today.plusDays(balance.remove("expiryOffset").getAsInt()).toString());
            balances.add(balance);
        }
        points.add("memberPointsTypeBalances", balances);
        out.add("memberPoints", points);
        return out;
    }

    /** Every reward by priority; the entitlement (how many the member's points buy, points to the next one) is null when always active. */
    private List<JsonObject> rewards(JsonObject a, String base) {
        int points = a.get("pointsTotal").getAsInt();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("rewards")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            for (String flag : new String[]{"outOfStock", "alwaysActive"}) if (!r.has(flag)) r.addProperty(flag, false);
            r.addProperty("imageUrl", base + str(r, "imageUrl"));
            r.addProperty("rewardUrl", str(r, "rewardUrl") == null ? null : base + str(r, "rewardUrl"));
            int cost = r.get("pointsCost").getAsInt();
            if (r.get("alwaysActive").getAsBoolean() || cost <= 0) {
                r.add("entitlement", null);
            } else {
                JsonObject entitlement = new JsonObject();
                entitlement.addProperty("currentlyAvailable", points / cost);
                entitlement.addProperty("pointsToNext", (float) (cost - points % cost));
                r.add("entitlement", entitlement);
            }
            out.add(r);
        }
        out.sort(Comparator.comparingInt(r -> r.get("priority").getAsInt()));
        return out;
    }

    private List<JsonObject> rewardOrders(JsonObject a, String base) {
        Map<String, String> images = new LinkedHashMap<>();
        for (JsonElement e : seed.getAsJsonArray("rewards")) images.put(str(e.getAsJsonObject(), "displayName"), base + str(e.getAsJsonObject(), "imageUrl"));
        List<JsonObject> out = new ArrayList<>();
        JsonArray orders = a.getAsJsonArray("rewardOrders");
        for (int i = 0; i < orders.size(); i++) {
            JsonObject o = orders.get(i).getAsJsonObject(), order = new JsonObject();
            order.addProperty("id", str(a, "id") + "-RO" + (1000 + i));
            order.addProperty("rewardName", str(o, "reward"));
            order.addProperty("pointsCost", o.get("pointsCost").getAsInt());
            order.addProperty("orderDate", today.plusDays(o.get("dayOffset").getAsInt()).atTime(18, 30).format(DATE_TIME));
            order.addProperty("status", str(o, "status"));
            order.addProperty("imageUrl", images.get(str(o, "reward")));
            out.add(order);
        }
        out.sort(Comparator.comparing((JsonObject o) -> str(o, "orderDate")).reversed());
        return out;
    }

    // ---- helpers ----

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Double dbl(Map<String, String> q, String key) {
        return q.containsKey(key) ? Double.valueOf(q.get(key)) : null;
    }

    private static double radius(Map<String, String> q) {
        Double r = dbl(q, "radius");
        return r != null ? r : DEFAULT_RADIUS_KM;
    }
}
