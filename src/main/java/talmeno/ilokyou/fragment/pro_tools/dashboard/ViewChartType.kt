/*
 * The two chart styles a view can use: bar or line.
 */
package talmeno.ilokyou.fragment.pro_tools.dashboard

enum class ViewChartType {
    Bar, Line
}
