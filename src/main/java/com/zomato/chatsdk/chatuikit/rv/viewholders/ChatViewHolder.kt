package com.zomato.chatsdk.chatuikit.rv.viewholders

/**
 * The holder of a Zia-style bubble view; the journey renderer names it so.
 */
typealias ChatViewHolder<D> = BubbleViewHolder<D>
