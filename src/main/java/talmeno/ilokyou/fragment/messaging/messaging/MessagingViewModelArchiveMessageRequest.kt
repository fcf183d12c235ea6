/*
 * Archives a channel through the messaging API and returns the raw HTTP response.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import okhttp3.Response

internal suspend fun MessagingViewModel.archiveMessageRequest(channelId: Long): Response
    = apiMessaging.archiveMessaging(channelId)
