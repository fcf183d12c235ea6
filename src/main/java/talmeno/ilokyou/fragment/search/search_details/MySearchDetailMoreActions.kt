/*
 * Bottom sheet of extra actions for a search detail, built through create, which stores the search
 * on the instance. With a search present, the report entry opens ReportDestination for it in the
 * parent fragment's parent manager and closes the sheet. If the search was already reported, the
 * entry is relabelled and disabled instead. The close button always dismisses.
 */
package talmeno.ilokyou.fragment.search.search_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.hilt.android.AndroidEntryPoint

import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.MySearchDetailMoreActionsBinding
import talmeno.ilokyou.entity.searches.SearchDetail
import talmeno.ilokyou.fragment.social.report.ReportDestination
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.enableContent

@AndroidEntryPoint
class MySearchDetailMoreActions : Hilt_MySearchDetailMoreActions() {
    /**
     * Held only on this instance by create. When it is null, the report entry gets no click
     * handler.
     */
    private var search: SearchDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = MySearchDetailMoreActionsBinding.inflate(inflater, container, false)

        // Copied to a local so the null check smart-casts the mutable property and the click
        // lambda captures this exact value.
        val search = this.search
        if (search != null) {

            if (search.social.hasReported) {
                binding.run {
                    tvSignalSearch.text = "Déjà signalé"
                    menuSignalSearch.enableContent(false)
                }
            }

            binding.menuSignalSearch.setOnDebouncedClickListener {
                parentFragment?.parentFragmentManager?.replace(
                    ReportDestination(ReportDestination.Type.SEARCH, search.id.toInt(), search.userInfo.displayName).toFragment()
                )

                dismissAllowingStateLoss()
            }
        }

        binding.menuBtnClose.setOnDebouncedClickListener {
            dismiss()
        }

        return binding.root
    }

    companion object {
        fun create(search: SearchDetail?): MySearchDetailMoreActions = MySearchDetailMoreActions().apply {
            this.search = search
        }
    }
}
