package com.zomato.ui.lib.organisms.snippets.video.ztorohelper

import android.content.Context

/**
 * Entry to the shared player host of the app.
 */
object ZToroExo {
    fun with(context: Context?): ZExoPlayerManager = ZExoPlayerManager.getInstance(context)
}
