/*
 * Binds a row of title, subtitle, action text, tag, checkbox and expand/collapse icon from
 * CheckboxTextExpandableData. createViewHolder inflates the layout once per holder and attaches
 * the click handlers for the row, checkbox, action text and icon. Each handler is built with this
 * renderer and that holder. bindViewHolder fills every view from the item on each bind.
 * bindWithPayloads only turns the icon to match the item's expanded flag, and only when an
 * ExpandState payload names this item's header.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.ClickDispatcher
import com.application.services.uikit.databinding.LayoutCheckboxTextExpandableBinding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.expandcollapse.ExpandStateTag
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class CheckboxTextExpandableViewRenderer(val listener: ItemActionListener) :
    ItemViewBinder<CheckboxTextExpandableData, ViewBindingViewHolder<CheckboxTextExpandableData>>(
        CheckboxTextExpandableData::class.java
    ) {
    override fun bindViewHolder(
        item: CheckboxTextExpandableData,
        holder: ViewBindingViewHolder<CheckboxTextExpandableData>
    ) {
        val binding = holder.binding
        // A holder with any other binding type is left untouched; only this layout's views are
        // filled.
        if (binding is LayoutCheckboxTextExpandableBinding) {
            binding.run {
                root.applySizeConfig(item.layoutConfigData)
                root.applyBackgroundConfig(item.bgConfigData)
                title.bindTextView(item.title)
                subtitle.bindTextView(item.subtitle)
                actionText.bindTextView(item.actionText)
                tag.bindTextView(item.tag)
                checkbox.run {
                    state = item.checkBoxState
                    // A disabled item keeps its checkbox state but takes the disabled text color
                    // as its tint instead of blue.
                    buttonTintColorRes = if (item.isEnabled) R.color.sushi_blue_500 else R.color.textColorDisabled
                    state = item.checkBoxState
                }
                val iconFrameLayout = binding.icExpandCollapse
                iconFrameLayout.bindIconTextView(item.expandableIconData)
                // Rotation is set on every bind, even when the icon is hidden, so a recycled view
                // never keeps the previous item's angle: 180 degrees when expanded, 0 when
                // collapsed.
                iconFrameLayout.isVisible = item.isExpandable
                iconFrameLayout.rotation = if (item.isExpanded) 180.0f else 0.0f
            }
        }
    }

    /**
     * attachToRoot is false because the RecyclerView adds the item view itself. Handlers are set
     * here once per holder, not on every bind, and each one is given the holder itself rather than
     * a fixed position.
     */
    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<CheckboxTextExpandableData> {
        val binding =
            LayoutCheckboxTextExpandableBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewBindingViewHolder<CheckboxTextExpandableData>(binding).also {
            binding.run {
                root.setDebouncedClick(
                    CheckboxTextClickListener(
                        this@CheckboxTextExpandableViewRenderer,
                        it
                    )
                )
                checkbox.setOnClickListener(
                    ClickDispatcher(1, it, this@CheckboxTextExpandableViewRenderer)
                )
                actionText.setDebouncedClick(
                    CheckboxTextActionClickListener(
                        this@CheckboxTextExpandableViewRenderer,
                        it
                    )
                )
                icExpandCollapse.setDebouncedClick(
                    CheckboxTextClickHandler(this@CheckboxTextExpandableViewRenderer, it)
                )
            }
        }
    }


    /**
     * This is the partial update path. Each ExpandStateTag.ExpandState payload whose id equals
     * item.headerId resets only the icon rotation from item.isExpanded, and texts and checkbox
     * stay as they are. Other payloads, tags for other headers, and an empty list change nothing.
     */
    override fun bindWithPayloads(
        item: CheckboxTextExpandableData,
        holder: ViewBindingViewHolder<CheckboxTextExpandableData>,
        payloads: List<Any>
    ) {
        payloads.forEach {
            if (it is ExpandStateTag) {
                when (it) {
                    is ExpandStateTag.ExpandState -> {
                        if (it.id == item.headerId) {
                            holder.binding.run {
                                if (this is LayoutCheckboxTextExpandableBinding) {
                                    icExpandCollapse.rotation =
                                        if (item.isExpanded) 180.0f else 0.0f
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
