/*
 * Drives the unsubscribe flow on a stub server under Robolectric. Each test calls begin, which
 * signs in and adds a paid Premier to the store, then opens an UnsubscribeDestination. giveReason
 * ticks the renouncements and picks a reason, and the test follows the page that reason leads to.
 * Offer pages stack up in the fragment manager and reuse the same ids, so clickIn finds a page by
 * its fragment tag before tapping. Each test ends by checking the stub's records: the
 * subscription's status, its pause dates, its trial flag, or the requests the store logged.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

import android.app.Activity
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.Store
import stubserver.StubServer
import stubserver.SubscriptionsPart
import talmeno.ilokyou.AppHarness
import talmeno.ilokyou.R
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.AppHarness.click
import talmeno.ilokyou.AppHarness.waitFor
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.subscriptions_payment.Subscribed.paid
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeDestination
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeFragment2.ReasonUnsubscribeSP
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeFragment3
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeFragment4
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeFragment5
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.promo.ChangeStatusStopFragment
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.promo.ProlongerPeriodeEssaiOffreFragment
import talmeno.ilokyou.view.AVProgressButton

/** The unsubscribe screens, from the renouncements to the retention offers. */
@RunWith(RobolectricTestRunner::class)
class UnsubscribeJobsTest {
    /**
     * Assigned only by begin, and stop reads it after every test, so every test must call begin
     * first or the lateinit access throws.
     */
    private lateinit var server: StubServer
    /**
     * The Premier that begin creates; tests read its status, pause and trial fields as the app
     * changes them through the server.
     */
    private lateinit var premier: SubscriptionsPart.Sub

    /** Signs in as a Premier subscriber, pro or not, in trial or not. */
    private fun begin(pro: Boolean, trial: Boolean) {
        // With trial, trialEnd is set ten days ahead, so the trial is still running; without it,
        // the fields stay as paid() set them.
        server = AppHarness.signIn { store ->
            premier = paid(store, "sp") { if (trial) trialEnd = LocalDateTime.now().plusDays(10) }
            // The pro flag maps to partProStatus 1 and its absence to 0.
            store.byEmail(Store.DEMO_EMAIL).partProStatus = if (pro) 1 else 0
        }
    }

    @After
    fun stop() = server.stop()

    /** Ticks the renouncements, continues, and checks the reason that reads [reason]. */
    private fun giveReason(activity: Activity, reason: String, vararg renouncements: Int) {
        // Waits for the first renouncement row to be shown, so no tap lands before the page loads;
        // renouncements needs at least one id or renouncements[0] throws.
        assertTrue(AppHarness.waitUntil { activity.findViewById<View>(renouncements[0])?.isShown == true })
        // Rows that are not shown are skipped, so one id list can serve pages where some of these
        // rows are hidden.
        renouncements.forEach { activity.findViewById<View>(it).takeIf { v -> v.isShown }?.performClick() }
        click(activity, R.id.btn_valid)
        // Uses whichever of the Premier or Booster radio groups is shown; first throws if neither
        // is.
        val reasons = listOf(R.id.radio_group_premier, R.id.radio_group_booster).map { activity.findViewById<RadioGroup>(it) }.first { it.isShown }
        val buttons = (0 until reasons.childCount).map { reasons.getChildAt(it) as RadioButton }
        // Buttons are matched by their visible text; a reason no button reads fails the test and
        // lists the texts offered.
        reasons.check(buttons.firstOrNull { it.text == reason }?.id ?: error("$reason not in ${buttons.map { it.text }}"))
        click(activity, R.id.btn_valid_step_2)
    }

    /** Taps the button [id] of the offer page [fragment] (pages stack up, each with its own ids). */
    private fun clickIn(activity: Activity, fragment: String, id: Int) {
        // The cast fails if the opened activity is not a FragmentActivity.
        val pages = (activity as FragmentActivity).supportFragmentManager
        assertTrue(AppHarness.waitUntil { pages.findFragmentByTag(fragment)?.view != null })
        // For an AVProgressButton the click goes to its inner btn, not the wrapper view.
        pages.findFragmentByTag(fragment)!!.requireView().findViewById<View>(id).let { if (it is AVProgressButton) it.btn else it }.performClick()
    }

    @Test
    fun boosterIsCancelledWithItsReason() {
        begin(pro = false, trial = false)
        val store = server.store()
        // refPremierId ties the Booster to the signed-in Premier.
        val booster = paid(store, "booster") { boosterType = "3_days"; refPremierId = premier.id }
        val activity = AppHarness.open(UnsubscribeDestination(booster.id, Selection.Type.Booster))
        giveReason(activity, "Je n’ai pas eu assez de retombées", R.id.layout_head, R.id.layout_booster_badge, R.id.layout_booster_google)
        waitFor(activity, "Votre résiliation a été prise en compte")
        assertEquals(-1, booster.status)
        // single() also asserts that exactly one request was logged; its first questions_answers
        // answer must be the chosen reason text.
        assertEquals("Je n’ai pas eu assez de retombées", store.subscriptions.requests.single()["questions_answers[0][answer]"].asText())
    }

