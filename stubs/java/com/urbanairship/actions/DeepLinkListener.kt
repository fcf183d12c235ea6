// Stand-in for the Airship SDK's deep-link listener type (no registry here serves the SDK).
package com.urbanairship.actions

fun interface DeepLinkListener {
    /** Returns true when the deep link was handled. */
    fun onDeepLink(deepLink: String): Boolean
}
