/*
 * Shows one product media item in a card, either as a 200 dp rounded thumbnail or as a full-size
 * page, and for big items with a video URL also drives an inline video player. newInstance packs
 * an HPProductImageInfo into the arguments. onCreate tries to build the VideoPlayerController,
 * onCreateView stores the binding, and onViewCreated reads the info back, sizes the card, starts
 * the Glide load and wires the listeners. Clicking the card publishes the item's position to the
 * activity-scoped HPProductDetailsVM through revealChild. The inner PlayerEventListener and
 * ImageRequestListener reuse the binding to switch the overlay icon, the badge and the player's
 * aspect ratio as playback and image loading progress.
 */
package com.elsavo.app.v2.productdetails

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlaybackException
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentHpProductImageBinding
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.hpuikit.utilities.toJson
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.ProductMedia
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.video.PlayerEvents
import com.elsavo.app.video.VideoPlayerController
import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize

class HPProductImageFragment : BaseHPFragment() {

    /**
     * Set in onCreateView; onViewCreated and both inner listeners read it, so it must not be
     * touched before the view exists.
     */
    internal lateinit var binding: FragmentHpProductImageBinding
    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance other fragments
     * of that activity see.
     */
    private lateinit var viewModel: HPProductDetailsVM
    /**
     * Nullable so the screen still works without video; every use goes through a safe call.
     */
    private var player: VideoPlayerController? = null

    companion object {
        /** A fragment showing [info]; read back in onViewCreated under PRODUCT_IMAGE_INFO. */
        fun newInstance(info: HPProductImageInfo): HPProductImageFragment =
            HPProductImageFragment().apply {
                arguments = Bundle().apply { putParcelable("PRODUCT_IMAGE_INFO", info) }
            }

        /**
         * Sends a tracking payload only when it is non-blank, so a missing or empty JSON string
         * produces no analytics call.
         */
        internal fun trackEvent(url: String?) {

            if (!url.isNullOrBlank()) {
                AnalyticsTracker.trackAction(url)
            }

        }
    }

