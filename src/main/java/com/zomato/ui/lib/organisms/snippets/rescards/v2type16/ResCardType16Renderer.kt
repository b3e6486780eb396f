/*
 * Builds fixed-width list items for ZV2ResCardData16 rows. Each holder gets a new
 * ResCardType16View, and every card shares the renderer's interaction listener.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DelegatingWindowAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.FixedWidthRenderer

class ResCardType16Renderer(private val listener: ResCardType16View.Interaction?) : FixedWidthRenderer<ZV2ResCardData16>(ZV2ResCardData16::class.java) {
    override fun createViewHolder(parent: ViewGroup): WindowAwareViewHolder<ZV2ResCardData16> {
        val cardView = ResCardType16View(parent.context, null, interaction = listener)
        cardView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        // The one card view is passed as all three holder arguments, so the view itself fills each
        // delegated role.
        return DelegatingWindowAwareViewHolder(cardView, cardView, cardView)
    }
}
