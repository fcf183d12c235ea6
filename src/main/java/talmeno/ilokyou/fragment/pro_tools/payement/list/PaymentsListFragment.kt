/*
 * Shows a pro user's recorded payments with a text filter, tutorial links when the list is empty,
 * and upgrade or reactivation panels that depend on membership level. Each onResume runs
 * updateViewByMembershipStatus, which either asks PaymentsViewModel to fetch payments or pushes an
 * empty list into paymentsLd. The paymentsLd observer set up in onCreateView then toggles the
 * empty state, fills the adapter, hides the loader and re-applies the search text, which in turn
 * drives adapter filtering. Reactivating a paused subscription goes through
 * MySubscriptionsViewModel or the subscriptions manager screen, and both paths end by re-running
 * the membership check.
 */
package talmeno.ilokyou.fragment.pro_tools.payement.list

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import org.apache.commons.lang3.StringUtils
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.subscritions.SubscriptionsActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.databinding.FragmentProPaymentsBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.entity.legacy.MemberShipAccessLevel
import talmeno.ilokyou.fragment.info_fragments.price_list.OfferMyServicesDestination
import talmeno.ilokyou.fragment.main_fragments.subscriptions.ManageSubsFragment
import talmeno.ilokyou.fragment.main_fragments.subscriptions.MySubscriptionsViewModel
import talmeno.ilokyou.fragment.pro_tools.payement.PaymentsViewModel
import talmeno.ilokyou.fragment.pro_tools.payement.recap.ProPaymentRecapFragment
import talmeno.ilokyou.fragment.pro_tools.tutorials.NeedHelpBottomSheet
import talmeno.ilokyou.fragment.pro_tools.tutorials.TutorialAdapter
import talmeno.ilokyou.fragment.subscriptions_payment.SubscriptionsFragment
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.toEditable
import talmeno.ilokyou.util.setOnDebouncedClickListener

@StabilityInferred(parameters = 0)
class PaymentsListFragment : BaseFragment() {
    /**
     * Both view models are scoped to the host activity, so paymentsLd and tutorialList outlive
     * this fragment's view and are shared with other fragments of that activity.
     */
    private val viewModel: PaymentsViewModel by activityViewModels()
    private val viewModelSub: MySubscriptionsViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; updateViewByMembershipStatus reads it, so that method must only
     * run once the view has been created.
     */
    private lateinit var bind: FragmentProPaymentsBinding
    private val adapter = ProPaymentsAdapter(true)
    /**
     * Set through create; it prefills the search field and is passed to the new-payment
     * destination.
     */
    private var customerName: String? = null
    private val tutoAdapter: TutorialAdapter by lazy { TutorialAdapter(false) }
    /**
     * Created with the fragment so it can be launched later from the reactivation button; only
     * RESULT_OK refreshes the membership view, and any other result is ignored.
     */
    private var actResult: ActivityResultLauncher<Intent> = activityForResult(this) {
        if (it.resultCode == Activity.RESULT_OK) updateViewByMembershipStatus()
    }

