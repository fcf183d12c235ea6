/*
 * Stand-in for the app's own REST server: the endpoints of the searches and network jobs —
 * the category prediction and price estimate of a new search, posting a public or
 * private search, my searches, a search in detail, unpublishing, recommendations, "available now",
 * the swipe card of a private urgent search, the network feed, offerers of a category with their
 * filters and sort, the autocompletion and popular searches, and favourites.
 * Shapes follow CreateSearchPredictionModel, ArgusEntity, the parsers in api/services
 * (PostNewSearchResponse, PostPrivateSearchResponse, ParseMySearches, SearchDetailFlow,
 * ParseDepublishReasons, RecommendationsBody, TinderSearchExecutor, GetElementsInlinedExecuteAsync,
 * SearchNeighborsResultParser, ParseSearchAutoCompletion, ParseFavoriteItems), entity/searches
 * and entity/newsfeed_items (NewsfeedItems, UserHeaderItem), entity/AvailableNowObject.
 * Offerers are users of the Store that offer categories (Store.offers); a few are added here.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import okhttp3.mockwebserver.MockResponse;

import talmeno.ilokyou.api.ApiErrors;

public final class SearchNetworkPart implements Router.Part {

    private static final int PAGE_SIZE = 10;
    private static final int ONLINE = 0;
    private static final int DISPUBLISHED = -1;
    private static final DateTimeFormatter SLOT = DateTimeFormatter.ofPattern("HH:mm");

    /** A search as the server keeps it. */
    public static final class Search {
        public final int id;
        public final int ownerId;
        public final String uuid = UUID.randomUUID().toString();
        public boolean isPrivate;
        public String description;
        public int searchType;
        public boolean onlyPro;
        public boolean availableNow;
        public int categoryId;
        public int durationType;
        public String budget;
        public String duration;
        public String startDate;
        public int pictures;
        public ObjectNode address;
        public int status = ONLINE;
        public String depublishReason;
        public final List<Integer> recipients = new ArrayList<>();
        public final List<Integer> recommended = new ArrayList<>();
        /** Who recommended each of them (stamped "recommend:search:user"). */
        public final Map<Integer, Integer> recommendedBy = new HashMap<>();
        public final LocalDateTime postedAt = LocalDateTime.now();

        Search(int id, int ownerId) {
            this.id = id;
            this.ownerId = ownerId;
        }
    }

    /** A search that [owner] has posted, at their address (a test puts what the server holds first). */
    public static Search post(Store store, Store.User owner, int categoryId, String description) {
        return post(store, store.searches.size() + 1, owner, categoryId, description);
    }

    /** The same under a given id, e.g. the search of a conversation that MessagingPart holds. */
    public static Search post(Store store, int id, Store.User owner, int categoryId, String description) {
        Search search = new Search(id, owner.id);
        search.categoryId = categoryId;
        search.description = description;
        search.searchType = 4;
        search.durationType = 3;
        search.address = owner.address.deepCopy();
        store.searches.add(search);
        return search;
    }

    @Override
    public void register(Router router, Store store) {
        offerer(store, "Paul", "Durand", 2, store.addresses.get(0), 1, 11);
        offerer(store, "Sophie", "Bernard", 0, store.addresses.get(0), 2, 21);
        offerer(store, "Luc", "Petit", 1, store.addresses.get(1), 3, 31, 11);

        router.post("api/searches/initiate_search", SearchNetworkPart::initiateSearch);
        router.post("api/service_prediction/categories", SearchNetworkPart::predictCategories);
        router.post("api/resources/argus", SearchNetworkPart::argus);
        router.post("api/search/search", c -> postSearch(c, false));
        router.post("api/searches/private_search", c -> postSearch(c, true));
        router.post("api/search/private_search/{uuid}/schedule_to_public", SearchNetworkPart::scheduleToPublic);
        router.post("api/searches/track_abandoned_search", SearchNetworkPart::abandoned);
        router.get("api/profile/searches", SearchNetworkPart::mySearches);
        router.get("api/searches/search/{id}", SearchNetworkPart::searchDetail);
        router.post("api/searches/search/{id}/depublish", SearchNetworkPart::depublish);
        router.get("api/search/{id}/profiles_recommendations", SearchNetworkPart::recommendations);
        router.post("api/search/{id}/recommend_profile", SearchNetworkPart::recommend);
        router.get("api/search/private_search/{id}/available_now", SearchNetworkPart::urgentSearch);
        router.get("api/profile/available_now", SearchNetworkPart::availableNow);
        router.post("api/profile/available_now", SearchNetworkPart::setAvailableNow);
        router.delete("api/profile/available_now", SearchNetworkPart::stopAvailableNow);
        router.get("api/neighbors/feed", SearchNetworkPart::networkFeed);
        router.get("api/neighbors/services_trends", SearchNetworkPart::trends);
        router.get("api/resources/global_finder", SearchNetworkPart::finder);
        router.get("api/neighbors/category", SearchNetworkPart::offerersOfCategory);
        router.get("api/profile/favorites", SearchNetworkPart::favorites);
        router.post("api/profile/favorites", SearchNetworkPart::addFavorite);
        router.delete("api/profile/favorites/{userId}", SearchNetworkPart::deleteFavorite);
    }

    private static void offerer(Store store, String first, String last, int status, ObjectNode address, int... categories) {
        Store.User user = store.newUser(first.toLowerCase(Locale.ROOT) + "@example.test");
        user.firstName = first;
        user.lastName = last;
        user.partProStatus = status;
        user.address = store.userAddress(address);
        List<Integer> offered = new ArrayList<>();
        for (int category : categories) offered.add(category);
        store.offers.put(user.id, offered);
    }

    // ---- categories ----

    private static String plain(String text) {
        return Normalizer.normalize(text == null ? "" : text, Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    private static String slug(JsonNode category) {
        return plain(category.path("name").asText()).replaceAll("[^a-z0-9]+", "-");
    }

    static JsonNode category(Store store, int id) {
        for (JsonNode category : store.categories) if (category.path("category_id").asInt() == id) return category;
        return null;
    }

    private static JsonNode category(Store store, String idOrSlug) {
        for (JsonNode category : store.categories) {
            if (category.path("category_id").asText().equals(idOrSlug) || slug(category).equals(idOrSlug)) return category;
        }
        return null;
    }

    private static String parentName(Store store, JsonNode category) {
        JsonNode parent = category(store, category.path("parent_category").asInt());
        return parent == null ? "" : "dans " + parent.path("name").asText();
    }

    /** MyNetworkAutocompletionItem. */
    private static ObjectNode completion(Store store, JsonNode category) {
        return Reply.obj()
                .put("id", category.path("category_id").asInt())
                .put("search_result_text", category.path("name").asText())
                .put("search_result_context", parentName(store, category))
                .put("subcategory_slug", slug(category));
    }

    /** Whether a user offers the category, or one of its children when it is a parent. */
    private static boolean offers(Store store, Store.User user, int categoryId) {
        List<Integer> offered = store.offers.get(user.id);
        if (offered == null) return false;
        for (int id : offered) {
            JsonNode category = category(store, id);
            if (id == categoryId || (category != null && category.path("parent_category").asInt() == categoryId)) return true;
        }
        return false;
    }

    // ---- users as the cards show them ----

    private static String name(Store.User user) {
        return (user.firstName + " " + (user.lastName == null ? "" : user.lastName)).trim();
    }

    static double km(ObjectNode a, double lat, double lng) {
        double dLat = Math.toRadians(a.path("latitude").asDouble() - lat);
        double dLng = Math.toRadians(a.path("longitude").asDouble() - lng);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(a.path("latitude").asDouble())) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    private static String distance(double km) {
        return String.format(Locale.FRANCE, "%.1f km", km);
    }

    /** How far a search is from the viewer's address; none for one's own search. */
    static String distanceTo(Store.User viewer, Search search) {
        if (viewer.id == search.ownerId) return "";
        return distance(km(viewer.address, search.address.path("latitude").asDouble(), search.address.path("longitude").asDouble()));
    }

    static boolean availableNow(Store store, Store.User user) {
        LocalDateTime end = store.availableUntil.get(user.id);
        return end != null && end.isAfter(LocalDateTime.now());
    }

    /** A "card_user" node (NeighborTrendItem.create, UserHeaderViewEntity.forNetwork). */
    private static ObjectNode userCard(Call c, Store.User user, Store.User viewer, double km) {
        ObjectNode card = Reply.obj()
                .put("card_type", "card_user")
                .put("ref_id", user.id)
                .put("display_name", name(user))
                .put("first_name", user.firstName)
                .put("headline", user.profession == null ? "" : user.profession)
                .put("avatar_url", "")
                .put("online_latest_activity_at_formatted", "En ligne")
                .put("average_rating", ReviewsPart.average(c.store, user.id))
                .put("reviews_count", ReviewsPart.received(c.store, user.id).size())
                .put("location_formatted", user.address.path("city_name").asText())
                .put("distance_formatted", distance(km))
                .put("part_pro_status", user.partProStatus)
                .put("is_favorite", viewer != null && c.store.favorites(viewer.id).contains(user.id))
                .put("is_boosted_today", user.booster)
                .put("is_new_user", user.newUser)
                .put("is_available_now", availableNow(c.store, user))
                .put("can_report_user", true);
        card.putObject("relationships").putArray("gallery_pictures");
        return card;
    }

    /** MyNetworkFavoriteItem.createFromMyFavorite. */
    private static ObjectNode favoriteCard(Store store, Store.User user) {
        return Reply.obj()
                .put("id", user.id)
                .put("type", "user")
                .put("display_name", name(user))
                .put("first_name", user.firstName)
                .put("headline", user.profession == null ? "" : user.profession)
                .put("avatar_url", "")
                .put("is_new_user", user.newUser)
                .put("average_rating", ReviewsPart.average(store, user.id))
                .put("reviews_count", ReviewsPart.received(store, user.id).size())
                .put("part_pro_status", user.partProStatus);
    }

    private static Store.User byId(Store store, int id) {
        for (Store.User user : store.users) if (user.id == id) return user;
        return null;
    }

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---- new search ----

    /** CreateSearchPredictionModel.create: the categories whose name shares a word with the text. */
    private static MockResponse initiateSearch(Call c) {
        if (c.user() == null) return c.unauthorized();
        String description = c.form("description");
        if (description == null || description.trim().isEmpty()) return Reply.missing("description");
        int selected = number(c.form("selected_object_id"), 0);
        List<JsonNode> found = new ArrayList<>();
        JsonNode chosen = category(c.store, selected);
        if (chosen != null) found.add(chosen);
        String text = plain(description);
        for (JsonNode category : c.store.categories) {
            if (category.path("parent_category").asInt() != 0 && !found.contains(category) && named(category, text)) found.add(category);
        }
        ObjectNode data = Reply.obj();
        ArrayNode suggested = data.putArray("suggested_categories");
        for (JsonNode category : found.subList(0, Math.min(3, found.size()))) {
            suggested.addObject()
                    .put("object_id", category.path("category_id").asInt())
                    .put("category_formatted", category.path("name").asText())
                    .put("category_id", category.path("category_id").asInt())
                    .put("category_type", category.path("category_type").asInt() == 1 ? 1 : 2)
                    .put("is_only_pro_available", category.path("is_only_pro_available").asBoolean());
        }
        return Reply.data(data, Reply.obj().put("average_response_delay_formatted", "15 min").put("is_requires_pro", false));
    }

    /** Whether a word of the category's name (less its last letter) is in [text]. */
    private static boolean named(JsonNode category, String text) {
        for (String word : plain(category.path("name").asText()).split("[^a-z0-9]+")) {
            if (word.length() >= 4 && text.contains(word.substring(0, word.length() - 1))) return true;
        }
        return false;
    }

    /**
     * SearchApi.getSuggestions (a quote's category from its description): the subcategories named
     * in `data.description`, `data.limit` at most; with `data.filter` "service", services only.
     */
    private static MockResponse predictCategories(Call c) throws Exception {
        JsonNode data = c.json().path("data");
        String text = plain(data.path("description").asText());
        ArrayNode found = Reply.arr();
        for (JsonNode category : c.store.categories) {
            if (found.size() >= data.path("limit").asInt(5) || category.path("parent_category").asInt() == 0) continue;
            if (data.path("filter").asText().equals("service") && category.path("category_type").asInt() == 1) continue;
            if (named(category, text)) found.addObject().put("object_id", category.path("category_id").asInt())
                    .put("name", category.path("name").asText()).put("category_id", category.path("category_id").asInt())
                    .put("category_type", category.path("category_type").asInt())
                    .put("is_only_pro_available", category.path("is_only_pro_available").asBoolean());
        }
        return Reply.data(found);
    }

    /** ArgusEntity: the mean budget of the searches already posted for this object. */
    private static MockResponse argus(Call c) {
        int objectId = number(c.form("object_id"), 0);
        double total = 0;
        int count = 0;
        int type = 3;
        for (Search search : c.store.searches) {
            int budget = number(search.budget, -1);
            if (search.categoryId == objectId && budget >= 0) {
                total += budget;
                count++;
                type = search.searchType;
            }
        }
        ArrayNode data = Reply.arr();
        if (count > 0) {
            data.addObject().put("object_id", objectId).put("search_type", type)
                    .put("budget_avg", total / count).put("day_duration", 1);
        }
        return Reply.data(data);
    }

    /** The text fields of a multipart/form-data body; files are counted under their name. */
    private static Map<String, String> multipart(Call c) {
        Map<String, String> fields = new HashMap<>();
        String type = c.request.getHeader("Content-Type");
        if (type == null || !type.contains("boundary=")) return fields;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String body = c.request.getBody().clone().readString(StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, split));
            if (!name.find()) continue;
            String value = part.substring(split + 4).replaceAll("\r\n$", "");
            if (part.substring(0, split).contains("filename=")) {
                fields.merge(name.group(1), "1", (a, b) -> String.valueOf(Integer.parseInt(a) + 1));
            } else {
                fields.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** SearchApi.postNewSearch and postPrivateSearch. */
    private static MockResponse postSearch(Call c, boolean isPrivate) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        Map<String, String> form = multipart(c);
        String description = form.get("description");
        if (description == null || description.trim().isEmpty()) return Reply.missing("description");
        JsonNode category = category(c.store, number(form.get("object_id"), 0));
        if (category == null) return Reply.missing("object_id");
        List<Integer> recipients = new ArrayList<>();
        Matcher ids = Pattern.compile("\\d+").matcher(form.getOrDefault("recipients_users_ids", ""));
        while (ids.find()) {
            if (byId(c.store, Integer.parseInt(ids.group())) != null) recipients.add(Integer.parseInt(ids.group()));
        }
        if (isPrivate && recipients.isEmpty()) return Reply.missing("recipients_users_ids");
        if ("true".equals(form.get("check_duplicate"))) {
            for (Search other : c.store.searches) {
                if (other.ownerId == user.id && other.status == ONLINE && other.categoryId == category.path("category_id").asInt()) {
                    return Reply.fail(409, ApiErrors.ALREADY_POSTED_SEARCH_IN_SAME_CATEGORY, "Vous avez déjà une demande en ligne dans cette catégorie.");
                }
            }
        }
        Search search = new Search(c.store.searches.size() + 1, user.id);
        search.isPrivate = isPrivate;
        search.description = description.trim();
        search.searchType = number(form.get("search_type"), 4);
        search.onlyPro = "1".equals(form.get("only_pro"));
        search.availableNow = "true".equals(form.get("is_available_now"));
        search.categoryId = category.path("category_id").asInt();
        search.durationType = number(form.get("duration_type"), 3);
        search.budget = form.get("budget");
        search.duration = form.get("duration");
        search.startDate = form.get("start_date");
        search.pictures = number(form.get("pictures[]"), 0);
        search.address = form.containsKey("address[name]")
                ? Reply.obj().put("name", form.get("address[name]")).put("postal_code", form.get("address[postal_code]"))
                .put("city_name", form.get("address[city_name]"))
                .put("latitude", Double.parseDouble(form.getOrDefault("address[latitude]", "0")))
                .put("longitude", Double.parseDouble(form.getOrDefault("address[longitude]", "0")))
                : user.address.deepCopy();
        search.recipients.addAll(recipients);
        if ("true".equals(form.get("schedule_to_public"))) search.depublishReason = "schedule_to_public";
        c.store.searches.add(search);
        if (isPrivate) for (int offerer : recipients) MessagingPart.privateChannel(c.store, search, offerer);

        ObjectNode data = Reply.obj().put("id", search.id).put("private_search_uuid", search.uuid);
        ObjectNode relationships = data.putObject("relationships");
        relationships.putArray("related_moments");
        ArrayNode favorites = relationships.putArray("related_users_favorites");
        for (Store.User other : c.store.users) {
            if (c.store.favorites(user.id).contains(other.id) && offers(c.store, other, search.categoryId)) {
                favorites.add(userCard(c, other, user, km(other.address, user.address.path("latitude").asDouble(), user.address.path("longitude").asDouble())));
            }
        }
        return Reply.json(201, Reply.obj().set("data", data));
    }

    static Search search(Call c, String id) {
        for (Search search : c.store.searches) {
            if (String.valueOf(search.id).equals(id) || search.uuid.equals(id)) return search;
        }
        return null;
    }

    private static MockResponse scheduleToPublic(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        Search search = search(c, c.param("uuid"));
        if (search == null || search.ownerId != user.id) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Demande introuvable.");
        search.isPrivate = false;
        return Reply.data(Reply.obj());
    }

    private static MockResponse abandoned(Call c) {
        if (c.user() == null) return c.unauthorized();
        if (c.form("context") == null) return Reply.missing("context");
        c.store.abandonedSearches.add(c.form("context"));
        return Reply.data(Reply.obj());
    }

    // ---- my searches, a search in detail ----

    /** The search's owner as the viewer sees them: their reviews received, whether a favourite. */
    private static ObjectNode leaseholder(Call c, Search search) {
        Store.User owner = byId(c.store, search.ownerId);
        return Reply.obj()
                .put("id", search.ownerId)
                .put("display_name", owner == null ? "" : name(owner))
                .put("first_name", owner == null ? "" : owner.firstName)
                .put("avatar_url", "")
                .put("is_favorite", c.store.favorites(c.user().id).contains(search.ownerId))
                .put("is_pro", owner != null && owner.partProStatus > 0 && owner.partProStatus < 3)
                .put("is_new_user", owner != null && owner.newUser)
                .put("part_pro_status", owner == null ? 0 : owner.partProStatus)
                .put("user_ratings", ReviewsPart.average(c.store, search.ownerId))
                .put("user_ratings_count", ReviewsPart.received(c.store, search.ownerId).size());
    }

    /** The fields SearchCard.create and SearchDetail.create share. */
    private static ObjectNode searchJson(Call c, Search search) {
        JsonNode category = category(c.store, search.categoryId);
        ObjectNode json = Reply.obj()
                .put("ref_type_id", 101)
                .put("ref_type", "search")
                .put("ref_id", search.id)
                .put("type", "search")
                .put("is_private_search", search.isPrivate)
                .put("private_search_recipient_count", search.recipients.size())
                .put("search_picture_url", "")
                .put("search_pictures_count", search.pictures)
                .put("description", search.description)
                .put("status", search.status)
                .put("is_category_regulated", false)
                .put("category_id", search.categoryId)
                .put("category_slug", category == null ? "" : slug(category))
                .put("object_id", search.categoryId)
                .put("object_name", category == null ? "" : category.path("name").asText())
                .put("only_pro", search.onlyPro)
                .put("search_type", search.searchType)
                .put("duration_type", search.durationType)
                .put("duration", number(search.duration, 0))
                .put("budget", number(search.budget, 0))
                .put("budget_formatted", search.budget == null ? "" : search.budget + " €")
                .put("duration_formatted", search.duration == null ? "" : search.duration)
                .put("latitude", search.address.path("latitude").asDouble())
                .put("longitude", search.address.path("longitude").asDouble())
                .put("location_formatted", search.address.path("postal_code").asText() + " " + search.address.path("city_name").asText())
                .put("distance_formatted", distanceTo(c.user(), search))
                .put("published_at_formatted", "il y a " + ChronoUnit.MINUTES.between(search.postedAt, LocalDateTime.now()) + " min")
                .put("published_at_formatted_year", String.valueOf(search.postedAt.getYear()));
        ObjectNode relationships = json.putObject("relationships");
        relationships.set("leaseholder", leaseholder(c, search));
        relationships.putObject("social")
                .put("recommendations_count", search.recommended.size())
                .put("answerers_count", answerers(c.store, search.id))
                .put("share_link", c.baseUrl() + "demande/" + search.id);
        return json;
    }

    /** NewsfeedItems.PrivateSearchCard: a private search sent to the viewer, its offerers, the viewer's conversation about it. */
    static ObjectNode privateSearchCard(Call c, Search search) {
        ObjectNode json = searchJson(c, search).put("card_type_id", 309);
        ArrayNode offerers = ((ObjectNode) json.get("relationships")).putArray("offerers");
        for (int id : search.recipients) {
            Store.User offerer = byId(c.store, id);
            if (offerer != null) offerers.add(userCard(c, offerer, c.user(),
                    km(offerer.address, search.address.path("latitude").asDouble(), search.address.path("longitude").asDouble())));
        }
        json.putObject("meta").put("messaging_channel_id", MessagingPart.privateChannel(c.store, search, c.user().id).id);
        return json;
    }

    /** How many members answered the search (its conversations where the offerer wrote). */
    static long answerers(Store store, long searchId) {
        return store.channels.stream().filter(channel -> channel.searchId == searchId && answered(channel)).count();
    }

    /** The offerer wrote in the conversation (a private search opens it with the asker's card). */
    static boolean answered(MessagingPart.Channel channel) {
        return MessagingPart.firstFrom(channel, channel.offererId).isPresent();
    }

    /** A member's searches, newest first. */
    static List<Search> byOwner(Store store, int ownerId) {
        List<Search> searches = new ArrayList<>();
        for (Search search : store.searches) if (search.ownerId == ownerId) searches.add(0, search);
        return searches;
    }

    private static MockResponse mySearches(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        int page = Math.max(1, number(c.query("page_number"), 1));
        List<Search> mine = byOwner(c.store, user.id);
        ArrayNode data = Reply.arr();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
            data.add(searchJson(c, mine.get(i)));
        }
        return Reply.data(data);
    }

    /** SearchRelation.create (UserHeaderViewEntity.forSearchDetail reads the card fields). */
    private static ArrayNode relations(Call c, List<Integer> ids, Store.User viewer) {
        ArrayNode list = Reply.arr();
        for (int id : ids) {
            Store.User user = byId(c.store, id);
            if (user != null) list.add(userCard(c, user, viewer, 0).put("id", user.id).set("meta", Reply.obj()));
        }
        return list;
    }

    private static MockResponse searchDetail(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        Search search = search(c, c.param("id"));
        if (search == null || (search.isPrivate && search.ownerId != user.id && !search.recipients.contains(user.id))) {
            return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Cette demande n’existe plus.");
        }
        ObjectNode json = searchJson(c, search);
        ObjectNode relationships = (ObjectNode) json.get("relationships");
        relationships.set("contacted_users", relations(c, search.recipients, user));
        relationships.set("recommended_users", relations(c, search.recommended, user));
        ArrayNode answerers = relationships.putArray("offerers_users");
        for (MessagingPart.Channel channel : c.store.channels) {
            Store.User offerer = byId(c.store, channel.offererId);
            if (channel.searchId != search.id || offerer == null || !answered(channel)) continue;
            answerers.add(userCard(c, offerer, user, 0).put("id", offerer.id).set("meta", Reply.obj()
                    .put("messaging_channel_id", channel.id).put("can_leave_a_review", user.id == search.ownerId)));
        }
        return Reply.data(json);
    }

    /** SearchApi.depublishSearch: answers the reasons the server knows, the chosen one first. */
    private static MockResponse depublish(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        Search search = search(c, c.param("id"));
        if (search == null || search.ownerId != user.id) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Demande introuvable.");
        String reason = c.form("reason_type");
        if (reason == null || reason.isEmpty()) return Reply.missing("reason_type");
        search.status = DISPUBLISHED;
        search.depublishReason = reason;
        ObjectNode data = Reply.obj();
        data.putArray("depublish_reasons").addObject().put("name", "Demande dépubliée").put("reason_type", reason);
        return Reply.data(data);
    }

    // ---- recommendations ----

    private static MockResponse recommendations(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        Search search = search(c, c.param("id"));
        if (search == null) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Demande introuvable.");
        ArrayNode data = Reply.arr();
        for (Store.User other : c.store.users) {
            if (other.id == search.ownerId || other.id == user.id || !c.store.offers.containsKey(other.id)) continue;
            data.add(userCard(c, other, user, km(other.address, search.address.path("latitude").asDouble(), search.address.path("longitude").asDouble()))
                    .put("is_recommended", search.recommended.contains(other.id)));
        }
        return Reply.data(data);
    }

    private static MockResponse recommend(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        Search search = search(c, c.param("id"));
        if (search == null) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Demande introuvable.");
        int recommended = number(c.form("user_id"), -1);
        if (byId(c.store, recommended) == null) return Reply.missing("user_id");
        if (!search.recommended.contains(recommended)) {
            search.recommended.add(recommended);
            search.recommendedBy.put(recommended, user.id);
            c.store.stamp("recommend:" + search.id + ":" + recommended);
        }
        return Reply.data(Reply.obj().put("user_id", recommended));
    }

    // ---- available now, the urgent private search ----

    private static ObjectNode availableNowJson(Store store, Store.User user) {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime end = store.availableUntil.get(user.id);
        boolean on = end != null && end.isAfter(now);
        ObjectNode json = Reply.obj()
                .put("is_available_option_locked", store.availableLocked.contains(user.id))
                .put("can_activate_available_option", user.partProStatus > 0 && user.partProStatus < 3)
                .put("available_end_at_selected", on ? end.format(SLOT) : "")
                .put("available_end_at_timeleft_formatted", on
                        ? "Encore " + ChronoUnit.MINUTES.between(now, end) + " min" : "");
        ArrayNode list = json.putArray("available_end_at_list");
        LocalDateTime slot = now.truncatedTo(ChronoUnit.HOURS).plusMinutes(now.getMinute() < 30 ? 30 : 60);
        for (int i = 0; i < 4; i++, slot = slot.plusMinutes(30)) {
            list.addObject().put("value", slot.format(SLOT)).put("name", slot.format(SLOT).replace(":", "h"));
        }
        return json;
    }

    private static MockResponse availableNow(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        return Reply.data(availableNowJson(c.store, user));
    }

    private static MockResponse setAvailableNow(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        if (c.store.availableLocked.contains(user.id) || !(user.partProStatus > 0 && user.partProStatus < 3)) {
            return Reply.fail(403, ApiErrors.UNEXPECTED_PARAMETER_VALUE, "Vous ne pouvez pas activer l’option “Dispo dans l’heure”.");
        }
        String value = c.form("available_end_at");
        if (value == null || !value.matches("\\d{2}:\\d{2}")) return Reply.missing("available_end_at");
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime end = now.toLocalDate().atTime(Integer.parseInt(value.substring(0, 2)), Integer.parseInt(value.substring(3)));
        c.store.availableUntil.put(user.id, end.isAfter(now) ? end : end.plusDays(1));
        return Reply.data(availableNowJson(c.store, user));
    }

    private static MockResponse stopAvailableNow(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        c.store.availableUntil.remove(user.id);
        return Reply.data(availableNowJson(c.store, user));
    }

    /** A member available now who answers a search is offered, in that conversation, to switch the option off. */
    static void answeredWhileAvailable(Store store, MessagingPart.Channel channel, Store.User offerer) {
        if (!availableNow(store, offerer)) return;
        MessagingPart.allocoach(channel, offerer.id, "available_now_search_answered", "Vous êtes dispo dans l’heure",
                "Vous venez de répondre à une demande. Plus disponible ? Désactivez l’option “Dispo dans l’heure”.", channel.searchId);
    }

    /** TinderSearch.create: a private search sent to this user. */
    private static MockResponse urgentSearch(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        Search search = search(c, c.param("id"));
        if (search == null || search.status != ONLINE || !search.recipients.contains(user.id)) {
            return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Cette demande n’est plus disponible.");
        }
        JsonNode category = category(c.store, search.categoryId);
        ObjectNode json = searchJson(c, search)
                .put("title", category == null ? "" : category.path("name").asText())
                .put("district_name", search.address.path("city_name").asText());
        return Reply.data(json, Reply.obj().put("messaging_channel_id", MessagingPart.privateChannel(c.store, search, user.id).id));
    }

    // ---- network, offerers, autocompletion, favourites ----

    private static MockResponse networkFeed(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        ArrayNode data = Reply.arr();
        ObjectNode meta = Reply.obj().put("next_pagination_data", "").put("share_url", c.baseUrl() + "offreurs");
        if (c.query("pagination_data") != null) return Reply.data(data, meta);
        double lat = c.query("latitude") == null ? user.address.path("latitude").asDouble() : Double.parseDouble(c.query("latitude"));
        double lng = c.query("longitude") == null ? user.address.path("longitude").asDouble() : Double.parseDouble(c.query("longitude"));

        if (!c.store.favorites(user.id).isEmpty()) {
            ArrayNode favorites = data.addObject().put("card_type_id", 321).putArray("data");
            for (int id : c.store.favorites(user.id)) {
                Store.User favorite = byId(c.store, id);
                if (favorite != null) favorites.add(favoriteCard(c.store, favorite));
            }
        }
        ObjectNode parents = data.addObject().put("card_type_id", 322);
        ArrayNode shortcuts = parents.putArray("data");
        for (JsonNode category : c.store.categories) {
            if (category.path("parent_category").asInt() == 0) {
                shortcuts.addObject().put("id", category.path("category_id").asInt()).put("category_short_name", category.path("name").asText());
            }
        }
        for (JsonNode parent : c.store.categories) {
            if (parent.path("parent_category").asInt() != 0) continue;
            ArrayNode cards = Reply.arr();
            for (Store.User other : c.store.users) {
                if (other.id != user.id && offers(c.store, other, parent.path("category_id").asInt())) {
                    cards.add(userCard(c, other, user, km(other.address, lat, lng)));
                }
            }
            if (cards.size() == 0) continue;
            ObjectNode trend = data.addObject().put("card_type_id", 324)
                    .put("category_id", parent.path("category_id").asInt())
                    .put("title", parent.path("name").asText())
                    .put("subtitle", cards.size() + " offreur" + (cards.size() > 1 ? "s" : ""));
            trend.set("data", cards);
        }
        return Reply.data(data, meta);
    }

    /** The categories that the most offerers offer. */
    private static MockResponse trends(Call c) {
        if (c.user() == null) return c.unauthorized();
        ArrayNode data = Reply.arr();
        for (JsonNode category : c.store.categories) {
            int count = 0;
            for (List<Integer> offered : c.store.offers.values()) if (offered.contains(category.path("category_id").asInt())) count++;
            if (count > 0) data.add(completion(c.store, category));
        }
        return Reply.data(data);
    }

    private static MockResponse finder(Call c) {
        if (c.user() == null) return c.unauthorized();
        String query = plain(c.query("query_str")).trim();
        ArrayNode data = Reply.arr();
        if (query.isEmpty()) return Reply.data(data);
        for (JsonNode category : c.store.categories) {
            if (category.path("parent_category").asInt() != 0 && plain(category.path("name").asText()).contains(query)) {
                data.add(completion(c.store, category));
            }
        }
        return Reply.data(data);
    }

    /** NeighborSearchResult.create: the offerers of a category, filtered and sorted as asked. */
    private static MockResponse offerersOfCategory(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        JsonNode category = category(c.store, c.query("category_id_or_slug") == null ? "" : c.query("category_id_or_slug"));
        if (category == null) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Catégorie introuvable.");
        double lat = c.query("latitude") == null ? user.address.path("latitude").asDouble() : Double.parseDouble(c.query("latitude"));
        double lng = c.query("longitude") == null ? user.address.path("longitude").asDouble() : Double.parseDouble(c.query("longitude"));
        String query = plain(c.query("query_str"));
        List<Store.User> found = new ArrayList<>();
        for (Store.User other : c.store.users) {
            if (other.id == user.id || !offers(c.store, other, category.path("category_id").asInt())) continue;
            if ("1".equals(c.query("only_available_now")) && !availableNow(c.store, other)) continue;
            if ("1".equals(c.query("only_favorites")) && !c.store.favorites(user.id).contains(other.id)) continue;
            if (c.query("part_pro_statuses") != null && !(other.partProStatus > 0 && other.partProStatus < 3)) continue;
            if (!query.isEmpty() && !plain(name(other)).contains(query) && !plain(category.path("name").asText()).contains(query)) continue;
            found.add(other);
        }
        if ("distance".equals(c.query("sort_by"))) {
            found.sort((a, b) -> Double.compare(km(a.address, lat, lng), km(b.address, lat, lng)));
        } else {
            found.sort((a, b) -> Integer.compare(b.id, a.id));
        }
        ArrayNode data = Reply.arr();
        if (number(c.query("page"), 1) == 1) for (Store.User other : found) data.add(userCard(c, other, user, km(other.address, lat, lng)));
        ObjectNode meta = Reply.obj()
                .put("title", category.path("name").asText())
                .put("subtitle", found.size() + " offreur" + (found.size() > 1 ? "s" : ""))
                .put("search_result_text", category.path("name").asText())
                .put("search_result_context", parentName(c.store, category))
                .put("self_url", c.request.getRequestUrl() == null ? "" : c.request.getRequestUrl().toString())
                .put("share_url", c.baseUrl() + "offreurs/" + slug(category))
                .put("category_id", category.path("category_id").asInt())
                .put("category_slug", slug(category));
        return Reply.data(data, meta);
    }

    private static MockResponse favorites(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        ArrayNode data = Reply.arr();
        for (int id : c.store.favorites(user.id)) {
            Store.User favorite = byId(c.store, id);
            if (favorite != null) data.add(favoriteCard(c.store, favorite));
        }
        return Reply.data(data);
    }

    private static MockResponse addFavorite(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        String ids = c.form("user_id");
        if (ids == null || ids.isEmpty()) return Reply.missing("user_id");
        ArrayNode added = Reply.arr();
        for (String id : ids.split(",")) {
            Store.User favorite = byId(c.store, number(id, -1));
            if (favorite == null || favorite.id == user.id) return Reply.fail(400, ApiErrors.UNEXPECTED_PARAMETER_VALUE, "Utilisateur inconnu.");
            c.store.favorites(user.id).add(favorite.id);
            added.add(favorite.id);
        }
        return Reply.data(added);
    }

    private static MockResponse deleteFavorite(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        if (!c.store.favorites(user.id).remove(number(c.param("userId"), -1))) {
            return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Ce voisin n’est pas dans vos favoris.");
        }
        return Reply.data(Reply.obj());
    }
}
