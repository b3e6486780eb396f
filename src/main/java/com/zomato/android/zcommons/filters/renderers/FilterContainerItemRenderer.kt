/*
 * Renders a filter container row. bindView reads the container's selected flag and switches the
 * title style, title colour, row background and side line between a highlighted look and a grey
 * look. It then attaches the click listener and sets the title and label text. createViewHolder
 * only inflates the row, so each bind must set all of these again on reused holders.
 */
package com.zomato.android.zcommons.filters.renderers

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.v2.widgets.hpcreditnotransactions.SwitchClickListener
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.viewholders.ContainerItemViewHolder
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer

class FilterContainerItemRenderer(
    listener: ContainerItemViewHolder.ContainerItemListener? = null
) : CommonViewRenderer<FilterContainerItemRenderer.ContainerItemData, ContainerItemViewHolder>(ContainerItemData::class.java) {
    override fun bindView(item: ContainerItemData, holder: ContainerItemViewHolder?) {
        super.bindView(item, holder)
        holder?.apply {
            val container = item.container
            // A null container counts as unselected, so it gets the grey look.
            val isDarkMode = container?.isSelected == true

            // Text view type ids for the highlighted and the normal state
            titleView.setTextViewType(if (isDarkMode) 24 else 14)
            titleView.setTextColor(if (isDarkMode) ViewUtils2.getColorFromToken(itemView.context, ColorToken.COLOR_TEXT_DEFAULT) else ContextCompat.getColor(itemView.context, R.color.sushi_grey_700))

            // The label colour is the same theme colour in both states.
            labelView.setTextColor(ThemeUtils.getColorFromAttr(R.attr.themeColor500, parent.context))

            itemView.setBackgroundColor(if (isDarkMode) ViewUtils2.getColorFromToken(itemView.context, ColorToken.COLOR_BACKGROUND_PRIMARY) else ThemeUtils.getColor(itemView.context, R.color.sushi_grey_100))
            lineBackgroundView.setBackgroundColor(
                if (isDarkMode) {
                    ThemeUtils.getColorFromAttr(R.attr.themeColor500, parent.context)
                } else {
                    // When unselected, the line takes the same grey as the row background, so it
                    // does not show.
                    ThemeUtils.getColor(parent.context, R.color.sushi_grey_100)
                }
            )
            // The listener is set again on every bind, so a recycled row's click carries the
            // current container and not the one it showed before.
            ViewUtils2.setOnClickListenerWithData(itemView, container, SwitchClickListener(12, container, this))
            ViewUtils2.setText(titleView, container?.title?.text)
            ViewUtils2.setText(labelView, container?.label)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ContainerItemViewHolder {
        return ContainerItemViewHolder(parent)
    }

    /**
     * Row model keyed by the container; as a data class, its equality follows the container.
     */
    data class ContainerItemData(
        val container: FilterObject.FilterContainer?
    ): SnippetItem {
        override fun toString(): String = "Data(container=$container)"
    }
}
