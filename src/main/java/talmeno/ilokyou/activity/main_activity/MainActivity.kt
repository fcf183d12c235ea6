/*
 * Hosts the app's main screen: four bottom-navigation tabs, each a single lazily created fragment
 * that is added once to the vp_main container and then only shown or hidden. Navigation requests
 * arrive as Destination objects, deep-link URIs, a destination list extra or a TabSelected page
 * extra. goTo and the show* helpers turn them into tab switches, NavigatorActivity screens or
 * bottom sheets. Each onResume runs a chain of checks in a fixed order: app version, CGVU, show
 * case, DGFIP, deep link, app review, share sheet, fix-main-address. Each step stops or passes on
 * to the next. One-shot Boolean fields make a step run at most once per activity instance, and
 * tabPosHistory keeps the current and previous tab.
 */
package talmeno.ilokyou.activity.main_activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import io.didomi.sdk.Didomi
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import timber.log.Timber
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.EventsActivity
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.create_search.CreateSearchActivity
import talmeno.ilokyou.activity.create_search.CreateSearchPartBts
import talmeno.ilokyou.activity.offline.OfflineActivity
import talmeno.ilokyou.api.services.ChargeBeApi
import talmeno.ilokyou.app.AVApplication
import talmeno.ilokyou.app.AuthTokenHelper
import talmeno.ilokyou.app.AvBanner
import talmeno.ilokyou.app.CampaignItem
import talmeno.ilokyou.app.Global
import talmeno.ilokyou.app.deep_link.UnknownDeeplinkException
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.app.events.FireBaseEvents
import talmeno.ilokyou.databinding.ActivityMainBinding
import talmeno.ilokyou.debugland.activity.DebugLandActivity
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.enums.DidomiCmp
import talmeno.ilokyou.entity.legacy.MemberShipAccessLevel
import talmeno.ilokyou.fragment.info_fragments.booster_info.BoosterInfoDestination
import talmeno.ilokyou.fragment.info_fragments.booster_info.booster_option.OptionBoosterDestination
import talmeno.ilokyou.fragment.info_fragments.booster_info.fromWhichAction
import talmeno.ilokyou.fragment.info_fragments.price_list.OfferMyServicesDestination
import talmeno.ilokyou.fragment.info_fragments.pro_tools_info.ProToolsInfoDestination
import talmeno.ilokyou.fragment.info_fragments.pro_tools_info.ProToolsInfoFragmentBts
import talmeno.ilokyou.fragment.main_fragments.ConfirmAddressDestination
import talmeno.ilokyou.fragment.main_fragments.ShareAVBottomSheet
import talmeno.ilokyou.fragment.main_fragments.first_connection.PartFirstCoDestination
import talmeno.ilokyou.fragment.main_fragments.first_connection.ProFirstCoDestination
import talmeno.ilokyou.fragment.main_fragments.my_network.MyNetworkFragment
import talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend.NeighborTrendDestination
import talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend.NeighborTrendFragment
import talmeno.ilokyou.fragment.main_fragments.newsfeed.AdapterScrollDelegate
import talmeno.ilokyou.fragment.main_fragments.newsfeed.NewsfeedFragment
import talmeno.ilokyou.fragment.main_fragments.subscriptions.ChargeBeViewModel
import talmeno.ilokyou.fragment.membership.MembershipMenuDestination
import talmeno.ilokyou.fragment.membership.MembershipMenuForceOpenBoosterDestination
import talmeno.ilokyou.fragment.membership.MembershipMenuForceOpenModifyBoosterDestination
import talmeno.ilokyou.fragment.membership.MembershipMenuForceOpenSearchDestination
import talmeno.ilokyou.fragment.membership.MembershipMenuForceRefreshDestination
import talmeno.ilokyou.fragment.membership.MembershipMenuFragment
import talmeno.ilokyou.fragment.membership.MembershipMenuOptionDestination
import talmeno.ilokyou.fragment.membership.MembershipMenuPerimeterDestination
import talmeno.ilokyou.fragment.membership.MembershipMenuSeoDestination
import talmeno.ilokyou.fragment.membership.MembershipMenuViewModel
import talmeno.ilokyou.fragment.membership.WelcomeNewMenuBottomSheet
import talmeno.ilokyou.fragment.membership.google_referencing.GoogleReferencingDestination
import talmeno.ilokyou.fragment.membership.perimeters.manage_perimeters.ManagePerimetersDestination
import talmeno.ilokyou.fragment.membership.perimeters.perimeter_searches.PerimeterSearchesDestination
import talmeno.ilokyou.fragment.messaging.messages_center.MessagesCenterFragment
import talmeno.ilokyou.fragment.messaging.messaging.MessagingFragment
import talmeno.ilokyou.fragment.pro_tools.tutorials.TutorialsDestination
import talmeno.ilokyou.fragment.profile.edit_profile.force_update_profile.DgfipProfileFormFragment
import talmeno.ilokyou.fragment.search.create_search.CreateSearchSelectBts
import talmeno.ilokyou.fragment.social.app_rating.AppRatingBottomSheet
import talmeno.ilokyou.fragment_offline.password.ResetPasswordDestination
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.contact_helper.ContactHelper
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.changeWindowColors
import talmeno.ilokyou.util.extensions.contains
import talmeno.ilokyou.util.extensions.drawable
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.generateSpannableString
import talmeno.ilokyou.util.extensions.matches
import talmeno.ilokyou.util.extensions.openWebPage
import talmeno.ilokyou.util.openCustomTab
import talmeno.ilokyou.util.rate_app.RateAppReminder
import talmeno.ilokyou.util.setMargins
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string

