/*
 * Renders a round image item with tags and texts in a list. createViewHolder inflates the layout
 * and attaches one debounced click handler to each holder. bind runs for each item shown: it
 * applies size and background config to the root and the image container, then fills the images
 * and text views from the item.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.uikit.databinding.LayoutRoundImageTagTextBinding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindImageView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class RoundImageTagTextVR(val listener: ItemActionListener?) : ItemViewBinder<RoundImageTagTextData, ViewBindingViewHolder<RoundImageTagTextData>>(RoundImageTagTextData::class.java) {

  /**
   * The view is inflated unattached because the list attaches it itself. The click lambda reads
   * item and bindingAdapterPosition at tap time, so a recycled holder reports whatever it is bound
   * to then.
   */
  override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<RoundImageTagTextData> =
    ViewBindingViewHolder<RoundImageTagTextData>(LayoutRoundImageTagTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
      this.binding?.root?.setOnDebouncedClickListener {
        listener?.onItemClicked(item, bindingAdapterPosition)
      }
    }

  /**
   * If the holder's binding is not this layout's binding, the safe cast yields null and nothing is
   * bound.
   */
  override fun bind(item: RoundImageTagTextData, holder: ViewBindingViewHolder<RoundImageTagTextData>) {
    (holder.binding as? LayoutRoundImageTagTextBinding)?.run {
      root.applySizeConfig(item.layoutConfigData)
      root.applyBackgroundConfig(item.bgConfigData)

      image.bindImageView(item.image)
      overlayImage.bindImageView(item.overlayImage)
      tag.bindTextView(item.tag)
      topLeftTag.bindTextView(item.topLeftTag)
      // Re-layout once the top left tag has been measured with its new text
      topLeftTag.post { root.requestLayout() }
      title.bindTextView(item.title)
      subtitle.bindTextView(item.subtitle1)
      imageContainer.applySizeConfig(item.imageContainerLayoutConfigData)
      imageContainer.applyBackgroundConfig(item.imageContainerBgConfigData)
    }
  }

}
