/*
 * Bundles a chart's list of values with its view and calendar types.
 */
package talmeno.ilokyou.fragment.pro_tools.dashboard

data class ChartFragmentItem(var list: List<Double>, val typeList: ViewChartType, var calendar: CalendarType)
