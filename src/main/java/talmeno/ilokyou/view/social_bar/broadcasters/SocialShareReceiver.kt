/*
 * Turns an incoming broadcast whose "action" extra is "share" into a local "SHARE_CHANGED"
 * broadcast for in-app listeners. That broadcast carries a ToChangeItem built from the intent's
 * "refType" and "itemId" extras. A null context or intent is ignored, and so is any other or
 * missing action.
 */
package talmeno.ilokyou.view.social_bar.broadcasters

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets
import talmeno.ilokyou.entity.utils.ToChangeItem

class SocialShareReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        context ?: return
        intent ?: return
        when (intent.getStringExtra("action")) {
            "share" -> {
                // An intent without "itemId" still broadcasts, with -1 as the id.
                val itemId = intent.getIntExtra("itemId", -1)
                // The "refType" string must exactly match a RefTypesAllobjets constant name,
                // because it goes through valueOf.
                val refType = intent.getStringExtra("refType") ?: return
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(
                        Intent("SHARE_CHANGED").putExtra(
                            "toChange",
                            ToChangeItem(RefTypesAllobjets.valueOf(refType), itemId, false, null)
                        )
                    )
            }
        }
    }
}
