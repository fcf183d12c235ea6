/*
 * Context helpers for resources, for finding the hosting activity and fragment manager, and for
 * navigating to a Destination. The activity lookups unwrap ContextWrapper layers until they reach
 * an activity. goTo branches on the destination type: it starts NavigatorActivity for fragments,
 * starts the destination's own intent for activities, reopens MainActivity on a chosen tab for
 * tabs, or shows a bottom sheet through the fragment manager found by those lookups.
 */
package talmeno.ilokyou.util.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import timber.log.Timber

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.activity.main_activity.MainActivity.Companion.TabSelected
import talmeno.ilokyou.activity.main_activity.MessagesTab
import talmeno.ilokyou.activity.main_activity.NeighborTab
import talmeno.ilokyou.activity.main_activity.NewsfeedNowTab
import talmeno.ilokyou.activity.main_activity.NewsfeedPerimeterTab
import talmeno.ilokyou.activity.main_activity.SelectionTab
import talmeno.ilokyou.fragment.membership.MembershipMenuForceOpenSearchDestination
import talmeno.ilokyou.fragment.membership.MembershipMenuForceRefreshDestination
import talmeno.ilokyou.fragment.membership.MembershipMenuOptionDestination
import talmeno.ilokyou.fragment.membership.MembershipMenuPerimeterDestination
import talmeno.ilokyou.fragment.membership.MembershipMenuSeoDestination
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

fun Context.color(@ColorRes id: Int) = ContextCompat.getColor(this, id)

fun Context.drawable(@DrawableRes id: Int): Drawable? =
    AppCompatResources.getDrawable(this, id)

/**
 * Follows baseContext through nested ContextWrappers. It returns null when it reaches a context
 * that is neither an Activity nor a wrapper.
 */
fun Context.getActivity(): Activity? {
    var context: Context? = this
    while (context != null) {
        if (context is Activity)
            return context
        else if (context is ContextWrapper)
            context = context.baseContext
        else
            return null
    }
    return null
}

/**
 * Walks the wrapper chain the same way, but stops only at a FragmentActivity, so a plain Activity
 * is passed through and can end in null.
 */
fun Context.getFragmentActivity(): FragmentActivity? {
    var context: Context? = this
    while (context != null) {
        if (context is FragmentActivity)
            return context
        else if (context is ContextWrapper)
            context = context.baseContext
        else
            return null
    }
    return null
}

fun Context.getFragmentManager(): FragmentManager? = getFragmentActivity()?.supportFragmentManager

val Context.fragmentManager: FragmentManager?
    @JvmName("fragmentManagerOf") get() = getFragmentManager()

@JvmName("fragmentManagerIn")
fun getFragmentManager(context: Context) = context.getFragmentManager()

fun Context.goTo(destination: Destination?) {
    // A null destination does nothing.
    destination ?: return
    when (destination.type) {
        DestinationType.Fragment -> {
            startActivity(
                NavigatorActivity.newIntent(this, destination)
            )
        }
        DestinationType.Activity -> {
            startActivity(
                destination.toIntent(this)!!
            )
        }
        DestinationType.Tab -> {
            // Each tab-type destination maps to a TabSelected start page, and anything unlisted
            // falls back to NoPage. For example, a MessagesTab reopens MainActivity on Messenger.
            val intent = MainActivity.goBack(
                context = this, startPage = when (destination) {
                    is NeighborTab ->
                        TabSelected.Neighbors

                    is SelectionTab ->
                        TabSelected.MembershipPerimetres

                    is NewsfeedNowTab ->
                        TabSelected.NewsFeedTabBase

                    is NewsfeedPerimeterTab ->
                        TabSelected.NewsFeedTabPerim

                    is MembershipMenuForceRefreshDestination ->
                        TabSelected.Membership

                    is MembershipMenuSeoDestination ->
                        TabSelected.MembershipVisibility

                    is MembershipMenuPerimeterDestination ->
                        TabSelected.MembershipPerimetres.also {
                            // Sets the refresh flag on the entry before it is handed to
                            // MainActivity.goBack. SelectionTab maps to the same entry without
                            // setting the flag.
                            it.refresh = true
                        }

                    is MembershipMenuOptionDestination ->
                        TabSelected.MembershipOptions

                    is MembershipMenuForceOpenSearchDestination ->
                        TabSelected.MembershipForceOpenSearch.also {
                            // Carries the destination's searchId on the entry so the search it
                            // names can be forced open.
                            it.searchIdForceOpen = destination.searchId
                        }

                    is MessagesTab ->
                        TabSelected.Messenger

                    else ->
                        TabSelected.NoPage
                }
            )


            // The option travels as its enum ordinal under the "option" extra, so the receiver
            // must decode it with the same enum order.
            if (destination is MembershipMenuOptionDestination) {
                intent.putExtra("option", destination.option.ordinal)
            }
            startActivity(
                intent
            )
        }
        DestinationType.Bts -> {
            // With no FragmentManager nothing is shown. Any Throwable from building or showing the
            // sheet is logged rather than rethrown.
            try {
                getFragmentManager()?.let {
                    destination.toBottomSheet()?.show(it, null)
                }
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }
}
