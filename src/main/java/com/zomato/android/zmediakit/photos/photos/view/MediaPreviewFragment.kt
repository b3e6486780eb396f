/*
 * Shows a full-screen preview of one media item, which arrives in the fragment arguments as a
 * serialized MediaBubble under MEDIA_BUBBLE_DATA_KEY. Once the layout is inflated, onViewCreated
 * wires the close icon to the activity's back action. It then adds a view sized to fill the media
 * container, chosen by previewItemDataType: a video player or a rounded image. Callers may set
 * PRIMARY_COLOR_KEY to tint the video's playback options.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.application.services.partner.R
import com.google.android.play.core.splitinstall.l0
import com.zomato.android.zmediakit.photos.photos.model.ItemType
import com.zomato.android.zmediakit.photos.photos.model.MediaBubble
import com.zomato.android.zmediakit.video.model.VideoPlaybackOptions
import com.zomato.android.zmediakit.video.model.ZBaseVideoData
import com.zomato.android.zmediakit.video.view.ZomatoVideoPlayerView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.zimageloader.ZImageLoader

class MediaPreviewFragment : Fragment() {

    private var closeIcon: ZIconFontTextView? = null
    private var mediaContainer: LinearLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_media_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These views are looked up through this.view, which holds the layout returned by
        // onCreateView. Both fields therefore stay null until this point.
        closeIcon = this.view?.findViewById(R.id.close_icon)
        mediaContainer = this.view?.findViewById(R.id.media_container)
        closeIcon?.setOnClickListener {
            activity?.onBackPressed()
        }

        val bundle = arguments
        // If the key is absent or holds another type, the safe cast yields null and the container
        // stays empty.
        val mediaBubbleData = bundle?.getSerializable(MEDIA_BUBBLE_DATA_KEY) as? MediaBubble
        mediaBubbleData?.apply {
            l0.e?.onMediaPreviewed(uri)

            context?.let {
                // Any item type other than VIDEO, including unknown ones, is shown as an image.
                if (previewItemDataType == ItemType.VIDEO) {
                    val zomatoVideoPlayerView = ZomatoVideoPlayerView(it)
                    mediaContainer?.addView(
                        zomatoVideoPlayerView,
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                        )
                    )
                    val zBaseVideoData = ZBaseVideoData()
                    zBaseVideoData.thumbnailUrl = uri
                    // The bubble carries a single uri, which serves as both the thumbnail and the
                    // video source.
                    zBaseVideoData.videoUrl = uri

                    // Bundle.getInt returns 0 when the key is absent, so without a colour the
                    // playback options receive 0 rather than null.
                    val color = arguments?.getInt(PRIMARY_COLOR_KEY)

                    zBaseVideoData.playbackOptions = VideoPlaybackOptions(color, true)
                    zomatoVideoPlayerView.setData(zBaseVideoData)
                } else {
                    val roundedImageView = ZRoundedImageView(it)
                    ZImageLoader.loadUrlWithFade(roundedImageView, uri, 5, null)
                    mediaContainer?.addView(
                        roundedImageView,
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                        )
                    )
                }
            }
        }
    }

    companion object {
        const val MEDIA_BUBBLE_DATA_KEY = "media_bubble_data_key"
        const val PRIMARY_COLOR_KEY = "primary_color_key"
    }
}
