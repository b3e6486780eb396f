package com.zomato.android.zcommons.zStories

import android.widget.ImageView
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.zimageloader.ZImageLoader

/**
 * Loads a story's [imageData] into this view, telling [listener] how it went (ViewUtils2.loadImage).
 */
fun ImageView?.loadImage(imageData: ImageData2?, listener: ZImageLoader.ImageLoadingListener?) =
    ViewUtils2.loadImage(this, imageData, null, listener)
