package com.zomato.android.zcommons.utils

import com.bumptech.glide.Glide
import com.zomato.ui.lib.init.providers.UiInitProvider
import com.zomato.zimageloader.ZImageLoader

/**
 * Loads [url] into the image cache ahead of its use (the share flow's image), through the image
 * loader's application context; nothing happens before the loader is set up.
 */
fun UiInitProvider.prefetchImage(url: String?) {
    val context = ZImageLoader.context ?: return
    Glide.with(context).load(url).preload()
}
