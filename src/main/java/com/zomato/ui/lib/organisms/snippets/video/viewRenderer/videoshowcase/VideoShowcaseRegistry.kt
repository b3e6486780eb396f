/*
 * Holds a shared list of showcase renderers and an integer counter.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

object VideoShowcaseRegistry {
    val holders = ArrayList<VideoShowcaseViewRenderer>()
    var nextId = 0
}
