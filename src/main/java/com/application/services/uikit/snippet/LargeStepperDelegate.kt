/*
 * Binds LargeStepperData items to a stepper card with a title, subtitle, bottom text, a value
 * display, and decrement and increment controls. createViewHolder inflates the layout and attaches
 * debounced click listeners once per holder, passing them the holder and this delegate so they act
 * on whatever item is bound at click time. bind styles the card from the item's background and
 * size config and fills in the texts. It then colours the two controls by their enabled flags, and
 * sizes and colours both separators from the same background config.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.databinding.LayoutLargeStepperBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class LargeStepperDelegate(
    val listener: ItemActionListener?
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(LargeStepperData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LayoutLargeStepperBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_large_stepper,
                parent,
                false
            )
        )
        val viewBindingViewHolder = ViewBindingViewHolder<LargeStepperData>(binding)

        // Listeners are attached here rather than in bind, so each holder gets them once instead
        // of on every bind.
        binding.decrementIcon.setDebouncedClick(DecrementClickListener(viewBindingViewHolder, this))
        binding.incrementIcon.setDebouncedClick(IncrementClickListener(viewBindingViewHolder, this))

        return viewBindingViewHolder
    }

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        // An item that is not LargeStepperData throws here, while a holder with another binding
        // type returns quietly on the next lines.
        val model = item as LargeStepperData
        val viewHolder = holder as ViewBindingViewHolder<*>
        val binding = viewHolder.binding as? LayoutLargeStepperBinding ?: return
        val bgConfig = model.bgConfigData
        binding.cardStepper.applyBackgroundConfig(bgConfig)
        binding.cardStepper.applySizeConfig(layoutConfigData = model.layoutConfigData)

        binding.displayText.bindTextView(textData = model.defaultValueText)
        binding.tvTitle.bindTextView(textData = model.titleText)
        binding.tvBottomTitle.bindTextView(textData = model.bottomText)

        // Only the text colour depends on the flags; this method does not change how the controls
        // handle clicks.
        binding.decrementIcon.setTextColor(resolveStepperColor(isEnabled = model.isDecrementEnabled))
        binding.incrementIcon.setTextColor(resolveStepperColor(isEnabled = model.isIncrementEnabled))
        binding.tvSubTitle.bindTextView(textData = model.subtitleText)
        binding.decrementSeparator.applySeparatorStyle(bgConfig)
        binding.incrementSeparator.applySeparatorStyle(bgConfig)
    }

    /**
     * Enabled controls use sushi_blue_500 and disabled ones textColorDisabled, both resolved
     * through the application context and its theme, not the view's context.
     */
    private fun resolveStepperColor(isEnabled: Boolean): Int {
        return if (isEnabled) {
            AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme)
        } else {
            AppContextHolder.mContext.resources.getColor(R.color.textColorDisabled, AppContextHolder.mContext.theme)
        }
    }

    private fun View.applySeparatorStyle(data: BgConfigData) {
        val params = layoutParams as ViewGroup.LayoutParams

        // strokeWidth is used as a dimension resource id, and when it is null the current width is
        // kept.
        params.width = data.strokeWidth?.let { AppContextHolder.mContext.resources.getDimensionPixelSize(it.toInt()) } ?: params.width
        // Assigning layoutParams back is what makes the view pick up the changed width.
        layoutParams = params
        setBackgroundColor(data.strokeColor)
    }
}
