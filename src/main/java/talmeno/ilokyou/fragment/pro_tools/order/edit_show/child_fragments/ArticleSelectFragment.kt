/*
 * Shows a searchable list of articles from the activity-scoped order view model and passes the
 * article the user picks, or a new one built from the search text, to a callback supplied by the
 * caller. Lists from viewModel.articles go into the adapter, and typed text filters it. A pick is
 * read from the adapter's finalItems through a row tap, the keyboard search action or the new
 * button. onValid is read each time an event fires, so it may be set before or after the view is
 * created, and while it is null a pick does nothing.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.child_fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentProDevisNewEditArticlesBtsBinding
import talmeno.ilokyou.entity.pro_tools.Article
import talmeno.ilokyou.entity.pro_tools.DevisListType
import talmeno.ilokyou.fragment.pro_tools.items.ProArticleAdapter
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.ProOrderNewViewModel
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.setOnDebouncedClickListener

class ArticleSelectFragment : BaseFragment() {

    companion object {
        fun create(): ArticleSelectFragment {
            return ArticleSelectFragment()
        }
    }

    /**
     * Scoped to the activity, so articles and pricing conditions come from the same instance that
     * other fragments of that activity use.
     */
    private val viewModel: ProOrderNewViewModel by activityViewModels()
    /**
     * Assigned in onCreateView, and reading it before then throws.
     */
    private lateinit var bind: FragmentProDevisNewEditArticlesBtsBinding

    private val adapter = ProArticleAdapter()
    /**
     * While this is null, every pick is ignored and the keyboard stays open.
     */
    private var onValid: ((Article) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentProDevisNewEditArticlesBtsBinding.inflate(inflater, container, false)
        // Hides the keyboard first, then goes back through the back dispatcher so that any
        // registered back callbacks run.
        bind.appBar.setNavigationOnClickListener {
            Keyboard.forceDismiss(bind.root)
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        adapter.onEmpty = {
            bind.layoutEmptySearch.visibility =
                if (it) View.VISIBLE else View.GONE
        }
        bind.rvArticles.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        bind.rvArticles.adapter = adapter
        // position indexes finalItems, the adapter's current list after filtering, not the full
        // article list.
        adapter.onUpdate = { position ->
            onValid?.let {
                it.invoke(adapter.finalItems[position])
                Keyboard.forceDismiss(bind.root)
            }
        }


        // Null values are skipped, which leaves the loading view showing. An empty list shows the
        // empty layout and is not passed to the adapter.
        viewModel.articles.observe(viewLifecycleOwner) {
            it?.let {
                bind.loadingView.ensureGone()
                if (it.isEmpty())
                    bind.layoutEmpty.ensureVisible()
                else {
                    bind.layoutEmpty.ensureGone()
                    adapter.updateItem(it)
                }
            }
        }

        bind.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                adapter.filterItems(editable.toString())
            }
        })
        // Search action: pick the single match, otherwise create an article from the query
        bind.edtSearch.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                var article: Article

                // Exactly one match selects that article. Zero or several matches build a new
                // article named after the query, so typing "bolt" with three matches creates
                // "bolt", and empty text gives an empty name.
                if (adapter.finalItems.size == 1) {
                    article = adapter.finalItems[0]
                } else {
                    // The tax rate falls back to 20.0 when pricing conditions have not loaded.
                    article = Article(
                        -2L,
                        bind.edtSearch.text?.toString() ?: "",
                        0.0,
                        viewModel.pricingConditionsLd.value?.defaultTaxRate ?: 20.0,
                        0.0,
                        DevisListType.WithPrice,
                        -1L,
                        false
                    )
                }
                onValid?.let {
                    it.invoke(article)
                    Keyboard.forceDismiss(bind.root)
                }
                // This is always true in this branch, so the search action is consumed, while
                // other actions return false and keep their default handling.
                i == EditorInfo.IME_ACTION_SEARCH
            } else false
        }
        // Builds the same new article as the search fallback, whatever the matches are and even
        // when the query is empty.
        bind.btnNew.setOnDebouncedClickListener {
            onValid?.let {
                val article = Article(
                    -2L,
                    bind.edtSearch.text?.toString() ?: "",
                    0.0,
                    viewModel.pricingConditionsLd.value?.defaultTaxRate ?: 20.0,
                    0.0,
                    DevisListType.WithPrice,
                    -1L,
                    false
                )

                it.invoke(article)
                Keyboard.forceDismiss(bind.root)
            }
        }
        return bind.root
    }

    fun getOnValid(): ((Article) -> Unit)? {
        return onValid
    }

    /**
     * Replaces any earlier callback, and passing null turns selection off.
     */
    fun setOnValid(valid: ((Article) -> Unit)?) {
        this.onValid = valid
    }
}
