package com.selrotix.backend;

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
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import retrofit2.http.POST;

/**
 * Stand-in for the app's server (a test source root; it never ships in the app). It listens on
 * 127.0.0.1 on a free port and answers every path that the app's Retrofit interface
 * {@code com.selrotix.tanwinpb.http.Service} names, from a JSON data set given at start:
 * <pre>
 * { "pageSize": 10,
 *   "refusals": { "wrongPassword": {"code": 1, "msg": "..."}, "wrongCode": {...}, "unknownUser": {...},
 *                 "unknownPath": {...}, "a/path/the/server/refuses": {...} },
 *   "ok": "message sent with code 0",
 *   "users": [ { "phone": "...", "password": "...", "t": "token", ...the rest of the user record } ],
 *   "reads": { "path/of/a/read": the data it answers,
 *              "path/of/another": { "$variants": [ { "params": {"type": "1"}, "data": ... }, { "data": ... } ] } } }
 * </pre>
 * Sign-in checks phone and password against the users and answers the user (without password);
 * SMS codes are issued to a phone and later checked; a call that confirms with the password ("pwd")
 * is refused unless it is the signed-in user's; a read answers the data set's record for its
 * path (with "$variants", the first variant whose params all match the call's; one without params
 * matches any call), its arrays paged by pageNo/pageNumber and pageSize; any other write is answered with code 0;
 * an upload is stored and answered with URLs this server serves. Every call's parameters are kept
 * (see received). Every answer comes from the data set or from what was sent.
 */
public class StandInServer {

    private static final Set<String> ISSUE_CODE = new HashSet<>(Arrays.asList(
            "register/code", "forget/code", "realNameAuth/personal/reSend", "contract/signCode",
            "contract/triple/signCode"));
    private static final Set<String> CHECK_CODE = new HashSet<>(Arrays.asList(
            "code/login", "register", "forget", "realNameAuth/personal/checkCode", "contract/sign",
            "contract/triple/sign"));

    private final JsonObject data;
    private final Set<String> paths = new HashSet<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, List<Map<String, String>>> calls = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private HttpServer server;

