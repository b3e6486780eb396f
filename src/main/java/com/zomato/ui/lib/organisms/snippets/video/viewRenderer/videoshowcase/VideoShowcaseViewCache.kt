package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

/**
 * Showcase views built ahead of time; the renderer hands them out in order, [index] being the next
 * one to give.
 */
object VideoShowcaseViewCache {
    val views = ArrayList<VideoShowcaseViewRenderer>()

    var index = 0
}
