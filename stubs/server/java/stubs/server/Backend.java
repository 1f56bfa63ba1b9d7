// Stand-in for the app's REST backend (networks/Api.kt): its state and rules, seeded from data.json.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.module.ModuleDescriptor.Version;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Holds data in memory, seeded from the JSON passed to the constructor, and serves calls through
 * handle(). handle() finds the route by path, checks its method, takes the token from the argument
 * or else the body, and wraps the handler's result with success and message. A route auth of 1 or
 * 2 rejects a token with no session, 2 also rejects a missing token, and 0 never looks the user
 * up. Errors are thrown as Fail with a status code. OTPs are printed and read back by lastOtp().
 * wallet() rounds balances to two decimals and refuses to go below zero.
 */
final class Backend {
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    static final class Call { JsonObject in; U user; String token; String msg = "Success"; }

    interface Handler { JsonElement run(Call c); }

    static final class Route {
        final String method; final int auth; final Handler h;
        Route(String method, int auth, Handler h) { this.method = method; this.auth = auth; this.h = h; }
    }

    static final class U {
        final JsonObject o;
        final List<JsonObject> progress = new ArrayList<>(), completed = new ArrayList<>(), offers = new ArrayList<>(), deals = new ArrayList<>(),
                coupons = new ArrayList<>(), wallet = new ArrayList<>(), recharges = new ArrayList<>(), benes = new ArrayList<>(), transfers = new ArrayList<>();
        String impsMobile;
        U(JsonObject o) { this.o = o; }
        String s(String k) { return str(o, k); }
        int id() { return n(o, "_id"); }
    }