    /**
     * Parcelable so it can travel in the fragment arguments; position is the index reported to the
     * view model on click, and isBigImage chooses between the full-size and thumbnail layouts.
     */
    @Parcelize
    data class HPProductImageInfo(
        val pm: ProductMedia,
        val position: Int,
        val isZoomable: Boolean,
        val isBigImage: Boolean,
    ) : Parcelable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // Built before any view exists, for the player view id, muted and with controls
            // enabled; bindLifecycle then ties it to this fragment.
            player = VideoPlayerController(
                requireActivity(),
                R.id.product_video_mep,
                muteMode = 1,
                mute = true,
                useController = true
            )
        } catch (ex: Exception) {
            // player stays null when it can't be created
        }
        player?.bindLifecycle(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentHpProductImageBinding.inflate(getThemedInflater(inflater), container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity so the click position written below reaches whatever observes
        // revealChild on that shared instance.
        viewModel = ViewModelProvider(requireActivity()).get(HPProductDetailsVM::class.java)
        // Without the argument nothing is bound, and the layout stays as inflated.
        arguments?.getParcelable<HPProductImageInfo>("PRODUCT_IMAGE_INFO")
            ?.let { productImage ->
                binding.apply {
                    photoView.isZoomable = productImage.isZoomable
                    if (productImage.isBigImage) {
                        // Big mode stretches the card to fill its parent and gives it a solid
                        // background colour.
                        contentCl.layoutParams = LinearLayoutCompat.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        contentCl.setCardBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.bg_color_type11
                            )
                        )
                    } else {
                        // Thumbnail mode converts 200 dp and a 20 dp corner radius to pixels; at
                        // density 2.0 that is a 400 × 400 px card with a 40 px radius on a
                        // transparent background.
                        val width = Math.round(200f * requireContext().resources.displayMetrics.density)
                        val height = Math.round(200f * requireContext().resources.displayMetrics.density)
                        contentCl.layoutParams = LinearLayoutCompat.LayoutParams(width, height)
                        contentCl.radius =
                            Math.round(20f * requireContext().resources.displayMetrics.density)
                                .toFloat()
                        contentCl.setCardBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.hp_color_transparent
                            )
                        )
                    }

                    Glide
                        .with(requireContext())
                        .load(productImage.pm.imageUrl)
                        .apply {
                            // Only thumbnails are centre-cropped to fill the square; big images
                            // keep the view's own scaling.
                            if (!productImage.isBigImage) centerCrop()
                        }
                        .listener(
                            ImageRequestListener(
                                productImage,
                                this,
                            )
                        )
                        .placeholder(R.drawable.ic_product_placeholder_with_spacing)
                        .into(photoView)

                    contentCl.setOnViewClick {
                        viewModel.revealChild.value = productImage.position
                    }

                    // The badge marks any item with a video, big or small; onReady hides it once
                    // playback is ready.
                    badgeImage.visibility = toVisibility(!productImage.pm.videoUrl.isNullOrBlank())
                    // Video playback is set up only for big items; thumbnails with a video show
                    // just the badge.
                    if (!productImage.pm.videoUrl.isNullOrBlank() &&
                        productImage.isBigImage
                    ) {
                        playerView.listener = (
                            PlayerEventListener(
                                binding = this,
                                fragment = this@HPProductImageFragment,
                                info = productImage,
                            )
                        )
                        // imageView doubles as the overlay icon that onMuteChanged switches
                        // between volume on and volume off.
                        imageView.setOnClickListener(
                            ClickActionListener(
                                1,
                                this,
                                productImage,
                                this@HPProductImageFragment,
                            )
                        )
                        // The photo is handed to the player view, on which onReady later calls
                        // fadeOutImage.
                        playerView.imageView = photoView
                        playerView.url = productImage.pm.videoUrl ?: ""
                        // Runs only while the fragment is at least started; after a 500 ms wait it
                        // attaches the player to the root view, then reports the play tracking
                        // params, which trackEvent skips when they are absent.
                        lifecycleScope.launchWhenStarted {
                            delay(500)
                            player?.apply {
                                attachPlayer(root)
                            }
                            trackEvent(productImage.pm.videoTrackingParams?.playTrackingParams?.toJson())
                        }
                    }

                }
            }
    }

    /**
     * Maps player callbacks to view changes: the overlay icon is shown on start and on ready, and
     * hidden on first playback and on stop. Its drawable follows the mute state, and a finished
     * seek reports the scrub tracking params.
     */
    private inner class PlayerEventListener(
        private val binding: FragmentHpProductImageBinding,
        private val fragment: HPProductImageFragment,
        private val info: HPProductImageInfo,
    ) : PlayerEvents.PlayerListener {

        override fun onStart() {
            binding.imageView.visibility = View.VISIBLE
        }

        override fun onFirstPlayback() {
            binding.imageView.visibility = View.GONE
        }

        override fun onStop() {
            binding.imageView.visibility = View.GONE
        }

        override fun onControlsVisibilityChanged(isInFullScreen: Boolean) {
        }

        override fun onBufferingChanged(isLoading: Boolean) {
        }

        override fun onError(exception: ExoPlaybackException?) {
        }

        override fun onReady() {
            // Deferred until the lifecycle is started, so these views change only while the
            // fragment is visible.
            fragment.lifecycleScope.launchWhenStarted {
                binding.imageView.visibility = View.VISIBLE
                binding.badgeImage.visibility = View.GONE
                binding.playerView.fadeOutImage()
            }
        }

        override fun onSeekFinished() {
            trackEvent(info.pm.videoTrackingParams?.scrubTrackingParams?.toJson())
        }

        override fun onEnded() {
        }

        override fun onMuteChanged(isMuted: Boolean) {
            if (isMuted) {
                binding.imageView.setImageResource(R.drawable.ic_volume_off)
            } else {
                binding.imageView.setImageResource(R.drawable.ic_volume_on)
            }
        }
    }

    /**
     * Sizes the player to the loaded image so that the video frame matches the photo's
     * proportions.
     */
    private inner class ImageRequestListener(
        private val info: HPProductImageInfo,
        private val binding: FragmentHpProductImageBinding,
    ) : RequestListener<Drawable> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false leaves failure handling to Glide.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean {

            if (!info.pm.videoUrl.isNullOrBlank() &&
                info.isBigImage
            ) {
                // For an 800 × 600 drawable the ratio is 1.3333334, giving a dimensionRatio of
                // "1.3333334:1" on the ConstraintLayout params.
                val ratio = resource.intrinsicWidth.toFloat() / resource.intrinsicHeight.toFloat()
                (binding.playerView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "$ratio:1"
            }
            // Returning false lets Glide go on to place the drawable into photoView itself.
            return false
        }
    }
}
