/*
 * Tests the demo user's pro space against the stub server. start() sets the user up as
 * partProStatus 2 and premier, with one paid subscription. All tests but the last call start();
 * the last signs in with its own setup, which is why server is lateinit and store and demo are
 * getters that read the current server. Screens are reached through the shell's "Espace pro" tab
 * via fromProSpace or opened straight from a destination. Checks read the store's proSpace maps,
 * toasts, dialogs or compose semantics. savedFlyer seeds a flyer into the store before the flyer
 * screens load it.
 */
package talmeno.ilokyou.fragment.membership

import android.net.Uri
import android.view.View
import android.widget.CheckBox
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.Reply
import stubserver.SearchNetworkPart
import stubserver.Store
import stubserver.StubServer
import talmeno.ilokyou.AppHarness
import talmeno.ilokyou.AppHarness.click
import talmeno.ilokyou.AppHarness.open
import talmeno.ilokyou.AppHarness.shows
import talmeno.ilokyou.AppHarness.tap
import talmeno.ilokyou.AppHarness.tapInDialog
import talmeno.ilokyou.AppHarness.waitFor
import talmeno.ilokyou.AppHarness.waitUntil
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.fragment.membership.ProSpace.postSearch
import talmeno.ilokyou.fragment.membership.company.AssurancesDestination
import talmeno.ilokyou.fragment.membership.visibility.business_card.BusinessCardDetailDestination
import talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus.PickProspectusModelDestination
import talmeno.ilokyou.fragment.photo_pictures.SelectPhotoDialogFragment
import talmeno.ilokyou.view.AVNewTextField

/** Pro space jobs, signed in as the demo user, a company with a paid Premier perimeter (the pro space tab's rows lead to them). */
@RunWith(RobolectricTestRunner::class)
class ProSpaceJobsTest {
    /**
     * Assigned inside each test rather than at construction, so one test can sign in with a
     * different setup.
     */
    private lateinit var server: StubServer
    private val store get() = server.store()
    private val demo get() = store.byEmail(Store.DEMO_EMAIL)

    private fun start() {
        server = AppHarness.signIn { store ->
            val demo = store.byEmail(Store.DEMO_EMAIL)
            demo.partProStatus = 2
            demo.premier = true
            // The subscription covers category 11 only, which is why a search in 21 stays out of
            // the perimeter searches.
            store.subscriptions.add(demo.id, "sp").apply { // kept without an address: centred on Camille's
                paid = true
                categories = listOf(11)
            }
        }
    }

    @After
    fun stop() = server.stop()

    /**
     * Starts the shell and returns the navigator screen opened by the named pro space row.
     */
    private fun fromProSpace(row: String) = ProSpace.fromProSpace(AppHarness.started(MainActivity::class.java), row)