    companion object {
        @JvmStatic
        fun create(customerName: String? = null): PaymentsListFragment =
            PaymentsListFragment().apply {
                this.customerName = customerName
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already in place while the base onCreate
        // runs.
        matomoScreen = "EspacePro - Encaissements"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentProPaymentsBinding.inflate(inflater, container, false)
        bind.appBar.setShowActionButton(true)
        bind.appBar.setActionButton(talmeno.ilokyou.R.drawable.ic_circle_question_dp16_regular) {
            // btsTutorial is built lazily from tutorialList.value!!, so when the list is missing
            // or empty it is fetched first and the sheet is shown only from the fetch callback.
            if (viewModel.tutorialList.value.isNullOrEmpty()) {
                viewModel.tutorialFetch {
                    btsTutorial.show(childFragmentManager, null)
                }
            } else {
                btsTutorial.show(childFragmentManager, null)
            }
        }

        bind.rvCustomers.layoutManager = LinearLayoutManager(requireContext())
        bind.rvCustomers.adapter = adapter
        // Tapping a payment pushes its recap screen onto the parent fragment manager.
        adapter.onItemClick = {
            parentFragmentManager.addFragment(ProPaymentRecapFragment.create(it))
        }

        // Each tutorial item supplies a string that is parsed as a URI and opened with an
        // ACTION_VIEW intent.
        tutoAdapter.onClick = {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(it)
            this.startActivity(i)
        }

        viewModel.paymentsLd.observe(viewLifecycleOwner) { list ->
            list?.let {
                // A null emission is skipped entirely; an empty list shows the empty layout and
                // loads tutorials into the second list instead.
                bind.layoutEmpty.isVisible = list.isEmpty()
                if (list.isEmpty()) {
                    bind.rvTuto.layoutManager = LinearLayoutManager(requireContext())
                    bind.rvTuto.adapter = tutoAdapter
                    viewModel.tutorialFetch() {}
                }
                adapter.updateItem(list)
                bind.loadingView.ensureGone()
                // Every emission writes customerName back into the search field, which fires the
                // watcher below so the newly loaded list is filtered again.
                bind.edtSearch.text = customerName?.toEditable()
            }
        }
        viewModel.tutorialList.observe(viewLifecycleOwner) { list ->
            list?.let {
                tutoAdapter.updateItem(list)
            }
        }
        bind.btnNewPayment.setOnDebouncedClickListener {
            startActivity(
                NavigatorActivity.newIntent(
                    requireContext(),
                    PaymentsNewListDestination(customerName)
                )
            )
        }
        // Same action as btnNewPayment; only this second button is disabled for restricted
        // members.
        bind.btnNewPaymentBis.setOnDebouncedClickListener {
            startActivity(
                NavigatorActivity.newIntent(
                    requireContext(),
                    PaymentsNewListDestination(customerName)
                )
            )
        }
        bind.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Filtering starts at three characters, with accents stripped: "Zoé" filters on "Zoe",
            // while "Zo", an empty field or null clears the filter and shows every payment.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    when {
                        s.isNotEmpty() && s.length > 2 -> {
                            val search = StringUtils.stripAccents(s.toString())
                            adapter.filterContact(search)
                        }
                        else -> {
                            adapter.filterContact("")
                        }
                    }
                } ?: adapter.filterContact("")
            }
        })

        bind.btnSubscribePremierPro.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Membership", "Receipt", "Subscribe")

            // The A/B group decides the target. B opens the services offer at position 1, C opens
            // the subscriptions screen to convert the Standard subscription to Premier, and any
            // other group does nothing.
            when (dataHolder().abcTestMenuAbo) {
                FireBaseConfig.Population.B -> {
                    startActivity(
                        NavigatorActivity.newIntent(
                            requireContext(),
                            OfferMyServicesDestination(pos = 1)
                        )
                    )
                }
                FireBaseConfig.Population.C -> {
                    startActivity(
                        SubscriptionsActivity.updateSelection(
                            requireContext(),
                            SubscriptionsFragment.Companion.SubscriptionsFragData(
                                selectionType = Selection.Type.Premier,
                                selectionId = dataHolder().account?.subscriptions?.find { it.type == Selection.Type.Standard }?.id
                                    ?: -1,
                                convert = true
                            )
                        )
                    )
                }
                else -> {}
            }
        }

        bind.btnReactivePauseSp.setOnDebouncedClickListener {
            // A single paused subscription is reactivated in place, otherwise the subscriptions manager is opened
            val subList =
                dataHolder().account?.subscriptions?.filter { it.status == -2 } ?: emptyList()
            // Exactly one match goes through the confirmation popup; zero or several open the
            // manager through actResult, so returning with OK refreshes this screen.
            if (subList.size == 1) {
                popupReactivateSubscription(subList[0].id)
            } else actResult.launch(
                NavigatorActivity.newIntent(
                    requireContext(),
                    ManageSubsFragment.Companion.ToDest()
                )
            )
        }

        return bind.root
    }

    /**
     * A non-cancellable dialog with no close button. Confirm calls resumePauseFetch; an error
     * shows a toast and leaves the dialog open, and success shows a toast, dismisses the dialog
     * and refreshes the membership view.
     */
    private fun popupReactivateSubscription(id: Long) {
        GenericPopUpDialog().apply {
            title = "Réactiver mon abonnement"
            message =
                "Votre abonnement sera réactivé immédiatement et la facturation reprendra à compter de ce jour."
            hideCloseButton = true
            isCancelable = false
            addTextViewButton(this@PaymentsListFragment.getString(talmeno.ilokyou.R.string.cancel_cta)) {}
            addTextViewButton("Confirmer", talmeno.ilokyou.R.color.information) {
                viewModelSub.resumePauseFetch(selectionId = id, onError = {
                    PimpMyToast(this@PaymentsListFragment.requireContext()).error(it)
                }, onSuccess = {
                    PimpMyToast(this@PaymentsListFragment.requireContext()).greenTopToast("Votre abonnement a été réactivé")
                    dismissAllowingStateLoss()
                    updateViewByMembershipStatus()
                })
            }
        }.show(parentFragmentManager)
    }

    /**
     * Maps the current user's access level onto the screen. Full hides both panels and fetches
     * payments, the two restricted levels show their panel and an empty list, and NotAllowed
     * leaves the screen.
     */
    fun updateViewByMembershipStatus() {
        when (dataHolder().currentUser.membershipAccessLevel) {
            MemberShipAccessLevel.Full -> {
                bind.layoutBecomePremierPro.ensureGone()
                bind.layoutPremierPaused.ensureGone()
                // The loader is not hidden here; the paymentsLd observer hides it once the fetched
                // list arrives.
                viewModel.fetchPayments()
                bind.tvPrimaryEmptyState.text = "Vous n’avez pas encore enregistré d’encaissements."
            }
            MemberShipAccessLevel.RestrictedPaused -> {
                bind.layoutBecomePremierPro.ensureGone()
                bind.layoutPremierPaused.ensureVisible()
                bind.tvPrimaryEmptyState.text = "Vous n’avez pas accès à cette fonctionnalité."
                bind.loadingView.ensureGone()
                // Setting the value directly triggers the observer, which shows the empty layout
                // and fetches tutorials just as an empty fetch result would.
                viewModel.paymentsLd.value = emptyList()

                // Disables the empty-state new-payment button for paused members.
                bind.btnNewPaymentBis.enableContent(false)
            }
            MemberShipAccessLevel.RestrictedPreview -> {
                bind.layoutBecomePremierPro.ensureVisible()
                bind.layoutPremierPaused.ensureGone()
                bind.tvPrimaryEmptyState.text = "Vous n’avez pas accès à cette fonctionnalité."
                bind.loadingView.ensureGone()
                viewModel.paymentsLd.value = emptyList()

                bind.btnNewPaymentBis.enableContent(false)
            }
            // Pops the activity's back stack instead of changing this view; any unlisted level
            // leaves the view unchanged.
            MemberShipAccessLevel.NotAllowed -> requireActivity().supportFragmentManager.popBackStack()
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so Full members get a fresh fetch each time they come back to this
        // screen.
        updateViewByMembershipStatus()
    }

    /**
     * Built once, from tutorialList's value at first access; the !! throws if that value is still
     * null, which is why the help button fetches before showing it.
     */
    internal val btsTutorial: NeedHelpBottomSheet by lazy { NeedHelpBottomSheet.create(viewModel.tutorialList.value!!) }
}
