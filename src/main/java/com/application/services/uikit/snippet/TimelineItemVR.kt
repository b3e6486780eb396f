/*
 * Binds one timeline row from a TimelineItemRVData: the model's flags show or hide the connector
 * lines above and below and the divider. The title, value and subtitle go through setTextOrHide
 * and get the model's colours, and the state icon gets its glyph and colour. Nothing is bound
 * unless the holder wraps a TimelineItemViewBinding.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.application.services.uikit.databinding.TimelineItemViewBinding
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setTextOrHide

class TimelineItemVR : ItemViewBinder<TimelineItemRVData, ViewBindingViewHolder<*>>(
    TimelineItemRVData::class.java
) {
    override fun bindViewHolder(
        model: TimelineItemRVData,
        holder: ViewBindingViewHolder<*>
    ) {
        (holder.binding as? TimelineItemViewBinding)?.run {
            // The caller decides through these flags which rows draw connectors.
            topLine.isVisible = model.showTopLine
            bottomLine.isVisible = model.showBottomLine
            divider.isVisible = model.showDivider
            tvTitle.setTextOrHide(model.title)
            tvValue.setTextOrHide(model.value)
            tvSubtitle.setTextOrHide(model.subtitle)
            // Colours are set on every bind, even on a view setTextOrHide may hide, so a recycled
            // row never keeps another item's colour.
            tvValue.setTextColor(model.valueTextColor)
            tvTitle.setTextColor(model.titleTextColor)
            tvSubtitle.setTextColor(model.subtitleTextColor)
            // The state icon is a font glyph, so it is set as text and tinted with setTextColor.
            icState.text = model.iconFont
            icState.setTextColor(model.iconColor)
        }
    }

    /**
     * Inflated with attachToRoot false because the RecyclerView attaches rows itself.
     */
    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> =
        ViewBindingViewHolder<TimelineItemRVData>(
            TimelineItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

}
