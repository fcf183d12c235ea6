/*
 * Shows the confirmation screen after a payment has been sent, filled from the PostRequestForm
 * handed to create, then loads the channel's messaging actions to decide which of the favorite,
 * unpublish and private checkboxes stay visible. The form must be set before onCreateView runs; if
 * it is null an error toast appears and the activity finishes after 500 ms. On the finish button,
 * any checked visible box triggers closePayment first. Then the user is sent either to leave a
 * review or to the messaging screen, and the activity finishes. messagingId is copied from the
 * form's refId and drives every later call.
 */
package talmeno.ilokyou.fragment.payement_workflow

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentPaymentValidedBinding
import talmeno.ilokyou.entity.UserWithReview
import talmeno.ilokyou.entity.messaging.messaging.ChannelMessagingActions
import talmeno.ilokyou.entity.messaging.messaging.ListOfAction
import talmeno.ilokyou.entity.messaging.messaging.getAction
import talmeno.ilokyou.fragment.messaging.messaging.MessagingFragment
import talmeno.ilokyou.fragment.review.leave_review.leave_review_from_messaging.LeaveReviewFromMessagingFragment
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.myTimer
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.showError
import talmeno.ilokyou.util.extensions.toStringCurrency
import talmeno.ilokyou.util.extensions.ensureGone

class ValidatedPaymentFragment : BaseFragment() {

    private lateinit var bind: FragmentPaymentValidedBinding
    /**
     * Set only through create; when it is null the screen cannot load its data and closes itself.
     */
    private var form: PostRequestForm? = null
    var fromChannel = false
    /**
     * Only an explicit false hides the unpublish and private boxes; null leaves that choice to the
     * channel flags alone.
     */
    private var iAmAsker: Boolean? = null

    /**
     * Assigned only in the getChannel success callback, and the finish handler reads it, so the
     * channel must have loaded before that button is used.
     */
    lateinit var messagingActions: ChannelMessagingActions

    private val viewModel by activityViewModels<CardsViewModel>()
    /**
     * Stays -1 until the form supplies its refId.
     */
    var messagingId = -1L

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentPaymentValidedBinding.inflate(inflater, container, false)

        // Marks the result as OK up front, so the caller sees success even if the user leaves with
        // back.
        activity?.setResult(Activity.RESULT_OK)

        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.finish()
                }
            })

        form?.let {
            bind.tvPrice.text = it.price.toStringCurrency(appendCurrency = true)
            bind.tvMainTitle.text = "Votre paiement vient d’être envoyé à ${it.userName}"
            bind.cbFav.text =
                string(
                    R.string.review_and_get_review_rate_user_confirm_add_to_favorites,
                    it.userName
                )
            bind.tvSubtilePrice.text = it.comment
            messagingId = it.refId
        }

        bind.layoutPrice.setBackgroundResource(R.drawable.background_rounded_8dp_filled_forest30)
        // The tint is applied on top of the rounded drawable just set, so the price block takes
        // the forest_30 colour.
        bind.layoutPrice.background.setTint(
            ContextCompat.getColor(
                requireContext(),
                R.color.forest_30
            )
        )

        if (form != null) {
            // On failure the error is shown on the root view and the activity finishes after 500
            // ms, which leaves the message briefly readable.
            viewModel.getChannel(messagingId, onError = {
                it.showError(bind.root)
                myTimer(500L) {
                    activity?.finish()
                }
            }) {
                messagingActions = it
                if (it.isUserFav) bind.cbFav.ensureGone()
                // The unpublish box is hidden when the search is already unpublished or private,
                // or when this user is not the asker.
                if (it.isUnpublishSearch || it.isPrivateSearch || iAmAsker == false) bind.cbUnpublish.ensureGone()
                // The private box is hidden when the search is already private, has no other
                // offerers, or this user is not the asker.
                if (it.isPrivateSearch || !it.otherOfferers || iAmAsker == false) bind.cbPrivate.ensureGone()
                bind.loadingView.ensureGone()
            }
        } else {
            PimpMyToast(context).error()
            myTimer(500L) {
                activity?.finish()
            }
        }

        bind.btnFinish.setOnDebouncedClickListener { btn ->
            val closePrivate =
                if (bind.cbPrivate.visibility == View.VISIBLE) bind.cbPrivate.isChecked else null
            val closeUnpublish =
                if (bind.cbUnpublish.visibility == View.VISIBLE) bind.cbUnpublish.isChecked else null
            val turnFav =
                if (bind.cbFav.visibility == View.VISIBLE) bind.cbFav.isChecked else null

            val action =
                messagingActions.getAction(ListOfAction.LeaveReview)

            btn.isLoading(true)

            // closePayment runs only if at least one choice is true; (null, false, true) calls it,
            // while (false, null, null) skips to the else branch.
            if (closePrivate ?: false || closeUnpublish ?: false || turnFav ?: false) {
                viewModel.closePayment(closePrivate, closeUnpublish, turnFav, messagingId, onError = {
                    btn.isLoading(false)
                    it.showError(view)
                }) {
                    // After closing, the review screen opens whenever no review has been sent,
                    // with no check on the LeaveReview action.
                    if (messagingActions.reviewSend == null) {
                        val userToReview =
                            UserWithReview(
                                messagingActions.recipientId,
                                messagingActions.recipientDisplayName,
                                null
                            )

                        parentFragmentManager.replace(
                            LeaveReviewFromMessagingFragment.createFromPayment(
                                messagingActions.recipientId,
                                messagingActions.searchId,
                                messagingId,
                                userToReview
                            ),
                            addToBackStack = true
                        )
                    } else {
                        // The if covers startActivity only, so messaging opens only when
                        // fromChannel is false, while finish always runs.
                        if (!fromChannel)
                            startActivity(
                                NavigatorActivity.newIntent(
                                    requireContext(),
                                    MessagingFragment.Companion.ToDestWithId(messagingId)
                                )
                            )
                        activity?.finish()
                    }
                }
            } else {
                // Here the review also needs the LeaveReview action to be present and not
                // disabled; a missing action makes the comparison false, so the user goes to
                // messaging.
                if (messagingActions.reviewSend == null && action?.option?.isDisabled == false) {
                    val userToReview =
                        UserWithReview(
                            messagingActions.recipientId,
                            messagingActions.recipientDisplayName,
                            null
                        )
                    parentFragmentManager.replace(
                        LeaveReviewFromMessagingFragment.createFromPayment(
                            messagingActions.recipientId,
                            messagingActions.searchId,
                            messagingId,
                            userToReview
                        ),
                        addToBackStack = true
                    )
                } else {
                    if (!fromChannel)

                        startActivity(
                            NavigatorActivity.newIntent(
                                requireContext(),
                                MessagingFragment.Companion.ToDestWithId(messagingId)
                            )
                        )
                    activity?.finish()
                }

            }
        }

        return bind.root
    }

    companion object {

        /**
         * Fills the private fields directly on a new instance; they are not stored in arguments.
         */
        @JvmStatic
        fun create(
            form: PostRequestForm,
            iAmAsker: Boolean? = null,
            fromChannel: Boolean
        ) = ValidatedPaymentFragment().apply {
            this.form = form
            this.fromChannel = fromChannel
            this.iAmAsker = iAmAsker
        }

    }

}
