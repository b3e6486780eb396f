package com.zomato.ui.lib.organisms.galleryView

import com.zomato.ui.lib.organisms.stacks.LayoutTypeStackPageTransformer

/**
 * A runnable that sets the page transformer for the `ViewPager` in the gallery
 * and then notifies the gallery's parent-child interaction, if any.
 *
 * @property galleryView The `BaseGalleryView` whose `ViewPager` will have the transformer set.
 */
class SetPageTransformerRunnable(private val galleryView: BaseGalleryView) : Runnable {
    /**
     * Order matters: the transformer is installed first so that parent listeners reset against the
     * stacked layout.
     */
    override fun run() {
        galleryView.viewPager.setPageTransformer(LayoutTypeStackPageTransformer())
        galleryView.baseGalleryParentChildInteraction?.onReset()
    }
}
