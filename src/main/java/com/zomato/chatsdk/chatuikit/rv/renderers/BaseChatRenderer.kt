/*
 * Base renderer for chat bubble data. It binds each item through its SnippetViewHolder and
 * forwards BubbleEvent payloads from partial rebinds to the view's onBubbleEvent, so subclasses
 * must call super to keep this forwarding.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import com.zomato.chatsdk.chatuikit.data.BubbleEvent
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatuikit.rv.viewholders.SnippetViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer

abstract class BaseChatRenderer<DATA : ChatBubbleData2>(dataClazz: Class<DATA>) : CommonViewRenderer<DATA, SnippetViewHolder<DATA>>(dataClazz) {

    override fun bindView(item: DATA, holder: SnippetViewHolder<DATA>?) {
        super.bindView(item, holder)

        holder?.setData(item)

    }

    override fun rebindView(item: DATA, holder: SnippetViewHolder<DATA>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        // Forward generic bubble events to the bound view
        payloads.forEach { payload ->
            if (payload is BubbleEvent) holder?.view?.onBubbleEvent(payload)
        }
    }
}
