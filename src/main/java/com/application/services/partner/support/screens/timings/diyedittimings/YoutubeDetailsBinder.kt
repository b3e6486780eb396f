/*
 * Binds only the first video of the given details into the fragment's preview view. It makes the
 * preview visible, renders it with the channel info and attaches a debounced click listener that
 * opens the video and logs the tap. With null details or an empty video list, the preview is left
 * untouched.
 */
package com.application.services.partner.support.screens.timings.diyedittimings

import androidx.core.view.isVisible
import com.application.services.partner.ui.viewrenderers.YoutubeVideoDetails
import com.application.services.partner.ui.customviews.YoutubeVideoPreviewView
import com.application.services.uikit.utils.setOnDebouncedClickListener

class YoutubeDetailsBinder(
    private val fragment: DIYRestaurantTimingsFragment,
) : (YoutubeVideoDetails?) -> Unit  {
    override fun invoke(videoDetails: YoutubeVideoDetails?) {
        fragment.run {
            videoDetails?.videos?.firstOrNull()?.let {
                binding?.videoPreview?.isVisible = true
                val videoRenderData = it.toRenderModel(videoDetails.youtubeChannelInfo)
                (binding?.videoPreview as? YoutubeVideoPreviewView)?.bindPreview(videoRenderData)
                binding?.videoPreview?.setOnDebouncedClickListener(YoutubeSnippetClickListener(videoRenderData, it, fragment))
            }
        }
    }
}
