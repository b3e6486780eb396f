package com.zomato.android.zcommons.aerobar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The view of one aerobar item; a tap on it is passed to [parentInteraction].
 */
class AeroBarItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var parentInteraction: ParentInteraction? = null

    /** What the bar holding the item does when the item is tapped. */
    interface ParentInteraction {
        fun onItemClicked()
    }
}
