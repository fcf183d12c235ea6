/*
 * A screen for either paying an amount or asking for a payment, tied to a reference given by
 * refType and refId; a segmented control switches between the two modes. When the view is built, a
 * supplied paymentItem is pushed into the activity-scoped CardsViewModel, or the view model is
 * asked to load the payment or request for the current mode. Every non-null value of
 * viewModel.request is copied into request and selectedCard and redrawn by updateViewWithRequest.
 * The price watcher keeps amountToPay and request.amount in sync, and the validate button runs
 * checkValid before posting through the view model. Card choices come back from another activity
 * through actRes, and the whole fragment expects createEmpty to have set sourcePayment first.
 */
package talmeno.ilokyou.fragment.payement_workflow

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels

import java.util.Locale

import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentNewPaymentBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.payment.NewCreditCard
import talmeno.ilokyou.entity.payment.RequestPaymentItem
import talmeno.ilokyou.fragment.payement_workflow.change_edit_card.ChangeEditCardDestination
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.Screen
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.drawable
import talmeno.ilokyou.util.setMargins
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.addCurrencyFilter
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.toEditable
import talmeno.ilokyou.util.extensions.toStringCurrency
import talmeno.ilokyou.view.StickerView

/**
 * Its fields are filled by createEmpty before the fragment is attached; onCreateView and the click
 * handlers read them.
 */
class NewPaymentFragment : BaseFragment() {
    /**
     * Card to charge in Pay mode. It is replaced by request.card on every request emission and by
     * results from the card picker; null means no card is chosen.
     */
    private var selectedCard: NewCreditCard? = null
    /**
     * Current mode. Its pos value matches the segmented control indexes handled in changeTabPos (0
     * is Pay, 1 is Ask).
     */
    private var tabPos: NpTabPos = NpTabPos.Pay
    internal var iAmAsker: Boolean? = null
    private var refType: RefType = RefType.MessagingChannel
    /**
     * Stays -1 unless createEmpty sets it; it is sent with every load and post.
     */
    private var refId: Long = -1
    private var recName: String = ""
    /**
     * Parsed from the price field; it is 0.0 when the field is empty or cannot be parsed.
     */
    private var amountToPay: Double = 0.0
    /**
     * When false, the segmented control is hidden and the mode is fixed to the starting tabPos.
     */
    private var showController = true
    /**
     * Last non-null value from viewModel.request. It is changed in place here (amount, hasCard),
     * so those changes are visible wherever that same object is held.
     */
    private var request: RequestPaymentItem? = null
    /**
     * Must be set before changeTabPos or a validate click runs, because both read it; createEmpty
     * sets it, create does not.
     */
    internal lateinit var sourcePayment: SourcePayment
    /**
     * When non-null, it is used as the request instead of loading one from the view model.
     */
    var paymentItem: RequestPaymentItem? = null
    /**
     * Taken from request.objectId and sent in both the payment and the request forms.
     */
    private var catId: Int? = null

    /**
     * Scoped to the activity, so request and avSoldChecked outlive this fragment's view and are
     * shared with any fragment of the same activity that asks for CardsViewModel.
     */
    private val viewModel by activityViewModels<CardsViewModel>()

    internal lateinit var bind: FragmentNewPaymentBinding

