package com.application.services.partner.support.ui.fragments

import android.content.Intent
import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.video.VideoData
import com.application.services.partner.ui.viewrenderers.YoutubeVideoPreviewData
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.UrlUtils
import kotlin.jvm.internal.Lambda

class YoutubeSnippetClickListener2(private val renderer: YoutubeVideoPreviewData, private val video: VideoData, private val fragment: FSSAIDetailsFragment) : Lambda<Unit>(
    2
), Function2<View, View, Unit> {
    override fun invoke(view: View, target: View) {
        // Nothing happens, not even tracking, when the renderer has no video data.
        val a = renderer.youtubeVideoData
        if (a != null) {
            var s = a.videoUrl
            if (s != null) {
                // A blank URL skips opening the video but the tap is still tracked below.
                if (s.isBlank()) {
                    s = null
                }
                if (s != null) {
                    val context = fragment.requireContext()
                    val uri = ListUtils2.parseUriSafe(s)
                    val intent = Intent("android.intent.action.VIEW", uri)
                    // The new-task flag allows the view intent to be started from a context that
                    // may not be an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    UrlUtils.startActivitySafely(context, intent)
                }
            }
            val ss =
                arrayOf("fssai_details_screen", AppPreferences2.resId, video.videoTitle)
            AnalyticsEvent(
                "youtube_video_snippet_tap",
                ss
            ).track()
        }
    }
}
