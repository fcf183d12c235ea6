/*
 * Shows the list of reactions to one social item in a vertical list with dividers, and replaces
 * the title with the reaction count once data arrives. create() stores the item in a plain field,
 * and onCreateView passes it to the view model before anything is fetched. onViewCreated first
 * observes the view model's list and then starts at most one fetch for this fragment instance. The
 * observer writes each emitted list into the adapter.
 */
package talmeno.ilokyou.fragment.social.reactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.create_search.CreateSearchActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentReactionsBinding
import talmeno.ilokyou.entity.newsfeed_items.SocialFooterItem
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.recyclerview.DividerItemDecorator

class ReactionsFragment : BaseFragment() {
    private val viewModel: ReactionsViewModel by viewModels()
    private var firstFetchDone = false

    private lateinit var bind: FragmentReactionsBinding

    private val adapter: ReactionsAdapter by lazy {
        ReactionsAdapter(CreateSearchActivity.Companion.StartContext.Unknown)
    }

    /**
     * An empty list changes only the title, to "0 j'aime", and leaves the loading view and the
     * adapter as they are; a list of 3 items hides the loader, sets "3 j'aime" and passes all 3 to
     * the adapter.
     */
    private val observer = Observer<MutableList<ReactionItem>> {
        if (it.isNotEmpty()) bind.loadingView.ensureGone()
        bind.appBar.setTitle("${it.size} j'aime")
        if (it.isNotEmpty())
            adapter.updateItem(it)
    }

    private var social: SocialFooterItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        matomoScreen = "SocialList"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentReactionsBinding.inflate(inflater, container, false)

        // The item is handed over only when create() set it; otherwise the view model keeps
        // whatever item it already holds.
        social?.let { viewModel.socialFooterItem = it }

        // This is a placeholder title until the observer writes the count.
        bind.appBar.setTitle("Réactions")
        val rvUsers = bind.rvUsers

        rvUsers.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        rvUsers.addItemDecoration(
            DividerItemDecorator(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.decoration_layer
                )
            )
        )
        rvUsers.adapter = adapter


        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing is registered before the fetch starts, so the result reaches this observer,
        // which is tied to the view's lifecycle.
        viewModel.reactionsList.observe(viewLifecycleOwner, observer)
        // The flag stops a refetch when the view is rebuilt in the same instance, and the bundle
        // check skips the fetch when the fragment is restored from saved state.
        if (firstFetchDone.not() && savedInstanceState == null) {
            viewModel.counterOfLikeFetch()
            firstFetchDone = true
        }
    }

    companion object {
        /**
         * The item lives only in a field, so it must be set here before onCreateView runs.
         */
        @JvmStatic
        fun create(social: SocialFooterItem) = ReactionsFragment().apply { this.social = social }
    }
}
