/*
 * Global pool of prebuilt video card views and the next index to hand out.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video

object VideoPlayerPool15 {
    val players = ArrayList<ResCardVideoView>()
    var poolIndex: Int = 0
}
