/*
 * Replaces the gallery pager's page transformer with a fresh LayoutTypeStackPageTransformer;
 * GalleryCancelRestoreListener posts this runnable.
 */
package com.zomato.ui.lib.organisms.galleryView

import com.zomato.ui.lib.organisms.stacks.LayoutTypeStackPageTransformer

public class GalleryStackTransformResetRunnable(public val gallery: BaseGalleryView) : Runnable {
    public override fun run() {
        gallery.viewPager.setPageTransformer(
            LayoutTypeStackPageTransformer()
        )
    }
}
