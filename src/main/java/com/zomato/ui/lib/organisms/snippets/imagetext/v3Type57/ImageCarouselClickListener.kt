/*
 * Forwards a tap on a carousel image to the snippet's interaction, along with the data the snippet
 * currently holds.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57

import com.zomato.ui.lib.organisms.snippets.imageswipe.ZImageCarouselAdapter

internal class ImageCarouselClickListener(private val view: V3ImageTextSnippetType57) :
    ZImageCarouselAdapter.ImageCarouselListener {
    override fun onImageClick() {
        val data = view.data
        val interaction = view.interaction
        if (interaction != null) {
            // The call is skipped when data is null, because this callback takes a non-null item.
            interaction.onZV3ImageTextSnippetType57ViewPagerImgClick(data ?: return)
        }
    }
}
