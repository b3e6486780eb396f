/*
 * On animation cancel, snaps the pager back to the gallery's current item and tells that page's
 * view that it is completely visible and attached. It then marks the stacked layout as done and,
 * after 200 ms, reinstalls the stack page transformer. The view calls are chained with ?. and as?,
 * so a missing RecyclerView, a missing holder at that position, or an item view that does not
 * implement either interface makes each call a silent no-op.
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

public class GalleryCancelRestoreListener(
    public val gallery: BaseGalleryView,
    public val pager: ViewPager2
) : Animator.AnimatorListener {
    public override fun onAnimationCancel(animator: Animator) {
        // findPosition maps the current data to an adapter index, and setCurrentItem with false
        // jumps there with no scroll animation. The holder lookups below use that same index.
        val curr = gallery.findPosition(gallery.currentData)
        pager.setCurrentItem(curr, false)
        // Notify the item at the current position that it is fully visible again
        (l0.recyclerViewOf(gallery.viewPager)?.findViewHolderForAdapterPosition(curr)?.itemView as? CompletelyVisiblePayloadReceiver)?.setCompletelyVisiblePayloadForChildren(
            CompletelyVisiblePayload(true)
        )
        (l0.recyclerViewOf(gallery.viewPager)?.findViewHolderForAdapterPosition(curr)?.itemView as? AttachAwareViewRenderer)?.onAttachToWindow()
        // Unlike GalleryCancelResetListener, a cancel here sets all three flags true, which is the
        // same state the end listeners leave.
        gallery.currentData?.stackedHelperData?.isPagerAnimationComplete = true
        gallery.currentData?.stackedHelperData?.isAlreadyStackLayout = true
        gallery.currentData?.stackedHelperData?.isPaddingIncreased = true
        ViewUtils2.setPaddingDimens(pager, null, null, R.dimen.size_50, null)
        // GalleryStackTransformResetRunnable only sets a new LayoutTypeStackPageTransformer and
        // does not call onReset.
        pager.postDelayed(GalleryStackTransformResetRunnable(gallery), 200L)
    }

    public override fun onAnimationEnd(animator: Animator) {
    }

    public override fun onAnimationRepeat(animator: Animator) {
    }

    public override fun onAnimationStart(animator: Animator) {
    }
}
