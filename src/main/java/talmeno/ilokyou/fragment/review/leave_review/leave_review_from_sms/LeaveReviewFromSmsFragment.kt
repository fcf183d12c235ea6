/*
 * Collects a star rating, two free-text descriptions and a consent checkbox for reviewing one
 * user, checks them locally, then sends them with the SMS token through the LeaveReviewViewModel
 * shared at activity level. onCreateView builds the binding and the stars controller before
 * onViewCreated wires the listeners and fills the texts, so both steps rely on that binding and on
 * the name being set. Leaving through the back button or the toolbar icon first asks for
 * confirmation. A successful post hides the keyboard, sets RESULT_OK and finishes the whole
 * activity rather than popping this fragment.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_sms

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels

import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.LeaveReviewFromSmsFragmentBinding
import talmeno.ilokyou.fragment.review.leave_review.LeaveReviewViewModel
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.capitalize
import talmeno.ilokyou.util.extensions.showError
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.view.viewbinding.InteractiveStarsController
import talmeno.ilokyou.view.viewbinding.setup

/**
 * All three values are set by create and kept in the saved state, so a recreated fragment has them
 * too.
 */
class LeaveReviewFromSmsFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroy; bind throws a NullPointerException if read
     * outside that window.
     */
    var _bind: LeaveReviewFromSmsFragmentBinding? = null
    val bind get() = _bind!!
    /**
     * Scoped to the host activity, so every fragment of that activity that asks for it gets the
     * same instance.
     */
    private val viewModel: LeaveReviewViewModel by activityViewModels()

    /**
     * Stays -1 if neither create nor the saved state supplied an id.
     */
    private var userToReviewId: Int = -1
    /**
     * Reading this before create or onCreate has set it throws
     * UninitializedPropertyAccessException, and setupView reads it unconditionally.
     */
    private lateinit var userToReviewName: String
    private lateinit var smsToken: String

    /**
     * Built in onCreateView; the submit handler reads it with !!, so it must exist before any
     * click.
     */
    private var userStarsController: InteractiveStarsController? = null

    /**
     * Enabled from the start; it is registered against viewLifecycleOwner in onViewCreated, so it
     * detaches when the view is destroyed. Cancel closes the dialog with no action, and quit calls
     * removeCallBack.
     */
    private val backPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            GenericPopUpDialog().apply {
                setTitle(this@LeaveReviewFromSmsFragment.getString(R.string.quit_cta))
                setMessage(this@LeaveReviewFromSmsFragment.getString(R.string.quit_informations_lost))
                addTextViewButton(this@LeaveReviewFromSmsFragment.getString(R.string.cancel_cta).capitalize(), null) {}
                addTextViewButton(this@LeaveReviewFromSmsFragment.getString(R.string.quit_cta).uppercase(), R.color.negative) {
                    removeCallBack()
                }
            }.show(childFragmentManager)
        }
    }

    /**
     * The callback is removed before the pop so that later back presses are no longer caught by
     * this fragment's dialog.
     */
    internal fun removeCallBack() {
        backPress.remove()
        activity?.supportFragmentManager?.popBackStack()
    }

    companion object {
        private const val KEY_USER_TO_REVIEW_ID = "user_to_review_id"
        private const val KEY_USER_TO_REVIEW_NAME = "user_to_review_name"
        private const val KEY_SMS_TOKEN = "sms_token"

        fun create(userToReviewId: Int, userToReviewName: String, smsToken: String): LeaveReviewFromSmsFragment =
            LeaveReviewFromSmsFragment().apply {
                this.userToReviewId = userToReviewId
                this.userToReviewName = userToReviewName
                this.smsToken = smsToken
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { state ->
            userToReviewId = state.getInt(KEY_USER_TO_REVIEW_ID, userToReviewId)
            state.getString(KEY_USER_TO_REVIEW_NAME)?.let { userToReviewName = it }
            state.getString(KEY_SMS_TOKEN)?.let { smsToken = it }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_USER_TO_REVIEW_ID, userToReviewId)
        // The isInitialized checks skip values that were never set, which would otherwise throw.
        if (::userToReviewName.isInitialized) outState.putString(KEY_USER_TO_REVIEW_NAME, userToReviewName)
        if (::smsToken.isInitialized) outState.putString(KEY_SMS_TOKEN, smsToken)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _bind = LeaveReviewFromSmsFragmentBinding.inflate(inflater, container, false)

        // The callback handed to setup hides the missing-rating error.
        userStarsController = bind.userStars.setup { bind.tvErrorStars.ensureGone() }

        return bind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _bind = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the callback to viewLifecycleOwner stops it from intercepting back presses after
        // the view is gone.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPress)

        setupListeners()
        setupView()
    }

    private fun setupListeners() {

        // Limits are at least 3 characters for the comment, at least 25 for the service
        // description, a non-zero rating and a ticked box. A 24-character description fails. Each
        // failed check then sets its own error, so every problem shows at once.
        bind.btnSubmit.setOnDebouncedClickListener {
            // Missing text counts as too short
            if ((bind.edtDescription.text?.length ?: 0) < 3 ||
                (bind.edtDescPrestation.text?.length ?: 0) < 25 ||
                userStarsController?.getStars()!! == 0 ||
                !bind.checkbox1.isChecked
            ) {

                bind.btnSubmit.setLoading(false)

                if (userStarsController?.getStars()!! == 0) {
                    bind.tvErrorStars.ensureVisible()
                }
                if ((bind.edtDescription.text?.length ?: 0) < 3) {
                    bind.edtDescription.setOnError(true)
                    bind.edtDescription.setErrorText(string(R.string.min_characters_required))
                }
                if ((bind.edtDescPrestation.text?.length ?: 0) < 25) {
                    bind.edtDescPrestation.setOnError(true)
                    bind.edtDescPrestation.setErrorText("Ce champ doit comporter au minimum 25 caractères.")
                }
                if (!bind.checkbox1.isChecked) {
                    bind.tvErrorOptin.ensureVisible()
                }
                return@setOnDebouncedClickListener
            }

            // Both texts are non-null here because the length checks above passed. On error, the
            // loading state is cleared and the error is shown on the root view.
            viewModel.postExternalReview(
                userId = userToReviewId,
                askToken = smsToken,
                searchDescription = bind.edtDescPrestation.text!!,
                comment = bind.edtDescription.text!!,
                rating = userStarsController!!.getStars(),
                onError = {
                    bind.btnSubmit.setLoading(false)
                    it.showError(bind.root)
                },
                onSuccess = {
                    Keyboard.hide(bind.root)
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                },
            )
        }


        // Editing a field clears its error flag, so the error stays only until the next change.
        bind.edtDescPrestation.doAfterTextChanged {
            bind.edtDescPrestation.setOnError(false)
        }

        bind.edtDescription.doAfterTextChanged {
            bind.edtDescription.setOnError(false)
        }

        // A tap on the row flips the box by hand. A tap on the box itself only hides the error,
        // because the checkbox already toggles on its own click.
        bind.layoutCheck1.setOnDebouncedClickListener {
            bind.checkbox1.isChecked = !bind.checkbox1.isChecked
            bind.tvErrorOptin.ensureGone()
        }

        bind.checkbox1.setOnDebouncedClickListener {
            bind.tvErrorOptin.ensureGone()
        }

        // Shows the same dialog as the back press, but quitting pops the stack without removing
        // backPress.
        bind.navBar.setNavigationOnClickListener {
            GenericPopUpDialog().apply {
                setTitle(this@LeaveReviewFromSmsFragment.getString(R.string.quit_cta))
                setMessage(this@LeaveReviewFromSmsFragment.getString(R.string.quit_informations_lost))
                addTextViewButton(this@LeaveReviewFromSmsFragment.getString(R.string.cancel_cta).capitalize(), null) {}
                addTextViewButton(this@LeaveReviewFromSmsFragment.getString(R.string.quit_cta).uppercase(), R.color.negative) {
                    activity?.supportFragmentManager?.popBackStack()
                }
            }.show(childFragmentManager)
        }
    }

    /**
     * Every text here includes userToReviewName, so the name must already be set when
     * onViewCreated runs.
     */
    private fun setupView() {
        bind.tvNeedYou.text = "$userToReviewName a besoin de vous !"
        bind.tvNeedYouDesc.text =
            "$userToReviewName compte sur vous : vous pouvez l’aider à se lancer sur ElteTra en lui laissant un avis."
        bind.tvDescPrestation.text = "Décrivez la prestation que $userToReviewName a réalisée pour vous"
        bind.leaveReviewTitle.text = string(R.string.review_and_get_review_review_somebody, userToReviewName)
        bind.tvCheck1.text =
            "J'atteste avoir réellement eu recours aux services de $userToReviewName. Je m'engage à ce que mon avis soit sincère, authentique et sans contrepartie."
    }
}
