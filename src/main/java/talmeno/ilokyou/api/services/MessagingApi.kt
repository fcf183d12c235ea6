/*
 * Wraps the app's messaging HTTP endpoints as suspend calls over one injected OkHttp client. Each
 * method asks EndpointsDirectory for a URL, builds a GET or POST, and awaits it with executeAsync.
 * Read methods then switch to Dispatchers.Default to turn the Response into entity or model
 * objects. Action methods, such as pin, archive or the rendez-vous replies, hand the raw Response
 * back for the caller to inspect. Two methods return a Flow built by extensions on the Call, and
 * the two upload methods return a Call without running it, on a client copy with custom timeouts;
 * the class keeps no state between calls.
 */
package talmeno.ilokyou.api.services

import android.net.Uri
import androidx.core.net.toFile
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import talmeno.ilokyou.api.HttpClients
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.di.hilt.singleton_component.ClientToken
import talmeno.ilokyou.entity.messaging.message_center.MessageListUserItem
import talmeno.ilokyou.entity.messaging.message_center.MessageListUserSearchItem
import talmeno.ilokyou.entity.messaging.message_center.MessagingResult
import talmeno.ilokyou.entity.messaging.messaging.ChannelMessagingActions
import talmeno.ilokyou.entity.pro_tools.LiteOrder
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.fragment.messaging.messages_center.FilterMessagingOptions
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingBaseItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingFiles
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingPicture
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.TinyMessagingActions
import talmeno.ilokyou.fragment.messaging.rendez_vous.models.AddressTypRdv
import talmeno.ilokyou.fragment.messaging.rendez_vous.models.InitRendezVousModel
import talmeno.ilokyou.util.ProgressRequestBody
import talmeno.ilokyou.util.extensions.Formatter
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryMap

/**
 * Both dependencies are injected, and the OkHttpClient is the one bound under the ClientToken
 * qualifier. Every request here goes through it or through a copy made with newBuilder, so all
 * requests share its interceptors and connection pool.
 */
