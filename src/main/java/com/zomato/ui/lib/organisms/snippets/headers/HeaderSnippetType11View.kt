/*
 * Shows a header made of a background image, a foreground image and a bottom strip that is either
 * a static image or a Lottie animation. The constructor inflates the layout and caches the four
 * child views. setData binds the background and foreground images directly and hands the bottom
 * image to setBottomImage, which picks the static or the animated path and hides the other view.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDisplayWidth
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.loadImage

class HeaderSnippetType11View @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr, defStyleRes), DataBindable<HeaderSnippetDataType11> {

    var bgImage: ZRoundedImageView? = null
    var image: ZRoundedImageView? = null
    var bottomImageView: ZRoundedImageView? = null
    var bottomAnimationView: ZLottieAnimationView? = null
    /**
     * Width-to-height ratio for the bottom animation when the image data has none. On a 1080 px
     * wide display it gives a height of 1080 / 5.28 = 204 px after truncation.
     */
    val LOTTIE_ASPECT_RATIO = 5.28f
    var currentData: HeaderSnippetDataType11? = null

    init {
        val root = View.inflate(context, R.layout.header_snippet_type_11, this)

        bgImage = root.findViewById(R.id.bg_image)
        image = root.findViewById(R.id.image)
        bottomImageView = root.findViewById(R.id.bottom_image)
        bottomAnimationView = root.findViewById(R.id.bottom_animation)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    private fun setBottomImage(imageData: ImageData2?) {
        // An absent or empty animation URL selects the static path. Otherwise the Lottie is shown
        // and its height is set to the full display width divided by the aspect ratio.
        if (imageData?.animation?.url.isNullOrEmpty()) {
            bottomAnimationView?.visibility = GONE
            bottomImageView.loadImage(
                imageData = imageData,
            )
        } else {
            bottomAnimationView?.visibility = VISIBLE
            val aspectRatio = imageData?.aspectRatio ?: LOTTIE_ASPECT_RATIO
            bottomAnimationView?.layoutParams?.height =
                (getDisplayWidth(context) / aspectRatio).toInt()
            bottomAnimationView?.applyAnimationData(imageData?.animation)
            bottomImageView?.visibility = GONE
        }
    }

    override fun setData(data: HeaderSnippetDataType11?) {
        // A null argument returns before currentData is touched, so the previous binding stays
        // stored.
        data ?: return
        currentData = data

        val width = getScreenWidth()
        val aspectRatio = data.bgImageData?.aspectRatio ?: 1f
        val height = width / aspectRatio

        bgImage?.loadImage(
            imageData = data.bgImageData,
        )
        image?.loadImage(
            imageData = data.imageData,
        )

        setBottomImage(data.bottomImage)
    }
}
