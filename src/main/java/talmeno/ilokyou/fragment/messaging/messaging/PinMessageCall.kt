/*
 * Forwards a pin request for the channel to the messaging API, returning the raw response.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import okhttp3.Response

suspend fun pinMessageCall(model: MessagingViewModel, channelId: Long): Response {
    return model.apiMessaging.pineMessaging(channelId)
}
