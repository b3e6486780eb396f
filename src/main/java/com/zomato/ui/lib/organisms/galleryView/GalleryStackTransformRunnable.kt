/*
 * Replaces the gallery pager's page transformer with a fresh LayoutTypeStackPageTransformer;
 * GalleryCancelResetListener posts this runnable.
 */
package com.zomato.ui.lib.organisms.galleryView

import com.zomato.ui.lib.organisms.stacks.LayoutTypeStackPageTransformer

public class GalleryStackTransformRunnable(public val gallery: BaseGalleryView) : Runnable {
    public override fun run() {
        gallery.viewPager.setPageTransformer(
            LayoutTypeStackPageTransformer()
        )
    }
}
