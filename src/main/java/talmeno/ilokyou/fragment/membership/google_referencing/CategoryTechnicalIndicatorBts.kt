/*
 * Shows a bottom sheet that explains one scoring indicator, with a title and up to seven text
 * lines taken from string resources. The create factory stores the chosen indicator on a new
 * instance. onCreate then sets the sheet style, and onCreateView inflates the binding.
 * onViewCreated picks the title, the line texts and which lines are shown for that indicator. The
 * binding is held from onCreateView until onDestroy clears it.
 */
package talmeno.ilokyou.fragment.membership.google_referencing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.BtsCategoryTechnicalIndicatorBinding
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible

@StabilityInferred(parameters = 0)
class CategoryTechnicalIndicatorBts : BottomSheetDialogFragment() {
    /**
     * Chosen indicator, assigned only by create; it must be set before onViewCreated reads it,
     * otherwise reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var indicator: IndicatorType
    /**
     * Backing reference for the view binding: it is non-null from onCreateView until onDestroy
     * sets it back to null.
     */
    var _bind: BtsCategoryTechnicalIndicatorBinding? = null
    /**
     * Non-null shortcut to _bind; using it outside that window throws a NullPointerException.
     */
    private val bind get() = _bind!!

    companion object {
        @JvmStatic
        fun create(indicator: IndicatorType): CategoryTechnicalIndicatorBts =
            CategoryTechnicalIndicatorBts().apply {
                this.indicator = indicator
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is registered before super.onCreate so it is already in place when the dialog
        // is built later in the lifecycle.
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        _bind = BtsCategoryTechnicalIndicatorBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Remise à NULL de l'objet à la destruction du fragment
        _bind = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The close icon dismisses the sheet and does not throw if the host state has already been
        // saved.
        bind.ivBtnClose.setOnDebouncedClickListener(true) { dismissAllowingStateLoss() }

        when(indicator) {
            IndicatorType.PERTINENCE_DU_PROFIL -> {
                bind.title.text = string(R.string.my_seo_referencing_seo_score_score_analyse_categories_relevance_info_title)


                bind.tvLigne2.ensureVisible()
                bind.tvLigne3.ensureVisible()
                bind.tvLigne4.ensureGone()
                bind.tvLigne5.ensureGone()
                bind.tvLigne6.ensureGone()
                bind.tvLigne7.ensureGone()

                bind.tvLigne1.text  = string(R.string.my_seo_referencing_seo_score_score_analyse_categories_relevance_info_positive_recent_reviews_category)
                bind.tvLigne2.text  = string(R.string.my_seo_referencing_seo_score_score_analyse_categories_relevance_info_frequent_recent_responses_category)
                bind.tvLigne3.text  = string(R.string.my_seo_referencing_seo_score_score_analyse_categories_relevance_info_achievement_photos_category)
            }
            IndicatorType.QUALITE_DU_PROFIL -> {
                bind.title.text = string(R.string.my_seo_referencing_seo_score_score_analyse_categories_quality_info_title)


                // Quality uses all seven lines, so every optional line is made visible again.
                bind.tvLigne2.ensureVisible()
                bind.tvLigne3.ensureVisible()
                bind.tvLigne4.ensureVisible()
                bind.tvLigne5.ensureVisible()
                bind.tvLigne6.ensureVisible()
                bind.tvLigne7.ensureVisible()

                bind.tvLigne1.text  = string(R.string.my_seo_referencing_seo_score_score_analyse_categories_quality_info_profile_photo)
                bind.tvLigne2.text  = string(R.string.my_seo_referencing_seo_score_score_analyse_categories_quality_info_cover_photo)
                bind.tvLigne3.text  = string(R.string.my_seo_referencing_seo_score_score_analyse_categories_quality_info_achievement_photos)
                bind.tvLigne4.text  = string(R.string.my_seo_referencing_seo_score_score_analyse_categories_quality_info_detailed_presentation)
                bind.tvLigne5.text  = string(R.string.my_seo_referencing_seo_score_score_analyse_categories_quality_info_average_reviews)
                bind.tvLigne6.text  = string(R.string.my_seo_referencing_seo_score_score_analyse_categories_quality_info_frequent_responses)
                bind.tvLigne7.text  = string(R.string.my_seo_referencing_seo_score_score_analyse_categories_quality_info_exchange_reactivity)
            }
            IndicatorType.ABONNEMENT_PREMIER -> {
                bind.title.text = string(R.string.my_seo_referencing_seo_score_score_analyse_categories_first_subscription_info_title)

                bind.tvLigne2.ensureGone()
                bind.tvLigne3.ensureGone()
                bind.tvLigne4.ensureGone()
                bind.tvLigne5.ensureGone()
                bind.tvLigne6.ensureGone()
                bind.tvLigne7.ensureGone()

                bind.tvLigne1.text  = string(R.string.my_seo_referencing_seo_score_score_analyse_categories_first_subscription_info_premier_subscription_category)
            }
        }
    }

    /**
     * Selects what onViewCreated shows, and each value maps to exactly one when branch.
     */
    enum class IndicatorType {
        ABONNEMENT_PREMIER, PERTINENCE_DU_PROFIL, QUALITE_DU_PROFIL
    }
}
