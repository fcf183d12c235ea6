/*
 * Turns a search prediction JSON response into a parcelable model. The data node supplies the
 * suggested categories, and the optional meta node supplies the delay text and the pro
 * requirement.
 */
package talmeno.ilokyou.activity.create_search

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.api.services.SearchApi
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryMap
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
data class CreateSearchPredictionModel(
    val sugg:List<SearchApi.Suggestion>,
    val averageDelay:String,
    val isRequiredPro:Boolean
) : Parcelable{

    companion object{
        fun create(data: JsonNode, meta:JsonNode?) : CreateSearchPredictionModel{
            return CreateSearchPredictionModel(
                sugg = data.tryMap("suggested_categories"){
                    SearchApi.Suggestion(
                        id = it.tryInt("object_id"),
                        name = it.tryString("category_formatted"),
                        categoryId = it.tryInt("category_id"),
                        suggestionType = if(it.tryInt("category_type", default = 1) == 1) SearchApi.SuggestionType.OBJECT else SearchApi.SuggestionType.SERVICE,
                        isOnlyProAvailable = it.tryBoolean("is_only_pro_available", default = false)
                    )
                },
                averageDelay = meta?.tryString("average_response_delay_formatted") ?: "-",
                isRequiredPro = meta?.tryBoolean("is_requires_pro", default = false) ?: false
            )
        }
    }
}
