package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets. Once the content is laid out, the sheet's peek height is set
 * from getPeekHeight, which subclasses override to open the sheet taller or shorter.
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * The height the sheet shows when it opens; by default the full height of the laid-out content.
     */
    open fun getPeekHeight(view: View): Int = view.measuredHeight

    /** Sets the sheet's peek height again from [view] (after its content changed); nothing without a view. */
    fun updateSheetHeight(view: View?) {
        view ?: return
        (dialog as? BottomSheetDialog)?.behavior?.peekHeight = getPeekHeight(view)
    }

    companion object {
        /** The fragment tag the app's bottom sheets are shown under. */
        const val TAG = "BaseBottomSheetFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The height is read after the first layout, when the content has been measured; the
        // listener removes itself so later layouts keep the sheet where the user left it.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                (dialog as? BottomSheetDialog)?.behavior?.peekHeight = getPeekHeight(view)
            }
        })
    }
}
