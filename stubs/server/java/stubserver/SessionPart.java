/*
 * Stand-in for the app's own REST server: the endpoints of the startup jobs — sign-in
 * (e-mail and password, stored token, SSO id), sign-up, lost and new password, the user and
 * account loaded after sign-in, terms acceptance, the version check, the stats, unread count and
 * membership home the shell loads, and the categories and addresses the sign-up form picks from.
 * Shapes follow entity/SigninResult, entity/legacy/User, entity/users/Account, entity/MobileVersion,
 * entity/stats/Stats, entity/SubCategory, entity/address/ResourceUserAddressModel and the parsers
 * in api/services. Sign-in providers are not rebuilt: an SSO id is matched, its token not checked.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.ToIntFunction;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import okhttp3.mockwebserver.MockResponse;

import talmeno.ilokyou.api.ApiErrors;

/**
 * Binds each endpoint path to a handler in register. Every handler reads its request's form or
 * query values from Call, answers a missing or wrong value with a Reply failure, and otherwise
 * reads or changes the shared Store before building the JSON body with Reply. Sign-in and sign-up
 * both end in session, which wraps userJson, the member object this package's other parts can also
 * build. Store state links the calls: sign-up creates its user through Store.newUser, and
 * lostPassword sets the reset token that updatePassword looks up and then clears.
 */
final class SessionPart implements Router.Part {

    private static final int MIN_PASSWORD_LENGTH = 8;

