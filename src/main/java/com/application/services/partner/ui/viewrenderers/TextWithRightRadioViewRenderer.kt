/*
 * Renders TextWithRightRadioModel rows: a title, two optional subtitles, a left image and icon,
 * and a radio on the right that only shows state. A full bind applies size, background, radio
 * colour and texts. bindWithPayloads recolours just the radio for SelectionState payloads whose
 * label matches the model id. Clicks on the row root and on the subtitle go to listener objects
 * given this renderer and the holder. onItemClick sends a click on to listener only for an
 * enabled, unselected item, and setRadioColor picks the tint from the enabled and selected flags.
 */
package com.application.services.partner.ui.viewrenderers

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.databinding.ItemTextWithRightRadioBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindImageView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton

class TextWithRightRadioViewRenderer(
    val listener: ItemActionListener?
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(TextWithRightRadioModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            ItemTextWithRightRadioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder: ViewBindingViewHolder<TextWithRightRadioModel> =
            ViewBindingViewHolder(binding)

        // The subtitle gets its own debounced listener, apart from the whole-row listener set on
        // root below.
        binding.subTitleTv.setOnDebouncedClickListener(
            SubtitleClickListener2(
                this@TextWithRightRadioViewRenderer,
                holder
            )
        )

        binding.root.setOnDebouncedClickListener(
            ActionClickListener2(
                this@TextWithRightRadioViewRenderer,
                holder
            )
        )

        return holder
    }

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val model = item as TextWithRightRadioModel
        val binding = (holder as ViewBindingViewHolder<*>).binding as? ItemTextWithRightRadioBinding

        binding?.run {
            root.applySizeConfig(model.layoutConfigData)
            root.applyBackgroundConfig(model.bgConfigData)

            radioIcon.apply {
                // The radio takes no taps itself; its checked state and tint come only from the
                // model through setRadioColor.
                isClickable = false
                isEnabled = false
                setRadioColor(
                    this,
                    model.isSelected,
                    model.isEnabled,
                    model.selectionIconColor
                )
            }

            titleTv.bindTextView(model.title)

            val showSubtitleOnlyIfSelected = model.showSubtitleOnlyIfSelected
            val isSelected = model.isSelected
            // Subtitles of unselected options are hidden when the model asks for it
            val hideSubtitle = showSubtitleOnlyIfSelected && !isSelected
            // For example, showSubtitleOnlyIfSelected = true with isSelected = false binds null to
            // both subtitle views; any other mix of the two flags binds both subtitles from the
            // model.
            if (hideSubtitle) {
                subTitleTv.bindTextView(null)
                subTitleTv2.bindTextView(null)
            } else {
                subTitleTv.bindTextView(model.subTitle)
                subTitleTv2.bindTextView(model.subTitle2)
            }

            leftImage.bindImageView(model.leftImage)
            leftIcon.bindIconTextView(model.leftIcon)
        }
    }

    override fun bindWithPayloads(
        item: ListItem,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val model = item as TextWithRightRadioModel
        val holderRef = (holder as ViewBindingViewHolder<*>)

        // Payloads that are not SelectionState, or whose label differs from this model's id, are
        // ignored, so one broadcast change updates only the matching row.
        payloads.forEach { payload ->
            if (payload is SelectionState && payload.label == model.id) {
                (holderRef.binding as? ItemTextWithRightRadioBinding)?.run {
                    // Only SelectedState changes the view; other SelectionState kinds have no
                    // effect. payload.selected, not model.isSelected, sets the checked state and
                    // tint here.
                    if (payload is SelectionState.SelectedState) {
                        radioIcon?.apply {
                            // The model's enabled flag is passed here, so a selection payload
                            // draws the disabled colour when the model is disabled.
                            setRadioColor(
                                this,
                                payload.selected,
                                model.isEnabled,
                                model.selectionIconColor
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        fun onItemClick(
            renderer: TextWithRightRadioViewRenderer,
            holder: ViewBindingViewHolder<*>
        ) {
            // Nothing happens when the holder has no item; an item of another type throws on the
            // cast.
            holder.item?.apply {
                (this as TextWithRightRadioModel).let {
                    // Clicks on a disabled option or on the option already selected are dropped,
                    // so tapping the current choice again sends no event.
                    if (it.isEnabled && !it.isSelected) {
                        renderer.listener?.onItemClicked(this, holder.adapterPosition)
                    }
                }
            }
        }

        fun setRadioColor(
            radioButton: SushiRadioButton,
            isSelected: Boolean,
            isEnabled: Boolean,
            selectionIconColor: Int?
        ) {
            // The checked state is set before the tint, and the tint stays the same for checked
            // and unchecked.
            radioButton.isChecked = isSelected
            // Disabled comes first: a disabled radio always gets textColorDisabled and ignores
            // selectionIconColor. When enabled, a non-null selectionIconColor tints both selected
            // and unselected alike. Otherwise the selected default is sushi_blue_500 and the
            // unselected one is sushi_merchant_grey_500. For example, isEnabled = true, isSelected
            // = false and selectionIconColor = null gives the grey.
            val selectionColor = if (!isEnabled) {
                AppContextHolder.mContext.resources.getColor(
                    R.color.textColorDisabled,
                    AppContextHolder.mContext.theme
                )
            } else if (isSelected) {
                selectionIconColor
                    ?: AppContextHolder.mContext.resources.getColor(
                        R.color.sushi_blue_500,
                        AppContextHolder.mContext.theme
                    )
            } else {
                selectionIconColor
                    ?: AppContextHolder.mContext.resources.getColor(
                        R.color.sushi_merchant_grey_500,
                        AppContextHolder.mContext.theme
                    )
            }
            // ColorStateList.valueOf gives one colour for every state, so pressed or checked
            // states do not change the tint; only the isChecked value set above shows selection.
            androidx.core.widget.CompoundButtonCompat.setButtonTintList(radioButton, ColorStateList.valueOf(selectionColor))
        }
    }
}
