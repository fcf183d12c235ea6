/*
 * Bottom sheet offering bulk actions on selected conversations: the host assigns onClick, and each
 * action button reports its MultiType, then dismisses the sheet.
 */
package talmeno.ilokyou.fragment.messaging.messages_center

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.BtsMessageCenterMultiSelectBinding
import talmeno.ilokyou.fragment.messaging.messages_center.adapter.MultiType
import talmeno.ilokyou.util.setOnDebouncedClickListener

class MessageCenterMultiSelectBottomSheet : BottomSheetDialogFragment() {

    companion object {
        fun create(): MessageCenterMultiSelectBottomSheet = MessageCenterMultiSelectBottomSheet()
    }

    private lateinit var bind: BtsMessageCenterMultiSelectBinding

    /**
     * When left null, the action buttons only dismiss the sheet.
     */
    var onClick: ((MultiType) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Style 0 is STYLE_NORMAL; the theme is set before super.onCreate so the dialog is built
        // with it.
        setStyle(0, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = BtsMessageCenterMultiSelectBinding.inflate(layoutInflater, container, false)

        // Closing reports no action; the state-loss variant lets dismissal proceed even after the
        // host's state is saved.
        bind.menuBtnClose.setOnDebouncedClickListener { dismissAllowingStateLoss() }

        bind.btnArchiveMulti.setOnDebouncedClickListener {
            // The callback runs before dismissal, while the sheet is still attached.
            onClick?.invoke(MultiType.Archive)
            dismissAllowingStateLoss()
        }

        bind.btnPinMulti.setOnDebouncedClickListener {
            onClick?.invoke(MultiType.Pin)
            dismissAllowingStateLoss()
        }


        return bind.root
    }

}
