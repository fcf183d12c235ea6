/*
 * Shows a chat conversation in a RecyclerView, one row per MessagingBaseItem, where each item's
 * MessagingType picks the view binding to inflate and how to fill it. Callers pass whole lists to
 * submitList, and the AsyncListDiffer compares them with the shared callback, dispatches the
 * changes to this adapter and holds the currentList that every position lookup reads.
 * onCreateViewHolder and onBindViewHolder both turn the integer view type back into a
 * MessagingType through its viewType, so the two switches must cover the same types. The category,
 * client flag, avatar URL and callbacks are plain mutable fields read at bind or create time, so
 * they should be set before rows appear.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.databinding.ViewHolderMessagingAllocoachBinding
import talmeno.ilokyou.databinding.ViewHolderMessagingAttachmentBinding
import talmeno.ilokyou.databinding.ViewHolderMessagingComponentBinding
import talmeno.ilokyou.databinding.ViewHolderMessagingDateSeparatorBinding
import talmeno.ilokyou.databinding.ViewHolderMessagingMessageBinding
import talmeno.ilokyou.databinding.ViewHolderMessagingPictureBinding
import talmeno.ilokyou.fragment.messaging.messaging.items_view_holders.setUp
import talmeno.ilokyou.fragment.messaging.messaging.items_view_holders.setup
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingAllocoachBaseItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingAttachmentItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingBaseItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingComponentBaseItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingDateSeparatorItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingMessageItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingPicturesItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingType
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.setOnDebouncedClickListener

class MessagingAdapter: RecyclerView.Adapter<MessagingViewHolder>() {

    companion object {
        /**
         * Shared by every adapter instance and handed to the differ below.
         */
        @JvmStatic
        val callBack = object : DiffUtil.ItemCallback<MessagingBaseItem>() {
            // Component items match on their component type, and all other items match on itemType
            // and itemId. Any two component items of the same kind are then told apart only by
            // isSameThan.
            override fun areItemsTheSame(oldItem: MessagingBaseItem, newItem: MessagingBaseItem): Boolean {
                if (oldItem is MessagingComponentBaseItem && newItem is MessagingComponentBaseItem) {
                    return oldItem.componentItem.type == newItem.componentItem.type
                }
                return oldItem.itemType == newItem.itemType && oldItem.itemId == newItem.itemId
            }
            // A false result here makes the differ rebind that row in place rather than move or
            // replace it.
            override fun areContentsTheSame(oldItem: MessagingBaseItem, newItem: MessagingBaseItem): Boolean {
                return oldItem.isSameThan(newItem)
            }
        }
    }

    /**
     * Passing this adapter makes the differ dispatch its computed insertions, removals, moves and
     * changes straight to it.
     */
    private val differ = AsyncListDiffer(this, callBack)

    /**
     * The returned int is the viewType of the item's MessagingType, which is exactly what
     * onCreateViewHolder and holder.itemViewType receive later.
     */
    override fun getItemViewType(position: Int): Int {
        val type = differ.currentList[position].itemType
        return type.viewType
    }

    /**
     * The diff runs off the main thread and currentList switches only when it finishes, so
     * positions still refer to the old list until then. Resubmitting the same list instance is
     * ignored, so a new list is needed.
     */
    fun submitList(list: List<MessagingBaseItem>) {
        differ.submitList(list)
    }

    /**
     * Only the given item's itemId is used: the first row with that id is rebound from the item
     * already in currentList, and the passed object is not stored. Example: if the id matches the
     * item at index 3, row 3 is rebound; if nothing matches, indexOfFirst gives -1 and nothing
     * happens.
     */
    fun updateItemAt(item: MessagingBaseItem) {
        val index = differ.currentList.indexOfFirst { it.itemId == item.itemId }

        if (index >= 0) {
            notifyItemChanged(index)
        }
    }

    /**
     * Handed to each holder when it is created, so holders made before a reassignment keep the
     * value they received.
     */
    var onItemAction: ((item: MessagingBaseItem, action: MessageItemActions, targetView: View?) -> Unit)? = null

    /**
     * Copied onto each text item when it is bound.
     */
    var category: String? = null

    /**
     * Passed only to component rows.
     */
    var isClient: Boolean = false

    /**
     * Loaded into the avatar of text, picture, component and attachment rows; AlloCoach and
     * separator rows show no avatar.
     */
    var avatarViewUrl: String = "NoAvatar"

    /**
     * The click lambdas call this property when the click happens, so a reassignment takes effect
     * without rebinding.
     */
    var onClickOnAvatar: () -> Unit = { }

    override fun onBindViewHolder(holder: MessagingViewHolder, position: Int) {
        // An item view type with no matching MessagingType throws an Error instead of leaving the
        // row unbound.
        when(MessagingType.entries.firstOrNull { it.viewType == holder.itemViewType }) {
            MessagingType.Text -> {
                val binding = holder.rootView as ViewHolderMessagingMessageBinding
                (differ.currentList[position] as MessagingMessageItem).category = category
                binding.setUp(differ.currentList[position] as MessagingMessageItem)
                binding.imgAvatar.load(avatarViewUrl) {
                    avatar()
                }
                // The listener is set again on every bind because recycled holders serve different
                // items.
                binding.imgAvatar.setOnDebouncedClickListener { onClickOnAvatar() }
            }
            MessagingType.Pictures -> {
                val binding = holder.rootView as ViewHolderMessagingPictureBinding
                binding.setup(differ.currentList[position] as MessagingPicturesItem, holder.onItemAction)
                binding.imgAvatar.load(avatarViewUrl) {
                    avatar()
                }
                binding.imgAvatar.setOnDebouncedClickListener { onClickOnAvatar() }
            }
            MessagingType.AlloCoach -> {
                val binding = holder.rootView as ViewHolderMessagingAllocoachBinding
                binding.setup(differ.currentList[position] as MessagingAllocoachBaseItem, holder.onItemAction)
            }
            MessagingType.MessagingComponent -> {
                val binding = holder.rootView as ViewHolderMessagingComponentBinding
                binding.setup(differ.currentList[position] as MessagingComponentBaseItem, holder.onItemAction, isClient)
                binding.imgAvatar.load(avatarViewUrl) {
                    avatar()
                }
                binding.imgAvatar.setOnDebouncedClickListener { onClickOnAvatar() }
            }
            MessagingType.Attachment -> {
                val binding = holder.rootView as ViewHolderMessagingAttachmentBinding
                binding.setup(differ.currentList[position] as MessagingAttachmentItem, holder.onItemAction)
                binding.imgAvatar.load(avatarViewUrl) {
                    avatar()
                }
                binding.imgAvatar.setOnDebouncedClickListener { onClickOnAvatar() }
            }
            MessagingType.Separator -> {
                val binding = holder.rootView as ViewHolderMessagingDateSeparatorBinding
                binding.setup(differ.currentList[position] as MessagingDateSeparatorItem)
            }
            else -> throw Error("Unkown View")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessagingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // This uses the same viewType lookup as onBindViewHolder, so both methods resolve an int
        // to the same type.
        val bindingType = MessagingType.entries.firstOrNull { it.viewType == viewType }
        val binding = when(bindingType) {
            MessagingType.Text -> ViewHolderMessagingMessageBinding.inflate(inflater, parent, false)
            MessagingType.Pictures -> ViewHolderMessagingPictureBinding.inflate(inflater, parent, false)
            MessagingType.AlloCoach -> ViewHolderMessagingAllocoachBinding.inflate(inflater, parent, false)
            MessagingType.MessagingComponent -> ViewHolderMessagingComponentBinding.inflate(inflater, parent, false)
            MessagingType.Attachment -> ViewHolderMessagingAttachmentBinding.inflate(inflater, parent, false)
            MessagingType.Separator -> ViewHolderMessagingDateSeparatorBinding.inflate(inflater, parent, false)
            else -> throw Error("Unkown View")
        }
        // onItemAction is read once, at creation time.
        return MessagingViewHolder(binding, onItemAction)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }
}
