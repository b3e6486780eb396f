/*
 * Binds ImageTextSnippetDataType8 items to ImageTextType8View cards, each sized from the type-8
 * items-per-screen dimension and viewWidth and given the constructor's interaction. A bind first
 * attaches an image-dimension source to the item's image data, then runs the base bind, and may
 * then slide the card in once.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2.getFloatDimen as getFloatDimension
import com.zomato.ui.lib.utils.getImageDimension
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HelperViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.ViewUtils2.setDimensions
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextType8View
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ImageTextViewRendererType8(
    val interaction: ImageTextInteraction?,
    viewWidth: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType8>(
    ImageTextSnippetDataType8::class.java,
    viewWidth
) {
    class Payload

    override fun rebindView(item: ImageTextSnippetDataType8, holder: DataViewHolder<ImageTextSnippetDataType8>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        for (payload in payloads) {
        }
    }
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType8> {
        val view = ImageTextType8View(parent.context, interaction = interaction).apply {
            setDimensions(this, R.dimen.items_per_screen_image_text_type_8,viewWidth = viewWidth)
        }
        return HelperViewRenderer(view, view)
    }
    // Image dimensions are provided at the item level, from its visible cards and aspect ratio.
    override fun bindView(item: ImageTextSnippetDataType8, holder: DataViewHolder<ImageTextSnippetDataType8>?) {
        item.imageData?.apply {
            // A null holder, or a view with no context, leaves imageDimensionInterface null.
            imageDimensionInterface = holder?.run {
                val context = itemView.context
                if (context != null) {
                    // Visible cards fall back to the items-per-screen dimension and then to 2.5f,
                    // and aspect ratio falls back to 1.15f. An item with only visibleCards 1.5 set
                    // is measured with 1.5 and 1.15.
                    getImageDimension(
                        context,
                        viewWidth,
                        item.visibleCards
                            ?: itemView.context?.let {
                                getFloatDimension(R.dimen.items_per_screen_image_text_type_8, it)
                            }
                            ?: 2.5f,
                        item.imageData?.aspectRatio
                            ?: 1.15f,
                    )
                } else {
                    null
                }
            }
        }
     // The dimension source is set before this call so it is already on the data when the base
     // renderer binds the view.
     super.bindView(item, holder)
     holder?.apply {
            // Only flagged items at adapter positions below 3 animate.
            if (item.shouldAnimate && adapterPosition<3) {
                itemView.apply {
                    // The card starts one full screen width to the right and decelerates back to
                    // its place over 1400 ms.
                    translationX = context.resources.displayMetrics.widthPixels.toFloat()
                    animate()
                        .translationX(0f)
                        .setInterpolator(DecelerateInterpolator(3f))
                        .setDuration(1400)
                        .start()
                }
                // Clearing the flag stops a later bind of the same item from replaying the slide.
                item.shouldAnimate = false
            }
     }
}

}
