/*
 * Renders a line chart row: each bind either shows the error image and stops, or turns the row's
 * points into one styled data set and draws it. Entries missing an x or y value are left out of
 * the plotted series, while axis labels are taken from every entry in list order. Holders are
 * reused, so each path sets the visibility of both the chart and the error image.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.ads.models.network.ads.ChartLineEntry
import com.application.services.partner.promos.databinding.LineChartMetricsBinding
import com.application.services.partner.ui.customviews.ChartMarkerView
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.zomato.zimageloader.ZImageLoader

class LineChartVR : ItemViewBinder<LineChartRvData, ViewBindingViewHolder<LineChartRvData>>(LineChartRvData::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<LineChartRvData> {
        // attachToParent is false because the RecyclerView adds the row view itself.
        val binding = LineChartMetricsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingViewHolder(binding)
    }

    override fun bind(item: LineChartRvData, holder: ViewBindingViewHolder<LineChartRvData>) {
        // If the holder carries another binding type, binding is null, so every view update below
        // is skipped while the chart data is still built.
        val binding = holder.binding as? LineChartMetricsBinding

        // An error image is shown instead of the chart when one is provided.
        if (!item.errorUrl.isNullOrEmpty()) {
            if (binding != null) {
                binding.lineChart?.visibility = View.GONE
                binding.ivDataNotReady?.visibility = View.VISIBLE
                ZImageLoader.loadUrlWithKey(binding.ivDataNotReady, null, item.errorUrl, 2, null, null, null)
            }
            // The chart is hidden and the error image shown before returning early.
            return
        }

        // BarEntry serves as a plain point, with the y label attached as its data object.
        val lineEntries: ArrayList<BarEntry> = ArrayList()

        item.lineEntries?.forEach { entry: ChartLineEntry? ->
            if (entry != null && entry.xAxis != null && entry.yAxis != null) {
                // Both !! are backed by the null checks on the line above; e.g. an entry with
                // xAxis 3 and yAxis null is skipped, so the series can be shorter than
                // lineEntries.
                lineEntries.add(BarEntry(entry.xAxis!!.toFloat(), entry.yAxis!!.toFloat(), entry.yAxisLabel))
            }
        }

        // An empty point list is passed as null rather than as an empty list, e.g. when every
        // entry lacked a coordinate.
        val lineDataSet = LineDataSet(if (lineEntries.isEmpty()) null else lineEntries, "lineDataSet")
        lineDataSet.color = AppContextHolder.getColor(R.color.sushi_blue_500)
        lineDataSet.lineWidth = 6f
        lineDataSet.circleRadius = 4f
        lineDataSet.circleHoleRadius = 2f
        lineDataSet.valueTextSize = AppContextHolder.getDimen(R.dimen.text_size_small)
        val white = AppContextHolder.getColor(R.color.color_transparent)
        lineDataSet.circleColors.clear()
        lineDataSet.circleColors.add(white)
        lineDataSet.setCircleColor(AppContextHolder.getColor(R.color.sushi_blue_500))
        lineDataSet.setDrawValues(false)
        // Values and circles are switched off, so only the line itself is drawn, and the circle
        // settings above take effect only if circles are turned back on.
        lineDataSet.setDrawCircles(false)

        val lineData = LineData(lineDataSet)
        // Hides an error image left by an earlier bind of this reused holder.
        binding?.ivDataNotReady?.visibility = View.GONE
        binding?.lineChart?.let {
            val lineChart: LineChart = it
            val xAxisList: ArrayList<String> = ArrayList()
            val yAxisList: ArrayList<String> = ArrayList()

            // Labels come from every entry, nulls included, so label i matches position i of
            // item.lineEntries rather than of the filtered series.
            item.lineEntries?.forEach { points: ChartLineEntry? ->
                xAxisList.add(points?.xAxisLabel.toString())
            }

            item.lineEntries?.forEach { points: ChartLineEntry? ->
                yAxisList.add(points?.yAxisLabel.toString())
            }

            lineChart.setDrawGridBackground(false)
            lineChart.setPinchZoom(false)
            lineChart.setDoubleTapToZoomEnabled(false)
            lineChart.axisRight?.setEnabled(false)
            lineChart.description?.setEnabled(false)
            lineChart.legend?.setEnabled(false)
            lineChart.setDragEnabled(false)
            lineChart.description = null
            val marker = ChartMarkerView(
                lineChart.context, R.layout.custom_marker_view, 16
            )
            marker.setChartView(lineChart)
            lineChart.marker = marker
            // The same macro spacing pads all four sides of the chart equally.
            lineChart.setExtraTopOffset(
                AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_macro)
            )
            lineChart.setExtraLeftOffset(
                AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_macro)
            )
            lineChart.setExtraRightOffset(
                AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_macro)
            )
            lineChart.setExtraBottomOffset(
                AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_macro)
            )

            val xAxis = lineChart.xAxis
            xAxis?.run {
                position = XAxis.XAxisPosition.BOTTOM
                xOffset = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_micro)
                yOffset = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_micro)
                // Granularity 1 keeps x labels on whole steps, e.g. no label at 1.5.
                granularity = 1f
                isGranularityEnabled = true
                setDrawGridLines(false)
                textColor = AppContextHolder.mContext.resources.getColor(R.color.textColorTertiary, AppContextHolder.mContext.theme)
                textSize = 12f
                valueFormatter = IndexLabelFormatter(xAxisList)
            }

            val leftAxis = lineChart.axisLeft
            leftAxis?.run {
                setDrawGridLines(true)
                gridLineWidth = AppContextHolder.getDimen(R.dimen.separator_thin_height)
                gridColor = AppContextHolder.getColor(R.color.colorSecondary)
                // The left axis always starts at zero even when every y value is higher, e.g.
                // points from 50 to 80 sit above an empty band from 0 to 50.
                axisMinimum = 0f
                granularity = 1f
                isGranularityEnabled = true
                textColor = AppContextHolder.getColor(R.color.textColorTertiary)
            }

            lineChart.run {
                // Data is set before animateX, notifyDataSetChanged and invalidate, so the chart
                // recalculates its ranges and redraws the new series; the animation runs for 1000
                // ms.
                data = lineData
                visibility = View.VISIBLE
                animateX(1000)
                notifyDataSetChanged()
                invalidate()
            }
        }

    }

    companion object

}
