/*
 * Runs the subscription and payment journeys under Robolectric against a stub server, as the demo
 * user with a certified phone. Tests seed subscriptions with paid or store.subscriptions.add and
 * open a screen through AppHarness. They then check the store's subscription records or the intent
 * and extras of the next activity the app starts. payIn plays the browser: it loads a checkout URL
 * in the payment screen and fetches the same URL without following redirects to get the Location.
 * It hands that address to the WebView client as a redirect, so the app's own URL handling decides
 * the outcome. Changes the test makes to the store, such as clearing dueInvoices, act as the
 * server's side of a flow.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import com.fasterxml.jackson.databind.ObjectMapper
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.SearchNetworkPart
import stubserver.Store
import talmeno.ilokyou.AppHarness
import talmeno.ilokyou.AppHarness.click
import talmeno.ilokyou.AppHarness.tap
import talmeno.ilokyou.AppHarness.tapInDialog
import talmeno.ilokyou.AppHarness.waitFor
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.VideoActivity
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.activity.pick.PickCategoriesActivity
import talmeno.ilokyou.activity.subscritions.PaySelectionActivity
import talmeno.ilokyou.activity.subscritions.SubscriptionsActivity
import talmeno.ilokyou.activity.sv3b.SV3BActivity
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.ObjectEntity
import talmeno.ilokyou.entity.SV3BResult
import talmeno.ilokyou.entity.SV3BType
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.entity.SubCategory
import talmeno.ilokyou.entity.api.CategoryType
import talmeno.ilokyou.entity.enums.AccentColor
import talmeno.ilokyou.fragment.info_fragments.price_list.OfferMyServicesDestination
import talmeno.ilokyou.fragment.info_fragments.price_list.PriceListFragment
import talmeno.ilokyou.fragment.info_fragments.pro_tools_info.ProToolsInfoDestination
import talmeno.ilokyou.fragment.main_fragments.subscriptions.ManageSubsFragment
import talmeno.ilokyou.fragment.membership.perimeters.manage_perimeters.ManagePerimetersDestination
import talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.PersonalInformationDestination
import talmeno.ilokyou.fragment.subscriptions_payment.Subscribed.paid
import talmeno.ilokyou.view.AVProgressButton

/** Subscribing, as the demo user (no paid subscription unless the test pays one). */
@RunWith(RobolectricTestRunner::class)
class SubscribeJobsTest {
    private val server = AppHarness.signIn { it.profile.profile(it.byEmail(Store.DEMO_EMAIL).id).phoneCertified = true } // answering needs it
    private val store = server.store()
    private val demo = store.byEmail(Store.DEMO_EMAIL)

    @After
    fun stop() = server.stop()

