/*
 * Passes upstream errors to an optional callback; a null callback just swallows them.
 */
package talmeno.ilokyou.util.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

fun <T> Flow<T>.onError(function: ((throwable: Throwable) -> Unit)?): Flow<T> = catch { function?.invoke(it) }
