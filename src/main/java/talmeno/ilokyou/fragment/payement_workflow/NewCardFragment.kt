/*
 * Collects a new payment card's number, expiry date and security code, either typed in or filled
 * from a card.io camera scan. It validates them and passes them to the activity-shared
 * CardsViewModel to register the card. onCreate starts payment setup in the view model and
 * registers a back-press callback. onCreateView wires the scan and save buttons and hides the
 * loading view once initCardReg emits a non-null value. On success the card goes back to the host
 * activity as an OK result under "ACTIVITY_RESULT_CARD" and the activity finishes.
 */
package talmeno.ilokyou.fragment.payement_workflow

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels

import io.card.payment.CardIOActivity
import io.card.payment.CreditCard

import java.util.Locale

import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.NewCardFragmentBinding
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.showError

class NewCardFragment : BaseFragment() {

    private lateinit var binding: NewCardFragmentBinding

    /**
     * Stays false unless the fragment is built with create(isDefault); it is read only when the
     * view is created.
     */
    private var isDefault: Boolean = false
    /**
     * Scoped to the host activity, so the same CardsViewModel instance is shared with the
     * activity's other fragments.
     */
    private val viewModel: CardsViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView starts observing initCardReg, so the loading view waits on this
        // setup.
        viewModel.iniPayment()

        // The callback is enabled from the start, so every back press while this fragment exists
        // opens the quit dialog instead of leaving.
        activity?.onBackPressedDispatcher?.addCallback(backDispatcher)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NewCardFragmentBinding.inflate(inflater, container, false)
        binding.btnScanCard.setOnDebouncedClickListener {
            matomoTracker.trackEvent("NewCard", "Add card", "Click")

            // These extras make card.io read the expiry date, skip manual entry and its
            // confirmation screen, and hide its logo; the result is handled by scanCard.
            val scanner = Intent(requireContext(), CardIOActivity::class.java)
            scanner.putExtra("io.card.payment.scanExpiry", true)
            scanner.putExtra("io.card.payment.intentSenderIsPayPal", false)
            scanner.putExtra("io.card.payment.useCardIOLogo", false)
            scanner.putExtra("io.card.payment.hideLogo", true)
            scanner.putExtra("io.card.payment.suppressManual", true)
            scanner.putExtra("io.card.payment.suppressConfirmation", true)

            scanCard.launch(scanner)
        }
        // When this is to be the default card, the checkbox is forced on and hidden so it cannot
        // be unticked.
        if (isDefault) {
            binding.cbCardDefault.isChecked = true
            binding.cbCardDefault.ensureGone()
        }
        binding.edtCardCsv.endIconListener {
            binding.edtCardCsv.performLongClick()
        }
        binding.edtCardNumber.addCreditCardFilter()
        binding.edtCardDate.addCreditCardDateFilter()
        // Display separators are stripped before validation, e.g. "4111 1111 1111 1111" becomes
        // "4111111111111111" and "12/25" becomes "1225". All three checks run so that every
        // invalid field shows its error at once.
        binding.btnSave.setOnDebouncedClickListener { btn ->
            val form = CreditCardForm(
                userCardName = "",
                cardNumber = binding.edtCardNumber.text?.replace(" ", "") ?: "",
                expireDate = binding.edtCardDate.text?.replace("/", "") ?: "",
                csv = binding.edtCardCsv.text ?: "",
                name = binding.edtCardVisibleName.text,
                isDefault = binding.cbCardDefault.isChecked,
            )

            var hasError = false
            if (!form.isCardNumberValid) {
                hasError = true
                binding.edtCardNumber.error = string(R.string.payments_add_card_warning_card_invalid)
            }
            if (!form.isCvvValid) {
                hasError = true
                binding.edtCardCsv.error = string(R.string.payments_add_card_warning_card_id_invalid)
            }
            if (!form.isExpireDateValid) {
                hasError = true
                binding.edtCardDate.error = string(R.string.payments_add_card_warning_expiration_date_invalid)
            }

            // Each outcome (error, success or failed validation) ends by turning off the button's
            // loading state.
            if (!hasError) {
                viewModel.addCardToMango(form,
                    onError = {
                        it.showError(view)
                        btn.isLoading(false)
                    },
                    onSuccess = {
                        btn.isLoading(false)

                        // Return the new card to the calling activity.
                        val result = Intent()
                        result.putExtra("ACTIVITY_RESULT_CARD", it)

                        activity?.setResult(Activity.RESULT_OK, result)
                        activity?.finish()

                    })
            } else {
                btn.isLoading(false)
            }
        }

        // Hide the loading view once the card registration is initialized.
        viewModel.initCardReg.observe(viewLifecycleOwner) {
            // Null emissions are ignored, so the loading view stays visible until card
            // registration is actually initialized.
            it ?: return@observe // Do nothing.

            binding.loadingView.ensureGone()
        }

        return binding.root
    }

    /**
     * Pairs with addCallback in onCreate, so the quit dialog no longer intercepts back presses
     * after this fragment is destroyed.
     */
    override fun onDestroy() {
        backDispatcher.remove()

        super.onDestroy()
    }

    private val scanCard = activityForResult {
        it.data?.let { data ->
            if (data.hasExtra("io.card.payment.scanResult")) {
                // API 33 and above use the typed getParcelableExtra, while older versions fall
                // back to the deprecated untyped call.
                val scanResult: CreditCard? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra(
                        "io.card.payment.scanResult",
                        CreditCard::class.java
                    )!!
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelableExtra("io.card.payment.scanResult")
                }

                scanResult?.let { carIoCard ->
                    with(binding) {
                        edtCardNumber.text = carIoCard.cardNumber

                        // A zero month or year means no expiry was read, so the date field keeps
                        // its current text.
                        if (carIoCard.expiryMonth != 0 && carIoCard.expiryYear != 0) {
                            // Pads the month and keeps the year's last two digits, e.g. month 3
                            // and year 2027 give "03/27".
                            val month = if (carIoCard.expiryMonth.toString().length == 1) {
                                "0${carIoCard.expiryMonth}"
                            } else {
                                carIoCard.expiryMonth.toString()
                            }
                            edtCardDate.text = "$month/${carIoCard.expiryYear.toString().drop(2)}"
                        }
                    }
                }
            }
        }
    }

    private val backDispatcher = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            // Cancel only closes the dialog; Quit pops the back stack of the dialog's activity,
            // discarding the entered card.
            val overlay = GenericPopUpDialog()
            overlay.setTitle(getString(R.string.quit_cta))
            overlay.setMessage(getString(R.string.payments_warnings_lost_informations_and_payment_not_register))
            overlay.addTextViewButton(getString(R.string.cancel_cta).uppercase(Locale.ROOT), null) { }
            overlay.addTextViewButton(
                text = getString(R.string.quit_cta).uppercase(Locale.ROOT),
                color = R.color.negative,
            ) {
                overlay.activity?.supportFragmentManager?.popBackStack()
            }
            overlay.show(childFragmentManager)
        }
    }

    companion object {

        /**
         * Leaves isDefault false, so the default checkbox stays visible and unticked.
         */
        @JvmStatic
        fun create() = NewCardFragment()

        @JvmStatic
        fun create(isDefault: Boolean) = NewCardFragment().apply { this.isDefault = isDefault }
    }
}
