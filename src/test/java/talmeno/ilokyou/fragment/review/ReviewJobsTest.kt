/*
 * Drives the review screens end to end under Robolectric against a stub server. Each test opens a
 * screen through AppHarness (a destination, a started activity or a deep link), acts on its views,
 * then polls the stub Store's reviews part until the expected record appears. The class signs in
 * once per instance and keeps the server, its store, three users and one channel, and @After stops
 * the server. fromConversation, leaveReview and reviewed form the usual path: open the form, fill
 * and submit it, then look for a matching stored review. photosAddedThenDeleted is top level, so
 * the search tests reuse it on their own review form.
 */
package talmeno.ilokyou.fragment.review

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.ReviewsPart
import stubserver.Store
import talmeno.ilokyou.AppHarness
import talmeno.ilokyou.AppHarness.click
import talmeno.ilokyou.AppHarness.open
import talmeno.ilokyou.AppHarness.waitFor
import talmeno.ilokyou.AppHarness.waitUntil
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.activity.offline.OfflineActivity
import talmeno.ilokyou.entity.UserWithReview
import talmeno.ilokyou.fragment.fid.FidTicketFragment
import talmeno.ilokyou.fragment.profile.view_profile.ProfileDestination
import talmeno.ilokyou.fragment.photo_pictures.SelectPhotoDialogFragment
import talmeno.ilokyou.fragment.review.ask_review.ask_reviews_bts.AskReviewsBts
import talmeno.ilokyou.fragment.review.leave_or_ask_review.LeaveOrAskReviewFromMessagingFragment
import talmeno.ilokyou.fragment.review.leave_review.leave_review_from_profile.ProfileReviewOptionsBts
import talmeno.ilokyou.fragment.review.leave_review.unreviewed_users.UnreviewedUserDestination
import talmeno.ilokyou.fragment.review.manage_review.ManageReviewDestination
import talmeno.ilokyou.fragment.subscriptions_payment.Subscribed
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.view.AVNewTextField
import talmeno.ilokyou.view.AVProgressButton
import talmeno.ilokyou.view.SegmentedControl

/** In a review form, each photo slot takes a photo (handed on as the picker does: Robolectric has no gallery), then deletes it: the toast says so. */
internal fun photosAddedThenDeleted(activity: Activity) {
    // Flattens a fragment and every descendant depth first, so a picker nested in child fragment
    // managers is still found.
    fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }
    // Holds the pickers already handled, so the second slot waits for a new picker and never
    // reuses the first one if it is still attached.
    val seen = mutableListOf<Fragment>()
    // On forms without a visible deal question, the safe calls make this line do nothing.
    activity.findViewById<RadioButton>(R.id.made_deal_yes)?.takeIf { it.isShown }?.performClick() // a deal made: the photos are offered
    // Two passes, one per slot, each pairing the slot with its own delete button.
    for ((slot, delete) in listOf(R.id.layout_pic_before to R.id.btn_delete_before, R.id.layout_pic_after to R.id.btn_delete_after)) {
        click(activity, slot)
        // The let adds a picker not yet seen and yields true, so the wait ends as soon as a fresh
        // SelectPhotoDialogFragment exists; check throws if none appears.
        check(waitUntil { (activity as FragmentActivity).supportFragmentManager.fragments.flatMap { it.all() }.firstOrNull { it is SelectPhotoDialogFragment && it !in seen }?.let(seen::add) == true })
        (seen.last() as SelectPhotoDialogFragment).onFile!!(Uri.parse("file:///photo.jpg"))
        // Clears earlier toasts, so the assertion below sees only the toast from this deletion and
        // not the one from the previous slot.
        ShadowToast.reset()
        click(activity, delete)
        // A toast without a custom view yields null, which compares false and keeps the wait
        // going.
        assertTrue(waitUntil { ShadowToast.getLatestToast()?.view?.let { "Votre photo a été supprimée" in AppHarness.texts(it).joinToString() } == true })
    }
}

