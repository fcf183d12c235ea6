/*
 * Each call builds a GET or PATCH for a URL taken from EndpointsDirectory and sends it through the
 * token client. The two PDF calls save the answer with downloadAsync, both passing the same name.
 * The others run this package's executeAsync with false and then hand its result to a mapper. That
 * mapper is either AccountBusinessInfo.create or one that returns the result unchanged.
 */
package talmeno.ilokyou.api.services

import java.io.File
import javax.inject.Inject
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.di.hilt.singleton_component.ClientToken
import talmeno.ilokyou.entity.pro_tools.AccountBusinessInfo

/**
 * The business card and the flyer of the signed-in pro: their contents, their preferences and
 * their PDF.
 */
class BusinessCardsApi @Inject constructor(
    private val endPoints: EndpointsDirectory,
    @ClientToken private val client: OkHttpClient
) {

    /**
     * Downloads the generated business card into a file; generateFlyer does the same for the
     * flyer.
     */
    suspend fun generateBusinessCard(): File =
        client.newCall(Request.Builder().get().url(endPoints.businessCardsEp().generateBusinessCard()).build())
            .downloadAsync("av_temp")

    suspend fun generateFlyer(): File =
        client.newCall(Request.Builder().get().url(endPoints.businessCardsEp().generateFlyer()).build())
            .downloadAsync("av_temp")

    /**
     * Same chain as getFlyerSub; only the endpoint differs.
     */
    suspend fun getBusinessCardSub(): AccountBusinessInfo =
        client.newCall(Request.Builder().get().url(endPoints.businessCardsEp().businessCardSub).build())
            .executeAsync(false)
            .executeAsync { AccountBusinessInfo.create(it) }

    suspend fun getFlyerSub(): AccountBusinessInfo =
        client.newCall(Request.Builder().get().url(endPoints.businessCardsEp().flyerSub).build())
            .executeAsync(false)
            .executeAsync { AccountBusinessInfo.create(it) }

    /**
     * The Boolean is sent as the text true or false in the display_rating form field, and the
     * chain's result is returned as is.
     */
    suspend fun patchBusinessCard(displayRating: Boolean) =
        client.newCall(Request.Builder().url(endPoints.businessCardsEp().patchBusinessCard())
            .patch(FormBody.Builder().add("display_rating", "$displayRating").build())
            .build())
            .executeAsync(false)
            .executeAsync { it }

    /**
     * The selected gallery picture ids are sent comma-separated, in list order.
     */
    suspend fun patchFlayer(displayRating: Boolean, ids: List<Int>) =
        client.newCall(Request.Builder().url(endPoints.businessCardsEp().patchFlyer())
            .patch(FormBody.Builder()
                .add("display_rating", "$displayRating")
                .add("gallery_pictures_selected", ids.joinToString(","))
                .build())
            .build())
            .executeAsync(false)
            .executeAsync { it }
}
