/*
 * Checks the cards the stub server posts into the conversation of search 501 as meeting, inventory
 * and closing events happen, and where each card's button leads. The other member's actions go
 * through call(), a real HTTP POST with his token, so the server itself generates the cards. The
 * demo user's actions go through the app's views. The open conversation does not see those server
 * changes by itself, so pushed() triggers a reload after each one. card() then finds the newest
 * card with a given title and returns its texts and button.
 */
package talmeno.ilokyou.fragment.messaging

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.fasterxml.jackson.databind.JsonNode
import com.google.android.material.bottomnavigation.BottomNavigationView
import okhttp3.FormBody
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
import org.robolectric.shadows.ShadowDialog
import stubserver.Reply
import stubserver.Store
import talmeno.ilokyou.AppHarness
import talmeno.ilokyou.AppHarness.click
import talmeno.ilokyou.AppHarness.started
import talmeno.ilokyou.AppHarness.tapInDialog
import talmeno.ilokyou.AppHarness.waitFor
import talmeno.ilokyou.AppHarness.waitUntil
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.inventory.InventoryDetailsFragment
import talmeno.ilokyou.fragment.inventory.InventoryFragment
import talmeno.ilokyou.fragment.inventory.models.InventoryBaseItem
import talmeno.ilokyou.fragment.messaging.rendez_vous.EditAcceptRendezVousFragment
import talmeno.ilokyou.fragment.messaging.rendez_vous.ShowRendezVousFragment
import talmeno.ilokyou.view.AVProgressButton

