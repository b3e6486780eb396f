/*
 * Renders an image snippet in a recycler list from ImageSnippetData, and reports taps to an
 * optional ItemActionListener. createViewHolder inflates the layout once and wires the click
 * handlers, which read the holder's current item when a tap happens rather than when the holder is
 * created. bind applies sizing, corner radius, elevation and text alignment, then fills the image
 * from a URL if one is usable, otherwise from a local drawable, and otherwise hides it.
 * bindWithPayloads is a lighter path that only refreshes the top-right icon.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.uikit.databinding.LayoutImageBinding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.loadRoundedImage
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.zomato.zimageloader.ZImageLoader

/**
 * ViewRenderer for displaying an image snippet.
 */
class ImageVR(
    @JvmField val listener: ItemActionListener? = null
) : ItemViewBinder<ImageSnippetData, ViewBindingViewHolder<ImageSnippetData>>(ImageSnippetData::class.java) {

    companion object {}

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<ImageSnippetData> {
        val binding = LayoutImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewBindingViewHolder<ImageSnippetData>(binding)

        // For CIRCULAR_IMAGE and IMAGE_WITH_ICON items, onSnippetClick fires first. If the item is
        // null at that point, the return ends the whole lambda, so the two calls below are skipped
        // as well.
        binding.image.setDebouncedClick {
            val type = holder.item?.type
            if (type == SnippetItemTypes.CIRCULAR_IMAGE || type == SnippetItemTypes.IMAGE_WITH_ICON) {
                listener?.onSnippetClick(holder.item ?: return@setDebouncedClick)
            }
            listener?.onCompoundImageClick()
            listener?.onItemClicked(holder.item, holder.bindingAdapterPosition)
        }

        binding.tvBottomRight.setDebouncedClick {
            listener?.onCompoundImageClick()
        }

        binding.icTopRight.setDebouncedClick {
            listener?.onCompoundImageClick()
        }

        return holder
    }

    override fun bind(item: ImageSnippetData, holder: ViewBindingViewHolder<ImageSnippetData>) {
        val binding = holder.binding as? LayoutImageBinding ?: return

        // The item's own layoutParams replace the root's before any size config is applied to the
        // root.
        binding.root.layoutParams = item.layoutParams

        binding.root.applySizeConfig(item.layoutConfigData)
        binding.image.apply {
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = item.dimensionRatio
                width = item.width
                height = item.height
            }.also { layoutParams = it }

            item.imageLayoutConfigData?.let { applySizeConfig(it) }
            scaleType = item.scaleType
            setCornerRadius(item.cornerRadius)
        }

        binding.cardView.apply {
            radius = item.cornerRadius.toFloat()
            elevation = item.elevation.toFloat()
            applySizeConfig(item.cardLayoutConfigData)
        }

        binding.tvBottomRight.apply {
            bindTextView(item.bottomRightText)
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                // -1 is ConstraintLayout's unset value. Clearing the opposite side matters because
                // holders are recycled, and a constraint left over from an earlier item would
                // otherwise pin both edges.
                if (item.rightAligned) {
                    endToEnd = binding.image.id
                    startToStart = -1
                } else {
                    startToStart = binding.image.id
                    endToEnd = -1
                }
            }.also { layoutParams = it }
        }

        binding.icTopRight.bindIconTextView(item.topRightIconData)
        binding.icCentre.bindIconTextView(item.centreIconData)
        // bound is true only when a non-blank URL was handed to a loader. For example, a null URL
        // or "  " yields false, so the drawable path below runs.
        val bound = item.imageUrl?.let { url ->
            if (url.isBlank()) return@let false
            // With useLoader, ZImageLoader also drives the progress view and shows the transparent
            // rounded drawable as its placeholder and error image.
            if (item.useLoader)
                ZImageLoader.loadUrl(
                    binding.image,
                    binding.progress,
                    url,
                    2,
                    null,
                    R.drawable.bg_rounded_cornors_transparent,
                    R.drawable.bg_rounded_cornors_transparent,
                    null,
                    true
                )
            else
                binding.image.loadRoundedImage(url)
            true
        } ?: false

        // Fall back to the local drawable when no image URL was loaded
        if (!bound) {
            val drawableData = item.drawableData
            if (drawableData == null) {
                // The image is hidden only when neither a URL nor drawableData is available. The
                // drawable branch sets it visible again for recycled holders.
                binding.image.isGone = true
            } else {
                binding.image.apply {
                    setImageDrawable(drawableData.drawable)
                    rotation = drawableData.rotation
                    // A color filter is applied only when hasColorFilter is set.
                    if (drawableData.hasColorFilter)
                        setColorFilter(drawableData.colorFilter)
                    isVisible = true
                    val configHolder = drawableData.configHolder
                    applyLayoutMargins(configHolder.layoutConfig)
                    applyPaddingConfig(configHolder.layoutConfig)
                }
            }
        }
        binding.cardView.applyBackgroundConfig(item.backgroundConfig)
    }

    override fun bindWithPayloads(
        item: ImageSnippetData,
        holder: ViewBindingViewHolder<ImageSnippetData>,
        payloads: List<Any>
    ) {
        // Only TopRightIcon payloads whose itemId matches this item's imageId update anything. All
        // other payloads are ignored here, and a full bind is not run.
        payloads.forEach {
            when (it) {
                is SnippetTopIconItem -> if (it.itemId == item.imageId && it is SnippetTopIconItem.TopRightIcon) {
                    (holder.binding as? LayoutImageBinding)?.icTopRight?.bindIconTextView(
                        it.iconData
                    )
                }
            }
        }
    }

}
