/*
 * Shows a bottom sheet with cancel, camera and phone-picture choices. Each choice first dismisses
 * the sheet, and the two picture choices then open a screen through the parent fragment manager.
 * The premessage text stored by the companion factory is passed on to whichever screen opens.
 */
package talmeno.ilokyou.fragment.messaging.picture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.DialogSelectPhotoBinding
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.setOnDebouncedClickListener

class MessagingSelectPictureBottomSheet : BottomSheetDialogFragment() {

    private lateinit var bind : DialogSelectPhotoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so that the dialog built afterwards uses this
        // theme.
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = DialogSelectPhotoBinding.inflate(inflater, container, false)

        bind.dspCancel.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }

        bind.dspFromCamera.setOnDebouncedClickListener {
            dismissAllowingStateLoss()

            // The screen is added to the manager that hosts this sheet, not to a child manager, so
            // it is not removed along with the dismissed sheet.
            parentFragmentManager.addFragment(
                MessagingTakePicture.create(premessage)
            )
        }

        bind.dspFromPhone.setOnDebouncedClickListener {
            dismissAllowingStateLoss()

            parentFragmentManager.addFragment(
                MessagingSelectPicture.create(premessage)
            )
        }

        return bind.root
    }

    /**
     * Set only through create and passed unchanged to the chosen picture screen.
     */
    private var premessage : String = ""

    companion object {
        fun create(premessage: String) : MessagingSelectPictureBottomSheet =
            MessagingSelectPictureBottomSheet().apply {
                this.premessage = premessage
            }
    }
}
