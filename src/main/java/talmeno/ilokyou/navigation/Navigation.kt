/*
 * Fragment navigation helpers for the R.id.container view. addFragment stacks a fragment on top,
 * replace swaps the container's content, and popBackTo unwinds to a named entry. Back stack
 * entries default to the fragment's qualified class name, which is what popBackTo matches. logout
 * wipes preferences and the store, then restarts at the offline screen.
 */
package talmeno.ilokyou.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.urbanairship.UAirship

import timber.log.Timber

import talmeno.ilokyou.R
import talmeno.ilokyou.activity.offline.OfflineActivity
import talmeno.ilokyou.app.AVApplication
import talmeno.ilokyou.persistence.Store
import talmeno.ilokyou.util.Keyboard

fun FragmentManager.addFragment(fragToAdd: Fragment, popCurrent: Boolean = false) {
    // Once state is saved a plain commit would throw, so the call is logged and dropped without
    // navigating.
    if (isStateSaved) {
        Timber.e(Exception("FragmentManager.addFragment called when state is saved."))
        return
    }
    if (popCurrent) {
        // The pop is enqueued before the transaction, so the current top is removed first.
        popBackStack()
    }

    //Add our fragment
    beginTransaction()
        .addToBackStack(fragToAdd::class.qualifiedName)
        .setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        .add(R.id.container, fragToAdd, fragToAdd::class.qualifiedName)
        .show(fragToAdd)
        .commit()
}


/**
 * Only enter and exit animations are given, so popping this fragment plays none.
 */
fun FragmentManager.addFragmentFromBottom(fragToAdd: Fragment, popCurrent: Boolean = false) {
    if (isStateSaved) {
        Timber.e(Exception("FragmentManager.addFragment called when state is saved."))
        return
    }

    if (popCurrent) {
        popBackStack()
    }

    //Add our fragment
    beginTransaction()
        .addToBackStack(fragToAdd::class.qualifiedName)
        .setCustomAnimations(
            R.anim.slide_in_bottom,
            R.anim.slide_out_bottom,
        )
        .add(R.id.container, fragToAdd, fragToAdd::class.qualifiedName)
        .show(fragToAdd)
        .commit()
}

fun logout(activity: Activity, store: Store) {
    // Clears every key in the "talmeno" preferences file; apply writes asynchronously.
    AVApplication.hasShowBanner = false
    val sharedPreferences =
        activity.getSharedPreferences("talmeno", Context.MODE_PRIVATE)
    val editor = sharedPreferences.edit()
    editor.clear()
    editor.apply()

    // The restart steps are handed to store.clear as its block.
    store.apply {
        clear {
            val intent = OfflineActivity.newIntent(activity)

            //disable notification
            UAirship.shared().pushManager.userNotificationsEnabled = false

            // Tells OfflineActivity to skip its splash on this restart.
            intent.putExtra("showSplash", false)
            activity.startActivity(intent)
            // Finishes this activity and those below it in the task, so Back cannot return to
            // signed-in screens.
            activity.finishAffinity()
        }
    }
}

/**
 * Pops the stack back until a fragment matching one of the tags are found
 * @param tags The possible tag for which to pop the stack back to.
 */
fun FragmentManager.popBackTo(tags: Array<String>, inclusive: Boolean = false, onFail: () -> Unit) {
    //Find the index we want to pop back to
    val entryToPopTo = (backStackEntryCount - 1 downTo 0)
        .asSequence()
        .map { getBackStackEntryAt(it) }
        .firstOrNull { tags.contains(it.name) }

    //Pop up to that entry
    if (entryToPopTo != null) {
        // The scan runs from the newest entry down, so the most recent match wins. For names Home,
        // List, Detail and tag List, non-inclusive leaves Home and List, inclusive leaves Home.
        val flag = if (inclusive) {
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        } else {
            0
        }
        // The pop targets the found entry's id, not its name, so duplicate names below it are
        // kept.
        popBackStack(entryToPopTo.id, flag)
    } else {
        //Otherwise boot to the fallback
        onFail()
    }
}

/**
 * Convenience function to replace the fragment in the main content container and optionally add it
 * to the back stack.
 */
@JvmOverloads
fun FragmentManager.replace(
    newFragment: Fragment,
    addToBackStack: Boolean = true,
    popCurrent: Boolean = false,
    tag: String? = newFragment::class.qualifiedName,
    @IdRes containerViewId: Int = R.id.container,
    sourceNavigation: SourceNavigation = SourceNavigation.RIGHT
) {
    if (isStateSaved) {
        Timber.e(Exception("FragmentManager.replace called when state is saved."))
        return
    }

    // The keyboard is hidden for every attached fragment view, newest first, before the content
    // changes.
    fragments.reversed().forEach { fragment ->
        fragment.view?.let { view ->
            Keyboard.hide(view)
        }
    }

    if (popCurrent) {
        popBackStack()
    }

    beginTransaction()
        .apply {
            // LEFT mirrors RIGHT so the new screen enters from the opposite side; BOTTOM sets no
            // animations.
            when (sourceNavigation) {
                SourceNavigation.LEFT -> setCustomAnimations(
                    R.anim.slide_in_left,   // enter
                    R.anim.slide_out_right,  // exit
                    R.anim.slide_in_right,  // popEnter
                    R.anim.slide_out_left  // popExit
                )
                SourceNavigation.RIGHT -> setCustomAnimations(
                    R.anim.slide_in_right,   // enter
                    R.anim.slide_out_left,  // exit
                    R.anim.slide_in_left,  // popEnter
                    R.anim.slide_out_right  // popExit
                )
                SourceNavigation.BOTTOM -> null
            }
            replace(containerViewId, newFragment, tag)
            // The entry is named by the tag; a null tag gives an unnamed entry that popBackTo
            // cannot find.
            if (addToBackStack) {
                addToBackStack(tag)
            }
        }
        .commitAllowingStateLoss()
}

/**
 * The JVM name avoids clashing with the replace(FragmentManager, Fragment) overload generated from
 * the extension.
 */
@JvmName("replaceIn")
fun replace(fragmentManager: FragmentManager, fragment: Fragment) = fragmentManager.replace(fragment)

/**
 * The extension already compiles to addFragment(FragmentManager, Fragment, boolean), so this needs
 * a different JVM name.
 */
@JvmName("addFragmentIn")
fun addFragment(fragmentManager: FragmentManager, fragToAdd: Fragment, popCurrent: Boolean = false) =
    fragmentManager.addFragment(fragToAdd, popCurrent)
