package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's REST backend (app.network.ApiService: 47 calls on 45 paths, all POST,
 * form-urlencoded or multipart, answering JSON {status, message, data}), which cannot be had here.
 * A small server on loopback (the JDK's com.sun.net.httpserver), keeping its data in memory and
 * computing each answer from what the app sent, as shared/notes/api.md describes. What an
 * administrator would have entered (categories, cities, CEPs, sliders, settings, notifications,
 * demo users with their wallets) comes from seed.json beside it. Uploaded images are kept in memory
 * and served back by GET under uploads/{users,ads,post,chat}/<file>; seeded slider, category and
 * notification images and the "earn" picture are drawn as plain placeholders.
 * Calls must carry "Authorization: Basic base64(user:password)" from the System properties
 * metrol.api.user / metrol.api.password (default metrol/metrol), as app.network.BasicAuth sends.
 */
public class MetrolBackend {

    /** One stored row: column name to value (String, Boolean or List), sent as a JSON object. */
    public static class Row extends LinkedHashMap<String, Object> {
        public Row() {
        }

        public Row(Map<String, Object> other) {
            super(other);
        }

        public String s(String key) {
            Object value = get(key);
            return value == null ? null : value.toString();
        }

        public boolean is(String key, String value) {
            return value != null && value.equals(s(key));
        }

        public Row with(Object... pairs) {
            for (int i = 0; i < pairs.length; i += 2) {
                put((String) pairs[i], pairs[i + 1]);
            }
            return this;
        }
    }

    /** The seed file's shape: one list of rows per table. */
    static class Seed {
        List<Row> settings, users, categories, cities, ceps, sliders, notifications;
    }

    /** A request's text fields (form or multipart) and uploaded files. */
    static class Req {
        final Map<String, List<String>> fields = new HashMap<>();
        final List<Upload> files = new ArrayList<>();

        void add(String name, String value) {
            fields.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }

        String p(String name) {
            List<String> values = fields.get(name);
            return values == null ? null : values.get(0);
        }

        String p(String name, String fallback) {
            String value = p(name);
            return value == null ? fallback : value;
        }

        List<String> all(String name) {
            return fields.getOrDefault(name, Collections.emptyList());
        }

        int page() {
            try {
                return Math.max(1, Integer.parseInt(p("page", "1").trim()));
            } catch (NumberFormatException e) {
                return 1;
            }
        }
    }

    static class Upload {
        final String fileName;
        final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    public static final Path DEFAULT_SEED = Paths.get("stubs", "backend", "seed.json");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] PROFILE_FIELDS = {"u_username", "u_email", "u_phone", "u_gender", "u_age", "u_city",
            "u_google_link", "u_facebook_link", "u_number_in_ads"};
    static final String[] AD_FIELDS = {"am_cat_id", "am_u_id", "am_title", "am_price", "am_type", "am_description",
            "am_author", "am_author_type", "am_quality", "am_marked", "am_pages", "am_tearwear", "am_assignment_request",
            "am_topic_name", "am_no_of_page", "am_no_of_diagram", "am_duration", "am_content_be_provide"};
    static final List<String> AD_TYPES = Arrays.asList("books", "notes", "others", "earn");
    static final List<String> AD_STATUSES = Arrays.asList("active", "inactive", "sold", "delete");

    // The stored data, open to tests (read it back, or change it before a call).
    public final List<Row> settings, users, categories, cities, ceps, sliders, notifications;
    public final List<Row> userCeps = new ArrayList<>(), ads = new ArrayList<>(), media = new ArrayList<>(),
            favourites = new ArrayList<>(), views = new ArrayList<>(), posts = new ArrayList<>(),
            likes = new ArrayList<>(), chats = new ArrayList<>(), blocks = new ArrayList<>(),
            transactions = new ArrayList<>(), contacts = new ArrayList<>();
    /** Passwords by u_id (never sent back), one-time codes by e-mail, uploaded files by "kind/name". */
    public final Map<String, String> passwords = new HashMap<>(), otps = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    public int pageSize = 10;
    /** Set by a test: a call whose path ends with failPath gets failStatus (0: the connection is dropped). */
    public volatile String failPath;
    public volatile int failStatus = 500;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private int nextId = 1;
    private HttpServer server;
    private ExecutorService executor;

    /** Loads the seed from stubs/backend/seed.json under the working directory (the project). */
    public MetrolBackend() throws IOException {
        this(DEFAULT_SEED);
    }

    public MetrolBackend(Path seedFile) throws IOException {
        Seed seed;
        try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = gson.fromJson(reader, Seed.class);
        }
        settings = seed.settings;
        users = seed.users;
        categories = seed.categories;
        cities = seed.cities;
        ceps = seed.ceps;
        sliders = seed.sliders;
        notifications = seed.notifications;
        // New rows get ids above every seeded one, so ads and posts never share an id.
        for (List<Row> table : Arrays.asList(settings, users, categories, cities, ceps, sliders, notifications)) {
            for (Row row : table) {
                for (Map.Entry<String, Object> e : row.entrySet()) {
                    if (e.getKey().endsWith("_id") && String.valueOf(e.getValue()).matches("\\d{1,9}")) {
                        nextId = Math.max(nextId, Integer.parseInt((String) e.getValue()) + 1);
                    }
                }
            }
        }
        for (Row u : users) {
            passwords.put(u.s("u_id"), u.s("u_password"));
            Row full = newUserRow(u.s("u_id"), u.s("u_username"), u.s("u_email"), u.s("u_phone"));
            full.putAll(u);
            u.putAll(full);
            u.put("u_password", "");
        }
        for (Row c : categories) {
            defaults(c, "cat_slug", c.s("cat_name").toLowerCase().replaceAll("[^a-z0-9]+", "-"), "cat_desc", "",
                    "cat_image", "", "cat_parent_cat", "0", "cat_featured", "0", "cat_is_menu", "0", "cat_is_home", "1",
                    "cat_status", "active", "cat_request_assignment", "false");
        }
        cities.forEach(c -> defaults(c, "lm_status", "active"));
        ceps.forEach(c -> defaults(c, "cep_status", "active", "cep_locality", ""));
        sliders.forEach(m -> defaults(m, "m_related_id", "0", "m_related_type", "home_slider",
                "m_media_name", m.s("m_media_url"), "m_status", "active", "m_order", "0"));
    }

    /** Starts on a free loopback port; returns the base URL the app resolves its paths against. */
    public String start() throws IOException {
        return start(0);
    }

    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, task -> {
            Thread thread = new Thread(task, "metrol-backend");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/API/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        MetrolBackend backend = args.length > 1 ? new MetrolBackend(Paths.get(args[1])) : new MetrolBackend();
        System.out.println("Metrol backend at " + backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }

    // ---- Accessors and switches for tests ----

    public synchronized String setting(String key) {
        Row row = find(settings, "s_key", key);
        return row == null ? null : row.s("s_value");
    }

    public synchronized void setSetting(String key, String value) {
        Row row = find(settings, "s_key", key);
        if (row == null) {
            settings.add(row = new Row().with("s_id", id(), "s_key", key));
        }
        row.put("s_value", value);
    }

    public void setMaintenanceMode(boolean on) {
        setSetting("maintenance_mode", on ? "active" : "inactive");
    }

    /** forced true: the update dialog has no "later"; it shows only when the version is above the app's. */
    public void setAppUpdate(boolean forced) {
        setSetting("app_update", forced ? "active" : "inactive");
    }

    public void setAppVersion(String version) {
        setSetting("app_version", version);
    }

    public synchronized Row user(String uId) {
        return find(users, "u_id", uId);
    }

    public synchronized Row userByEmail(String email) {
        return users.stream().filter(u -> email != null && email.trim().equalsIgnoreCase(u.s("u_email")))
                .findFirst().orElse(null);
    }

    public synchronized Row ad(String amId) {
        return find(ads, "am_id", amId);
    }

    // ---- HTTP ----

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (failPath != null && path.endsWith(failPath)) {
                if (failStatus == 0) {
                    ex.close();
                } else {
                    send(ex, failStatus, "text/plain", new byte[0]);
                }
                return;
            }
            if (path.startsWith("/API/")) {
                String user = System.getProperty("metrol.api.user", "metrol");
                String password = System.getProperty("metrol.api.password", "metrol");
                String expected = "Basic " + Base64.getEncoder()
                        .encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
                if (!expected.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
                    sendJson(ex, 401, gson.toJson(reply(false, "Unauthorized", null)));
                    return;
                }
                Req req = parse(ex);
                String json;
                synchronized (this) {
                    Object answer = dispatch(path.substring(5), req);
                    json = answer == null ? null : gson.toJson(answer);
                }
                sendJson(ex, json == null ? 404 : 200, json == null ? gson.toJson(reply(false, "No such path", null)) : json);
            } else {
                serveFile(ex, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** GET .../uploads/<kind>/<file>: an uploaded file, or a drawn placeholder for seeded art. */
    void serveFile(HttpExchange ex, String path) throws IOException {
        int at = path.indexOf("/uploads/");
        String key = at < 0 ? null : path.substring(at + 9);
        byte[] bytes;
        synchronized (this) {
            bytes = key == null ? null : files.get(key);
        }
        if (bytes == null && (path.endsWith("assets/backend/media/earn.jpeg")
                || key != null && key.matches("(slider|category|notification)/[^/]+"))) {
            bytes = placeholder(path);
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
        }
    }

    static void sendJson(HttpExchange ex, int code, String json) throws IOException {
        send(ex, code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Reads a form-urlencoded or multipart body into fields and files. */
    static Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            // ISO-8859-1 maps each byte to one char, so indexes found here are byte offsets.
            String text = new String(body, StandardCharsets.ISO_8859_1);
            int at = text.indexOf(boundary);
            while (at >= 0 && !text.startsWith("--", at + boundary.length())) {
                int headEnd = text.indexOf("\r\n\r\n", at);
                int next = text.indexOf("\r\n" + boundary, headEnd);
                if (headEnd < 0 || next < 0) {
                    break;
                }
                String head = text.substring(at, headEnd);
                byte[] content = text.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
                Matcher name = Pattern.compile("; name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (name.find()) {
                    if (file.find()) {
                        req.files.add(new Upload(file.group(1), content));
                    } else {
                        req.add(name.group(1), new String(content, StandardCharsets.UTF_8));
                    }
                }
                at = next + 2;
            }
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (!pair.isEmpty()) {
                    int eq = pair.indexOf('=');
                    req.add(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return req;
    }

    Object dispatch(String path, Req r) {
        switch (path) {
            case "slider/list": return sliderList();
            case "settings/about-us": return settingPage("about_us");
            case "settings/privacy-policy": return settingPage("privacy_policy");
            case "settings/notification-list": return notificationList(r);
            case "contact/add": return contactAdd(r);
            case "user/login": return login(r);
            case "user/google-login": return socialLogin(r, "u_google_id");
            case "user/fb-login": return socialLogin(r, "u_fb_id");
            case "user/check_user_login": return checkLogin(r);
            case "user/registration": return registration(r);
            case "user/forgot-pwd": return sendOtp(r, false);
            case "user/email-verification": return sendOtp(r, true);
            case "user/verification": return verification(r);
            case "user/profile": return profile(r);
            case "user/block-action": return blockAction(r);
            case "user/block-user-status": return blockStatus(r);
            case "category/list": return categoryList(r);
            case "location/list": return cityList(r);
            case "cep/list": return cepList(r);
            case "cep/user-select-cep": return selectCep(r);
            case "ads/add": return adAdd(r);
            case "ads/list": return adList(r);
            case "ads/search": return adSearch(r);
            case "ads/user-ads": return userAds(r);
            case "ads/suggested-ads": return suggestedAds(r);
            case "ads/same-user": return sameUserAds(r);
            case "ads/details": return adDetails(r);
            case "ads/counter": return adCounter(r);
            case "ads/copy-ads": return adCopy(r);
            case "ads/delete-post": return adStatus(r);
            case "ads/image-delete": return adImageDelete(r);
            case "favourite/add": return favouriteToggle(r);
            case "favourite/list": return favouriteList(r);
            case "post/list": return postList(r);
            case "post/add": return postAdd(r);
            case "post/like": return postLike(r);
            case "post/get-comment": return commentList(r);
            case "post/add-comment": return commentAdd(r);
            case "post/delete-post": return postDelete(r);
            case "chat/add": return chatAdd(r);
            case "chat/get-chat": return chatMessages(r);
            case "chat/list": return chatList(r);
            case "transactions/list": return transactionList(r);
            case "transactions/send-amount-phone": return sendAmount(r, true);
            case "transactions/send-amount": return sendAmount(r, false);
            default: return null;
        }
    }

    // ---- Answers ----

    static Row reply(boolean status, String message, Object data) {
        Row answer = new Row().with("status", status, "message", message);
        if (data != null) {
            answer.put("data", data);
        }
        return answer;
    }

    /** One page of a list; past the end status is false, the end signal the app's lists wait for. */
    Row pageReply(List<Row> all, int page, String message, String endMessage) {
        List<Row> rows = all.stream().skip((long) (page - 1) * pageSize).limit(pageSize).collect(Collectors.toList());
        return reply(!rows.isEmpty(), rows.isEmpty() ? endMessage : message, rows);
    }

    // ---- Settings, sliders, notifications, contact ----

    Row sliderList() {
        List<Row> data = sliders.stream().filter(m -> m.is("m_status", "active"))
                .sorted(Comparator.comparingInt(m -> num(m.s("m_order")))).collect(Collectors.toList());
        return reply(true, "Sliders", data).with("app_version", setting("app_version"),
                "app_update", setting("app_update"), "maintenance_mode", setting("maintenance_mode"));
    }

    Row settingPage(String key) {
        Row row = find(settings, "s_key", key);
        return row == null ? reply(false, "Not found", null) : reply(true, "Settings", row);
    }

    Row notificationList(Req r) {
        String uId = r.p("user_id", "");
        List<Row> rows = notifications.stream().filter(n -> blank(n.s("nm_u_id")) || n.is("nm_u_id", uId))
                .sorted(newest("nm_id")).collect(Collectors.toList());
        return pageReply(rows, r.page(), "Notifications", "No more notifications");
    }

    Row contactAdd(Req r) {
        String email = r.p("co_email", "").trim(), subject = r.p("co_subject", "").trim();
        String message = r.p("co_message", "").trim();
        if (!validEmail(email)) {
            return reply(false, "Please enter a valid email", null);
        }
        if (subject.isEmpty() || message.isEmpty()) {
            return reply(false, "Please enter subject and message", null);
        }
        contacts.add(new Row().with("co_id", id(), "co_u_id", r.p("co_u_id", ""), "co_email", email,
                "co_subject", subject, "co_message", message, "co_date", now()));
        return reply(true, "Sent Successfully", null);
    }

    // ---- Users ----

    /**
     * The reply carries the password: the app keeps it as u_password and the session's password,
     * which its auto-login sends and its password change checks the current password against.
     */
    Row login(Req r) {
        Row u = userByEmail(r.p("email", ""));
        if (u == null || !r.p("password", "").equals(passwords.get(u.s("u_id")))) {
            return reply(false, "Invalid email or password", new ArrayList<>());
        }
        u.put("u_fcm_token", r.p("fcm_token", ""));
        return reply(true, "Login successful", Collections.singletonList(new Row(u).with("u_password", passwords.get(u.s("u_id")))));
    }

    /** Google or Facebook: found by its account id, else by e-mail (linking the id), else registered. */
    Row socialLogin(Req r, String idKey) {
        String accountId = r.p(idKey, ""), email = r.p("u_email", "").trim();
        if (accountId.isEmpty()) {
            return reply(false, "Missing account id", null);
        }
        Row u = find(users, idKey, accountId);
        if (u == null && !email.isEmpty()) {
            u = userByEmail(email);
        }
        if (u == null) {
            u = newUserRow(id(), r.p("u_username", ""), email, "");
            u.put("u_email_verified", email.isEmpty() ? "0" : "1");
            users.add(u);
        }
        u.put(idKey, accountId);
        u.put("u_fcm_token", r.p("fcm_token", ""));
        return reply(true, "Login successful", new Row(u));
    }

    Row checkLogin(Req r) {
        Row u = user(r.p("u_id"));
        if (u == null || !u.is("u_status", "active")) {
            return reply(false, "User Not Exits or DeActive", null);
        }
        u.put("u_fcm_token", r.p("fcm_token", ""));
        return reply(true, "User active", new Row(u));
    }

    /** Registers (no u_id), changes the password (u_password given), or edits the profile. */
    Row registration(Req r) {
        String uId = r.p("u_id", ""), email = r.p("u_email", "").trim(), password = r.p("u_password", "");
        boolean create = uId.isEmpty() || uId.equals("0");
        Row u;
        if (create) {
            if (r.p("u_username", "").trim().isEmpty()) {
                return reply(false, "Please enter your name", null);
            }
            if (!validEmail(email)) {
                return reply(false, "Please enter a valid email", null);
            }
            if (password.isEmpty()) {
                return reply(false, "Please enter a password", null);
            }
            if (userByEmail(email) != null) {
                return reply(false, "Email already registered", null);
            }
            if (userByPhone(r.p("u_phone", "")) != null) {
                return reply(false, "Mobile number already registered", null);
            }
            u = newUserRow(id(), "", email, "");
            users.add(u);
            passwords.put(u.s("u_id"), password);
        } else {
            u = user(uId);
            if (u == null) {
                return reply(false, "User not found", null);
            }
            if (!password.isEmpty()) {
                passwords.put(uId, password);
                return reply(true, "Password changed successfully", new Row(u));
            }
            Row other = userByEmail(email);
            if (!email.isEmpty() && (!validEmail(email) || other != null && other != u)) {
                return reply(false, "Email already registered or not valid", null);
            }
        }
        for (String key : PROFILE_FIELDS) {
            String value = r.p(key);
            if (value != null && !(value.trim().isEmpty() && (key.equals("u_username") || key.equals("u_email")))) {
                u.put(key, value.trim());
            }
        }
        if (blank(u.s("u_number_in_ads"))) {
            u.put("u_number_in_ads", "inactive");
        }
        if (blank(u.s("u_age"))) {
            u.put("u_age", "0");
        }
        if (!r.files.isEmpty()) {
            u.put("u_avatar", store("users", r.files.get(0)));
        }
        return reply(true, create ? "Registered successfully" : "Profile updated successfully", new Row(u));
    }

    /** Forgot password (any user) or e-mail verification (not yet verified): a new one-time code. */
    Row sendOtp(Req r, boolean verify) {
        Row u = userByEmail(r.p("email", ""));
        if (u == null) {
            return reply(false, "No account with this email", null);
        }
        if (verify && u.is("u_email_verified", "1")) {
            return reply(false, "Email already verified", null);
        }
        String otp = String.valueOf(1000 + random.nextInt(9000));
        otps.put(u.s("u_email"), otp);
        return reply(true, "OTP sent to " + u.s("u_email"), new Row(u)).with("otp", otp);
    }

    Row verification(Req r) {
        Row u = user(r.p("u_id"));
        String type = r.p("type", "");
        String key = type.equals("email") ? "u_email_verified"
                : type.equals("phone") || type.equals("mobile") ? "u_phone_verified" : null;
        if (u == null || key == null) {
            return reply(false, u == null ? "User not found" : "Unknown verification type", null);
        }
        u.put(key, "1");
        return reply(true, "Verified successfully", null);
    }

    Row profile(Req r) {
        String uId = r.p("user_id", "");
        Row u = user(uId);
        if (u == null) {
            return reply(false, "User not found", null);
        }
        List<Row> selected = userCeps.stream().filter(uc -> uc.is("uc_u_id", uId))
                .map(uc -> find(ceps, "cep_id", uc.s("uc_cep_id"))).filter(Objects::nonNull)
                .map(c -> cepView(c, uId)).collect(Collectors.toList());
        return reply(true, "Profile", new Row(u).with("cep", selected));
    }

    Row blockAction(Req r) {
        String peer = r.p("block_user_id", ""), me = r.p("block_from_user_id", "");
        if (user(peer) == null || user(me) == null) {
            return reply(false, "User not found", null);
        }
        Row b = block(me, peer);
        if (b == null) {
            blocks.add(b = new Row().with("b_id", id(), "b_user_id", peer, "b_from_user_id", me,
                    "b_status", "unblock", "b_created_date", now()));
        }
        boolean blocking = !b.is("b_status", "block");
        b.put("b_status", blocking ? "block" : "unblock");
        return reply(true, blocking ? "User blocked" : "User unblocked", null);
    }

    Row blockStatus(Req r) {
        Row b = block(r.p("block_from_user_id", ""), r.p("block_user_id", ""));
        return reply(true, "Block status", null).with("block_status", b == null ? "unblock" : b.s("b_status"));
    }

    // ---- Categories, cities, CEPs ----

    Row categoryList(Req r) {
        String catId = r.p("cat_id", ""), type = r.p("cat_type", "");
        String parent = catId.isEmpty() ? "0" : catId;
        List<Row> rows = categories.stream().filter(c -> c.is("cat_status", "active") && c.is("cat_parent_cat", parent)
                && (type.isEmpty() || c.is("cat_type", type))).map(this::categoryView).collect(Collectors.toList());
        return reply(true, rows.isEmpty() ? "No categories" : "Categories", rows);
    }

    Row cityList(Req r) {
        List<Row> rows = cities.stream().filter(c -> c.is("lm_status", "active"))
                .sorted(Comparator.comparing(c -> c.s("lm_city"))).collect(Collectors.toList());
        // Past the end the city list wants status true with no rows (false would be toasted).
        return pageReply(rows, r.page(), "Cities", "No more cities").with("status", true);
    }

    Row cepList(Req r) {
        String uId = r.p("u_id", ""), catId = r.p("cep_cat_id", ""), city = r.p("cep_city", "");
        String search = r.p("search", "").trim().toLowerCase();
        List<Row> rows = ceps.stream().filter(c -> c.is("cep_status", "active") && c.is("cep_cat_id", catId)
                        && (city.isEmpty() || c.is("cep_city", city))
                        && (c.s("cep_name") + " " + c.s("cep_locality")).toLowerCase().contains(search))
                .map(c -> cepView(c, uId)).collect(Collectors.toList());
        return pageReply(rows, r.page(), "CEPs", "No CEP found");
    }

    Row selectCep(Req r) {
        String uId = r.p("uc_u_id", "");
        if (user(uId) == null) {
            return reply(false, "User not found", null);
        }
        for (String cepId : r.all("remove_uc_cep_id[]")) {
            userCeps.removeIf(uc -> uc.is("uc_u_id", uId) && uc.is("uc_cep_id", cepId));
        }
        for (String cepId : r.all("uc_cep_id[]")) {
            if (find(ceps, "cep_id", cepId) != null
                    && userCeps.stream().noneMatch(uc -> uc.is("uc_u_id", uId) && uc.is("uc_cep_id", cepId))) {
                userCeps.add(new Row().with("uc_id", id(), "uc_u_id", uId, "uc_cep_id", cepId,
                        "uc_parent_id", r.p("parent_id", "")));
            }
        }
        return reply(true, "CEP saved", null);
    }

    // ---- Ads ----

    /** Creates an ad, or with am_id updates the owner's ad (a copied draft becomes active). */
    Row adAdd(Req r) {
        String amId = r.p("am_id", "");
        Row owner = user(r.p("am_u_id"));
        if (owner == null || !owner.is("u_status", "active")) {
            return reply(false, "Please login again", null);
        }
        Row ad = amId.isEmpty() ? new Row().with("am_id", id(), "am_status", "active", "am_created_date", now()) : ad(amId);
        if (ad == null || ad.is("am_status", "delete") || !amId.isEmpty() && !ad.is("am_u_id", owner.s("u_id"))) {
            return reply(false, "Ad not found", null);
        }
        Row merged = new Row(ad);
        for (String key : AD_FIELDS) {
            merged.put(key, r.p(key, ad.containsKey(key) ? ad.s(key) : ""));
        }
        if (merged.s("am_assignment_request").isEmpty()) {
            merged.put("am_assignment_request", "false");
        }
        if (find(categories, "cat_id", merged.s("am_cat_id")) == null) {
            return reply(false, "Please select category", null);
        }
        if (!AD_TYPES.contains(merged.s("am_type"))) {
            return reply(false, "Please select the type of ad", null);
        }
        if (merged.s("am_title").trim().isEmpty() && !merged.is("am_assignment_request", "true")) {
            return reply(false, "Please enter title", null);
        }
        if (merged.is("am_status", "draft")) {
            merged.put("am_status", "active");
        }
        ad.putAll(merged);
        if (amId.isEmpty()) {
            ads.add(ad);
        }
        int order = mediaOf("ads", ad.s("am_id")).size();
        for (Upload file : r.files) {
            media.add(mediaRow(ad.s("am_id"), "ads", store("ads", file), order++));
        }
        return reply(true, amId.isEmpty() ? "Added Successfully." : "Updated Successfully.", null);
    }

    Row adList(Req r) {
        Set<String> cats = withDescendants(r.p("cat_id", ""));
        return pageReply(activeAds(a -> cats.contains(a.s("am_cat_id")), r.p("u_id", "")), r.page(), "Ads", "No more ads");
    }

    Row adSearch(Req r) {
        String q = r.p("search", "").trim().toLowerCase();
        if (q.isEmpty()) {
            return reply(false, "Enter something to search", new ArrayList<>());
        }
        List<Row> rows = activeAds(a -> (a.s("am_title") + " " + a.s("am_topic_name") + " " + a.s("am_description")
                + " " + a.s("am_author")).toLowerCase().contains(q), r.p("u_id", ""));
        return pageReply(rows, r.page(), "Ads", "No ads found");
    }

    Row userAds(Req r) {
        String uId = r.p("u_id", "");
        List<Row> rows = ads.stream().filter(a -> a.is("am_u_id", uId) && !a.is("am_status", "delete"))
                .sorted(newest("am_id")).map(a -> adView(a, uId)).collect(Collectors.toList());
        return pageReply(rows, r.page(), "Ads", "No more ads");
    }

    /** Others' active ads, those in the categories the user posted, liked or viewed first. */
    Row suggestedAds(Req r) {
        String uId = r.p("u_id", "");
        Set<String> interest = new HashSet<>();
        where(ads, a -> a.is("am_u_id", uId)).forEach(a -> interest.add(a.s("am_cat_id")));
        where(favourites, f -> f.is("fav_u_id", uId)).forEach(f -> interest.add(categoryOf(f.s("fav_related_id"))));
        where(views, v -> v.is("av_u_id", uId)).forEach(v -> interest.add(categoryOf(v.s("av_am_id"))));
        List<Row> rows = ads.stream().filter(a -> a.is("am_status", "active") && !a.is("am_u_id", uId))
                .sorted(Comparator.comparing((Row a) -> interest.contains(a.s("am_cat_id")) ? 0 : 1)
                        .thenComparing(newest("am_id")))
                .limit(pageSize).map(a -> adView(a, uId)).collect(Collectors.toList());
        return reply(!rows.isEmpty(), rows.isEmpty() ? "No data" : "Suggested ads", rows);
    }

    Row sameUserAds(Req r) {
        String amId = r.p("am_id", ""), author = r.p("am_u_id", "");
        List<Row> rows = activeAds(a -> a.is("am_u_id", author) && !a.is("am_id", amId), r.p("u_id", ""));
        rows = rows.subList(0, Math.min(pageSize, rows.size()));
        return reply(!rows.isEmpty(), rows.isEmpty() ? "No other ads" : "Ads", rows);
    }

    Row adDetails(Req r) {
        Row ad = ad(r.p("am_id"));
        if (ad == null || ad.is("am_status", "delete")) {
            return reply(false, "This post no longer available", new ArrayList<>());
        }
        return reply(true, "Ad", Collections.singletonList(adView(ad, r.p("u_id", ""))));
    }

    Row adCounter(Req r) {
        Row ad = ad(r.p("am_id"));
        if (ad == null || ad.is("am_status", "delete")) {
            return reply(false, "Ad not found", null);
        }
        views.add(new Row().with("av_id", id(), "av_am_id", ad.s("am_id"), "av_u_id", r.p("u_id", ""), "av_date", now()));
        return reply(true, "View counted", null);
    }

    /** Copies the ad (and its images) for u_id as a draft, which the editor then saves. */
    Row adCopy(Req r) {
        Row source = ad(r.p("am_id")), u = user(r.p("u_id"));
        if (source == null || source.is("am_status", "delete") || u == null) {
            return reply(false, "Ad not found", null);
        }
        Row copy = new Row(source).with("am_id", id(), "am_u_id", u.s("u_id"), "am_status", "draft",
                "am_created_date", now());
        ads.add(copy);
        for (Row m : mediaOf("ads", source.s("am_id"))) {
            media.add(new Row(m).with("m_id", id(), "m_related_id", copy.s("am_id")));
        }
        return reply(true, "Ad copied", adView(copy, u.s("u_id")));
    }

    /** Sets the status (active, inactive, sold, or delete) of the listed ads that u_id owns. */
    Row adStatus(Req r) {
        String status = r.p("status", ""), uId = r.p("u_id", "");
        if (!AD_STATUSES.contains(status)) {
            return reply(false, "Invalid status", null);
        }
        int changed = 0;
        for (String amId : r.all("id[]")) {
            Row ad = ad(amId);
            if (ad != null && ad.is("am_u_id", uId) && !ad.is("am_status", "delete")) {
                ad.put("am_status", status);
                changed++;
            }
        }
        if (changed == 0) {
            return reply(false, "No ad of yours to change", null);
        }
        return reply(true, status.equals("delete") ? "Deleted Successfully" : "Status updated", null);
    }

    Row adImageDelete(Req r) {
        boolean removed = media.removeIf(m -> m.is("m_related_type", "ads") && m.is("m_related_id", r.p("id"))
                && m.is("m_media_url", r.p("file_name")));
        return reply(removed, removed ? "Image deleted" : "Image not found", null);
    }

    // ---- Favourites ----

    Row favouriteToggle(Req r) {
        String uId = r.p("fav_u_id", ""), amId = r.p("fav_related_id", "");
        if (user(uId) == null || ad(amId) == null) {
            return reply(false, "Ad not found", null);
        }
        Row fav = favourite(uId, amId);
        if (fav != null) {
            favourites.remove(fav);
            return reply(true, "Removed from favourites", null);
        }
        favourites.add(new Row().with("fav_id", id(), "fav_u_id", uId, "fav_related_id", amId,
                "fav_type", r.p("fav_type", "ads")));
        return reply(true, "Added to favourites", null);
    }

    /** The user's favourites as ads; a deleted ad comes with am_id null ("no longer available"). */
    Row favouriteList(Req r) {
        String uId = r.p("u_id", "");
        List<Row> rows = new ArrayList<>();
        for (Row fav : sorted(where(favourites, f -> f.is("fav_u_id", uId)), newest("fav_id"))) {
            Row ad = ad(fav.s("fav_related_id"));
            Row view = ad != null ? adView(ad, uId) : new Row().with("media", new ArrayList<>());
            for (String key : AD_FIELDS) {
                view.putIfAbsent(key, "");
            }
            if (ad == null || ad.is("am_status", "delete")) {
                view.put("am_id", null);
            }
            rows.add(view);
        }
        return pageReply(rows, r.page(), "Favourites", "No more favourites");
    }

    // ---- Explore posts, likes, comments ----

    Row postList(Req r) {
        String uId = r.p("u_id", "");
        List<Row> rows = posts.stream().filter(p -> p.is("p_parent_id", "0") && !p.is("p_status", "delete"))
                .sorted(newest("p_id")).map(p -> postView(p, uId)).collect(Collectors.toList());
        return pageReply(rows, r.page(), "Posts", "No more posts");
    }

    Row postAdd(Req r) {
        Row u = user(r.p("p_u_id"));
        String text = r.p("p_text", "");
        if (u == null) {
            return reply(false, "Please login again", null);
        }
        if (text.trim().isEmpty() && r.files.isEmpty()) {
            return reply(false, "Please write something or add an image", null);
        }
        Row post = new Row().with("p_id", id(), "p_u_id", u.s("u_id"), "p_text", text, "p_date", now(),
                "p_status", "active", "p_parent_id", "0", "p_comment_text", "");
        posts.add(post);
        int order = 0;
        for (Upload file : r.files) {
            media.add(mediaRow(post.s("p_id"), "post", store("post", file), order++));
        }
        return reply(true, "Post Added Successfully.", null);
    }

    Row postLike(Req r) {
        Row post = post(r.p("lk_related_id")), u = user(r.p("lk_u_id"));
        if (post == null || u == null) {
            return reply(false, "Post not found", null);
        }
        Row like = likes.stream().filter(l -> l.is("lk_u_id", u.s("u_id")) && l.is("lk_related_id", post.s("p_id")))
                .findFirst().orElse(null);
        if (like != null) {
            likes.remove(like);
            return reply(true, "Unliked", null);
        }
        likes.add(new Row().with("lk_id", id(), "lk_u_id", u.s("u_id"), "lk_related_id", post.s("p_id"), "lk_date", now()));
        notifyUser(post.s("p_u_id"), u.s("u_id"), "New like", u.s("u_username") + " liked your post", "post");
        return reply(true, "Liked", null);
    }

    Row commentList(Req r) {
        Row post = post(r.p("p_parent_id"));
        if (post == null) {
            return reply(false, "Post not found", new ArrayList<>());
        }
        List<Row> rows = comments(post.s("p_id")).stream().sorted(newest("p_id"))
                .map(c -> withUser(c, c.s("p_u_id"))).collect(Collectors.toList());
        return pageReply(rows, r.page(), "Comments", "No more comments");
    }

    Row commentAdd(Req r) {
        Row post = post(r.p("p_parent_id")), u = user(r.p("p_u_id"));
        String text = r.p("p_comment_text", "");
        if (post == null || u == null) {
            return reply(false, "Post not found", null);
        }
        if (text.trim().isEmpty()) {
            return reply(false, "Please write a comment", null);
        }
        posts.add(new Row().with("p_id", id(), "p_u_id", u.s("u_id"), "p_text", text, "p_date", now(),
                "p_status", "active", "p_parent_id", post.s("p_id"), "p_comment_text", text));
        notifyUser(post.s("p_u_id"), u.s("u_id"), "New comment", u.s("u_username") + " commented: " + text, "post");
        return reply(true, "Comment added", null);
    }

    Row postDelete(Req r) {
        String uId = r.p("u_id", "");
        int deleted = 0;
        for (String pId : r.all("id[]")) {
            Row post = post(pId);
            if (post != null && post.is("p_u_id", uId)) {
                post.put("p_status", "delete");
                comments(pId).forEach(c -> c.put("p_status", "delete"));
                likes.removeIf(l -> l.is("lk_related_id", pId));
                deleted++;
            }
        }
        return deleted == 0 ? reply(false, "No post of yours to delete", null) : reply(true, "Deleted Successfully", null);
    }

    // ---- Chat ----

    Row chatAdd(Req r) {
        String from = r.p("cm_sender_id", ""), to = r.p("cm_receiver_id", ""), text = r.p("cm_message", "");
        String type = "media".equals(r.p("cm_message_type")) ? "media" : "chat", related = r.p("cm_related_id", "0");
        Row sender = user(from);
        if (sender == null || user(to) == null || from.equals(to)) {
            return reply(false, "User not found", null);
        }
        if (isBlocked(from, to) || isBlocked(to, from)) {
            return reply(false, "You can not chat with this user", null);
        }
        if (type.equals("media") ? r.files.isEmpty() : text.trim().isEmpty()) {
            return reply(false, type.equals("media") ? "Please select an image" : "Please write a message", null);
        }
        Row message = new Row().with("cm_id", id(), "cm_sender_id", from, "cm_receiver_id", to, "cm_message", text,
                "cm_message_type", type, "cm_date", now(), "cm_status", "active", "cm_related_id", related,
                "cm_type", ad(related) != null ? "ads" : "explore", "cm_read", "0");
        chats.add(message);
        int order = 0;
        for (Upload file : r.files) {
            media.add(mediaRow(message.s("cm_id"), "chat", store("chat", file), order++));
        }
        notifyUser(to, from, r.p("cm_sender_name", sender.s("u_username")),
                type.equals("media") ? "Sent you an image" : text, "chat");
        return reply(true, "Message sent", null);
    }

    /**
     * Newest first. first_message_id (the newest the app holds) asks for all newer messages;
     * last_message_id (the oldest it holds) for one page of older ones; neither for the latest page.
     */
    Row chatMessages(Req r) {
        String me = r.p("cm_sender_id", ""), peer = r.p("cm_receiver_id", ""), key = chatKey(r.p("cm_related_id", "0"));
        String newer = r.p("first_message_id", ""), older = r.p("last_message_id", "");
        List<Row> rows = chats.stream().filter(m -> (m.is("cm_sender_id", me) && m.is("cm_receiver_id", peer)
                        || m.is("cm_sender_id", peer) && m.is("cm_receiver_id", me))
                        && chatKey(m.s("cm_related_id")).equals(key))
                .filter(m -> newer.isEmpty() ? older.isEmpty() || num(m.s("cm_id")) < num(older)
                        : num(m.s("cm_id")) > num(newer))
                .sorted(newest("cm_id")).limit(newer.isEmpty() ? pageSize : Long.MAX_VALUE).collect(Collectors.toList());
        rows.stream().filter(m -> m.is("cm_receiver_id", me)).forEach(m -> m.put("cm_read", "1"));
        return reply(true, rows.isEmpty() ? "No messages" : "Messages", rows.stream()
                .map(m -> withUser(m, m.s("cm_sender_id")).with("media", mediaOf("chat", m.s("cm_id"))))
                .collect(Collectors.toList()));
    }

    /** The user's conversations (by other user and ad; "0" for chats not about an ad), newest first. */
    Row chatList(Req r) {
        String me = r.p("u_id", ""), type = r.p("type", "all");
        Map<String, Row> latest = new LinkedHashMap<>();
        chats.stream().filter(m -> m.is("cm_sender_id", me) || m.is("cm_receiver_id", me)).sorted(newest("cm_id"))
                .forEach(m -> latest.putIfAbsent(peerOf(m, me) + "/" + chatKey(m.s("cm_related_id")), m));
        List<Row> rows = new ArrayList<>();
        for (Row m : latest.values()) {
            Row ad = ad(chatKey(m.s("cm_related_id")));
            boolean keep = type.equals("buyer") ? ad != null && !ad.is("am_u_id", me)
                    : type.equals("seller") ? ad != null && ad.is("am_u_id", me)
                    : !type.equals("explore") || ad == null;
            if (keep) {
                Row thread = withUser(m, peerOf(m, me));
                if (ad != null) {
                    thread.putAll(ad);
                }
                Row b = block(me, peerOf(m, me));
                if (b != null) {
                    thread.putAll(b);
                }
                rows.add(thread);
            }
        }
        return pageReply(rows, r.page(), "Chats", "No more chats");
    }

    // ---- Wallet ----

    Row transactionList(Req r) {
        String uId = r.p("u_id", "");
        List<Row> rows = new ArrayList<>();
        for (Row t : sorted(where(transactions, t -> t.is("t_u_id", uId)), newest("t_id"))) {
            Row view = new Row(t);
            Row other = user(t.s("t_related_u_id")), ad = ad(t.s("t_am_id"));
            if (other != null) {
                view.putAll(other);
                view.put("t_related_u_name", other.s("u_username"));
            }
            if (ad != null) {
                view.putAll(ad);
            }
            rows.add(view);
        }
        return pageReply(rows, r.page(), "Transactions", "No transactions");
    }

    /** Moves money from t_u_id to the user with that phone (or t_related_u_id, paying for an ad). */
    Row sendAmount(Req r, boolean byPhone) {
        Row from = user(r.p("t_u_id"));
        Row to = byPhone ? userByPhone(r.p("u_phone", "")) : user(r.p("t_related_u_id"));
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.p("t_amount", "").trim());
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (from == null) {
            return reply(false, "Please login again", null);
        }
        if (amount.signum() <= 0) {
            return reply(false, "Enter a valid amount", null);
        }
        if (to == null) {
            return reply(false, byPhone ? "No user with this mobile number" : "User not found", null);
        }
        if (to == from) {
            return reply(false, "You can not send money to yourself", null);
        }
        BigDecimal balance = money(from);
        if (balance.compareTo(amount) < 0) {
            return reply(false, "Insufficient balance", null);
        }
        from.put("u_wallet_amount", balance.subtract(amount).stripTrailingZeros().toPlainString());
        to.put("u_wallet_amount", money(to).add(amount).stripTrailingZeros().toPlainString());
        String adId = byPhone ? "" : r.p("t_am_id", ""), forAd = byPhone ? "" : " for " + r.p("t_am_title", "");
        String sum = amount.stripTrailingZeros().toPlainString();
        transactions.add(transaction(from, to, "debit", sum, "Sent to " + to.s("u_username") + forAd, adId));
        transactions.add(transaction(to, from, "credit", sum, "Received from " + from.s("u_username") + forAd, adId));
        notifyUser(to.s("u_id"), from.s("u_id"), "Money received", from.s("u_username") + " sent you " + sum, "wallet");
        return reply(true, "Amount sent successfully", null);
    }

    // ---- Views of stored rows as the app's models expect them ----

    Row categoryView(Row c) {
        Row parent = find(categories, "cat_id", c.s("cat_parent_cat"));
        return new Row(c).with("parent_cat_id", c.s("cat_parent_cat"),
                "parent_cat_name", parent == null ? "" : parent.s("cat_name"),
                "has_sub_category", !where(categories, s -> s.is("cat_parent_cat", c.s("cat_id"))
                        && s.is("cat_status", "active")).isEmpty());
    }

    Row cepView(Row cep, String uId) {
        Row view = new Row(cep);
        Row city = find(cities, "lm_id", cep.s("cep_city"));
        if (city != null) {
            view.putAll(city);
        }
        return view.with("checked", !where(userCeps, uc -> uc.is("uc_u_id", uId)
                && uc.is("uc_cep_id", cep.s("cep_id"))).isEmpty());
    }

    /** An ad with its owner's user fields, its category's parent, its images and the viewer's favourite row. */
    Row adView(Row ad, String viewerId) {
        Row view = withUser(ad, ad.s("am_u_id"));
        Row cat = find(categories, "cat_id", ad.s("am_cat_id"));
        view.put("cat_parent_cat", cat == null ? "0" : cat.s("cat_parent_cat"));
        Row fav = favourite(viewerId, ad.s("am_id"));
        if (fav != null) {
            view.putAll(fav);
        }
        return view.with("media", mediaOf("ads", ad.s("am_id")));
    }

    Row postView(Row post, String viewerId) {
        boolean liked = likes.stream().anyMatch(l -> l.is("lk_related_id", post.s("p_id")) && l.is("lk_u_id", viewerId));
        return withUser(post, post.s("p_u_id")).with("media", mediaOf("post", post.s("p_id")),
                "total_likes", String.valueOf(likes.stream().filter(l -> l.is("lk_related_id", post.s("p_id"))).count()),
                "liked", liked ? "true" : null, "total_comments", String.valueOf(comments(post.s("p_id")).size()));
    }

    /** A copy of the row with the user fields (u_*) of uId added. */
    Row withUser(Row row, String uId) {
        Row view = new Row(row);
        Row u = user(uId);
        if (u != null) {
            view.putAll(u);
        }
        return view;
    }

    // ---- Small helpers ----

    List<Row> activeAds(Predicate<Row> filter, String viewerId) {
        return ads.stream().filter(a -> a.is("am_status", "active") && filter.test(a)).sorted(newest("am_id"))
                .map(a -> adView(a, viewerId)).collect(Collectors.toList());
    }

    List<Row> mediaOf(String type, String relatedId) {
        return media.stream().filter(m -> m.is("m_related_type", type) && m.is("m_related_id", relatedId))
                .sorted(Comparator.comparingInt(m -> num(m.s("m_order")))).collect(Collectors.toList());
    }

    Row mediaRow(String relatedId, String type, String fileName, int order) {
        return new Row().with("m_id", id(), "m_related_id", relatedId, "m_related_type", type, "m_media_url", fileName,
                "m_media_name", fileName, "m_status", "active", "m_order", String.valueOf(order));
    }

    /** Keeps an uploaded file under uploads/<kind>/ and returns the file name the app stores. */
    String store(String kind, Upload file) {
        String name = id() + "_" + file.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(kind + "/" + name, file.bytes);
        return name;
    }

    Set<String> withDescendants(String catId) {
        Set<String> ids = new HashSet<>(Collections.singleton(catId));
        for (int size = 0; size != ids.size(); ) {
            size = ids.size();
            categories.stream().filter(c -> ids.contains(c.s("cat_parent_cat"))).forEach(c -> ids.add(c.s("cat_id")));
        }
        return ids;
    }

    String categoryOf(String amId) {
        Row ad = ad(amId);
        return ad == null ? null : ad.s("am_cat_id");
    }

    Row post(String pId) {
        return posts.stream().filter(p -> p.is("p_id", pId) && p.is("p_parent_id", "0") && !p.is("p_status", "delete"))
                .findFirst().orElse(null);
    }

    List<Row> comments(String pId) {
        return where(posts, c -> c.is("p_parent_id", pId) && !c.is("p_status", "delete"));
    }

    Row favourite(String uId, String amId) {
        return first(where(favourites, f -> f.is("fav_u_id", uId) && f.is("fav_related_id", amId)));
    }

    Row block(String from, String to) {
        return blocks.stream().filter(b -> b.is("b_from_user_id", from) && b.is("b_user_id", to)).findFirst().orElse(null);
    }

    boolean isBlocked(String from, String to) {
        Row b = block(from, to);
        return b != null && b.is("b_status", "block");
    }

    /** Chats about an ad are kept apart per ad; all others (profile and explore chats) are one. */
    String chatKey(String relatedId) {
        return ad(relatedId) != null ? relatedId : "0";
    }

    static String peerOf(Row message, String me) {
        return message.is("cm_sender_id", me) ? message.s("cm_receiver_id") : message.s("cm_sender_id");
    }

    Row userByPhone(String phone) {
        String digits = phone.replaceAll("\\D", "");
        String last10 = digits.substring(Math.max(0, digits.length() - 10));
        return last10.length() < 10 ? null : users.stream().filter(u -> u.s("u_phone") != null
                && u.s("u_phone").replaceAll("\\D", "").endsWith(last10)).findFirst().orElse(null);
    }

    Row newUserRow(String uId, String name, String email, String phone) {
        return new Row().with("u_id", uId, "u_username", name, "u_email", email, "u_phone", phone, "u_gender", "",
                "u_password", "", "u_avatar", "", "u_age", "0", "u_city", "", "u_status", "active", "u_created_date", now(),
                "u_wallet_amount", "0", "u_fcm_token", "", "u_fb_id", "", "u_google_id", "", "u_phone_verified", "0",
                "u_email_verified", "0", "u_number_in_ads", "inactive", "u_facebook_link", "", "u_google_link", "");
    }

    Row transaction(Row user, Row other, String type, String amount, String message, String adId) {
        return new Row().with("t_id", id(), "t_u_id", user.s("u_id"), "t_related_u_id", other.s("u_id"), "t_type", type,
                "t_amount", amount, "t_date", now(), "t_status", "success", "t_message", message, "t_am_id", adId);
    }

    void notifyUser(String to, String from, String title, String message, String type) {
        if (!to.equals(from)) {
            notifications.add(new Row().with("nm_id", id(), "nm_title", title, "nm_message", message, "nm_image", null,
                    "nm_type", type, "nm_date", now(), "nm_u_id", to));
        }
    }

    static Row find(List<Row> table, String key, String value) {
        return first(where(table, row -> row.is(key, value)));
    }

    static List<Row> where(List<Row> table, Predicate<Row> filter) {
        return table.stream().filter(filter).collect(Collectors.toList());
    }

    static List<Row> sorted(List<Row> rows, Comparator<Row> order) {
        rows.sort(order);
        return rows;
    }

    static Row first(List<Row> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    static void defaults(Row row, Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            row.putIfAbsent((String) pairs[i], pairs[i + 1]);
        }
    }

    static Comparator<Row> newest(String idKey) {
        return Comparator.comparingInt((Row row) -> num(row.s(idKey))).reversed();
    }

    static int num(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static BigDecimal money(Row user) {
        return new BigDecimal(blank(user.s("u_wallet_amount")) ? "0" : user.s("u_wallet_amount"));
    }

    static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    static boolean validEmail(String email) {
        return email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    String id() {
        return String.valueOf(nextId++);
    }

    static String now() {
        return LocalDateTime.now().format(DATE);
    }

    /** A plain coloured picture with the file's name, standing in for art an administrator uploaded. */
    static byte[] placeholder(String path) throws IOException {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x3F51B5 + (path.hashCode() & 0x3F3F3F) % 0x202020));
        g.fillRect(0, 0, 320, 180);
        g.setColor(Color.WHITE);
        g.drawString(path.substring(path.lastIndexOf('/') + 1), 12, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, path.endsWith(".png") ? "png" : "jpeg", out);
        return out.toByteArray();
    }
}
