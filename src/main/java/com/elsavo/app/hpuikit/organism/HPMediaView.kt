/*
 * Shows one thing in an inflated media layout: a Lottie animation when the URL ends in .json, a
 * Glide-loaded image for any other non-blank URL, or a plain background colour when only a colour
 * string is given. When there is no URL and no colour, the whole view is hidden. Each path sets
 * the root, the Lottie view and the image view visible or gone, so only the chosen child shows.
 * Load failures hide the failed child through LottieResultHandler or GlideImageListener, and the
 * two-argument bindMedia also reports them to a caller callback.
 */
package com.elsavo.app.hpuikit.organism

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.databinding.ViewHpMediaBinding

class HPMediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view on first access; every method goes through it.
     */
    private val binding: ViewHpMediaBinding by lazy {
        ViewHpMediaBinding.inflate(LayoutInflater.from(context), this, true) }

    companion object {

        private const val DEFAULT_FLAG = 0
    }

    /** [bindMedia] for an image or lottie [url] alone. */
    fun setMedia(url: String?) = bindMedia(url)

    /** Rewinds the animation to its start, ready for [play]. */
    fun prepare() {
        binding.lottieAnimation.progress = 0f
    }

    /** Plays the animation; an image shows as it is. */
    fun play() = binding.lottieAnimation.playAnimation()

    /**
     * A non-blank URL wins over backgroundColorStr, so the colour is used only when the URL is
     * null or blank.
     */
    fun bindMedia(
        imageOrLottieUrl: String? = null,
        backgroundColorStr: String? = null,
        autoPlay: Boolean = true,
        repeatAnimationInfinitely: Boolean = true,
        callback: (() -> Unit)? = null
    ) {
        val binding = binding
        when {
            !imageOrLottieUrl.isNullOrBlank() -> {
                binding.root.visibility = View.VISIBLE
                // Chosen purely by suffix, so a URL with a query after ".json" goes to Glide as an
                // image.
                if(imageOrLottieUrl.endsWith(".json")) {
                    binding.lottieAnimation.run {
                        visibility = View.VISIBLE
                        binding.imgMediaBackground.visibility = View.GONE
                        // Uses resultType 0, so a failed load hides the Lottie view.
                        setFailureListener(LottieResultHandler(binding))
                        if (autoPlay) {
                            playAnimation()
                        }
                        if (repeatAnimationInfinitely) {
                            repeatCount = LottieDrawable.INFINITE
                        }
                        // The URL is set only while nothing is animating, so rebinding during a
                        // running animation keeps the current one.
                        if(!isAnimating) {
                            setAnimationFromUrl(imageOrLottieUrl)
                        }
                        // Adds a listener on each call; the callback runs when the animation ends.
                        addAnimatorListener(AnimationEndListener(callback))
                    }
                } else {
                    binding.lottieAnimation.visibility = View.GONE
                    binding.imgMediaBackground.run {
                        visibility = View.VISIBLE
                        // The Lottie view was already hidden above; GlideImageListener hides the
                        // image view if this load fails.
                        Glide.with(this@HPMediaView.context)
                            .load(imageOrLottieUrl)
                            .listener(GlideImageListener(binding))
                            .into(this)
                    }
                }
            }
            !backgroundColorStr.isNullOrBlank() -> {
                binding.root.apply {
                    visibility = View.VISIBLE
                    binding.lottieAnimation.visibility = View.GONE
                    binding.imgMediaBackground.visibility = View.GONE
                    // Color.parseColor throws IllegalArgumentException for strings such as "abc",
                    // and that case hides the whole view; "#FF0000" paints the root red.
                    val colorInt = try {
                        Color.parseColor(backgroundColorStr)
                    } catch (e: Exception) {
                        null
                    }
                    if (colorInt != null) {
                        setBackgroundColor(colorInt)
                    } else visibility = View.GONE
                }
            }
            else -> binding.root.visibility = View.GONE
        }
    }

    /**
     * [bindMedia] for an image or lottie [mediaUrl]; [onMediaLoadFailed] runs when it fails to
     * load (after the failed view is hidden, as bindMedia's own failure listeners do).
     */
    fun bindMedia(mediaUrl: String?, onMediaLoadFailed: (() -> Unit)?) {
        // Blank or .json URLs reuse the main bindMedia with its defaults: autoplay, infinite
        // repeat and no end callback.
        if (mediaUrl.isNullOrBlank() || mediaUrl.endsWith(".json")) {
            bindMedia(imageOrLottieUrl = mediaUrl)
            if (!mediaUrl.isNullOrBlank()) {
                // Set after the delegate call so that it takes the place of the
                // LottieResultHandler installed there, keeping the hide and adding the caller
                // callback.
                binding.lottieAnimation.setFailureListener {
                    binding.lottieAnimation.visibility = View.GONE
                    onMediaLoadFailed?.invoke()
                }
            }
            return
        }
        // The image path repeats the main one, but uses an inline listener that also runs
        // onMediaLoadFailed.
        val binding = binding
        binding.root.visibility = View.VISIBLE
        binding.lottieAnimation.visibility = View.GONE
        binding.imgMediaBackground.visibility = View.VISIBLE
        Glide.with(context)
            .load(mediaUrl)
            .listener(object : com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable> {
                override fun onResourceReady(
                    resource: android.graphics.drawable.Drawable,
                    model: Any,
                    target: com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>?,
                    dataSource: com.bumptech.glide.load.DataSource,
                    isFirstResource: Boolean
                ): Boolean = false

                override fun onLoadFailed(
                    error: com.bumptech.glide.load.engine.GlideException?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.imgMediaBackground.visibility = View.GONE
                    onMediaLoadFailed?.invoke()
                    // Returning false lets Glide still pass the failure on to the target, for
                    // example to show an error drawable if one was set.
                    return false
                }
            })
            .into(binding.imgMediaBackground)
    }

    fun enableAdjustViewBounds() {
        binding.imgMediaBackground.adjustViewBounds = true
    }

    fun setFitCenterScale() {
        binding.imgMediaBackground.scaleType = ImageView.ScaleType.FIT_CENTER
    }

    fun setCenterCropScale() {
        // Targets the Lottie view, while the other scale setters target the image view.
        binding.lottieAnimation.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    fun setFitXyScale() {
        binding.imgMediaBackground.scaleType = ImageView.ScaleType.FIT_XY
    }


    /**
     * Plays a bundled Lottie resource with no failure listener of its own and no end callback, and
     * hides the image view.
     */
    fun showLottieAnimation(lottieResource: Int, autoPlay: Boolean, loop: Boolean) {
        val binding = binding
        binding.root.visibility = View.VISIBLE
        binding.lottieAnimation.run {
            visibility = View.VISIBLE
            if(autoPlay) {
                playAnimation()
            }
            if(loop) {
                repeatCount = LottieDrawable.INFINITE
            }
            setAnimation(lottieResource)
            binding.imgMediaBackground.visibility = View.GONE
        }
    }

    /**
     * Shows a local drawable in the image view without a Glide request.
     */
    fun setMediaBackgroundImage(resId: Int) {
        val binding = binding
        binding.root.visibility = View.VISIBLE
        binding.lottieAnimation.visibility = View.GONE
        binding.imgMediaBackground.run {
            visibility = View.VISIBLE
            setImageResource(resId)
        }
    }
}
