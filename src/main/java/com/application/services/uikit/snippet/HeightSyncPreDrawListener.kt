package com.application.services.uikit.snippet

import android.view.ViewTreeObserver
import com.application.services.uikit.databinding.HorizontalListBinding

class HeightSyncPreDrawListener(
    private val heightHolder: ActionListVR,
    private val binding: HorizontalListBinding,
) : ViewTreeObserver.OnPreDrawListener {
    /**
     * Callback used to start a draw pass for a view tree.
     *
     *
     * This callback can be used to prevent a draw pass from proceeding. For
     * instance, if the current layout of views within a view tree is not suitable
     * to be drawn yet (certain views need synchronization, some final layout steps
     * need to be performed, etc.), onPreDraw can return false to cancel the
     * current draw pass.
     *
     *
     * @return True to proceed with the current drawing pass, false to cancel.
     *
     * @see View.onDraw
     * @see View.onAttachedToWindow
     * @see View.onLayout
     * @see View.draw
     */
    override fun onPreDraw(): Boolean {
        // Measurement runs only while the shared height is unset (zero or below), so the tallest
        // height is taken once.
        if (heightHolder.maxItemHeight <= 0) {
            var i = 0
            val i1 = binding.recyclerView.childCount
            // Only the children laid out at this moment are measured; items scrolled in later
            // never raise the stored height.
            while (i < i1) {
                val childAt = binding.recyclerView.getChildAt(i)
                if (childAt.height > heightHolder.maxItemHeight) {
                    heightHolder.maxItemHeight = childAt.height
                }
                i++
            }

            // set min heights on all the views
            var i2 = 0
            val i3 = binding.recyclerView.childCount
            while (i2 < i3) {
                val childAt = binding.recyclerView.getChildAt(i2)
                // Each visible child gets the tallest height as a minimum, so items differing in
                // height, for example 120 and 160 pixels, both become 160.
                childAt.minimumHeight = heightHolder.maxItemHeight
                i2++
            }
        }
        // Removed after the first pass whether or not measuring ran, so this listener acts on one
        // frame only.
        binding.recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
