/*
 * Renders TextWithRightCheckboxModel rows in a RecyclerView as a title, optional subtitles, a
 * right-hand text and a checkbox that only displays state. createViewHolder sends taps on the
 * whole row to CheckboxRowClickListener, so the row, not the checkbox, takes the touch. bind fills
 * every view from the model and resets the subtitle click listener on each call. bindWithPayloads
 * redraws only the checkbox for a matching CheckBoxChangePayload, so the other views keep what the
 * last full bind set.
 */
package com.application.services.partner.ui.viewrenderers

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.databinding.ItemTextWithRightCheckboxBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox

class TextWithRightCheckboxDelegate(
    val listHelper: ItemActionListener
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(TextWithRightCheckboxModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemTextWithRightCheckboxBinding.inflate(layoutInflater, parent, false)
        val viewHolder = ViewBindingViewHolder<ListItem>(binding)

        (viewHolder.item as? TextWithRightCheckboxModel)?.subTitle?.let {
            // This early hookup only happens when the holder already carries a model whose
            // subtitle has a click action; bind clears and reattaches the subtitle listener in
            // every case, so this is not the only place it is set.
            if (it.clickAction != null) {
                binding.subTitleTv.setDebouncedClick(SubTitleClickListener(this@TextWithRightCheckboxDelegate, viewHolder))
            }
        }
        // Row taps go to CheckboxRowClickListener, which gets both this delegate and the holder.
        binding.root.setDebouncedClick(CheckboxRowClickListener(this@TextWithRightCheckboxDelegate, viewHolder))

        return viewHolder
    }

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val itemModel = item as TextWithRightCheckboxModel
        (holder as ViewBindingViewHolder<*>).let {
            val layoutConfig = itemModel.layoutConfigData
            val newBinding = it.binding as? ItemTextWithRightCheckboxBinding
            if (newBinding != null) {
                val itemView = newBinding.root
                itemView.applySizeConfig(layoutConfig)
                itemView.applyBackgroundConfig(itemModel.bgConfigData)

                newBinding.checkboxIcon.apply {
                    // The checkbox is kept non-clickable and disabled so taps fall through to the
                    // row listener; its colour comes from setCheckboxColor, not from this enabled
                    // flag.
                    isClickable = false
                    isEnabled = false
                    setCheckboxColor(
                        isChecked = itemModel.isSelected,
                        isEnabled = itemModel.isEnabled,
                        colorOverride = itemModel.selectionIconColor
                    )
                    isVisible = itemModel.isCheckBoxVisible
                }

                newBinding.titleTv.bindTextView(itemModel.title)
                // With showSubtitleOnlyIfSelected set, both subtitle views are hidden while the
                // item is unselected; otherwise they always show. Hidden views are not rebound, so
                // they keep whatever text they had before.
                val showSubtitle = if (itemModel.showSubtitleOnlyIfSelected) itemModel.isSelected else true
                newBinding.subTitleTv.isVisible = showSubtitle
                newBinding.subTitleTv2.isVisible = showSubtitle
                if (showSubtitle) {
                    newBinding.subTitleTv.bindTextView(itemModel.subTitle)
                    newBinding.subTitleTv2.bindTextView(itemModel.subTitle2)
                }
                newBinding.rightText.bindTextView(itemModel.rightText)
                // Holders are reused across items, so a subtitle listener left by an earlier item
                // is cleared first and added back only when this subtitle has a click action.
                newBinding.subTitleTv.setOnClickListener(null)
                newBinding.subTitleTv.isClickable = false
                if (itemModel.subTitle?.clickAction != null) {
                    newBinding.subTitleTv.setDebouncedClick(SubTitleClickListener(this@TextWithRightCheckboxDelegate, holder as ViewBindingViewHolder<ListItem>))
                }
            }
        }
    }

    private fun SushiCheckBox.setCheckboxColor(
        isChecked: Boolean,
        isEnabled: Boolean,
        colorOverride: Int?
    ) {
        setChecked(isChecked)
        // A disabled state wins over checked, so a disabled row always gets the disabled text
        // colour. For an enabled row, colorOverride replaces the default in both states; for
        // example, enabled and unchecked with no override gives merchant grey 500.
        val colorSelected = when {
            !isEnabled -> AppContextHolder.mContext.resources.getColor(
                R.color.textColorDisabled,
                AppContextHolder.mContext.theme
            )

            isChecked -> colorOverride ?: AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme)
            else -> colorOverride ?: AppContextHolder.mContext.resources.getColor(R.color.sushi_merchant_grey_500, AppContextHolder.mContext.theme)
        }

        // A single-colour list tints every state alike, so the colour chosen above shows whatever
        // the view's own checked or enabled state is.
        CompoundButtonCompat.setButtonTintList(this, ColorStateList.valueOf(colorSelected))
    }

    override fun bindWithPayloads(
        item: ListItem,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val itemModel = item as TextWithRightCheckboxModel
        (holder as ViewBindingViewHolder<*>).let {
            payloads.forEach { payload ->
                if (payload is CheckBoxChangePayload) {
                    // Payloads of other types, or with another item's state id, change nothing.
                    if (payload.stateId == itemModel.getId()) {
                        val itemBinding = it.binding as? ItemTextWithRightCheckboxBinding
                        when (payload) {
                            is CheckBoxChangePayload.SelectedState -> {
                                // Only the checkbox is redrawn here, with the model's enabled
                                // flag. isVisible and the subtitle visibility set by
                                // showSubtitleOnlyIfSelected are not recomputed until a full bind.
                                itemBinding?.checkboxIcon?.setCheckboxColor(
                                    isChecked = payload.isSelected,
                                    isEnabled = itemModel.isEnabled,
                                    colorOverride = itemModel.selectionIconColor
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
