/*
 * Shows a bottom sheet of actions for one profile: reporting it, starting a payment to its owner,
 * and closing. A caller builds it through create and may set showSocial before showing it, because
 * onCreateView reads these fields once to either wire up or hide each row. Reporting opens a
 * separate screen through NavigatorActivity. Paying first asks the activity-shared
 * ProfileViewModel for the channels with this user. It then either opens the payment screen
 * directly or opens a channel picker, depending on whether any channels came back.
 */
package talmeno.ilokyou.fragment.profile.view_profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.databinding.NetworkMoreActionsBinding
import talmeno.ilokyou.entity.users.ProfileUser
import talmeno.ilokyou.fragment.contacts_list.ChooseChannelBts
import talmeno.ilokyou.fragment.payement_workflow.NewPaymentFragDestination
import talmeno.ilokyou.fragment.payement_workflow.NpTabPos
import talmeno.ilokyou.fragment.payement_workflow.PaymentStartItem
import talmeno.ilokyou.fragment.payement_workflow.RefType
import talmeno.ilokyou.fragment.payement_workflow.SourcePayment
import talmeno.ilokyou.fragment.social.report.ReportDestination
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.color
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.showError
import talmeno.ilokyou.util.setOnDebouncedClickListener

@AndroidEntryPoint
class ProfileMoreActionButton: BottomSheetDialogFragment() {

    private val actRes = activityForResult {}
    /**
     * The view model is scoped to the host activity, so the channel lookup runs on the same
     * ProfileViewModel instance that the surrounding profile screen uses.
     */
    private val viewModel: ProfileViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
    }
    private var profileUser: ProfileUser?=null
    private var canReport: Boolean=false
    /**
     * This is read only in onCreateView, so it must be set before the sheet is shown; when it is
     * false the pay button is removed from the layout.
     */
    var showSocial: Boolean =false

    companion object {
        @JvmStatic
        fun create(profileUser: ProfileUser, canReport: Boolean): ProfileMoreActionButton {
            return ProfileMoreActionButton().apply {
                this.profileUser = profileUser
                this.canReport = canReport
            }
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val bind = NetworkMoreActionsBinding.inflate(inflater,container,false)
        bind.title.text="A propos de ${profileUser?.profile?.displayName}"
        bind.divider4.ensureVisible()
        // When reporting is allowed, the label takes the primary text color and the row gets a
        // click handler; otherwise the label is greyed and clicking the row does nothing.
        if (canReport){
            bind.tvMenuProfileReportAbuse.color(R.color.text_color_primary)
            bind.menuProfileReportAbuse.setOnDebouncedClickListener {
                // The report screen opens only when this sheet sits inside a parent fragment whose
                // own manager is available and a profile was supplied; otherwise the click is
                // ignored and the sheet stays open.
                val ft = parentFragment?.parentFragmentManager
                val pUser = profileUser
                    if (ft!=null&&pUser!=null) {
                        actRes.launch(
                            NavigatorActivity.newIntent(
                                requireContext(),
                                ReportDestination(
                                    ReportDestination.Type.PROFILE,
                                    pUser.id.toInt(), pUser.profile.displayName, pUser.profile.partProStatus.isPro()
                                )
                            )
                        )
                        // The sheet closes right after launching, so it is not left over the
                        // report screen; the state-loss variant avoids a crash if state was
                        // already saved.
                        dismissAllowingStateLoss()
                    }
            }
        }else{
            bind.tvMenuProfileReportAbuse.color(R.color.text_color_secondary)
        }

        if (showSocial){
            bind.btnPay.setOnDebouncedClickListener {
                // Nothing happens without a profile; a failed lookup is passed to showError
                // together with this sheet's current view.
                profileUser?.let {pUser->
                    viewModel.getChannels(pUser.id,
                        {
                            it.showError(view)
                        }, { lst->
                            // Without an open channel, go straight to the payment screen
                            if(lst.isEmpty() && isAdded){
                                // isAdded guards both branches because the callback can arrive
                                // after the sheet is detached, when requireContext would throw.
                                // With an empty list, the payment screen opens on the Pay tab,
                                // addressed to this user, with the profile as its source.
                                dismissAllowingStateLoss()
                                startActivity(NavigatorActivity.newIntent(requireContext(),
                                    NewPaymentFragDestination(
                                        PaymentStartItem(
                                            NpTabPos.Pay,
                                            RefType.User,
                                            pUser.id,
                                            pUser.profile.displayName,false,
                                            SourcePayment.ProfilSource
                                        ),
                                        false
                                    )
                                ))
                            }else if(isAdded){
                                dismissAllowingStateLoss()
                                // With one or more channels, the picker receives the user as a
                                // contact item and the full channel list, and opens on the Pay
                                // tab.
                                ChooseChannelBts.create(pUser.toContactListItem(),lst,
                                    NpTabPos.Pay,true).show(parentFragmentManager,null)
                            }

                        })
                }

            }
        }else{
            bind.btnPay.ensureGone()
        }
        // The close button uses plain dismiss, unlike the other paths, which allow state loss.
        bind.menuProfileBtnClose.setOnDebouncedClickListener {
            dismiss()
        }

        return bind.root
    }
}
