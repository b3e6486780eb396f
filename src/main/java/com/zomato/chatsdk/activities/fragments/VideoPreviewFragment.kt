/*
 * Shows a video preview with a close icon that pops the back stack. newInstance packs the video
 * URI, an optional cache key and a duration into the arguments; onViewCreated reads them back,
 * logs a VIDEO_PREVIEW_DIALOG event carrying the duration, and hands the URI and cache key to a
 * ZomatoVideoPlayerView with full-screen mode blocked.
 */
package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.android.zmediakit.video.model.VideoPlaybackOptions
import com.zomato.android.zmediakit.video.model.ZBaseVideoData
import com.zomato.android.zmediakit.video.view.ZomatoVideoPlayerView
import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.utils.MediaUtils2
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

class VideoPreviewFragment: BaseFragment() {

    /**
     * Assigned in onViewCreated; reading either lateinit view earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var videoPreview: ZomatoVideoPlayerView

    private lateinit var closeIcon: ZIconFontTextView

    companion object {
        private const val CACHE_KEY_EXTRA = "cache_key_extra_key"
        private const val VIDEO_URI_EXTRA = "video_uri_extra_key"
        private const val DURATION_EXTRA = "duration_extra_key"

        /**
         * The argument keys are private, so this is the way arguments reach onViewCreated from
         * outside; cacheKey may be null and is stored as is.
         */
        fun newInstance(
            duration: Int,
            videoUri: String,
            cacheKey: String?,
        )

            = VideoPreviewFragment().apply {
                arguments = android.support.v4.media.ViewAndConcatHelpers.createBundle(VIDEO_URI_EXTRA, videoUri, CACHE_KEY_EXTRA, cacheKey).apply {
                    putInt(DURATION_EXTRA, duration)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflate(R.layout.fragment_video_preview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        closeIcon = view.findViewById(R.id.close_icon)
        videoPreview = view.findViewById(R.id.video_preview)

        closeIcon.setOnClickListener { MediaUtils2.popBackStackIfActive(this) }

        // getInt returns 0 when no duration was stored, so such a preview is tracked with the
        // string "0".
        arguments?.let {
            ChatEventTracker.trackEventWithDetails(
                eventName = "VIDEO_PREVIEW_DIALOG",
                firstExtra = it.getInt(
                    DURATION_EXTRA).toString(),
            )
        }

        val cacheKey = arguments?.getString(CACHE_KEY_EXTRA)

        // The video URI is assigned to videoUrl and the cache key to thumbnailUrl. A null cacheKey
        // therefore leaves thumbnailUrl null.
        arguments?.getString(VIDEO_URI_EXTRA)?.also {
            // With no URI argument the player receives no data at all.
            videoPreview.setData(ZBaseVideoData().apply {
                videoUrl = it
                thumbnailUrl = cacheKey
                // The status bar height is read from ChatUiKitAccessor for this fragment's context
                // and passed along with the playback options.
                playbackOptions = VideoPlaybackOptions(
                    statusBarHeight = ChatUiKitAccessor.getStatusBarHeight(requireContext()),
                    isFullScreenBlocked = true,
                )
            })
        }
    }
}
