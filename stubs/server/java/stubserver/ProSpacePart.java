/*
 * Stand-in for the app's own REST server: the endpoints of the pro space and account jobs
 * that no other part answers — the searches of my perimeters, Google
 * referencing (scores, opt in/out, SEO settings), the business card and flyer (contents, pictures,
 * previews, prints, online page) and the pricing conditions posted from the pro space. Shapes
 * follow PerimeterSearchesResultModel, NewsfeedItems.SearchCard, entity/pro_tools/SeoInformation
 * and SeoInfo, entity/VisitCardInfo, entity/ProspectusInfo, entity/pro_tools/AccountBusinessInfo
 * and PricingConditionsModel. A user's perimeters are his paid subscriptions (SubscriptionsPart,
 * which also answers my_perimeters); printing needs a Premier status and is refused otherwise.
 */
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import okhttp3.mockwebserver.MockResponse;

import talmeno.ilokyou.api.ApiErrors;

public final class ProSpacePart implements Router.Part {

    private static final String[] CARD_FIELDS = {"template_id", "color", "apply_color_anywhere", "title",
            "subtitle", "job", "display_rating", "phone", "address_text"};
    private static final String[] PROSPECTUS_FIELDS = {"presentation", "service_1", "service_2", "service_3",
            "service_4", "service_5", "company_name", "company_address_text", "siret", "rcs", "legal_status",
            "share_capital", "other"};
    private static final String[] SLOTS = {"prospectus_avatar", "prospectus_image_1", "prospectus_image_2",
            "prospectus_image_3", "prospectus_image_4"};

    /** What the server keeps for this part (Store.proSpace). */
    public static final class Data {
        /** Users who left Google referencing, with when (yyyy-MM-dd HH:mm:ss, as the app reads it). */
        public final Map<Integer, String> seoOptouts = new HashMap<>();
        public final Set<Integer> visibleGoogle = new HashSet<>();
        public final Set<Integer> priorityGoogle = new HashSet<>();
        /** The business card and the flyer of each user, as the app reads them. */
        public final Map<Integer, ObjectNode> visitCards = new HashMap<>();
        public final Map<Integer, ObjectNode> prospectuses = new HashMap<>();
        /** Uploaded pictures by id (ProspectusInfo.PictureDetails). */
        public final Map<Integer, ObjectNode> uploads = new HashMap<>();
        /** display_rating and the selected gallery pictures of the online card (true) and flyer (false). */
        public final Map<String, String> pagePreferences = new HashMap<>();
        public final Map<Integer, ObjectNode> pricing = new HashMap<>();
        int nextId = 5000;
    }