    private StandInServer(JsonObject data) {
        this.data = data;
        try {
            for (Method method : Class.forName("com.selrotix.tanwinpb.http.Service").getMethods()) {
                POST post = method.getAnnotation(POST.class);
                if (post != null) {
                    paths.add(trim(post.value()));
                }
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static StandInServer start(JsonObject data) throws IOException {
        StandInServer stand = new StandInServer(data);
        stand.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        stand.server.createContext("/", stand::handle);
        stand.server.start();
        return stand;
    }

    public static StandInServer start(Path dataFile) throws IOException {
        return start(new JsonParser().parse(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    /** Runs the stand-in on a data file until the process is stopped. */
    public static void main(String[] args) throws IOException {
        StandInServer stand = start(Paths.get(args[0]));
        System.out.println("stand-in server at " + stand.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The last SMS code sent to this phone, as the phone would receive it; null when none. */
    public synchronized String codeSentTo(String phone) {
        return codes.get(phone);
    }

    /** The query parameters of each call received on this path, oldest first. */
    public synchronized List<Map<String, String>> received(String path) {
        List<Map<String, String>> list = calls.get(trim(path));
        return list == null ? Collections.<Map<String, String>>emptyList() : new ArrayList<>(list);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = trim(exchange.getRequestURI().getPath());
        byte[] body = readAll(exchange.getRequestBody());
        if (path.startsWith("files/")) {
            byte[] file;
            synchronized (this) {
                file = files.get(path.substring("files/".length()));
            }
            send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
            return;
        }
        JsonObject answer;
        synchronized (this) {
            answer = answer(path, query(exchange.getRequestURI().getRawQuery()), exchange.getRequestHeaders().getFirst("Content-Type"), body);
        }
        send(exchange, 200, gson.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private JsonObject answer(String path, Map<String, String> params, String contentType, byte[] body) {
        if (!paths.contains(path)) {
            return refusal("unknownPath");
        }
        if (data.getAsJsonObject("refusals").has(path)) {
            return refusal(path);
        }
        calls.computeIfAbsent(path, k -> new ArrayList<>()).add(params);
        JsonObject user = userByToken(params.get("t"));
        String phone = params.containsKey("phone") ? params.get("phone") : user == null ? null : user.get("phone").getAsString();
        if (ISSUE_CODE.contains(path) && phone != null) {
            codes.put(phone, String.format("%06d", random.nextInt(1000000)));
        }
        if (CHECK_CODE.contains(path) && (phone == null || !codes.containsKey(phone) || !codes.get(phone).equals(params.get("code")))) {
            return refusal("wrongCode");
        }
        if (params.containsKey("pwd") && (user == null || !user.get("password").getAsString().equals(params.get("pwd")))) {
            return refusal("wrongPassword");
        }
        switch (path) {
            case "login": {
                JsonObject found = userByPhone(params.get("username"));
                if (found == null || !found.get("password").getAsString().equals(params.get("password"))) {
                    return refusal("wrongPassword");
                }
                return ok(withoutPassword(found));
            }
            case "code/login": {
                JsonObject found = userByPhone(phone);
                return found == null ? refusal("unknownUser") : ok(withoutPassword(found));
            }
            case "register": {
                JsonObject added = new JsonObject();
                added.addProperty("phone", phone);
                added.addProperty("password", params.get("password"));
                added.addProperty("t", UUID.randomUUID().toString());
                data.getAsJsonArray("users").add(added);
                return ok(null);
            }
            case "forget": {
                JsonObject found = userByPhone(phone);
                if (found == null) {
                    return refusal("unknownUser");
                }
                found.addProperty("password", params.get("password"));
                return ok(null);
            }
            case "user/pwd/update": {
                if (user == null || !user.get("password").getAsString().equals(params.get("oldPassword"))) {
                    return refusal("wrongPassword");
                }
                user.addProperty("password", params.get("newPassword"));
                return ok(null);
            }
            default:
        }
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            List<String> urls = storeFiles(contentType, body);
            if (urls.size() == 1 && path.equals("upload/file")) {
                JsonObject one = new JsonObject();
                one.addProperty("url", urls.get(0));
                return ok(one);
            }
            JsonObject many = new JsonObject();
            JsonArray list = new JsonArray();
            for (String url : urls) {
                JsonObject item = new JsonObject();
                item.addProperty("url", url);
                list.add(item);
            }
            many.add("list", list);
            return ok(many);
        }
        JsonObject reads = data.getAsJsonObject("reads");
        if (reads != null && reads.has(path)) {
            JsonElement record = select(reads.get(path), params);
            return ok(record == null ? null : page(record.deepCopy(), params));
        }
        return ok(null);
    }

    /** The record to answer: the read itself, or its first variant whose params match the call. */
    private static JsonElement select(JsonElement read, Map<String, String> params) {
        if (!read.isJsonObject() || !read.getAsJsonObject().has("$variants")) {
            return read;
        }
        for (JsonElement variant : read.getAsJsonObject().getAsJsonArray("$variants")) {
            JsonObject wanted = variant.getAsJsonObject().getAsJsonObject("params");
            boolean matches = true;
            for (Map.Entry<String, JsonElement> param : wanted == null ? Collections.<Map.Entry<String, JsonElement>>emptySet() : wanted.entrySet()) {
                matches &= param.getValue().getAsString().equals(params.get(param.getKey()));
            }
            if (matches) {
                return variant.getAsJsonObject().get("data");
            }
        }
        return null;
    }

    /** Pages the record's arrays (or the record itself when it is one) when the call sends a page number. */
    private JsonElement page(JsonElement record, Map<String, String> params) {
        String pageNo = params.containsKey("pageNo") ? params.get("pageNo") : params.get("pageNumber");
        if (pageNo == null || pageNo.isEmpty()) {
            return record;
        }
        int size = params.containsKey("pageSize") ? Integer.parseInt(params.get("pageSize")) : data.get("pageSize").getAsInt();
        // pages count from 1; a page number below 1 asks for the first page, as the server takes it
        int from = (Math.max(Integer.parseInt(pageNo), 1) - 1) * size;
        if (record.isJsonArray()) {
            return slice(record.getAsJsonArray(), from, size);
        }
        if (record.isJsonObject()) {
            for (Map.Entry<String, JsonElement> member : record.getAsJsonObject().entrySet()) {
                if (member.getValue().isJsonArray()) {
                    member.setValue(slice(member.getValue().getAsJsonArray(), from, size));
                }
            }
        }
        return record;
    }

    private static JsonArray slice(JsonArray all, int from, int size) {
        JsonArray part = new JsonArray();
        for (int i = Math.max(from, 0); i < all.size() && i < from + size; i++) {
            part.add(all.get(i));
        }
        return part;
    }

    private List<String> storeFiles(String contentType, byte[] body) {
        List<String> urls = new ArrayList<>();
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int name = part.indexOf("filename=\"");
            if (headerEnd < 0 || name < 0 || name > headerEnd) {
                continue;
            }
            String fileName = part.substring(name + 10, part.indexOf('"', name + 10));
            String content = part.substring(headerEnd + 4, part.length() - 2);
            String key = UUID.randomUUID() + "-" + fileName;
            files.put(key, content.getBytes(StandardCharsets.ISO_8859_1));
            urls.add(url() + "files/" + key);
        }
        return urls;
    }

    private JsonObject userByPhone(String phone) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject userByToken(String token) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (token != null && user.getAsJsonObject().has("t") && user.getAsJsonObject().get("t").getAsString().equals(token)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject withoutPassword(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    private JsonObject ok(JsonElement payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.add("msg", data.get("ok"));
        answer.add("data", payload);
        return answer;
    }

    private JsonObject refusal(String kind) {
        return data.getAsJsonObject("refusals").getAsJsonObject(kind).deepCopy();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return params;
    }

    private static String trim(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
