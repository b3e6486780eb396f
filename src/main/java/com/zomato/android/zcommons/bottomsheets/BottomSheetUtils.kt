package com.zomato.android.zcommons.bottomsheets

import android.app.Dialog
import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

/**
 * Helpers for the views around a bottom sheet's content.
 */
object BottomSheetUtils {

    /**
     * Shows the close (cross) button above the sheet: its container is laid at gravity inside its
     * parent, the button is tinted with tintColor (the sheet's colour; null keeps its own), and a
     * tap runs onClose. A drag handle, where the sheet has one, gives way to the button. The
     * dialog is the sheet's own; nothing of it is changed here.
     */
    fun setupCrossButton(
        dialog: Dialog?,
        dragHandlerContainer: View?,
        crossButtonContainer: FrameLayout?,
        crossButton: ZIconFontTextView?,
        tintColor: Int?,
        onClose: () -> Unit,
        gravity: Int
    ) {
        dragHandlerContainer?.visibility = View.GONE
        crossButtonContainer?.visibility = View.VISIBLE
        when (val params = crossButtonContainer?.layoutParams) {
            is FrameLayout.LayoutParams -> params.gravity = gravity
            is LinearLayout.LayoutParams -> params.gravity = gravity
        }
        crossButton?.let { button ->
            tintColor?.let { ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(it)) }
            button.setOnClickListener { onClose.invoke() }
        }
    }
}
