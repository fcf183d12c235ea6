/*
 * Returns a handler that cancels the OkHttp call, whatever the cause.
 */
package talmeno.ilokyou.api.services

import okhttp3.Call

internal fun messagingActionFlowCancelHandler(call: Call): (cause: Throwable?) -> Unit = { call.cancel() }
