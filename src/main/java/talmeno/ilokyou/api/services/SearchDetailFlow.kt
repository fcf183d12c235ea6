/*
 * Wraps an OkHttp Call in a cold Flow that emits one SearchDetail. Collecting it registers
 * CallCanceller for cancellation and enqueues the call through Firebase Performance's OkHttp
 * wrapper, with SearchDetailCallback holding the continuation. The resulting Response is then
 * parsed on Dispatchers.Default.
 */
package talmeno.ilokyou.api.services

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Response
import talmeno.ilokyou.entity.searches.SearchDetail

fun Call.searchDetailFlow(): Flow<SearchDetail> = flow {
    emit(
        suspendCancellableCoroutine<Response> { cont ->
            cont.invokeOnCancellation(CallCanceller(this@searchDetailFlow))
            FirebasePerfOkHttpClient.enqueue(this@searchDetailFlow, SearchDetailCallback(cont, false))
        }.let { response ->
            withContext(Dispatchers.Default) {
                readSearchDetail(response)
            }
        }
    )
}
