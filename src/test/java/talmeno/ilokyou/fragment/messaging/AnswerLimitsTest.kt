/*
 * Drives the app under Robolectric against the stub server to check what the answer screen
 * (SV3BActivity) shows when the demo user taps "Répondre" on a feed card it may not answer. Each
 * test seeds the store directly (searches, neighbours, subscriptions) and then reads the title of
 * the activity that the tap launched. The server is stopped after every test.
 */
package talmeno.ilokyou.fragment.messaging

import android.view.View
import android.widget.TextView
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.SearchNetworkPart
import stubserver.Store
import talmeno.ilokyou.AppHarness
import talmeno.ilokyou.AppHarness.started
import talmeno.ilokyou.AppHarness.tap
import talmeno.ilokyou.AppHarness.tapInDialog
import talmeno.ilokyou.AppHarness.waitFor
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.activity.sv3b.SV3BActivity
import talmeno.ilokyou.fragment.subscriptions_payment.Subscribed.paid

/** The limits on answering a search (SV3B), as the demo user answering from the feed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AnswerLimitsTest {
    /**
     * JUnit builds one instance per test, so this sign-in runs again for each test; the lambda
     * receives the store and marks the demo profile phone-certified before any screen opens.
     */
    private val server = AppHarness.signIn { it.profile.profile(it.byEmail(Store.DEMO_EMAIL).id).phoneCertified = true } // answering needs it
    private val store = server.store()

    @After
    fun stop() = server.stop()

    @Test
    fun answeringBeyondTheLimitsOpensTheWall() {
        // The search is posted by another account, so the demo user can only answer it.
        val search = SearchNetworkPart.post(store, store.byEmail("lucas@example.test"), 11, "Monter une armoire de chambre") // in Lyon
        // The three answers are posted before the feed opens, so the wall names 3. Each poster is
        // a new account at the demo user's address.
        repeat(3) { // three neighbours answer it first
            val member = store.newUser("voisin$it@example.test").apply { address = store.byEmail(Store.DEMO_EMAIL).address }
            val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("search_id", "${search.id}").addFormDataPart("message", "Bonjour").build()
            // Each answer is a real multipart POST with that member's bearer token, so the server
            // counts it as it would count any answer. The response is closed unread.
            OkHttpClient().newCall(Request.Builder().url(server.url() + "api/messaging/channel").header("Authorization", "Bearer ${member.token}").post(body).build()).execute().close()
        }
        val main = started(MainActivity::class.java)
        AppHarness.scrollToEnd(main, R.id.newsfeed_recycler_view, "Monter une armoire de chambre") // below the poll
        tap(main, "Répondre")
        // The first limit the demo user meets is the count of answers, so the title names it.
        val wall = started(SV3BActivity::class.java)
        assertEquals("Cette demande a déjà eu 3 réponses", wall.findViewById<TextView>(R.id.sv3b_title_textview).text.toString())
        assertFalse(wall.findViewById<View>(R.id.loading_view).isShown) // it covered the texts
        // With a subscription paid, the same tap is expected to stop at the perimeter check
        // instead of the answer count.
        paid(store, "ss") // a Standard perimeter over Paris, 20 km
        AppHarness.waitUntil(800) // the button takes one tap in 750 ms
        tap(main, "Répondre")
        assertEquals("Demande hors de votre périmètre", started(SV3BActivity::class.java).findViewById<TextView>(R.id.sv3b_title_textview).text.toString())
    }

    @Test
    fun pausedPremierReactivatesWhereItAnswers() {
        val demo = store.byEmail(Store.DEMO_EMAIL)
        // The pause runs from one day before the subscription's creation to one month after it, so
        // the subscription is paused at test time.
        val sub = paid(store, "sp") { pauseStart = createdAt.minusDays(1); pauseEnd = createdAt.plusMonths(1) }
        val neighbour = store.newUser("voisine@example.test").apply { firstName = "Chloé"; lastName = "Petit"; address = demo.address }
        SearchNetworkPart.post(store, neighbour, 11, "Monter une armoire de chambre") // in the paused perimeter
        val main = started(MainActivity::class.java)
        AppHarness.scrollToEnd(main, R.id.newsfeed_recycler_view, "Monter une armoire de chambre")
        tap(main, "Répondre")
        // A search inside the paused perimeter raises the pause dialog instead of the wall.
        assertTrue(AppHarness.waitUntil { "Abonnement en pause" in AppHarness.dialogTexts() })
        tapInDialog("Réactiver mon abonnement")
        tapInDialog("Confirmer")
        // The store's own subscription object is polled, so this passes only once the server has
        // applied the reactivation.
        assertTrue(AppHarness.waitUntil { sub.status == 1 && sub.pauseStart == null })
        // Once the subscription is reactivated, the answer goes on, and a NavigatorActivity shows
        // the search poster's name.
        waitFor(started(NavigatorActivity::class.java), "Chloé Petit")
    }
}
