package talmeno.ilokyou.entity.users

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import talmeno.ilokyou.entity.UserWithReview
import talmeno.ilokyou.entity.newsfeed_items.GalleryPicture

@Parcelize
class ProfileUser(
    private val id                : Long,
    private val name              : String,
    private val profile           : Profile,
    private val perimetersSummary : PerimetersSummary?,
    private val presentation      : Presentation,
    private val skills            : List<Skill>,
    private val gallery           : List<GalleryPicture>,
    private val realLists         : List<RealList>,
    private val reviews           : List<UserWithReview.Review>,
    private val firstSerializables  : List<java.io.Serializable>,
    private val secondSerializables : List<java.io.Serializable>,
    private val act               : Act?,
) : Parcelable {
    // Opening and closing time; both ends are optional.
    @Parcelize
    class TimeOpenClose(
        val start       : SingleTime? = null,
        val end         : SingleTime? = null,
    ) : Parcelable {
        companion object

        /**
         * The JSON keys come from these property names (startTime, endTime), not from
         * TimeOpenClose's start and end, so renaming either changes the serialized format.
         */
        @Serializable
        data class JsonObjectTimeOpenClose(
            val startTime   : SingleTime?,
            val endTime     : SingleTime?,
        )

        /**
         * Nothing checks the range of HH or mm, and both are var, so a value can change after
         * construction.
         */
        @Serializable
        @Parcelize
        data class SingleTime(
            var HH          : Int,
            var mm          : Int,
        ) : Parcelable
    }
}