    @Override
    public void register(Router router, Store store) {
        router.get("api/searches/perimeters_feed", ProSpacePart::perimetersFeed);

        router.get("api/profile/my_seo", ProSpacePart::seo);
        router.post("api/profile/my_seo/optin", c -> optin(c, true));
        router.post("api/profile/my_seo/optout", c -> optin(c, false));
        router.get("api/profile/tools/seo", ProSpacePart::seoSettings);
        router.patch("api/profile/account/seo", ProSpacePart::patchSeo);

        router.get("api/membership/visit_card", c -> card(c, false, false));
        router.post("api/membership/visit_card", c -> card(c, false, true));
        router.get("api/membership/prospectus", c -> card(c, true, false));
        router.post("api/membership/prospectus", c -> card(c, true, true));
        router.post("api/membership/visit_card_preview", c -> preview(c, "Carte de visite"));
        router.post("api/membership/prospectus_preview", c -> preview(c, "Prospectus"));
        router.get("api/membership/visit_card_print", c -> print(c, "Carte de visite"));
        router.get("api/membership/prospectus_print", c -> print(c, "Prospectus"));
        router.post("api/users_uploads/picture", ProSpacePart::upload);

        router.get("api/profile/tools/visit_card", c -> page(c, true));
        router.get("api/profile/tools/flyer", c -> page(c, false));
        router.patch("api/profile/tools/visit_card/preferences", c -> pagePreferences(c, true));
        router.patch("api/profile/tools/flyer/preferences", c -> pagePreferences(c, false));
        router.get("api/profile/tools/visit_card/pdf", c -> print(c, "Carte de visite"));
        router.get("api/profile/tools/flyer/pdf", c -> print(c, "Flyer"));

        router.add("PUT", "api/orders/pricing_conditions", ProSpacePart::putPricing);
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static String first(Map<String, List<String>> fields, String name) {
        List<String> values = fields.get(name);
        return values == null ? null : values.get(0);
    }

    // ---- perimeters ----

    private static JsonNode category(Store store, int id) {
        for (JsonNode category : store.categories) if (category.path("category_id").asInt() == id) return category;
        return null;
    }

    /** The categories of the user's paid Standard and Premier perimeters. */
    private static List<Integer> perimeterCategories(Call c, Store.User user) {
        List<Integer> categories = new ArrayList<>();
        for (SubscriptionsPart.Sub sub : c.store.subscriptions.paidOf(user.id)) {
            if (!sub.type.equals("booster")) categories.addAll(sub.categories);
        }
        return categories;
    }

    /**
     * Whether one of the user's paid Standard and Premier perimeters covers the search's category
     * (or its parent) and reaches it within its radius, as MessagingPart.wall reckons it.
     */
    private static boolean covers(Call c, Store.User user, SearchNetworkPart.Search search, int parent) {
        for (SubscriptionsPart.Sub sub : c.store.subscriptions.paidOf(user.id)) {
            if (sub.type.equals("booster") || (!sub.categories.contains(search.categoryId) && !sub.categories.contains(parent))) continue;
            if (sub.address == null || SearchNetworkPart.km(sub.address, search.address.path("latitude").asDouble(),
                    search.address.path("longitude").asDouble()) <= sub.radius) return true;
        }
        return false;
    }

    /**
     * The online searches of others that the user's perimeters cover (their categories or their
     * children, within their radius) and the private ones sent to the user, newest first, one
     * page; filter only_pro keeps the pro-only ones, no_answer those nobody answered; without a
     * filter, the card of the member's subscriptions first (SubscriptionsPart.feedCard).
     */
    private static MockResponse perimetersFeed(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        ArrayNode data = Reply.arr();
        String filter = c.query("filter");
        List<SearchNetworkPart.Search> searches = new ArrayList<>(c.store.searches);
        for (int i = searches.size() - 1; i >= 0; i--) {
            SearchNetworkPart.Search search = searches.get(i);
            boolean sent = search.isPrivate && search.recipients.contains(user.id);
            if (search.ownerId == user.id || (search.isPrivate && !sent) || search.status != 0) continue;
            JsonNode category = category(c.store, search.categoryId);
            int parent = category == null ? 0 : category.path("parent_category").asInt();
            if (!sent && !covers(c, user, search, parent)) continue;
            if ("only_pro".equals(filter) && !search.onlyPro) continue;
            if ("no_answer".equals(filter) && SearchNetworkPart.answerers(c.store, search.id) > 0) continue;
            data.add(sent ? SearchNetworkPart.privateSearchCard(c, search) : searchCard(c, search, category));
        }
        ObjectNode card = filter == null ? SubscriptionsPart.feedCard(c.store, user) : null;
        if (card != null) data.insert(0, card);
        return Reply.data(data, Reply.obj().putNull("next_pagination_data"));
    }

    /** NewsfeedItems.SearchCard.create. */
    private static ObjectNode searchCard(Call c, SearchNetworkPart.Search search, JsonNode category) {
        Store.User owner = null;
        for (Store.User u : c.store.users) if (u.id == search.ownerId) owner = u;
        ObjectNode json = Reply.obj()
                .put("card_type_id", 301)
                .put("ref_type_id", 101)
                .put("ref_type", "search")
                .put("ref_id", search.id)
                .put("is_private_search", false)
                .put("search_picture_url", "")
                .put("search_pictures_count", search.pictures)
                .put("description", search.description)
                .put("status", search.status)
                .put("is_category_regulated", false)
                .put("category_id", search.categoryId)
                .put("only_pro", search.onlyPro)
                .put("budget_formatted", search.budget == null ? "" : search.budget + " €")
                .put("duration_formatted", search.duration == null ? "" : search.duration)
                .put("location_formatted", search.address.path("postal_code").asText() + " " + search.address.path("city_name").asText())
                .put("distance_formatted", SearchNetworkPart.distanceTo(c.user(), search))
                .put("published_at_formatted", "Aujourd'hui")
                .put("published_at_formatted_year", String.valueOf(search.postedAt.getYear()))
                .put("object_name", category == null ? "" : category.path("name").asText());
        ObjectNode relationships = json.putObject("relationships");
        relationships.putObject("leaseholder")
                .put("id", search.ownerId)
                .put("display_name", owner == null ? "" : (owner.firstName + " " + (owner.lastName == null ? "" : owner.lastName.charAt(0) + ".")).trim())
                .put("is_pro", owner != null && owner.partProStatus > 0);
        relationships.putObject("social").put("recommendations_count", search.recommended.size()).put("answerers_count", SearchNetworkPart.answerers(c.store, search.id));
        return json;
    }

    // ---- Google referencing ----

    /**
     * One score per category of the user's perimeters: its quality (a presentation and a phone
     * count), its relevance (a precise category more than a parent one) and the subscription part
     * (Premier 100, Standard 50). Nothing when the user left Google.
     */
    private static MockResponse seo(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        String optout = c.store.proSpace.seoOptouts.get(user.id);
        ObjectNode data = Reply.obj();
        ArrayNode scores = data.putArray("seo_scores");
        if (optout == null) {
            int subscription = user.premier ? 100 : user.standard ? 50 : 0;
            String presentation = c.store.profile.profile(user.id).presentation;
            int quality = (presentation == null || presentation.isBlank() ? 0 : 50) + (user.mobilePhone.isEmpty() ? 0 : 50);
            for (int categoryId : perimeterCategories(c, user)) {
                JsonNode category = category(c.store, categoryId);
                if (category == null) continue;
                int relevance = category.path("parent_category").asInt() == 0 ? 50 : 100;
                ObjectNode score = scores.addObject()
                        .put("category_name", category.path("name").asText())
                        .put("score", (quality + relevance + subscription) / 3)
                        .put("average_offerers_score", 50);
                score.putObject("details").put("quality", quality).put("relevance", relevance).put("subscription", subscription);
            }
        }
        ObjectNode stats = data.putObject("seo_stats").put("last_month_total_impressions", scores.size() * 10);
        stats.putArray("av_seo_pages_list").add(c.baseUrl().replaceFirst("^https?://", "") + "p/" + user.id);
        stats.putArray("last_month_top_queries");
        data.putObject("seo_technical_scores").put("performances", 90).put("best_practices", 90).put("seo", 90);
        ObjectNode meta = Reply.obj()
                .put("seo_scores_last_updated_at_formatted", today())
                .put("profile_url", c.baseUrl() + "p/" + user.id)
                .put("profile_share_url", c.baseUrl() + "p/" + user.id);
        if (optout == null) meta.putNull("seo_optout_at");
        else meta.put("seo_optout_at", optout);
        return Reply.data(data, meta);
    }

    private static MockResponse optin(Call c, boolean in) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        if (in) {
            c.store.proSpace.seoOptouts.remove(user.id);
            c.store.proSpace.visibleGoogle.add(user.id);
        } else {
            c.store.proSpace.seoOptouts.put(user.id, java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            c.store.proSpace.visibleGoogle.remove(user.id);
        }
        return Reply.data(Reply.obj());
    }

    /** SeoInfo.create. */
    private static MockResponse seoSettings(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        return Reply.data(Reply.obj()
                .put("is_priority_google", c.store.proSpace.priorityGoogle.contains(user.id))
                .put("is_visible_google", c.store.proSpace.visibleGoogle.contains(user.id))
                .put("profile_seo_url", c.baseUrl() + "p/" + user.id));
    }

    /** Either field alone; priority on Google is a Premier option. */
    private static MockResponse patchSeo(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        String visible = c.form("is_visible_google");
        String priority = c.form("is_priority_google");
        if (visible == null && priority == null) return Reply.missing("is_visible_google");
        if ("true".equals(priority) && !user.premier) {
            return Reply.fail(403, ApiErrors.ORDERS_SUBSCRIPTION_PREMIER_REQUIRED, "Option réservée aux abonnés Premier.");
        }
        if (visible != null) toggle(c.store.proSpace.visibleGoogle, user.id, "true".equals(visible));
        if (priority != null) toggle(c.store.proSpace.priorityGoogle, user.id, "true".equals(priority));
        return Reply.data(Reply.obj());
    }

    private static void toggle(Set<Integer> set, int id, boolean on) {
        if (on) set.add(id);
        else set.remove(id);
    }

    // ---- business card and flyer ----

    /** VisitCardInfo.create / ProspectusInfo.create: empty until the user saves, filled from his account. */
    private static ObjectNode cardOf(Call c, Store.User user, boolean prospectus) {
        Map<Integer, ObjectNode> cards = prospectus ? c.store.proSpace.prospectuses : c.store.proSpace.visitCards;
        return cards.computeIfAbsent(user.id, id -> {
            ObjectNode card = Reply.obj()
                    .put("title", (user.firstName + " " + (user.lastName == null ? "" : user.lastName)).trim())
                    .put("job", user.profession)
                    .put("phone", user.mobilePhone)
                    .put("address_text", user.address.path("postal_code").asText() + " " + user.address.path("city_name").asText())
                    .put("display_rating", true)
                    .put("apply_color_anywhere", true)
                    .put("avatar_url", "")
                    .putNull("average_rating");
            if (prospectus) card.putObject("users_uploads");
            return card;
        });
    }

    /** Reads or saves; a save keeps the fields sent, the full form (agree) needs its mandatory ones. */
    private static MockResponse card(Call c, boolean prospectus, boolean save) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        ObjectNode card = cardOf(c, user, prospectus);
        // The rating the card prints: the reviews received, none yet: null
        if (ReviewsPart.received(c.store, user.id).isEmpty()) card.putNull("average_rating");
        else card.put("average_rating", ReviewsPart.average(c.store, user.id));
        if (save) {
            Map<String, List<String>> form = MessagingPart.multipart(c);
            if (first(form, "agree") != null) {
                List<String> missing = new ArrayList<>();
                for (String name : new String[]{"title", "phone", "address_text", "presentation"}) {
                    String value = first(form, name);
                    if (value == null || value.isBlank()) missing.add(name);
                }
                if (!missing.isEmpty()) return Reply.missing(missing.toArray(new String[0]));
            }
            for (String[] fields : new String[][]{CARD_FIELDS, prospectus ? PROSPECTUS_FIELDS : new String[0]}) {
                for (String name : fields) {
                    String value = first(form, name);
                    if (value == null) continue;
                    if (name.equals("template_id") || name.equals("share_capital")) card.put(name, Integer.parseInt(value));
                    else if (name.equals("display_rating") || name.equals("apply_color_anywhere")) card.put(name, Boolean.parseBoolean(value));
                    else card.put(name, value);
                }
            }
            if (first(form, "avatar") != null) card.put("avatar_url", c.baseUrl() + "photos/avatar-" + user.id + ".png");
            for (String slot : SLOTS) {
                String id = first(form, "user_upload[" + slot + "]");
                ObjectNode upload = id == null ? null : c.store.proSpace.uploads.get(Integer.parseInt(id));
                if (upload != null) ((ObjectNode) card.get("users_uploads")).set(slot, upload);
            }
            return Reply.data(card);
        }
        if (!prospectus) return Reply.data(card);
        ObjectNode meta = Reply.obj();
        ArrayNode gallery = meta.putArray("gallery_pictures");
        Map<String, ArrayNode> byCategory = new HashMap<>();
        for (ObjectNode picture : c.store.profile.pictures) {
            if (picture.path("user_id").asInt() != user.id) continue;
            String name = picture.path("object_name").asText();
            byCategory.computeIfAbsent(name, n -> gallery.addObject().put("category_name", n).putArray("users_uploads"))
                    .add(pictureDetails(c, picture.path("id").asInt()));
        }
        return Reply.data(card, meta);
    }

