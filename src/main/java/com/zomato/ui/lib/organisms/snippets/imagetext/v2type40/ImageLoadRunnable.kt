package com.zomato.ui.lib.organisms.snippets.imagetext.v2type40

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The single top image's load that the snippet posts once it is laid out: the first image of
 * [data]'s top images is loaded into [ZV2ImageTextSnippetType40.ImageLoadTarget], which sizes it
 * against the snippet ([imageHeight] as the target height, [imageWidth] as a circle's size).
 * Nothing is loaded without a url or once the snippet's activity is gone.
 */
class ImageLoadRunnable(
    private val snippet: ZV2ImageTextSnippetType40,
    private val data: V2ImageTextSnippetDataType40,
    private val imageHeight: Int,
    private val imageWidth: Int,
) : Runnable {
    override fun run() {
        val url = ListUtils.getItemOrNull(0, data.topData?.images)?.url
        if (url.isNullOrEmpty()) return
        val activity = ViewUtils2.getActivity(snippet.context) ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val target = ZV2ImageTextSnippetType40.ImageLoadTarget(data, snippet, imageHeight, activity, imageWidth)
        // The target takes any resource and reads it as a Drawable, which is what this request gives.
        @Suppress("UNCHECKED_CAST")
        Glide.with(snippet).load(url).into(target as Target<Drawable>)
    }
}