    @Test
    fun trialIsExtendedInsteadOfCancelled() {
        begin(pro = true, trial = true)
        // The offer shows the days the app's content (loaded by the main screen) gives.
        AppHarness.started(MainActivity::class.java)
        // Opening the flow before stats is set would race the main screen's load of the offer's
        // content.
        assertTrue(AppHarness.waitUntil { dataHolder().stats != null })
        val activity = AppHarness.open(UnsubscribeDestination(premier.id, Selection.Type.Premier))
        giveReason(activity, ReasonUnsubscribeSP.PRO_NOT_ENOUGH_TIME.message,
            R.id.layout_google, R.id.layout_market, R.id.layout_message, R.id.layout_pictures, R.id.layout_pro_tools)
        // With a running trial and this pro reason, the flow offers the trial extension; accepting
        // it sets trialExtended while the status stays 1.
        clickIn(activity, ProlongerPeriodeEssaiOffreFragment::class.qualifiedName!!, R.id.btn_valid)
        assertTrue(AppHarness.waitUntil { premier.trialExtended })
        assertEquals(1, premier.status)
    }

    @Test
    fun subscriptionIsPausedInsteadOfCancelled() {
        begin(pro = false, trial = false)
        val activity = AppHarness.open(UnsubscribeDestination(premier.id, Selection.Type.Premier))
        giveReason(activity, ReasonUnsubscribeSP.PART_PAUSE.message, R.id.layout_google, R.id.layout_message, R.id.layout_pictures)
        // Waiting for the pause offer's text makes sure the page is up before btn_pause is
        // clicked.
        waitFor(activity, "1 mois")
        click(activity, R.id.btn_pause)
        assertTrue(AppHarness.waitUntil { premier.pauseStart != null })
        // The pause spans one calendar month: pauseEnd must equal pauseStart plus one month.
        assertEquals(premier.pauseStart.plusMonths(1), premier.pauseEnd)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun premierWithABoosterEndsOnTheBoosterStep() {
        begin(pro = true, trial = false)
        // A Booster attached to the Premier adds a final Booster step (UnsubscribeFragment5)
        // before the cancellation goes through.
        paid(server.store(), "booster") { boosterType = "3_days"; refPremierId = premier.id }
        val activity = AppHarness.open(UnsubscribeDestination(premier.id, Selection.Type.Premier))
        giveReason(activity, ReasonUnsubscribeSP.NOT_ENOUGH_INTERVENTION.message,
            R.id.layout_google, R.id.layout_market, R.id.layout_message, R.id.layout_pictures, R.id.layout_pro_tools)
        // Survey pages 3 and 4 each need a choice before their btn_valid is tapped.
        clickIn(activity, UnsubscribeFragment3::class.qualifiedName!!, R.id.layout_vote1)
        clickIn(activity, UnsubscribeFragment3::class.qualifiedName!!, R.id.btn_valid)
        clickIn(activity, UnsubscribeFragment4::class.qualifiedName!!, R.id.st3_radio_1)
        clickIn(activity, UnsubscribeFragment4::class.qualifiedName!!, R.id.btn_valid)
        waitFor(activity, "Sans demande de résiliation de votre option") // the Booster step
        clickIn(activity, UnsubscribeFragment5::class.qualifiedName!!, R.id.btn_valid)
        waitFor(activity, "Votre résiliation a été prise en compte")
        assertEquals(-1, premier.status)
    }

    @Test
    fun proAsksToBecomeAnIndividual() {
        begin(pro = true, trial = false)
        val activity = AppHarness.open(UnsubscribeDestination(premier.id, Selection.Type.Premier))
        giveReason(activity, ReasonUnsubscribeSP.PRO_NOT_STOP.message,
            R.id.layout_google, R.id.layout_market, R.id.layout_message, R.id.layout_pictures, R.id.layout_pro_tools)
        clickIn(activity, ChangeStatusStopFragment::class.qualifiedName!!, R.id.btn_valid)
        // The status change shows only as a logged request whose request_type is
        // part_pro_status_change; the wait covers the asynchronous call.
        assertTrue(AppHarness.waitUntil { server.store().subscriptions.requests.any { it["request_type"]?.asText() == "part_pro_status_change" } })
        assertEquals(1, premier.status)
    }
}
