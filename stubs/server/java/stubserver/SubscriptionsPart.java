/*
 * Stand-in for the app's own REST server: the endpoints of the subscriptions and offers —
 * the Standard, Premier and Booster perimeter subscriptions (new form, edit
 * form, price and matching searches, create or update, the creation confirmation), the list the
 * manage screen and the perimeters show, cancelling (questions, support requests, retention
 * offers, trial extension), pausing and resuming, the Booster offer and its planning, the billing
 * portal links, and the category search of the picker. Shapes follow api/services/SelectionFormData
 * (SubscriptionsApi.deserializeFormData), entity/Selection, InitiateCancelData, TrialExtendInfo,
 * entity/subscription, PayedSubData, PriceAndMatchingSearches and the parsers of SubscriptionsApi,
 * ChargeBeApi and ResourcesApi.getSearchCategoriesResult.
 *
 * The billing service is not rebuilt: checkout/{id} is a plain stand-in page that answers with a
 * redirect the app's payment WebView reads. It refuses every payment (chargebee_result=error)
 * unless a test has set store.subscriptions.acceptPayments; only a paid subscription is listed,
 * confirmed or gives the user its Premier or Booster status.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import okhttp3.mockwebserver.MockResponse;

import talmeno.ilokyou.api.ApiErrors;

/**
 * Routes the subscription endpoints to static handlers that read and change Store.subscriptions (a
 * Data holding Sub records) and the standard, premier and booster flags on Store.User. Every
 * handler bound to a single subscription goes through withSub, which checks sign-in and ownership
 * and fetches the Sub through Data.byId; each byId or paidOf read first runs upToDate, so a
 * scheduled pause starts and ends on the next request after its dates. A Premier or a new Booster
 * is added unpaid and becomes paid, and sets its owner's flag, only when checkout/{id} is later
 * requested while acceptPayments is true. Listing, accessLevel, feedCard, activePremier and
 * booster see paid subscriptions alone, so an unpaid Sub stays out of them.
 */
public final class SubscriptionsPart implements Router.Part {

    private static final DateTimeFormatter API_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Booster offers: type, length in days and monthly price. */
    private static final Object[][] BOOSTERS = {{"1_day", 1, 9.9}, {"3_days", 3, 19.9}, {"7_days", 7, 29.9}};

    /** One subscription as the server keeps it. */
    public static final class Sub {
        public final int id;
        public final int userId;
        /** "ss" (Standard), "sp" (Premier) or "booster". */
        public final String type;
        public String name;
        public int radius;
        public List<Integer> categories = new ArrayList<>();
        public ObjectNode address;
        public boolean notifications = true;
        /** Set only by a checkout that a test let through (a Standard costs nothing). */
        public boolean paid;
        public String billingPeriod = "month";
        public double price;
        /** 1 active, -1 being cancelled, -2 paused (Selection.Status). */
        public int status = 1;
        public LocalDateTime createdAt = LocalDateTime.now().withNano(0);
        public LocalDateTime trialEnd;
        public boolean trialExtended;
        public LocalDateTime cancellationAt;
        public LocalDateTime pauseStart;
        public LocalDateTime pauseEnd;
        public int refPremierId;
        public String boosterType;
        /** Invoices of this subscription still waiting for payment (a renewal not collected); only a test sets them. */
        public int dueInvoices;

        Sub(int id, int userId, String type) {
            this.id = id;
            this.userId = userId;
            this.type = type;
        }

        /** Brought to now: a pause whose start has come makes it paused (-2) until its end, then it runs again. */
        Sub upToDate() {
            LocalDateTime now = LocalDateTime.now();
            if (pauseEnd != null && !pauseEnd.isAfter(now)) {
                if (status == -2) status = 1;
                pauseStart = null;
                pauseEnd = null;
            } else if (status == 1 && pauseStart != null && !pauseStart.isAfter(now)) {
                status = -2;
            }
            return this;
        }

        LocalDateTime nextBilling() {
            LocalDateTime next = createdAt.plusMonths(1);
            while (next.isBefore(LocalDateTime.now())) next = next.plusMonths(1);
            return next;
        }
    }

    /** What this part keeps (Store.subscriptions). */
    public static final class Data {
        public final List<Sub> subs = new ArrayList<>();
        /** Cancellation answers, support requests and status-change requests, as posted. */
        public final List<ObjectNode> requests = new ArrayList<>();
        /** While false, every checkout refuses the payment; only a test sets it. */
        public boolean acceptPayments;
        private int nextId = 500;

