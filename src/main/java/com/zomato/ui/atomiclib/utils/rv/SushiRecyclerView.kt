package com.zomato.ui.atomiclib.utils.rv

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * Easiest way to avoid weird touch behaviors on RecyclerView.
 * When: Parent layout to a [RecyclerView] has vertical/horizontal scroll.
 * Root Generation of this weird issue: on [RecyclerView] level.
 * Expected Behaviour: don't let the [RecyclerView] consume the touch events
 */
open class SushiRecyclerView @JvmOverloads constructor(
    val ctx: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0
) : RecyclerView(ctx, attrs, defStyleAttr) {

    /**
     * Added at construction so every instance gets the touch handling without any setup.
     */
    init {
        addOnItemTouchListener(SushiTouchInterceptor(this))
    }
}
