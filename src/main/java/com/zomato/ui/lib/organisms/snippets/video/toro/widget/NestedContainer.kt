/*
 * Container that, while its parent is a RecyclerView, forwards the parent's scroll-state changes
 * to itself only when ToroUtils reports a visible-area offset of at least 0.85. The listener is
 * added on attach and removed on detach, so the parent keeps no reference to it afterwards.
 */
package com.zomato.ui.lib.organisms.snippets.video.toro.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.video.toro.ToroUtils
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

class NestedContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : Container(context, attrs, defStyle) {

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (ToroUtils.getVisibleAreaOffset(parent, this@NestedContainer) >= 0.85) {
                // Resolves to the container's own one-argument onScrollStateChanged, since the
                // listener's method takes two arguments.
                onScrollStateChanged(newState)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? RecyclerView)?.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (parent as? RecyclerView)?.removeOnScrollListener(scrollListener)
    }
}