        public Sub add(int userId, String type) {
            Sub sub = new Sub(nextId++, userId, type);
            subs.add(sub);
            return sub;
        }

        public Sub byId(int id) {
            for (Sub sub : subs) if (sub.id == id) return sub.upToDate();
            return null;
        }

        /** The paid subscriptions of a user, as the manage screen and the perimeters list them. */
        public List<Sub> paidOf(int userId) {
            List<Sub> out = new ArrayList<>();
            for (Sub sub : subs) if (sub.userId == userId && sub.paid) out.add(sub.upToDate());
            return out;
        }

        /** Whether the user's subscriptions of that type ("sp", "booster"; null: any) have invoices waiting for payment. */
        public boolean hasDueInvoices(int userId, String type) {
            for (Sub sub : subs) if (sub.userId == userId && sub.dueInvoices > 0 && (type == null || sub.type.equals(type))) return true;
            return false;
        }
    }

    @Override
    public void register(Router router, Store store) {
        router.get("api/subscriptions/subscription/new", SubscriptionsPart::newForm);
        router.get("api/subscriptions/subscription/{id}", c -> withSub(c, SubscriptionsPart::editForm));
        router.post("api/subscriptions/get_selection_searches_and_price", SubscriptionsPart::price);
        router.post("api/subscriptions/open_payment_or_update", SubscriptionsPart::create);
        router.post("api/subscriptions/open_payment_or_update/{id}", c -> withSub(c, SubscriptionsPart::update));
        router.get("checkout/{id}", SubscriptionsPart::checkout);
        router.get("api/subscriptions/subscription/{id}/creation-confirmation", c -> withSub(c, SubscriptionsPart::confirmation));
        router.get("api/subscriptions/manage", SubscriptionsPart::list);
        router.get("api/profile/my_perimeters", SubscriptionsPart::list);
        router.post("api/subscriptions/subscription/{id}/resume", c -> withSub(c, SubscriptionsPart::resume));
        router.post("api/subscriptions/subscription/{id}/cancel_scheduled_pause", c -> withSub(c, SubscriptionsPart::cancelScheduledPause));
        router.post("api/subscriptions/cancel_subscription_resiliation", SubscriptionsPart::cancelResiliation);
        router.get("api/subscriptions/subscription/{id}/initiate_cancel", c -> withSub(c, SubscriptionsPart::initiateCancel));
        router.post("api/subscriptions/subscription/{id}/cancel", c -> withSub(c, SubscriptionsPart::cancel));
        router.post("api/subscriptions/subscription/{id}/ask_for_cancellation", c -> withSub(c, SubscriptionsPart::askForCancellation));
        router.post("api/subscriptions/customer_support_request", SubscriptionsPart::supportRequest);
        router.get("api/subscriptions/subscription/{id}/initiate_pause", c -> withSub(c, SubscriptionsPart::initiatePause));
        router.post("api/subscriptions/subscription/{id}/pause", c -> withSub(c, SubscriptionsPart::pause));
        router.post("api/subscriptions/subscription/{id}/trial_extend", c -> withSub(c, SubscriptionsPart::trialExtend));
        router.get("api/subscriptions/initiate_booster", SubscriptionsPart::initiateBooster);
        router.get("api/subscriptions/initiate_booster/{id}", SubscriptionsPart::initiateBooster);
        router.post("api/subscriptions/booster_open_payment_or_update", SubscriptionsPart::boosterPayment);
        router.get("api/membership/booster", SubscriptionsPart::boosterOption);
        router.get("api/membership/booster_planning", SubscriptionsPart::boosterPlanning);
        router.get("api/subscriptions/open_collect_now_page_url", c -> c.user() == null ? c.unauthorized()
                : Reply.data(Reply.obj().put("url", c.baseUrl() + "portal/collect?user=" + c.user().id)));
        router.post("api/subscriptions/create_portal_session", c -> c.user() == null ? c.unauthorized()
                : Reply.data(Reply.obj().put("access_url", c.baseUrl() + "portal/session?user=" + c.user().id)));
        router.get("api/resources/objects_or_services/", SubscriptionsPart::searchCategories);
    }

    private interface SubRoute {
        MockResponse handle(Call c, Store.User user, Sub sub) throws Exception;
    }

