/*
 * Closes the activity's bottom sheet once the sheet reaches the hidden state, and moves the bottom
 * card's vertical bias as the sheet is dragged upward.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetSlideHandler(private val activity: DetailedScratchCardActivityV2) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            activity.hideBottomSheet()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Negative offsets happen while the sheet moves below its collapsed position, and they
        // leave the bias untouched.
        if(slideOffset<0) {
            return
        }
        (activity.binding.bottomCardView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // The bias falls linearly from 0.3 at offset 0 to about 0.133 at offset 1; offset 0.6
            // gives 0.2.
            verticalBias = 0.3f - slideOffset / 6
            activity.binding.bottomCardView.requestLayout()
        }
    }
}
