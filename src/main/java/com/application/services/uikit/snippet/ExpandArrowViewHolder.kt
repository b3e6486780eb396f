/*
 * Handles an expand-arrow row. Clicks reach the listener only while the bound snippet is
 * clickable. bindArrow turns the arrow to 180 degrees when the snippet is expanded and to 0
 * degrees when it is collapsed.
 */
package com.application.services.uikit.snippet

import android.animation.ValueAnimator
import com.application.services.uikit.customviews.IconFont
import com.application.services.uikit.databinding.ExpandArrowSnippetBinding
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class ExpandArrowViewHolder(
    binding: ExpandArrowSnippetBinding, itemActionListener: ItemActionListener?
) : ViewBindingViewHolder<ClickableSnippet>(binding) {

    init {
        binding.root.setOnDebouncedClickListener {
            val snippet = item
            // The item is read at click time, so a null or non-clickable item ignores the click.
            if (snippet != null && snippet.isClickable) {
                itemActionListener?.onItemClicked(item, adapterPosition)
            }
        }
    }

    fun bindArrow(snippet: ClickableSnippet, shouldAnimate: Boolean, arrow: IconFont) {
        if (binding is ExpandArrowSnippetBinding) {
            val currentRotation = arrow.rotation
            val targetRotation = if (snippet.isExpanded()) 180f else 0f
            // Jumps straight to the target when skipAnimation is set or shouldAnimate is false.
            // Otherwise it animates over 500 ms from the arrow's present rotation, so a
            // half-finished turn continues from where it stopped.
            if (snippet.skipAnimation || !shouldAnimate) {
                arrow.rotation = targetRotation
            } else {
                ValueAnimator.ofFloat(currentRotation, targetRotation).apply {
                    duration = 500
                    addUpdateListener {
                        val rotation = it.animatedValue as Float
                        arrow.rotation = rotation
                    }
                }.start()
            }
            // skipAnimation is one-shot: it is cleared after every bind, so only the next bind
            // after it is set skips the animation.
            snippet.skipAnimation = false
        }

    }

    companion object {
        const val viewType = 0
    }
}
