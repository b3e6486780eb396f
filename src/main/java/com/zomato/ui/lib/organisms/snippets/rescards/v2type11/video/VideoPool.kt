/*
 * Process-wide list of prebuilt video card views plus next-unused cursor.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video

object VideoPool {
    val pool = ArrayList<VideoResCardView>()
    var poolIndex: Int = 0
}
