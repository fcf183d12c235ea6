/*
 * Sends search-related HTTP requests with an injected OkHttpClient and builds each URL from
 * EndpointsDirectory. Most methods follow the same path: build a body (a multipart form, a
 * url-encoded form or a JSON document), create a Call, await it through executeAsync, then hand
 * the Response to a parser on Dispatchers.Default. abandonSearch and scheduleToPublic skip the
 * parsing step and return the raw Response. getSearchDetail builds the Call but does not run it,
 * and returns the Flow that searchDetailFlow makes from it. Calls do not depend on each other's
 * order.
 */
package talmeno.ilokyou.api.services

import android.net.Uri
import android.os.Parcelable
import androidx.core.net.toFile
import com.google.android.gms.maps.model.LatLng
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import talmeno.ilokyou.activity.create_search.CreateSearchPredictionModel
import talmeno.ilokyou.activity.create_search.CreatedSearchModel
import talmeno.ilokyou.api.HttpClients
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.di.hilt.singleton_component.ClientToken
import talmeno.ilokyou.entity.ArgusEntity
import talmeno.ilokyou.entity.DepublishReason
import talmeno.ilokyou.entity.ThematicCard
import talmeno.ilokyou.entity.address.ResourceUserAddressModel
import talmeno.ilokyou.entity.api.DurationType
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.entity.searches.SearchDetail
import talmeno.ilokyou.fragment.available_now.tinder_like.TinderSearch
import talmeno.ilokyou.util.extensions.toApiString
import talmeno.ilokyou.util.extensions.writeNullable

