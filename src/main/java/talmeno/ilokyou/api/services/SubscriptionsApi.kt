/*
 * Sends the app's subscription requests to the server and turns the replies into app objects.
 * These cover standard and premier selections, boosters, pauses, cancellation and trial extension.
 * Each suspend method builds its URL from endPoints.subscriptionEp() and attaches a body when
 * needed: Jackson-generated JSON, a form or a multipart form. It then runs the call on the
 * ClientToken-qualified OkHttpClient through executeAsync, either with a parser lambda or by
 * taking the raw Response. deserializeFormData maps a data node and an optional meta node into
 * SelectionFormData, filling a default for each field that is missing. For the JSON bodies, the
 * generator must be closed before the buffer's bytes are read.
 */
package talmeno.ilokyou.api.services

import android.os.Build
import androidx.collection.ArraySet
import com.fasterxml.jackson.databind.JsonNode
import com.google.android.gms.maps.model.LatLng
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.FormBody
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.joda.time.DateTime
import talmeno.ilokyou.BuildConfig
import talmeno.ilokyou.activity.subscritions.PaymentType
import talmeno.ilokyou.api.HttpClients
import talmeno.ilokyou.api.executeAsync
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.di.hilt.singleton_component.ClientToken
import talmeno.ilokyou.entity.InitiateCancelData
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.entity.TrialExtendInfo
import talmeno.ilokyou.entity.address.ResourceUserAddressModel
import talmeno.ilokyou.entity.address.UserAddressModel
import talmeno.ilokyou.entity.subscription.BoosterInfo
import talmeno.ilokyou.entity.subscription.PauseSubscription
import talmeno.ilokyou.entity.subscription.PauseType
import talmeno.ilokyou.fragment.subscriptions_payment.payed_subscription.PayedSubData
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.QuestionAnswer
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryDateTimeOrNull
import talmeno.ilokyou.util.extensions.tryFloat
import talmeno.ilokyou.util.extensions.tryFloatOrNull
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryJsonArray
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.util.extensions.tryStringOrNull

class SubscriptionsApi @Inject constructor(private val endPoints: EndpointsDirectory, @ClientToken private val client: OkHttpClient) {
    /**
     * Only used here to encode the answers and device info in unsubscribeForStatus;
     * ignoreUnknownKeys affects decoding only, so it does not change that output.
     */
    val format = Json { ignoreUnknownKeys = true }

    /**
     * Reads selection fields from data and the warning and other-selection fields from meta. When
     * meta is null, showEditWarning is false and otherActiveSP is null.
     */
    internal fun deserializeFormData(data: JsonNode, meta: JsonNode?): SelectionFormData {
        // The value under "id" is passed as the default, so it is the one used when
        // subscription_id cannot be read.
        val id = data.tryInt("subscription_id", default = data.tryInt("id"))
        val name = data.tryString("subscription_meta", "subscription_name")
        val type = Selection.Type.from(data["subscription_type"].textValue())
        val address = UserAddressModel.create(data["address"])
        // A missing radius becomes 5.
        val radius = data.tryInt("radius", default = 5)
        // Folding into an ArraySet drops repeated IDs, so [3, 3, 7] becomes {3, 7}.
        val categories = (data["categories"].asIterable().fold(ArraySet<Int>()) { x, i -> x.also { x.add(i.asInt()) } })
        // The safe calls make this true when either subscription_meta or notifications_active is
        // absent, so alerts stay on by default.
        val notificationsOn =
                data["subscription_meta"]?.get("notifications_active")?.asBoolean() ?: true
        // Only a status of exactly -1 marks the selection as under deletion; a missing status
        // counts as 0, which is not canceled.
        val canceled = data.tryInt("status", default = 0) == -1
        val subscriptionId = data.tryStringOrNull("chargebee_subscription_id")
        // The warning shows only when meta exists and its flag is true.
        val addressError = meta?.tryBoolean("show_warning_address", default = false) ?: false
        val isInTrialPeriod = data.tryBoolean("trial_period", default = false)
        // Each node under other_active_selections_premiers becomes an ActiveSP of type, id and
        // name. The list is null, not empty, when meta or the key is missing.
        val activeSPs = meta?.tryGet("other_active_selections_premiers")?.map { node ->
            ActiveSP(
                    node.tryString("type"),
                    node.tryLong("id"),
                    node.tryString("subscription_name"))
        }
        // With no billing_period the payment type stays null; otherwise the API string is mapped
        // by PaymentType.getFromApi.
        val paymentType = data.tryStringOrNull("billing_period")?.let{PaymentType.getFromApi(it)}
        val currentPeriodEnd = data.tryDateTimeOrNull("next_billing_at")

        // The first four arguments are positional and must keep the constructor's order; the rest
        // are named.
        return SelectionFormData(id,
                name,
                type,
                radius,
                categories=categories,
                isAlerting=notificationsOn,
                underDeletion=canceled,
                chargebeeSubscriptionId=subscriptionId,
                selectionAddress=address,
                showEditWarning=addressError,
                trialPeriod = isInTrialPeriod,
                otherActiveSP=activeSPs,
                paymentType=paymentType,
                nextBillingDT=currentPeriodEnd
        )
    }

