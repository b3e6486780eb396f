/*
 * Binds a selectable card with a top image, a title, a subtitle and a radio button that only
 * displays the selected state. Tapping the card root reports the holder's current item and adapter
 * position to the optional listener. The radio cannot be clicked or enabled, so selection is
 * expected to come from outside and return through bind or through an IsSelected payload. The
 * payload path refreshes only the radio's checked state, its tint and the card background.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.application.services.partner.R
import com.application.services.uikit.databinding.ImageWithRadioBinding
import com.application.services.uikit.utils.applyCardDefaults
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindImageView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setCompoundTint
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * ImageWithRadioVR binds an ImageWithRadioData item to an ImageWithRadioBinding.
 *
 * @property listener An optional listener for item actions.
 */
class ImageWithRadioVR(
    @JvmField val listener: ItemActionListener? = null
) : ItemViewBinder<ImageWithRadioData, ViewBindingViewHolder<ImageWithRadioData>>(
    ImageWithRadioData::class.java
) {

    override fun bind(item: ImageWithRadioData, holder: ViewBindingViewHolder<ImageWithRadioData>) {
        (holder.binding as? ImageWithRadioBinding)?.apply {

            // Bind title and subtitle texts
            title.bindTextView(item.title)
            subtitle.bindTextView(item.subtitle)
            topImage.bindImageView(item.topImage)
            radio.isChecked = item.isSelected

            // The card root takes its width directly from the item.
            root.updateLayoutParams {
                width = item.width
            }

            rootConstraint.applySizeConfig(item.layoutConfigData)

            // Card defaults come from bgConfigData before rootLayoutConfigData sizing is applied
            // to the same root view.
            root.applyCardDefaults(item.bgConfigData)
            root.applySizeConfig(item.rootLayoutConfigData)

            // Prevent interaction with the radio directly
            radio.isClickable = false
            radio.isEnabled = false
            radio.isChecked = item.isSelected
            // Selected maps to the blue tint and unselected to grey. bindWithPayloads uses the
            // same mapping, so the two must stay in step.
            radio.setCompoundTint(
                if (item.isSelected) {
                    R.color.sushi_blue_500
                } else {
                    R.color.sushi_merchant_grey_500
                }
            )
        }
    }

    override fun bindWithPayloads(
        item: ImageWithRadioData,
        holder: ViewBindingViewHolder<ImageWithRadioData>,
        payloads: List<Any>
    ) {
        // The base handling runs before the selection payloads are applied.
        super.bindWithPayloads(item, holder, payloads)

        // Payloads that are not IsSelected are skipped. The first IsSelected payload whose id
        // differs from item.getId() stops processing of any payloads after it.
        for (payload in payloads) {
            if (payload !is SelectionState.IsSelected) continue
            if (!payload.id.equals(item.getId())) break
            // If the binding is not an ImageWithRadioBinding, the null-safe calls below leave
            // every view untouched.
            with((holder.binding as? ImageWithRadioBinding)) {

                val isSelected = payload.isSelected

                this?.radio?.isChecked = isSelected

                if (isSelected) {
                    this?.radio?.setCompoundTint(R.color.sushi_blue_500)
                } else {
                    this?.radio?.setCompoundTint(R.color.sushi_merchant_grey_500)
                }
                // The background comes from the payload's bgConfigData, not from the item's.
                this?.root?.applyCardDefaults(payload.bgConfigData)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<ImageWithRadioData> =
        ImageWithRadioBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .let {

                // The click reads the holder's item at tap time. A null item returns without
                // notifying the listener.
                ViewBindingViewHolder<ImageWithRadioData>(it).apply {
                    it.root.setDebouncedClick {
                        listener?.onItemClicked(item ?: return@setDebouncedClick, bindingAdapterPosition)
                    }
                }
            }
}
