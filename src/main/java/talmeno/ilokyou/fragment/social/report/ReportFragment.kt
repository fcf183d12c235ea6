/*
 * Shows a report screen where the user picks a reason from radio buttons built from the view
 * model's reason list, can type a message, and submits the report. The fields reasons, checkedId
 * and submitting together decide the submit button's state, and each of their setters ends by
 * calling updateSubmitButton. onCreate must read PARAMS and call viewModel.init before
 * onCreateView wires the observers and listeners. Loading failures and successful submits both end
 * in goUp, which either pops back or finishes the activity with a result.
 */
package talmeno.ilokyou.fragment.social.report

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.viewModels
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.collectLatest
import talmeno.ilokyou.R
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.app.base.fragment.FragmentExtensions
import talmeno.ilokyou.databinding.ReportBinding
import talmeno.ilokyou.entity.FlagReason
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.changeWindowColors
import talmeno.ilokyou.util.extensions.observeOnCreate

class ReportFragment : BaseFragment() {
	private val viewModel by viewModels<ReportViewModel>()

	lateinit var bind: ReportBinding
	private lateinit var params: ReportDestination
	private var reasons: List<FlagReason>? = null
	/**
	 * Holds the checked radio button id, which is also an index into reasons because setReasons
	 * sets each button id to its list position; NO_ID (-1) makes getChoice return null.
	 */
	private var checkedId: Int = RadioGroup.NO_ID
	private var submitting: Boolean = false

	//Variables calculees
	private fun getChoice() = reasons?.getOrNull(checkedId)

	/**
	 * PICTURE_RATING and PROFILE reports finish the activity with a "reported" extra and RESULT_OK
	 * or RESULT_CANCELED; every other type only goes back.
	 */
	fun goUp(reported: Boolean) {
		view?.let { Keyboard.hide(it) }
		if (params.typeB != ReportDestination.Type.PICTURE_RATING && params.typeB != ReportDestination.Type.PROFILE) {
			activity?.onBackPressedDispatcher?.onBackPressed()
		} else {
			val result = Intent()
			result.putExtra("reported", reported)
			activity?.setResult(if (reported) RESULT_OK else RESULT_CANCELED, result)
			activity?.finish()
		}
	}


	private fun setCheckedId(value: Int) {
		checkedId = value
		updateSubmitButton()
	}

	private fun setReasons(value: List<FlagReason>?) {
		reasons = value
		updateSubmitButton()
		// Reasons are stored and the button updated even for null, but a null list leaves the
		// existing buttons in place.
		value ?: return
		// Clears the old buttons so that replacing the list does not stack a second set.
		bind.radioGroup.removeAllViews()
		for ((id, reason) in value.withIndex()) {
			val button = AppCompatRadioButton(bind.radioGroup.context)
			val gu = dimenPx(R.dimen.gu_1)
			button.setPadding(button.paddingLeft, gu, button.paddingRight, gu)
			// For example, the third reason gets id 2, so checking it makes getChoice return
			// reasons[2].
			button.id = id
			button.text = reason.name
			button.setOnDebouncedClickListener {
				// The message field appears only for reasons with displayMessage and is emptied
				// each time it is shown.
				bind.textInput.visibility = if (reason.displayMessage) View.VISIBLE else View.GONE
				if (reason.displayMessage) {
					bind.textInput.text = null
				}
				updateSubmitButton()
			}
			bind.radioGroup.addView(button, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT)
		}
	}

	private fun setSubmitting(value: Boolean) {
		submitting = value
		updateSubmitButton()
	}

	private fun setUpObservers() {
		observeOnCreate {
			// A loading error shows a toast and leaves with reported=false; Loading and Success
			// need no action here.
			viewModel.initFlow.collectLatest {
				when (it) {
					is UiState.Error -> {
						PimpMyToast(requireContext()).error(it)
						goUp(false)
					}

					UiState.Loading -> {}
					is UiState.Success -> {}
				}
			}
		}

	 	observeOnCreate {
	 		// Loading disables the button through submitting; Success shows the returned text and
	 		// leaves with reported=true.
	 		for (result in viewModel.submitChannel) {
				when (result) {
					is UiState.Error -> {
						setSubmitting(false)
						PimpMyToast(requireContext()).error(result)
					}

					UiState.Loading -> {
						setSubmitting(true)
					}

					is UiState.Success -> {
						setSubmitting(false)
						PimpMyToast(context).greenTopToast(result.data)
						goUp(true)
					}
				}
			}
		}
	}

	private fun updateSubmitButton() {
		// With no reasons the button is hidden but keeps its space, and its enabled state is left
		// as it was.
		if (reasons.isNullOrEmpty()) {
			bind.validateButton.visibility = View.INVISIBLE
			return
		} else {
			bind.validateButton.visibility = View.VISIBLE
		}

		// While a submit is running, the button stays disabled, so changing the selection
		// cannot re-enable the button.
		if (submitting) {
			bind.validateButton.isEnabled = false
			return
		}

		bind.validateButton.isEnabled = getChoice() != null
	}


	//**** LIFE CYCLE

	override fun onCreate(savedInstanceState: Bundle?) {
		matomoScreen = "ReportAbuse"
		super.onCreate(savedInstanceState)
		// Android 13 and later use the typed getParcelable; on both paths a missing PARAMS throws.
		params = if (Build.VERSION.SDK_INT >= 33) requireArguments().getParcelable("PARAMS",
			ReportDestination::class.java)!!
		else requireArguments().getParcelable("PARAMS")!!

		viewModel.init(params.typeB, params.refId)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		requireActivity().window.changeWindowColors(R.color.white, R.color.white, false)

		bind = ReportBinding.inflate(inflater, container, false)
		setUpObservers()

		bind.textInput.doAfterTextChanged {
			it ?: return@doAfterTextChanged
			updateSubmitButton()
		}
		bind.btnCancel.setOnDebouncedClickListener { goUp(false) }
		bind.radioGroup.setOnCheckedChangeListener { _, id -> setCheckedId(id) }
		viewModel.reasons.observe(viewLifecycleOwner) {
			val list = it.toMutableList()
			// An equal list returns early, so the buttons are not rebuilt and the user's selection
			// stays checked.
			if (list == reasons) return@observe
			if (params.typeB == ReportDestination.Type.PROFILE) {
				if (params.isPro == true) list.removeIf { r -> r.id == 9 } // reason 9 is not offered for pro profiles
			}
			setReasons(list.toList())
		}

		bind.appBar.setNavigationOnClickListener { goUp(false) }
		bind.validateButton.setOnDebouncedClickListener {
			// The submit is sent only when isTextGoodLenght returns true; otherwise a red toast
			// asks for a reason.
			val canTry = bind.textInput.isTextGoodLenght()

			if (canTry) {
				val choice = getChoice() ?: return@setOnDebouncedClickListener
				matomoTracker.trackEvent("Modal", "Report abuse", choice.name)
				// Sends the reason's own id, not its list index.
				viewModel.submit(params.typeB, choice.id, bind.textInput.text)
			}
			else PimpMyToast(context).redTopToast(getString(R.string.please_complet_reason))
		}

		return bind.root
	}

	companion object {
		/**
		 * Stores params so that onCreate can read them back under "PARAMS".
		 */
		fun create(params: ReportDestination): ReportFragment {
			val f = ReportFragment()
			FragmentExtensions.storeParams(f, params)
			return f
		}
	}
}
