/*
 * Handles a tap on a YouTube snippet: it opens the video URL outside the app, then logs an
 * analytics event. Both view arguments are ignored.
 */
package com.application.services.partner.support.ui.fragments

import android.content.Intent
import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.video.VideoData
import com.application.services.partner.ui.viewrenderers.YoutubeVideoPreviewData
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.parseUriSafe
import io.perfmark.NavigationHelpers

class YoutubeSnippetClickListener(
    private val youtubeVideoPreviewData: YoutubeVideoPreviewData,
    private val videoData: VideoData,
    private val fragment: SupportOptionDetailFragment,
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        // Nothing is opened or logged without video data
        val youtubeVideoData = youtubeVideoPreviewData.youtubeVideoData ?: return
        val url = youtubeVideoData.videoUrl

        // A null or blank URL skips the launch, but the tap is still logged below.
        url
            ?.takeIf(String::isNotBlank)
            ?.let {
                Intent(Intent.ACTION_VIEW, it.parseUriSafe())
                    .apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    .let { intent -> NavigationHelpers.startOutsideApp(fragment.requireContext(), intent) }
            }

        // The event values are the screen name, the user's role, the video title and the option's
        // text. The last is null when the fragment has no support option.
        AnalyticsEvent(
            "youtube_video_snippet_tap",
            arrayOf(
                "support_detail_screen",
                AppPreferences.getUserRole(),
                videoData.videoTitle,
                fragment.supportOption?.text?.textVal,
            ),
        ).log()
    }
}
