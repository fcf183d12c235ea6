/*
 * Robolectric tests of the pro tools: the dashboard, catalogue articles, customers, quotes,
 * invoices, their history, PDFs and the customer's SMS signature. Each test signs in through
 * start() or signIn, which replaces server; tools, lea and hugo are getters, so they always read
 * the current server's store. Screens open through NavigatorActivity destinations, and next() or
 * started() takes each activity the app starts, in order, from the shadow application's queue. The
 * helpers look up views in the top fragment, tap and type with short waits, drive dialogs by
 * button text, and poll toasts. Results are checked in the proTools store: order status, history
 * entries and stored fields.
 */
package talmeno.ilokyou.fragment.pro_tools

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.fasterxml.jackson.databind.node.ObjectNode
import com.rajat.pdfviewer.PdfRendererView
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.Reply
import stubserver.SearchNetworkPart
import stubserver.Store
import stubserver.StubServer
import talmeno.ilokyou.AppHarness
import talmeno.ilokyou.AppHarness.open
import talmeno.ilokyou.AppHarness.shows
import talmeno.ilokyou.AppHarness.signIn
import talmeno.ilokyou.AppHarness.tap
import talmeno.ilokyou.AppHarness.tapInDialog
import talmeno.ilokyou.AppHarness.waitFor
import talmeno.ilokyou.AppHarness.waitUntil
import talmeno.ilokyou.R
import talmeno.ilokyou.fragment.membership.ProSpace
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.entity.payment.PaymentItem
import talmeno.ilokyou.entity.pro_tools.OrderType
import talmeno.ilokyou.fragment.pro_tools.customer.list.ProCustomersDestination
import talmeno.ilokyou.fragment.pro_tools.dashboard.DashboardDestination
import talmeno.ilokyou.fragment.pro_tools.items.ProArticleDestination
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.child_fragments.ArticleAddForOrder
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.dl_frag.GetOrderBeforeShowDestination
import talmeno.ilokyou.fragment.pro_tools.order.history.ProOrderHistoryFragment
import talmeno.ilokyou.fragment.pro_tools.order.history.lite.ProShowTinyOrderHistoryDestination
import talmeno.ilokyou.fragment.pro_tools.order.lite_order.ProShowTinyOrderDestination
import talmeno.ilokyou.fragment.pro_tools.order.list.ProOrdersByUserDestination
import talmeno.ilokyou.fragment.pro_tools.order.list.ProOrdersDestination
import talmeno.ilokyou.fragment.pro_tools.tutorials.TutorialsDestination
import talmeno.ilokyou.fragment.subscriptions_payment.Subscribed
import talmeno.ilokyou.fragment.utils.PdfViewerNewFragment
import talmeno.ilokyou.fragment.utils.ProPdfViewerDestination
import talmeno.ilokyou.util.extensions.toCashMoney
import talmeno.ilokyou.view.AVNewTextField
import talmeno.ilokyou.view.AVProgressButton

