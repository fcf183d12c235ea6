/*
 * Shows tutorials as a vertical list and opens a tapped tutorial's URL in whatever app handles an
 * ACTION_VIEW intent. onCreateView inflates the binding, wires the toolbar back button to the back
 * dispatcher and connects the adapter's click callback. It then observes the view model's
 * tutorialList before asking it to fetch. Each non-null list replaces the adapter's contents and
 * hides the loading view.
 */
package talmeno.ilokyou.fragment.pro_tools.tutorials

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentTutorialsProToolsBinding
import talmeno.ilokyou.util.extensions.ViewUtils

class ProToolsTutorialsFragment : BaseFragment() {

    private lateinit var bind: FragmentTutorialsProToolsBinding
    private val viewModel: TutorialsViewModel by viewModels()
    /**
     * Passing true makes every row show its separator.
     */
    private val adapter = TutorialAdapter(true)

    companion object {

        @JvmStatic
        fun create() = ProToolsTutorialsFragment()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        bind = FragmentTutorialsProToolsBinding.inflate(inflater, container, false)

        bind.appBar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

        adapter.onClick = { url ->
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }

        bind.rvTuto.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        bind.rvTuto.adapter = adapter

        // A null value returns early, so the loading view stays visible until a real list arrives.
        viewModel.tutorialList.observe(viewLifecycleOwner) {
            adapter.updateItem(it ?: return@observe)
            ViewUtils.ensureGone(bind.loadingView)
        }

        viewModel.tutorialFetch()

        return bind.root
    }

}
