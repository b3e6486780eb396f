package com.zomato.android.zmediakit.photos.photos.listeners

import com.zomato.android.zmediakit.photos.photos.model.AlbumItem

/**
 * Told which album row was tapped in the album picker.
 */
interface AlbumClickListener {
    fun onAlbumClicked(album: AlbumItem)
}