    /**
     * Pairs the parsed form with a canceling flag; parseSelectionForEdition builds it from the
     * edit response.
     */
    class SelectionEdition(val formData: SelectionFormData, val isCanceling: Boolean)

    /**
     * GET request; categoryId and searchId default to 0 and go into the URL together with
     * transformStandard.
     */
    suspend fun getSelectionForEdition(id: Long, categoryId: Int = 0, searchId: Long = 0, transformStandard: Boolean): SelectionEdition {
        val query = endPoints.subscriptionEp()
                .subscription(id, categoryId, searchId, transformStandard)
        val request = Request.Builder().get().url(query)
        return client.newCall(request.build()).executeAsync { r -> parseSelectionForEdition(r) }
    }

    /**
     * A positive searchId selects the endpoint overload that takes it; 0 or a negative value uses
     * the overload without it.
     */
    suspend fun getNewPremierSelection(searchId: Long): SelectionFormData {
        // TODO get rid of this if
        val searchPremierQuery = if (searchId > 0) {
            endPoints.subscriptionEp().newSelectionPremier(searchId)
        } else {
            endPoints.subscriptionEp().newSelectionPremier()
        }
        val request = Request.Builder().url(searchPremierQuery).get()
        return client.newCall(request.build()).executeAsync { r -> newPremierSelectionFromResponse(r) }
    }

    /**
     * Looks for checkout_link at the top level first and falls back to the one under items then
     * data.
     */
    private val createOrUpdateResult: (data: JsonNode) -> CreateOrUpdateResult = { data ->
        val url = data.tryStringOrNull("checkout_link") ?: data.tryString("items", "data", "checkout_link")
        CreateOrUpdateResult(url)
    }

    class CreateOrUpdateResult(val url: String?)

    /**
     * The body is JSON written by a Jackson generator into an in-memory buffer and posted as
     * application/json. The radius is sent as a string, and a null address leaves the address
     * object out.
     */
    suspend fun createSelection(type: Selection.Type, radius: Int, address: ResourceUserAddressModel? = null, categories: Set<Int>, enableNotifications: Boolean, chargebeeSubscriptionId: String?, name: String?, paymentType: PaymentType) : CreateOrUpdateResult {
        val subscriptionOpenPayment = endPoints.subscriptionEp().subscriptionOpenPaymentOrUpdate()
        val request = Request.Builder().url(subscriptionOpenPayment)
        val buffer = ByteArrayOutputStream()
        /**
         * dataHolder() supplies the objectMapper whose factory creates the generator.
         */
        dataHolder().run {
            with(objectMapper.factory.createGenerator(buffer)) {
                writeStartObject()
                writeStringField("format", "json")
                writeStringField("subscription_type", type.apiName)
                writeStringField("radius", radius.toString())
                address?.let {
                    writeObjectFieldStart("address")
                    // Each key and value pair from toApi() is written as a string field inside the
                    // address object.
                    for ((k, v) in address.toApi()) {
                        writeStringField(k, v)
                    }
                    writeEndObject()
                }
                // billing_period is sent only for a yearly payment on the "sp" type. A monthly
                // "sp" selection, or a yearly one of another type, omits it.
                if (paymentType == PaymentType.Yearly && type.apiName == "sp") {
                    writeStringField("billing_period", paymentType.apiValue)
                }
                // A set such as {2, 5} is sent as "2,5"; an empty set is sent as an empty string.
                writeStringField("categories_ids", categories.joinToString(","))

                writeObjectFieldStart("subscription_meta")
                writeBooleanField("notifications_active", enableNotifications)
                name?.let {
                    writeStringField("subscription_name", it)
                }
                // The existing subscription ID is passed under transform_from_selection_standard
                // inside subscription_meta.
                chargebeeSubscriptionId?.let {
                    writeStringField("transform_from_selection_standard", it)
                }
                writeEndObject()

                writeEndObject()
                // Closing the generator flushes its buffered output into the buffer; reading the
                // bytes before this could give an incomplete body.
                close()
            }
        }
        buffer.close()
        request.post(buffer.toByteArray().toRequestBody(HttpClients.Media.applicationJson))
        return client.newCall(request.build()).executeAsync { r -> parseCreateSelectionResponse(r) }
    }

