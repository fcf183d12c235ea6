/*
 * Each constant pairs one or more path resources with an action of type (Uri, String) ->
 * Destination?, which may return null. It also carries a match mode, which is Regex unless one is
 * given. The resolver goes through the constants in the order written, so where two paths could
 * match the same URI, the earlier constant is checked first and moving a constant can change what
 * opens. The comment lines only group the constants by area and play no part in matching.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.R
import talmeno.ilokyou.navigation.Destination

/**
 * The deep-link table that [DeeplinkResolver] walks in declaration order: each entry's paths are
 * R.string resources, full-match regular expressions on the URI's encoded path (or equal to it with
 * [MatchType.Equals]), and its action turns the matched URI into the destination to open.
 */
enum class DeepLinks(
    val pathUrl: List<Int>,
    val action: (Uri, String) -> Destination?,
    val matchType: MatchType = MatchType.Regex
) {
    /**
     * Home and ResetPassword are the only constants with two path resources; each of the two paths
     * is one more chance to match.
     */
    Home(listOf(R.string.path_root, R.string.path_root_slash), DeepLinks8),
    PostSearch(listOf(R.string.path_post_search), DeepLinks26),
    ResetPassword(listOf(R.string.path_pw, R.string.path_pw_slash), DeepLinks32),

    // profile
    ProfileById(listOf(R.string.path_profile), DeepLinkHandler35),
    Profile(listOf(R.string.path_profil), DeepLinks7),
    PublicProfile(listOf(R.string.path_public_profile), DeepLinkHandler36),
    MyProfileReviews(listOf(R.string.path_my_profile_reviews), DeepLinks48),
    EditProfileTab(listOf(R.string.path_edit_profile), DeepLinks34),
    EditProfile(listOf(R.string.path_my_profile), DeepLinks49),
    PersonalInformation(listOf(R.string.path_personal_information), DeepLinks3),
    PhotoGallery(listOf(R.string.path_my_photos), DeepLinkHandler40),
    Reviews(listOf(R.string.path_my_reviews), DeepLinks52),

    // content
    Blog(listOf(R.string.path_blog), DeepLinkHandler37),
    /**
     * The only constant that passes MatchType.Equals, so its path is compared as plain text and
     * regex characters in it have no special meaning.
     */
    Moments(listOf(R.string.path_onelink_moments), DeepLinkMatcher1, MatchType.Equals),
    Explore(listOf(R.string.path_explore), DeepLinkMatcher10),
    Thematic(listOf(R.string.path_thematics), DeepLinkHandler39),
    Event(listOf(R.string.path_event), DeepLinkHandler42),
    Help(listOf(R.string.path_help), DeepLinkMatcher11),

    // network, searches, messaging
    Neighbors(listOf(R.string.path_neighbors), DeepLinkHandler38),
    ImportContacts(listOf(R.string.path_import_contacts), DeepLinkMatcher13),
    Messaging(listOf(R.string.path_messaging), DeepLinks9),
    /**
     * MySearches, MySearch and Search follow each other in that order, which sets their checking
     * order if their paths overlap.
     */
    MySearches(listOf(R.string.path_my_searches), DeepLinkMatcher2),
    MySearch(listOf(R.string.path_my_search), DeepLinks31),
    Search(listOf(R.string.path_search), DeepLinks33),
    AvailableNow(listOf(R.string.path_available_now), DeepLinks5),

    // pro space
    ProSpaceBoosterNew(listOf(R.string.path_pro_space_booster_new), DeepLinks44),
    ProSpaceBooster(listOf(R.string.path_pro_space_booster), DeepLinks43),
    PerimeterSearches(listOf(R.string.path_pro_space_perimeter_searches), DeepLinks46),
    ManagePerimeters(listOf(R.string.path_pro_space_manage_perimeters), DeepLinks47),
    ProSpacePerimeters(listOf(R.string.path_pro_space_perimeters), DeepLinks60),
    CategoryScore(listOf(R.string.path_pro_space_score), DeepLinks51),
    ProSpaceSeo(listOf(R.string.path_pro_space_seo), DeepLinks50),
    CommunicationSupport(listOf(R.string.path_pro_space_communication), DeepLinks55),
    /**
     * Declared after every other pro-space constant, so each of those is tried before it.
     */
    ProSpace(listOf(R.string.path_pro_space), DeepLinks61),

    // subscriptions
    PremierSubscription(listOf(R.string.path_subscription_premier), DeepLinks57),
    StandardSubscription(listOf(R.string.path_subscription_standard), DeepLinks58),
    ManageSubscriptions(listOf(R.string.path_manage_subscriptions), DeepLinks59),
    MySubscriptions(listOf(R.string.path_my_subscriptions), DeepLinkHandler41),
    SelectionNotifications(listOf(R.string.path_selection_notifications), DeepLinks25),
    PriceList(listOf(R.string.path_price_list), DeepLinkMatcher12),

    // pro tools
    Tutorials(listOf(R.string.path_pro_tools_tutorials), DeepLinkMatcher14),
    NewQuote(listOf(R.string.path_pro_tools_new_quote), DeepLinks28),
    Quotes(listOf(R.string.path_pro_tools_quotes), DeepLinkMatcher15),
    Invoices(listOf(R.string.path_pro_tools_invoices), DeepLinkMatcher16),
    Customers(listOf(R.string.path_pro_tools_customers), DeepLinkMatcher17),
    Payments(listOf(R.string.path_pro_tools_payments), DeepLinkMatcher18),
    Articles(listOf(R.string.path_pro_tools_articles), DeepLinkMatcher19),
    ProToolsHelp(listOf(R.string.path_pro_tools_help), DeepLinkMatcher20),
    Webinars(listOf(R.string.path_pro_tools_webinars), DeepLinkMatcher21),
    Appearance(listOf(R.string.path_pro_tools_appearance), DeepLinkMatcher22),
    PaymentMethods(listOf(R.string.path_pro_tools_payment_methods), DeepLinkMatcher23),
    Dashboard(listOf(R.string.path_pro_tools_dashboard), DeepLinks30),
    Order(listOf(R.string.path_pro_tools_order), DeepLinks29),
    ProSettings(listOf(R.string.path_pro_tools_settings), DeepLinks45),
    Assurances(listOf(R.string.path_pro_tools_assurances), DeepLinks56),
    PricingConditions(listOf(R.string.path_pro_tools_pricing_conditions), DeepLinkHandler4),
    BusinessCards(listOf(R.string.path_pro_tools_business_cards), DeepLinks53),
    Prospectus(listOf(R.string.path_pro_tools_prospectus), DeepLinks54),
    /**
     * Likewise placed after all the other pro-tools constants.
     */
    ProTools(listOf(R.string.path_pro_tools), DeepLinks27),

    // cash and loyalty
    TakeCash(listOf(R.string.path_cash), DeepLinks24),
    /**
     * Last constant; the semicolon ends the list before the nested MatchType.
     */
    Fid(listOf(R.string.path_fid), DeepLinks6);

    /**
     * Regex is the constructor's default; Equals is used only where a constant passes it
     * explicitly.
     */
    enum class MatchType { Equals, Regex }
}
