/*
 * Handles a tap on the video preview. When the preview data has a non-blank video URL, it opens
 * that URL with an ACTION_VIEW intent outside the app. It also sends a tap event with the screen
 * name, PartnerSettings.resId and the video title. When youtubeVideoData is null, nothing happens.
 */
package com.application.services.partner.support.screens.timings.diyedittimings

import android.content.Intent
import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.video.VideoData
import com.application.services.partner.ui.viewrenderers.YoutubeVideoPreviewData
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.toUri
import io.perfmark.NavigationHelpers

class YoutubeSnippetClickListener(
    private val viewRenderer: YoutubeVideoPreviewData,
    private val videoData: VideoData,
    private val fragment: DIYRestaurantTimingsFragment,
) : (View, View) -> Unit {
    override fun invoke(_snippet: View, clickedView: View) {
        viewRenderer.youtubeVideoData?.run {
            videoUrl?.takeIf { it.isNotBlank() }?.let {
                val context = fragment.requireContext()
                val intent = Intent(Intent.ACTION_VIEW, it.toUri())
                // NEW_TASK lets the view intent start as its own task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                NavigationHelpers.startOutsideApp(context, intent)
            }

            // The event is still sent when the URL is blank or null, as long as youtubeVideoData
            // is present.
            AnalyticsEvent(
                "youtube_video_snippet_tap",
                arrayOf("support_restaurant_timings_screen", PartnerSettings.resId, videoData.videoTitle)
            ).send()
        }
    }
}
