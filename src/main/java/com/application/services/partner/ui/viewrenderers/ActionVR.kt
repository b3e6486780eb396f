/*
 * Binds SwitchIconWithTagModel items into ToggleItemBinding rows showing an icon, texts, a tag, a
 * separator and a switch. createViewHolder inflates the row and sends debounced row and switch
 * clicks to the optional ItemClickListener with the holder's current item and position.
 * bindViewHolder fills the views and attaches a new NotificationSwitchListener on each bind. Full
 * binds and payload binds both set the switch through applySwitchState. That method reads
 * savedMinHeight, which createViewHolder writes, so a holder must be created before binding.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.databinding.ToggleItemBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ItemClickListener
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.createIconDrawable
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.zomato.sushilib.molecules.inputfields.SushiSwitch

class ActionVR(
    val clickListener: ItemClickListener?
)  : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(SwitchIconWithTagModel::class.java) {
    override fun bindViewHolder(
        item: ListItem,
        viewHolder: RecyclerView.ViewHolder
    ) {
        val model = item as SwitchIconWithTagModel
        val holder = viewHolder as ViewBindingViewHolder<SwitchIconWithTagModel>
        // A holder whose binding is not a ToggleItemBinding is left unbound rather than failing.
        val binding = holder.binding as? ToggleItemBinding ?: return
        // Recycled holders keep the listener from their last bind, which was built around the
        // previous model, so it is detached first.
        binding.sdSwitch.setOnCheckedChangeListener(null)
        val iconFont = model.iconFont
        binding.imgIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(
            iconFont?.createIconDrawable(binding.imgIcon.context), null, null, null
        )
        binding.imgIcon.isVisible = iconFont != null
        binding.tvTitle.bindTextView(model.title)
        binding.tvSubtitle.bindTextView(model.subtitle)
        binding.rightText.bindTextView(model.rightText)
        binding.tagNew.setText(model.tagText)
        // A null, empty or whitespace-only tag hides the tag view.
        binding.tagNew.isVisible = !model.tagText.isNullOrBlank()
        binding.separator.applyLayoutMargins(model.separatorConfigData)

        binding.separator.isVisible = model.showSeparator

        binding.sdSwitch.setOnCheckedChangeListener(NotificationSwitchListener(model, binding, this, holder))

        applySwitchState(binding.sdSwitch, model)

        binding.root.applyLayoutMargins(model.layoutConfigData)
        binding.root.applyPaddingConfig(model.layoutConfigData)
        // When the flag is false the root's background is not touched, so it keeps whatever it
        // already has.
        if(model.applyBgFromConfig) {
            binding.root.applyBackgroundConfig(model.bgConfigData)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ToggleItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        val holder = ViewBindingViewHolder<SwitchIconWithTagModel>(binding)

        binding.root.setOnDebouncedClickListener { _, _ ->
            clickListener?.onItemClicked(holder.item, holder.bindingAdapterPosition)
        }
        binding.sdSwitch.setOnDebouncedClickListener { _, _ ->
            clickListener?.onItemActionClicked(holder.item,holder.bindingAdapterPosition,"switch_click")
        }
        // There is one savedMinHeight for the whole renderer, and each new holder overwrites it
        // with its switch's inflated min height.
        savedMinHeight = binding.sdSwitch.minHeight
        binding.sdSwitch.setOnDebouncedClickListener(SwitchClickListener(this, holder))
        return holder
    }

    override fun bindWithPayloads(
        item: ListItem,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val model = item as SwitchIconWithTagModel
        val holder = viewHolder as ViewBindingViewHolder<SwitchIconWithTagModel>
        // Only a SelectableItem.SelectedState whose id matches the model updates the row, and only
        // its switch. For example, payload id 5 on model id 5 reapplies the state, id 6 is
        // ignored, and other payload types do nothing. The state is read from the model, not the
        // payload.
        for (payload in payloads) {
            if (payload is SelectableItem) {
                if (payload.id == model.id && payload is SelectableItem.SelectedState) {
                    val binding = holder.binding as? ToggleItemBinding ?: continue
                    val dsWasChecked =  binding.sdSwitch
                    applySwitchState(dsWasChecked, model)
                }
            }
        }
    }

    fun applySwitchState(sdSwitch: SushiSwitch, model: SwitchIconWithTagModel) {
        sdSwitch.isEnabled = model.isEnabled
        sdSwitch.isChecked = model.isChecked
        // Enabled switches use the model's control color or sushi_blue_500, and disabled ones use
        // the disabled color or textColorDisabled. Both fallbacks are resolved from the app-wide
        // context and its theme.
        if(model.isEnabled) {
            sdSwitch.setControlColor(
                model.switchControlColor
                    ?: AppContextHolder.mContext.resources.getColor(
                        R.color.sushi_blue_500,
                        AppContextHolder.mContext.theme
                    )
            )
        } else {
            sdSwitch.setControlColor(
                model.disabledSwitchControlColor
                    ?: AppContextHolder.mContext.resources.getColor(
                        R.color.textColorDisabled,
                        AppContextHolder.mContext.theme
                    )
            )
        }
        // This undoes a shrink left by an earlier bind of the same recycled switch.
        sdSwitch.minHeight = if(model.removeSwitchPadding) AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto) else savedMinHeight
    }

    // Min height of the inflated switch, restored when its padding is kept.
    var savedMinHeight = 0
}
