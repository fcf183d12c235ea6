/*
 * Builds the membership menu, a screen whose sections, upsell banners and booster card follow the
 * user's subscription type and pro status, read from the shared view model's subsLD and from
 * dataHolder(). onCreate registers a result launcher, and onCreateView inflates the binding and
 * observes subsLD. Each non-null model redraws every section and rebinds all click handlers; a
 * null model starts a fetch instead. Most menu rows go through checkManageSubElse, which sends
 * users whose banner status is locked to subscription management instead of running the row's
 * action. The binding exists only between onCreateView and onDestroyView.
 */
package talmeno.ilokyou.fragment.membership

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.activity.subscritions.SubscriptionsActivity
import talmeno.ilokyou.app.AvBanner
import talmeno.ilokyou.app.Global
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentMembershipMenuBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.entity.users.StatusPro
import talmeno.ilokyou.fragment.info_fragments.price_list.OfferMyServicesDestination
import talmeno.ilokyou.fragment.main_fragments.subscriptions.ManageSubsFragment
import talmeno.ilokyou.fragment.membership.perimeters.manage_perimeters.ManagePerimetersDestination
import talmeno.ilokyou.fragment.membership.perimeters.perimeter_searches.PerimeterSearchesDestination
import talmeno.ilokyou.fragment.subscriptions_payment.SubscriptionsFragment
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.openWebPage
import talmeno.ilokyou.util.extensions.removeDrawable
import talmeno.ilokyou.util.extensions.setEndDrawable
import talmeno.ilokyou.view.promotion_booster.EncartBoosterView

class MembershipMenuFragment : BaseFragment() {

    /**
     * Backing field for the view binding: set in onCreateView and cleared in both onDestroyView
     * and onDestroy.
     */
    private var _bind: FragmentMembershipMenuBinding? = null
    /**
     * Throws NullPointerException when read while _bind is null; the URL callback in onCreateView
     * checks _bind before touching views.
     */
    private val bind get() = _bind!!

    /**
     * Scoped to the host activity, so any other fragment of the same activity that asks for
     * MembershipMenuViewModel gets this same instance, subsLD and fetch state.
     */
    private val viewModel by activityViewModels<MembershipMenuViewModel>()

    /**
     * Registered in onCreate. Every screen launched through it ends in the callback set there,
     * which shows the loading overlay and refetches the menu data.
     */
    private lateinit var actResult: ActivityResultLauncher<Intent>

    /**
     * Nothing in this class sets it; while it is true, every onResume shows the loading overlay
     * and refetches, and it is never reset here.
     */
    var needFetchPerimeters: Boolean = false

    /**
     * Runs other() only when bannerStatus.locker is false. A locked user who taps Dashboard lands
     * on the subscription management screen instead, and on return the launcher callback refetches
     * the menu.
     */
    private fun checkManageSubElse(other: () -> Unit) =
        if (dataHolder().currentUser.bannerStatus.locker) actResult.launch(
            NavigatorActivity.newIntent(requireContext(), ManageSubsFragment.Companion.ToDest())
        ) else other()

    /**
     * Unpaid and expired-card states get the negative colour; a card about to expire gets the
     * critical colour. Other states hide the badge.
     */
    private fun checkUserUnpaid() = when (dataHolder().currentUser.bannerStatus) {
        AvBanner.UnpaidProWithRecovery,
        AvBanner.UnpaidProWithoutRecovery,
        AvBanner.Unpaid,
        AvBanner.CardExpired -> {
            bind.imgUnpaid.updateBackColor(R.color.negative)
            bind.imgUnpaid.ensureVisible()
        }
        AvBanner.CardExpiring -> {
            bind.imgUnpaid.updateBackColor(R.color.critical)
            bind.imgUnpaid.ensureVisible()
        }
        else -> bind.imgUnpaid.ensureGone()
    }

    private fun setUpActionAssistance() {
        bind.layoutOnlineFormation.setOnDebouncedClickListener(true) {
            // The factory runs on each click and builds a fresh action bound to this fragment, so
            // the action sees the fragment's state at click time.
            checkManageSubElse(onlineFormationAction())
        }
        bind.layoutNeedHelp.setOnDebouncedClickListener(true) {
            // Help is not gated by the lock check and opens an external page, so a locked user can
            // still reach assistance.
            track("Assistance")
            openWebPage(Global.helperUri)
        }
    }

