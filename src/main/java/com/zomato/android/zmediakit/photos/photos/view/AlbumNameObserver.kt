package com.zomato.android.zmediakit.photos.photos.view

/**
 * The picker's album title: shown in the toolbar.
 */
class AlbumNameObserver(val activity: SelectMediaActivity) : (String?) -> Unit {
    override fun invoke(albumName: String?) {
        activity.binding.albumName.text = albumName
    }
}
