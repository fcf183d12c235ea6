/*
 * Tests the profile screens under Robolectric against a stub server signed in as the demo user.
 * Each test seeds the store with reviews, posts, favorites, channels or missing tax fields, then
 * opens a screen. It acts through the UI and checks either the texts shown or the store the server
 * updated, such as a closed channel, a new presentation or an emptied list of missing tax fields.
 * JUnit builds the fields again for each test, so every test has its own server and store, and
 * stop shuts that server down afterwards.
 */
package talmeno.ilokyou.fragment.profile

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.ReviewsPart
import stubserver.SearchNetworkPart
import stubserver.Store
import talmeno.ilokyou.AppHarness
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.entity.searches.SearchRelation
import talmeno.ilokyou.fragment.profile.edit_profile.force_update_profile.DgfipProfileFormFragment
import talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.PersonalInformationDestination
import talmeno.ilokyou.fragment.profile.view_profile.ProfileData
import talmeno.ilokyou.fragment.profile.view_profile.ProfileDestination
import talmeno.ilokyou.fragment.profile.view_profile.multiple_profile.MultipleProfileForPostSearchDestination
import talmeno.ilokyou.fragment.profile.view_profile.multiple_profile.MultipleProfileFromMessagingDestination
import talmeno.ilokyou.view.AVNewTextField
import talmeno.ilokyou.view.AVProgressButton

