/*
 * Renders TitleSubtitleRightImageData rows. createViewHolder inflates the layout and attaches one
 * debounced root click listener per holder. bind then writes size, background, texts, image,
 * clickability and enabled state onto that view each time a row is shown. Clicks reach
 * TitleSubtitleRightImageClickListener, which receives both the holder and this delegate, whose
 * listener field is the ItemActionListener given here.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.uikit.databinding.LayoutTitleSubtitleRightImageBinding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindImageView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class TitleSubtitleRightImageDelegate(
        val listener: ItemActionListener
) : ItemViewBinder<TitleSubtitleRightImageData, ViewBindingViewHolder<TitleSubtitleRightImageData>>(TitleSubtitleRightImageData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<TitleSubtitleRightImageData> {
        // attachToRoot is false because the RecyclerView adds the view itself; the parent is
        // passed only so that layout params resolve.
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_title_subtitle_right_image, parent, false)
        val binding = LayoutTitleSubtitleRightImageBinding.bind(view)
        return ViewBindingViewHolder<TitleSubtitleRightImageData>(binding).apply {
            // The listener is set once per holder, not per bind, so it has to look up the bound
            // item through the holder when clicked.
            binding.root.setOnDebouncedClickListener(TitleSubtitleRightImageClickListener(this, this@TitleSubtitleRightImageDelegate))
        }
    }

    override fun bind(data: TitleSubtitleRightImageData, holder: ViewBindingViewHolder<TitleSubtitleRightImageData>) {
        val binding = holder.binding
        // For any other binding type, bind changes nothing and the recycled view keeps the
        // previous row's values.
        if (binding is LayoutTitleSubtitleRightImageBinding) {

            data.layoutConfigData.apply {
                binding.root.applySizeConfig(this)
            }
            binding.root.applyBackgroundConfig(data.bgConfigData)
            // Every property is set on each bind because holders are reused. Skipping one would
            // leak state from an earlier row.
            binding.root.isClickable = data.isClickable
            binding.title.bindTextView(data.title)
            binding.subtitle.bindTextView(data.subtitle)
            binding.image.bindImageView(data.imageData)
            // A disabled row fades its container to 0.35 alpha and disables the root. An enabled
            // row returns to full alpha.
            val alpha = if (data.isDisabled) 0.35f else 1f
            binding.containerLayout.alpha = alpha
            binding.root.isEnabled = !data.isDisabled
        }
    }
}