class SearchApi @Inject constructor(
    private val endpointsDirectory: EndpointsDirectory,
    @ClientToken private val client: OkHttpClient
) {


    /**
     * Sends the required fields every time and adds each optional field only when its argument is
     * non-null, so an omitted value is absent from the form rather than sent empty. The server's
     * reply is parsed into a CreatedSearchModel.
     */
    suspend fun postNewSearch(
        description: String,
        searchType: Int,
        onlyPro: Boolean,
        objectId: Int,
        durationType: DurationType,
        budget: String? = null,
        address: ResourceUserAddressModel? = null,
        duration: String? = null,
        startDate: String? = null,
        endDate: String? = null,
        picturesList: List<Uri>?,
        toUserId: Int? = null,
        checkDuplicate: Boolean = false,
    ): CreatedSearchModel {

        val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)

        multipartBuilder.addFormDataPart("description", description)
        multipartBuilder.addFormDataPart("search_type", searchType.toString())
        // only_pro is encoded as "1"/"0", while check_duplicate below uses Boolean.toString and
        // sends "true"/"false".
        multipartBuilder.addFormDataPart("only_pro", if (onlyPro) "1" else "0")
        multipartBuilder.addFormDataPart("object_id", objectId.toString())
        multipartBuilder.addFormDataPart(
            "duration_type",
            durationType.apiValue.toString()
        )
        multipartBuilder.addFormDataPart(
            "check_duplicate", checkDuplicate.toString()
        )
        budget?.let { multipartBuilder.addFormDataPart("budget", it) }
        duration?.let { multipartBuilder.addFormDataPart("duration", it) }
        startDate?.let { multipartBuilder.addFormDataPart("start_date", it) }
        endDate?.let { multipartBuilder.addFormDataPart("end_date", it) }
        // toApi expands the address into name/value pairs under the "address" prefix, and each
        // pair becomes a separate form field.
        address?.toApi("address")?.let {
            for (addr in it) multipartBuilder.addFormDataPart(addr.first, addr.second)
        }
        // A null or empty list adds no parts. toFile accepts only file-scheme Uris, so a content
        // Uri here throws IllegalArgumentException. Every picture is sent as a repeated
        // "pictures[]" part declared as JPEG, whatever the file's real format.
        if(!picturesList.isNullOrEmpty()) {
            for(pic in picturesList) {
                val file = pic.toFile()
                multipartBuilder.addPart(
                    MultipartBody.Part.createFormData(
                        "pictures[]",
                        file.name,
                        file.asRequestBody(HttpClients.Media.imageJpeg)
                    )
                )
            }
        }

        // A single recipient id is sent only when toUserId is given; otherwise the field is left
        // out.
        toUserId?.let {
            multipartBuilder.addFormDataPart(
                "recipients_users_ids",
                it.toString()
            )
        }


        val request: Request = Request.Builder()
            .url(endpointsDirectory.searchEp().postSearch())
            .post(multipartBuilder.build())
            .build()

        val call: Call = client.newCall(request)
        val response: Response = call.executeAsync(false)

        // Parsing runs on Dispatchers.Default, so CPU work on the response body does not happen on
        // the caller's dispatcher.
        return withContext(Dispatchers.Default){response.parsePostNewSearchResponse()}

    }

    /**
     * Builds the same kind of multipart form as postNewSearch, but without only_pro or dates.
     * Recipients are required here and sent as one field. The response is parsed into a pair of a
     * string and a list of thematic cards.
     */
    suspend fun postPrivateSearch(
        description: String,
        searchType: Int,
        objectId: Int,
        durationType: DurationType,
        budget: String? = null,
        address: ResourceUserAddressModel? = null,
        duration: String? = null,
        picturesList: List<Uri>?,
        toUserId: List<Long>,
        availableNow: Boolean,
        checkDuplicate: Boolean = false,
        convertToPublic:Boolean = false
    ): Pair<String,List<ThematicCard>> {
        val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        multipartBuilder.addFormDataPart("description", description)
        multipartBuilder.addFormDataPart("search_type", searchType.toString())
        multipartBuilder.addFormDataPart("object_id", objectId.toString())
        multipartBuilder.addFormDataPart(
            "duration_type",
            durationType.apiValue.toString()
        )
        multipartBuilder.addFormDataPart(
            "check_duplicate", checkDuplicate.toString()
        )
        budget?.let { multipartBuilder.addFormDataPart("budget", it) }
        duration?.let { multipartBuilder.addFormDataPart("duration", it) }
        address?.toApi("address")?.let {
            for (addr in it) multipartBuilder.addFormDataPart(addr.first, addr.second)
        }
        if(!picturesList.isNullOrEmpty()) {
            for(pic in picturesList) {
                val file = pic.toFile()
                multipartBuilder.addPart(
                    MultipartBody.Part.createFormData(
                        "pictures[]",
                        file.name,
                        file.asRequestBody(HttpClients.Media.imageJpeg)
                    )
                )
            }
        }

        // Always sent, even for an empty list, in the format toApiString produces.
        multipartBuilder.addFormDataPart(
                "recipients_users_ids",
                toUserId.toApiString()
            )

        // Always present as "true" or "false", unlike is_available_now below.
        multipartBuilder.addFormDataPart("schedule_to_public",convertToPublic.toString())

        // Added only when availableNow is true; false leaves the field out instead of sending
        // "false".
        if(availableNow) multipartBuilder.addFormDataPart("is_available_now", "true")

        val request: Request = Request.Builder()
            .url(endpointsDirectory.searchEp().postPrivateSearch())
            .post(multipartBuilder.build())
            .build()

        val call: Call = client.newCall(request)
        val response: Response = call.executeAsync(false)

        return withContext(Dispatchers.Default){response.parsePostPrivateSearchResponse()}
    }

    /**
     * The page number is put into the endpoint URL; there is no request body.
     */
    suspend fun getMySearches(page: Int): List<NewsfeedItems.SearchCard> {
        val request: Request = Request.Builder()
            .url(endpointsDirectory.searchEp().searchMySearches(page))
            .get()
            .build()

        val call: Call = client.newCall(request)
        val response: Response = call.executeAsync(false)

        return withContext(Dispatchers.Default){parseMySearches(response)}

    }

    /**
     * Posts a JSON body shaped as {"format": "json", "data": {"description": query, "limit":
     * limit, "filter": filter}}. The same limit is also passed to executeSuggestions when the
     * response is read.
     */
    suspend fun getSuggestions(
        query: String,
        limit: Int,
        filter: String = "all"
    ): Array<Suggestion> {

        // create JSON object
        val outputStream = ByteArrayOutputStream()
        val gen = dataHolder().objectMapper.factory.createGenerator(outputStream)
        gen.writeStartObject()
        gen.writeNullable("format", "json")

        gen.writeObjectFieldStart("data")
        gen.writeStringField("description", query)
        gen.writeNumberField("limit", limit)
        gen.writeStringField("filter", filter)
        // Ends the nested "data" object; it must be closed before the outer object, or the JSON
        // would be malformed.
        gen.writeEndObject() // data

        gen.writeEndObject()
        // Closing the generator flushes its buffered output into the stream. Calling toByteArray
        // before this could yield truncated JSON.
        gen.close()
        outputStream.close()
        val jsonRequestBody = outputStream.toByteArray()

        // post request
        val request: Request = Request.Builder()
            .url(endpointsDirectory.servicesPredictionEp().predictCategory())
            .post(jsonRequestBody.toRequestBody(HttpClients.Media.applicationJson))
            .build()

        val call: Call = client.newCall(request)
        val response: Response = call.executeAsync(false)

        return withContext(Dispatchers.Default){executeSuggestions(response,limit)}


    }


    /**
     * The Call is created here but not executed; when the request runs and how results are emitted
     * is left to searchDetailFlow.
     */
    suspend fun getSearchDetail(searchId:Long): Flow<SearchDetail> {
        val request = Request.Builder()
            .url(endpointsDirectory.searchEp().getSearchDetail(searchId))
            .get()
            .build()
        val call = client.newCall(request)

        return call.searchDetailFlow()

    }

    /**
     * Sends a GET with the search id in the URL and parses the reply into neighbor trend items.
     */
    suspend fun getRecommendations(searchId:Long,): List<NewsfeedItems.NeighborTrendList.NeighborTrendItem> {
        val request = Request.Builder()
            .url(endpointsDirectory.searchEp().getRecommendations(searchId))
            .get()
            .build()
        val call = client.newCall(request)
        val response = call.executeAsync(false)

        return withContext(Dispatchers.Default){readRecommendations(response)}
    }

    /**
     * The search id goes both into the URL and into the form body as search_id. The contact is
     * sent as user_id, and the parser turns the reply into a Long.
     */
    suspend fun postRecommendations(searchId:Long, contactId:Long,):Long {
        val requestBody: FormBody = FormBody.Builder()
            .add("search_id", searchId.toString())
            .add("user_id", contactId.toString())
            .build()

        val request = Request.Builder()
            .url(endpointsDirectory.searchEp().postRecommendation(searchId))
            .post(requestBody)
            .build()

        val call = client.newCall(request)
        val response = call.executeAsync(false)

        return withContext(Dispatchers.Default){parseRecommendationsResponse(response)}
    }

    /**
     * Fetches a single search by id and parses it into a TinderSearch.
     */
    suspend fun getTinderSearch(searchId: Long): TinderSearch {
        val request = Request.Builder()
            .url(endpointsDirectory.searchEp().searchTinder(searchId))
            .get()
            .build()
        val call = client.newCall(request)
        val response = call.executeAsync(false)

        return withContext(Dispatchers.Default){executeTinderSearch(response)}

    }

    /**
     * Posts the object id as a url-encoded form field to the prediction endpoint and parses the
     * reply into a list of ArgusEntity.
     */
    suspend fun getArgus(objectId:Int): List<ArgusEntity> {
        val requestBody: FormBody = FormBody.Builder()
            .add("object_id", objectId.toString())
            .build()

        val request = Request.Builder()
            .url(endpointsDirectory.servicesPredictionEp().postArgus())
            .post(requestBody)
            .build()

        val call = client.newCall(request)
        val response = call.executeAsync(false)

        return withContext(Dispatchers.Default){parseArgus(response)}
    }

    /**
     * Returns the unparsed Response, so the caller has to read and close its body as OkHttp
     * requires.
     */
    suspend fun abandonSearch(type:String,refId:Long?):Response{
        val requestBodyBuilder: FormBody.Builder = FormBody.Builder()
            .add("context", type)
        refId?.let{
            // ref_id is added only for a non-null positive id. For example, refId = 0 or null
            // sends just the context field.
            if(it>0) requestBodyBuilder.add("ref_id", it.toString())
        }
        val request = Request.Builder()
            .url(endpointsDirectory.searchEp().abandonedSearch())
            .post(requestBodyBuilder.build())
            .build()

        val call = client.newCall(request)
        return call.executeAsync(true)
    }

    /**
     * The search id travels in the URL and the reason as reason_type; the reply is parsed into the
     * available depublish reasons.
     */
    suspend fun depublishSearch(searchId: Long, reason:String): List<DepublishReason> {
        val requestBody = FormBody.Builder()
            .add("reason_type", reason)
            .build()

        val request = Request.Builder()
            .url(endpointsDirectory.searchEp().searchUnpublished(searchId))
            .post(requestBody)
            .build()

        val call = client.newCall(request)
        val response: Response = call.executeAsync(false)

        return withContext(Dispatchers.Default){parseDepublishReasons(response)}
    }

    /**
     * An empty FormBody is used because Request.Builder.post needs a non-null body; the uuid in
     * the URL carries all the data.
     */
    suspend fun scheduleToPublic(uuid: String): Response {
        val request = Request.Builder()
            .url(endpointsDirectory.searchEp().scheduleToPublic(uuid))
            .post(FormBody.Builder().build())
            .build()
        val call = client.newCall(request)
        return call.executeAsync(true)
    }

    /**
     * Coordinates are sent with Double.toString, so a latitude of 48.85 becomes "48.85".
     * selected_object_id is added only when an object was chosen.
     */
    suspend fun initiateSearch(description: String, lng: LatLng,selectedObjectId:Int?) : CreateSearchPredictionModel {
        val requestBodyBuilder = FormBody.Builder()
            .add("description",description)
            .add("latitude",lng.latitude.toString())
            .add("longitude",lng.longitude.toString())
        selectedObjectId?.let{
            requestBodyBuilder.add("selected_object_id", it.toString())
        }

        val requestBody = requestBodyBuilder.build()
        val request = Request.Builder()
            .url(endpointsDirectory.servicesPredictionEp().initiateSearch())
            .post(requestBody)
            .build()

        val call = client.newCall(request)
        val response: Response = call.executeAsync(false)
        return withContext(Dispatchers.Default){response.parseInitiateSearchResponse()}

    }

    /**
     * txtToShow is a display prefix for a suggestion. BOTH has an empty prefix, so such
     * suggestions show without a label.
     */
    enum class SuggestionType(val txtToShow: String) {
        OBJECT("Objet : "),
        SERVICE("Service : "),
        BOTH("")
    }

    @Parcelize
    data class Suggestion(
        val id: Int,
        val name: String,
        val categoryId: Int,
        val suggestionType: SuggestionType?,
        val isOnlyProAvailable: Boolean
    ) : Parcelable
}
