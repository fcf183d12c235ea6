/*
 * Holds a profile's completion state, parsed from a JSON node and recomputed when fields change.
 * The outer create reads the top-level flags and rate, and builds the level and field lists by
 * calling each nested type's own create on their elements. updateCompletion derives the percent
 * and the four section flags from the fields list. Callers should set isValid on fields first and
 * then call it to bring the other values back in step.
 */
package talmeno.ilokyou.entity.legacy

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryMap
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
data class ProfileCompletion(
    var showCompleteModal: Boolean = false,
    var completionPercent: Int = 0,
    val attractivityLevels: List<Companion.AtractivityLevel> =listOf(),
    val fields: MutableList<Companion.Fields> = mutableListOf(),
    var showPresentation:Boolean=false,
    var showLegal:Boolean=false,
    var showGalleryPic:Boolean=false,
    var showReviews:Boolean=false,
    ): Parcelable {


    companion object{
        /**
         * The four section flags are read from nested keys under "completion_sections", given to
         * tryBoolean as a path; the parsed fields are turned into a mutable list to match the
         * property type.
         */
        fun create(jsonNode: JsonNode)=
            ProfileCompletion(
                jsonNode.tryBoolean("show_need_to_complete_profile_modal", default = false),
                jsonNode.tryInt("completion_rate"),
                jsonNode.tryMap("attractivity_levels"){AtractivityLevel.create(it)},
                jsonNode.tryMap("completion_fields"){Fields.create(it)}.toMutableList(),
                jsonNode.tryBoolean("completion_sections","presentation", default = false),
                jsonNode.tryBoolean("completion_sections","legal", default = false),
                jsonNode.tryBoolean("completion_sections","gallery_pictures", default = false),
                jsonNode.tryBoolean("completion_sections","reviews", default = false),

                )

        @Parcelize
        data class AtractivityLevel(
            val title:String,
            var isActive:Boolean,
            val min:Int,
            val max:Int,
        ):Parcelable{
            companion object{
                fun create(jsonNode: JsonNode)= AtractivityLevel(
                    jsonNode.tryString("label"),
                    jsonNode.tryBoolean("is_active", default = false),
                    jsonNode.tryInt("min_rate"),
                    jsonNode.tryInt("max_rate"),

                )
            }

        }
        /**
         * A field affects a section flag only when its section string equals one of the four
         * literal names checked in updateCompletion.
         */
        @Parcelize
        data class Fields(
            val tag:String,
            val title:String,
            val section:String,
            val rateValue:Int,
            var isValid:Boolean
        ):Parcelable{
            companion object{
                fun create(jsonNode: JsonNode)= Fields(
                    jsonNode.tryString("name"),
                    jsonNode.tryString("label"),
                    jsonNode.tryString("section"),
                    jsonNode.tryInt("rate"),
                    jsonNode.tryBoolean("completed", default = false),
                )
            }

        }
    }
    /**
     * Sums rateValue over valid fields; for example, valid fields rated 40 and 60 give 100. A
     * section flag stays true while any invalid field in that section remains. The modal flag is
     * only ever cleared here, never set.
     */
    fun updateCompletion(){
        var value=0
        fields.forEach {
            if(it.isValid){
                value+=it.rateValue
            }
        }
        showPresentation=fields.any { !it.isValid && it.section=="presentation" }
        showLegal=fields.any { !it.isValid && it.section=="legal" }
        showGalleryPic=fields.any { !it.isValid && it.section=="gallery_pictures" }
        showReviews=fields.any { !it.isValid && it.section=="reviews" }

        // This reads the new sum, so the modal is cleared as soon as the profile reaches 100.
        if(value>=100)
            showCompleteModal=false

        // The sum is not capped, so totals above 100 are stored unchanged.
        completionPercent=value


    }
}