/** Pro tools jobs, signed in as the demo user, a company with a Premier subscription (or as the customer of Lucas). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone: the message center lists its conversations below its bars
class ProToolsJobsTest {
    /**
     * Every test assigns this before it reads tools; stop() reads it after each test.
     */
    private lateinit var server: StubServer
    /**
     * A getter, so it always reads the store of the server signed in last.
     */
    private val tools get() = server.store().proTools
    /**
     * Ids of the first and second seeded customers; the tests show them as Léa Dubois and Hugo
     * Bernard.
     */
    private val lea get() = tools.customers[0].path("id").asLong()
    private val hugo get() = tools.customers[1].path("id").asLong()

    /** Signs in; with [home], gives the home screen that the launcher opened. */
    private fun start(premier: Boolean = true, home: Boolean = false): Activity? {
        // The lambda seeds the store before signing in: a pro status of 2 and, when premier, a
        // paid "sp" subscription.
        server = signIn { store ->
            store.byEmail(Store.DEMO_EMAIL).partProStatus = 2
            if (premier) Subscribed.paid(store, "sp")
        }
        // The home screen is taken before the drain below, which discards every activity started
        // so far.
        val main = if (home) AppHarness.started(MainActivity::class.java) else null
        // Empties the queue of started activities, so later started() and next() calls see only
        // what the test causes.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        return main
    }

    @After
    fun stop() = server.stop()

    /** A document the server holds, with one line and its description. */
    private fun order(status: String, customer: Long = lea, number: String? = null) =
        tools.newOrder(status, customer).also {
            // In the dashboard test, an order with this single line counts 350 before tax.
            tools.line(it, "Pose de parquet", 35.0, 20.0, 10.0)
            it.put("search_description", "Pose de parquet dans le salon, environ dix mètres carrés.")
            // An invoiced order keeps its number under invoice_number and every other status under
            // quote_number; tests for other statuses put invoice_number themselves.
            if (number != null) it.put(if (status == "invoiced") "invoice_number" else "quote_number", number)
        }

    private val ObjectNode.id get() = path("id").asLong()
    /**
     * Reads the status from the store by id, not from the node passed in, so the server's changes
     * show.
     */
    private fun status(order: ObjectNode) = tools.order(order.id).path("order_status").asText()

    /** What the app started last. */
    private fun started(): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so each call consumes one started
        // activity; it fails if nothing starts within the wait.
        check(waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }) { "nothing started" }
        return intent!!
    }

    /** The screen the app opened, as the system would start it. */
    private fun next(): Activity = AppHarness.started(NavigatorActivity::class.java)

    /** The view [id] of the screen on top (the fragment added last), else of the whole window. */
    private fun <T : View> find(activity: Activity, id: Int): T? =
        (activity as FragmentActivity).supportFragmentManager.fragments.lastOrNull { it.view?.findViewById<View>(id) != null }
            ?.view?.findViewById(id) ?: activity.findViewById(id)

    private fun tap(activity: Activity, id: Int) {
        // Waits until the view is both shown and enabled; an AVProgressButton is clicked through
        // its inner btn. The 300 ms pause lets the app react before the next step.
        check(waitUntil { find<View>(activity, id)?.let { it.isShown && it.isEnabled } == true }) { "view $id not shown" }
        find<View>(activity, id)!!.let { if (it is AVProgressButton) it.btn else it }.performClick()
        waitUntil(300)
    }

    private fun type(activity: Activity, id: Int, text: String) {
        check(waitUntil { find<View>(activity, id)?.isShown == true }) { "field $id not shown" }
        // AVNewTextField takes text through its own property; any other view must be a TextView,
        // or the cast throws.
        find<View>(activity, id)!!.let { if (it is AVNewTextField) it.text = text else (it as TextView).text = text }
        waitUntil(300)
    }

    /**
     * Throws when no dialog has been shown.
     */
    private fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /**
     * touchables holds only clickable, enabled views, so a dialog title with the same text is
     * passed over; the result is null when no dialog or no button matches.
     */
    private fun button(text: String) =
        ShadowDialog.getLatestDialog()?.window?.decorView?.touchables?.firstOrNull { (it as? TextView)?.text == text }

    /** Opens the options sheet of [screen] by its button [opener], taps [action] and confirms with [confirm]. */
    private fun option(screen: Activity, opener: Int, action: Int, confirm: String) {
        // The order matters: the opener shows the sheet, the action inside it asks for
        // confirmation, and confirm answers that dialog.
        tap(screen, opener)
        dialog().findViewById<View>(action).performClick()
        tapButton(confirm)
    }

    /** Taps the button [text] of the dialog shown last, whose title may read the same. */
    private fun tapButton(text: String) {
        // The confirmation dialog may show a little later, so the test polls for the button first.
        check(waitUntil { button(text) != null }) { "no button $text" }
        button(text)!!.performClick()
    }

    /** Taps [view], which opens a dialog or a sheet. */
    private fun press(view: View) {
        view.performClick()
        waitUntil(300)
    }

    /** Waits for the toast that reads [text]. */
    private fun toasted(text: String) = waitUntil { (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString() == text }

    /** The rows of the list [id] on screen. */
    private fun rows(activity: Activity, id: Int) = find<ViewGroup>(activity, id)?.takeIf { it.isShown }?.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
    }.orEmpty()

    /** The row of the list [id] that shows [text]. */
    private fun row(activity: Activity, id: Int, text: String): View {
        // A row matches when any of its texts contains [text] as a substring.
        check(waitUntil { rows(activity, id).any { row -> AppHarness.texts(row).any { text in it } } }) { "no row $text" }
        return rows(activity, id).first { row -> AppHarness.texts(row).any { text in it } }
    }

    /**
     * One check with no waiting, used inside waitUntil or after a wait.
     */
    private fun shown(activity: Activity, id: Int, text: String) = rows(activity, id).any { row -> AppHarness.texts(row).any { text in it } }

    /** The quote [order], opened from the list of quotes. */
    private fun fromList(order: ObjectNode): Activity {
        // A String argument resolves to AppHarness.tap; the row label reads "<quote_number> -
        // <date_formatted>", such as "D-0042 - " followed by the date.
        tap(open(ProOrdersDestination(OrderType.Quote)), "${order.path("quote_number").asText()} - ${order.path("date_formatted").asText()}")
        return next()
    }

    /** The document [order], opened from its history, as from a conversation. */
    private fun fromHistory(order: ObjectNode): Activity {
        // Opens the history screen; its btn_pro opens the document itself.
        tap(open(ProShowTinyOrderHistoryDestination(order.id, emptyList(), false)), R.id.btn_pro)
        return next()
    }

    /** How many times the server set [order] to [status]. */
    private fun posts(order: ObjectNode, status: String) = tools.order(order.id).path("history").count { it.path("history_type").asText() == status }

    /**
     * A PDF starts with the five bytes "%PDF-", so only those are read.
     */
    private fun isPdf(uri: Uri) = RuntimeEnvironment.getApplication().contentResolver
        .openInputStream(uri)!!.use { String(it.readNBytes(5)) } == "%PDF-"

    @Test
    fun dashboardShowsMyInvoices() {
        start()
        order("invoiced", number = "F-0042")
        // This line brings F-0041 to 350 + 50 = 400.
        order("invoiced", number = "F-0041").also { // invoiced last year, 400 € before tax
            tools.line(it, "Pose de plinthes", 10.0, 20.0, 5.0)
            // The date, in dd/MM/yyyy and one year back, places the invoice in the previous
            // period.
            it.put("date_formatted", LocalDate.now().minusYears(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))
        }
        val dashboard = synchronized(server) { // the takings' tab is chosen before the figures come
            open(DashboardDestination()).also { tap(it, "Encaissements") }
        }
        // Switches the chart to turnover before tax.
        tap(dashboard, "Chiffre d'affaires HT")
        waitFor(dashboard, "F-0042")
        // The current period holds only F-0042: 350.
        assertTrue(waitUntil { find<TextView>(dashboard, R.id.sum_chart)?.text == 350.0.toCashMoney() } && !shows(dashboard, "F-0041"))
        tap(dashboard, R.id.tv_previous) // last year, from the period bar
        waitFor(dashboard, "F-0041")
        // The previous period holds only F-0041: 400.
        assertTrue(waitUntil { find<TextView>(dashboard, R.id.sum_chart)?.text == 400.0.toCashMoney() } && !shows(dashboard, "F-0042"))
    }

    @Test
    fun newCatalogArticleReachesTheServer() {
        start()
        val activity = open(ProArticleDestination)
        waitFor(activity, "Pose de parquet")
        tap(activity, R.id.btn_new_article)
        type(activity, R.id.edt_name, "Ponçage")
        type(activity, R.id.edt_unit_price, "12")
        tap(activity, R.id.btn_valid)
        // The unit price typed as "12" must be stored as price_te 12.0.
        assertTrue(waitUntil { tools.items.any { it.path("name").asText() == "Ponçage" && it.path("price_te").asDouble() == 12.0 } })
        waitFor(activity, "Ponçage")
    }

    @Test
    fun articlesDeletedWhileSearchedLeaveTheSearchAndTheRestOfTheCatalogue() {
        start()
        tools.item("Ponçage", 12.0, 20.0)
        tools.item("Peinture", 25.0, 20.0)
        val activity = open(ProArticleDestination)
        waitFor(activity, "Peinture")
        // After each deletion, the search shows its empty state while the catalogue's own empty
        // state stays hidden, because "Pose de parquet" remains.
        val remaining = { assertTrue(waitUntil { find<View>(activity, R.id.empty_search)?.isShown == true }); assertFalse(find<View>(activity, R.id.layout_empty)!!.isShown) }
        type(activity, R.id.edt_search, "Ponçage") // deleted from its form
        // Opens the article's form by tapping the row's top part.
        row(activity, R.id.rv_customers, "Ponçage").findViewById<View>(R.id.layout_top).performClick()
        tap(activity, R.id.btn_delete)
        tapInDialog("Supprimer l'article")
        remaining()
        type(activity, R.id.edt_search, "Peinture") // deleted from its row
        row(activity, R.id.rv_customers, "Peinture").findViewById<View>(R.id.layout_delete).performClick()
        tapInDialog("Supprimer l'article")
        remaining()
        // Clearing the search brings back the rest of the catalogue.
        type(activity, R.id.edt_search, "")
        assertTrue(waitUntil { shown(activity, R.id.rv_customers, "Pose de parquet") })
        assertEquals(1, rows(activity, R.id.rv_customers).size)
        assertEquals(listOf("Pose de parquet"), tools.items.map { it.path("name").asText() })
    }

    @Test
    fun newCustomerByPhoneReachesTheServer() {
        start()
        val activity = open(ProCustomersDestination)
        waitFor(activity, "Léa Dubois")
        tap(activity, R.id.btn_new_customer)
        // The phone is asked for first in a dialog; the form follows.
        dialog().findViewById<TextView>(R.id.edt_phone).text = "0633445566"
        dialog().findViewById<View>(R.id.btn_valid).performClick()
        type(activity, R.id.edt_last_name, "Durand")
        type(activity, R.id.edt_first_name, "Paul")
        type(activity, R.id.edt_com_name, "Durand SARL")
        type(activity, R.id.edt_com_name, "") // cleared: no commercial name
        tap(activity, R.id.btn_valid)
        assertTrue(waitUntil { tools.customers.any { it.path("last_name").asText() == "Durand" && it.path("mobile_phone").asText() == "0633445566" } })
        // A cleared field is stored as an empty string.
        assertEquals("", tools.customers.last().path("commercial_name").asText())
    }

    @Test
    fun quotesAreListedFilteredArchivedAndReactivated() {
        start()
        // A sent quote D-0042 for Hugo, so the filter by his last name keeps it.
        val sent = order("sent", hugo, number = "D-0042")
        val activity = open(ProOrdersDestination(OrderType.Quote))
        waitFor(activity, "Léa Dubois")
        waitFor(activity, "Hugo Bernard")
        type(activity, R.id.edt_search, "Bernard")
        assertTrue(waitUntil { !shows(activity, "Léa Dubois") && shows(activity, "Hugo Bernard") })
        press(row(activity, R.id.rv_current, "D-0042").findViewById(R.id.layout_archive))
        tapButton("Archiver le devis")
        // Archiving moves the row from the current list to the archive and sets archived_at.
        assertTrue(waitUntil { !shown(activity, R.id.rv_current, "D-0042") && shown(activity, R.id.rv_archive, "D-0042") })
        assertTrue(tools.order(sent.id).hasNonNull("archived_at"))
        row(activity, R.id.rv_archive, "D-0042").findViewById<View>(R.id.layout_activate).performClick()
        // Reactivating moves it back and clears archived_at.
        assertTrue(waitUntil { shown(activity, R.id.rv_current, "D-0042") && !shown(activity, R.id.rv_archive, "D-0042") })
        assertTrue(!tools.order(sent.id).hasNonNull("archived_at"))
    }

    @Test
    fun emptyListOfAPausedPremierOffersANewQuoteOnceReactivated() {
        // The pause runs from one day before the subscription's creation to one month after it.
        server = signIn { it.byEmail(Store.DEMO_EMAIL).partProStatus = 2; Subscribed.paid(it, "sp") { pauseStart = createdAt.minusDays(1); pauseEnd = createdAt.plusMonths(1) } }
        // Cleared so the list is empty once access comes back.
        tools.orders.clear()
        AppHarness.started(MainActivity::class.java) // the shell loads the account and its subscriptions
        val activity = open(ProOrdersDestination(OrderType.Quote))
        waitFor(activity, "Vous n’avez pas accès à cette fonctionnalité.")
        tap(activity, R.id.btn_reactive_pause_sp)
        tapButton("Confirmer")
        waitFor(activity, "Vous n’avez pas encore créé de devis.")
        // Once reactivated, the second "new quote" button is enabled.
        assertTrue(find<View>(activity, R.id.btn_new_order_bis)!!.isEnabled)
    }

    /**
     * Polls until no article form fragment is left.
     */
    private fun formClosed(edit: Activity) = waitUntil { (edit as FragmentActivity).supportFragmentManager.fragments.none { it is ArticleAddForOrder } }

    /** Adds a line through the article form, which closes once the line is added. */
    private fun addLine(edit: Activity, fill: () -> Unit) {
        tap(edit, R.id.btn_add_article)
        fill()
        tap(edit, R.id.btn_valid)
        assertTrue(formClosed(edit))
    }

    @Test
    fun quoteMadeFromTheLauncherIsSentSignedInvoicedAndEmitted() {
        val main = start(home = true)!!
        tap(main, R.id.bottom_menu_my_subscriptions)
        tap(main, R.id.layout_order)
        tap(next(), R.id.btn_new_order)
        val edit = next()
        // Choosing a customer creates the quote on the server, so the order count grows by one.
        val before = tools.orders.size
        tap(edit, R.id.btn_new_customer)
        tap(edit, "Hugo Bernard")
        assertTrue(waitUntil { tools.orders.size == before + 1 })
        val quote = tools.orders.last()
        // A catalogue article with quantity 3.
        addLine(edit) { tap(edit, "Pose de parquet"); type(edit, R.id.edt_quantity, "3") }
        // A new article saved to the catalogue through cb_save; its quantity is left unset, which
        // gives 1.
        addLine(edit) { tap(edit, R.id.btn_new); type(edit, R.id.edt_name, "Ponçage"); type(edit, R.id.edt_unit_price, "12"); tap(edit, R.id.cb_save) }
        // Lines in the order added: [3.0, 1.0].
        assertEquals(listOf(3.0, 1.0), quote.path("order_items").map { it.path("quantity").asDouble() })
        assertTrue(tools.items.any { it.path("name").asText() == "Ponçage" })
        type(edit, R.id.edtDescriptionTxt, "Montage de meubles de cuisine et pose de parquet dans le salon.")
        tap(edit, R.id.btn_preview)
        dialog().findViewById<View>(R.id.btn_middle).performClick()
        // The started intent is a chooser; its EXTRA_INTENT carries the shared file under
        // EXTRA_STREAM.
        assertTrue(isPdf(started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra(Intent.EXTRA_STREAM)!!))
        tap(edit, R.id.btn_send)
        // The first send stops at a prompt, answered with "Compléter".
        tapInDialog("Compléter")
        tap(edit, R.id.btn_customer)
        // The customer's address is filled in before sending again.
        type(edit, R.id.edt_address, "9 Rue de la Paix, 75002 Paris")
        tap(edit, R.id.btn_valid)
        tap(edit, R.id.btn_back)
        tap(edit, R.id.btn_send)
        tapButton("Envoyer le devis")
        val sent = next() // the sent quote takes the draft's place: it can't be sent twice
        assertTrue(edit.isFinishing)
        // One "sent" history entry.
        assertEquals(1, posts(quote, "sent"))
        tap(sent, R.id.btn_send)
        tapInDialog("Relancer le client")
        // A reminder to the customer is confirmed by this toast.
        assertTrue(toasted("Un SMS/mail de relance a été envoyé à votre client."))
        tap(sent, R.id.btn_preview)
        dialog().findViewById<View>(R.id.btn_set_signed).performClick()
        tapInDialog("Marquer comme signé")
        val show = next()
        assertTrue(sent.isFinishing)
        // A signed quote offers to create its invoice.
        waitFor(show, "Créer la facture")
        tap(show, R.id.btn_send)
        tapInDialog("Facturer")
        val invoice = next()
        assertTrue(show.isFinishing)
        assertEquals("to_emit", status(quote)) // the quote itself became the invoice
        tap(invoice, R.id.btn_send)
        tapButton("Émettre la facture")
        next() // the invoice, emitted, takes the draft's place and offers to send it
        assertTrue(invoice.isFinishing)
        // One "invoiced" history entry after the emission.
        assertEquals(1, posts(quote, "invoiced"))
        tapInDialog("Envoyer")
        assertTrue(toasted("Votre facture a été envoyée à Hugo"))
    }

    @Test
    fun lineIsEditedThenDeletedThroughItsFormWhichClosesAndAFileIsRemoved() {
        start()
        val draft = order("draft")
        (draft.path("order_items")[0] as ObjectNode).put("discount_amount", 150.0) // in euros, above 100
        // A file attached to the draft, so its deletion can be checked.
        draft.withArray("attached_files").addObject().put("id", 700).put("original_filename", "plan.pdf").put("thumbnail", "")
        open(GetOrderBeforeShowDestination(draft.id, null))
        val edit = next()
        // Waits for the single line, then opens its form.
        val editLine = {
            check(waitUntil { find<ViewGroup>(edit, R.id.rv_items)?.childCount == 1 })
            find<ViewGroup>(edit, R.id.rv_items)!!.getChildAt(0).findViewById<View>(R.id.btn_edit).performClick()
        }
        editLine()
        type(edit, R.id.edt_quantity, "4")
        tap(edit, R.id.btn_valid)
        assertTrue(formClosed(edit))
        assertEquals(4.0, tools.order(draft.id).path("order_items")[0].path("quantity").asDouble(), 0.0)
        // The discount stays at 150 after the quantity is edited.
        assertEquals(150.0, tools.order(draft.id).path("order_items")[0].path("discount_amount").asDouble(), 0.0)
        editLine()
        tap(edit, R.id.btn_delete)
        tapInDialog("Supprimer")
        assertTrue(formClosed(edit))
        // Deleting through the form empties the order's lines on the server.
        assertTrue(waitUntil { tools.order(draft.id).path("order_items").isEmpty })
        row(edit, R.id.rv_files, "plan.pdf").findViewById<View>(R.id.btn_delete).performClick()
        assertTrue(toasted("La pièce-jointe a bien été supprimée"))
        assertTrue(tools.order(draft.id).path("attached_files").isEmpty)
    }

    @Test
    fun conditionsAndInsurancesChangedFromTheQuoteShowOnIt() {
        start()
        open(GetOrderBeforeShowDestination(order("draft").id, null))
        val edit = next()
        // The quote's validity shows 30 days before it is changed.
        waitFor(edit, "30 jour(s)")
        // The insurance is added after the editor loaded, so the quote does not show it yet.
        server.store().profile.profile(server.store().byEmail(Store.DEMO_EMAIL).id).insurances
            .add(Reply.obj().put("id", 500).put("insurance_type", "ten_year_guarantee").put("name_formatted", "Garantie décennale"))
        assertTrue(!shows(edit, "Garantie décennale"))
        tap(edit, R.id.btn_edit_insurance)
        waitFor(edit, "Garantie décennale") // listed by the insurances screen
        (edit as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        // Back on the quote, the insurance block now lists it.
        assertTrue(waitUntil { find<View>(edit, R.id.layout_insurance_content)?.let { "Garantie décennale" in AppHarness.texts(it) } == true })
        tap(edit, R.id.btn_edit_conditions)
        tap(edit, R.id.radio_no)
        type(edit, R.id.edt_quote_days, "45")
        tap(edit, R.id.btn_save)
        waitFor(edit, "45 jour(s)")
        // After radio_no is chosen, the quote shows this VAT mention along with the 45 days.
        waitFor(edit, "TVA non applicable, art. 293 B du CGI")
    }

    @Test
    fun quoteForAMemberAddedByPhoneTakesTheCategoryAndDescriptionOfTheirSearch() {
        val main = start(home = true)!!
        // Paul gets a phone number, so the phone dialog finds him as a member.
        val paul = server.store().byEmail("paul@example.test").apply { mobilePhone = "0644556677" }
        // His search is posted in category 11 with this description.
        val search = SearchNetworkPart.post(server.store(), paul, 11, "Monter une armoire de chambre")
        tap(main, R.id.bottom_menu_my_subscriptions)
        tap(main, R.id.layout_order)
        tap(next(), R.id.btn_new_order)
        val edit = next()
        tap(edit, R.id.btn_new_customer)
        tap(edit, R.id.btn_new_customer)
        dialog().findViewById<TextView>(R.id.edt_phone).text = paul.mobilePhone
        dialog().findViewById<View>(R.id.btn_valid).performClick()
        tap(edit, R.id.btn_valid) // the member found
        tap(edit, R.id.btn_valid) // the form, filled from his account
        waitFor(edit, "Catégorie : Montage de meubles")
        waitFor(edit, "Monter une armoire de chambre")
        val quote = tools.orders.last()
        // The quote takes the search's id, its category 11 and its description.
        assertEquals(search.id.toLong(), quote.path("search_id").asLong())
        assertEquals(11, quote.path("search_category_id").asInt())
        assertEquals("Monter une armoire de chambre", quote.path("search_description").asText())
    }

    @Test
    fun signedQuoteFromTheListOpensItsPdfAndIsDuplicated() {
        start()
        val show = fromList(order("signed", number = "D-0042"))
        tap(show, R.id.btn_preview)
        dialog().findViewById<View>(R.id.btn_middle).performClick()
        val share = started()
        assertTrue(isPdf(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra(Intent.EXTRA_STREAM)!!))
        // Drafts counted before duplicating, so the copy adds exactly one.
        val drafts = tools.orders.count { it.path("order_status").asText() == "draft" }
        dialog().findViewById<View>(R.id.btn_duplicate).performClick()
        tapButton("Dupliquer")
        next() // the copy opens in its editor
        assertTrue(show.isFinishing)
        assertEquals(drafts + 1, tools.orders.count { it.path("order_status").asText() == "draft" })
    }

    @Test
    fun sentQuoteEditedFromItsOptionsIsSentAgainFromTheEditorsOptions() {
        start()
        val quote = order("sent", number = "D-0042")
        val show = fromList(quote)
        option(show, R.id.btn_preview, R.id.btn_edit, "Modifier")
        val edit = next() // back to draft, in its editor
        assertTrue(show.isFinishing)
        // Editing a sent quote puts it back to draft.
        assertEquals("draft", status(quote))
        option(edit, R.id.vab_img_options, R.id.btn_send, "Envoyer le devis")
        next()
        assertTrue(edit.isFinishing)
        // Sent again from the editor's options.
        assertEquals("sent", status(quote))
    }

    @Test
    fun refusedQuoteGoesBackToDraftAndIsArchivedFromItsOptions() {
        start()
        val quote = order("sent", number = "D-0042")
        val show = fromList(quote)
        // A sent quote is marked refused from its options.
        option(show, R.id.btn_preview, R.id.btn_set_refused, "Marquer comme refusé")
        val refused = next() // the refused quote opens in its editor
        assertTrue(show.isFinishing)
        tap(refused, R.id.btn_send)
        tapButton("Modifier")
        val draft = next()
        assertTrue(refused.isFinishing)
        // Modifying the refused quote puts it back to draft.
        assertEquals("draft", status(quote))
        option(draft, R.id.btn_preview, R.id.btn_archive, "Archiver")
        assertTrue(waitUntil { draft.isFinishing })
        // Archiving from the draft's options closes the screen and sets archived_at.
        assertTrue(tools.order(quote.id).hasNonNull("archived_at"))
    }

    @Test
    fun documentsOpenedFromTheirHistoryAreSentReopenedAndEmittedOnce() {
        start()
        // Each triple gives the starting status, the confirm button and the status expected
        // afterwards.
        for ((from, button, to) in listOf(Triple("draft", "Envoyer le devis", "sent"), Triple("refused", "Modifier", "draft"), Triple("to_emit", "Émettre la facture", "invoiced"))) {
            val order = order(from)
            val show = fromHistory(order)
            waitFor(show, button)
            tap(show, R.id.btn_send)
            tapButton(button)
            next() // the changed document takes this screen's place
            assertTrue(show.isFinishing)
            // One history entry of the new status, so the step ran once.
            assertEquals(1, posts(order, to))
        }
    }

    @Test
    fun invoiceIsEmittedSentAndDuplicatedFromItsOptionsAndTheCopyDeleted() {
        start()
        val invoice = order("to_emit")
        open(GetOrderBeforeShowDestination(invoice.id, null))
        val edit = next()
        option(edit, R.id.vab_img_options, R.id.btn_send, "Émettre la facture")
        val show = next() // the emitted invoice opens and offers to send it
        assertTrue(edit.isFinishing)
        assertEquals(1, posts(invoice, "invoiced"))
        check(waitUntil { button("Envoyer") != null })
        // The send offer is declined; the invoice is then sent from the options.
        tapButton("Annuler")
        option(show, R.id.btn_preview, R.id.btn_send, "Envoyer")
        assertTrue(toasted("Votre facture a été envoyée à Léa"))
        option(show, R.id.btn_preview, R.id.btn_duplicate, "Dupliquer")
        val copy = next() // the copy opens in its editor
        assertTrue(show.isFinishing)
        waitFor(copy, "Émettre la facture")
        option(copy, R.id.btn_preview, R.id.btn_archive, "Supprimer")
        assertTrue(waitUntil { copy.isFinishing })
        // The copy is deleted by archiving it, which sets archived_at on the last order.
        assertTrue(tools.orders.last().hasNonNull("archived_at"))
        val printed = order("to_emit") // printed from its options, an invoice to emit is emitted and its PDF shown
        open(GetOrderBeforeShowDestination(printed.id, null))
        option(next(), R.id.vab_img_options, R.id.btn_print, "Imprimer")
        // Takes started intents one by one until one carries a PDF viewer destination, then starts
        // it; started() fails if none comes.
        val viewer = AppHarness.start(generateSequence { started() }.first { it.getSerializableExtra(NavigatorActivity.DESTINATION) is ProPdfViewerDestination }) as FragmentActivity
        // The viewer counts as shown once it reports one page and has bound a row for it.
        assertTrue(waitUntil { viewer.supportFragmentManager.fragments.firstOrNull { it is PdfViewerNewFragment }?.view?.findViewById<PdfRendererView>(R.id.new_pdf_viewer)?.let { it.totalPageCount == 1 && it.recyclerView.childCount > 0 } == true })
        assertEquals("invoiced", status(printed))
        // The number comes from the id, padded to four digits: id 7 gives "F-0007".
        assertEquals("F-%04d".format(printed.id), tools.order(printed.id).path("invoice_number").asText())
    }

    @Test
    fun paidInvoiceIsSentAgainAndDuplicated() {
        start()
        val paid = order("paid").put("invoice_number", "F-0042")
        open(GetOrderBeforeShowDestination(paid.id, null))
        val show = next()
        tap(show, R.id.btn_send)
        tapInDialog("Envoyer")
        assertTrue(toasted("Votre facture a été envoyée à Léa"))
        option(show, R.id.btn_preview, R.id.btn_duplicate, "Dupliquer")
        next() // the copy opens in its editor
        assertTrue(show.isFinishing)
        // A paid invoice duplicates into an invoice to emit.
        assertEquals("to_emit", tools.orders.last().path("order_status").asText())
    }

    @Test
    fun documentWithBothNumbersIsDuplicatedAsTheChosenKind() {
        start()
        // Three statuses times two choices give six rounds; an invoice copy is to_emit and a quote
        // copy is draft.
        for (from in listOf("signed", "invoiced", "paid")) for ((choice, made) in listOf("Dupliquer la facture" to "to_emit", "Dupliquer le devis" to "draft")) {
            val order = order(from).put("quote_number", "D-0042").put("invoice_number", "F-0042")
            open(GetOrderBeforeShowDestination(order.id, null))
            val show = next()
            option(show, R.id.btn_preview, R.id.btn_duplicate, choice)
            next() // the copy opens in its editor
            assertTrue(show.isFinishing)
            assertEquals(made, tools.orders.last().path("order_status").asText())
        }
    }

    @Test
    fun historyListsTheStepsAndOpensTheirPdf() {
        start()
        // The seeded first order, a draft, whose history starts with "Brouillon créé".
        val draft = tools.orders[0]
        val activity = open(ProShowTinyOrderHistoryDestination(draft.id, emptyList(), false))
        waitFor(activity, "Brouillon créé")
        tap(activity, R.id.btn_pdf)
        // The history's PDF button starts the viewer; its uri must hold a PDF.
        val viewer = started().getSerializableExtra(NavigatorActivity.DESTINATION) as ProPdfViewerDestination
        assertTrue(isPdf(viewer.uri))
    }

    @Test
    fun quoteInvoicedFromTheListStaysThereConvertedOnceAndOpensItsHistory() {
        start()
        val signed = order("signed", number = "D-0042")
        val before = tools.orders.size
        val list = open(ProOrdersDestination(OrderType.Quote))
        press(row(list, R.id.rv_current, "D-0042").findViewById(R.id.layout_option))
        dialog().findViewById<View>(R.id.btn_fact).performClick()
        tapButton("Facturer")
        // The quote, now an invoice, opens above the list, which is not finished.
        next() // the quote, now an invoice, opens; the list stays below it
        assertTrue(!list.isFinishing)
        assertEquals("to_emit", status(signed))
        // The row's status now reads "Facturé"; tapping it shows a conversion notice instead of
        // creating an invoice again.
        tap(list, "Facturé") // the list shows the quote marked invoiced: it opens no "Créer la facture" any more
        assertTrue(waitUntil { "Devis converti en facture" in AppHarness.texts(dialog()) })
        tapButton("VOIR L'HISTORIQUE")
        waitFor(list, "Facture créée")
        // The order count is unchanged, so no second invoice was made.
        assertEquals(before, tools.orders.size) // no second invoice
        // The history opens in the list's own container.
        assertTrue((list as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container) is ProOrderHistoryFragment)
    }

    /** Camille opens the quote Lucas sent in their conversation ("Devis reçu") and signs it with [code]. */
    private fun customerSigns(code: (String) -> String): ObjectNode {
        // Signs in with the demo user's phone certified, so messages are available.
        server = signIn { it.profile.profile(it.byEmail(Store.DEMO_EMAIL).id).phoneCertified = true } // messages need it
        // The one seeded order whose pro is Lucas, the quote to sign.
        val sent = tools.orders.single { it.path("pro_id").asInt() == server.store().byEmail("lucas@example.test").id }
        val main = AppHarness.started(MainActivity::class.java)
        waitUntil(1_000)
        // Switches to the messenger tab.
        main.findViewById<BottomNavigationView>(R.id.activity_main_bottom_navigation).selectedItemId = R.id.bottom_menu_messenger
        waitFor(main, "Lucas Bernard")
        waitUntil(1_000)
        val rows = main.findViewById<RecyclerView>(R.id.rv_message)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Lucas Bernard" in AppHarness.texts(it) }
            .findViewById<View>(R.id.layout_front).performClick()
        val chat = next()
        waitFor(chat, "À quelle heure vous arrange ?")
        tap(chat, R.id.layout_others)
        // The received quote opens from the conversation's other options.
        tap(chat, R.id.layout_quote_received)
        val activity = next()
        waitFor(activity, "Lucas Bernard")
        tap(activity, R.id.btn_sign)
        // Tapping sign makes the server store a code for this order.
        assertTrue(waitUntil { tools.signCodes.containsKey(sent.id) })
        val digits = code(tools.signCodes[sent.id]!!)
        // One digit per box, so the code is expected to have four digits.
        digits.forEachIndexed { i, digit ->
            type(activity, listOf(R.id.number1, R.id.number2, R.id.number3, R.id.number4)[i], "$digit")
        }
        // A cleared box disables Signer, and a tap on it then signs nothing.
        type(activity, R.id.number4, "")
        val button = find<View>(activity, R.id.btn_continue)!!
        assertFalse(button.isEnabled)
        button.performClick()
        waitUntil(1_000)
        // The disabled button left the quote sent.
        assertEquals("sent", status(sent))
        // Restoring the fourth digit enables Signer again.
        type(activity, R.id.number4, "${digits[3]}")
        tap(activity, R.id.btn_continue)
        return sent
    }

    @Test
    fun customerSignsTheQuoteWithTheSmsCode() {
        val sent = customerSigns { it }
        assertTrue(waitUntil { status(sent) == "signed" })
    }

    @Test
    fun wrongSmsCodeLeavesTheQuoteUnsigned() {
        // Always differs from the real code: "0000" gives "1111", anything else gives "0000".
        val sent = customerSigns { if (it == "0000") "1111" else "0000" }
        waitUntil(1_000)
        assertEquals("sent", status(sent))
    }

    @Test
    fun serversRefusalToSignOrToStartAnInvoiceIsShown() {
        start()
        // Lucas's quote, withdrawn while Camille reads it
        val sent = tools.orders.single { it.path("pro_id").asInt() == server.store().byEmail("lucas@example.test").id }
        val show = open(ProShowTinyOrderDestination(sent.id, true))
        waitFor(show, "Lucas Bernard")
        // Removing the order makes the server refuse the signature.
        tools.orders.remove(sent)
        tap(show, R.id.btn_sign)
        assertTrue(toasted("Oups !"))
        // a new invoice from a conversation that no longer exists
        ShadowToast.reset()
        // Customer id 999_999 does not exist in the store, with a 50 € deposit.
        tap(open(ProOrdersByUserDestination("Léa Dubois", 0, 999_999, PaymentItem(50.0, "Acompte", DateTime.now()))), R.id.btn_new_invoice)
        assertTrue(toasted("Oups !"))
    }

    @Test
    fun chosenColourOfMyQuotesReachesTheServer() {
        start()
        // Adds a paid subscription with category 11 before the main screen opens.
        server.store().subscriptions.add(server.store().byEmail(Store.DEMO_EMAIL).id, "sp").apply { paid = true; categories = listOf(11) }
        val main = AppHarness.start(MainActivity.newIntent(RuntimeEnvironment.getApplication()))
        val activity = ProSpace.fromProSpace(main, "Paramètres pro")
        AppHarness.tap(activity, "Apparence des devis et factures")
        // The colours can be picked only once loading is over.
        check(waitUntil { find<View>(activity, R.id.loading_view)?.isShown == false })
        tap(activity, R.id.img_color_green)
        tap(activity, R.id.btn_save)
        // Compared without case against the hex code stored for green.
        assertTrue(waitUntil { tools.preference.path("main_color").asText().equals("2E9E6B", true) })
    }

    @Test
    fun tutorialsAreListed() {
        start()
        waitFor(open(TutorialsDestination), "Suivre son activité")
    }

    @Test
    fun membershipGateKeepsANonProOut() {
        start(premier = false)
        val activity = open(ProOrdersDestination(OrderType.Quote))
        // Without Premier, the membership gate closes the screen.
        assertTrue(waitUntil { activity.isFinishing })
    }

    @Test
    fun quoteWithoutDescriptionIsNotSent() {
        start()
        // An empty description blocks sending.
        val draft = order("draft").put("search_description", "")
        open(GetOrderBeforeShowDestination(draft.id, null))
        val edit = next()
        tap(edit, R.id.btn_send)
        // The error shows and the status stays draft.
        assertTrue(find<View>(edit, R.id.layout_text_error)!!.isShown)
        assertEquals("draft", status(draft))
    }
}
