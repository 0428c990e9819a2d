/*
 * Stand-in for the app's backend and for the national-ID (NID) service, which cannot be had here.
 * A small HTTP server on the loopback address that answers the paths of API/APIInterface (and
 * nidcheck/) from the JSON files in its data directory (users.json, reference.json, citizens.json)
 * and from what the app uploads to it, kept in memory while it runs.
 */
package krishistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer {

    /** Largest request body read; bigger ones get 413. */
    private static final int MAX_BODY = 16 * 1024 * 1024;
    private static final Pattern PART_NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern PART_FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final Gson gson = new Gson();
    private final JsonArray users;
    private final JsonObject reference;
    private final JsonArray citizens;
    /** token (without "Bearer ") -> the user who signed in with it */
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final List<Map<String, String>> farmers = new ArrayList<>();
    /** stored files by name, served at /uploads/<name> */
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private ExecutorService executor;

    public StubServer(Path dataDir) throws IOException {
        users = read(dataDir.resolve("users.json"), JsonArray.class);
        reference = read(dataDir.resolve("reference.json"), JsonObject.class);
        citizens = read(dataDir.resolve("citizens.json"), JsonArray.class);
        // The app shows <avatar base>/<avatar>; each named avatar is a plain image made here.
        for (JsonElement user : users) {
            String avatar = str(user.getAsJsonObject(), "avatar");
            if (avatar != null && !avatar.isEmpty()) {
                uploads.put("avatar/" + avatar, solidJpeg(avatar.hashCode()));
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dataDir = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        StubServer stub = new StubServer(dataDir);
        stub.start(port);
        System.out.println("StubServer listening on http://127.0.0.1:" + stub.port() + "/");
    }

    /** Binds 127.0.0.1 on the given port (0 = any free port). */
    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 16);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread thread = new Thread(r, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized int port() {
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** Copies of the stored farmers: every text part of addFarmer plus id, block_id, created_date, photo, photo_nid. */
    public List<Map<String, String>> farmers() {
        synchronized (farmers) {
            List<Map<String, String>> copy = new ArrayList<>();
            for (Map<String, String> farmer : farmers) {
                copy.add(new LinkedHashMap<>(farmer));
            }
            return copy;
        }
    }

    /** Stored files by name (a farmer's photo / photo_nid value, or avatar/<file>). */
    public Map<String, byte[]> uploads() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(uploads));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            if (path.length() > 1 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = readBody(ex.getRequestBody());
            if (body == null) {
                send(ex, 413, "text/plain", "Request body too large".getBytes(StandardCharsets.UTF_8));
                return;
            }

            if (method.equals("GET") && path.startsWith("/uploads/")) {
                String name = path.substring("/uploads/".length());
                byte[] file = uploads.get(name);
                if (file == null) {
                    send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = URLConnection.guessContentTypeFromName(name);
                    send(ex, 200, type != null ? type : "application/octet-stream", file);
                }
                return;
            }
            if (method.equals("GET") && path.equals("/nidcheck")) {
                sendJson(ex, 200, nidCheck(query.get("nid"), query.get("dob")));
                return;
            }
            if (method.equals("POST") && path.equals("/api/login")) {
                sendJson(ex, 200, login(parseForm(new String(body, StandardCharsets.UTF_8))));
                return;
            }
            if (!path.startsWith("/api/")) {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                return;
            }

            String auth = ex.getRequestHeaders().getFirst("Authorization");
            JsonObject user = auth != null && auth.startsWith("Bearer ") ? sessions.get(auth.substring(7)) : null;
            if (user == null) {
                sendJson(ex, 401, result(false, "Unauthenticated."));
                return;
            }

            JsonObject reply;
            switch (method + " " + path) {
                case "GET /api/crops/categories":
                    reply = list(rows("crop_categories"));
                    break;
                case "GET /api/crops":
                    reply = list(crops());
                    break;
                case "GET /api/crops/seasons":
                    reply = list(rows("seasons"));
                    break;
                case "GET /api/crops/getFinancialYears":
                    reply = list(rows("financial_years"));
                    break;
                case "GET /api/farmer/getEducationDegrees":
                    reply = list(rows("education_degrees"));
                    break;
                case "GET /api/farmer/getTypes":
                    reply = list(rows("farmer_types"));
                    break;
                case "GET /api/farmer/getOrganizations":
                    reply = list(organizations(query.get("block_id")));
                    break;
                case "GET /api/farmer/getTrainings":
                    reply = list(trainings(query.get("upazila_id")));
                    break;
                case "GET /api/supervisor/checkNid":
                    reply = checkNid(query.get("nid_no"));
                    break;
                case "GET /api/supervisor/dashboard":
                    reply = dashboard(query.get("block_id"));
                    break;
                case "GET /api/supervisor/farmers":
                    reply = list(farmerList(query.get("block_id"), query.get("created_date"), ex));
                    break;
                case "POST /api/supervisor/addFarmer":
                    reply = addFarmer(ex.getRequestHeaders().getFirst("Content-Type"), body, user);
                    break;
                default:
                    send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                    return;
            }
            sendJson(ex, 200, reply);
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    // ---- endpoints

    private JsonObject login(Map<String, String> form) {
        for (JsonElement element : users) {
            JsonObject user = element.getAsJsonObject();
            if (str(user, "mobile").equals(form.get("mobile")) && str(user, "password").equals(form.get("password"))) {
                byte[] bytes = new byte[24];
                random.nextBytes(bytes);
                String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
                sessions.put(token, user);

                JsonObject shown = new JsonObject();
                for (String key : new String[]{"id", "name", "mobile", "upazila_id", "block_id", "avatar"}) {
                    if (user.has(key)) {
                        shown.add(key, user.get(key));
                    }
                }
                JsonObject data = new JsonObject();
                data.addProperty("token", token);
                data.add("user", shown);
                JsonObject reply = result(true, "Login successful");
                reply.add("data", data);
                return reply;
            }
        }
        return result(false, "মোবাইল নম্বর অথবা পাসওয়ার্ড সঠিক নয়");
    }

    private JsonArray crops() {
        JsonArray out = new JsonArray();
        for (JsonObject crop : rows("crops")) {
            JsonObject category = find(rows("crop_categories"), "id", str(crop, "category_id"));
            crop.addProperty("category", category != null ? str(category, "cat_title") : null);
            out.add(crop);
        }
        return out;
    }

    private JsonArray organizations(String blockId) {
        JsonArray out = new JsonArray();
        for (JsonObject org : rows("organizations")) {
            if (str(org, "block_id").equals(blockId)) {
                JsonObject block = find(rows("blocks"), "id", blockId);
                org.addProperty("block_name", block != null ? str(block, "name") : null);
                addLocation(org, block != null ? str(block, "upazila_id") : null);
                out.add(org);
            }
        }
        return out;
    }

    private JsonArray trainings(String upazilaId) {
        JsonArray out = new JsonArray();
        for (JsonObject training : rows("trainings")) {
            if (str(training, "upazila_id").equals(upazilaId)) {
                addLocation(training, upazilaId);
                out.add(training);
            }
        }
        return out;
    }

    private JsonObject checkNid(String nid) {
        synchronized (farmers) {
            for (Map<String, String> farmer : farmers) {
                if (farmer.get("nid_no") != null && farmer.get("nid_no").equals(nid)) {
                    return result(false, "NID already exists");
                }
            }
        }
        return result(true, "NID not registered yet");
    }

    /** Counts the block's farmers; the week is the calendar week starting on Saturday. */
    private JsonObject dashboard(String blockId) {
        LocalDate today = LocalDate.now();
        LocalDate weekStart = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.SATURDAY));
        int todayCount = 0, week = 0, month = 0, total = 0;
        synchronized (farmers) {
            for (Map<String, String> farmer : farmers) {
                if (!farmer.get("block_id").equals(blockId)) {
                    continue;
                }
                LocalDate created = LocalDate.parse(farmer.get("created_date"));
                total++;
                if (created.equals(today)) {
                    todayCount++;
                }
                if (!created.isBefore(weekStart) && !created.isAfter(today)) {
                    week++;
                }
                if (created.getYear() == today.getYear() && created.getMonth() == today.getMonth()) {
                    month++;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("today", todayCount);
        data.addProperty("week", week);
        data.addProperty("month", month);
        data.addProperty("total", total);
        JsonObject reply = result(true, null);
        reply.add("data", data);
        return reply;
    }

    private JsonArray farmerList(String blockId, String createdDate, HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/uploads/";
        JsonArray out = new JsonArray();
        synchronized (farmers) {
            for (Map<String, String> farmer : farmers) {
                if (!farmer.get("block_id").equals(blockId) || !farmer.get("created_date").equals(createdDate)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("name", farmer.get("full_name"));
                row.addProperty("nid", farmer.get("nid_no"));
                row.addProperty("photo", farmer.get("photo") != null ? base + farmer.get("photo") : null);
                row.addProperty("photo_nid", farmer.get("photo_nid") != null ? base + farmer.get("photo_nid") : null);
                JsonObject block = find(rows("blocks"), "id", blockId);
                addLocation(row, block != null ? str(block, "upazila_id") : null);
                out.add(row);
            }
        }
        return out;
    }

    private JsonObject addFarmer(String contentType, byte[] body, JsonObject user) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType != null ? contentType : "");
        if (!boundary.find()) {
            return result(false, "multipart/form-data expected");
        }
        Map<String, String> farmer = new LinkedHashMap<>();
        Map<String, String> fileNames = new LinkedHashMap<>();
        Map<String, byte[]> fileBytes = new LinkedHashMap<>();
        byte[] delimiter = ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            int dataStart = indexOf(body, headerEnd, start);
            if (next < 0 || dataStart < 0 || dataStart > next) {
                break;
            }
            String headers = new String(body, start, dataStart - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, dataStart + 4, next - 2);
            String disposition = "";
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    disposition = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            Matcher name = PART_NAME.matcher(disposition);
            Matcher filename = PART_FILENAME.matcher(disposition);
            if (name.find()) {
                if (filename.find()) {
                    fileNames.put(name.group(1), filename.group(1));
                    fileBytes.put(name.group(1), content);
                } else {
                    farmer.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }

        String blockId = farmer.get("block_id");
        if (blockId == null || blockId.isEmpty() || blockId.equals("null")) {
            blockId = str(user, "block_id");
        }
        synchronized (farmers) {
            String id = String.valueOf(farmers.size() + 1);
            farmer.put("id", id);
            farmer.put("block_id", blockId);
            farmer.put("created_date", LocalDate.now().toString());
            for (Map.Entry<String, String> file : fileNames.entrySet()) {
                String original = file.getValue();
                int dot = original.lastIndexOf('.');
                String stored = "farmer-" + id + "-" + file.getKey() + (dot >= 0 ? original.substring(dot) : "");
                uploads.put(stored, fileBytes.get(file.getKey()));
                farmer.put(file.getKey(), stored);
            }
            farmers.add(farmer);
        }
        return result(true, "Farmer added successfully");
    }

    private JsonObject nidCheck(String nid, String dob) {
        JsonObject reply = new JsonObject();
        JsonObject operation = new JsonObject();
        reply.add("operation_result", operation);
        for (JsonElement element : citizens) {
            JsonObject citizen = element.getAsJsonObject();
            if (str(citizen, "nid").equals(nid) && str(citizen, "dob").equals(dob)) {
                operation.addProperty("success", true);
                for (String key : new String[]{"name", "father", "mother", "gender"}) {
                    reply.add(key, citizen.get(key));
                }
                reply.addProperty("photo", Base64.getEncoder().encodeToString(solidJpeg(nid.hashCode())));
                return reply;
            }
        }
        operation.addProperty("success", false);
        operation.addProperty("error_message", "No citizen with this NID and date of birth");
        return reply;
    }

    // ---- helpers

    /** A 120x150 JPEG of one colour taken from the seed. */
    private static byte[] solidJpeg(int seed) {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        int width = 120, height = 150;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, seed & 0xFFFFFF);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private JsonObject result(boolean success, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        if (message != null) {
            reply.addProperty("message", message);
        }
        return reply;
    }

    private JsonObject list(Iterable<? extends JsonElement> data) {
        JsonArray array = new JsonArray();
        for (JsonElement element : data) {
            array.add(element);
        }
        JsonObject reply = result(true, null);
        reply.add("data", array);
        return reply;
    }

    /** Fresh copies of the rows of one reference list. */
    private List<JsonObject> rows(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement element : reference.getAsJsonArray(name)) {
            out.add(gson.fromJson(element, JsonObject.class));
        }
        return out;
    }

    /** Adds upazila_name, district_name and division_name of an upazila to a row. */
    private void addLocation(JsonObject row, String upazilaId) {
        JsonObject upazila = find(rows("upazilas"), "id", upazilaId);
        row.addProperty("upazila_name", upazila != null ? str(upazila, "name") : null);
        row.addProperty("district_name", upazila != null ? str(upazila, "district_name") : null);
        row.addProperty("division_name", upazila != null ? str(upazila, "division_name") : null);
    }

    private static JsonObject find(List<JsonObject> rows, String key, String value) {
        for (JsonObject row : rows) {
            if (str(row, key).equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** The field as text ("" when missing or null). */
    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private <T> T read(Path file, Class<T> type) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, type);
        }
    }

    private static Map<String, String> parseForm(String encoded) {
        Map<String, String> out = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return out;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq >= 0 ? pair.substring(0, eq) : pair, "UTF-8");
                String value = eq >= 0 ? URLDecoder.decode(pair.substring(eq + 1), "UTF-8") : "";
                out.put(key, value);
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    /** The whole body, or null when it is larger than MAX_BODY. */
    private static byte[] readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
            if (out.size() > MAX_BODY) {
                return null;
            }
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private void sendJson(HttpExchange ex, int status, JsonObject reply) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length > 0 ? bytes.length : -1);
        ex.getResponseBody().write(bytes);
    }
}
