/*
 * Drives the social screens of the app under Robolectric against a stub server, signed in as the
 * demo user, and then checks the stub store for what each screen sent. Each test opens a screen
 * through AppHarness, either as a started activity, a destination or a tapped card. It acts on the
 * views by text or id, then polls with waitUntil or waitFor because the network calls finish
 * asynchronously. articleCard and share are shared by the blog tests: the first scrolls the feed
 * to the article, and the second presses a share control and waits for the server's share count.
 */
package talmeno.ilokyou.fragment.social

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.IntentSender
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.Reply
import stubserver.Store
import talmeno.ilokyou.AppHarness
import talmeno.ilokyou.AppHarness.click
import talmeno.ilokyou.AppHarness.open
import talmeno.ilokyou.AppHarness.started
import talmeno.ilokyou.AppHarness.tap
import talmeno.ilokyou.AppHarness.waitFor
import talmeno.ilokyou.AppHarness.waitUntil
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets
import talmeno.ilokyou.fragment.social.comments.CommentFragment
import talmeno.ilokyou.fragment.social.import_contacts.ImportContactsDestination
import talmeno.ilokyou.fragment.social.report.ReportDestination
import talmeno.ilokyou.fragment.thematic.all_thematics.ExploreThematicsDestination

/** Blog, likes, reports, contacts, thematics and loyalty, signed in as Camille. */
@RunWith(RobolectricTestRunner::class)
class ContentJobsTest {
    /**
     * JUnit builds a new instance for each test method, so each test signs in to a server of its
     * own.
     */
    private val server = AppHarness.signIn()
    private val store = server.store()
    /**
     * The signed-in account; its id is what the likes and favourites checks below look for in the
     * store.
     */
    private val demo = store.byEmail(Store.DEMO_EMAIL)

    /**
     * Runs after every test, passed or failed, so no server outlives its test.
     */
    @After
    fun stop() = server.stop()

    /** The article's card on the home tab, below the poll. */
    private fun articleCard(main: MainActivity): View {
        // The feed is a RecyclerView that only lays out rows near the viewport, so it is scrolled
        // until the title is bound before its children are searched.
        AppHarness.scrollToEnd(main, R.id.newsfeed_recycler_view, "Bien choisir sa perceuse")
        // first throws NoSuchElementException if no laid-out row holds the title, which fails the
        // test.
        return main.findViewById<ViewGroup>(R.id.newsfeed_recycler_view).children.first { "Bien choisir sa perceuse" in AppHarness.texts(it) }
    }

    /** "Partager" starts the chooser and the share reaches the server. */
    private fun share(press: () -> Unit, shares: Int): Intent {
        press()
        // Takes started intents off the queue one at a time until the chooser and discards those
        // before it. When the queue runs dry, generateSequence ends and first throws.
        val chooser = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        // The count is cumulative for the key "110:301", so a second share in the same test
        // expects 2. The same key indexes the comments and likes maps.
        assertTrue(waitUntil { store.reviews.shares["110:301"] == shares })
        return chooser
    }

    @Test
    fun commentingABlogArticle() {
        val main = started(MainActivity::class.java)
        articleCard(main)
        tap(main, "Bien choisir sa perceuse")
        // Tapping the card opens the article in a NavigatorActivity, which started picks up.
        val activity = started(NavigatorActivity::class.java)
        waitFor(activity, "Bien choisir sa perceuse")
        activity.findViewById<EditText>(R.id.edt_comment).setText("Merci pour les conseils !")
        click(activity, R.id.btn_send_comment)
        // Checks the store first and the screen second, so a lost request and a list that never
        // refreshes fail at different lines.
        assertTrue(waitUntil { store.reviews.comments["110:301"]?.any { it["content"].asText() == "Merci pour les conseils !" } == true })
        waitFor(activity, "Merci pour les conseils !")
    }

