/*
 * Turns JSON card nodes from the API into the typed rows of the newsfeed and "my network" screens.
 * The two top-level functions at the end, newsfeedItems and myNetworkItems, read the node's
 * card_type_id and send it to the matching subtype's factory, either a companion create or a
 * JsonNode constructor. They return null for an id they do not handle, so callers can skip that
 * card. Most card types are @Parcelize Parcelables so they can travel in bundles. Fields declared
 * var (isFav, isSelected, isRecommended, hadSugg, totalAnswers, didAnswer) can be changed in place
 * after parsing, and the isSameThan helpers compare content for list diffing.
 */
package talmeno.ilokyou.entity.newsfeed_items

import android.net.Uri
import android.os.Parcelable

import com.fasterxml.jackson.databind.JsonNode

import kotlinx.parcelize.Parcelize

import org.joda.time.DateTime

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.ThematicCard
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.CardTypes
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets
import talmeno.ilokyou.entity.searches.SearchStatus
import talmeno.ilokyou.entity.searches.searchStatus
import talmeno.ilokyou.entity.users.StatusPro
import talmeno.ilokyou.fragment.search.create_search.CreateSearchFDestination
import talmeno.ilokyou.fragment.social.reactions.ReacViewType
import talmeno.ilokyou.fragment.social.reactions.ReactionItem
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryDateTimeOrNull
import talmeno.ilokyou.util.extensions.tryDateTimeTimeStampOrNull
import talmeno.ilokyou.util.extensions.tryDouble
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryIntOrNull
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryLongOrNull
import talmeno.ilokyou.util.extensions.tryMap
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.util.extensions.tryStringOrNull
import talmeno.ilokyou.entity.momentCardWelcome
import talmeno.ilokyou.util.extensions.requireInt

/**
 * Every card the feeds can show is a subclass here, so a `when` over NewsfeedItems can be
 * exhaustive. The data objects are cards that carry no payload.
 */
sealed class NewsfeedItems {
    class BlogArticleCard(val article: BlogArticle): NewsfeedItems()

    class AlloFlashCard(val article: AlloFlashItem): NewsfeedItems()

    /**
     * A search card whose fields are all read from one flat node; create always sets its cardType
     * to PRIVATE_SEARCH.
     */
    @Parcelize
    class PrivateSearchCard(
        val cardType: CardTypes,
        val refTypeId: RefTypesAllobjets,
        val refType: String,
        val id: Long,
        val categoryId: Int,
        val dateTime: DateTime?,
        val publishedAtFormatted: String,
        val cityName: String,
        val discrictName: String,
        val locationFormatted: String,
        val distanceFormatted: String,
        val objectName: String,
        val user: SearchCard.SearchUser,
        val offerers: List<NeighborTrendList.NeighborTrendItem>,
        val channelId: Long?,
    ): NewsfeedItems(), Parcelable {
        companion object {
            /**
             * Top-level fields come from the root of the node, and the JSON "ref_id" becomes id.
             * The author comes from relationships.leaseholder, the offerers from the
             * relationships.offerers array, and channelId from meta.messaging_channel_id, which
             * stays null when it is absent.
             */
            fun create(json: JsonNode): PrivateSearchCard {
                val cardType = CardTypes.PRIVATE_SEARCH
                val refTypeId = RefTypesAllobjets.fromId(json.tryInt("ref_type_id"))
                val refType = json.tryString("ref_type")
                val id = json.tryLong("ref_id")
                val categoryId = json.tryInt("category_id")
                val dateTime = json.tryDateTimeOrNull("datetime")
                val publishedAtFormatted = json.tryString("published_at_formatted")
                val cityName = json.tryString("city_name")
                val discrictName = json.tryString("district_name")
                val locationFormatted = json.tryString("location_formatted")
                val distanceFormatted = json.tryString("distance_formatted")
                val objectName = json.tryString("object_name")
                // The returned user is not nullable, because SearchUser.createOrNull always builds
                // an instance from whatever leaseholder fields are present.
                val user = SearchCard.SearchUser.createOrNull(json)
                val offerers = json.tryMap("relationships", "offerers") { NeighborTrendList.NeighborTrendItem.create(it) }
                val channelId = json.tryLongOrNull("meta", "messaging_channel_id")
                return PrivateSearchCard(
                    cardType = cardType,
                    refTypeId = refTypeId,
                    refType = refType,
                    id = id,
                    categoryId = categoryId,
                    dateTime = dateTime,
                    publishedAtFormatted = publishedAtFormatted,
                    cityName = cityName,
                    discrictName = discrictName,
                    locationFormatted = locationFormatted,
                    distanceFormatted = distanceFormatted,
                    objectName = objectName,
                    user = user,
                    offerers = offerers,
                    channelId = channelId,
                )
            }
        }

        /**
         * Compares the card types and ref types by their ids, then the displayed fields field by
         * field. categoryId and channelId take no part. The offerer check is one-way: it passes
         * when this list holds every element of other.offerers. For example, this card with
         * offerers [a, b] matches another card with [a], but not the reverse.
         */
        fun isSameThan(other: PrivateSearchCard): Boolean {
            return cardType.typeId == other.cardType.typeId &&
                    refTypeId.id == other.refTypeId.id &&
                    refType == other.refType &&
                    id == other.id &&
                    dateTime == other.dateTime &&
                    publishedAtFormatted == other.publishedAtFormatted &&
                    cityName == other.cityName &&
                    discrictName == other.discrictName &&
                    locationFormatted == other.locationFormatted &&
                    distanceFormatted == other.distanceFormatted &&
                    objectName == other.objectName &&
                    user.isSameThan(other.user) &&
                    offerers.containsAll(other.offerers)
        }
    }

