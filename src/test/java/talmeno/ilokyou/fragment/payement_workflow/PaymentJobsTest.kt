/*
 * Opens the payment, card, cash balance, bank account and identity screens by destination. Each
 * test checks the UI and the records in `store.feedPayments`. Most tests set server data first,
 * such as a saved card, a balance, a KYC state or payment acceptance, then fill a screen, tap its
 * button and wait until the records change. `paymentScreen` and `send` build the conversation
 * payment screen, and `fillCard` fills the new-card form. Each test runs on its own signed-in
 * server, stopped after it.
 */
package talmeno.ilokyou.fragment.payement_workflow

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.Reply
import stubserver.Store
import talmeno.ilokyou.AppHarness
import talmeno.ilokyou.AppHarness.click
import talmeno.ilokyou.AppHarness.open
import talmeno.ilokyou.AppHarness.shows
import talmeno.ilokyou.AppHarness.started
import talmeno.ilokyou.AppHarness.tapInDialog
import talmeno.ilokyou.AppHarness.waitFor
import talmeno.ilokyou.AppHarness.waitUntil
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.entity.address.ResourceUserAddressModel
import talmeno.ilokyou.entity.payment.NewCreditCard
import talmeno.ilokyou.fragment.cash_balance.BankAccountFragDestination
import talmeno.ilokyou.fragment.cash_balance.CertifyPaymentBts
import talmeno.ilokyou.fragment.cash_balance.KYCValidationDestination
import talmeno.ilokyou.fragment.cash_balance.TakeCashDestination
import talmeno.ilokyou.fragment.payement_workflow.change_edit_card.CardOption
import talmeno.ilokyou.view.AVNewTextField
import talmeno.ilokyou.view.AVTextField

