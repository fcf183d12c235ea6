/*
 * Collects the answer to one cancellation-survey question from a radio group, with a free-text
 * field for the sixth option, then either submits the cancellation or opens a further step. The
 * radio listener and the text watcher keep radioselected and answer current, and the confirm
 * button reads both. Before unsubscribe is called, the answer is upserted under id 40 into the qa
 * list of the activity-scoped view model, which the other fragments of this flow share. A
 * back-stack listener restores the button when the user comes back, and onDestroyView removes it.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.FragmentManager
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentUnsubscribe4Binding
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.setOnDebouncedClickListener

class UnsubscribeFragment4 : BaseFragment() {
    /**
     * Id of the last checked radio button, or null before any choice; the confirm handler compares
     * it to st3_radio_6 to decide whether the free-text field must be validated.
     */
    private var radioselected: Int? = null

    /**
     * Scoped to the host activity, so qa and initiateCancelData carry answers and cancel data
     * across the fragments of this flow.
     */
    private val viewModel: UnsubscribeViewModel by activityViewModels()

    /**
     * Sent as the answer to question 40: the label of the chosen button, or the free-text contents
     * for option 6; empty until a choice is made.
     */
    private var answer = ""

    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    lateinit var bind: FragmentUnsubscribe4Binding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentUnsubscribe4Binding.inflate(inflater, container, false)

        bind.btnCancel.setOnDebouncedClickListener {
            matomoTracker.trackEvent(
                "Résiliation",
                "Annuler_logiciel",
                "click"
            )
            activity?.finish()
        }

        // Runs on any parent back-stack change, such as returning from a later step, and clears
        // the loading state; the condition reduces to checkedRadioButtonId != -1, so the button is
        // enabled whenever any option is checked.
        backStackListener = FragmentManager.OnBackStackChangedListener {
            bind.btnValid.setLoading(false)
            bind.btnValid.isEnabled =
                bind.radioGroup.checkedRadioButtonId == 6 || (bind.radioGroup.checkedRadioButtonId != -1 && bind.radioGroup.checkedRadioButtonId != 6)
        }.also { parentFragmentManager.addOnBackStackChangedListener(it) }

        bind.btnValid.isEnabled = false
        bind.radioGroup.setOnCheckedChangeListener { _, i ->
            bind.edtOther.isVisible = i == talmeno.ilokyou.R.id.st3_radio_6
            radioselected = i
            answer = when (i) {
                talmeno.ilokyou.R.id.st3_radio_1 -> {
                    bind.btnValid.isEnabled = true
                    bind.st3Radio1.text.toString()
                }
                talmeno.ilokyou.R.id.st3_radio_2 -> {
                    bind.btnValid.isEnabled = true
                    bind.st3Radio2.text.toString()
                }
                talmeno.ilokyou.R.id.st3_radio_3 -> {
                    bind.btnValid.isEnabled = true
                    bind.st3Radio3.text.toString()
                }
                talmeno.ilokyou.R.id.st3_radio_4 -> {
                    bind.btnValid.isEnabled = true
                    bind.st3Radio4.text.toString()
                }
                talmeno.ilokyou.R.id.st3_radio_5 -> {
                    bind.btnValid.isEnabled = true
                    bind.st3Radio5.text.toString()
                }
                talmeno.ilokyou.R.id.st3_radio_6 -> {
                    bind.btnValid.isEnabled = true
                    bind.edtOther.text ?: ""
                }
                else -> ""
            }
        }

        // Keeps answer in step with typing and clears any error left by a failed validation.
        bind.edtOther.doAfterTextChanged {
            it?.let {
                answer = it
            }
            bind.edtOther.setOnError(false)
        }

        bind.btnValid.setOnDebouncedClickListener {
            // Option 6 needs at least three characters: "ok" (length 2) shows the minimum-length
            // error, an empty field shows the mandatory error, and neither case submits.
            if (radioselected == talmeno.ilokyou.R.id.st3_radio_6) {
                if ((bind.edtOther.text?.length ?: 0) >= 3) {
                    // A null initiateCancelData value also differs from this string, so it takes
                    // the submit path; only the matching process skips submission and opens
                    // UnsubscribeFragment5.
                    if (viewModel.initiateCancelData.value?.cancellationProcess != "ap_pro_without_trial_with_booster") {
                        matomoTracker.trackEvent(
                            "Résiliation",
                            "Demanderlaresiliation_logiciel",
                            "click"
                        )
                        // Replace the answer to question 40 if already present, otherwise add it
                        val qa = viewModel.qa
                        val question = QuestionAnswer(
                            40,
                            "Quels sont vos retours concernant le logiciel dédié pour piloter votre activité (devis, factures...) ?",
                            answer
                        )
                        // indexOfFirst gives -1 when no entry has id 40, so a repeated submit
                        // replaces the answer instead of adding a duplicate.
                        val index = qa.indexOfFirst { it.id == 40 }
                        if (index == -1) {
                            qa.add(question)
                        } else {
                            qa[index] = question
                        }
                        // On failure the message is shown and loading is cleared so the user can
                        // retry; on success the result goes to UnsubscribeFragmentFinal.create.
                        viewModel.unsubscribe({
                            PimpMyToast(requireContext()).error(it)
                            bind.btnValid.setLoading(false)
                        }, {
                            parentFragmentManager.addFragment(UnsubscribeFragmentFinal.create(it))
                        })
                    } else {
                        parentFragmentManager.addFragment(UnsubscribeFragment5.create())
                    }
                } else {
                    bind.btnValid.setLoading(false)
                    bind.edtOther.setOnError(true)
                    if (bind.edtOther.text.isNullOrEmpty()) {
                        bind.edtOther.setErrorText("Ce champ est obligatoire.")
                    } else {
                        bind.edtOther.setErrorText("Ce champ doit comporter au minimum 3 caractères.")
                    }
                }
            } else {
                // Same flow as the option-6 branch, without the length check, since here the
                // answer is a button label.
                if (viewModel.initiateCancelData.value?.cancellationProcess != "ap_pro_without_trial_with_booster") {
                    matomoTracker.trackEvent(
                        "Résiliation",
                        "Demanderlaresiliation_logiciel",
                        "click"
                    )
                    // Replace the answer to question 40 if already present, otherwise add it
                    val qa = viewModel.qa
                    val question = QuestionAnswer(
                        40,
                        "Quels sont vos retours concernant le logiciel dédié pour piloter votre activité (devis, factures...) ?",
                        answer
                    )
                    val index = qa.indexOfFirst { it.id == 40 }
                    if (index == -1) {
                        qa.add(question)
                    } else {
                        qa[index] = question
                    }
                    viewModel.unsubscribe({
                        PimpMyToast(requireContext()).error(it)
                        bind.btnValid.setLoading(false)
                    }, {
                        parentFragmentManager.addFragment(UnsubscribeFragmentFinal.create(it))
                    })
                } else {
                    parentFragmentManager.addFragment(UnsubscribeFragment5.create())
                }
            }

        }
        return bind.root
    }

    override fun onDestroyView() {
        // The listener lives on the parent FragmentManager, which outlives this view, and it uses
        // bind; removing it stops it from running against a destroyed view.
        backStackListener?.let { parentFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun create() = UnsubscribeFragment4()
    }
}
