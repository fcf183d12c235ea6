/*
 * Stand-in for the app's own REST server: what it holds in memory, starting with the small data
 * set it makes itself (one user with a known e-mail, password, stored token and Google link; a
 * few addresses; a few categories). Everything the app posts is kept here, so a later read shows
 * it. Fields are public: a test may change a state, e.g. store.byEmail(...).premier = true.
 */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

public final class Store {

    public static final String DEMO_EMAIL = "demo@example.test";
    public static final String DEMO_PASSWORD = "Demo1234";
    public static final String DEMO_TOKEN = "demo-token";
    public static final String DEMO_GOOGLE_ID = "demo-google-id";

    /** An account as the server keeps it. */
    public static final class User {
        public final int id;
        public String email;
        public String password;
        public String token;
        /** Set by lost_password, cleared when used by update_password. */
        public String resetToken;
        public String firstName = "";
        public String lastName;
        public String commercialName;
        public String profession;
        public String mobilePhone = "";
        public int partProStatus;
        public int genderId;
        /** The user_address object, as the app reads it (UserAddressModel.create). */
        public ObjectNode address;
        /** Sign-in provider ("google", "facebook") to the provider's user id. */
        public final Map<String, String> sso = new HashMap<>();
        public boolean cgvuAccepted = true;
        public boolean disabled;
        public boolean acceptPartners;
        /** Signed up in the app (SessionPart's sign-up), not a seed member: is_new_user. */
        public boolean newUser;
        // Subscription states: nobody has paid; only a test sets these.
        public boolean standard;
        public boolean premier;
        public boolean booster;
        /** AvBanner api value kept for what the member's state doesn't decide (SessionPart.banner), "" for none. */
        public String banner = "";
        public int unreads;

        User(int id) {
            this.id = id;
        }
    }

    public final List<User> users = new ArrayList<>();
    /** What address_search and address_reverse look in (ResourceUserAddressModel fields). */
    public final List<ObjectNode> addresses = new ArrayList<>();
    /** api/resources/categories (SubCategory fields). */
    public final ArrayNode categories = Reply.arr();
    /** While true, every request answers MAINTENANCE. */
    public boolean maintenance;
    /** Lowest Android app version allowed (MobileVersion "android"); "0" lets every version in. */
    public String minAndroidVersion = "0";
    public String versionMessage = "Une nouvelle version de l'application est disponible.";
    private int nextId = 1;

    // ---- Search and network (SearchNetworkPart) ----
    /** Posted searches, oldest first. */
    public final List<SearchNetworkPart.Search> searches = new ArrayList<>();
    /** Offerer id to the ids of the categories they offer. */
    public final Map<Integer, List<Integer>> offers = new HashMap<>();
    /** User id to the end of their "available now" slot; locked users may not take one. */
    public final Map<Integer, java.time.LocalDateTime> availableUntil = new HashMap<>();
    public final java.util.Set<Integer> availableLocked = new java.util.HashSet<>();
    /** The contexts of the searches left unfinished (track_abandoned_search). */
    public final List<String> abandonedSearches = new ArrayList<>();
    private final Map<Integer, java.util.Set<Integer>> favorites = new HashMap<>();

    /** The ids a user holds as favourites, in the order added (each add is stamped "favorite:user:id"). */
    public java.util.Set<Integer> favorites(int userId) {
        return favorites.computeIfAbsent(userId, id -> new java.util.LinkedHashSet<>() {
            @Override
            public boolean add(Integer other) {
                if (!contains(other)) stamp("favorite:" + id + ":" + other);
                return super.add(other);
            }
        });
    }

    /** When each thing a member did was stored ("favorite:…", "like:…", "recommend:…", "review:id", "picture:id"). */
    private final Map<String, java.time.LocalDateTime> stamps = new HashMap<>();
    private final java.time.LocalDateTime started = java.time.LocalDateTime.now();
    private java.time.LocalDateTime last = started;

    /** Stamps key now, after every earlier stamp. */
    public synchronized void stamp(String key) {
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        last = now.isAfter(last) ? now : last.plusNanos(1);
        stamps.put(key, last);
    }

    /** When key was stamped; what was never stamped counts from the stand-in's start. */
    public java.time.LocalDateTime since(String key) {
        return stamps.getOrDefault(key, started);
    }
    // ---- end of Search and network ----

    // ---- Messaging part (MessagingPart): the conversations with their messages, meeting, orders
    // and inventories; who blocked whom ("blocker:blocked"); the SMS codes of inventory signing,
    // by request id (no SMS is sent, a test reads them here); the files attached, by name. ----
    public final List<MessagingPart.Channel> channels = new ArrayList<>();
    public final java.util.Set<String> blocks = new java.util.HashSet<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();

