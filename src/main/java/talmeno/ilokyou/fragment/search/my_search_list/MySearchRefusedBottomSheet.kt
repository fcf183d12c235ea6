/*
 * Presents a themed bottom sheet dialog whose inflated layout has one wired control, a close
 * button that dismisses the sheet; callers get instances through the companion factory.
 */
package talmeno.ilokyou.fragment.search.my_search_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.MySearchRefusedBottomSheetBinding
import talmeno.ilokyou.util.setOnDebouncedClickListener

class MySearchRefusedBottomSheet : BottomSheetDialogFragment() {

    private lateinit var bind: MySearchRefusedBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so that the dialog built later for this fragment
        // uses the custom theme.
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = MySearchRefusedBottomSheetBinding.inflate(inflater, container, false)

        // Allowing state loss keeps the close tap from failing if the host's state is already
        // saved.
        bind.menuBtnClose.setOnDebouncedClickListener { dismissAllowingStateLoss() }

        return bind.root
    }

    companion object {
        fun create(): MySearchRefusedBottomSheet {
            return MySearchRefusedBottomSheet()
        }
    }
}
