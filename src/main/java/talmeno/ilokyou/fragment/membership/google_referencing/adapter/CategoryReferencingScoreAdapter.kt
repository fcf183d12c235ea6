/*
 * Binds a list of SeoScoreModel entries to category rows, each with an overall score bar, the
 * offerers' average and three sub-score bars. updateParam replaces the whole list and redraws
 * every row, and onBindViewHolder reads the entry at its position. Taps on the three sub-score
 * labels are passed to onOpenBts as an IndicatorType, with no row data attached.
 */
package talmeno.ilokyou.fragment.membership.google_referencing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.SeoCategoryListItemBinding
import talmeno.ilokyou.entity.pro_tools.SeoScoreModel
import talmeno.ilokyou.fragment.membership.google_referencing.CategoryTechnicalIndicatorBts
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.setScoreColor

@StabilityInferred(parameters = 0)
class CategoryReferencingScoreAdapter : RecyclerView.Adapter<DataBindingViewHolder<SeoCategoryListItemBinding>>() {
    private var model = listOf<SeoScoreModel>()

    /**
     * Does nothing until the owner assigns a handler. It receives only the indicator type, so
     * every row reports the same three values.
     */
    var onOpenBts: ((CategoryTechnicalIndicatorBts.IndicatorType) -> Unit) = {}

    override fun getItemCount(): Int = model.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder<SeoCategoryListItemBinding> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SeoCategoryListItemBinding.inflate(inflater, parent, false)

        return DataBindingViewHolder(binding)
    }

    /**
     * A full refresh is needed because each row's divider depends on the list size: when items are
     * added, the old last row must be rebound so it shows its divider.
     */
    fun updateParam(newModel: List<SeoScoreModel>) {
        model = newModel
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<SeoCategoryListItemBinding>, position: Int) {
        val binding = holder.binding
        val context = binding.root.context
        val item = model[position]

        binding.tvTitreCategory.text = item.categoryName
        // The overall bar uses the raw score, so a score of 0 shows an empty bar, unlike the three
        // sub-score bars below.
        binding.pgbScoreCategory.progress = item.score
        binding.pgbScoreCategory.setScoreColor(scoreValue = item.score)
        binding.tvScoreCategory.text = item.score.toString()

        binding.tvScoreMoyenOffreur.text = context.getString(R.string.my_seo_referencing_seo_score_average_score, item.averageOfferersScore)

        // A zero score still shows a small bar; the colour follows the real score
        item.quality.let {
            val value = if (it == 0) 2 else it
            binding.pgbScoreQuality.progress = value
            binding.pgbScoreQuality.setScoreColor(scoreValue = it)
            binding.tvScoreQuality.text = context.getString(R.string.my_seo_referencing_seo_score_score_analyse_categories_quality_title, it)
        }

        item.relevance.let {
            val value = if (it == 0) 2 else it
            binding.pgbScorePertinence.progress = value
            binding.pgbScorePertinence.setScoreColor(scoreValue = it)
            binding.tvScorePertinence.text = context.getString(R.string.my_seo_referencing_seo_score_score_analyse_categories_relevance_title, it)
        }

        item.subscription.let {
            // Same rule as above with the test reversed: 0 becomes a progress of 2, 70 stays 70,
            // and the label still shows the real value.
            val value = if (it != 0) it else 2
            binding.pgbScorePremier.progress = value
            binding.pgbScorePremier.setScoreColor(scoreValue = it)
            binding.tvScorePremier.text = context.getString(R.string.my_seo_referencing_seo_score_score_analyse_categories_first_subscription_title, it)
        }

        // Hides the divider under the last row only: with 3 items, rows 0 and 1 show it and row 2
        // does not.
        binding.vDivider.isVisible = position != itemCount - 1

        // Listeners are set again on each bind and replace those left from the row's previous
        // item.
        binding.tvScoreQuality.setOnDebouncedClickListener {
            onOpenBts.invoke(CategoryTechnicalIndicatorBts.IndicatorType.QUALITE_DU_PROFIL)
        }

        binding.tvScorePertinence.setOnDebouncedClickListener {
            onOpenBts.invoke(CategoryTechnicalIndicatorBts.IndicatorType.PERTINENCE_DU_PROFIL)
        }

        binding.tvScorePremier.setOnDebouncedClickListener {
            onOpenBts.invoke(CategoryTechnicalIndicatorBts.IndicatorType.ABONNEMENT_PREMIER)
        }
    }
}
