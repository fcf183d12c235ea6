/*
 * Shows, styles and wires an account banner in any activity whose layout holds the banner views,
 * driven by the current user's bannerStatus from dataHolder(). onActivityStarted fills the banner,
 * picks the action button's destination per status, and registers a result launcher that refreshes
 * the user and redraws the banner when a launched screen returns. onActivityResumed only
 * recomputes visibility. The shared AVApplication.hasShowBanner flag, set on close, stops both
 * callbacks from showing the banner again, and matomoCallEvent limits how often display events are
 * tracked.
 */
package talmeno.ilokyou.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.preference.PreferenceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.subscritions.SubscriptionsActivity
import talmeno.ilokyou.app.base.BaseActivity
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.di.hilt.entry_point.EntryPointModule
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.fragment.main_fragments.subscriptions.ManageSubsFragment
import talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.PersonalInformationDestination
import talmeno.ilokyou.fragment.subscriptions_payment.SubscriptionsFragment
import talmeno.ilokyou.util.color
import talmeno.ilokyou.util.drawable
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.getFragmentActivity
import talmeno.ilokyou.util.extensions.setTint
import talmeno.ilokyou.view.AVProgressButton

class ActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * Gates the "Display" tracking events. It starts true and is set back to true on close; the
     * first tracked display clears it, so later starts on this same instance send no display event
     * until the banner is closed.
     */
    private var matomoCallEvent = true

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        // findViewById returns null when the layout has no banner, so the safe call below leaves
        // such activities untouched.
        val layoutBanner = activity.findViewById<ConstraintLayout>(R.id.av_banner_layout)
        // Visible only if not dismissed, a status exists, and that status is a banner; a status
        // whose isBanner is false stays hidden.
        layoutBanner?.isVisible =
            !AVApplication.hasShowBanner && dataHolder().currentUser.bannerStatus != AvBanner.None && dataHolder().currentUser.bannerStatus.isBanner
    }

    override fun onActivityStarted(activity: Activity) {
        // isBanner is not part of this check, so statuses that are not banners still reach the
        // preference and flag steps below while the layout stays hidden.
        if (!AVApplication.hasShowBanner && dataHolder().currentUser.bannerStatus != AvBanner.None) {
            val layoutBanner = activity.findViewById<ConstraintLayout>(R.id.av_banner_layout)
            val tvBannerContent = activity.findViewById<TextView>(R.id.tv_av_banner_title)
            val btnBannerAction = activity.findViewById<AVProgressButton>(R.id.apb_av_banner_action)
            val btnBannerClose = activity.findViewById<ImageView>(R.id.btn_av_banner_close)
            // On return from a launched screen, refresh the user and redraw the banner
            val activityForResult =  activity.getFragmentActivity()?.activityForResult {
                // The refresh runs on IO; its callback moves to Main because views may only be
                // changed on the main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    val token = dataHolder().token
                    // The callback runs after the update, so currentUser is read again inside it
                    // rather than reusing the value captured before the launch.
                    EntryPointModule.resolve(activity).myLoginApi().loginUpdateUser(authToken = token) {
                        CoroutineScope(Dispatchers.Main).launch {
                            // Checked again because the refresh may change bannerStatus, or the
                            // user may have closed the banner meanwhile.
                            if (!AVApplication.hasShowBanner && dataHolder().currentUser.bannerStatus != AvBanner.None) {
                                val bannerStatus = dataHolder().currentUser.bannerStatus
                                // Same styling as the first fill below; a change to one should be
                                // mirrored in the other.
                                layoutBanner.background = drawable(bannerStatus.backgroundColor)
                                btnBannerAction.text = bannerStatus.buttonText
                                btnBannerAction.setMainColor(bannerStatus.buttonColor)
                                btnBannerAction.setLoading(false)
                                layoutBanner.setOnDebouncedClickListener {}
                                tvBannerContent.text = string(bannerStatus.content)
                                // Makes links inside the content text respond to taps.
                                tvBannerContent.movementMethod = LinkMovementMethod.getInstance()
                                tvBannerContent.setTextColor(color(bannerStatus.textColor))
                                btnBannerClose.setTint(bannerStatus.textColor)
                                layoutBanner.isVisible = bannerStatus.isBanner
                            }
                        }
                    }
                }
            }

            // Any exception during setup, such as a banner view missing from this layout, is
            // logged instead of escaping onActivityStarted.
            try {
                val bannerStatus = dataHolder().currentUser.bannerStatus
                layoutBanner.background = drawable(bannerStatus.backgroundColor)
                btnBannerAction.text = bannerStatus.buttonText
                btnBannerAction.setMainColor(bannerStatus.buttonColor)
                btnBannerAction.setLoading(false)
                layoutBanner.setOnDebouncedClickListener {}
                tvBannerContent.text = string(bannerStatus.content)
                tvBannerContent.movementMethod = LinkMovementMethod.getInstance()
                tvBannerContent.setTextColor(color(bannerStatus.textColor))
                btnBannerClose.setTint(bannerStatus.textColor)
                layoutBanner.isVisible = bannerStatus.isBanner

                // Launching through activityForResult makes the return run the refresh above; if
                // getFragmentActivity gave null, the launcher is null and no screen opens.
                btnBannerAction.setOnDebouncedClickListener {
                    // Read at click time, not from the outer value, since a refresh may have
                    // changed it.
                    val bannerStatus = dataHolder().currentUser.bannerStatus
                    layoutBanner.isVisible = false
                    when (bannerStatus) {
                        AvBanner.ReactivateSp -> {
                            // Takes the last Standard subscription in the account's list and opens
                            // the selection flow with type Premier and that subscription's id. If
                            // the account or such a subscription is missing, nothing opens, though
                            // the banner is already hidden.
                            dataHolder().account?.subscriptions?.findLast { it.type == Selection.Type.Standard }
                                ?.let activate@{ subscriptionAccount ->
                                    activityForResult?.launch(
                                        SubscriptionsActivity.updateSelection(
                                            activity,
                                            selectionFragData = SubscriptionsFragment.Companion.SubscriptionsFragData(
                                                selectionType = Selection.Type.Premier,
                                                selectionId = subscriptionAccount.id,
                                            )
                                        )
                                    )
                                }
                        }
                        // Opens the personal information screen.
                        AvBanner.SiretMissing -> activityForResult?.launch(NavigatorActivity.newIntent(activity, PersonalInformationDestination()))
                        // Both card statuses open the subscription screen with the card view
                        // forced open.
                        AvBanner.CardExpired, AvBanner.CardExpiring -> activityForResult?.launch(
                            NavigatorActivity.newIntent(
                                activity,
                                ManageSubsFragment.Companion.ToDest(ManageSubsFragment.Companion.ForceOpenView.OpenCard)
                            )
                        )
                        // All three unpaid statuses open the subscription screen with the
                        // Chargebee view forced open.
                        AvBanner.Unpaid, AvBanner.UnpaidProWithoutRecovery, AvBanner.UnpaidProWithRecovery -> activityForResult?.launch(
                            NavigatorActivity.newIntent(
                                activity,
                                ManageSubsFragment.Companion.ToDest(ManageSubsFragment.Companion.ForceOpenView.OpenChargebee)
                            )
                        )
                        else -> {}
                    }
                    // Click tracking is separate from navigation: ReactivateSp and the card
                    // statuses navigate but send no event.
                    when (bannerStatus) {
                        // The cast assumes every activity showing the banner is a BaseActivity;
                        // any other type throws here.
                        AvBanner.UnpaidProWithRecovery -> (activity as BaseActivity).matomoTracker.trackEvent("Headband", "Unpaid 45 days", "Regularize")
                        AvBanner.UnpaidProWithoutRecovery -> (activity as BaseActivity).matomoTracker.trackEvent("Headband", "Unpaid 30 days", "Regularize")
                        AvBanner.Unpaid -> (activity as BaseActivity).matomoTracker.trackEvent("Headband", "Unpaid", "Regularize")
                        AvBanner.SiretMissing -> (activity as BaseActivity).matomoTracker.trackEvent("Banner", "Siret", "Regularize")
                        else -> {}
                    }
                    // Clears any loading state the button may show after a click.
                    btnBannerAction.setLoading(false)
                }
                // Closing hides the banner and sets the shared flag, so both callbacks keep it
                // hidden from then on. It also re-arms display tracking.
                btnBannerClose.setOnDebouncedClickListener {
                    layoutBanner.isVisible = false
                    AVApplication.hasShowBanner = true
                    matomoCallEvent = true
                }

                // Writes a default-preference flag that other code reads. It is written again on
                // every start while the status lasts.
                if (bannerStatus == AvBanner.ModalShowShare) {
                    PreferenceManager.getDefaultSharedPreferences(activity.applicationContext)
                        .edit()
                        .putBoolean("showShareElteTra", true)
                        .apply()
                }

                // Marks only the in-memory user; the flag is not persisted here.
                if (bannerStatus == AvBanner.DgfipMissingInfo) {
                    dataHolder().currentUser.needDGFIP = true
                }

                // Like the share flag above, it is set on every start while this status lasts.
                if (bannerStatus == AvBanner.FixMainAddress) {
                    PreferenceManager.getDefaultSharedPreferences(activity.applicationContext)
                        .edit()
                        .putBoolean("showFixMainAddress", true)
                        .apply()
                }

                // For example, the first start with Unpaid sends an Unpaid Display event and
                // clears the gate, and starting another activity then sends nothing. Statuses
                // without a case leave the gate set.
                if (matomoCallEvent) {
                    when (bannerStatus) {
                        AvBanner.Unpaid -> {
                            (activity as BaseActivity).matomoTracker.trackEvent("Headband", "Unpaid", "Display")
                            matomoCallEvent = false
                        }
                        AvBanner.UnpaidProWithoutRecovery -> {
                            (activity as BaseActivity).matomoTracker.trackEvent("Headband", "Unpaid 30 days", "Display")
                            matomoCallEvent = false
                        }
                        AvBanner.UnpaidProWithRecovery -> {
                            (activity as BaseActivity).matomoTracker.trackEvent("Headband", "Unpaid 45 days", "Display")
                            matomoCallEvent = false
                        }
                        AvBanner.SiretMissing -> {
                            (activity as BaseActivity).matomoTracker.trackEvent("Banner", "Siret", "Display")
                            matomoCallEvent = false
                        }
                        else -> {}
                    }
                }

            }catch (e:Exception){
                // Logged only; the banner may be left partly styled.
                Timber.e(e)
            }
        }
    }

    /**
     * The remaining lifecycle callbacks have no banner work.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

}
