// Stand-in for AAChartCore-Kotlin's option models, which no registry here serves: plain holders of
// the values the app sets.
package com.github.aachartmodel.aainfographics.aaoptionsmodel

class AAMarker {
    var radius: Float? = null
        private set

    fun radius(prop: Float) = apply { radius = prop }
}

class AALabels {
    /** The label text, where "{value}" stands for the value. */
    var format: String? = null
}

class AAYAxis {
    var labels: AALabels? = AALabels()
    var max: Float? = null
    var gridLineWidth: Float? = null
        private set

    fun gridLineWidth(prop: Float) = apply { gridLineWidth = prop }
}

class AAColumn {
    var groupPadding: Float? = null
        private set
    var borderRadius: Float? = null
        private set
    var pointPadding: Float? = null
        private set

    fun groupPadding(prop: Float) = apply { groupPadding = prop }
    fun borderRadius(prop: Float) = apply { borderRadius = prop }
    fun pointPadding(prop: Float) = apply { pointPadding = prop }
}

class AAPlotOptions {
    var column: AAColumn? = AAColumn()
}
