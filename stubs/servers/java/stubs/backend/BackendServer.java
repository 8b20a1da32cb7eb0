/*
 * Stand-in for the members' backend server that the app's Retrofit services (app/data/api) call;
 * the real server can't be had. It works on state held in memory, seeded at start from one data
 * file, and answers the envelope {code, message, response} with the JSON names of the app's VOs;
 * the HTTP status is the envelope's code. The pom starts it for the tests (process-test-classes).
 *
 * Settings (environment; the keys stand-in stubs/native/keys.c reads the first three too):
 *   YE_BACKEND_PORT      port on 127.0.0.1 (default 8089); the app's base URL is
 *                        http://127.0.0.1:<port>/api/
 *   YE_APP_TOKEN_KEY     key of the apptoken HMAC (default local-app-token-key)
 *   YE_APP_TOKEN_MESSAGE message of the apptoken HMAC (default local-app-token-message)
 *   YE_BACKEND_SEED      the seed data file (default stubs/data/backend-seed.json)
 *   YE_GATEWAY_URL       the gateway stand-in the wallet form posts to (default
 *                        https://127.0.0.1:<YE_GATEWAY_PORT, default 8090>)
 *   YE_MERCHANT_ID, YE_MERCHANT_SECRET  merchant values handed to the payment screen (defaults
 *                        local-merchant, local-merchant-secret)
 *
 * Every /api/ call needs the header apptoken, the lower-case hex HMAC-SHA256 of the message keyed
 * by the key; all but v1/check, v1/login, v1/register, v1/checkemail and v1/password/email also
 * need "Authorization: Bearer <token>" of a session that login or register opened (else 401).
 * Without the app token:
 *   GET  /api/storage/<name>   the uploaded photos
 *   POST /api/payment/result   where the gateway sends the web view back (result_url_1): a plain
 *                              page with the order's status here
 *   POST /api/payment/notify   the gateway's word on an open payment (order_id, payment_status,
 *                              hash_value: HMAC-SHA256 of both with the merchant secret)
 *
 * Billing: a new account is neither active nor premium, and an order that v1/plans opens stays
 * "unpaid" until a test's own call, taken only from this machine, marks it:
 *   POST /admin/orders/{number}/paid           status "000"; the account turns premium
 *   POST /admin/orders/{number}/status/{code}  another status, e.g. "001" pending, "002" expired
 *   GET  /admin/mails                          the password-reset mails sent so far
 *   POST /admin/fail/{status}[/{path}]         the next /api/ call (to that path) fails with that
 *                                              HTTP status
 *   POST /admin/reset                          all state back to the seed data
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class BackendServer {

    static final DateTimeFormatter EXPIRY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    /** An answer: the HTTP status and envelope code, the message and the response. */
    static final class Reply extends RuntimeException {
        final int code;
        final JsonElement response;

        Reply(int code, String message, JsonElement response) {
            super(message, null, false, false);
            this.code = code;
            this.response = response;
        }
    }

    static final class Account {
        String mesId, password, name, displayName, email, address, occupation, phone, dob, photo;
        String lastOrder = "";
        int gender;
        boolean trial, premium, usedTrial;
        LocalDate expiresOn;
    }

    static final class Order {
        String number, mesId, status = "unpaid";
        JsonObject plan;
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final String baseUrl, appToken, seedFile, gatewayUrl, merchantId, merchantSecret;
    JsonObject seed;
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, Order> orders = new HashMap<>();
    final Map<Integer, Set<String>> likes = new HashMap<>();
    final Map<String, byte[]> photos = new HashMap<>();
    JsonArray mails = new JsonArray();
    int sequence;
    /** The status the next app call (to failPath, if set) is answered with, 0 for none. */
    int failNext;
    String failPath;

    public static void main(String[] args) throws Exception {
        // ends with the build that started it, or at once if that build has already ended
        ProcessHandle parent = ProcessHandle.current().parent().orElseThrow();
        if (parent.pid() == 1) {
            return;
        }
        parent.onExit().thenRun(() -> System.exit(0));
        int port = Integer.parseInt(setting("YE_BACKEND_PORT", "8089"));
        BackendServer backend = new BackendServer(port);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/api/", exchange -> backend.handle(exchange, "/api/"));
        server.createContext("/admin/", exchange -> backend.handle(exchange, "/admin/"));
        server.start();
        System.out.println("Backend stand-in at " + backend.baseUrl);
    }

    static String setting(String name, String fallback) {
        String value = System.getenv(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    BackendServer(int port) throws Exception {
        baseUrl = "http://127.0.0.1:" + port + "/api/";
        appToken = hmacHex(setting("YE_APP_TOKEN_KEY", "local-app-token-key"),
                setting("YE_APP_TOKEN_MESSAGE", "local-app-token-message"));
        seedFile = setting("YE_BACKEND_SEED", "stubs/data/backend-seed.json");
        gatewayUrl = setting("YE_GATEWAY_URL", "https://127.0.0.1:" + setting("YE_GATEWAY_PORT", "8090"));
        merchantId = setting("YE_MERCHANT_ID", "local-merchant");
        merchantSecret = setting("YE_MERCHANT_SECRET", "local-merchant-secret");
        reset();
    }

    void reset() throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        accounts.clear();
        sessions.clear();
        orders.clear();
        likes.clear();
        photos.clear();
        mails = new JsonArray();
        failNext = 0;
    }

    static String hmacHex(String key, String message) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(message.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    static Reply fail(int code, String message) {
        return new Reply(code, message, null);
    }

    static Reply ok(JsonElement response) {
        return new Reply(200, "success", response);
    }

    void handle(HttpExchange ex, String context) throws IOException {
        Reply reply;
        try {
            String call = ex.getRequestMethod() + " " + ex.getRequestURI().getPath().substring(context.length());
            if (context.equals("/admin/")) {
                reply = ex.getRemoteAddress().getAddress().isLoopbackAddress() ? admin(call) : fail(403, "Forbidden.");
            } else if (call.startsWith("GET storage/")) {
                storage(ex, call.substring("GET storage/".length()));
                return;
            } else if (call.equals("POST payment/result")) {
                paymentResult(ex);
                return;
            } else if (call.equals("POST payment/notify")) {
                reply = paymentNotice(form(ex));
            } else if (!appToken.equals(ex.getRequestHeaders().getFirst("apptoken"))) {
                reply = fail(401, "Invalid app token.");
            } else if (failNext != 0 && (failPath == null || call.endsWith(" " + failPath))) {
                reply = fail(failNext, "Failed on request.");
                failNext = 0;
            } else {
                reply = api(ex, call, query(ex.getRequestURI().getRawQuery()));
            }
        } catch (Reply failure) {
            reply = failure;
        } catch (Exception e) {
            e.printStackTrace();
            reply = fail(500, "Server error.");
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", reply.code);
        envelope.addProperty("message", reply.getMessage());
        envelope.add("response", reply.response);
        send(ex, reply.code, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    Reply api(HttpExchange ex, String call, Map<String, List<String>> query) throws Exception {
        switch (call) {
            case "POST v1/check": return checkMesId(form(ex));
            case "POST v1/login": return login(form(ex));
            case "POST v1/register": return register(form(ex));
            case "POST v1/checkemail": return checkEmail(form(ex));
            case "POST v1/password/email": return passwordEmail(form(ex));
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String mesId = auth != null && auth.startsWith("Bearer ") ? sessions.get(auth.substring(7).trim()) : null;
        if (mesId == null) {
            throw fail(401, "Unauthenticated.");
        }
        Account me = accounts.get(mesId);
        int page = page(query);
        switch (call) {
            case "POST v1/password/reset": return resetPassword(me, form(ex));
            case "GET v1/profile": return ok(user(me));
            case "POST v1/profile/update": return updateProfile(me, form(ex));
            case "GET v1/home": {
                JsonObject home = new JsonObject();
                home.add("banners", data(list("banners").stream().map(banner -> withPhoto(banner, "photo")).collect(Collectors.toList())));
                home.add("articles", page(articles(me, null, null), 1));
                home.add("jobs", page(jobs(null), 1));
                return ok(home);
            }
            case "GET v1/engineeringtypes": return ok(data(list("engineering_types")));
            case "GET v1/categories": return ok(data(list("categories")));
            case "GET v1/articles": return ok(page(articles(me, null, null), page));
            case "GET v1/articles/search":
                return ok(page(articles(me, ids(query.get("categories[]")), ids(query.get("types[]"))), page));
            case "GET v1/jobtype": return ok(data(list("job_types")));
            case "GET v1/jobs": return ok(page(jobs(null), page));
            case "GET v1/plans": return plans(me);
            case "GET v1/addTrial": return addTrial(me, first(query, "plan"));
            case "GET v1/order/check": {
                Order order = orders.get(first(query, "number"));
                if (order == null || !order.mesId.equals(me.mesId)) {
                    throw fail(first(query, "number").isEmpty() ? 400 : 404, "No such order.");
                }
                JsonObject status = new JsonObject();
                status.addProperty("order_number", order.number);
                status.addProperty("status", order.status);
                return new Reply(200, order.status, status);
            }
        }
        Matcher m;
        if ((m = Pattern.compile("(GET|POST|DELETE) v1/articles/(\\d+)(/like)?").matcher(call)).matches()
                && m.group(1).equals("GET") == (m.group(3) == null)) {
            int id = Integer.parseInt(m.group(2));
            find(list("articles"), id, "article");
            if (m.group(3) == null) {
                return ok(articles(me, null, null).stream().filter(a -> a.get("id").getAsInt() == id).findFirst().get());
            }
            Set<String> likers = likes.computeIfAbsent(id, key -> new HashSet<>());
            if (m.group(1).equals("POST")) {
                likers.add(me.mesId);
            } else {
                likers.remove(me.mesId);
            }
            return new Reply(201, m.group(1).equals("POST") ? "Liked." : "Unliked.",
                    data(articles(me, null, null).stream().filter(a -> a.get("id").getAsInt() == id).collect(Collectors.toList())));
        }
        if ((m = Pattern.compile("GET v1/jobtype/(\\d+)/jobs").matcher(call)).matches()) {
            int type = Integer.parseInt(m.group(1));
            find(list("job_types"), type, "job type");
            return ok(page(jobs(type), page));
        }
        if ((m = Pattern.compile("GET v1/jobs/(\\d+)").matcher(call)).matches()) {
            int id = Integer.parseInt(m.group(1));
            find(list("jobs"), id, "job");
            return ok(jobs(null).stream().filter(j -> j.get("id").getAsInt() == id).findFirst().get());
        }
        throw fail(404, "Not found.");
    }

    Reply admin(String call) throws Exception {
        if (call.equals("POST reset")) {
            reset();
            return ok(null);
        }
        if (call.equals("GET mails")) {
            return ok(mails);
        }
        Matcher f = Pattern.compile("POST fail/(\\d+)(?:/(.+))?").matcher(call);
        if (f.matches()) {
            failNext = Integer.parseInt(f.group(1));
            failPath = f.group(2);
            return ok(null);
        }
        Matcher m = Pattern.compile("POST orders/([^/]+)/(paid|status/([^/]+))").matcher(call);
        if (!m.matches()) {
            throw fail(404, "Not found.");
        }
        Order order = orders.get(m.group(1));
        if (order == null) {
            throw fail(404, "No such order.");
        }
        String status = m.group(3) == null ? "000" : m.group(3);
        Account account = accounts.get(order.mesId);
        if (status.equals("000") && !order.status.equals("000")) {
            LocalDate today = LocalDate.now();
            LocalDate from = account.expiresOn != null && account.expiresOn.isAfter(today) ? account.expiresOn : today;
            account.expiresOn = from.plusDays(order.plan.get("duration").getAsInt());
            account.premium = true;
            account.trial = false;
        }
        order.status = status;
        account.lastOrder = order.number;
        return ok(user(account));
    }

    // --- auth

    Reply checkMesId(Map<String, Object> form) {
        String mesId = text(form, "mes_id");
        JsonObject member = member(mesId);
        if (accounts.containsKey(mesId)) {
            throw fail(422, "The MES id is already registered.");
        }
        JsonObject check = new JsonObject();
        check.addProperty("mes_id", mesId);
        check.addProperty("mesmember_id", member.get("mesmember_id").getAsString());
        return ok(check);
    }

    Reply login(Map<String, Object> form) {
        Account account = accounts.get(text(form, "mesid"));
        if (account == null) {
            throw fail(404, "The MES id is not registered.");
        }
        if (!account.password.equals(text(form, "password"))) {
            throw fail(401, "The password is wrong.");
        }
        return ok(session(account));
    }

    JsonObject session(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, account.mesId);
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        body.addProperty("type", "bearer");
        body.add("user", user(account));
        return body;
    }

    Reply register(Map<String, Object> form) throws Exception {
        String mesId = required(form, "mes_id");
        member(mesId);
        if (accounts.containsKey(mesId)) {
            throw fail(422, "The MES id is already registered.");
        }
        Account account = new Account();
        account.mesId = mesId;
        account.password = required(form, "password");
        if (account.password.length() < 4) {
            throw fail(422, "The password must be at least 4 characters.");
        }
        if (!(form.get("photo") instanceof byte[]) || ((byte[]) form.get("photo")).length == 0) {
            throw fail(422, "The photo field is required.");
        }
        fill(account, form);
        accounts.put(mesId, account);
        return ok(session(account));
    }

    /** Stores the profile fields of a register or update form, photo included when sent. */
    void fill(Account account, Map<String, Object> form) {
        String email = required(form, "email");
        if (!EMAIL.matcher(email).matches()) {
            throw fail(422, "The email must be a valid email address.");
        }
        if (emailTaken(email, account)) {
            throw fail(422, "The email has already been taken.");
        }
        String name = required(form, "name"), address = required(form, "address"), occupation = required(form, "occupation");
        String phone = required(form, "phone"), dob = required(form, "date_of_birth"), gender = required(form, "gender");
        if (!gender.matches("-?\\d+")) {
            throw fail(422, "The gender must be a number.");
        }
        account.email = email;
        account.name = name;
        account.displayName = text(form, "display_name").isEmpty() ? name : text(form, "display_name");
        account.address = address;
        account.occupation = occupation;
        account.phone = phone;
        account.dob = dob;
        account.gender = Integer.parseInt(gender);
        if (form.get("photo") instanceof byte[] && ((byte[]) form.get("photo")).length > 0) {
            String file = "member-" + (++sequence) + ".png";
            photos.put(file, (byte[]) form.get("photo"));
            account.photo = baseUrl + "storage/" + file;
        }
    }

    boolean emailTaken(String email, Account self) {
        return accounts.values().stream().anyMatch(a -> a != self && a.email.equalsIgnoreCase(email));
    }

    Reply checkEmail(Map<String, Object> form) {
        String email = required(form, "email");
        if (emailTaken(email, null)) {
            throw fail(422, "The email has already been taken.");
        }
        return ok(null);
    }

    Reply passwordEmail(Map<String, Object> form) {
        String email = text(form, "email");
        if (!EMAIL.matcher(email).matches()) {
            throw fail(400, "The email must be a valid email address.");
        }
        Account account = accounts.values().stream().filter(a -> a.email.equalsIgnoreCase(email)).findFirst()
                .orElseThrow(() -> fail(404, "We can't find a user with that email address."));
        JsonObject mail = new JsonObject();
        mail.addProperty("email", account.email);
        mail.addProperty("mes_id", account.mesId);
        mail.addProperty("reset_token", UUID.randomUUID().toString());
        mails.add(mail);
        return new Reply(200, "We have e-mailed your password reset link!", null);
    }

    Reply resetPassword(Account me, Map<String, Object> form) {
        if (!me.password.equals(text(form, "old_password"))) {
            throw fail(422, "The old password is wrong.");
        }
        String password = text(form, "password");
        if (password.length() < 4 || !password.equals(text(form, "password_confirmation"))) {
            throw fail(400, "The new password must be at least 4 characters and confirmed.");
        }
        me.password = password;
        return ok(null);
    }

    Reply updateProfile(Account me, Map<String, Object> form) {
        fill(me, form);
        return ok(user(me));
    }

    JsonObject user(Account a) {
        boolean active = (a.trial || a.premium) && a.expiresOn != null && !LocalDate.now().isAfter(a.expiresOn);
        JsonObject user = new JsonObject();
        user.addProperty("mes_id", a.mesId);
        user.addProperty("name", a.name);
        user.addProperty("display_name", a.displayName);
        user.addProperty("email", a.email);
        user.addProperty("address", a.address);
        user.addProperty("occupation", a.occupation);
        user.addProperty("phone", a.phone);
        user.addProperty("gender", a.gender);
        user.addProperty("date_of_birth", a.dob);
        user.addProperty("photo", a.photo);
        user.addProperty("is_active", active);
        user.addProperty("is_trial", active && a.trial);
        user.addProperty("is_premium", active && a.premium);
        user.addProperty("has_used_trial", a.usedTrial);
        user.addProperty("expired_at", a.expiresOn == null ? null : EXPIRY.format(a.expiresOn));
        user.addProperty("expired_date", a.expiresOn == null ? null : EXPIRY.format(a.expiresOn));
        user.addProperty("last_order", a.lastOrder);
        return user;
    }

    // --- membership

    Reply plans(Account me) throws Exception {
        JsonObject premium = list("plans").stream().filter(p -> p.get("is_premium").getAsBoolean()
                && p.get("is_active").getAsBoolean()).findFirst().orElseThrow(() -> fail(500, "No premium plan."));
        Order order = new Order();
        order.number = String.format("YE%08d", ++sequence);
        order.mesId = me.mesId;
        order.plan = premium;
        orders.put(order.number, order);
        JsonObject payment = seed.getAsJsonObject("payment");
        JsonObject form = new JsonObject();
        String amount = String.format("%012d", premium.get("price").getAsLong() * 100);
        form.addProperty("version", "8.5");
        form.add("currency", payment.get("currency"));
        form.add("payment_option", payment.get("payment_option"));
        form.add("payment_description", payment.get("description"));
        form.addProperty("order_id", order.number);
        form.addProperty("amount", amount);
        form.addProperty("result_url_1", baseUrl + "payment/result");
        form.addProperty("request_url", gatewayUrl + "/RedirectV3/payment");
        form.addProperty("hash_value", hmacHex(merchantSecret, "8.5" + merchantId + payment.get("description").getAsString()
                + order.number + payment.get("currency").getAsString() + amount + baseUrl + "payment/result"));
        JsonObject response = data(list("plans"));
        response.add("form", form);
        response.addProperty("order_number", order.number);
        response.addProperty("merchant_id", Base64.getEncoder().encodeToString(merchantId.getBytes(StandardCharsets.UTF_8)));
        response.addProperty("merchant_secret", Base64.getEncoder().encodeToString(merchantSecret.getBytes(StandardCharsets.UTF_8)));
        return ok(response);
    }

    /** The page the browser gets back from the gateway: the order's status here, whatever the gateway said. */
    void paymentResult(HttpExchange ex) throws IOException {
        Map<String, Object> form = form(ex);
        Order order = orders.get(text(form, "order_id"));
        send(ex, order == null ? 404 : 200, "text/html; charset=utf-8", ("<html><body><h3>Payment result</h3><p>" + (order == null
                ? "No such order." : "Order " + order.number + ": the gateway answered " + text(form, "payment_status")
                + ", the order is " + order.status + ".") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** The gateway's word on an order's payment, signed with the merchant secret; only a test's own call marks it paid. */
    Reply paymentNotice(Map<String, Object> form) throws Exception {
        Order order = orders.get(text(form, "order_id"));
        String status = text(form, "payment_status");
        if (order == null || status.equals("000")
                || !hmacHex(merchantSecret, order.number + status).equalsIgnoreCase(text(form, "hash_value"))) {
            throw fail(400, "Invalid notice.");
        }
        if (!order.status.equals("000")) {
            order.status = status;
        }
        return ok(new JsonObject());
    }

    Reply addTrial(Account me, String planId) {
        JsonObject plan = list("plans").stream().filter(p -> p.get("id").getAsString().equals(planId)
                && p.get("is_trial").getAsBoolean() && p.get("is_active").getAsBoolean()).findFirst()
                .orElseThrow(() -> fail(404, "No such trial plan."));
        if (me.usedTrial || user(me).get("is_premium").getAsBoolean()) {
            throw fail(400, "The trial has already been used.");
        }
        me.usedTrial = true;
        me.trial = true;
        me.expiresOn = LocalDate.now().plusDays(plan.get("duration").getAsInt());
        return ok(null);
    }

    // --- articles and jobs

    List<JsonObject> list(String name) {
        List<JsonObject> items = new ArrayList<>();
        seed.getAsJsonArray(name).forEach(item -> items.add(item.getAsJsonObject()));
        return items;
    }

    JsonObject find(List<JsonObject> items, int id, String what) {
        return items.stream().filter(item -> item.get("id").getAsInt() == id).findFirst()
                .orElseThrow(() -> fail(404, "No such " + what + "."));
    }

    JsonObject member(String mesId) {
        return list("members").stream().filter(m -> m.get("mes_id").getAsString().equals(mesId)).findFirst()
                .orElseThrow(() -> fail(404, "The MES id is not in the members' list."));
    }

    /** The latest first, as the member sees them; null filters let everything through. */
    List<JsonObject> articles(Account me, Set<Integer> categories, Set<Integer> types) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject a : latestFirst("articles")) {
            if ((categories == null || categories.contains(a.get("category_id").getAsInt()))
                    && (types == null || types.contains(a.get("type_id").getAsInt()))) {
                JsonObject article = new JsonObject();
                for (String key : Arrays.asList("id", "title", "author", "description", "created_at")) {
                    article.add(key, a.get(key));
                }
                article.add("type", find(list("engineering_types"), a.get("type_id").getAsInt(), "type").get("name"));
                article.addProperty("photo", photoUrl(a.get("photo").getAsString()));
                Set<String> likers = likes.getOrDefault(a.get("id").getAsInt(), new HashSet<>());
                article.addProperty("like_count", likers.size());
                article.addProperty("is_liked", likers.contains(me.mesId));
                result.add(article);
            }
        }
        return result;
    }

    List<JsonObject> jobs(Integer type) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject j : latestFirst("jobs")) {
            if (type == null || j.get("job_type_id").getAsInt() == type) {
                JsonObject job = withPhoto(j, "company_logo");
                job.remove("job_type_id");
                job.add("job_type", find(list("job_types"), j.get("job_type_id").getAsInt(), "job type"));
                result.add(job);
            }
        }
        return result;
    }

    List<JsonObject> latestFirst(String name) {
        List<JsonObject> items = list(name);
        items.sort(Comparator.comparing((JsonObject item) -> item.get("created_at").getAsString()).reversed());
        return items;
    }

    JsonObject withPhoto(JsonObject item, String key) {
        JsonObject copy = item.deepCopy();
        copy.addProperty(key, photoUrl(item.get(key).getAsString()));
        return copy;
    }

    String photoUrl(String file) {
        return baseUrl + "storage/" + file;
    }

    static JsonObject data(List<JsonObject> items) {
        JsonArray data = new JsonArray();
        items.forEach(data::add);
        JsonObject holder = new JsonObject();
        holder.add("data", data);
        return holder;
    }

    JsonObject page(List<JsonObject> items, int page) {
        int size = seed.get("page_size").getAsInt();
        JsonObject holder = data(items.stream().skip((long) (page - 1) * size).limit(size).collect(Collectors.toList()));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("current_page", page);
        pagination.addProperty("last_page", Math.max(1, (items.size() + size - 1) / size));
        pagination.addProperty("per_page", size);
        pagination.addProperty("total", items.size());
        holder.add("pagination", pagination);
        return holder;
    }

    void storage(HttpExchange ex, String file) throws IOException {
        byte[] bytes = photos.get(file);
        Matcher solid = Pattern.compile("solid-([0-9a-f]{6})\\.png").matcher(file);
        if (bytes == null && solid.matches()) {
            BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
            image.setRGB(0, 0, Integer.parseInt(solid.group(1), 16));
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            bytes = png.toByteArray();
        }
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
        } else {
            send(ex, 200, "image/png", bytes);
        }
    }

    // --- requests

    static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) {
                query.computeIfAbsent(decode(eq < 0 ? pair : pair.substring(0, eq)), key -> new ArrayList<>())
                        .add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return query;
    }

    static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    static String first(Map<String, List<String>> query, String name) {
        return query.containsKey(name) ? query.get(name).get(0) : "";
    }

    static int page(Map<String, List<String>> query) {
        String page = first(query, "page");
        if (page.isEmpty()) {
            return 1;
        }
        if (!page.matches("\\d+") || Integer.parseInt(page) < 1) {
            throw fail(400, "The page must be a positive number.");
        }
        return Integer.parseInt(page);
    }

    static Set<Integer> ids(List<String> values) {
        if (values == null) {
            return null;
        }
        if (!values.stream().allMatch(v -> v.matches("\\d+"))) {
            throw fail(400, "Filter ids must be numbers.");
        }
        return values.stream().map(Integer::valueOf).collect(Collectors.toSet());
    }

    static String text(Map<String, Object> form, String name) {
        Object value = form.get(name);
        return value instanceof String ? ((String) value).trim() : "";
    }

    static String required(Map<String, Object> form, String name) {
        String value = text(form, name);
        if (value.isEmpty()) {
            throw fail(422, "The " + name.replace('_', ' ') + " field is required.");
        }
        return value;
    }

    /** The body's fields: text as String, files as byte[]; multipart, JSON or URL-encoded. */
    static Map<String, Object> form(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, Object> form = new HashMap<>();
        if (type.startsWith("multipart/form-data")) {
            byte[] delimiter = ("--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
            byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length + 2;
                int next = indexOf(body, delimiter, start);
                int split = indexOf(body, blank, start);
                if (next < 0 || split < 0 || split > next) {
                    break;
                }
                String headers = new String(body, start, split - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, split + blank.length, next - 2);
                Matcher name = Pattern.compile(";\\s*name=\"([^\"]*)\"").matcher(headers);
                if (name.find()) {
                    form.put(name.group(1), headers.contains("filename=") ? content : new String(content, StandardCharsets.UTF_8));
                }
                at = next;
            }
        } else if (type.startsWith("application/json")) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                json.getAsJsonObject().entrySet().stream().filter(e -> e.getValue().isJsonPrimitive())
                        .forEach(e -> form.put(e.getKey(), e.getValue().getAsString()));
            }
        } else {
            query(new String(body, StandardCharsets.UTF_8)).forEach((key, values) -> form.put(key, values.get(0)));
        }
        return form;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
