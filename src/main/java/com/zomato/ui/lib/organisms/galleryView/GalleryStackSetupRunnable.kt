/*
 * Installs a new LayoutTypeStackPageTransformer on the gallery's pager, then calls onReset on
 * baseGalleryParentChildInteraction when one is set.
 */
package com.zomato.ui.lib.organisms.galleryView

import com.zomato.ui.lib.organisms.stacks.LayoutTypeStackPageTransformer

public class GalleryStackSetupRunnable(public val gallery: BaseGalleryView) : Runnable {
    public override fun run() {
        gallery.viewPager.setPageTransformer(
            LayoutTypeStackPageTransformer()
        )
        gallery.baseGalleryParentChildInteraction?.onReset()
    }
}