class MessagingApi @Inject constructor(private val endpointsDirectory: EndpointsDirectory,
                                       @ClientToken private val client: OkHttpClient) {

    /**
     * The optional filterValue is passed with page and filter to the endpoint builder, which
     * decides how they appear in the URL.
     */
    suspend fun getMessagesList(page:Int, filter:FilterMessagingOptions, filterValue:String?=null): MessagingResult {
        val request = Request.Builder()
            .url(endpointsDirectory.messagingEP().messagesList(page,filter,filterValue))
            .get()
            .build()

        // executeAsync suspends until the server answers. Only the parsing below moves to
        // Dispatchers.Default, so reading and mapping the body never runs on the caller's
        // dispatcher, which may be the main thread.
        val response= client.newCall(request).executeAsync()
        return withContext(Dispatchers.Default){response.parseMessagesList()}
    }

    /**
     * contactType goes into the URL as given. The result is the list under the "contacts" key,
     * each entry converted through tryMap by MessageListUserSearchItem.create.
     */
    suspend fun searchMessageContacts(contactType:String): List<MessageListUserSearchItem> {
        val request = Request.Builder()
            .url(endpointsDirectory.messagingEP().getSearchContacts(contactType))
            .get()
            .build()

        val response= client.newCall(request).executeAsync()
        return withContext(Dispatchers.Default){response.executeAsync { it.tryMap("contacts", converter = MessageListUserSearchItem::create) }}
    }

    /**
     * Lists the channels held with one user; parsing goes through the parseUserChannels function
     * rather than a Response extension.
     */
    suspend fun searchUserChannels(userId:Long): List<MessageListUserItem> {
        val request = Request.Builder()
            .get()
            .url(endpointsDirectory.messagingEP().searchUserMessages(userId))
            .build()

        val response= client.newCall(request).executeAsync()
        return withContext(Dispatchers.Default){parseUserChannels(response)}
    }

    suspend fun getMessaging(messagingId:Long): MessagingItem {
        val request = Request.Builder()
            .url(endpointsDirectory.messagingEP().messaging(messagingId))
            .get()
            .build()

        val response= client.newCall(request).executeAsync()
        return withContext(Dispatchers.Default){response.parseMessaging()}
    }

    /**
     * OkHttp rejects a POST without a body, so an empty FormBody is sent and the channel id
     * travels only in the URL. The Response is returned unread, so the caller owns it and must
     * close it; the following mark, pin, archive and stop methods follow the same pattern.
     */
    suspend fun markAsReadMessaging(messagingId:Long): Response {
        val request = Request.Builder().url(endpointsDirectory.messagingEP().markAsReadMessaging(messagingId))
            .post(FormBody.Builder().build())
            .build()

        return client.newCall(request).executeAsync()
    }

    suspend fun markAsUnreadPineMessaging(messagingId:Long): Response {
        val request = Request.Builder().url(endpointsDirectory.messagingEP().markAsUnreadPineMessaging(messagingId))
            .post(FormBody.Builder().build())
            .build()

        return client.newCall(request).executeAsync()
    }


    suspend fun pineMessaging(messagingId:Long): Response {
        val request = Request.Builder().url(endpointsDirectory.messagingEP().pineMessaging(messagingId))
            .post(FormBody.Builder().build())
            .build()

        return client.newCall(request).executeAsync()
    }

    suspend fun unPineMessaging(messagingId:Long): Response {
        val request = Request.Builder().url(endpointsDirectory.messagingEP().unPineMessaging(messagingId))
            .post(FormBody.Builder().build())
            .build()

        return client.newCall(request).executeAsync()
    }

    suspend fun archiveMessaging(messagingId:Long): Response {
        val request = Request.Builder().url(endpointsDirectory.messagingEP().archiveMessaging(messagingId))
            .post(FormBody.Builder().build())
            .build()

        return client.newCall(request).executeAsync()
    }

    suspend fun unArchiveMessaging(messagingId:Long): Response {
        val request = Request.Builder().url(endpointsDirectory.messagingEP().unArchiveMessaging(messagingId))
            .post(FormBody.Builder().build())
            .build()

        return client.newCall(request).executeAsync()
    }

    suspend fun doNotContinuMessaging(messagingId:Long): Response {
        val request = Request.Builder().url(endpointsDirectory.messagingEP().doNotContinueMessaging(messagingId))
            .post(FormBody.Builder().build())
            .build()

        return client.newCall(request).executeAsync()
    }

    /**
     * The only form field is order_status, whose value comes from the enum's apiValue and not from
     * its constant name.
     */
    suspend fun messengerAskForOrder(messagingId: Long,status:OrderStatus): Response {
        val request = Request.Builder().url(endpointsDirectory.messagingEP().askForOrder(messagingId))
            .post(FormBody.Builder()
                .add("order_status",status.apiValue)
                .build())
            .build()

        return client.newCall(request).executeAsync()
    }

    /**
     * One-shot read of the channel's action set; getMessagingActionFlow below calls the same
     * endpoint but returns a Flow.
     */
    suspend fun getMessagingAction(messagingId:Long): ChannelMessagingActions {
        val request = Request.Builder()
            .url(endpointsDirectory.messagingEP().messagingAction(messagingId))
            .get()
            .build()

        val response= client.newCall(request).executeAsync()
        return withContext(Dispatchers.Default){response.parseMessagingAction()}
    }

    suspend fun getMessagingActionFlow(messagingId:Long): Flow<ChannelMessagingActions> {
        val request = Request.Builder()
            .url(endpointsDirectory.messagingEP().messagingAction(messagingId))
            .get()
            .build()

        // Nothing is parsed here; messagingActionFlow parses each response when collected.
        return client.newCall(request).messagingActionFlow()
    }

    /**
     * This URL comes from messengerEP, not messagingEP like the other methods.
     */
    suspend fun getMessagingDfHistory(channelId:Long): List<LiteOrder> {
        val request = Request.Builder()
            .url(endpointsDirectory.messengerEP().getDfHistory(channelId))
            .get()
            .build()

        val response= client.newCall(request).executeAsync()
        return withContext(Dispatchers.Default){parseDfHistory(response)}
    }


    /**
     * The first element is nullable, so a parsed answer can hold message items without an action
     * block.
     */
    suspend fun getMessagingObject(messagingId: Long): Pair<TinyMessagingActions?,List<MessagingBaseItem>> {
        val request = Request.Builder()
            .url(endpointsDirectory.messagingEP().messagingObject(messagingId))
            .get()
            .build()

        val response= client.newCall(request).executeAsync()
        return withContext(Dispatchers.Default){response.parseMessagingObject()}
    }

    /**
     * The return type is Any?, so callers must check the runtime type of whatever
     * parseMessagingInitialization yields. sourceType is optional and goes into the URL builder
     * with searchId.
     */
    suspend fun getMessagingInitialization(searchId:Long, sourceType:String?=null): Any? {
        val request = Request.Builder()
            .url(endpointsDirectory.messagingEP().messagingInitiateChannel(searchId,sourceType))
            .get()
            .build()

        // The parser reads the errors of a non-2xx answer too
        val response= client.newCall(request).executeAsync(throwOnFailureCode = false)
        return withContext(Dispatchers.Default){response.parseMessagingInitialization()}
    }

    suspend fun getUnreads(): Int? {
        val request = Request.Builder()
            .url(endpointsDirectory.messagingEP().unreadMessage())
            .get()
            .build()

        val response= client.newCall(request).executeAsync()
        // The count is read with tryInt from the "unreads" key, which is why the result is
        // nullable.
        return withContext(Dispatchers.Default){response.executeAsync { it.tryInt("unreads") }}
    }

    /**
     * The rdv model supplies the URL parameters and is passed again to getInitRendezVousFlow,
     * which receives the Call without it being executed here.
     */
    suspend fun getInitRendezVous(rdv: InitRendezVousModel): Flow<InitRendezVousModel> {
        val request = Request.Builder()
            .url(endpointsDirectory.messagingEP().initRendezVous(rdv))
            .get()
            .build()

        return client.newCall(request).getInitRendezVousFlow(rdv)
    }

    /**
     * Start and end go out formatted by Formatter.api_yyyyMMdd_HHmmss, and address_type uses the
     * enum's apiValue. The optional fields are appended afterwards inside apply.
     */
    suspend fun postNewRendezVous(data: InitRendezVousModel): Response {
        val request = Request.Builder()
            .url(endpointsDirectory.messagingEP().postRendezVous(data.channelId))
            .post(FormBody.Builder()
                .add("start_datetime",Formatter.api_yyyyMMdd_HHmmss.print(data.start))
                .add("end_datetime",Formatter.api_yyyyMMdd_HHmmss.print(data.end))
                .add("address_type",data.selectedAddressType.apiValue).apply {
                    // A custom address, when present, is expanded by toApi("address_custom") into
                    // name/value pairs, and each pair is added as its own form field.
                    data.addressRendezVous?.let {
                        for(s in it.toApi("address_custom")) add(s.first,s.second)
                    }
                    // informations is sent only when moreInfo holds a non-blank character, so
                    // null, "" and "   " leave the field out; the value sent is moreInfo as typed.
                    if(!data.moreInfo?.trim().isNullOrBlank()) {
                        add("informations",data.moreInfo!!)
                    }
                    // With a Custom address type the opt-in is always "true". Any other type sends
                    // the user's isOptIn choice as "true" or "false" from Boolean.toString.
                    if(AddressTypRdv.Custom == data.selectedAddressType) add("optin_show_address","true")
                    else add("optin_show_address",data.isOptIn.toString())
                }
                .build())
            .build()

        return client.newCall(request).executeAsync()
    }

    /**
     * Confirming always posts optin_show_address=true, while cancel and refuse below post an empty
     * form.
     */
    suspend fun confirmRdv(channelId: Long):Response {
        val request = Request.Builder()
            .url(endpointsDirectory.messagingEP().confirmRdv(channelId))
            .post(FormBody.Builder()
                .add("optin_show_address","true").build())
            .build()

        return client.newCall(request).executeAsync()
    }

    suspend fun cancelRdv(channelId: Long):Response {
        val request = Request.Builder()
            .url(endpointsDirectory.messagingEP().cancelRdv(channelId))
            .post(FormBody.Builder().build())
            .build()

        return client.newCall(request).executeAsync()
    }

    suspend fun refuseRdv(channelId: Long):Response {
        val request = Request.Builder()
            .url(endpointsDirectory.messagingEP().refuseRdv(channelId))
            .post(FormBody.Builder().build())
            .build()

        return client.newCall(request).executeAsync()
    }

    /**
     * A GET whose raw Response is returned, so the caller reads the answer from its status or
     * body.
     */
    suspend fun canAnswerPrivateSearch(messagingId: Long):Response {
        val request = Request.Builder()
            .url(endpointsDirectory.messagingEP().canAnswerPrivateSearch(messagingId))
            .get()
            .build()

        return client.newCall(request).executeAsync()
    }


    /**
     * The whole Uri string becomes the URL, and OkHttp's url(String) accepts only http and https,
     * throwing IllegalArgumentException otherwise. Saving under name is left to downloadAsync.
     */
    suspend fun downloadPdf(uri: Uri,name:String): File {
        val request = Request.Builder()
            .url(uri.toString())
            .get()
            .build()

        return client.newCall(request).downloadAsync(name)
    }

    /**
     * Not suspend and sends nothing: the caller must execute or enqueue the returned Call and can
     * cancel it. timeOut is in seconds and defaults to 20.
     */
    fun postFirstMessageFiles(timeOut:Long=20,
                              searchId:Long,
                              messageText:String?,
                              files:List<Any>?,
                              listener: ((Long,Long, Boolean) -> Unit)?=null): Call {
        // newBuilder copies the injected client's settings and shares its pool, so these timeouts
        // affect only this upload. For example, timeOut = 60 gives 60 s for connect, read and
        // write, and callTimeout caps the whole exchange, body upload included, at 60 s.
        val req = client.newBuilder()
            .apply {
                connectTimeout(timeOut, TimeUnit.SECONDS)
                callTimeout(timeOut, TimeUnit.SECONDS)
                readTimeout(timeOut, TimeUnit.SECONDS)
                writeTimeout(timeOut, TimeUnit.SECONDS)
            }.build()
        // ProgressRequestBody wraps the multipart body, and its callback forwards bytesWritten,
        // contentLength and done to listener, which may be null.
        val request= Request.Builder()
            .url(endpointsDirectory.messagingEP().sendFirstMessage())
            .post(ProgressRequestBody(MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("search_id",searchId.toString())
                .apply {
                    // Null or "" skips the message field, but whitespace-only text is sent.
                    if(messageText.isNullOrEmpty().not()) {
                        addFormDataPart("message",messageText!!)
                    }

                    // Items are dispatched by runtime type, and anything that is neither
                    // MessagingPicture nor MessagingFiles is skipped silently. Each match adds an
                    // attachment_type field and then its file part, so two pictures yield type,
                    // file, type, file in list order.
                    if(files.isNullOrEmpty().not()) {
                        for (file in files!!){
                            if(file is MessagingPicture) {
                                addFormDataPart("attachment_type", file.type)
                                // androidx toFile needs a file-scheme Uri and throws
                                // IllegalArgumentException for any other scheme. Pictures upload
                                // the urlLarge file with the imageJpeg media type.
                                val urlLarge = file.urlLarge.toFile()
                                addPart(MultipartBody.Part.createFormData("attachment_files[]",urlLarge.name, urlLarge.asRequestBody(HttpClients.Media.imageJpeg)))
                            }else if(file is MessagingFiles) {
                                addFormDataPart("attachment_type", file.type)
                                // Non-picture attachments upload the url file with
                                // HttpClients.Media.textPlain as the media type, whatever the file
                                // holds.
                                val url = file.url.toFile()
                                addPart(MultipartBody.Part.createFormData("attachment_files[]",url.name, url.asRequestBody(HttpClients.Media.textPlain)))
                            }
                        }
                    }
                }.build()) { bytesWritten, contentLength, done ->
                listener?.invoke(bytesWritten, contentLength, done)
            }).build()
        return req.newCall(request)
    }

    /**
     * Same construction as postFirstMessageFiles, but posted to the channel's send URL without
     * search_id. With no text and no matching files the body has no parts, and
     * MultipartBody.Builder.build throws IllegalStateException, so callers must supply at least
     * one.
     */
    fun postMessageFiles(timeOut:Long=20,
                         messagingId:Long,
                         messageText:String?,
                         files:List<Any>?,
                         listener: ((Long, Long, Boolean) -> Unit)?=null): Call {

        // As in postFirstMessageFiles, the copied client applies timeOut seconds to all four
        // timeouts for this upload only.
        val req = client.newBuilder()
            .apply {
                connectTimeout(timeOut, TimeUnit.SECONDS)
                callTimeout(timeOut, TimeUnit.SECONDS)
                readTimeout(timeOut, TimeUnit.SECONDS)
                writeTimeout(timeOut, TimeUnit.SECONDS)
            }.build()
        val request= Request.Builder()
            .url(endpointsDirectory.messagingEP().sendMessage(messagingId))
            .post(ProgressRequestBody(MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .apply {
                    if(messageText.isNullOrEmpty().not()) {
                        addFormDataPart("message",messageText!!)
                    }

                    // Same per-item rules as above: only pictures and files are sent, each
                    // preceded by its attachment_type field.
                    if(files.isNullOrEmpty().not()) {
                        for (file in files!!){
                            if(file is MessagingPicture) {
                                addFormDataPart("attachment_type", file.type)
                                val urlLarge = file.urlLarge.toFile()
                                addPart(MultipartBody.Part.createFormData("attachment_files[]",urlLarge.name, urlLarge.asRequestBody(HttpClients.Media.imageJpeg)))
                            }else if(file is MessagingFiles) {
                                addFormDataPart("attachment_type", file.type)
                                val url = file.url.toFile()
                                addPart(MultipartBody.Part.createFormData("attachment_files[]",url.name, url.asRequestBody(HttpClients.Media.textPlain)))
                            }
                        }
                    }
                }.build()) { bytesWritten, contentLength, done ->
                listener?.invoke(bytesWritten, contentLength, done)
            }).build()
        return req.newCall(request)
    }

    /**
     * Returns the new order's id, read from meta.order_id.
     */
    suspend fun createOrder(messagingId:Long,orderStatus: OrderStatus): Long {
        // order_status is sent as in messengerAskForOrder but to the create-order endpoint, and
        // the answer is parsed on Dispatchers.Default.
        val request = Request.Builder()
            .url(endpointsDirectory.messagingEP().createNewOrder(messagingId))
            .post(FormBody.Builder().add("order_status",orderStatus.apiValue).build())
            .build()

        val response= client.newCall(request).executeAsync()
        return withContext(Dispatchers.Default){response.createOrderResponse()}
    }
}
