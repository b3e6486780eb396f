/*
 * Renders an image tile with a title below it. createViewHolder makes the image a square sized
 * from the screen width, and bind loads the image from the item's URL and sets the title.
 */
package com.application.services.partner.promos.viewrenderers

import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.promos.databinding.ImageWithTitleBinding
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.zomato.zimageloader.ZImageLoader
import kotlin.math.roundToInt

class ImageVR : ItemViewBinder<ImageRvData2, ViewBindingViewHolder<*>>(ImageRvData2::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.image_with_bottom_title, parent, false)
        val binding = ImageWithTitleBinding.bind(view)
        val displayMetrics: DisplayMetrics = AppContextHolder.mContext.resources.displayMetrics
        // The side is 26% of the screen width in pixels, rounded. A screen 1080 px wide gives 1080
        // × 0.26 = 280.8, so the image is 281 × 281 px.
        val imageSize = (displayMetrics.widthPixels * 0.26F).roundToInt()
        // Set in createViewHolder, so every item bound to this holder gets the same square size,
        // and the width is not read again on each bind.
        binding.ivImage.layoutParams = ConstraintLayout.LayoutParams(imageSize, imageSize)
        return ViewBindingViewHolder<ImageRvData2>(binding)
    }

    override fun bind(item: ImageRvData2, holder: ViewBindingViewHolder<*>) {
        with(holder.binding as? ImageWithTitleBinding ?: return) {
            // Loads item.imgUrl into ivImage; the other arguments are passed as shown.
            ZImageLoader.loadUrlWithKey(
                    ivImage,
                    null,
                    item.imgUrl,
                    2,
                    null,
                    null,
                    null
            )
            tvTitle.text = item.title
        }
    }
}
