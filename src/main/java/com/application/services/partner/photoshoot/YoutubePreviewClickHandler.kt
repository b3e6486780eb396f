/*
 * Opens the guideline video when its preview is tapped. It takes the view model's preview data,
 * builds the video URL, launches a view intent for it in a new task and logs the tap with screen,
 * id, title and URL. It returns without doing anything when there is no preview data or no video
 * data.
 */
package com.application.services.partner.photoshoot

import android.content.Intent
import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.parseUriSafe

class YoutubePreviewClickHandler(private val fragment: PhotoGuidelineFragment) :
    (View, View) -> Unit {
    override fun invoke(v1: View, v2: View) {
        // Null when nothing is cached and the guideline has no video or shouldShowVideo is false,
        // so the tap is then ignored.
        val data = fragment.mViewModel.getYoutubePreviewData() ?: return

        val ytData = data.youtubeVideoData ?: return

        // Resolve the video URL, falling back to the embed link built from the video id
        val finalUrl = ytData.videoUrl?.takeIf { it.isNotBlank() }
            ?: "https://www.youtube.com/embed/${ytData.videoId}"

        // Do not open blank URLs
        if (finalUrl.isBlank()) {
            AnalyticsEvent(
                "youtube_video_snippet_tap",
                arrayOf(
                    "photo_guideline_screen",
                    PartnerSettings.getResId(),
                    ytData.title,
                    finalUrl
                )
            ).send()
            return
        }

        fragment.requireContext().startActivity(
            Intent(Intent.ACTION_VIEW, finalUrl.parseUriSafe()).apply {
                // The new-task flag lets the viewer start in its own task, outside the fragment's
                // activity stack.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )

        AnalyticsEvent(
            "youtube_video_snippet_tap",
            arrayOf(
                "photo_guideline_screen",
                PartnerSettings.getResId(),
                ytData.title,
                finalUrl
            )
        ).send()

    }
}
