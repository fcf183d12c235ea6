/*
 * Holds one row of the messaging list, keeping its view binding and an optional callback that
 * receives the item, the chosen action and the view.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingBaseItem

@StabilityInferred(parameters = 0)
class MessagingViewHolder(val rootView: ViewBinding,
                          val onItemAction: ((MessagingBaseItem, MessageItemActions, View)->Unit)?)
    : RecyclerView.ViewHolder(rootView.root)
{

}
