/*
 * Screen for a pending meeting proposal. onViewCreated reads rdv, given through create() or the
 * Dest destination, and fills the view; without it an error toast is shown and the activity
 * finishes. setupView decides from the sender id which actions and whether the address opt-in are
 * shown, then setupListeners wires them. Each answer goes through RendezVousViewModel and, on
 * success, finishes the host activity with RESULT_OK; on error a toast is shown.
 */
package talmeno.ilokyou.fragment.messaging.rendez_vous

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentEditAcceptRendezVousBinding
import talmeno.ilokyou.fragment.messaging.rendez_vous.models.ActionRendezVous
import talmeno.ilokyou.fragment.messaging.rendez_vous.models.AddressTypRdv
import talmeno.ilokyou.fragment.messaging.rendez_vous.models.InitRendezVousModel
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.isThisMe

/**
 * Shows a meeting proposal that is not accepted yet. The user who sent it can withdraw it, the
 * other one can accept or refuse it, and both can propose another slot.
 */
class EditAcceptRendezVousFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; bind throws a NullPointerException
     * outside that span.
     */
    private var _bind: FragmentEditAcceptRendezVousBinding? = null
    private val bind get() = _bind!!
    /**
     * Scoped to this fragment, so the screen has its own instance and its own sending flag.
     */
    private val viewModel by viewModels<RendezVousViewModel>()

    /**
     * Only set through create(), as in ShowRendezVousFragment.
     */
    var rdv: ActionRendezVous? = null

    /**
     * The result is set before finish so the launching activity receives RESULT_OK; both steps are
     * skipped once the fragment is detached.
     */
    private fun finishAct() {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    private fun setupListeners(rdv: ActionRendezVous) {
        bind.btnMakeNew.setOnDebouncedClickListener {
            // Replaces this screen with the creation form, prefilled from the current proposal
            // through InitRendezVousModel.fromActionRdv.
            parentFragmentManager.replace(
                CreateRendezVousFragment.create(InitRendezVousModel.fromActionRdv(rdv)), false, true
            )
        }

        bind.btnCancelRdv.setOnDebouncedClickListener(animate = true) {
            // Only the confirm button of this dialog calls cancelRdv; the cancel button has an
            // empty action and just closes it.
            GenericPopUpDialog().apply {
                title = this@EditAcceptRendezVousFragment.getString(R.string.meeting_meeting_proposed_cancel_meeting)
                message = this@EditAcceptRendezVousFragment.getString(
                    R.string.meeting_meeting_proposed_cancel_meeting_verification, rdv.recipientDisplayName
                )
                addTextViewButton(this@EditAcceptRendezVousFragment.getString(R.string.cancel_cta), null) {}
                addTextViewButton(
                    this@EditAcceptRendezVousFragment.getString(R.string.confirm_cta),
                    R.color.information
                ) {
                    // The error toast uses the dialog's own context through this@apply, not the
                    // fragment's.
                    viewModel.cancelRdv(rdv.channelId, onError = {
                        PimpMyToast(this@apply.requireContext()).error(it)
                    }, onSuccess = { finishAct() })
                }
            }.show(childFragmentManager)
        }

        // Checking the box hides the error at once; unchecking does not show it again until the
        // next accept tap.
        bind.checkboxOptIn.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) bind.tvCheckboxError.ensureGone()
        }

        // Accepting shares the address with the other user, so the opt-in must be checked first
        // whenever it is shown.
        bind.btnAccept.setOnDebouncedClickListener {
            // With the opt-in shown but unchecked, nothing is sent: the loader is turned off, the
            // error text appears and the listener returns.
            if (bind.layoutCheckBox.isVisible && !bind.checkboxOptIn.isChecked) {
                bind.btnAccept.setLoading(false)
                bind.tvCheckboxError.ensureVisible()
                return@setOnDebouncedClickListener
            }
            // The loader stays on during the call; only the error path turns it off, since success
            // finishes the activity.
            bind.btnAccept.setLoading(true)
            viewModel.confirmRdv(rdv.channelId, onError = {
                bind.btnAccept.setLoading(false)
                PimpMyToast(requireContext()).error(it)
            }, onSuccess = { finishAct() })
        }

        bind.btnRefuse.setOnDebouncedClickListener {
            bind.btnRefuse.setLoading(true)
            // If another request of the view model is still running, send returns at once and
            // neither callback runs, so the loader stays on.
            viewModel.refuseRdv(rdv.channelId, onError = {
                bind.btnRefuse.setLoading(false)
                PimpMyToast(requireContext()).error(it)
            }, onSuccess = { finishAct() })
        }
    }

    private fun setupView(rdv: ActionRendezVous) {
        // True: only Cancel is shown and the title names the recipient. False: Accept, Refuse and
        // maybe the opt-in are shown, and the title names the sender.
        val isSender = rdv.senderId.isThisMe()
        bind.tvDate.text = rdv.dateFormatted
        bind.tvHours.text = rdv.durationFormatted
        bind.tvAddress.text = rdv.addressFormatted
        bind.tvTitleRdv.text = string(
            R.string.meeting_meeting_proposed_meeting_with,
            if (isSender) rdv.recipientDisplayName else rdv.senderDisplayName
        )

        // A null information hides both its title and text; any non-null string, even an empty
        // one, shows them.
        rdv.information?.let {
            bind.tvInfoTitle.ensureVisible()
            bind.tvInfos.ensureVisible()
            bind.tvInfos.text = it
        } ?: run {
            bind.tvInfoTitle.ensureGone()
            bind.tvInfos.ensureGone()
        }

        bind.btnCancelRdv.isVisible = isSender
        bind.btnAccept.isVisible = !isSender
        bind.btnRefuse.isVisible = !isSender
        // As on the creation screen, a custom address needs no opt-in.
        bind.layoutCheckBox.isVisible = !isSender && rdv.addressType != AddressTypRdv.Custom
        // The opt-in is only visible to the recipient, so its text names the sender, the other
        // user.
        bind.checkboxOptIn.text = string(
            R.string.meeting_meeting_proposal_informations_communicated_for_meeting,
            rdv.senderDisplayName
        )

        // Listeners are attached after visibility is set, using the same rdv as the view.
        setupListeners(rdv)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the screen name is already in place when BaseFragment's
        // onCreate runs.
        matomoScreen = "MeetingProposed"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _bind = FragmentEditAcceptRendezVousBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old views be freed while the fragment itself stays alive,
        // for instance in the back stack.
        _bind = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // rdv is null when the fragment was not built by create(), such as after the system
        // recreates it, because the field is not saved in a Bundle.
        rdv?.let {
            setupView(it)
        } ?: run {
            PimpMyToast(requireContext()).error()
            finishAct()
        }
    }

    companion object {
        @JvmStatic
        fun create(rdv: ActionRendezVous) = EditAcceptRendezVousFragment().apply {
            this.rdv = rdv
        }

        /**
         * Parcelable destination holding the proposal; toFragment rebuilds the screen through
         * create(rdv).
         */
        @Parcelize
        data class Dest(
            val rdv: ActionRendezVous
        ) : Destination, Parcelable {
            override val type: DestinationType
                get() = DestinationType.Fragment

            override fun toFragment(): Fragment = create(rdv)
        }
    }
}
