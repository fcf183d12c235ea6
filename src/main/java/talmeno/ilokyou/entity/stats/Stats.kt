/*
 * Holds a set of counts, multipliers and percentages read from a JSON object as ints and floats,
 * and can be passed between Android components as a Parcelable. The companion's create builds an
 * instance from a JsonNode by reading one key per property with tryInt or tryFloat.
 */
package talmeno.ilokyou.entity.stats

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.util.extensions.tryFloat
import talmeno.ilokyou.util.extensions.tryInt

/**
 * Parcelize generates the parcel code from the constructor properties, so adding or reordering a
 * property changes what is written and read.
 */
@Parcelize
data class Stats(
        val avMembersTotal : Int,
        val avExternalRatingAverage : Float,
        val avExternalRatingGlobalCount : Int,
        val boosterReinsuranceSearchesPrivateMultiplicator : Float,
        val boosterReinsuranceReviewsMultiplicator : Float,
        val boosterReinsuranceFavoriteMultiplicator : Float,
        val usersAvailableNowResponseTimestamp : Int,
        val searchesPrivateOfferersSuggested : Int,
        val subscriptionCancelationExtendTrialPeriodDays : Int,
        val profileCompletionLeaseholdersCompareTheProfilesPercent : Int,
        val searchesOnlyProSearchesXMoreForProfessionalsMultiplicator : Int,
        val searchesOnlyProSearchesYearBetweedBefore : Int,
        val searchesOnlyProSearchesYearBetweedAfter : Int
) : Parcelable {


    companion object {

        /**
         * What a missing or non-numeric key yields depends on tryInt and tryFloat.
         */
        fun create(jsonNode : JsonNode): Stats {

            // Arguments are positional, so each key must stay in its property's slot: swapping two
            // Int keys would still compile but fill the wrong fields. The key read for
            // subscriptionCancelationExtendTrialPeriodDays is spelled "cancellation", with two
            // l's.
            return Stats(
                    jsonNode.tryInt("av_members_total"),
                    jsonNode.tryFloat("av_external_rating_average"),
                    jsonNode.tryInt("av_external_rating_global_count"),
                    jsonNode.tryFloat("booster_reinsurance_searches_private_multiplicator"),
                    jsonNode.tryFloat("booster_reinsurance_reviews_multiplicator"),
                    jsonNode.tryFloat("booster_reinsurance_favorite_multiplicator"),
                    jsonNode.tryInt("users_available_now_response_timestamp"),
                    jsonNode.tryInt("searches_private_offerers_suggested"),
                    jsonNode.tryInt("subscription_cancellation_extend_trial_period_days"),
                    jsonNode.tryInt("profile_completion_leaseholders_compare_the_profiles_percent"),
                    jsonNode.tryInt("searches_only_pro_searches_x_more_for_professionals_multiplicator"),
                    jsonNode.tryInt("searches_only_pro_searches_year_betweed_before"),
                    jsonNode.tryInt("searches_only_pro_searches_year_betweed_after")
            )
        }

    }
}
