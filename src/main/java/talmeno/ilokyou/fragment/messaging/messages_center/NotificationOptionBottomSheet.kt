/*
 * Shows a bottom sheet with a close button and a delete-all entry, both using debounced clicks.
 * Delete-all calls the caller's onDeleteAll callback, then dismisses the sheet.
 */
package talmeno.ilokyou.fragment.messaging.messages_center

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import talmeno.ilokyou.databinding.BottomSheetNotificationOptionBinding
import talmeno.ilokyou.util.setOnDebouncedClickListener

class NotificationOptionBottomSheet : BottomSheetDialogFragment() {

    /**
     * Must be assigned before delete-all is tapped; otherwise reading this lateinit field throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onDeleteAll: () -> Unit

    private lateinit var bind: BottomSheetNotificationOptionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = BottomSheetNotificationOptionBinding.inflate(inflater, container, false)
        bind.menuBtnClose.setOnDebouncedClickListener {
            this.dismissAllowingStateLoss()
        }
        bind.tvDeleteAll.setOnDebouncedClickListener {
            // The callback runs before the sheet dismisses itself.
            this.onDeleteAll.invoke()
            this.dismissAllowingStateLoss()
        }

        return bind.root
    }

    companion object {
        fun create() = NotificationOptionBottomSheet()
    }
}