/** Reviews, signed in as the demo user (Camille), who talked with Lucas and Emma. */
@RunWith(RobolectricTestRunner::class)
class ReviewJobsTest {
    /**
     * The block runs on the stub store before the app signs in, so the paid subscription exists
     * when screens first load.
     */
    private val server = AppHarness.signIn { // GetReviewFragment is for members: Camille has a Premier perimeter
        Subscribed.paid(it, "sp")
    }
    /**
     * The fields below read the store at construction, after signIn has returned.
     */
    private val store = server.store()
    private val demo = store.byEmail(Store.DEMO_EMAIL)
    private val lucas = store.byEmail("lucas@example.test")
    private val emma = store.byEmail("emma@example.test")
    /**
     * first throws if no channel has this offerer, which fails every test at construction.
     */
    private val withLucas = store.channels.first { it.offererId == lucas.id }

    /**
     * Stops the stub server after each test, since every test instance starts its own.
     */
    @After
    fun stop() = server.stop()

    /**
     * askRating chooses the starting tab: false opens on the leave-review form, true on the ask
     * tab, as the tests that use each value check.
     */
    private fun fromConversation(askRating: Boolean) = open(
        LeaveOrAskReviewFromMessagingFragment.Companion.CreateDest(
            lucas.id.toLong(), withLucas.searchId, withLucas.id,
            UserWithReview(lucas.id.toLong(), "Lucas B.", null), null, askRating, true
        )
    )

    /** Rates five stars (unless rated already), writes [comment], answers "no deal" when asked, sends. */
    private fun leaveReview(activity: Activity, comment: String, rate: Boolean = true) {
        // A caller that has already tapped a star, as the unreviewed list does, passes rate =
        // false to keep that rating.
        if (rate) click(activity, R.id.star_5)
        activity.findViewById<AVNewTextField>(R.id.edt_new_description).text = comment
        // The deal question is answered only when it is shown; otherwise the safe call skips it.
        activity.findViewById<RadioButton>(R.id.made_deal_no)?.takeIf { it.isShown }?.performClick()
        // The click goes to the button wrapped inside AVProgressButton, as it does everywhere in
        // these tests.
        activity.findViewById<AVProgressButton>(R.id.btn_submit).btn.performClick()
    }

    /**
     * Matches author, recipient and the exact comment text together, so an edited or trimmed
     * comment would not count.
     */
    private fun reviewed(authorId: Int, recipientId: Int, comment: String) = store.reviews.reviews.any {
        it["author_id"].asInt() == authorId && it["recipient_user_id"].asInt() == recipientId && it["comment"].asText() == comment
    }

    @Test
    fun reviewLeftFromAConversationReachesTheServer() {
        val activity = fromConversation(askRating = false)
        waitFor(activity, "Donnez votre avis sur Lucas B.")
        // The ask tab's label is checked as soon as the form heading shows, with no wait.
        assertTrue(AppHarness.shows(activity, "Demander un avis")) // the other tab reads its words
        leaveReview(activity, "Armoire montée en une heure, impeccable.")
        assertTrue(waitUntil { reviewed(demo.id, lucas.id, "Armoire montée en une heure, impeccable.") })
    }

    @Test
    fun reviewFormFromAConversationSurvivesLeavingAndComingBack() { // another screen over the form, then back
        val activity = fromConversation(askRating = false) as FragmentActivity
        waitFor(activity, "Donnez votre avis sur Lucas B.")
        // Puts a blank fragment over the form; the pop below brings the form back, and its heading
        // must show again.
        activity.supportFragmentManager.replace(Fragment())
        // Lets the replacement settle before popping the back stack.
        waitUntil(500)
        activity.supportFragmentManager.popBackStack()
        waitFor(activity, "Donnez votre avis sur Lucas B.")
    }

    @Test
    fun tooShortReviewShowsTheMessageAndSendsNothing() {
        val activity = fromConversation(askRating = false)
        waitFor(activity, "Donnez votre avis sur Lucas B.")
        // The two-character comment is below the minimum, so the form must show the rule instead
        // of sending.
        leaveReview(activity, "Ok")
        waitFor(activity, activity.getString(R.string.min_characters_required))
        // Checked once with no wait, because nothing is expected to be sent at all.
        assertTrue(store.reviews.reviews.isEmpty())
    }

