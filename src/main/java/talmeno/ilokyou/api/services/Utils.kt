package talmeno.ilokyou.api.services

import android.os.Bundle

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import java.io.ByteArrayOutputStream
import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

import okhttp3.Call
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import okio.Buffer

import timber.log.Timber

import talmeno.ilokyou.api.AvApiError
import talmeno.ilokyou.api.HttpClients
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.enums.DidomiCmp
import talmeno.ilokyou.util.extensions.contains
import talmeno.ilokyou.util.extensions.writeNullable

/**
 * Throws the first error found under the "errors" key of this JSON node, if any.
 * Otherwise, this node is passed to [dataMapper] for further processing.
 *
 * @param dataMapper Block with the main processing for this data
 */
fun <T> JsonNode.checkErrorOr(dataMapper: (JsonNode) -> T): T {
    // An "errors" key holding an empty array throws nothing, so the node still reaches dataMapper.
    if (get("errors") != null) {
        throwPotentialErrors()
    }
    return dataMapper(this)
}

/**
 * Executes this [Call] and writes the response body to the file [filename] in the cache directory.
 */
suspend inline fun Call.downloadAsync(filename: String = "av_temp"): File = executeAsync(throwOnFailureCode = true).let { response ->
    withContext(Dispatchers.Default) {
        // Calls with the same filename write to the same cache file, so a later download replaces
        // an earlier one.
        val file = File(dataHolder().application().cacheDir, filename)
        // With no body nothing is written, and the returned file is whatever an earlier call left
        // there, or absent.
        response.body?.byteStream()?.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        file
    }
}


/**
 * Executes this [Call], parses the response body as JSON and passes it to [mapper].
 */
suspend inline fun <T> Call.executeAsync(crossinline mapper: suspend (JsonNode) -> T): T = executeAsync(throwOnFailureCode = false).let { response ->
    withContext(Dispatchers.Default) {
        // string() reads and closes the body; a missing body is parsed as an empty string.
        val tree = dataHolder().objectMapper.readTree(response.body?.string().orEmpty())
        // Logged before mapping, so the event is sent even when the mapper throws.
        logToFirebase(response, tree)
        mapper(tree)
    }
}


/**
 * The flow is cold and wraps a single Call, which OkHttp executes only once, so it must be
 * collected at most once.
 */
suspend inline fun <T> Call.asFlow(crossinline mapper: suspend (JsonNode) -> T): Flow<T> {
    return flow { emit(executeAsync(mapper)) }
}

fun formBody(f: FormBody.Builder.() -> Unit): FormBody {
    return FormBody.Builder().also(f).build()
}

/**
 * Creates and executes a new GET request to this URL and gives the parsed response to the given mapper.
 *
 * @param url The URL that is requested
 * @param mapper Block that is executed once the result has been received
 */
suspend inline fun <T> OkHttpClient.get(
    url: String,
    crossinline mapper: (JsonNode) -> T
): T {
    // toHttpUrl throws IllegalArgumentException for a malformed URL before any request is built.
    val httpUrl = url.toHttpUrl()
    val request = Request.Builder().apply {
        get()
        url(httpUrl)
    }.build()
    val call = newCall(request)

    return call.executeAsync { mapper(it) }
}

fun jsonBody(f: JsonGenerator.() -> Unit) : RequestBody {
    val byteArrayOutputStream = ByteArrayOutputStream()
    dataHolder().objectMapper.factory.createGenerator(byteArrayOutputStream).apply {
        writeStartObject()
        writeStringField("format", "json")
        // The block runs inside the root object, right after "format", and must leave every object
        // it opens closed.
        f()
        writeEndObject()
    }.close()
    byteArrayOutputStream.close()
    return byteArrayOutputStream.toByteArray().toRequestBody(HttpClients.Media.applicationJson)
}

fun jsonDataBody(f: JsonGenerator.() -> Unit) : RequestBody {
    val byteArrayOutputStream = ByteArrayOutputStream()
    dataHolder().objectMapper.factory.createGenerator(byteArrayOutputStream).apply {
        writeStartObject()
        writeNullable("format", "json")
        // Produces {"format":"json","data":{...caller fields...}}; the two writeEndObject calls
        // close "data" and then the root.
        writeObjectFieldStart("data")
        f()
        writeEndObject()
        writeEndObject()
    }.close()
    byteArrayOutputStream.close()
    return byteArrayOutputStream.toByteArray().toRequestBody(HttpClients.Media.applicationJson)
}

fun jsonDataObject(mapper: ObjectMapper, f: JsonGenerator.() -> Unit) : ByteArray {
    val byteArrayOutputStream = ByteArrayOutputStream()
     mapper.factory.createGenerator(byteArrayOutputStream).apply {
        writeStartObject()
        writeNullable("format", "json")
        writeObjectFieldStart("data")
        f()
        writeEndObject()
        writeEndObject()
    }.close()
    byteArrayOutputStream.close()
    return byteArrayOutputStream.toByteArray()
}

