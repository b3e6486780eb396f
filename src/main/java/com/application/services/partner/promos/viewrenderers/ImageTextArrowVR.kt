/*
 * Renders ImageTextArrowRvData rows in a recycler list. createViewHolder inflates the layout once
 * per holder and attaches a debounced click action, and bind refills the title and icon each time
 * the holder is reused for another item. The click action looks up the holder's current item and
 * position only when tapped, so it stays correct after rebinding, and it forwards the tap to the
 * listener passed into the constructor.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.promos.databinding.ImageTextArrowViewBinding
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.zimageloader.ZImageLoader

internal class ImageTextArrowVR(val listener: ItemActionListener)
    : ItemViewBinder<
    ImageTextArrowRvData,
    ViewBindingViewHolder<ImageTextArrowRvData>
    >(
    ImageTextArrowRvData::class.java
) {

    override fun bind(
        item: ImageTextArrowRvData,
        holder: ViewBindingViewHolder<ImageTextArrowRvData>
    ) {
        // The safe cast turns bind into a no-op when the holder carries some other binding type.
        val binding = holder.binding as? ImageTextArrowViewBinding
        binding?.apply {
            tvTitle.text = item.title
            // Null or blank image URLs clear the icon, so a recycled row does not keep its last image.
            val image = item.image
            if (image.isNullOrBlank()) {
                ivIcon?.setImageDrawable(null)
            } else {
                // The other arguments are passed exactly as they stand, and only the URL differs
                // per row.
                ZImageLoader.loadUrlWithKey(ivIcon, null, image, 2, null, null, null)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<ImageTextArrowRvData> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.image_text_arrow_view, parent, false)

        val binding = ImageTextArrowViewBinding.bind(view)
        return ViewBindingViewHolder<ImageTextArrowRvData>(binding)
            .apply {
                // The click action is set here rather than in bind, so each holder keeps one
                // listener for its whole lifetime instead of getting a new one on every rebind.
                binding.root.setOnDebouncedClickListener(RowClickAction(this@ImageTextArrowVR, this))
            }
    }
}