    /** The signed-in user's subscription named by {id}, or the error the app shows. */
    private static MockResponse withSub(Call c, SubRoute route) throws Exception {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        Sub sub = null;
        try {
            sub = c.store.subscriptions.byId(Integer.parseInt(c.param("id")));
        } catch (NumberFormatException ignored) {
            // not a number: not found below
        }
        if (sub == null || sub.userId != user.id) {
            return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Cet abonnement est introuvable.");
        }
        return route.handle(c, user, sub);
    }

    private static String date(LocalDateTime time) {
        return time == null ? null : time.format(API_DATE);
    }

    private static List<Integer> ids(String list) {
        List<Integer> out = new ArrayList<>();
        if (list == null) return out;
        for (String id : list.split(",")) {
            if (!id.trim().isEmpty()) out.add(Integer.parseInt(id.trim()));
        }
        return out;
    }

    private static ObjectNode category(Store store, int id) {
        for (JsonNode category : store.categories) {
            if (category.path("category_id").asInt() == id) return (ObjectNode) category;
        }
        return null;
    }

    /** The perimeter's address; one kept without an address is centred on its owner's. */
    private static ObjectNode address(Store store, Sub sub) {
        if (sub.address != null) return sub.address;
        for (Store.User user : store.users) if (user.id == sub.userId) return user.address;
        return Reply.obj();
    }

    /** The form the create and edit screens fill (SubscriptionsApi.deserializeFormData). */
    private static ObjectNode form(Store store, Sub sub) {
        ObjectNode data = Reply.obj()
                .put("subscription_id", sub.id)
                .put("subscription_type", sub.type)
                .put("radius", sub.radius)
                .put("status", sub.status)
                .put("trial_period", sub.trialEnd != null && sub.trialEnd.isAfter(LocalDateTime.now()))
                .put("billing_period", sub.billingPeriod)
                .put("next_billing_at", sub.paid ? date(sub.nextBilling()) : null)
                .put("chargebee_subscription_id", sub.paid ? "cb-" + sub.id : null);
        data.putObject("subscription_meta")
                .put("subscription_name", sub.name)
                .put("notifications_active", sub.notifications);
        data.set("address", address(store, sub).deepCopy());
        ArrayNode categories = data.putArray("categories");
        sub.categories.forEach(categories::add);
        return data;
    }

    /** The other paid, active Premier subscriptions the create form warns about. */
    private static ObjectNode formMeta(Store store, Store.User user, int except) {
        ObjectNode meta = Reply.obj().put("show_warning_address", false).put("canceling_forbidden", false);
        ArrayNode others = meta.putArray("other_active_selections_premiers");
        for (Sub sp : store.subscriptions.paidOf(user.id)) {
            if (sp.type.equals("sp") && sp.id != except && sp.status != -1) {
                others.addObject().put("type", "sp").put("id", sp.id).put("subscription_name", sp.name);
            }
        }
        return meta;
    }

    /** subscription/new?subscription_type=sp|ss, with the resumed address, radius and categories; refused while invoices wait for payment. */
    private static MockResponse newForm(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        String type = c.query("subscription_type");
        if (!"sp".equals(type) && !"ss".equals(type)) return Reply.missing("subscription_type");
        if (c.store.subscriptions.hasDueInvoices(user.id, null)) {
            return Reply.fail(403, ApiErrors.PENDING_DUE_INVOICES, "Vous avez des factures en attente de paiement.");
        }
        Sub draft = new Sub(0, user.id, type);
        draft.address = user.address;
        for (Store.User other : c.store.users) {
            if (String.valueOf(other.address.path("id").asLong()).equals(c.query("new_address_ref_id"))) {
                draft.address = other.address;
            }
        }
        draft.radius = c.query("new_radius") == null ? 10 : Integer.parseInt(c.query("new_radius"));
        draft.categories = ids(c.query("new_categories_ids"));
        draft.name = type.equals("ss") ? "Périmètre Standard" : "Périmètre " + draft.address.path("city_name").asText();
        return Reply.data(form(c.store, draft), type.equals("sp") ? formMeta(c.store, user, 0) : null);
    }

    /**
     * The stored form, refused while paused as the update is; the category of search_id (or
     * category_id) is added to the form only, until it is saved.
     */
    private static MockResponse editForm(Call c, Store.User user, Sub sub) {
        if (sub.status == -2) {
            return Reply.fail(400, ApiErrors.SUBSCRIPTION_PAUSED_CANNOT_BE_MODIFED, "Cet abonnement est en pause.");
        }
        ObjectNode form = form(c.store, sub);
        List<Integer> added = ids(c.query("category_id"));
        SearchNetworkPart.Search search = SearchNetworkPart.search(c, c.query("search_id"));
        if (search != null) added.add(search.categoryId);
        for (int id : added) if (!sub.categories.contains(id)) ((ArrayNode) form.path("categories")).add(id);
        return Reply.data(form, formMeta(c.store, user, sub.id));
    }

