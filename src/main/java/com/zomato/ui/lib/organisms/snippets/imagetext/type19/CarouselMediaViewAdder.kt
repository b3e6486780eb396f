package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.DelayedLoadingLayout
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data

class CarouselMediaViewAdder(val data: Any?, val container: ViewGroup, val cornerRadiusDp: Int, val marginDp: Int, val itemView: CarouselGalleryItemView, val layout: DelayedLoadingLayout) : Function0<Unit> {
    /**
     * Builds one rounded image for a media item and adds it to the delayed loading layout.
     */
    override fun invoke() {
        val mediaSnippetType1Data = data as? MediaSnippetType1Data
        // When the data is not an image media item, imageData stays null and the view is still
        // added with default sizing.
        val imageData = mediaSnippetType1Data?.mediaContent?.content as? ImageData2
        val imageView = ZRoundedImageView(container.context)
        // Corner radius and margins arrive in dp and are converted to pixels for the current
        // display density.
        val radius = ViewUtils2.dpToPx(cornerRadiusDp, container.context)
        val margin = ViewUtils2.dpToPx(marginDp, container.context)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        imageView.setCornerRadius(radius.toFloat())
        // With no image aspect ratio, 1.75 is used, so a 350 px wide view is 200 px tall.
        imageView.setAspectRatio(imageData?.aspectRatio ?: 1.75f)
        layoutParams.marginStart = margin
        layoutParams.marginEnd = margin
        // The request is counted before loading starts, so the interaction sees it even if the
        // load finishes at once.
        itemView.interaction?.incrementMediaRequestCount()
        ViewUtils2.loadImage(imageView, imageData, null)
        layout.addView(imageView, layoutParams)
    }
}
