/*
 * A bottom sheet asks why the user took the Premier subscription after payment. Checking a radio
 * option enables the submit button and stores that option's label. Submitting inserts or replaces
 * the answer with id 0 in the activity-scoped view model's shared list, then posts the whole list.
 * On success the sheet closes; on failure an error toast appears. Any close runs the optional
 * onDismiss callback.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.BtsAfterPayementPremierBinding
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.QuestionAnswer
import talmeno.ilokyou.util.PimpMyToast

class AfterPaymentPremierBts : BottomSheetDialogFragment() {
    /**
     * Scoped to the host activity, so the qa list outlives this sheet and is shared with other
     * fragments of that activity.
     */
    private val viewModel: AfterPaymentViewModel by activityViewModels()
    private lateinit var bind: BtsAfterPayementPremierBinding
    /**
     * Label of the checked radio option; stays empty until a choice is made.
     */
    private var answer = ""

    var onDismiss: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before the dialog is built, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = BtsAfterPayementPremierBinding.inflate(layoutInflater, container, false)
        // Stays disabled until a radio option is checked, so the first submit needs a choice.
        bind.btnValid.isEnabled = false

        bind.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            bind.btnValid.isEnabled = true
            answer = when (checkedId) {
                R.id.rd_pos1 -> bind.rdPos1.text.toString()
                R.id.rd_pos2 -> bind.rdPos2.text.toString()
                R.id.rd_pos3 -> bind.rdPos3.text.toString()
                R.id.rd_pos4 -> bind.rdPos4.text.toString()
                else -> ""
            }
            bind.btnValid.isEnabled = true

        }

        bind.btnValid.isEnabled = false
        bind.btnValid.setOnDebouncedClickListener {
            val answer = QuestionAnswer(0,
                "Quelle est la raison principale pour laquelle vous avez souscrit à l’Abonnement Premier ?",
                answer)

            // Replace the previous answer to this question, or add it if absent
            val list = viewModel.qa
            // Id 0 marks this question in the shared list: if qa already holds id 0 at index 2,
            // index 2 is overwritten instead of a second entry being added.
            val indexQuestion = list.indexOfFirst { it.id == 0 }
            if (indexQuestion == -1) list.add(answer) else list[indexQuestion] = answer

            // The clicked view shows a loader that both callbacks clear.
            it.isLoading(true)
            viewModel.post(
                onSuccess = {
                    it.isLoading(false)
                    dismissAllowingStateLoss()
                },
                onError = { error ->
                    it.isLoading(false)
                    val toast = PimpMyToast(context)
                    toast.error(error)
                })
        }
        return bind.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs after the framework's dismissal, so the callback also fires on swipe-down or back.
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    companion object {
        fun create() = AfterPaymentPremierBts()
    }
}
