/*
 * Renders ImageTimerSnippetType1Data rows in a fixed-width list. Each holder wraps a fresh
 * ImageTimerSnippetType1View wired to the given interaction, and visibility payloads on rebind
 * switch that view's auto scroll on or off.
 */
package com.zomato.ui.lib.organisms.snippets.imagetimer.type1

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DelegatingWindowAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.FixedWidthRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder

class ImageTimerSnippetType1VR(
    private val interaction: ImageTimerSnippetType1View.ImageTimerSnippetType1Interaction? = null,
    viewWidth: Int = 1
) : FixedWidthRenderer<ImageTimerSnippetType1Data>(
    ImageTimerSnippetType1Data::class.java,
    viewWidth
) {
    /**
     * The one view is passed as all three arguments of the delegating holder.
     */
    override fun createViewHolder(parent: ViewGroup): WindowAwareViewHolder<ImageTimerSnippetType1Data> {
        val materialView = ImageTimerSnippetType1View(parent.context, interaction = interaction)
        return DelegatingWindowAwareViewHolder(materialView, materialView, materialView)
    }

    override fun rebindView(
        item: ImageTimerSnippetType1Data,
        holder: WindowAwareViewHolder<ImageTimerSnippetType1Data>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // After the default rebind, each CompletelyVisiblePayload passes its visible flag on; a
        // null holder or an item view of another type ends the chain without effect.
        payloads.forEach {
            if(it is CompletelyVisiblePayload) {
                (holder?.itemView as? ImageTimerSnippetType1View)?.setAutoScrollEnabled(it.visible)
            }
        }
    }
}