    /**
     * Cards with no data of their own. As data objects they have equality by type and a readable
     * toString.
     */
    data object SelectionsConvertItem : NewsfeedItems()

    data object PromotionBooster : NewsfeedItems()

    /**
     * Returned by myNetworkItems for a CARD_AV_INFORMATION node. No JSON is read for it.
     */
    data object MyNetworkFid : NewsfeedItems()

    /**
     * The main categories of the user's network, shown as shortcuts with a short name.
     */
    class ParentCategoriesModel(
        val cardType: CardTypes,
        val items: List<ParentCategoryItem>
    ): NewsfeedItems() {
        /**
         * One shortcut: the category id and the short label shown for it.
         */
        class ParentCategoryItem(val id: Int, val categoryShortName: String)

        companion object {
            /**
             * Each element of the "data" array becomes one item, in array order.
             */
            fun create(jsonNode: JsonNode) = ParentCategoriesModel(
                CardTypes.PARENT_CATEGORIES,
                jsonNode.tryMap("data") { ParentCategoryItem(it.tryInt("id"), it.tryString("category_short_name")) }
            )
        }
    }

    /**
     * hadSugg and hideDivider are mutable display flags. create always sets hadSugg to true and
     * leaves hideDivider at its default of true.
     */
    @Parcelize
    class MyNetworkFavoriteList(
        val cardType: CardTypes,
        val items: List<MyNetworkFavoriteItem>,
        var hadSugg: Boolean,
        var hideDivider: Boolean = true
    ): NewsfeedItems(), Parcelable {
        companion object {
            fun create(jsonNode: JsonNode): MyNetworkFavoriteList {
                val cardType = CardTypes.MY_FAVORITE_LIST
                // "data" is read with Jackson's get, which returns null when the field is absent,
                // so the node must contain it. The display_name default is evaluated first and
                // used when display_name is missing. If there is no social share_link, a user with
                // id 42 and first_name Ana gets "<baseUrl>/profil/42-Ana".
                val items = jsonNode.get("data").map { node ->
                    MyNetworkFavoriteItem(
                        userId = node.tryLong("id"),
                        firstName = node.tryString("display_name", default = node.tryString("first_name")),
                        secondaryText = node.tryString("headline"),
                        avatar = node.tryStringOrNull("avatar_url"),
                        isNewUser = node.tryBoolean("is_new_user", default = false),
                        // Without a share link, the profile URL is built from id and first name
                        shareLink = node.tryGet("relationships", "social")
                            ?.tryString("share_link") ?: "${dataHolder().baseUrl()}/profil/${node.tryLong("id")}-${node.tryString("first_name")}",
                        averageRating = node.tryDouble("average_rating"),
                        ratingCount = node.tryInt("reviews_count"),
                        isPro = StatusPro.fromApi(node.tryInt("part_pro_status")),
                        lastConnexion = node.tryIntOrNull("online_latest_activity_at")
                    )
                }.toMutableList()
                // The mutable copy of the items list is passed as a List, so the card exposes it
                // read-only.
                return MyNetworkFavoriteList(cardType = cardType, items = items, hadSugg = true)
            }
        }

        /**
         * As a data class, equality and copy cover all ten constructor properties, lastConnexion
         * included.
         */
        @Parcelize
        data class MyNetworkFavoriteItem(
            val userId: Long,
            val firstName: String,
            val secondaryText: String,
            val avatar: String?,
            val isNewUser: Boolean,
            val shareLink: String,
            val averageRating: Double,
            val ratingCount: Int,
            val isPro: StatusPro,
            val lastConnexion: Int? = null
        ): Parcelable {
            companion object {
                /**
                 * A placeholder item with userId -1, blank strings, zero rating and the status
                 * StatusPro.fromApi gives for 0.
                 */
                fun empty() = MyNetworkFavoriteItem(
                    userId = -1,
                    firstName = "",
                    secondaryText = "",
                    avatar = "",
                    isNewUser = false,
                    shareLink = "",
                    averageRating = 0.0,
                    ratingCount = 0,
                    isPro = StatusPro.fromApi(0),
                    lastConnexion = null,
                )
                /**
                 * Accepts two node shapes: the id comes from "id" or else "user_id", the avatar
                 * from "avatar" or else "avatar_url", and the name from "display_name" or else
                 * "first_name". Each default is evaluated before the lookup it backs.
                 */
                fun createFromMyFavorite(json: JsonNode): MyNetworkFavoriteItem {
                    val userId =  json.tryLong("id", default = json.tryLong("user_id"))
                    val firstName = json.tryString("display_name", default = json.tryString("first_name"))
                    val secondaryText =  json.tryString("headline")
                    // Unlike MyNetworkFavoriteList.create, which reads avatar_url with
                    // tryStringOrNull, this path uses tryString, so avatar goes through the
                    // non-null read.
                    val avatar =  json.tryString("avatar", default = json.tryString("avatar_url"))
                    val isNewUser = json.tryBoolean("is_new_user", default = false)
                    // The fallback link always reads "id", even when userId was taken from
                    // "user_id".
                    val shareLink = json.tryGet("relationships", "social")
                        ?.tryString("share_link") ?: "${dataHolder().baseUrl()}/profil/${json.tryLong("id")}-${json.tryString("first_name")}"

                    val averageRating = json.tryDouble("average_rating")
                    val ratingCount = json.tryInt("reviews_count")
                    val isPro: StatusPro = StatusPro.fromApi(json.tryInt("part_pro_status"))

                    val lastConnexion = json.tryIntOrNull("online_latest_activity_at")
                    return MyNetworkFavoriteItem(
                        userId = userId,
                        firstName = firstName,
                        secondaryText = secondaryText,
                        avatar = avatar,
                        isNewUser = isNewUser,
                        shareLink = shareLink,
                        averageRating = averageRating,
                        ratingCount = ratingCount,
                        isPro = isPro,
                        lastConnexion = lastConnexion
                    )
                }
            }
        }
    }

