package talmeno.ilokyou.entity.users

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.adapter.ContactListItem
import talmeno.ilokyou.entity.UserWithReview
import talmeno.ilokyou.entity.newsfeed_items.GalleryPicture
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryString
import kotlinx.serialization.Serializable
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.entity.legacy.ProfileCompletion
import talmeno.ilokyou.util.extensions.requireLong
import talmeno.ilokyou.util.extensions.requireString
import talmeno.ilokyou.util.extensions.tryDouble
import talmeno.ilokyou.util.extensions.tryMap
import talmeno.ilokyou.util.extensions.tryStringOrNull
import talmeno.ilokyou.util.extensions.tryIntOrNull

/**
 * picturesFiltered keeps the pictures grouped by category, and pictureList holds the same pictures
 * flattened in the same order. reviewsMarks holds (global mark, percent) pairs, and
 * reviewsCategories holds (category id, name) pairs.
 */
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
     * Only the presentation chain and the profile's secondaryText are compared. Changes to
     * reviews, skills, pictures or any other profile field never make this return true.
     */
    fun isDifferentThan(other: ProfileUser): Boolean {
        return( presentation.isDifferentThan(other.presentation)
                || profile.secondaryText != other.profile.secondaryText
                )
    }

    /**
     * The contact avatar always uses the "l" size of the avatar set, which holds "none" when the
     * API gave no such size.
     */
    fun toContactListItem(): ContactListItem {
        return ContactListItem(
            id = id,
            firstName = profile.displayName,
            avatar = profile.avatarUrls.l
        )
    }

    companion object {
        /**
         * The "photos" and "categories" keys are both read from the same nested path. sortedBy is
         * stable, so categories keep their API order within the uncategorised and categorised
         * groups. Missing sections become empty lists, but "id", "type", "profile" and
         * "presentation" are required.
         */
        fun create(json: JsonNode): ProfileUser {
            // Pictures not linked to a particular category come first
            val medias = json.tryGet("photos", "categories")?.map { RealList(it) }
                ?.sortedBy { it.category.isNotEmpty() } ?: emptyList()
            // Flattening happens after sorting, so pictureList follows the group order. For
            // example, a "Kitchen" group with 2 pictures and an unnamed group with 1 picture give
            // the unnamed picture first, then the two Kitchen pictures.
            val galleryPictures = mutableListOf<GalleryPicture>()
            medias.forEach { galleryPictures.addAll(it.picture) }
            return ProfileUser(
                id = json.requireLong("id"),
                type = json.requireString("type"),
                profile = Profile.create(json["profile"]),
                perimetersSummary = json.tryGet("perimeters_summary")?.let { PerimetersSummary.create(it) },
                presentation = Presentation.create(json["presentation"]),
                skills = json.tryGet("skills")?.map { Skill(it) } ?: emptyList(),
                pictureList = galleryPictures,
                picturesFiltered = medias.toMutableList(),
                reviews = json.tryGet("reviews")?.map { UserWithReview.Review(it) } ?: emptyList(),
                reviewsMarks = json.tryGet("reviews_meta")?.tryGet("marks")?.map {
                    // Each mark entry becomes (global_mark, percent), read with tryInt's default
                    // when a key is absent.
                    Pair(it.tryInt("global_mark"), it.tryInt("percent"))
                }?.toMutableList() ?: mutableListOf(),
                reviewsCategories = json.tryGet("reviews_meta")?.tryGet("categories")?.map {
                    // Each category entry becomes (category_id, name).
                    Pair(it.tryInt("category_id"), it.tryString("name"))
                } ?: emptyList(),
                act = if (json.tryGet("activity") == null) null else Act.create(json["activity"])
            )
        }
    }

    @Parcelize
    data class Act(
        val respDelay: String,
        val signUpDate: String,
        val nbChannel: Int,
    ) : Parcelable {
        companion object {
            /**
             * Each field falls back to the helpers' defaults, so a partial "activity" object still
             * yields an Act.
             */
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
    class CalendarPicker(
        val day: Days,
        var openType: OpenType,
        var list: MutableList<TimeOpenClose>
    ) : Parcelable {

        companion object {

            /**
             * Returns a fresh seven-day template from Monday to Sunday. Each day is OpenType.None
             * with one slot whose start and end are null, and every call builds new mutable lists.
             */
            fun new(): List<CalendarPicker> =
                listOf(
                    CalendarPicker(Days.Monday, OpenType.None, mutableListOf(TimeOpenClose())),
                    CalendarPicker(Days.Tuesday, OpenType.None, mutableListOf(TimeOpenClose())),
                    CalendarPicker(Days.Wednesday, OpenType.None, mutableListOf(TimeOpenClose())),
                    CalendarPicker(Days.Thursday, OpenType.None, mutableListOf(TimeOpenClose())),
                    CalendarPicker(Days.Friday, OpenType.None, mutableListOf(TimeOpenClose())),
                    CalendarPicker(Days.Saturday, OpenType.None, mutableListOf(TimeOpenClose())),
                    CalendarPicker(Days.Sunday, OpenType.None, mutableListOf(TimeOpenClose())),
                )

            /**
             * Builds one day from an availability entry. day_number must be 1 to 7, because
             * Days.fromApi uses first, which throws NoSuchElementException when nothing matches.
             */
            fun createListFromApi(json: JsonNode): CalendarPicker {
                // Always keeps at least one slot in the list
                fun generateList(list: List<TimeOpenClose>?): MutableList<TimeOpenClose> =
                    when {
                        // A missing or empty slot list is replaced by one blank slot, so even
                        // Open24H, Close or None days carry one slot object.
                        list == null -> mutableListOf(TimeOpenClose())
                        list.isEmpty() -> mutableListOf(TimeOpenClose())
                        // A single slot is copied into a new mutable list, and longer lists are
                        // copied with toMutableList, so later edits never touch the parsed list.
                        list.size == 1 -> mutableListOf(list.first())
                        else -> list.toMutableList()
                    }

                val list = json.tryGet("slots")?.map { TimeOpenClose.create(it) }
                return CalendarPicker(
                    Days.fromApi(json.tryInt("day_number")),
                    when {
                        // The order of these checks sets precedence. If always_available and
                        // not_available are both true, the day becomes Open24H. ByTime is chosen
                        // only when at least one slot was parsed.
                        json.tryBoolean("always_available", default = false) -> OpenType.Open24H
                        json.tryBoolean("not_available", default = false) -> OpenType.Close
                        list != null && list.isNotEmpty() -> OpenType.ByTime
                        else -> OpenType.None
                    },
                    generateList(list)
                )
            }
        }

        /**
         * Days are equal only when the day, the open type and the slot lists all match. Slots are
         * compared through TimeOpenClose.isDifferentThan, which looks at hours and minutes only.
         */
        fun isDifferentThan(other: CalendarPicker): Boolean =
            this.day != other.day
                    || this.openType != other.openType
                    || this.list.different(other.list, TimeOpenClose::isDifferentThan)

        enum class OpenType {
            Open24H, Close, ByTime, None
        }

        /**
         * apiValue is the day number used in both directions (fromApi and toJsonObject).
         * contractedName and fullName are fixed French labels.
         */
        enum class Days(val apiValue: Int, val contractedName: String, val fullName: String) {
            Monday(1, "Lun.", "Lundi"),
            Tuesday(2, "Mar.", "Mardi"),
            Wednesday(3, "Mer.", "Mercredi"),
            Thursday(4, "Jeu.", "Jeudi"),
            Friday(5, "Ven.", "Vendredi"),
            Saturday(6, "Sam.", "Samedi"),
            Sunday(7, "Dim.", "Dimanche");

            companion object {
                /**
                 * The lookup is a linear search over the seven entries. For example, 3 gives
                 * Wednesday, and 0 or 8 throws.
                 */
                fun fromApi(apiValue: Int): Days = entries.first { it.apiValue == apiValue }
            }
        }

        /**
         * Uses the encoding that toJsonObject writes: alwaysAvailable and notAvailable are 1 or 0
         * flags rather than booleans.
         */
        @Serializable
        data class JsonObjectCalendar(
            val dayNumber: Int,
            val alwaysAvailable: Int,
            val notAvailable: Int,
            val slots: List<TimeOpenClose.JsonObjectTimeOpenClose>,
        ) {
            companion object
        }

        /**
         * Only ByTime sends its slots, and the other types send an empty list even if slots are
         * present. For example, a closed Wednesday gives (3, 0, 1, []), and a None day gives (day,
         * 0, 0, []).
         */
        fun toJsonObject() = when (openType) {
            OpenType.Open24H -> JsonObjectCalendar(day.apiValue, 1, 0, emptyList())
            OpenType.Close -> JsonObjectCalendar(day.apiValue, 0, 1, emptyList())
            OpenType.ByTime -> JsonObjectCalendar(day.apiValue, 0, 0, list.map { it.toJsonObject() })
            OpenType.None -> JsonObjectCalendar(day.apiValue, 0, 0, emptyList())
        }

        /**
         * Zero follows the Parcelable contract for contents with no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Pads hours and minutes to two digits for the text property. For example, 7 becomes "07",
         * 0 becomes "00", 12 becomes "12" and null becomes "--".
         */
        private fun toTimeString(time: Int?): String {
            return when {
                time == null -> "--"
                // Without this branch, 0 would fall to else and print as a single "0".
                time == 0 -> "00"
                time in 1..9 -> "0$time"
                else -> "$time"
            }
        }

        /**
         * The text is recomputed on every read from openType and list, so edits show up at once.
         */
        val text: String get() {
            var res = ""
            when (openType) {
                OpenType.Open24H -> res = "Disponible 24h/24"
                OpenType.Close -> res = "Indisponible"
                OpenType.None -> res = "Non renseigné"
                OpenType.ByTime -> {
                    // Slots are joined with " / ", and none is added after the last. For example,
                    // 8:00–12:30 and 14:05–18:00 give "08h00 - 12h30 / 14h05 - 18h00". A slot with
                    // null times renders as "--h-- - --h--".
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

    @Parcelize
    data class PerimetersSummary(
        val radius: String,
        val categories: List<String>
    ) : Parcelable {

        companion object {
            /**
             * radius is the preformatted text. Each formatted category is taken with asText, and a
             * missing array gives an empty list.
             */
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
            /**
             * Defaults apply when a key is absent. canReport defaults to true, the other flags to
             * false, and remainingPictures to 1. isSeoOutput reads the "is_seo_optout" key.
             */
            fun create(json: JsonNode): Meta = json.run {
                Meta(
                    canReport = tryBoolean("can_report_user", default = true),
                    isFavorite = tryBoolean("is_favorite", default = false),
                    hasDefaultPres = tryBoolean("has_default_presentation", default = false),
                    isSeoOutput = tryBoolean("is_seo_optout", default = false),
                    remainingPictures = tryInt("remaining_pictures_for_user_gallery", default = 1),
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

    @Parcelize
    data class PictureSized(
        val xs: String,
        val s: String,
        val m: String,
        val l: String,
        val xl: String
    ) : Parcelable
    {
        // Any missing size becomes the literal string "none", not an empty string or null. Code
        // that checks for a missing image must compare against that value.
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
             * The ProInfo fields are read from the same presentation node, not from a nested
             * object. When "availabilities" is absent, the calendar is the seven-day None template
             * from CalendarPicker.new(). When it is present, only the listed days are kept, in API
             * order.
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
                    companyRecordedPlace = json.tryStringOrNull("rcs"),
                    apeCode = json.tryString("code_ape"),
                    createdAt = json.tryString("created_at"),
                    insurance = Insurances.fromApi(json.tryInt("insurance_type", default = 0)),
                    proInsurances = json.tryMap("user_pro_insurances") { Account.InsuranceItem.create(it) },
                    calendar = json.tryGet("availabilities")?.map { CalendarPicker.createListFromApi(it) } ?: CalendarPicker.new().toMutableList(),
                    tarifText = json.tryString("pricing"),
                    effectifs = json.tryString("workforce"),
                ),
                degree = json.tryStringOrNull("qualifications"),
                displayPhone = json.tryBoolean("display_phone", default = false)
            )
        }

        // Coordinates, certification flags and defaultPresentation are not compared, so changing
        // only those never counts as a difference.
        fun isDifferentThan(other : Presentation) : Boolean = presentation != other.presentation || degree != other.degree || displayPhone != other.displayPhone || proInformations.isDifferentThan(other.proInformations)

        @Parcelize
        enum class Insurances(val apiValue : Int, val text : String) : Parcelable {
            Civil(1, "Responsabilité Civile Professionnelle"),
            Decennial(2, "Garantie Décennale"),
            None(0, "Aucune");

            companion object {
                /**
                 * Unlike Days.fromApi, this never throws. For example, 5 maps to None, just like
                 * 0.
                 */
                fun fromApi(value : Int) = when (value) {
                    0 -> None
                    1 -> Civil
                    2 -> Decennial
                    else -> None
                }
            }
        }

        /**
         * [companyRecordedPlace] est le lieu où l'entreprise a été declarée
         * [apeCode] est le code APE
         */
        @Parcelize
        data class ProInfo(
            var siret: String?,
            var seo: String,
            var companyRecordedPlace: String?,
            var apeCode: String,
            var createdAt: String,
            var insurance: Insurances,
            var proInsurances: List<Account.InsuranceItem>,
            var calendar: List<CalendarPicker>,
            var tarifText: String,
            val effectifs: String
        ) : Parcelable {
            /**
             * Only the calendar and tarifText are compared; the other fields never make two
             * ProInfo differ. A calendar size mismatch returns true before `different` runs, and
             * entries are compared with CalendarPicker.isDifferentThan (day, open type and slots).
             */
            fun isDifferentThan(other: ProInfo): Boolean {
                // A different calendar length returns true before the element-wise comparison
                // runs, so that comparison only sees lists of equal size. Because of ||, tarifText
                // is checked only when the calendars match.
                return calendar.size != other.calendar.size ||
                        calendar.different(other.calendar, CalendarPickerIsDifferent) ||
                        tarifText != other.tarifText

            }

            /**
             * True only when siret and companyRecordedPlace are null or blank and the four
             * remaining strings are blank. Insurance, proInsurances, calendar and tarifText do not
             * affect the result.
             */
            fun isInfoBlank(): Boolean {
                return (siret == null || siret.isNullOrBlank()) &&
                        seo.isBlank() &&
                        (companyRecordedPlace == null || companyRecordedPlace.isNullOrBlank()) &&
                        apeCode.isBlank() &&
                        createdAt.isBlank() &&
                        effectifs.isBlank()
            }
        }

        @Parcelize
        data class ProInsuranceInfo(
            var fileUrl: String,
            var nameFormatted: String
        ) : Parcelable

    }


    @Parcelize
    data class Profile(
        val bannerUrl: String,
        var isDefaultBanner: Boolean,
        var avatarUrls: PictureSized,
        val locationFormatted: String,
        val shareLink: String,
        var secondaryText: String,
        val displayName: String,
        val firstName: String,
        val isBoostedToday: Boolean,
        val isNewUser: Boolean,
        val partProStatus: StatusPro,
        val averageRating: Double,
        val reviewCount: Int,
        val isAvalaibleNow: Boolean,
        val lastConnexion: Int?,
        val lastConnexionFormatted: String,
    ) : Parcelable {
        companion object {
            /**
             * Every value is read into a local first, then passed by position to the constructor.
             */
            fun create(json: JsonNode): Profile {

                // A missing banner becomes the literal "none", the same convention PictureSized
                // uses.
                val bannerUrl = json.tryString("banner_url", default = "none")
                val isDefaultBanner = json.tryBoolean("is_default_banner", default = false)
                val avatarUrls = PictureSized(json["avatar_urls"])
                val locationFormatted = json.tryString("location_formatted")
                val shareLink = json.tryString("share_link")
                // The API's "headline" is shown as the profile's secondary text
                val headLine = json.tryString("headline")
                val displayName = json.tryString("display_name")
                val firstName = json.tryString("first_name")
                val isNewUser = json.tryBoolean("is_new_user", default = false)
                val isBoostedToday = json.tryBoolean("is_boosted_today", default = false)
                // part_pro_status goes through StatusPro.fromApi using tryInt's default when the
                // key is absent.
                val partProStatus = StatusPro.fromApi(json.tryInt("part_pro_status"))
                val average_rating = json.tryDouble("average_rating")
                val reviews_count = json.tryInt("reviews_count")
                // Only this timestamp can be null. Its formatted counterpart below falls back to
                // tryString's default instead.
                val onlineLatestActivityAt = json.tryIntOrNull("online_latest_activity_at")
                val isAvalaibleNow = json.tryBoolean("is_available_now", default = false)
                val onlineLatestActivityAtFormatted =
                    json.tryString("online_latest_activity_at_formatted")
                // The arguments are positional, so they must follow the field order in the
                // declaration. Here headLine fills secondaryText, and isBoostedToday comes before
                // isNewUser. Reordering the fields without updating this call would silently swap
                // values of the same type.
                return Profile(bannerUrl, isDefaultBanner,
                    avatarUrls,
                    locationFormatted,
                    shareLink,
                    headLine,
                    displayName,
                    firstName,
                    isBoostedToday, isNewUser, partProStatus, average_rating,
                reviews_count, isAvalaibleNow, onlineLatestActivityAt,
                    onlineLatestActivityAtFormatted)
            }
        }
    }

    @Parcelize
    data class RealList(
        val category: String,
        val picture: List<GalleryPicture>
    ): Parcelable{

        /**
         * One category group: the category name comes from "category_name", and a missing
         * "gallery" gives an empty picture list.
         */
        constructor(j: JsonNode) : this(
            j.tryString(arrayOf("category_name")),
            j.tryGet("gallery")?.map { GalleryPicture(it) } ?: listOf()
        )

    }

    @Parcelize
    data class TimeOpenClose(
        var start: SingleTime? = null,
        var end: SingleTime? = null
    ) : Parcelable {

        // True unless both start and end match in hours and minutes
        fun isDifferentThan(other: TimeOpenClose): Boolean =
            !(start?.HH == other.start?.HH &&
                end?.HH == other.end?.HH &&
                start?.mm == other.start?.mm &&
                end?.mm == other.end?.mm)

        /**
         * The same SingleTime instances are handed to the serializable object, so later edits to
         * this slot's times also change what that object holds.
         */
        fun toJsonObject(): JsonObjectTimeOpenClose = JsonObjectTimeOpenClose(start, end)

        companion object {
            // Both times are always built, so parsed slots never have a null start or end. Only
            // the default constructor, used for blank slots, leaves them null. Each hour and
            // minute comes from tryInt on the start_time or end_time object.
            fun create(j: JsonNode): TimeOpenClose =
                TimeOpenClose(
                    SingleTime(
                        j["start_time"].tryInt(arrayOf("HH")),
                        j["start_time"].tryInt(arrayOf("mm"))
                    ),
                    SingleTime(
                        j["end_time"].tryInt(arrayOf("HH")),
                        j["end_time"].tryInt(arrayOf("mm"))
                    )
                )
        }

        @Serializable
        data class JsonObjectTimeOpenClose(
            val startTime   : SingleTime?,
            val endTime     : SingleTime?,
        )

        /**
         * HH is the hour and mm the minute. Both are var so a slot can be edited in place, and no
         * range is enforced here.
         */
        @Serializable
        @Parcelize
        data class SingleTime(
            var HH          : Int,
            var mm          : Int,
        ) : Parcelable
    }


    @Parcelize
    data class Skill(
        val id: Int,
        val name: String,
        val categorySlug: String?,
        val services: List<Service>,
        val answersCount: Int
    ) : Parcelable {

        /**
         * answersCount is read from "response_count", and a missing "services" array gives an
         * empty list.
         */
        constructor(j: JsonNode) : this(
            j.tryInt(arrayOf("id")),
            j.tryString(arrayOf("name")),
            j.tryStringOrNull(arrayOf("category_slug")),
            j.tryGet("services")?.map { Service(it) } ?: listOf(),
            j.tryInt(arrayOf("response_count"))
        )

    }

    @Parcelize
    data class Service(
        val id: Int,
        val name: String,
        val type: String
    ) : Parcelable {

        /**
         * All three fields come from the same-named keys, with the helpers' defaults when a key is
         * absent.
         */
        constructor(j: JsonNode) : this(
            j.tryInt(arrayOf("id")),
            j.tryString(arrayOf("name")),
            j.tryString(arrayOf("type"))
        )

    }
}
