/*
 * Serves the "my network" screens, fetching and changing network data over HTTP and keeping a
 * local search history. Each remote method builds an OkHttp request from a URL given by
 * endpointsDirectory.networkEP(), calls executeAsync on it, and then hands the response to a
 * helper on Dispatchers.Default to produce its result. The search-history methods skip HTTP and go
 * straight to the DAO. The injected client, directory and DAO are the only state the methods
 * share, and no call depends on another having run first.
 */
package talmeno.ilokyou.api.services

import talmeno.ilokyou.api.ApiResponseWithMeta
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.di.hilt.singleton_component.ClientToken
import talmeno.ilokyou.entity.address.AddressModel
import talmeno.ilokyou.entity.enums.FavoritesContext
import talmeno.ilokyou.entity.newsfeed_items.ImportContactResult
import talmeno.ilokyou.entity.newsfeed_items.MyNetworkAutocompletionItem
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend.SearchNeighborModel
import talmeno.ilokyou.persistence.MyNetworkSearchHistoryDao
import talmeno.ilokyou.util.contact_helper.PhoneList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The client is the OkHttpClient that Hilt provides under the ClientToken qualifier, so every
 * request made here goes through that one client.
 */
class MyNetworkApi @Inject constructor(
    private val endpointsDirectory: EndpointsDirectory,
    @ClientToken private val client: OkHttpClient,
    private val searchHistoryDao: MyNetworkSearchHistoryDao
) {

    suspend fun getElements(page: String?,
                            addressSelected: AddressModel
    ):
            ApiResponseWithMeta<List<NewsfeedItems>, Pair<String, String?>?> {

        // Both coordinates use safe calls, so an AddressModel whose address is null sends null
        // latitude and longitude to the URL builder; page may also be null.
        val request = Request.Builder()
            .url(endpointsDirectory.networkEP().myNetworkElements(
                page, addressSelected.address?.latitude, addressSelected.address?.longitude)).get().build()

        val response = client.newCall(request).executeAsync()
        // The response is read on Dispatchers.Default rather than on the caller's dispatcher; the
        // result pairs the item list with metadata that may be null.
        return withContext(Dispatchers.Default) { GetElementsInlinedExecuteAsync(response) }
    }

    suspend fun addSearchMyNetwrokHistory(newSearch: MyNetworkAutocompletionItem) {
        searchHistoryDao.insertNewSearch(newSearch)
    }


    suspend fun deleteSearchMyNetworkHistory(deleteSearch: MyNetworkAutocompletionItem) {
        searchHistoryDao.deleteSearch(deleteSearch)
    }

    /**
     * The flow emits a single snapshot, because first() takes only the DAO flow's first list.
     * History changes made after that are never sent to collectors, and the DAO is read only when
     * the flow is collected.
     */
    suspend fun getMyNetworkSearchHistory(): Flow<List<MyNetworkAutocompletionItem>> = flow {
        emit(
            searchHistoryDao.getAll().first()
        )
    }

    /**
     * The list returned by parseFavoriteItems may be null, so callers must handle a missing
     * result.
     */
    suspend fun getFavorites(): List<NewsfeedItems.MyNetworkFavoriteList.MyNetworkFavoriteItem>? {

            val request = Request.Builder()
                .url(endpointsDirectory.networkEP().favoritesElements()).get().build()

            val response = client.newCall(request).executeAsync()
            return withContext(Dispatchers.Default) { parseFavoriteItems(response) }
        }



    suspend fun addFavorite(userId: Long, favoritesContext: FavoritesContext) {

            // The favourite is sent as form fields, user_id in decimal and source_type as the
            // context's apiName.
            val request = Request.Builder()
                .url(endpointsDirectory.networkEP().favoritesElements())
                .post(FormBody.Builder()
                    .add("user_id", userId.toString())
                    .add("source_type", favoritesContext.apiName)
                    .build())
                .build()

            val response = client.newCall(request).executeAsync()
            // The value computed from the response is thrown away, so the caller gets no result
            // back.
            withContext(Dispatchers.Default) { AddFavoriteInlinedPost(response) }
        }

        /**
         * No parsing is done here; the caller gets whatever executeAsync returns and must deal
         * with it itself.
         */
        suspend fun deleteFavorite(userId: Long) =
             client.newCall(Request.Builder()
                    .url(endpointsDirectory.networkEP().deleteFavoriteElement(userId))
                    .delete().build()).executeAsync()


    //search neighbor
    suspend fun getSearchNeighborsResult(searchNeighborModel: SearchNeighborModel): NewsfeedItems.NeighborSearchResult {
            val response = client.newCall(Request.Builder().url(
                endpointsDirectory.networkEP().getSearchResult(searchNeighborModel)).get().build())
                .executeAsync()
            return withContext(Dispatchers.Default) { parseSearchNeighborsResult(response) }
        }

    suspend fun getSearchAutoCompletion(queryType: String, queryString: String): List<MyNetworkAutocompletionItem> {
            val response = client.newCall(Request.Builder()
                .url(endpointsDirectory.networkEP().getSearchAutoCompletion(queryType, queryString))
                .get().build()).executeAsync()
            return withContext(Dispatchers.Default) { parseSearchAutoCompletion(response) }
        }

    suspend fun getNeighborsServiceTrends(): List<MyNetworkAutocompletionItem> {
            val response = client.newCall(Request.Builder()
                .url(endpointsDirectory.networkEP().getNeighborsServiceTrends())
                .get().build()).executeAsync()
            return withContext(Dispatchers.Default) { parseNeighborsServiceTrends(response) }
        }


    //multiples favoritos
    suspend fun addMultipleFavorites(usersId: List<Long>): List<Int> {

        // List.toString gives "[12, 34]", and stripping brackets and spaces turns it into "12,34".
        // An empty list sends an empty string.
        val usersIdFormated = usersId.toString().replace("[", "").replace("]", "").replace(" ", "")
        val fields = FormBody.Builder()
            .add("user_id", usersIdFormated)
            .add("source_type", FavoritesContext.CONTACT.apiName)
        val request = Request.Builder()
            .url(endpointsDirectory.networkEP().addMultipleFavorite()).post(fields.build()).build()

        val response = client.newCall(request).executeAsync()
        return withContext(Dispatchers.Default) {
             AddMultipleFavoriteInlinedPost(response)
        }
    }

    suspend fun matchContacts(contactList: List<PhoneList>): ImportContactResult {

        // Each PhoneList is turned into its JsonObjectPhone form so that the list can be
        // serialized.
        val formatedContacts: List<PhoneList.JsonObjectPhone> = contactList.map { it.toJsonObjectPhone() }

        // The contacts travel as one JSON string inside a single form field, encoded with the
        // settings of MatchContactServiceJson.
        val request = Request.Builder()
            .url(endpointsDirectory.networkEP().matchContactsApi())
            .post(FormBody.Builder().add("contacts",
                MatchContactServiceJson.encodeToString(formatedContacts)
            ).build())
            .build()
        val response = client.newCall(request).executeAsync()
        return withContext(Dispatchers.Default) { parseMatchContacts(response) }

    }

    suspend fun sendUserInvited(list: List<PhoneList>) {

        // The numbers are joined the same way as the user ids. Because every space and bracket is
        // removed, spaces inside a number vanish too, so ["+34 600", "700"] becomes "+34600,700".
        val requestBodyString = list.map { it.phoneNumber }.toString().replace(" ", "")
            .replace("[", "").replace("]", "")

        val request = Request.Builder()
            .url(endpointsDirectory.networkEP().sendedSmsNumbers())
            .post(FormBody.Builder()
                .add("invitations_codes", requestBodyString)
                .add("invitation_type", "sms")
                .build())
            .build()

        val response = client.newCall(request).executeAsync()
        // The result of handlePostResponse is not returned, so this method completes without a
        // value.
        withContext(Dispatchers.Default) { handlePostResponse(response) }

    }

}