    private fun setUpActionCompany() {
        // All eight company-tool rows are gated the same way; the section itself is shown or
        // hidden by setUpView depending on pro status.
        bind.layoutDashboard.setOnDebouncedClickListener(true) {
            checkManageSubElse(dashboardAction())
        }
        bind.layoutOrder.setOnDebouncedClickListener(true) {
            checkManageSubElse(orderAction())
        }
        bind.layoutInvoice.setOnDebouncedClickListener(true) {
            checkManageSubElse(invoiceAction())
        }
        bind.layoutNewPayment.setOnDebouncedClickListener(true) {
            checkManageSubElse(newPaymentAction())
        }
        bind.layoutDirectoryCustomer.setOnDebouncedClickListener(true) {
            checkManageSubElse(directoryCustomerAction())
        }
        bind.layoutItemCatalog.setOnDebouncedClickListener(true) {
            checkManageSubElse(itemCatalogAction())
        }
        bind.layoutSettingsPro.setOnDebouncedClickListener(true) {
            checkManageSubElse(settingsProAction())
        }
        bind.layoutVideoTutorial.setOnDebouncedClickListener(true) {
            checkManageSubElse(videoTutorialAction())
        }
    }

    private fun setUpActionPerimeters(model: MembershipMenuModel) {
        bind.layoutSeeSearches.setOnDebouncedClickListener(true) {
            track("Searches")
            // Users with a selection see their perimeter searches; users without one are sent to
            // the offer screen instead.
            if (model.hasSelection) {
                startActivity(
                    NavigatorActivity.newIntent(requireContext(), PerimeterSearchesDestination())
                )
            } else {
                startActivity(
                    NavigatorActivity.newIntent(
                        requireContext(),
                        OfferMyServicesDestination()
                    )
                )
            }
        }
        // The perimeters row is not gated by the lock check and passes ManagePerimetersDestination
        // as an object rather than constructing it.
        bind.layoutMyPerimeters.setOnDebouncedClickListener(true) {
            track("Perimeter")
            startActivity(
                NavigatorActivity.newIntent(
                    requireContext(),
                    ManagePerimetersDestination
                )
            )
        }
    }

