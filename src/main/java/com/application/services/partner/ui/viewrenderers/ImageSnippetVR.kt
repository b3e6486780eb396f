package com.application.services.partner.ui.viewrenderers

import android.view.ViewGroup
import com.application.services.uikit.databinding.LayoutImageBinding
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.ImageVR
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * An image snippet drawn [imageHeightPixels] px high (the home banners); otherwise bound as [ImageVR] binds it, taps
 * going to [itemActionListener].
 */
class ImageSnippetVR(
    private val imageHeightPixels: Int,
    itemActionListener: ItemActionListener?,
) : ItemViewBinder<ImageSnippetData, ViewBindingViewHolder<ImageSnippetData>>(ImageSnippetData::class.java) {

    private val imageVR = ImageVR(itemActionListener)

    override fun createViewHolder(parent: ViewGroup) = imageVR.createViewHolder(parent)

    override fun bind(item: ImageSnippetData, holder: ViewBindingViewHolder<ImageSnippetData>) {
        imageVR.bind(item, holder)
        (holder.binding as? LayoutImageBinding)?.image?.let { image ->
            image.layoutParams = image.layoutParams.apply { height = imageHeightPixels }
        }
    }
}
