/*
 * Binds a V2ImageTextSnippetDataType40 model onto a rounded CardView made of a top section
 * (images, title, subtitles, tag), an optional overlay and a bottom section (texts, three buttons,
 * separators). The constructor inflates the layout, looks up every child view once and attaches
 * click listeners, which read `currentData` only when a click happens. setData must be called to
 * fill the views: it paints the card background, then binds each region, then balances the
 * vertical spacing against `minHeight`. When exactly one top image has a URL, sizing is done
 * later: a runnable is posted and ImageLoadTarget adjusts `imageView` once the drawable is ready.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type40

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.image.ImageShape
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.TextLayoutData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.molecules.ZMultipleStackedImageView
import com.zomato.ui.lib.organisms.snippets.headers.HeaderClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.ImageTextClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.ImageTextSnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.SnippetClickListener
import com.zomato.ui.lib.utils.UiLibUtils

/**
 * The card implements DataBindable, so callers push a model through setData; `interaction` is a
 * public listener slot that the code here only stores.
 */
class ZV2ImageTextSnippetType40 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: V2ImageTextSnippetType40Listener? = null
) : CardView(ctx, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType40> {
    /**
     * Fallback fill for the overlay title when the overlay's own bgColor cannot be resolved.
     */
    private val defaultBgColor = Color.parseColor("#3A2777")

    private val rootContainer: ConstraintLayout
    private val bottomSubtitle: ZTextView
    private val bottomSubtitle2: ZTextView
    private val bottomTitle: ZTextView

    /**
     * Pixel value of sushi_spacing_macro, applied as the left and right padding of `topTag` after
     * each bind.
     */
    private val horizontalPadding = ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro, context)
    private val imageView: ZRoundedImageView
    private val overlayImage: ZRoundedImageView
    private val overlayTitle: ZTextView
    /**
     * Compared with `overlayData.bottom.gravity`; only an exact match with this string selects the
     * centred overlay title layout.
     */
    private val overlayGravity: String = "center"
    private val stackedImageView: ZMultipleStackedImageView

    private val topContainerBottomSeparator: ZSeparator

    private val topStartImage: ZRoundedImageView
    private val topSubtitle: ZTextView
    private val topSubtitle2: ZTextView
    private val topTag: ZTag
    private val topTagContainer: LinearLayout
    private val topTitle: ZTextView
    private val imageContainer: FrameLayout

    private val button1: ZButton
    private val button2: ZButton
    private val button: ZButton

    private val tagImageTop: ZTag

    private val buttonSeparator: ZSeparator

    private val topContainerCenterImage: ZRoundedImageView

    private val bgImage: ZRoundedImageView

    private val bottomContainer: LinearLayout

    /**
     * Only setData assigns this. The click listeners read it at click time, so they always see the
     * most recently bound model.
     */
    var currentData: V2ImageTextSnippetDataType40? = null
        private set

    init {
        // Inflation has to come first, because every findViewById below looks up views in the
        // inflated layout.
        View.inflate(getContext(), R.layout.layout_image_text_v2_type_40, this)

        rootContainer = findViewById(R.id.root_container)

        bottomSubtitle = findViewById(R.id.bottom_subtitle)
        bottomSubtitle2 = findViewById(R.id.bottom_subtitle2)
        bottomTitle = findViewById(R.id.bottom_title)
        imageView = findViewById(R.id.image_view)

        overlayImage = findViewById(R.id.overlayImage)
        overlayTitle = findViewById(R.id.overlayTitle)
        stackedImageView = findViewById(R.id.stackedImageView)

        topContainerBottomSeparator = findViewById(R.id.topContainerBottomSeparator)

        topStartImage = findViewById(R.id.top_start_image)
        topSubtitle = findViewById(R.id.top_subtitle)
        topSubtitle2 = findViewById(R.id.top_subtitle2)
        topTag = findViewById(R.id.top_tag)
        topTagContainer = findViewById(R.id.top_tag_container)
        topTitle = findViewById(R.id.top_title)
        imageContainer = findViewById(R.id.image_container)

        button1 = findViewById(R.id.button1)
        button2 = findViewById(R.id.button2)
        button = findViewById(R.id.button)

        tagImageTop = findViewById(R.id.tag_image_top)
        buttonSeparator = findViewById(R.id.button_separator)
        topContainerCenterImage = findViewById(R.id.top_container_center_image)
        bgImage = findViewById(R.id.v2_40_bg_image)
        bottomContainer = findViewById(R.id.bottomContainer)

        setCardBackgroundColor(ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY))
        // The argument is a dimension resource id, which setCardElevation turns into pixels.
        setCardElevation(R.dimen.sushi_spacing_micro)
        clipChildren = false
        clipToPadding = false
        radius = resources.getDimension(R.dimen.sushi_spacing_extra)

        // The whole card gets a header-style click listener, and its data supplier always returns
        // null.
        ViewUtils.setClickListenerWithData(
            this,
            { null },
            HeaderClickListener(this, 26)
        )

        button1.setOnClickListener(
            ImageTextClickListener(
                this, 27
            )
        )

        // The button's data is supplied lazily from `currentData.bottomData.buttonData`, so a
        // click after a rebind uses the new model.
        ViewUtils.setButtonClickListener(
            button,
            { currentData?.bottomData?.buttonData },
            ImageTextSnippetClickListener(this, 27)
        )

        button2.setOnClickListener(SnippetClickListener(this, 2))
        bottomTitle.compoundDrawablePadding =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    }

    /**
     * The tag text size comes from the title's TextSizeData. Without a title text size, the
     * default font size is used.
     */
    private fun setupTagData(tagData: TagSnippetData) {
        // When the title has a textSize, the size index derived from it becomes the tag's font
        // size unit.
        TextLayoutData.create(
            tagData,
            fontSizeUnit = tagData.title?.textSize?.let { ViewUtils.textSizeIndexFor(it) } // text type of the title size
        ).apply {
            tagImageTop.setZTagDataWithVisibility(this)
            // The font size that TextLayoutData resolved is applied on top of the tag data, so the
            // tag's text follows the title-derived size.
            tagImageTop.setTextSize(text.fontSize)
        }
        ViewUtils.setMarginStart(
            tagImageTop,
            AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_mini)
        )
    }

    /**
     * A type of "dashed" selects separator type 4 and "line" selects type 0. Any other type, or a
     * null one, leaves the view's current type as it is.
     */
    fun applySeparatorConfig(separator: SnippetConfigSeparator, view: ZSeparator) {
        if (separator.snippetConfigSeparatorType?.type == "dashed") view.setZSeparatorType(4)
        else if (separator.snippetConfigSeparatorType?.type == "line") view.setZSeparatorType(0)
        // Uses the separator's colorData when it resolves and falls back to sushi_grey_300
        // otherwise.
        view.setSeparatorColor(
            ViewUtils.resolveColor(context, separator.colorData)
                ?: context.resources.getColor(R.color.sushi_grey_300)
        )
    }

    /**
     * Overrides the view elevation with the pixel size of a dimension resource, for example
     * `R.dimen.sushi_spacing_micro` from the constructor.
     */
    fun setCardElevation(elevationDimen: Int) {
        elevation = ViewUtils.getDimensionPixelOffset(elevationDimen, context).toFloat()
    }

    /**
     * Sets a floor on the inner root container only, apart from the margin balancing that
     * data.minHeight drives in setData.
     */
    fun setMinHeight(minHeight: Int) {
        rootContainer.minHeight = minHeight
    }

    /**
     * A null model returns at once and leaves the views showing their previous binding.
     */
    override fun setData(data: V2ImageTextSnippetDataType40?) {
        data ?: return

        ViewUtils.setImageData(bgImage, data.bgImage, null)

        // The gradient model's stroke colour, width and corner radius are written into the data
        // object itself before it is drawn as a top-to-bottom gradient.
        data.gradient?.let { gradientData ->
            gradientData.strokeColor =
                ColorResolver.create(data.borderColor)
            gradientData.strokeWidth = ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico, context)
            gradientData.cornerRadius = resources.getDimension(R.dimen.sushi_spacing_extra)
            ViewUtils.setGradientBackground(
                this,
                data = gradientData,
                orientation = GradientDrawable.Orientation.TOP_BOTTOM,
                cornerRadiusDimenRes = R.dimen.sushi_spacing_extra
            )
        } ?: run {
            // Without a gradient, the card becomes a rounded rectangle in bgColor, falling back to
            // the surface-primary token colour.
            val bgColor = ViewUtils.resolveColor(context, data.bgColor)
                ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
            ViewUtils.setRoundedBackground(
                radius = resources.getDimension(R.dimen.sushi_spacing_extra),
                color = bgColor,
                view = this
            )
        }

        // The fallback lambda is only created, never invoked.
        data.border?.let { border ->
            val transparent = ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
            // Radius and stroke width are given in dp and turned into pixels. A missing value
            // falls back to dimen_0.
            val radius = border.radius?.let { ViewUtils.dpToPixels(it) }
                ?: ViewUtils.getDimensionPixelOffset(R.dimen.dimen_0, context)
            val stroke = (border.width?.let { ViewUtils.dpToPixels(it) } ?: ViewUtils.getDimensionPixelOffset(
                R.dimen.dimen_0,
                context
            )).toFloat()
            // Only the first entry of `border.colors` is used. An empty or null list leads to the
            // sushi_white stroke fallback.
            val strokeColor = border.colors?.let { ListUtils.getItemOrNull(0, it) }

            // The fill passed as `bgColor` is the surface-primary token colour, not a transparent
            // value.
            ViewUtils.setBorderBackground(
                view = this,
                bgColor = transparent,
                strokeWidth = stroke,
                strokeColor = ViewUtils.resolveColor(context, strokeColor) ?: ContextCompat.getColor(
                    context,
                    R.color.sushi_white
                ),
                cornerRadius = radius
            )
        } ?: {
            val bgColor = ViewUtils.resolveColor(context, data.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_white)
            ViewUtils.setRoundedBackground(
                radius = resources.getDimension(R.dimen.sushi_spacing_extra),
                color = bgColor,
                view = this
            )
        }

        // Stored before any child view is bound, so a click handled during the rest of this bind
        // already sees the new data.
        currentData = data

        // A null or blank overlay URL hides `overlayImage`. Otherwise the image is loaded and
        // shown.
        data.overlayData?.imageData?.url.let {
            if (it.isNullOrBlank())
                overlayImage.visibility = View.GONE
            else {
                ViewUtils.loadImage(
                    overlayImage,
                    data.overlayData?.imageData
                )
                overlayImage.visibility = View.VISIBLE
            }
        }

        // Top Container
        ViewUtils.setImageData(
            topStartImage,
            data.topData?.startImage,
            null
        )
        ViewUtils.setImageData(
            topContainerCenterImage,
            data.topData?.centerImage,
            null
        )
        // Sizes the centre image from its model, using size_100 for both dimensions when the model
        // gives none.
        UiLibUtils.setImageDimensions(
            topContainerCenterImage,
            data.topData?.centerImage,
            R.dimen.size_100,
            R.dimen.size_100
        )
        // Title
        ViewUtils.setTextData(
            topTitle, ZTextData.create(
                37,
                data.topData?.titleData,
                maxLines = 1
            )
        )
        // Text 1
        ViewUtils.setTextData(
            topSubtitle, ZTextData.create(
                13,
                data.topData?.subtitleData,
                colorId = R.color.sushi_grey_600,
                maxLines = 2
            )
        )
        // Text2
        ViewUtils.setTextData(
            textView = topSubtitle2,
            textData = ZTextData.create(
                23,
                textModel = data.topData?.subtitle2Data,
                colorId = R.color.sushi_orange_400,
                maxLines = 1
            )
        )
        // Tag
        data.topData?.tag?.let { tag ->
            topTagContainer.visibility = View.VISIBLE
            // Tag styling falls back to size 3 when the tag data does not choose one.
            ZTag.bindTagWithStyle(
                tag = topTag,
                tagData = tag,
                defaultTagSize = 3
            )
            // The top and bottom padding set by bindTagWithStyle are kept, and only the horizontal
            // padding is replaced with `horizontalPadding`.
            val verticalMargin = topTag.paddingTop
            val verticalPadding = topTag.paddingBottom
            topTag.setPadding(
                horizontalPadding,
                verticalMargin,
                horizontalPadding,
                verticalPadding
            )
        } ?: run {
            topTagContainer.visibility = View.GONE
        }
        // Bottom Container
        var isBottomTitleConfigured = false
        // Title
        data.bottomData?.titleData?.text?.let {
            if (it.isNotEmpty()) {
                ViewUtils.setTextData(
                    textView = bottomTitle,
                    textData = ZTextData.create(
                        13,
                        textModel = data.bottomData?.titleData,
                        colorId = R.color.sushi_grey_600
                    )
                )
                isBottomTitleConfigured = true
            }
        }
        // With no title text, shouldShowBottom decides the outcome. With a bottom button present
        // the title is GONE, otherwise it is INVISIBLE and keeps its space. When the bottom should
        // not show, the title is GONE.
        if (!isBottomTitleConfigured) {
            bottomTitle.visibility =
                if (data.shouldShowBottom)
                    if (data.bottomData?.buttonData != null) View.GONE else View.INVISIBLE else View.GONE
        }
        // Subtitle
        ViewUtils.setTextData(
            bottomSubtitle,
            ZTextData.create(
                23,
                data.bottomData?.subtitleData
            )
        )
        // SubTitle2
        ViewUtils.setTextData(
            bottomSubtitle2,
            ZTextData.create(
                11,
                data.bottomData?.subtitle2Data,
                colorId = R.color.sushi_grey_900
            )
        )

        val isCentrelGravity = data.overlayData?.bottom?.gravity == overlayGravity
        // The `as?` cast means that layout params of another type are left as they are, and only
        // the spacing changes.
        if (isCentrelGravity) {
            (overlayTitle.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
            ViewUtils.setSpacing(
                overlayTitle,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
        } else {
            (overlayTitle.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.BOTTOM
            // Bottom alignment adds sushi_spacing_base below the title, where the centred layout
            // uses femto on every side.
            ViewUtils.setSpacing(
                overlayTitle,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_base
            )
        }

        ViewUtils.setTextData(
            overlayTitle,
            ZTextData.create(
                21,
                data.overlayData?.bottom?.titleData,
                colorId = R.color.sushi_white
            )
        )
        // The background is set on every bind, so a model without an overlay colour still gets
        // defaultBgColor.
        overlayTitle.setBackgroundColor(
            ViewUtils.resolveColor(context, data.overlayData?.bottom?.bgColor) ?: defaultBgColor
        )

        // A missing separator is INVISIBLE when the bottom shows, which keeps the gap above the
        // bottom section, and GONE otherwise.
        data.topData?.separator?.let {
            topContainerBottomSeparator.visibility = View.VISIBLE
            applySeparatorConfig(it, topContainerBottomSeparator)
        } ?: run {
            topContainerBottomSeparator.visibility =
                if (data.shouldShowBottom) View.INVISIBLE else View.GONE
        }

        // Sets top padding to sushi_spacing_mini and resets the other three sides of the card to
        // zero on each bind.
        ViewUtils.updatePadding(
            this,
            0,
            ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini, context),
            0,
            0
        )

        val image = imageView
        val imageCont = imageContainer
        val stacked = stackedImageView

        // The single-image path needs exactly one image with a non-empty URL. For example, two
        // images or one image with an empty URL both go to the stacked view.
        if (data.topData?.images?.size == 1 && !ListUtils.getItemOrNull(0, data.topData?.images)?.url.isNullOrEmpty()) {
            stacked.visibility = View.GONE
            image.visibility = View.VISIBLE

            // Width and height come from the model in dp and are turned into pixels, with size_40
            // as the fallback for each.
            val imageHeight = ListUtils.getItemOrNull(0, data.topData?.images)?.height?.let {
                ViewUtils.dpIntToPixels(it)
            } ?: ViewUtils.getDimensionPixelOffset(R.dimen.size_40, context)
            val imageWidth = ListUtils.getItemOrNull(0, data.topData?.images)?.width?.let {
                ViewUtils.dpIntToPixels(it)
            } ?: ViewUtils.getDimensionPixelOffset(R.dimen.size_40, context)
            // A circular image makes the container as tall as the image is wide, so the circle
            // fits. For example, width 48 and height 30 give a container height of 48 (before dp
            // conversion).
            imageCont.layoutParams.height =
                if (ListUtils.getItemOrNull(0, data.topData?.images)?.type == ImageShape.CIRCLE) imageWidth else imageHeight
            imageCont.visibility = View.VISIBLE

            // The ImageLoadRunnable gets this view, the model and the computed sizes, and post()
            // queues it on the UI thread so it runs after this bind returns.
            post(
                ImageLoadRunnable(
                    this, data, imageHeight, imageWidth
                )
            )
        } else {
            image.visibility = View.GONE
            imageCont.visibility = View.GONE
            // Any non-null image list that failed the single-image test goes to the stacked view
            // with the whole topData, including an empty list.
            if (data.topData?.images != null) {
                stacked.visibility = View.VISIBLE
                stacked.setData(data.topData)
            } else {
                stacked.visibility = View.GONE
            }
        }

        // Button
        ZButton.bindButtonData(button, data.bottomData?.buttonData)
        //  tagImage top
        data.topData?.imageTag?.let {
            // Only a present imageTag reaches setupTagData. That path sets the tag's visibility
            // from its data and adds a start margin.
            setupTagData(it)
        } ?: run {
            tagImageTop.visibility = View.GONE
        }
        // Button 1
        ZButton.bindButtonData(button1, data.bottomData?.button1Data)
        // Button 2
        ZButton.bindButtonData(button2, data.bottomData?.button2Data)

        // The bottom separator follows the same rule as the top one, except that a missing config
        // always makes it GONE.
        data.bottomData?.separator?.let {
            buttonSeparator.visibility = View.VISIBLE
            applySeparatorConfig(it, buttonSeparator)
        } ?: run {
            buttonSeparator.visibility = View.GONE
        }

        // When a positive minHeight is set, the bottom container is measured with a width of at
        // most the screen width and an unlimited height.
        if (data.minHeight > 0) {
            bottomContainer.measure(
                View.MeasureSpec.makeMeasureSpec(
                    ViewUtils.getScreenWidth(context),
                    View.MeasureSpec.AT_MOST
                ),
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                )
            )

            // Half the leftover height goes above the bottom container and half above the top
            // separator. For example, minHeight 300 and a measured height of 200 give a gap of
            // 100, so each top margin is 50. A measured height above minHeight gives a negative
            // gap and negative margins.
            val gapValue = data.minHeight.toInt() - bottomContainer.measuredHeight
            ViewUtils.updateMargins(
                view = bottomContainer,
                top = gapValue / 2
            )
            ViewUtils.updateMargins(
                view = topContainerBottomSeparator,
                top = gapValue / 2
            )
        } else {
            ViewUtils.updateMargins(
                view = bottomContainer,
                top = 0
            )
            ViewUtils.updateMargins(
                view = topContainerBottomSeparator,
                top = 0
            )
        }
    }

    /**
     * A Glide target that sizes and fills the snippet's `imageView` once the drawable arrives.
     * `targetHeight` limits the height of non-circular images, `size` is the side of the circular
     * image and `activity` supplies the context for dimension lookups.
     */
    class ImageLoadTarget(
        private val data: V2ImageTextSnippetDataType40,
        private val snippet: ZV2ImageTextSnippetType40,
        private val targetHeight: Int,
        private val activity: Activity,
        private val size: Int
    ) : CustomTarget<Any>() {
        override fun onLoadCleared(drawable: Drawable?) {
        }

        override fun onResourceReady(
            resource: Any,
            transition: Transition<in Any>?
        ) {
            // The resource is cast to Drawable, so a resource of any other type throws here.
            with(resource as Drawable) {
                // Circular images become a square of `size` by `size`, with the corner radius set
                // to half the snippet's height and centre-crop scaling.
                if (ListUtils.getItemOrNull(0, data.topData?.images)?.type == ImageShape.CIRCLE) {
                    snippet.imageView.setCornerRadius(snippet.height / 2f)
                    snippet.imageView.layoutParams.width = size
                    snippet.imageView.layoutParams.height = size
                    snippet.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                } else {
                    snippet.imageView.setCornerRadius(0f)
                    // The aspect ratio is width over height. For example, a 300 by 100 drawable
                    // gives a scale of 3.
                    val scale = intrinsicWidth.toFloat() / intrinsicHeight

                    val imageHeight = targetHeight.toFloat()
                    val imageWidth = imageHeight * scale

                    // The space available is the snippet width minus sushi_spacing_alone.
                    val cleanedUpSnippetWidth = snippet.width -
                        ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_alone, activity)

                    // Images wider than the space are scaled down to fit it, keeping the ratio.
                    // For example, a target height of 400 and a scale of 3 give a width of 1200.
                    // With 900 available, the result is 900 by 300.
                    if (imageWidth > cleanedUpSnippetWidth) {
                        var newHeight = cleanedUpSnippetWidth.toFloat() / scale
                        var newWidth = cleanedUpSnippetWidth
                        // Shrink the width step by step until the height fits.
                        while (newHeight > imageHeight) {
                            // Integer division removes about a ninth of the width on each pass.
                            // For example, 900 becomes 800.
                            newWidth -= newWidth / 9
                            newHeight = newWidth.toFloat() / scale
                        }
                        snippet.imageView.layoutParams.width = newWidth
                        snippet.imageView.layoutParams.height = newHeight.toInt()
                    } else {
                        // Images that fit keep the target height and the width that the aspect
                        // ratio gives.
                        snippet.imageView.layoutParams.width = imageWidth.toInt()
                        snippet.imageView.layoutParams.height = targetHeight
                    }
                    // FIT_XY stretches the drawable to the computed bounds, which already match
                    // its aspect ratio.
                    snippet.imageView.scaleType = ImageView.ScaleType.FIT_XY
                }
                snippet.imageView.setImageDrawable(this)
                // The first image's filter is applied after the drawable is set, so it acts on the
                // new image.
                ViewUtils.applyImageFilter(
                    snippet.imageView,
                    ListUtils.getItemOrNull(0, data.topData?.images)?.filter
                )
            }
        }

        override fun onLoadFailed(drawable: Drawable?) {
        }
    }
}
