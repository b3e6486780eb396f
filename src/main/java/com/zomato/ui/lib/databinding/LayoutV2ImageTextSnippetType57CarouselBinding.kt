package com.zomato.ui.lib.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView

/**
 * Holds the views of the v2 type 57 media carousel, once its stub is inflated: the left swipe
 * button, the gallery (id media) and the right swipe button. Views missing from the bound tree
 * are null.
 */
class LayoutV2ImageTextSnippetType57CarouselBinding(
    private val rootView: View,
    val leftArrow: ZIconFontTextView?,
    val carouselView: CarouselGalleryView?,
    val rightArrow: ZIconFontTextView?
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): LayoutV2ImageTextSnippetType57CarouselBinding = LayoutV2ImageTextSnippetType57CarouselBinding(
            rootView,
            rootView.findViewById(R.id.left_swipe_button),
            rootView.findViewById(R.id.media),
            rootView.findViewById(R.id.right_swipe_button)
        )
    }
}
