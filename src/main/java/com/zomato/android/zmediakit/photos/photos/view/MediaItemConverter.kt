/*
 * Rebuilds the camera screen's preview list from captured URI strings. Each entry is marked VIDEO
 * when its MIME type starts with "video" and IMAGE otherwise. The whole list is then submitted to
 * the adapter and the action visibility is refreshed.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.net.Uri
import com.zomato.android.zmediakit.photos.photos.model.ItemType
import com.zomato.android.zmediakit.photos.photos.model.MediaBubble
import com.zomato.android.zmediakit.utils.FileUtils
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import kotlin.jvm.internal.Lambda

class MediaItemConverter(private val activity: CameraActivity) : Lambda<Unit>(1), Function1<ArrayList<String>, Unit> {
    override fun invoke(list: ArrayList<String>) {
        val items = mutableListOf<MediaBubble>()
        list.forEach { uriString ->
            val uri = Uri.parse(uriString)
            // URIs whose MIME type cannot be resolved are dropped from the list.
            FileUtils.getMimeType(activity, uri)?.let {
                val isVideo = it.startsWith("video", false)
                var duration = 0L

                if (isVideo)
                    try {
                        duration = FileUtils.getVideoDuration(activity, Uri.parse(uriString))
                    } catch (e: Exception) {
                        AtomicLibUtils.logException(e)
                    }

                items.add(
                    MediaBubble(
                        uriString,
                        if (isVideo) ItemType.VIDEO else ItemType.IMAGE,
                        duration
                    )
                )
            }
        }
        activity.mediaAdapter.submitItems(items, false)
        activity.updateActionVisibility()
    }
}
