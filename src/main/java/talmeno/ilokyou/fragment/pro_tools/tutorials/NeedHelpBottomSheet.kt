/*
 * Shows the tutorials it is given in a bottom sheet dialog, opening a tapped tutorial's url in
 * whatever app handles ACTION_VIEW. It also offers a button to the full tutorials screen and a
 * close button. The list comes in through the constructor or create and is handed to a
 * NeedHelpAdapter when the view is created.
 */
package talmeno.ilokyou.fragment.pro_tools.tutorials

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.databinding.FragmentNeedHelpBottomSheetBinding
import talmeno.ilokyou.entity.Tutorial
import talmeno.ilokyou.util.setOnDebouncedClickListener

class NeedHelpBottomSheet(private val tutoList: List<Tutorial>) : BottomSheetDialogFragment() {

    private lateinit var bind: FragmentNeedHelpBottomSheetBinding
    private val adapter = NeedHelpAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle has to run before super.onCreate so that the dialog is built with this theme.
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        bind = FragmentNeedHelpBottomSheetBinding.inflate(inflater, container, false).apply {

            rvTuto.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)

            // startActivity throws ActivityNotFoundException when no installed app can view the
            // url.
            adapter.onClick = { url ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }

            rvTuto.adapter = adapter
            adapter.updateItem(tutoList)
        }

        // on click event
        bind.apply {
            btnAllTutorials.setOnDebouncedClickListener { startActivity(NavigatorActivity.newIntent(requireContext(),TutorialsDestination)) }
            // dismissAllowingStateLoss closes the sheet even after the host's state is saved,
            // where dismiss would throw.
            menuBtnClose.setOnDebouncedClickListener { dismissAllowingStateLoss() }
        }

        return bind.root
    }

    companion object {
        fun create(tutoList:List<Tutorial>): NeedHelpBottomSheet {
            return NeedHelpBottomSheet(tutoList)
        }
    }
}
