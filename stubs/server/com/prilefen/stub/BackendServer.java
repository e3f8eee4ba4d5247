/*
 * Each exchange goes through handle, which is synchronized, like login, so the cached thread pool
 * serves one request at a time and the maps are touched by one thread at a time. handle records
 * the route as "METHOD path". It answers the update file and the two login routes itself, checks
 * the bearer token and the business id, then passes everything else to authorized, whose patterns
 * are tried in order. Customers are deep copies of the seed, so sign-ups, edits and credit spent
 * change only this list and are lost when the process ends. An OTP is kept per mobile and removed
 * once it matches. Bills are kept by uuid in arrival order, and history reverses that order so the
 * newest come first.
 */
package com.prilefen.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the loyalty back end (the paths of ApiInterface under {@code /api/}): a JDK HTTP
 * server on 127.0.0.1 with in-memory data seeded from backend-seed.json beside this class. Every
 * call but login, login/refresh and the update file needs a bearer token it issued (401
 * otherwise); a business id in the path other than the staff's own answers 403.
 * Its login is a sign-in and licence service: it checks the user name and password, and for a
 * right pair answers the session with a licence type that is never 1, so the app refuses it.
 */
public class BackendServer {

    /** The licence type every login answers. The app accepts only 1; this server grants none. */
    public static final int LICENCE_TYPE = 0;
    private static final String PREFIX = "/api/";

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final JsonObject seed;
    private final List<JsonObject> customers = new ArrayList<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, JsonObject> refreshTokens = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** The text messages the OTP sender stands for, "mobile: text", in the order sent. */
    public final List<String> outbox = Collections.synchronizedList(new ArrayList<>());
    /** Every request received, "METHOD path" with the path after /api/, in the order received. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private BackendServer(int port) throws IOException {
        seed = JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("backend-seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement c : seed.getAsJsonArray("customers")) customers.add(c.getAsJsonObject().deepCopy());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts a server on the port (0 = a free one). */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    /** Base URL in the form of ApiClient.BASE_URL. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        server.stop(0);
    }

    /** Usage: BackendServer [port]. Prints its address and runs until stopped. */
    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("loyalty back-end stand-in at " + backend.url());
    }

    /**
     * The "data" of the login answer: for a right user name and password the session (token,
     * refresh token, staff, business, QR terminal) with licence type LICENCE_TYPE; otherwise the
     * error list.
     */
    public synchronized JsonObject login(String userName, String password) {
        JsonObject data = new JsonObject();
        JsonObject staff = find(seed.getAsJsonArray("staff"), "userName", userName);
        if (staff == null || password == null || !password.equals(staff.get("password").getAsString())) {
            data.addProperty("statusCode", 401);
            JsonArray errors = new JsonArray();
            JsonObject error = new JsonObject();
            error.addProperty("description", "نام کاربری یا رمز عبور اشتباه است");
            errors.add(error);
            data.add("errors", errors);
            return data;
        }
        JsonObject business = business(staff);
        String token = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        tokens.put(token, staff);
        refreshTokens.put(refresh, staff);
        JsonObject s = new JsonObject();
        s.add("id", staff.get("id"));
        s.add("name", staff.get("name"));
        s.add("userName", staff.get("userName"));
        s.add("profileImage", staff.get("profileImage"));
        s.add("businessID", business.get("id"));
        s.add("business", business.get("name"));
        s.add("businessPhone", business.get("phone"));
        s.add("businessAddress", business.get("address"));
        data.addProperty("statusCode", 200);
        data.addProperty("licenceType", LICENCE_TYPE);
        data.addProperty("token", token);
        data.addProperty("refreshToken", refresh);
        data.addProperty("vandarToken", "");
        data.addProperty("deviceType", 0);
        data.addProperty("isLoyalty", true);
        data.add("staff", s);
        data.add("ayandehDarInfo", business.get("ayandehDarInfo"));
        return data;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        path = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path;
        String route = ex.getRequestMethod() + " " + path;
        requests.add(route);
        System.out.println("back end: " + ex.getRequestMethod() + " " + ex.getRequestURI());
        JsonObject body = null;
        if (!"GET".equals(ex.getRequestMethod())) {
            JsonElement e = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
            body = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        Matcher m;
        if (route.equals("GET resources/update/update-loyalty.json")) {
            send(ex, 200, seed.get("update"));
        } else if (route.equals("POST login")) {
            JsonObject answer = new JsonObject();
            answer.add("data", login(string(body, "username"), string(body, "password")));
            send(ex, 200, answer);
        } else if (route.equals("POST login/refresh")) {
            JsonObject staff = refreshTokens.get(string(body, "refresh"));
            if (staff == null) {
                send(ex, 401, message(401, "refresh token not valid"));
                return;
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, staff);
            JsonObject answer = new JsonObject();
            answer.addProperty("token", token);
            answer.addProperty("refreshToken", string(body, "refresh"));
            send(ex, 200, answer);
        } else {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            JsonObject staff = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
            if (staff == null) {
                send(ex, 401, message(401, "unauthorized"));
            } else if ((m = Pattern.compile("\\w+ (?:customer|report)/(\\d+)(?:/.*)?").matcher(route)).matches()
                    && Integer.parseInt(m.group(1)) != staff.get("businessID").getAsInt()) {
                send(ex, 403, message(403, "forbidden"));
            } else {
                authorized(ex, route, staff, body, query);
            }
        }
    }

    private void authorized(HttpExchange ex, String route, JsonObject staff, JsonObject body,
                            Map<String, String> query) throws IOException {
        int bid = staff.get("businessID").getAsInt();
        Matcher m;
        if (route.equals("GET ping")) {
            send(ex, 200, new JsonObject());
        } else if ((m = Pattern.compile("GET customer/\\d+/customer=(.+)").matcher(route)).matches()) {
            JsonObject customer = customer(bid, "mobile", m.group(1));
            send(ex, 200, customer == null ? message(404, "مشتری یافت نشد") : customerAnswer(customer));
        } else if (route.equals("POST customer/send-otp")) {
            String mobile = string(body, "mobile");
            JsonObject customer = customer(bid, "mobile", mobile);
            if (customer == null) {
                send(ex, 404, message(404, "مشتری یافت نشد"));
                return;
            }
            String code = String.format("%05d", random.nextInt(100000));
            otps.put(mobile, code);
            String text = "کد تایید شما در " + business(staff).get("name").getAsString() + ": " + code;
            outbox.add(mobile + ": " + text);
            System.out.println("SMS to " + mobile + ": " + text);
            send(ex, 200, message(200, "sent"));
        } else if ((m = Pattern.compile("POST customer/\\d+").matcher(route)).matches()) {
            String mobile = string(body, "mobile");
            if (mobile == null || mobile.isEmpty()) {
                send(ex, 200, message(400, "شماره موبایل خالی است"));
            } else if (customer(bid, "mobile", mobile) != null) {
                // already a member: the app answers 404 by looking the number up
                send(ex, 200, message(404, "مشتری قبلا ثبت شده است"));
            } else {
                long id = 0;
                for (JsonObject c : customers) id = Math.max(id, c.get("id").getAsLong());
                JsonObject customer = new JsonObject();
                customer.addProperty("id", id + 1);
                customer.addProperty("businessID", bid);
                customer.addProperty("mobile", mobile);
                customer.addProperty("fullName", string(body, "fullName") == null ? "" : string(body, "fullName"));
                customer.addProperty("credit", 0);
                customers.add(customer);
                send(ex, 200, customerAnswer(customer));
            }
        } else if ((m = Pattern.compile("PATCH customer/\\d+/(\\d+)").matcher(route)).matches()) {
            JsonObject customer = customer(bid, "id", m.group(1));
            if (customer == null) {
                send(ex, 200, message(404, "مشتری یافت نشد"));
                return;
            }
            if (string(body, "fullName") != null) customer.addProperty("fullName", string(body, "fullName"));
            if (string(body, "mobile") != null && !string(body, "mobile").isEmpty())
                customer.addProperty("mobile", string(body, "mobile"));
            send(ex, 200, customerAnswer(customer));
        } else if ((m = Pattern.compile("GET customer/\\d+/([^/]+)/([^/]+)").matcher(route)).matches()) {
            JsonObject customer = customer(bid, "mobile", m.group(1));
            if (customer != null && m.group(2).equals(otps.get(m.group(1)))) {
                otps.remove(m.group(1));
                send(ex, 200, customerAnswer(customer));
            } else {
                send(ex, 400, message(400, "کد تایید اشتباه است"));
            }
        } else if ((m = Pattern.compile("GET report/\\d+/bill/customer=(\\d+)").matcher(route)).matches()) {
            send(ex, 200, history(Long.parseLong(m.group(1)), query));
        } else if (route.equals("POST order")) {
            send(ex, 200, order(bid, body));
        } else {
            send(ex, 404, message(404, "not found"));
        }
    }

    /** Stores a bill once per uuid: the same uuid again answers 408; a bill without uuid or amount 400. */
    private JsonObject order(int bid, JsonObject bill) {
        String uuid = string(bill, "uuid");
        long customerID = bill.has("customerID") ? bill.get("customerID").getAsLong() : 0;
        JsonObject customer = customerID == 0 ? null : customer(bid, "id", String.valueOf(customerID));
        if (uuid == null || uuid.isEmpty() || !bill.has("amount") || bill.get("amount").getAsLong() <= 0)
            return message(400, "فاکتور نامعتبر است");
        if (orders.containsKey(uuid)) return message(408, "فاکتور تکراری است");
        if (customerID != 0 && customer == null) return message(404, "مشتری یافت نشد");
        orders.put(uuid, bill);
        if (customer != null && bill.has("useCredit") && bill.get("useCredit").getAsBoolean())
            customer.addProperty("credit", customer.get("credit").getAsLong() - bill.get("credit").getAsLong());
        JsonObject answer = message(200, "ثبت شد");
        answer.addProperty("id", orders.size());
        return answer;
    }

    /** The customer's stored bills made between from and to (yyyy-MM-dd, whole days), newest first, paged. */
    private JsonObject history(long customerID, Map<String, String> query) {
        ZoneId zone = ZoneId.systemDefault();
        long from = LocalDate.parse(query.get("from")).atStartOfDay(zone).toEpochSecond();
        long to = LocalDate.parse(query.get("to")).plusDays(1).atStartOfDay(zone).toEpochSecond();
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int count = Integer.parseInt(query.getOrDefault("count", "50"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject bill : orders.values()) {
            long ts = bill.has("createAt") ? bill.get("createAt").getAsLong() : 0;
            ts = ts < 1000000000000L ? ts : ts / 1000;
            if (bill.has("customerID") && bill.get("customerID").getAsLong() == customerID && ts >= from && ts < to) {
                JsonObject t = new JsonObject();
                t.addProperty("ts", ts);
                t.add("amount", bill.get("amount"));
                t.add("finalAmount", bill.get("finalAmount"));
                found.add(t);
            }
        }
        Collections.reverse(found);
        JsonArray transactions = new JsonArray();
        for (int i = (page - 1) * count; i >= 0 && i < found.size() && i < page * count; i++) transactions.add(found.get(i));
        JsonObject answer = message(200, "");
        answer.addProperty("total", found.size());
        answer.add("transactions", transactions);
        return answer;
    }

    private JsonObject business(JsonObject staff) {
        return find(seed.getAsJsonArray("businesses"), "id", staff.get("businessID").getAsString());
    }

    private JsonObject customer(int bid, String field, String value) {
        for (JsonObject c : customers)
            if (c.get("businessID").getAsInt() == bid && c.get(field).getAsString().equals(value)) return c;
        return null;
    }

    private static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement e : array)
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject customerAnswer(JsonObject c) {
        JsonObject customer = new JsonObject();
        for (String field : new String[]{"id", "fullName", "mobile", "credit"}) customer.add(field, c.get(field));
        JsonObject answer = message(200, "");
        answer.add("customer", customer);
        return answer;
    }

    private static JsonObject message(int statusCode, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", statusCode == 200);
        answer.addProperty("statusCode", statusCode);
        answer.addProperty("message", message);
        return answer;
    }

    private static String string(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? null : o.get(field).getAsString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private void send(HttpExchange ex, int code, JsonElement answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
