/*
 * Shows the subscription price screen, with a Standard tab and a Premier tab, and starts the
 * subscription flow for the tab the user picks. When the view is created, the fragment asks the
 * shared activity view model for the user's selections and the hasStandard/hasPremier flags. It
 * then builds the pager, tabs and bottom panel from them. Button clicks go through handleListener,
 * which picks a new, update or convert intent for SubscriptionsActivity. The launchers handle the
 * result. A Premier attempt with unpaid invoices is sent through a payment-page loop and then
 * retried.
 */
package talmeno.ilokyou.fragment.info_fragments.price_list

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.activity.subscritions.SubscriptionsActivity
import talmeno.ilokyou.app.Global
import talmeno.ilokyou.app.base.BaseActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.OfferMyServicesBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.entity.users.StatusPro
import talmeno.ilokyou.fragment.main_fragments.subscriptions.ChargeBeViewModel
import talmeno.ilokyou.fragment.subscriptions_payment.SubscriptionsFragment.Companion.SubscriptionsFragData
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.openWebPage
import talmeno.ilokyou.util.extensions.setBackGround
import talmeno.ilokyou.util.setOnDebouncedClickListener

@StabilityInferred(parameters = 0)
class PriceListFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun create(
            pos: Int = 0,
            fromOnBoarding : Boolean,
            searchId : Long = 0L,
        ): PriceListFragment {
            // The options are written straight onto the new instance's fields, not into an
            // arguments bundle. fromOnBoarding is stored as fromDifferentWay, which later decides
            // both the first tab (pos) and where a successful result goes.
            return PriceListFragment().also {
                it.fromDifferentWay = fromOnBoarding
                it.pos = pos
                it.searchId = searchId
            }
        }

        @JvmStatic
        fun create(showTopBar: Boolean = true): PriceListFragment {
            // This overload leaves pos, searchId and fromDifferentWay at their defaults, so the
            // first tab comes from vm.type.
            return PriceListFragment().also { it.showTopBar = showTopBar }
        }
    }

    private lateinit var bind: OfferMyServicesBinding
    /**
     * This view model is scoped to the activity, so its type and pos survive this fragment and are
     * shared with other fragments of the same activity. The ChargeBeViewModel below is scoped to
     * this fragment only.
     */
    private val vm by activityViewModels<ViewModel>()
    private val regulVm by viewModels<ChargeBeViewModel>()
    private var fromDifferentWay = false
    private var showTopBar = true
    private var pos = 0
    private var searchId = 0L

    private lateinit var statusPro :StatusPro
    /**
     * This is null until vm.get answers. Null and an empty list lead to different branches in
     * handleListener.
     */
    private var selections: List<Selection>? = null
    /**
     * The launcher is built as a field initializer, so it is registered while the fragment is
     * constructed, ahead of any launch from a click.
     */
    private var subscriptionAct: ActivityResultLauncher<Intent> =
        activityForResult {
            // 1550 is accepted as a successful result as well
            if (it.resultCode == Activity.RESULT_OK || it.resultCode == 1550) {
                // After onboarding, MainActivity is opened on the membership tab with refresh set
                // on that tab value. Otherwise the result is handed back to the host activity,
                // which is then finished.
                if (fromDifferentWay) {
                    startActivity(
                        MainActivity.goBack(
                            requireContext(),
                            MainActivity.Companion.TabSelected.MembershipPerimetres.apply {
                                refresh = true
                            }
                        )
                    )
                } else {
                    // A success that carries no data intent leaves the host activity open.
                    it.data?.let { data ->
                        requireActivity().setResult(it.resultCode, data)
                        requireActivity().finish()
                    }
                }
            }
        }

    private var hasStandard: Boolean = false
    private var hasPremier: Boolean = false

    private lateinit var adapter: PriceListVpAdapter

    private fun defaultHandler() {
        // A positive searchId ties the new Premier subscription to that search through an update
        // intent with selection id -1. Otherwise a plain new-Premier intent is used.
        if (searchId > 0)
            subscriptionAct.launch(
                SubscriptionsActivity.updateSelection(
                    requireContext(),
                    SubscriptionsFragData(Selection.Type.Premier, -1L, searchId)
                )
            )
        else
            subscriptionAct.launch(SubscriptionsActivity.newPremier(requireContext()))
    }

    /**
     * The Standard branch updates the existing Standard selection only when both the flag and a
     * matching selection are present; otherwise it starts a new one. The Premier branch is chosen
     * by how many Premier selections exist. For example, a list of one Standard with id 5 and no
     * Premier gives a convert update with id 5. A list with one Premier of id 7 gives an update of
     * 7. Two or more Premier selections send the user to the membership tab instead.
     */
    private fun handleListener(typeFromPos: Selection.Type) {
        when (typeFromPos) {
            Selection.Type.Standard -> {
                val standardSelection = selections?.find { it.type == Selection.Type.Standard }
                if (hasStandard && standardSelection != null) {
                    subscriptionAct.launch(
                        SubscriptionsActivity.updateSelection(
                            requireContext(),
                            SubscriptionsFragData(
                                selectionId = standardSelection.id.toLong()
                            )
                        )
                    )
                } else subscriptionAct.launch(
                    SubscriptionsActivity.newStandard(requireContext())
                )
            }

            Selection.Type.Premier -> {
                // Unpaid invoices block every Premier path. The dialog replaces the launch, and
                // the return stops the rest of this branch.
                if (dataHolder().currentUser.hasUnpaidSubscriptionSP) {
                    checkUnpaid()
                    return
                }
                val premierSelections = selections?.filter { it.type == Selection.Type.Premier }
                val standard = selections?.find { it.type == Selection.Type.Standard }
                // A null list means the selections never loaded, so the default new or
                // search-bound Premier flow is used.
                if (premierSelections == null) {
                    defaultHandler()
                } else if (premierSelections.isEmpty() && standard != null) {
                    // Upgrade the existing Standard subscription to Premier
                    subscriptionAct.launch(
                        SubscriptionsActivity.updateSelection(
                            requireContext(),
                            SubscriptionsFragData(
                                Selection.Type.Premier,
                                standard.id.toLong(),
                                searchId,
                                chargebeeSubscriptionId = standard.chargebeeSubscriptionId,
                                convert = true
                            )
                        )
                    )
                } else if (premierSelections.isEmpty()) {
                    // There is no Premier and no Standard to convert.
                    defaultHandler()
                } else if (premierSelections.size == 1) {
                    subscriptionAct.launch(
                        SubscriptionsActivity.updateSelection(
                            requireContext(),
                            SubscriptionsFragData(Selection.Type.Premier, premierSelections[0].id.toLong(), searchId)
                        )
                    )
                } else {
                    startActivity(
                        MainActivity.goBack(
                            requireContext(),
                            MainActivity.Companion.TabSelected.MembershipPerimetres
                        )
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * On return from the payment page, the data is refreshed and, once it is, Premier is tried
     * again. If invoices are still unpaid, the dialog shows again.
     */
    private val activityForResultUnpaid =
        activityForResult {
            // handleListener is passed as the callback, so the retry runs only after the refresh
            // completes.
            regulVm.checkForRefresh { handleListener(Selection.Type.Premier) }
        }

    private fun checkUnpaid() {
        GenericPopUpDialog().apply {
            setTitle("Factures en attente de paiement")
            setMessage("Vous avez toujours des factures en attente de paiement.\nPour souscrire à un nouvel abonnement, veuillez régulariser ces paiements.")
            setHideCloseButton(false)
            setCancelable(true)
            addTextViewButton(
                "Régulariser mes factures",
                R.color.negative
            ) {
                // The click is tracked before the URL request, so it is counted even if
                // getRegulUrl never returns.
                this@PriceListFragment.matomoTracker.trackEvent(
                    "modale_impaye",
                    "Regulariser_facture",
                    "click"
                )
                regulVm.getRegulUrl {
                    // The ACTION_VIEW intent goes through a result launcher so the return triggers
                    // the refresh and retry. If no app can handle it, openWebPage opens the URL
                    // without that return hook.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(it)
                        activityForResultUnpaid.launch(intent)
                    } catch (e: ActivityNotFoundException) {
                        openWebPage(Uri.parse(it))
                    }
                }
            }
            // The dialog is attached to this fragment's child fragment manager, so it belongs to
            // this fragment rather than to the activity.
            show(this@PriceListFragment.childFragmentManager)
        }
    }

    /**
     * Standard gets the free styling. Any other type gets the Premier styling, whose price text
     * depends on statusPro: independent and auto-entrepreneur users see 29,99€, companies 99,99€
     * HT, and everyone else 9,99€.
     */
    private fun setUpBottom(typeFromPos: Selection.Type) {
        when (typeFromPos) {
            Selection.Type.Standard -> {
                setFreeTexts()
            }

            else -> {
                // Pro users get a separate panel with no price block and no main button. The early
                // return skips the button styling and labels below.
                if (dataHolder().currentUser.pro.isPro()) {
                    bind.layoutPriceBase.ensureGone()
                    bind.btnValid.ensureGone()
                    bind.layoutFreeSubs.ensureVisible()
                    bind.layoutPrice.setBackGround(
                        R.color.orange_20,
                        R.color.transparent,
                        0,
                        24f
                    )
                    bind.tvPriceSec.text =
                        when (statusPro) {
                            StatusPro.INDEPENDENT,
                            StatusPro.AUTO_ENTREPRENEUR ->
                                "à partir de 29,99€ /mois"
                            StatusPro.ENTREPRISE ->
                                "à partir de 99,99€ HT/mois"
                            else ->
                                "à partir de 9,99€ /mois"
                        }
                    return
                } else {
                    // These visibility changes undo the pro panel, since setUpBottom runs again on
                    // every tab change.
                    bind.layoutPriceBase.ensureVisible()
                    bind.btnValid.ensureVisible()
                    bind.layoutFreeSubs.ensureGone()
                }

                bind.tvTarif.text =
                    when (statusPro) {
                        StatusPro.INDEPENDENT,
                        StatusPro.AUTO_ENTREPRENEUR ->
                            "À partir de 29,99€ /mois"
                        StatusPro.ENTREPRISE ->
                            "À partir de 99,99€ HT/mois"
                        else ->
                            "À partir de 9,99€ /mois"
                    }

                bind.tvTarif.setTextColor(
                    ContextCompat.getColor(
                        bind.root.context,
                        R.color.orange_70
                    )
                )

                bind.tvSecondary.ensureVisible()
                bind.tvSecondary.setTextColor(
                    ContextCompat.getColor(
                        bind.root.context,
                        R.color.orange_70
                    )
                )

                bind.layoutPrice.setBackGround(
                    R.color.orange_20,
                    R.color.transparent,
                    0,
                    24f
                )
                bind.btnValid.mainColor = R.color.orange_premier
                bind.btnValid.text =
                    when {
                        // Only this branch re-enables the button. It brings it back after the
                        // Standard tab disabled it for a user who already has Premier.
                        hasPremier -> {
                            bind.btnValid.isEnabled = true
                            "Modifier"
                        }
                        hasStandard -> "Convertir"
                        else -> "Souscrire"
                    }
            }
        }
    }


    /**
     * Each Standard label is chosen in the order Premier, then Standard, then none. A user with
     * Premier sees a disabled "Activé", since Standard is already covered.
     */
    private fun setFreeTexts() {
        bind.tvTarif.text = "Gratuit"
        bind.tvTarif.setTextColor(
            ContextCompat.getColor(
                bind.root.context,
                R.color.neutral_100
            )
        )
        bind.tvSecondary.ensureGone()
        bind.layoutPrice.setBackGround(
            R.color.neutral_30,
            R.color.transparent,
            0,
            24f
        )
        bind.btnValid.mainColor = R.color.neutral_100
        bind.btnValid.text =
            when {
                hasPremier -> {
                    // This stays disabled until the Premier tab's setUpBottom runs and enables the
                    // button again.
                    bind.btnValid.isEnabled = false
                    "Activé"
                }
                hasStandard -> "Modifier"
                else -> "Souscrire"
            }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun updateStandardAndPremierStatus() {
        // This runs from the vm.get callback, which can arrive after the fragment is detached.
        // Without this guard, requireContext in the adapter or the listeners could throw.
        if (!isAdded) return

        // A new adapter is built on each call. The index order here is what maps tab positions to
        // types: 0 is Standard and 1 is Premier.
        adapter = PriceListVpAdapter(
            this@PriceListFragment,
            listOf(Selection.Type.Standard, Selection.Type.Premier)
        )

        bind.btnValid.setOnDebouncedClickListener {
            // The type is read from the tab position at click time, not from vm.type.
            handleListener(adapter.selectType[bind.tabsTop.selectedTabPosition])
        }
        bind.btnValidSec.setOnDebouncedClickListener {
            handleListener(Selection.Type.Premier)
        }

        setUpBottom(vm.type)

        // Swiping is turned off so the page only changes through the tabs, which keeps the page,
        // vm.type and the bottom panel in step.
        bind.vpContent.isUserInputEnabled = false

        bind.vpContent.adapter = adapter

        bind.tabsTop.setOnChangeListener { _, newTabIndex ->
            bind.vpContent.setCurrentItem(newTabIndex, false)
            vm.type = adapter.selectType[newTabIndex]
            setUpBottom(vm.type)
        }

        // After onboarding, the caller's pos chooses the tab. Otherwise the type in the view model
        // does, and any type other than Standard falls back to the Premier tab.
        bind.tabsTop.selectItemAt(
            if (fromDifferentWay) pos
            else when (vm.type) {
                Selection.Type.Standard -> 0
                Selection.Type.Premier -> 1
                else -> 1
            }
        )

        // Pro users are put on the Premier page whatever tab was selected above, and onResume
        // hides the tabs so they cannot switch.
        if (dataHolder().currentUser.pro.isPro()) {
            bind.vpContent.setCurrentItem(1, false)
            setUpBottom(Selection.Type.Premier)
        }

        bind.tvSubTitle.text =
            if (statusPro.isPro()) "Développez votre activité !" else "Comparez les différentes formules"

        bind.loadingView.ensureGone()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen name is set before super.onCreate.
        matomoScreen = "Pricing"
        super.onCreate(savedInstanceState)
        // The field set by create() is copied into the shared view model here.
        vm.pos = pos
        // The lateinit statusPro is set here, before onCreateView or setUpBottom can read it.
        statusPro = dataHolder().currentUser.pro
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = OfferMyServicesBinding.inflate(inflater, container, false)

        // This only hides the bar. The navigation and action setup below still runs on the hidden
        // view.
        if (!showTopBar) bind.appBar.ensureGone()

        bind.appBar.setNavigationOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // This local shadows the field of the same name but reads the same source, so both give
        // the same pro status.
        val statusPro = dataHolder().currentUser.pro

        if (!statusPro.isPro()) {
            bind.appBar.setEndDrawable(null)
            bind.appBar.setTitle("Abonnement")
        } else {
            bind.appBar.setEndDrawable(R.drawable.ic_pro_stamp_medium)
            bind.appBar.setTitle("Espace")
        }

        if (statusPro.isPro()) {
            // Only pro users get the help button, which opens Global.zenDeskUri.
            bind.appBar.setActionButton(
                R.drawable.ic_comments_dp16_regular
            ) {
                openWebPage(Global.zenDeskUri)
            }
        }


        // The selections are fetched only while none are held. Once loaded, they stay on this
        // instance, and a new view is set up from them.
        if (selections == null)
            // hasStandard and hasPremier are written before updateStandardAndPremierStatus,
            // because setUpBottom reads them to pick the button labels.
            vm.get { listSelection, standard, premier ->
                selections = listSelection
                hasStandard = standard
                hasPremier = premier
                updateStandardAndPremierStatus()
            }
        else updateStandardAndPremierStatus()

        // The unpaid banner is only ever shown here. Nothing in this fragment shows it again once
        // its close button has hidden it.
        if (dataHolder().currentUser.hasUnpaidSubscriptionSP) {
            bind.defaulterLayout.ensureVisible()
        }

        bind.defaulterSubscriptionsButton.setOnDebouncedClickListener { btn ->
            btn.isLoading(true)
            // This uses the activity view model's getRegulUrl, not the fragment one used by the
            // dialog, and opens the page without the refresh-and-retry launcher.
            vm.getRegulUrl { url ->
                btn.isLoading(false)
                openWebPage(Uri.parse(url))
            }
        }

        bind.defaulterCloseButton.setOnDebouncedClickListener {
            bind.defaulterLayout.ensureGone()
        }

        return bind.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the tabs stay hidden for pro users even after the view is
        // rebuilt.
        if (dataHolder().currentUser.pro.isPro()) {
            bind.tabsTop.ensureGone()
        }
        // Any exception from dismissing the host activity's banner is caught and printed, so a
        // failure there does not stop the resume.
        try {
            (activity as? BaseActivity)?.tryDismissBanner()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
