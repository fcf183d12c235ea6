/*
 * Reads an OkHttp response body as raw text on the IO dispatcher and hands it to a suspending
 * mapper, with no JSON parsing and no status check, so the mapper also sees the bodies of failed
 * calls. Read failures and a null body are recorded in Crashlytics with the request path and
 * status code before being thrown. Mapper failures are wrapped in CallError but are not recorded
 * here.
 */
package talmeno.ilokyou.api.services

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import okhttp3.Response
import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.CallError
import java.util.concurrent.CancellationException

suspend inline fun <T : Any?> Response.mangoExecuteAsync(crossinline mapper: suspend (String?) -> T): T =
    withContext(Dispatchers.IO) {
        val res = try {
            body?.string()
        } catch (e: CancellationException) {
            FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
            FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
            FirebaseCrashlytics.getInstance().recordException(e)
            throw e
        } catch (t: Throwable) {
            CallError(code, t, null).let {
                FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
                FirebaseCrashlytics.getInstance().recordException(it)
                throw it
            }
        } ?: run {
            CallError(
                code,
                Error("invalid JSON body."),
                null,
            ).let {
                FirebaseCrashlytics.getInstance().setCustomKey("url", request.url.encodedPath)
                FirebaseCrashlytics.getInstance().setCustomKey("errorCode", code)
                FirebaseCrashlytics.getInstance().recordException(it)
                throw it
            }
        }
        // Passes null as the node because no tree is parsed here.
        logToFirebase(this@mangoExecuteAsync, null)
        yield()
        try {
            // res is non-null here because the null case threw above, even though the mapper
            // accepts String?.
            mapper(res)
        } catch (e: CancellationException) {
            // Cancellation from the mapper propagates unchanged and, unlike the read stage, is not
            // recorded.
            throw e
        } catch (t: Throwable) {
            throw CallError(
                code,
                t,
                t as? AvApiError,
                null,
            )
        }
    }