    /**
     * The price of a perimeter: a base, plus each category and each kilometre of radius; yearly
     * billing takes 15 % off. The matching searches are those that many categories times radius.
     */
    private static MockResponse price(Call c) {
        if (c.user() == null) return c.unauthorized();
        List<Integer> categories = ids(c.form("categories_ids"));
        if (c.form("radius") == null || categories.isEmpty()) return Reply.missing(c.form("radius") == null ? "radius" : "categories_ids");
        int radius = Integer.parseInt(c.form("radius"));
        double price = round(9.9 + 3 * categories.size() + 0.5 * radius);
        double yearlyMonth = round(price * 0.85);
        return Reply.data(Reply.obj()
                .put("price", price)
                .put("price_yearly_per_month", yearlyMonth)
                .put("price_yearly_total", round(yearlyMonth * 12))
                .put("price_saved_yearly", round(price * 12 - yearlyMonth * 12))
                .put("nb_searches", categories.size() * radius));
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** Applies the posted form (SubscriptionsApi.createSelection / updateSelection JSON body). */
    private static MockResponse apply(JsonNode body, Sub sub, Store.User user) {
        List<Integer> categories = ids(body.path("categories_ids").asText(null));
        if (categories.isEmpty()) return Reply.missing("categories_ids");
        if (!body.hasNonNull("radius")) return Reply.missing("radius");
        sub.categories = categories;
        sub.radius = body.path("radius").asInt();
        JsonNode meta = body.path("subscription_meta");
        sub.notifications = meta.path("notifications_active").asBoolean(true);
        if (meta.hasNonNull("subscription_name")) sub.name = meta.path("subscription_name").asText();
        if (body.has("billing_period")) sub.billingPeriod = body.path("billing_period").asText();
        if (body.has("address")) {
            ObjectNode address = Reply.obj();
            body.path("address").fields().forEachRemaining(e -> address.put(e.getKey(), e.getValue().asText()));
            sub.address = address;
        } else if (sub.address == null) {
            sub.address = user.address;
        }
        sub.price = sub.type.equals("ss") ? 0 : round(9.9 + 3 * categories.size() + 0.5 * sub.radius);
        return null;
    }

    /** A Standard is free and active at once; a Premier waits for its checkout. */
    private static MockResponse create(Call c) throws Exception {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        JsonNode body = c.json();
        String type = body.path("subscription_type").asText();
        if (!type.equals("sp") && !type.equals("ss")) return Reply.missing("subscription_type");
        Sub sub = new Sub(0, user.id, type);
        MockResponse error = apply(body, sub, user);
        if (error != null) return error;
        sub = c.store.subscriptions.add(user.id, type);
        apply(body, sub, user);
        if (type.equals("ss")) {
            sub.paid = true;
            user.standard = true;
            return Reply.data(Reply.obj().putNull("url"));
        }
        if (!user.premier) sub.trialEnd = sub.createdAt.plusMonths(1);
        return Reply.data(Reply.obj().put("url", c.baseUrl() + "checkout/" + sub.id));
    }

    /** Changes apply at once; validating a subscription being cancelled keeps it. */
    private static MockResponse update(Call c, Store.User user, Sub sub) throws Exception {
        if (sub.status == -2) {
            return Reply.fail(400, ApiErrors.SUBSCRIPTION_PAUSED_CANNOT_BE_MODIFED, "Cet abonnement est en pause.");
        }
        MockResponse error = apply(c.json(), sub, user);
        if (error != null) return error;
        sub.status = 1;
        sub.cancellationAt = null;
        return Reply.data(Reply.obj().putNull("url"));
    }

    /**
     * The checkout page stand-in: a redirect to the result the payment WebView reads. A paid
     * Premier lands on its creation confirmation, a paid Booster on chargebee_result=success.
     */
    private static MockResponse checkout(Call c) {
        Sub sub = c.store.subscriptions.byId(Integer.parseInt(c.param("id")));
        if (sub == null) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Paiement introuvable.");
        String location;
        if (!c.store.subscriptions.acceptPayments) {
            location = c.baseUrl() + "checkout/" + sub.id + "/result?chargebee_result=error";
        } else {
            sub.paid = true;
            for (Store.User user : c.store.users) {
                if (user.id != sub.userId) continue;
                if (sub.type.equals("sp")) user.premier = true;
                if (sub.type.equals("booster")) user.booster = true;
            }
            location = sub.type.equals("sp")
                    ? c.baseUrl() + "subscriptions/confirmation-creation/" + sub.id + "/done"
                    : c.baseUrl() + "checkout/" + sub.id + "/result?chargebee_result=success&subscription_id=" + sub.id;
        }
        return new MockResponse().setResponseCode(302).setHeader("Location", location);
    }

    private static MockResponse confirmation(Call c, Store.User user, Sub sub) {
        if (!sub.paid) return Reply.fail(402, ApiErrors.SUBSCRIPTION_PAYMENT_FAILED, "Le paiement de cet abonnement n'a pas abouti.");
        return Reply.data(Reply.obj()
                .put("id", sub.id)
                .put("subscription_type", sub.type)
                .put("created_at", date(sub.createdAt))
                .put("trial_period", sub.trialEnd != null)
                .put("trial_end", date(sub.trialEnd))
                .put("price", sub.price)
                .put("billing_period", sub.billingPeriod)
                .put("is_created_with_one_free_month", false));
    }

    /** A subscription as entity/Selection.create reads it. */
    private static ObjectNode selection(Store store, Sub sub) {
        ObjectNode json = Reply.obj()
                .put("id", sub.id)
                .put("subscription_type", sub.type)
                .put("radius", sub.radius)
                .put("subscription_status", sub.status)
                .put("created_at", date(sub.createdAt))
                .put("trial_end", date(sub.trialEnd))
                .put("cancellation_at", date(sub.cancellationAt))
                .put("pause_start", date(sub.pauseStart))
                .put("pause_end", date(sub.pauseEnd))
                .put("billing_period", sub.billingPeriod)
                .put("next_billing_at", date(sub.nextBilling()))
                .put("next_billing_at_formatted", sub.nextBilling().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))
                .put("with_contract_terms", false)
                .put("chargebee_subscription_id", "cb-" + sub.id)
                .put("ref_subscription_premier_id", sub.refPremierId);
        ObjectNode address = address(store, sub);
        json.putObject("subscription_meta")
                .put("subscription_name", sub.type.equals("booster") ? "Booster" : sub.name)
                .put("notifications_active", sub.notifications)
                .put("address_formatted", address.path("name").asText() + ", "
                        + address.path("postal_code").asText() + " " + address.path("city_name").asText());
        ArrayNode ids = json.putArray("categories");
        ArrayNode services = json.putArray("services_categories");
        ArrayNode objects = json.putArray("objects_categories");
        for (int id : sub.categories) {
            ids.add(id);
            ObjectNode category = category(store, id);
            if (category == null) continue;
            (category.path("category_type").asInt() == 1 ? objects : services).add(category.path("name").asText());
        }
        return json;
    }