/**
 * Entry activity for signed-in users. It also acts as the AdapterScrollDelegate given to the news
 * feed, network and messenger fragments, so their scrolling can hide or show the post button and
 * the bottom bar through onScroll.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), AdapterScrollDelegate {

    /**
     * Set to true only after the viewModel's version check has called back, or after the package
     * lookup fails. While it is false, every onResume asks for the version check again. Once it is
     * true, the chain starts directly at checkCgvu.
     */
    @JvmField
    var versionChecked: Boolean = false
    /**
     * Makes checkDgfip open the DGFIP form at most once per instance. After the first call, later
     * passes through checkDgfip go straight on to checkDeepLink.
     */
    private var dgfipChecked: Boolean = false
    /**
     * One-shot guard for checkFixMainAddress, the last step of the check chain.
     */
    private var fixMainAddressDone: Boolean = false
    /**
     * One-shot guard for checkAppReview. It is set on the first pass even when no rating sheet was
     * shown.
     */
    private var reviewDone: Boolean = false

    /**
     * True means the launching intent's link and destination extras must not be replayed. A
     * restored onCreate sets it to true, a fresh onCreate sets it to false, and checkDeepLink sets
     * it to true after clearing the intent. On later passes checkDeepLink goes straight to the app
     * review step.
     */
    private var deeplinkDone: Boolean = false
    /**
     * Guards the reset-password link handling in a restored onCreate so that branch runs once per
     * instance.
     */
    private var deepLinkPass: Boolean = false
    private var showedRegulatedMooverModal: Boolean = false
    /**
     * One-shot guard for checkShareElteTra.
     */
    private var shareDone: Boolean = false
    /**
     * When true, checkShowCase clears it and ends the check chain for that pass. The next onResume
     * then continues on to checkDgfip.
     */
    private var needShowCase: Boolean = false

    /**
     * Decides in checkAppReview whether the rating bottom sheet is due.
     */
    @Inject
    lateinit var rateAppReminder: RateAppReminder

    /**
     * A null token in onCreate sends the user to OfflineActivity. A reset-password link replaces
     * the token with its "at" query parameter.
     */
    @Inject
    lateinit var authTokenHelper: AuthTokenHelper

    /**
     * Inflated in onCreate only after the token check passes. Code that reads it before that point
     * would throw, because it is lateinit.
     */
    private lateinit var binding: ActivityMainBinding

    /**
     * Public so that the check-chain methods, which take the activity as a parameter, can reach
     * checkVersion and acceptCgvu through activity.viewModel.
     */
    val viewModel: MainViewModel by viewModels()
    /**
     * Used only to refetch perimeters when showMemberShip is asked to refresh and the membership
     * fragment is attached.
     */
    private val membershipMenuViewModel: MembershipMenuViewModel by viewModels()

    /**
     * Created on first access and reused for the life of the activity. The listeners add it to
     * vp_main once and then only show or hide it, so its state survives tab switches.
     */
    private val newsfeedFragment: NewsfeedFragment by lazy {
        NewsfeedFragment()
    }
    /**
     * Same single-instance pattern as the news feed fragment. It is added on the first selection
     * of the network tab.
     */
    private val myNetworkFragment: MyNetworkFragment by lazy {
        MyNetworkFragment()
    }
    /**
     * Messenger and notifications share this one fragment. showMessengerMenu selects its tab 0 and
     * showNotifMenu selects its tab 1.
     */
    private val messengerFramgent: MessagesCenterFragment by lazy {
        MessagesCenterFragment()
    }
    /**
     * Added only when shouldShowSelection() allows the subscriptions tab. Otherwise the tab
     * launches the offer-my-services screen instead.
     */
    private val membershipMenuFragment: MembershipMenuFragment by lazy {
        MembershipMenuFragment()
    }

    /**
     * Always holds exactly two entries, newest first, because onTabChange inserts one and drops
     * one. It starts as [NewsFeed, NewsFeed], and selecting Messenger from the feed gives
     * [Messenger, NewsFeed]. onResume uses index 1 to leave the subscriptions tab when it is no
     * longer allowed.
     */
    private val tabPosHistory: MutableList<MainTabs> =
        mutableListOf(MainTabs.NewsFeed, MainTabs.NewsFeed)

    // region - on result formulaire offrir des services
    private var actResOfferMyServices: ActivityResultLauncher<Intent> =
        activityForResult { result ->
            when (result.resultCode) {
                // Each of these three result codes switches to the subscriptions tab. Any other
                // result code leaves the screen as it is.
                RESULT_OK,
                1550,
                666,
                -> showMemberShip()
            }
        }
    // endregion

    // region - on result premiere connexion pro
    private val actResProFirstCo: ActivityResultLauncher<Intent> =
        activityForResult {
            // Runs for any result of the pro first-connection flow. The isAdded check keeps
            // resetSubFeed from being called on a fragment that was never attached.
            if (newsfeedFragment.isAdded)
                newsfeedFragment.resetSubFeed()
            showMemberShip()
        }
    // endregion

    // region - Generic tab change / helpers
    private fun changeTab(tab: MainTabs) {
        // Setting selectedItemId makes the bottom navigation call the OnItemSelectedListener from
        // setUpListeners, which performs the fragment swap. The tab is then recorded in
        // tabPosHistory even if the listener refused the selection, which is why onResume checks
        // for a disallowed Subscriptions entry.
        binding.activityMainBottomNavigation.selectedItemId = tab.idRes
        onTabChange(tab)
    }

    /**
     * Maps the current user's bannerStatus to the unpaid badge. CardExpiring shows it in the
     * critical colour, and the expired and unpaid states show it in the negative colour. In both
     * cases viewDf is hidden so the two markers never show together. Any other status hides only
     * the badge and leaves viewDf as updateBottomBar set it.
     */
    private fun checkUnpaidSub() {
        when (dataHolder().currentUser.bannerStatus) {
            AvBanner.CardExpiring -> {
                binding.viewDf.ensureGone()
                binding.imgUnpaid.updateBackColor(R.color.critical)
                binding.imgUnpaid.ensureVisible()
            }

            AvBanner.CardExpired,
            AvBanner.Unpaid,
            AvBanner.UnpaidProWithoutRecovery,
            AvBanner.UnpaidProWithRecovery,
            -> {
                binding.viewDf.ensureGone()
                binding.imgUnpaid.updateBackColor(R.color.negative)
                binding.imgUnpaid.ensureVisible()
            }

            else -> {
                binding.imgUnpaid.ensureGone()
            }
        }
    }

    /**
     * Routes a Destination by its type. Activity types start their own intent; the non-null
     * assertion throws if toIntent returns null. Fragment types open inside NavigatorActivity, and
     * sheet types are shown on the support fragment manager. Tab types map to the show* helpers,
     * and any other type is ignored. A messaging deep-link destination first switches to the
     * messenger tab, and then still goes through the type dispatch.
     */
    private fun goTo(destination: Destination) {
        when (destination) {
            is MessagingFragment.Companion.ToDestFromDeepLink -> showMessengerMenu()
            else -> {}
        }

        when (destination.type) {
            DestinationType.Activity -> {
                startActivity(destination.toIntent(this@MainActivity)!!)
            }

            DestinationType.Fragment -> {
                startActivity(NavigatorActivity.newIntent(this, destination))
            }

            DestinationType.Bts -> {
                // Showing a dialog fragment after the state is saved throws IllegalStateException.
                // In that case, or once the manager is destroyed, the sheet is dropped without
                // notice.
                if (!supportFragmentManager.isDestroyed && !supportFragmentManager.isStateSaved) {
                    destination.toBottomSheet()?.show(supportFragmentManager, null)
                }
            }

            DestinationType.Tab -> {
                when (destination) {
                    is NewsfeedNowTab -> {
                        // Index 0 selects the news feed's first sub tab, and index 1 in the next
                        // branch selects the perimeter sub tab.
                        showNewsFeed(0)
                    }

                    is NewsfeedPerimeterTab -> {
                        showNewsFeed(1)
                    }

                    is NeighborTab -> {
                        showNetworkFragment()
                    }

                    is MembershipMenuForceRefreshDestination -> {
                        // Passing true refetches perimeters, but only when the membership fragment
                        // is already attached.
                        showMemberShip(true)
                    }

                    is MembershipMenuPerimeterDestination -> {
                        // Selects the subscriptions tab underneath, then opens the perimeter
                        // management screen on top of it.
                        showMemberShip(true)
                        startActivity(NavigatorActivity.newIntent(this, ManagePerimetersDestination))
                    }

                    is MembershipMenuOptionDestination -> {
                        showMemberShip(chargeBeAction = destination.option)
                    }

                    is MembershipMenuDestination -> {
                        showMemberShip()
                    }

                    is MembershipMenuSeoDestination -> {
                        showMemberShip()
                        startActivity(NavigatorActivity.newIntent(this, GoogleReferencingDestination))
                    }

                    is MembershipMenuForceOpenSearchDestination -> {
                        showMemberShip()
                        startActivity(NavigatorActivity.newIntent(this, PerimeterSearchesDestination(destination.searchId)))
                    }

                    is MembershipMenuForceOpenBoosterDestination -> {
                        showMemberShip()
                        // Boosters go to the booster option screen with the requested history
                        // flag. Any other user gets the booster info screen in BASIC_SUBSCRIBE
                        // mode.
                        startActivity(
                            NavigatorActivity.newIntent(
                                this,
                                if (dataHolder().currentUser.isBooster)
                                    OptionBoosterDestination(showHistory = destination.showHistory)
                                else
                                    BoosterInfoDestination(fromWhichAction.BASIC_SUBSCRIBE)
                            )
                        )
                    }

                    is MembershipMenuForceOpenModifyBoosterDestination -> {
                        showMemberShip()
                        // Only a booster can modify: they get MODIFY_SUBSCRIBE together with the
                        // existing subscription id. Anyone else falls back to the basic subscribe
                        // flow.
                        if (dataHolder().currentUser.isBooster)
                            startActivity(
                                NavigatorActivity.newIntent(
                                    this,
                                    BoosterInfoDestination(
                                        from = fromWhichAction.MODIFY_SUBSCRIBE,
                                        existingSubscriptionId = destination.subscriptionBoosterId
                                    )
                                )
                            )
                        else
                            startActivity(
                                NavigatorActivity.newIntent(
                                    this,
                                    BoosterInfoDestination(fromWhichAction.BASIC_SUBSCRIBE)
                                )
                            )
                    }

                    is MessagesTab -> {
                        // Only searchId is passed, so searchIdFilter keeps its default of -1.
                        showMessengerMenu(searchId = destination.searchId)
                    }

                    else -> {}
                }
            }

            else -> {}
        }
    }
    // endregion

    // region - Deep link / onboarding
    private fun handleDeepLink(link: Uri?) {
        // A null link does nothing. A link the resolver maps to null is logged and then ignored.
        // An UnknownDeeplinkException is logged and its URI is handed to EventsActivity's
        // destination. Any other exception from the resolver propagates to the caller.
        try {
            if (link == null) return
            val destination = dlResolver.resolveDL(link)
            Timber.tag(MainActivity::class.java.simpleName)
                .i("Resolved deep link with resolver: %s to %s", link, destination)
            destination?.let { goTo(it) }
        } catch (e: UnknownDeeplinkException) {
            Timber.e(e)
            goTo(EventsActivity.Companion.TeDestination(e.uri))
        }
    }

    companion object {
        /**
         * refresh and searchIdForceOpen are mutable properties on enum singletons. A value set on
         * a constant such as Membership stays on that constant for every later read in the same
         * process. onNewIntent reads both of them from the parcelled constant.
         */
        @Suppress("DEPRECATION")
        @Parcelize
        enum class TabSelected(
            var refresh: Boolean = false,
            var searchIdForceOpen: Long? = null
        ) : Parcelable {
            /**
             * The default page for goBack; onNewIntent's when statement ignores it.
             */
            NoPage,
            NewsFeedTabBase,
            NewsFeedTabPerim,
            Neighbors,
            Messenger,
            Notification,
            Membership,
            MembershipVisibility,
            MembershipPerimetres,
            MembershipOptions,
            MembershipProBts,
            MembershipProTuto,
            MembershipOnlyPro,
            MembershipForceOpenSearch,
            BtsCreateSearchPart,
            NeighborsReset
        }

        /**
         * Written by goBack and read only in onNewIntent. A fresh onCreate never looks at it.
         */
        private const val FIRST_PAGE: String = "first_page"

        /**
         * Holds a parcelable list of Destination objects. onNewIntent and checkDeepLink route only
         * the first element, and each element must be a Destination or the cast throws.
         */
        const val ARG_DESTINATIONS: String = "ARG_DESTINATIONS"
        /**
         * Read in onCreate as the showWelcomeScreen argument of startWelcomeScreen, with false as
         * the default.
         */
        const val SHOW_WELCOME_DIALOG: String = "SHOW_WELCOME_DIALOG"

        const val FIRST_NAME: String = "FIRST_NAME"
        const val IS_PRO: String = "IS_PRO"

        /**
         * An enum is also Serializable, so the cast to Parcelable picks the Parcelable overload of
         * putExtra. That matches the getParcelableExtra reads in onNewIntent.
         */
        fun goBack(context: Context?, startPage: TabSelected = TabSelected.NoPage): Intent =
            Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra(FIRST_PAGE, startPage as Parcelable)
            }

        fun newIntent(context: Context?): Intent = Intent(context, MainActivity::class.java)

        // The start checks, for the cgvu and version callbacks of this package.
        internal fun checkCgvu(activity: MainActivity) = activity.checkCgvu(activity)
        /**
         * These wrappers forward to the private instance methods, passing the same activity as
         * receiver and as argument. This lets other code in the module reach the check chain.
         */
        internal fun checkShowCase(activity: MainActivity) = activity.checkShowCase(activity)
        internal fun generateCgvuConfirmationDialog(activity: MainActivity) =
            activity.generateCgvuConfirmationDialog(activity)
    }

    /**
     * idRes links each tab to its bottom menu item, and changeTab selects it. The post menu item
     * has no entry here because it never stays selected.
     */
    enum class MainTabs(@IdRes val idRes: Int) {
        NewsFeed(R.id.bottom_menu_home),
        Network(R.id.bottom_menu_my_network),
        Subscriptions(R.id.bottom_menu_my_subscriptions),
        Messenger(R.id.bottom_menu_messenger)
    }

    /**
     * Keeps the history at two entries. With [NewsFeed, NewsFeed], switching to Network inserts at
     * the front to give [Network, NewsFeed, NewsFeed], then removes the last entry to leave
     * [Network, NewsFeed].
     */
    private fun onTabChange(tab: MainTabs) {
        tabPosHistory.add(0, tab)
        tabPosHistory.removeAt(tabPosHistory.lastIndex)
    }

    // region - Overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.tag("Test_Launch").v("MainActivity onCreate")
        super.onCreate(savedInstanceState)

        // Raised at the start of every creation. checkDeepLink lowers it once it finds that the
        // deep link was already handled.
        deepLinkLocker = true
        DebugLandActivity.resetForceSendSms(this)

        changeWindowColors(window, R.color.neutral_10, R.color.white, statusBarIsLight = true)

        // region - Valide qu'on a bien un auth token set
        if (authTokenHelper.token == null) {
            // Without a token nothing else runs: no binding, no listeners and no checks, and the
            // activity finishes itself.
            startActivity(OfflineActivity.newIntent(this))
            finish()
            return
        }
        // endregion

        refreshData()
        // The binding must exist before updateBottomBar styles the navigation. setContentView
        // comes later, after the consent setup.
        binding = ActivityMainBinding.inflate(layoutInflater)
        updateBottomBar()

        // region - Config on redemande a l'utilisateur d'accepter les cookies si nécessaire
        FirebaseAnalytics.getInstance(context)
            .setAnalyticsCollectionEnabled(DidomiCmp.GOOGLEANALYTICS.isEnabled())
        // Analytics collection is set right away from the current consent state. The consent
        // listener and the consent UI wait until the Didomi SDK reports it is ready.
        Didomi.getInstance().onReady {
            // Add event listeners to Didomi object
            Didomi.getInstance().addEventListener(DidomiConsentListener(this))
            // Show the SDK user interface if necessary (consent missing or expired)
            Didomi.getInstance().setupUI(this)
        }
        // endregion

        setContentView(binding.root)
        // Runs again in each onResume, so the badge follows bannerStatus changes made while the
        // user was away.
        checkUnpaidSub()

        // region - Settup nav view / observers
        newsfeedFragment.scrollDelegate = this

        // Set before setUpListeners puts the fragment into vp_main, so the saved sub tab applies
        // from the first display.
        newsfeedFragment.tabPos = NewsfeedFragment.getSelectedTab(this)
        // Besides the listeners, this commits the news feed fragment into vp_main and records
        // NewsFeed as the current tab.
        setUpListeners()
        setUpMessengerObserver()

        viewModel.loadingStats()
        // endregion

        FireBaseConfig.logFireBaseEvent(if (dataHolder().currentUser.pro.isPro) FireBaseEvents.UserIsPro else FireBaseEvents.UserIsPart)

        // region - config start animation
        if (!"${intent.data}".contains("action=external_review")) {
            // A null intent.data becomes the string "null" inside the template, so a launch
            // without a link still reaches the welcome check. Only links containing
            // action=external_review skip it.
            startWelcomeScreen(
                intent.getBooleanExtra(
                    SHOW_WELCOME_DIALOG,
                    false
                ), DebugLandActivity.showWelcomeScreen(this)
            )
        }
        // endregion

        if (savedInstanceState != null) {
            // A restored instance must not replay the launching link through checkDeepLink. The
            // only link handled on restore is a reset-password path.
            deeplinkDone = true
            if (!deepLinkPass) {
                deepLinkPass = true
                val link: Uri? = intent.data
                if (link != null) {
                    // Accepts the reset-password path with or without a trailing slash, each given
                    // as a string resource.
                    if ((link.encodedPath != null && link.encodedPath!!.matches(R.string.path_pw_slash))
                        || (link.encodedPath != null && link.encodedPath!!.matches(R.string.path_pw))
                    ) {
                        // A missing reset parameter becomes an empty key. The token from "at" is
                        // stored before the reset screen opens.
                        val resetKey = link.getQueryParameter("reset") ?: ""

                        authTokenHelper.setToken(link.getQueryParameter("at"))

                        goTo(ResetPasswordDestination(resetKey))
                    }
                }
            }
        } else {
            // On a fresh start, only the root path with tab=perimetre is handled here. Any other
            // link is left in the intent for checkDeepLink to handle during the onResume chain.
            val link = intent.data
            if (link != null) {
                if ((link.encodedPath != null && link.encodedPath!!.matches(R.string.path_root))
                    || (link.encodedPath != null && link.encodedPath!!.matches(R.string.path_root_slash))
                ) {
                    // Any tab value other than perimetre is ignored.
                    if (link.getQueryParameter("tab") != null) {
                        when (link.getQueryParameter("tab")) {
                            "perimetre" -> {
                                goTo(NewsfeedPerimeterTab)
                            }
                        }
                    }
                }
            }
            deeplinkDone = false
        }
        // The tracker's user id is set to the current user's numeric id as a string.
        matomoTracker.userId = dataHolder().currentUser.id.toString()
        Timber.tag("Test_Launch").v("MainActivity END onCreate")
    }

    override fun onDestroy() {
        newsfeedFragment
        super.onDestroy()
    }

    /**
     * One intent can trigger up to three actions in order: its data link, the first entry of
     * ARG_DESTINATIONS, and the FIRST_PAGE tab.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (intent.data != null) {
            handleDeepLink(intent.data)
        }
        @Suppress("DEPRECATION")
        val destinations: List<Parcelable>? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getParcelableArrayListExtra(ARG_DESTINATIONS, Parcelable::class.java)
            else
                intent.getParcelableArrayListExtra<Parcelable>(ARG_DESTINATIONS)
        // A missing or empty list routes nothing.
        destinations?.map { it as Destination }?.let {
            if (it.isNotEmpty()) {
                goTo(it[0])
            }
        }

        // region - old
        val filter =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From Tiramisu the typed getter is used. Older versions read an untyped
                // Parcelable, and the as? cast turns any other type into a null filter.
                intent.getParcelableExtra(
                    "filter",
                    NeighborTrendFragment.Companion.TrendInfo::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                val extra = intent.getParcelableExtra<Parcelable>("filter")
                extra as? NeighborTrendFragment.Companion.TrendInfo
            }
        // -1 means no search filter. It is passed as the messenger filter only when the page is
        // Messenger.
        val msgSearchId = intent.getLongExtra("messenger_filter_search_id", -1L)
        // Without a TabSelected page extra the method returns here, after the link and
        // destinations have already been routed.
        val selectedTab =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    FIRST_PAGE,
                    TabSelected::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                val extra = intent.getParcelableExtra<Parcelable>(FIRST_PAGE)
                extra as? TabSelected
            } ?: return

        when (selectedTab) {
            // A non-null filter also opens the trend screen over the network tab.
            TabSelected.Neighbors -> showNetworkFragment(filter)
            TabSelected.NeighborsReset -> {
                showNetworkFragment(filter)
                // Unlike Neighbors, this variant also asks the network fragment to refresh.
                myNetworkFragment.refresh()
            }

            TabSelected.Membership -> showMemberShip(selectedTab.refresh)
            TabSelected.MembershipVisibility -> {
                showMemberShip()
                startActivity(NavigatorActivity.newIntent(this, GoogleReferencingDestination))
            }

            TabSelected.MembershipPerimetres -> {
                showMemberShip(selectedTab.refresh)
                startActivity(NavigatorActivity.newIntent(this, ManagePerimetersDestination))
            }

            TabSelected.MembershipOptions -> {
                // The option extra is used as an index into ChargeBeActions.entries. A missing
                // extra gives 0, the first entry, and an index past the end throws
                // IndexOutOfBoundsException.
                showMemberShip(chargeBeAction = ChargeBeApi.ChargeBeActions.entries[intent.getIntExtra("option", 0)])
            }

            TabSelected.MembershipProBts -> {
                showMemberShip()
                // Shown without checking ProToolsInfoFragmentBts.shouldShow, unlike the
                // subscriptions tab listener.
                ProToolsInfoFragmentBts.Companion.create()
                    .show(supportFragmentManager, null)
            }

            TabSelected.MembershipProTuto -> {
                showMemberShip()
                startActivity(NavigatorActivity.newIntent(this, TutorialsDestination))
            }

            TabSelected.MembershipOnlyPro -> {
                showMemberShip()
                startActivity(NavigatorActivity.newIntent(this, ProToolsInfoDestination))
            }

            TabSelected.MembershipForceOpenSearch -> {
                showMemberShip()
                // Reads searchIdForceOpen from the enum constant, so it is whatever value that
                // singleton currently holds.
                startActivity(NavigatorActivity.newIntent(this, PerimeterSearchesDestination(selectedTab.searchIdForceOpen)))
            }

            // Passed as the first parameter, searchIdFilter; searchId keeps its default of -1.
            TabSelected.Messenger -> showMessengerMenu(msgSearchId)

            TabSelected.Notification -> showNotifMenu()

            TabSelected.NewsFeedTabBase -> showNewsFeed(0)
            TabSelected.NewsFeedTabPerim -> showNewsFeed(1)

            TabSelected.BtsCreateSearchPart -> {
                CreateSearchPartBts.Companion.create(CreateSearchActivity.Companion.StartContext.WelcomePostSearch)
                    .show(supportFragmentManager, null)
            }

            else -> {}
        }
        // endregion
    }

    override fun onResume() {
        // The refresh check and the check chain start before super.onResume. The rest, which
        // touches the views, runs after it.
        viewModel.checkForRefresh()

        //region - API CALLS
        startChecks()
        //endregion
        super.onResume()

        // After returning from another screen, the unpaid badge, unread counts and bottom bar
        // styling are refreshed.
        checkUnpaidSub()

        viewModel.reloadUnreads()
        updateBottomBar()

        // If the subscriptions tab is current but the access level is now NotAllowed, the screen
        // goes back to the previous tab. For example, [Subscriptions, Messenger] reselects
        // Messenger. If both entries are Subscriptions there is no other tab to fall back to, so
        // nothing changes.
        if (tabPosHistory[0] == MainTabs.Subscriptions && !shouldShowSelection()) {
            val previousTab = tabPosHistory[1]
            if (previousTab == MainTabs.Subscriptions) return
            changeTab(previousTab)
            onTabChange(previousTab)
        }
    }

    /**
     * Top hides the post button and the bottom bar, and Bottom shows them again. Any other
     * direction leaves them unchanged.
     */
    override fun onScroll(direction: AdapterScrollDelegate.ScrollDirection) {
        when (direction) {
            AdapterScrollDelegate.ScrollDirection.Top -> {
                binding.post.ensureGone()
                binding.activityMainBottomNavigation.ensureGone()
            }

            AdapterScrollDelegate.ScrollDirection.Bottom -> {
                binding.post.ensureVisible()
                binding.activityMainBottomNavigation.ensureVisible()
            }

            else -> {}
        }
    }

    /**
     * Indexes follow the MainTabs declaration order. Any other selected id, including none, gives
     * -1.
     */
    fun getVpCurrentItem(): Int {
        return when (binding.activityMainBottomNavigation.selectedItemId) {
            R.id.bottom_menu_home -> 0
            R.id.bottom_menu_my_network -> 1
            R.id.bottom_menu_my_subscriptions -> 2
            R.id.bottom_menu_messenger -> 3
            else -> -1
        }
    }
    // endregion

    // region - Listeners / observer settup fun
    private fun setUpListeners() {

        // Returning true lets the item become selected; returning false keeps the previous
        // selection. Each tab branch hides the other three fragments and shows its own, so only
        // one is visible at a time in vp_main.
        binding.activityMainBottomNavigation.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.bottom_menu_home -> {
                    newsfeedFragment.scrollDelegate = this

                    matomoTracker.trackEvent("Navigation", "Home", "Click")
                    supportFragmentManager.beginTransaction().apply {
                        // On the first selection the fragment is added in its own transaction,
                        // committed before the outer hide and show transaction. Both use
                        // commitAllowingStateLoss, so they do not throw after the state is saved,
                        // but they may be lost if the activity is later restored.
                        if (!newsfeedFragment.isAdded) {
                            supportFragmentManager.beginTransaction()
                                .apply {
                                    add(
                                        R.id.vp_main, newsfeedFragment,
                                        newsfeedFragment::class.qualifiedName
                                    )
                                }
                                .commitAllowingStateLoss()
                        }

                        hide(messengerFramgent)
                        hide(myNetworkFragment)
                        hide(membershipMenuFragment)
                        show(newsfeedFragment)
                    }.commitAllowingStateLoss()

                    onTabChange(MainTabs.NewsFeed)
                    FireBaseConfig.logFireBaseEvent(FireBaseEvents.NavClickNewsFeed)
                    true
                }

                R.id.bottom_menu_my_network -> {
                    myNetworkFragment.scrollDelegate = this

                    // The tracked label depends on whether the current user is pro.
                    if (dataHolder().currentUser.pro.isPro) {
                        matomoTracker.trackEvent("Navigation", "Network", "Click")
                    } else {
                        matomoTracker.trackEvent("Navigation", "Offerers", "Click")
                    }
                    supportFragmentManager.beginTransaction().apply {
                        if (!myNetworkFragment.isAdded) {
                            supportFragmentManager.beginTransaction()
                                .apply {
                                    add(
                                        R.id.vp_main, myNetworkFragment,
                                        myNetworkFragment::class.qualifiedName
                                    )
                                }
                                .commitAllowingStateLoss()
                        }
                        hide(messengerFramgent)
                        hide(membershipMenuFragment)
                        hide(newsfeedFragment)
                        show(myNetworkFragment)
                    }.commitAllowingStateLoss()

                    onTabChange(MainTabs.Network)
                    FireBaseConfig.logFireBaseEvent(FireBaseEvents.NavClickNetwork)
                    true
                }

                R.id.bottom_menu_my_subscriptions -> {
                    // Makes sure the post button and the bar come back, in case a scroll had
                    // hidden them on another tab.
                    binding.post.ensureVisible()
                    binding.activityMainBottomNavigation.ensureVisible()

                    onTabChange(MainTabs.Subscriptions)

                    binding.viewDf.ensureGone()
                    if (dataHolder().currentUser.pro.isPro) {
                        matomoTracker.trackEvent("Navigation", "Pro", "Click")
                    } else {
                        matomoTracker.trackEvent("Navigation", "Subscriptions", "Click")
                    }

                    // Clears the same activity-private preference that updateBottomBar reads, so
                    // viewDf stays hidden on later bottom-bar updates.
                    getPreferences(Context.MODE_PRIVATE)
                        ?.edit()
                        ?.putBoolean("DTC_Premier_need", false)
                        ?.apply()

                    // If access is allowed, the membership fragment is shown, followed by at most
                    // one sheet. The pro tools sheet takes priority; otherwise premier users may
                    // see the new-menu welcome sheet. If access is NotAllowed, the
                    // offer-my-services screen opens and the tab stays unselected. That screen's
                    // result can bring the user back here through showMemberShip.
                    if (shouldShowSelection()) {
                        supportFragmentManager.beginTransaction().apply {
                            if (!membershipMenuFragment.isAdded) {
                                supportFragmentManager.beginTransaction()
                                    .apply {
                                        add(
                                            R.id.vp_main,
                                            membershipMenuFragment,
                                            membershipMenuFragment::class.qualifiedName
                                        )
                                    }
                                    .commitAllowingStateLoss()
                            }

                            hide(messengerFramgent)
                            hide(myNetworkFragment)
                            hide(newsfeedFragment)
                            show(membershipMenuFragment)
                        }.commitAllowingStateLoss()

                        if (ProToolsInfoFragmentBts.Companion.shouldShow(this)) {
                            ProToolsInfoFragmentBts.Companion.create().show(supportFragmentManager, null)
                        } else {
                            if (dataHolder().currentUser.isPremierUser) {
                                if (WelcomeNewMenuBottomSheet.Companion.shouldShow(this)) {
                                    WelcomeNewMenuBottomSheet.Companion.create(dataHolder().currentUser.pro.isPro)
                                        .show(supportFragmentManager, "ShowWelcomeNewMenuBottomSheet")
                                }
                            }
                        }

                        FireBaseConfig.logFireBaseEvent(FireBaseEvents.NavClickSubscriptions)
                        true
                    } else {
                        actResOfferMyServices.launch(
                            NavigatorActivity.newIntent(
                                this,
                                OfferMyServicesDestination(pos = 1)
                            )
                        )
                        false
                    }
                }

                R.id.bottom_menu_messenger -> {
                    // Unlike the other fragments, this one receives the scroll delegate through a
                    // setter method.
                    messengerFramgent.setScrollDelegate(this)

                    binding.post.ensureVisible()
                    binding.activityMainBottomNavigation.ensureVisible()
                    matomoTracker.trackEvent("Navigation", "Messaging", "Click")
                    supportFragmentManager.beginTransaction().apply {
                        if (!messengerFramgent.isAdded) {
                            supportFragmentManager.beginTransaction()
                                .apply {
                                    add(
                                        R.id.vp_main,
                                        messengerFramgent,
                                        messengerFramgent::class.qualifiedName
                                    )
                                }
                                .commitAllowingStateLoss()
                        }

                        hide(myNetworkFragment)
                        hide(membershipMenuFragment)
                        hide(newsfeedFragment)
                        show(messengerFramgent)
                    }.commitAllowingStateLoss()

                    onTabChange(MainTabs.Messenger)
                    FireBaseConfig.logFireBaseEvent(FireBaseEvents.NavClickMessenger)
                    true
                }

                // The post item only opens a sheet, pro users get the search selection sheet and
                // others the search creation sheet. Returning false means it is never selected.
                R.id.bottom_menu_post -> {
                    if (dataHolder().currentUser.pro.isPro) {
                        matomoTracker.trackEvent("Navigation", "Plus", "Click")
                        FireBaseConfig.logFireBaseEvent(FireBaseEvents.NavClickSearchPro)
                        CreateSearchSelectBts.Companion.create().show(supportFragmentManager, null)
                    } else {
                        matomoTracker.trackEvent("Navigation", "Search", "Click")
                        FireBaseConfig.logFireBaseEvent(FireBaseEvents.NavClickSearch)
                        CreateSearchPartBts.Companion.create().show(supportFragmentManager, null)
                    }
                    false
                }

                else -> false
            }
        }

        // Reselecting a tab scrolls its content to the top. The news feed is only scrolled when
        // _bind is non-null, that is, once its view binding exists.
        binding.activityMainBottomNavigation.setOnItemReselectedListener {
            when (it.itemId) {
                R.id.bottom_menu_my_network -> myNetworkFragment.goOnTop()
                R.id.bottom_menu_home -> {
                    if (newsfeedFragment._bind != null) newsfeedFragment.goOnTop()
                }

                else -> {

                }
            }
        }

        // Same pro and non-pro split as the post menu item, fired from the floating post button.
        binding.post.setOnDebouncedClickListener(true) {
            if (dataHolder().currentUser.pro.isPro) {
                matomoTracker.trackEvent("Navigation", "Plus", "Click")
                FireBaseConfig.logFireBaseEvent(FireBaseEvents.NavClickSearchPro)
                CreateSearchSelectBts.Companion.create().show(supportFragmentManager, null)
            } else {
                matomoTracker.trackEvent("Navigation", "Search", "Click")
                FireBaseConfig.logFireBaseEvent(FireBaseEvents.NavClickSearch)
                CreateSearchPartBts.Companion.create().show(supportFragmentManager, null)
            }
        }

        // Puts the news feed into vp_main directly, without going through the item listener.
        // History then reads [NewsFeed, NewsFeed].
        supportFragmentManager.beginTransaction()
            .apply {
                replace(
                    R.id.vp_main, newsfeedFragment,
                    newsfeedFragment::class.qualifiedName
                )
            }
            .commitAllowingStateLoss()
        onTabChange(MainTabs.NewsFeed)
    }

    private fun setUpMessengerObserver() {
        // Both observers are bound to this activity's lifecycle. A new-message event triggers a
        // reload of the unread counts, and messengerLd then delivers the count to the badge.
        dataHolder().newMessageLiveData.observe(this) {
            viewModel.reloadUnreads()
        }

        dataHolder().messengerLd
            .observe(this) { messageCount: Int ->
                // region - Ici on affiche les messages non lu
                if (messageCount <= 0) binding.messengerBadge.ensureGone()
                else {
                    binding.messengerBadge.setValue(messageCount)
                    binding.messengerBadge.ensureVisible()
                }
                // endregion
            }
    }

    private fun shouldShowSelection(): Boolean {
        // Every access level except NotAllowed opens the membership menu.
        return dataHolder().currentUser.membershipAccessLevel != MemberShipAccessLevel.NotAllowed
    }
    // endregion

    // region - some relativly readable tab changers
    private fun showMemberShip(
        needRefresh: Boolean = false,
        chargeBeAction: ChargeBeApi.ChargeBeActions? = null
    ) {
        // Clears the same preference as the subscriptions listener and hides viewDf before
        // switching tabs.
        getPreferences(Context.MODE_PRIVATE)
            ?.edit()
            ?.putBoolean("DTC_Premier_need", false)
            ?.apply()

        binding.viewDf.ensureGone()

        changeTab(MainTabs.Subscriptions)

        // With no action, only the tab changes. Regul asks for its dedicated URL, and any other
        // action asks getUrlFor. In both cases the URL returned to the callback is opened as a web
        // page.
        when (chargeBeAction) {
            null -> {}

            ChargeBeApi.ChargeBeActions.Regul -> {
                // The viewModels() delegate returns the activity-scoped instance, so repeated
                // calls share one ChargeBeViewModel.
                val chargeBeViewModel: ChargeBeViewModel by viewModels()
                chargeBeViewModel.getRegulUrl { openMemberShipUrl(this, it) }
            }

            else -> {
                val chargeBeViewModel: ChargeBeViewModel by viewModels()
                chargeBeViewModel.getUrlFor(chargeBeAction) { openMemberShipUrl(this, it) }
            }
        }

        // Perimeters are refetched only when asked and when the membership fragment is attached.
        if (needRefresh && membershipMenuFragment.isAdded)
            membershipMenuViewModel.fetchPerimeters()
    }

    private fun openMemberShipUrl(activity: MainActivity, s: String) {
        activity.openWebPage(Uri.parse(s))
    }

    private fun showMessengerMenu(
        searchIdFilter: Long? = -1L,
        searchId: Long? = -1L
    ) {
        // Tab 0 of the messenger fragment is the messages list. A null filter or search id is
        // stored as -1.
        messengerFramgent.setTabToShow(0)

        messengerFramgent.setSearchIdFilter(searchIdFilter ?: -1L)
        // For example, a messages tab destination with searchId 42 sets the filter to -1 and the
        // search id to 42.
        messengerFramgent.setSearchId(searchId ?: -1L)

        changeTab(MainTabs.Messenger)
    }

    private fun showNetworkFragment(filter: NeighborTrendFragment.Companion.TrendInfo? = null) {
        // The network tab is selected first. A non-null filter then opens the neighbour trend
        // screen on top of it.
        changeTab(MainTabs.Network)
        if (filter != null) {
            startActivity(
                NavigatorActivity.newIntent(
                    this,
                    NeighborTrendDestination(cat = filter)
                )
            )
        }
    }

    private fun showNotifMenu() {
        // Notifications share the messenger fragment and use its tab 1.
        messengerFramgent.setTabToShow(1)

        changeTab(MainTabs.Messenger)
    }

    fun showNewsFeed(tabPos: Int) {
        newsfeedFragment.scrollDelegate = this

        // tabPos is stored before changeTab so that a fragment added for the first time picks it
        // up. An already attached fragment is switched at once through changeTabPos.
        newsfeedFragment.tabPos = tabPos

        changeTab(MainTabs.NewsFeed)
        if (newsfeedFragment.isAdded) {
            newsfeedFragment.changeTabPos(tabPos)
        }
    }
    // endregion

    // region - rares viewModels effets + fun
    private fun refreshData() {
        viewModel.refreshData()

        // Contacts are reloaded only if a reload is due and READ_CONTACTS is already granted. The
        // permission is not requested here.
        if (ContactHelper.Companion.needReload(this) && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) ==
            PackageManager.PERMISSION_GRANTED
        ) ContactHelper(this).reloadContact()
    }

    private fun startChecks() {
        // Entry point of the check chain. Each step ends by calling the next one, or stops to wait
        // for a dialog or a screen.
        checkAppVersion(this)
    }

    /**
     * The debug test flag wins over everything else. Next, a pro without a perimeter gets the pro
     * first-connection flow, whose result goes to actResProFirstCo. Last, a non-pro gets the
     * first-connection flow when showWelcomeScreen is true. A pro with a perimeter and no test
     * flag sees nothing.
     */
    private fun startWelcomeScreen(showWelcomeScreen: Boolean, testShowWelcomeScreen: Boolean) {
        val isPro = dataHolder().currentUser.pro.isPro
        val hasPerimeter = dataHolder().currentUser.hasPerimeter()

        if (testShowWelcomeScreen) {
            if (isPro) {
                actResProFirstCo.launch(
                    NavigatorActivity.newIntent(
                        this,
                        ProFirstCoDestination
                    )
                )
            } else {
                startActivity(
                    NavigatorActivity.newIntent(
                        this,
                        PartFirstCoDestination
                    )
                )
            }
        } else if (isPro && !hasPerimeter) {
            actResProFirstCo.launch(
                NavigatorActivity.newIntent(
                    this,
                    ProFirstCoDestination
                )
            )
        } else if (showWelcomeScreen && !isPro) {
            startActivity(
                NavigatorActivity.newIntent(
                    this,
                    PartFirstCoDestination
                )
            )
        }
    }

    private fun updateBottomBar() {
        // Both this method and showMemberShip use getPreferences, so they share the same
        // activity-private file.
        val prefs = getPreferences(Context.MODE_PRIVATE)
        val isPro = dataHolder().currentUser.pro.isPro
        if (isPro) {
            binding.activityMainBottomNavigation.itemActiveIndicatorColor =
                ContextCompat.getColorStateList(this, R.color.bottom_bar_colorstate_pro)
            binding.activityMainBottomNavigation.itemRippleColor =
                ContextCompat.getColorStateList(this, R.color.bottom_bar_colorstate_pro)
            binding.activityMainBottomNavigation.itemTextColor =
                ContextCompat.getColorStateList(this, R.color.bottom_bar_colorstate_pro)
            binding.activityMainBottomNavigation.itemIconTintList =
                ContextCompat.getColorStateList(this, R.color.bottom_bar_colorstate_pro)
            // For a pro, viewDf shows only for premier users while DTC_Premier_need is true or
            // unset, since the default is true. Opening the subscriptions tab sets it to false.
            binding.viewDf.isVisible =
                dataHolder().currentUser.isPremierUser
                        && (prefs?.getBoolean("DTC_Premier_need", true) ?: true)

            binding.post.background =
                drawable(R.drawable.background_button_grape_80_bordered_white)
            binding.activityMainBottomNavigation
                .menu
                .findItem(R.id.bottom_menu_post)
                .setTitle(string(R.string.navbar_billing_title))
            // Both branches apply the same bottom margin. Only the colours, the drawable and the
            // post item title differ between pro and non-pro.
            binding.post.setMargins(0, 0, 0, dimenPx(R.dimen.gu_4))
        } else {
            binding.activityMainBottomNavigation.itemActiveIndicatorColor =
                ContextCompat.getColorStateList(this, R.color.bottom_bar_colorstate_standard)
            binding.activityMainBottomNavigation.itemRippleColor =
                ContextCompat.getColorStateList(this, R.color.bottom_bar_colorstate_standard)
            binding.activityMainBottomNavigation.itemTextColor =
                ContextCompat.getColorStateList(this, R.color.bottom_bar_colorstate_standard)
            binding.activityMainBottomNavigation.itemIconTintList =
                ContextCompat.getColorStateList(this, R.color.bottom_bar_colorstate_standard)

            binding.post.background =
                drawable(R.drawable.background_button_green_bordered_white)
            binding.post.setMargins(0, 0, 0, dimenPx(R.dimen.gu_4))
            binding.activityMainBottomNavigation
                .menu
                .findItem(R.id.bottom_menu_post)
                .setTitle(string(R.string.navbar_search))
        }
    }

    /**
     * If no CGVU acceptance is needed, the chain continues to checkShowCase. Otherwise it pauses
     * on the dialog, and its buttons decide whether it continues.
     */
    private fun checkCgvu(activity: MainActivity) {
        // check if user has accepted CGVU
        if (!dataHolder().currentUser.needAcceptCgvu) {
            checkShowCase(activity)
        } else {
            generateCgvuDialog(activity).show(activity.supportFragmentManager)
        }
    }

    /**
     * The dialog cannot be cancelled and has no close button, so the user has to press one of its
     * two buttons. The link text opens Global.eulaUrl in a custom tab.
     */
    private fun generateCgvuDialog(activity: MainActivity): GenericPopUpDialog {
        return GenericPopUpDialog().apply {
            title = activity.context.getString(R.string.cgvu_title)
            message = generateSpannableString(
                text = "Nos Conditions Générales de Vente et d’Utilisation évoluent. Leur acceptation est obligatoire pour accéder à votre compte. En cliquant sur le bouton J’accepte, vous déclarez les avoir lues et les accepter sans condition.",
                linkText = "Conditions Générales de Vente et d’Utilisation"
            ) {
                openCustomTab(requireContext(), Uri.parse(Global.eulaUrl))
            }
            addTextViewButton("Je décline", null, declineCgvu(this, activity))
            addTextViewButton(
                "J'accepte",
                R.color.blue_50,
                acceptCgvu(activity, this)
            )
            isCancelable = false
            hideCloseButton = true
        }
    }

    /**
     * Opens the confirmation dialog through the first dialog's parent fragment manager. The first
     * dialog is not dismissed here.
     */
    private fun declineCgvu(
        dialog: GenericPopUpDialog,
        activity: MainActivity
    ): () -> Unit = {
        generateCgvuConfirmationDialog(activity)
            .show(dialog.parentFragmentManager)
    }

    /**
     * The chain resumes at checkDgfip, skipping checkShowCase, and the dialog is dismissed last.
     */
    private fun acceptCgvu(
        activity: MainActivity,
        dialog: GenericPopUpDialog
    ): () -> Unit {
        return {
            viewModel.acceptCgvu()
            checkDgfip(activity)
            matomoTracker.trackEvent("cgvu-accept", "", null)
            dialog.dismiss()
        }
    }

    /**
     * Dismisses only the confirmation dialog, records acceptance and resumes the chain at
     * checkDgfip.
     */
    private fun acceptCgvuConfirmation(
        activity: MainActivity,
        dialog: GenericPopUpDialog
    ): () -> Unit {
        return {
            dialog.dismiss()
            viewModel.acceptCgvu()
            checkDgfip(activity)
            matomoTracker.trackEvent("cgvu-decline", "", null)
        }
    }

    /**
     * The lambda has no action, so this button never continues the chain.
     */
    private fun declineCgvuConfirmation(): () -> Unit {
        return {}
    }

    private fun generateCgvuConfirmationDialog(activity: MainActivity): GenericPopUpDialog {
        return GenericPopUpDialog().apply {
            title = activity.context.getString(R.string.cgvu_title)
            message = generateSpannableString(
                text = "En déclinant nos Conditions Générales de Vente et d’Utilisation, vous ne pourrez pas accéder à votre compte Ilokyou. Êtes vous sûr de vouloir continuer ?",
                linkText = "Conditions Générales de Vente et d’Utilisation"
            ) {
                openCustomTab(requireContext(), Uri.parse(Global.eulaUrl))
            }
            addTextViewButton(
                "Accepter les cgvu",
                R.color.blue_50,
                acceptCgvuConfirmation(activity, this)
            )
            addTextViewButton("Décliner les cgvu", null, declineCgvuConfirmation())
            isCancelable = false
            hideCloseButton = true
        }
    }

    /**
     * On the first pass, a user who needs DGFIP gets the form and the chain stops there. Every
     * later pass, and every user without that need, moves on to checkDeepLink. The flag is set on
     * both paths.
     */
    private fun checkDgfip(activity: MainActivity) {
        if (dataHolder().currentUser.needDGFIP && !activity.dgfipChecked) {
            activity.dgfipChecked = true
            activity.startActivity(
                NavigatorActivity.newIntent(
                    activity.context,
                    DgfipProfileFormFragment.destination()
                )
            )
        } else {
            checkDeepLink(activity)
        }
        activity.dgfipChecked = true
    }

    /**
     * Checks in priority order. A pending destination from consumeDL is routed first and ends the
     * pass without any cleanup. An already handled deep link goes on to the app review step.
     * Otherwise the intent's data link, or else the first ARG_DESTINATIONS entry, is routed. Only
     * an intent with neither reaches the app review step during this pass.
     */
    private fun checkDeepLink(activity: MainActivity) {
        val local = dataHolder().consumeDL()
        if (local != null) {
            activity.goTo(local)
            return
        }
        if (activity.deeplinkDone) {
            activity.deepLinkLocker = false
            checkAppReview(activity)
            return
        }

        val ld: Uri? = activity.intent.data
        if (ld != null) {
            // The campaign is taken from the link before the link itself is resolved.
            activity.matomoTracker.campaign = CampaignItem.create(ld)
            activity.handleDeepLink(ld)
        } else {
            @Suppress("DEPRECATION")
            val ad: List<Destination>? =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    activity.intent.getParcelableArrayListExtra(
                        ARG_DESTINATIONS,
                        Parcelable::class.java
                    )
                else
                    activity.intent.getParcelableArrayListExtra<Parcelable>(ARG_DESTINATIONS))
                    ?.map { it as Destination }

            if (ad != null) {
                if (ad.isNotEmpty()) {
                    activity.goTo(ad[0])
                }
            } else {
                checkAppReview(activity)
            }
        }

        // Nettoyage
        activity.intent.data = null
        // The link and destinations are cleared from the intent and deeplinkDone is set. The next
        // onResume pass then goes from this step straight to the app review.
        activity.intent.removeExtra(ARG_DESTINATIONS)
        activity.deeplinkDone = true
    }

    /**
     * Runs at most once per instance. If the reminder says the rating sheet is due and the manager
     * is not destroyed, the sheet is requested. canDisplay becomes false even if show threw
     * IllegalStateException, so the share sheet is skipped during this pass.
     */
    private fun checkAppReview(activity: MainActivity) {
        var canDisplay = true
        if (!activity.reviewDone) {
            if (activity.rateAppReminder.shouldShowSnackbar()
                && !activity.supportFragmentManager.isDestroyed
            ) {
                val ratingSheet = AppRatingBottomSheet.create()
                try {
                    ratingSheet.show(activity.supportFragmentManager, null)
                } catch (_: IllegalStateException) {
                }
                // The share sheet is not shown once the rating sheet was requested
                canDisplay = false
            }
            activity.reviewDone = true
        }
        // Runs on every pass, whether or not the review step was done.
        checkShareElteTra(activity, canDisplay)
    }

    /**
     * The share sheet appears once per instance, only if the showShareElteTra preference is true,
     * no banner was shown yet in this process, and the rating sheet was not requested.
     * hasShowBanner is set only after show returns without throwing.
     */
    private fun checkShareElteTra(activity: MainActivity, canDisplay: Boolean) {
        if (!activity.shareDone) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(activity.context)
            val shareElteTra = prefs.getBoolean("showShareElteTra", false)

            if (!AVApplication.hasShowBanner && shareElteTra && canDisplay) {
                if (!activity.supportFragmentManager.isDestroyed) {
                    val shareSheet = ShareAVBottomSheet.create()
                    try {
                        shareSheet.show(activity.supportFragmentManager, null)

                        AVApplication.hasShowBanner = true
                    } catch (_: IllegalStateException) {
                    }
                }
            }
            activity.shareDone = true
        }
        // Runs on every pass, whether or not the share sheet was shown.
        checkFixMainAddress(activity)
    }

    /**
     * Last step of the chain. If the share sheet was shown earlier in the same pass, hasShowBanner
     * is already true, so the address screen is skipped. The screen opens only when the
     * showFixMainAddress preference is true.
     */
    private fun checkFixMainAddress(activity: MainActivity) {
        if (!activity.fixMainAddressDone) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(activity.context)
            val showFixMainAddress = prefs.getBoolean("showFixMainAddress", false)

            if (!AVApplication.hasShowBanner && showFixMainAddress) {
                if (!activity.supportFragmentManager.isDestroyed) {
                    activity.startActivity(
                        NavigatorActivity.newIntent(
                            activity.context,
                            ConfirmAddressDestination
                        )
                    )
                }
            }
            activity.fixMainAddressDone = true
        }
    }

    private fun checkAppVersion(activity: MainActivity) {
        if (!activity.versionChecked) {
            try {
                // Tiramisu and later use the PackageInfoFlags overload. Older versions use the
                // deprecated int-flag overload.
                val versionName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.packageManager
                        .getPackageInfo(
                            activity.packageName,
                            PackageManager.PackageInfoFlags.of(0)
                        )
                        .versionName
                } else {
                    @Suppress("DEPRECATION")
                    activity.packageManager
                        .getPackageInfo(activity.packageName, PackageManager.GET_META_DATA)
                        .versionName
                }

                // A null versionName is sent as "0". Both callbacks mark the version as checked
                // and continue the chain at checkCgvu.
                activity.viewModel.checkVersion(
                    versionName ?: "0",
                    {
                        activity.versionChecked = true
                        checkCgvu(activity)
                    },
                    {
                        activity.versionChecked = true
                        checkCgvu(activity)
                    }
                )
            } catch (e: PackageManager.NameNotFoundException) {
                // If the package lookup fails, the flag is still set but the chain does not
                // continue during this pass. The next onResume then starts directly at checkCgvu.
                activity.versionChecked = true
                e.printStackTrace()
                Timber.e(e)
            }
        } else {
            checkCgvu(activity)
        }
    }

    /**
     * Either consumes a pending needShowCase and stops the chain, or moves on to checkDgfip.
     */
    private fun checkShowCase(activity: MainActivity) {
        if (activity.needShowCase) {
            activity.needShowCase = false
        } else {
            checkDgfip(activity)
        }
    }
    // endregion
}