    /**
     * Builds the same body as createSelection, except that it has no transform field. It posts to
     * the variant of the endpoint that takes the selection id and is parsed by
     * updateSelectionExecuteAsync.
     */
    suspend fun updateSelection(type: Selection.Type, id: Int, radius: Int, address: ResourceUserAddressModel? = null, categories: Set<Int>, enableNotifications: Boolean, name: String?, paymentType: PaymentType): CreateOrUpdateResult {
        val subscriptionOpenPayment = endPoints.subscriptionEp().subscriptionOpenPaymentOrUpdate(id)
        val request = Request.Builder().url(subscriptionOpenPayment)
        val buffer = ByteArrayOutputStream()
        dataHolder().run {
            with(objectMapper.factory.createGenerator(buffer)) {
                writeStartObject()
                writeStringField("format", "json")

                writeStringField("subscription_type", type.apiName)
                writeStringField("radius", radius.toString())
                address?.let {
                    writeObjectFieldStart("address")
                    for ((k, v) in address.toApi()) {
                        writeStringField(k, v)
                    }
                    writeEndObject()
                }
                if (paymentType == PaymentType.Yearly && type.apiName == "sp") {
                    writeStringField("billing_period", paymentType.apiValue)
                }
                writeStringField("categories_ids", categories.joinToString(","))

                writeObjectFieldStart("subscription_meta")
                writeBooleanField("notifications_active", enableNotifications)
                name?.let {
                    writeStringField("subscription_name", it)
                }
                writeEndObject()

                writeEndObject()
                close()
            }
        }
        buffer.close()
        request.post(buffer.toByteArray().toRequestBody(HttpClients.Media.applicationJson))
        return client.newCall(request.build()).executeAsync { r -> updateSelectionExecuteAsync(r) }
    }

    suspend fun getNewStandardSelection(): SelectionFormData {
        val request = Request.Builder().url(endPoints.subscriptionEp().newSelectionStandard()).get()
        return client.newCall(request.build()).executeAsync { r -> newStandardSelectionFromResponse(r) }
    }

    suspend fun getManageSubs(): List<Selection> {
        val q = endPoints.subscriptionEp().getManageSubs()
        val request = Request.Builder().get().url(q)
        return client.newCall(request.build()).executeAsync { r -> manageSubsFromResponse(r) }
    }

    suspend fun getPerimeters(): List<Selection> {
        val q = endPoints.subscriptionEp().getPerimeters()
        val request = Request.Builder().get().url(q)
        // The reply is parsed by the parsePerimeters extension on the response.
        return client.newCall(request.build()).executeAsync { r -> r.parsePerimeters() }
    }

    /**
     * categories may be null and is handed to the URL builder as it is.
     */
    suspend fun getResumePremierSelection(addressRefId: Long, radius: Int, categories: String?): SelectionFormData {
        val resumeSelectionPremierQuery = endPoints.subscriptionEp().resumeSelectionPremier(addressRefId, radius, categories)
        val request = Request.Builder().url(resumeSelectionPremierQuery).get()
        return client.newCall(request.build()).executeAsync { r -> parseResumePremierSelection(r) }
    }

    /**
     * Posts a form with the radius and the latitude and longitude of the LatLng passed as lng.
     */
    suspend fun getSelectionPremierPrice(radius: Int, lng: LatLng,  categories: Set<Int>): PriceAndMatchingSearches {
        val q = endPoints.subscriptionEp().getSelectionSearchesAndPrice()
        val requestBody = FormBody.Builder()
        requestBody.add("radius", radius.toString())
        requestBody.add("latitude", lng.latitude.toString())
        requestBody.add("longitude", lng.longitude.toString())
        val cats = categories.joinToString(",")
        // An empty category set is sent as a single space, not an empty value; {4, 9} is sent as
        // "4,9".
        requestBody.add("categories_ids", if (cats.isEmpty()) " " else cats)
        val built = requestBody.build()
        val request = Request.Builder().url(q).post(built)
        return client.newCall(request.build()).executeAsync { r -> r.selectionPremierPriceResponse() }
    }

