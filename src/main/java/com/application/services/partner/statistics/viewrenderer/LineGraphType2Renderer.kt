/*
 * Binds LineGraphType2Data rows in a RecyclerView. createViewHolder inflates LineGraphType2Binding
 * into a ViewBindingViewHolder. bindItem then applies the item's layout config and height to the
 * root, hands the chart data to LineChartUtils and binds the title and subtitles.
 */
package com.application.services.partner.statistics.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.statistics.databinding.LineGraphType2Binding
import com.application.services.partner.utils.LineChartUtils
import com.github.mikephil.charting.charts.LineChart
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class LineGraphType2Renderer(
    val itemListener: ItemActionListener
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(LineGraphType2Data::class.java) {

    override fun bindItem(item: ListItem, holder: RecyclerView.ViewHolder) {
        // These casts are unchecked: they assume the item and holder match the class given to
        // ItemViewBinder, and throw ClassCastException otherwise.
        val lineGraphType2Data = item as LineGraphType2Data
        val viewHolder = holder as ViewBindingViewHolder<LineGraphType2Data>
        // A holder with any other binding type is left untouched.
        val binding = viewHolder.binding as? LineGraphType2Binding ?: return

        // Apply size config to the root view
        binding.root.applySizeConfig(lineGraphType2Data.layoutConfigData)

        // Set height for the root view
        binding.root.let { root ->
            val params = root.layoutParams
            // This is set after applySizeConfig, so this height overrides any height the config
            // applied. Reassigning layoutParams makes the view request a new layout.
            params.height = lineGraphType2Data.height
            root.layoutParams = params
        }

        LineChartUtils.configureLineChart(binding.lineChart as LineChart, lineGraphType2Data.lineGraphData)

        binding.title.bindTextView(lineGraphType2Data.title)
        binding.subtitle1.bindTextView(lineGraphType2Data.subtitle1)
        binding.subtitle2.bindTextView(lineGraphType2Data.subtitle2)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false, so the parent supplies the layout params that bindItem later
        // edits, and RecyclerView attaches the view itself.
        val binding = LineGraphType2Binding.inflate(inflater, parent, false)

        return ViewBindingViewHolder<LineGraphType2Data>(binding)
    }
}
