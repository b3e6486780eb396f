/*
 * A selectable video that carries a duration and reports view type 5.
 */
package com.zomato.android.zmediakit.photos.photos.model

class VideoItem(uri: String) : SelectedMedia(uri) {
    var duration: Long = 0

    override fun getType(): Int {
        return 5
    }
}
