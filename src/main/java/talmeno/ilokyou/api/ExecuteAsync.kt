package talmeno.ilokyou.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Response
import talmeno.ilokyou.api.services.executeAsync

/**
 * Executes this [Call] and hands the response, whatever its code, to [mapper] on
 * Dispatchers.Default, so the body is read off the caller's thread. The services that parse the
 * response themselves import this one; api.services' own form parses the body to JSON first.
 */
suspend inline fun <T> Call.executeAsync(crossinline mapper: suspend (Response) -> T): T =
    executeAsync(throwOnFailureCode = false).let { response ->
        withContext(Dispatchers.Default) { mapper(response) }
    }
