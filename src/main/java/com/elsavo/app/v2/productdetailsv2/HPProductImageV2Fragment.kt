/*
 * Shows one product media item, an image with an optional looping muted video, inside a card sized
 * either as a full page or as a 200dp thumbnail. onCreate builds a VideoPlayerController bound to
 * this fragment's lifecycle. onViewCreated reads HPProductImageInfo from the arguments, loads the
 * image with Glide and wires the card click. For big items with a video URL it also sets up the
 * player view and attaches the player after a short delay. VideoPlayerListener switches the mute
 * button and video badge as playback changes, and ImageLoadListener matches the player's aspect
 * ratio to the loaded image.
 */
package com.elsavo.app.v2.productdetailsv2

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.application.services.partner.R
import com.elsavo.app.databinding.MediaPreviewBinding
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.ProductMedia
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.video.PlayerEvents
import com.elsavo.app.video.VideoPlayerController
import androidx.media3.exoplayer.ExoPlaybackException
import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize

class HPProductImageV2Fragment : BaseHPFragment() {

    private lateinit var binding: MediaPreviewBinding
    private lateinit var viewModel: HPProductDetailsV2VM
    /**
     * Null when construction fails, and every use goes through safe calls, so the image still
     * shows without playback.
     */
    private var videoPlayer: VideoPlayerController? = null

    companion object {
        /**
         * Argument key for the HPProductImageInfo; onViewCreated returns early when it is absent.
         */
        const val PRODUCT_IMAGE_INFO_KEY = "PRODUCT_IMAGE_INFO"
    }

