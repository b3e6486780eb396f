package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video

// shared viewPool across the app
object VideoViewPool {
    /**
     * Views are handed out in index order and never removed, so each pooled view goes to at most
     * one holder.
     */
    val pool = ArrayList<VideoResCardView>()

    /**
     * Next pool slot to hand out; it only grows, so once it reaches the pool size every new holder
     * builds a fresh view.
     */
    var poolIndex = 0
}