    private static MockResponse list(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        ArrayNode data = Reply.arr();
        for (Sub sub : c.store.subscriptions.paidOf(user.id)) data.add(selection(c.store, sub));
        boolean hadBooster = false;
        for (Sub sub : c.store.subscriptions.paidOf(user.id)) hadBooster |= sub.type.equals("booster");
        return Reply.data(data, Reply.obj().put("user_had_one_free_month_booster", hadBooster));
    }

    private static MockResponse ok() {
        return Reply.data(Reply.obj().put("status", "success"));
    }

    private static MockResponse resume(Call c, Store.User user, Sub sub) {
        if (sub.status != -2) return Reply.fail(400, ApiErrors.FORBIDDEN_ACTION, "Cet abonnement n'est pas en pause.");
        sub.status = 1;
        sub.pauseStart = null;
        sub.pauseEnd = null;
        return ok();
    }

    private static MockResponse cancelScheduledPause(Call c, Store.User user, Sub sub) {
        if (sub.pauseStart == null || sub.status == -2) {
            return Reply.fail(400, ApiErrors.FORBIDDEN_ACTION, "Aucune pause n'est prévue pour cet abonnement.");
        }
        sub.pauseStart = null;
        sub.pauseEnd = null;
        return ok();
    }

    /** The same request, read as if its {id} segment were the given subscription id. */
    private static Call withId(Call c, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        return new Call(c.request, c.store, params);
    }