    /**
     * Arguments for one item: position is reported on click, isZoomable toggles photo zoom, and
     * isBigImage selects the full-size layout and is required for video.
     */
    @Parcelize
    data class HPProductImageInfo(
        val pm: ProductMedia,
        val position: Int,
        val isZoomable: Boolean,
        val isBigImage: Boolean
    ) : Parcelable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any exception from construction is swallowed and leaves videoPlayer null; the player
        // starts muted, shows controls and repeats.
        videoPlayer = try {
            VideoPlayerController(
                requireActivity(),
                R.id.product_video_mep,
                muteMode = 1,
                mute = true,
                useController = true,
                repeatAll = true
            )
        } catch (e: Exception) {
            null
        }
        videoPlayer?.bindLifecycle(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            getThemedInflater(inflater),
            R.layout.fragment_hp_product_image,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this is the same instance that other users of
        // HPProductDetailsV2VM on that activity obtain.
        viewModel = requireActivity().let {
            ViewModelProvider(it)[HPProductDetailsV2VM::class.java]
        }

        // Without arguments the inflated layout is left as is, with no image, click handling or
        // video.
        val info = arguments?.getParcelable<HPProductImageInfo>(PRODUCT_IMAGE_INFO_KEY)
            ?: return
        val isBigImage = info.isBigImage

        binding.contentCl.apply {
            // A big item fills its parent and uses a themed background colour.
            if (isBigImage) {
                layoutParams = LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bg_color_type11))
            } else {
                // The thumbnail is 200dp square in pixels; at density 2.0 it is 400x400 with a
                // corner radius of 40px.
                val w = Math.round(requireContext().resources.displayMetrics.density * 200f)
                val h = Math.round(200f * requireContext().resources.displayMetrics.density)
                layoutParams = LinearLayoutCompat.LayoutParams(w, h)
                radius = Math.round(20f * requireContext().resources.displayMetrics.density).toFloat()
                setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.hp_color_transparent))
            }
        }

        binding.photoView.apply {
            setZoomable(info.isZoomable)

            // Big images keep their default scaling, and thumbnails are centre-cropped to fill the
            // square card.
            val requestBuilder = Glide.with(requireContext())
                .load(info.pm.imageUrl)
                .listener(ImageLoadListener(info, binding))
                .run { if (isBigImage) this else centerCrop() }
                .placeholder(R.drawable.ic_product_placeholder_with_spacing)

            requestBuilder.into(this)
        }

        // A click stores this item's position in the activity-scoped view model.
        binding.contentCl.setOnViewClick {
            viewModel.imageClickPosition.set(info.position)
        }
        // The badge marks any item that has a video, even a thumbnail, although playback is only
        // set up for big items.
        binding.badgeImage.visibility = (!info.pm.videoUrl.isNullOrBlank()).toVisibility()

        if (!info.pm.videoUrl.isNullOrBlank() && isBigImage) {
            val listener = VideoPlayerListener(binding, this, info)
            binding.playerView.listener = listener

            // The overlay image acts as the mute toggle, and onMuteChanged swaps its icon.
            binding.imageView.setOnClickListener {
                binding.playerView.mute = !binding.playerView.mute
            }

            // The photo view is passed to the player view so that onReady can later call
            // fadeOutImage on it.
            binding.playerView.imageView = binding.photoView
            // The fallback only keeps the type non-null, because this branch is reached only with
            // a non-blank URL.
            binding.playerView.url = info.pm.videoUrl ?: ""

            // The block waits until the fragment is started, then waits a further 500 ms before
            // attaching the player to this view and sending the play tracking event.
            lifecycleScope.launchWhenStarted {
                delay(500)
                videoPlayer?.attachPlayer(binding.root)
                info.pm.videoTrackingParams?.let { params ->
                    params.playTrackingParams?.let {
                        trackVideoEvent(JsonUtils.toJson(it))
                    }
                }
            }
        }
    }

    /**
     * Null or blank events are dropped instead of being sent to analytics.
     */
    internal fun trackVideoEvent(event: String?) {
        if (!event.isNullOrBlank()) {
            AnalyticsTracker.trackAction(event)
        }
    }

    /**
     * Maps player callbacks onto the overlay views, where imageView is the mute button and
     * badgeImage is the video marker.
     */
    private class VideoPlayerListener(
        private val binding: MediaPreviewBinding,
        private val fragment: HPProductImageV2Fragment,
        private val info: HPProductImageInfo
    ) : PlayerEvents.PlayerListener {
        override fun onStop() {
            binding.imageView.visibility = View.GONE
        }

        override fun onStart() {
            binding.imageView.visibility = View.VISIBLE
        }

        override fun onReady() {
            // Launched in the fragment's lifecycleScope so that the view changes wait until the
            // fragment is started.
            fragment.lifecycleScope.launchWhenStarted {
                binding.imageView.visibility = View.VISIBLE
                binding.badgeImage.visibility = View.GONE
                binding.playerView.fadeOutImage()
            }
        }

        override fun onError(error: ExoPlaybackException?) {}
        override fun onMuteChanged(isMuted: Boolean) {
            if (isMuted)
                binding.imageView.setImageResource(R.drawable.ic_volume_off)
            else
                binding.imageView.setImageResource(R.drawable.ic_volume_on)
        }
        override fun onEnded() {
            binding.imageView.visibility = View.GONE
        }
        override fun onBufferingChanged(isBuffering: Boolean) {}
        override fun onFirstPlayback() {}
        override fun onControlsVisibilityChanged(isVisible: Boolean) {}

        /**
         * Each finished seek sends the scrub tracking params when they are present.
         */
        override fun onSeekFinished() {
            info.pm.videoTrackingParams?.let { params ->
                params.scrubTrackingParams?.let {
                    fragment.trackVideoEvent(JsonUtils.toJson(it))
                }
            }
        }
    }

    /**
     * Glide listener whose only effect is to size the video player for big video items.
     */
    private class ImageLoadListener(
        private val info: HPProductImageInfo,
        private val binding: MediaPreviewBinding
    ) : RequestListener<Drawable> {

        /**
         * Returning false lets Glide go on with its normal failure handling.
         */
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean = false

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            if (!info.pm.videoUrl.isNullOrBlank() && info.isBigImage) {
                // For example, a 1200x800 image gives a ratio of 1.5, so the player's
                // dimensionRatio becomes "1.5:1" and matches the image shape.
                val ratio = resource.intrinsicWidth.toFloat() / resource.intrinsicHeight.toFloat()
                val params = binding.playerView.layoutParams as ConstraintLayout.LayoutParams
                params.dimensionRatio = "${ratio}:1"
            }
            // Returning false lets Glide still set the drawable into the photo view.
            return false
        }
    }
}