    private static ObjectNode pictureDetails(Call c, int id) {
        ObjectNode details = Reply.obj().put("id", id);
        details.putObject("picture_urls").put("small", c.baseUrl() + "photos/" + id + "-small.png")
                .put("large", c.baseUrl() + "photos/" + id + ".png");
        return details;
    }

    /** The picture is kept as an upload the flyer can then place by id. */
    private static MockResponse upload(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        Map<String, List<String>> form = MessagingPart.multipart(c);
        if (first(form, "picture") == null) return Reply.missing("picture");
        if (first(form, "picture_type") == null) return Reply.missing("picture_type");
        int id = c.store.proSpace.nextId++;
        ObjectNode details = pictureDetails(c, id);
        c.store.proSpace.uploads.put(id, details);
        return Reply.data(details);
    }

    /** The preview is a PDF of what was sent, for anyone. */
    private static MockResponse preview(Call c, String what) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        String title = first(MessagingPart.multipart(c), "title");
        return ProToolsPart.pdf("Apercu " + what + " - " + (title == null ? "" : title));
    }

    /** Printing the saved card or flyer is for Premier subscribers. */
    private static MockResponse print(Call c, String what) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        if (!user.premier) {
            return Reply.fail(402, ApiErrors.ORDERS_SUBSCRIPTION_PREMIER_REQUIRED, "Fonctionnalité réservée aux abonnés Premier.");
        }
        JsonNode card = cardOf(c, user, what.equals("Prospectus") || what.equals("Flyer"));
        return ProToolsPart.pdf(what + " - " + card.path("title").asText());
    }

    // ---- online business card page ----

    /** AccountBusinessInfo.create: the user's page, with his gallery and the pictures chosen. */
    private static MockResponse page(Call c, boolean card) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        String key = user.id + (card ? "card" : "flyer");
        ObjectNode page = Reply.obj()
                .put("profile_seo_url", c.baseUrl() + "p/" + user.id)
                .put("display_rating", Boolean.parseBoolean(c.store.proSpace.pagePreferences.getOrDefault(key + ".rating", "false")))
                .put("first_name", user.firstName)
                .put("last_name", user.lastName)
                .put("mobile_phone", user.mobilePhone)
                .put("display_name", (user.firstName + " " + (user.lastName == null ? "" : user.lastName)).trim())
                .put("user_ratings", ReviewsPart.average(c.store, user.id))
                .put("avatar_url", "")
                .put("district_name", "")
                .put("city_name", user.address.path("city_name").asText())
                .put("address", user.address.path("name").asText())
                .put("headline", user.profession)
                .put("siret", "")
                .put("rcs", "")
                .put("presentation", c.store.profile.profile(user.id).presentation);
        ArrayNode gallery = page.putArray("gallery_pictures");
        ArrayNode selected = page.putArray("gallery_pictures_selected");
        List<String> chosen = List.of(c.store.proSpace.pagePreferences.getOrDefault(key + ".pictures", "").split(","));
        for (ObjectNode picture : c.store.profile.pictures) {
            if (picture.path("user_id").asInt() != user.id) continue;
            gallery.add(picture);
            if (chosen.contains(picture.path("id").asText())) selected.add(picture);
        }
        return Reply.data(page);
    }

    private static MockResponse pagePreferences(Call c, boolean card) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        String key = user.id + (card ? "card" : "flyer");
        String rating = c.form("display_rating");
        if (rating == null) return Reply.missing("display_rating");
        c.store.proSpace.pagePreferences.put(key + ".rating", rating);
        String pictures = c.form("gallery_pictures_selected");
        if (pictures != null) c.store.proSpace.pagePreferences.put(key + ".pictures", pictures);
        return Reply.data(Reply.obj());
    }

    // ---- pricing conditions ----

    /** PricingConditionsModel.create, kept as sent; the tax fields only while tax is on. */
    private static MockResponse putPricing(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        ObjectNode p = Reply.obj().put("user_id", user.id);
        boolean tax = Boolean.parseBoolean(c.form("orders_tax_activated"));
        p.put("orders_tax_activated", tax);
        try {
            if (tax) {
                String number = c.form("orders_tax_rate_number");
                if (number == null || number.equals("null")) p.putNull("orders_tax_rate_number");
                else p.put("orders_tax_rate_number", number);
                p.put("orders_default_tax_rate", Double.parseDouble(c.form("orders_default_tax_rate")));
            }
            p.put("orders_lifetime", Integer.parseInt(c.form("orders_lifetime")))
                    .put("orders_default_deposit_rate", Double.parseDouble(c.form("orders_default_deposit_rate")))
                    .put("orders_payment_asked_days", Integer.parseInt(c.form("orders_payment_asked_days")));
        } catch (NullPointerException | NumberFormatException e) {
            return Reply.missing("orders_lifetime");
        }
        p.put("orders_late_payment_interest_activated", Boolean.parseBoolean(c.form("orders_late_payment_interest_activated")));
        c.store.proSpace.pricing.put(user.id, p);
        return Reply.data(ProToolsPart.pricing(c)); // as GET reads it back, with one's insurances
    }
}
