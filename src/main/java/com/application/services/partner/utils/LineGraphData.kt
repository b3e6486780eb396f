package com.application.services.partner.utils

import com.application.services.uikit.utils.LayoutConfigData

/**
 * What LineChartUtils draws on a line chart: the points as (x, y) pairs, the line colour, the
 * top-to-bottom gradient colours of the fill under the line, the circle and line sizes, whether
 * the y axis starts at zero, and the chart's size config.
 */
data class LineGraphData(
    val values: List<Pair<Float, Float>>,
    val lineColor: Int,
    val fillColors: List<Int>,
    val circleRadius: Float,
    val circleHoleRadius: Float,
    val lineWidth: Float,
    val startYAxisZero: Boolean,
    val layoutConfigData: LayoutConfigData?
)