    @Override
    public void register(Router router, Store store) {
        router.post("api/users/signin", SessionPart::signIn);
        router.post("api/users/user", SessionPart::signUp);
        router.post("api/users/lost_password", SessionPart::lostPassword);
        router.post("api/users/update_password", SessionPart::updatePassword);
        router.post("api/profile/accept_cgvu", SessionPart::acceptCgvu);
        router.get("api/profile/account", SessionPart::account);
        router.get("api/resources/mobile_apps_information", c -> Reply.data(Reply.obj()
                .put("android", c.store.minAndroidVersion).put("message", c.store.versionMessage)));
        router.get("api/resources/content", SessionPart::stats);
        router.get("api/resources/categories", c -> Reply.data(c.store.categories));
        router.get("api/resources/address_search", SessionPart::addressSearch);
        router.get("api/resources/address_reverse", SessionPart::addressReverse);
        router.get("api/messaging/unreads", SessionPart::unreads);
        router.get("api/membership/home", SessionPart::membershipHome);
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** is_signin=false (LoginSignUpApi.loginUpdateUser) refreshes the same session. */
    private static MockResponse signIn(Call c) {
        String email = c.form("email_address");
        String password = c.form("password");
        String token = c.form("auth_token");
        String provider = c.form("sso_provider");
        Store.User user;
        if (email != null || password != null) {
            if (blank(email) || blank(password)) return Reply.missing(blank(email) ? "email_address" : "password");
            user = c.store.byEmail(email.trim());
            if (user == null || user.password == null || !user.password.equals(password)) {
                return Reply.fail(401, ApiErrors.BAD_EMAIL_OR_PASSWORD, "Adresse e-mail ou mot de passe incorrect.");
            }
        } else if (token != null) {
            user = c.store.byToken(token);
            if (user == null) return Reply.fail(401, ApiErrors.CURRENT_USER_NOT_FOUND, "Votre session n'est plus valide.");
        } else if (provider != null) {
            if (blank(c.form("sso_id"))) return Reply.missing("sso_id");
            if (blank(c.form("sso_token"))) return Reply.missing("sso_token");
            user = c.store.bySso(provider, c.form("sso_id"));
            if (user == null) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Aucun compte n'est lié à ce compte " + provider + ".");
        } else {
            return Reply.missing("email_address", "password");
        }
        if (user.disabled) return Reply.fail(403, ApiErrors.ACCOUNT_DISABLED, "Ce compte est suspendu.");
        return session(200, c.store, user);
    }

    /** LoginSignUpApi.signUp: form fields, the address as address[name], address[postal_code], ... */
    private static MockResponse signUp(Call c) {
        String provider = c.form("sso_provider");
        List<String> missing = new ArrayList<>();
        for (String name : new String[]{"email_address", "mobile_phone", "part_pro_status",
                "address[name]", "address[postal_code]", "address[city_name]"}) {
            if (blank(c.form(name))) missing.add(name);
        }
        if (provider == null && blank(c.form("password"))) missing.add("password");
        if (provider != null && blank(c.form("sso_id"))) missing.add("sso_id");
        if (!missing.isEmpty()) return Reply.missing(missing.toArray(new String[0]));

        String email = c.form("email_address").trim();
        String phone = c.form("mobile_phone").trim();
        String password = c.form("password");
        int status;
        try {
            status = Integer.parseInt(c.form("part_pro_status"));
        } catch (NumberFormatException e) {
            return Reply.missing("part_pro_status");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.fail(400, ApiErrors.INVALID_EMAIL_ADDRESS, "Adresse e-mail invalide.");
        }
        if (password != null && password.length() < MIN_PASSWORD_LENGTH) {
            ObjectNode error = Reply.error(ApiErrors.UNEXPECTED_PARAMETER_VALUE, "Mot de passe trop court.");
            error.putObject("meta").putObject("form_errors")
                    .put("password", "Le mot de passe doit contenir au moins " + MIN_PASSWORD_LENGTH + " caractères.");
            return Reply.fail(400, error);
        }
        if (c.store.byEmail(email) != null) {
            return Reply.fail(409, ApiErrors.EXISTING_USER_ACCOUNT_EMAIL_ADDRESS, "Cette adresse e-mail est déjà utilisée.");
        }
        Store.User holder = c.store.byPhone(phone);
        if (holder != null) {
            ObjectNode error = Reply.error(ApiErrors.MOBILE_PHONE_ALREADY_USED, "Ce numéro de téléphone est déjà utilisé.");
            error.putObject("meta").put("existing_account", holder.email.charAt(0) + "***" + holder.email.substring(holder.email.indexOf('@')));
            return Reply.fail(409, error);
        }

        Store.User user = c.store.newUser(email);
        user.password = password;
        user.firstName = c.form("first_name") == null ? "" : c.form("first_name");
        user.lastName = c.form("last_name");
        user.commercialName = c.form("commercial_name");
        user.profession = c.form("profession");
        user.mobilePhone = phone;
        user.partProStatus = status;
        user.acceptPartners = "true".equals(c.form("accept_partners_information"));
        user.newUser = true;
        ObjectNode posted = Reply.obj()
                .put("name", c.form("address[name]"))
                .put("postal_code", c.form("address[postal_code]"))
                .put("city_name", c.form("address[city_name]"))
                .put("longitude", number(c.form("address[longitude]")))
                .put("latitude", number(c.form("address[latitude]")));
        user.address = c.store.userAddress(posted);
        if (provider != null) user.sso.put(provider, c.form("sso_id"));
        return session(201, c.store, user);
    }

    private static double number(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Always answers the same, so that it doesn't tell which addresses have an account. */
    private static MockResponse lostPassword(Call c) {
        String email = c.form("email");
        if (blank(email)) return Reply.missing("email");
        Store.User user = c.store.byEmail(email.trim());
        if (user != null) user.resetToken = c.store.newToken();
        return Reply.data(Reply.obj());
    }

    /** With token_reset_password (from the reset link) or, signed in, with old_password. */
    private static MockResponse updatePassword(Call c) {
        String password = c.form("new_password");
        String resetToken = c.form("token_reset_password");
        Store.User user;
        if (resetToken != null) {
            user = c.store.byResetToken(resetToken);
            if (user == null) return Reply.fail(400, ApiErrors.UPDATE_PASSWORD_WRONG_TOKEN, "Ce lien de réinitialisation n'est plus valide.");
        } else {
            user = c.user();
            if (user == null) return c.unauthorized();
            String old = c.form("old_password");
            if (blank(old)) return Reply.missing("old_password");
            if (!old.equals(user.password)) {
                return Reply.fail(400, ApiErrors.UPDATE_PASSWORD_WRONG_CURRENT_PASSWORD, "Le mot de passe actuel est incorrect.");
            }
        }
        if (blank(password)) return Reply.missing("new_password");
        if (password.length() < MIN_PASSWORD_LENGTH) {
            return Reply.fail(400, ApiErrors.BAD_PASSWORD_LENGTH, "Le mot de passe doit contenir au moins " + MIN_PASSWORD_LENGTH + " caractères.");
        }
        user.password = password;
        user.resetToken = null;
        return Reply.data(Reply.obj().put("auth_token", user.token));
    }

    private static MockResponse acceptCgvu(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        user.cgvuAccepted = true;
        return Reply.data(Reply.obj().put("cgvu_acceptation_needed", false));
    }

    /** SigninResult.create: the user with its auth_token under "data", the CGVU flag under "meta". */
    private static MockResponse session(int status, Store store, Store.User user) {
        ObjectNode root = Reply.obj();
        root.set("data", userJson(store, user).put("auth_token", user.token));
        root.putObject("meta").put("cgvu_acceptation_needed", !user.cgvuAccepted).put("dep_mode", false);
        return Reply.json(status, root);
    }

    private static String location(Store.User user) {
        return user.address.path("postal_code").asText() + " " + user.address.path("city_name").asText();
    }

    /** entity/legacy/User.create. */
    static ObjectNode userJson(Store store, Store.User user) {
        ObjectNode json = Reply.obj()
                .put("id", user.id)
                .put("email_address", user.email)
                .put("gender_id", user.genderId)
                .put("mobile_phone", user.mobilePhone)
                .put("first_name", user.firstName)
                .put("last_name", user.lastName)
                .put("display_name", (user.firstName + " " + (user.lastName == null ? "" : user.lastName)).trim())
                .put("part_pro_status", user.partProStatus)
                .put("balance", 0.0)
                .put("has_booster", user.booster)
                .put("membership_access_level", SubscriptionsPart.accessLevel(store, user))
                .put("has_selection_premier", user.premier)
                .put("has_selection_standard", user.standard)
                .put("has_unpaid_subscription_sp", store.subscriptions.hasDueInvoices(user.id, "sp"))
                .put("has_unpaid_subscription_booster", store.subscriptions.hasDueInvoices(user.id, "booster"))
                .put("location_formatted", location(user))
                .put("user_banner_or_modal_to_display", banner(store, user))
                .put("user_need_to_update_subscription_card", false)
                .put("is_available_now", SearchNetworkPart.availableNow(store, user))
                // the "available now" option is a pro's (SearchNetworkPart), locked ones see why they can't
                .put("display_available_now", user.partProStatus > 0 && user.partProStatus < 3)
                .put("certified_identity", false)
                .put("certified_phone", store.profile.profile(user.id).phoneCertified)
                .put("subscription_trial_used", true)
                .put("user_need_to_complete_profile", !store.profile.profile(user.id).dgfipMissing.isEmpty())
                // card 401's rule (SubscriptionsPart.feedCard): a running Premier without a Booster
                .put("can_subscribe_booster", SubscriptionsPart.activePremier(store, user) != null && SubscriptionsPart.booster(store, user) == null);
        json.putObject("relationships").set("user_address", user.address.deepCopy());
        return json;
    }

    /**
     * AvBanner's api value from the member's state: invoices waiting for payment; the default card
     * of a Premier or Booster subscriber expired, or expiring this month or the next; a pro (1, 2)
     * without SIRET; missing tax fields; a main address with no position to confirm. Else the
     * stored value (user.banner).
     */
    private static String banner(Store store, Store.User user) {
        boolean pro = user.partProStatus == 1 || user.partProStatus == 2;
        if (store.subscriptions.hasDueInvoices(user.id, null)) return pro ? "subscription_banner_unpaid_with_recovery" : "subscription_banner_unpaid";
        boolean subscriber = store.subscriptions.paidOf(user.id).stream().anyMatch(sub -> !sub.type.equals("ss"));
        for (ObjectNode card : store.feedPayments.cards(user.id)) {
            long left = subscriber && card.path("is_default").asBoolean() ? FeedPaymentsPart.monthsLeft(card) : Long.MAX_VALUE;
            if (left <= 1) return left < 0 ? "subscription_banner_card_expired" : "subscription_banner_card_expiring";
        }
        ProfilePart.Profile profile = store.profile.profile(user.id);
        if (pro && blank(profile.siret)) return "profile_banner_siret_missing";
        if (!profile.dgfipMissing.isEmpty()) return "dgfip_missing_informations_modal";
        if (user.address.path("latitude").asDouble() == 0 && user.address.path("longitude").asDouble() == 0) return "user_modal_fix_main_address";
        return user.banner;
    }

    /** entity/users/Account.create: the fields it requires are all present. */
    private static MockResponse account(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        ObjectNode json = Reply.obj()
                .put("id", user.id)
                .put("avatar", "")
                .put("gender", user.genderId)
                .put("first_name", user.firstName)
                .put("last_name", user.lastName)
                .put("mobile_phone", user.mobilePhone)
                .putNull("presentation")
                .put("birthdate", c.store.profile.profile(user.id).birthdate)
                .put("email", user.email)
                .putNull("average_rating")
                .putNull("satisfaction_rating")
                .putNull("friendliness_rating")
                .put("certified_facebook", user.sso.containsKey("facebook"))
                .put("certified_email", true)
                .put("certified_mobile", c.store.profile.profile(user.id).phoneCertified ? "1" : "0")
                .put("flag_count", 0)
                .put("profile_completion_percentage", 0)
                .put("balance", 0.0)
                .put("is_boosted_today", user.booster)
                .put("has_selection_premier", user.premier)
                .put("has_unpaid_subscription_booster", c.store.subscriptions.hasDueInvoices(user.id, "booster"))
                .put("has_unpaid_subscription_sp", c.store.subscriptions.hasDueInvoices(user.id, "sp"))
                .put("is_user_kyc_validated", false)
                .put("is_visible_google", false)
                .put("is_priority_google", false)
                .put("profile_seo_url", c.baseUrl() + "p/" + user.id);
        json.set("user_address", user.address.deepCopy());
        ObjectNode activity = json.putObject("activity_status")
                .put("part_pro_status", user.partProStatus)
                .put("is_independent", false)
                .put("profession_name", user.profession)
                .put("commercial_name", user.commercialName)
                .put("siret", c.store.profile.profile(user.id).siret)
                .put("siret_in_progress", false);
        activity.putObject("company_address");
        ObjectNode relationships = json.putObject("relationships");
        ArrayNode subscriptions = relationships.putArray("subscriptions");
        for (SubscriptionsPart.Sub sub : c.store.subscriptions.paidOf(user.id)) {
            subscriptions.addObject().put("id", sub.id).put("subscription_type", sub.type).put("status", sub.status);
        }
        relationships.putArray("users_pro_insurances");
        relationships.putArray("user_galleries");
        ObjectNode meta = Reply.obj()
                .put("location_text", location(user))
                .put("has_invited_phone_contact", false)
                .put("has_add_favorite_phone_contact", false)
                .put("missing_siret_more_than_60_days", false);
        return Reply.data(json, meta);
    }

    /** entity/stats/Stats.create. */
    private static MockResponse stats(Call c) {
        return Reply.data(Reply.obj()
                .put("av_members_total", c.store.users.size())
                .put("av_external_rating_average", 0)
                .put("av_external_rating_global_count", 0)
                .put("booster_reinsurance_searches_private_multiplicator", boosted(c.store, u -> (int) c.store.searches.stream()
                        .filter(s -> s.isPrivate && s.recipients.contains(u.id)).count()))
                .put("booster_reinsurance_reviews_multiplicator", boosted(c.store, u -> (int) c.store.reviews.reviews.stream()
                        .filter(r -> r.path("recipient_user_id").asInt() == u.id).count()))
                .put("booster_reinsurance_favorite_multiplicator", boosted(c.store, u -> (int) c.store.users.stream()
                        .filter(o -> c.store.favorites(o.id).contains(u.id)).count()))
                .put("users_available_now_response_timestamp", 900)
                .put("searches_private_offerers_suggested", 10)
                .put("subscription_cancellation_extend_trial_period_days", 30)
                .put("profile_completion_leaseholders_compare_the_profiles_percent", 80)
                .put("searches_only_pro_searches_x_more_for_professionals_multiplicator", 2)
                .put("searches_only_pro_searches_year_betweed_before", 0)
                .put("searches_only_pro_searches_year_betweed_after", 0));
    }

    /**
     * How many times more of [count] a boosted member gets than another, to one decimal: the ratio
     * of the two averages, each plus one (an empty group's average is 0), so a store with none gives 1.
     */
    private static double boosted(Store store, ToIntFunction<Store.User> count) {
        double[] sum = new double[2];
        int[] members = new int[2];
        for (Store.User user : store.users) {
            sum[user.booster ? 1 : 0] += count.applyAsInt(user);
            members[user.booster ? 1 : 0]++;
        }
        double boosted = 1 + (members[1] == 0 ? 0 : sum[1] / members[1]);
        double others = 1 + (members[0] == 0 ? 0 : sum[0] / members[0]);
        return Math.round(boosted / others * 10) / 10.0;
    }

    /**
     * Addresses whose name, postal code and city hold every word of the query, ignoring case and
     * punctuation, as a geocoder reads "8 Quai des Chartrons, 33000 Bordeaux".
     */
    private static MockResponse addressSearch(Call c) {
        String query = c.query("query_str");
        if (blank(query)) return Reply.missing("query_str");
        String[] words = query.trim().toLowerCase().split("[\\s,]+");
        ArrayNode found = Reply.arr();
        for (ObjectNode address : c.store.addresses) {
            String text = (address.path("name").asText() + " " + address.path("postal_code").asText() + " "
                    + address.path("city_name").asText()).toLowerCase();
            if (Arrays.stream(words).allMatch(text::contains)) found.add(address);
        }
        return Reply.data(found);
    }

    /** The known addresses, nearest first. */
    private static MockResponse addressReverse(Call c) {
        double lon = number(c.query("longitude"));
        double lat = number(c.query("latitude"));
        List<ObjectNode> sorted = new ArrayList<>(c.store.addresses);
        sorted.sort((a, b) -> Double.compare(distance(a, lon, lat), distance(b, lon, lat)));
        ArrayNode found = Reply.arr();
        sorted.forEach(found::add);
        return Reply.data(found);
    }

    private static double distance(ObjectNode address, double lon, double lat) {
        return Math.hypot(address.path("longitude").asDouble() - lon, address.path("latitude").asDouble() - lat);
    }

    /** MessagingApi.getUnreads: the count of unread messages under data.unreads. */
    private static MockResponse unreads(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        return Reply.data(Reply.obj().put("unreads", user.unreads));
    }

    /** fetchHome: "data" must be there; the profile link the pro space shares is meta.share_url. */
    private static MockResponse membershipHome(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        ObjectNode data = Reply.obj()
                .put("membership_access_level", SubscriptionsPart.accessLevel(c.store, user))
                .put("has_selection_premier", user.premier)
                .put("has_selection_standard", user.standard)
                .put("has_booster", user.booster);
        return Reply.data(data, Reply.obj().put("share_url", c.baseUrl() + "p/" + user.id));
    }
}
