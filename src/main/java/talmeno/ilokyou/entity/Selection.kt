/*
 * Models a subscription record built from a Jackson JSON tree and made Parcelable so it can travel
 * between Android components. The create factory reads fields from a main node and an optional
 * meta node. It turns API codes into the nested Status and Type enums and into PaymentType, and
 * derives the category counts from the parsed lists. Several date fields and isAlerting are var,
 * so callers can change them after parsing.
 */
package talmeno.ilokyou.entity

import android.os.Parcelable
import androidx.annotation.ColorRes
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import timber.log.Timber
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.subscritions.PaymentType
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryDateTimeOrNull
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.util.extensions.tryStringOrNull

/**
 * Parcelize writes every primary-constructor property to the parcel, including the nested
 * affiliateBooster Selection and the lists of SubCategory and ParentCategory.
 */
@Parcelize
data class Selection(
    val id: Int,
    val type: Type,
    val name: String,
    val matchingSearchesCount: Int,
    var isAlerting: Boolean,
    val servicesCategoryCount: Int,
    val servicesSubCategory: List<SubCategory>,
    val objectsCategoryCount: Int,
    val objectsSubCategory: List<SubCategory>,
    val isCancelling: Boolean,
    var cancellationDate: DateTime?,
    var unpaidDate: DateTime?,
    var trialEnd: DateTime?,
    var createdAt: DateTime?,
    var termEndAt: DateTime?,
    var termDeadLine: DateTime?,
    val withContractTerm: Boolean,
    val chargebeeSubscriptionId: String?,
    val radius: Int,
    val categories: Set<Int>,
    val addressText: String,
    val pauseStart: DateTime?,
    val pauseEnd: DateTime?,
    val billingPeriod: PaymentType?,
    val status: Status,
    val nextBillingDT: DateTime?,
    val nextBillingFormatted: String?,
    val scheduledChangesAppliedAt: DateTime?,
    var parentList: List<ParentCategory>? = null,
    val userHadOneFreeMonthBooster : Boolean? = true,
    val refPremierId: Int? = null,
    val affiliateBooster: Selection? = null,
    val appleOriginalTransactionId: String? = null
) : Parcelable {

    enum class Status {
        Active, Pause, Canceling;

        companion object {
            /**
             * Only -2 and -1 map to Pause and Canceling; every other code, including 1 and any
             * unexpected value, yields Active.
             */
            fun fromApi(apiValue: Int): Status {
                return when (apiValue) {
                    -2 -> Pause
                    -1 -> Canceling
                    1 -> Active
                    else -> Active
                }
            }
        }
    }

    /**
     * Each type carries three colour resources (base, light and dark shades) plus the exact string
     * the API sends for it.
     */
    enum class Type(
        @ColorRes val colorRes: Int,
        @ColorRes val colorResLight: Int,
        @ColorRes val colorResDark: Int,
        val apiName: String
    ) {
        Standard(R.color.neutral_100, R.color.neutral_10, R.color.text_color_primary, "ss"),
        Premier(R.color.orange_premier, R.color.orange_20, R.color.orange_70, "sp"),
        Booster(R.color.blue_50, R.color.blue_20, R.color.blue_70, "booster");

        companion object {
            /**
             * Matching against apiName is exact and case-sensitive, so "sp" gives Premier but "SP"
             * or null logs an error and falls back to Standard.
             */
            fun from(apiString: String?): Type {
                return apiString?.let { apiName ->
                    values().find { it.apiName == apiName }
                } ?: run {
                    Timber.e("Unknown subscription type $apiString")
                    Standard
                }
            }
        }
    }

    companion object {
        fun create(jsonNode: JsonNode, meta: JsonNode? = null): Selection {
            // Each array element's text becomes the name on a copy of SubCategory.empty(). A
            // missing key gives an empty list, and the count fields below are just the sizes of
            // these lists.
            val servicesCategories = jsonNode.tryGet("services_categories")?.map {
                SubCategory.empty().copy(name = it.textValue())
            } ?: emptyList()
            val objectsCategories = jsonNode.tryGet("objects_categories")?.map {
                SubCategory.empty().copy(name = it.textValue())
            } ?: emptyList()

            // matchingSearchesCount is fixed at 0, and parentList and affiliateBooster keep their
            // null defaults. isCancelling depends only on whether tryGet finds cancellation_at,
            // not on whether that value parses as a date. Category ids pass through toSet, so [3,
            // 3, 5] becomes {3, 5}. Without a meta node, userHadOneFreeMonthBooster becomes null
            // rather than its constructor default of true.
            return Selection(
                id = jsonNode.tryInt("id"),
                type = Type.from(jsonNode.tryString("subscription_type")),
                name = jsonNode.tryString("subscription_meta", "subscription_name"),
                matchingSearchesCount = 0,
                isAlerting = jsonNode.tryBoolean("subscription_meta", "notifications_active", default = false),
                servicesCategoryCount = servicesCategories.size,
                servicesSubCategory = servicesCategories,
                objectsCategoryCount = objectsCategories.size,
                objectsSubCategory = objectsCategories,
                isCancelling = jsonNode.tryGet("cancellation_at") != null,
                cancellationDate = jsonNode.tryDateTimeOrNull("cancellation_at"),
                unpaidDate = jsonNode.tryDateTimeOrNull("unpaid_at"),
                trialEnd = jsonNode.tryDateTimeOrNull("trial_end"),
                createdAt = jsonNode.tryDateTimeOrNull("created_at"),
                termEndAt = jsonNode.tryDateTimeOrNull("contract_end"),
                termDeadLine = jsonNode.tryDateTimeOrNull("contract_terms_cancellation_deadline"),
                withContractTerm = jsonNode.tryBoolean("with_contract_terms", default = false),
                chargebeeSubscriptionId = jsonNode.tryStringOrNull("chargebee_subscription_id"),
                radius = jsonNode.tryInt("radius"),
                categories = jsonNode.tryGet("categories")?.map {
                    (it.intValue())
                }?.toSet() ?: emptySet(),
                addressText = jsonNode.tryString("subscription_meta", "address_formatted"),
                pauseStart = jsonNode.tryDateTimeOrNull("pause_start"),
                pauseEnd = jsonNode.tryDateTimeOrNull("pause_end"),
                billingPeriod = PaymentType.getFromApi(jsonNode.tryString("billing_period")),
                status = Status.fromApi(jsonNode.tryInt("subscription_status")),
                nextBillingDT = jsonNode.tryDateTimeOrNull("next_billing_at"),
                nextBillingFormatted = jsonNode.tryStringOrNull("next_billing_at_formatted"),
                scheduledChangesAppliedAt = jsonNode.tryDateTimeOrNull("scheduled_changes_applied_at"),
                userHadOneFreeMonthBooster = meta?.tryBoolean("user_had_one_free_month_booster", default = true),
                refPremierId = jsonNode.tryInt("ref_subscription_premier_id"),
                appleOriginalTransactionId = jsonNode.tryStringOrNull("apple_original_transaction_id")
            )
        }
    }
    /**
     * This property is set from isCancelling at construction and is left out of the parcel.
     * Because it is not a constructor parameter, it is recomputed from isCancelling when the
     * object is unparcelled.
     */
    @IgnoredOnParcel
    val isAwaitingTermination: Boolean = isCancelling

}
