/*
 * Reacts to YouTube video details by showing and binding a preview of the first video only. A null
 * value, a null video list or an empty list leaves the preview untouched, so it keeps whatever
 * visibility it had before. The same render model and raw video data are handed to the click
 * listener, so a tap acts on the video that was rendered.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.ui.customviews.YoutubeVideoPreviewView
import com.application.services.partner.ui.viewrenderers.YoutubeVideoDetails
import com.application.services.uikit.utils.setDebouncedClick

class FssaiVideoDetailsObserver(
    val fragment: FSSAIDetailsFragment
): Function1<YoutubeVideoDetails?, Unit> {
    override fun invoke(p1: YoutubeVideoDetails?) {
        p1?.videos?.firstOrNull()?.let { videoData ->
            fragment.binding?.youtubePreview?.visibility = View.VISIBLE
            val videoDetails = videoData.toRenderModel(p1.youtubeChannelInfo)
            (fragment.binding?.youtubePreview as? YoutubeVideoPreviewView)
                ?.bindPreview(videoDetails)
            (fragment.binding?.youtubePreview as? YoutubeVideoPreviewView)
                ?.setDebouncedClick(
                    onClick = YoutubeSnippetClickListener2(
                        videoDetails,
                        videoData,
                        fragment
                    )
                )
        }
    }
}
