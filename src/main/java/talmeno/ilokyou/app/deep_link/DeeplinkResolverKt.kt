/*
 * Navigates to a resolved deep-link destination, or calls onUnmatched with the URI when resolution
 * gives null or throws UnknownDeeplinkException.
 */
@file:JvmName("DeeplinkResolverKt")

package talmeno.ilokyou.app.deep_link

import android.content.Context
import android.net.Uri
import talmeno.ilokyou.util.extensions.goTo

fun goToDeeplinkOrUnit(context: Context, uri: Uri, onUnmatched: ((Uri) -> Unit)? = null) {
    try {
        DeeplinkResolver.resolveDL(uri)?.let {
            context.goTo(it)
        } ?: run {
            // With no onUnmatched, an unmatched link is dropped silently.
            onUnmatched?.invoke(uri)
        }
    } catch (e: UnknownDeeplinkException) {
        onUnmatched?.invoke(e.uri)
    }
}