    @Test
    fun askingForAReviewInTheConversation() { // the "ask" tab
        val activity = fromConversation(askRating = true)
        waitFor(activity, activity.getString(R.string.review_and_get_review_be_evaluated_ask_review))
        // On the ask tab, submitting needs no other input; the stub then records the channel as
        // asked.
        activity.findViewById<AVProgressButton>(R.id.btn_submit).btn.performClick()
        assertTrue(waitUntil { withLucas.id in store.reviews.askedChannels })
    }

    @Test
    fun peopleNotYetReviewedAreListedAndReviewed() {
        val activity = open(UnreviewedUserDestination(null, false, true))
        waitFor(activity, "Emma P.")
        // Tapping a star opens that row's form; the wait below detects it by the description field
        // appearing.
        click(activity, R.id.star_5) // the first row's fifth star: Lucas, rated 5
        assertTrue(waitUntil { activity.findViewById<View>(R.id.edt_new_description) != null })
        photosAddedThenDeleted(activity)
        leaveReview(activity, "Très bon contact, je recommande.", rate = false)
        assertTrue(waitUntil { reviewed(demo.id, lucas.id, "Très bon contact, je recommande.") })
        // back to the list, which no longer holds Lucas
        assertTrue(waitUntil { activity.findViewById<View>(R.id.edt_new_description) == null && !AppHarness.shows(activity, "Lucas B.") })
        // The other contact stays listed after the reviewed one is removed.
        waitFor(activity, "Emma P.")
    }

    /** Opens Lucas's review link from an SMS (or [path]): the launcher, then his profile, which checks the link. */
    private fun openReviewLink(path: String = "p/${lucas.id}?token=sms-token"): Activity {
        // Registers the token so the stub server accepts it as belonging to lucas.
        store.reviews.tokenOwners["sms-token"] = lucas.id
        val app = RuntimeEnvironment.getApplication()
        // Drains the activity starts already recorded by the shadow application, so the started
        // calls below see only those caused by this link.
        while (shadowOf(app).nextStartedActivity != null) Unit
        val link = Uri.parse("https://www.neighbours.example/$path")
        // Starts OfflineActivity with a VIEW intent carrying the link, the way a link tapped
        // outside the app arrives.
        AppHarness.start(Intent(Intent.ACTION_VIEW, link).setClass(app, OfflineActivity::class.java))
        // The launcher starts MainActivity, which in turn starts NavigatorActivity with the
        // profile.
        AppHarness.started(MainActivity::class.java)
        return AppHarness.started(NavigatorActivity::class.java).also { waitFor(it, "Lucas B.") }
    }

    @Test
    fun reviewFromAnSmsLinkIsListedAmongTheMembersReviews() { // the link opens the launcher, then Lucas's profile, then the review
        openReviewLink()
        val activity = AppHarness.started(NavigatorActivity::class.java)
        // A width above zero shows the button has been laid out, not merely inflated.
        assertTrue(waitUntil { activity.findViewById<View>(R.id.btn_submit).width > 0 }) // the submit button takes room
        click(activity, R.id.star_4)
        activity.findViewById<AVNewTextField>(R.id.edt_description).text = "Rapide et soigneux."
        activity.findViewById<AVNewTextField>(R.id.edt_desc_prestation).text = "Montage d'une armoire de chambre en kit."
        activity.findViewById<CheckBox>(R.id.checkbox1).isChecked = true
        activity.findViewById<AVProgressButton>(R.id.btn_submit).btn.performClick()
        assertTrue(waitUntil { store.reviews.externalReviews.any { it["comment"].asText() == "Rapide et soigneux." } })
        // Index 0 is the only external review this test creates.
        assertEquals(4, store.reviews.externalReviews[0]["rating"].asInt())
        // listed among Lucas's reviews, with the service it describes
        val profile = open(ProfileDestination(lucas.id.toString()))
        AppHarness.tap(profile, "Avis")
        waitFor(profile, "Rapide et soigneux.")
        waitFor(profile, "Montage d'une armoire de chambre en kit.")
    }

    @Test
    fun reviewLinkOfAMemberReviewedAlreadySaysSo() { // the server answers 11201, the profile says why
        // The existing review from the demo user to lucas makes the link's check refuse a second
        // one.
        ReviewsPart.addReview(store, demo.id, lucas.id, withLucas.searchId, 5, "Armoire montée en une heure.")
        openReviewLink()
        assertTrue(AppHarness.dialogTexts().any { "Vous avez déjà laissé un avis à" in it })
    }

