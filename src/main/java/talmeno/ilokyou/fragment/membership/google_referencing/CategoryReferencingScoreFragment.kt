package talmeno.ilokyou.fragment.membership.google_referencing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.flow.collectLatest

import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentCategoryReferencingScoreBinding
import talmeno.ilokyou.fragment.membership.google_referencing.adapter.CategoryReferencingScoreAdapter
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.observeOnCreate
import talmeno.ilokyou.util.extensions.showError
import talmeno.ilokyou.util.myTimer

class CategoryReferencingScoreFragment : BaseFragment(){
    companion object {
        fun create(clickedPosition : Int? = null): CategoryReferencingScoreFragment {
            return CategoryReferencingScoreFragment().apply {
                // A null argument leaves clickedPosition at 0, so the first row is the scroll
                // target.
                clickedPosition?.let { this.clickedPosition = it }
            }
        }
    }
    var _bind: FragmentCategoryReferencingScoreBinding?= null
    private var clickedPosition : Int = 0

    val bind : FragmentCategoryReferencingScoreBinding
        get() = _bind!!

    /**
     * Scoped to the activity, so this fragment shares one view model instance with the activity's
     * other fragments.
     */
    val viewModel : GoogleReferencingViewModel by activityViewModels()

    val adapter by lazy { CategoryReferencingScoreAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _bind = FragmentCategoryReferencingScoreBinding.inflate(inflater,container,false)
        adapter.onOpenBts = { indicator ->
            CategoryTechnicalIndicatorBts.create(indicator).show(parentFragmentManager,null)
        }
        bind.rvListCategory.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        bind.rvListCategory.adapter = adapter
        return bind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _bind = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeOnCreate {
            viewModel.seoModel
                .collectLatest { state ->
                    when(state){
                        is UiState.Error -> {
                            bind.loadingView.ensureGone()
                            // The loading view is hidden before the error is shown against the
                            // fragment's root view.
                            state.error.showError(view)
                        }
                        UiState.Loading ->{
                            bind.loadingView.ensureVisible()
                        }
                        is UiState.Success -> {
                            // The list update and the scroll run inside myTimer(100L), while the
                            // loading view is hidden right after, outside it.
                            myTimer(100L) {
                                // The view may be gone by the time the timer ends.
                                if (_bind == null) return@myTimer
                                bind.appBar.setSubTitle(state.data.meta.seoScoresLastUpdatedAtFormatted)
                                adapter.updateParam(state.data.seoScores)
                                // Called after updateParam so the target row can already be in the
                                // list.
                                bind.rvListCategory.post { if (_bind != null) calculScrolling() }
                            }
                            bind.loadingView.ensureGone()
                        }
                    }
                }
        }

        viewModel.fetch()
    }
    /*
    * Fonction qui permet de calculer une hauteur pour notre nestedScrollview
    * */
    internal fun calculScrolling(){
        val lm = bind.rvListCategory.layoutManager
        // Null when that row has no laid-out view; diff then stays null and no scroll happens.
        val view = lm?.findViewByPosition(clickedPosition)
        // Distance from the scroll view's top to the row's top, e.g. row top 640 and scroll view
        // top 40 give 600.
        val diff : Int?= if(lm != null && view != null){
            (view.top - bind.nsvCategory.top)
        }else
            null
        // Ensuite vous donner au scrollview la possibilité de se scroller vers le header précis
        // ensuite on effectue le scrolling
        bind.nsvCategory.post {
            // on additionne ici la différence à la hauteur totale que l'utilisateur doit déjà parcourir avant
            // de voir ta vue
            // origin marche toujours pour notre cas car nous savons qu'à chaque je vais vouloir aller de
            // manière verticalement et donc origin par défaut ici de 0
            if(diff != null){
                // Vertical only; the horizontal offset stays 0.
                bind.nsvCategory.smoothScrollBy(0,diff)
            }
        }
    }
}
