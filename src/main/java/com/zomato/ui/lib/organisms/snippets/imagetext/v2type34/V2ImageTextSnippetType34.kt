/*
 * Binds a V2ImageTextSnippetDataType34 into a card with a rounded main image and optional gradient
 * overlay, a secondary image, a toggle animation, a title, four subtitle rows, ratings and an
 * optional bottom container. The constructor inflates the layout, caches the child views and
 * attaches the click and animation listeners once. setData then binds each part in turn and stores
 * the data in snippetData, which those listeners read later. Image width ratio, corner radii,
 * stroke and background are worked out from the same data at the end of setData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type34

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.google.android.gms.internal.icing.ViewHelpers
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.GravityType
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.ImageTextSnippetClickListener
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.snippets.ZImageWithTextView
import com.zomato.ui.lib.utils.ImageLoadUtils
import com.zomato.ui.lib.utils.LibViewUtils

/**
 * The optional interaction is kept as given; the toggle click handler passes it on only if it also
 * implements SnippetInteraction.
 */
class V2ImageTextSnippetType34 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V2ImageTextSnippetInteraction? = null
) : ConstraintLayout(context, attrs, defStyleAttr),
    DataBindable<V2ImageTextSnippetDataType34> {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * Callbacks for a tap on the whole snippet and for a tap on its bottom container; each
     * receives the bound data, which may be null.
     */
    interface V2ImageTextSnippetInteraction {
        fun onImageTextSnippetDataType34Clicked(v2ImageTextSnippetDataType34: V2ImageTextSnippetDataType34?)
        fun onImageTextSnippetDataType34BottomContainerClicked(bottomContainer: V2ImageTextSnippetDataType34BottomContainer?)
    }

    /**
     * Read by the toggle click and animator listeners, so it always holds the data from the latest
     * non-null setData call.
     */
    var snippetData: V2ImageTextSnippetDataType34? = null
    /**
     * Divided by 100 this gives 0.475, the fraction of the card width given to the main image when
     * no card width or image width is available.
     */
    private val defaultCornerRatio: Float = 47.5f
    private val titleView: StaticTextView
    private val imageView: ZRoundedImageView
    private val secondaryImageView : ZRoundedImageView
    /**
     * Public so callers can reach the toggle animation view; its click and animator listeners are
     * attached in init.
     */
    val toggleLottieView: ZLottieAnimationView
    private val subtitleView: StaticTextView
    private val subtitleWithIconView: ZImageWithTextView
    private val subtitle3View: StaticTextView
    private val subtitle4View: StaticTextView
    private val gradientView: View

    /**
     * These dummy views mirror the title and subtitle rows and take part in layout while staying
     * invisible.
     */
    private val dummyTitleView: StaticTextView
    private val dummySubtitleView: StaticTextView
    private val ratingView: RatingSnippetItem
    private val bottomTitleView: StaticTextView
    private val bottomContainer: FrameLayout
    private val bottomDividerView: View
    private val dummySubtitleWithIconView: ZImageWithTextView
    private val dummySubtitle3View: StaticTextView
    private val dummySubtitle4View: StaticTextView

    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_34, this)
        titleView = findViewById(R.id.title)
        imageView = findViewById(R.id.image)
        secondaryImageView = findViewById(R.id.image2)
        toggleLottieView = findViewById(R.id.toggle_button_lottie)
        subtitleView = findViewById(R.id.subtitle1)
        subtitleWithIconView = findViewById(R.id.subtitle2)
        subtitle3View = findViewById(R.id.subtitle3)
        subtitle4View = findViewById(R.id.subtitle4)
        gradientView = findViewById(R.id.gradient_view)
        dummyTitleView = findViewById(R.id.dummy_title)
        dummySubtitleView = findViewById(R.id.dummy_subtitle1)
        ratingView = findViewById(R.id.rating)
        bottomTitleView = findViewById(R.id.bottomTitle)
        bottomContainer = findViewById(R.id.bottom_container)
        bottomDividerView = findViewById(R.id.bottom_divider)
        dummySubtitleWithIconView = findViewById(R.id.dummy_subtitle2)
        dummySubtitle3View = findViewById(R.id.dummy_subtitle3)
        dummySubtitle4View = findViewById(R.id.dummy_subtitle4)
        
        // The whole snippet and the bottom container get separate click listeners, so a tap on the
        // bottom container is handled apart from a tap elsewhere on the card.
        setOnClickListener(ImageTextSnippetClickListener(this, 25))
        bottomContainer.setOnClickListener(SnippetClickListener(this, 0))
        
        // The debounced listener ignores rapid repeat taps; nothing happens unless the current
        // data has a primaryToggle.
        toggleLottieView.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(view: View) {
                snippetData?.primaryToggle?.let { toggleData ->
                    ToggleButtonHelper.handleToggleClick(toggleData, interaction as? SnippetInteraction, toggleData.sourceId)
                }
            }
        })
        
        // Writes a value into snippetData.position at animation start, end and cancel, and leaves
        // it unchanged on repeat, so the bound data records where the toggle animation last
        // stopped.
        toggleLottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                snippetData?.position = 3
            }

            override fun onAnimationEnd(animation: Animator) {
                snippetData?.position = 2
            }

            override fun onAnimationCancel(animation: Animator) {
                snippetData?.position = 0
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        
        // Elevation and shadow colours are set once here, not on each bind.
        ViewUtils2.applyElevation(this, context.resources.getDimension(R.dimen.sushi_spacing_mini), ContextCompat.getColor(context, R.color.color_transparent), ContextCompat.getColor(context, R.color.sushi_grey_400))
    }

    /**
     * A null argument returns at once, so the views and snippetData keep whatever the previous
     * bind set. Views may be rebound, so every optional part below sets its visibility in both
     * branches to clear leftovers from an earlier bind.
     */
    override fun setData(snippetData: V2ImageTextSnippetDataType34?) {
        if (snippetData == null) {
            return
        }
        this.snippetData = snippetData
        
        val factory = TextData3.factory
        StaticViewBinder.bindText(titleView, factory.fromTextModel(22, snippetData.titleData, null, null, null, null, null, 0, 0, null, 0, 0, null, null, 0, 0, 0, 0, 2, null, TextUtils.TruncateAt.END, null, null, 64487420), 0, 0, false, false, false, 62)
        // Invisible placeholder views reserve the height of their text so that cards line up
        val titleText = snippetData.titleData?.text
        // The dummy is kept when there is text or a positive minimum. For example, an empty title
        // with titleMinLines 2 leaves an invisible two-line block. Int.MIN_VALUE is never above 0,
        // so the inner check only matters when text is present, and it turns that value into a
        // minimum of 0.
        if ((titleText != null && titleText.length > 0) || snippetData.titleMinLines > 0) {
            if (snippetData.titleMinLines != Int.MIN_VALUE) {
                dummyTitleView.minimumLines = snippetData.titleMinLines
            } else {
                dummyTitleView.minimumLines = 0
            }
            val textFontSize = snippetData.titleData?.textSizeData
            // The dummy takes the row's own text size when given, or else the same default size
            // used to bind the visible title, so both measure the same height.
            StaticViewBinder.applyTextStyle(dummyTitleView, if (textFontSize != null) ViewUtils2.buildTextSize(textFontSize) else 22)
            dummyTitleView.visibility = View.INVISIBLE
        } else {
            dummyTitleView.visibility = View.GONE
        }
        
        StaticViewBinder.bindText(subtitleView, factory.fromTextModel(11, snippetData.subtitleData, null, null, null, null, null, 0, R.color.sushi_grey_400, null, 0, 0, null, null, 0, 0, 0, 0, 1, null, TextUtils.TruncateAt.END, null, null, 64487164), 0, 0, false, false, false, 62)
        
        val subtitleText = snippetData.subtitleData?.text
        if ((subtitleText != null && subtitleText.length > 0) || snippetData.subtitleMinLines > 0) {
            if (snippetData.subtitleMinLines != Int.MIN_VALUE) {
                dummySubtitleView.minimumLines = snippetData.subtitleMinLines
            } else {
                dummySubtitleView.minimumLines = 0
            }
            val textFontSize = snippetData.subtitleData?.textSizeData
            StaticViewBinder.applyTextStyle(dummySubtitleView, if (textFontSize != null) ViewUtils2.buildTextSize(textFontSize) else 11)
            dummySubtitleView.visibility = View.INVISIBLE
        } else {
            dummySubtitleView.visibility = View.GONE
        }
        
        // The icon size is computed only when the icon data has a font size; otherwise null goes
        // to the factory.
        if (snippetData.subtitle2Data != null) {
            subtitleWithIconView.visibility = View.VISIBLE
            val maxLines = snippetData.subtitle2Data?.maxLines ?: 1
            val iconData = snippetData.subtitle2Data?.iconData
            var iconSize: Int? = null
            if (iconData != null && iconData.fontSize != null) {
                iconSize = getResources().getDimensionPixelSize(ZTextView.textSizeResFor(ViewUtils2.getIconTextSize(iconData)))
            }
            val resolvedText = factory.fromTextModel(11, snippetData.subtitle2Data, null, null, null, null, null, 0, R.color.sushi_grey_600, null, 0, 0, iconSize, null, 0, 0, 0, 0, maxLines, null, TextUtils.TruncateAt.END, null, null, 64483068)
            ZImageWithTextView.bind(subtitleWithIconView, resolvedText, snippetData.subtitle2Data?.imagePadding, null, 12)
        } else {
            subtitleWithIconView.visibility = View.GONE
        }
        
        val subtitle2Text = snippetData.subtitle2Data?.text
        // Unlike the other dummies, subtitle2MinLines goes to bindData without the Int.MIN_VALUE
        // check, and the dummy gets only a text size with no text data.
        if ((subtitle2Text != null && (subtitle2Text.length > 0)) || snippetData.subtitle2MinLines > 0) {
            val textFontSize = snippetData.subtitle2Data?.textSizeData
            val resolvedText = factory.fromTextModel(if (textFontSize != null) ViewUtils2.buildTextSize(textFontSize) else 11, null, null, null, null, null, null, 0, 0, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, 67108862)
            dummySubtitleWithIconView.bindData(resolvedText, null, null, snippetData.subtitle2MinLines)
            dummySubtitleWithIconView.visibility = View.INVISIBLE
        } else {
            dummySubtitleWithIconView.visibility = View.GONE
        }
        
        StaticViewBinder.bindText(subtitle3View, factory.fromTextModel(41, snippetData.subtitle3Data, null, null, null, null, null, 0, R.color.sushi_white, null, 0, 0, null, null, 0, 0, 0, 0, 1, null, TextUtils.TruncateAt.END, null, null, 64487164), 0, 0, false, false, false, 62)
        
        val subtitle3Text = snippetData.subtitle3Data?.text
        if ((subtitle3Text != null && subtitle3Text.length > 0) || snippetData.subtitle3MinLines > 0) {
            if (snippetData.subtitle3MinLines != Int.MIN_VALUE) {
                dummySubtitle3View.minimumLines = snippetData.subtitle3MinLines
            } else {
                dummySubtitle3View.minimumLines = 0
            }
            val textFontSize = snippetData.subtitle3Data?.textSizeData
            StaticViewBinder.applyTextStyle(dummySubtitle3View, if (textFontSize != null) ViewUtils2.buildTextSize(textFontSize) else 41)
            dummySubtitle3View.visibility = View.INVISIBLE
        } else {
            dummySubtitle3View.visibility = View.GONE
        }
        
        StaticViewBinder.bindText(subtitle4View, factory.fromTextModel(21, snippetData.subtitle4Data, null, null, null, null, null, 0, R.color.sushi_white, null, 0, 0, null, null, 0, 0, 0, 0, 1, null, TextUtils.TruncateAt.END, null, null, 64487164), 0, 0, false, false, false, 62)
        
        // With no subtitle4 text, subtitle3 gets the mini bottom margin; when subtitle4 is shown,
        // the gap below subtitle3 shrinks to pico.
        if (snippetData.subtitle4Data == null || snippetData.subtitle4Data?.text.isNullOrEmpty()) {
            ViewUtils2.setMarginsFromResources(subtitle3View, R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_mini, R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_mini)
        } else {
            ViewUtils2.setMarginsFromResources(subtitle3View, R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_mini, R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_pico)
        }
        
        // The rating row shows only when ratingSnippetItems is non-null; an empty list still makes
        // it visible.
        snippetData.ratingSnippetItems?.let { ratingItems ->
            ratingView.visibility = View.VISIBLE
            ratingView.bindRatingSnippetItems(null, ratingItems)
        } ?: run {
            ratingView.visibility = View.GONE
        }
        
        // The bottom title and divider appear only when the bottom container and its titleData
        // both exist. The divider uses the separator colour or falls back to sushi_indigo_100.
        if (snippetData.bottomContainer != null && snippetData.bottomContainer?.titleData != null) {
            bottomTitleView.visibility = View.VISIBLE
            bottomDividerView.visibility = View.VISIBLE
            val separator = snippetData.bottomContainer?.bottomTopSeparator
            val separatorColor = ViewUtils2.resolveColorData(context, separator?.colorData)
            if (separatorColor != null) {
                bottomDividerView.setBackgroundColor(separatorColor)
            } else {
                bottomDividerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sushi_indigo_100))
            }
            StaticViewBinder.bindText(bottomTitleView, factory.fromTextModel(12, snippetData.bottomContainer?.titleData, null, null, null, null, null, 0, 0, null, 0, 0, null, null, 0, 0, 0, 0, 1, null, null, null, null, 66584572), 0, 0, false, false, false, 62)
            bottomTitleView.compoundDrawablePadding = ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_nano, context)
        } else {
            bottomTitleView.visibility = View.GONE
            bottomDividerView.visibility = View.GONE
            // Clearing the background keeps a colour from an earlier bind from sticking to the
            // hidden divider.
            bottomDividerView.background = null
        }
        
        // The container background is set even when the title is hidden, falling back to
        // sushi_indigo_050 when bgColor is missing or does not resolve.
        val bgColor = ViewUtils2.resolveColorData(context, snippetData.bottomContainer?.bgColor)
        if (bgColor != null) {
            bottomContainer.setBackgroundColor(bgColor)
        } else {
            bottomContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sushi_indigo_050))
        }
        
        if ((snippetData.subtitle4Data != null && (snippetData.subtitle4Data?.text?.length ?: 0) > 0) || snippetData.subtitle4MinLines > 0) {
            if (snippetData.subtitle4MinLines != Int.MIN_VALUE) {
                dummySubtitle4View.minimumLines = snippetData.subtitle4MinLines
            } else {
                dummySubtitle4View.minimumLines = 0
            }
            val textFontSize = snippetData.subtitle4Data?.textSizeData
            StaticViewBinder.applyTextStyle(dummySubtitle4View, if (textFontSize != null) ViewUtils2.buildTextSize(textFontSize) else 21)
            dummySubtitle4View.visibility = View.INVISIBLE
        } else {
            dummySubtitle4View.visibility = View.GONE
        }
        
        // With visibleCards null, cardWidthPx stays null, so the image gets no fallback width and
        // keeps the default ratio.
        val visibleCards = snippetData.visibleCards?.toFloat()
        val cardWidthPx: Int? = visibleCards?.let {
            ViewUtils2.calculateCardWidth(getContext(), 2, it, null, null, 28)
        }
        snippetData.imageData?.let { imageData ->
            ImageLoadUtils.applyFallbackWidth(imageData, cardWidthPx?.let { spValue: Int -> ViewHelpers.dpToPx(spValue) }, null)
        }
        
        // Image ratio follows the image width relative to the card width when both are known
        var ratio = defaultCornerRatio / 100f
        // Example: a card width of 400 px and an image width that converts to 200 px give a ratio
        // of 0.5. A missing or non-positive image width keeps 0.475.
        if (cardWidthPx != null) {
            val imageWidth = snippetData?.imageData?.width
            if (imageWidth != null) {
                val imageWidthPx = ViewHelpers.dpToPx(imageWidth)
                if (imageWidthPx > 0) {
                    val safeCardWidth = cardWidthPx
                    ratio = imageWidthPx.toFloat() / safeCardWidth.toFloat()
                }
            }
        }
        
        // Layout params change only when the percent width differs, which avoids a new layout pass
        // when a rebind brings the same ratio.
        if ((imageView.layoutParams as? ConstraintLayout.LayoutParams)?.matchConstraintPercentWidth != ratio) {
            val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.matchConstraintPercentWidth = ratio
            imageView.requestLayout()
            imageView.layoutParams = layoutParams
        }
        
        ViewUtils2.loadImageOrHide(imageView, snippetData.imageData, 1.0f)
        
        // The secondary image is sized before the branch. With no image2Data, shouldShowImage2
        // decides between INVISIBLE, which keeps its space, and GONE.
        LibViewUtils.applyImageSize(secondaryImageView, snippetData?.image2Data, R.dimen.sushi_spacing_loose, R.dimen.sushi_spacing_loose)
        if (this.snippetData?.image2Data != null) {
            ViewUtils2.setImageOrHide(secondaryImageView, ResolvedImageData.create(this.snippetData?.image2Data!!) /* was the decompiled create$default(.., mask 510): all defaults */, null)
        } else if (this.snippetData?.shouldShowImage2 == true) {
            secondaryImageView.visibility = View.INVISIBLE
        } else {
            secondaryImageView.visibility = View.GONE
        }
        
        // Top and bottom radii both come from cornerRadius, so they are always equal. A null
        // cornerRadius gives 0 for both.
        val topDp = snippetData.cornerRadius
        val topCornerRadius = topDp?.let { ViewUtils2.dpToPixels(it).toFloat() } ?: 0f
        val bottomDp = snippetData.cornerRadius
        val bottomCornerRadius = bottomDp?.let { ViewUtils2.dpToPixels(it).toFloat() } ?: 0f
        
        val colors = snippetData?.imageGradientData?.colors
        // The gradient overlay shows only when the gradient data has at least one colour; null or
        // empty hides it.
        if (colors.isNullOrEmpty()) {
            gradientView.visibility = View.GONE
        } else {
            gradientView.visibility = View.VISIBLE
            ViewUtils2.setGradientBackground(gradientView, snippetData?.imageGradientData, 0, GradientDrawable.Orientation.BOTTOM_TOP, 0, null, 26)
        }
        
        // Because the radii are equal, the first branch runs whenever the radius is non-zero; the
        // second runs only when it is 0.
        if (topCornerRadius == bottomCornerRadius && topCornerRadius != 0f) {
            ViewUtils2.setRoundedOutline(topCornerRadius, 0, this)
        } else {
            ViewUtils2.applyCornerOutline(topCornerRadius, 0, this)
            ViewUtils2.applyCornerRadiusWithGravity(this, bottomCornerRadius, null, 0, 12)
        }
        
        // The image is clipped to a rounded outline only when imageData exists. The border width
        // defaults to 0.5 dp when strokeWidth is null, matching the stroke drawn on the card
        // below.
        snippetData.imageData?.let { imageData ->
            val borderWidth = snippetData.strokeWidth ?: 0.5f
            val borderWidthInPx = ViewUtils2.dpToPixels(borderWidth)
            imageView.outlineProvider = RoundedOutlineProvider(borderWidthInPx, topCornerRadius)
            imageView.clipToOutline = true
        }
        
        // The background falls back to the COLOR_SURFACE_PRIMARY token and the stroke to
        // sushi_grey_100 when their colour data is missing or does not resolve.
        val baseBgColor = ViewUtils2.resolveColorData(context, snippetData.bgColor) 
            ?: ViewUtils2.getColorForToken(getContext(), ColorToken.COLOR_SURFACE_PRIMARY)
        // The first four entries carry the top radius and the last four the bottom radius, two
        // values per corner.
        val cornerRadii = floatArrayOf(topCornerRadius, topCornerRadius, topCornerRadius, topCornerRadius, bottomCornerRadius, bottomCornerRadius, bottomCornerRadius, bottomCornerRadius)
        val stroke = ViewUtils2.resolveColorData(context, snippetData.borderColor)
        ?: ThemeUtils.getColor(getContext(), R.color.sushi_grey_100)
        
        val strokeWidthPx = ViewUtils2.dpToPixels(snippetData.strokeWidth ?: 0.5f)
        ViewUtils2.setCornerRadiiBackground(this, baseBgColor, cornerRadii, stroke, strokeWidthPx, null, null)
        
        ViewUtils2.applyCornerRadiusWithGravity(bottomContainer, topCornerRadius, GravityType.RIGHT, 0, 8)
        
        // The toggle animation is bound last, from the same data the click and animator listeners
        // read through snippetData.
        ToggleButtonHelper.bindLottieAnimation(toggleLottieView, snippetData)
    }
}