    // ----- pro tools (ProToolsPart): catalogue, customers, quotes and invoices, settings -----
    public final ProToolsPart.Data proTools = new ProToolsPart.Data();
    // ----- end of pro tools -----

    // ---- Subscriptions part (SubscriptionsPart): the users' Standard, Premier and Booster
    // subscriptions, the requests sent while cancelling, and whether checkouts let payments
    // through (never, unless a test sets it). ----
    public final SubscriptionsPart.Data subscriptions = new SubscriptionsPart.Data();

    // ----- profile and photos (ProfilePart): presentations, gallery photos, SMS codes -----
    public final ProfilePart.Data profile = new ProfilePart.Data();
    // ----- end of profile and photos -----

    // ----- feed, payments and utilities (FeedPaymentsPart): banner, polls, cards, payments, balance -----
    public final FeedPaymentsPart.Data feedPayments = new FeedPaymentsPart.Data();
    // ----- end of feed, payments and utilities -----

    // ----- pro space and account (ProSpacePart): perimeter states, SEO, business card and flyer -----
    public final ProSpacePart.Data proSpace = new ProSpacePart.Data();
    // ----- end of pro space and account -----

    // ----- reviews and content (ReviewsPart): reviews, review requests, likes and comments,
    // reports, posted thematic searches, loyalty tickets, invitations -----
    public final ReviewsPart.Data reviews = new ReviewsPart.Data();
    // ----- end of reviews and content -----

    Store() {
        address("12 Rue des Lilas", "75011", "Paris", "75", 2.3795, 48.8599);
        address("3 Place Bellecour", "69002", "Lyon", "69", 4.8320, 45.7578);
        address("8 Quai des Chartrons", "33000", "Bordeaux", "33", -0.5700, 44.8530);

        User demo = newUser(DEMO_EMAIL);
        demo.password = DEMO_PASSWORD;
        demo.token = DEMO_TOKEN;
        demo.firstName = "Camille";
        demo.lastName = "Martin";
        demo.mobilePhone = "0600000001";
        demo.address = userAddress(addresses.get(0));
        demo.sso.put("google", DEMO_GOOGLE_ID);

        category(1, "Bricolage", 2, 0, 1);
        category(11, "Montage de meubles", 2, 1, 2);
        category(2, "Jardinage", 2, 0, 3);
        category(21, "Tonte de pelouse", 2, 2, 4);
        category(3, "Outillage", 1, 0, 5);
        category(31, "Perceuse", 1, 3, 6);
    }

    private void address(String name, String postalCode, String city, String department, double lon, double lat) {
        addresses.add(Reply.obj()
                .put("type", "address")
                .put("address_type", "housenumber")
                .put("source_ref_id", "addr-" + (addresses.size() + 1))
                .put("source_type", "stub")
                .put("is_precise", true)
                .put("name", name)
                .put("postal_code", postalCode)
                .put("city_name", city)
                .put("department_code", department)
                .put("longitude", lon)
                .put("latitude", lat)
                .put("token", "addr-token-" + (addresses.size() + 1)));
    }

    private void category(int id, String name, int type, int parent, int order) {
        categories.addObject()
                .put("category_id", id)
                .put("name", name)
                .put("category_type", type)
                .put("parent_category", parent)
                .put("category_order", order)
                .put("object_id", id)
                .put("is_must_have", false)
                .put("is_only_pro_available", false)
                .putArray("objects_matching");
    }

    /** A user_address object built from a posted or searched address. */
    public ObjectNode userAddress(ObjectNode address) {
        return Reply.obj()
                .put("type", "user_address")
                .put("id", nextId++)
                .put("name", address.path("name").asText())
                .put("postal_code", address.path("postal_code").asText())
                .put("city_name", address.path("city_name").asText())
                .put("longitude", address.path("longitude").asDouble())
                .put("latitude", address.path("latitude").asDouble())
                .put("district_id", -1);
    }

    public User newUser(String email) {
        User user = new User(nextId++);
        user.email = email;
        user.token = newToken();
        users.add(user);
        return user;
    }

    public String newToken() {
        return UUID.randomUUID().toString();
    }

    public User byEmail(String email) {
        for (User user : users) if (user.email.equalsIgnoreCase(email)) return user;
        return null;
    }

    public User byToken(String token) {
        for (User user : users) if (token != null && token.equals(user.token)) return user;
        return null;
    }

    public User byResetToken(String token) {
        for (User user : users) if (token != null && token.equals(user.resetToken)) return user;
        return null;
    }

    public User bySso(String provider, String id) {
        for (User user : users) if (id != null && id.equals(user.sso.get(provider))) return user;
        return null;
    }

    public User byPhone(String phone) {
        for (User user : users) if (user.mobilePhone.equals(phone)) return user;
        return null;
    }
}
