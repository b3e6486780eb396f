/*
 * Renders ImageSnippetWithOverlayRightTextData as a list row. createViewHolder inflates the layout
 * and attaches a debounced image click once per holder. bind then applies, in order, the root
 * layout, the image sizing and corners, the card styling, the image source and the title.
 */
package com.application.services.partner.menu.home.ui.renderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.menu.databinding.LayoutImageWithOverlayRightTextBinding
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.loadRoundedImage
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class ImageSnippetWithOverlayRightTextVR(
    val listener: ItemActionListener? = null
) : ItemViewBinder<ImageSnippetWithOverlayRightTextData, ViewBindingViewHolder<ImageSnippetWithOverlayRightTextData>>(
    ImageSnippetWithOverlayRightTextData::class.java
) {
    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<ImageSnippetWithOverlayRightTextData> {
        val binding = LayoutImageWithOverlayRightTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingViewHolder<ImageSnippetWithOverlayRightTextData>(binding).apply {
            // The handler is attached once per holder and receives this renderer and the holder
            // rather than an item, because the same holder is later bound to other items.
            binding.image.setDebouncedClick(OverlayClickHandler(this@ImageSnippetWithOverlayRightTextVR,this))
        }
    }

    override fun bind(
        item: ImageSnippetWithOverlayRightTextData,
        holder: ViewBindingViewHolder<ImageSnippetWithOverlayRightTextData>
    ) {
        // A holder whose binding is of another type is left untouched.
        val binding = holder.binding as? LayoutImageWithOverlayRightTextBinding ?: return
        
        binding.root.also {
            it.layoutParams = item.rootLayoutParams
            it.applySizeConfig(item.layoutConfig)
        }
        // The image's layout params are cast to ConstraintLayout.LayoutParams without a check, so
        // the image must sit directly inside a ConstraintLayout.
        binding.image.apply {
            (layoutParams as ConstraintLayout.LayoutParams).let { layoutParams ->
                layoutParams.dimensionRatio = item.dimensionRatio
                // ConstraintLayout uses dimensionRatio only when width or height is 0 (match
                // constraint). With both sizes at their WRAP_CONTENT defaults, the ratio has no
                // effect.
                layoutParams.width = item.imageWidth
                layoutParams.height = item.imageHeight
                // Reassigning the params makes the view pick up the changed ratio and size and lay
                // itself out again.
                this.layoutParams = layoutParams
            }
            scaleType = item.scaleType
            cornerRadius = item.cornerRadius
        }
        binding.cardView.also {
            // The card reuses the image's cornerRadius so the two sets of corners match.
            it.radius = item.cornerRadius
            it.elevation = item.elevation
            it.applySizeConfig(item.cardLayoutConfigData)
        }
        // Blank or null URLs skip loading and clear the image, so a recycled view does not keep the previous item's image.
        val imageUrl = item.imageUrl
        if (!imageUrl.isNullOrBlank()) {
            binding.image.loadRoundedImage(imageUrl)
        } else {
            binding.image.setImageDrawable(null)
        }
        // Title text comes from the item's TextData, which may be null.
        binding.tvTitle.bindTextView(item.title)
    }
}
