/*
 * Renders a V4ImageTextSnippetDataType7 as a card with a background container, a title, a left
 * image that is either static or a Lottie animation, and a right font icon. The constructors
 * inflate the layout and cache the child views once. setData then restyles those same views on
 * every bind, so each branch sets visibility both ways. Clicks go to the optional interaction with
 * the data bound last, and the Lottie animation is resumed or paused as the view attaches to or
 * detaches from a window.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type7

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.lottie.ZLottieImageView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.ViewUtils

class V4ImageTextSnippetType7View : FrameLayout, DataBindable<V4ImageTextSnippetDataType7> {

    companion object {
        /**
         * Fallback for a missing border radius or width, which means no rounding and no stroke.
         */
        private const val DEFAULT_VALUE = 0
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        ctx, attrs, defStyleAttr,
        null
    )

    /**
     * Every other constructor ends here and passes a null interaction, so views built from XML or
     * from a bare context report no clicks.
     */
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int, interaction: V4ImageTextSnippetType7Interaction?) : super(
        ctx,
        attrs,
        defStyleAttr
    ) {
        this.interaction = interaction

        View.inflate(ctx, R.layout.layout_v4_image_text_snippet_type7, this)

        containerView = findViewById<LinearLayout>(R.id.containerView)
        titleView = findViewById<StaticTextView>(R.id.title)
        leftImageView = findViewById<ZLottieImageView>(R.id.left_image)
        rightIconView = findViewById<ZIconFontTextView>(R.id.right_icon)

        // Pixel size of a dimension resource, used for the right icon whenever its data gives no
        // size.
        iconSize = AtomicLibUtils.getDimensionSize(R.dimen.dimen_16)

        // The first lambda is evaluated at click time, so the callback receives the model from the
        // latest setData call.
        ViewUtils2.setLazyTrackedClickListener(this, {data }, {
            interaction?.onV4ImageTextSnippetType7Clicked(data)
        })
    }

    /**
     * Resumes a Lottie animation that onDetachedFromWindow paused, continuing from where it
     * stopped.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        leftImageView?.lottieAnimationView?.resumeAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        leftImageView?.lottieAnimationView?.pauseAnimation()
    }

    val interaction: V4ImageTextSnippetType7Interaction?
    private val containerView: LinearLayout?
    var data: V4ImageTextSnippetDataType7? = null
        private set
    private val titleView: StaticTextView?
    private val leftImageView: ZLottieImageView?
    private val rightIconView: ZIconFontTextView?
    private val iconSize: Int

    override fun setData(data: V4ImageTextSnippetDataType7?) {
        this.data = data

        // A null model stops binding here, so the child views keep whatever the previous bind left
        // on them.
        this.data ?: return

        // The border radius is in dp and is converted to pixels, e.g. 8 gives 16f on a 2x-density
        // screen. It fills all eight entries of the corner array, which holds an x and a y radius
        // for each of the four corners.
        val strokeRadius = data?.borderData?.radius?.let { ViewUtils2.dpToPxFloat(it) } ?: DEFAULT_VALUE.toFloat()

        data?.let { safeData ->
            if ( safeData.bgColorData != null) {
                containerView?.apply {
                    ViewUtils2.setCornerRadiiBackground(
                        this,
                        ViewUtils2.resolveColorData(context, safeData.bgColorData)
                            ?: ThemeUtils.getColor(context, R.color.sushi_white),
                        floatArrayOf( strokeRadius, strokeRadius, strokeRadius,strokeRadius, strokeRadius, strokeRadius, strokeRadius,strokeRadius),
                        ViewUtils2.resolveColorData(context, data?.borderData?.colors?.firstOrNull())
                            ?: ThemeUtils.getColor(context, R.color.sushi_white),
                        data?.borderData?.width?.toInt() ?: DEFAULT_VALUE,
                        null,
                        null
                    )
                }
            } else if (!safeData.bgGradientData?.colors.isNullOrEmpty()) {
                containerView?.apply {
                    ViewUtils.setGradientBackgroundWithStroke(
                        this,
                        safeData.bgGradientData!!,
                        floatArrayOf( strokeRadius, strokeRadius, strokeRadius,strokeRadius, strokeRadius, strokeRadius, strokeRadius,strokeRadius),
                        ViewUtils2.findOrientation(data?.bgGradientData)
                            ?: GradientDrawable.Orientation.LEFT_RIGHT,
                        ViewUtils2.resolveColorData(context, data?.borderData?.colors?.firstOrNull())
                            ?: ThemeUtils.getColor(
                                context,
                                R.color.sushi_white
                            ),
                        data?.borderData?.width?.toInt() ?: DEFAULT_VALUE
                    )
                }
            } else {
                // Clearing the background matters for reused views, which would otherwise keep the
                // previous model's card.
                containerView?.background = null
            }
        }

        // The title is rebound even when titleData is null, with grey 900 as the default text
        // colour.
        titleView?.let {
            StaticViewBinder.setData(
                it,
                TextData3.fromTextModel(
                    22,
                    data?.titleData,
                    colorResId = R.color.sushi_grey_900
                )
            )
        }

        if (data?.leftImageData != null) {
            leftImageView?.visibility = View.VISIBLE

            // An image with a null or empty animation URL is shown as a static picture and the
            // Lottie view is hidden; any other image does the reverse.
            if (data?.leftImageData?.animation
                    ?.url.isNullOrEmpty()) {
                leftImageView?.imageView?.visibility = View.VISIBLE
                leftImageView?.lottieAnimationView?.visibility = View.GONE

                leftImageView?.imageView?.let {
                    ViewUtils2.
                    sizeRoundedImage(it,
                        data?.leftImageData, 1f,
                    com.application.services.partner.R.dimen.size_44)
                }

                ViewUtils2.loadImageOrHide(leftImageView?.imageView, data?.leftImageData, null)
            } else {
                leftImageView?.imageView?.visibility = View.GONE
                leftImageView?.lottieAnimationView?.visibility = View.VISIBLE
                leftImageView?.lottieAnimationView?.layoutParams?.apply {
                    // The width and height from the data are used directly as pixels, and a
                    // missing one falls back to the size_44 dimension.
                    width = data?.leftImageData?.width
                        ?: resources.getDimensionPixelOffset(com.application.services.partner.R.dimen.size_44)
                    height = data?.leftImageData?.height
                        ?: resources.getDimensionPixelOffset(com.application.services.partner.R.dimen.size_44)
                }

                leftImageView?.lottieAnimationView?.setAnimationFromUrl(data?.leftImageData?.animation?.url)
                leftImageView?.lottieAnimationView?.setRepeatCount(
                    data?.leftImageData?.animation?.height
                        ?: 1
                )
                leftImageView?.lottieAnimationView?.playAnimation()
            }
        } else {
            leftImageView?.visibility = View.GONE
        }

        // A missing icon hides the view. A present icon is shown square, at its dp size converted
        // to pixels (e.g. 20 gives 40 on a 2x screen), or at iconSize when no size is given.
        data?.rightIconData?.let {
            rightIconView?.visibility = View.VISIBLE
            rightIconView?.let { view -> ViewUtils2.bindIconText(view, it) }
            val size = it.size?.let { iconSizeDp -> ViewUtils2.dpIntToPixels(iconSizeDp) } ?: iconSize
            ViewUtils2.setViewSize(rightIconView, size, size)
        } ?: run {
            rightIconView?.visibility = View.GONE
        }
    }

    /**
     * Implemented by the host to handle taps. The argument is null if the view is tapped before
     * any data is bound.
     */
    interface V4ImageTextSnippetType7Interaction {
        fun onV4ImageTextSnippetType7Clicked(data: V4ImageTextSnippetDataType7?)
    }
}