    /**
     * A common parent so one trend list can mix the info card, user items and whole trend or
     * search-result blocks.
     */
    interface TrendItem : Parcelable

    /**
     * A marker for the information card. Its card type defaults to CARD_AV_INFORMATION, and as a
     * data class all instances with the same card compare equal.
     */
    @Parcelize
    data class NeighborTrendFid(val card: CardTypes = CardTypes.CARD_AV_INFORMATION): TrendItem, Parcelable

    /**
     * A category search result: header texts and URLs from "meta", plus the user cards and
     * favourites parsed from "data".
     */
    @Parcelize
    class NeighborSearchResult(
        val title: String,
        val subtitle: String,
        val searchResultText: String,
        val searchResultContext: String,
        val selfUrl: String,
        val shareUrl: String,
        val items: List<TrendItem>,
        val favItems: List<MyNetworkFavoriteList.MyNetworkFavoriteItem>,
        val categoryId: Int,
        val categorySlug: String
    ): NewsfeedItems(), TrendItem, Parcelable {
        companion object {
            /**
             * Both "data" and "meta" are required; a missing one throws a CallError built from the
             * whole JSON. Children of "data" are dispatched on card_type, and their order is kept
             * within items. Children with no card_type or an unknown card_type are ignored.
             */
            fun create(json: JsonNode): NeighborSearchResult {
                // get title, subtitle, selfUrl, & context etc.
                val dataNode = json.tryGet("data") ?: throw CallError.createCustom(Exception("NoData"), json)
                val meta = json.tryGet("meta")  ?: throw CallError.createCustom(Exception("NoMeta"), json)
                val items = mutableListOf<TrendItem>()
                val favItems: MutableList<MyNetworkFavoriteList.MyNetworkFavoriteItem> = mutableListOf()

                dataNode.forEach { node ->
                    when (node.tryStringOrNull("card_type")) {
                        "card_neighbors_block_my_favorites" -> {
                            // A favourites block holds its own "data" array. Several blocks are
                            // appended one after another into favItems, and a block without "data"
                            // adds nothing.
                            val favorites = node.tryGet("data")
                                ?.map { (MyNetworkFavoriteList.MyNetworkFavoriteItem.createFromMyFavorite(it)) } ?: emptyList()
                            favItems += favorites
                        }
                        "card_av_information" -> {
                            // The info card is added only when dataHolder reports the user as
                            // eligible, so the same JSON can give different item lists.
                            if (dataHolder().isEligibleFid) items += NeighborTrendFid()
                        }
                        "card_user" -> {
                            // A user card is parsed straight from the child node, which carries
                            // ref_id, gallery and header fields at its own level.
                            items += NeighborTrendList.NeighborTrendItem.create(node)
                        }
                    }
                }

                // All header texts and the category id and slug come from "meta", not from the
                // root or "data".
                return NeighborSearchResult(
                    title = meta.tryString("title"),
                    subtitle = meta.tryString("subtitle"),
                    searchResultText = meta.tryString("search_result_text"),
                    searchResultContext = meta.tryString("search_result_context"),
                    selfUrl = meta.tryString("self_url"),
                    shareUrl = meta.tryString("share_url"),
                    items = items,
                    favItems = favItems,
                    categoryId = meta.tryInt("category_id"),
                    categorySlug = meta.tryString("category_slug")
                )
            }
        }
    }

