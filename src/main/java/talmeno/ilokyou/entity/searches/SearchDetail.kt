/*
 * Turns one search JSON node into an immutable SearchDetail. The companion factory reads each flat
 * field by its snake_case key through the tryX extension helpers. It hands nested parts to their
 * own factories: pictures, poster info, moment, relation lists and the social footer. It then
 * passes every value by name to the data-class constructor. Missing optional lists become empty, a
 * missing moment stays null and missing flags become false.
 */
package talmeno.ilokyou.entity.searches

import com.fasterxml.jackson.databind.JsonNode
import org.joda.time.DateTime
import talmeno.ilokyou.entity.api.DurationType
import talmeno.ilokyou.entity.api.SearchType
import talmeno.ilokyou.entity.newsfeed_items.SocialFooterItem
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets
import talmeno.ilokyou.util.extensions.requireInt
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryDateTimeOrNull
import talmeno.ilokyou.util.extensions.tryDouble
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.util.extensions.tryStringOrNull

/**
 * Several properties take their value from a differently named key: id from "ref_id", price from
 * "budget", location from "location_formatted" and answerersUsers from "offerers_users".
 */
data class SearchDetail(
    val refTypeId: Long,
    val id: Long,
    val type: String,
    val categoryId: Int,
    val categorySlug: String,
    val objectId: Int,
    val objectName: String,
    val description: String,
    val searchType: SearchType,
    val durationType: DurationType,
    val duration: Int,
    val status: SearchStatus?,
    val date: DateTime?,
    val startDate: String?,
    val endDate: String?,
    val latitude: Double,
    val longitude: Double,
    val isPrivate: Boolean,
    val onlyPro: Boolean,
    val isCategoryRegulated: Boolean,
    val budgetFormatted: String,
    val durationFormatted: String,
    val price: Int,
    val location: String,
    val distanceFormatted: String,
    val publishAtFormatted: String,
    val pictures: SearchPictures,
    val userInfo: UserInfoSearch,
    val moment: Moment?,
    val answerersUsers: List<SearchRelation>,
    val contactedUsers: List<SearchRelation>,
    val recommendedUsers: List<SearchRelation>,
    val social: SocialFooterItem
) {

    companion object {

        /**
         * All reads happen before construction, so a strict read that fails, such as the social
         * footer, stops creation of the whole object.
         */
        fun create(json: JsonNode): SearchDetail {
            val refTypeId = json.tryLong("ref_type_id")
            // "ref_id" is read here as a Long and read again below with requireInt for the social
            // footer, so both reads must accept the same value.
            val id = json.tryLong("ref_id")
            val type = json.tryString("type")
            val categoryId = json.tryInt("category_id")
            val categorySlug = json.tryString("category_slug")
            val objectId = json.tryInt("object_id")
            val objectName = json.tryString("object_name")
            val description = json.tryString("description")
            // The raw integer codes are mapped to enums by their own factories rather than stored
            // as numbers.
            val searchType = SearchType.create(json.tryInt("search_type"))
            val durationType = DurationType.from(json.tryInt("duration_type"))
            val duration = json.tryInt("duration")
            // price holds the numeric "budget", while budgetFormatted keeps the server's display
            // string as a separate field.
            val price = json.tryInt("budget")
            val status = searchStatus(json.tryInt("status"))
            // Only "date" is parsed into a DateTime. The start and end dates stay raw strings and
            // may be null.
            val date = json.tryDateTimeOrNull("date")
            val startDate = json.tryStringOrNull("start_date")
            val endDate = json.tryStringOrNull("end_date")
            val latitude = json.tryDouble("latitude")
            val longitude = json.tryDouble("longitude")

            // Each flag falls back to false when its key is absent.
            val isPrivate = json.tryBoolean("is_private_search", default = false)
            val onlyPro = json.tryBoolean("only_pro", default = false)
            val isCategoryRegulated = json.tryBoolean("is_category_regulated", default = false)
            val budgetFormatted = json.tryString("budget_formatted")
            val durationFormatted = json.tryString("duration_formatted")
            val location = json.tryString("location_formatted")
            val distanceFormatted = json.tryString("distance_formatted")
            val publishAtFormatted = json.tryString("published_at_formatted")
            // Each element of the "pictures" array becomes a gallery picture. If the key is
            // absent, tryGet yields null and the list is empty.
            val pictures = SearchPictures(
                json.tryGet("pictures")?.map { SearchGalleryPicture.create(it) } ?: emptyList()
            )
            // The whole node is passed, not a sub-node, so the poster's fields are read from the
            // top level of the search JSON.
            val userInfo = UserInfoSearch.create(json)
            // tryGet walks the path relationships then moment, and moment stays null if either
            // step is missing.
            val moment = json.tryGet("relationships", "moment")?.let {
                Moment.create(it)
            }
            // The three relation lists use the same pattern: each array element becomes a
            // SearchRelation, and a missing path gives an empty list.
            val answerersUsers = json.tryGet("relationships", "offerers_users")?.map {
                SearchRelation.create(it)
            } ?: emptyList()
            val contactedUsers = json.tryGet("relationships", "contacted_users")?.map {
                SearchRelation.create(it)
            } ?: emptyList()
            val recommendedUsers = json.tryGet("relationships", "recommended_users")?.map {
                SearchRelation.create(it)
            } ?: emptyList()
            // Unlike the reads above, this indexes "relationships" and "social" directly. A node
            // without a relationships object therefore makes the second index run on null and
            // throw. The footer is keyed by the SEARCH ref type and the integer ref_id.
            val social = SocialFooterItem.baseConstructor(json["relationships"]["social"], RefTypesAllobjets.SEARCH, json.requireInt("ref_id"))

            return SearchDetail(
                refTypeId = refTypeId,
                id = id,
                type = type,
                categoryId = categoryId,
                categorySlug = categorySlug,
                objectId = objectId,
                objectName = objectName,
                description = description,
                searchType = searchType,
                durationType = durationType,
                duration = duration,
                status = status,
                date = date,
                startDate = startDate,
                endDate = endDate,
                latitude = latitude,
                longitude = longitude,
                isPrivate = isPrivate,
                onlyPro = onlyPro,
                isCategoryRegulated = isCategoryRegulated,
                budgetFormatted = budgetFormatted,
                durationFormatted = durationFormatted,
                price = price,
                location = location,
                distanceFormatted = distanceFormatted,
                publishAtFormatted = publishAtFormatted,
                pictures = pictures,
                userInfo = userInfo,
                moment = moment,
                answerersUsers = answerersUsers,
                contactedUsers = contactedUsers,
                recommendedUsers = recommendedUsers,
                social = social
            )
        }
    }
}
