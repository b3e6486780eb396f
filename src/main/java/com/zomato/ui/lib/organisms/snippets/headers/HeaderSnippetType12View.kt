/*
 * Binds a header made of an optional top banner, a main banner, a title and subtitle, left and
 * right thumbnails, separators and a gradient background, all inflated from one layout and cached
 * in the init block. In setData, the side and top slots follow one rule: a non-empty animation URL
 * shows the slot's Lottie and hides its image, and otherwise the image is loaded and the Lottie
 * hidden. The main banner handles only the static case here. Banner heights come from screen width
 * divided by aspect ratio, and the main banner views are also exposed through public getters.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.loadImageOrHide
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setGradientBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageSizeWithRatio
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setViewHeight

class HeaderSnippetType12View @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr, defStyleRes),
    DataBindable<HeaderSnippetDataType12>,
    LifecycleObserver {

    private val bannerImage: ZRoundedImageView?
    private val bannerLottie: ZLottieAnimationView?
    private val topBannerImage: ZRoundedImageView?
    private val topBannerLottie: ZLottieAnimationView?
    private val title: ZTextView?
    private val subtitle: ZTextView?
    private val rightImage: ZRoundedImageView?
    private val rightLottie: ZLottieAnimationView?
    private val leftImage: ZRoundedImageView?
    private val leftLottie: ZLottieAnimationView?
    private val titleSeparator: View?
    private val leftSeparator: View?
    private val rightSeparator: View?
    private val bgGradientView: View?
    private val constraintRoot: ConstraintLayout?

    private var currentData: HeaderSnippetDataType12? = null
    /**
     * Fallback aspect ratio for both banners when their image data has none. A 1080 px screen
     * gives banners 1080 / 1.5 = 720 px tall.
     */
    private val lottieAspectRatio: Float = 1.5f
    /**
     * Pixel size of the size_70 dimen. It is the height of the left and right Lottie views and the
     * size passed for the side images.
     */
    private val thumbnailSize = getDimenPixels(R.dimen.size_70, context)

    /** The banner's image and its Lottie (hidden together when the Lottie fails, LottieResultHandler 2). */
    val imgAnimation: ZRoundedImageView?
        get() = bannerImage
    /**
     * Returns the same banner Lottie view as animationView.
     */
    val lottieMediaView: ZLottieAnimationView?
        get() = bannerLottie

    /** The banner's Lottie, which the banner animation's loaded composition is set on (CompositionResultHandler). */
    val animationView: ZLottieAnimationView?
        get() = bannerLottie

    init {
        val root = View.inflate(context, R.layout.header_snippet_type_12, this)

        bannerImage = root.findViewById(R.id.banner_image)
        bannerLottie = root.findViewById(R.id.banner_lottie)
        topBannerImage = root.findViewById(R.id.top_banner_image)
        topBannerLottie = root.findViewById(R.id.top_banner_lottie)
        title = root.findViewById(R.id.title)
        subtitle = root.findViewById(R.id.subtitle)
        rightImage = root.findViewById(R.id.right_image)
        rightLottie = root.findViewById(R.id.right_lottie)
        leftImage = root.findViewById(R.id.left_image)
        leftLottie = root.findViewById(R.id.left_lottie)
        titleSeparator = root.findViewById(R.id.title_separator)
        leftSeparator = root.findViewById(R.id.left_separator)
        rightSeparator = root.findViewById(R.id.right_separator)
        bgGradientView = root.findViewById(R.id.bg_gradient_view)
        constraintRoot = root.findViewById(R.id.constraint_root)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun setData(data: HeaderSnippetDataType12?) {
        // Stored before the null check, so binding null clears currentData while the views stay as
        // last bound.
        currentData = data
        data ?: return

        title?.setTextData(TextData3.create(13, data.titleData))
        subtitle?.setTextData(TextData3.create(13, data.subtitleData))
        // Resets any padding on the inner root to zero on every bind.
        constraintRoot?.setPadding(
            0,
            0,
            0,
            0,
        )
        // A gradient shows the background view and paints it with zero corner radius. Without one,
        // the view is hidden.
        data.gradient?.let {
            bgGradientView?.visibility = VISIBLE
            bgGradientView?.setGradientBackground(data = it, cornerRadiusDimenRes = R.dimen.dimen_0)
        }
            ?: run {
                bgGradientView?.visibility = GONE
            }

        data.leftSeparatorGradient?.let {
            leftSeparator?.setGradientBackground(data = it)
            leftSeparator?.visibility = VISIBLE
        }
            ?: run {
                leftSeparator?.visibility = GONE
            }
        // The title separator is hidden on every bind, whatever the data holds.
        titleSeparator?.visibility = GONE
        data.rightSeparatorGradient?.let {
            rightSeparator?.setGradientBackground(data = it)
            rightSeparator?.visibility = VISIBLE
        }
            ?: run {
                rightSeparator?.visibility = GONE
            }
        /** left image **/
        if (data.leftImage?.animation?.url.isNullOrEmpty()) {
            // Reached when the left image has no animation URL. For example, a static image with
            // aspect ratio 2 hides the Lottie and passes 2 and thumbnailSize to
            // setImageSizeWithRatio, while a missing ratio falls back to 1.
            leftLottie?.visibility = GONE
            leftImage?.setImageSizeWithRatio(data.leftImage?.aspectRatio ?: 1f, thumbnailSize.toFloat())
            leftImage?.loadImageOrHide(imageData = data.leftImage, data.leftImage?.aspectRatio ?: 1f)
        } else {
            // Animated branch: only the Lottie's height is fixed to thumbnailSize, and the static
            // image view is hidden.
            leftLottie?.let { setViewHeight(thumbnailSize, it) }
            leftLottie?.applyAnimationData(data.leftImage?.animation)
            leftImage?.visibility = GONE
        }

        /**  right image **/
        if (data.rightImage?.animation?.url.isNullOrEmpty()) {
            // The right slot repeats the left slot's rule with its own views and data.
            rightLottie?.visibility = GONE
            rightImage?.setImageSizeWithRatio(data.rightImage?.aspectRatio ?: 1f, thumbnailSize.toFloat())
            rightImage?.loadImageOrHide(imageData = data.rightImage, data.rightImage?.aspectRatio ?: 1f)
        } else {
            rightLottie?.let { setViewHeight(thumbnailSize, it) }
            rightLottie?.applyAnimationData(data.rightImage?.animation)
            rightImage?.visibility = GONE
        }

        /** bg image **/
        if (!data.bgImageData?.animation?.url.isNullOrEmpty() ||
            !data.bgImageData?.url.isNullOrEmpty()
        ) {
            // Runs when the main banner has either an animation URL or a static URL. Both banner
            // views get the same height, so whichever one is shown fills the same space.
            val aspectRatio = data.bgImageData?.aspectRatio ?: lottieAspectRatio
            val height = (getScreenWidth() / aspectRatio).toInt()
            bannerLottie?.layoutParams?.height = height
            bannerImage?.layoutParams?.height = height
        }
        // A non-null static URL shows the banner image and hides the Lottie, and no URL hides
        // both. With an animation URL this block is skipped, and neither banner view's visibility
        // is changed here.
        if (data.bgImageData?.animation?.url.isNullOrEmpty()) {
            if (data.bgImageData?.url != null) {
                bannerImage?.visibility = VISIBLE
                bannerLottie?.visibility = GONE
                bannerImage?.loadImage(imageData = data.bgImageData, data.bgImageData?.aspectRatio ?: lottieAspectRatio)
            } else {
                bannerImage?.visibility = GONE
                bannerLottie?.visibility = GONE
            }
        }

        /** Top Banner Image*/
        if (!data.topImageData?.animation?.url.isNullOrEmpty() ||
            !data.topImageData?.url.isNullOrEmpty()
        ) {
            // The top banner height uses the same width-over-ratio rule as the main banner,
            // falling back to lottieAspectRatio.
            val height = (getScreenWidth() / (data.topImageData?.aspectRatio ?: lottieAspectRatio)).toInt()
            topBannerLottie?.layoutParams?.height = height
            topBannerImage?.layoutParams?.height = height
        }
        if (data.topImageData?.animation?.url.isNullOrEmpty()) {
            if (data.topImageData?.url != null) {
                topBannerImage?.visibility = VISIBLE
                topBannerLottie?.visibility = GONE
                topBannerImage?.loadImage(
                    imageData = data.topImageData,
                    aspectRatio = data.topImageData?.aspectRatio ?: lottieAspectRatio,
                )
            } else {
                topBannerImage?.visibility = GONE
                topBannerLottie?.visibility = GONE
            }
        } else {
            // Unlike the main banner, an animated top banner is shown and has its animation
            // applied directly in this method.
            topBannerImage?.visibility = GONE
            topBannerLottie?.visibility = VISIBLE
            topBannerLottie?.applyAnimationData(data.topImageData?.animation)
        }
    }

    companion object {
        const val defaultValue: Int = 0
    }
}