    /** The payment WebView opens [url]; the test plays the browser and hands on the redirect. */
    private fun payIn(url: String): PaySelectionActivity {
        // First checks that the WebView loaded exactly the URL given to newIntent.
        val pay = AppHarness.start(PaySelectionActivity.newIntent(RuntimeEnvironment.getApplication(), url)) as PaySelectionActivity
        val web = pay.findViewById<WebView>(R.id.web_view)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // followRedirects(false) keeps the redirect response, so its Location header can be read;
        // a response without one fails on the !!. use closes the response.
        val redirect = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(url).build()).execute().use { it.header("Location")!! }
        // Calls the screen's WebViewClient directly with a hand-built main-frame redirect request,
        // as a WebView would when following the server's redirect.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(redirect)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        return pay
    }

    @Test
    fun premierPerimeterIsPricedThenSentToCheckout() {
        // path returns a missing node rather than null, so asLong yields 0 if the address has no
        // id.
        val address = demo.address.path("id").asLong()
        // Resumes the perimeter form with radius 20 and the categories 11 and 21 passed as a
        // comma-separated string.
        val activity = AppHarness.start(SubscriptionsActivity.resume(RuntimeEnvironment.getApplication(),
            SubscriptionsActivity.Companion.ResumeSelect(address, 20, "11,21")))
        waitFor(activity, "25,90")
        val finish = activity.findViewById<AVProgressButton>(R.id.btn_finish)
        // Waits for the finish button to be enabled before tapping the validate label.
        assertTrue(AppHarness.waitUntil { finish.btn.isEnabled })
        tap(activity, "Valider mon périmètre")
        assertTrue(AppHarness.waitUntil { store.subscriptions.subs.isNotEmpty() })
        val sub = store.subscriptions.subs[0]
        // The comma string reaches the store as a list, whose toString is "[11, 21]".
        assertEquals(listOf("sp", "20", "[11, 21]"), listOf(sub.type, "${sub.radius}", "${sub.categories}"))
        val pay = AppHarness.started(PaySelectionActivity::class.java)
        // The form moves on to the checkout page of the new subscription, which stays unpaid
        // because no payment has run.
        assertEquals(server.url() + "checkout/${sub.id}", shadowOf(pay.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertFalse(sub.paid)
    }

    @Test
    fun pendingInvoicesAreRegularisedBeforeANewPremier() { // with a Booster invoice not collected
        // One due Booster invoice is enough to send a new Premier through the regularise dialog.
        paid(store, "booster") { dueInvoices = 1 }
        val offers = AppHarness.open(OfferMyServicesDestination(pos = 1))
        click(offers, R.id.btn_valid)
        val form = AppHarness.started(SubscriptionsActivity::class.java)
        tapInDialog("Régulariser mes factures")
        // Each poll takes the next activity started for result off the queue; the portal collect
        // URL must carry the demo user's id.
        assertTrue(AppHarness.waitUntil { shadowOf(form).nextStartedActivityForResult?.intent?.data.toString() == server.url() + "portal/collect?user=${demo.id}" })
        assertFalse(form.isFinishing) // the screen stays for the return
    }

    @Test
    fun premierGoesOnOnceItsPendingInvoicesArePaid() {
        val sub = paid(store, "sp") { dueInvoices = 1 }
        AppHarness.started(MainActivity::class.java) // the home reloads the account, now with unpaid Premier invoices
        // check rather than assert: a setup step that fails throws IllegalStateException, kept
        // apart from failures of the behaviour under test.
        check(AppHarness.waitUntil { dataHolder().currentUser.hasUnpaidSubscriptionSP })
        val offers = AppHarness.open(OfferMyServicesDestination(pos = 1))
        click(offers, R.id.btn_valid)
        tapInDialog("Régulariser mes factures")
        // peek leaves the intent queued, so the next line can take it.
        check(AppHarness.waitUntil { shadowOf(offers).peekNextStartedActivityForResult() != null })
        val portal = shadowOf(offers).nextStartedActivityForResult
        sub.dueInvoices = 0 // paid on the portal
        // Counts the dialogs shown so far; an unpaid dialog after the return would raise the
        // count.
        val dialogs = ShadowDialog.getShownDialogs().size
        // Even with RESULT_CANCELED from the portal, the flow goes on to the subscription form.
        shadowOf(offers).receiveResult(portal.intent, android.app.Activity.RESULT_CANCELED, null)
        AppHarness.started(SubscriptionsActivity::class.java)
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size) // no unpaid dialog again
    }

    @Test
    fun paidCheckoutShowsTheConfirmation() {
        val main = AppHarness.started(MainActivity::class.java)
        // acceptPayments makes the stub checkout succeed; refusedCheckoutStaysUnpaid leaves it
        // unset.
        store.subscriptions.acceptPayments = true
        val sub = store.subscriptions.add(demo.id, "sp").apply { name = "Lyon"; address = demo.address; price = 25.9 }
        payIn(server.url() + "checkout/${sub.id}")
        val confirmation = AppHarness.started(NavigatorActivity::class.java)
        waitFor(confirmation, "Votre abonnement Premier est créé")
        // A successful payment marks both the subscription paid and the demo user as premier.
        assertTrue(sub.paid && demo.premier)
        tap(main, "Espace pro") // the pro space, not the offers
        waitFor(main, "Mes périmètres")
    }

    @Test
    fun refusedCheckoutStaysUnpaid() {
        val sub = store.subscriptions.add(demo.id, "sp").apply { name = "Lyon"; address = demo.address }
        val pay = payIn(server.url() + "checkout/${sub.id}")
        // Without acceptPayments the redirect ends with the error result code, and neither flag
        // changes.
        assertEquals(PaySelectionActivity.PAY_SELECTION_RESULT_CODE_ERROR, shadowOf(pay).resultCode)
        assertFalse(sub.paid || demo.premier)
    }

    @Test
    fun pausedSubscriptionIsResumedFromManage() {
        val sub = paid(store, "sp") { pauseStart = createdAt.minusDays(1); pauseEnd = createdAt.plusMonths(1) } // its pause has begun
        val activity = AppHarness.open(ManageSubsFragment.Companion.ToDest())
        waitFor(activity, "Périmètre Paris")
        assertFalse(AppHarness.texts(activity.window.decorView).any { "Impayé" in it }) // nothing is unpaid
        tap(activity, "Réactiver l'abonnement")
        tapInDialog(activity.getString(R.string.confirm_cta))
        // Confirming the reactivation sets status 1 and clears pauseStart in the store.
        assertTrue(AppHarness.waitUntil { sub.status == 1 && sub.pauseStart == null })
    }

    @Test
    fun pausedPerimeterIsReactivatedWhereItIsOpened() { // the edit form of a paused Premier
        val sub = paid(store, "sp") { pauseStart = createdAt.minusDays(1); pauseEnd = createdAt.plusMonths(1) }
        // Editing the paused perimeter from the perimeters list opens the subscription form.
        click(AppHarness.open(ManagePerimetersDestination), R.id.btn_edit)
        val form = AppHarness.started(SubscriptionsActivity::class.java)
        assertTrue(AppHarness.waitUntil { "Abonnement en pause" in AppHarness.dialogTexts() })
        tapInDialog("Réactiver mon abonnement")
        tapInDialog("Confirmer")
        assertTrue(AppHarness.waitUntil { sub.status == 1 && sub.pauseStart == null })
        waitFor(form, "Périmètre Paris") // the form, fetched again
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun answeringOutsideMyPerimetersOpensTheWall() { // a pro whose perimeters don't cover the search
        demo.partProStatus = 2
        // Another member posts a search in category 11, outside the demo user's perimeters.
        val search = SearchNetworkPart.post(store, store.byEmail("paul@example.test"), 11, "Monter une armoire de chambre")
        val main = AppHarness.started(MainActivity::class.java)
        AppHarness.scrollToEnd(main, R.id.newsfeed_recycler_view, "Monter une armoire de chambre") // below the poll
        tap(main, "Répondre")
        tapInDialog("Découvrir l'abonnement Premier")
        val wall = AppHarness.started(SV3BActivity::class.java)
        assertTrue("Montage de meubles" in wall.findViewById<TextView>(R.id.sv3b_content_textview).text) // the search's category
        // The offers destination must carry the search's id as a Long.
        val offer = AppHarness.started(NavigatorActivity::class.java).intent.getSerializableExtra(NavigatorActivity.DESTINATION)
        assertEquals(OfferMyServicesDestination(searchId = search.id.toLong()), offer)
    }

    @Test
    fun subscriptionWallUpgradesTheStandardPerimeter() {
        val standard = paid(store, "ss") { name = "Périmètre Standard" }
        // Starts the wall directly with an insufficient-credits result and search id 502.
        val wall = AppHarness.start(SV3BActivity.newIntent(RuntimeEnvironment.getApplication(),
            SV3BResult("Limite atteinte", "Vous avez déjà répondu à 4 demandes ce mois-ci.", SV3BType.INSUFFICIENT_CREDITS_TO_ANSWER, emptyList()), 502))
        waitFor(wall, "Limite atteinte")
        AppHarness.waitUntil(500)
        click(wall, R.id.sv3b_main_button)
        val form = AppHarness.started(SubscriptionsActivity::class.java).intent.getParcelableExtra<SubscriptionsFragment.Companion.SubscriptionsFragData>(SubscriptionsActivity.extraData)!!
        // The form must get a Premier selection built on the Standard subscription's id, with
        // search id 502 and convert set.
        assertEquals(listOf(Selection.Type.Premier, standard.id.toLong(), 502L, true),
            listOf(form.selectionType, form.selectionId, form.searchId, form.convert))
    }

    @Test
    fun subscriptionWallDeclineClosesTheConversation() {
        // first throws if the store has no channel where the demo user is the offerer.
        val channel = store.channels.first { it.offererId == demo.id }
        val wall = AppHarness.start(SV3BActivity.newIntent(RuntimeEnvironment.getApplication(),
            SV3BResult("Limite atteinte", "", SV3BType.INSUFFICIENT_CREDITS_TO_ANSWER, emptyList()), channel.searchId, channel.id, "Emma"))
        click(wall, R.id.tv_no_credit)
        // The dialog's title reads as its button: tap the button.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // single fails if that text appears on zero or on several touchable TextViews.
        dialog.touchables.filterIsInstance<TextView>().single { it.text.toString() == wall.getString(R.string.messages_channel_do_not_continu_title) }.performClick()
        // Declining closes the channel in the store and finishes the wall.
        assertTrue(AppHarness.waitUntil { channel.closed && wall.isFinishing })
    }

    @Test
    fun searchedCategoryIsPicked() {
        // As the search form opens it: one category of either kind, found by search.
        val picker = AppHarness.start(PickCategoriesActivity.newIntent(RuntimeEnvironment.getApplication(), CategoryType.BOTH,
            IntArray(0), ArrayList(), AccentColor.GREEN, PickCategoriesActivity.Configuration(false, true, true)))
        // Submitting the query filters the picker down to matching categories.
        picker.findViewById<SearchView>(R.id.search_view).setQuery("montage", true)
        waitFor(picker, "Montage de meubles")
        tap(picker, "Montage de meubles")
        assertTrue(picker.isFinishing)
        @Suppress("DEPRECATION")
        val picked = shadowOf(picker).resultIntent.getParcelableArrayExtra("result")!!.map { (it as SubCategory).id }
        assertEquals(listOf(11), picked)
        // A category object reads its kind from category_type, not from its category id.
        val json = ObjectMapper().readTree("""{"object_id":11,"name":"Montage de meubles","category_id":11,"category_type":1}""")
        // category_type 1 gives SERVICE, even though category_id also holds 11.
        assertEquals(CategoryType.SERVICE, ObjectEntity.create(json).categoryType)
    }

    @Test
    fun offersUpgradeTheStandardToPremier() {
        val standard = paid(store, "ss") { name = "Périmètre Standard" }
        val offers = AppHarness.open(OfferMyServicesDestination(pos = 1)) as FragmentActivity
        waitFor(offers, "Premier")
        waitFor(offers, "Convertir")
        // Back from the back stack: a new view over the selections already held.
        val prices = offers.supportFragmentManager.fragments.first { it is PriceListFragment }
        // Detaching and then attaching destroys and rebuilds the fragment's view while the
        // fragment and its fields stay, as a return from the back stack does; commitNow applies
        // each step at once.
        offers.supportFragmentManager.beginTransaction().detach(prices).commitNow()
        offers.supportFragmentManager.beginTransaction().attach(prices).commitNow()
        // Convert must still work on the rebuilt view.
        tap(offers, "Convertir")
        val form = AppHarness.started(SubscriptionsActivity::class.java).intent.getParcelableExtra<SubscriptionsFragment.Companion.SubscriptionsFragData>(SubscriptionsActivity.extraData)!!
        assertEquals(listOf(Selection.Type.Premier, standard.id.toLong(), true), listOf(form.selectionType, form.selectionId, form.convert))
    }

    @Test
    fun proToolsInfoInvitesAnIndividualToCompleteTheProfile() {
        val info = AppHarness.open(ProToolsInfoDestination)
        waitFor(info, "Un logiciel spécialement conçu pour les professionnels")
        // isShown is false if the view or any parent is not visible, so the Premier button must be
        // hidden for an individual.
        assertFalse(info.findViewById<View>(R.id.btn_subscribe_premier).isShown)
        click(info, R.id.btn_edit_profile)
        @Suppress("DEPRECATION")
        assertTrue(AppHarness.started(NavigatorActivity::class.java).intent.extras!!.get("DESTINATION") is PersonalInformationDestination)
    }

    @Test
    fun videoPlaysFullScreenUntilLeft() {
        val video = AppHarness.start(VideoActivity.newIntent(RuntimeEnvironment.getApplication()).putExtra("url", "dQw4w9WgXcQ"))
        val player = video.findViewById<YouTubePlayerView>(R.id.videoFrag)
        // The player opens full screen, and leaving full screen finishes the activity.
        assertTrue(player.isFullScreen())
        player.exitFullScreen()
        assertTrue(video.isFinishing)
    }
}
