package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * One page of the carousel gallery: the frame a page's snippet view sits in. It carries the
 * gallery's listener, which the page's click handlers report to, and the gallery's view state,
 * which the video pages read (looping, auto play).
 */
class CarouselGalleryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CarouselGalleryView.CarouselGalleryListener? = null,
    var viewState: CarouselViewState? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The gallery's listener, under the name some page handlers read it by.
     */
    val listener: CarouselGalleryView.CarouselGalleryListener?
        get() = interaction

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
