package talmeno.ilokyou.fragment.membership

import android.app.Activity
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import stubserver.Store
import stubserver.StubServer
import talmeno.ilokyou.AppHarness
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity

/** What the pro space tests need beside AppHarness: another member's search, the pro space's rows. */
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

    /** The screen that the row [row] of the shell's pro space tab opens, tapped from [main]. */
    fun fromProSpace(main: Activity, row: String): Activity {
        AppHarness.tap(main, "Espace pro")
        AppHarness.waitFor(main, main.getString(R.string.subscription_menu_my_company_company))
        AppHarness.tap(main, row)
        return AppHarness.started(NavigatorActivity::class.java)
    }
}
