/*
 * Builds the URL for the orders history of one messaging channel.
 */
package talmeno.ilokyou.api.endpointsDirectory.endpoints

class MessengerEP(private val baseUrl: String) {

    fun getDfHistory(channelId: Long) =
        "${baseUrl}api/messaging/channel/$channelId/orders_history"

}
