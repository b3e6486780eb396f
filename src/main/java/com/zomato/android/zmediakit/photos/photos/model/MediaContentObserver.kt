package com.zomato.android.zmediakit.photos.photos.model

import android.database.ContentObserver
import android.os.Handler

/**
 * Watches the media store for the selector: any change reloads the media, bypassing the loaded
 * cache.
 */
class MediaContentObserver(private val selector: MediaSelector, handler: Handler) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean) {
        selector.loadMedia(true)
    }
}
