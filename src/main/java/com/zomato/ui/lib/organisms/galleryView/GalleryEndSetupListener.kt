/*
 * On animation end, returns the pager to the gallery's current item, tells that page's view it is
 * completely visible and attached, and sets all three stacked-layout flags true. After 200 ms it
 * hands off to GalleryStackSetupRunnable. The cancel, repeat and start callbacks are empty, so an
 * animation that is cancelled before it ends never reaches this setup.
 */
package com.zomato.ui.lib.organisms.galleryView

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.R
import com.google.android.play.core.splitinstall.l0
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type5.CompletelyVisiblePayloadReceiver

public class GalleryEndSetupListener(
    public val gallery: BaseGalleryView,
    public val pager: ViewPager2
) : Animator.AnimatorListener {
    public override fun onAnimationCancel(animator: Animator) {
    }

    public override fun onAnimationEnd(animator: Animator) {
        // setCurrentItem with false jumps without animation, so the view-holder lookups below use
        // the same adapter index that findPosition returned.
        val curr = gallery.findPosition(gallery.currentData)
        pager.setCurrentItem(curr, false)
        // Notify the item at the current position that it is fully visible again
        (l0.recyclerViewOf(gallery.viewPager)?.findViewHolderForAdapterPosition(curr)?.itemView as? CompletelyVisiblePayloadReceiver)?.setCompletelyVisiblePayloadForChildren(
            CompletelyVisiblePayload(true)
        )
        (l0.recyclerViewOf(gallery.viewPager)?.findViewHolderForAdapterPosition(curr)?.itemView as? AttachAwareViewRenderer)?.onAttachToWindow()
        gallery.currentData?.stackedHelperData?.isPagerAnimationComplete = true
        gallery.currentData?.stackedHelperData?.isAlreadyStackLayout = true
        gallery.currentData?.stackedHelperData?.isPaddingIncreased = true
        ViewUtils2.setPaddingDimens(pager, null, null, R.dimen.size_50, null)
        // The posted runnable installs the stack transformer and then calls onReset, the only step
        // that distinguishes this path from the cancel-restore path.
        pager.postDelayed(GalleryStackSetupRunnable(gallery), 200L)
    }

    public override fun onAnimationRepeat(animator: Animator) {
    }

    public override fun onAnimationStart(animator: Animator) {
    }
}
