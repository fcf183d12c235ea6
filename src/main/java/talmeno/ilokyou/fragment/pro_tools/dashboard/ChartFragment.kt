/*
 * Renders a single sales chart with AAChartModel, either as a line of running totals or as columns
 * of raw values. The creator sets list, viewChartType and calendarType before the view is created.
 * onCreateView builds the model, takes categories from calendarType and adds one series, then
 * converts the model to options, adjusts axis and column styling and draws it. The progress layout
 * is hidden once the chart view reports it has finished loading.
 */
package talmeno.ilokyou.fragment.pro_tools.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartAnimationType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartStackingType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView
import com.github.aachartmodel.aainfographics.aachartcreator.AAMoveOverEventMessageModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAOptions
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.github.aachartmodel.aainfographics.aachartcreator.aa_toAAOptions
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAMarker
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.ChartItemBinding
import talmeno.ilokyou.util.extensions.ViewUtils

class ChartFragment : BaseFragment() {
    private lateinit var aaChartModel: AAChartModel
    lateinit var bind: ChartItemBinding
    /**
     * The default single zero makes an all-zero series, so the chart shows the no-data label.
     */
    var list: List<Double> = listOf(0.0)
    var viewChartType: ViewChartType = ViewChartType.Line
    var calendarType: CalendarType = CalendarType.Annualy

    /**
     * Converts the model as it stands, so the series must already be set, and it touches bind, so
     * it is only valid after inflation.
     */
    private fun getChartOption(isColumn: Boolean): AAOptions {
        val options = aaChartModel.aa_toAAOptions()
        options.yAxis?.labels?.format = "{value} €"
        options.yAxis?.gridLineWidth(0F)
        if (isColumn) {
            // The !! throws if the converted options carry no column plot options. A single bar
            // gets padding 0.4 instead of 0.1, which narrows it.
            options.plotOptions?.column!!
                .groupPadding(0.005F) // Bar与Bar之间的间隙大小
                .borderRadius(2F) // 柱边角的圆角半径
                .pointPadding(if (list.size == 1) 0.4F else 0.1F)
        }

        // An empty list also counts as all zero here; fixing the max at 100 gives the flat chart a
        // visible axis range.
        if (list.all { it == 0E0 })  {
            options.yAxis?.max = 100F
            ViewUtils.ensureVisible(bind.tvNoData)
        } else {
            ViewUtils.ensureGone(bind.tvNoData)
        }

        return options
    }

    /**
     * Running sum where each entry adds the previous total: [10, -5, 20] gives [10, 5, 25], and
     * empty input gives an empty list.
     */
    private fun getCumul(value: List<Double>): List<Double> {
        val list = mutableListOf<Double>()
        value.forEach {
            list.add(it + (if (list.isNotEmpty()) list.last() else 0E0))
        }
        return list
    }

    private fun initChartModel() {
        aaChartModel = AAChartModel()
            .title("")
            .yAxisTitle("")
            .legendEnabled(false)
            .stacking(AAChartStackingType.Normal)
            .dataLabelsEnabled(false)
            .tooltipEnabled(false)
            .animationType(AAChartAnimationType.EaseInOutQuint)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = ChartItemBinding.inflate(inflater, container, false)
        initChartModel()
        aaChartModel.categories = calendarType.getCalendarCategory(requireContext())

        if (viewChartType == ViewChartType.Line) {
            aaChartModel.chartType = AAChartType.Line
            val seriesEl = AASeriesElement()
            seriesEl.name("Cumul")
                .color("#87DB78")
                .marker(AAMarker().radius(if (list.size == 1) 5F else 0F))
                .lineWidth(4F) // 线宽
                .negativeColor("#FE5050")
                .data(getCumul(list).toTypedArray<Any>())
            aaChartModel.series = arrayOf<Any>(seriesEl)
        } else {
            aaChartModel.chartType = AAChartType.Column
            val seriesEl = AASeriesElement()
            seriesEl.name("Encaissements")
                .color("#007AFF")
                .negativeColor("#FE5050")
                .data(list.toTypedArray<Any>())
            aaChartModel.series = arrayOf<Any>(seriesEl)
        }


        // Every type other than Line gets the column styling.
        bind.aaChartView.aa_drawChartWithChartOptions(getChartOption(viewChartType != ViewChartType.Line))
        bind.aaChartView.setCallBack(object : AAChartView.AAChartViewCallBack {
            override fun chartViewDidFinishLoad(aaChartView: AAChartView) {
                ViewUtils.ensureGone(bind.layoutProgress)
            }

            override fun chartViewMoveOverEventMessage(
                aaChartView: AAChartView,
                messageModel: AAMoveOverEventMessageModel
            ) {
                // Hover events are only printed to standard output.
                println(
                    messageModel.toString()
                )
            }
        }
        )
        return bind.root
    }

    companion object {
        @JvmStatic
        fun create(): ChartFragment {
            return ChartFragment()
        }
    }
}
