/*
 * Drives the signed-in app under Robolectric against a local server to check the cards a
 * conversation shows after server-side actions. Each test first changes server state over HTTP
 * with `call` or `lucasMakes`, acting as another member. It then opens the conversation with
 * `conversation`, reads a card with `card`, and taps its button with `open`, comparing the
 * destination extra of the started NavigatorActivity. After the app acts, by signing or paying, a
 * test waits on the store, then `pushed` makes the open conversation reload so the follow-up card
 * can be found. Tests that pay call `savedCard` first.
 */
package talmeno.ilokyou.fragment.messaging

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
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
import stubserver.Reply
import stubserver.Store
import talmeno.ilokyou.AppHarness
import talmeno.ilokyou.AppHarness.click
import talmeno.ilokyou.AppHarness.started
import talmeno.ilokyou.AppHarness.waitFor
import talmeno.ilokyou.AppHarness.waitUntil
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.payement_workflow.NewPaymentFragDestination
import talmeno.ilokyou.fragment.payement_workflow.NpTabPos
import talmeno.ilokyou.fragment.payement_workflow.PaymentStartItem
import talmeno.ilokyou.fragment.payement_workflow.RefType
import talmeno.ilokyou.fragment.payement_workflow.SourcePayment
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit.ProOrderEditDestination
import talmeno.ilokyou.fragment.pro_tools.order.history.lite.ProShowTinyOrderHistoryDestination
import talmeno.ilokyou.fragment.pro_tools.order.lite_order.ProShowTinyOrderDestination
import talmeno.ilokyou.fragment.review.leave_review.leave_review_from_messaging.LeaveReviewFromMessagingFragment
import talmeno.ilokyou.view.AVProgressButton

