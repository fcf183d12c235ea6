/*
 * Turns incoming deep-link URIs into navigation destinations. Each DeepLinks entry's paths are
 * tested against the URI's encoded path in declaration order, and the first match wins. The
 * Airship listener first tries to attach campaign data to the tracker, then stores the resolved
 * destination in the data holder. An unknown link is stored as a TeDestination that carries the
 * raw URI.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import androidx.core.net.toUri
import com.urbanairship.actions.DeepLinkListener
import timber.log.Timber
import talmeno.ilokyou.activity.EventsActivity
import talmeno.ilokyou.app.AVApplication
import talmeno.ilokyou.app.CampaignItem
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.di.hilt.entry_point.EntryPointModule
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.util.extensions.matches
import talmeno.ilokyou.util.string

object DeeplinkResolver {
    var airshipDeepLinkListener: DeepLinkListener =
        DeepLinkListener { url ->
            var isHandled = true
            try {
                // A tracker failure is logged and swallowed, so it cannot stop the destination
                // from being stored.
                try {
                    AVApplication.instance?.let {
                        EntryPointModule.resolve(it).matomoTracker()
                            .campaign = CampaignItem.create(url.toUri())
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }

                DeeplinkResolver.resolveDL(url.toUri())?.let { destination ->
                    Timber.tag(DeeplinkResolver.javaClass.simpleName)
                        .i("Resolved deep link with resolver: %s to %s", url, destination)
                    dataHolder().putDL(destination)
                } ?: run {
                    isHandled = false
                }
            } catch (e: UnknownDeeplinkException) {
                Timber.e(e)
                dataHolder().putDL(EventsActivity.Companion.TeDestination(e.uri))
            }

            isHandled
        }

    fun resolveDL(uri: Uri): Destination? {
        DeepLinks.entries.forEach { deepLink ->
            val uriPath = uri.encodedPath ?: return@forEach
            // Equals compares the path to it.string() exactly; every other match type uses the
            // matches extension.
            val isMatched = deepLink.pathUrl.any {
                if (deepLink.matchType == DeepLinks.MatchType.Equals) uriPath == it.string()
                else uriPath.matches(it)
            }

            if (isMatched) return@resolveDL deepLink.action(uri, uriPath)
        }

        // Reached only when no entry matched, so a null result can come only from a matched
        // entry's action.
        throw UnknownDeeplinkException("unknown deeplink: $uri",uri)
    }
}
