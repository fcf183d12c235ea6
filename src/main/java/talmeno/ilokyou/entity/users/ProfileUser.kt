package talmeno.ilokyou.entity.users

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.adapter.ContactListItem
import talmeno.ilokyou.entity.UserWithReview
import talmeno.ilokyou.entity.newsfeed_items.GalleryPicture
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
data class ProfileUser(
    val id: Long,
    val type: String,
    val profile: Profile,
    val perimetersSummary: PerimetersSummary? = null,
    val presentation: Presentation,
    val skills: List<Skill>,
    val pictureList: List<GalleryPicture>,
    val picturesFiltered: MutableList<RealList>,
    val reviews: List<UserWithReview.Review>,
    val reviewsMarks: MutableList<Pair<Int, Int>>,
    val reviewsCategories: List<Pair<Int, String>>,
    val act: Act?,
) : Parcelable {
    /**
     * Only the presentation and the profile's secondary text are compared; changes to skills,
     * pictures, reviews or any other field report no difference.
     */
    fun isDifferentThan(other: ProfileUser): Boolean {
        return( presentation.isDifferentThan(other.presentation)
                || profile.secondaryText != other.profile.secondaryText
                )
    }

    fun toContactListItem(): ContactListItem {
        return ContactListItem(
            id = id,
            name = profile.displayName,
            pictureUrl = profile.avatarUrls.l
        )
    }

    companion object

    @Parcelize
    data class Act(
        val respDelay: String,
        val signUpDate: String,
        val nbChannel: Int,
    ) : Parcelable {
        companion object {
            fun create(json: JsonNode): Act {
                return Act(
                    respDelay = json.tryString("response_delay_formatted"),
                    signUpDate = json.tryString("signup_date"),
                    nbChannel = json.tryInt("nb_channels_total"),
                )
            }
        }
    }

    enum class Days { Lundi, Mardi, Mercredi, Jeudi, Vendredi, Samedi, Dimanche }
    @Parcelize
    data class CalendarPicker(
        val day: Days,
        var openType: OpenType,
        var list: List<TimeOpenClose>
    ) : Parcelable {
        enum class OpenType { Open24H, Close, ByTime, None }

        companion object

        private fun toTimeString(time: Int?): String {
            return when {
                // A missing hour or minute prints as "--" instead of failing, e.g. "--h30".
                time == null -> "--"
                time == 0 -> "00"
                // Only 1..9 gets a leading zero; negatives and values of 10 or more print
                // unchanged, so 5 gives "05" and 45 gives "45".
                time in 1..9 -> "0$time"
                else -> "$time"
            }
        }

        fun getText(): String {
            var res = ""
            when (openType) {
                OpenType.Open24H -> res = "Disponible 24h/24"
                OpenType.Close -> res = "Indisponible"
                OpenType.None -> res = "Non renseigné"
                OpenType.ByTime -> {
                    // Ranges are joined by " / " with no trailing separator, e.g. "08h00 - 12h00 /
                    // 14h00 - 18h00"; an empty list yields an empty string.
                    list.forEachIndexed { i, it->
                        res += "${toTimeString(it.start?.HH)}h${toTimeString(it.start?.mm)}"
                        res += " - ${toTimeString(it.end?.HH)}h${toTimeString(it.end?.mm)}"
                        if (i < list.size-1) res += " / "
                    }
                }
            }
            return res
        }
    }

}
