/*
 * Professional status types, each holding an API code, two string resources and a pro flag.
 * fromApi maps codes to values, with an extra flag needed to split code 1. toString gives the
 * localized label, and JSON conversion goes through the custom serializer and deserializer.
 */
package talmeno.ilokyou.entity.users

import androidx.annotation.StringRes
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.annotation.JsonSerialize
import kotlin.jvm.JvmStatic
import talmeno.ilokyou.R
import talmeno.ilokyou.app.AVApplication
import talmeno.ilokyou.entity.ApiEnum
import talmeno.ilokyou.entity.json.StatusProDeserializer
import talmeno.ilokyou.entity.json.StatusProSerializer

@JsonDeserialize(using = StatusProDeserializer::class)
@JsonSerialize(using = StatusProSerializer::class)
enum class StatusPro(
    
    override val apiValue   :Int,
    @StringRes val resourceName: Int,
    @StringRes val editProfileName: Int,
    @get:JvmName("getIsPro") val isPro: Boolean,
): ApiEnum  {

    PARTICULIER(0, R.string.individual, R.string.individual, false), // 0

    ENTREPRISE(2, R.string.entreprise,  R.string.company, true),  //2

    /**
     * Shares code 1 with INDEPENDENT, so only the isInd flag in fromApi tells them apart.
     */
    AUTO_ENTREPRENEUR(1, R.string.auto_entrepreneur, R.string.auto_entrepreneur, true),

    INDEPENDENT(1, R.string.independent, R.string.independent, true),

    /**
     * Uses a different string for the profile editing screen, and is not counted as pro.
     */
    ASSOCIATION(3, R.string.association, R.string.association_explaination, false);


    /**
     * Function form of [isPro], as many screens read it.
     */
    fun isPro() = isPro

    override fun toString(): String {
        // Gives an empty string when there is no application instance.
        return AVApplication.instance?.getString(resourceName) ?: ""
    }

    companion object {

        @JvmStatic
        fun fromApi(
            x: Int,
            isInd: Boolean = false,
        ): StatusPro {

            // Examples: fromApi(1, true) gives INDEPENDENT, fromApi(1) gives AUTO_ENTREPRENEUR,
            // and an unknown code such as 7 falls back to PARTICULIER.
            return when {

                x == PARTICULIER.apiValue   -> PARTICULIER

                x == ENTREPRISE.apiValue   -> ENTREPRISE

                x == ASSOCIATION.apiValue  -> ASSOCIATION

                x == AUTO_ENTREPRENEUR.apiValue && isInd -> INDEPENDENT

                x == AUTO_ENTREPRENEUR.apiValue && !isInd -> AUTO_ENTREPRENEUR

                else -> PARTICULIER
            }
        }
    }
}