    /**
     * A trend block for one category, nested in the network feed. It can also stand as a TrendItem
     * inside another trend list.
     */
    @Parcelize
    class NeighborTrendList(
        val cardType: CardTypes,
        val categoryID: Int,
        val title: String,
        val subtitle: String,
        val items: List<NeighborTrendItem>,
        val favItems: List<MyNetworkFavoriteList.MyNetworkFavoriteItem>,
    ): NewsfeedItems(), TrendItem, Parcelable {
        companion object {
            /**
             * Works like NeighborSearchResult.create but needs no "meta": the title, subtitle and
             * category id are read from the root. Info cards are not handled here, so only
             * card_user and favourites children are kept. "data" is read with get and must be
             * present.
             */
            fun create(json: JsonNode): NeighborTrendList {
                val items = mutableListOf<NeighborTrendItem>()
                val favItems = mutableListOf<MyNetworkFavoriteList.MyNetworkFavoriteItem>()
                json.get("data").forEach { node ->
                    when (node.tryStringOrNull("card_type")) {
                        "card_user" -> {
                            items += NeighborTrendItem.create(node)
                        }
                        "card_neighbors_block_my_favorites" -> {
                            val favorites = node.tryGet("data")
                                ?.map { (MyNetworkFavoriteList.MyNetworkFavoriteItem.createFromMyFavorite(it)) } ?: emptyList()
                            favItems += favorites
                        }
                    }
                }
                return NeighborTrendList(
                    categoryID = json.tryInt("category_id"),
                    title = json.tryString("title"),
                    subtitle = json.tryString("subtitle"),
                    cardType = CardTypes.NEIGHBORS_TREND_LIST,
                    items = items,
                    favItems = favItems,
                )
            }
        }

        /**
         * One user in a trend list. isFav, isRecommended and isSelected are vars so the UI can
         * toggle them without rebuilding the item. reacViewType identifies this item as a Neighbor
         * for the reaction screens.
         */
        @Parcelize
        class NeighborTrendItem(
            val userId: Long,
            val catPics: List<String>,
            val isBoosterToday: Boolean,
            var isFav: Boolean,
            val isAvailableNow: Boolean,
            val mobilePhone: String,
            val canReport: Boolean,
            var isRecommended: Boolean,
            val categoriesText: String?,
            var isSelected: Boolean = false,
            val headerItem: UserHeaderItem.UserHeaderViewEntity,
            override val reacViewType: ReacViewType = ReacViewType.Neighbor,
        ): ReactionItem, TrendItem, Parcelable {

            companion object {
                /**
                 * A placeholder with userId -1, empty collections and strings, and an empty
                 * header.
                 */
                fun createEmpty() = NeighborTrendItem(
                    userId = -1,
                    catPics = emptyList(),
                    isBoosterToday = false,
                    isFav = false,
                    isAvailableNow = false,
                    mobilePhone = "",
                    canReport = false,
                    isRecommended = false,
                    categoriesText = "",
                    headerItem = UserHeaderItem.UserHeaderViewEntity.empty(),
                )

                fun create(item: JsonNode): NeighborTrendItem {
                    // A parsed node with no ref_id gets -2, which keeps it apart from
                    // createEmpty's -1.
                    val userId = item.tryLong("ref_id", default = -2L)

                    // Each gallery picture node is read as a plain string URL.
                    val catPics = item.tryMap("relationships", "gallery_pictures") { it.tryString() }

                    val isBoosterToday = item.tryBoolean("is_boosted_today", default = false)

                    val isFav = item.tryBoolean("is_favorite", default = false)
                    val isAvailableNow = item.tryBoolean("is_available_now", default = false)
                    val mobilePhone = item.tryString("mobile_phone")
                    val canReport = item.tryBoolean("can_report_user", default = false)
                    val isRecommended = item.tryBoolean("is_recommended", default = false)

                    // create always leaves categoriesText null, while createEmpty sets it to an
                    // empty string.
                    val categoriesText = null

                    // The header (name, avatar, pro status and the like) is built by forNetwork
                    // from the same node.
                    val headerItem = UserHeaderItem.UserHeaderViewEntity.forNetwork(item)

                    return NeighborTrendItem(
                            userId = userId,
                            catPics = catPics,
                            isBoosterToday = isBoosterToday,
                            isFav = isFav,
                            isAvailableNow = isAvailableNow,
                            mobilePhone = mobilePhone,
                            categoriesText = categoriesText,
                            canReport = canReport,
                            isRecommended = isRecommended,
                            headerItem = headerItem,
                    )
                }
            }

            /**
             * Maps the item to what the create-search screen takes. A null or empty avatar becomes
             * Uri.EMPTY instead of being parsed; otherwise the string is parsed with Uri.parse.
             * The pro flag is taken from the header's StatusPro.
             */
            fun toCreateSearchItem(): CreateSearchFDestination.UserInfo {
                val avatarUri = headerItem.avatar?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) } ?: Uri.EMPTY
                return CreateSearchFDestination.UserInfo(
                    userId,
                    headerItem.firstName,
                    avatarUri,
                    headerItem.isPro.isPro,
                    isAvailableNow
                )
            }
        }
    }


    /**
     * A moments card. The list is nullable and mutable, so it can be replaced after construction.
     */
    class NFThematic(var thematics: List<ThematicCard>?): NewsfeedItems()

    @Parcelize
    class SearchCard(
        val cardType: CardTypes,
        val refTypeId: RefTypesAllobjets,
        val refType: String,
        val id: Long,
        val isPrivate: Boolean,
        val offeresContacted: Int?,
        val searchPictureUrl: String?,
        val searchPictureCount: Int,
        val description: String?,
        val status: SearchStatus?,
        val isCategoryRegulated: Boolean,
        val categoryId: Int,
        val onlyPro: Boolean,
        val budget: String?,
        val duration: String?,
        val location: String?,
        val distance: String?,
        val publishedAt: String,
        val publishedAtYear: String,
        val userInfo: SearchUser,
        val socialFooterItem: SocialFooterItem,
    ): NewsfeedItems(), Parcelable {
        /** The same search, showing the same state (MySearchesListAdapter's diff). */
        fun isSameThan(other: SearchCard) = id == other.id && status == other.status &&
            description == other.description && offeresContacted == other.offeresContacted

        companion object {
            /**
             * The status field is read with a default of Int.MIN_VALUE before going through
             * searchStatus, and the result can be null. The ref id is read twice: as a Long with
             * no default for id, and as an Int with default -1 for the social footer.
             */
            fun create(json: JsonNode): SearchCard {
                val refTypeId = RefTypesAllobjets.fromId(json.tryInt("ref_type_id"))
                val cardType = CardTypes.SEARCH
                val isPrivate = json.tryBoolean("is_private_search", default = false)
                val offeresContacted = json.tryIntOrNull("private_search_recipient_count")

                // The picture URL and description use the non-null tryString, although the
                // matching properties are nullable.
                val searchPictureUrl = json.tryString("search_picture_url")
                val searchPictureCount = json.tryInt("search_pictures_count")

                val description = json.tryString("description")

                val status = searchStatus(json.tryInt("status", default = Int.MIN_VALUE))
                val isCategoryRegulated = json.tryBoolean("is_category_regulated", default = false)
                val categoryId = json.tryInt("category_id")
                val onlyPro = json.tryBoolean("only_pro", default = false)

                val budget = json.tryString("budget_formatted")
                val duration = json.tryString("duration_formatted")
                val location = json.tryString("location_formatted")
                val distance = json.tryString("distance_formatted")
                val publishedAt = json.tryString("published_at_formatted")
                val publishedAtYear = json.tryString("published_at_formatted_year")

                val userInfo = SearchUser.createOrNull(json)
                // Chained Jackson get calls, so "relationships" must exist. If "social" is
                // missing, null is passed on as the footer node.
                val socialRel = json.get("relationships").get("social")
                // The footer is always tied to the SEARCH ref type, whatever ref_type_id the node
                // carries.
                val socialFooterItem = SocialFooterItem.baseConstructor(
                    node = socialRel,
                    refType = RefTypesAllobjets.SEARCH,
                    refId = json.tryInt("ref_id", default = -1)
                )
                return SearchCard(
                    cardType = cardType,
                    refTypeId = refTypeId,
                    refType = json.tryString("ref_type"),
                    id = json.tryLong("ref_id"),
                    isPrivate = isPrivate,
                    offeresContacted = offeresContacted,
                    searchPictureUrl = searchPictureUrl,
                    searchPictureCount = searchPictureCount,
                    description = description,
                    status = status,
                    categoryId = categoryId,
                    onlyPro = onlyPro,
                    budget = budget,
                    duration = duration,
                    location = location,
                    distance = distance,
                    publishedAt = publishedAt,
                    publishedAtYear = publishedAtYear,
                    userInfo = userInfo,
                    isCategoryRegulated = isCategoryRegulated,
                    socialFooterItem = socialFooterItem,
                )
            }
        }

        /**
         * A search author. isFav is mutable so a favourite toggle can update it in place.
         */
        @Parcelize
        data class SearchUser(
            val id: Long,
            val displayName: String,
            val avatar: String?,
            var isFav: Boolean,
            val isPro: Boolean,
            val isNewUser: Boolean,
            val online: DateTime?,
        ): Parcelable {

            /**
             * Checks exactly the seven constructor properties, the same set that data-class
             * equality uses.
             */
            fun isSameThan( other: SearchUser ): Boolean {
                return id == other.id &&
                    displayName == other.displayName &&
                    avatar == other.avatar &&
                    isFav == other.isFav &&
                    isPro == other.isPro &&
                    isNewUser == other.isNewUser &&
                    online == other.online
            }

            companion object {
                /**
                 * Every field is read from relationships.leaseholder. Absent flags become false,
                 * avatar becomes null, and online becomes null unless a timestamp is present. An
                 * instance is returned even when the leaseholder is missing.
                 */
                fun createOrNull(json: JsonNode): SearchUser {
                    return SearchUser(
                        id = json.tryLong("relationships", "leaseholder", "id"),
                        displayName = json.tryString("relationships", "leaseholder", "display_name"),
                        avatar = json.tryStringOrNull("relationships", "leaseholder", "avatar_url"),
                        isFav = json.tryBoolean("relationships", "leaseholder", "is_favorite", default = false),
                        isPro = json.tryBoolean("relationships", "leaseholder", "is_pro", default = false),
                        isNewUser = json.tryBoolean("relationships", "leaseholder", "is_new_user", default = false),
                        online = json.tryDateTimeTimeStampOrNull("relationships", "leaseholder", "online_latest_activity_at")
                    )
                }
            }
        }
    }

    /**
     * A poll card. totalAnswers and each Answer's counters are vars so the vote counts can be
     * updated in place after the user answers.
     */
    class SondageItem(
        val id: Int,
        val author: BlogAuthor,
        val secondaryText: String,
        val title: String,
        val question: String,
        var totalAnswers: Int,
        val answers: List<Answer>,
        val endDate: String,
        val socialFooterItem: SocialFooterItem
    ): NewsfeedItems() {

        /**
         * One poll option, with its vote count and whether the current user chose it.
         */
        class Answer(
            val id: Int,
            val answer: String,
            val picUrl: String?,
            var totalAnswers: Int,
            var didAnswer: Boolean
        ) {

            /**
             * user_has_answered defaults to false when it is absent.
             */
            constructor(json: JsonNode): this(
                id = json.tryInt("id"),
                answer = json.tryString("answer"),
                picUrl = json.tryStringOrNull("picture_url"),
                totalAnswers = json.tryInt("total_answers"),
                didAnswer = json.tryBoolean("user_has_answered", default = false),
            )
        }
        /**
         * Without relationships.author the card uses BlogAuthor.default(). The total comes from
         * relationships.total_votes, and answers default to an empty list. The social footer reads
         * relationships.social through chained get calls, so "relationships" must be present.
         */
        constructor(json: JsonNode): this(
            id = json.tryInt("ref_id"),
            author = json.tryGet("relationships", "author")?.let( ::BlogAuthor) ?: BlogAuthor.default(),
            secondaryText = json.tryString("date_formatted"),
            title = json.tryString("title"),
            question = json.tryString("description"),
            totalAnswers = json.tryInt("relationships", "total_votes"),
            answers = json.tryGet("relationships", "answers")?.asIterable()?.map { Answer(it) } ?: emptyList(),
            endDate = json.tryString("end_date_formatted"),
            socialFooterItem = SocialFooterItem.baseConstructor(
                node = json.get("relationships").get("social"),
                refType = RefTypesAllobjets.SONDAGE,
                refId = json.tryInt("ref_id")
            )
        )
    }

    /**
     * A promotional card with no payload; nothing in this file builds it.
     */
    data object AdDemoProCardItem : NewsfeedItems()
}