fun jsonObject(f: JsonGenerator.() -> Unit) : ByteArray {
    val byteArrayOutputStream = ByteArrayOutputStream()
    dataHolder().objectMapper.factory.createGenerator(byteArrayOutputStream).apply {
        writeStartObject()
        writeStringField("format", "json")
        f()
        writeEndObject()
    }.close()
    byteArrayOutputStream.close()
    return byteArrayOutputStream.toByteArray()
}

fun logToFirebase(response: Response, tree: JsonNode?) {
    try {

        // Nothing is sent unless analytics consent is enabled.
        if (DidomiCmp.GOOGLEANALYTICS.isEnabled()) {
            val map = Bundle()
            map.putString("Methode", response.request.method)
            map.putInt("Response", response.code)
            map.putString("EndPoint", response.request.url.encodedPath)
            if (response.request.body == null) {
                map.putString("Body", "No Body")
            } else {
                response.request.body?.let {
                    val buffer = Buffer()
                    // The whole request body is copied into memory to be logged.
                    it.writeTo(buffer)
                    val body = buffer.readUtf8()
                    // Bodies that match "password" are left out of the event entirely.
                    if (!body.contains(arrayOf("password"), true))
                        // Keeps at most the first 100 characters.
                        map.putString("Body", body.take(100))
                }
            }

            tree?.let {
                map.putString("Response_data", it.toString().chunked(100).first())
            } ?: kotlin.run {
                map.putString("Response_data", "No Response")
            }

            dataHolder().application().let { context ->
                FirebaseAnalytics.getInstance(context).logEvent("Network_Call", map)
            }
        }
    } catch (e: Exception) {
        // Logging failures never reach the caller; the network result is unaffected.
        Timber.e(e)
    }

}

@JvmName("logResponseToFirebase")
fun Response.logToFirebase(tree: JsonNode?) = logToFirebase(this, tree)

/**
 * Calls [block] with the given values only if none of them is `null`.
 */
fun <T1 : Any, T2 : Any, R : Any> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R?): R? {
    // A null from block is returned too, so it can't be told apart from a null argument.
    return if (p1 != null && p2 != null) block(p1, p2) else null
}

/**
 * Calls [block] with the given values only if none of them is `null`.
 */
fun <T1 : Any, T2 : Any, T3 : Any, R : Any> safeLet(p1: T1?, p2: T2?, p3: T3?, block: (T1, T2, T3) -> R?): R? {
    return if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3) else null
}

/**
 * Calls [block] with the given values only if none of them is `null`.
 */
fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> safeLet(
        p1: T1?,
        p2: T2?,
        p3: T3?,
        p4: T4?,
        block: (T1, T2, T3, T4) -> R?
): R? {
    return if (p1 != null && p2 != null && p3 != null && p4 != null) block(p1, p2, p3, p4) else null
}

/**
 * Calls [block] with the given values only if none of them is `null`.
 */
fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, R : Any> safeLet(
        p1: T1?,
        p2: T2?,
        p3: T3?,
        p4: T4?,
        p5: T5?,
        block: (T1, T2, T3, T4, T5) -> R?
): R? {
    return if (p1 != null && p2 != null && p3 != null && p4 != null && p5 != null) block(p1, p2, p3, p4, p5) else null
}

@Suppress("NOTHING_TO_INLINE")
inline fun <reified T : Any> T.toJsonStringWithSnakeCase(): String {
    val json = Json { ignoreUnknownKeys = true }
    // Encoding to a JsonElement first lets CamelCaseToSnakeCaseTransform process the element tree
    // before it becomes a string.
    return json.encodeToString(CamelCaseToSnakeCaseTransform, Json.encodeToJsonElement(serializer<T>(), this))
}

suspend inline fun <T> OkHttpClient.post(
    url: String,
    formBody: RequestBody,
    crossinline mapper: (JsonNode) -> T
): T {

    val request = Request.Builder().apply {
        // A malformed URL string throws IllegalArgumentException here.
        url(url)
        post(formBody)
    }.build()
    val call = newCall(request)

    return call.executeAsync { mapper(it) }
}

/**
 * Executes this [Call] and passes the raw response body to [mapper].
 */
suspend inline fun <T> Call.mangoExecuteAsync(crossinline mapper: suspend (String) -> T): T = executeAsync(throwOnFailureCode = false).let { response ->
    withContext(Dispatchers.Default) {
        // The raw body is passed on for any status code, without JSON parsing or Firebase logging.
        mapper(response.body?.string().orEmpty())
    }
}

/**
 * Executes this [Call], returning the server's response or throwing a CallError (its failure code, or a transport failure).
 *
 * @param throwOnFailureCode If set to true, will throw an exception if the response code is outside the 200 range
 * @return The Response object corresponding to this call's result.
 */