    private static MockResponse cancelResiliation(Call c) throws Exception {
        return withSub(withId(c, c.form("subscription_id")), (call, user, sub) -> {
            if (sub.status != -1) return Reply.fail(400, ApiErrors.FORBIDDEN_ACTION, "Cet abonnement n'est pas en cours de résiliation.");
            sub.status = 1;
            sub.cancellationAt = null;
            return ok();
        });
    }

    /** The retention offers the unsubscribe screens may show, and whether a pause is possible. */
    private static MockResponse initiateCancel(Call c, Store.User user, Sub sub) {
        boolean inTrial = sub.trialEnd != null && sub.trialEnd.isAfter(LocalDateTime.now());
        String who = user.partProStatus > 0 ? "pro" : "part";
        // A Premier with its paid Booster: the app then asks about the option too (not a pro in trial).
        Sub booster = booster(c.store, user);
        String withBooster = booster == null || booster.refPremierId != sub.id ? ""
                : who.equals("part") ? "_with_booster" : inTrial ? "" : "_without_trial_with_booster";
        ObjectNode data = Reply.obj()
                .put("cancellation_process", (sub.type.equals("booster") ? "booster_" : "ap_") + who + withBooster)
                .put("can_pause_subscription", sub.type.equals("sp") && sub.status == 1 && sub.pauseStart == null);
        data.putObject("subscription")
                .put("id", sub.id)
                .put("type", "subscription")
                .put("subscription_type", sub.type)
                .put("trial_end", inTrial ? date(sub.trialEnd) : null)
                .put("is_trial_period_extended", sub.trialExtended)
                .putNull("contract_terms");
        ArrayNode offers = data.putArray("promotionals");
        offers.addObject().put("name", "external_review");
        offers.addObject().put("name", "profile_completion");
        if (!user.booster) offers.addObject().put("name", "one_month_booster_offered");
        if (inTrial && !sub.trialExtended) offers.addObject().put("name", "extend_my_trial_period");
        return Reply.data(data);
    }

    /** The name="..." fields of a multipart body, with the answers as "question: answer". */
    private static Map<String, String> multipart(Call c) {
        Map<String, String> fields = new HashMap<>();
        String body = c.request.getBody().clone().readString(StandardCharsets.UTF_8);
        for (String part : body.split("\r\n--")) {
            int name = part.indexOf("name=\"");
            int value = part.indexOf("\r\n\r\n");
            if (name < 0 || value < 0) continue;
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            fields.put(key, part.substring(value + 4).replaceAll("\r\n$", ""));
        }
        return fields;
    }

    private static ObjectNode record(Call c, String kind, int subscription, Map<String, String> fields) {
        ObjectNode request = Reply.obj().put("kind", kind).put("subscription_id", subscription);
        fields.forEach(request::put);
        c.store.subscriptions.requests.add(request);
        return request;
    }

    /** The questionnaire's answers come with the cancellation; it takes effect at the next billing. */
    private static MockResponse cancel(Call c, Store.User user, Sub sub) {
        Map<String, String> fields = multipart(c);
        if (!fields.containsKey("questions_answers[0][answer]")) return Reply.missing("questions_answers");
        if (sub.status == -1) return Reply.fail(400, ApiErrors.FORBIDDEN_ACTION, "Cet abonnement est déjà en cours de résiliation.");
        record(c, "cancel", sub.id, fields);
        sub.status = -1;
        sub.cancellationAt = sub.trialEnd != null && sub.trialEnd.isAfter(LocalDateTime.now()) ? sub.trialEnd : sub.nextBilling();
        return Reply.data(Reply.obj().put("cancellation_at", date(sub.cancellationAt)));
    }

    private static MockResponse askForCancellation(Call c, Store.User user, Sub sub) {
        if (c.form("user_answers_json") == null) return Reply.missing("user_answers_json");
        Map<String, String> fields = new HashMap<>();
        fields.put("user_answers_json", c.form("user_answers_json"));
        fields.put("device_information_json", c.form("device_information_json"));
        record(c, "ask_for_cancellation", sub.id, fields);
        return ok();
    }

    private static MockResponse supportRequest(Call c) throws Exception {
        Map<String, String> fields = multipart(c);
        if (fields.get("request_type") == null || fields.get("request_type").isEmpty()) return Reply.missing("request_type");
        return withSub(withId(c, fields.get("subscription_id")), (call, user, sub) -> {
            record(c, fields.get("request_type"), sub.id, fields);
            return ok();
        });
    }

