package talmeno.ilokyou.app.base.fragment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * Both branches throw if arguments are missing or hold no PARAMS entry. API 33 and up use the
 * typed overload, older versions the untyped one.
 */
inline fun <reified T : Parcelable> Fragment.retrieveParams(): T =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arguments!!.getParcelable("PARAMS", T::class.java)!!
    } else arguments!!.getParcelable("PARAMS")!!

fun <T : Parcelable> Fragment.storeParams(params: T): T {
    if (isStateSaved) {
        // Too late to save the params arguments.
        return params
    }

    // Store the parcelable as a fragment argument.
    val args = arguments ?: Bundle(1)
    args.putParcelable("PARAMS", params)
    arguments = args
    return params // Return input params for chaining
}

/**
 * The same helpers, called with the fragment as first argument.
 */
object FragmentExtensions {
    fun <T : Parcelable> storeParams(fragment: Fragment, params: T): T = fragment.storeParams(params)
}