    @Test
    fun allCommentsShowEachCommentOnceBackFromAProfile() {
        val lucas = store.byEmail("lucas@example.test")
        // Seeds another member's comment straight into the store before the screen opens, so the
        // first fetch of the list returns it.
        store.reviews.comments.computeIfAbsent("110:301") { ArrayList() }.add(Reply.obj().put("ref_id", 7002).put("ref_type_id", 201)
            .put("content", "Très utile, merci.").put("date", "Hier").put("user_id", lucas.id))
        val activity = open(CommentFragment.Companion.CommentDest(301, RefTypesAllobjets.BLOG)) as FragmentActivity
        waitFor(activity, "Très utile, merci.")
        // Row 0 is the seeded comment, the only one; clicking its avatar leaves the comment list.
        activity.findViewById<RecyclerView>(R.id.rv_comments).getChildAt(0).findViewById<View>(R.id.avatar_image_view).performClick()
        // Any fragment other than CommentFragment in the container means the navigation happened.
        assertTrue(waitUntil { activity.supportFragmentManager.findFragmentById(R.id.container) !is CommentFragment })
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor(activity, "Très utile, merci.")
        // Going back rebuilds the list's view. A count of exactly 1 shows the fetched comments
        // were not appended again to the items already held.
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.rv_comments).adapter!!.itemCount)
    }

    @Test
    fun likingAndSharingAnArticleAndSeeingWhoReacted() {
        val main = started(MainActivity::class.java)
        // The card's bottom bar, which must carry the share label before it is pressed.
        val bar = articleCard(main).findViewById<View>(R.id.mid_layout_bot)
        assertTrue("Partager" in AppHarness.texts(bar))
        val chooser = share({ bar.performClick() }, 1)
        // The user picks an app: the chooser calls back the app's receiver, and the card counts the share.
        chooser.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER, IntentSender::class.java)!!
            .sendIntent(main, 0, Intent(), null, null)
        waitFor(main, "1 partage")
        tap(main, "Bien choisir sa perceuse")
        val activity = started(NavigatorActivity::class.java)
        waitFor(activity, "1 partage")
        // Shares again from the article screen; the server count for the same key must reach 2.
        share({ tap(activity, "Partager") }, 2)
        click(activity, R.id.left_layout_bot)
        // orEmpty covers the key being absent before the first like lands.
        assertTrue(waitUntil { demo.id in store.reviews.likes["110:301"].orEmpty() })
        // The top-left counter opens the list of who reacted in a further NavigatorActivity, where
        // the demo user's display name must appear.
        click(activity, R.id.tv_left_top)
        val reactions = started(NavigatorActivity::class.java)
        waitFor(reactions, "Camille M.")
    }

    @Test
    fun reportingAComment() {
        val activity = open(ReportDestination(ReportDestination.Type.BLOG_COMMENT, 7001, "Lucas"))
        waitFor(activity, "Arnaque")
        tap(activity, "Arnaque")
        click(activity, R.id.validate_button)
        // The store keeps ids as JSON nodes compared through asText, so numeric and text nodes
        // both match "7001" and "2".
        assertTrue(waitUntil { store.reviews.reports.any { it["ref_id"].asText() == "7001" && it["reason_id"].asText() == "2" } })
    }

    /** The phone's contact book: a number saved without a name, Lucas (a member) and a neighbour who is not one. */
    class Contacts : ContentProvider() {
        /**
         * Returning true reports that the provider started.
         */
        override fun onCreate() = true
        /**
         * Ignores projection, selection, arguments and sort order and always returns the same
         * three rows, so the app's own filtering and matching run against a fixed book.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DISPLAY_NAME,
                ContactsContract.Data.HAS_PHONE_NUMBER, ContactsContract.CommonDataKinds.Phone.NUMBER)).apply {
                // A contact whose display name is null; the row needs arrayOf<Any?> to hold that
                // null.
                addRow(arrayOf<Any?>(3L, null, "1", "06 99 88 77 66"))
                addRow(arrayOf<Any>(1L, "Lucas", "1", "06 00 00 00 02"))
                addRow(arrayOf<Any>(2L, "Paul", "1", "06 11 22 33 44"))
            }
        /**
         * The provider is read-only: insert returns no URI, and delete and update report zero rows
         * changed.
         */
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun importingContactsAddsMembersToFavorites() {
        // Granting READ_CONTACTS first lets the import screen query contacts without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Registers the fixture under the contacts authority, so the app's ContactsContract
        // queries reach it.
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        val activity = open(ImportContactsDestination(0))
        // A shortened member name appearing shows that one phone number was matched to an account.
        waitFor(activity, "Lucas B.")
        activity.findViewById<CheckBox>(R.id.check_box_founded).isChecked = true
        click(activity, R.id.btn_invite)
        val lucas = store.byEmail("lucas@example.test")
        // Inviting the checked member who already has an account adds them to the demo user's
        // favourites in the store.
        assertTrue(waitUntil { lucas.id in store.favorites(demo.id) })
    }

    @Test
    fun exploringThematics() {
        val activity = open(ExploreThematicsDestination)
        waitFor(activity, "Au quotidien")
        waitFor(activity, "Jardiner")
    }

    @Test
    fun postingSearchesFromAThematic() {
        val activity = open(ExploreThematicsDestination)
        waitFor(activity, "Emménager")
        val moments = activity.findViewById<ViewGroup>(R.id.rv_thematic)
        // Rows without a title view give null and are skipped; first throws if no bound row
        // carries that title.
        moments.children.first { it.findViewById<TextView>(R.id.tv_thematic_title)?.text == "Emménager" }
            .findViewById<View>(R.id.img_thematic_picture).performClick() // the moment's picture opens it
        waitFor(activity, "Monter un meuble")
        click(activity, R.id.btn_add_thematic)
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed() // with a situation picked, back asks first
        // The quit warning must be among the dialogs shown; cancelling keeps the screen and the
        // picked situation.
        assertTrue(activity.getString(R.string.lost_informations_if_quit) in AppHarness.dialogTexts())
        AppHarness.tapInDialog("Annuler")
        click(activity, R.id.btn_valid)
        click(activity, R.id.btn_post_thematic)
        // Validating and posting records moment 41 with the single situation 411 in the store.
        assertTrue(waitUntil { store.reviews.momentSearches[41] == listOf(411) })
    }

    @Test
    fun loyaltyTicketsAndTheirHistory() {
        // Seeds two ticket entries worth 2 and 3, so the screens below must show a total of 5.
        listOf("2" to "Avis laissé", "3" to "Avis demandés").forEach { (count, action) ->
            store.reviews.tickets(demo.id).add(ObjectMapper().createObjectNode()
                .put("tickets_count", count).put("created_at", "2025-03-02 10:00:00").put("action_name_formatted", action))
        }
        // Opens the account menu, taps the loyalty entry and continues on the NavigatorActivity it
        // starts; let drops the menu activity.
        val activity = AppHarness.accountMenu().also { tap(it, "Mes tickets fidélité") }
            .let { AppHarness.started(NavigatorActivity::class.java) }
        waitFor(activity, "Une perceuse sans fil")
        waitFor(activity, "5 tickets")
        click(activity, R.id.layout_number_ticket)
        waitFor(activity, "Avis laissé")
        // After the history opens, the amount must still read the total of 5.
        assertTrue(waitUntil { activity.findViewById<TextView>(R.id.tv_ticket_amount)?.text == "5 tickets" })
    }
}