    /** One to three months off, from the next billing date. */
    private static MockResponse initiatePause(Call c, Store.User user, Sub sub) {
        if (!sub.type.equals("sp") || sub.status != 1) return Reply.fail(400, ApiErrors.FORBIDDEN_ACTION, "Cet abonnement ne peut pas être mis en pause.");
        ArrayNode data = Reply.arr();
        for (int months = 1; months <= 3; months++) {
            data.addObject().put("pause_type", "monthly").put("skip_months", months)
                    .put("pause_start", date(sub.nextBilling()))
                    .put("pause_end", date(sub.nextBilling().plusMonths(months)))
                    .put("pause_formatted", months + " mois");
        }
        return Reply.data(data);
    }

    private static MockResponse pause(Call c, Store.User user, Sub sub) {
        if (!sub.type.equals("sp") || sub.status != 1) return Reply.fail(400, ApiErrors.FORBIDDEN_ACTION, "Cet abonnement ne peut pas être mis en pause.");
        if (!"monthly".equals(c.form("pause_type")) || c.form("skip_months") == null) return Reply.missing("skip_months");
        sub.pauseStart = sub.nextBilling();
        sub.pauseEnd = sub.pauseStart.plusMonths(Integer.parseInt(c.form("skip_months")));
        return Reply.data(Reply.obj().put("pause_start", date(sub.pauseStart)).put("pause_end", date(sub.pauseEnd)));
    }

    private static MockResponse trialExtend(Call c, Store.User user, Sub sub) {
        if (sub.trialEnd == null || sub.trialExtended || !sub.trialEnd.isAfter(LocalDateTime.now())) {
            return Reply.fail(400, ApiErrors.FORBIDDEN_ACTION, "La période d'essai ne peut pas être prolongée.");
        }
        sub.trialExtended = true;
        sub.trialEnd = sub.trialEnd.plusMonths(1);
        return Reply.data(Reply.obj().put("trial_end", date(sub.trialEnd))
                .put("billing_period", sub.billingPeriod).put("billing_price", sub.price));
    }

    /**
     * The member's MemberShipAccessLevel: "full" with a running Premier, "restricted_paused" with
     * a paused one only, "restricted_preview" with a Standard only, "not_allowed" without any.
     */
    static String accessLevel(Store store, Store.User user) {
        if (activePremier(store, user) != null) return "full";
        List<Sub> paid = store.subscriptions.paidOf(user.id);
        if (paid.stream().anyMatch(sub -> sub.type.equals("sp"))) return "restricted_paused";
        return paid.stream().anyMatch(sub -> sub.type.equals("ss")) ? "restricted_preview" : "not_allowed";
    }

    /**
     * The card the perimeters feed puts first (CardTypes): PROMOTION_BOOSTER to a running Premier
     * without a Booster, CONVERT_PREMIER to a Standard, AD_DEMO_PRO to a member without a
     * subscription; none otherwise.
     */
    static ObjectNode feedCard(Store store, Store.User user) {
        switch (accessLevel(store, user)) {
            case "full": return booster(store, user) == null ? Reply.obj().put("card_type_id", 401) : null;
            case "restricted_preview": return Reply.obj().put("card_type_id", 393);
            case "not_allowed": return Reply.obj().put("card_type_id", 395);
            default: return null;
        }
    }

    static Sub activePremier(Store store, Store.User user) {
        for (Sub sub : store.subscriptions.paidOf(user.id)) {
            if (sub.type.equals("sp") && sub.status != -2) return sub;
        }
        return null;
    }

    static Sub booster(Store store, Store.User user) {
        for (Sub sub : store.subscriptions.paidOf(user.id)) if (sub.type.equals("booster")) return sub;
        return null;
    }

    /** The Booster offers; only a paid, running Premier can take one, and one being cancelled is not changed. */
    private static MockResponse initiateBooster(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        Sub premier = activePremier(c.store, user);
        if (premier == null) return Reply.fail(403, ApiErrors.FORBIDDEN_ACTION, "Le Booster est réservé aux abonnés Premier.");
        Sub current = booster(c.store, user);
        if (c.param("id") != null && current != null && current.status == -1) {
            return Reply.fail(400, ApiErrors.CANNOT_UPDATE_RESILIATING_BOOSTER, "Votre Booster est en cours de résiliation : il ne peut plus être modifié.");
        }
        if (c.param("id") != null && premier.status == -1) {
            return Reply.fail(400, ApiErrors.CANNOT_UPDATE_RESILIATING_PREMIER, "Votre abonnement Premier est en cours de résiliation.");
        }
        ArrayNode options = Reply.arr();
        for (Object[] offer : BOOSTERS) {
            options.addObject().put("booster_type", (String) offer[0]).put("days", (Integer) offer[1])
                    .put("price", (Double) offer[2]).put("current", current != null && offer[0].equals(current.boosterType));
        }
        ObjectNode data = Reply.obj();
        data.set("options", options);
        return Reply.data(data, Reply.obj().put("subscription_premier_id", premier.id));
    }

