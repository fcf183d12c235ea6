/*
 * Builds parcelable view models for user header rows from review objects and from JSON user
 * payloads. `UserHeaderItem` holds only an optional `searchId` and nests the two entity classes.
 * `UserHeaderViewEntity` is also a `ReactionItem`, and its companion factories each read a
 * different set of JSON keys and fill every field they do not read with fixed values. Each factory
 * builds a new instance from its argument alone and keeps no shared state. Afterwards only the
 * `var` fields (`userId`, `secondaryText`, `isFav`) can be changed on an instance.
 */
package talmeno.ilokyou.entity.newsfeed_items

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.entity.ReviewsModel
import talmeno.ilokyou.entity.UserWithReview
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets
import talmeno.ilokyou.entity.users.StatusPro
import talmeno.ilokyou.fragment.social.reactions.ReacViewType
import talmeno.ilokyou.fragment.social.reactions.ReactionItem
import talmeno.ilokyou.util.extensions.tryAvatar
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryDouble
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryIntOrNull
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.util.extensions.tryStringOrNull

@Parcelize
class UserHeaderItem(val searchId: Long? = null) : Parcelable {

    /**
     * Carries a user's id, name, avatar and pro status for a favorite row; `isFavorite` is a
     * nullable `var` that starts as null unless a value is given and can be switched after
     * construction.
     */
    @Parcelize
    class FavoriteViewEntity(
        val userId: Long,
        val userName: String,
        val avatar: String,
        var isFavorite: Boolean? = null,
        val isPro: StatusPro
    ) : Parcelable

