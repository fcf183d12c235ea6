package talmeno.ilokyou.entity.users

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryDouble
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryMap
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.util.extensions.tryStringOrNull

@Parcelize
data class ProfileUser(
    val presentation : Presentation
) : Parcelable
{

    @Parcelize
    data class PictureSized(
        val xs: String,
        val s: String,
        val m: String,
        val l: String,
        val xl: String
    ) : Parcelable
    {
        // A missing size key yields the string "none" rather than null, so each field must be
        // checked against "none" before it is used as a picture.
        constructor(json : JsonNode) : this(
            xs = json.tryString("xs", default = "none"),
            s = json.tryString("s", default = "none"),
            m = json.tryString("m", default = "none"),
            l = json.tryString("l", default = "none"),
            xl = json.tryString("xl", default = "none")
        )
    }

    @Parcelize
    data class Presentation(
        var presentation : String,
        var defaultPresentation : Boolean,
        val latitude : Double,
        val longitude : Double,
        val certifiedMail : Boolean,
        val certifiedId : Boolean,
        val certifiedPhone : Boolean,
        var proInformations : ProInfo,
        var degree : String?,
        var displayPhone : Boolean
    ) : Parcelable
    {
        companion object {
            /**
             * Only siret, rcs and qualifications may come out null. A missing insurance_type reads
             * as 0, which gives None. When tryGet returns nothing for "availabilities",
             * CalendarPicker.new() fills the list instead.
             */
            fun create(json : JsonNode) = Presentation(
                presentation = json.tryString("presentation"),
                defaultPresentation = json.tryBoolean("is_default_presentation", default = false),
                latitude = json.tryDouble("latitude"),
                longitude = json.tryDouble("longitude"),
                certifiedMail = json.tryBoolean("certified_email", default = false),
                certifiedId = json.tryBoolean("certified_identity", default = false),
                certifiedPhone = json.tryBoolean("certified_phone", default = false),
                proInformations = ProInfo(
                    siret = json.tryStringOrNull("siret"),
                    seo = json.tryString("seo"),
                    rcs = json.tryStringOrNull("rcs"),
                    codeApe = json.tryString("code_ape"),
                    createdAt = json.tryString("created_at"),
                    insurance = Insurances.fromApi(json.tryInt("insurance_type", default = 0)),
                    insuranceData = json.tryMap("user_pro_insurances", mapper = { json : JsonNode -> json.textValue() }),
                    availabilities = json.tryGet("availabilities")?.map { CalendarPicker.createListFromApi(it) } ?: CalendarPicker.new().toMutableList(),
                    pricing = json.tryString("pricing"),
                    workforce = json.tryString("workforce"),
                ),
                degree = json.tryStringOrNull("qualifications"),
                displayPhone = json.tryBoolean("display_phone", default = false)
            )
        }

        // Only the fields shown here and the pro information are compared. Coordinates,
        // certification flags and defaultPresentation are left out, so a change to those alone
        // returns false.
        fun isDifferentThan(other : Presentation) : Boolean = presentation != other.presentation || degree != other.degree || displayPhone != other.displayPhone || proInformations.isDifferentThan(other.proInformations)

        @Parcelize
        enum class Insurances(val apiValue : Int, val text : String) : Parcelable {
            Civil(1, "Responsabilité Civile Professionnelle"),
            Decennial(2, "Garantie Décennale"),
            None(0, "Aucune");

            companion object {
                /**
                 * Any code other than 1 or 2 falls back to None, the same as 0, so an unrecognised
                 * value from the API never throws.
                 */
                fun fromApi(value : Int) = when (value) {
                    0 -> None
                    1 -> Civil
                    2 -> Decennial
                    else -> None
                }
            }
        }
    }


}
