package com.zomato.android.zcommons.aerobar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The remove control shown behind a swiped aerobar card. A tap ends the swipe the way a full swipe
 * does: the bar holding the card ([aeroBarWrapperInteraction]) is told with no item.
 */
class AeroBarRemoveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var aeroBarWrapperInteraction: AeroBarInteraction? = null
}
