/*
 * Collects two four-digit SMS codes, one for the current user and one for the other party, through
 * eight single-digit fields found by view tag, and submits them through the activity-scoped
 * InventoryViewModel. Each field's text watcher stores its digit in one of two four-slot arrays,
 * with null meaning empty, clears that side's error styling and moves focus forward. The sign
 * button validates both arrays before sending the joined codes. Results arrive over two channels
 * that the fragment creates on the view model and then consumes. A successful signature pops back
 * to the InventoryFragment entry, while an expiry error shows a blocking popup that finishes the
 * activity.
 */
package talmeno.ilokyou.fragment.inventory

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import talmeno.ilokyou.R
import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentInventorySigneSmsBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.inventory.models.InventoryType
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.addCurrencyFilter
import talmeno.ilokyou.util.extensions.observeOnCreate
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryString

class InventorySmsCodeFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun create() = InventorySmsCodeFragment()
    }

    /**
     * Assigned in onCreateView; listeners, observers and validation all read it, so none of them
     * may run before inflation.
     */
    private lateinit var bind: FragmentInventorySigneSmsBinding
    /**
     * Shared with other fragments of the same activity, so otherDisplayName, actualType, the
     * channels and timeRemaining come from that one instance.
     */
    private val viewModel: InventoryViewModel by activityViewModels()

    /**
     * Slot i holds the digit typed in the field tagged number{i+1}_first, or null while that field
     * is empty; typing 1, 2, 3 leaves [1, 2, 3, null].
     */
    private val firstCodeArray: Array<Number?> = arrayOfNulls(4)
    private val secondCodeArray: Array<Number?> = arrayOfNulls(4)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is already in place when BaseFragment's onCreate
        // runs.
        matomoScreen = "InventorySign"

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentInventorySigneSmsBinding.inflate(inflater, container, false)

        bind.tvSendDiplayFirst.text = "Code de validation de ${dataHolder().currentUser.displayName} :"
        bind.tvSendDiplaySecond.text = "Code de validation de ${viewModel.otherDisplayName} :"

        // Runs after inflation, so the tagged EditTexts can already be found under bind.root.
        setUpListeners()

        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpObservers()
    }

    /**
     * Both sides are checked on every call so both error messages can show at once. The first side
     * sets isValid only when full, and any empty slot on the second side forces it back to false.
     * For example, first [1,2,3,4] and second [5,null,null,null] gives false with "incorrect"
     * under the second field; all-null gives "obligatoire".
     */
    private fun checkValid(): Boolean {
        var isValid = false

        if (firstCodeArray.all { it != null }) {
            isValid = true
        } else if (firstCodeArray.any { it != null }) {
            setError(true, true)
            bind.tvErrorFirst.text = "Ce champ est incorrect"
            ViewUtils.ensureVisible(bind.tvErrorFirst)
        } else {
            setError(true, true)
            bind.tvErrorFirst.text = "Ce champ est obligatoire"
            ViewUtils.ensureVisible(bind.tvErrorFirst)
        }

        if (secondCodeArray.any { it == null }) {
            isValid = false
            if (secondCodeArray.any { it != null }) {
                setError(false, true)
                bind.tvErrorSecond.text = "Ce champ est incorrect"
                ViewUtils.ensureVisible(bind.tvErrorSecond)
            } else {
                setError(false, true)
                bind.tvErrorSecond.text = "Ce champ est obligatoire"
                ViewUtils.ensureVisible(bind.tvErrorSecond)
            }
        }

        // The button enters loading only when a request will actually be sent; the codes channel
        // clears it on Error or Success.
        bind.btnSign.setLoading(isValid)

        return isValid
    }

    /**
     * first selects the _first or _second group of four fields; isError paints the error stroke,
     * otherwise the neutral background. Tags that find no view are skipped through the safe call.
     */
    private fun setError(first: Boolean, isError: Boolean) {
        // Backgrounds are only reset while the matching error message is displayed
        if (!isError && (first && !bind.tvErrorFirst.isVisible || !first && !bind.tvErrorSecond.isVisible)) {
            return
        }

        var no = 1
        while (no <= 4) {
            bind.root.findViewWithTag<EditText>("number${no}_${if (first) "first" else "second"}")
                ?.also { edt ->
                    edt.setBackgroundResource(
                        if (isError) {
                            R.drawable.background_rounded_neutral_15_8dp_error_stroke
                        } else {
                            R.drawable.background_rounded_neutral_15_8dp
                        }
                    )
                }
            no++
        }
    }

    private fun setUpListeners() {
        bind.btnSign.setOnDebouncedClickListener {
            if (checkValid()) {
                // checkValid guarantees four non-null digits, so the join yields exactly four
                // characters, keeping leading zeros: [0,4,2,9] becomes "0429".
                val firstCode = firstCodeArray.filterNotNull().joinToString("")
                val secondCode = secondCodeArray.filterNotNull().joinToString("")

                viewModel.sendCodes(
                    firstCode,
                    secondCode
                )
            }
        }

        bind.tvSendCodeFirst.setOnDebouncedClickListener {
            // The flags select which party receives the code; the outcome is reported through
            // smsChannel, not here.
            viewModel.sendSms(true, false)
        }

        bind.tvSendCodeSecond.setOnDebouncedClickListener {
            viewModel.sendSms(false, true)
        }

        // Each pass wires field number{no} of both groups, and its watchers capture i = no - 1 as
        // the array index.
        var no = 1
        while (no <= 4) {
            (no - 1).also { i ->
                bind.root.findViewWithTag<EditText>("number${no}_first").also { edt ->
                    edt?.addCurrencyFilter(false, 0, false)
                    edt?.addTextChangedListener(object : TextWatcher {
                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            // Must run before ensureGone: setError only resets the backgrounds
                            // while tvErrorFirst is still visible, so hiding it first would leave
                            // the red strokes in place.
                            setError(true, false)
                            ViewUtils.ensureGone(bind.tvErrorFirst)

                            // A single character stores the digit and advances focus to
                            // number{i+2}. For the fourth field no number5 tag exists, so the safe
                            // call does nothing. Any other length, such as after a deletion,
                            // clears the slot.
                            if (s.toString().length == 1) {
                                firstCodeArray[i] = s!!.toString().toInt()

                                // Move the focus to the next digit field
                                bind.root.findViewWithTag<EditText>("number${i + 2}_first")
                                    ?.requestFocus()
                            } else {
                                firstCodeArray[i] = null
                            }
                        }

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) = Unit

                        override fun afterTextChanged(s: Editable?) = Unit
                    })
                }

                bind.root.findViewWithTag<EditText>("number${no}_second").also { edt ->
                    edt?.addCurrencyFilter(false, 0, false)
                    edt?.addTextChangedListener(object : TextWatcher {
                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            // Same ordering as the first group: the backgrounds are reset while
                            // tvErrorSecond is still visible, then it is hidden.
                            setError(false, false)
                            ViewUtils.ensureGone(bind.tvErrorSecond)

                            if (s.toString().length == 1) {
                                secondCodeArray[i] = s!!.toString().toInt()

                                // Move the focus to the next digit field
                                bind.root.findViewWithTag<EditText>("number${i + 2}_second")
                                    ?.requestFocus()
                            } else {
                                secondCodeArray[i] = null
                            }
                        }

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) = Unit

                        override fun afterTextChanged(s: Editable?) = Unit
                    })
                }
            }
            no++
        }
    }

    private fun setUpObservers() {
        // A fresh channel is installed each time the view is created, so the view model sends into
        // the one this view consumes. Channel() defaults to rendezvous capacity, so a sender
        // suspends until this loop receives.
        viewModel.codesChannel = Channel()
        observeOnCreate {
            viewModel.codesChannel.consumeEach { state ->
                when {
                    state is UiState.Error -> {
                        // Reads errors[0].params_errors and flags whether user_sms_code or
                        // recipient_sms_code is named. Any missing node yields (false, false).
                        val (userError, otherError) = state.error.jsonNode?.tryGet("errors")
                            ?.get(0)?.tryGet("params_errors")
                            ?.let { node ->
                                node.any { it.tryString("param_name") == "user_sms_code" } to
                                        node.any { it.tryString("param_name") == "recipient_sms_code" }
                            }
                            ?: (false to false)

                        bind.btnSign.setLoading(false)

                        // Expiry takes precedence over field errors; errors that are neither fall
                        // through to the generic toast.
                        if (state.error.apiError?.apiErrorEnum == ApiErrors.MESSAGING_INVENTORY_EXPIRED) {
                            showTimeoutPopup()
                        } else if (userError || otherError) {
                            if (userError) {
                                setError(true, true)
                                bind.tvErrorFirst.text = "Ce champ est incorrect"
                                ViewUtils.ensureVisible(bind.tvErrorFirst)
                            }
                            if (otherError) {
                                setError(false, true)
                                bind.tvErrorSecond.text = "Ce champ est incorrect"
                                ViewUtils.ensureVisible(bind.tvErrorSecond)
                            }
                        } else {
                            pToast.error(state)
                        }
                    }

                    // Loading needs no handling, because the button was already set to loading in
                    // checkValid.
                    state == UiState.Loading -> {

                    }

                    state is UiState.Success<*> -> {
                        // The event label depends on whether the inventory being signed is the
                        // Before or the After one.
                        if (viewModel.actualType == InventoryType.Before) {
                            matomoTracker.trackEvent(
                                "Inventory",
                                "Sign inventory before",
                                "Success"
                            )
                        } else {
                            matomoTracker.trackEvent(
                                "Inventory",
                                "Sign inventory after",
                                "Success"
                            )
                        }
                        bind.btnSign.setLoading(false)

                        pToast.greenTopToast("L’état des lieux est signé et sera conservé sur un serveur sécurisé pendant une durée de 3 mois. ")

                        // Searches the back stack from the top down for the entry named with
                        // InventoryFragment's qualified name. With [A, InventoryFragment, X, Y],
                        // the search stops at the second entry.
                        val inventoryTag = InventoryFragment::class.qualifiedName
                        val inventoryEntry = if (parentFragmentManager.backStackEntryCount > 0) {
                            (parentFragmentManager.backStackEntryCount - 1 downTo 0).firstNotNullOfOrNull {
                                parentFragmentManager.getBackStackEntryAt(it).takeIf {
                                    inventoryTag != null && inventoryTag == it.name
                                }
                            }
                        } else {
                            null
                        }

                        if (inventoryEntry != null) {
                            // Flags 0 pops everything above the found entry but keeps it. When no
                            // entry matches, nothing is popped and this fragment stays shown.
                            parentFragmentManager.popBackStack(inventoryEntry.id, 0)
                        }
                    }
                }
            }
        }
        viewModel.smsChannel = Channel()
        observeOnCreate {
            viewModel.smsChannel.consumeEach { state ->
                when {
                    state is UiState.Error -> {
                        when (state.error.apiError?.apiErrorEnum) {
                            ApiErrors.MESSAGING_INVENTORY_EXPIRED -> showTimeoutPopup()
                            // This error code is presented to the user as the message to wait
                            // before requesting another code.
                            ApiErrors.MISSING_OR_BAD_PARAMETER -> {
                                pToast.orangeTopToast("Un code SMS a été envoyé il y a moins d’une minute. Merci de patienter et de vérifier votre boîte de réception SMS.")
                            }
                            else -> {
                                pToast.error(state)
                            }
                        }
                    }

                    state == UiState.Loading -> {

                    }

                    state is UiState.Success<*> -> {
                        pToast.greenTopToast("Le code a été envoyé par SMS.")
                    }
                }
            }
        }
        // Bound to viewLifecycleOwner so subtitle updates stop once the view is destroyed.
        viewModel.timeRemaining.observe(viewLifecycleOwner) { time ->
            bind.appBar.setSubTitle(time)
        }
    }

    /**
     * Called from both channels when the inventory has expired; the Timeout event is tracked
     * before the dialog is shown.
     */
    private fun showTimeoutPopup() {
        matomoTracker.trackEvent(
            "Inventory",
            "Timeout",
            "Display"
        )
        // Not cancelable and without a close button, so Ok is the only way out, and it finishes
        // the host activity.
        GenericPopUpDialog().apply {
            title = "Temps écoulé"
            message = "L’état des lieux n’a pas été signé en moins de 30 minutes. Toutes les observations ont été effacées.\n\nVous pouvez démarrer un nouvel état des lieux."
            addTextViewButton("Ok", R.color.information) {
                this@InventorySmsCodeFragment.activity?.finish()
            }
            isCancelable = false
            hideCloseButton = true
            this.show(this@InventorySmsCodeFragment.parentFragmentManager)
        }
    }
}
