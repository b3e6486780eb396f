/*
 * Shows a home-page ad banner, filling one inflated video-player layout from the bound config. Its
 * background media is either an image or a network video, with an optional top header image and an
 * optional bottom title, subtitle and CTA section. For video, bind sets up an AdVideoListener that
 * calls back into setPlayPauseVisible and setPlayerControlsVisible and reads config for tracking.
 * Because of that, config always reflects the latest bind.
 */
package com.elsavo.app.v2.widgets.hpadbanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.elsavo.app.databinding.VideoPlayerBinding
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.data.video.NetworkVideoData

class HPAdBannerWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The binding is inflated without attaching it, and init then adds its root. The first access
     * therefore happens in init, and each widget holds exactly one layout.
     */
    private val binding: VideoPlayerBinding by lazy {
        VideoPlayerBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        // The banner takes the full parent width and wraps its height around the content.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun getScrollStateKey(): String? = null

    /**
     * bind sets this, and AdVideoListener and the click handlers read it later, so it always holds
     * the most recent config.
     */
    var config: HPAdBannerWidgetConfig? = null

    internal fun setPlayPauseVisible(shouldShow: Boolean) {
        // The button is looked up inside the inner player view, and if either that view or the
        // button is absent nothing changes.
        val playPauseButton = binding.playerView.playerView?.findViewById<ImageButton>(R.id.exo_play_pause)
        playPauseButton?.visibility = shouldShow.toVisibility()
    }

    internal fun setPlayerControlsVisible(shouldShow: Boolean) {
        // Four views switch together: the progress bar, its placeholder, the duration and the
        // position.
        val player = binding.playerView
        player.playerView?.findViewById<View>(R.id.exo_progress)?.visibility =
            shouldShow.toVisibility()
        player.playerView?.findViewById<View>(R.id.exo_progress_placeholder)?.visibility =
            shouldShow.toVisibility()
        player.playerView?.findViewById<View>(R.id.exo_duration)?.visibility =
            shouldShow.toVisibility()
        player.playerView?.findViewById<View>(R.id.exo_position)?.visibility =
            shouldShow.toVisibility()
    }

    private fun bindContentSection() {
        // The bottom section is shown only when bottomContainerData exists; otherwise the run
        // branch hides it.
        val bannerData = config?.bannerData?.bottomContainerData
        bannerData?.let {
            binding.controlsLayout.visibility = true.toVisibility()
            binding.labelView.setTextData(TextData3.fromTextModel(24, textModel = it.title))
            binding.subtitleView.setTextData(TextData3.fromTextModel(12, textModel = it.subtitle))
            // Corner radii in dp; the right arrow the original drew after a non-empty text has no
            // counterpart here.
            val radius = it.cta?.cornerRadius ?: 0f
            // All four corners share one radius, which is 0 when there is no CTA or no radius.
            // hasText is false for null or empty text.
            binding.actionView.setText(
                text = it.cta?.text,
                fontColor = it.cta?.textColor,
                bgColor = it.cta?.bgColor,
                topLeftRadius = radius,
                topRightRadius = radius,
                bottomLeftRadius = radius,
                bottomRightRadius = radius,
                hasText = it.cta?.text.isNullOrEmpty().not()
            )
            // Reads the config at click time: the CTA's action as an "action_ad_banner_cta_click".
            binding.actionView.setOnClickListener(com.elsavo.app.v2.parchi.ViewClickHandler(this, 23))
            // With no gradient the background becomes null, which clears the one from an earlier
            // bind.
            binding.controlsLayout.background = it.bgGradient?.let { gradient ->
                return@let gradient.createBackgroundDrawable(binding.controlsLayout.context)
            }

            binding.controlsLayout.setPaddingDimens(
                top = R.dimen.sushi_spacing_loose,
                bottom = R.dimen.sushi_spacing_alone,
            )
        } ?: kotlin.run {
            binding.controlsLayout.visibility = false.toVisibility()
        }
    }

    private fun bindImageSection() {
        val bannerData =
            config?.bannerData?.topContainerData
        bannerData?.let {
            binding.headerLayout.visibility = true.toVisibility()
            binding.avatarView.setImageData(it.image, null)
            // The avatar is resized only when the image gives both a width and a height; otherwise
            // it keeps its current layout params.
            if (it.image?.width != null && it.image?.height != null) {
                val width: Int? = it.image?.width
                val height: Int? = it.image?.height
                binding.avatarView.layoutParams = LinearLayout.LayoutParams(
                    width?.toPixels() ?: AtomicLibUtils.getDimensionOffset(R.dimen.size_80),
                    height?.toPixels() ?: AtomicLibUtils.getDimensionOffset(R.dimen.size_40)
                )
            }
            // As in the bottom section, a missing gradient sets the background to null.
            binding.headerLayout.background = it.bgGradient?.let { gradient ->
                return@let gradient.createBackgroundDrawable(binding.headerLayout.context)
            }

        } ?: kotlin.run {
            binding.headerLayout.visibility = false.toVisibility()
        }
    }

    override fun bind(config: HPWidgetConfig) {
        // Any other config type throws ClassCastException here, and after the cast config is
        // smart-cast for the rest of bind.
        config as HPAdBannerWidgetConfig
        this.config = config
        // An impression is tracked on every bind, before the media is handled.
        AnalyticsTracker.trackWidgetImpression(widget = config)
        val currentMediaType = this.config?.bannerData?.bgMedia?.mediaType
        // The header and bottom sections are bound only in the "image" and "video" branches.
        when (currentMediaType) {
            "lottie" -> {
                (this.config?.bannerData?.bgMedia?.content as? AnimationData)?.let { lottieData ->
                    binding
                }
            }

            "image" -> {
                val imageData = this.config?.bannerData?.bgMedia?.content as? ImageData2
                binding.thumbnailView.setImageData(imageData, null)
                // The ratio becomes the card's width:height, so 1.5 gives "1.5:1" and a missing
                // ratio gives a square "1:1".
                val aspectRatio = imageData?.aspectRatio ?: 1
                (binding.cardView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                    "$aspectRatio:1"
                // An image banner hides both the poster and the mute icon.
                binding.posterView.visibility = false.toVisibility()
                binding.iconView.visibility = false.toVisibility()
                bindContentSection()
                bindImageSection()
            }

            "video" -> {
                val videoData =
                    this.config?.bannerData?.bgMedia?.content as? NetworkVideoData
                binding.thumbnailView.setImageData(videoData?.thumbnail, null)
                val aspectRatio = videoData?.getAspectRatio() ?: 1
                (binding.cardView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                    "$aspectRatio:1"
                // The poster shows only when showPlayPause is 1, and the mute icon only when
                // showMuteButton is 1.
                binding.posterView.visibility = (videoData?.videoConfig?.showPlayPause == 1).toVisibility()
                binding.iconView.visibility = (videoData?.videoConfig?.showMuteButton == 1).toVisibility()
                // The video starts muted unless hasAudio is exactly 1, so a null flag also means
                // muted.
                binding.playerView.mute = videoData?.videoConfig?.hasAudio != 1
                // Each bind creates a new listener that holds this bind's videoData.
                binding.playerView.listener = (
                    AdVideoListener(binding, this, videoData)
                )
                // This only flips the player's mute flag; the icon image changes in
                // AdVideoListener.refreshControls.
                binding.iconView.setOnClickListener {
                    with(binding.playerView) {
                        mute = !mute
                    }
                }
                // When there is no video data or no URL, the player gets an empty URL.
                binding.playerView.url = videoData?.getUrl() ?: ""
                // The thumbnail view is handed to the player as its image view.
                binding.playerView.imageView = binding.thumbnailView
                bindContentSection()
                bindImageSection()
            }
        }
        // The banner's own action, as an "action_ad_banner_image_click".
        binding.contentLayout.setOnClickListener(WidgetClickListener(this, 0))
    }
}
