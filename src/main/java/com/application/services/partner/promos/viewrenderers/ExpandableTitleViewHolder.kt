/*
 * Binds an ExpandableTitleData to the header row's views: title and subtitle texts, background
 * color and the expand icon. Every tap on the row goes through one PromoClickListener made per
 * holder, given this holder, the listener and the value 1.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.promos.databinding.ExpandableTitleBinding
import com.application.services.partner.utils.applyTextData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class ExpandableTitleViewHolder(binding: ExpandableTitleBinding, listener: ItemActionListener?) :
    ViewBindingViewHolder<ExpandableTitleData>(binding) {

    init {
        itemView.setOnClickListener(PromoClickListener(this, listener, 1))
    }

    override fun bind(item: ExpandableTitleData) {
        super.bind(item)
        // When the binding isn't an ExpandableTitleBinding, binding stops after the base bind.
        val binding = this.binding as? ExpandableTitleBinding ?: return
        binding.tvTitle.apply {
            applyTextData(item.title)
        }
        binding.tvSubtitle.apply {
            applyTextData(item.subtitle)
        }

        // Without a header color the row falls back to colorPrimary resolved with the app
        // context's theme.
        val backgroundColor =
            item.headerBgColor ?: AppContextHolder.mContext.resources.getColor(
                R.color.colorPrimary,
                AppContextHolder.mContext.theme
            )
        itemView.setBackgroundColor(backgroundColor)

        binding.ivExpandableIcon.apply {
            if (item.isExpandable) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
            // The arrow turns half a turn when expanded; its glyph defaults to the down-arrow font
            // string.
            rotation = if (item.isExpanded) 180F else 0F
            text = item.expandableIconFont
                ?: AppContextHolder.mContext.resources.getString(R.string.iconfont_down_arrow_filled)
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
