package talmeno.ilokyou.api.endpointsDirectory.endpoints

/**
 * Builds URLs for inventories nested under a messaging channel. Every path starts with the channel
 * id, and all but initiateInventory then add the inventory id. Deeper actions hang below that: SMS
 * code, signing, PDF, and attachments addressed as observations. Callers therefore need both ids
 * from an existing inventory before using any function except initiateInventory.
 */
class InventoryEP(private val baseUrl: String) {

    /**
     * This is the collection path with no inventory id, so it is the only entry point before an
     * inventory id exists.
     */
    fun initiateInventory(channelId: Long) =
        "${baseUrl}api/messaging/channel/$channelId/inventory"

    fun inventoryDetails(channelId: Long, inventoryId: Long) =
        "${baseUrl}api/messaging/channel/$channelId/inventory/$inventoryId"

    fun sendSms(channelId: Long, inventoryId: Long) =
        "${baseUrl}api/messaging/channel/$channelId/inventory/$inventoryId/send_sms_code_for_sign"

    fun signInventory(channelId: Long, inventoryId: Long) =
        "${baseUrl}api/messaging/channel/$channelId/inventory/$inventoryId/sign"

    /**
     * This targets the attachment collection without an observation id, so adding and editing
     * share one URL here.
     */
    fun addEditObservation(channelId: Long, inventoryId: Long) =
        "${baseUrl}api/messaging/channel/$channelId/inventory/$inventoryId/attachment"

    /**
     * This returns exactly the same string as deleteObservation. Only the HTTP method the caller
     * uses tells the two actions apart.
     */
    fun patchObservation(channelId: Long, inventoryId: Long, obsId: Long) =
        "${baseUrl}api/messaging/channel/$channelId/inventory/$inventoryId/attachment/$obsId"

    fun deleteObservation(channelId: Long, inventoryId: Long, obsId: Long) =
        "${baseUrl}api/messaging/channel/$channelId/inventory/$inventoryId/attachment/$obsId"

    fun getPdf(channelId: Long, inventoryId: Long) =
        "${baseUrl}api/messaging/channel/$channelId/inventory/$inventoryId/pdf"

}
