/*
 * Builds the account settings screen, where each menu row logs a tracking event and then opens a
 * NavigatorActivity destination, a help web page, a share sheet or a logout confirmation.
 * Listeners that do not depend on the user are set once in onCreateView. User-dependent text,
 * warning badges and the balance listener are refreshed in onResume from dataHolder().currentUser,
 * so edits made on other screens appear when the user returns. An instance from createShare clicks
 * the share row from its first onResume after a delay, then clears the flag so this happens only
 * once.
 */
package talmeno.ilokyou.fragment.account

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber
import talmeno.ilokyou.BuildConfig
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.AuthTokenHelper
import talmeno.ilokyou.app.Global
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.AccountParametersBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.users.StatusPro
import talmeno.ilokyou.fragment.account.about.AboutDestination
import talmeno.ilokyou.fragment.account.reported.ReportedDestination
import talmeno.ilokyou.fragment.available_now.AvailableNowDestination
import talmeno.ilokyou.fragment.cash_balance.TakeCashDestination
import talmeno.ilokyou.fragment.fid.FidTicketFragment
import talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.PersonalInformationDestination
import talmeno.ilokyou.fragment.profile.view_profile.MyProfileDestination
import talmeno.ilokyou.fragment.search.my_search_list.MySearchesDestination
import talmeno.ilokyou.navigation.logout
import talmeno.ilokyou.persistence.Store
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.myTimer
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.capitalize
import talmeno.ilokyou.util.extensions.changeWindowColors
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.extensions.openWebPage
import talmeno.ilokyou.util.extensions.shareTextPlainTracking
import talmeno.ilokyou.util.extensions.toCashMoney

@AndroidEntryPoint
class AccountParametersFragment : Hilt_AccountParametersFragment() {

    companion object {
        @JvmStatic
        fun create(): AccountParametersFragment {
            return AccountParametersFragment()
        }

        @JvmStatic
        fun createShare(): AccountParametersFragment {
            return AccountParametersFragment().apply {
                forceShare = true
            }
        }
    }

    /**
     * Set in onCreateView and read in onResume, so onResume must not run before the view has been
     * created.
     */
    private lateinit var binding: AccountParametersBinding

    /**
     * Checked and reset to false in onResume, so the automatic share happens at most once per
     * instance.
     */
    var forceShare = false

    /**
     * Passed to logout when the user confirms disconnection.
     */
    @Inject lateinit var store: Store
    @Inject lateinit var tokenHelper: AuthTokenHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        matomoScreen = "MyAccount"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = AccountParametersBinding.inflate(inflater, container, false).also { binding = it }.run {

        requireActivity().window.changeWindowColors(R.color.neutral_10, R.color.white, true)
        appVersionNumber.text = BuildConfig.VERSION_NAME

        viewSignalments.setOnDebouncedClickListener {
            matomoTracker.trackEvent("My account", "Reports", "Click")
            // context?.let skips the navigation if the fragment is detached when the debounced
            // click fires.
            context?.let {
                startActivity(NavigatorActivity.newIntent(it, ReportedDestination))
            }
        }

        faq.setOnDebouncedClickListener {
            matomoTracker.trackEvent("My account", "Help", "Click")
            if (context != null) {
                openWebPage(Global.helperUri)
            }
        }

        shareApp.setOnDebouncedClickListener {
            val currentUser = dataHolder().currentUser
            // appendQueryParameter adds the four tracking parameters in order after any query the
            // base URL already has, and encodes their values.
            val baseUrl = Uri.parse(dataHolder().baseUrl())
            val linkUriForShare = baseUrl.buildUpon()
                .appendQueryParameter("source", "android")
                .appendQueryParameter("utm_source", "product_transactionnel")
                .appendQueryParameter("utm_medium", "share")
                .appendQueryParameter("utm_campaign", "my_account")
                .build()
            matomoTracker.trackEvent("My account", "Share", "Click")
            // Sends the built link as plain text, using the string given here as the share chooser
            // title.
            shareTextPlainTracking(linkUriForShare.toString(), "Faire connaître Quartivo")
        }

        availableHourLayout.setOnDebouncedClickListener {
            matomoTracker.trackEvent("My account", "Available", "Click")
            context?.let {
                startActivity(NavigatorActivity.newIntent(it, AvailableNowDestination))
            }
        }

        fid.run{
            // Visibility is decided only when the view is created, so a change in eligibility
            // shows only after the view is rebuilt.
            visibility = if (dataHolder().isEligibleFid) View.VISIBLE else View.GONE
            setOnDebouncedClickListener {
                matomoTracker.trackEvent("My account", "Fid", "Click")
                // The qualifier is required because inside fid.run a bare context would resolve to
                // the View's context rather than the fragment's.
                this@AccountParametersFragment.context?.let {
                    startActivity(NavigatorActivity.newIntent(it, FidTicketFragment.destination()))
                }
            }
        }

        seeMySearch.setOnDebouncedClickListener {
            matomoTracker.trackEvent("My account", "Searches", "Click")
            context?.let {
                startActivity(NavigatorActivity.newIntent(it, MySearchesDestination))
            }
        }

        editMyInformations.setOnDebouncedClickListener {
            matomoTracker.trackEvent("My account", "Legal", "Click")
            context?.let {
                startActivity(NavigatorActivity.newIntent(it, PersonalInformationDestination()))
            }
        }

        changePassword.setOnDebouncedClickListener {
            matomoTracker.trackEvent("My account", "Password", "Click")
            context?.let {
                startActivity(NavigatorActivity.newIntent(it, PasswordDestination))
            }
        }

        seePublicProfile.setOnDebouncedClickListener {
            matomoTracker.trackEvent("My account", "Profile", "Click")
            context?.let {
                startActivity(NavigatorActivity.newIntent(it, MyProfileDestination))
            }
        }

        about.setOnDebouncedClickListener {
            matomoTracker.trackEvent("My account", "About", "Click")
            context?.let {
                startActivity(NavigatorActivity.newIntent(it, AboutDestination))
            }
        }

        disconnect.setOnDebouncedClickListener {
            matomoTracker.trackEvent("My account", "Logout", "Click")
            GenericPopUpDialog().run {
                title = this@AccountParametersFragment.getString(R.string.disconnect)
                message = this@AccountParametersFragment.getString(R.string.disconnect_info)
                // The No button runs an empty action, so choosing it leaves the session unchanged.
                addTextViewButton(this@AccountParametersFragment.getString(R.string.no), null) {
                    // Do nothing
                }
                // Only the Yes button, drawn in the negative colour, calls logout with the
                // injected store.
                addTextViewButton(this@AccountParametersFragment.getString(R.string.yes), R.color.negative) {
                    logout(requireActivity(), store)
                }
                show(this@AccountParametersFragment.parentFragmentManager)
            }
        }

        // The root view is the value of run, so onCreateView returns it.
        root
    }

