package com.application.services.uikit.utils

import android.widget.ImageView
import com.zomato.zimageloader.ZImageLoader

/** Loads the image at [url] into this view; a null url leaves the view as it is. */
fun ImageView.setImageUrl(url: String?) {
    url ?: return
    ZImageLoader.loadUrlSimple(this, url, null)
}
