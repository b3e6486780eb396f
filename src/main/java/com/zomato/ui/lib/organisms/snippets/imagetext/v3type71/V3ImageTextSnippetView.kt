/*
 * Builds the type-71 snippet card: a title, a subtitle, a button, a top image with an optional
 * Lottie overlay, and a background image, all drawn over a rounded, bordered background. The init
 * block inflates the layout and looks up the child views once. setData then pushes a
 * V3ImageTextSnippetDataType71 into them and keeps it in data. Button clicks read that stored data
 * at click time and pass its action to V3ImageTextSnippetInteraction. The Lottie animation is
 * resumed and cancelled as the view attaches to and detaches from the window.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type71

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyCornerRadius
import com.zomato.ui.atomiclib.utils.ViewUtils2.resolveColorData as getColor
import com.zomato.ui.atomiclib.utils.ViewUtils2.setLazyTrackedClickListener
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyImageSize as setImageSize
import com.zomato.ui.lib.utils.setImageDimensions as setLottieSize
import com.zomato.ui.atomiclib.utils.ViewUtils2.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.toPx
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * interaction is optional; when it is null, button clicks still run the tracked listener but
 * forward nothing.
 */
class V3ImageTextSnippetView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V3ImageTextSnippetInteraction? = null
) : FrameLayout(ctx, set, defStyleAttr),
    DataBindable<V3ImageTextSnippetDataType71> {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val titleView: ZTextView
    private val buttonView: ZButton
    private val subtitleView: ZTextView
    private val topImageView: ZRoundedImageView
    private val topLottieView: ZLottieAnimationView
    private val bgImageView: ZRoundedImageView
    /**
     * Set only by setData. The button click lambdas read it, so a click always uses the latest
     * bound item.
     */
    var data: V3ImageTextSnippetDataType71? = null
        private set
    /**
     * The corner radius in pixels, used when the data gives no cornerRadius. It is already pixels,
     * unlike the data value, which goes through toPx.
     */
    val radius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side).toFloat()
    @JvmField
    val searchText = "search_text"

    init {
        inflate(ctx, R.layout.layout_v3_image_text_snippet_type_71, this)
        titleView = findViewById(R.id.title)
        buttonView = findViewById(R.id.buttonView)
        subtitleView = findViewById(R.id.subtitle1)
        topImageView = findViewById(R.id.top_image)
        topLottieView = findViewById(R.id.top_lottie)
        bgImageView = findViewById(R.id.bg_image)
        // Fills the parent's width and wraps the height, replacing any layout params from the
        // inflated XML root.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Only the last padding argument is set, to dimen_16. The other three are passed as null.
        setPaddingDimens(this, null, null, null, R.dimen.dimen_16)
        // Both lambdas read data lazily, so one listener set here serves every later setData.
        // Nothing is forwarded when buttonData, its clickAction or interaction is null.
        setLazyTrackedClickListener(buttonView, { data?.buttonData }, {
            data?.buttonData?.clickAction?.let { action -> interaction?.onV3Type71ButtonClick(action) }
        })
    }

    /**
     * Restarts the overlay animation when a recycled view comes back on screen, after it was
     * cancelled on detach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        topLottieView?.resumeAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        topLottieView?.cancelAnimation()
    }

    /**
     * The new value is stored even when it is null. A null then returns early and leaves the views
     * showing the previous item's content.
     */
    override fun setData(data: V3ImageTextSnippetDataType71?) {
        this.data = data

        data ?: return

        // The title is styled with TextData3 type 14 and grey 700 as its text color resource. The
        // subtitle below uses type 12 and grey 500.
        titleView.setTextData(
            TextData3.create(type = 14, data.titleData, textColorRes = R.color.sushi_grey_700)
        )

        subtitleView.setTextData(
            TextData3.create(type = 12, data.subtitleData, textColorRes = R.color.sushi_grey_500)
        )

        ZButton.setData(buttonView, data.buttonData)

        // When the image data carries no size, size_150 is used for both width and height.
        setImageSize(topImageView,
            imageData = data.topImageData,
            defaultWidth = R.dimen.size_150,
            defaultHeight = R.dimen.size_150
        )
        topImageView.setImageData(imageData = data.topImageData, aspectRatio = null)

        // The Lottie view is sized from the same topImageData as the static image. It becomes
        // visible only when that data has an animation URL; otherwise it is GONE, and the static
        // image still shows.
        topLottieView.setLottieSize(data.topImageData, 1.0f, R.dimen.size_250)
        data.topImageData?.animation?.url?.let {
            topLottieView.setAnimationFromUrl(it)
            topLottieView.visibility = View.VISIBLE
        } ?: run { topLottieView.visibility = View.GONE }

        bgImageView.setImageData(imageData = data.bgImageData, aspectRatio = null)
        // A server radius is in dp and becomes pixels through toPx, so 8 becomes 8 × density. A
        // null radius falls back to radius, from sushi_spacing_page_side. The same value rounds
        // both the background image and the container.
        val cornerRadius = data.cornerRadius?.let { it.toPx().toFloat() } ?: radius
        applyCornerRadius(cornerRadius, 0, bgImageView)

        // If a color cannot be resolved, or is null, the background and border become transparent
        // instead of failing.
        val colorInt = context.getColor(data.bgColor)
            ?: ContextCompat.getColor(context, R.color.color_transparent)
        // Eight values, one x/y pair for each of the four corners, all equal, so every corner is
        // rounded the same.
        val radii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        val borderColor = context.getColor(data.borderColor)
            ?: ContextCompat.getColor(context, R.color.color_transparent)
        // The border is sushi_spacing_femto wide, drawn with the resolved border color.
        com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackground(this,
            colorInt,
            radii,
            borderColor,
            resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
            null,
            null
        )
    }

    /**
     * Implemented by the host to handle the button's click action.
     */
    interface V3ImageTextSnippetInteraction {
        fun onV3Type71ButtonClick(data: ActionItemData?)
    }
}
