/*
 * Stand-in for the app's own REST server: the endpoints of the reviews and content jobs —
 * reviews between members who talked in a conversation (left, changed, answered, their
 * pictures), review requests through conversations and by SMS link, a member's received reviews
 * for the review manager, likes, shares and comments on content, the blog article, abuse reports
 * and their reasons, the thematics ("moments") and the searches posted from them, the loyalty
 * (fid) prize and tickets, and the phone contact book matched against members. Shapes follow
 * entity/UnreviewedUser, UserWithReview, ReviewsModel, ReviewsForManager, AskedContacts,
 * Comment(s), newsfeed_items/BlogArticle, FlagReasonResult, ThematicCategories, Thematic,
 * ThematicCard, FidCurrentPrizeObject, FidTicketsObject and api/services/MatchContactsParser.
 * Registered ahead of MessagingPart: it answers api/profile/contacts for the review requests
 * (contact_type=users_ratings_requests) and hands the other contact types to MessagingPart.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import okhttp3.mockwebserver.MockResponse;

import talmeno.ilokyou.api.ApiErrors;

public final class ReviewsPart implements Router.Part {

    /** What this part keeps (Store.reviews). */
    public static final class Data {
        /** Reviews left, each with author_id and the ReviewsModel fields. */
        public final List<ObjectNode> reviews = new ArrayList<>();
        /** Conversations in which a review was asked for. */
        public final Set<Long> askedChannels = new LinkedHashSet<>();
        /** Phone numbers sent the review link by SMS (no SMS is sent), and each one's ask token. */
        public final Map<String, String> askTokens = new HashMap<>();
        /** Ask token to the id of the member the link asks a review for. */
        public final Map<String, Integer> tokenOwners = new HashMap<>();
        /** Reviews left through an SMS link (ask_token, search_description, comment, rating); each is in reviews too, type external_review. */
        public final List<ObjectNode> externalReviews = new ArrayList<>();
        /** "refType:refId" to the comments (Comment fields) and to who liked it. */
        public final Map<String, List<ObjectNode>> comments = new HashMap<>();
        public final Map<String, Set<Integer>> likes = new HashMap<>();
        public final Map<String, Integer> shares = new HashMap<>();
        /** Abuse reports (ref_type_id, ref_id, reason_id, reason_text, user_id). */
        public final List<ObjectNode> reports = new ArrayList<>();
        /** Moment search ids posted from a thematic, by moment id. */
        public final Map<Integer, List<Integer>> momentSearches = new HashMap<>();
        /** Loyalty tickets by member (FidTicketsObject.Tickets fields). */
        public final Map<Integer, List<ObjectNode>> tickets = new HashMap<>();
        /** Phone numbers invited to join (store_user_invitation). */
        public final List<String> invitations = new ArrayList<>();
        private int nextId = 7000;

        public List<ObjectNode> tickets(int userId) {
            return tickets.computeIfAbsent(userId, id -> new ArrayList<>());
        }
    }

    static final int ARTICLE_ID = 301;
    static final int MOMENT_ID = 41;
    private static final int PAGE_SIZE = 10;

    @Override
    public void register(Router router, Store store) {
        router.get("api/users/reviewable_users", ReviewsPart::reviewable);
        router.get("api/users/user/{id}/review", ReviewsPart::myReview);
        router.post("api/users/user/{id}/review", ReviewsPart::postReview);
        router.patch("api/users/user/{id}/review", ReviewsPart::updateReview);
        router.get("api/users/user/{id}/reviews", ReviewsPart::received);
        router.post("api/users/user/{id}/review_picture", c -> reviewPicture(c, false));
        router.delete("api/users/user/{id}/review_picture", c -> reviewPicture(c, true));
        router.post("api/users/user/{id}/review_reply", c -> reply(c, false));
        router.delete("api/users/user/{id}/review_reply", c -> reply(c, true));
        router.get("api/users/user/{id}/initiate_external_review", ReviewsPart::initiateExternalReview);
        router.post("api/users/user/{id}/external_review", ReviewsPart::externalReview);
        router.post("api/messaging/channel/{id}/ask_for_review", ReviewsPart::askInChannel);
        router.post("api/messaging/channels/ask_for_reviews", ReviewsPart::askInChannels);
        router.get("api/profile/contacts", ReviewsPart::contacts);
        router.get("api/profile/reviews", ReviewsPart::manager);
        router.get("api/profile/initiate_ask_external_reviews", ReviewsPart::askedPhones);
        router.post("api/profile/ask_external_reviews", ReviewsPart::askByPhone);
        router.post("api/social/like", c -> like(c, true));
        router.post("api/social/dislike", c -> like(c, false));
        router.post("api/social/share", ReviewsPart::share);
        router.get("api/social/comments", ReviewsPart::comments);
        router.post("api/social/comment", ReviewsPart::comment);
        router.post("api/social/uncomment", ReviewsPart::uncomment);
        router.get("api/social/ref_type_id/{type}/ref_id/{id}/likes", ReviewsPart::likers);
        router.get("api/blog/article/{id}", ReviewsPart::article);
        router.get("api/resources/flag_reasons", c -> Reply.data(flagReasons()));
        router.post("api/flag/flag_request", ReviewsPart::report);
        router.get("api/moments/moments", ReviewsPart::moments);
        router.get("api/moments/moment/{id}", ReviewsPart::moment);
        router.post("api/searches/moment/{id}", ReviewsPart::postMoment);
        router.get("api/fid/current_prize", ReviewsPart::prize);
        router.get("api/fid/user_tickets", ReviewsPart::tickets);
        router.post("api/profile/phone_contact_book", ReviewsPart::contactBook);
        router.post("api/profile/store_user_invitation", ReviewsPart::invite);
    }

    // ---- helpers ----

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.FRANCE).format(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).format(new Date());
    }

    private static Store.User member(Store store, long id) {
        for (Store.User user : store.users) if (user.id == id) return user;
        return null;
    }

    private static long number(String value, long fallback) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String name(Store.User user) {
        String last = user.lastName == null || user.lastName.isEmpty() ? "" : " " + user.lastName.charAt(0) + ".";
        return user.firstName + last;
    }

    static ObjectNode social(Call c, String key, String link) {
        Set<Integer> likers = c.store.reviews.likes.getOrDefault(key, Set.of());
        Store.User user = c.user();
        return Reply.obj()
                .put("likes_count", likers.size())
                .put("user_has_liked", user != null && likers.contains(user.id))
                .put("shares_count", c.store.reviews.shares.getOrDefault(key, 0))
                .put("comments_count", c.store.reviews.comments.getOrDefault(key, List.of()).size())
                .put("share_link", link);
    }

    // ---- reviews ----

    /** The reviews of author about recipient, newest last. */
    private static ObjectNode reviewOf(Store store, long authorId, long recipientId, long searchId) {
        for (ObjectNode review : store.reviews.reviews) {
            if (review.path("author_id").asLong() == authorId && review.path("recipient_user_id").asLong() == recipientId
                    && (searchId < 0 || review.path("search_id").asLong() == searchId)) return review;
        }
        return null;
    }

    /** ReviewsModel / UserWithReview.Review: the review with its author under "reviewer". */
    private static ObjectNode reviewJson(Store store, ObjectNode review) {
        ObjectNode json = review.deepCopy();
        Store.User author = member(store, review.path("author_id").asLong());
        long recipient = review.path("recipient_user_id").asLong();
        json.put("has_recipient_been_rated", reviewOf(store, recipient, author.id, review.path("search_id").asLong()) != null);
        json.putObject("reviewer")
                .put("id", author.id).put("type", "user")
                .put("first_name", author.firstName).put("display_name", name(author))
                .put("is_offerer", isOfferer(store, author.id, review.path("search_id").asLong()))
                .put("user_url", "").put("user_ratings", average(store, author.id))
                .put("user_ratings_count", received(store, author.id).size())
                .put("location_formatted", author.address == null ? "" : author.address.path("city_name").asText());
        return json;
    }

    /** The reviews two members left each other on a search (ChannelMessagingActions "reviews"). */
    static ArrayNode between(Store store, long a, long b, long searchId) {
        ArrayNode list = Reply.arr();
        for (ObjectNode review : new ObjectNode[]{reviewOf(store, a, b, searchId), reviewOf(store, b, a, searchId)}) {
            if (review != null) list.add(reviewJson(store, review));
        }
        return list;
    }

    private static boolean isOfferer(Store store, long userId, long searchId) {
        for (MessagingPart.Channel channel : store.channels) {
            if (channel.searchId == searchId && channel.offererId == userId) return true;
        }
        return false;
    }

    static List<ObjectNode> received(Store store, long userId) {
        List<ObjectNode> list = new ArrayList<>();
        for (ObjectNode review : store.reviews.reviews) if (review.path("recipient_user_id").asLong() == userId) list.add(review);
        return list;
    }

    static double average(Store store, long userId) {
        List<ObjectNode> list = received(store, userId);
        if (list.isEmpty()) return 0;
        double sum = 0;
        for (ObjectNode review : list) sum += review.path("rating").asInt();
        return Math.round(sum / list.size() * 10) / 10.0;
    }

    /** The members the viewer dealt with in a conversation and has not reviewed yet (UnreviewedUser). */
    private static ArrayNode unreviewed(Store store, Store.User viewer, long onlySearch) {
        ArrayNode list = Reply.arr();
        for (MessagingPart.Channel channel : store.channels) {
            if (channel.askerId != viewer.id && channel.offererId != viewer.id) continue;
            if (onlySearch >= 0 && channel.searchId != onlySearch) continue;
            Store.User other = member(store, channel.other(viewer.id));
            if (other == null || reviewOf(store, viewer.id, other.id, channel.searchId) != null) continue;
            list.addObject()
                    .put("user_id", other.id).put("display_name", name(other)).put("first_name", other.firstName)
                    .put("last_interaction", "Échange du " + today())
                    .put("user_ratings", average(store, other.id)).put("category_name", channel.category)
                    .put("user_ratings_count", received(store, other.id).size()).put("search_id", channel.searchId)
                    .put("payment_exists", false).put("is_offerer", channel.offererId == other.id);
        }
        return list;
    }

    private static MockResponse reviewable(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        String search = c.query("search_id");
        return Reply.data(unreviewed(c.store, user, search == null ? -1 : number(search, -1)));
    }

    /** The viewer's review of member {id} for search_id; null data when there is none. */
    private static MockResponse myReview(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        ObjectNode review = reviewOf(c.store, user.id, number(c.param("id"), -1), number(String.valueOf(c.query("search_id")), -1));
        ObjectNode root = Reply.obj();
        root.set("data", review == null ? null : reviewJson(c.store, review));
        root.putObject("meta").put("is_payment_exists_between_two_users", false);
        return Reply.json(200, root);
    }

    /** ReviewsApi.postReview (multipart): answers the members still to review. */
    private static MockResponse postReview(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        Map<String, List<String>> fields = MessagingPart.multipart(c);
        Store.User recipient = member(c.store, number(c.param("id"), -1));
        if (recipient == null || recipient.id == user.id) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Membre introuvable.");
        long rating = number(String.valueOf(first(fields, "rating")), 0);
        String comment = first(fields, "comment");
        if (rating < 1 || rating > 5) return Reply.missing("rating");
        if (comment == null || comment.trim().length() < 3) return Reply.missing("comment");
        long searchId = number(String.valueOf(first(fields, "search_id")), -1);
        if (reviewOf(c.store, user.id, recipient.id, searchId) != null) {
            return Reply.fail(409, ApiErrors.RESOURCE_NOT_CREATED, "Vous avez déjà laissé un avis à ce membre.");
        }
        ObjectNode review = addReview(c.store, user.id, recipient.id, searchId, (int) rating, comment.trim());
        if (first(fields, "compliment_type") != null) review.put("compliment_type", first(fields, "compliment_type"));
        if (first(fields, "agreed_price") != null) review.put("agreed_price", first(fields, "agreed_price"));
        setPictures(c, review, fields);
        MessagingPart.Channel channel = channelOf(c.store, user.id, recipient.id, searchId);
        if (channel != null) MessagingPart.component(channel, user.id, "review_created", user.firstName + " a laissé un avis",
                rating + "/5 : « " + comment.trim() + " »", review.path("id").asLong(), 105);
        c.store.reviews.tickets(user.id).add(ticket("Avis laissé", "Vous avez évalué " + recipient.firstName + "."));
        boolean filter = first(fields, "filter_reviewable_users_search_id") != null;
        return Reply.data(unreviewed(c.store, user, filter ? searchId : -1));
    }

    /** A review of recipient by author on the search's conversation (a test may add one too). */
    public static ObjectNode addReview(Store store, int authorId, int recipientId, long searchId, int rating, String comment) {
        ObjectNode review = Reply.obj()
                .put("id", store.reviews.nextId++).put("type", "user_rating").put("author_id", authorId)
                .put("recipient_user_id", recipientId).put("search_id", searchId)
                .put("category_formatted", categoryOf(store, searchId)).put("comment", comment)
                .put("comment_reply", "").put("rating", rating).put("is_automatic", false)
                .put("date_formatted", today());
        store.reviews.reviews.add(review);
        store.stamp("review:" + review.path("id").asInt());
        return review;
    }

    private static String first(Map<String, List<String>> fields, String name) {
        List<String> values = fields.get(name);
        return values == null ? null : values.get(0);
    }

    /** The conversation of two members about a search, null when none. */
    private static MessagingPart.Channel channelOf(Store store, int a, int b, long searchId) {
        for (MessagingPart.Channel channel : store.channels) {
            if (channel.searchId == searchId && (channel.askerId == a || channel.offererId == a) && channel.other(a) == b) return channel;
        }
        return null;
    }

    /** The card asking the other member of the conversation for a review, from who asks (once). */
    private static void askCard(MessagingPart.Channel channel, Store.User asker) {
        for (ObjectNode object : channel.objects) {
            if (object.path("user_id").asInt() == asker.id && "review_request".equals(object.path("data").path("name").asText())) return;
        }
        MessagingPart.component(channel, asker.id, "review_request", "Demande d'avis",
                asker.firstName + " aimerait connaître votre avis sur votre échange.", channel.id, 301);
    }

    private static String categoryOf(Store store, long searchId) {
        for (MessagingPart.Channel channel : store.channels) if (channel.searchId == searchId) return channel.category;
        return "";
    }

    /** The uploaded pictures become UserWithReview.Picture objects, the comment goes on each. */
    private static void setPictures(Call c, ObjectNode review, Map<String, List<String>> fields) {
        for (String side : new String[]{"before", "after"}) {
            if (first(fields, "picture_" + side) == null) continue;
            int id = c.store.reviews.nextId++;
            String url = c.baseUrl() + "photos/" + id + ".jpg";
            review.putObject("picture_" + side).put("id", id).put("picture_small_url", url)
                    .put("picture_large_url", url).put("can_report", false);
        }
        String comment = first(fields, "picture_comment");
        if (comment == null) return;
        for (String side : new String[]{"before", "after"}) {
            if (review.has("picture_" + side)) ((ObjectNode) review.get("picture_" + side)).put("picture_comment", comment);
        }
    }

    private static MockResponse updateReview(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        ObjectNode review = reviewOf(c.store, user.id, number(c.param("id"), -1), number(String.valueOf(c.form("search_id")), -1));
        if (review == null) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Avis introuvable.");
        if (c.form("rating") != null) review.put("rating", number(c.form("rating"), review.path("rating").asLong()));
        if (c.form("comment") != null) review.put("comment", c.form("comment"));
        return Reply.data(Reply.obj());
    }

    /** The reviews member {id} received (profile reviews tab), 10 a page, newest first, `category_id` filter. */
    private static MockResponse received(Call c) {
        return Reply.data(receivedPage(c.store, number(c.param("id"), -1), (int) number(String.valueOf(c.query("page")), 1),
                (int) number(String.valueOf(c.query("category_id")), 0)));
    }

    /** One page of the reviews userId received, newest first, only of categoryId unless it is 0 (ProfileUser "reviews"). */
    static ArrayNode receivedPage(Store store, long userId, int page, int categoryId) {
        List<ObjectNode> list = new ArrayList<>();
        for (ObjectNode review : received(store, userId)) {
            if (categoryId == 0 || categoryId(store, review.path("search_id").asLong()) == categoryId) list.add(review);
        }
        ArrayNode data = Reply.arr();
        for (int i = list.size() - 1 - (page - 1) * PAGE_SIZE, n = 0; i >= 0 && n < PAGE_SIZE; i--, n++) {
            data.add(reviewJson(store, list.get(i)));
        }
        return data;
    }

    /** The category of the search a review was left on (its conversation's), 0 when unknown. */
    static int categoryId(Store store, long searchId) {
        for (MessagingPart.Channel channel : store.channels) if (channel.searchId == searchId) return channel.categoryId;
        return 0;
    }

    /** How many of the reviews userId received carry each compliment (compliment_types_count). */
    static ObjectNode compliments(Store store, long userId) {
        ObjectNode compliments = Reply.obj();
        for (ObjectNode review : received(store, userId)) {
            String type = review.path("compliment_type").asText("");
            if (!type.isEmpty()) compliments.put(type, compliments.path(type).asInt() + 1);
        }
        return compliments;
    }

    private static MockResponse reviewPicture(Call c, boolean delete) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        Map<String, List<String>> fields = delete ? new HashMap<>() : MessagingPart.multipart(c);
        String search = delete ? c.form("search_id") : first(fields, "search_id");
        ObjectNode review = reviewOf(c.store, user.id, number(c.param("id"), -1), number(String.valueOf(search), -1));
        if (review == null) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Avis introuvable.");
        if (!delete) setPictures(c, review, fields);
        else if ("true".equals(c.form("delete_picture_before"))) review.remove("picture_before");
        else review.remove("picture_after");
        return Reply.data(Reply.obj());
    }

    /** The viewer answers (or takes back the answer to) the review member {id} left them. */
    private static MockResponse reply(Call c, boolean delete) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        ObjectNode review = reviewOf(c.store, number(c.param("id"), -1), user.id, number(String.valueOf(c.form("search_id")), -1));
        if (review == null) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Avis introuvable.");
        String comment = c.form("comment");
        if (!delete && (comment == null || comment.trim().isEmpty())) return Reply.missing("comment");
        review.put("comment_reply", delete ? "" : comment.trim());
        return Reply.data(Reply.obj());
    }

    /**
     * Opening the review link sent for member {id} (the app sends no token here): 11201 when the
     * viewer already reviewed them, 11202 once they hold 4 reviews through such links, 10009 when
     * no link still asks a review for them.
     */
    private static MockResponse initiateExternalReview(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        long id = number(c.param("id"), -1);
        int external = 0;
        boolean reviewed = reviewOf(c.store, user.id, id, -1) != null;
        for (ObjectNode review : c.store.reviews.externalReviews) {
            if (review.path("user_id").asLong() != id) continue;
            external++;
            reviewed |= review.path("author_id").asInt() == user.id;
        }
        if (reviewed) return Reply.fail(409, ApiErrors.EXTERNAL_REVIEW_ALREADY_EXISTING, "Vous avez déjà laissé un avis à ce membre.");
        if (external >= 4) return Reply.fail(409, ApiErrors.EXTERNAL_REVIEW_LIMIT_REACHED, "Ce membre a déjà recueilli 4 avis.");
        if (!c.store.reviews.tokenOwners.containsValue((int) id)) {
            return Reply.fail(400, ApiErrors.UNEXPECTED_PARAMETER_VALUE, "Ce lien d'évaluation n'est plus valide.");
        }
        return Reply.data(Reply.obj());
    }

    /** A review left through an SMS link (the ask token must be one sent for member {id}), listed among theirs. */
    private static MockResponse externalReview(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        String token = c.form("ask_token");
        Integer owner = token == null ? null : c.store.reviews.tokenOwners.get(token);
        if (owner == null || owner != number(c.param("id"), -1)) {
            return Reply.fail(400, ApiErrors.UNEXPECTED_PARAMETER_VALUE, "Ce lien d'évaluation n'est plus valide.");
        }
        long rating = number(String.valueOf(c.form("rating")), 0);
        if (rating < 1 || rating > 5) return Reply.missing("rating");
        c.store.reviews.externalReviews.add(Reply.obj().put("user_id", owner).put("author_id", user.id).put("ask_token", token)
                .put("search_description", c.form("search_description")).put("comment", c.form("comment")).put("rating", rating));
        addReview(c.store, user.id, owner, -1, (int) rating, c.form("comment"))
                .put("type", "external_review").put("category_formatted", c.form("search_description"));
        c.store.reviews.tokenOwners.remove(token);
        return Reply.data(Reply.obj());
    }

    private static MockResponse askInChannel(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        long id = number(c.param("id"), -1);
        for (MessagingPart.Channel channel : c.store.channels) {
            if (channel.id == id && (channel.askerId == user.id || channel.offererId == user.id)) {
                c.store.reviews.askedChannels.add(id);
                askCard(channel, user);
                return Reply.data(Reply.obj());
            }
        }
        return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Conversation introuvable.");
    }

    private static MockResponse askInChannels(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        String ids = c.form("messaging_channel_ids");
        if (ids == null || ids.isEmpty()) return Reply.missing("messaging_channel_ids");
        for (String id : ids.split(",")) {
            MessagingPart.Channel channel = MessagingPart.channel(c.store, number(id, -1));
            c.store.reviews.askedChannels.add(number(id, -1));
            if (channel != null && (channel.askerId == user.id || channel.offererId == user.id)) askCard(channel, user);
        }
        c.store.reviews.tickets(user.id).add(ticket("Avis demandés", "Vous avez demandé des avis à vos contacts."));
        return Reply.data(Reply.obj());
    }

    /**
     * Review requests: the members the viewer talked with and has not asked yet, each with their
     * conversation; the other contact types are MessagingPart's.
     */
    private static MockResponse contacts(Call c) throws Exception {
        if (!"users_ratings_requests".equals(c.query("contact_type"))) return messagingContacts(c);
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        ArrayNode list = Reply.arr();
        for (MessagingPart.Channel channel : c.store.channels) {
            if (channel.askerId != user.id && channel.offererId != user.id) continue;
            if (c.store.reviews.askedChannels.contains(channel.id)) continue;
            Store.User other = member(c.store, channel.other(user.id));
            ObjectNode contact = list.addObject().put("id", other.id).put("display_name", name(other));
            contact.putObject("messaging_channel").put("id", channel.id).put("category_formatted", channel.category)
                    .put("last_answer_formatted", "Aujourd'hui");
        }
        return Reply.data(Reply.obj().set("contacts", list));
    }

    /** MessagingPart's own answer (its route stands behind this one). */
    private static MockResponse messagingContacts(Call c) throws Exception {
        java.lang.reflect.Method contacts = MessagingPart.class.getDeclaredMethod("contacts", Call.class);
        contacts.setAccessible(true);
        return (MockResponse) contacts.invoke(null, c);
    }

    /** ReviewsForManager: the reviews the viewer received, filtered, and the meta of all of them. */
    private static MockResponse manager(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        String filter = String.valueOf(c.query("filter"));
        List<ObjectNode> all = received(c.store, user.id);
        List<ObjectNode> kept = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            ObjectNode review = all.get(i);
            if ("unanswered".equals(filter) && !review.path("comment_reply").asText().isEmpty()) continue;
            if ("reviewer_not_reviewed".equals(filter)
                    && reviewOf(c.store, user.id, review.path("author_id").asLong(), review.path("search_id").asLong()) != null) continue;
            kept.add(review);
        }
        ArrayNode data = Reply.arr();
        int page = (int) number(String.valueOf(c.query("page")), 1);
        for (int i = (page - 1) * PAGE_SIZE; i < kept.size() && i < page * PAGE_SIZE; i++) data.add(reviewJson(c.store, kept.get(i)));
        ObjectNode meta = Reply.obj().put("reviews_count", all.size());
        if (!all.isEmpty()) meta.put("average_rating", average(c.store, user.id));
        meta.set("compliment_types_count", compliments(c.store, user.id));
        return Reply.data(data, meta);
    }

    private static MockResponse askedPhones(Call c) {
        if (c.user() == null) return c.unauthorized();
        ArrayNode phones = Reply.arr();
        c.store.reviews.askTokens.keySet().forEach(phones::add);
        return Reply.data(Reply.obj().set("asked_mobile_phones", phones));
    }

    /** The review link sent by SMS to each number (JSON mobile_phones); each gets an ask token. */
    private static MockResponse askByPhone(Call c) throws Exception {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        JsonNode phones = c.json().path("mobile_phones");
        if (phones.size() == 0) return Reply.missing("mobile_phones");
        for (JsonNode phone : phones) {
            if (!phone.asText().matches("0[67]\\d{8}")) {
                return Reply.fail(400, ApiErrors.UNEXPECTED_PARAMETER_VALUE, "Numéro de mobile invalide : " + phone.asText());
            }
        }
        for (JsonNode phone : phones) {
            String token = c.store.newToken();
            c.store.reviews.askTokens.put(phone.asText(), token);
            c.store.reviews.tokenOwners.put(token, user.id);
        }
        return Reply.data(Reply.obj());
    }

    // ---- social ----

    private static String refKey(Call c) {
        return c.form("ref_type_id") + ":" + c.form("ref_id");
    }

    /** Like and dislike answer 204: the app reads no body. */
    private static MockResponse like(Call c, boolean like) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        if (c.form("ref_id") == null || c.form("ref_type_id") == null) return Reply.missing("ref_id", "ref_type_id");
        Set<Integer> likers = c.store.reviews.likes.computeIfAbsent(refKey(c), k -> new LinkedHashSet<>());
        if (like && likers.add(user.id)) c.store.stamp("like:" + user.id + ":" + refKey(c));
        else if (!like) likers.remove(user.id);
        return new MockResponse().setResponseCode(204);
    }

    private static MockResponse share(Call c) {
        if (c.user() == null) return c.unauthorized();
        c.store.reviews.shares.merge(refKey(c), 1, Integer::sum);
        return Reply.data(Reply.obj());
    }

    private static ObjectNode commentJson(Store store, ObjectNode comment) {
        Store.User author = member(store, comment.path("user_id").asLong());
        return comment.deepCopy().put("first_name", author.firstName).put("avatar_url", "no_data");
    }

    /** Comments of one item, newest first, 10 a page, meta.pagination. */
    private static MockResponse comments(Call c) {
        List<ObjectNode> all = c.store.reviews.comments.getOrDefault(c.query("ref_type_id") + ":" + c.query("ref_id"), List.of());
        int page = (int) number(String.valueOf(c.query("page")), 1);
        ArrayNode data = Reply.arr();
        for (int i = all.size() - 1 - (page - 1) * PAGE_SIZE, n = 0; i >= 0 && n < PAGE_SIZE; i--, n++) {
            data.add(commentJson(c.store, all.get(i)));
        }
        int pages = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        ObjectNode meta = Reply.obj();
        meta.putObject("pagination").put("count", all.size()).put("page", page).put("page_count", pages)
                .put("next_page", page < pages ? page + 1 : 0).put("per_page", PAGE_SIZE);
        return Reply.data(data, meta);
    }

    private static MockResponse comment(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        String content = c.form("content");
        if (content == null || content.trim().isEmpty()) return Reply.missing("content");
        ObjectNode comment = Reply.obj().put("ref_id", c.store.reviews.nextId++).put("ref_type_id", 201)
                .put("content", content.trim()).put("date", "À l'instant").put("user_id", user.id);
        c.store.reviews.comments.computeIfAbsent(refKey(c), k -> new ArrayList<>()).add(comment);
        return Reply.data(Reply.obj().set("comment", commentJson(c.store, comment)));
    }

    /** Only the comment's author may take it back; answers 204. */
    private static MockResponse uncomment(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        long id = number(String.valueOf(c.form("id")), -1);
        for (List<ObjectNode> list : c.store.reviews.comments.values()) {
            for (ObjectNode comment : list) {
                if (comment.path("ref_id").asLong() != id) continue;
                if (comment.path("user_id").asInt() != user.id) return Reply.fail(403, ApiErrors.RESOURCE_NOT_FOUND, "Ce commentaire n'est pas le vôtre.");
                list.remove(comment);
                return new MockResponse().setResponseCode(204);
            }
        }
        return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Commentaire introuvable.");
    }

    private static MockResponse likers(Call c) {
        ArrayNode data = Reply.arr();
        for (int id : c.store.reviews.likes.getOrDefault(c.param("type") + ":" + c.param("id"), Set.of())) {
            Store.User user = member(c.store, id);
            data.addObject().put("user_id", user.id).put("display_name", name(user))
                    .put("user_ratings", average(c.store, user.id)).put("user_ratings_count", received(c.store, user.id).size())
                    .put("location_formatted", user.address == null ? "" : user.address.path("city_name").asText());
        }
        return Reply.data(data);
    }

    // ---- blog ----

    /** The article as the newsfeed's card (NewsfeedItems.BlogArticleCard), its social counts from the store. */
    static ObjectNode articleCard(Call c) {
        ObjectNode json = Reply.obj().put("card_type_id", 391).put("ref_id", ARTICLE_ID).put("date_formatted", "12 mars")
                .put("category_formatted", "Conseils").put("badge_color", "green").put("blog_category_id", 2)
                .put("title", "Bien choisir sa perceuse")
                .put("summary", "Les trois questions à se poser avant d'emprunter une perceuse.")
                .put("rendered_content", "<p>Béton, bois ou carrelage : chaque mur demande son foret.</p>")
                .put("is_commentable", true).put("picture_url", c.baseUrl() + "photos/blog-" + ARTICLE_ID + ".jpg");
        json.putObject("links").put("self", c.baseUrl() + "blog/" + ARTICLE_ID).put("external", "");
        ObjectNode relationships = json.putObject("relationships");
        relationships.putObject("author").put("name", "L'équipe").put("picture_url", c.baseUrl() + "photos/author.jpg");
        relationships.set("social", social(c, "110:" + ARTICLE_ID, c.baseUrl() + "blog/" + ARTICLE_ID));
        return json;
    }

    private static MockResponse article(Call c) {
        if (number(c.param("id"), -1) != ARTICLE_ID) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Article introuvable.");
        String key = "110:" + ARTICLE_ID;
        ObjectNode json = articleCard(c);
        ArrayNode comments = ((ObjectNode) json.get("relationships").get("social")).putArray("comments");
        List<ObjectNode> all = c.store.reviews.comments.getOrDefault(key, List.of());
        for (int i = all.size() - 1; i >= 0; i--) comments.add(commentJson(c.store, all.get(i)));
        return Reply.data(json);
    }

    // ---- reports ----

    private static ObjectNode flagReasons() {
        ObjectNode data = Reply.obj();
        for (String type : new String[]{"101", "102", "106", "107", "201"}) {
            ArrayNode list = data.putArray(type);
            list.addObject().put("id", 1).put("name", "Contenu inapproprié").put("display_user_message", false);
            list.addObject().put("id", 2).put("name", "Arnaque").put("display_user_message", false);
            list.addObject().put("id", 3).put("name", "Autre raison").put("display_user_message", true);
        }
        return data;
    }

    private static MockResponse report(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        if (c.form("ref_type_id") == null || c.form("ref_id") == null || c.form("reason_id") == null) {
            return Reply.missing("ref_type_id", "ref_id", "reason_id");
        }
        c.store.reviews.reports.add(Reply.obj().put("user_id", user.id).put("ref_type_id", c.form("ref_type_id"))
                .put("ref_id", c.form("ref_id")).put("reason_id", c.form("reason_id")).put("reason_text", c.form("reason_text")));
        return Reply.data(Reply.obj());
    }

    // ---- thematics ----

    private static final String[][] MOMENT_SEARCHES = {
            // id, name, description, budget, days, kind (services or objects)
            {"411", "Monter un meuble", "Monter une armoire en kit", "40", "1", "services"},
            {"412", "Tondre la pelouse", "Tondre un jardin de 200 m²", "30", "2", "services"},
            {"413", "Emprunter une perceuse", "Percer quelques trous dans du béton", "10", "1", "objects"},
    };

    private static ObjectNode momentCard(Call c, int id, String name) {
        ObjectNode card = Reply.obj().put("ref_id", id).put("card_type_id", 3).put("ref_type", "moment")
                .put("ref_type_id", 103).put("url", "").put("name", name).put("picture_url", c.baseUrl() + "photos/moment.jpg");
        card.putObject("relationships").set("social", social(c, "103:" + id, c.baseUrl() + "moment/" + id));
        return card;
    }

    /** The thematics' cards (also the newsfeed's MOMENTS card). */
    static ArrayNode momentCards(Call c) {
        return Reply.arr().add(momentCard(c, MOMENT_ID, "Emménager")).add(momentCard(c, MOMENT_ID + 1, "Jardiner"));
    }

    private static MockResponse moments(Call c) {
        ObjectNode category = Reply.obj().put("title", "Au quotidien").put("card_type", "moment").put("card_type_id", 3);
        category.set("data", momentCards(c));
        return Reply.data(Reply.arr().add(category), Reply.obj().put("share_url", c.baseUrl() + "moments"));
    }

    private static MockResponse moment(Call c) {
        int id = (int) number(c.param("id"), -1);
        if (id != MOMENT_ID && id != MOMENT_ID + 1) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Thématique introuvable.");
        ObjectNode json = Reply.obj().put("id", id).put("moment_category_id", 1).put("name", id == MOMENT_ID ? "Emménager" : "Jardiner")
                .put("description", "Tout ce qu'il faut pour bien s'installer.").put("services_first", true);
        ObjectNode relationships = json.putObject("relationships");
        relationships.putObject("social").put("share_link", c.baseUrl() + "moment/" + id);
        ArrayNode services = relationships.putArray("moment_searches_services");
        ArrayNode objects = relationships.putArray("moment_searches_objects");
        for (String[] s : MOMENT_SEARCHES) {
            ("services".equals(s[5]) ? services : objects).addObject().put("moment_search_id", Integer.parseInt(s[0]))
                    .put("moment_id", id).put("object_id", 0).put("name", s[1]).put("description", s[2])
                    .put("picture_url", c.baseUrl() + "photos/" + s[0] + ".jpg").put("budget", Integer.parseInt(s[3]))
                    .put("day_duration", Integer.parseInt(s[4]));
        }
        relationships.putArray("featured_related_moments").add(momentCards(c).get(id == MOMENT_ID ? 1 : 0));
        return Reply.data(json);
    }

    /** The chosen moment searches are posted ({"moment_searches": ["{\"moment_search_id\": 411}"]}). */
    private static MockResponse postMoment(Call c) throws Exception {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        int id = (int) number(c.param("id"), -1);
        List<Integer> posted = new ArrayList<>();
        for (JsonNode item : c.json().path("moment_searches")) {
            int searchId = Reply.MAPPER.readTree(item.asText()).path("moment_search_id").asInt(-1);
            boolean known = false;
            for (String[] s : MOMENT_SEARCHES) known |= Integer.parseInt(s[0]) == searchId;
            if (!known) return Reply.fail(400, ApiErrors.UNEXPECTED_PARAMETER_VALUE, "Demande inconnue.");
            posted.add(searchId);
        }
        if (posted.isEmpty()) return Reply.missing("moment_searches");
        c.store.reviews.momentSearches.computeIfAbsent(id, k -> new ArrayList<>()).addAll(posted);
        ObjectNode data = Reply.obj().put("id", id);
        data.putObject("relationships").putArray("related_moments").add(momentCards(c).get(id == MOMENT_ID ? 1 : 0));
        return Reply.data(data);
    }

    // ---- loyalty (fid) ----

    private static ObjectNode ticket(String action, String description) {
        return Reply.obj().put("type", "fid_ticket").put("tickets_count", "1").put("created_at", now())
                .put("action_name_formatted", action).put("action_description_formatted", description);
    }

    private static MockResponse prize(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        ObjectNode data = Reply.obj().put("type", "fid_prize").put("id", "2025-03").put("session_begin_date", "2025-03-01 00:00:00")
                .put("prize_name", "Une perceuse sans fil").put("prize_description", "Tirée au sort parmi les tickets du mois.")
                .put("prize_picture", c.baseUrl() + "photos/prize.jpg");
        ObjectNode meta = Reply.obj().put("user_tickets_count", ticketsCount(c.store.reviews.tickets(user.id)))
                .put("session_end_at", "2099-12-31 23:59:59").put("current_datetime", now());
        return Reply.data(data, meta);
    }

    private static MockResponse tickets(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        ArrayNode data = Reply.arr();
        List<ObjectNode> list = c.store.reviews.tickets(user.id);
        for (int i = list.size() - 1; i >= 0; i--) data.add(list.get(i));
        return Reply.data(data, Reply.obj().put("user_tickets_count", ticketsCount(list)));
    }

    /** The tickets a member earned: the sum of the entries' tickets_count. */
    private static long ticketsCount(List<ObjectNode> list) {
        return list.stream().mapToLong(t -> t.path("tickets_count").asLong()).sum();
    }

    // ---- phone contact book ----

    /** Contacts (form "contacts": [{"id", "phonesNumbers"}]) split into members found and people to invite. */
    private static MockResponse contactBook(Call c) throws Exception {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        String contacts = c.form("contacts");
        if (contacts == null) return Reply.missing("contacts");
        ArrayNode found = Reply.arr();
        ArrayNode invite = Reply.arr();
        for (JsonNode contact : Reply.MAPPER.readTree(contacts)) {
            Store.User match = null;
            for (JsonNode phone : contact.path("phonesNumbers")) {
                String digits = phone.asText().replaceAll("[^0-9]", "").replaceFirst("^33", "0");
                Store.User byPhone = c.store.byPhone(digits);
                if (byPhone != null && byPhone.id != user.id) match = byPhone;
            }
            if (match != null) {
                found.addObject().put("id", match.id).put("display_name", name(match)).put("first_name", match.firstName)
                        .put("average_rating", average(c.store, match.id)).put("reviews_count", received(c.store, match.id).size())
                        .put("is_favorite", c.store.favorites(user.id).contains(match.id))
                        .put("phone_contact_id", contact.path("id").asInt());
            } else {
                String first = contact.path("phonesNumbers").path(0).asText();
                invite.addObject().put("id", contact.path("id").asInt()).put("invitation_link", c.baseUrl() + "invite/" + user.id)
                        .put("already_invited", c.store.reviews.invitations.contains(first));
            }
        }
        return Reply.data(Reply.obj().<ObjectNode>set("users_found", found).set("contact_to_invite", invite));
    }

    private static MockResponse invite(Call c) {
        if (c.user() == null) return c.unauthorized();
        String codes = c.form("invitations_codes");
        if (codes == null || codes.isEmpty()) return Reply.missing("invitations_codes");
        for (String code : codes.split(",")) c.store.reviews.invitations.add(code.trim());
        return Reply.data(Reply.obj());
    }
}
