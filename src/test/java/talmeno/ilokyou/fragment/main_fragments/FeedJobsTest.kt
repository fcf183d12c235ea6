/*
 * Exercises the home shell as the demo user. The sign-in block makes the member phone-certified
 * and Standard, with one paid subscription over two categories. Tests post searches or edit the
 * store directly, start MainActivity or open a destination, act on views or compose nodes, and
 * then poll either the store (votes, channels, address) or the intent of the next started
 * activity. feedCardsFollowTheMemberAndOpenWhatTheyOffer rewrites the subscriptions midway, so
 * reopened screens show the cards of other subscription levels.
 */
package talmeno.ilokyou.fragment.main_fragments

import android.content.Intent
import android.widget.EditText
import java.time.format.DateTimeFormatter
import androidx.preference.PreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.SearchNetworkPart
import stubserver.Store
import talmeno.ilokyou.AppHarness
import talmeno.ilokyou.AppHarness.click
import talmeno.ilokyou.AppHarness.open
import talmeno.ilokyou.AppHarness.shows
import talmeno.ilokyou.AppHarness.started
import talmeno.ilokyou.AppHarness.tap
import talmeno.ilokyou.AppHarness.tapComposed
import talmeno.ilokyou.AppHarness.waitFor
import talmeno.ilokyou.AppHarness.waitUntil
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.create_search.CreateSearchPartBts
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.activity.main_activity.MainActivity.Companion.TabSelected
import talmeno.ilokyou.activity.subscritions.SubscriptionsActivity
import talmeno.ilokyou.app.AVApplication
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.fragment.info_fragments.booster_info.BoosterInfoDestination
import talmeno.ilokyou.fragment.info_fragments.booster_info.fromWhichAction
import talmeno.ilokyou.fragment.main_fragments.elements.edit_filter.NewsFeedFilterBts
import talmeno.ilokyou.fragment.membership.perimeters.perimeter_searches.PerimeterSearchesDestination
import talmeno.ilokyou.fragment.social.app_rating.AppRatingBottomSheet
import talmeno.ilokyou.fragment.subscriptions_payment.SubscriptionsFragment
import talmeno.ilokyou.view.AVProgressButton

