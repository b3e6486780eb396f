/*
 * Renders one card from a ZV3ImageTextSnippetDataType60: it inflates a fixed layout, then binds
 * text, a background image, two trailing images, a button, vertical subtitles and a bordered
 * background. setData stores the item and then runs each setup step. The click listeners are
 * attached once in the constructor and read the stored item only when a click happens, so a reused
 * view always reports its latest item. Several steps recompute the same border width and corner
 * radius, so the background image and its outline stay inside the card's stroke. Card height comes
 * from snippetHeight, or wrap-content when it is absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type60

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageShape
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.VerticalSubtitleView
import com.zomato.ui.lib.utils.ViewModelBindings
import com.zomato.ui.lib.utils.ViewUtils2

class ZV3ImageTextType60Snippet : ConstraintLayout, DataBindable<ZV3ImageTextSnippetDataType60> {

    /**
     * Receives both whole-card clicks and button clicks; when null, clicks are consumed and
     * nothing is reported.
     */
    val interaction: V3Type60ClickListener?

    private val defaultRadius: Float = ViewUtils.getDimenPixels(R.dimen.dimen_20, context).toFloat()

    private val defaultStrokeWidth: Int = ViewUtils.getDimenPixels(R.dimen.dimen_point_five, context)

    private val defaultStrokeColor: Int = ContextCompat.getColor(context, R.color.sushi_grey_300)

    private val defaultTrailingBgColor: Int = ContextCompat.getColor(context, R.color.sushi_grey_100)

    private val defaultBgColor: Int = ContextCompat.getColor(context, R.color.sushi_white)

    /**
     * Upper bound for trailing image widths in applyImageSize: 40% of the display width minus two
     * base spacings, e.g. (1080 - 2*32) * 0.4 = 406.4, truncated to 406 px.
     */
    private val maxImageWidth: Int =
        ((ViewUtils.getDisplayWidth(context) - resources.getDimensionPixelSize(R.dimen.sushi_spacing_base) * 2) * 0.4).toInt()

    private val smallRadius = resources.getDimension(R.dimen.sushi_spacing_femto)
    private val largeRadius = defaultRadius // reusing existing default
    private val macroRadius = resources.getDimension(R.dimen.sushi_spacing_macro)
    private val trailingOffset = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

    /**
     * Assigned only by setData and read lazily by the click listeners, so a click before the first
     * bind reports null data.
     */
    var data: ZV3ImageTextSnippetDataType60? = null
        private set

    private val bgImage: ZRoundedImageView?
    private val topTrailingImage: ZRoundedImageView?
    private val topTrailingBgView: View?
    private val bottomTrailingImage: ZRoundedImageView?
    private val titleView: StaticTextView?
    private val subtitle1View: StaticTextView?
    private val subtitle2View: StaticTextView?
    private val button: ZButton?
    private val verticalSubtitleView: VerticalSubtitleView
    private val verticalSubtitlesContainer: LinearLayout

    @JvmOverloads
    constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, listener: V3Type60ClickListener? = null) : super(ctx, attrs, defStyleAttr) {
        interaction = listener

        // Attaching to this makes the inflated children direct descendants, which the findViewById
        // calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_60, this, true)

        // Width matches the parent; setData later overwrites only the height of these same params.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        bgImage = findViewById(R.id.bg_image)
        topTrailingImage = findViewById(R.id.top_trailing_image)
        topTrailingBgView = findViewById(R.id.bg_view_top_trailing_image)
        bottomTrailingImage = findViewById(R.id.bottom_trailing_image)
        titleView = findViewById(R.id.title)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        button = findViewById(R.id.button)
        val bottomGuideline: Guideline? = findViewById(R.id.bottom_guideline)
        // Held as non-null types because setVerticalSubtitles uses them without null checks.
        verticalSubtitleView = findViewById<VerticalSubtitleView>(R.id.vertical_subtitle_view)
        verticalSubtitlesContainer = findViewById<LinearLayout>(R.id.vertical_subtitles_ll)

        clipChildren = true
        clipToOutline = true
        elevation = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_micro, context).toFloat()

        ViewUtils.setShadowColors(
            this,
            ContextCompat.getColor(context, R.color.sushi_grey_500),
            ContextCompat.getColor(context, R.color.sushi_grey_400)
        )

        // The supplier passes data?.button to the click tracker at click time; the callback fires
        // only when the bound button has a clickAction.
        button?.let { zButton ->
            ViewUtils.setLazyTrackedClickListener(
                zButton,
                { data?.button },
                {
                    data?.button?.clickAction?.let { action ->
                        interaction?.onV3Type60BottomButtonClicked(action, data)
                    }
                }
            )
        }

        // Passes the card's clickAction as is, which may be null.
        setOnClickListener {
            interaction?.onV3Type60Clicked(data?.clickAction)
        }
    }

    /**
     * Null or empty subtitles hide both the single view and its container; otherwise binding is
     * delegated with text size 23 and the grey-800 theme colour as default.
     */
    private fun setVerticalSubtitles(type: ZV3ImageTextSnippetDataType60) {
        val verticalSubtitles = type.verticalSubtitles
        if (verticalSubtitles.isNullOrEmpty()) {
            verticalSubtitleView.visibility = View.GONE
            verticalSubtitlesContainer.visibility = View.GONE
            return
        }
        ViewUtils2.bindVerticalSubtitles(
            context = context,
            verticalSubtitles = verticalSubtitles,
            parentLayout = verticalSubtitlesContainer,
            textSize = 23,
            defaultColorTheme = R.attr.color_base_grey_800,
            verticalSubtitleView = verticalSubtitleView,
        )
    }

    private fun setupBackground(type: ZV3ImageTextSnippetDataType60?) {
        // Radius precedence: top-level cornerRadius (whole dp), then border.cornerRadius (exact
        // dp), then defaultRadius; setupImages repeats this chain so both stay in step.
        val radius = type?.cornerRadius?.let { ViewUtils.dpIntToPixels(it).toFloat() } ?: type?.border?.cornerRadius?.let { ViewUtils.dpToPxExact(it) } ?: defaultRadius
        // Only the first border colour is used for the stroke.
        val strokeColor = ViewUtils.resolveColorData(context, type?.border?.colors?.let { getOrNull(0, it) }) ?: defaultStrokeColor
        val strokeWidth = type?.border?.strokeWidth?.let { ViewUtils.dpToPixels(it) } ?: defaultStrokeWidth

        ViewUtils.setSolidBackgroundWithDefaults(
            view = this,
            bgColor = defaultBgColor,
            radius = radius,
            strokeColor = strokeColor,
            strokeWidth = strokeWidth
        )
    }

    private fun setupButtons(type: ZV3ImageTextSnippetDataType60?) {
        button?.updateVisibility(type?.button, R.dimen.dimen_0)
        button?.setCompoundDrawablePadding(ViewUtils.getDimenPixels(R.dimen.sushi_spacing_micro, context))
        // A border without cornerRadius yields null from the inner let, so it falls back to the
        // mini spacing just like a missing border.
        button?.setCornerRadius(type?.button?.border?.let {
            it.cornerRadius?.let { cr -> ViewUtils.dpToPixels(cr) }
        } ?: ViewUtils.getDimenPixels(R.dimen.sushi_spacing_mini, context))

    }

    private fun setupImages(type: ZV3ImageTextSnippetDataType60?) {
        // Background Image
        ViewUtils.loadImageOrHide(bgImage, type?.bgImage, null)

        // Margin = StrokeWidth
        // Apply border width as margin so the background image sits inside the border of the card.
        val borderWidth = type?.border?.strokeWidth?.let { ViewUtils.dpToPixels(it) } ?: defaultStrokeWidth
        // Same width that setupBackground uses for the stroke, so the image never covers the
        // border.
        ViewUtils.setMargins(bgImage, borderWidth, borderWidth, borderWidth, borderWidth)

        // BG Image Corners
        val cardRadius = type?.cornerRadius?.let { ViewUtils.dpIntToPixels(it).toFloat() } ?: type?.border?.cornerRadius?.let { ViewUtils.dpToPxExact(it) } ?: defaultRadius
        val widthOffset = type?.border?.strokeWidth?.let { ViewUtils.dpToPixels(it) } ?: defaultStrokeWidth
        // Inner radius follows the border's inner edge, e.g. a 20 px card radius with a 1 px
        // stroke gives 19 px.
        ViewModelBindings.applyRoundedOutline(bgImage, cardRadius - widthOffset)

        // Top Trailing Image
        ViewUtils.loadImageOrHide(topTrailingImage, type?.topTrailingImage, null)
        // Factor 1.0 makes the image square when no aspectRatio is given.
        applyImageSize(type?.topTrailingImage, topTrailingImage, 1.0f)
        // radius1 prefers half the image's pixel width, e.g. 48 dp at density 3 gives 144 / 2 = 72
        // px; without a width it uses the border radius, then largeRadius.
        if (topTrailingImage != null) {
            // Dynamic Corner Radius
            ViewUtils2.setCornerRadiusByShape(
                imageData = type?.topTrailingImage,
                zRoundedImageView = topTrailingImage,
                defaultRadius = smallRadius,
                radius3 = type?.topTrailingImage?.border?.cornerRadius?.let {
                    ViewUtils.dpToPxExact(it)
                } ?: macroRadius,
                radius1 = type?.topTrailingImage?.width?.let {
                    (ViewUtils.dpIntToPixels(it) / 2).toFloat()
                } ?: type?.topTrailingImage?.border?.cornerRadius?.let {
                    ViewUtils.dpToPxExact(it)
                } ?: largeRadius,
                radius2 = context.resources.getDimension(R.dimen.sushi_spacing_femto)
            )
        }

        // Trailing Image background
        topTrailingBgView?.let { frame ->
            val bgColor = ViewUtils.resolveColorData(context, type?.topTrailingImage?.bgColor)
                ?: resources.getColor(R.color.color_transparent)

            // An explicit border radius wins; otherwise the radius is picked by shape, with
            // smallRadius for unknown or missing shapes.
            val cornerRadius = type?.topTrailingImage?.border?.cornerRadius?.let {
                ViewUtils.dpToPxExact(it)
            } ?: when (type?.topTrailingImage?.type) {
                ImageShape.CIRCLE -> largeRadius
                ImageShape.ROUNDED -> macroRadius
                ImageShape.RECTANGLE -> context.resources.getDimension(R.dimen.sushi_spacing_femto)
                else -> smallRadius
            }

            // Stroke takes the first border colour, falling back to the light grey trailing
            // colour.
            val strokeColor = ViewUtils.resolveColorData(context, type?.topTrailingImage?.border?.colors?.let { getOrNull(0, it) })
                ?: defaultTrailingBgColor

            // Default stroke is trailingOffset, the same value used below to enlarge the frame.
            val strokeWidth = type?.topTrailingImage?.border?.strokeWidth?.let { ViewUtils.dpToPixels(it) } ?: trailingOffset

            ViewUtils.setSolidBackgroundWithDefaults(
                view = frame,
                bgColor = bgColor,
                radius = cornerRadius,
                strokeColor = strokeColor,
                strokeWidth = strokeWidth
            )
        }

        // The frame is shown only when the URL is non-blank and a shape type is set.
        val hasImageData = !type?.topTrailingImage?.url.isNullOrBlank() && type?.topTrailingImage?.type != null

        if (hasImageData) {
            topTrailingBgView?.visibility = View.VISIBLE
            // Offset should be stroke width
            val offset = type?.topTrailingImage?.border?.strokeWidth?.let { ViewUtils.dpToPixels(it) } ?: trailingOffset
            // Reads the size applyImageSize just set, so that call must stay above; e.g. 120 x 120
            // px with a 4 px offset gives a 124 x 124 frame.
            val width = topTrailingImage?.layoutParams?.let { it.width + offset } ?: 0
            val height = topTrailingImage?.layoutParams?.let { it.height + offset } ?: 0
            ViewUtils.setViewSize(topTrailingBgView, width, height)
        } else {
            topTrailingBgView?.visibility = View.GONE
        }

        // Bottom Trailing Image
        ViewUtils.loadImageOrHide(bottomTrailingImage, type?.bottomTrailingImage, null)
        // Fallback ratio when aspectRatio is missing: height = width / 0.804597, e.g. 300 px wide
        // gives 372 px tall.
        applyImageSize(type?.bottomTrailingImage, bottomTrailingImage, 0.804597f)
    }

    private fun setupTitleAndSubtitles(type: ZV3ImageTextSnippetDataType60?) {
        StaticViewBinder.bindText(titleView, type?.titleData)
        StaticViewBinder.bindText(subtitle1View, type?.subtitleData)
        StaticViewBinder.bindText(subtitle2View, type?.subtitle2Data)
    }

    /**
     * Leaves the view's size untouched when the URL is null or empty. Width is the dp width in
     * pixels, capped at maxImageWidth; a missing width uses the cap. Height is width divided by
     * aspectRatio, or by factor when absent, e.g. 100 dp at density 3 gives 300 px, and a ratio of
     * 1.5 makes it 200 px.
     */
    fun applyImageSize(data: ImageData?, view: ZRoundedImageView?, factor: Float) {
        view?.let {
            if (data?.url.isNullOrEmpty()) {
                return@let
            }
            val widthFromParent = data?.width?.let { width -> ViewUtils.dpIntToPixels(width) } ?: maxImageWidth
            val width = if (widthFromParent > maxImageWidth
                || data?.width == null) {
                maxImageWidth
            } else {
                widthFromParent
            }
            val height = (width / (data?.aspectRatio ?: factor)).toInt()
            ViewUtils.setViewSize(it, width, height)
        }
    }

    override fun setData(data: ZV3ImageTextSnippetDataType60?) {
        // A null item is ignored, so the previous binding stays visible.
        if (data == null) {
            return
        }
        this.data = data
        // setupImages must run before setupBackground only in the sense that each derives radii
        // independently; their outputs do not depend on each other.
        setupTitleAndSubtitles(this.data)
        setupImages(this.data)
        setupButtons(this.data)
        setupBackground(this.data)
        setVerticalSubtitles(data)

        // Int.MIN_VALUE is treated like a missing height, giving wrap-content.
        val targetHeight = this.data?.snippetHeight?.takeIf { it != Int.MIN_VALUE } ?: LayoutParams.WRAP_CONTENT

        layoutParams?.let { params ->
            if (params.height != targetHeight) {
                params.height = targetHeight
                layoutParams = params
            }
        }

    }

    /**
     * The button callback receives both the action and the whole bound item; the card callback
     * receives only the card's action.
     */
    interface V3Type60ClickListener {
        fun onV3Type60Clicked(action: ActionItemData?)
        fun onV3Type60BottomButtonClicked(action: ActionItemData?, itemData: ZV3ImageTextSnippetDataType60?)
    }

    companion object {
        const val NO_OFFSET = 0
    }
}