/**
 * The cards the server posts into a conversation when something happens in it (quotes, invoices,
 * payments, the reminder to review), grouped by the screen their button opens. The other member
 * (Lucas, Emma) acts on the server stand-in as their own app would; the demo user acts in the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OrderCardsTest {
    /**
     * JUnit builds a new instance for each test, so every test signs in on its own server, and
     * `stop` shuts it down afterwards. The block marks the demo profile's phone as certified.
     */
    private val server = AppHarness.signIn { it.profile.profile(it.byEmail(Store.DEMO_EMAIL).id).phoneCertified = true }
    private val store = server.store()
    private val demo = store.byEmail(Store.DEMO_EMAIL)
    private val lucas = store.byEmail("lucas@example.test")
    /**
     * The conversation most tests use, picked by its searchId. `first` throws if the store has
     * none.
     */
    private val furniture = store.channels.first { it.searchId == 501L }

    @After
    fun stop() = server.stop()

    /** [who] calls [path] on the server, as their app does; the answer. */
    private fun call(who: Store.User, path: String, vararg form: Pair<String, String>): JsonNode {
        // Each pair becomes one form field, in order. With no pairs, the POST still goes out with
        // an empty form.
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        // The member's bearer token makes the server treat the request as theirs. `execute` blocks
        // until the reply, `use` closes it, and `body!!` throws if the reply has no body.
        return OkHttpClient().newCall(Request.Builder().url(server.url() + path).header("Authorization", "Bearer " + who.token).post(body).build())
            .execute().use { Reply.MAPPER.readTree(it.body!!.string()) }
    }

    /** [who] (Lucas) makes a document ([status]: draft, to_emit) of 120 € in the conversation [chat] and [then] sends or emits it: its id. */
    private fun lucasMakes(status: String, then: String, who: Store.User = lucas, chat: Long = furniture.id): Long {
        // Jackson's `path` yields a missing node instead of throwing, and `asLong` on it gives 0.
        val id = call(who, "api/messaging/channel/$chat/create_order", "order_status" to status).path("meta").path("order_id").asLong()
        // One item of 100 at a 20 tax rate, quantity 1: 100 × 1.20 = 120, the total the cards show
        // as 120,00 € TTC.
        call(who, "api/orders/order/$id/order_item", "name" to "Montage", "price_te" to "100", "tax_rate" to "20", "quantity" to "1")
        // `then` is the final path segment: send for the draft quote, emit for the invoice to
        // emit.
        call(who, "api/orders/order/$id/$then")
        return id
    }

    /** The conversation with [name], opened from the message center, once it shows the card [title]. */
    private fun conversation(name: String = "Lucas Bernard", title: String): NavigatorActivity {
        // Kept so that the wait below can see MainActivity replace the user object.
        val user = dataHolder().currentUser
        val main = started(MainActivity::class.java)
        // This is a reference comparison, so it passes on a new object even if its content is
        // equal. `check` fails the test on timeout.
        check(waitUntil { dataHolder().currentUser !== user })
        main.findViewById<BottomNavigationView>(R.id.activity_main_bottom_navigation).selectedItemId = R.id.bottom_menu_messenger
        waitFor(main, name)
        waitUntil(1_000)
        AppHarness.tap(main, name)
        // Returning only once `title` shows means the conversation's messages have loaded.
        return started(NavigatorActivity::class.java).also { waitFor(it, title) }
    }

    /** The texts of the card [title], and its button. */
    private fun card(chat: Activity, title: String): Pair<List<String>, View> {
        waitFor(chat, title)
        // Depth-first search for the first shown TextView whose text equals `title` exactly.
        // Hidden views never match.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == title && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var row = find(chat.findViewById(R.id.rv_message))!!
        // Climbs to the nearest ancestor holding a btn_action, which is taken as the card's row.
        // If no ancestor has one, the climb ends in a failed cast to View.
        while (row.findViewById<View>(R.id.btn_action) == null) row = row.parent as View
        // The button is returned even when hidden, so a test can assert that it is not shown.
        return AppHarness.texts(row) to row.findViewById(R.id.btn_action)
    }

    /** Taps the button of the card [title]: the screen it opens. */
    private fun open(chat: Activity, title: String): Activity {
        // An AVProgressButton is clicked through its inner `btn`; any other view is clicked
        // directly.
        card(chat, title).second.let { if (it is AVProgressButton) it.btn else it }.performClick()
        return started(NavigatorActivity::class.java)
    }

    private val Activity.destination get() = intent.getSerializableExtra(NavigatorActivity.DESTINATION)

    /** What a new_message push of the conversation does: the open conversation reloads its messages. */
    private fun pushed() {
        // Posts only the furniture conversation's id, so only a screen showing that conversation
        // reloads.
        dataHolder().newMessageLiveData.value = furniture.id
        waitUntil(500)
    }

    /** Pays what [pay] shows with a saved card, the server letting it through. */
    private fun payWithCard(pay: Activity, amount: String) {
        // Compares the prefilled amount in the French format, e.g. "120,00", and fails with the
        // message if it never appears.
        check(waitUntil { pay.findViewById<EditText>(R.id.edt_price).text.toString() == amount }) { "amount not shown" }
        pay.findViewById<CheckBox>(R.id.cb_understood).isChecked = true
        click(pay, R.id.btn_valid)
        started(NavigatorActivity::class.java) // the card check returns at once to the app
    }

    /**
     * Makes card payments pass, and gives the demo user one active default card with id 77.
     * reminderAfterAPaymentOpensTheReviewForm also pays with that id directly.
     */
    private fun savedCard() {
        store.feedPayments.paymentsAccepted = true
        store.feedPayments.cards(demo.id).add(Reply.obj().put("type", "card").put("id", 77).put("status", "active").put("name", "Perso")
            .put("numbers", "XXXXXXXXXXXX4242").put("provider", "visa").put("is_default", true))
    }

    @Test
    fun quoteCardsOpenTheQuote() {
        val quote = lucasMakes("draft", "send")
        val chat = conversation(title = "Devis envoyé")
        // The quote number is the id zero-padded to four digits: id 7 gives D-0007.
        assertTrue(String.format("Devis D-%04d : 120,00 € TTC", quote) in card(chat, "Devis envoyé").first)
        val show = open(chat, "Devis envoyé")
        assertEquals(ProShowTinyOrderDestination(quote, true), show.destination)
        // signed there with the code sent by SMS
        click(show, R.id.btn_sign)
        // The server keeps the SMS code under the quote id only after btn_sign has asked for it,
        // so the wait must come first.
        check(waitUntil { store.proTools.signCodes.containsKey(quote) })
        // Puts each character into the four fields in order. A code longer than four would run
        // past the list and throw.
        store.proTools.signCodes[quote]!!.forEachIndexed { i, digit ->
            show.findViewById<EditText>(listOf(R.id.number1, R.id.number2, R.id.number3, R.id.number4)[i]).setText("$digit")
        }
        click(show, R.id.btn_continue)
        // Pushing before the server marks the quote signed would reload without the "Devis signé"
        // card.
        check(waitUntil { store.proTools.order(quote).path("order_status").asText() == "signed" })
        pushed()
        assertEquals(ProShowTinyOrderHistoryDestination(quote, emptyList(), true), open(chat, "Devis signé").destination)
    }

    @Test
    fun quoteRequestCardOpensANewQuote() {
        // Set before `conversation` starts MainActivity, so the app reads these flags when it
        // loads the user.
        demo.partProStatus = 2
        demo.premier = true
        val lawn = store.channels.first { it.searchId == 502L }
        call(store.byEmail("emma@example.test"), "api/messaging/channel/${lawn.id}/ask_for_order", "order_status" to "draft")
        val chat = conversation("Emma Petit", "Demande de devis")
        assertTrue("Pouvez-vous m'envoyer un devis ?" in card(chat, "Demande de devis").first)
        val editor = open(chat, "Demande de devis")
        // `single` also asserts that the tap created exactly one order tied to this conversation.
        val order = store.proTools.orders.single { it.path("messaging_channel_id").asLong() == lawn.id }
        assertEquals(ProOrderEditDestination(order.path("id").asLong()), editor.destination)
    }

    @Test
    fun invoiceCardsOpenItsPaymentThenTheInvoice() {
        savedCard()
        val invoice = lucasMakes("to_emit", "emit")
        val chat = conversation(title = "Facture à payer")
        val (words, button) = card(chat, "Facture à payer")
        // Total and due amount are both 120,00 € because nothing has been paid yet.
        assertTrue(String.format("Facture F-%04d : 120,00 € TTC, 120,00 € à payer", invoice) in words)
        assertEquals("Payer", (button as AVProgressButton).btn.text.toString())
        val pay = open(chat, "Facture à payer")
        // The destination names the order, and its fifth argument is true here but false for a
        // payment request.
        assertEquals(NewPaymentFragDestination(PaymentStartItem(NpTabPos.Pay, RefType.Order, invoice, "Lucas Bernard", true,
            SourcePayment.MessagingSource), true), pay.destination)
        payWithCard(pay, "120,00")
        check(waitUntil { store.proTools.order(invoice).path("order_status").asText() == "paid" })
        pushed()
        assertEquals(ProShowTinyOrderHistoryDestination(invoice, emptyList(), true), open(chat, "Facture payée").destination)
    }

    @Test
    fun prosInvoiceCardOpensTheRequestOfItsDueAmount() {
        demo.partProStatus = 2
        demo.premier = true
        // Here the demo user issues the invoice, so it is the payee and the card opens the Ask
        // tab.
        val invoice = lucasMakes("to_emit", "emit", demo, store.channels.first { it.searchId == 502L }.id)
        val ask = open(conversation("Emma Petit", "Facture à payer"), "Facture à payer")
        // Only the tab and the referenced id are compared, not the whole destination.
        assertEquals(NpTabPos.Ask to invoice, (ask.destination as NewPaymentFragDestination).source.let { it.tabPos to it.refId })
        assertTrue(waitUntil { ask.findViewById<EditText>(R.id.edt_price).text.toString() == "120,00" })
    }

    @Test
    fun paymentRequestCardOpensItsPayment() {
        savedCard()
        val request = call(lucas, "api/payments/payment_request", "amount" to "40", "comment" to "Fournitures",
            "ref_type_id" to "301", "ref_id" to "${furniture.id}").path("data").path("id").asLong()
        val chat = conversation(title = "Demande de paiement")
        assertTrue(card(chat, "Demande de paiement").first.containsAll(listOf("Fournitures", "40,00\u00a0€")))
        val pay = open(chat, "Demande de paiement")
        assertEquals(NewPaymentFragDestination(PaymentStartItem(NpTabPos.Pay, RefType.PaymentReq, request, "Lucas Bernard", false,
            SourcePayment.MessagingSource), true), pay.destination)
        payWithCard(pay, "40,00")
        // `single` also asserts that the server holds exactly one request.
        check(waitUntil { store.feedPayments.paymentRequests.single().path("paid").asBoolean() })
        pushed()
        // the payment made, with its amount; its button is the payee's
        val (words, button) = card(chat, "Paiement envoyé")
        assertTrue(words.containsAll(listOf("Fournitures", "40,00\u00a0€")))
        // The row is found, but its button is not shown to the payer.
        assertFalse(button.isShown)
    }

    @Test
    fun reminderAfterAPaymentOpensTheReviewForm() {
        savedCard()
        // The payment is made over HTTP as the demo user, not through the app, and uses card 77
        // from savedCard.
        call(demo, "api/payments/payment", "amount" to "25", "ref_type_id" to "301", "ref_id" to "${furniture.id}", "card_id" to "77")
        val chat = conversation(title = "Laissez un avis")
        // The review form is expected as a fragment in the conversation's own activity, not in a
        // newly started one.
        card(chat, "Laissez un avis").second.performClick()
        assertTrue(waitUntil { chat.supportFragmentManager.fragments.any { it is LeaveReviewFromMessagingFragment && it.isVisible } })
    }
}