    /**
     * Each answer adds two multipart parts indexed by its position, so two answers give
     * questions_answers[0][question], questions_answers[0][answer], questions_answers[1][question]
     * and questions_answers[1][answer]. The reply is parsed into a DateTime.
     */
    suspend fun unsubscribePremier(qa: List<QuestionAnswer>, selectId: Long): DateTime {
        val q = endPoints.subscriptionEp().unsubscribe(selectId)
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Inside this loop q is the QuestionAnswer and hides the URL q; the URL is used again
        // after the loop.
        qa.forEachIndexed { i, q ->
            builder.addFormDataPart("questions_answers[$i][question]", q.question)
            builder.addFormDataPart("questions_answers[$i][answer]", q.answer)
        }
        val built = builder.build()
        val request = Request.Builder().url(q).post(built)
        return client.newCall(request.build()).executeAsync { r ->
            unsubscribePremierExecuteAsync(r)
        }
    }

    /**
     * Sends the answers and the device info as two JSON strings inside a form. The device info
     * holds the app version name and the SDK level as text. The raw Response is returned.
     */
    suspend fun unsubscribeForStatus(qa: List<QuestionAnswer>, selectId: Long): Response {
        val q = endPoints.subscriptionEp().unsubscribeChangestatus(selectId)
        val builder = FormBody.Builder()
        //TODO WTF refactor getting android version (DependencyInjection so that app always gets same version?) and use code/display names
        val deviceInfo = DeviceInfo(BuildConfig.VERSION_NAME, Build.VERSION.SDK_INT.toString())
        builder.add("user_answers_json", format.encodeToString(qa))
        builder.add("device_information_json", format.encodeToString(deviceInfo))
        val built = builder.build()
        val request = Request.Builder().url(q).post(built)
        return client.newCall(request.build()).executeAsync(true)
    }

    /**
     * Multipart POST with the request type, the subscription id and the answers, indexed the same
     * way as in unsubscribePremier; the caller gets the raw Response.
     */
    suspend fun askCustomerSupportRequest(requestType: String, subscriptionId: Int, questionAnswer: List<QuestionAnswer>): Response {
        val q = endPoints.subscriptionEp().askCustomerSupportRequest()
        val builder = Request.Builder().url(q)
        val multiPartBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
        with(multiPartBody) {
            addFormDataPart("request_type", requestType)
            addFormDataPart("subscription_id", subscriptionId.toString())
            questionAnswer.forEachIndexed { i, qa ->
                addFormDataPart("questions_answers[$i][question]", qa.question)
                addFormDataPart("questions_answers[$i][answer]", qa.answer)
            }
        }
        builder.post(multiPartBody.build())
        return client.newCall(builder.build()).executeAsync()
    }

    /**
     * The pause type string goes into the GET URL, and the reply is parsed into a list of pause
     * options.
     */
    suspend fun initiateSubscriptionPause(id: Long, pauseType: String): List<talmeno.ilokyou.entity.subscription.PauseSubscription> {
        val q = endPoints.subscriptionEp().initiatePause(id, pauseType)
        val builder = Request.Builder().url(q).get()
        return client.newCall(builder.build()).executeAsync { r ->
            r.pauseSubscriptionResponse()
        }
    }

    /**
     * pause_type is always sent, and skip_months only for MONTHLY; every other type sends
     * pause_type alone. The reply is parsed into a pair of DateTime values.
     */
    suspend fun pauseSubscription(id: Long, pauseType: talmeno.ilokyou.entity.subscription.PauseSubscription): Pair<DateTime, DateTime> {
        val q = endPoints.subscriptionEp().pauseSubscription(id)
        val builder = FormBody.Builder()
        with(pauseType.type) {
            builder.add("pause_type", this.apiName)
            when (this) {
                PauseType.MONTHLY -> {
                    builder.add("skip_months", pauseType.skipValue.toString())
                }
                else -> {
                }
            }
        }
        val request = Request.Builder().url(q).post(builder.build())
        return client.newCall(request.build()).executeAsync { r ->
            pauseSubscriptionResult(r)
        }
    }

    suspend fun resumePause(selectId: Long): Response {
        val q = endPoints.subscriptionEp().resumePause(selectId)
        val builder = FormBody.Builder()
        // OkHttp requires a body for POST, so an empty form is attached.
        val request = Request.Builder().url(q).post(builder.build())
        return client.newCall(request.build()).executeAsync()
    }

