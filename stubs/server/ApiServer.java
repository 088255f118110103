/*
 * Stand-in for the app's API server (start-up file, country, sections, search, shows, series,
 * subscription settings, sign-in, entitlement and signed stream URLs), on loopback over TLS, serving
 * the catalogue in catalogue.json. Run: java -cp <class path> server.ApiServer <keystore> <password>
 * <catalogue> [port]; it prints "PORT n". It is a sign-in and entitlement service: it checks credentials,
 * but an account is not allowed to watch (no subscription) until a test's own call, POST
 * /control/subscribe?email=..., says so; POST /control/country?code=.. sets the country it reports.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class ApiServer extends TlsServer {

    private final JsonObject catalogue;
    private volatile String country;
    private final Set<String> subscribed = ConcurrentHashMap.newKeySet();
    /** Signed-in tokens and their accounts' e-mails. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The devices each account has signed in on. */
    private final Map<String, Set<String>> devices = new ConcurrentHashMap<>();

    ApiServer(String keyStore, String password, String cataloguePath, int port) throws Exception {
        super(keyStore, password, port);
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(cataloguePath), StandardCharsets.UTF_8)) {
            catalogue = new JsonParser().parse(in).getAsJsonObject();
        }
        country = catalogue.get("country").getAsString();
    }

    public static void main(String[] args) throws Exception {
        new ApiServer(args[0], args[1], args[2], args.length > 3 ? Integer.parseInt(args[3]) : 0).start();
    }

    @Override
    void handle(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        String[] parts = path.split("/");
        String head = parts.length > 1 ? parts[1] : "";
        String last = parts[parts.length - 1];
        Map<String, String> query = query(exchange);
        if (exchange.getRequestMethod().equals("POST")) {
            query.putAll(form(body(exchange)));
        }
        switch (head) {
            case "startup.json":
                json(exchange, startUpFile());
                return;
            case "images":
                send(exchange, 200, "image/png", placeholder(last));
                return;
            case "media":
                send(exchange, 200, "application/octet-stream", new byte[]{0, 0, 0, 24});
                return;
            case "forgot":
            case "signup":
                send(exchange, 200, "text/html", "<html><body>" + head + "</body></html>");
                return;
            case "control":
                if (last.equals("country")) {
                    country = query.get("code");
                } else {
                    subscribed.add(query.get("email"));
                }
                json(exchange, new JsonObject());
                return;
            case "auth":
                json(exchange, authenticate(query.get("token")));
                return;
            case "login":
                json(exchange, login(query));
                return;
            case "logout":
                tokens.remove(String.valueOf(query.get("token")));
                json(exchange, new JsonObject());
                return;
            case "stream":
                stream(exchange, last);
                return;
            default:
                break;
        }
        // the rest needs the app's key
        if (!catalogue.get("apiKey").getAsString().equals(query.get("key"))) {
            send(exchange, 403, "text/plain", "bad key");
            return;
        }
        JsonObject response = new JsonObject();
        switch (head) {
            case "country":
                response.addProperty("countryCode", country);
                break;
            case "settings":
                response = catalogue.getAsJsonObject("settings");
                break;
            case "sections":
                if (!catalogue.getAsJsonObject("menus").has(last)) {
                    send(exchange, 404, "text/plain", "no such menu");
                    return;
                }
                response.add("sections", sections(catalogue.getAsJsonObject("menus").getAsJsonArray(last)));
                break;
            case "search":
                response.add("sections", search(query.getOrDefault("query", "").toLowerCase()));
                break;
            case "show":
            case "series":
                JsonObject item = items().getAsJsonObject(last);
                if (item == null) {
                    send(exchange, 404, "text/plain", "no such " + head);
                    return;
                }
                response.add(head, head.equals("show") ? show(last, item) : series(last, item));
                JsonArray related = new JsonArray();
                for (JsonElement menu : item.getAsJsonArray("related")) {
                    related.addAll(sections(catalogue.getAsJsonObject("menus").getAsJsonArray(menu.getAsString())));
                }
                response.add("related", related);
                break;
            default:
                send(exchange, 404, "text/plain", "not found");
                return;
        }
        JsonObject envelope = new JsonObject();
        envelope.add("response", response);
        json(exchange, envelope);
    }

    private JsonObject items() {
        return catalogue.getAsJsonObject("items");
    }

    private JsonObject startUpFile() {
        JsonObject file = new JsonObject();
        for (String key : new String[]{"avodCodes", "svodCodes", "copyright", "emailSupport", "menuSettings"}) {
            file.add(key, catalogue.get(key));
        }
        String[][] endPoints = {{"endPointAuth", "/auth"}, {"endPointBase", "/sections/"},
                {"endPointCountryCode", "/country"}, {"endPointForgotPass", "/forgot"}, {"endPointIAP", "/settings"},
                {"endPointLiveStream", "/stream/live"}, {"endPointLiveTV", "/sections/livetv"},
                {"endPointLogin", "/login"}, {"endPointLogout", "/logout"}, {"endPointSearch", "/search"},
                {"endPointSeries", "/series/"}, {"endPointShow", "/show/"}, {"endPointVODStream", "/stream/vod"},
                {"webSignUp", "/signup"}};
        for (String[] endPoint : endPoints) {
            file.addProperty(endPoint[0], base + endPoint[1]);
        }
        return file;
    }

    private String image(String id) {
        return base + "/images/" + id + ".png?v=1";
    }

    private JsonObject tile(String id) {
        JsonObject item = items().getAsJsonObject(id);
        JsonObject tile = new JsonObject();
        tile.addProperty("id", id);
        tile.addProperty("title", item.get("title").getAsString());
        tile.addProperty("type", item.get("type").getAsString());
        tile.addProperty("asset_type", item.has("asset_type") ? item.get("asset_type").getAsString() : "video");
        tile.addProperty("free_tag", item.get("free").getAsString());
        tile.addProperty("image", image(id));
        tile.addProperty("label", item.has("label") ? item.get("label").getAsString() : "");
        tile.addProperty("language", item.get("language").getAsString());
        tile.addProperty("synopsis", item.get("synopsis").getAsString());
        return tile;
    }

    private JsonArray tiles(JsonArray ids) {
        JsonArray tiles = new JsonArray();
        for (JsonElement id : ids) {
            tiles.add(tile(id.getAsString()));
        }
        return tiles;
    }

    private JsonArray sections(JsonArray menu) {
        JsonArray sections = new JsonArray();
        for (JsonElement element : menu) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject section = new JsonObject();
            for (String key : new String[]{"id", "title", "displayType", "type"}) {
                section.add(key, entry.get(key));
            }
            section.add("showAll", entry.get("showAll"));
            section.addProperty("image", image(entry.get("id").getAsString()));
            section.add("tiles", tiles(entry.getAsJsonArray("items")));
            sections.add(section);
        }
        return sections;
    }

    /** Titles that hold the query, in a section of shows and one of series. */
    private JsonArray search(String query) {
        JsonArray sections = new JsonArray();
        for (String type : new String[]{"show", "series"}) {
            JsonArray found = new JsonArray();
            for (Map.Entry<String, JsonElement> item : items().entrySet()) {
                JsonObject value = item.getValue().getAsJsonObject();
                if (value.get("type").getAsString().equals(type)
                        && value.get("title").getAsString().toLowerCase().contains(query)) {
                    found.add(tile(item.getKey()));
                }
            }
            if (found.size() > 0) {
                JsonObject section = new JsonObject();
                section.addProperty("id", "search-" + type);
                section.addProperty("title", type.equals("show") ? "Shows" : "Series");
                section.addProperty("displayType", "large_row");
                section.addProperty("type", "");
                section.addProperty("showAll", "");
                section.addProperty("image", "");
                section.add("tiles", found);
                sections.add(section);
            }
        }
        return sections;
    }

    private JsonObject show(String id, JsonObject item) {
        JsonObject show = tile(id);
        show.remove("language");
        for (String key : new String[]{"genre", "synopsis", "cast", "director", "guidance", "duration"}) {
            show.add(key, item.get(key));
        }
        show.add("languages", item.get("language"));
        JsonObject analytics = new JsonObject();
        analytics.addProperty("asset_id", id);
        analytics.addProperty("program_name", item.get("title").getAsString());
        analytics.addProperty("series_name", "");
        analytics.addProperty("content_genre", item.get("genre").getAsString());
        analytics.addProperty("content_status", item.get("free").getAsString().equals("1") ? "free" : "paid");
        analytics.addProperty("content_producer", "Timeline");
        show.add("analytics", analytics);
        return show;
    }

    private JsonObject series(String id, JsonObject item) {
        JsonObject series = new JsonObject();
        series.addProperty("id", id);
        series.addProperty("image", image(id));
        series.addProperty("languages", item.get("language").getAsString());
        for (String key : new String[]{"title", "synopsis", "cast", "director", "guidance"}) {
            series.add(key, item.get(key));
        }
        JsonArray seasons = new JsonArray();
        for (JsonElement element : item.getAsJsonArray("seasons")) {
            JsonObject season = new JsonObject();
            season.add("title", element.getAsJsonObject().get("title"));
            season.addProperty("displayType", "large_row");
            season.addProperty("type", "");
            season.add("tiles", tiles(element.getAsJsonObject().getAsJsonArray("items")));
            seasons.add(season);
        }
        series.add("seasons", seasons);
        return series;
    }

    private JsonObject account(String email) {
        for (JsonElement element : catalogue.getAsJsonArray("accounts")) {
            if (element.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Message codes: 0 missing fields, 1 wrong credentials, 2 device limit (the account's, or the
     * catalogue's), 5 account expired.
     */
    private JsonObject login(Map<String, String> form) {
        JsonObject result = new JsonObject();
        String email = form.get("email");
        String password = form.get("password");
        String device = form.get("deviceid");
        JsonObject account = account(email);
        int message = 0;
        if (email == null || email.isEmpty() || password == null || password.isEmpty() || device == null) {
            message = 0;
        } else if (account == null || !account.get("password").getAsString().equals(password)) {
            message = 1;
        } else if (account.has("expired") && account.get("expired").getAsBoolean()) {
            message = 5;
        } else {
            Set<String> known = devices.computeIfAbsent(email.toLowerCase(), e -> ConcurrentHashMap.newKeySet());
            JsonElement limit = account.has("deviceLimit") ? account.get("deviceLimit") : catalogue.get("deviceLimit");
            if (!known.contains(device) && known.size() >= limit.getAsInt()) {
                message = 2;
            } else {
                known.add(device);
                String token = UUID.randomUUID().toString();
                tokens.put(token, email.toLowerCase());
                result.addProperty("success", true);
                result.addProperty("token", token);
                result.addProperty("account_code", "acct-" + Math.abs(email.toLowerCase().hashCode()));
                result.addProperty("plan_code", subscribed.contains(email.toLowerCase()) ? "monthly" : "");
                result.addProperty("subscribed", subscribed.contains(email.toLowerCase()) ? "1" : "0");
                return result;
            }
        }
        result.addProperty("success", false);
        result.addProperty("messages", message);
        return result;
    }

    private JsonObject authenticate(String token) {
        JsonObject result = new JsonObject();
        String email = token == null ? null : tokens.get(token);
        boolean authenticated = email != null;
        result.addProperty("authenticated", authenticated);
        result.addProperty("allowedToWatch", authenticated && subscribed.contains(email));
        result.addProperty("message", authenticated ? 1000 : 1);
        result.addProperty("account_code", authenticated ? "acct-" + Math.abs(email.hashCode()) : "");
        result.addProperty("plan_code", authenticated && subscribed.contains(email) ? "monthly" : "");
        return result;
    }

    /** A stream URL only for a Token that signs the id and a future expiry with the stream key. */
    private void stream(HttpExchange exchange, String kind) throws Exception {
        String id = exchange.getRequestHeaders().getFirst("Uvid");
        String expiry = exchange.getRequestHeaders().getFirst("Token-Expiry");
        String token = exchange.getRequestHeaders().getFirst("Token");
        JsonObject item = id == null ? null : items().getAsJsonObject(id);
        if (item == null || expiry == null || token == null
                || Long.parseLong(expiry) * 1000 < System.currentTimeMillis()
                || !md5(id + expiry + catalogue.get("streamKey").getAsString()).equals(token)) {
            send(exchange, 403, "application/json", "{\"error\":\"invalid signature\"}");
            return;
        }
        JsonObject streams = new JsonObject();
        streams.addProperty("Adaptive", base + item.get("stream").getAsString() + "?kind=" + kind);
        JsonObject response = new JsonObject();
        response.add("Streams", streams);
        json(exchange, response);
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** A plain image of one colour, told apart by its name. */
    private static byte[] placeholder(String name) throws Exception {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.6f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void json(HttpExchange exchange, JsonElement json) throws Exception {
        send(exchange, 200, "application/json", new Gson().toJson(json));
    }
}