/**
 * Maps every element of the node through momentCardWelcome and keeps their order.
 */
private fun generateMomentList(json: JsonNode): List<ThematicCard> = json.map {
    momentCardWelcome(it)
}


/**
 * Handles only the four network card types. Unlike newsfeedItems, it reads card_type_id with
 * requireInt instead of a -1 default, and any other id returns null.
 */
fun myNetworkItems(json: JsonNode): NewsfeedItems? {
    val refType = json.requireInt("card_type_id")
    return when {
        refType == CardTypes.PARENT_CATEGORIES.typeId ->
            NewsfeedItems.ParentCategoriesModel.create(json)
        refType == CardTypes.MY_FAVORITE_LIST.typeId ->
            NewsfeedItems.MyNetworkFavoriteList.create(json)
        refType == CardTypes.NEIGHBORS_TREND_LIST.typeId ->
            NewsfeedItems.NeighborTrendList.create(json)
        refType == CardTypes.CARD_AV_INFORMATION.typeId ->
            NewsfeedItems.MyNetworkFid
        else -> null
    }
}

/**
 * Rereads card_type_id in each branch with a default of -1 and takes the first id that matches.
 * Types not listed here, such as the network cards, return null.
 */
fun newsfeedItems(json: JsonNode): NewsfeedItems? {
    return when {
        json.tryInt("card_type_id", default = -1) == CardTypes.SEARCH.typeId ->
            NewsfeedItems.SearchCard.create(json)
        json.tryInt("card_type_id", default = -1) == CardTypes.MOMENTS.typeId ->
            generateMomentList(json["data"]).let {
                NewsfeedItems.NFThematic(it)
            }
        json.tryInt("card_type_id", default = -1) == CardTypes.BLOG.typeId ->
            BlogArticle(json).let {
                NewsfeedItems.BlogArticleCard(it)
            }
        json.tryInt("card_type_id", default = -1) == CardTypes.ALLO_FLASH.typeId -> {
            NewsfeedItems.AlloFlashCard(AlloFlashItem.create(json))
        }
        json.tryInt("card_type_id", default = -1) == CardTypes.PRIVATE_SEARCH.typeId ->
            NewsfeedItems.PrivateSearchCard.create(json)
        json.tryInt("card_type_id", default = -1) == CardTypes.PROMOTION_BOOSTER.typeId -> {
            // The booster card reads nothing from the node.
            NewsfeedItems.PromotionBooster
        }
        json.tryInt("card_type_id", default = -1) == CardTypes.SONDAGE.typeId -> {
            NewsfeedItems.SondageItem(json)
        }
        else -> null
    }
}
