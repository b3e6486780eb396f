/*
 * Adapts image-timer snippet callbacks to the owning gallery item's listener, tying each event to
 * the carousel item bound at construction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1ContainerData
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1View2

class CarouselImageTimerListener(
    val holder: CarouselGalleryItemView,
    val item: ZCarouselGalleryRvDataItem
) : ImageTimerSnippetType1View2.ImageTimerSnippetType1Interaction {

    /**
     * The click's ActionItemData is dropped and only the bound item is reported; nothing happens
     * while holder.listener is null.
     */
    override fun onImageTimerSnippetType1Clicked(data: ActionItemData?) {
        holder.listener?.onCarouselGalleryItemClicked(item)
    }

    /**
     * Passes the action and the container data to the holder's listener unchanged.
     */
    override fun onImageTimerSnippetType1ButtonClicked(data: ActionItemData?, snippetType1Data: ImageTimerSnippetType1ContainerData?) {
        holder.listener?.onCarouselGalleryItemActionButtonClicked(data, snippetType1Data)
    }

}
