/*
 * Acts only on animation end: it marks the current item's stacked layout as complete by setting
 * all three flags true, passes size_50 as the pager's padding argument, and after 200 ms posts
 * SetPageTransformerRunnable with the gallery.
 */
package com.zomato.ui.lib.organisms.galleryView

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2

public class GalleryEndRestoreListener(
    public val gallery: BaseGalleryView,
    public val pager: ViewPager2
) : Animator.AnimatorListener {
    public override fun onAnimationCancel(animator: Animator) {
    }

    public override fun onAnimationEnd(animator: Animator) {
        gallery.currentData?.stackedHelperData?.isPagerAnimationComplete = true
        gallery.currentData?.stackedHelperData?.isAlreadyStackLayout = true
        gallery.currentData?.stackedHelperData?.isPaddingIncreased = true
        ViewUtils2.setPaddingDimens(pager, null, null, R.dimen.size_50, null)
        // Unlike GalleryEndSetupListener, this listener neither repositions the pager nor notifies
        // the visible page's view.
        pager.postDelayed(SetPageTransformerRunnable(gallery), 200L)
    }

    public override fun onAnimationRepeat(animator: Animator) {
    }

    public override fun onAnimationStart(animator: Animator) {
    }
}
