/*
 * Binds a TwoTextIconModel to a row with a start icon or progress indicator, a title, an end
 * title, a subtitle and an end icon. createViewHolder inflates the row and attaches one debounced
 * click handler built from this renderer and the holder. onBindViewHolder then fills the views,
 * and applies margins, background and padding from the item's layout config only when the item's
 * matching flags are set.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.databinding.TwoTextIconBinding
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.createIconDrawable
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class TwoTextIconVR(
    val universalInteractionListener: ItemActionListener? = null
) : ItemViewBinder<TwoTextIconModel, ViewBindingViewHolder<TwoTextIconModel>>(
    TwoTextIconModel::class.java
) {

    override fun onBindViewHolder(
        item: TwoTextIconModel,
        holder: ViewBindingViewHolder<TwoTextIconModel>
    ) {
        // holder.bind runs before the binding check, so it happens even when the early return
        // below is taken.
        holder.bind(item)

        val binding = holder.binding as? TwoTextIconBinding ?: return
        binding.apply {
            val progressView = this.progress
            val leftIconView = this.tvStartIcon
            val root = this.root

            // The start icon and the progress indicator never show together. When the icon yields
            // a drawable, progress is hidden. When there is no icon, or it makes no drawable, the
            // icon view is hidden and progress shows only if showProgress is true.
            item.leftIcon?.createIconDrawable(root.context)?.let {
                leftIconView.visibility = View.VISIBLE
                progressView.visibility = View.GONE
                leftIconView.setCompoundDrawablesRelativeWithIntrinsicBounds(it, null, null, null)
            } ?: run {
                leftIconView.visibility = View.GONE
                progressView.visibility = if (item.showProgress) View.VISIBLE else View.GONE
            }

            binding.tvSubtitle.bindTextView(item.subtitle)

            ListUtils2.applyTextData(binding.tvTitle, item.startTitleModel)
            ListUtils2.applyTextData(binding.tvEndTitle, item.endTitleModel)
            binding.tvEndIcon.bindIconTextView(item.rightIcon)

            item.layoutConfigData.run {
                if (item.applyMarginFromConfig) {
                    root.applyLayoutMargins(this)
                }
                if (item.applyBgFromConfig) {
                    root.applyBackgroundConfig(item.bgHolder.bgConfigData)
                }
                // With no config width, the layout params are left as they are, so a recycled row
                // keeps any width set for an earlier item.
                width?.toInt()?.let {
                    binding.root.layoutParams = (binding.root.layoutParams as ViewGroup.LayoutParams).apply {
                        width = it
                    }
                }
                if (item.applyPaddingFromConfig) {
                    root.applyPaddingConfig(this)
                }
            }
        }
    }

    override fun createViewHolder(
        parent: ViewGroup
    ): ViewBindingViewHolder<TwoTextIconModel> {
        val viewHolder = ViewBindingViewHolder<TwoTextIconModel>(
            TwoTextIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        // The click handler is attached once per holder at creation rather than on each bind, and
        // it gets both this renderer and the holder.
        viewHolder.itemView.setDebouncedClick(TwoTextIconClickHandler(this, viewHolder))
        return viewHolder
    }

}
