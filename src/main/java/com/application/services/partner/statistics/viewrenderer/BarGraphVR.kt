/*
 * Renders one bar-graph row in a RecyclerView: createViewHolder inflates the row and wraps its
 * SegmentBinding in a ViewBindingViewHolder, and bindViewHolder fills that binding from a
 * BarGraphType1Data item. Binding sets the row height, size config, four texts and the separator,
 * then rebuilds the bar from the item's segments as weighted Space views added in a posted task.
 */
package com.application.services.partner.statistics.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.statistics.databinding.SegmentBinding
import com.application.services.partner.zmfeaturestats.R
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class BarGraphVR(val listener: ItemActionListener?) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(BarGraphType1Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflating against parent with attachToRoot false gives the root layout params from the
        // parent, which bindViewHolder later edits to set the row height.
        val inflater =
            LayoutInflater.from(parent.context).inflate(R.layout.bar_graph_type_1, parent, false)
        val binding = SegmentBinding.bind(inflater)
        return ViewBindingViewHolder<BarGraphType1Data>(binding)
    }

    override fun bindViewHolder(item: ListItem, holder: RecyclerView.ViewHolder) {
        // Both casts throw ClassCastException on other types; the binder is registered for
        // BarGraphType1Data, and a holder whose binding is not a SegmentBinding is skipped without
        // binding.
        item as BarGraphType1Data
        holder as ViewBindingViewHolder<*>
        val binding = holder.binding
        if (binding is SegmentBinding) {
            binding.root.layoutParams = binding.root.layoutParams.apply {
                height = item.height
            }
            applySizeConfig(binding.mainContainer, item.layoutConfigData)
            bindTextView(binding.title, item.title)
            bindTextView(binding.subtitle1, item.subtitle1)
            bindTextView(binding.subtitle2, item.subtitle2)
            bindTextView(binding.subtitle3, item.subtitle3)

            binding.rightSeparator.visibility = if (item.showRightSeparator) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Old segment views are removed right away so bars from the item bound here before are
            // cleared; the new ones are added in a task posted to the UI thread's queue.
            binding.barGraphContainer.removeAllViews()
            binding.barGraphContainer.post {
                for (barItem in item.segments) {
                    val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
                    // Leftover space in the container is shared by weight, so segments weighted 1
                    // and 3 take about a quarter and three quarters of it.
                    params.weight = barItem.weight
                    val barView = Space(binding.barGraphContainer.context).apply {
                        applyBackgroundConfig(barItem.bgConfigData)
                        layoutParams = params
                    }
                    binding.barGraphContainer.addView(barView)
                }
            }
        }
    }
}