    /**
     * Enabled from the start, so every system back press goes through showDialog while it is
     * registered.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showDialog()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FragmentNewPaymentBinding.inflate(inflater, container, false)
        // Listeners are attached before any data arrive, so the setText call in
        // updateViewWithRequest fires the price watcher and relabels the buttons.
        setUpListeners()
        // With no supplied item, the load matches the mode. On error it shows a toast and leaves,
        // but only while state is not saved, because popBackStack after state saving throws
        // IllegalStateException.
        if (paymentItem == null) {
            when (tabPos) {
                NpTabPos.Pay -> {
                    viewModel.getPayment(refType, refId) {
                        PimpMyToast(requireContext()).error(it)
                        if (activity?.supportFragmentManager?.isStateSaved == false) {
                            activity?.supportFragmentManager?.popBackStack()
                        }
                    }
                }

                NpTabPos.Ask -> {
                    viewModel.getPaymentRequest(refType, refId) {
                        PimpMyToast(requireContext()).error(it)
                        if (activity?.supportFragmentManager?.isStateSaved == false) {
                            activity?.supportFragmentManager?.popBackStack()
                        }
                    }
                }
                else -> {}
            }
        } else {
            // Setting the LiveData directly lets the observer below handle a supplied item exactly
            // like a loaded one.
            viewModel.request.value = paymentItem
        }
        // Null emissions are ignored, so the last request and card stay on screen.
        viewModel.request.observe(viewLifecycleOwner) {
            if (it != null) {
                request = it
                selectedCard = request?.card
                updateViewWithRequest()
            }
        }
        bind.menuBtnClose.setOnDebouncedClickListener {
            showDialog()
        }

        // With the control hidden, changeTabPos is called directly so that labels, title and mode
        // are still set for the fixed tab.
        if (showController) {
            bind.segcTop.selectItemAt(tabPos.pos)
        } else {
            bind.segcTop.ensureGone()
            changeTabPos(tabPos.pos)
        }

        overrideOnBack()
        return bind.root
    }

    /**
     * Added without a lifecycle owner, so it stays registered until it is removed by hand in
     * onDestroy.
     */
    private fun overrideOnBack() {
        activity?.onBackPressedDispatcher?.addCallback(backPressCallback)
    }

    override fun onDestroy() {
        // Unregisters the back callback that overrideOnBack added.
        backPressCallback.remove()
        super.onDestroy()
    }