    private static final String[] SECTIONS = {"slider", "trending_deal", "today_task", "deal_of_day", "today_offer", "featured_deal",
            "top_coupon", "popular_offer", "exclusive_offer", "fav_store", "bottom_slider"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+", MOBILE = "\\d{10}";

    final Map<String, Route> routes = new HashMap<>();
    private final JsonObject cfg;
    private final List<JsonObject> categories, subs, stores, advertisers, offers, deals, coupons, tasks, operators, circles, series, plans;
    private final List<U> users = new ArrayList<>();
    private final Map<String, U> tokens = new HashMap<>();
    private final Map<String, String[]> otps = new HashMap<>();
    private final Random rnd = new Random();
    private int seq = 5000;

    Backend(JsonObject d) {
        cfg = d.getAsJsonObject("config");
        categories = list(d, "categories"); subs = list(d, "subcategories"); stores = list(d, "stores"); advertisers = list(d, "advertisers");
        offers = list(d, "offers"); deals = list(d, "deals"); coupons = list(d, "coupons"); tasks = list(d, "tasks");
        operators = list(d, "operators"); circles = list(d, "circles"); series = list(d, "series"); plans = list(d, "plans");
        for (JsonObject o : list(d, "users")) seed(o.deepCopy());

        r("POST", "index", 0, this::version);
        r("POST", "forgot", 0, this::forgot);
        r("POST", "validate_register_email", 0, c -> free(c, "Email", "email"));
        r("POST", "validate_register_login", 0, c -> free(c, "Username", "username", "mobile"));
        r("POST", "edit_profile", 2, this::editProfile);
        r("POST", "front/auth/signup", 0, this::signup);
        r("POST", "front/auth/verify-otp", 0, this::verifyOtp);
        r("POST", "front/auth/verify-login-otp", 0, this::verifyOtp);
        r("POST", "front/auth/login", 0, this::login);
        r("POST", "front/auth/gmail-login", 0, this::social);
        r("POST", "front/auth/facebook-login", 0, this::social);
        r("POST", "front/auth/invite-user", 2, this::invite);
        r("POST", "front/auth/add/referal/code", 2, this::referral);
        r("GET", "front/auth/get/home-data", 0, this::home);
        r("GET", "front/auth/get/exclusive", 0, this::exclusive);
        r("POST", "front/auth/type-wise/category", 1, this::subCategories);
        r("POST", "front/auth/get/singleCategory", 1, this::singleCategory);
        r("POST", "front/auth/get/all-filter-store", 0, this::stores);
        r("GET", "front/auth/get/all-deal", 0, c -> o("category", a(map(deals, x -> item(x, "deal")))));
        r("GET", "front/auth/get/all-coupon", 0, c -> o("category", a(map(coupons, x -> item(x, "coupon")))));
        r("GET", "front/auth/get/all/offer", 1, c -> o("category", a(map(offers, x -> item(x, "offer")))));
        r("GET", "front/auth/get/all/exclusive-offer", 1, c -> o("category", a(tagged(offers, "exclusive_offer", "offer"))));
        r("GET", "front/auth/get/all/feature-deal", 1, c -> o("category", a(tagged(deals, "featured_deal", "deal"))));
        r("GET", "front/auth/get/all-task", 1, c -> o("category", a(map(tasks, t -> taskOut(t, c.user)))));
        r("GET", "front/auth/get/task", 1, c -> o("category", a(map(filter(tasks, this::live), t -> taskOut(t, c.user)))));
        r("POST", "front/auth/inprogress/task", 2, this::inProgress);
        r("GET", "postback", 0, this::postback);
        r("GET", "front/auth/my-account", 2, this::myAccount);
        r("POST", "front/auth/add/view-offer", 2, c -> record(c, c.user.offers, "offer_id", offers, "Offer viewed"));
        r("POST", "front/auth/add/view-deal", 2, c -> record(c, c.user.deals, "deal_id", deals, "Deal viewed"));
        r("POST", "front/auth/add/save-coupon", 2, c -> record(c, c.user.coupons, "coupon_id", coupons, "Coupon saved"));
        r("GET", "front/auth/get/view-offer", 2, c -> o("category", a(mine(c.user.offers, "offer_id", offers, "offer", "offer_id"))));
        r("GET", "front/auth/get/view-deal", 2, c -> o("category", a(mine(c.user.deals, "deal_id", deals, "deal", "deal_id"))));
        r("GET", "front/auth/get/user-coupon", 2, c -> o("category", a(mine(c.user.coupons, "coupon_id", coupons, "coupon", "usedcoupon"))));
        r("POST", "front/auth/redeem/point", 2, this::redeem);
        r("GET", "front/auth/get/check/balance", 2, c -> o("ebalance", bal(c.user)));
        r("POST", "front/auth/recharge/check-operator", 1, this::checkOperator);
        r("POST", "front/auth/recharge/get-plans", 1, this::plans);
        r("POST", "front/auth/recharge", 2, this::recharge);
        r("GET", "front/auth/get/rechage/history", 2, c -> rechargeModel(c.user.recharges.size() + " recharges", c.user.recharges));
        r("POST", "front/auth/transfer/register", 2, this::impsRegister);
        r("POST", "front/auth/transfer/verify/registration/otp", 2, this::impsVerify);
        r("POST", "front/auth/add/beneficiary", 2, this::addBene);
        r("POST", "front/auth/transfer/verify/otp", 2, this::verifyBene);
        r("POST", "front/auth/transfer/get/beneficiary/list", 2, this::benes);
        r("POST", "front/auth/transfer/send/amount", 2, this::send);
    }

    private void r(String method, String path, int auth, Handler h) { routes.put(path, new Route(method, auth, h)); }

    synchronized JsonObject handle(String method, String path, String token, JsonObject in) {
        Route route = path == null ? null : routes.get(path);
        if (route == null) throw new Fail(404, "No such endpoint: " + path);
        if (!route.method.equals(method)) throw new Fail(405, "Use " + route.method + " for " + path);
        Call c = new Call();
        c.in = in;
        c.token = token == null || token.isEmpty() ? str(in, "token") : token;
        if (c.token != null && route.auth > 0) {
            if ((c.user = tokens.get(c.token)) == null) throw new Fail(401, "Session expired, please login again");
        } else if (route.auth == 2) throw new Fail(401, "Please login first");
        JsonElement data = route.h.run(c);
        JsonObject out = o("success", true, "message", c.msg);
        if (data != null) out.add("data", data);
        return out;
    }

    synchronized String lastOtp(String mobile) { String[] x = otps.get(mobile); return x == null ? null : x[0]; }

    private void seed(JsonObject o) {
        U u = new U(o);
        JsonElement e;
        if ((e = o.remove("token")) != null) tokens.put(e.getAsString(), u);
        if ((e = o.remove("progress")) != null) for (JsonElement t : e.getAsJsonArray()) u.progress.add(o("_id", ++seq, "offer_id", t.getAsInt(), "created_at", now()));
        if ((e = o.remove("completed")) != null) for (JsonElement t : e.getAsJsonArray())
            u.completed.add(o("_id", ++seq, "offer_id", n(t.getAsJsonObject(), "task"),
                    "created_at", LocalDateTime.now().minusDays(n(t.getAsJsonObject(), "days_ago")).format(TIME)));
        if ((e = o.remove("beneficiaries")) != null) for (JsonElement b : e.getAsJsonArray()) {
            b.getAsJsonObject().addProperty("bene_id", String.valueOf(++seq));
            b.getAsJsonObject().addProperty("verified", true);
            u.benes.add(b.getAsJsonObject());
        }
        users.add(u);
    }

    private U newUser(String name, String mobile, String email) {
        int id = ++seq;
        String code = ((name == null ? "" : name.replaceAll("[^A-Za-z]", "").toUpperCase()) + "USER").substring(0, 4) + id;
        U u = new U(o("_id", id, "name", name, "mobile", mobile, "email", email, "profile_picture", "", "point", 0, "wallet", 0,
                "imps_access", "0", "referal_code", code, "created_at", now()));
        users.add(u);
        return u;
    }

    private U find(String key) {
        for (U u : users) if (key.equalsIgnoreCase(u.s("username")) || key.equalsIgnoreCase(u.s("email")) || key.equals(u.s("mobile"))) return u;
        return null;
    }

    private U byCode(String code) {
        for (U u : users) if (code != null && code.equalsIgnoreCase(u.s("referal_code"))) return u;
        return null;
    }

    private static JsonObject pub(U u) {
        JsonObject p = u.o.deepCopy();
        p.remove("password");
        p.remove("wallet");
        return p;
    }

    private JsonObject session(U u, boolean wrapped) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        JsonObject p = pub(u);
        p.addProperty("token", token);
        return wrapped ? o("token", token, "user", p) : p;
    }

