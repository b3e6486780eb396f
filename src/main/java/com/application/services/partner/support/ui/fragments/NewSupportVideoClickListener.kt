/*
 * Handles a tap on a support-list video snippet. When the preview carries YouTube data, it opens a
 * non-blank video URL through an ACTION_VIEW intent. It then records a tap event tagged with the
 * screen, restaurant id, video title and option text. Without YouTube data nothing happens at all,
 * while a blank or null URL skips the intent but still logs the event.
 */
package com.application.services.partner.support.ui.fragments

import android.content.Intent
import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.video.VideoData
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.ui.viewrenderers.YoutubeVideoPreviewData
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.parseUriSafe
import com.application.services.partner.utils.UrlUtils

class NewSupportVideoClickListener(
    val renderer: YoutubeVideoPreviewData,
    val videoData: VideoData,
    val option: SupportOption,
    val fragment: NewSupportFragment
) : Function2<View, View, Unit> {
    override fun invoke(
        p1: View,
        p2: View
    ) {
        val youtubeVideoData = renderer.youtubeVideoData
        if (youtubeVideoData != null) {
            youtubeVideoData.videoUrl?.takeIf { it.isNotBlank() }?.let { videoUrl ->
                val context = fragment.requireContext()
                val intent = Intent(Intent.ACTION_VIEW, parseUriSafe(videoUrl))
                // The new-task flag starts the viewer in its own task rather than in this
                // activity's task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                UrlUtils.startActivitySafely(context, intent)
            }
            AnalyticsEvent(
                eventName = "youtube_video_snippet_tap",
                tags = arrayOf(
                    "support_list_screen",
                    AppPreferences.resId,
                    videoData.videoTitle,
                    option.text?.textVal
                )
            ).track()
        }
    }
}
