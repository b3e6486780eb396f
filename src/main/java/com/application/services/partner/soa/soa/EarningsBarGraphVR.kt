/*
 * Draws one earnings bar chart inside a RecyclerView row for an EarningsBarGraphRvData item.
 * bindItem turns the item's entries into one blue bar data set and builds a list of x-axis labels
 * from the same entries. It then styles the chart's axes, grid and marker, sets the data and
 * redraws. Animation is tied to a flag on the item, which bindItem clears, so later rebinds of the
 * same item object skip it. createViewHolder inflates the ItemviewEarningStackbarBinding that
 * bindItem requires.
 */
package com.application.services.partner.soa.soa

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.soa.databinding.ItemviewEarningStackbarBinding
import com.application.services.partner.ui.customviews.ChartMarkerView
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry

class EarningsBarGraphVR:

    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(
        EarningsBarGraphRvData::class.java
    ) {
    override fun bindItem(item: ListItem, holder: RecyclerView.ViewHolder) {
        // The binder is registered for EarningsBarGraphRvData, so the item must be of that type;
        // any other type fails this cast.
        item as EarningsBarGraphRvData
        val viewBinding = (holder as ViewBindingViewHolder<*>).binding
        // A holder carrying any other binding type is left untouched and nothing is drawn.
        if (viewBinding !is ItemviewEarningStackbarBinding) {
            return
        }
        val stackedBarEntries = ArrayList<BarEntry>()
        item.barEntries?.forEach { entry ->
            entry?.let {
                // An entry with a null x or y value is skipped by return@let, so x=2, y=null adds
                // no bar, while yAxisLabel rides along as the entry's data.
                val barEntry = BarEntry(
                    entry.xAxis?.toFloat() ?: return@let,
                    entry.yAxis?.toFloat() ?: return@let,
                    entry.yAxisLabel
                )
                stackedBarEntries.add(barEntry)
            }
        }
        // An empty entry list is passed as null; the single colour applies to every bar and value
        // text above bars is turned off.
        val stackedBarDataSet = BarDataSet(stackedBarEntries.ifEmpty { null }, "BarDataSet").apply {
                colors = listOf(
                    AppContextHolder.mContext.resources.getColor(
                    R.color.sushi_blue_500,
                    AppContextHolder.mContext.theme
                )
                )
                setDrawValues(false)
            }
        val stackedBarData = BarData(stackedBarDataSet).apply {
            // Bar width is in x-axis units, so bars at consecutive integer x values fill 18% of
            // each step.
            barWidth = 0.18f
        }
        val days = ArrayList<String>()
        // days keeps one string per source entry, including entries skipped above; a null entry or
        // label becomes the text "null" through toString.
        item.barEntries?.forEach {
            days.add(it?.xAxisLabel.toString())
        }

        val moneyLabels = ArrayList<String>()
        item.barEntries?.forEach {
            moneyLabels.add(it?.yAxisLabel.toString())
        }

        viewBinding.stackedBarChart.apply {
            setDrawGridBackground(false)
            setPinchZoom(false)
            setDoubleTapToZoomEnabled(false)
            axisRight?.isEnabled = false
            xAxis?.position = XAxis.XAxisPosition.BOTTOM
            xAxis?.setDrawGridLines(false)
            xAxis?.textColor = AppContextHolder.mContext.resources.getColor(
                R.color.textColorTertiary,
                AppContextHolder.mContext.theme
            )
            xAxis?.valueFormatter = LabelAxisFormatter(days)
            axisLeft?.setDrawGridLines(true)
            axisLeft?.setDrawAxisLine(false)
            // With granularity 1 enabled, the left-axis labels stay at least one unit apart even
            // when values are small.
            axisLeft?.granularity = 1f
            axisLeft?.isGranularityEnabled = true
            axisLeft?.textColor = AppContextHolder.mContext.resources.getColor(
                R.color.textColorTertiary,
                AppContextHolder.mContext.theme
            )
            axisLeft?.gridColor = AppContextHolder.mContext.resources.getColor(
                R.color.colorSecondaryVariant,
                AppContextHolder.mContext.theme
            )
            description?.isEnabled = false
            legend?.isEnabled = false
            isDragEnabled = false
            description = null
            setFitBars(true)
            setExtraTopOffset(AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_macro))

            // A new marker view is created on each bind and linked back to this chart before being
            // installed as its marker.
            val mv = ChartMarkerView(context, R.layout.custom_marker_view)
            mv.chartView = this
            marker = mv

            data = stackedBarData
            // Animate only once per item; the flag is cleared after the first animation
            if (item.animateYAxis) {
                animateY(1500)
                item.animateYAxis = false
            }
            // After the data is replaced, these two calls make the chart recompute its bounds and
            // redraw.
            notifyDataSetChanged()
            invalidate()
        }
    }

    /**
     * The binding is inflated with attachToParent false, because the RecyclerView attaches the row
     * itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewBindingViewHolder<EarningsBarGraphRvData>(
            ItemviewEarningStackbarBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
}