    /** A new Booster waits for its checkout; a change of the current one applies at once (url ""). */
    private static MockResponse boosterPayment(Call c) throws Exception {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        JsonNode body = c.json();
        Object[] offer = null;
        for (Object[] o : BOOSTERS) if (o[0].equals(body.path("booster_type").asText())) offer = o;
        if (offer == null) return Reply.missing("booster_type");
        Sub premier = activePremier(c.store, user);
        if (premier == null || premier.id != body.path("ref_subscription_premier_id").asInt()) {
            return Reply.fail(403, ApiErrors.FORBIDDEN_ACTION, "Le Booster est réservé aux abonnés Premier.");
        }
        Sub sub;
        if (body.hasNonNull("existing_subscription_id") && !"null".equals(body.path("existing_subscription_id").asText())) {
            sub = c.store.subscriptions.byId(body.path("existing_subscription_id").asInt());
            if (sub == null || sub.userId != user.id) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Cet abonnement est introuvable.");
            if (sub.status == -1) return Reply.fail(400, ApiErrors.CANNOT_UPDATE_RESILIATING_BOOSTER, "Ce Booster est en cours de résiliation.");
        } else {
            sub = c.store.subscriptions.add(user.id, "booster");
            sub.address = address(c.store, premier);
            sub.refPremierId = premier.id;
        }
        sub.boosterType = (String) offer[0];
        sub.price = (Double) offer[2];
        sub.name = "Booster";
        return Reply.data(Reply.obj().put("url", sub.paid ? "" : c.baseUrl() + "checkout/" + sub.id));
    }

    private static MockResponse boosterOption(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        Sub sub = booster(c.store, user);
        if (sub == null) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Vous n'avez pas d'option Booster.");
        return Reply.data(Reply.obj().put("subscription_booster_id", sub.id).put("booster_type", sub.boosterType)
                        .put("is_boosted", true).put("is_apple_booster_subscription", false),
                Reply.obj().put("subscription_premier_id", sub.refPremierId));
    }

    /** The boosted days: every 7/days days from the Booster's start, past or future, 10 a page. */
    private static MockResponse boosterPlanning(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        Sub sub = booster(c.store, user);
        if (sub == null) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Vous n'avez pas d'option Booster.");
        int every = 7 / Integer.parseInt(sub.boosterType.substring(0, 1));
        boolean past = "past".equals(c.query("planning_type"));
        int page = c.query("page") == null ? 1 : Integer.parseInt(c.query("page"));
        ArrayNode data = Reply.arr();
        LocalDateTime day = LocalDateTime.now().withNano(0);
        for (int i = (page - 1) * 10; i < page * 10; i++) {
            LocalDateTime boosted = past ? day.minusDays((long) (i + 1) * every) : day.plusDays((long) i * every);
            if (past && boosted.isBefore(sub.createdAt.minusDays(1))) break;
            data.add(date(boosted));
        }
        return Reply.data(data);
    }

    /** ResourcesApi.getSearchCategoriesResult: the categories whose name holds the filter. */
    private static MockResponse searchCategories(Call c) {
        String filter = c.query("filter") == null ? "" : c.query("filter").toLowerCase();
        ObjectNode data = Reply.obj();
        ArrayNode objects = data.putArray("objects");
        ArrayNode services = data.putArray("services");
        for (JsonNode category : c.store.categories) {
            if (category.path("parent_category").asInt() == 0 || !category.path("name").asText().toLowerCase().contains(filter)) continue;
            ObjectNode parent = category(c.store, category.path("parent_category").asInt());
            (category.path("category_type").asInt() == 1 ? objects : services).addObject()
                    .put("object_id", category.path("category_id").asInt())
                    .put("label", category.path("name").asText())
                    .put("category_id", category.path("parent_category").asInt())
                    .put("category_name", parent == null ? "" : parent.path("name").asText())
                    .put("is_only_pro_available", category.path("is_only_pro_available").asBoolean());
        }
        return Reply.data(data);
    }
}
