package talmeno.ilokyou.fragment.membership

import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import stubserver.Store
import stubserver.StubServer

/** What the pro space tests need beside AppHarness: another member's search. */
object ProSpace {

    /** Another member posts a public search, as the app's search form does. */
    fun postSearch(server: StubServer, author: Store.User, objectId: Int, description: String) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("description", description).addFormDataPart("object_id", "$objectId").build()
        OkHttpClient().newCall(
            Request.Builder().url(server.url() + "api/search/search")
                .header("Authorization", "Bearer " + author.token).post(body).build()
        ).execute().close()
    }
}
