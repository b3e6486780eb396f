/*
 * Acts only when its animation is cancelled: it clears all three stacked-layout flags on the
 * gallery's current data, passes size_50 as the one non-null padding argument for the pager, and
 * queues GalleryStackTransformRunnable. The end, repeat and start callbacks are empty.
 */
package com.zomato.ui.lib.organisms.galleryView

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2

public class GalleryCancelResetListener(
    public val gallery: BaseGalleryView,
    public val pager: ViewPager2
) : Animator.AnimatorListener {
    public override fun onAnimationCancel(animator: Animator) {
        // Animation was cancelled: mark the stacked layout as not applied
        gallery.currentData?.stackedHelperData?.isPagerAnimationComplete = false
        gallery.currentData?.stackedHelperData?.isAlreadyStackLayout = false
        gallery.currentData?.stackedHelperData?.isPaddingIncreased = false
        ViewUtils2.setPaddingDimens(pager, null, null, R.dimen.size_50, null)
        // After 200 ms, the pager's handler runs the runnable, which installs a fresh
        // LayoutTypeStackPageTransformer.
        pager.postDelayed(GalleryStackTransformRunnable(gallery), 200L)
    }

    public override fun onAnimationEnd(animator: Animator) {
    }

    public override fun onAnimationRepeat(animator: Animator) {
    }

    public override fun onAnimationStart(animator: Animator) {
    }
}
