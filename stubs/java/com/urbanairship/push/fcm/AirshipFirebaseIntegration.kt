// Stand-in for Airship's FCM integration (urbanairship-fcm), which no registry here serves: a
// handed-on push goes into the in-memory Message Center inbox, and the token is kept.
package com.urbanairship.push.fcm

import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.messagecenter.Message
import com.urbanairship.messagecenter.MessageCenter
import java.util.Date
import java.util.UUID

object AirshipFirebaseIntegration {
    var token: String? = null
        private set

    @JvmStatic
    fun processMessageSync(context: Context, message: RemoteMessage) {
        val extras = Bundle()
        message.data.forEach { (key, value) -> extras.putString(key, value) }
        val sent = if (message.sentTime > 0) Date(message.sentTime) else Date()
        MessageCenter.shared().inbox.add(
            Message(message.messageId ?: UUID.randomUUID().toString(), sent, extras)
        )
    }

    @JvmStatic
    fun processNewToken(context: Context, token: String) {
        this.token = token
    }
}
