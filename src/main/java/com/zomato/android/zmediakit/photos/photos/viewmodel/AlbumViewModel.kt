package com.zomato.android.zmediakit.photos.photos.viewmodel

import androidx.lifecycle.ViewModel
import com.zomato.android.zmediakit.photos.photos.listeners.AlbumClickListener
import com.zomato.android.zmediakit.photos.photos.model.AlbumItem
import com.zomato.android.zmediakit.photos.photos.model.MediaSelector
import com.zomato.android.zmediakit.photos.photos.view.PhotosHostActivity

/**
 * The album list of the media picker. Picking an album makes it the selector's current album
 * (state 4, which the media grid answers by showing that album) and closes the album list.
 */
class AlbumViewModel(val state: State) : ViewModel(), AlbumClickListener {

    /** The shared media selector and the screen showing the album list. */
    class State(val mediaSelector: MediaSelector, val host: Any?)

    override fun onAlbumClicked(album: AlbumItem) {
        val selector = state.mediaSelector
        selector.selectedTitle = album.title
        selector.setState(4)
        (state.host as? PhotosHostActivity)?.activity?.finish()
    }
}
