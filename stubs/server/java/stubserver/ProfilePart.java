/*
 * Stand-in for the app's own REST server: the endpoints of the profile and photo jobs —
 * a member's public profile and activity, the edition of one's own presentation,
 * gallery photos and personal information (SIRET lookup, e-mail certification, insurances,
 * profile enrichment), the missing tax information, the mobile number certification by SMS code
 * and the top photo gallery. Shapes follow entity/users/ProfileUser (create, Meta.create),
 * entity/newsfeed_items/GalleryPicture and GalleryMeta, entity/Photo.from, entity/users/Account
 * (InsuranceItem, SiretStatus), HistoryModel.create and the parsers in api/services. No SMS is
 * sent: the codes are kept in Data.mobileCodes. The account itself is answered by SessionPart.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import okhttp3.mockwebserver.MockResponse;

import talmeno.ilokyou.api.ApiErrors;

public final class ProfilePart implements Router.Part {

    /** What the server keeps for the profile part, in Store.profile. */
    public static final class Data {
        public final Map<Integer, Profile> profiles = new HashMap<>();
        /** The gallery pictures of every member, newest last (GalleryPicture fields, user_id). */
        public final List<ObjectNode> pictures = new ArrayList<>();
        /** The SMS code last sent to certify each member's mobile number. */
        public final Map<Integer, String> mobileCodes = new HashMap<>();
        private int nextId = 9000;

        public Profile profile(int userId) {
            return profiles.computeIfAbsent(userId, id -> new Profile());
        }
    }

    /** A member's public presentation and the states this part changes. */
    public static final class Profile {
        public String presentation = "";
        public String pricing = "";
        public String qualifications;
        /** As the personal information screen sent them (yyyy-MM-dd; 14 digits). */
        public String birthdate;
        public String siret;
        public boolean displayPhone;
        public boolean phoneCertified;
        /** The keys of the tax (DGFIP) information still missing; a test fills it. */
        public final List<String> dgfipMissing = new ArrayList<>();
        public final Map<String, String> dgfipValues = new HashMap<>();
        public final List<ObjectNode> insurances = new ArrayList<>();
    }

    /** A 48x48 solid blue PNG. */
    private static final String PLACEHOLDER_PNG = "iVBORw0KGgoAAAANSUhEUgAAADAAAAAwCAIAAADYYG7QAAAAOklEQVR42u3OQQ0AAAgEoMtvHsMYxxbOBxsBSPW8EiEhISEhISEhISEhISEhISEhISEhISEhISGhOwvh4ccP2AXDnQAAAABJRU5ErkJggg==";
    private static final int FREE_PICTURES = 3;
    private static final int PREMIER_PICTURES = 50;

    @Override
    public void register(Router router, Store store) {
        seed(store);
        Router.Route account = c -> router.find("GET", "api/profile/account").route.handle(c);
        router.get("api/user/{id}/profile", ProfilePart::profile);
        router.get("api/users/user/{id}/activities", ProfilePart::activities);
        router.post("api/profile/account/presentation", ProfilePart::updatePresentation);
        router.post("api/profile/gallery_picture", ProfilePart::addPicture);
        router.patch("api/profile/gallery_picture/{id}", ProfilePart::editPicture);
        router.delete("api/profile/gallery_picture/{id}", c -> deletePicture(c, account));
        router.get("api/users/top_galleries", ProfilePart::topGalleries);
        router.patch("api/profile/account/information", c -> updateInformation(c, account));
        router.post("api/profile/account/certify", c -> c.user() == null ? c.unauthorized() : account.handle(c));
        router.get("api/profile/account/siret/{siret}", ProfilePart::siret);
        router.post("api/profile/enrichment", c -> c.user() == null ? c.unauthorized() : Reply.data(Reply.obj()));
        router.get("api/profile/pro_insurances_files", c -> insurances(c, null));
        router.post("api/profile/pro_insurance_file", c -> insurances(c, true));
        router.delete("api/profile/pro_insurance_file/{id}", c -> insurances(c, false));
        router.get("api/profile/dgfip_missing_informations", ProfilePart::dgfip);
        router.patch("api/profile/dgfip_missing_informations", ProfilePart::patchDgfip);
        router.post("api/users/certify_mobile", ProfilePart::certifyMobile);
        // Every gallery picture is the same plain placeholder (no photo is stored)
        router.get("photos/{file}", c -> new MockResponse().setHeader("Content-Type", "image/png")
                .setBody(new okio.Buffer().write(java.util.Base64.getDecoder().decode(PLACEHOLDER_PNG))));
    }

    // ---- data set ----

    /** A presentation for the demo user, and a pro (from MessagingPart) with photos to look at. */
    private static void seed(Store store) {
        Store.User demo = store.byEmail(Store.DEMO_EMAIL);
        store.profile.profile(demo.id).presentation = "Bonjour, je cherche de l'aide pour mes petits travaux.";
        Store.User pro = store.byEmail("lucas@example.test");
        if (pro == null) return;
        pro.profession = "Monteur de meubles";
        Profile profile = store.profile.profile(pro.id);
        profile.presentation = "Monteur de meubles depuis dix ans, soigneux et ponctuel.";
        profile.pricing = "30 € de l'heure";
        profile.displayPhone = true;
        picture(store, pro, 11, "Armoire montée en deux heures");
        picture(store, pro, 11, "Cuisine équipée");
    }

    private static ObjectNode picture(Store store, Store.User owner, int objectId, String description) {
        int id = store.profile.nextId++;
        ObjectNode picture = Reply.obj()
                .put("id", id)
                .put("object_id", objectId)
                .put("object_name", categoryName(store, objectId))
                .put("category_id", objectId)
                .put("description", description)
                .put("user_id", owner.id)
                .put("date_formatted", "Aujourd'hui");
        store.profile.pictures.add(picture);
        store.stamp("picture:" + id);
        return picture;
    }

    private static String categoryName(Store store, int objectId) {
        for (int i = 0; i < store.categories.size(); i++) {
            if (store.categories.get(i).path("category_id").asInt() == objectId) {
                return store.categories.get(i).path("name").asText();
            }
        }
        return "Réalisation";
    }

    private static Store.User member(Call c, String id) {
        for (Store.User user : c.store.users) if (String.valueOf(user.id).equals(id)) return user;
        return null;
    }

    private static List<ObjectNode> picturesOf(Store store, int userId) {
        List<ObjectNode> list = new ArrayList<>();
        for (ObjectNode picture : store.profile.pictures) if (picture.path("user_id").asInt() == userId) list.add(picture);
        return list;
    }

    private static String displayName(Store.User user) {
        String last = user.lastName == null || user.lastName.isEmpty() ? "" : " " + user.lastName.charAt(0) + ".";
        return user.firstName + last;
    }

    /** GalleryPicture(json): the picture with its owner under relationships.user, its social counts under relationships.social. */
    private static ObjectNode pictureJson(Call c, ObjectNode picture) {
        ObjectNode json = picture.deepCopy();
        String image = c.baseUrl() + "photos/" + picture.path("id").asInt() + ".jpg";
        json.put("image_full", image).put("image_large", image).put("image_small", image);
        ObjectNode relationships = json.putObject("relationships");
        relationships.set("social", ReviewsPart.social(c, "106:" + picture.path("id").asInt(), c.baseUrl() + "photos/" + picture.path("id").asInt()));
        Store.User owner = member(c, picture.path("user_id").asText());
        if (owner != null) {
            relationships.putObject("user")
                    .put("display_name", displayName(owner))
                    .put("first_name", owner.firstName)
                    .put("headline", owner.profession)
                    .put("part_pro_status", owner.partProStatus)
                    .put("average_rating", ReviewsPart.average(c.store, owner.id))
                    .put("reviews_count", ReviewsPart.received(c.store, owner.id).size())
                    .put("is_favorite", c.user() != null && c.store.favorites(c.user().id).contains(owner.id))
                    .put("location_formatted", owner.address.path("city_name").asText());
        }
        return json;
    }

    /** Photo.from: what the app gets back after adding or editing a photo. */
    private static ObjectNode photoJson(Call c, ObjectNode picture) {
        return pictureJson(c, picture).put("category_type", 2);
    }

    // ---- profile ----

    /** ProfileUser.create, with ProfileUser.Meta under "meta". */
    private static MockResponse profile(Call c) {
        Store.User viewer = c.user();
        if (viewer == null) return c.unauthorized();
        Store.User user = member(c, c.param("id"));
        if (user == null) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Membre introuvable.");
        return Reply.data(profileJson(c, user), profileMeta(c, viewer, user));
    }

    private static ObjectNode profileJson(Call c, Store.User user) {
        Profile p = c.store.profile.profile(user.id);
        ObjectNode json = Reply.obj().put("id", user.id).put("type", "user");
        ObjectNode profile = json.putObject("profile")
                .put("banner_url", "none")
                .put("is_default_banner", true)
                .put("location_formatted", user.address.path("postal_code").asText() + " " + user.address.path("city_name").asText())
                .put("share_link", c.baseUrl() + "p/" + user.id)
                .put("headline", user.profession == null ? "" : user.profession)
                .put("display_name", displayName(user))
                .put("first_name", user.firstName)
                .put("is_new_user", user.newUser)
                .put("is_boosted_today", user.booster)
                .put("part_pro_status", user.partProStatus)
                .put("average_rating", ReviewsPart.average(c.store, user.id))
                .put("reviews_count", ReviewsPart.received(c.store, user.id).size())
                .put("is_available_now", false);
        profile.putObject("avatar_urls").put("xs", "").put("s", "").put("m", "").put("l", "").put("xl", "");
        ObjectNode presentation = json.putObject("presentation")
                .put("presentation", p.presentation)
                .put("latitude", user.address.path("latitude").asDouble())
                .put("longitude", user.address.path("longitude").asDouble())
                .put("certified_email", true)
                .put("certified_phone", p.phoneCertified)
                .put("pricing", p.pricing)
                .put("qualifications", p.qualifications)
                .put("display_phone", p.displayPhone);
        presentation.set("user_pro_insurances", insuranceList(p));
        // Pictures grouped by category, in the order of their first picture
        Map<String, ArrayNode> byCategory = new LinkedHashMap<>();
        for (ObjectNode picture : picturesOf(c.store, user.id)) {
            byCategory.computeIfAbsent(picture.path("object_name").asText(), k -> Reply.arr()).add(pictureJson(c, picture));
        }
        ArrayNode categories = json.putObject("photos").putArray("categories");
        byCategory.forEach((name, gallery) -> categories.addObject().put("category_name", name).set("gallery", gallery));
        json.set("skills", skills(c.store, user));
        // The reviews received: the first page, each mark's share, the categories to filter by
        json.set("reviews", ReviewsPart.receivedPage(c.store, user.id, 1, 0));
        List<ObjectNode> received = ReviewsPart.received(c.store, user.id);
        ObjectNode reviewsMeta = json.putObject("reviews_meta");
        ArrayNode marks = reviewsMeta.putArray("marks");
        for (int mark = 5; mark >= 1 && !received.isEmpty(); mark--) {
            int count = 0;
            for (ObjectNode review : received) if (review.path("rating").asInt() == mark) count++;
            marks.addObject().put("global_mark", mark).put("percent", Math.round(100f * count / received.size()));
        }
        Map<Integer, String> reviewCategories = new LinkedHashMap<>();
        for (ObjectNode review : received) {
            int category = ReviewsPart.categoryId(c.store, review.path("search_id").asLong());
            if (category > 0) reviewCategories.put(category, categoryName(c.store, category));
        }
        ArrayNode categoryList = reviewsMeta.putArray("categories");
        reviewCategories.forEach((id, name) -> categoryList.addObject().put("category_id", id).put("name", name));
        json.putObject("activity")
                .put("response_delay_formatted", "Moins d'une heure")
                .put("signup_date", "2024")
                .put("nb_channels_total", c.store.channels.stream().filter(ch -> ch.askerId == user.id || ch.offererId == user.id).count());
        if (user.premier) {
            // The perimeters of their paid Premiers: the widest radius, every category
            ObjectNode summary = json.putObject("perimeters_summary");
            ArrayNode names = summary.putArray("categories_formatted");
            int radius = 0;
            for (SubscriptionsPart.Sub sub : c.store.subscriptions.paidOf(user.id)) {
                if (!sub.type.equals("sp")) continue;
                radius = Math.max(radius, sub.radius);
                for (int category : sub.categories) names.add(categoryName(c.store, category));
            }
            summary.put("radius_formatted", radius + " km");
        }
        return json;
    }

    /**
     * ProfileUser.Skill: what the member offers (store.offers), by parent category, its offered
     * subcategories as services, and how many conversations they answered in it.
     */
    private static ArrayNode skills(Store store, Store.User user) {
        List<Integer> offered = store.offers.getOrDefault(user.id, List.of());
        Map<Integer, Integer> parents = new HashMap<>();
        for (JsonNode category : store.categories) parents.put(category.path("category_id").asInt(), category.path("parent_category").asInt());
        ArrayNode skills = Reply.arr();
        for (JsonNode parent : store.categories) {
            int id = parent.path("category_id").asInt();
            if (parents.get(id) != 0) continue;
            ArrayNode services = Reply.arr();
            for (JsonNode sub : store.categories) {
                if (parents.get(sub.path("category_id").asInt()) != id || !offered.contains(sub.path("category_id").asInt())) continue;
                services.addObject().put("id", sub.path("category_id").asInt()).put("name", sub.path("name").asText())
                        .put("type", sub.path("category_type").asInt() == 1 ? "object" : "service");
            }
            if (!offered.contains(id) && services.isEmpty()) continue;
            long answers = store.channels.stream().filter(ch -> ch.offererId == user.id
                    && (ch.categoryId == id || parents.getOrDefault(ch.categoryId, -1) == id)).count();
            skills.addObject().put("id", id).put("name", parent.path("name").asText()).put("response_count", answers).set("services", services);
        }
        return skills;
    }

    private static ObjectNode profileMeta(Call c, Store.User viewer, Store.User user) {
        Profile p = c.store.profile.profile(user.id);
        int pictures = picturesOf(c.store, user.id).size();
        ObjectNode meta = Reply.obj()
                .put("can_report_user", viewer.id != user.id)
                .put("is_favorite", c.store.favorites(viewer.id).contains(user.id))
                .put("has_default_presentation", p.presentation.isEmpty())
                .put("remaining_pictures_for_user_gallery", Math.max(0, (user.premier ? PREMIER_PICTURES : FREE_PICTURES) - pictures));
        meta.set("compliment_types_count", ReviewsPart.compliments(c.store, user.id));
        if (viewer.id == user.id) {
            // The completion of one's own profile: a headline, a presentation, three photos
            boolean[] done = {user.profession != null && !user.profession.isEmpty(), p.presentation.length() >= 25,
                    pictures > 0, pictures > 1, pictures > 2};
            String[][] fields = {{"headline", "Métier", "presentation", "20"}, {"presentation", "Présentation", "presentation", "50"},
                    {"gallery_picture_1", "Photo 1", "gallery_pictures", "10"}, {"gallery_picture_2", "Photo 2", "gallery_pictures", "10"},
                    {"gallery_picture_3", "Photo 3", "gallery_pictures", "10"}};
            ObjectNode completion = meta.putObject("user_profile_completion");
            ArrayNode list = completion.putArray("completion_fields");
            int rate = 0;
            for (int i = 0; i < fields.length; i++) {
                list.addObject().put("name", fields[i][0]).put("label", fields[i][1]).put("section", fields[i][2])
                        .put("rate", Integer.parseInt(fields[i][3])).put("completed", done[i]);
                if (done[i]) rate += Integer.parseInt(fields[i][3]);
            }
            completion.put("completion_rate", rate).put("show_need_to_complete_profile_modal", false);
            completion.putArray("attractivity_levels");
            completion.putObject("completion_sections")
                    .put("presentation", !done[0] || !done[1]).put("gallery_pictures", !done[4]);
        }
        return meta;
    }

    /** One row of a member's activity: when, its activity_type, the id the row opens. */
    private record Activity(java.time.LocalDateTime at, String type, long refId) {}

    /**
     * HistoryModel.create: on page 1 what the store holds of the member, newest first (photos,
     * favourites and recommendations given and received, searches posted, received and liked,
     * answers to public searches, reviews sent and received), then the sign-up; later pages are empty.
     */
    private static MockResponse activities(Call c) {
        if (c.user() == null) return c.unauthorized();
        Store.User user = member(c, c.param("id"));
        if (user == null) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Membre introuvable.");
        ArrayNode list = Reply.arr();
        if ("1".equals(c.query("page"))) {
            Store s = c.store;
            int id = user.id;
            List<Activity> rows = new ArrayList<>();
            for (ObjectNode picture : picturesOf(s, id)) {
                rows.add(0, new Activity(s.since("picture:" + picture.path("id").asInt()), "gallery_picture_posted", picture.path("id").asLong()));
            }
            for (int other : s.favorites(id)) rows.add(new Activity(s.since("favorite:" + id + ":" + other), "add_user_favorite", other));
            for (Store.User other : s.users) {
                if (s.favorites(other.id).contains(id)) rows.add(new Activity(s.since("favorite:" + other.id + ":" + id), "added_in_user_favorite", other.id));
            }
            for (SearchNetworkPart.Search search : s.searches) {
                if (search.ownerId == id) rows.add(new Activity(search.postedAt, search.isPrivate ? "private_search_posted" : "public_search_posted", search.id));
                if (search.isPrivate && search.recipients.contains(id)) rows.add(new Activity(search.postedAt, "private_search_received", search.id));
                if (s.reviews.likes.getOrDefault("101:" + search.id, java.util.Set.of()).contains(id)) {
                    rows.add(new Activity(s.since("like:" + id + ":101:" + search.id), "search_liked", search.id));
                }
                search.recommendedBy.forEach((recommended, by) -> {
                    java.time.LocalDateTime at = s.since("recommend:" + search.id + ":" + recommended);
                    if (by == id) rows.add(new Activity(at, "offerer_recommended", recommended));
                    if (recommended == id) rows.add(new Activity(at, "recommended_by", by));
                });
            }
            // An answer: the member's first message in a conversation on a public search the store holds
            for (MessagingPart.Channel channel : s.channels) {
                SearchNetworkPart.Search search = SearchNetworkPart.search(c, String.valueOf(channel.searchId));
                if (channel.offererId != id || search == null || search.isPrivate) continue;
                MessagingPart.firstFrom(channel, id).ifPresent(o -> rows.add(new Activity(
                        java.time.LocalDateTime.parse(o.path("send_at").asText().replace(' ', 'T')), "answer_to_public_search", channel.searchId)));
            }
            for (ObjectNode review : s.reviews.reviews) {
                java.time.LocalDateTime at = s.since("review:" + review.path("id").asInt());
                if (review.path("author_id").asInt() == id) rows.add(new Activity(at, "review_sent", review.path("recipient_user_id").asLong()));
                if (review.path("recipient_user_id").asInt() == id) rows.add(new Activity(at, "review_received", review.path("author_id").asLong()));
            }
            rows.sort((a, b) -> b.at().compareTo(a.at()));
            for (Activity row : rows) {
                list.addObject().put("activity_type", row.type()).put("ref_id", row.refId()).put("date_formatted",
                        row.at().toLocalDate().equals(java.time.LocalDate.now()) ? "Aujourd'hui" : row.at().format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")));
            }
            list.addObject().put("activity_type", "registered").put("date_formatted", "2024").put("ref_id", user.id);
        }
        return Reply.data(list);
    }

    /** UsersApi.updateProfile (multipart): headline, presentation, pricing, phone display, degree. */
    private static MockResponse updatePresentation(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        Map<String, String> form = multipart(c);
        String presentation = form.get("presentation");
        if (presentation == null || presentation.trim().length() < 25) {
            return Reply.fail(400, ApiErrors.MISSING_OR_BAD_PARAMETER, "Merci de vous présenter en 25 caractères minimum.");
        }
        Profile p = c.store.profile.profile(user.id);
        p.presentation = presentation.trim();
        if (form.containsKey("profession")) user.profession = form.get("profession");
        if (form.containsKey("pricing")) p.pricing = form.get("pricing");
        if (form.containsKey("display_phone")) p.displayPhone = Boolean.parseBoolean(form.get("display_phone"));
        p.qualifications = form.get("qualifications");
        return Reply.data(profileJson(c, user), profileMeta(c, user, user));
    }

    // ---- gallery photos ----

    private static MockResponse addPicture(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        Map<String, String> form = multipart(c);
        if (!form.containsKey("photo")) return Reply.missing("photo");
        if (blank(form.get("description"))) return Reply.missing("description");
        int max = user.premier ? PREMIER_PICTURES : FREE_PICTURES;
        if (picturesOf(c.store, user.id).size() >= max) {
            return Reply.fail(403, ApiErrors.MAX_GALLERY_PICTURES_REACHED, "Vous avez atteint le nombre limite de photos.");
        }
        int objectId = number(form.get("object_id"));
        return Reply.data(photoJson(c, picture(c.store, user, objectId, form.get("description").trim())));
    }

    private static ObjectNode ownPicture(Call c, Store.User user) {
        for (ObjectNode picture : c.store.profile.pictures) {
            if (picture.path("id").asText().equals(c.param("id")) && picture.path("user_id").asInt() == user.id) return picture;
        }
        return null;
    }

    private static MockResponse editPicture(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        ObjectNode picture = ownPicture(c, user);
        if (picture == null) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Cette photo n'existe plus.");
        if (blank(c.form("description"))) return Reply.missing("description");
        int objectId = number(c.form("object_id"));
        picture.put("description", c.form("description").trim()).put("object_id", objectId)
                .put("category_id", objectId).put("object_name", categoryName(c.store, objectId));
        return Reply.data(photoJson(c, picture));
    }

    /** Answers the account, as AccountApi.deletePhoto reads it. */
    private static MockResponse deletePicture(Call c, Router.Route account) throws Exception {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        ObjectNode picture = ownPicture(c, user);
        if (picture == null) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Cette photo n'existe plus.");
        c.store.profile.pictures.remove(picture);
        return account.handle(c);
    }

    /**
     * GalleryApi.getTopGallery: every member's pictures, 20 a page, optionally by category, newest
     * first (`sort` date), the most liked first (like) or the nearest owner to the viewer first (distance).
     */
    private static MockResponse topGalleries(Call c) {
        Store.User viewer = c.user();
        if (viewer == null) return c.unauthorized();
        List<String> categories = new ArrayList<>();
        String ids = c.query("categories_ids");
        if (!blank(ids)) for (String id : ids.split(",")) categories.add(id.trim());
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode picture : c.store.profile.pictures) {
            if (categories.isEmpty() || categories.contains(picture.path("category_id").asText())) found.add(0, picture);
        }
        if ("like".equals(c.query("sort"))) found.sort(Comparator.comparingInt(p ->
                -c.store.reviews.likes.getOrDefault("106:" + p.path("id").asInt(), Set.of()).size()));
        if ("distance".equals(c.query("sort"))) found.sort(Comparator.comparingDouble(p -> SearchNetworkPart.km(
                member(c, p.path("user_id").asText()).address, viewer.address.path("latitude").asDouble(), viewer.address.path("longitude").asDouble())));
        int page = Math.max(1, number(c.query("page")));
        int pages = Math.max(1, (found.size() + 19) / 20);
        ArrayNode data = Reply.arr();
        for (int i = (page - 1) * 20; i < Math.min(found.size(), page * 20); i++) data.add(pictureJson(c, found.get(i)));
        ObjectNode meta = Reply.obj();
        meta.putObject("pagination").put("count", found.size()).put("page", page).put("page_count", pages)
                .put("next_page", page + 1);
        return Reply.data(data, meta);
    }

    // ---- personal information ----

    /** AccountApi.updateAccountB: the fields the account screen shows; answers the account. */
    private static MockResponse updateInformation(Call c, Router.Route account) throws Exception {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        List<String> missing = new ArrayList<>();
        for (String name : new String[]{"first_name", "email_address"}) if (blank(c.form(name))) missing.add(name);
        if (!missing.isEmpty()) return Reply.missing(missing.toArray(new String[0]));
        String email = c.form("email_address").trim();
        Store.User holder = c.store.byEmail(email);
        if (holder != null && holder != user) {
            return Reply.fail(409, ApiErrors.EXISTING_USER_ACCOUNT_EMAIL_ADDRESS, "Cette adresse e-mail est déjà utilisée.");
        }
        user.firstName = c.form("first_name").trim();
        user.lastName = c.form("last_name");
        user.email = email;
        if (c.form("mobile_phone") != null) user.mobilePhone = c.form("mobile_phone");
        if (c.form("part_pro_status") != null) user.partProStatus = number(c.form("part_pro_status"));
        if (c.form("commercial_name") != null) user.commercialName = c.form("commercial_name");
        Profile p = c.store.profile.profile(user.id);
        if (c.form("birth_date") != null) p.birthdate = c.form("birth_date");
        if (c.form("siret") != null) p.siret = c.form("siret");
        if (!blank(c.form("main_address[name]"))) {
            ObjectNode address = Reply.obj();
            for (String field : new String[]{"name", "postal_code", "city_name"}) address.put(field, c.form("main_address[" + field + "]"));
            address.put("longitude", Double.parseDouble(c.form("main_address[longitude]"))).put("latitude", Double.parseDouble(c.form("main_address[latitude]")));
            user.address = c.store.userAddress(address);
        }
        return account.handle(c);
    }

    /** Account.SiretStatus.create: 14 digits make a known, active company. */
    private static MockResponse siret(Call c) {
        if (c.user() == null) return c.unauthorized();
        String siret = c.param("siret");
        if (!siret.matches("[0-9]{14}")) return Reply.fail(400, ApiErrors.INVALID_SIRET, "Numéro SIRET invalide.");
        return Reply.data(Reply.obj()
                .put("insee_siret_checked", true)
                .put("insee_company_active", true)
                .put("insee_company_name", "Entreprise " + siret.substring(0, 9))
                .put("insee_created_at", "2020-01-15")
                .put("insee_workforce", "1 à 2 salariés")
                .put("insee_ape_code", "4332A"));
    }

    private static ArrayNode insuranceList(Profile p) {
        ArrayNode list = Reply.arr();
        p.insurances.forEach(list::add);
        return list;
    }

    /** Account.InsuranceItem.create: the list after an optional add (true) or removal (false). */
    private static MockResponse insurances(Call c, Boolean add) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        Profile p = c.store.profile.profile(user.id);
        if (Boolean.TRUE.equals(add)) {
            Map<String, String> form = multipart(c);
            if (blank(form.get("insurance_type"))) return Reply.missing("insurance_type");
            String other = form.get("other_insurance_name");
            p.insurances.add(Reply.obj()
                    .put("id", c.store.profile.nextId++)
                    .put("insurance_type", form.get("insurance_type"))
                    .put("name_formatted", other != null ? other : form.get("insurance_type"))
                    .put("other_insurance_name", other)
                    .put("expires_at", form.get("expires_at")));
        } else if (Boolean.FALSE.equals(add)) {
            p.insurances.removeIf(i -> i.path("id").asText().equals(c.param("id")));
        }
        return Reply.data(insuranceList(p));
    }

    // ---- tax information ----

    private static MockResponse dgfip(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        ArrayNode fields = Reply.arr();
        c.store.profile.profile(user.id).dgfipMissing.forEach(fields::add);
        ObjectNode data = Reply.obj();
        data.set("fields", fields);
        return Reply.data(data);
    }

    /** Every missing field must come back filled; then nothing is missing any more. */
    private static MockResponse patchDgfip(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        Profile p = c.store.profile.profile(user.id);
        Map<String, String> values = new HashMap<>();
        List<String> missing = new ArrayList<>();
        for (String key : p.dgfipMissing) {
            String value = c.form(key);
            // Addresses come as address fields (key[name], key[city_name], ...)
            if (value == null) value = c.form(key + "[name]");
            if (blank(value)) missing.add(key);
            else values.put(key, value);
        }
        if (!missing.isEmpty()) return Reply.missing(missing.toArray(new String[0]));
        p.dgfipValues.putAll(values);
        p.dgfipMissing.clear();
        return Reply.data(Reply.obj());
    }

    // ---- mobile certification ----

    /** With force_send_sms a new code is "sent"; with code the number is checked. */
    private static MockResponse certifyMobile(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        Profile p = c.store.profile.profile(user.id);
        if (p.phoneCertified) return Reply.fail(400, ApiErrors.NEXMO_ALREADY_VERIFIED, "Le numéro a déjà été certifié.");
        String code = c.form("code");
        if (code == null) {
            if (blank(user.mobilePhone)) return Reply.fail(400, ApiErrors.NEXMO_INVALID_PHONE_NUMBER, "Numéro de téléphone incorrect.");
            c.store.profile.mobileCodes.put(user.id, String.format("%04d", new Random().nextInt(10000)));
            return Reply.data(Reply.obj());
        }
        if (!code.equals(c.store.profile.mobileCodes.get(user.id))) {
            return Reply.fail(400, ApiErrors.NEXMO_BAD_SMS_CODE, "Le code saisi est incorrect.");
        }
        c.store.profile.mobileCodes.remove(user.id);
        p.phoneCertified = true;
        return Reply.data(Reply.obj());
    }

    // ---- helpers ----

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static int number(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The fields of a multipart/form-data body; a file part is kept as its file name. */
    static Map<String, String> multipart(Call c) {
        Map<String, String> fields = new HashMap<>();
        String type = c.request.getHeader("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) return fields;
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        String body = c.request.getBody().clone().readString(StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            String value = part.substring(split + 4).replaceAll("\r\n$", "");
            fields.put(name.group(1), file.find() ? file.group(1)
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return fields;
    }
}
