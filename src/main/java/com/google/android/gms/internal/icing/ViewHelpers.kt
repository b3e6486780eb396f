package com.google.android.gms.internal.icing

import android.view.View
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The app's small view helpers: dp-to-pixel
 * conversion, dimension lookups through a view, and visible/gone toggling.
 */
object ViewHelpers {

    /** [dp] converted to pixels. */
    fun dpToPx(dp: Int): Int = ViewUtils2.dpToPx(dp)

    /** [dp] converted to pixels. */
    fun dpToPx(dp: Float): Int = ViewUtils2.dpToPx(dp)

    /** The pixel offset of the dimension [dimenRes], read through [view]'s resources. */
    fun dimenPixelOffset(view: View, dimenRes: Int): Int = view.resources.getDimensionPixelOffset(dimenRes)

    /**
     * The pixel offset of the dimension [dimenRes], read through [view]'s context; [label] names
     * the context expression and is not used.
     */
    fun dimenPixelOffset(view: View, label: String, dimenRes: Int): Int = view.context.resources.getDimensionPixelOffset(dimenRes)

    /** Shows [view] when [visible], hides it (GONE) otherwise. */
    fun setVisibleOrGone(visible: Boolean, view: View?) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