    @Test
    fun reviewingBackFromTheOptionsOfAReceivedReview() { // nothing in the app shows this sheet: shown here over my reviews
        // deepCopy keeps the reviewer object added below off the stored review itself.
        val received = ReviewsPart.addReview(store, emma.id, demo.id, 502, 4, "Pelouse tondue avec soin.").deepCopy()
        received.putObject("reviewer").put("id", emma.id).put("first_name", "Emma")
        val activity = open(ManageReviewDestination) as FragmentActivity
        // The sheet is shown by hand over the review manager, with the copy wrapped as a
        // UserWithReview.Review.
        ProfileReviewOptionsBts.create(UserWithReview.Review(received)).show(activity.supportFragmentManager, null)
        AppHarness.tapInDialog("Laisser un avis en retour")
        assertTrue(waitUntil { activity.findViewById<View>(R.id.edt_new_description)?.isShown == true })
        activity.onBackPressedDispatcher.onBackPressed() // back asks before leaving: "Annuler" keeps the form
        assertTrue(activity.getString(R.string.quit_informations_lost) in AppHarness.dialogTexts())
        // The dialog's button row must hold exactly two children, each laid out with a width above
        // zero.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.layout_button).run { childCount == 2 && (0..1).all { getChildAt(it).width > 0 } }) // both buttons share the row
        AppHarness.tapInDialog("Annuler")
        // getLatestDialog can be null, hence the safe call; the form must be visible again once
        // the dialog is gone.
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == false && activity.findViewById<View>(R.id.edt_new_description).isShown })
        photosAddedThenDeleted(activity)
        leaveReview(activity, "Merci Emma, à bientôt.")
        assertTrue(waitUntil { reviewed(demo.id, emma.id, "Merci Emma, à bientôt.") })
        // The confirmation heading appears only after the review has been sent.
        waitFor(activity, activity.getString(R.string.review_and_get_review_header_confirm_review))
    }

    @Test
    fun askingMyContactsFromTheLoyaltyPage() {
        // A lambda rather than a view, because each call looks the sheet up again and returns null
        // once it has closed.
        val sheet = askReviewsSheet()
        sheet()!!.findViewById<CheckBox>(R.id.check_box_select_user).performClick()
        sheet()!!.findViewById<AVProgressButton>(R.id.btn_valid).btn.performClick()
        assertTrue(waitUntil { withLucas.id in store.reviews.askedChannels })
    }

    /** Opens the ask-reviews sheet from the loyalty page once it lists Lucas; gives its current view. */
    private fun askReviewsSheet(): () -> View? {
        // The loyalty page opens in a FragmentActivity, so its fragment manager can be searched
        // for the sheet.
        val activity = open(FidTicketFragment.destination()) as FragmentActivity
        click(activity, R.id.btn_ask_reviews)
        // Searches one level of child fragment managers under the top-level fragments and returns
        // the AskReviewsBts view, or null when it is absent.
        val sheet = {
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .firstOrNull { it is AskReviewsBts }?.view
        }
        // Waits until the sheet's texts include the contact's name, meaning the list has loaded.
        assertTrue(waitUntil { sheet()?.let { "Lucas B." in AppHarness.texts(it).joinToString() } == true })
        return sheet
    }

    @Test
    fun askingEveryContactFromTheLoyaltyPageEndsOnAFinishButton() { // the emptied list offers "Terminer", which closes the sheet
        val sheet = askReviewsSheet()
        // Ticks every row the RecyclerView has attached; rows not yet bound are not ticked.
        sheet()!!.findViewById<RecyclerView>(R.id.rv_channel_users).children.forEach { it.findViewById<CheckBox>(R.id.check_box_select_user).performClick() }
        sheet()!!.findViewById<AVProgressButton>(R.id.btn_valid).btn.performClick()
        // Once every contact has been asked, the list empties and the empty state is shown.
        assertTrue(waitUntil { sheet()!!.findViewById<View>(R.id.layout_empty_state).isShown })
        val finish = sheet()!!.findViewById<AVProgressButton>(R.id.btn_valid)
        assertTrue(finish.isShown && finish.btn.text == "Terminer")
        finish.btn.performClick()
        // null means the sheet fragment is gone or has no view.
        assertTrue(waitUntil { sheet() == null })
    }

    @Test
    fun answeringAReceivedReview() {
        // A review from emma to the demo user, so the manager has one review to answer.
        ReviewsPart.addReview(store, emma.id, demo.id, 502, 4, "Pelouse tondue avec soin.")
        val activity = open(ManageReviewDestination)
        waitFor(activity, "Pelouse tondue avec soin.")
        val answer = activity.findViewById<AVNewTextField>(R.id.edt_answer_review)
        answer.text = "Merci Emma !"
        answer.findViewById<View>(R.id.img_action).performClick()
        // Index 0 is the only stored review; the reply is saved on it.
        assertTrue(waitUntil { store.reviews.reviews[0]["comment_reply"].asText() == "Merci Emma !" })
        // the filter's radio: the answered review leaves the unanswered ones
        click(activity, R.id.vab_img_action)
        AppHarness.tapInDialog("Avis sans réponse")
        AppHarness.tapInDialog("Appliquer")
        assertTrue(waitUntil { !AppHarness.shows(activity, "Pelouse tondue avec soin.") })
    }

    @Test
    fun sharingMyReviewLinkBySms() { // from the pro space tab
        val main = AppHarness.started(MainActivity::class.java)
        AppHarness.tap(main, "Espace pro")
        AppHarness.tap(main, "Gérer mes avis")
        val activity = AppHarness.started(NavigatorActivity::class.java)
        click(activity, R.id.btn_get_advice)
        click(activity, R.id.btn_share)
        click(activity, R.id.btn_add_phone_number)
        fun View.field(): AVNewTextField? = this as? AVNewTextField
            ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).field() } }
        // Searches the dialog's views depth first for the first AVNewTextField; the !! fails the
        // test if there is none.
        val field = ShadowDialog.getLatestDialog().window!!.decorView.field()!!
        field.text = "06 00 00 00 01" // my own number: refused
        AppHarness.tapInDialog("AJOUTER")
        assertTrue(AppHarness.dialogTexts().any { "votre propre numéro" in it })
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // past the button's debounce
        field.text = "06 12 34 56 78"
        AppHarness.tapInDialog("AJOUTER")
        click(activity, R.id.btn_send_link)
        // The stub keeps the number with its spaces removed: the number typed above with spaces is
        // expected here as the same ten digits.
        assertTrue(waitUntil { "0612345678" in store.reviews.askTokens })
    }

    @Test
    fun collectingReviewsFromTheManager() {
        val activity = open(ManageReviewDestination)
        // The manager starts with zero reviews, since none are seeded in this test.
        waitFor(activity, "Basé sur 0 avis")
        waitFor(activity, "Demandez-en à vos contacts") // Camille is no pro
        click(activity, R.id.btn_get_advice)
        // A missing list or adapter counts as zero items, which keeps the wait going.
        assertTrue(waitUntil { (activity.findViewById<RecyclerView>(R.id.rv_channel_users)?.adapter?.itemCount ?: 0) > 0 })
        activity.findViewById<SegmentedControl>(R.id.segmented_control_inout).selectItemAt(1) // ask my contacts
        waitFor(activity, "Lucas B.")
        activity.findViewById<CheckBox>(R.id.check_box_select_user).performClick()
        activity.findViewById<AVProgressButton>(R.id.btn_valid).btn.performClick()
        assertTrue(waitUntil { withLucas.id in store.reviews.askedChannels })
    }

    @Test
    fun askingMyContactsFromTheLinkEndsOnReviewManagement() { // from the ask_for_review link
        // The link path carries an action and a tab instead of a profile and a token; the token
        // registration in openReviewLink is unused here.
        val activity = openReviewLink("mes-avis/?action=ask_for_review&tab=internal")
        activity.findViewById<CheckBox>(R.id.check_box_select_user).performClick()
        activity.findViewById<AVProgressButton>(R.id.btn_valid).btn.performClick()
        assertTrue(waitUntil { withLucas.id in store.reviews.askedChannels })
        // After sending, the review manager shows its zero-review summary.
        waitFor(AppHarness.started(NavigatorActivity::class.java), "Basé sur 0 avis")
    }
}
