package com.zomato.sushilib.organisms.stacks.page

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A frame whose size is set from code, in pixels (or MATCH_PARENT / WRAP_CONTENT).
 */
open class ResizableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Gives the layout the new width and height and asks for a new layout pass.
     */
    fun resize(width: Int, height: Int) {
        val params = layoutParams ?: ViewGroup.LayoutParams(width, height)
        params.width = width
        params.height = height
        layoutParams = params
    }
}
