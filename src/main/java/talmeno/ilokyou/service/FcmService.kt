/*
 * Receives Firebase push messages, hands Airship-format ones to the Airship SDK, then reacts to
 * the av_push_identifier data key. Message and meeting events publish the target user id, read
 * from the action deep link, to a shared LiveData, while offer events pulse a shared signal
 * LiveData; both are set back to null after myTimer(200). Some events also send local broadcasts
 * carrying the deep link, which other components receive by intent action. New FCM tokens are
 * forwarded to Airship.
 */
package talmeno.ilokyou.service

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.push.PushMessage
import com.urbanairship.push.fcm.AirshipFirebaseIntegration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.util.myTimer

class FcmService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.data.isNotEmpty()) {
            val pushMessage = PushMessage(remoteMessage.data)
            // Accengage and Airship pushes are processed the same way; every data message then
            // continues to the identifier checks below.
            when {
                pushMessage.isAccengagePush -> {
                    AirshipFirebaseIntegration.processMessageSync(
                        applicationContext,
                        remoteMessage
                    )
                }
                pushMessage.isAirshipPush -> {
                    AirshipFirebaseIntegration.processMessageSync(
                        applicationContext,
                        remoteMessage
                    )
                }
            }

        }

        // Messages without this key stop here, after any Airship processing above.
        val pushIdentifier = remoteMessage.data["av_push_identifier"] ?: return

        Timber.tag(FcmService::class.java.simpleName).i("Received event: $pushIdentifier")


        // The three when blocks below are independent, so one identifier such as new_message can
        // match in more than one.
        when (pushIdentifier) {
            "new_message",
            "meeting_request",
            "meeting_accepted",
            "meeting_refused",
            "meeting_canceled" -> {
                val jsonString = remoteMessage
                    .data["com.urbanairship.actions"] ?: return
                val jsonObject = JSONObject(jsonString)
                // The deep link is the ^d field of the actions JSON, and its c query parameter
                // holds the user id: a link ending in ?c=42 yields 42L, and a link without c
                // yields null.
                val ctaUri = Uri.parse(jsonObject.optString("^d"))
                val queryParam = ctaUri.getQueryParameter("c")
                val toUserId = queryParam?.toLong()
                // LiveData values are set on the main thread. newMessageLiveData is set back to null
                // through myTimer(200).
                MainScope().launch {
                    dataHolder().newMessageLiveData.value = toUserId
                    myTimer(200) {
                        dataHolder().newMessageLiveData.value = null
                    }

                }
            }

            "new_offer",
            "offer_accepted",
            "third_response",
            "offer_declined_by_recipient",
            "offer_declined_by_sender",
            "deal_canceled" -> {
                try {
                    // Like the message case, this pulses signalLd with Unit and then null, so
                    // observers can treat each push as a single event.
                    MainScope().launch {
                        dataHolder().signalLd.value = Unit
                        myTimer(200) {
                            dataHolder().signalLd.value = null
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            else -> {
                println("Event -> $pushIdentifier")
            }
        }

        when (pushIdentifier) {
            "available_now_two_minutes_left",
            "available_now_expired_option",
            "available_now_locked",
            "available_now_search_sent",
            -> {
                // The deep link is broadcast under the DEEP_LINK_IN_APP action, with the fixed
                // text "deeplink" as its message.
                val deepLink = JSONObject(remoteMessage
                    .data["com.urbanairship.actions"]!!
                ).optString("^d")

                doSendBroadcast(
                    applicationContext,
                    "deeplink",
                    deepLink,
                    "DEEP_LINK_IN_APP"
                )
            }
        }

        // Only pushes that carry alert text get a snackbar broadcast; the alert becomes the
        // message extra and the deep link becomes the url extra.
        when (pushIdentifier) {
            "new_offer",
            "third_response",
            "new_message" -> {
                val message = remoteMessage.data["com.urbanairship.push.ALERT"]
                if (message != null) {
                    val deepLink = JSONObject(
                        remoteMessage
                            .data["com.urbanairship.actions"]!!
                    ).optString("^d")
                    doSendBroadcast(
                        applicationContext, message,
                        deepLink, "PUSH_SNACKBAR"
                    )
                }
            }
        }
    }

    /**
     * Passes each new registration token to Airship.
     */
    override fun onNewToken(token: String) {
        AirshipFirebaseIntegration.processNewToken(applicationContext, token)
    }

    /**
     * Broadcasts stay in-process through LocalBroadcastManager; receivers filter on the intent
     * action and read the message and url extras.
     */
    private fun doSendBroadcast(
        context: Context, message: String,
        url: String, intentAction: String
    ) {
        val intent = Intent(intentAction)
        intent.putExtra("message", message)
        intent.putExtra("url", url)

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }


}
