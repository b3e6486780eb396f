package com.elsavo.app.v2.widgets.hpmediabanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.ButtonClickListener
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.VideoPlayerBinding3
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.referral.ClickActionListener
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

/**
 * A media banner of the carousel: the banner image, or, when the banner has a video, the video
 * over its thumbnail with a mute toggle (ClickActionListener case 3) and a full-screen play
 * (ButtonClickListener case 4).
 */
class HPMediaBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    companion object {
        /** Sends a banner's tracking params (mute, unmute, full screen) as a click event. */
        @JvmStatic
        fun trackEvent(trackingParams: String?) {
            trackingParams?.let { AnalyticsTracker.trackAction(it) }
        }
    }

    private val binding: VideoPlayerBinding3 by lazy {
        VideoPlayerBinding3.inflate(LayoutInflater.from(context), this, false)
    }

    var config: HPMediaBannerWidgetConfig? = null

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun getScrollStateKey(): String? = null

    override fun bind(config: HPWidgetConfig) {
        config as HPMediaBannerWidgetConfig
        this.config = config
        AnalyticsTracker.trackWidgetImpression(widget = config)
        val bannerData = config.bannerData
        val videoUrl = bannerData?.videoUrl
        val hasVideo = !videoUrl.isNullOrBlank()

        binding.videoPlayer.visibility = hasVideo.toVisibility()
        binding.thumbnailImage.visibility = hasVideo.toVisibility()
        binding.muteIcon.visibility = hasVideo.toVisibility()
        binding.playIcon.visibility = hasVideo.toVisibility()
        binding.bannerImage.visibility = (!hasVideo).toVisibility()

        if (hasVideo) {
            Glide.with(context).load(bannerData?.videoThumbnailUrl).into(binding.thumbnailImage)
            binding.videoPlayer.mute = bannerData?.isVideoMuted == true
            binding.muteIcon.setImageResource(
                if (binding.videoPlayer.mute) R.drawable.ic_volume_off else R.drawable.ic_volume_on
            )
            binding.videoPlayer.imageView = binding.thumbnailImage
            binding.videoPlayer.url = videoUrl ?: ""
            binding.muteIcon.setOnClickListener(ClickActionListener(3, config, binding, this))
            binding.playIcon.setOnClickListener(ButtonClickListener(4, config, binding, this))
        } else {
            Glide.with(context).load(bannerData?.image).into(binding.bannerImage)
        }
    }
}
