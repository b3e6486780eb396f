/*
 * Renders a card snippet from ImageTextSnippetDataType33 and reports its impressions and clicks to
 * an ImageTextSnippetType33Listener. The constructor inflates the layout, looks up the child
 * views, and attaches click listeners once. Each listener reads currentData when it fires. setData
 * stores the new data and fires the impression once per data object. It then binds every section:
 * images or Lottie animation, background, tag, texts, cross icon, elevation, shimmer, top-right
 * icon, tooltip and right button. The shimmer ObjectAnimator is kept in a field so that setData
 * and onDetachedFromWindow can stop the previous run before another starts or the view leaves the
 * window.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type33

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.application.services.partner.R
import com.application.services.partner.atomic.TapTrackingEvent as TrackEventTask
import com.zomato.sushilib.utils.theme.ThemeColorUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTriangle
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils as AtomicUiResources
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.ShimmerAnimatorListener
import com.zomato.ui.lib.utils.SnippetViewUtils

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ImageTextType33Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = defaultValue,
    var interaction: ImageTextSnippetType33Listener? = null,
) : CardView(context, attrs, defStyle), DataBindable<ImageTextSnippetDataType33> {
    private val imageView: ZRoundedImageView
    private val leftImage: ZRoundedImageView
    private val lottieImageAnimation: ZLottieAnimationView
    private val titleTag: ZTag
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val subtitle2View: ZTextView
    private val cancelIcon: ZIconFontTextView
    private val topRightIcon: ZIconFontTextView
    private val rightButton: ZButton
    private val shimmerOverlay: View
    /**
     * Holds the running shimmer animator so a later setData or a detach can remove its listeners
     * and cancel it; it is null when no shimmer has been started.
     */
    var animator: ObjectAnimator? = null
    private val mainContainer: FrameLayout
    private val tooltipTop: ZTriangle
    /**
     * The data last passed to setData; the click listeners read it when they fire, so before the
     * first bind they do nothing.
     */
    var currentData: ImageTextSnippetDataType33? = null
    init {
        inflate(context, R.layout.layout_image_text_snippet_type_33, this)
        imageView = findViewById(R.id.image)
        val snippetContainer: LinearLayout = findViewById(R.id.snippet_container)
        leftImage = findViewById(R.id.leftImage)
        lottieImageAnimation = findViewById(R.id.lottieImageAnimaation)
        titleTag = findViewById(R.id.title_tag)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        subtitle2View = findViewById(R.id.subtitle2)
        cancelIcon = findViewById(com.zomato.ui.lib.R.id.cancel)
        topRightIcon = findViewById(com.zomato.ui.lib.R.id.topRightIcon)
        rightButton = findViewById(R.id.right_button)
        shimmerOverlay = findViewById(com.zomato.ui.lib.R.id.shimmerOverlay)
        mainContainer = findViewById(R.id.mainContainer)
        tooltipTop = findViewById(com.zomato.ui.lib.R.id.tooltipTop)
        elevation = AtomicViewUtils.getDimension(R.dimen.sushi_spacing_mini, context)
        AtomicViewUtils.setShadowColors(
            this,
            ThemeColorUtils.getColor(context, R.color.sushi_grey_500),
            ThemeColorUtils.getColor(context, R.color.sushi_grey_500),
        )
        // Turning off child and outline clipping lets views such as the tooltip triangle and the
        // shadow draw outside the card bounds, while the image keeps its own rounded outline
        // below.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
        imageView.clipToOutline = true
        cancelIcon.setOnClickListener { currentData?.let { interaction?.onImageTextSnippetType33CrossButtonClicked(it) } }
        setOnClickListener {
            currentData?.let { interaction?.onImageTextSnippetType33Clicked(it) }
        }
        // Fires only when the current data has a topRightIcon, which matches the case where
        // setData makes the icon visible.
        topRightIcon.setOnClickListener { view ->
            currentData?.topRightIcon?.let {
                interaction?.onImageTextSnippetType33TopRightButtonClicked(currentData)
            }
        }
        // Forwards only the button's clickAction, not the whole snippet data, and does nothing
        // when rightButtonData is absent.
        rightButton.setOnClickListener {
            currentData?.rightButtonData?.let { buttonData ->
                interaction?.onImageTextType33ButtonClick(buttonData.clickAction)
            }
        }
    }
    /**
     * Listeners are removed before cancel, because cancelling notifies listeners; otherwise
     * ShimmerAnimatorListener would react to a view that is going away. The overlay is hidden so
     * that no half-translated shimmer remains visible when the view is reattached.
     */
    override fun onDetachedFromWindow() {
        animator?.removeAllListeners()
        animator?.cancel()
        shimmerOverlay.visibility = GONE
        super.onDetachedFromWindow()
    }
    /**
     * A null argument leaves the previous binding and currentData untouched.
     */
    override fun setData(data: ImageTextSnippetDataType33?) {
        data ?: return
        currentData = data
        // Tracking Impression
        if (!data.isTracked) {
            com.facebook.internal.security.SharedAppState.uiInitProvider?.let { trackingProvider ->
                trackingProvider.prepareTracking()
                currentData?.trackingDataList?.let { list: List<TrackingData> ->
                    GlobalScope.launch(
                        Dispatchers.Default,
                        block = TrackEventTask(list, "impression", null),
                    )
                }
            }
            interaction?.onImageTextSnippetType33Impression(data)
            data.isTracked = true
        }
        // Image
        data.imageData?.let { imageData -> AtomicViewUtils.loadImage(imageView, imageData) }

        // Left Image
        data.leftImageData?.animation?.takeIf { !it.url.isNullOrEmpty() }?.let { animationData ->
            leftImage.visibility = View.GONE
            lottieImageAnimation.visibility = View.VISIBLE
            lottieImageAnimation.setAnimationFromUrl(animationData.url)
            lottieImageAnimation.playAnimation()
        } ?: run {
            lottieImageAnimation.visibility = View.GONE
            // The third radius argument is half the left image's layout height, so a 48px-tall
            // view gets 24, making that side fully round.
            SnippetViewUtils.loadRoundedImage(
                data.leftImageData,
                leftImage,
                AtomicViewUtils.getDimension(R.dimen.sushi_spacing_femto, context),
                AtomicViewUtils.getDimension(R.dimen.sushi_corner_radius, context),
                leftImage.layoutParams.height / 2.0f,
                AtomicViewUtils.getDimension(R.dimen.sushi_spacing_femto, context),
            )
            SnippetViewUtils.setImageSize(leftImage, data.leftImageData, 1.0f, R.dimen.snippet_type_33_left_image_size)
            AtomicViewUtils.setImageAspectRatio(leftImage, data.leftImageData, 1.0f)
        }

        // Background Color
        val backgroundColor =
            AtomicViewUtils.resolveColor(context, data.bgColor)
                ?: ThemeColorUtils.getColorFromAttr(R.attr.color_surface_primary, context)
        // The rounded background goes on mainContainer rather than the card itself, using the
        // page-side spacing as corner radius. It falls back to the theme surface colour when
        // bgColor does not resolve.
        AtomicViewUtils.setRoundedBackground(
            AtomicViewUtils.getDimension(R.dimen.sushi_spacing_page_side, context),
            backgroundColor,
            mainContainer,
        )
        // Tag
        titleTag.setZTagDataWithVisibility(
            ZTagData.create(data.tagData),
        )
        // A tag with no resolvable borderColor gets purple 900. The border width comes from
        // dimen_0.
        val tagTextColor =
            AtomicViewUtils.resolveColor(context, data.tagData?.borderColor)
                ?: ContextCompat.getColor(context, R.color.sushi_purple_900)
        AtomicViewUtils.applyBorder(AtomicViewUtils.getDimension(R.dimen.dimen_0, context), tagTextColor, titleTag)
        // Title
        titleView.compoundDrawablePadding = AtomicUiResources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        // The title uses text type 23 and shows at most 3 lines unless titleData sets maxLines.
        AtomicViewUtils.setTextData(
            titleView,
            ZTextData.create(
                type = 23,
                data = data.titleData,
                maxLines = data.titleData?.maxLines ?: 3,
            ),
        )

        // Subtitle
        with(subtitleView) {
            data.subtitleData?.let { subtitleData ->
                visibility = View.VISIBLE
                val text = subtitleData.text
                val defaultTextColor = AtomicViewUtils.resolveColor(this@ImageTextType33Snippet.context, subtitleData.color)
                    ?: ContextCompat.getColor(this@ImageTextType33Snippet.context, R.color.sushi_black)

                val suffixIconsStr = subtitleData.suffixIcon?.code
                val prefixIconsStr = subtitleData.prefixIcon?.code

                // The prefix icon is added first and the suffix icon last, so the "$" markers in
                // combinedText and the codes in iconsList appear in the same order. For example,
                // with both icons, "$  Fast  $" is paired with [prefix, suffix].
                val combinedText = StringBuilder()
                val iconsList = ArrayList<String>()

                if (!prefixIconsStr.isNullOrEmpty()) {
                    combinedText.append("$  ")
                    iconsList.add(prefixIconsStr)
                }

                combinedText.append(text)

                if (!suffixIconsStr.isNullOrEmpty()) {
                    combinedText.append("  $")
                    iconsList.add(suffixIconsStr)
                }

                // defaultTextColor is passed for the icon spans. The setTextColor call below then
                // sets the overall text colour, whose fallback is the COLOR_TEXT_DEFAULT token
                // rather than black.
                setText(
                    TextIconSupportUtils.applyIconSpans(
                        this.context,
                        combinedText,
                        iconsList.toTypedArray(),
                        null,
                        null,
                        AtomicViewUtils.getDimension(R.dimen.sushi_textsize_300, this.context),
                        defaultTextColor,
                        false,
                    ),
                )
                this.setTextViewType(subtitleData.font?.let { AtomicViewUtils.buildTextSize(it) } ?: 12)
                setTextColor(AtomicViewUtils.resolveColor(this@ImageTextType33Snippet.context, subtitleData.color)
                    ?: AtomicViewUtils.getColorFromToken(this@ImageTextType33Snippet.context, ColorToken.COLOR_TEXT_DEFAULT))
                maxLines = subtitleData.maxLines ?: 3
            } ?: run {
                visibility = View.GONE
            }
        }
        // Subtitle2
        with(subtitle2View) {
            // Subtitle2 always goes through applyTextData with type 12. Unlike the subtitle, it is
            // not explicitly hidden here when subtitle2Data is null.
            val rNormalDexTextData = ZTextData.create(
                type = 12,
                data = data.subtitle2Data,
                maxLines = 3,
            )
        AtomicViewUtils.applyTextData(this, rNormalDexTextData)
        maxLines = data.subtitle2Data?.maxLines ?: 3

        }

        // Cross_Icon
        if (data.crossIcon != null) {
            // An explicit crossIcon wins. Otherwise shouldShowCross must convert to exactly 1 to
            // show the default filled cross glyph; any other value or null hides the icon.
            AtomicViewUtils.setIconData(cancelIcon, data.crossIcon)
        } else if (data.shouldShowCross?.toInt()?.takeIf { it == 1 } != null) {
            cancelIcon.text = context.getString(R.string.icon_font_cross_circle_fill)
            cancelIcon.visibility = View.VISIBLE
        } else {
            cancelIcon.visibility = View.GONE
        }

        // Elevation
        data.elevation?.toFloat()?.let { elevation = it } ?: let {
            elevation = AtomicViewUtils.getDimension(R.dimen.sushi_spacing_mini, context)
        }

        // Card Elevation
        data.cardUIData?.let { ui_data ->
            cardElevation = ui_data.elevation ?: resources.getDimension(R.dimen.sushi_spacing_femto)
            radius = ui_data.radius ?: resources.getDimension(R.dimen.sushi_spacing_femto)
        } ?: let {
            cardElevation = AtomicViewUtils.getDimension(R.dimen.sushi_spacing_mini, context)
            radius = AtomicViewUtils.getDimension(R.dimen.sushi_spacing_page_side, context)
        }

        // Shimmer animation setup
        animator?.removeAllListeners()
        animator?.cancel()
        val shimmerView = shimmerOverlay
        shimmerView.visibility = View.GONE

        // Setup shimmer
        data.shimmerInfoData?.let { initData ->
        val repeat = initData.count ?: 1
        // The count maps to repeatCount = count - 1, because ObjectAnimator plays once plus
        // repeatCount. A count of 3 gives repeatCount 2, so three sweeps. A missing count means
        // one sweep, and a count of 0 or less starts nothing and stores null.
        animator = if (repeat > 0) {
                    try {
                        // Falls back to the screen width while the root view is not laid out yet
                        var shimmerWidth = when (shimmerView.rootView.width) {
                            0 -> AtomicViewUtils.getScreenWidth(shimmerView.context).toFloat()
                            else -> shimmerView.rootView.width * 1.12f
                        }
                        ObjectAnimator.ofFloat(shimmerView, "translationX", 0f, shimmerWidth).apply {
                            duration = 1800
                            interpolator = AccelerateInterpolator()
                            repeatCount = repeat - 1 // Animate 'n' times
                            startDelay = TimeUnit.SECONDS.toMillis(0)
                            addListener(ShimmerAnimatorListener(shimmerView, this))
                            start()
                        }
                    } catch (e: Exception) {
                        // Any failure while building or starting the animator leaves the snippet
                        // without a shimmer instead of failing the bind.
                        null
                    }
                } else null
            }

        // Top Right Icon
        data.topRightIcon?.let { iconConfig ->
            AtomicViewUtils.setIconTextData( // (ZIconFontTextView, IconTextData): the icon-text binder
                topRightIcon,
                ZIconData.create(iconConfig),
            )
            // backgroundTintList becomes null when the icon has no bgColor, so a tint from an
            // earlier bind is cleared.
            topRightIcon.backgroundTintList = iconConfig.bgColor?.let {
                ZColorData.create(it).getColor(topRightIcon.context)
                    .let { resolvedColor ->
                        ColorStateList.valueOf(resolvedColor)
                    }
            }
        } ?: run {
            topRightIcon.visibility = View.GONE
        }

        // Shimmer color
        data.shimmerInfoData?.bgColor?.let {
            // Clearing the tint when there is no colour keeps a recycled view from showing the
            // previous data's shimmer colour.
            shimmerView.backgroundTintList = ColorStateList.valueOf(
                ZColorData.create(it).getColor(context),
            )
        } ?: run {
            shimmerView.backgroundTintList = null
        }

        // Tooltip
        data.tooltipPositionX?.let {
            tooltipTop.visibility = View.VISIBLE
            // The position is truncated to whole pixels, so 12.7 places the triangle at x = 12.0.
            // Its colour follows the card's bgColor so it joins the background, with white as the
            // fallback.
            tooltipTop.x = it.toInt().toFloat()
            tooltipTop.setColor(AtomicViewUtils.resolveColor(context, data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white))
        } ?: run {
            tooltipTop.visibility = View.GONE
        }

        val rightButtonData = data.rightButtonData

        ZButton.setButtonData(rightButton, rightButtonData)
        // A ripple is added only when the button has a click action and its type is not "text".
        // Every other case clears the ripple, so a reused view does not keep an earlier one.
        if (rightButtonData?.clickAction != null && data.rightButtonData?.type != "text") {
                SnippetViewUtils.setRippleBackground(rightButton, R.color.color_light_grey_with_alpha)
            }else{
                SnippetViewUtils.clearRippleBackground(rightButton)
            }

    }

    companion object {
        /**
         * Used as the default defStyle in the constructor.
         */
        const val defaultValue = 0
    }
}
