package com.zomato.ui.lib.organisms.snippets.imagetext.type19

/**
 * Where a carousel draws its page indicator: over the pages, below them, or not at all.
 */
enum class CarouselAlignment {
    inside,
    outside,
    none
}
