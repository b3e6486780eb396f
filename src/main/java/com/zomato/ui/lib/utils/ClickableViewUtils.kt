package com.zomato.ui.lib.utils

import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat

/**
 * Press feedback for views that are clickable only while their data carries a click action.
 */
object ClickableViewUtils {

    /**
     * Draws the theme's selectable-item ripple over [view] (as its foreground, so the background
     * stays), marking it as tappable.
     */
    @JvmStatic
    fun enableClickFeedback(view: View?) {
        view ?: return
        val outValue = TypedValue()
        view.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        view.foreground = if (outValue.resourceId != 0) ContextCompat.getDrawable(view.context, outValue.resourceId) else null
    }

    /**
     * Removes the press feedback that [enableClickFeedback] set on [view].
     */
    @JvmStatic
    fun disableClickFeedback(view: View?) {
        view?.foreground = null
    }
}
