/*
 * Turns a list of x/y pairs into a bare filled line chart with no axes, grid, legend or
 * description. The first call builds one styled LineDataSet from LineGraphData. Later calls on the
 * same chart only swap that set's points, so the styling stays as the first call set it.
 */
package com.application.services.partner.utils

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applySizeConfig
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

object LineChartUtils {
    fun configureLineChart(
        chart: LineChart,
        data: LineGraphData?,
    ) {
        // Null data hides the chart and returns before any setup.
        if (data == null) {
            chart.visibility = View.GONE
            return
        }
        val chartDataList = data.values
        // An empty list hides the chart, but setup still runs and clears the points of an existing
        // data set.
        chart.visibility = if (chartDataList.isEmpty()) View.GONE else View.VISIBLE

        chart.setTouchEnabled(true)
        chart.setDrawGridBackground(false)
        chart.isDragEnabled = false
        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)

        chart.description?.isEnabled = false
        chart.legend?.isEnabled = false
        chart.description = null
        chart.axisRight?.isEnabled = false

        // Fixed offsets replace the ones the library would compute: nano spacing at the sides and
        // base spacing at the top and bottom.
        val offsetLeft = AppContextHolder.getAppContext().resources.getDimension(R.dimen.sushi_spacing_nano)
        val offsetTop = AppContextHolder.getAppContext().resources.getDimension(R.dimen.sushi_spacing_base)
        val offsetRight = AppContextHolder.getAppContext().resources.getDimension(R.dimen.sushi_spacing_nano)
        val offsetBottom = AppContextHolder.getAppContext().resources.getDimension(R.dimen.sushi_spacing_base)
        chart.setViewPortOffsets(offsetLeft, offsetTop, offsetRight, offsetBottom)

        // Posted so the scroll to x = 0 runs after this setup on the UI thread.
        chart.post { chart.moveViewToX(0f) }

        val xAxis = chart.xAxis
        xAxis.setDrawLabels(false)
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawGridLines(false)

        val axisLeft = chart.axisLeft
        axisLeft.setDrawLabels(false)
        axisLeft.setDrawAxisLine(false)
        axisLeft.setDrawGridLines(false)
        if (data.startYAxisZero) {
            axisLeft.axisMinimum = 0f
        } else {
            // Resetting lets the minimum follow the data again, undoing a zero minimum set on an
            // earlier call.
            axisLeft.resetAxisMinimum()
        }
        // A pair such as (2f, 30f) becomes a point at x 2, y 30.
        val entries =
            chartDataList.map { pair ->
                com.github.mikephil.charting.data.Entry(pair.first, pair.second)
            }

        // The notify calls make the set, the data and the chart recompute their ranges. If the
        // first set isn't a LineDataSet, nothing changes.
        if (chart.data != null && chart.data.dataSetCount > 0) {
            var set = chart.data.getDataSetByIndex(0) as? LineDataSet
            set?.values = entries
            set?.notifyDataSetChanged()
            chart.data.notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            val dataSet =
                LineDataSet(entries, null).apply {
                    setDrawValues(false)
                    color = data.lineColor
                    setCircleColor(data.lineColor)
                    circleRadius = data.circleRadius
                    circleHoleRadius = data.circleHoleRadius
                    lineWidth = data.lineWidth
                    isHighlightEnabled = true
                    setDrawFilled(true)
                    // The gradient runs from top to bottom through fillColors in list order.
                    fillDrawable =
                        GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            data.fillColors.toIntArray(),
                        )
                    setDrawCircleHole(false)
                    setDrawCircles(false)
                    val transparentColor =
                        AppContextHolder.getAppContext().resources.getColor(R.color.color_transparent, AppContextHolder.getAppContext().theme)
                    setValueTextColor(transparentColor)
                }
            val lineData = LineData(listOf(dataSet))
            chart.data = lineData
        }
        // Size is applied last, even when the list is empty.
        applySizeConfig(chart, data.layoutConfigData)
    }
}
