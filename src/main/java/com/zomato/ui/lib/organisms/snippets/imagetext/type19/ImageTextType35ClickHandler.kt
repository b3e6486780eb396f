package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetInteraction

/**
 * Every type 35 click counts as a click on the whole gallery item. The snippet data passed in is
 * ignored.
 */
class ImageTextType35ClickHandler(val itemView: CarouselGalleryItemView, val itemData: ZCarouselGalleryRvDataItem) : ImageTextSnippetInteraction {
    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {
        itemView.interaction?.onCarouselGalleryItemClicked(itemData)
    }
}
