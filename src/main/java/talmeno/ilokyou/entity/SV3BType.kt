/*
 * Maps seven API error codes to constants so that a numeric code from the server can be turned
 * back into its case.
 */
package talmeno.ilokyou.entity

import talmeno.ilokyou.api.ApiErrors

enum class SV3BType(override val apiValue: Int): ApiEnum {
    INSUFFICIENT_CREDITS_TO_ANSWER(ApiErrors.INSUFFICIENT_CREDITS_TO_ANSWER.code),
    WITHOUT_SUBSCRIPTION_PREMIER_MAX_ANSWERS_REACHED(ApiErrors.WITHOUT_SUBSCRIPTION_PREMIER_MAX_ANSWERS_REACHED.code),
    SEARCH_OUTSIDE_SUBSCRIPTION_RADIUS(ApiErrors.SEARCH_OUTSIDE_SUBSCRIPTION_RADIUS.code),
    SEARCH_NOT_IN_SUBSCRIPTION_PERIMETER(ApiErrors.SEARCH_NOT_IN_SUBSCRIPTION_PERIMETER.code),
    SEARCH_NOT_IN_SUBSCRIPTION_PERIMETERS(ApiErrors.SEARCH_NOT_IN_SUBSCRIPTION_PERIMETERS.code),
    SEARCH_ABTEST_SUBSCRIPTION_REQUIRED(ApiErrors.ABTEST_SUBSCRIPTION_REQUIRED.code),
    MUST_SUBSCRIPTION_PRO(ApiErrors.MUST_SUBSCRIPTION_PRO.code);
    companion object {
        @JvmStatic
        fun fromApiErrorCode(code: Int) = entries.first { it.apiValue == code }
    }
}
