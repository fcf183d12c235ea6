/*
 * Opens a conversation when the c query parameter holds a number, otherwise the messages tab for
 * the s value. Each numeric parameter is parsed on its own and any parse failure becomes null, so
 * one bad value only drops that field.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.activity.main_activity.MessagesTab
import talmeno.ilokyou.entity.messaging.messaging.ListOfAction
import talmeno.ilokyou.fragment.messaging.messaging.MessagingFragment
import talmeno.ilokyou.fragment.payement_workflow.RefType
import talmeno.ilokyou.navigation.Destination

internal object DeepLinks9 : (Uri, String) -> Destination? {
	override fun invoke(uri: Uri, path: String): Destination? {
		// c=abc throws NumberFormatException, which is caught here; the null then routes the link
		// to MessagesTab.
		val contactId = try {
			uri.getQueryParameter("c")?.toLong()
		}catch (e: Exception){
			null
		}

		val subscriptionId = try {
			uri.getQueryParameter("s")?.toLong()
		}catch (e: Exception){
			null
		}

		// action is passed unparsed to ListOfAction.fromApi, even when it is absent.
		val action = uri.getQueryParameter("action")

		val refId = try {
			uri.getQueryParameter("ref_id")?.toLong()
		}catch (e: Exception){
			null
		}

		val refTypeId = try {
			// ref_type_id is parsed as an Int and goes to RefType.fromApi, null included.
			uri.getQueryParameter("ref_type_id")?.toInt()
		}catch (e: Exception){
			null
		}

		val inventoryType = try {
			uri.getQueryParameter("inventory_type")
		}catch (e: Exception){
			null
		}

		// With no valid c and no valid s, MessagesTab receives -1L.
		return when{
			// A contact id wins over s. The inventory flag becomes null when inventory_type is absent
			// and true only for "before".
			contactId != null -> MessagingFragment.Companion.ToDestFromDeepLink(contactId, ListOfAction.fromApi(action), RefType.fromApi(refTypeId), refId, if (inventoryType != null) inventoryType == "before" else null)
			else -> MessagesTab(subscriptionId ?: -1L)
		}
	}


}
