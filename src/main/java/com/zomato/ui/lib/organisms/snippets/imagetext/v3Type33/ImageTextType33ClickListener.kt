/*
 * Forwards a carousel image tap to the owning view's interaction with that view's data, doing
 * nothing when interaction is null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

import com.zomato.ui.lib.organisms.snippets.imageswipe.ZImageCarouselAdapter

class ImageTextType33ClickListener(
    val view: ImageTextType33View
) : ZImageCarouselAdapter.ImageCarouselListener
 {
    override fun onImageClick() {
        view.interaction?.onZV3ImageTextSnippetType33ViewPagerImgClick(view.data)
    }
}