    /** The texts that compose draws under [root] (it draws no TextViews). */
    private fun composed(root: View): List<String> =
        AppHarness.composedNodes(root, merged = false).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }.toList()

    @Test
    fun proSpaceMenuOpensItsSettingsHub() {
        start()
        val main = AppHarness.started(MainActivity::class.java)
        // The hub opens in a navigator screen while the shell's menu stays readable in main.
        val hub = ProSpace.fromProSpace(main, "Paramètres pro")
        waitFor(main, main.getString(R.string.subscription_menu_subscription_premier)) // the menu's intro
        // The menu root is the intro's parent, so compose_booster is looked up inside this menu
        // only.
        val menu = main.findViewById<View>(R.id.tv_menu_intro).parent as View
        assertTrue(waitUntil { "Activez l’option Booster !" in composed(menu.findViewById(R.id.compose_booster)) }) // the Booster offer to a Premier without one
        waitFor(hub, "Conditions tarifaires")
        listOf("Informations légales", "Mes assurances", "Moyens de paiement acceptés", "Apparence des devis et factures").forEach { waitFor(hub, it) }
    }

    @Test
    fun myPerimetersListMyPremierPerimeter() {
        start()
        waitFor(fromProSpace("Mes périmètres"), "75011 Paris")
    }

    @Test
    fun perimeterSearchesShowTheSearchesOfMyCategories() {
        start()
        // Stored with the fixed id 501 so it matches the seeded conversation. The other two
        // searches go through the HTTP API with each author's token.
        SearchNetworkPart.post(store, 501, store.byEmail("paul@example.test"), 11, "Monter une étagère") // the search of the seeded conversation, which Lucas answers
        postSearch(server, store.byEmail("luc@example.test"), 11, "Monter une armoire lundi")
        postSearch(server, store.byEmail("paul@example.test"), 21, "Tondre la pelouse")
        val activity = fromProSpace("Voir les demandes")
        waitFor(activity, "Monter une armoire lundi")
        // The figures are compared as composed strings, not parsed numbers, and all three must be
        // present.
        assertTrue(waitUntil { composed(activity.window.decorView).containsAll(listOf("4", "3", "2.9")) }) // the Booster card's figures
        waitFor(activity, "69002 Lyon - à 391,3 km") // from Camille's address
        // The category 21 search must not appear, since the perimeter holds category 11 only.
        assertTrue(!shows(activity, "Tondre la pelouse"))
        // Scrolls until the seeded search is shown, so its later absence comes from the filter,
        // not from being off screen.
        AppHarness.scrollToEnd(activity as FragmentActivity, R.id.rv_perimeters, "Monter une étagère")
        click(activity, R.id.vab_img_action)
        tapInDialog("Non répondues")
        tapInDialog("Valider") // the filtered list shows without a swipe
        // Also waits for the loading view to hide, so the next check reads the refreshed list.
        assertTrue(waitUntil { !shows(activity, "Monter une étagère") && !activity.findViewById<View>(R.id.loading_view).isShown })
        assertTrue(shows(activity, "Monter une armoire lundi"))
    }

    @Test
    fun googleReferencingShowsMyScoreAndLeavingReachesTheServer() {
        start()
        val main = AppHarness.started(MainActivity::class.java)
        val activity = ProSpace.fromProSpace(main, "Référencement Google")
        waitFor(activity, "Montage de meubles")
        click(activity, R.id.iv_info_performances) // the sheet is titled after its indicator
        // The first text of the dialog is the sheet's title.
        assertEquals("Performances", AppHarness.dialogTexts().first())
        ShadowDialog.getLatestDialog().dismiss()
        click(activity, R.id.layout_delete_seo)
        val delete = AppHarness.started(NavigatorActivity::class.java)
        // All three checkboxes are ticked before the delete button is pressed.
        listOf(R.id.layout_check_1, R.id.layout_check_2, R.id.layout_check_3).forEach { click(delete, it) }
        click(delete, R.id.btn_delete_referencing)
        assertTrue(waitUntil { store.proSpace.seoOptouts.containsKey(demo.id) })
        // Today in dd/MM/yyyy, as the screen writes it. The expected text stops at "à", so the
        // time is not compared.
        val today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        // The row is opened again from the shell, so the screen reloads the opt-out state.
        waitFor(ProSpace.fromProSpace(main, "Référencement Google"), "Désactivation demandée le $today à")
    }

    @Test
    fun chosenBusinessCardModelReachesTheServer() {
        start()
        val activity = fromProSpace("Supports de communication")
        tap(activity, "Mes cartes de visite")
        tap(activity, "Modèle 2")
        click(activity, R.id.btn_continue)
        // path(...).asInt() yields 0 when the field is missing, and ?. covers a member with no
        // card yet, so only an explicit 2 passes.
        assertTrue(waitUntil { store.proSpace.visitCards[demo.id]?.path("template_id")?.asInt() == 2 })
        demo.premier = false // lapsed since: the print is refused, and the screen says so
        // Opened directly, so it loads with the premier flag now off.
        val print = open(BusinessCardDetailDestination(false))
        // Reads the texts inside the toast's view, and also waits for the progress bar to hide, so
        // the refused request has finished.
        assertTrue(waitUntil { ShadowToast.getLatestToast()?.view?.let { AppHarness.texts(it) }.orEmpty()
            .contains("Oups !") && !print.findViewById<View>(R.id.progressbar).isShown }) // the server's title for it
    }

    /** A flyer saved before, on the first model: its avatar is upload 1, its picture upload 2. */
    private fun savedFlyer() {
        store.proSpace.prospectuses[demo.id] = Reply.obj().put("template_id", 1).put("title", "Camille Martin")
            .put("phone", "06 00 00 00 01").put("address_text", "75011 Paris").also { flyer ->
                val uploads = flyer.putObject("users_uploads")
                // forEachIndexed numbers the uploads from index + 1: prospectus_avatar gets 1 and
                // prospectus_image_1 gets 2.
                listOf("prospectus_avatar", "prospectus_image_1").forEachIndexed { i, slot ->
                    uploads.putObject(slot).put("id", i + 1).putObject("picture_urls")
                        .put("small", server.url() + "photos/s.png").put("large", server.url() + "photos/l.png")
                }
            }
    }

    @Test
    fun savedFlyerReachesTheServerAndOpensItsPrint() {
        start()
        savedFlyer()
        val activity = fromProSpace("Supports de communication")
        tap(activity, "Mes prospectus")
        click(activity, R.id.btn_continue)
        // Two continue taps reach the step with the text field, which the wait below confirms.
        click(activity, R.id.btn_continue)
        assertTrue(waitUntil { activity.findViewById<AVNewTextField>(R.id.tf_zone_de_text)?.isShown == true })
        activity.findViewById<AVNewTextField>(R.id.tf_zone_de_text).text = "Montage et réparations à domicile."
        activity.findViewById<CheckBox>(R.id.checkbox_engagement).isChecked = true
        click(activity, R.id.btn_print)
        assertTrue(waitUntil {
            store.proSpace.prospectuses[demo.id]?.path("presentation")?.asText() == "Montage et réparations à domicile."
        })
        // After the save the continue button shows again, which the test takes as the print screen
        // being open.
        assertTrue(waitUntil { activity.findViewById<android.view.View>(R.id.btn_continue)?.isShown == true })
    }

    /** A picture picked (handed on as the picker does), then discarded with "QUITTER": the next save keeps the former one. */
    @Test
    fun pictureDiscardedOnLeavingIsNotSaved() {
        start()
        savedFlyer()
        val activity = fromProSpace("Supports de communication") as FragmentActivity
        tap(activity, "Mes prospectus")
        click(activity, R.id.btn_continue)
        click(activity, R.id.btn_continue)
        click(activity, R.id.img_photo_1)
        // A small file in the cache directory is handed to the photo dialog's onFile callback, as
        // the picker would hand it.
        val photo = File(activity.cacheDir, "photo.png").apply { writeBytes(ByteArray(8)) }
        // The dialog is a child of one of the activity's fragments, so child managers are
        // searched. single fails unless exactly one matches.
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<SelectPhotoDialogFragment>().single().onFile!!(Uri.fromFile(photo))
        // The upload must reach the store before leaving, so the final check shows a discard
        // rather than a failed upload.
        assertTrue(waitUntil { store.proSpace.uploads.isNotEmpty() && activity.findViewById<View>(R.id.img_photo_1).isShown })
        click(activity, R.id.vab_navigation)
        // Leaving by the navigation button raises a prompt, and QUITTER drops the picked picture.
        tapInDialog("QUITTER")
        click(activity, R.id.btn_continue)
        activity.findViewById<AVNewTextField>(R.id.tf_zone_de_text).text = "Montage et réparations à domicile."
        activity.findViewById<CheckBox>(R.id.checkbox_engagement).isChecked = true
        click(activity, R.id.btn_print)
        assertTrue(waitUntil { store.proSpace.prospectuses[demo.id]?.path("presentation")?.asText() == "Montage et réparations à domicile." })
        // 2 is the id savedFlyer gave prospectus_image_1, so the saved flyer still points at the
        // former picture.
        assertEquals(2, store.proSpace.prospectuses[demo.id]!!.path("users_uploads").path("prospectus_image_1").path("id").asInt())
    }

    @Test
    fun flyerWithoutItsPicturesIsNotSent() {
        start()
        // Without savedFlyer, the first model has no pictures to send.
        val activity = open(PickProspectusModelDestination)
        click(activity, R.id.layout_model_1)
        click(activity, R.id.btn_continue)
        click(activity, R.id.btn_continue)
        click(activity, R.id.btn_print)
        waitFor(activity, "Veuillez sélectionner une image.")
        // get returns null whether the member has no flyer or one without a presentation, so
        // either way nothing was sent.
        assertEquals(null, store.proSpace.prospectuses[demo.id]?.get("presentation"))
    }

    @Test
    fun myInsurancesAreListedAfterThePricingConditions() {
        start()
        // Both insurances are added to the profile before any screen loads it.
        listOf(7 to "RC Pro Axa", 8 to "Décennale Maaf").forEach { (id, name) ->
            store.profile.profile(demo.id).insurances.add(Reply.obj().put("id", id).put("insurance_type", "professional_liability").put("name_formatted", name))
        }
        val hub = fromProSpace("Paramètres pro")
        tap(hub, "Conditions tarifaires")
        // The loaded value 30 marks the form as filled from the server.
        assertTrue(waitUntil { hub.findViewById<AVNewTextField>(R.id.edt_quote_days)?.text == "30" })
        click(hub, R.id.vab_img_action) // the help opens on the first tap
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().dismiss()
        (hub as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        tap(hub, "Mes assurances")
        waitFor(hub, "Décennale Maaf")
        // getLatestDialog still returns the dismissed help, so isShowing false shows that the list
        // screen raised no new dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing) // not opened again unasked
        val rows = hub.findViewById<RecyclerView>(R.id.rv_insurances)
        // Both rows must be laid out with a non-zero height, not merely attached.
        assertTrue(waitUntil { rows.childCount == 2 && (0 until 2).all { rows.getChildAt(it).height > 0 } })
        // The same help tap on a standalone AssurancesDestination must open its own dialog.
        click(open(AssurancesDestination), R.id.vab_img_action) // in a screen of its own
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
    }

    @Test
    fun pricingConditionsReachTheServerWithAValidVatNumber() {
        start()
        val activity = fromProSpace("Paramètres pro")
        tap(activity, "Conditions tarifaires")
        assertTrue(waitUntil { activity.findViewById<AVNewTextField>(R.id.edt_quote_days)?.text == "30" })
        activity.findViewById<AVNewTextField>(R.id.edt_quote_days).text = "60" // then left without saving
        (activity as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        // Leaving with an unsaved change raises a prompt; check throws if it never shows.
        check(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        // The "Quitter" button is found among the dialog's touchables by its text.
        ShadowDialog.getLatestDialog().window!!.decorView.touchables.first { (it as? android.widget.TextView)?.text == "Quitter" }.performClick()
        tap(activity, "Conditions tarifaires")
        // Reopening shows 30 again, so the discarded 60 was not kept.
        assertTrue(waitUntil { activity.findViewById<AVNewTextField>(R.id.edt_quote_days)?.text == "30" })
        activity.findViewById<AVNewTextField>(R.id.edt_quote_days).text = "45"
        activity.findViewById<AVNewTextField>(R.id.edt_deposit).text = "," // a lone separator is skipped, then a valid deposit is kept
        activity.findViewById<AVNewTextField>(R.id.edt_deposit).text = "12,5"
        click(activity, R.id.btn_save)
        waitFor(activity, "Le numéro de TVA doit compter 13 caractères.")
        // The VAT error blocks the save, so no pricing is stored yet.
        assertEquals(null, store.proSpace.pricing[demo.id])
        // "FR" plus eleven digits makes the 13 characters the message asks for.
        activity.findViewById<AVNewTextField>(R.id.edt_vat_number).text = "FR12345678901"
        waitUntil(800) // the button takes one tap in 750 ms
        click(activity, R.id.btn_save)
        assertTrue(waitUntil { store.proSpace.pricing[demo.id]?.path("orders_lifetime")?.asInt() == 45 })
        // "12,5" must arrive as 12.5; the zero delta requires an exact value.
        assertEquals(12.5, store.proSpace.pricing[demo.id]!!.path("orders_default_deposit_rate").asDouble(), 0.0)
    }

    @Test
    fun newMenuSheetOfAPremierNotProOnlyCloses() {
        // premier with a paid subscription, while partProStatus is left as the store seeds it.
        server = AppHarness.signIn { store -> // start()'s Premier, not a pro
            store.byEmail(Store.DEMO_EMAIL).premier = true
            store.subscriptions.add(store.byEmail(Store.DEMO_EMAIL).id, "sp").paid = true
        }
        val main = AppHarness.started(MainActivity::class.java)
        tap(main, "Espace pro")
        // The tab tap must bring up the sheet with this tag; check throws if its view never
        // appears.
        check(waitUntil { main.supportFragmentManager.findFragmentByTag("ShowWelcomeNewMenuBottomSheet")?.view != null })
        val sheet = AppHarness.texts(main.supportFragmentManager.findFragmentByTag("ShowWelcomeNewMenuBottomSheet")!!.requireView())
        // The sheet's texts serve as the failure message. The sheet must offer "Fermer" and no
        // "Plus tard".
        assertTrue(sheet.toString(), "Fermer" in sheet && "Plus tard" !in sheet)
    }
}