    private fun setUpActionVisibility() {
        bind.layoutMyProfil.setOnDebouncedClickListener(true) {
            checkManageSubElse(myProfileAction())
        }
        bind.layoutEditMyProfil.setOnDebouncedClickListener(true) {
            checkManageSubElse(editMyProfileAction())
        }
        bind.layoutManageReviews.setOnDebouncedClickListener {
            checkManageSubElse(manageReviewsAction())
        }
        bind.layoutSeoGoogle.setOnDebouncedClickListener(true) {
            checkManageSubElse(seoGoogleAction())
        }
        bind.layoutCommunicationSupport.setOnDebouncedClickListener(true) {
            checkManageSubElse(communicationSupportAction())
        }
        bind.layoutBooster.setOnDebouncedClickListener(true) {
            matomoTracker.trackEvent("Membership menu", "Booster", "Click")
            checkManageSubElse(boosterSectionAction())
        }
        // The card's own tap handler is given in showBooster via setContent; this listener on the
        // host view only records a tracking event.
        bind.composeBooster.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Membership menu", "Boost activity", "Click")
        }
    }

    // region VIEW STUFF

    private fun setUpAppBarButton(model: MembershipMenuModel) {
        // Shown when the model has a Premier selection or a booster, or when the user has an
        // unpaid subscription, so that an unpaid user can still reach management.
        bind.btnOptions.isVisible =
            model.hasSelectionPremier || model.hasBooster || dataHolder().currentUser.hasUnpaidSubscription
        // The pricing button stays visible for anyone who is not a Premier user.
        bind.btnInfoTarif.isVisible = !dataHolder().currentUser.isPremierUser
        bind.btnOptions.setOnDebouncedClickListener {
            track("Manage")
            actResult.launch(
                NavigatorActivity.newIntent(
                    requireContext(),
                    ManageSubsFragment.Companion.ToDest()
                )
            )
        }
        bind.btnInfoTarif.setOnDebouncedClickListener {
            track("Pricing")
            // pos 1 opens the offer screen on its second tab.
            actResult.launch(
                NavigatorActivity.newIntent(
                    requireContext(),
                    OfferMyServicesDestination(pos = 1)
                )
            )
        }
        bind.btnSubscribePremier.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Membership", "Menu", "Subscribe")
            val account = dataHolder().account
            // If the account is null or holds no Standard subscription, selectionId falls back to
            // -1L. For example, with subscriptions [Premier id 7, Standard id 12] the request
            // carries id 12.
            val standardSub =
                account?.subscriptions?.firstOrNull { it.type == Selection.Type.Standard }
            actResult.launch(
                SubscriptionsActivity.updateSelection(
                    requireContext(),
                    SubscriptionsFragment.Companion.SubscriptionsFragData(
                        Selection.Type.Premier,
                        selectionId = standardSub?.id ?: -1L
                    )
                )
            )
        }
        // Sends the same Premier upgrade request as btnSubscribePremier; only the button that
        // triggers it differs.
        bind.btnSubscribePremierPro.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Membership", "Menu", "Subscribe")
            val account = dataHolder().account
            val standardSub =
                account?.subscriptions?.firstOrNull { it.type == Selection.Type.Standard }
            actResult.launch(
                SubscriptionsActivity.updateSelection(
                    requireContext(),
                    SubscriptionsFragment.Companion.SubscriptionsFragData(
                        Selection.Type.Premier,
                        selectionId = standardSub?.id ?: -1L
                    )
                )
            )
        }
    }

    private fun setUpView(model: MembershipMenuModel) {
        // The user type comes from the model combined with whether the current user's StatusPro
        // counts as pro.
        when (model.getUserType(dataHolder().currentUser.pro.isPro)) {
            MembershipUserType.NoSelection -> {
                // Assumes the host is MainActivity; any other host throws ClassCastException. If
                // this tab is the one shown when the user has no selection, it moves to the news
                // feed.
                if (!isHidden) {
                    (activity as MainActivity).showNewsFeed(tabPos = 0)
                }
            }
            MembershipUserType.ProStandard -> {
                // A pro user on Standard gets the Premier Pro upsell with a price that depends on
                // their legal status, filled in by updatePrice.
                bind.appBar.setSubTitle(string(R.string.standard))
                bind.tvMenuIntro.text =
                    string(R.string.subscription_menu_subscription_standard)
                bind.layoutBecomePremier.ensureGone()
                bind.layoutBecomePremierPro.ensureVisible()
                updatePrice()

                bind.tvProTitle.removeDrawable()
                bind.tvProTitle.text =
                    when (dataHolder().currentUser.pro) {
                        StatusPro.ENTREPRISE,
                        StatusPro.PARTICULIER,
                        StatusPro.ASSOCIATION,
                        StatusPro.INDEPENDENT -> string(R.string.subscription_menu_my_company_company)

                        StatusPro.AUTO_ENTREPRENEUR -> string(R.string.subscription_menu_my_company_self_employed_company)
                        else -> string(R.string.subscription_menu_my_company_company)
                    }
                // The company name line is shown only when a commercial name exists, so pros
                // without one see no empty line.
                if (dataHolder().account?.activityStatus?.commercialName != null) {
                    bind.tvCompanyName.ensureVisible()
                    bind.tvCompanyName.text =
                        dataHolder().account?.activityStatus?.commercialName
                } else {
                    bind.tvCompanyName.ensureGone()
                }

                bind.dividerPro.ensureVisible()
                bind.layoutProTools.ensureVisible()
                // showBooster hides the card when the user already has a booster, and the row
                // below shows only for booster users. A user therefore sees the card or the row,
                // never both.
                showBooster()
                bind.layoutBooster.isVisible = dataHolder().currentUser.isBooster
            }
            MembershipUserType.ProPremier -> {
                bind.appBar.setSubTitle(string(R.string.premier))
                bind.tvMenuIntro.text =
                    string(R.string.subscription_menu_subscription_premier)
                bind.layoutBecomePremier.ensureGone()
                bind.layoutBecomePremierPro.ensureGone()

                bind.tvProTitle.removeDrawable()
                bind.tvProTitle.text =
                    when (dataHolder().currentUser.pro) {
                        StatusPro.ENTREPRISE,
                        StatusPro.PARTICULIER,
                        StatusPro.ASSOCIATION,
                        StatusPro.INDEPENDENT -> string(R.string.subscription_menu_my_company_company)

                        StatusPro.AUTO_ENTREPRENEUR -> string(R.string.subscription_menu_my_company_self_employed_company)
                        else -> string(R.string.subscription_menu_my_company_company)
                    }
                if (dataHolder().account?.activityStatus?.commercialName != null) {
                    bind.tvCompanyName.ensureVisible()
                    bind.tvCompanyName.text =
                        dataHolder().account?.activityStatus?.commercialName
                } else {
                    bind.tvCompanyName.ensureGone()
                }

                bind.dividerPro.ensureVisible()
                bind.layoutProTools.ensureVisible()
                showBooster()
                bind.layoutBooster.isVisible = dataHolder().currentUser.isBooster
            }
            // Non-pro users see the pro section title with a pro-only icon, but the divider and
            // pro tools are hidden and the general Premier upsell is shown.
            MembershipUserType.PartStandard -> {
                bind.appBar.setSubTitle(string(R.string.standard))
                bind.tvMenuIntro.text =
                    string(R.string.subscription_menu_subscription_standard)
                bind.layoutBecomePremier.ensureVisible()
                bind.layoutBecomePremierPro.ensureGone()

                bind.tvProTitle.setEndDrawable(R.drawable.ic_only_pro)
                bind.tvProTitle.text = string(R.string.subscription_menu_my_company_company)
                bind.tvCompanyName.ensureGone()

                bind.dividerPro.ensureGone()
                bind.layoutProTools.ensureGone()
                showBooster()
                bind.layoutBooster.isVisible = dataHolder().currentUser.isBooster
                // TODO: Afficher si possession d'un abonnement premier déjà quitté?
            }
            MembershipUserType.PartPremier -> {
                bind.appBar.setSubTitle(string(R.string.premier))
                bind.tvMenuIntro.text =
                    string(R.string.subscription_menu_subscription_premier)
                bind.layoutBecomePremier.ensureGone()
                bind.layoutBecomePremierPro.ensureGone()

                bind.tvProTitle.setEndDrawable(R.drawable.ic_only_pro)
                bind.tvProTitle.text = string(R.string.subscription_menu_my_company_company)
                bind.tvCompanyName.ensureGone()

                bind.dividerPro.ensureGone()
                bind.layoutProTools.ensureGone()
                showBooster()
                bind.layoutBooster.isVisible = dataHolder().currentUser.isBooster
            }
        }

        // Set for every user type, NoSelection included; a null seoAddress leaves the text empty.
        bind.tvVisibilityUserLink.text = dataHolder().account?.seoAddress
    }

    private fun showBooster() {
        // Example: canSubscribeBooster true and isBooster false shows the card; if either
        // condition fails, the card is gone.
        if (dataHolder().currentUser.canSubscribeBooster && !dataHolder().currentUser.isBooster) {
            bind.composeBooster.ensureVisible()
            // setUpView runs on every model emission, so the previous composition is disposed
            // before new content is set.
            bind.composeBooster.disposeComposition()
            bind.composeBooster.setContent { EncartBoosterView(null, onBoosterClicked = encartBoosterClick()) }
        } else {
            bind.composeBooster.ensureGone()
        }
    }

    private fun updatePrice() {
        // This when has no else branch, so it compiles only while these five cases cover every
        // StatusPro value; a new status needs a price here.
        bind.tvPricePro.text = when (dataHolder().currentUser.pro) {
            StatusPro.ASSOCIATION,
            StatusPro.PARTICULIER -> "à partir de 9,99€ / mois"
            StatusPro.ENTREPRISE -> "à partir de 99,99€ HT/ mois"
            StatusPro.AUTO_ENTREPRENEUR,
            StatusPro.INDEPENDENT -> "à partir de 29,99€ / mois"
        }
    }
    // endregion

    // region LIFECYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the screen name is already set when BaseFragment's
        // onCreate runs.
        matomoScreen = "Membership menu"
        super.onCreate(savedInstanceState)

        // Registration happens in onCreate, which is early enough in the lifecycle for the
        // Activity Result API to accept it.
        actResult =
            activityForResult {
                bind.layoutLoading.ensureVisible()
                viewModel.fetchPerimeters()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the FragmentManager attaches the returned root itself.
        _bind = FragmentMembershipMenuBinding.inflate(inflater, container, false)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // redraws never reach a stale binding.
        viewModel.subsLD.observe(viewLifecycleOwner) { membershipModel ->
            if (membershipModel != null) {
                bind.btnOptions.isVisible = membershipModel.optionVisible
                bind.btnInfoTarif.isVisible =
                    !membershipModel.hasSelectionPremier && membershipModel.hasSelectionStandard

                setUpAppBarButton(membershipModel)
                setUpView(membershipModel)
                setUpActionPerimeters(membershipModel)
                setUpActionVisibility()
                setUpActionCompany()
                setUpActionAssistance()
                // The loading overlay, shown by the launcher callback or onResume, is hidden once
                // a model has been drawn.
                bind.layoutLoading.ensureGone()

                // For non-Premier pros, the offer screen is pushed once per user id. The key holds
                // the id, so each account on the device gets its own flag, and the default true
                // means a never-stored key counts as not yet seen.
                if (!dataHolder().currentUser.isPremierUser && dataHolder().currentUser.pro.isPro) {
                    // Test si l'utilisateur a déjà vu l'offre de service promotionnelle
                    if (requireActivity().getPreferences(Context.MODE_PRIVATE)
                            ?.getBoolean(
                                "forceshow_offerServce_${dataHolder().currentUser.id}",
                                true
                            ) != false
                    ) {

                        // Enregistre le fait que l'offre a été vue / proposée à l'utilisateur
                        requireActivity().getPreferences(Context.MODE_PRIVATE)
                            ?.edit()
                            ?.putBoolean(
                                "forceshow_offerServce_${dataHolder().currentUser.id}",
                                false
                            )
                            ?.apply()

                        // Going through actResult means returning from the offer triggers a
                        // refetch and a new emission. The flag was already stored as false, so the
                        // offer does not open a second time.
                        actResult.launch(
                            NavigatorActivity.newIntent(
                                requireContext(),
                                OfferMyServicesDestination()
                            )
                        )
                    }
                }
            } else {
                // A null model means nothing is loaded yet, so a fetch is started; nothing is
                // drawn until a non-null model arrives.
                viewModel.fetchPerimeters()
            }
        }

        // The URL arrives asynchronously and may land after the view is gone, so the link gets its
        // click handler only when the binding still exists.
        viewModel.fetchPerimeters { url ->
            if (_bind != null) {
                bind.tvVisibilityUserLink.setOnDebouncedClickListener {
                    openWebPage(Uri.parse(url))
                }
            }
        }

        return bind.root
    }

    /**
     * Releases the binding with the view so the fragment holds no views after destruction.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _bind = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the binding a second time in case onDestroy runs without a preceding
        // onDestroyView.
        _bind = null
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on every resume so the badge follows status changes made in other screens.
        checkUserUnpaid()
        // Lets a flow that set needFetchPerimeters refresh the menu when the user comes back to
        // this screen.
        if (needFetchPerimeters) {
            bind.layoutLoading.ensureVisible()
            viewModel.fetchPerimeters()
        }
    }
    // endregion

    fun track(action: String) = matomoTracker.trackEvent("Membership menu", action, "Click")

    // region ACTIONS
    private fun onlineFormationAction(): () -> Unit = MembershipMenuAssistanceWebinarAction(this)
    private fun dashboardAction(): () -> Unit = MembershipMenuCompanyDashboardAction(this)
    private fun orderAction(): () -> Unit = MembershipMenuCompanyQuoteAction(this)
    private fun invoiceAction(): () -> Unit = MembershipMenuCompanyInvoiceAction(this)
    private fun newPaymentAction(): () -> Unit = MembershipMenuCompanyReceiptAction(this)
    private fun directoryCustomerAction(): () -> Unit = MembershipMenuCompanyCustomerAction(this)
    private fun itemCatalogAction(): () -> Unit = MembershipMenuCompanyCatalogAction(this)
    private fun settingsProAction(): () -> Unit = MembershipMenuCompanySettingsAction(this)
    private fun videoTutorialAction(): () -> Unit = MembershipMenuCompanyTutorialAction(this)
    private fun myProfileAction(): () -> Unit = MembershipMenuVisibilityProfileAction(this)
    private fun editMyProfileAction(): () -> Unit = MembershipMenuVisibilityEditProfileAction(this)
    private fun manageReviewsAction(): () -> Unit = MembershipMenuVisibilityManageReviewAction(this)
    private fun seoGoogleAction(): () -> Unit = MembershipMenuSeoAction(this)
    private fun communicationSupportAction(): () -> Unit = MembershipMenuMarketingSupportAction(this)
    private fun boosterSectionAction(): () -> Unit = MembershipMenuOptionBoosterAction(this)
    /**
     * The booster card's tap is handled by the action that is named after fetching perimeters.
     */
    private fun encartBoosterClick(): () -> Unit = MembershipMenuNeedFetchPerimetersAction(this)
    // endregion

    companion object {
        // @JvmStatic exposes create as a static method to Java callers.
        @JvmStatic
        fun create() = MembershipMenuFragment()
    }

}
