// Stand-in for the VK API server (JDK httpserver + Gson), over the data file stubs/vk-data.json.
// /token signs in with a password; /method/<name> answers the VK methods the app calls, paged by offset/count
// (page_size of the data by default) or next_from (left out on the last page), and runs the stored procedures
// execute.<name> for the shapes no plain method gives; /files/<name> serves the files' bytes. "{base}" in the data
// stands for this server's URL.
// By hand: VkApiStandIn [port (0: any free one)] [data file]
package vkstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public class VkApiStandIn {
    static final int CHAT_BASE = 2000000000;

    private final HttpServer server;
    private final String base;
    private final JsonObject data;
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    /** The paths asked for, in order (token, method/<name>, files/<name>): what the app sent. */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    public VkApiStandIn(int port, Path dataFile) throws IOException {
        // The server speaks plain HTTP on the loopback address, while VK serves its API only over
        // HTTPS.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8).replace("{base}", base);
        data = new JsonParser().parse(text).getAsJsonObject();
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public static void main(String[] args) throws IOException {
        VkApiStandIn standIn = new VkApiStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                Paths.get(args.length > 1 ? args[1] : "stubs/vk-data.json"));
        System.out.println("VK API stand-in at " + standIn.base());
    }

    public String base() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        calls.add(path.substring(1));
        int status = 200;
        byte[] body;
        if (path.startsWith("/files/") && data.getAsJsonObject("files").has(path.substring(7))) {
            body = data.getAsJsonObject("files").get(path.substring(7)).getAsString().getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/token")) {
            JsonObject answer = token(query);
            status = answer.has("error") ? 401 : 200;
            body = answer.toString().getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/method/")) {
            Integer user = tokens.get(query.getOrDefault("access_token", ""));
            JsonElement response = user == null ? null : method(path.substring(8), user, query);
            JsonObject answer = new JsonObject();
            if (response != null) answer.add("response", response);
            else answer.add("error", user == null ? error(5, "User authorization failed: invalid access_token.")
                    : error(3, "Unknown method passed."));
            body = answer.toString().getBytes(StandardCharsets.UTF_8);
        } else {
            status = 404;
            body = new byte[0];
        }
        exchange.getResponseHeaders().set("Content-Type", path.startsWith("/files/") ? "application/octet-stream" : "application/json");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject token(Map<String, String> query) {
        JsonObject answer = new JsonObject();
        // Sign-in checks only grant_type, username and password and ignores client_id and
        // client_secret, which VK's direct-auth token endpoint requires.
        if (!"password".equals(query.get("grant_type"))) {
            answer.addProperty("error", "unsupported_grant_type");
            answer.addProperty("error_description", "Only grant_type=password is supported.");
            return answer;
        }
        for (JsonElement element : data.getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("username").getAsString().equals(query.get("username"))
                    && account.get("password").getAsString().equals(query.get("password"))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, account.get("user_id").getAsInt());
                answer.addProperty("access_token", token);
                answer.addProperty("expires_in", 0);
                answer.add("user_id", account.get("user_id"));
                return answer;
            }
        }
        answer.addProperty("error", "invalid_client");
        answer.addProperty("error_description", "Username or password is incorrect");
        return answer;
    }

    private JsonElement method(String name, int user, Map<String, String> query) {
        int offset = number(query.get("offset"), 0);
        // No upper bound is put on count here, while VK caps count for each method.
        int count = number(query.get("count"), data.get("page_size").getAsInt());
        switch (name) {
            case "users.get":
                List<Integer> ids = query.containsKey("user_ids") ? ids(query.get("user_ids")) : Collections.singletonList(user);
                return array(find("users", u -> ids.contains(id(u))));
            case "video.get":
                int owner = number(query.get("owner_id"), user);
                return page(find("videos", v -> v.get("owner_id").getAsInt() == owner), offset, count);
            case "video.search":
                String words = query.getOrDefault("q", "").toLowerCase();
                return page(find("videos", v -> v.get("title").getAsString().toLowerCase().contains(words)), offset, count);
            case "fave.getVideos":
                JsonArray faves = data.getAsJsonObject("faves").getAsJsonArray(String.valueOf(user));
                return page(faves == null ? new ArrayList<>() : videos(faves), offset, count);
            case "friends.get":
                List<Integer> friends = friends(user);
                // The full user objects are always returned, whereas VK's friends.get gives bare
                // ids unless fields are asked for.
                return page(find("users", u -> friends.contains(id(u))), offset, count);
            case "groups.get":
                return page(find("groups", g -> contains(g.getAsJsonArray("members"), user)), offset, count);
            case "messages.getDialogs":
                return page(dialogs(user), offset, count);
            case "execute.getPeers":
                List<Integer> peers = ids(query.getOrDefault("peer_ids", ""));
                JsonObject usersAndGroups = new JsonObject();
                usersAndGroups.add("users", array(find("users", u -> peers.contains(id(u)))));
                usersAndGroups.add("groups", array(find("groups", g -> peers.contains(-id(g)))));
                return usersAndGroups;
            case "execute.getNewsVideo":
                List<Integer> sources = friends(user);
                for (JsonObject group : find("groups", g -> contains(g.getAsJsonArray("members"), user))) sources.add(-id(group));
                List<JsonObject> news = find("videos", v -> sources.contains(v.get("owner_id").getAsInt()));
                news.sort(Comparator.comparingInt(v -> -id(v)));
                int from = number(query.get("next_from"), 0);
                JsonObject video = page(news, from, count);
                JsonObject newsVideo = new JsonObject();
                int newsRead = from + video.getAsJsonArray("items").size();
                if (newsRead < news.size()) newsVideo.addProperty("nextFrom", String.valueOf(newsRead));
                newsVideo.add("video", video);
                return newsVideo;
            case "execute.getWallVideo":
                int wallOwner = number(query.get("owner_id"), user);
                List<JsonObject> posts = find("posts", p -> p.get("owner_id").getAsInt() == wallOwner);
                posts.sort(Comparator.comparingInt(p -> -id(p)));
                List<JsonObject> read = posts.subList(Math.min(offset, posts.size()), Math.min(offset + count, posts.size()));
                List<JsonObject> wallVideos = new ArrayList<>();
                for (JsonObject post : read) wallVideos.addAll(videos(post.getAsJsonArray("videos")));
                JsonObject wall = page(wallVideos, 0, wallVideos.size());
                wall.addProperty("count", posts.size());
                wall.addProperty("next_from", String.valueOf(read.size()));
                return wall;
            case "execute.getDialogVideo":
                int peer = number(query.get("peer_id"), 0);
                int start = number(query.get("start_from"), 0);
                List<JsonObject> sent = new ArrayList<>();
                for (JsonObject message : history(user, peer)) sent.addAll(videos(message.getAsJsonArray("videos")));
                JsonObject dialogVideo = page(sent, start, count);
                int sentRead = start + dialogVideo.getAsJsonArray("items").size();
                if (sentRead < sent.size()) dialogVideo.addProperty("next_from", String.valueOf(sentRead));
                return dialogVideo;
            default:
                return null;
        }
    }

    /** The newest message of each dialog of the user, newest first, in the shape of messages.getDialogs. */
    private List<JsonObject> dialogs(int user) {
        Map<Integer, JsonObject> last = new LinkedHashMap<>();
        List<JsonObject> messages = find("messages", m -> peerOf(m, user) != 0);
        messages.sort(Comparator.comparingInt(m -> -id(m)));
        for (JsonObject message : messages) last.putIfAbsent(peerOf(message, user), message);
        List<JsonObject> dialogs = new ArrayList<>();
        for (Map.Entry<Integer, JsonObject> entry : last.entrySet()) {
            JsonObject source = entry.getValue();
            JsonObject message = new JsonObject();
            message.add("id", source.get("id"));
            message.add("body", source.get("body"));
            message.addProperty("out", source.get("from_id").getAsInt() == user ? 1 : 0);
            if (entry.getKey() > CHAT_BASE) {
                JsonObject chat = find("chats", c -> id(c) == entry.getKey() - CHAT_BASE).get(0);
                message.addProperty("chat_id", id(chat));
                message.add("title", chat.get("title"));
                message.add("photo_100", chat.get("photo_100"));
                message.add("user_id", source.get("from_id"));
            } else {
                message.addProperty("user_id", entry.getKey());
            }
            JsonObject dialog = new JsonObject();
            dialog.add("message", message);
            dialog.add("in_read", source.get("id"));
            dialog.add("out_read", source.get("id"));
            dialogs.add(dialog);
        }
        return dialogs;
    }

    /** The user's messages in the dialog with the peer (a user, or CHAT_BASE + a chat id), newest first. */
    private List<JsonObject> history(int user, int peer) {
        List<JsonObject> messages = find("messages", m -> peerOf(m, user) == peer);
        messages.sort(Comparator.comparingInt(m -> -id(m)));
        return messages;
    }

    /** The dialog a message belongs to for the user, or 0 when the user does not see it. */
    private int peerOf(JsonObject message, int user) {
        int from = message.get("from_id").getAsInt();
        int to = message.get("peer_id").getAsInt();
        if (to > CHAT_BASE) {
            return find("chats", c -> id(c) == to - CHAT_BASE && contains(c.getAsJsonArray("members"), user)).isEmpty() ? 0 : to;
        }
        return from == user ? to : to == user ? from : 0;
    }

    private List<Integer> friends(int user) {
        List<Integer> friends = new ArrayList<>();
        for (JsonElement pair : data.getAsJsonArray("friends")) {
            int a = pair.getAsJsonArray().get(0).getAsInt();
            int b = pair.getAsJsonArray().get(1).getAsInt();
            if (a == user) friends.add(b);
            if (b == user) friends.add(a);
        }
        return friends;
    }

    private List<JsonObject> videos(JsonArray ids) {
        List<JsonObject> videos = new ArrayList<>();
        for (JsonElement id : ids) videos.addAll(find("videos", v -> id(v) == id.getAsInt()));
        return videos;
    }

    private List<JsonObject> find(String table, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : data.getAsJsonArray(table)) {
            if (filter.test(row.getAsJsonObject())) rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    private static JsonObject page(List<JsonObject> rows, int offset, int count) {
        JsonObject page = new JsonObject();
        page.addProperty("count", rows.size());
        page.add("items", array(rows.subList(Math.min(offset, rows.size()), Math.min(offset + count, rows.size()))));
        return page;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    private static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error_code", code);
        error.addProperty("error_msg", message);
        return error;
    }

    private static int id(JsonObject row) {
        return row.get("id").getAsInt();
    }

    private static boolean contains(JsonArray array, int value) {
        for (JsonElement element : array) {
            if (element.getAsInt() == value) return true;
        }
        return false;
    }

    private static List<Integer> ids(String csv) {
        List<Integer> ids = new ArrayList<>();
        for (String id : csv.split(",")) {
            if (!id.trim().isEmpty()) ids.add(Integer.parseInt(id.trim()));
        }
        return ids;
    }

    private static int number(String value, int fallback) {
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }
}