/** The profile screens, signed in as the demo user (one's own from the account menu). */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private val server = AppHarness.signIn()
    private val store = server.store()
    private val demo = store.byEmail(Store.DEMO_EMAIL)
    /**
     * Lucas is a second seeded user, whose profile most tests open from the demo user's side.
     */
    private val lucas = store.byEmail("lucas@example.test")

    @After
    fun stop() = server.stop()

    @Test
    fun profileShowsHeaderPresentationAndPhotos() {
        // The review's reply must show under its text, and the row must name Camille as the
        // author.
        ReviewsPart.addReview(store, demo.id, lucas.id, 501, 4, "Armoire montée avec soin.").put("comment_reply", "Merci Camille !")
        val activity = AppHarness.open(ProfileDestination(lucas.id.toString()))
        AppHarness.waitFor(activity, "Monteur de meubles depuis dix ans")
        AppHarness.waitFor(activity, "Lucas B.")
        // The header counts two photos and shows the one stored review as 4/5 (1).
        AppHarness.waitFor(activity, "Photos (2)")
        AppHarness.waitFor(activity, "4/5 (1)")
        // The reviews tab: the stored review with its stars, and Lucas's reply
        AppHarness.tap(activity, "Avis")
        AppHarness.waitFor(activity, "Armoire montée avec soin.")
        AppHarness.waitFor(activity, "Merci Camille !")
        val row = activity.findViewById<RecyclerView>(R.id.rv_reviews).getChildAt(0)
        assertEquals("Camille", row.findViewById<TextView>(R.id.tv_user_name).text.toString())
        val gold = PorterDuffColorFilter(activity.getColor(R.color.gold_50), PorterDuff.Mode.SRC_ATOP)
        val stars = listOf(R.id.iv_star_1, R.id.iv_star_2, R.id.iv_star_3, R.id.iv_star_4, R.id.iv_star_5)
        // Equality of the color filters compares color and mode, so the count is how many of the
        // five stars are tinted gold: exactly the 4 given.
        assertEquals(4, stars.count { row.findViewById<ImageView>(it).colorFilter == gold })
    }

    @Test
    fun activityListsWhatTheStoreHoldsNewestFirstAndARowOpensItsMember() {
        // Together with the favorite and review below, these posts give the activity feed entries
        // that the list of kinds expects.
        SearchNetworkPart.post(store, lucas, 11, "Je cherche un monteur pour une cuisine.")
        SearchNetworkPart.post(store, 501, demo, 11, "Monter une armoire de chambre") // the search Lucas answered
        store.favorites(demo.id).add(lucas.id)
        ReviewsPart.addReview(store, demo.id, lucas.id, 501, 5, "Armoire montée avec soin.")
        val activity = AppHarness.open(ProfileDestination(lucas.id.toString()))
        AppHarness.tap(activity, "Activité")
        // Both count and order matter: the filter keeps only these labels in the order shown, so
        // the two photo entries must both appear and the review must come first.
        val kinds = listOf("a reçu un avis", "a été ajouté en favori", "a publié une demande", "a ajouté une photo", "a ajouté une photo",
            "a répondu à une demande", "s'est inscrit")
        // The lazy message dumps every visible text when the wait runs out, to show what the feed
        // actually held.
        check(AppHarness.waitUntil { AppHarness.texts(activity.window.decorView).filter { it in kinds } == kinds }) {
            AppHarness.texts(activity.window.decorView).toString()
        }
        AppHarness.tap(activity, "a été ajouté en favori") // who added him
        AppHarness.waitFor(AppHarness.started(NavigatorActivity::class.java), "Camille M.")
    }

    @Test
    fun arrowsFlipTheProfilesAndDecliningReachesTheServer() {
        val emma = store.byEmail("emma@example.test")
        // Both relations point at the channel where Lucas is the offerer, so declining Lucas must
        // close that channel.
        val withLucas = store.channels.first { it.offererId == lucas.id }
        val relations = listOf(lucas, emma).map {
            SearchRelation.create(ObjectMapper().readTree("""{"user_id": ${it.id}, "meta": {"messaging_channel_id": ${withLucas.id}}}"""))
        }
        val activity = AppHarness.open(MultipleProfileFromMessagingDestination(lucas.id.toLong(), ProfileData(), relations))
        AppHarness.waitFor(activity, "Lucas B.")
        AppHarness.click(activity, R.id.img_navigation_next_messing_action)
        AppHarness.waitFor(activity, "Emma P.")
        // The previous arrow must bring Lucas back after the slide to Emma.
        AppHarness.click(activity, R.id.img_navigation_preview_messing_action) // shown again once the slide ends
        AppHarness.waitFor(activity, "Lucas B.")
        AppHarness.click(activity, R.id.btn_decline)
        check(AppHarness.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        // first throws unless the open dialog has a touchable text reading Ne pas donner suite, so
        // a renamed button fails here.
        ShadowDialog.getLatestDialog().window!!.decorView.touchables.first { (it as? TextView)?.text == "Ne pas donner suite" }.performClick()
        assertTrue(AppHarness.waitUntil { withLucas.closed })
        // After the decline, the screen offers Reprendre in place of the declined state.
        AppHarness.waitFor(activity, "Reprendre")
        // The post-search screen starts on Emma with the reversed list, so next then previous must
        // come back to her.
        val recommended = AppHarness.open(MultipleProfileForPostSearchDestination(emma.id.toLong(), ProfileData(), relations.reversed()))
        AppHarness.click(recommended, R.id.img_navigation_next_post_search)
        AppHarness.click(recommended, R.id.img_navigation_preview_post_search) // the same, after a search
        AppHarness.waitFor(recommended, "Emma P.")
    }

    @Test
    fun editedPresentationReachesTheServer() {
        AppHarness.tap(AppHarness.accountMenu(), "Voir mon profil")
        AppHarness.tap(AppHarness.started(NavigatorActivity::class.java), "Modifier mon profil")
        val activity = AppHarness.started(NavigatorActivity::class.java)
        val text = "Toujours prête à donner un coup de main le week-end."
        assertTrue(AppHarness.waitUntil { activity.findViewById<EditText>(R.id.edt_bio) != null })
        activity.findViewById<EditText>(R.id.edt_bio).setText(text)
        // The click goes to the inner button of the progress button, as a user's tap would.
        activity.findViewById<AVProgressButton>(R.id.btn_valid).btn.performClick()
        assertTrue(AppHarness.waitUntil { store.profile.profile(demo.id).presentation == text })
    }

    @Test
    fun editProfilePagerComesBackAfterAReviewPhoto() {
        val photo = server.url() + "photos/a.png"
        // The review by Lucas carries a picture_after object, so its row has a pictures area that
        // can open the photo.
        ReviewsPart.addReview(store, lucas.id, demo.id, 501, 5, "Très bon accueil.").putObject("picture_after")
            .put("id", 9001).put("picture_small_url", photo).put("picture_large_url", photo).put("can_report", false)
        AppHarness.tap(AppHarness.accountMenu(), "Voir mon profil")
        AppHarness.tap(AppHarness.started(NavigatorActivity::class.java), "Modifier mon profil")
        val activity = AppHarness.started(NavigatorActivity::class.java)
        AppHarness.tap(activity, "Avis (1)")
        AppHarness.waitFor(activity, "Très bon accueil.")
        activity.findViewById<RecyclerView>(R.id.rv_reviews).getChildAt(0).findViewById<View>(R.id.layout_pictures).performClick()
        // Opening the photo replaces the edit screen, so its pager is gone from the hierarchy
        // until back is pressed.
        assertTrue(AppHarness.waitUntil { activity.findViewById<View>(R.id.vp_content) == null })
        activity.onBackPressedDispatcher.onBackPressed()
        // the edit screen's pager is back with its three pages and their tabs
        AppHarness.waitFor(activity, "Avis (1)")
        // The pager must be rebuilt with all three pages, not left empty after the return.
        assertEquals(3, activity.findViewById<ViewPager2>(R.id.vp_content).adapter?.itemCount)
    }

    /** Saves the personal information screen, as the user confirms it. */
    private fun save(activity: Activity) {
        activity.findViewById<AVProgressButton>(R.id.btn_save).btn.performClick()
        // The pause lets the confirmation dialog appear before its Enregistrer button is tapped.
        AppHarness.waitUntil(500)
        AppHarness.tapInDialog("Enregistrer")
    }

    @Test
    fun personalInformationIsSaved() {
        AppHarness.tap(AppHarness.accountMenu(), "Informations personnelles")
        val activity = AppHarness.started(NavigatorActivity::class.java)
        assertTrue(AppHarness.waitUntil { activity.findViewById<AVNewTextField>(R.id.edt_first_name)?.text == "Camille" })
        // The help dialog must hold the legal information tutorial and not the invoice one.
        AppHarness.click(activity, R.id.vab_img_action) // the help: the legal information's tutorial only
        AppHarness.dialogTexts().let { assertTrue("TVA, infos légales, tarifaires et assurances" in it && "Faire une facture" !in it) }
        val status = activity.findViewById<View>(R.id.edt_status).findViewById<AutoCompleteTextView>(R.id.edt_content_text)
        // Both picks go through the list's click listener: index 1 and then 0, so the saved status
        // is back to 0.
        listOf(1, 0).forEach { status.onItemClickListener.onItemClick(null, null, it, 0) } // Entreprise, then Particulier again
        activity.findViewById<AVNewTextField>(R.id.edt_first_name).text = "Camilla"
        activity.findViewById<AVNewTextField>(R.id.edt_birth_date).findViewById<View>(R.id.edt_content_text).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months start at 0, so 4 is May: 12 May 1990 fills the birth date that
            // saving requires.
            updateDate(1990, 4, 12)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        save(activity)
        assertTrue(AppHarness.waitUntil { demo.firstName == "Camilla" })
        // The status round trip must leave the server at 0, not at the briefly picked value.
        assertEquals(0, demo.partProStatus)
    }

    @Test
    fun aProWhoPicksParticulierIsToldToAskTheCustomerService() {
        demo.partProStatus = 2 // Entreprise
        val activity = AppHarness.open(PersonalInformationDestination())
        assertTrue(AppHarness.waitUntil { activity.findViewById<AVNewTextField>(R.id.edt_first_name)?.text == "Camille" })
        // Index 0 is the same pick that the previous test made last; for a status 2 user it must
        // raise the refusal dialog.
        activity.findViewById<View>(R.id.edt_status).findViewById<AutoCompleteTextView>(R.id.edt_content_text).onItemClickListener.onItemClick(null, null, 0, 0)
        assertTrue("Modification de votre statut impossible" in AppHarness.dialogTexts())
        // The refusal leaves the stored status at 2.
        assertEquals(2, demo.partProStatus)
    }

    @Test
    fun personalInformationWithoutBirthDateIsNotSent() {
        val activity = AppHarness.open(PersonalInformationDestination())
        assertTrue(AppHarness.waitUntil { activity.findViewById<AVNewTextField>(R.id.edt_first_name)?.text == "Camille" })
        activity.findViewById<AVNewTextField>(R.id.edt_first_name).text = "Camilla"
        // The birth date is never filled, so saving must stop at the required field error and send
        // nothing.
        save(activity)
        AppHarness.waitFor(activity, "Ce champ est requis.")
        assertEquals("Camille", demo.firstName)
    }

    @Test
    fun missingTaxInformationIsAskedAtStartAndSent() {
        store.profile.profile(demo.id).dgfipMissing.addAll(listOf("first_name", "last_name"))
        // The app opened again: the tax form opens over the shell
        val app = RuntimeEnvironment.getApplication()
        // Draining the queue of started activities means the two started calls below see only what
        // this launch opens.
        while (shadowOf(app).nextStartedActivity != null) Unit
        // Relaunching through the launcher intent is meant to open the tax form over the main
        // shell, because the profile now has missing fields.
        AppHarness.start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        AppHarness.started(MainActivity::class.java)
        val activity = AppHarness.started(NavigatorActivity::class.java)
        assertTrue(AppHarness.waitUntil { activity.findViewById<AVNewTextField>(R.id.edt_last_name).isShown })
        // the form says what it is, asks every field, then what is accepted
        val shown = AppHarness.texts(activity.window.decorView)
        // indexOf in 0 until the index of Nom requires the title to be present and shown before
        // Nom; a missing title gives -1 and fails.
        assertTrue(shown.indexOf("Vos informations pour la DGFiP") in 0 until shown.indexOf("Nom"))
        assertTrue(shown.indexOf("Nom") < shown.indexOfFirst { it.startsWith("Je certifie que ces informations sont exactes") })
        // Every missing field is asked as required, so no label is marked optional.
        assertFalse("(optionnel)" in shown)
        activity.findViewById<AVNewTextField>(R.id.edt_name).text = "Camille"
        activity.findViewById<AVNewTextField>(R.id.edt_last_name).text = "Martin"
        activity.findViewById<CheckBox>(R.id.cb_accept).isChecked = true
        activity.findViewById<AVProgressButton>(R.id.btn_valid).btn.performClick()
        // Sending both fields with the box ticked must empty the missing list and store the last
        // name as given.
        assertTrue(AppHarness.waitUntil { store.profile.profile(demo.id).dgfipMissing.isEmpty() })
        assertEquals("Martin", store.profile.profile(demo.id).dgfipValues["last_name"])
    }

    @Test
    fun taxFormLeftEmptyIsNotSent() {
        store.profile.profile(demo.id).dgfipMissing.add("last_name")
        val activity = AppHarness.open(DgfipProfileFormFragment.destination())
        assertTrue(AppHarness.waitUntil { activity.findViewById<AVNewTextField>(R.id.edt_last_name).isShown })
        // The last name is left blank, so validating must show the mandatory field error.
        activity.findViewById<AVProgressButton>(R.id.btn_valid).btn.performClick()
        AppHarness.waitFor(activity, "Ce champ est obligatoire.")
        // The missing list must be left exactly as seeded, which shows that nothing reached the
        // server.
        assertEquals(listOf("last_name"), store.profile.profile(demo.id).dgfipMissing)
    }
}
