/*
 * Renders one RecyclerView list item as either a placeholder image or a styled MPAndroidChart line
 * chart with a tip card and a message below it. createViewHolder inflates BarGraphBinding once per
 * holder and fixes the root height. bind then picks one of two paths from the item's imgUrl. The
 * chart path turns barEntries into chart points and x-axis labels, configures the chart and its
 * axes, and then fills the tip card and its text rows. Because holders are recycled, each path
 * sets the visibility of every view it shows or hides, so nothing from an earlier item stays on
 * screen.
 */
package com.application.services.partner.statistics.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.ui.customviews.ChartMarkerView
import com.application.services.partner.statistics.databinding.BarGraphBinding
import com.application.services.partner.statistics.databinding.TipItemBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.zomato.zimageloader.ZImageLoader

/**
 * The height set here is applied to every holder this renderer creates; the default of -1 equals
 * ViewGroup.LayoutParams.MATCH_PARENT.
 */
class LineGraphRenderer(
    val listHelper: ItemActionListener,
    val height: Int = -1
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(LineGraphRvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewBindingViewHolder<ListItem>(
            BarGraphBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                // This runs once at inflation, so all holders share one height whatever the item;
                // anything per item has to be done in bind.
                root.updateLayoutParams<ViewGroup.LayoutParams> {
                    this.height = this@LineGraphRenderer.height
                }
            }
        )
    }

    /**
     * Both casts are unchecked, so an item that is not LineGraphRvData, or a holder of another
     * kind, throws ClassCastException.
     */
    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        item as LineGraphRvData
        holder as ViewBindingViewHolder<*>
        val binding = holder.binding

        // A non-blank imgUrl takes priority over chart data: an item with both an image and
        // entries shows only the image.
        if (item.imgUrl.isNullOrBlank().not()) {
            (binding as? BarGraphBinding)?.apply {
                root.applySizeConfig(item.layoutConfigData)

                imgNoOrders.isVisible = true
                lineChart.isVisible = false
                viewTipInfo.isVisible = false
                tvMessage.isVisible = false
                tagLegend.isVisible = false

                ZImageLoader.loadUrlWithKey(
                    imgNoOrders,
                    null,
                    item.imgUrl,
                    2,
                    null,
                    null,
                    null
                )
            }
            // Returning here skips the chart, tip and message setup; those views were hidden just
            // above.
            return
        }

        // Points with a null entry, x or y are dropped, and yAxisLabel is kept as each Entry's
        // data object. For example, [(0, 5), (1, null)] gives one point. An empty result becomes
        // null through takeIf.
        val lineEntries = item.barEntries?.mapNotNull {
            val xAxisFloat = it?.xAxis ?: return@mapNotNull null
            val yAxisFloat = it.yAxis ?: return@mapNotNull null
            Entry(xAxisFloat, yAxisFloat, it.yAxisLabel)
        }.takeIf { it?.isNotEmpty() == true }

        // The set label is never drawn, because the legend is turned off further down.
        val lineDataSet = LineDataSet(lineEntries, "lineDataSet")
        val lineData = LineData(lineDataSet)

        (binding as? BarGraphBinding)?.apply {
            root.applySizeConfig(item.layoutConfigData)

            imgNoOrders.isVisible = false
            lineChart.isVisible = true
            viewTipInfo.isVisible = true

            // tvMessage is made visible here, but setTextOrHide at the end of bind decides its
            // final state; tagLegend follows only whether the message is blank.
            tvMessage.isVisible = true
            tagLegend.isVisible = item.message.isNullOrBlank().not()

            // Circles and fill are off, and the value text colour is transparent, so only the line
            // itself is visible on the chart.
            lineDataSet.apply {
                color = AppContextHolder.getColor(R.color.sushi_blue_500)
                lineWidth = 4f
                circleRadius = 4f
                circleHoleRadius = 2f
                valueTextSize = AppContextHolder.getDimen(R.dimen.text_size_small).toFloat()
                valueTextColor = AppContextHolder.getColor(R.color.color_transparent)
                fillColor = AppContextHolder.getColor(R.color.sushi_blue_500)
                setDrawFilled(false)
                setDrawCircles(false)
            }

            // There is one label per raw entry, in list order, including entries dropped from the
            // points above. A null entry or a null label becomes the text "null", because toString
            // is called on a nullable value.
            val itemListX = item.barEntries?.mapTo(ArrayList()) {
                it?.xAxisLabel.toString()
            } ?: ArrayList()
            val itemListY = item.barEntries?.mapTo(mutableListOf()) {
                it?.yAxisLabel.toString()
            }

            (lineChart as LineChart).apply {
                // Zoom, drag, the right axis, the description and the legend are all disabled, so
                // the chart is a fixed, read-only view.
                setDrawGridBackground(false)
                setPinchZoom(false)
                setDoubleTapToZoomEnabled(false)
                axisRight?.isEnabled = false
                description?.isEnabled = false
                legend?.isEnabled = false
                setDragEnabled(false)
                setDescription(null)

                // The marker gets this chart as its chartView so it is drawn against this chart's
                // bounds when a point is highlighted.
                val markerView = ChartMarkerView(root.context, R.layout.custom_marker_view)
                markerView.chartView = this
                this.marker = markerView

                extraTopOffset = AppContextHolder.getDimen(R.dimen.sushi_spacing_micro).toFloat()
                extraLeftOffset = AppContextHolder.getDimen(R.dimen.sushi_spacing_micro).toFloat()
                extraRightOffset = AppContextHolder.getDimen(R.dimen.sushi_spacing_macro).toFloat()
                extraBottomOffset = AppContextHolder.getDimen(R.dimen.sushi_spacing_micro).toFloat()

                xAxis?.apply {
                    position = XAxis.XAxisPosition.BOTTOM
                    xOffset = AppContextHolder.getDimen(R.dimen.sushi_spacing_micro).toFloat()
                    yOffset = AppContextHolder.getDimen(R.dimen.sushi_spacing_micro).toFloat()

                    // Granularity 1 keeps x labels at least one unit apart. Without it, zooming or
                    // a narrow range could produce fractional steps such as 0.5, which would
                    // repeat a label.
                    granularity = 1f
                    isGranularityEnabled = true
                    setDrawGridLines(false)
                    textColor = AppContextHolder.getColor(R.color.textColorTertiary)
                    textSize = 12f
                    valueFormatter =
                        ListValueFormatter(itemListX)
                    labelRotationAngle = -45f
                }

                axisLeft?.apply {
                    setDrawGridLines(true)
                    gridLineWidth = AppContextHolder.getDimen(R.dimen.separator_thin_height).toFloat()
                    gridColor = AppContextHolder.getColor(R.color.colorSecondary)
                    // The left axis is pinned at zero. Values from 40 to 60, for example, are
                    // drawn on an axis that starts at 0 rather than at 40.
                    axisMinimum = 0f
                    granularity = 1f
                    isGranularityEnabled = true
                    textColor = AppContextHolder.getColor(R.color.textColorTertiary)
                }

                // A recycled chart already holds the previous item's data. notifyDataSetChanged
                // recomputes the ranges for the new data, and invalidate redraws it.
                data = lineData
                notifyDataSetChanged()
                invalidate()
            }

            viewTipInfo.apply {
                // The whole card depends only on the tip title; the subtitle and the button are
                // then shown or hidden on their own checks.
                val showTipInfo = !item.tipInfoRvData?.title.isNullOrBlank()

                root.isVisible = showTipInfo
                cardTipInfo.isVisible = showTipInfo

                tvTipTitle.setTextOrHide(item.tipInfoRvData?.title)

                tvTipSubtitle.isVisible = item.tipInfoRvData?.subtitle.isNullOrBlank().not()
                tvTipSubtitle.setTextOrHide(item.tipInfoRvData?.subtitle)

                btnTip.isVisible = item.tipInfoRvData?.buttonData?.text.isNullOrBlank().not()
                btnTip.setTextOrHide(item.tipInfoRvData?.buttonData?.text)
                // The listener is rebuilt on every bind with the current holder and item, so a
                // recycled holder reports the item it now shows.
                btnTip.setDebouncedClick(TimeIntervalClickListener(holder, this@LineGraphRenderer, item))

                item.tipInfoRvData?.data?.let {
                    if (it.isNotEmpty()) {
                        llTextList.isVisible = true

                        // When rows exist, btnTip's top is constrained to llTextList's bottom with
                        // base spacing, which places the button below the rows.
                        val set = ConstraintSet()
                        set.clone(constraintLayout)
                        set.connect(
                            com.application.services.partner.zmfeaturestats.R.id.btnTip,
                            ConstraintSet.TOP,
                            com.application.services.partner.zmfeaturestats.R.id.llTextList,
                            ConstraintSet.BOTTOM,
                            AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                        )
                        set.applyTo(constraintLayout)

                        // Old rows are cleared before adding new ones so a rebind does not
                        // duplicate them. Three data items give exactly three rows.
                        llTextList.removeAllViews()
                        for (data in it) {
                            // Each row is inflated without a parent and attached through addView;
                            // a row whose data has no title is passed to setTextOrHide with null.
                            val itemLayout = holder.itemView?.let { itemView ->
                                TipItemBinding.inflate(
                                    LayoutInflater.from(itemView.context), null, false
                                ).apply {
                                    tvTipMessage.setTextOrHide(data?.title)
                                }.root
                            }
                            llTextList.addView(itemLayout)
                        }
                    } else {
                        // A present but empty list hides the rows, just as a null list does in the
                        // branch below.
                        llTextList.isVisible = false
                    }
                } ?: run {
                    llTextList.isVisible = false
                }
            }

            // The message is set last and settles the visibility of tvMessage that was forced on
            // earlier.
            tvMessage.setTextOrHide(item.message)
        }
    }
}
