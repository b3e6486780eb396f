/*
 * Serializable read-only view of carousel dragging, looping, autoplay and the current page.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import java.io.Serializable

interface CarouselViewState : Serializable {
    fun isDragging(): Boolean
    fun isLooping(): Boolean
    fun isAutoPlaying(): Boolean
    val currentItem: Int
}
