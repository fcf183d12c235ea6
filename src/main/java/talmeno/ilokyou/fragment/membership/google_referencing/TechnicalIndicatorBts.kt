/*
 * Shows a bottom sheet that explains one technical indicator score, chosen by the
 * TechnicalIndicator value passed to create. create stores that value on a new instance. onCreate
 * applies the sheet theme, and onCreateView inflates the binding. onViewCreated then reads the
 * value to fill the title and up to five text lines. The binding is kept in _bind from
 * onCreateView until onDestroy clears it, and an UNKNOWN indicator closes the sheet at once.
 */
package talmeno.ilokyou.fragment.membership.google_referencing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.BtsTechnicalIndicatorBinding
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible

@StabilityInferred(parameters = 0)
class TechnicalIndicatorBts : BottomSheetDialogFragment() {
    /**
     * Selects which title and lines the sheet shows; UNKNOWN has no content and leads to
     * dismissal.
     */
    enum class TechnicalIndicator {
        BONNES_PRATIQUES, PERFORMANCES, SEO, UNKNOWN
    }

    /**
     * Set only by create; onViewCreated reads it, so an instance not built through create throws
     * UninitializedPropertyAccessException there.
     */
    private lateinit var technicalIndicator: TechnicalIndicator

    var _bind: BtsTechnicalIndicatorBinding? = null
    /**
     * Non-null assertion: use only while _bind is set, between onCreateView and onDestroy.
     */
    private val bind get() = _bind!!

    companion object {
        @JvmStatic
        fun create(technicalIndicator: TechnicalIndicator) = TechnicalIndicatorBts().apply {
            this.technicalIndicator = technicalIndicator
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is in place when the dialog is built later.
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _bind = BtsTechnicalIndicatorBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _bind = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closing without a state check means a tap after the state is saved does not throw
        // IllegalStateException.
        bind.ivBtnClose.setOnDebouncedClickListener(true) {
            dismissAllowingStateLoss()
        }

        when (technicalIndicator) {
            TechnicalIndicator.BONNES_PRATIQUES -> {
                bind.title.setText(R.string.my_seo_referencing_technical_indicators_score_best_practices_title.string())
                bind.tvLigne3.ensureGone()
                bind.tvLigne4.ensureGone()
                bind.tvLigne5.ensureGone()
                bind.tvLigne1.setText(R.string.my_seo_referencing_technical_indicators_score_best_practices_info_http2_usage.string())
                bind.tvLigne2.setText(R.string.my_seo_referencing_technical_indicators_score_best_practices_info_image_sizing_optimized.string())
            }

            TechnicalIndicator.PERFORMANCES -> {
                bind.title.setText(R.string.my_seo_referencing_technical_indicators_score_performance_title.string())
                bind.tvLigne3.ensureVisible()
                bind.tvLigne4.ensureGone()
                bind.tvLigne5.ensureGone()
                bind.tvLigne1.setText(R.string.my_seo_referencing_technical_indicators_score_performance_info_web_loading_speed_optimized.string())
                bind.tvLigne2.setText(R.string.my_seo_referencing_technical_indicators_score_performance_info_mobile_loading_speed_optimized.string())
                bind.tvLigne3.setText(R.string.my_seo_referencing_technical_indicators_score_performance_info_image_format_optimized.string())
            }

            TechnicalIndicator.SEO -> {
                bind.title.setText(R.string.my_seo_referencing_technical_indicators_score_seo_title.string())
                bind.tvLigne3.ensureVisible()
                bind.tvLigne4.ensureVisible()
                bind.tvLigne5.ensureVisible()
                bind.tvLigne1.setText(R.string.my_seo_referencing_technical_indicators_score_seo_info_search_result_display_optimized.string())
                bind.tvLigne2.setText(R.string.my_seo_referencing_technical_indicators_score_seo_info_indexation_optimized.string())
                bind.tvLigne3.setText(R.string.my_seo_referencing_technical_indicators_score_seo_info_canonical_url_valid.string())
                bind.tvLigne4.setText(R.string.my_seo_referencing_technical_indicators_score_seo_info_alt_tags_present.string())
                bind.tvLigne5.setText(R.string.my_seo_referencing_technical_indicators_score_seo_info_robots_txt_valid.string())
            }

            else -> {
                // Reached only for UNKNOWN, which has no text to show.
                dismissAllowingStateLoss()
            }
        }
    }
}
