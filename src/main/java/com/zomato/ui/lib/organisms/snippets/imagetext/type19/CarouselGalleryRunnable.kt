package com.zomato.ui.lib.organisms.snippets.imagetext.type19

/**
 * Posted work for a gallery view; action chooses between initial page selection and resuming
 * auto-scroll.
 */
class CarouselGalleryRunnable(
    val view: CarouselGalleryView,
    val action: Int
) : Runnable {
    override fun run() {
        // Action 0 selects the initial page; any other value turns auto-scroll back on.
        when (action) {
            0 -> CarouselGalleryView.dispatchInitialPageSelect(view)
            else -> {
                // The flag is set before starting so startAutoScroll sees auto-scroll enabled; a
                // null galleryData skips only the flag.
                view.galleryData?.shouldAutoScroll = true
                view.startAutoScroll()
            }
        }
    }
}
