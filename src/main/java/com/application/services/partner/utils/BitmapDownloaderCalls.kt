package com.application.services.partner.utils

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide

/**
 * Loads [imageUrl] as a bitmap, blocking (callers run it on Dispatchers.IO); a failed load throws.
 */
@Suppress("FunctionName")
fun BitmapDownloader(context: Context, imageUrl: String): Bitmap =
    Glide.with(context)
        .asBitmap()
        .load(imageUrl)
        .submit()
        .get()
