/*
 * Acts only on animation start: it raises the pager's offscreen page limit and jumps, without
 * smooth scrolling, to the position of the gallery's current data.
 */
package com.zomato.ui.lib.organisms.galleryView

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2

public class GalleryStartListener(
    public val gallery: BaseGalleryView,
    public val pager: ViewPager2
) : Animator.AnimatorListener {
    public override fun onAnimationCancel(animator: Animator) {
    }

    public override fun onAnimationEnd(animator: Animator) {
    }

    public override fun onAnimationRepeat(animator: Animator) {
    }

    public override fun onAnimationStart(animator: Animator) {
        val curr = gallery.findPosition(gallery.currentData)
        // With a limit of 4, ViewPager2 keeps up to four pages on each side of the current page
        // created while the animation runs.
        pager.offscreenPageLimit = 4
        pager.setCurrentItem(curr, false)
    }
}