    suspend fun cancelSchedulePause(selectId: Long): Response {
        val q = endPoints.subscriptionEp().cancelSchedulePause(selectId)
        val builder = FormBody.Builder()
        // Same empty-form POST as resumePause, sent to the endpoint that cancels a scheduled
        // pause.
        val request = Request.Builder().url(q).post(builder.build())
        return client.newCall(request.build()).executeAsync()
    }

    suspend fun getSubscriptionInfo(subId: Long): PayedSubData {
        val q = endPoints.subscriptionEp().getSubscriptionInfo(subId)
        val request = Request.Builder().url(q).get()
        return client.newCall(request.build()).executeAsync { r ->
            r.subscriptionInfoResponse()
        }
    }

    suspend fun getInitiateCancel(id: Int): InitiateCancelData {
        val q = endPoints.subscriptionEp().getInitiateCancel(id)
        val request = Request.Builder().url(q).get()
        return client.newCall(request.build()).executeAsync { r ->
            parseInitiateCancelResponse(r)
        }
    }

    /**
     * Form POST carrying only subscription_id to the cancelResiliation endpoint; the raw Response
     * is returned.
     */
    suspend fun cancelResignation(subscriptionId: Int): Response {
        val q = endPoints.subscriptionEp().cancelResiliation()
        val builder = FormBody.Builder()
        builder.add("subscription_id", subscriptionId.toString())
        val request = Request.Builder().url(q).post(builder.build())
        return client.newCall(request.build()).executeAsync(true)
    }

    /**
     * Each string in subscriptionMeta becomes a true flag, so ["a", "b"] gives {"a": true, "b":
     * true} and an empty list gives an empty object. force_even_if_in_trial is written only when
     * it is not null.
     */
    suspend fun postBoosterOpenPayment(refPremierId: String, boosterType: String, subscriptionMeta: ArrayList<String> = ArrayList(), existingSubscriptionId: String? = null, forcEvenIfInTrial: Boolean? = null): String {
        val subscriptionOpenPayment = endPoints.subscriptionEp().subscriptionBoosterOpenPayment()
        val request = Request.Builder().url(subscriptionOpenPayment)
        val buffer = ByteArrayOutputStream()
        dataHolder().run {
            with(objectMapper.factory.createGenerator(buffer)) {
                writeStartObject()
                writeStringField("format", "json")
                writeStringField("ref_subscription_premier_id", refPremierId)
                writeStringField("booster_type", boosterType)
                forcEvenIfInTrial?.let {
                    writeBooleanField("force_even_if_in_trial", it)
                }
                writeObjectFieldStart("subscription_meta")
                for (bProp in subscriptionMeta) {
                    writeBooleanField(bProp, true)
                }
                writeEndObject()
                // Jackson writes JSON null for this field when existingSubscriptionId is null, so
                // the key is always present.
                writeStringField("existing_subscription_id", existingSubscriptionId)
                writeEndObject()
                close()
            }
        }
        buffer.close()
        request.post(buffer.toByteArray().toRequestBody(HttpClients.Media.applicationJson))
        return client.newCall(request.build()).executeAsync { r -> postBoosterOpenPaymentResult(r) }
    }

    /**
     * Serialized under the keys app_version and android_version for device_information_json.
     */
    @Serializable
    data class DeviceInfo(
            @SerialName("app_version")
            val appVersion: String,
            @SerialName("android_version")
            val androidVersion: String
    )

    /**
     * Both arguments, including null ones, are passed to the URL builder, and the reply is parsed
     * into BoosterInfo.
     */
    suspend fun getBoosterInit(existingSubscriptionId: Int?, forcEvenIfInTrial: Boolean? = null): BoosterInfo {
        val q = endPoints.subscriptionEp().subscriptionBoosterInit(existingSubscriptionId, forcEvenIfInTrial)
        val request = Request.Builder().get().url(q).build()
        return client.newCall(request).executeAsync { r -> parseBoosterInitResponse(r) }
    }

    /**
     * Posts a JSON body that contains only the format field and parses the reply into
     * TrialExtendInfo.
     */
    suspend fun trialExtend(id: Long): TrialExtendInfo {
        val postUrl = endPoints.subscriptionEp().trialExtend(id)
        val request = Request.Builder().url(postUrl)
        val buffer = ByteArrayOutputStream()
        dataHolder().run {
            with(objectMapper.factory.createGenerator(buffer)) {
                writeStartObject()
                writeStringField("format", "json")
                writeEndObject()
                close()
            }
        }
        buffer.close()
        request.post(buffer.toByteArray().toRequestBody(HttpClients.Media.applicationJson))
        return client.newCall(request.build()).executeAsync { r ->
            trialExtendResult(r)
        }
    }
}