/**
 * The home feed, its perimeter tab and the prompts of the shell, as the
 * demo user with a Standard perimeter over Montage de meubles and Tonte de pelouse (set by the test).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FeedJobsTest {
    /**
     * The block receives the stub store and sets the member up before the test runs; store and
     * demo below read that same store.
     */
    private val server = AppHarness.signIn {
        it.profile.profile(it.byEmail(Store.DEMO_EMAIL).id).phoneCertified = true // messages need it
        it.byEmail(Store.DEMO_EMAIL).standard = true
        it.subscriptions.add(it.byEmail(Store.DEMO_EMAIL).id, "ss").apply { paid = true; categories = mutableListOf(11, 21) }
    }
    private val store = server.store()
    private val demo = store.byEmail(Store.DEMO_EMAIL)

    @After
    fun stop() = server.stop()

    @Test
    fun homeFeedShowsTheBannerAndThePoll() {
        val main = started(MainActivity::class.java)
        waitFor(main, "Publiez votre première demande, vos voisins vous répondent.")
        waitFor(main, "Quel coup de main demandez-vous le plus souvent ?")
        // The end date is rebuilt from the store's first poll in dd/MM/yyyy, so the check holds
        // whatever date the fixture sets.
        waitFor(main, "Fin le " + store.feedPayments.polls[0].endsOn.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))
    }

    @Test
    fun answeringThePollReachesTheServer() {
        val main = started(MainActivity::class.java)
        waitFor(main, "Jardinage")
        tap(main, "Jardinage")
        val votes = store.feedPayments.polls[0].votes
        // votes maps an answer id to its voters. The tap on "Jardinage" must land under key 12,
        // and orEmpty covers the key being absent until the request arrives.
        assertTrue(waitUntil { demo.id in votes[12].orEmpty() })
        waitUntil(500) // the app reads the server's answer
        // Summing the sizes over all answers proves the single tap made exactly one vote in total.
        assertEquals(1, votes.values.sumOf { it.size })
        assertTrue("1 vote" in AppHarness.texts(main.window.decorView))
    }

    @Test
    fun answeringANewSearchStartsItsConversation() {
        // Posted straight into the store under another member, so the search exists before the
        // feed loads.
        val search = SearchNetworkPart.post(store, store.byEmail("lucas@example.test"), 11, "Monter une armoire de chambre")
        val main = started(MainActivity::class.java)
        AppHarness.scrollToEnd(main, R.id.newsfeed_recycler_view, "Monter une armoire de chambre") // below the poll
        tap(main, "Répondre")
        val chat = started(NavigatorActivity::class.java)
        waitFor(chat, "Lucas Bernard")
        chat.findViewById<EditText>(R.id.edt_message_messaging).setText("Bonjour, je peux passer demain.")
        click(chat, R.id.btn_send)
        // The conversation counts as started once a channel ties this search to the demo user as
        // offerer and holds at least one object. search.id is converted to Long to match searchId.
        assertTrue(waitUntil { store.channels.any { it.searchId == search.id.toLong() && it.offererId == demo.id && it.objects.isNotEmpty() } })
    }

    /**
     * The cards the server puts near the top: the thematics in the feed, then in the perimeter
     * feeds by the member's subscriptions: the Premier upgrade (Standard), the Booster (Premier),
     * the pro tools (none).
     */
    @Test
    fun feedCardsFollowTheMemberAndOpenWhatTheyOffer() {
        val main = started(MainActivity::class.java)
        AppHarness.scrollToEnd(main, R.id.newsfeed_recycler_view, "Emménager") // the thematics, below the poll
        tap(main, "Emménager")
        waitFor(started(NavigatorActivity::class.java), "Monter un meuble") // its moment searches
        tap(main, "Mon périmètre")
        // The upgrade card must start SubscriptionsActivity, whose extra carries the form checked
        // next.
        tap(main, "Passer à Premier")
        val form = started(SubscriptionsActivity::class.java).intent.getParcelableExtra<SubscriptionsFragment.Companion.SubscriptionsFragData>(SubscriptionsActivity.extraData)!!
        // The three values are compared as one list, so a failure shows all of them. Expected:
        // type Premier, the id of the only subscription, and convert set.
        assertEquals(listOf(Selection.Type.Premier, store.subscriptions.subs[0].id.toLong(), true), listOf(form.selectionType, form.selectionId, form.convert))
        store.subscriptions.subs.clear() // now a Premier without a Booster
        store.subscriptions.add(demo.id, "sp").apply { paid = true; categories = listOf(11) }
        // The Booster card is drawn by compose, hence tapComposed on the decor view of a freshly
        // opened perimeter searches screen.
        tapComposed(open(PerimeterSearchesDestination()).window.decorView, "Envie de booster votre activité ?")
        // The destination travels as a serializable extra and is compared by equality.
        assertEquals(BoosterInfoDestination(fromWhichAction.BASIC_SUBSCRIBE),
            started(NavigatorActivity::class.java).intent.getSerializableExtra(NavigatorActivity.DESTINATION))
        store.subscriptions.subs.clear() // now without a subscription
        tap(open(PerimeterSearchesDestination()), "Plus")
        val app = RuntimeEnvironment.getApplication()
        // nextStartedActivity removes each intent it returns, so the poll keeps reading until an
        // intent asks for the MembershipProBts tab in "first_page".
        assertTrue(waitUntil { shadowOf(app).nextStartedActivity?.getParcelableExtra<TabSelected>("first_page") == TabSelected.MembershipProBts })
    }

    /** A private search sent to the member shows in both feeds; it is answered from the perimeter one. */
    @Test
    fun privateSearchSentToMeIsAnsweredFromTheFeed() {
        val emma = store.byEmail("emma@example.test")
        // Made private with the demo user as recipient right after the post, before the app loads
        // any feed.
        val search = SearchNetworkPart.post(store, emma, 21, "Tondre ma pelouse jeudi").apply { isPrivate = true; recipients.add(demo.id) }
        val main = started(MainActivity::class.java)
        // The card must first be found in the home feed before the test switches to the perimeter
        // tab.
        AppHarness.scrollToEnd(main, R.id.newsfeed_recycler_view, "Besoin : Tonte de pelouse")
        tap(main, "Mon périmètre")
        tap(main, "Répondre à la demande")
        val chat = started(NavigatorActivity::class.java)
        waitFor(chat, "Emma vous a envoyé une demande privée")
        chat.findViewById<EditText>(R.id.edt_message_messaging).setText("Bonjour, je peux passer jeudi.")
        click(chat, R.id.btn_send)
        // single fails if the send made more or fewer than one channel for this search and
        // offerer.
        val channel = store.channels.single { it.searchId == search.id.toLong() && it.offererId == demo.id }
        // After the send the channel holds two objects, and the first must be the one named
        // private_search.
        assertTrue(waitUntil { channel.objects.size == 2 })
        assertEquals("private_search", channel.objects[0].path("data").path("name").asText())
        tap(chat, "Consulter")
        waitFor(started(NavigatorActivity::class.java), "Tondre ma pelouse jeudi")
    }

    @Test
    fun perimeterFeedFilterKeepsTheUnansweredSearches() {
        val lucas = store.byEmail("lucas@example.test")
        SearchNetworkPart.post(store, lucas, 11, "Monter une armoire")
        val emma = store.byEmail("emma@example.test")
        SearchNetworkPart.post(store, 502, emma, 21, "Tondre la pelouse") // the search of the seeded conversation, which the member answers
        // Appends to the seeded channel a deep copy of its first object, with the demo user as
        // sender and the author as recipient. This marks search 502 as answered while leaving the
        // original object untouched.
        store.channels.single { it.searchId == 502L }.objects.apply { add(first().deepCopy().put("user_id", demo.id).put("recipient_user_id", emma.id)) }
        val main = started(MainActivity::class.java)
        tap(main, "Mon périmètre")
        waitFor(main, "Tondre la pelouse")
        click(main, R.id.btn_filter_sub)
        // The filter sheet is found among the shell's fragments, and its radio and confirm views
        // are clicked directly.
        val sheet = main.supportFragmentManager.fragments.first { it is NewsFeedFilterBts }.requireView()
        sheet.findViewById<android.view.View>(R.id.radio_no_answer).performClick()
        sheet.findViewById<android.view.View>(R.id.btn_valid).performClick()
        // The answered search must leave the list while the unanswered one stays.
        assertTrue(waitUntil { !shows(main, "Tondre la pelouse") })
        assertTrue(shows(main, "Monter une armoire"))
    }

    @Test
    fun premierPerimeterTabSendsToTheProSpace() {
        demo.premier = true // read when the shell reloads the member
        val main = started(MainActivity::class.java)
        // The tab label carries "Premier" only because the flag above was set.
        tap(main, "Mon périmètre Premier")
        waitFor(main, "Retrouvez les demandes de votre périmètre dans l’Espace pro.")
    }

    /**
     * After sign-up the shell opens with the welcome (as the mobile check asks); its first choice
     * comes back to the running shell (singleTop), which shows the search sheet.
     */
    @Test
    @Config(qualifiers = "w320dp-h400dp") // a small screen scrolls down to "Rien pour le moment"
    fun welcomeLeadsTheMemberToPostASearch() {
        val app = RuntimeEnvironment.getApplication()
        // Built by hand rather than through the harness, so its controller can later take a new
        // intent. The extra asks the shell to open the welcome.
        val shell = Robolectric.buildActivity(MainActivity::class.java,
            MainActivity.newIntent(app).putExtra(MainActivity.SHOW_WELCOME_DIALOG, true)).setup()
        val welcome = started(NavigatorActivity::class.java)
        waitFor(welcome, "Bienvenue Camille !")
        assertTrue(welcome.findViewById<android.view.View>(R.id.tv_nothing_now).height > 0)
        tap(welcome, "Publier une demande")
        var back: Intent? = null
        // Only an intent with "first_page" is kept in back; other started intents are skipped.
        // check throws if none comes.
        check(waitUntil { shadowOf(app).nextStartedActivity?.takeIf { it.hasExtra("first_page") }?.also { back = it } != null })
        // Hands the captured intent to the running shell instead of starting another. back is
        // non-null because the check passed.
        shell.newIntent(back)
        assertTrue(waitUntil { shell.get().supportFragmentManager.fragments.any { it is CreateSearchPartBts } })
    }

    @Test
    fun confirmedAddressIsSaved() {
        // The old address object is kept for an identity check: the save must replace it, whatever
        // the new contents.
        val before = demo.address
        val activity = open(ConfirmAddressDestination)
        waitFor(activity, "12 Rue des Lilas, 75011 Paris")
        // The click goes to the inner btn of the AVProgressButton.
        activity.findViewById<AVProgressButton>(R.id.btn_valid).btn.performClick()
        assertTrue(waitUntil { demo.address !== before })
        assertEquals("12 Rue des Lilas", demo.address.path("name").asText())
    }

    @Test
    fun shareSheetOpensTheChooser() {
        val app = RuntimeEnvironment.getApplication()
        // Setting this preference and clearing hasShowBanner before the shell starts lets the
        // share sheet open on launch.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("showShareElteTra", true).commit()
        AVApplication.hasShowBanner = false
        val main = started(MainActivity::class.java)
        assertTrue(waitUntil { main.supportFragmentManager.fragments.any { it is ShareAVBottomSheet } })
        val sheet = main.supportFragmentManager.fragments.first { it is ShareAVBottomSheet }
        sheet.requireView().findViewById<android.view.View>(R.id.btn_share).performClick()
        waitUntil(300)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
        // The default true makes a missing key fail too, so the share must have written false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("showShareElteTra", true))
    }

    @Test
    fun fiveStarsOpenTheStoreListing() {
        val app = RuntimeEnvironment.getApplication()
        // The sign-in counted a first session; the rating sheet asks on every second one.
        app.getSharedPreferences("${app.packageName}.RateAppReminderFileKey", 0).edit().putInt("TOTAL_SESSIONS", 2).commit()
        val main = started(MainActivity::class.java)
        // Starting the shell with that session count must bring up the rating sheet.
        assertTrue(waitUntil { main.supportFragmentManager.fragments.any { it is AppRatingBottomSheet } })
        val sheet = main.supportFragmentManager.fragments.first { it is AppRatingBottomSheet }
        sheet.requireView().findViewById<android.view.View>(R.id.star_5).performClick()
        assertTrue(waitUntil(2_000) {
            // generateSequence drains the started-activity queue until it meets the store URI or
            // runs empty, so each poll sees only intents started since the previous one.
            generateSequence { shadowOf(app).nextStartedActivity }.any { it.dataString == "market://details?id=talmeno.ilokyou" }
        })
    }
}