    /**
     * All constructor properties are parceled, `reacViewType` included, and its default of
     * `ReacViewType.Header` is what the `ReactionItem` side exposes. Nullable fields (`userId`,
     * `avatar`, `averageRating`, `ratingCount`, `refTypesAllobjets`, `lastConnexion`) may stay
     * null depending on the factory used, while the non-null strings are given "" when a factory
     * has nothing for them.
     */
    @Parcelize
    class UserHeaderViewEntity(
        var userId: Long? = null,
        val userName: String,
        val firstName: String,
        val avatar: String?,
        val lastAnswer: String,
        val averageRating: Double?,
        val jobText: String,
        val ratingCount: Int?,
        var secondaryText: String,
        val isPro : StatusPro,
        val canReport : Boolean,
        var isFav: Boolean,
        val isBoosterToday : Boolean = false,
        val isNewUser: Boolean,
        val isDdl: Boolean,
        val refTypesAllobjets : RefTypesAllobjets? = null,
        val lastConnexion : Int? = null,
        val lastConnexionFormatted : String,
        val ellipse : String ="...",
        override val reacViewType: ReacViewType = ReacViewType.Header
    ) : Parcelable, ReactionItem {

        /**
         * Factories for `UserHeaderViewEntity`. Any new field without a default must be added to
         * every one of them, because each calls the constructor with named arguments.
         */
        companion object {
            /**
             * Returns an instance made only of fixed literals: `userId` -1, zero rating and count,
             * `PARTICULIER` status, the `USER` ref type, null `lastConnexion` and an `ellipse` of
             * "... " with a trailing space, which differs from the constructor default.
             */
            fun empty(): UserHeaderViewEntity = UserHeaderViewEntity(
                userId = -1, userName = "edfghjklm", firstName = "fsdfsf",
                avatar = "sfsdff", lastAnswer = "sdfsf", averageRating = 0.0,
                jobText = "sdfsfsf", ratingCount = 0, secondaryText = "",
                isNewUser = false, isDdl = false, isPro = StatusPro.PARTICULIER, canReport = false,
                isFav = false,
                refTypesAllobjets = RefTypesAllobjets.USER,
                lastConnexion = null,
                lastConnexionFormatted = "",
                ellipse = "... ",
                )


            /**
             * Maps the review's reviewer onto the header. `displayName` fills both `userName` and
             * `firstName`, `locationsFormatted` becomes the secondary text, and status, report and
             * favorite flags are fixed (`PARTICULIER`, false, false) whatever the reviewer is.
             * `refTypesAllobjets` stays null.
             */
            fun fromReview(review: UserWithReview.Review): UserHeaderViewEntity =
                UserHeaderViewEntity(
                    userId = review.reviewer.id, userName = review.reviewer.displayName,
                    firstName = review.reviewer.displayName, avatar = review.reviewer.avatarUrl,
                    lastAnswer = "", averageRating = review.reviewer.userRatings,
                    jobText = "", ratingCount = review.reviewer.userRatingsCount,
                    secondaryText = review.reviewer.locationsFormatted,
                    isNewUser = false, isDdl = false, isPro = StatusPro.PARTICULIER, canReport = false,
                    isFav = false,
                    refTypesAllobjets = null,
                    lastConnexionFormatted = "",
                )
            /**
             * Same field mapping as `fromReview`, but read from a `ReviewsModel`'s reviewer. The
             * two must be kept in step so both review sources render identically.
             */
            fun fromReviewNew(review: ReviewsModel): UserHeaderViewEntity =
                UserHeaderViewEntity(
                    userId = review.reviewer.id, userName = review.reviewer.displayName,
                    firstName = review.reviewer.displayName, avatar = review.reviewer.avatarUrl,
                    lastAnswer = "", averageRating = review.reviewer.userRatings,
                    jobText = "", ratingCount = review.reviewer.userRatingsCount,
                    secondaryText = review.reviewer.locationsFormatted,
                    isNewUser = false, isDdl = false, isPro = StatusPro.PARTICULIER, canReport = false,
                    isFav = false,
                    refTypesAllobjets = null,
                    lastConnexionFormatted = "",

                    )



            /**
             * Builds a header for a user who reacted. Ratings come from `user_ratings` /
             * `user_ratings_count` rather than the `average_rating` / `reviews_count` keys used by
             * the network factories, and `canReport` is fixed to true here.
             */
            fun forLikeReaction(jsonNode: JsonNode): UserHeaderViewEntity {
                val userId = jsonNode.tryLong("user_id")
                val userName = jsonNode.tryString("display_name")
                // `tryAvatar` is used here, as in `forSearchDetail`, while the network and search
                // factories read the avatar with `tryStringOrNull`.
                val avatar = jsonNode.tryAvatar("avatar_url")
                val averageRating = jsonNode.tryDouble("user_ratings")
                val ratingCount = jsonNode.tryInt("user_ratings_count")
                val secondaryText = jsonNode.tryString("location_formatted")

                // `part_pro_status` is not read from this payload, so every reacting user is shown
                // with the `PARTICULIER` status.
                val isPro = StatusPro.PARTICULIER

                val isNew = jsonNode.tryBoolean("is_new_user", default = false)
                // The `is_available_now` key feeds `isDdl` in this and every other JSON factory.
                val isDDL = jsonNode.tryBoolean("is_available_now", default = false)

                // `firstName`, `lastAnswer` and `jobText` are left empty, and `ellipse` keeps its
                // constructor default.
                return UserHeaderViewEntity(
                    userId = userId,
                    userName = userName,
                    firstName = "",
                    avatar = avatar,
                    lastAnswer = "",
                    averageRating = averageRating,
                    ratingCount = ratingCount,
                    jobText = "",
                    secondaryText = secondaryText,
                    isPro = isPro,
                    canReport = true,
                    isFav = false,
                    isNewUser = isNew,
                    isDdl = isDDL,
                    refTypesAllobjets = RefTypesAllobjets.USER,
                    lastConnexion = jsonNode.tryIntOrNull("online_latest_activity_at"),
                    lastConnexionFormatted = jsonNode.tryString("online_latest_activity_at_formatted"),

                    )
            }

            /**
             * Builds a header from a network entry whose user id sits under `ref_id`. It reads
             * favorite and boost flags from the payload, and the secondary text joins location and
             * distance: "Lyon" and "3 km" give "Lyon - 3 km".
             */
            fun forNetwork(jsonNode: JsonNode): UserHeaderViewEntity {
                val userId = jsonNode.tryLong("ref_id")
                // Kotlin evaluates the `default` argument before the call, so `first_name` is
                // looked up on every call, even when `display_name` is present.
                val userName = jsonNode.tryString("display_name", default = jsonNode.tryString("first_name"))
                val firstName = jsonNode.tryString("first_name")
                val jobText = jsonNode.tryString("headline")
                val avatar = jsonNode.tryStringOrNull("avatar_url")
                // `lastAnswer` and `lastConnexionFormatted` are both read from
                // `online_latest_activity_at_formatted`, so they hold the same text.
                val lastAnswer = jsonNode.tryString("online_latest_activity_at_formatted")
                val averageRating = jsonNode.tryDouble("average_rating")
                val ratingCount = jsonNode.tryInt("reviews_count")
                val secondaryText = jsonNode.tryString("location_formatted") + " - " + jsonNode.tryString("distance_formatted")
                // The integer status is turned into a `StatusPro` by `fromApi`, and the same
                // conversion is used by every JSON factory that reads `part_pro_status`.
                val isPro = StatusPro.fromApi(jsonNode.tryInt("part_pro_status"))
                // `true` is given as the default here, whereas the review factories fix
                // `canReport` to false.
                val canReport = jsonNode.tryBoolean("can_report_user", default = true)
                val isFav = jsonNode.tryBoolean("is_favorite", default = false)
                val booster = jsonNode.tryBoolean("is_boosted_today", default = false)
                val isNew = jsonNode.tryBoolean("is_new_user", default = false)
                val isDDL = jsonNode.tryBoolean("is_available_now", default = false)

                // Builds the truncation suffix from the distance alone: with "3 km" it is "...) -
                // 3 km".
                val ellipse = "...) - " + jsonNode.tryString("distance_formatted")

                return UserHeaderViewEntity(
                    userId = userId,
                    userName = userName,
                    firstName = firstName,
                    avatar = avatar,
                    lastAnswer = lastAnswer,
                    averageRating = averageRating,
                    ratingCount = ratingCount,
                    jobText = jobText,
                    secondaryText = secondaryText,
                    isPro = isPro,
                    canReport = canReport,
                    isFav = isFav,
                    isBoosterToday = booster,
                    isNewUser = isNew,
                    isDdl = isDDL,
                    refTypesAllobjets = RefTypesAllobjets.USER,
                    lastConnexion = jsonNode.tryIntOrNull("online_latest_activity_at"),
                    lastConnexionFormatted = jsonNode.tryString("online_latest_activity_at_formatted"),
                    ellipse = ellipse
                )
            }

            /**
             * Builds a header from a suggestion entry whose id is under `id` rather than `ref_id`.
             * `isFav` and `isBoosterToday` are forced to false without reading the payload.
             */
            fun forNetworkSug(jsonNode: JsonNode): UserHeaderViewEntity {
                val userId = jsonNode.tryLong("id")
                val userName = jsonNode.tryString("display_name", default = jsonNode.tryString("first_name"))
                val firstName = jsonNode.tryString("first_name")
                val jobText = jsonNode.tryString("headline")
                val avatar = jsonNode.tryStringOrNull("avatar_url")
                val lastAnswer = jsonNode.tryString("online_latest_activity_at_formatted")
                val averageRating = jsonNode.tryDouble("average_rating")
                val ratingCount = jsonNode.tryInt("reviews_count")
                // Secondary text has the form "city (district) - distance", so "Lyon", "3e" and "2
                // km" give "Lyon (3e) - 2 km".
                val secondaryText = jsonNode.tryString("city_name") + " (" + jsonNode.tryString("district_name") + ") - " + jsonNode.tryString("distance_formatted")
                val isPro = StatusPro.fromApi(jsonNode.tryInt("part_pro_status"))
                val canReport = jsonNode.tryBoolean("can_report_user", default = true)

                val isNew = jsonNode.tryBoolean("is_new_user", default = false)
                val isDDL = jsonNode.tryBoolean("is_available_now", default = false)

                // The suffix "...) - 2 km" for the same sample repeats the closing parenthesis and
                // distance that follow the district in `secondaryText`.
                val ellipse = "...) - " + jsonNode.tryString("distance_formatted")

                return UserHeaderViewEntity(
                    userId = userId,
                    userName = userName,
                    firstName = firstName,
                    avatar = avatar,
                    lastAnswer = lastAnswer,
                    averageRating = averageRating,
                    ratingCount = ratingCount,
                    jobText = jobText,
                    secondaryText = secondaryText,
                    isPro = isPro,
                    canReport = canReport,
                    isFav = false,
                    isBoosterToday = false,
                    isNewUser = isNew,
                    isDdl = isDDL,
                    refTypesAllobjets = RefTypesAllobjets.USER,
                    lastConnexion = jsonNode.tryIntOrNull("online_latest_activity_at"),
                    lastConnexionFormatted = jsonNode.tryString("online_latest_activity_at_formatted"),
                    ellipse = ellipse
                )
            }

            /**
             * Same keys as `forNetwork`, except that the secondary text is the single
             * `full_location_formatted` string. No `ellipse` is passed, so it stays "...".
             */
            fun forRecommendRestit(jsonNode: JsonNode): UserHeaderViewEntity {
                val userId = jsonNode.tryLong("ref_id")
                val userName = jsonNode.tryString("display_name", default = jsonNode.tryString("first_name"))
                val firstName = jsonNode.tryString("first_name")
                val jobText = jsonNode.tryString("headline")
                val avatar = jsonNode.tryStringOrNull("avatar_url")
                val lastAnswer = jsonNode.tryString("online_latest_activity_at_formatted")
                val averageRating = jsonNode.tryDouble("average_rating")
                val ratingCount = jsonNode.tryInt("reviews_count")
                val secondaryText = jsonNode.tryString("full_location_formatted")
                val isPro = StatusPro.fromApi(jsonNode.tryInt("part_pro_status"))
                val canReport = jsonNode.tryBoolean("can_report_user", default = true)
                val isFav = jsonNode.tryBoolean("is_favorite", default = false)
                val booster = jsonNode.tryBoolean("is_boosted_today", default = false)
                val isNew = jsonNode.tryBoolean("is_new_user", default = false)
                val isDDL = jsonNode.tryBoolean("is_available_now", default = false)

                return UserHeaderViewEntity(
                    userId = userId,
                    userName = userName,
                    firstName = firstName,
                    avatar = avatar,
                    lastAnswer = lastAnswer,
                    averageRating = averageRating,
                    ratingCount = ratingCount,
                    jobText = jobText,
                    secondaryText = secondaryText,
                    isPro = isPro,
                    canReport = canReport,
                    isFav = isFav,
                    isBoosterToday = booster,
                    isNewUser = isNew,
                    isDdl = isDDL,
                    refTypesAllobjets = RefTypesAllobjets.USER,
                    lastConnexion = jsonNode.tryIntOrNull("online_latest_activity_at"),
                    lastConnexionFormatted = jsonNode.tryString("online_latest_activity_at_formatted")

                )
            }

            /**
             * Builds a header for a search detail view. It reads ratings, favorite, boost and
             * status flags, but leaves `firstName` empty, fixes `canReport` to false and omits
             * `refTypesAllobjets`, which therefore stays null unlike the other JSON factories.
             */
            fun forSearchDetail(jsonNode: JsonNode): UserHeaderViewEntity {
                // The `user_id` lookup is passed as the `default` of the `ref_id` lookup and,
                // being an argument, is always evaluated first.
                val userId = jsonNode.tryLong("ref_id", default = jsonNode.tryLong("user_id"))
                val userName = jsonNode.tryString("display_name")

                val avatar = jsonNode.tryAvatar("avatar_url")

                val isPro = StatusPro.fromApi(jsonNode.tryInt("part_pro_status"))

                val averageRating = jsonNode.tryDouble("average_rating")
                val ratingCount = jsonNode.tryInt("reviews_count")
                val isFav = jsonNode.tryBoolean("is_favorite", default = false)

                val isNew = jsonNode.tryBoolean("is_new_user", default = false)
                val isDDL = jsonNode.tryBoolean("is_available_now", default = false)
                val booster = jsonNode.tryBoolean("is_boosted_today", default = false)
                val jobText = jsonNode.tryString("headline")

                // Location and distance are joined with " - à ", so "Paris" and "5 km" give "Paris
                // - à 5 km". The result goes into `secondaryText`.
                val locationDistance =  jsonNode.tryString("location_formatted") + " - à " + jsonNode.tryString("distance_formatted")

                val lastAnswer = jsonNode.tryString("online_latest_activity_at_formatted")

                return UserHeaderViewEntity(
                    userId = userId,
                    userName = userName,
                    firstName = "",
                    avatar = avatar,
                    lastAnswer = lastAnswer,
                    averageRating = averageRating,
                    ratingCount = ratingCount,
                    jobText = jobText,
                    secondaryText = locationDistance,
                    isPro = isPro,
                    canReport = false,
                    isFav = isFav,
                    isBoosterToday = booster,
                    isNewUser = isNew,
                    isDdl = isDDL,
                    lastConnexion = jsonNode.tryIntOrNull("online_latest_activity_at"),
                    lastConnexionFormatted = jsonNode.tryString("online_latest_activity_at_formatted")

                )
            }

            /**
             * Builds a header for a swipe-style search card. The secondary text is the caller's
             * `lastConnect` string, not a payload field, and ratings use the `user_ratings` /
             * `user_ratings_count` keys like `forLikeReaction`.
             */
            fun forTinderSearch(jsonNode: JsonNode, lastConnect : String): UserHeaderViewEntity {
                val userId = jsonNode.tryLong("id")
                val userName = jsonNode.tryString("display_name", default = jsonNode.tryString("first_name"))
                val firstName = jsonNode.tryString("first_name")
                val jobText = jsonNode.tryString("headline")
                val avatar = jsonNode.tryStringOrNull("avatar_url")
                val lastAnswer = jsonNode.tryString("online_latest_activity_at_formatted")
                val averageRating = jsonNode.tryDouble("user_ratings")
                val ratingCount = jsonNode.tryInt("user_ratings_count")
                val secondaryText = lastConnect
                val isPro = StatusPro.fromApi(jsonNode.tryInt("part_pro_status"))
                val canReport = jsonNode.tryBoolean("can_report_user", default = true)
                val isNew = jsonNode.tryBoolean("is_new_user", default = false)
                val isDDL = jsonNode.tryBoolean("is_available_now", default = false)
                // As in the other factories, false is passed as the second argument of the
                // is_boosted_today lookup here, so a missing field leaves isBoosterToday false.
                val booster = jsonNode.tryBoolean("is_boosted_today", default = false)

                // `isFav` is fixed to false, while the boost flag read above is kept, and
                // `ellipse` keeps its constructor default.
                return UserHeaderViewEntity(
                    userId = userId,
                    userName = userName,
                    firstName = firstName,
                    avatar = avatar,
                    lastAnswer = lastAnswer,
                    averageRating = averageRating,
                    ratingCount = ratingCount,
                    jobText = jobText,
                    secondaryText = secondaryText,
                    isPro = isPro,
                    canReport = canReport,
                    isFav = false,
                    isBoosterToday = booster,
                    isNewUser = isNew,
                    isDdl = isDDL,
                    refTypesAllobjets = RefTypesAllobjets.USER,
                    lastConnexion = jsonNode.tryIntOrNull("online_latest_activity_at"),
                    lastConnexionFormatted = jsonNode.tryString("online_latest_activity_at_formatted")

                )
            }

        }

    }

}
