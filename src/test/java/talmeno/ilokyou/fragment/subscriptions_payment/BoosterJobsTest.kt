/*
 * Checks the Booster screens under Robolectric against a stub server, signed in as a user who
 * holds a paid Premier subscription. The sign-in lambda seeds that subscription with paid and
 * keeps it in premier, so each test can tie a Booster to it through refPremierId. Tests either
 * seed a Booster in the store and open a screen on it, or press through the offer and read the
 * subscription the app created.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

import android.widget.TextView
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.Store
import stubserver.SubscriptionsPart
import talmeno.ilokyou.AppHarness
import talmeno.ilokyou.AppHarness.open
import talmeno.ilokyou.AppHarness.waitFor
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.R
import talmeno.ilokyou.fragment.info_fragments.booster_info.BoosterInfoDestination
import talmeno.ilokyou.fragment.info_fragments.booster_info.booster_option.OptionBoosterDestination
import talmeno.ilokyou.fragment.info_fragments.booster_info.fromWhichAction
import talmeno.ilokyou.fragment.subscriptions_payment.Subscribed.paid
import talmeno.ilokyou.util.extensions.Formatter
import talmeno.ilokyou.view.AVProgressButton

/** The Booster jobs, as a Premier subscriber (the test's own paid subscription). */
@RunWith(RobolectricTestRunner::class)
class BoosterJobsTest {
    /**
     * lateinit because it gets its value only inside the lambda given to signIn, not from an
     * initialiser.
     */
    private lateinit var premier: SubscriptionsPart.Sub
    private val server = AppHarness.signIn { premier = paid(it, "sp") }
    private val store = server.store()

    @After
    fun stop() = server.stop()

    @Test
    fun boosterOfferOpensItsCheckout() {
        // One boosted member, made a favourite of two users, is the data behind the percentage
        // checked below.
        val emma = store.byEmail("emma@example.test").apply { booster = true }
        listOf(Store.DEMO_EMAIL, "lucas@example.test").forEach { store.favorites(store.byEmail(it).id).add(emma.id) }
        AppHarness.started(MainActivity::class.java) // the shell loads the stats
        val activity = open(BoosterInfoDestination(fromWhichAction.BASIC_SUBSCRIBE))
        waitFor(activity, "19,9 € / mois")
        assertEquals("3.0", activity.findViewById<TextView>(R.id.tv_percentage_fav).text.toString()) // the one boosted member: 2 favourites, others 0
        // AVProgressButton wraps a plain button, btn, which takes the click.
        activity.findViewById<AVProgressButton>(R.id.btn_valid).btn.performClick()
        // Pressing the offer creates a booster subscription in the store.
        assertTrue(AppHarness.waitUntil { store.subscriptions.subs.any { it.type == "booster" } })
        val booster = store.subscriptions.subs.first { it.type == "booster" }
        // The new booster must be the 3_days kind, tied to this test's Premier and not yet paid.
        assertEquals(listOf("3_days", premier.id, false), listOf(booster.boosterType, booster.refPremierId, booster.paid))
        @Suppress("DEPRECATION")
        val checkout = AppHarness.started(NavigatorActivity::class.java).intent.extras?.get("DESTINATION")
        // The checkout destination is the server URL plus checkout/ and the new subscription's id.
        assertEquals(PayBoosterDestination(server.url() + "checkout/${booster.id}"), checkout)
    }

    @Test
    fun boosterBeingCancelledCannotBeChanged() {
        // Seeds a 1-day booster with status -1 on the test's Premier; for this state the modify
        // screen must refuse.
        val booster = paid(store, "booster") { boosterType = "1_day"; refPremierId = premier.id; status = -1 }
        open(BoosterInfoDestination(fromWhichAction.MODIFY_SUBSCRIBE, existingSubscriptionId = booster.id))
        assertTrue(AppHarness.dialogTexts().any { "ne peut plus être modifié" in it })
        // The type is still 1_day, so opening the screen changed nothing in the store.
        assertEquals("1_day", booster.boosterType)
    }

    @Test
    fun boosterPlanningListsTheBoostedDays() {
        paid(store, "booster") { boosterType = "7_days"; refPremierId = premier.id }
        val activity = open(OptionBoosterDestination())
        // Tomorrow's date is printed with the app's own formatter, so the check follows the clock
        // and locale of the run; a 7-day booster started now covers that day.
        waitFor(activity, Formatter.EE_dd_MMMM.print(DateTime.now().plusDays(1)))
        assertTrue(AppHarness.shows(activity, "Jours passés"))
    }
}
