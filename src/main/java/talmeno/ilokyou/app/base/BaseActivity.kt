/*
 * Base for the app's activities: it records a screen view on creation, routes the toolbar home and
 * navigate-up actions to the back dispatcher, and runs a local broadcast receiver while resumed.
 * The receiver is created in onCreate, registered in onResume, and unregistered and dropped in
 * onPause and onDestroy, so it only hears broadcasts while the activity is in the foreground. Each
 * onResume also navigates to any pending deep link held by dataHolder unless deepLinkLocker is
 * set. Broadcast deep links are resolved through DeeplinkResolver and then either opened or
 * answered with a bottom sheet.
 */
package talmeno.ilokyou.app.base

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.CallSuper
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.AirShipTracker
import talmeno.ilokyou.app.MatomoTracker
import talmeno.ilokyou.app.deep_link.DeeplinkResolver
import talmeno.ilokyou.app.deep_link.UnknownDeeplinkException
import talmeno.ilokyou.debugland.api.DebugInitializer
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.available_now.AvailableLostBts
import talmeno.ilokyou.fragment.available_now.AvailableNowLockedDestination
import talmeno.ilokyou.util.SnackBarManager
import talmeno.ilokyou.util.extensions.changeColorToDefault
import talmeno.ilokyou.util.extensions.goTo

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
abstract class BaseActivity : Hilt_BaseActivity() {

    /**
     * When true, onResume leaves any pending deep link in dataHolder untouched; it is read on each
     * resume, so changing it takes effect at the next onResume.
     */
    var deepLinkLocker = false

    @Inject
    lateinit var matomoTracker: MatomoTracker

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A subclass must set matomoScreen before onCreate runs, for example in a property
        // initializer, or no screen is tracked. The tracker is injected by super.onCreate.
        matomoScreen?.let {
            matomoTracker.screen(it ?: this::class.java.simpleName)
            // Re-reads the property, so the second tracker gets the same non-null name given to
            // matomoTracker.
            matomoScreen?.let {
                AirShipTracker().screen(it)
            }
        }
        canSubscribeDestroy = true
        mGeneralReceiver = generateBroadCast()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mGeneralReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mGeneralReceiver!!)
            mGeneralReceiver = null
        }
    }


    @CallSuper
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Nulling the field makes onResume build a fresh receiver, so a register always follows a
        // previous unregister.
        if (mGeneralReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mGeneralReceiver!!)
            mGeneralReceiver = null
        }
    }

    override fun onResume() {
        super.onResume()
        if (mGeneralReceiver == null) {
            mGeneralReceiver = generateBroadCast()
        }
        // Subclasses set this false before onResume to skip both registrations; the receiver
        // object is still created but never hears broadcasts.
        if (activateBroadcast) {
            LocalBroadcastManager.getInstance(this).registerReceiver(
                mGeneralReceiver!!, IntentFilter(
                    "PUSH_SNACKBAR"
                )
            )
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(mGeneralReceiver!!, IntentFilter("DEEP_LINK_IN_APP"))
        }
        try {
            DebugInitializer.changeContext(dataHolder().application())
        } catch (e: Exception) {
            Timber.e(e)
        }
        // consumeDL returns the pending destination, if any, which goTo opens through this
        // activity as context.
        if (!deepLinkLocker) {
            dataHolder().consumeDL()?.let { context.goTo(it) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Discard the saved state so nothing is restored on recreation
        outState.clear()
    }

    /**
     * Read only in onResume, so changes apply from the next resume.
     */
    var activateBroadcast = true
    fun tryDismissBanner() {
        try {
            // findViewById returns null when the current layout has no such view, making this a
            // no-op there.
            findViewById<ConstraintLayout>(R.id.av_banner_layout)?.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    var matomoScreen: String? = null


    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }


    /**
     * A getter returning the shared DeeplinkResolver object on each access.
     */
    val dlResolver: DeeplinkResolver
        get() = DeeplinkResolver

    private fun generateBroadCast() = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Both actions read the link from a "url" extra, and the intent must carry extras
            // because of the !! access.
            if (intent.action == "PUSH_SNACKBAR") {
                val msg = intent.extras?.getString("message")
                val url = intent.extras!!.getString("url")

                SnackBarManager.alloCoach(
                    window.decorView.rootView,
                    null,
                    msg,
                    null,
                    0
                ) {
                    // The link is resolved only when the trailing lambda is invoked by
                    // SnackBarManager, not when the message is shown; an unresolvable link is
                    // logged and nothing opens.
                    try {
                        dlResolver.resolveDL(Uri.parse(url))?.let {
                            startActivity(NavigatorActivity.newIntent(context, it))
                        }
                        dataHolder().consumeDL()
                    } catch (e: UnknownDeeplinkException) {
                        Timber.e(e)
                    }
                }


            }
            if (intent.action == "DEEP_LINK_IN_APP") {
                val url = intent.extras!!.getString("url")

                try {
                    // A link resolving to AvailableNowLockedDestination shows the locked-content
                    // sheet instead of navigating; any other destination is opened in place.
                    val destination = dlResolver.resolveDL(Uri.parse(url))
                    if (destination is AvailableNowLockedDestination) {
                        showLostAvailableNow()
                    } else {
                        goTo(destination)
                    }
                    // Runs after handling either branch, so the pending link in dataHolder is not
                    // replayed by the next onResume; it is skipped when resolution throws.
                    dataHolder().consumeDL()
                } catch (e: UnknownDeeplinkException) {
                    Timber.e(e)
                }


            }


        }

    }


    private var mGeneralReceiver: BroadcastReceiver? = null
    private var canSubscribeDestroy = false

    fun showLostAvailableNow() {
        val sheet = AvailableLostBts.create()
        sheet.show(supportFragmentManager, null)
    }

    /**
     * Lets the receiver and onResume refer to this activity as a Context.
     */
    val context: Context
        get() = this

    /**
     * Only this overload is overridden; each start through it also resets the window color.
     */
    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        window.changeColorToDefault()
    }


}
