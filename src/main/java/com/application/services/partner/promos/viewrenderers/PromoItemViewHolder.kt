/*
 * Renders one expandable, selectable promo row and routes its taps to an ItemActionListener. bind
 * applies padding, background and texts. It then shows at most one action control (icon, radio
 * button or checkbox), chosen by the item's action, refreshes the expand icon and applies enabled
 * or disabled colors. Click handlers are attached once in init and read the currently bound item
 * at tap time, so each tap reports the latest bind's data. While no item is bound, listener calls
 * are skipped.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.View
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.promos.databinding.LayoutExpandableSelectableActionBinding
import com.application.services.partner.promos.viewrenderers.ExpandableSelectableActionData.Action
import com.application.services.partner.utils.applyTextData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setCompoundTint
import com.application.services.uikit.utils.setPaddingFromDimens

class PromoItemViewHolder(binding: LayoutExpandableSelectableActionBinding, listener: ItemActionListener?):
    ViewBindingViewHolder<ExpandableSelectableActionData>(binding) {

    /**
     * Also called on its own for payload updates, so it sets both visibility and rotation every
     * time instead of relying on what the last full bind left.
     */
    fun bindExpandCollapseIcon(item: ExpandableSelectableActionData) {
        with(binding as? LayoutExpandableSelectableActionBinding) {
            this?.expandCollapseIcon?.apply {
                // Non-expandable items fall back to the item's own visibility for the icon
                visibility = if (item.isExpandable) View.VISIBLE else item.expandableIconHiddenVisibility
                // Rotated 90 degrees when expanded and 0 when collapsed.
                rotation = if (item.isExpanded) 90F else 0F
            }
        }
    }

    override fun bind(item: ExpandableSelectableActionData) {
        super.bind(item)
        with(binding as? LayoutExpandableSelectableActionBinding) {
            // If the binding is another type, nothing beyond super.bind is applied.
            this ?: return
            itemView.applyPaddingConfig(item.layoutConfigData)
            itemView.setBackgroundColor(
                item.bgColor ?: AppContextHolder.mContext.resources.getColor(
                    R.color.colorPrimary,
                    AppContextHolder.mContext.theme
                )
            )
            title.applyTextData(item.title)
            subtitle.applyTextData(item.subtitle)
            val action = item.action
            // All three controls are hidden first because holders are recycled; otherwise a
            // control shown for a previous item would stay visible.
            radioButton.isVisible = false
            checkboxContainer.isVisible = false
            actionIcon.isVisible = false
            when {
                // A disabled action takes priority over any action type: no control is shown and
                // end padding is set instead. Because the check is against false, a null flag
                // counts as enabled.
                item.isActionEnabled == false -> {
                    itemView.setPaddingFromDimens(end = R.dimen.sushi_spacing_base)
                }
                action is Action.IndexRangeAction -> {
                    actionIcon.isVisible = true
                    actionIcon.setImageResource(action.end)
                }
                // BooleanStateAction shows the radio button, and IntStateAction shows the checkbox
                // with its state taken from the action's position; a null or other action shows no
                // control.
                action is Action.StateAction -> {
                    when(action) {
                        is Action.StateAction.BooleanStateAction -> {
                            radioButton.isVisible = true
                            radioButton.isChecked = action.flag
                        }
                        is Action.StateAction.IntStateAction -> {
                            checkboxContainer.isVisible = true
                            checkbox.state = action.position
                        }
                    }
                }
            }
            bindExpandCollapseIcon(item)
            val disabledColor = AppContextHolder.getColor(R.color.textColorDisabled)
            var textColorPrimary = AppContextHolder.getColor(R.color.textColorPrimary)
            var textColorTertiary = AppContextHolder.getColor(R.color.textColorTertiary)
            // Enabled items use their own text colors when given and otherwise the theme's primary
            // and tertiary colors; disabled items use the disabled color for both texts and both
            // control tints.
            if(item.isEnabled) {
                textColorPrimary = item.title?.textColor ?: textColorPrimary
                title.setTextColor(textColorPrimary)
                textColorTertiary = item.subtitle?.textColor ?: textColorTertiary
                subtitle.setTextColor(textColorTertiary)
                checkbox.setCompoundTint(R.color.sushi_blue_500)
                radioButton.setCompoundTint(R.color.sushi_blue_500)
            } else {
                title.setTextColor(disabledColor)
                subtitle.setTextColor(disabledColor)
                checkbox.setCompoundTint(R.color.textColorDisabled)
                radioButton.setCompoundTint(R.color.textColorDisabled)
            }
        }

    }

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * onSelected and onToggled receive bindingAdapterPosition, which can be
     * RecyclerView.NO_POSITION while the row is being removed; onAction gets only the item.
     */
    interface ItemActionListener {
        fun onAction(item: ExpandableSelectableActionData?)
        fun onSelected(position: Int, item: ExpandableSelectableActionData?)
        fun onToggled(position: Int, item: ExpandableSelectableActionData?)
    }

    init {
        with(binding) {
            // Tapping the container toggles the checkbox and notifies the listener, as the
            // checkbox's own click handler below does.
            checkboxContainer.setOnClickListener {
                checkbox.toggle()
                item?.let { listener?.onToggled(bindingAdapterPosition, it) }
            }
            checkbox.setOnClickListener {
                item?.let { listener?.onToggled(bindingAdapterPosition, it) }
            }
            radioButton.setOnClickListener {
                // Forces the radio to checked instead of toggling it, so a tap here never unchecks
                // it.
                radioButton.isChecked = true
                item?.let { listener?.onSelected(bindingAdapterPosition, it) }
            }
            actionIcon.setOnClickListener {
                item?.let { listener?.onAction(it) }
            }
            // Root taps on state actions select the item, like the radio button does; every other
            // action, including none, goes to onAction.
            root.setOnClickListener {
                item?.let {
                    if (it.action is Action.StateAction) {
                        listener?.onSelected(bindingAdapterPosition, it)
                    } else {
                        listener?.onAction(it)
                    }
                }
            }
        }
    }
}
