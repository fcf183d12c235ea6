/*
 * Thrown when no deep-link path matches, and carries the unmatched URI. It extends Error, so catch
 * (Exception) blocks do not catch it.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri

class UnknownDeeplinkException(message: String,val uri: Uri): Error(message)
