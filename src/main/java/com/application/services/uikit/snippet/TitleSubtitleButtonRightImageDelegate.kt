/*
 * Renders cards with a top tag, title, two subtitles, a button, a right image and footer text on a
 * configured background. createViewHolder inflates the layout and wires two debounced clicks, one
 * on the card root and one on the button, each reporting to the listener with its own action key.
 * bindViewHolder applies the background, size, width and outline clipping before binding each
 * field. Click handlers read the holder's item and adapterPosition at tap time, so they follow
 * whatever was bound last.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import com.application.services.uikit.databinding.LayoutTitleSubtitleButtonRightImageBinding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.bindTag
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setVerticalBias

class TitleSubtitleButtonRightImageDelegate(
    val listener: ItemActionListener?
) : ItemViewBinder<
        TitleSubtitleButtonRightImageData,
        ViewBindingViewHolder<TitleSubtitleButtonRightImageData>>(
    TitleSubtitleButtonRightImageData::class.java
) {
    override fun bindViewHolder(
        item: TitleSubtitleButtonRightImageData,
        holder: ViewBindingViewHolder<TitleSubtitleButtonRightImageData>
    ) {
        val data = item as TitleSubtitleButtonRightImageData
        (holder.binding as? LayoutTitleSubtitleButtonRightImageBinding)?.let { binding ->
            binding.root.applyBackgroundConfig(data.bgConfigData)

            binding.root.applySizeConfig(
                data.layoutConfigData
            )
            // This cast needs the root to already have layout params, which inflating with the
            // parent supplies. The width is set after applySizeConfig, so it wins over any width
            // that call set. With no configured width it falls back to MATCH_PARENT.
            binding.root.layoutParams =
                (binding.root.layoutParams as ViewGroup.LayoutParams).apply {
                    width = data.layoutConfigData.width ?: ViewGroup.LayoutParams.MATCH_PARENT
                }

            binding.root.apply {
                // Use background drawable-aware clipping
                outlineProvider = ViewOutlineProvider.BACKGROUND
                // Without clipToOutline, children such as the image could draw outside the
                // background's shape.
                clipToOutline = true
            }

            binding.topTag.bindTag(data.topTag)
            binding.title.bindTextView(data.title)
            binding.subtitle.bindTextView(data.subtitle1)
            binding.subtitle2.bindTextView(data.subtitle2)
            binding.button.bindButton(data.button)

            binding.image.setImageData(data.image)

            // The bias comes from the image's own layout config. A missing image or a missing
            // config passes null.
            binding.image.setVerticalBias(data.image?.layoutConfigData?.verticalBias)

            binding.footerText.bindTextView(data.footerText)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<TitleSubtitleButtonRightImageData> {
        val binding = LayoutTitleSubtitleButtonRightImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewBindingViewHolder<TitleSubtitleButtonRightImageData>(binding).apply {
            // The root reports "card_clicked" and the button reports "button_clicked", so the
            // listener can tell the two taps apart. With no listener, taps do nothing.
            binding.root.setOnDebouncedClickListener { _ ->
                listener?.onItemChanged(item, adapterPosition, "card_clicked")
            }
            binding.button.setOnDebouncedClickListener { _ ->
                listener?.onItemChanged(item, adapterPosition, "button_clicked")
            }
        }
    }
}