/**
 * The cards the server posts into a conversation on its meetings, inventories and closing, grouped
 * by the screen their button opens. Lucas acts on the server stand-in as his own app would; the
 * demo user acts in the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class EventCardsTest {
    /**
     * Each test instance signs in again, with the demo profile phone-certified as in the other
     * messaging tests.
     */
    private val server = AppHarness.signIn { it.profile.profile(it.byEmail(Store.DEMO_EMAIL).id).phoneCertified = true }
    private val store = server.store()
    private val lucas = store.byEmail("lucas@example.test")
    /**
     * The seeded conversation of search 501. Every call() targets it, and the assertions read its
     * meeting, inventories and closed flag.
     */
    private val furniture = store.channels.first { it.searchId == 501L }

    @After
    fun stop() = server.stop()

    /** [who] calls [path] of the conversation on the server, as their app does; the answer. */
    private fun call(who: Store.User, path: String, vararg form: Pair<String, String>): JsonNode {
        // Each pair becomes one url-encoded form field, in the order given.
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        // The response body is parsed with the stub server's JSON mapper, and use() closes the
        // response. A response with no body throws on the !!.
        return OkHttpClient().newCall(Request.Builder().url(server.url() + "api/messaging/channel/${furniture.id}/$path")
            .header("Authorization", "Bearer " + who.token).post(body).build()).execute().use { Reply.MAPPER.readTree(it.body!!.string()) }
    }

    /** Lucas proposes to meet at his address on 2 June 2030 from 10:00 to 11:00. */
    private fun lucasProposes() = call(lucas, "meeting", "start_datetime" to "2030-06-02 10:00:00", "end_datetime" to "2030-06-02 11:00:00",
        "address_type" to "offerer")

    /** The conversation with Lucas, opened from the message center, once it shows the card [title]. */
    private fun conversation(title: String): NavigatorActivity {
        val user = dataHolder().currentUser
        val main = started(MainActivity::class.java)
        // Waits until the current user object differs from the one held before MainActivity
        // started. check() throws if waitUntil gives up.
        check(waitUntil { dataHolder().currentUser !== user })
        main.findViewById<BottomNavigationView>(R.id.activity_main_bottom_navigation).selectedItemId = R.id.bottom_menu_messenger
        waitFor(main, "Lucas Bernard")
        waitUntil(1_000)
        AppHarness.tap(main, "Lucas Bernard")
        return started(NavigatorActivity::class.java).also { waitFor(it, title) }
    }

    /** The texts of the latest card [title], and its button. */
    private fun card(chat: Activity, title: String): Pair<List<String>, AVProgressButton> {
        waitFor(chat, title)
        // Depth-first search for every shown TextView whose text equals the title. One
        // conversation can hold several cards with the same title, for example two "Rendez-vous
        // proposé" cards in meetingCardsOpenTheMeeting.
        fun all(v: View): List<View> = if (v is TextView && v.text.toString() == title && v.isShown) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } }.orEmpty()
        // The last match in view order is taken as the latest card. Walking up stops at the first
        // ancestor that holds a btn_action, which is the card's row. last() throws if no shown
        // text matches.
        var row = all(chat.findViewById(R.id.rv_message)).last()
        while (row.findViewById<View>(R.id.btn_action) == null) row = row.parent as View
        return AppHarness.texts(row) to row.findViewById(R.id.btn_action)
    }

    /** Taps the button of the card [title]: the screen it opens. */
    private fun open(chat: Activity, title: String): Activity {
        // The click goes to the inner button of the AVProgressButton, not to the wrapper.
        card(chat, title).second.btn.performClick()
        return started(NavigatorActivity::class.java)
    }

    /**
     * The serializable destination NavigatorActivity was started with; the tests read it to tell
     * which screen a card's button opened.
     */
    private val Activity.destination get() = intent.getSerializableExtra(NavigatorActivity.DESTINATION)

    /** What a new_message push of the conversation does: the open conversation reloads its messages. */
    private fun pushed() {
        // Posting the conversation id to newMessageLiveData starts the reload. Nothing here waits
        // for a particular message, so a fixed 500 ms wait lets the reload land.
        dataHolder().newMessageLiveData.value = furniture.id
        waitUntil(500)
    }

    @Test
    fun meetingCardsOpenTheMeeting() {
        lucasProposes()
        val chat = conversation("Rendez-vous proposé")
        val (words, button) = card(chat, "Rendez-vous proposé")
        // The card carries the date, the time range and the address exactly as the server
        // formatted it for the meeting.
        assertTrue(words.containsAll(listOf("02/06/2030", "10:00 - 11:00", furniture.meeting.path("address_formatted").asText())))
        assertEquals("Accepter / Refuser", button.btn.text.toString())
        // refused on the proposal's screen
        val proposal = open(chat, "Rendez-vous proposé")
        assertTrue(proposal.destination is EditAcceptRendezVousFragment.Companion.Dest)
        click(proposal, R.id.btn_refuse)
        // The refusal is confirmed on the store first (the server drops the meeting), and only
        // then is the push simulated, so the refused card already exists when the conversation
        // reloads.
        check(waitUntil { furniture.meeting == null })
        pushed()
        // A refused card offers no action, so its button is hidden.
        assertFalse(card(chat, "Rendez-vous refusé").second.isShown)
        // proposed again, accepted: its card opens the meeting, cancelled there
        lucasProposes()
        pushed()
        val again = open(chat, "Rendez-vous proposé")
        waitFor(again, "Rendez-vous avec Lucas Bernard")
        // The opt-in must be checked before accepting; without it the accept screen shows an error
        // and sends nothing (see MessagingJobsTest).
        again.findViewById<CheckBox>(R.id.checkbox_opt_in).isChecked = true
        click(again, R.id.btn_accept)
        check(waitUntil { furniture.meeting?.path("meeting_status")?.asText() == "accepted" })
        pushed()
        // card() takes the latest match, so this reads the accepted card's button, whose label
        // differs from the proposal's.
        assertEquals("Voir le rendez-vous", card(chat, "Rendez-vous accepté").second.btn.text.toString())
        val shown = open(chat, "Rendez-vous accepté")
        assertTrue(shown.destination is ShowRendezVousFragment.Companion.Dest)
        click(shown, R.id.btn_cancel_rdv)
        tapInDialog("Confirmer")
        check(waitUntil { furniture.meeting == null })
        pushed()
        assertFalse(card(chat, "Rendez-vous annulé").second.isShown)
        // the demo user then ends the conversation: its card says so, with no button
        click(chat, R.id.layout_stop_messaging)
        // The stop-messaging dialog is reached through ShadowDialog. Its confirm option is a
        // clickable TextView, found by its text in the dialog's view tree.
        check(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        fun confirm(v: View): View? = if (v is TextView && v.isClickable && v.text.toString() == "Ne pas donner suite") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { confirm(g.getChildAt(it)) } }
        confirm(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
        assertFalse(card(chat, "Camille ne donne pas suite").second.isShown)
        // The closing card has no button, and the server marks the channel closed.
        assertTrue(furniture.closed)
    }

    @Test
    fun inventoryCardOpensItsDetails() {
        // The other member starts a "before" inventory on the server; the new id comes back under
        // data.messaging_inventory_id.
        val id = call(lucas, "inventory", "inventory_type" to "before").path("data").path("messaging_inventory_id").asLong()
        val chat = conversation("État des lieux démarré")
        val (words, button) = card(chat, "État des lieux démarré")
        assertTrue(words.containsAll(listOf("Avant la prestation", "Démarré aujourd'hui")))
        // A card for an inventory that is only started has no button.
        assertFalse(button.isShown)
        // signed by both on Lucas's phone
        val requests = call(lucas, "inventory/$id/send_sms_code_for_sign", "user_id" to "${lucas.id}",
            "recipient_user_id" to "${furniture.askerId}").path("data")
        val ids = listOf("user", "recipient").associateWith { requests.path("${it}_request_id").asText() }
        // Builds user_request_id, user_sms_code, recipient_request_id and recipient_sms_code from
        // the two ids, taking each code from the store's smsCodes. The !! fails if the server kept
        // no code for a request.
        call(lucas, "inventory/$id/sign", *ids.flatMap { (who, req) -> listOf("${who}_request_id" to req, "${who}_sms_code" to store.smsCodes[req]!!) }
            .toTypedArray())
        pushed()
        val (signed, consult) = card(chat, "État des lieux signé")
        assertTrue("Signé aujourd'hui" in signed)
        assertEquals("Consulter", consult.btn.text.toString())
        val inventory = open(chat, "État des lieux signé")
        // The button's destination must name the other member (id and full name), this
        // conversation and this inventory.
        assertEquals(InventoryFragment.Companion.ToDest(InventoryBaseItem(lucas.id.toLong(), "Lucas Bernard", furniture.id), id),
            inventory.destination)
        // The container then shows the inventory's details screen.
        assertTrue(waitUntil { (inventory as NavigatorActivity).supportFragmentManager.findFragmentById(R.id.container) is InventoryDetailsFragment })
    }
}
