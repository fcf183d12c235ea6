/*
 * Checks that a review request and a left review, both posted over HTTP as another member before
 * the app starts, appear as cards in the conversation. It also checks that each card's button
 * opens the matching screen. The conversation is reached from the message center, and `card` reads
 * a card's texts and button.
 */
package talmeno.ilokyou.fragment.messaging

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import okhttp3.FormBody
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.Store
import talmeno.ilokyou.AppHarness
import talmeno.ilokyou.AppHarness.started
import talmeno.ilokyou.AppHarness.waitFor
import talmeno.ilokyou.AppHarness.waitUntil
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.profile.view_profile.ProfileDestination
import talmeno.ilokyou.fragment.review.leave_review.leave_review_from_messaging.LeaveReviewFromMessagingFragment
import talmeno.ilokyou.view.AVProgressButton

/** The review cards the server posts into a conversation: Lucas asks for a review and leaves one, as his app would. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ReviewCardsTest {
    /**
     * A fresh instance and server for each test, with the demo profile's phone marked certified.
     */
    private val server = AppHarness.signIn { it.profile.profile(it.byEmail(Store.DEMO_EMAIL).id).phoneCertified = true }
    private val store = server.store()
    private val demo = store.byEmail(Store.DEMO_EMAIL)
    private val lucas = store.byEmail("lucas@example.test")
    private val furniture = store.channels.first { it.searchId == 501L }

    @After
    fun stop() = server.stop()

    /**
     * Fails the test on any non-success status and returns nothing from the reply.
     */
    private fun lucasPosts(path: String, body: RequestBody) = OkHttpClient().newCall(Request.Builder().url(server.url() + path)
        .header("Authorization", "Bearer " + lucas.token).post(body).build()).execute().use { check(it.isSuccessful) }

    /** The texts of the card [title] in the conversation, and its button. */
    private fun card(chat: Activity, title: String): Pair<List<String>, AVProgressButton> {
        // Depth-first search for the first shown TextView whose text equals `title` exactly.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == title && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var row = find(chat.findViewById(R.id.rv_message))!!
        while (row.findViewById<View>(R.id.btn_action) == null) row = row.parent as View
        // The button is cast to AVProgressButton when returned, so any other button type throws.
        return AppHarness.texts(row) to row.findViewById(R.id.btn_action)
    }

    @Test
    fun reviewRequestCardOpensTheFormAndReviewCardTheReview() {
        // The channel id is sent both in the path and as a form field.
        lucasPosts("api/messaging/channel/${furniture.id}/ask_for_review", FormBody.Builder().add("channel_id", "${furniture.id}").build())
        // A multipart review rating the demo user 5 for the furniture search, with the comment the
        // test reads back.
        lucasPosts("api/users/user/${demo.id}/review", MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("user_id", "${demo.id}").addFormDataPart("search_id", "${furniture.searchId}")
            .addFormDataPart("rating", "5").addFormDataPart("comment", "Client ponctuel et accueillant.").build())
        // the conversation with Lucas, from the message center
        val user = dataHolder().currentUser
        val main = started(MainActivity::class.java)
        // A reference comparison: it waits until MainActivity holds a new user object.
        check(waitUntil { dataHolder().currentUser !== user })
        main.findViewById<BottomNavigationView>(R.id.activity_main_bottom_navigation).selectedItemId = R.id.bottom_menu_messenger
        waitFor(main, "Lucas Bernard")
        waitUntil(1_000)
        AppHarness.tap(main, "Lucas Bernard")
        // Waits for the later card, so both cards have loaded.
        val chat = started(NavigatorActivity::class.java).also { waitFor(it, "Lucas a laissé un avis") }
        val (asked, write) = card(chat, "Demande d'avis")
        assertTrue("Lucas aimerait connaître votre avis sur votre échange." in asked)
        assertEquals("Laisser un avis", write.btn.text.toString())
        write.btn.performClick()
        // This form opens in a newly started NavigatorActivity.
        val form = started(NavigatorActivity::class.java) as FragmentActivity
        assertTrue(waitUntil { form.supportFragmentManager.fragments.any { it is LeaveReviewFromMessagingFragment && it.isVisible } })
        // the review left: its card opens my reviews, where it reads
        val (left, read) = card(chat, "Lucas a laissé un avis")
        assertTrue("5/5 : « Client ponctuel et accueillant. »" in left)
        read.btn.performClick()
        val reviews = started(NavigatorActivity::class.java)
        // The profile destination holds the user id as a string.
        assertEquals("${demo.id}", (reviews.intent.getSerializableExtra(NavigatorActivity.DESTINATION) as ProfileDestination).userId)
        waitFor(reviews, "Client ponctuel et accueillant.")
    }
}
