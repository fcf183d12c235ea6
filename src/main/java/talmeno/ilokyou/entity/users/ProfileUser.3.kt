package talmeno.ilokyou.entity.users

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.entity.UserWithReview
import talmeno.ilokyou.entity.legacy.ProfileCompletion
import talmeno.ilokyou.entity.newsfeed_items.GalleryPicture
import talmeno.ilokyou.util.extensions.requireLong
import talmeno.ilokyou.util.extensions.requireString
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
data class ProfileUser(
    val id: Long,
    val messagesClientType: String,
    val profile: Profile,
    val perimetersSummary: PerimetersSummary?,
    val presentation: Presentation,
    val skills: List<Skill>,

    val galleryPictures: List<GalleryPicture>,
    val medias: List<RealList>,
    val reviews: List<UserWithReview.Review>,
    val reviewsMarks: List<Pair<Int, Int>>,
    val reviewsCategories: List<Pair<Int, String>>,
    val act: Act? = null
) : Parcelable {

    companion object {
        /**
         * Builds a user from the profile JSON; a missing optional section gives an empty list or
         * null instead of a partial object.
         */
        fun create(json: JsonNode): ProfileUser {
            // Pictures not linked to a particular category come first
            val medias = json.tryGet("photos", "categories")?.map { RealList(it) }
                ?.sortedBy { it.categoryId != null } ?: emptyList()
            // Flattened in the sorted order of medias, so pictures of uncategorized lists come
            // first here too; sortedBy is stable, so server order holds within each group.
            val galleryPictures = mutableListOf<GalleryPicture>()
            medias.forEach { galleryPictures.addAll(it.picture) }
            return ProfileUser(
                id = json.requireLong("id"),
                messagesClientType = json.requireString("type"),
                profile = Profile.create(json["profile"]),
                perimetersSummary = json.tryGet("perimeters_summary")?.let { PerimetersSummary.create(it) },
                presentation = Presentation.create(json["presentation"]),
                skills = json.tryGet("skills")?.map { Skill(it) } ?: emptyList(),
                galleryPictures = galleryPictures,
                medias = medias,
                reviews = json.tryGet("reviews")?.map { UserWithReview.Review(it) } ?: emptyList(),
                reviewsMarks = json.tryGet("reviews_meta")?.tryGet("marks")?.map {
                    // First is the mark and second its percentage, in the order the server lists
                    // the marks.
                    Pair(it.tryInt("global_mark"), it.tryInt("percent"))
                } ?: emptyList(),
                reviewsCategories = json.tryGet("reviews_meta")?.tryGet("categories")?.map {
                    // First is the category id and second its display name.
                    Pair(it.tryInt("category_id"), it.tryString("name"))
                } ?: emptyList(),
                act = if (json.tryGet("activity") == null) null else Act.create(json["activity"])
            )
        }
    }

    @Parcelize
    data class PerimetersSummary(
        val radius: String,
        val categories: List<String>
    ) : Parcelable {

        companion object {
            fun create(json: JsonNode): PerimetersSummary = PerimetersSummary(
                radius = json.tryString("radius_formatted"),
                categories = json.tryGet("categories_formatted")?.map { it.asText() } ?: emptyList()
            )
        }
    }

    @Parcelize
    data class Meta(
        val canReport: Boolean,
        var isFavorite: Boolean,
        var hasDefaultPres: Boolean,
        var isSeoOutput: Boolean,
        var remainingPictures: Int,
        val profileCompletion: ProfileCompletion?,
        val complimentList: List<Pair<String, Int>>
    ) : Parcelable {

        companion object {
            fun create(json: JsonNode): Meta = json.run {
                // canReport falls back to true, remainingPictures to 1 and the other flags to
                // false when their keys are absent.
                Meta(
                    canReport = tryBoolean("can_report_user", defaultValue = true),
                    isFavorite = tryBoolean("is_favorite", defaultValue = false),
                    hasDefaultPres = tryBoolean("has_default_presentation", defaultValue = false),
                    isSeoOutput = tryBoolean("is_seo_optout", defaultValue = false),
                    remainingPictures = tryInt("remaining_pictures_for_user_gallery", defaultValue = 1),
                    profileCompletion = tryGet("user_profile_completion")?.let { ProfileCompletion.create(it) },
                    complimentList = listOf(
                        Pair("good_value", json.tryInt("compliment_types_count", "good_value")),
                        Pair("very_kind", json.tryInt("compliment_types_count", "very_kind")),
                        Pair("very_reactive", json.tryInt("compliment_types_count", "very_reactive")),
                        Pair("expert", json.tryInt("compliment_types_count", "expert")),
                        Pair("meticulous", json.tryInt("compliment_types_count", "meticulous"))
                    )
                )
            }

        }
    }

}
