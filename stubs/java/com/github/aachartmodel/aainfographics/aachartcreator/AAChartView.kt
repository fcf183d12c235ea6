// Stand-in for AAChartCore-Kotlin's chart view, which no registry here serves (the library draws
// in a WebView with its maker's scripts): a plain text view that lists each series' name and its
// values by category, then tells the callback that the chart has loaded.
package com.github.aachartmodel.aainfographics.aachartcreator

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.text.DecimalFormat

class AAChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface AAChartViewCallBack {
        fun chartViewDidFinishLoad(aaChartView: AAChartView)
        fun chartViewMoveOverEventMessage(aaChartView: AAChartView, messageModel: AAMoveOverEventMessageModel)
    }

    private var callBack: AAChartViewCallBack? = null

    fun setCallBack(callBack: AAChartViewCallBack) {
        this.callBack = callBack
    }

    fun aa_drawChartWithChartOptions(chartOptions: AAOptions) {
        val format = chartOptions.yAxis?.labels?.format ?: "{value}"
        val number = DecimalFormat("0.##")
        val categories = chartOptions.categories
        text = buildString {
            chartOptions.title?.takeIf { it.isNotBlank() }?.let { appendLine(it) }
            chartOptions.series.orEmpty().filterIsInstance<AASeriesElement>().forEach { series ->
                appendLine(series.name.orEmpty())
                series.data.orEmpty().forEachIndexed { i, value ->
                    val shown = if (value is Number) number.format(value) else value.toString()
                    append(categories?.getOrNull(i) ?: (i + 1).toString())
                    append(": ")
                    appendLine(format.replace("{value}", shown))
                }
            }
        }.trimEnd()
        // Like the library's web view, the chart reports that it loaded after this call returns,
        // so a callback set right after drawing is told.
        Handler(Looper.getMainLooper()).post { callBack?.chartViewDidFinishLoad(this) }
    }
}
