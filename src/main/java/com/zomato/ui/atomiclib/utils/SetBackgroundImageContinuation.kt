/*
 * Loads a bitmap from a URL and sets it as a view's background on the main thread.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun setBackgroundImage(imageUrl: String, view: View, scope: CoroutineScope) {
    // The load runs on the calling thread; a null bitmap leaves the background untouched.
    ZImageLoader.loadBitmap(imageUrl)?.also { bitmap ->
        val drawable = BitmapDrawable(view.resources, bitmap)
        // If the scope is already cancelled, the background is never set; other failures go to
        // LoggingExceptionHandler.
        scope.launch(Dispatchers.Main + LoggingExceptionHandler()) {
            view.background = drawable
        }
    }
}