    private void sendOtp(String mobile) {
        String code = String.format("%06d", rnd.nextInt(1000000));
        otps.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + cfg.get("otp_minutes").getAsLong() * 60000)});
        System.out.println("[backend stand-in] OTP for " + mobile + ": " + code);
    }

    private boolean otpOk(String mobile, String otp) {
        String[] x = mobile == null ? null : otps.get(mobile);
        return x != null && x[0].equals(otp) && System.currentTimeMillis() < Long.parseLong(x[1]);
    }

    private JsonElement login(Call c) {
        String uid = str(c.in, "uid", "username");
        if (uid == null && str(c.in, "email", "social_id") != null) return social(c);
        U u = find(need(c.in, "Username", "uid", "username"));
        if (u == null || !String.valueOf(str(c.in, "password")).equals(u.s("password"))) throw new Fail(401, "Invalid username or password");
        put(u.o, "device_token", str(c.in, "device_token"));
        c.msg = "Login successful";
        return session(u, c.in.has("data"));
    }

    private JsonElement social(Call c) {
        String email = str(c.in, "email"), sid = str(c.in, "social_id"), name = str(c.in, "name");
        if (email == null && sid == null) throw new Fail(400, "Email or social id is required");
        U u = email == null ? null : find(email);
        for (U x : users) if (u == null && sid != null && sid.equals(x.s("social_id"))) u = x;
        c.msg = "Login successful";
        if (u == null) {
            u = newUser(name != null ? name : email, null, email);
            put(u.o, "profile_picture", str(c.in, "image"));
            c.msg = "Account created";
        }
        put(u.o, "social_id", sid);
        return session(u, c.in.has("data"));
    }

    private JsonElement signup(Call c) {
        String m = need(c.in, "Mobile number", "mobile", "otpVerifiedAt");
        if (!m.matches(MOBILE)) throw new Fail(400, "Enter a valid 10 digit mobile number");
        sendOtp(m);
        c.msg = "OTP sent to " + m;
        return o("mobile", m, "registered", find(m) != null);
    }

    private JsonElement verifyOtp(Call c) {
        String m = need(c.in, "Mobile number", "otpVerifiedAt", "mobile");
        if (!otpOk(m, need(c.in, "OTP", "otpTxt"))) throw new Fail(400, "Invalid or expired OTP");
        U u = find(m);
        c.msg = "Login successful";
        if (u == null) {
            String name = str(c.in, "first_name", "name"), up = str(c.in, "upline_referal");
            if (name == null) throw new Fail(404, "No account for " + m + ", please sign up");
            if (up != null && byCode(up) == null) throw new Fail(404, "Invalid referral code");
            u = newUser(name, m, null);
            put(u.o, "upline_code", up == null ? null : byCode(up).s("referal_code"));
            c.msg = "Registration successful";
        }
        put(u.o, "device_token", str(c.in, "udivicetoken"));
        return session(u, true);
    }

    private JsonElement forgot(Call c) {
        String key = need(c.in, "Email or mobile", "email", "mobile", "username"), otp = str(c.in, "otp"), pw = str(c.in, "password");
        U u = find(key);
        if (u == null) throw new Fail(404, "No account found for " + key);
        if (u.s("mobile") == null) throw new Fail(400, "No mobile number on this account");
        if (otp == null) {
            sendOtp(u.s("mobile"));
            c.msg = "OTP sent to your registered mobile number";
            return null;
        }
        if (!otpOk(u.s("mobile"), otp)) throw new Fail(400, "Invalid or expired OTP");
        if (pw == null || pw.length() < 6) throw new Fail(400, "Password must have at least 6 characters");
        u.o.addProperty("password", pw);
        otps.remove(u.s("mobile"));
        c.msg = "Password changed";
        return session(u, true);
    }

    private JsonElement editProfile(Call c) {
        String email = str(c.in, "email"), m = str(c.in, "mobile"), pw = str(c.in, "password");
        if (email != null && !email.matches(EMAIL)) throw new Fail(400, "Enter a valid email");
        if (m != null && !m.matches(MOBILE)) throw new Fail(400, "Enter a valid 10 digit mobile number");
        for (String k : new String[]{email, m}) if (k != null && find(k) != null && find(k) != c.user) throw new Fail(409, k + " is already registered");
        if (pw != null && pw.length() < 6) throw new Fail(400, "Password must have at least 6 characters");
        for (String k : new String[]{"email", "mobile", "password", "name", "profile_picture"}) put(c.user.o, k, str(c.in, k));
        c.msg = "Profile updated";
        JsonObject p = pub(c.user);
        p.addProperty("token", c.token);
        return o("token", c.token, "user", p);
    }

    private JsonElement free(Call c, String what, String... keys) {
        String v = need(c.in, what, keys);
        if (keys[0].equals("email") && !v.matches(EMAIL)) throw new Fail(400, "Enter a valid email");
        if (find(v) != null) throw new Fail(409, what + " already registered");
        c.msg = what + " available";
        return o(keys[0], v, "available", true);
    }

    private JsonElement version(Call c) {
        String v = str(c.in, "version"), latest = str(cfg, "version"), min = str(cfg, "min_version");
        boolean force, update;
        try {
            force = v != null && Version.parse(v).compareTo(Version.parse(min)) < 0;
            update = v != null && Version.parse(v).compareTo(Version.parse(latest)) < 0;
        } catch (IllegalArgumentException e) { throw new Fail(400, "Invalid version " + v); }
        c.msg = force ? "Please update the app to continue" : update ? "A new version is available" : "App is up to date";
        return o("version", latest, "min_version", min, "update", update, "force_update", force);
    }

    private List<U> invitees(U p) { return filter(users, x -> p.s("referal_code") != null && p.s("referal_code").equalsIgnoreCase(x.s("upline_code"))); }

    private JsonElement referral(Call c) {
        U u = c.user;
        String code = str(c.in, "upline_code"), own = u.s("upline_code");
        if (code == null) c.msg = own == null || own.equals("cancel") ? "No referral code added" : "Referral code " + own;
        else if (code.equalsIgnoreCase("remind")) c.msg = "We will remind you later";
        else if (code.equalsIgnoreCase("cancel")) {
            if (own == null) u.o.addProperty("upline_code", "cancel");
            c.msg = "Referral code skipped";
        } else {
            U up = byCode(code);
            if (up == null) throw new Fail(404, "Invalid referral code");
            if (up == u) throw new Fail(400, "You cannot use your own referral code");
            if (own != null && !own.equals("cancel")) throw new Fail(409, "Referral code already added");
            for (U x = up; x != null; x = byCode(x.s("upline_code"))) if (x == u) throw new Fail(400, "This referral code belongs to your own invitee");
            u.o.addProperty("upline_code", up.s("referal_code"));
            c.msg = "Referral code added";
        }
        return pub(u);
    }

    private JsonElement invite(Call c) {
        int level = num(str(c.in, "level") == null ? "1" : str(c.in, "level"), "level"), total = 0;
        List<List<U>> levels = new ArrayList<>();
        Set<U> seen = new HashSet<>(List.of(c.user));
        for (List<U> cur = List.of(c.user), next; levels.size() < 10 && !cur.isEmpty(); cur = next) {
            next = new ArrayList<>();
            for (U p : cur) for (U x : invitees(p)) if (seen.add(x)) next.add(x);
            if (!next.isEmpty()) levels.add(next);
        }
        JsonArray bonus = cfg.getAsJsonArray("referral_bonus");
        double earn = 0;
        for (int i = 0; i < levels.size(); i++) {
            total += levels.get(i).size();
            earn += levels.get(i).size() * (i < bonus.size() ? bonus.get(i).getAsDouble() : 0);
        }
        List<U> at = level >= 1 && level <= levels.size() ? levels.get(level - 1) : List.of();
        c.msg = at.size() + " invitees at level " + level;
        return o("main_user_details", pub(c.user), "total_earn", fmt(earn), "total_invitee", String.valueOf(total),
                "hierarchy_length", String.valueOf(levels.size()), "invitee", a(map(at, x -> o("uid", uid(x), "name", x.s("name"),
                        "level", String.valueOf(level), "levels", a(map(invitees(x), y -> o("uid", uid(y), "name", y.s("name"), "level", String.valueOf(level + 1))))))));
    }

    private static String uid(U u) { return u.s("username") != null ? u.s("username") : u.s("_id"); }

    private static JsonObject byId(List<JsonObject> l, int id) {
        for (JsonObject x : l) if (n(x, "_id") == id) return x;
        return null;
    }

    private JsonObject cat(int id) {
        JsonObject raw = byId(categories, id), sub = raw == null ? byId(subs, id) : null;
        if (raw == null && sub == null) return null;
        JsonObject x = (raw != null ? raw : sub).deepCopy();
        x.remove("parent");
        x.addProperty("cat_name", str(x, "name"));
        x.addProperty("type", sub == null ? "category" : str(byId(categories, n(sub, "parent")), "name"));
        x.addProperty("status", "active");
        if (!x.has("exclusive")) x.addProperty("exclusive", "0");
        return x;
    }

    private int parentOf(int id) { JsonObject s = byId(subs, id); return s == null ? -1 : n(s, "parent"); }

    private JsonObject item(JsonObject raw, String kind) {
        JsonObject x = raw.deepCopy();
        x.remove("tags");
        if (!x.has("type")) x.addProperty("type", kind);
        if (!x.has("name")) put(x, "name", str(x, "title"));
        if (!x.has("title")) put(x, "title", str(x, "name"));
        if (x.has("category_id")) put(x, "category_id", cat(n(x, "category_id")));
        if (x.has("store_id")) x.add("store_id", byId(stores, n(x, "store_id")).deepCopy());
        if (x.has("store_id")) x.getAsJsonObject("store_id").remove("tags");
        if (x.has("advertiser_id")) x.add("advertiser_id", byId(advertisers, n(x, "advertiser_id")));
        return x;
    }

    private List<JsonObject> tagged(List<JsonObject> l, String tag, String kind) {
        return map(filter(l, x -> x.has("tags") && x.getAsJsonArray("tags").toString().contains("\"" + tag + "\"")), x -> item(x, kind));
    }

    private boolean dated(JsonObject t) {
        return !LocalDate.parse(str(t, "start_date")).isAfter(LocalDate.now()) && !LocalDate.parse(str(t, "expire_date")).isBefore(LocalDate.now());
    }

    private boolean live(JsonObject t) { return "active".equals(str(t, "status")) && dated(t); }

    private JsonObject taskOut(JsonObject t, U u) {
        JsonObject x = item(t, "task");
        int id = n(t, "_id");
        if (u != null) x.add("completedtask", a(map(filter(u.completed, r -> n(r, "offer_id") == id),
                r -> o("_id", r.get("_id"), "user_id", u.s("_id"), "offer_id", id, "status", "completed", "created_at", r.get("created_at")))));
        return x;
    }

    private JsonObject taskRecord(U u, JsonObject r, String status) {
        JsonObject x = taskOut(byId(tasks, n(r, "offer_id")), u);
        for (String k : new String[]{"_id", "offer_id", "created_at"}) x.add(k, r.get(k));
        x.addProperty("user_id", u.id());
        x.addProperty("status", status);
        return x;
    }

    private JsonElement home(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (String s : SECTIONS) {
            List<JsonObject> l = s.equals("today_task") ? map(filter(tasks, this::live), t -> item(t, "task")) : tagged(offers, s, "offer");
            if (!s.equals("today_task")) { l.addAll(tagged(deals, s, "deal")); l.addAll(tagged(coupons, s, "coupon")); l.addAll(tagged(stores, s, "store")); }
            if (!l.isEmpty()) out.add(o("type", s, s, a(l)));
        }
        return a(out);
    }

    private JsonElement exclusive(Call c) {
        return a(List.of(o("type", "offer", "offer", a(tagged(offers, "exclusive_offer", "offer"))),
                o("type", "coupon", "coupon", a(tagged(coupons, "exclusive", "coupon"))), o("type", "deal", "deal", a(tagged(deals, "exclusive", "deal"))),
                o("type", "hot_deal", "hot_deal", a(tagged(deals, "hot_deal", "deal"))),
                o("type", "category", "category", a(map(filter(categories, x -> "1".equals(str(x, "exclusive"))), x -> cat(n(x, "_id")))))));
    }

    private JsonObject categoryByName(String name) {
        for (JsonObject x : categories) if (name != null && norm(str(x, "name")).equals(norm(name))) return x;
        return null;
    }

    private static String norm(String s) { return s.trim().toLowerCase().replaceAll("s$", ""); }

    private JsonElement subCategories(Call c) {
        String id = str(c.in, "category_id");
        JsonObject cat = categoryByName(str(c.in, "type"));
        if (cat == null && id != null) cat = byId(categories, num(id, "category_id"));
        if (cat == null) throw new Fail(404, "Category not found");
        int cid = n(cat, "_id");
        c.msg = str(cat, "name");
        return o("data", cat(cid), "category", a(map(filter(subs, s -> n(s, "parent") == cid), s -> cat(n(s, "_id")))));
    }

    private JsonElement singleCategory(Call c) {
        JsonObject named = categoryByName(str(c.in, "type"));
        int id = num(need(c.in, "Category", "category_id"), "category_id"), cid = id == 0 && named != null ? n(named, "_id") : id;
        JsonObject cat = cat(cid);
        if (cat == null) throw new Fail(404, "Category not found");
        boolean top = byId(categories, cid) != null;
        Predicate<JsonObject> in = x -> n(x, "category_id") == cid || top && parentOf(n(x, "category_id")) == cid;
        List<JsonObject> of = map(filter(offers, in), x -> item(x, "offer")), cp = map(filter(coupons, in), x -> item(x, "coupon")),
                dl = map(filter(deals, in), x -> item(x, "deal")), all = new ArrayList<>(of);
        all.addAll(cp);
        all.addAll(dl);
        c.msg = str(cat, "name");
        return a(List.of(o("type", "offer", "all", a(of)), o("type", "coupon", "coupon", a(cp)), o("type", "deal", "deal", a(dl)), o("type", "all", "all", a(all))));
    }

    private JsonElement stores(Call c) {
        int cid = str(c.in, "_id") == null ? 0 : num(str(c.in, "_id"), "_id");
        String name = str(c.in, "name", "cat_name");
        List<JsonObject> l = filter(stores, s -> (cid == 0 || n(s, "category_id") == cid || parentOf(n(s, "category_id")) == cid)
                && (name == null || str(s, "name").toLowerCase().contains(name.toLowerCase())));
        c.msg = l.size() + " stores";
        return o("category", a(map(l, s -> item(s, "store"))));
    }

    private JsonElement record(Call c, List<JsonObject> recs, String key, List<JsonObject> items, String msg) {
        int id = num(need(c.in, key, key), key);
        if (byId(items, id) == null) throw new Fail(404, msg.split(" ")[0] + " not found");
        recs.removeIf(r -> n(r, key) == id);
        recs.add(0, o("_id", ++seq, key, id, "user_id", c.user.id(), "created_at", now()));
        c.msg = msg;
        return recs.get(0);
    }

    private List<JsonObject> mine(List<JsonObject> recs, String key, List<JsonObject> items, String kind, String wrap) {
        return map(recs, r -> {
            JsonObject x = r.deepCopy();
            x.add(wrap, item(byId(items, n(r, key)), kind));
            return x;
        });
    }

    private JsonElement inProgress(Call c) {
        U u = c.user;
        int id = num(need(c.in, "offer_id", "offer_id"), "offer_id");
        JsonObject t = byId(tasks, id);
        if (t == null) throw new Fail(404, "Task not found");
        if (!live(t)) throw new Fail(400, "This task is not available");
        if (u.completed.stream().anyMatch(r -> n(r, "offer_id") == id)) throw new Fail(409, "Task already completed");
        c.msg = "Task already in progress";
        if (u.progress.stream().noneMatch(r -> n(r, "offer_id") == id)) {
            u.progress.add(0, o("_id", ++seq, "offer_id", id, "created_at", now()));
            c.msg = "Task started";
        }
        return o("category", a(map(u.progress, r -> taskRecord(u, r, "inprogress"))));
    }

    /** The advertiser's conversion call: the user (aff_sub1) finished the task (aff_sub2) whose link the app opened. */
    private JsonElement postback(Call c) {
        int uid = num(need(c.in, "aff_sub1", "aff_sub1"), "aff_sub1"), id = num(need(c.in, "aff_sub2", "aff_sub2"), "aff_sub2");
        U u = users.stream().filter(x -> x.id() == uid).findFirst().orElseThrow(() -> new Fail(404, "User not found"));
        if (!u.progress.removeIf(r -> n(r, "offer_id") == id)) throw new Fail(409, "Task not in progress");
        u.completed.add(0, o("_id", ++seq, "offer_id", id, "created_at", now()));
        c.msg = "Task completed";
        return null;
    }

    private JsonElement myAccount(Call c) {
        U u = c.user;
        String today = LocalDate.now().toString();
        return a(List.of(o("type", "user_detail", "user_detail", pub(u)),
                o("type", "Wallet_amount", "Wallet_amount", o("_id", u.id(), "amount", bal(u), "total_amount", bal(u), "user_id", u.id(), "type", "wallet")),
                o("type", "Today_task", "Total_Task", a(map(filter(tasks, this::dated), t -> taskOut(t, u)))),
                o("type", "Progress_task", "Progress_task", a(map(u.progress, r -> taskRecord(u, r, "inprogress")))),
                o("type", "Completed_task", "Completed_task", a(map(u.completed, r -> taskRecord(u, r, "completed")))),
                o("type", "Today_Activity", "Today_Activity", a(map(filter(u.completed, r -> str(r, "created_at").startsWith(today)), r -> {
                    JsonObject t = item(byId(tasks, n(r, "offer_id")), "task");
                    if (t.has("advertiser_id")) t.add("advertiser_id", t.getAsJsonObject("advertiser_id").get("_id"));
                    return o("_id", r.get("_id"), "offer_id", t, "user_id", u.id(), "status", "completed", "created_at", r.get("created_at"));
                }))),
                o("type", "Coupon_saved", "Used_Coupon", a(mine(u.coupons, "coupon_id", coupons, "coupon", "usedcoupon"))),
                o("type", "Deal_saved", "View_Deal", a(mine(u.deals, "deal_id", deals, "deal", "deal_id"))),
                o("type", "Saved_offer", "View_Offer", a(mine(u.offers, "offer_id", offers, "offer", "offer_id"))),
                o("type", "Wallet_History", "Wallet_History", a(u.wallet)),
                o("type", "Recharge_history", "Recharge_history", a(u.recharges))));
    }

    private static double bal(U u) { return u.o.get("wallet").getAsDouble(); }

    private void wallet(U u, double delta, String msg) {
        if (bal(u) + delta < 0) throw new Fail(402, "Insufficient wallet balance: Rs " + fmt(bal(u)) + " available");
        double b = Math.round((bal(u) + delta) * 100) / 100.0;
        u.o.addProperty("wallet", b);
        u.wallet.add(0, o("_id", ++seq, "amount", Math.abs(delta), "created_at", now(), "updated_at", now(), "message", msg,
                "total_amount", b, "txn_fee", 0, "type", delta < 0 ? "debit" : "credit", "user_id", u.id()));
    }

    private JsonElement redeem(Call c) {
        double pts = c.user.o.has("point") ? c.user.o.get("point").getAsDouble() : 0, amount;
        if (pts <= 0) throw new Fail(400, "No points to redeem");
        amount = Math.round(pts * cfg.get("point_value").getAsDouble() * 100) / 100.0;
        c.user.o.addProperty("point", 0);
        wallet(c.user, amount, "Redeemed " + fmt(pts) + " points");
        c.msg = "Rs " + fmt(amount) + " added to your wallet";
        return o("type", "user_detail", "user_detail", pub(c.user), "data", pub(c.user));
    }

    private JsonObject operator(String id) {
        for (JsonObject x : operators) if (str(x, "id").equalsIgnoreCase(id)) return x;
        throw new Fail(404, "Unknown operator " + id);
    }

    private JsonObject seriesOf(String number) {
        JsonObject best = null;
        for (JsonObject s : series) if (number.startsWith(str(s, "prefix")) && (best == null || str(s, "prefix").length() > str(best, "prefix").length())) best = s;
        return best;
    }

    private static JsonObject rechargeModel(String details, List<JsonObject> l) { return o("details", details, "recharge_detail", a(l)); }

    private JsonElement checkOperator(Call c) {
        String n = need(c.in, "Mobile number", "phone_number");
        if (!n.matches(MOBILE)) throw new Fail(400, "Enter a valid 10 digit mobile number");
        JsonObject s = seriesOf(n), circle = null;
        if (s == null) throw new Fail(404, "Operator not found for " + n);
        JsonObject op = operator(str(s, "operator"));
        for (JsonObject x : circles) if (str(x, "code").equals(str(s, "circle"))) circle = x;
        c.msg = str(op, "name") + ", " + str(circle, "name");
        return rechargeModel(c.msg, List.of(o("mobile_number", n, "operator", str(op, "id"), "circle", str(s, "circle"), "recharge_type", str(op, "type"), "message", c.msg)));
    }

    private JsonElement plans(Call c) {
        JsonObject op = operator(need(c.in, "Operator", "operator"));
        String type = str(c.in, "type") == null ? "TUP" : str(c.in, "type");
        List<JsonObject> l = filter(plans, p -> str(p, "operator").equals(str(op, "id")) && str(p, "type").equalsIgnoreCase(type));
        c.msg = l.size() + " plans";
        return o("details", a(l));
    }

    private JsonElement recharge(Call c) {
        U u = c.user;
        String n = need(c.in, "Mobile number", "phone_number"), circle = str(c.in, "circle");
        JsonObject op = operator(need(c.in, "Operator", "operator"));
        boolean dth = "dth".equals(str(op, "type"));
        if (!n.matches(dth ? "\\d{6,12}" : MOBILE)) throw new Fail(400, dth ? "Enter a valid subscriber id" : "Enter a valid 10 digit mobile number");
        int amount = num(need(c.in, "Amount", "amount"), "amount"), id = ++seq;
        if (amount <= 0) throw new Fail(400, "Enter a valid amount");
        if (circle == null && seriesOf(n) != null) circle = str(seriesOf(n), "circle");
        wallet(u, -amount, "Recharge of " + n);
        c.msg = "Recharge of Rs " + amount + " for " + n + " successful";
        u.recharges.add(0, o("_id", id, "amount", amount, "circle", circle, "created_at", now(), "updated_at", now(), "message", c.msg,
                "mobile_number", n, "operator", str(op, "id"), "order_id", "ORD" + id, "recharge_type", str(op, "type"),
                "resText", "Transaction successful", "status", "SUCCESS", "transaction_id", "TXN" + id, "user_id", u.id()));
        return rechargeModel(c.msg, List.of(u.recharges.get(0)));
    }

    private static JsonObject status(String status, String msg, List<JsonObject> l) { return o("data", a(l), "status", status, "msg", msg); }

    private static U imps(U u) {
        if (!"1".equals(u.s("imps_access"))) throw new Fail(403, "Register for IMPS transfers first");
        return u;
    }

    private static JsonObject beneOut(JsonObject b) {
        return o("AccountNumber", str(b, "account"), "AccountType", "SAVINGS", "BeneficiaryName", str(b, "name"), "IfscCode", str(b, "ifsc"),
                "beneficiaryId", str(b, "bene_id"), "bene_id", str(b, "bene_id"), "mobile", str(b, "mobile"));
    }

    private static JsonObject bene(U u, String id, boolean verified) {
        for (JsonObject x : u.benes) if (x.get("bene_id").getAsString().equals(id) && (!verified || x.get("verified").getAsBoolean())) return x;
        throw new Fail(404, verified ? "Beneficiary not found or not verified" : "Beneficiary not found");
    }

    private List<JsonObject> verified(U u) { return filter(u.benes, b -> b.get("verified").getAsBoolean()); }

    private JsonElement impsRegister(Call c) {
        U u = c.user;
        if ("1".equals(u.s("imps_access"))) throw new Fail(409, "IMPS transfers are already active");
        String m = str(c.in, "mobile") != null ? str(c.in, "mobile") : u.s("mobile");
        if (m == null || !m.matches(MOBILE)) throw new Fail(400, "A 10 digit mobile number is required");
        sendOtp(u.impsMobile = m);
        c.msg = "OTP sent to " + m;
        return status("SUCCESS", c.msg, List.of());
    }

    private JsonElement impsVerify(Call c) {
        U u = c.user;
        if (u.impsMobile == null) throw new Fail(400, "Register for IMPS transfers first");
        if (!otpOk(u.impsMobile, need(c.in, "OTP", "otpTxt"))) return status("FAILED", c.msg = "Invalid or expired OTP", List.of());
        u.o.addProperty("imps_access", "1");
        if (u.s("mobile") == null) u.o.addProperty("mobile", u.impsMobile);
        u.impsMobile = null;
        return status("SUCCESS", c.msg = "IMPS transfers activated", map(verified(u), Backend::beneOut));
    }

    private JsonElement addBene(Call c) {
        U u = imps(c.user);
        String name = need(c.in, "Beneficiary name", "bene_name"), m = need(c.in, "Mobile number", "bene_mobile"),
                acc = need(c.in, "Account number", "bene_account_number"), ifsc = need(c.in, "IFSC code", "bene_ifsc").toUpperCase();
        if (!m.matches("\\d{10,}")) throw new Fail(400, "Enter a valid mobile number");
        if (!acc.matches("\\d{6,18}")) throw new Fail(400, "Enter a valid account number");
        if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) throw new Fail(400, "Enter a valid IFSC code");
        if (verified(u).stream().anyMatch(b -> str(b, "account").equals(acc) && str(b, "ifsc").equals(ifsc))) throw new Fail(409, "Beneficiary already added");
        String id = String.valueOf(++seq);
        u.benes.add(o("bene_id", id, "name", name, "mobile", m, "account", acc, "ifsc", ifsc, "verified", false));
        sendOtp(u.s("mobile"));
        c.msg = "OTP sent to " + u.s("mobile");
        return o("bene_id", id, "status", "OTP_SENT");
    }

    private JsonElement verifyBene(Call c) {
        U u = imps(c.user);
        String id = need(c.in, "Beneficiary", "bene_id"), otp = str(c.in, "otp");
        JsonObject b = bene(u, id, false);
        if (b.get("verified").getAsBoolean()) throw new Fail(409, "Beneficiary already verified");
        if (otp != null && !otpOk(u.s("mobile"), otp)) throw new Fail(400, "Invalid or expired OTP");
        b.addProperty("verified", true);
        c.msg = "Beneficiary verified";
        return o("bene_id", id, "status", "VERIFIED");
    }

    private JsonElement benes(Call c) {
        List<JsonObject> l = map(verified(imps(c.user)), Backend::beneOut);
        return status("SUCCESS", c.msg = l.size() + " beneficiaries", l);
    }

    private JsonElement send(Call c) {
        U u = imps(c.user);
        JsonObject b = bene(u, need(c.in, "Beneficiary", "bene_id"), true);
        if (!need(c.in, "Account number", "AccountNumber").equals(str(b, "account"))) throw new Fail(400, "Account number does not match the beneficiary");
        double amount;
        try { amount = Double.parseDouble(need(c.in, "Amount", "amount")); } catch (NumberFormatException e) { amount = 0; }
        if (!(amount > 0)) throw new Fail(400, "Enter a valid amount");
        wallet(u, -amount, "IMPS transfer to " + str(b, "name"));
        String txn = "IMPS" + (++seq);
        u.transfers.add(0, o("AccountName", str(b, "name"), "AccountNumber", str(b, "account"), "Fees", "0", "TransId", txn, "TxnId", txn,
                "amount", fmt(amount), "bal", fmt(bal(u)), "billAmount", fmt(amount), "mobileNo", str(b, "mobile"), "resText", "Transaction successful", "status", "SUCCESS"));
        c.msg = "Rs " + fmt(amount) + " sent to " + str(b, "name");
        return o("data", u.transfers.get(0));
    }

    static String str(JsonObject in, String... keys) {
        JsonElement d = in == null ? null : in.get("data");
        for (String k : keys)
            for (JsonObject o : new JsonObject[]{in, d != null && d.isJsonObject() ? d.getAsJsonObject() : null}) {
                JsonElement e = o == null ? null : o.get(k);
                if (e != null && e.isJsonPrimitive() && !e.getAsString().trim().isEmpty()) return e.getAsString().trim();
            }
        return null;
    }

    private static String need(JsonObject in, String what, String... keys) {
        String v = str(in, keys);
        if (v == null) throw new Fail(400, what + " is required");
        return v;
    }

    private static int num(String v, String what) {
        try {
            double d = Double.parseDouble(v);
            if (d == Math.rint(d)) return (int) d;
        } catch (NumberFormatException ignored) { }
        throw new Fail(400, "Invalid " + what + ": " + v);
    }

    private static int n(JsonObject x, String k) { return x.get(k).getAsInt(); }

    private static String fmt(double d) { return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d); }

    private static String now() { return LocalDateTime.now().format(TIME); }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) put(j, (String) kv[i], kv[i + 1]);
        return j;
    }

    private static void put(JsonObject j, String k, Object v) {
        if (v instanceof JsonElement) j.add(k, (JsonElement) v);
        else if (v instanceof Number) j.addProperty(k, (Number) v);
        else if (v instanceof Boolean) j.addProperty(k, (Boolean) v);
        else if (v != null) j.addProperty(k, v.toString());
    }

    private static JsonArray a(Collection<? extends JsonElement> l) {
        JsonArray x = new JsonArray();
        for (JsonElement e : l) x.add(e);
        return x;
    }

    private static <T> List<T> filter(List<T> l, Predicate<T> p) { return l.stream().filter(p).collect(Collectors.toList()); }

    private static <T, R> List<R> map(List<T> l, Function<T, R> f) { return l.stream().map(f).collect(Collectors.toList()); }

    private static List<JsonObject> list(JsonObject d, String k) {
        List<JsonObject> l = new ArrayList<>();
        if (d.has(k)) for (JsonElement e : d.getAsJsonArray(k)) l.add(e.getAsJsonObject());
        return l;
    }
}