/** Paying in a conversation, saved cards (added, expired, deleted), the cash balance, the bank account, KYC. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {
    private val server = AppHarness.signIn()
    private val store = server.store()
    private val data = store.feedPayments
    private val demo = store.byEmail(Store.DEMO_EMAIL)
    private val lucas = store.byEmail("lucas@example.test")
    /**
     * The conversation where the demo user asks and the other member offers. `first` throws if
     * none exists.
     */
    private val channel = store.channels.first { it.askerId == demo.id && it.offererId == lucas.id }

    @After
    fun stop() = server.stop()

    /** The payment screen of the conversation with Lucas, with a saved card. */
    private fun paymentScreen(tab: NpTabPos): Activity {
        // Every call appends the same card 77.
        data.cards(demo.id).add(Reply.obj().put("type", "card").put("id", 77).put("status", "active").put("name", "Perso")
            .put("numbers", "XXXXXXXXXXXX4242").put("provider", "visa").put("is_default", true))
        // The payment refers to the conversation itself, not to an order.
        val start = PaymentStartItem(tab, RefType.MessagingChannel, channel.id, "Lucas", false, SourcePayment.MessagingSource)
        val activity = open(NewPaymentFragDestination(start, true))
        // Only the Pay tab lists the saved card, so only it waits for the card's label.
        if (tab == NpTabPos.Pay) waitFor(activity, "Perso (XXXXXXXXXXXX4242)")
        return activity
    }

    /** The payment screen, filled in and sent. */
    private fun send(tab: NpTabPos, amount: String): Activity {
        val activity = paymentScreen(tab)
        activity.findViewById<EditText>(R.id.edt_price).setText(amount)
        activity.findViewById<CheckBox>(R.id.cb_understood).isChecked = true
        click(activity, R.id.btn_valid)
        return activity
    }

    @Test
    fun cardPaymentIsRefusedUnlessTheServerAcceptsIt() {
        send(NpTabPos.Pay, "25")
        val secure = started(NavigatorActivity::class.java)
        // With payments not accepted, the secure step finishes on its own. The test then expects a
        // single failed payment and nothing credited.
        assertTrue(waitUntil { secure.isFinishing })
        assertEquals("failed", data.payments.values.single().path("payment_status").asText())
        assertEquals(0.0, data.balance(lucas.id), 0.0)
    }

    @Test
    fun acceptedPaymentReachesThePayeeAndShowsTheConfirmation() {
        data.paymentsAccepted = true
        send(NpTabPos.Pay, "25")
        waitFor(started(NavigatorActivity::class.java), "Votre paiement vient d’être envoyé à Lucas")
        // The whole 25 is credited to the payee's balance.
        assertEquals(25.0, data.balance(lucas.id), 0.0)
    }

    @Test
    fun paymentRequestReachesTheServer() {
        send(NpTabPos.Ask, "30")
        assertTrue(waitUntil { data.paymentRequests.isNotEmpty() })
        assertEquals(30.0, data.paymentRequests[0].path("amount").asDouble(), 0.0)
        // The payer is the other member, because the demo user is the one asking.
        assertEquals(lucas.id, data.paymentRequests[0].path("payer_id").asInt())
    }

    @Test
    fun amountOverTheLimitIsNotSent() {
        // For 3000 the app shows its maximal-price warning and no payment record is created.
        val activity = send(NpTabPos.Pay, "3000")
        waitFor(activity, activity.getString(R.string.payments_warnings_maximal_price))
        assertTrue(data.payments.isEmpty())
    }

    private fun fillCard(activity: Activity, number: String) {
        activity.findViewById<AVTextField>(R.id.edt_card_number).text = number
        activity.findViewById<AVTextField>(R.id.edt_card_date).text = "12/30"
        activity.findViewById<AVTextField>(R.id.edt_card_csv).text = "123"
        activity.findViewById<AVTextField>(R.id.edt_card_visible_name).text = "Perso"
        click(activity, R.id.btn_save)
    }

    @Test
    fun newCardIsSavedThroughTheRegistrationService() {
        val activity = open(NewCardDestination(false))
        // Typed with spaces; the server keeps only the masked form, ending in 4455.
        fillCard(activity, "4970 1011 2233 4455")
        assertTrue(waitUntil { data.cards(demo.id).isNotEmpty() })
        assertEquals("XXXXXXXXXXXX4455", data.cards(demo.id)[0].path("numbers").asText())
    }

    @Test
    fun deletedCardLeavesTheCardsAtOnce() {
        click(paymentScreen(NpTabPos.Pay), R.id.tv_payment_option)
        val cards = started(NavigatorActivity::class.java) as FragmentActivity
        waitFor(cards, "Perso (XXXXXXXXXXXX4242)")
        click(cards, R.id.btn_options)
        // The CardOption sheet is taken before the deletion so its dialog can be checked for
        // closing afterwards.
        val sheet = cards.supportFragmentManager.fragments[0].childFragmentManager.fragments.first { it is CardOption } as CardOption
        tapInDialog("Supprimer la carte")
        tapInDialog("SUPPRIMER")
        assertTrue(waitUntil { data.cards(demo.id).isEmpty() })
        // Both the row and the sheet must disappear without the screen being left.
        assertTrue(waitUntil { !shows(cards, "Perso (XXXXXXXXXXXX4242)") && sheet.dialog?.isShowing != true })
        click(cards, R.id.btn_add_card) // a card form opened, then left: back still tells the payment screen
        assertTrue(waitUntil { cards.findViewById<AVTextField>(R.id.edt_card_number)?.isShown == true })
        // Backing out of the form raises a leave prompt, answered QUITTER. A second back leaves
        // the cards screen with NoMoreCard, since no card remains.
        cards.onBackPressedDispatcher.onBackPressed()
        tapInDialog("QUITTER")
        cards.onBackPressedDispatcher.onBackPressed()
        assertEquals(NewCreditCard.CardResultCode.NoMoreCard.resultCode, shadowOf(cards).resultCode)
    }

    @Test
    fun expiredCardShowsItsStateWithoutTheDefaultAction() {
        // A second, non-default card with an expiration_date, listed first as the click below
        // expects.
        data.cards(demo.id).add(Reply.obj().put("type", "card").put("id", 78).put("status", "active").put("name", "Ancienne")
            .put("numbers", "XXXXXXXXXXXX1111").put("provider", "visa").put("is_default", false).put("expiration_date", "0120"))
        click(paymentScreen(NpTabPos.Pay), R.id.tv_payment_option)
        val cards = started(NavigatorActivity::class.java) as FragmentActivity
        waitFor(cards, "Ancienne (XXXXXXXXXXXX1111)")
        waitFor(cards, "Expirée")
        click(cards, R.id.btn_options) // the first row: the expired card
        val sheet = cards.supportFragmentManager.fragments[0].childFragmentManager.fragments.first { it is CardOption } as CardOption
        // Waits until the sheet shows its delete action before checking that the default action is
        // absent.
        assertTrue(waitUntil { sheet.view?.let { "Supprimer la carte" in AppHarness.texts(it) } == true })
        assertFalse("Définir comme carte par défaut" in AppHarness.texts(sheet.requireView()))
    }

    @Test
    fun invalidCardNumberShowsTheAppsMessage() {
        val activity = open(NewCardDestination(false))
        fillCard(activity, "1234")
        assertEquals(activity.getString(R.string.payments_add_card_warning_card_invalid),
            activity.findViewById<AVTextField>(R.id.edt_card_number).error)
        // No registration holds a token, so the invalid number never reached the registration
        // service.
        assertTrue(data.registrations.values.none { it.has("token") })
    }

    @Test
    fun balanceIsPaidOutAfterTheSmsCheck() {
        // The balance of 40, KYC state 1 and a bank account are set before the cash screen is
        // opened from the account menu.
        data.balances[demo.id] = 40.0
        data.kyc[demo.id] = 1
        data.bankAccounts[demo.id] = Reply.obj().put("id", 1).put("owner_name", "Camille Martin").put("iban", "FR7630006000011234567890189")
        AppHarness.tap(AppHarness.accountMenu(), "Ma cagnotte")
        val activity = AppHarness.started(NavigatorActivity::class.java)
        waitFor(activity, "FR7630006000011234567890189")
        click(activity, R.id.btn_send_cash)
        // A single SMS code is generated for the payout request.
        assertTrue(waitUntil { data.smsCodes.size == 1 })
        val sheet = activity.supportFragmentManager.fragments[0].childFragmentManager.fragments
            .first { it is CertifyPaymentBts }.requireView()
        val code = data.smsCodes.values.single()
        listOf(R.id.number1, R.id.number2, R.id.number3, R.id.number4).forEachIndexed { i, id ->
            sheet.findViewById<EditText>(id).setText(code[i].toString())
        }
        tapInDialog("Continuer")
        // The whole 40 moves to awaiting payouts, and the balance drops to 0.
        assertTrue(waitUntil { data.awaitingPayouts[demo.id] == 40.0 })
        assertEquals(0.0, data.balance(demo.id), 0.0)
    }

    @Test
    fun bankAccountIsSavedAndShown() {
        val activity = open(BankAccountFragDestination)
        // Tapping the address field starts an address picker. Its result is fed back through
        // Robolectric's shadow, carrying the store's first address.
        activity.findViewById<AVNewTextField>(R.id.edt_location).bind.edtContentText.performClick()
        val address = ResourceUserAddressModel.create(store.addresses[0])
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK,
            android.content.Intent().putExtra("address_selected", address))
        activity.findViewById<AVNewTextField>(R.id.edt_name).text = "Camille Martin"
        // Typed with spaces; the IBAN is stored without them.
        activity.findViewById<AVNewTextField>(R.id.edt_iban_user).text = "FR76 3000 6000 0112 3456 7890 189"
        click(activity, R.id.btn_save)
        assertTrue(waitUntil { data.bankAccounts.containsKey(demo.id) })
        assertEquals("FR7630006000011234567890189", data.bankAccounts[demo.id]!!.path("iban").asText())
    }

    @Test
    fun foreignIbanShowsTheAppsMessage() {
        val activity = open(BankAccountFragDestination)
        activity.findViewById<AVNewTextField>(R.id.edt_name).text = "Camille Martin"
        activity.findViewById<AVNewTextField>(R.id.edt_iban_user).text = "IT60X0542811101000000123456"
        click(activity, R.id.btn_save)
        waitFor(activity, "Seuls les IBAN commençant par \"FR\" sont acceptés")
        assertTrue(data.bankAccounts.isEmpty())
    }

    @Test
    fun identityCheckStaysOpenUntilTheAccountIsValidated() {
        val activity = open(KYCValidationDestination)
        waitUntil(1_000)
        // No KYC state is set in this test. After the pause, the activity must still be open with
        // validate_button shown.
        assertTrue(!activity.isFinishing && activity.findViewById<android.view.View>(R.id.validate_button).isShown)
    }
}
