/*
 * Tests the pro payment screens under Robolectric against a stub server, seeded at sign-in as a
 * premier pro with a paid subscription. One test records a cash payment on a seeded invoice and
 * finds it in the payments list. The other turns cheques off among the accepted payment methods
 * and reads the saved preference back from the store. JUnit builds the fields again for each test,
 * so each test gets its own server.
 */
package talmeno.ilokyou.fragment.pro_tools.payement

import android.app.DatePickerDialog
import android.widget.AutoCompleteTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import talmeno.ilokyou.AppHarness
import talmeno.ilokyou.AppHarness.click
import talmeno.ilokyou.AppHarness.open
import talmeno.ilokyou.AppHarness.waitFor
import talmeno.ilokyou.AppHarness.waitUntil
import talmeno.ilokyou.R
import stubserver.Store
import talmeno.ilokyou.fragment.pro_tools.payement.list.PaymentsListDestination
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.fragment.membership.ProSpace
import talmeno.ilokyou.fragment.pro_tools.payement.list.PaymentsNewListDestination

/** As a Premier company with the pro tools (a state only the test sets): receipts, accepted payment methods (from the pro space's settings). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ReceiptJobsTest {
    /**
     * The lambda seeds the store before sign-in with part pro status 2, premier, and a paid
     * subscription in category 11, which is the state the class comment describes.
     */
    private val server = AppHarness.signIn { store ->
        store.byEmail(Store.DEMO_EMAIL).apply { partProStatus = 2; premier = true }
        store.subscriptions.add(store.byEmail(Store.DEMO_EMAIL).id, "sp").apply { paid = true; categories = listOf(11) }
    }
    private val tools = server.store().proTools
    /**
     * An invoiced order for the first stored customer, with one line and an invoice number; the
     * first test expects a single payment of 120.0 on it.
     */
    private val invoice = tools.newOrder("invoiced", tools.customers[0].path("id").asLong()).also {
        tools.line(it, "Pose de parquet", 100.0, 20.0, 1.0)
        it.put("invoice_number", "F-2024-001")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun paymentOnAnInvoiceIsRecordedAndListed() {
        val activity = open(PaymentsNewListDestination())
        assertTrue(waitUntil { activity.findViewById<android.view.View>(R.id.layout_top) != null })
        click(activity, R.id.layout_top)
        // Passing false skips the drop-down filtering.
        activity.findViewById<AutoCompleteTextView>(R.id.drop_interest).setText("Espèces", false)
        click(activity, R.id.edt_birth_date)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        click(activity, R.id.btn_new_payment)
        assertTrue(waitUntil { tools.order(invoice.path("id").asLong()).path("order_status").asText() == "paid" })
        // single fails unless exactly one payment was stored, so a duplicate submission also
        // fails.
        assertEquals(120.0, server.store().feedPayments.orderPayments.single().path("amount").asDouble(), 0.0)
        waitFor(open(PaymentsListDestination()), "F-2024-001")
    }

    @Test
    fun acceptedPaymentMethodsAreSaved() {
        val activity = ProSpace.fromProSpace(AppHarness.started(MainActivity::class.java), "Paramètres pro")
        AppHarness.tap(activity, "Moyens de paiement acceptés")
        AppHarness.tap(activity, "Chèque")
        click(activity, R.id.btn_save)
        assertTrue(waitUntil { ShadowToast.getLatestToast()?.view?.let { AppHarness.texts(it) }.orEmpty()
            .contains("Les modes de paiement acceptés ont été enregistrés.") })
        waitFor(activity, "Informations légales") // back on the settings hub
        // With a default of true, a missing key fails the assertion, so saving must write false
        // explicitly.
        assertEquals(false, tools.preference.at("/payment_methods/check/is_active").asBoolean(true))
    }
}
