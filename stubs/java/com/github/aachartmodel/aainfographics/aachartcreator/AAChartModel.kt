// Stand-in for AAChartCore-Kotlin's chart model, which no registry here serves: the model, its
// series and the options it turns into, holding the values the app sets for AAChartView.
package com.github.aachartmodel.aainfographics.aachartcreator

import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAMarker
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAPlotOptions
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAYAxis

enum class AAChartType { Line, Column }

enum class AAChartStackingType { Normal }

enum class AAChartAnimationType { EaseInOutQuint }

/** What the chart reports when the finger moves over a point: the text view reports none. */
class AAMoveOverEventMessageModel

class AASeriesElement {
    var name: String? = null
        private set
    var color: String? = null
        private set
    var marker: AAMarker? = null
        private set
    var lineWidth: Float? = null
        private set
    var negativeColor: String? = null
        private set
    var data: Array<Any>? = null
        private set

    fun name(prop: String) = apply { name = prop }
    fun color(prop: String) = apply { color = prop }
    fun marker(prop: AAMarker) = apply { marker = prop }
    fun lineWidth(prop: Float) = apply { lineWidth = prop }
    fun negativeColor(prop: String) = apply { negativeColor = prop }
    fun data(prop: Array<Any>) = apply { data = prop }
}

class AAChartModel {
    var title: String? = null
        private set
    var yAxisTitle: String? = null
        private set
    var legendEnabled: Boolean? = null
        private set
    var stacking: AAChartStackingType? = null
        private set
    var dataLabelsEnabled: Boolean? = null
        private set
    var tooltipEnabled: Boolean? = null
        private set
    var animationType: AAChartAnimationType? = null
        private set
    var categories: Array<String>? = null
    var chartType: AAChartType? = null
    var series: Array<Any>? = null

    fun title(prop: String) = apply { title = prop }
    fun yAxisTitle(prop: String) = apply { yAxisTitle = prop }
    fun legendEnabled(prop: Boolean) = apply { legendEnabled = prop }
    fun stacking(prop: AAChartStackingType) = apply { stacking = prop }
    fun dataLabelsEnabled(prop: Boolean) = apply { dataLabelsEnabled = prop }
    fun tooltipEnabled(prop: Boolean) = apply { tooltipEnabled = prop }
    fun animationType(prop: AAChartAnimationType) = apply { animationType = prop }
}

class AAOptions {
    var title: String? = null
    var chartType: AAChartType? = null
    var categories: Array<String>? = null
    var series: Array<Any>? = null
    var yAxis: AAYAxis? = AAYAxis()
    var plotOptions: AAPlotOptions? = AAPlotOptions()
}

fun AAChartModel.aa_toAAOptions(): AAOptions = AAOptions().also {
    it.title = title
    it.chartType = chartType
    it.categories = categories
    it.series = series
}