suspend fun Call.executeAsync(throwOnFailureCode: Boolean = true): Response = suspendCancellableCoroutine<Response> { cont ->
    cont.invokeOnCancellation {
        // Cancelling the coroutine cancels the HTTP call; a later resume on the cancelled
        // continuation is ignored.
        cancel()
    }
    // Enqueued through Firebase Performance so the call is traced; the callback runs on OkHttp's
    // threads, not the caller's.
    FirebasePerfOkHttpClient.enqueue(this, cont.executeAsyncCallback(throwOnFailureCode))
}

fun multipartBody(f: MultipartBody.Builder.() -> Unit): MultipartBody {
    return MultipartBody.Builder().apply {
        // FORM sends multipart/form-data instead of the builder's default multipart/mixed.
        setType(MultipartBody.FORM)
        f()
    }.build()
}

/**
 * Checks if the given JSON node root contains a "data" key at its base.
 * If that's the case, maps the "data" value using the passed [dataMapper], otherwise
 * it maps the first error that is contained in the values under the "errors" key, using the given
 * [errorMapper].
 *
 * @param dataMapper Maps the "data" node to the intended object
 * @param errorMapper Maps a response node to the intended error
 */
inline fun <T, reified E : Throwable> JsonNode.unpackResponse(
        dataMapper: (JsonNode) -> T,
        errorMapper: (node: JsonNode) -> E
): T {
    // A null result from dataMapper is treated the same as a missing "data" key.
    val mappedNode = get("data")?.let(dataMapper)

    if (mappedNode != null) {
        return mappedNode
    }

    val errors = get("errors")?.map(errorMapper)

    // With no "errors" key or an empty array, error() throws IllegalStateException itself; every
    // error node is mapped, but only the first is thrown.
    throw errors?.firstOrNull() ?: error("JSON node has no data field and no error field")
}

/**
 * Checks if the given JSON node root contains a "data" key at its base.
 * If that's the case, it gets a "meta" key from the root. Then maps the "data" & "meta" value using
 * the passed [dataAndMetaMapper]. If there is no "data" key or the mapping gives no result, it maps
 * the first error that is contained in the values under the "errors" key, using the given [errorMapper].
 *
 * @param dataAndMetaMapper Maps the "data" and "meta" nodes to the intended object
 * @param errorMapper Maps a response node to the intended error
 */
inline fun <T, reified E : Throwable> JsonNode.unpackResponse(
    dataAndMetaMapper: (node1: JsonNode, node2: JsonNode?) -> T,
    errorMapper: (node: JsonNode) -> E
): T {
    val mappedDataNode = get("data")
    val mappedMetaNode = get("meta")

    if(mappedDataNode != null)
        // A null result from dataAndMetaMapper counts as missing data and falls through to the
        // error path; meta is passed as null when absent.
        dataAndMetaMapper(mappedDataNode, mappedMetaNode)?.let { return it }

    val errors = get("errors")?.map(errorMapper)

    throw errors?.firstOrNull() ?: error("JSON node has no data field and no error field")
}

@JvmName("throwPotentialErrorsOf")
fun throwPotentialErrors(node: JsonNode) = node.throwPotentialErrors()

fun JsonNode.throwPotentialErrors() {
    // Only the first error is thrown; with no "errors" key or an empty array this returns
    // normally.
    val errors = get("errors")?.map(AvApiError.Companion::create)
    throw errors?.firstOrNull() ?: return
}

fun <E : Throwable> JsonNode.throwPotentialErrors(errorMapper: (JsonNode) -> E) {
    val errors = get("errors")?.map(errorMapper)
    throw errors?.firstOrNull() ?: return
}

fun <T> JsonNode.unpackResponse(dataMapper: (JsonNode) -> T): T {
    // A null mapper result also reaches this path, ending in IllegalStateException when there are
    // no errors.
    return this.get("data")?.let(dataMapper) ?: run {
        throwPotentialErrors()
        error("JSON node has no data field and no error field")
    }
}

fun <T> JsonNode.unpackMeta(dataMapper: (JsonNode) -> T): T {
    return this.get("meta")?.let(dataMapper) ?: run {
        throwPotentialErrors()
        error("JSON node has no data field and no error field")
    }
}

fun <T> JsonNode.unpackResponseWithMeta(dataAndMetaMapper: (node1: JsonNode, node2: JsonNode?) -> T): T {
    val data = this.get("data")
    val meta = this.get("meta")
    if (data != null)
        // Unlike unpackResponse, a null mapper result is returned as is instead of falling through
        // to the errors.
        return dataAndMetaMapper(data, meta)
    else {
        throwPotentialErrors()
        error("JSON node as no data field and no error field")
    }
}
/**
 * Creates and executes a new GET request to this URL and gives the parsed response to the given mapper.
 *
 * @param url The URL that is requested
 * @param mapper Block that is executed once the result has been received
 */
suspend inline fun <T> OkHttpClient.get(
    url: HttpUrl,
    crossinline mapper: (JsonNode) -> T
): T {
    val request = Request.Builder().apply {
        get()
        url(url)
    }.build()

    val call = newCall(request)

    return call.executeAsync { mapper(it) }
}
