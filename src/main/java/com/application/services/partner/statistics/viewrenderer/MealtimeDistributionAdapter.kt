/*
 * Draws a statistics row with two donut charts, one for orders and one for sales, plus a tip card,
 * or shows a single no-orders image instead. onBindViewHolder and bindWithPayloads both cast their
 * arguments and hand off to bindData, which picks the chart view or the image by whether imgUrl is
 * blank. For each chart, bindData walks the same entry list three times, to build slices, colours
 * and legend rows, so the slices, colours and legend rows share one order. styleChart,
 * createLegendView and parseColorOrDefault are helpers called from bindData. Colours and
 * dimensions are read through AppContextHolder.mContext, so that context must be set before any
 * row is bound.
 */
package com.application.services.partner.statistics.viewrenderer

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.statistics.databinding.MealtimeDistributionBinding
import com.application.services.partner.statistics.databinding.PieChartBinding
import com.application.services.partner.statistics.databinding.TipItemBinding
import com.application.services.partner.zmfeaturestats.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.utils.Utils
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.tags.SushiTag
import com.zomato.zimageloader.ZImageLoader

/**
 * Registered for MealtimeDistributionRvData items only; the listener is kept as a public property.
 */
class MealtimeDistributionAdapter(val listener: ItemActionListener) :
    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(MealtimeDistributionRvData::class.java) {


    /**
     * Both casts throw ClassCastException on any other item or holder type instead of skipping the
     * row.
     */
    override fun onBindViewHolder(item: ListItem, holder: RecyclerView.ViewHolder) {
        item as MealtimeDistributionRvData
        holder as ViewBindingViewHolder<*>
        bindData( item,holder)

    }


    /**
     * Inflates with attachToRoot false so the RecyclerView attaches the row itself; bindData later
     * reads this binding back through the holder.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding=MealtimeDistributionBinding.bind( LayoutInflater.from(parent.context).inflate(R.layout.view_mealtime_distribution, parent, false))

        return ViewBindingViewHolder<ListItem>(binding)
    }

    /**
     * After the base binding, every payload that is a MealtimeDistributionRvData triggers a full
     * rebind from item, not from the payload; other payload types are ignored, and two matching
     * payloads rebind twice.
     */
    override fun bindWithPayloads(
        item: ListItem,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        item as MealtimeDistributionRvData
        holder as ViewBindingViewHolder<*>

        super.bindWithPayloads( item,  holder,  payloads)

        payloads.forEach {
            when (it) {
                is MealtimeDistributionRvData ->
                {
                    bindData( item,holder)

                }
            }
        }
    }

    /**
     * When the holder's binding is not a MealtimeDistributionBinding, the as? cast yields null and
     * the row is left untouched.
     */
    fun bindData(item: MealtimeDistributionRvData, holder: ViewBindingViewHolder<*>) {
        val binding=holder.binding as? MealtimeDistributionBinding
        if(binding!=null){
            val imageUrl=item.imgUrl
            // Null, empty or whitespace-only URLs such as "  " all take the chart branch.
            if(imageUrl.isNullOrBlank()){

                // Visibility is set in both branches because a recycled row may still be in the
                // other state.
                binding.pieChartOrders.root.visibility = View.VISIBLE
                binding.pieChartSales.root.visibility = View.VISIBLE
                binding.pieSeparator.visibility = View.VISIBLE
                binding.pieTip.root.visibility = View.VISIBLE
                binding.imgNoOrders.root.visibility = View.GONE

                // Entries with a null value become zero-value slots here while the colour and legend
                // loops still visit every entry, so the indexes stay lined up with the colours and
                // legend rows.
                val mAdapter: ArrayList<PieEntry?> = ArrayList()

                val orderPieEntries = item.orderPieEntries
                mAdapter.clear()
                // Entries without a value are kept as zero-value placeholders
                orderPieEntries?.forEach { entry ->
                    mAdapter.add(PieEntry(entry?.value?.toFloat() ?: 0f, null as String?, null as Drawable?, entry?.label))
                }

                // When orderPieEntries is null the data set has no entries, so the chart draws no
                // slices.
                val pieDataSet = PieDataSet(mAdapter, "")

                val pieData = PieData(pieDataSet)

                for (dataSet in pieData.i) {
                    dataSet.w()
                }

                // One colour per entry in the same order as mAdapter, so colour i paints slice i.
                var mColors = ArrayList<Int>()
                mColors.clear()
                orderPieEntries?.forEach {
                    // A null or malformed valueColor falls back to the default colour.
                    mColors.add(parseColorOrDefault(it?.valueColor))
                }
                pieDataSet.a.clear()
                pieDataSet.a = mColors

                pieDataSet.t = Utils.c(1.5f)

                // Styling runs on every bind, before the data is attached.
                styleChart(binding.pieChartOrders)
                val pieChart = binding.pieChartOrders.pieChart
                // A new listener holding the whole row binding replaces any earlier one on each
                // bind.
                pieChart.setOnChartValueSelectedListener(PieChartCenterListener(binding))
                val legendContainer=binding.pieChartOrders.legendContainer
                // Clearing first keeps a recycled row from stacking a second set of legend rows.
                legendContainer.removeAllViews()
                orderPieEntries?.forEach {
                    // The string template turns a null colour into the text "null", which
                    // createLegendView then replaces with the default colour.
                    legendContainer.addView(createLegendView(holder,it?.label.orEmpty(),"${it?.valueColor}"))
                }
                binding.pieChartOrders.title.text=item.orderPieChartTitle
                binding.pieChartOrders.subtitle.text=item.orderPieChartSubtitle

                // The data set is attached only after its colours are filled in.
                pieChart.data = pieData

                // In this chart library the hole radius is a percentage of the chart radius, so 65
                // leaves a ring about a third of the radius wide.
                pieChart.holeRadius = 65f
                pieChart.f(2000)
                pieChart.n()

                pieChart.invalidate()


                val mAdapterSales: ArrayList<PieEntry?> = ArrayList()

                val salesPieEntries = item.salesPieEntries
                salesPieEntries?.forEach { entry ->
                    mAdapterSales.add(PieEntry(entry?.value?.toFloat() ?: 0f, null as String?, null as Drawable?, entry?.label))
                }

                val pieDataSalesSet = PieDataSet(mAdapterSales, "")

                val pieDataSales = PieData(pieDataSalesSet)

                for (dataSet in pieDataSales.i) {
                    dataSet.w()
                }

                // Same colour mapping as the orders chart, applied to the sales entries.
                var mColorsSales = ArrayList<Int>()
                salesPieEntries?.forEach {
                    mColorsSales.add(parseColorOrDefault(it?.valueColor))
                }

                pieDataSalesSet.a = mColorsSales

                pieDataSalesSet.t = Utils.c(1.5f)

                val pieTip = binding.pieTip
                val pieTipInfo = item.tipInfoRvData
                // Each tip part is hidden when its text is null or blank, though its text is still
                // assigned.
                pieTip.titleLayout.isVisible = !pieTipInfo?.title.isNullOrBlank()
                pieTip.title.text = pieTipInfo?.title
                pieTip.subtitle.isVisible = !pieTipInfo?.subtitle.isNullOrBlank()
                pieTip.subtitle.text = pieTipInfo?.subtitle
                pieTip.button.isVisible = !pieTipInfo?.buttonData?.text.isNullOrBlank()
                pieTip.button.text = pieTipInfo?.buttonData?.text

                val text = pieTipInfo?.data
                // Only a non-empty tip list shows the container; null and an empty list both hide
                // it.
                if (text.isNullOrEmpty().not()) {
                    pieTip.tipsContainer.visibility = View.VISIBLE
                    val tipsLayout=pieTip.tipLayout
                    // clone copies tipLayout's current constraints, and applyTo writes back the
                    // edited set; in ConstraintSet 3 is TOP and 4 is BOTTOM, so the button's top
                    // is tied to the list's bottom.
                    val set = ConstraintSet()
                    set.clone(tipsLayout)
                    // Places the tip button below the list of tip texts
                    set.connect(
                        R.id.btnTip,
                        3, R.id.llTextList,
                        4,
                        AppContextHolder.mContext.resources.getDimensionPixelSize(com.application.services.partner.R.dimen.sushi_spacing_base)
                    )
                    set.applyTo(tipsLayout)
                    // Old tip rows are removed so rebinding does not repeat them.
                    pieTip.tipsContainer.removeAllViews()
                    text?.forEach {textInfo->
                        val binding = TipItemBinding.inflate(LayoutInflater.from(holder.itemView.context), null, false)
                        binding.tipText.text = textInfo?.title
                        pieTip?.tipsContainer?.addView(binding.root)
                    }

                } else {
                    // Only the tips list is hidden here; the tip card itself stays visible.
                    pieTip.tipsContainer.visibility = View.GONE
                }
                styleChart(binding.pieChartSales)
                val pieSalesChart = binding.pieChartSales.pieChart
                // The sales chart gets SecondaryPieChartCenterListener rather than the orders
                // chart's listener.
                pieSalesChart.setOnChartValueSelectedListener(SecondaryPieChartCenterListener(binding))

                val legendContainerSales=binding.pieChartSales.legendContainer
                legendContainerSales.removeAllViews()
                salesPieEntries?.forEach {
                    legendContainerSales.addView(createLegendView(holder,it?.label.orEmpty(),"${it?.valueColor}"))
                }

                binding.pieChartSales.title.text=item.salesPieChartTitle
                binding.pieChartSales.subtitle.text=item.salesPieChartSubtitle


                pieSalesChart.data = pieDataSales

                pieSalesChart.holeRadius = 65f
                pieSalesChart.f(2000)
                pieSalesChart.n()

                pieSalesChart.invalidate()

            }else{

                // An image URL replaces the charts with the no-orders image
                binding.pieChartOrders.root.visibility = View.GONE
                binding.pieChartSales.root.visibility = View.GONE
                binding.pieSeparator.visibility = View.GONE
                binding.pieTip.root.visibility = View.GONE
                binding.imgNoOrders.root.visibility = View.VISIBLE
                // Only this branch loads an image; the chart views keep their old contents while
                // hidden.
                ZImageLoader.loadUrlWithKey(binding.imgNoOrders.image, null, imageUrl, 2, null, null, null)
            }

        }

    }

    /**
     * The transparent circle and the hole both use colorPrimary, and alpha 255 makes the circle
     * fully opaque. The chart's own description and legend are turned off because bindData builds
     * its legend rows with createLegendView.
     */
    fun styleChart(chartBinding: PieChartBinding) {
        val color = AppContextHolder.mContext.resources.getColor(com.application.services.partner.R.color.colorPrimary,AppContextHolder.mContext.theme)
        chartBinding.pieChart.apply {
            transparentCircleColor = color
            transparentCircleAlpha = 255
            holeColor = AppContextHolder.mContext.resources.getColor(com.application.services.partner.R.color.colorPrimary,AppContextHolder.mContext.theme)
            isDrawHoleEnabled = true
            description?.isEnabled = false
            legend?.isEnabled = false
        }
    }
    /**
     * Inflates item_legend with no parent and casts its root to ConstraintLayout. If tagLegend or
     * tvMessage is missing it throws a NullPointerException naming the missing resource. The tag's
     * fill and border get the same parsed colour, so a colour string like "#FF5733" gives one
     * solid tag, and an unparseable colour gives a gray one.
     */
    fun createLegendView(holder: ViewBindingViewHolder<*>,text: String?, color: String?): ConstraintLayout {
        val view = LayoutInflater.from(holder.itemView.context).inflate(R.layout.item_legend, null, false)
        val tag = view.findViewById<SushiTag?>(R.id.tagLegend)
        if (tag != null) {
            val tvMessage = view.findViewById<SushiTextView?>(R.id.tvMessage)
            if (tvMessage != null) {
                val rootView = view as ConstraintLayout
                tvMessage.text = text
                tag.setTagColor(parseColorOrDefault(color))
                tag.setBorderColor(parseColorOrDefault(color))
                return rootView
            } else {
                throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.tvMessage)))
            }
        } else {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.tagLegend)))
        }
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" and some colour names; any
     * exception, including on a null string or on "null", returns Color.GRAY.
     */
    private fun parseColorOrDefault(color: String?): Int =
        try {
            Color.parseColor(color)
        } catch (e: Exception) {
            Color.GRAY
        }

}