    override fun onResume() = with(binding) {
        super.onResume()
        val currentUser = dataHolder().currentUser
        // Reloaded on each resume, so a changed avatar appears when returning from the profile
        // editor.
        imgAvatar.load(currentUser.avatar){avatar()}
        // A null or blank last name shows only the first name; otherwise only the first character
        // of the last name is kept and a dot is added, so first name Ana with last name Lopez
        // gives "Ana L.".
        tvUserName.text = if (currentUser.lastName.isNullOrBlank())
            "${currentUser.firstName.capitalize()}"
        else "${currentUser.firstName.capitalize()} ${currentUser.lastName.capitalize().take(1)}."

        tvWalletAmount.text = currentUser.balance.toCashMoney()
        // Pro users see the legal-information label and other users see the personal-information
        // label.
        tvPersonnalInfos.text = if (currentUser.pro.isPro)
            string(R.string.my_account_menu_account_preferences_legal_informations)
        else
            string(R.string.my_account_menu_account_preferences_personnal_informations)

        // Set again on each resume; the new listener replaces the previous one.
        balance.setOnDebouncedClickListener {
            matomoTracker.trackEvent("My account", "Balance", "Click")
            context?.let {
                startActivity(NavigatorActivity.newIntent(it, TakeCashDestination))
            }
        }

        // The row is hidden unless displayAvailableNow is true. When the user is available, the
        // status shows activate_cta, otherwise deactivate_cta.
        availableHourLayout.visibility = if (currentUser.displayAvailableNow) View.VISIBLE else View.GONE
        tvAvailableHourStatus.text = if (currentUser.isAvailableNow) {
            string(R.string.activate_cta)
        } else string(R.string.deactivate_cta)

        // Any value other than exactly 100, for example 80, shows the incomplete-profile badge.
        imgWarningProfile.visibility = if (dataHolder().userCompletion.completionPercent != 100) View.VISIBLE else View.GONE
        // If account is null, the safe-call chain gives null, which is not INDEPENDENT, so the
        // badge then depends only on showLegal.
        imgSiretWarning.visibility =
            if (dataHolder().userCompletion.showLegal &&
                dataHolder().account?.activityStatus?.partProStatus != StatusPro.INDEPENDENT
            ) View.VISIBLE else View.GONE

        // Opens the share sheet shortly after the screen is shown
        if(forceShare){
            // Cleared before the timer is scheduled, so a resume that comes before the timer fires
            // does not schedule a second share.
            forceShare = false
            myTimer(500){
                try {
                    // performClick goes through the share listener, so tracking and link building
                    // match a real tap; any exception is logged with Timber instead of crashing
                    // the app.
                    shareApp.performClick()
                }catch (e: Exception){
                    Timber.e(e)
                }
            }
        }
    }

}
