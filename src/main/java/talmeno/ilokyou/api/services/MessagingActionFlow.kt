/*
 * Wraps an OkHttp Call in a cold flow that enqueues the call, suspends until the callback resumes,
 * emits the single Response, and parses it into ChannelMessagingActions on Dispatchers.Default.
 */
package talmeno.ilokyou.api.services

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Response
import talmeno.ilokyou.entity.messaging.messaging.ChannelMessagingActions

internal fun Call.messagingActionFlow(): Flow<ChannelMessagingActions> = flow {
    suspendCancellableCoroutine<Response> {
        it.invokeOnCancellation(messagingActionFlowCancelHandler(this@messagingActionFlow))

        // throwOnFailureCode is false, so non-2xx responses reach parseMessagingActions instead of
        // failing here.
        FirebasePerfOkHttpClient.enqueue(this@messagingActionFlow, MessagingActionFlowCallback(it, false))

    }.let {
        emit(it)
    }
}.map {
    withContext(Dispatchers.Default) {
        parseMessagingActions(it)
    }
}
