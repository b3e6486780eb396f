/*
 * Inflates and binds a list row with a line chart, title, clickable subtitle, right tag text,
 * rating, left image and optional top and bottom divider lines. createViewHolder sets the subtitle
 * click once per holder, and bind fills the views from LineGraphType3Data each time a holder is
 * reused.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.databinding.LineGraphType3Binding
import com.application.services.partner.utils.LineChartUtils
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindImageView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class LineGraphType3Renderer(
    val listener: ItemActionListener?
) : ItemViewBinder<LineGraphType3Data, ViewBindingViewHolder<LineGraphType3Data>>(LineGraphType3Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<LineGraphType3Data> {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.line_graph_type_3, parent, false)
        val binding = LineGraphType3Binding.bind(itemView)
        val viewHolder = ViewBindingViewHolder<LineGraphType3Data>(binding)

        // The item is read at tap time, so the click reports the subtitle of whichever item is
        // bound then; the payload is the subtitle TextData, not the whole row data.
        binding.subtitle.setOnDebouncedClickListener {
            listener?.onItemClicked(viewHolder.item?.subtitle, viewHolder.bindingAdapterPosition)
        }
        return viewHolder
    }

    override fun bind(
        data: LineGraphType3Data,
        viewHolder: ViewBindingViewHolder<LineGraphType3Data>
    ) {
        // A holder whose binding is not a LineGraphType3Binding is left as it is.
        val binding = viewHolder.binding as? LineGraphType3Binding ?: return
        binding.root.applySizeConfig(data.layoutConfigData)
        binding.apply {
            LineChartUtils.configureLineChart(lineChart, data.lineGraphData)
            title.bindTextView(data.title)
            subtitle.bindTextView(data.subtitle)
            subtitle.bindTextView(data.subtitle)
            // When the subtitle's layout config has no size, the existing layout width and height
            // are kept.
            subtitle.layoutParams = subtitle.layoutParams.apply {
                width = data.subtitle?.layoutConfigData?.width ?: width
                height = data.subtitle?.layoutConfigData?.height ?: height
            }

            // The guideline is placed at 1 minus the offset of the parent; e.g. an offset of 0.2
            // puts it at 0.8.
            rightGuideline.setGuidelinePercent(1 - data.graphOffsetPercentage)
            rightTagText.bindTextView(data.rightTagText)
            // A null or blank rating hides the view; a rating string that is not a number still
            // shows it, with a value of 0.
            viewRating.isVisible = !data.rating.isNullOrBlank()
            viewRating.updateRating(
                "",
                data.rating?.toFloatOrNull() ?: 0f
            )
            leftImage.bindImageView(data.leftImage)

            topLine.isVisible = data.shouldShowTopLine
            // Both divider lines use GONE when hidden, since isVisible = false also sets GONE, so
            // neither takes space.
            bottomLine.visibility = if (data.shouldShowBottomLine) View.VISIBLE else View.GONE
        }
    }
}