    private fun setUpListeners() {

        bind.segcTop.setOnChangeListener { _, pos ->
            changeTabPos(pos)
        }

        // The currency filter is installed before the watcher, so the watcher only sees text the
        // filter accepted.
        bind.edtPrice.addCurrencyFilter()
        bind.edtPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit clears the error styling that checkValid may have applied to the
                // price field.
                bind.layoutPrice.background = drawable(R.drawable.background_rounded_neutral_10_8dp)
                bind.viewSeparator.setMargins(0, 0, 0, 0)
                bind.tvPriceErrorMessage.ensureGone()

                // A comma counts as the decimal separator: "12,5" gives 12.5. Empty or unparsable
                // text, including a null Editable turned into "null", falls back to 0.0.
                val amount = try {
                    s.toString().replace(",", ".").toDouble()
                } catch (_: Exception) {
                    0.0
                }

                amountToPay = amount

                // The request amount follows the typed value. The deduction checkbox shows only
                // when both balance and amount are positive: balance 10 and amount 5 shows it,
                // balance 0 hides it.
                request?.apply {
                    bind.cbAvSold.isVisible = (balance > 0.0 && amountToPay > 0.0)
                    this.amount = amountToPay
                }
                // Button and confirmation labels include the amount only when it is positive,
                // except the Ask confirmation, which always formats the amount.
                when (tabPos) {
                    NpTabPos.Pay -> {
                        // Pay TAB
                        bind.btnValid.btn.text = if (amount > 0.0) string(R.string.payments_pay_someone, amount.toStringCurrency(true)) else
                            string(R.string.payments_pay)

                        bind.cbUnderstood.text = if (amount > 0.0) string(R.string.payments_warnings_payment_of_irreversible, recName, amount.toStringCurrency(true)) else
                            string(R.string.payments_warnings_payment_irreversible, recName)
                    }
                    NpTabPos.Ask -> {
                        // Ask TAB
                        bind.btnValid.btn.text = if (amount > 0.0) string(R.string.payments_ask_some, amount.toStringCurrency(true)) else
                            string(R.string.ask_cta)

                        bind.cbUnderstood.text =
                            string(R.string.payments_warnings_payment_of_confirmation, recName, amount.toStringCurrency(true))
                    }
                    else -> {}
                }
                // Refreshes the deduction label and whether the card section is usable for the new
                // amount.
                updateAmountText()
            }
        })

        // Checking the box clears its error state; unchecking does not bring the error back.
        bind.cbUnderstood.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                bind.tvUndestood.ensureGone()
                bind.cbUnderstood.buttonTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.check_box_green100)
            }
        }

        // On a failed check the button's loading state is stopped and nothing is posted.
        bind.btnValid.setOnDebouncedClickListener {
            if (!checkValid()) {
                it.isLoading(false)
                return@setOnDebouncedClickListener
            }
            when (tabPos) {
                NpTabPos.Pay -> {
                    // No card is charged when the balance covers the whole amount
                    val card = if (bind.cbAvSold.isChecked && (request?.balance ?: 0.0) >= amountToPay) {
                        null
                    } else {
                        // Reached when deduction is checked but the balance is short and no card
                        // is chosen: loading stops and nothing is posted.
                        selectedCard ?: run {
                            bind.btnValid.isLoading(false)
                            return@setOnDebouncedClickListener
                        }
                    }
                    // Payment
                    val form = PostRequestForm(
                        price = amountToPay,
                        comment = request?.comment,
                        refType = refType, refId = refId, catId = catId,
                        deductFroAv = bind.cbAvSold.isChecked,
                        cardId = card?.id ?: -1L, userName = recName
                    )

                    // Browser-style details sent with the payment; only the height and width come
                    // from the device screen.
                    val localAcceptHeader = "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8"
                    val localColorDepth = "4"
                    val localH = Screen(requireContext()).heightPixels.toString()
                    val localW = Screen(requireContext()).widthPixels.toString()
                    val localTime = "+60"

                    val headers = BrowserInfo(
                        header = localAcceptHeader,
                        colorDeath = localColorDepth,
                        height = localH,
                        width = localW,
                        timeZone = localTime
                    )
                    // Records the click under the source's category and the tab's action before
                    // posting.
                    matomoTracker.trackEvent(
                        category = sourcePayment.matomoSource, action = tabPos.matomoAction,
                        name = "clic"
                    )
                    // The outcome is handed to handler objects built with this fragment; the
                    // success handler also gets the form.
                    viewModel.postPayment(
                        form = form, browser = headers, onError = NewPaymentFragmentSetupErrorHandler(this),
                        onSuccess = NewPaymentFragmentSetupUrlHandler(this, form)
                    )
                }

                NpTabPos.Ask -> {
                    // Payment request
                    val form = PostRequestForm(
                        price = amountToPay, comment = request?.comment,
                        refType = refType, refId = refId, catId = catId
                    )
                    matomoTracker.trackEvent(
                        category = sourcePayment.matomoSource, action = tabPos.matomoAction,
                        name = "clic"
                    )
                    viewModel.postPaymentRequest(
                        form = form, onError = NewPaymentFragmentSetupErrorHandler2(this),
                        onSuccess = NewPaymentFragmentSetupIdHandler(this)
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Redraws the card section, amount and deduction state from request. It runs on each request
     * emission and after every card picker result.
     */
    private fun updateViewWithRequest() {
        val request = this.request ?: return
        bind.cbAvSold.isVisible = (request.balance > 0.0 && amountToPay > 0.0)
        // Opens the card-change screen, passing the current card id (null if none).
        bind.tvPaymentOption.setOnDebouncedClickListener {
            actRes.launch(NavigatorActivity.newIntent(requireContext(), ChangeEditCardDestination(selectedCard?.id)))
        }
        // If the user already has cards, the button opens the card-change screen; otherwise it
        // opens the new-card screen.
        bind.btnAddCard.setOnDebouncedClickListener {
            bind.tvPaymentMethodErrorMessage.ensureGone()
            actRes.launch(
                if (request.hasCard)
                    NavigatorActivity.newIntent(requireContext(), ChangeEditCardDestination(selectedCard?.id))
                else
                    NavigatorActivity.newIntent(requireContext(), NewCardDestination(true))
            )
        }
        // Three states: a card is selected; cards exist but none is chosen; no card exists at all.
        if (selectedCard != null) {
            bind.tvPaymentOption.ensureVisible()
            bind.btnAddCard.ensureGone()
            selectedCard?.let { selected ->
                bind.imgCardType.setImageResource(selected.provider.imgRef)
                bind.imgCardType.ensureVisible()
                bind.tvTitleSelectedCard.text = selected.name + " (" + selected.numbers + ")"
                // An error status takes priority over the default badge; with neither, the sticker
                // is hidden.
                bind.stkCardStatus.isVisible = if (selected.status.error) {
                    bind.stkCardStatus.text = selected.status.userValue
                    bind.stkCardStatus.setColorStyle(StickerView.COLOR_RED)
                    true
                } else if (selected.isDefault == true) {
                    bind.stkCardStatus.text = string(R.string.by_default)
                    bind.stkCardStatus.setColorStyle(StickerView.COLOR_STYLE_BLUE)
                    true
                } else {
                    false
                }
            }
            bind.layoutSelectedCard.ensureVisible()
        } else if (request.hasCard) {
            bind.tvPaymentOption.ensureGone()
            bind.btnAddCard.ensureVisible()
            bind.layoutSelectedCard.ensureGone()
            bind.btnAddCard.text = string(R.string.payments_select_card)
        } else {
            bind.tvPaymentOption.ensureGone()
            bind.btnAddCard.ensureVisible()
            bind.layoutSelectedCard.ensureGone()
            bind.btnAddCard.text = string(R.string.payments_add_card_cta)
        }
        catId = request.objectId

        // Prefills a positive amount. setText fires the price watcher, which updates amountToPay
        // and request.amount.
        if (request.amount > 0f) {
            bind.edtPrice.setText(request.amount.toStringCurrency(false).toEditable())
        }

        // The label shows the smaller of balance and amount: balance 50 and amount 20 shows 20.
        if (request.balance > request.amount) {
            bind.cbAvSold.text =
                string(R.string.payments_sold_deduction_cta, request.amount.toStringCurrency(true))
        } else {
            bind.cbAvSold.text =
                string(R.string.payments_sold_deduction_cta, request.balance.toStringCurrency(true))
        }
        // The listener is set before isChecked below, so setting the box in code also stores the
        // value and refreshes the text.
        bind.cbAvSold.setOnCheckedChangeListener { _, isChecked ->
            viewModel.avSoldChecked = isChecked
            bind.tvPaymentMethodErrorMessage.ensureGone()
            updateAmountText()
        }
        // Defaults only once: checked when there is a positive balance. Later user choices stay in
        // the view model across redraws.
        if (viewModel.avSoldChecked == null) {
            viewModel.avSoldChecked = request.balance > 0.0
        }
        bind.cbAvSold.isChecked = viewModel.avSoldChecked == true
    }

    @SuppressLint("SetTextI18n")
    private fun updateAmountText() {
        bind.cbAvSold.apply {
            if ((request?.balance ?: 0.0) > amountToPay) {
                text = string(R.string.payments_sold_deduction_cta, amountToPay.toStringCurrency(true))
            } else {
                text = string(R.string.payments_sold_deduction_cta, (request?.balance ?: 0.0).toStringCurrency(true))
            }

            if (isChecked) {
                if ((request?.balance ?: 0.0) >= amountToPay) {
                    bind.layoutSelectedCard.enableContent(false)
                    bind.radioSelect.isChecked = false
                } else {
                    bind.layoutSelectedCard.enableContent(true)
                    bind.radioSelect.isChecked = true
                }
            } else {
                bind.layoutSelectedCard.enableContent(true)
                bind.radioSelect.isChecked = true
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun checkValid(): Boolean {
        var boolean = true

        // An empty or unparsable price lands here because the watcher turns it into 0.0.
        if (amountToPay == 0.0) {
            bind.tvPriceErrorMessage.ensureVisible()
            bind.tvPriceErrorMessage.text = string(R.string.mandatory_field)
            bind.layoutPrice.background = drawable(R.drawable.background_rounded_neutral_10_8dp_error_stroke)
            bind.viewSeparator.setMargins(0, dimenPx(R.dimen.gu_1dp), 0, dimenPx(R.dimen.gu_1dp))
            boolean = false
        } else if (amountToPay < 0.01) {
            PimpMyToast(context).redTopToast(string(R.string.payments_warnings_minimum_price))
            bind.tvPriceErrorMessage.ensureVisible()
            bind.tvPriceErrorMessage.text = string(R.string.payments_warnings_minimum_price)
            bind.layoutPrice.background = drawable(R.drawable.background_rounded_neutral_10_8dp_error_stroke)
            bind.viewSeparator.setMargins(0, dimenPx(R.dimen.gu_1dp), 0, dimenPx(R.dimen.gu_1dp))
            boolean = false
        }

        // A separate check from the minimum: 2500 passes and 2500.01 fails.
        if (amountToPay > 2500) {
            PimpMyToast(context).redTopToast(string(R.string.payments_warnings_maximal_price))
            bind.tvPriceErrorMessage.ensureVisible()
            bind.tvPriceErrorMessage.text = string(R.string.payments_warnings_maximal_price)
            bind.layoutPrice.background = drawable(R.drawable.background_rounded_neutral_10_8dp_error_stroke)
            bind.viewSeparator.setMargins(0, dimenPx(R.dimen.gu_1dp), 0, dimenPx(R.dimen.gu_1dp))
            boolean = false
        }

        if (!bind.cbUnderstood.isChecked) {
            PimpMyToast(context).redTopToast(string(R.string.payments_required_conditions))
            bind.tvUndestood.ensureVisible()
            bind.cbUnderstood.buttonTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.red_60)
            bind.btnValid.isLoading(false)
            boolean = false
        }

        // Pay mode needs a funding source, either the balance deduction or a selected card.
        if (tabPos == NpTabPos.Pay) {
            if (!bind.cbAvSold.isChecked && selectedCard == null) {
                PimpMyToast(context).redTopToast(string(R.string.payments_required_payment_methods))
                bind.tvPaymentMethodErrorMessage.ensureVisible()
                bind.btnValid.isLoading(false)
                return false
            }
        }

        return boolean
    }

    /**
     * Index 0 selects Pay and 1 selects Ask. Any other index leaves tabPos unchanged but still
     * reloads for the current mode. It reads sourcePayment, so that field must already be set.
     */
    private fun changeTabPos(pos: Int) {
        when (pos) {
            0 -> {
                tabPos = NpTabPos.Pay
                // The ask-specific layout is shown only in Pay mode and hidden in Ask mode.
                bind.layoutAsk.ensureVisible()

                bind.btnValid.btn.text = if (amountToPay > 0.0) string(
                    R.string.payments_pay_someone,
                    amountToPay.toStringCurrency(true)
                ) else
                    string(R.string.payments_pay)
                bind.cbUnderstood.text =
                    string(R.string.payments_warnings_payment_irreversible, recName)
                if (sourcePayment.fromAvSold || sourcePayment.fromProfil) {
                    bind.title.text = string(R.string.payments_pay_someone, recName)
                }
            }
            1 -> {
                tabPos = NpTabPos.Ask
                bind.layoutAsk.ensureGone()

                bind.btnValid.btn.text = if (amountToPay > 0.0)
                    string(R.string.payments_ask_some, amountToPay.toStringCurrency(true))
                else
                    string(R.string.ask_cta)
                bind.cbUnderstood.text =
                    string(R.string.payments_warnings_payment_confirmation, recName)
                if (sourcePayment.fromAvSold) {
                    bind.title.text = string(R.string.payments_ask_payment)
                }
            }
            else -> {}
        }
        // Each switch reloads data for the selected mode; the result reaches the screen through
        // the request observer.
        when (tabPos) {
            NpTabPos.Pay -> {
                viewModel.getPayment(refType, refId) {
                    PimpMyToast(requireContext()).error(it)
                    if (activity?.supportFragmentManager?.isStateSaved == false) {
                        activity?.supportFragmentManager?.popBackStack()
                    }
                }
            }
            NpTabPos.Ask -> {
                viewModel.getPaymentRequest(refType, refId) {
                    PimpMyToast(requireContext()).error(it)
                    if (activity?.supportFragmentManager?.isStateSaved == false) {
                        activity?.supportFragmentManager?.popBackStack()
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * A blank price field closes the screen at once. Otherwise a confirmation dialog warns, with a
     * mode-specific message, that the information will be lost.
     */
    private fun showDialog() {
        if (bind.edtPrice.text.isNullOrBlank()) {
            requireActivity().supportFragmentManager.popBackStack()
        } else {
            val dialog = GenericPopUpDialog()
            dialog.title = getString(R.string.quit_cta)
            dialog.message = getString(
                if (tabPos == NpTabPos.Pay)
                    R.string.payments_warnings_lost_informations_and_payment_not_executed else
                    R.string.payments_warnings_lost_informations_and_payment_not_send
            )
            // Cancel does nothing; the Quit button, tinted with the negative color, pops the
            // screen through its action.
            dialog.addTextViewButton(getString(R.string.cancel_cta).uppercase(Locale.ROOT), null, NewPaymentFragmentNoOpAction)
            dialog.addTextViewButton(getString(R.string.quit_cta).uppercase(Locale.ROOT), R.color.negative, NewPaymentFragmentPopBackAction(dialog))
            dialog.show(childFragmentManager)
        }
    }

    /**
     * A RESULT_OK result fires the shared signal, passes RESULT_OK on to the hosting activity and
     * closes the screen; any other result only stops the button's loading state.
     */
    internal val paymentActRes = activityForResult {
        if (it.resultCode == Activity.RESULT_OK) {
            dataHolder().signalLd.value = Unit
            activity?.setResult(Activity.RESULT_OK)
            activity?.supportFragmentManager?.popBackStack()
        } else {
            bind.btnValid.isLoading(false)
        }
    }

    /**
     * Handles results from the card screens: if the current card was deleted, the selection is
     * cleared but the user still has cards; if no card is left, hasCard becomes false; any other
     * result may carry a chosen card. Every branch ends by redrawing.
     */
    private val actRes = activityForResult {
        if (it.resultCode == NewCreditCard.CardResultCode.ActualCardDeleted.resultCode) {
            selectedCard = null
            request?.hasCard = true
        } else if (it.resultCode == NewCreditCard.CardResultCode.NoMoreCard.resultCode) {
            request?.hasCard = false
            selectedCard = null
        } else {
            // A result with no data leaves the current selection unchanged.
            it.data?.let { intent ->
                val selectedCard = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                    ACTIVITY_RESULT_CARD, NewCreditCard::class.java
                )
                else
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra(ACTIVITY_RESULT_CARD)
                // The returned card is applied only when a request is loaded; a missing extra
                // clears the selection.
                request?.let {
                    it.hasCard = true
                    this.selectedCard = selectedCard
                }
            }
        }
        updateViewWithRequest()
    }

    companion object {
        /**
         * Intent extra key under which the card screens return the chosen NewCreditCard.
         */
        const val ACTIVITY_RESULT_CARD = "ACTIVITY_RESULT_CARD"

        /**
         * Leaves every field at its default, including the unset sourcePayment.
         */
        @JvmStatic
        fun create() = NewPaymentFragment()

        /**
         * Copies the start parameters into the new fragment before it is attached, so that
         * onCreateView finds the mode, reference and source already set.
         */
        @JvmStatic
        fun createEmpty(
            source: PaymentStartItem,
            iAmAsker: Boolean,
            paymentItem: RequestPaymentItem? = null
        ) =
            NewPaymentFragment().apply {
                this.tabPos = source.tabPos
                this.refType = source.refType
                this.refId = source.refId
                this.recName = source.recName
                this.showController = source.showController
                this.sourcePayment = source.sourcePayment
                this.paymentItem = paymentItem
                this.iAmAsker = iAmAsker
            }
    }
}
