/*
 * Base renderer for carousel-style chat bubbles: a full bind hands the item to the
 * BubbleViewHolder, and a partial rebind walks the payloads and reacts only to BubbleEvent values.
 * A ticker update repaints the bubble background, layout params and owner image from the data
 * already held by the view. A reaction update works out the options visibility and the reaction
 * icon again. Subclasses call super.rebindView first and then handle their own payload types, so
 * both sets of payloads are applied, base ones first.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.View
import com.zomato.chatsdk.chatuikit.data.BubbleEvent
import com.zomato.chatsdk.chatuikit.data.CarouselBubbleData
import com.zomato.chatsdk.chatuikit.rv.viewholders.BubbleViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BaseChatSnippet.Companion.applyBubbleBackground
import com.zomato.chatsdk.chatuikit.snippets.BaseChatSnippet.Companion.bindReactionIcon
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer

abstract class BaseChatRenderer2<DATA : CarouselBubbleData>(dataClazz: Class<DATA>) :
    CommonViewRenderer<DATA, BubbleViewHolder<DATA>>(dataClazz) {

    /**
     * Marked final so every subclass binds through setData, which runs only after the parent
     * renderer's bindView.
     */
    final override fun bindView(item: DATA, viewHolder: BubbleViewHolder<DATA>?) {
        super.bindView(item, viewHolder)
        viewHolder?.setData(item)
    }

    override fun rebindView(
        item: DATA,
        viewHolder: BubbleViewHolder<DATA>?,
        payloads: List<Any>
    ) {

        super.rebindView(item, viewHolder, payloads)

        // Payloads are applied in list order; anything that is not a BubbleEvent, or every payload
        // when the holder is null, is skipped here.
        payloads.forEach {
            if (it is BubbleEvent && viewHolder != null) {
                val holder = viewHolder.view
                when (it) {
                    BubbleEvent.TICKER_UPDATE -> {
                        val context = holder.context
                        // Uses the data stored on the view rather than item, so the repaint
                        // reflects whatever the view last bound.
                        val data = holder.bubbleData
                        // Treated as pinned unless the data says otherwise
                        val isPinned = data?.isPinned ?: true

                        applyBubbleBackground(
                            background = holder.backgroundView,
                            context,
                            data = data,
                            shouldBeSelected = isPinned
                        )
                        holder.setBaseLayoutParams(data)
                        holder.updateOwnerImage()
                    }

                    BubbleEvent.REACTION_UPDATE -> {
                        val data = holder.bubbleData
                        // Options show only when footer2 visibility is exactly true; null data or
                        // a null footer2 hides them with GONE.
                        val visibility = if(data?.footer2?.visibility == true) View.VISIBLE else View.GONE
                        holder.setOptionsVisibility(visibility)

                        bindReactionIcon(
                            reactionIcon = holder.reactionIcon,
                            data = holder.bubbleData
                        )

                    }
                    else -> Unit
                }
            }
        }
    }
}
