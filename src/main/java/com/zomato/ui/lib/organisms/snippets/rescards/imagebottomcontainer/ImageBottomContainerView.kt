/*
 * Renders one tag strip under a card image. The strip is either a picture sized from its data, or
 * a text block holding an icon, a title and a subtitle over a solid or gradient background. It can
 * also show a left image, a fold triangle and a drawn border. setData does all the binding: it
 * stores the item, picks padding and corner radius, chooses the picture or the text path, fills
 * cornerRadii and sets the background or outline. dispatchDraw later reads that stored item,
 * cornerRadii and the cached shader to paint the border on top of the children. populateItems in
 * the companion builds one view per item and sets the width and trim flags before setData runs,
 * because text fitting reads them during binding.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer

import com.zomato.ui.lib.utils.resizeImageToData
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.ViewUtils2

/**
 * A vertical LinearLayout that inflates its own children and is bound through
 * DataBindable.setData; all visual state comes from the last item passed in.
 */
class ImageBottomContainerView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr),
    DataBindable<ImageTagBottomContainerItem> {

    /**
     * Pixel radius resolved in setData; later reused for cornerRadii and the fold backgrounds.
     */
    private var cornerRadius: Float = 0f
    /**
     * Width-to-height ratio used by sizeRoundedImage only when the image data lacks a width or a
     * height.
     */
    private val maxImageAspectRatio: Float = 2.5f
    /**
     * Appended to the first wrapped line when fitTitleText cuts text.
     */
    private val ellipsis = "..."
    /**
     * Width in pixels the title and subtitle may use; null makes fitTitleText return the text
     * unchanged.
     */
    var maximumViewWidth: Float? = 0f
    /**
     * Off by default, so fitTitleText is a no-op unless a caller turns it on, as populateItems
     * does.
     */
    var shouldTrimText: Boolean = false

    // Reusable objects for custom drawing
    private val clipPath = Path()
    private val outlineRect = Rect()
    /**
     * Stroke style makes the border paint draw only the outline, never a filled shape.
     */
    private val strokePaint = Paint().apply { style = Paint.Style.STROKE }
    
    // Corner radii, updated in setData and used when drawing the border
    private val cornerRadii = FloatArray(8)

    // Cached border shader
    private var gradientShader: LinearGradient? = null

    /**
     * Kept so that dispatchDraw, which runs after binding, can read the item's border.
     */
    private var item: ImageTagBottomContainerItem? = null

    // Cached dimension values
    private val borderWidth = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_pico, context)

    private val bottomImage: ZRoundedImageView
    private val leftImage: ZRoundedImageView
    private val textLayout: ConstraintLayout
    private val icon: StaticIconView
    private val titleView: StaticTextView
    private val subtitleView: StaticTextView
    private val mainContainer: LinearLayout
    private val triangleView: ZRightAngledTriangleView
    /**
     * Applied as marginStart when shouldFoldAtStart is set, pulling the strip's start edge past
     * its parent's edge.
     */
    private val negativeMargin: Int = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_mini_negative, context)

    /**
     * The layout must be inflated into this view before any findViewById call, or the
     * lateinit-free vals below would fail to resolve.
     */
    init {
        View.inflate(ctx, R.layout.image_tag_bottom_container_view, this)
        bottomImage = findViewById(R.id.bottom_container_image)
        leftImage = findViewById(R.id.bottom_container_left_image)
        textLayout = findViewById(R.id.bottom_container_text_layout)
        icon = findViewById(R.id.bottom_container_icon)
        titleView = findViewById(R.id.bottom_container_title)
        subtitleView = findViewById(R.id.bottom_container_subtitle)
        mainContainer = findViewById(R.id.mainContainer)
        triangleView = findViewById(R.id.z_right_angled_triangle_view)

        // Lets children draw beyond this view's bounds.
        clipChildren = false
        orientation = VERTICAL

        titleView.compoundDrawablePadding = ViewUtils.getDimenPixels(R.dimen.dimen_4, context)
        subtitleView.compoundDrawablePadding = ViewUtils.getDimenPixels(R.dimen.dimen_4, context)
    }

    /**
     * Text path: hides the picture, binds the icon and both lines in white on one line each, then
     * sets the title margin.
     */
    private fun setupTextLayoutInfo(item: ImageTagBottomContainerItem?) {
        bottomImage.visibility = View.GONE
        textLayout.visibility = View.VISIBLE

        val iconTextData = IconTextData.create(item?.iconData, tintColorToBeApplied = R.color.sushi_white, size = context.resources.getDimension(R.dimen.text_size_75).toInt())
        // The first size argument is 2 only when the icon data carries its own size; otherwise it
        // is null.
        StaticViewBinder.setIconTextData(icon, iconTextData, if(item?.iconData?.size != null) 2 else null, 2) // bindIconText with a size unit

        val ellipsizeType = TextUtils.TruncateAt.END

        // fitTitleText may shorten and return the same TextData2 object it was given, so the
        // item's title and subtitle text can change during binding.
        StaticViewBinder.bindText(titleView, TextData3.factory.fromTextModel(fontType = 42, data = fitTitleText(item?.iconData, item?.titleData, maximumViewWidth), colorRes = R.color.sushi_white, maxLines = 1, ellipsize = ellipsizeType))
        StaticViewBinder.bindText(subtitleView, TextData3.factory.fromTextModel(fontType = 22, data = fitTitleText(item?.iconData, item?.subtitleData, maximumViewWidth), colorRes = R.color.sushi_white, maxLines = 1, ellipsize = ellipsizeType))

        // Title spacing is smaller when there is neither an icon nor a left image
        if (item?.iconData?.trimmedCode.isNullOrEmpty() && item?.leftImageData?.url.isNullOrEmpty()) {
            ViewUtils.setMarginsDefaults(titleView, R.dimen.sushi_spacing_femto)
        } else {
            ViewUtils.setMarginsDefaults(titleView, R.dimen.sushi_spacing_between)
        }
    }

    // Cuts the text to its first line plus an ellipsis when it would wrap within the available width
    fun fitTitleText(data: IconData?, titleData: TextData2?, maximumWidth: Float?): TextData2? {
        // Trimming is skipped when there is no text, no width, or shouldTrimText is false; the
        // original object is returned as is.
        if (titleData?.text == null || maximumWidth == null || !shouldTrimText) {
            return titleData
        }
        // Reserves icon space from the text width: size_20 when there is no icon code, size24 when
        // there is. If maximumWidth were 200 and the reserved width 24, the text would be wrapped
        // against 176.
        var iconWidth = if (data?.trimmedCode.isNullOrEmpty()) context.resources.getDimensionPixelSize(R.dimen.size_20) else context.resources.getDimensionPixelSize(R.dimen.size24)
        val widthForText = maximumWidth - iconWidth
        // Measurement always uses okra_bold at sushi_textsize_200, whatever font the view later
        // renders with.
        val typeface = ResourcesCompat.getFont(context, R.font.okra_bold)
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.typeface = typeface
        paint.textSize = context.resources.getDimension(R.dimen.sushi_textsize_200)
        val wrappedText = ViewUtils.wrapTextToLines(titleData.text ?: "", widthForText, paint)
        // Only text that wraps to two or more lines is cut. The text is written back into
        // titleData itself, so binding the same item again starts from the already shortened
        // string.
        if (wrappedText.size > 1) {
            titleData.text = "${wrappedText[0]}$ellipsis"
        }
        return titleData
    }

    /**
     * super draws the children first, so the border is painted over them. The returned shader is
     * stored so later frames can reuse it until setData clears it.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        // Draw the configured border
        item?.border?.let { border ->
            gradientShader = ViewUtils.drawBorderGradient(
                this,
                canvas,
                border,
                strokePaint,
                clipPath,
                outlineRect,
                gradientShader,
                borderWidth,
                cornerRadii,
                0
            )
        }

    }

    override fun setData(item: ImageTagBottomContainerItem?) {
        this.item = item
        // Clearing the shader forces the next draw to build one for the new border.
        gradientShader = null  // Invalidate cached shader when data changes

        // The triangle starts hidden on each bind and is shown only by the fold branches below.
        triangleView.visibility = View.GONE
        val tagType = item?.tagType
        // tagType 2 gets the tighter micro/femto padding; every other value, including null, gets
        // mini/size_3.
        if (tagType != null && tagType == 2) {
            textLayout.setPadding(
                ViewUtils.getDimenPixels(R.dimen.sushi_spacing_micro, context),
                ViewUtils.getDimenPixels(R.dimen.sushi_spacing_femto, context),
                ViewUtils.getDimenPixels(R.dimen.sushi_spacing_micro, context),
                ViewUtils.getDimenPixels(R.dimen.sushi_spacing_femto, context)
            )
        } else {
            textLayout.setPadding(
                ViewUtils.getDimenPixels(R.dimen.sushi_spacing_mini, context),
                ViewUtils.getDimenPixels(R.dimen.size_3, context),
                ViewUtils.getDimenPixels(R.dimen.sushi_spacing_mini, context),
                ViewUtils.getDimenPixels(R.dimen.size_3, context)

            )
        }
        (layoutParams as? MarginLayoutParams)?.marginStart = 0

        val borderColor = item?.borderColor
        val colorToBeApplied = item?.bgColor
        val url = item?.imageData?.url
        // A null or empty image URL selects the text path; any URL selects the picture path and
        // hides the text block.
        if (url.isNullOrEmpty()) {
            setupTextLayoutInfo(item)
        } else {
            // 1. Show the image and set its size
            textLayout.visibility = View.GONE
            ViewUtils.bindImageWithDefaults(bottomImage, item?.imageData)
            val imageWidth = item?.imageData?.width
            val imageHeight = item?.imageData?.height

            // With both dimensions known, the picture is sized from the data within size_70 and
            // dimen_16. Otherwise sizeRoundedImage falls back to the 2.5 ratio.
            if (imageWidth != null && imageHeight != null) {
                com.zomato.ui.lib.utils.SnippetViewUtils.resizeImageToData(
                    bottomImage,
                    item?.imageData,
                    R.dimen.size_70,
                    R.dimen.dimen_16
                )
            } else {
                ViewUtils.sizeRoundedImage(
                    imageView = bottomImage,
                    imageData = item?.imageData,
                    fallbackAspectRatio = maxImageAspectRatio,
                    dimenRes = R.dimen.dimen_16
                )
            }

            // Folding in the picture path only shifts the margin and colours the triangle;
            // backgrounds are left unset here.
            if (item?.shouldFoldAtStart == true) {
                //marginStart will fold the view partially
                (layoutParams as? MarginLayoutParams)?.marginStart = negativeMargin

                //Prepping icon color data

                triangleView.visibility = VISIBLE

                // The triangle colour is the first gradient colour, or else bgColor. ColorResolver
                // then falls back to the theme attribute and sushi_red_500.
                val iconColorData = item.gradientColorData?.colors?.firstOrNull() ?: colorToBeApplied
                val iconColorData2 =
                    ColorResolver.create(R.attr.themeColor500, R.color.sushi_red_500, iconColorData)
                triangleView.setDarkColor(iconColorData2.resolveColor(context))
            }
        }

        // Set corner radius from data or from the tag type
        val cornerRadius = item?.cornerRadius?.let { ViewUtils.dpIntToPixels(it) } ?: let {
            // Without an explicit cornerRadius, the radius follows tagType just like the padding:
            // micro for type 2, mini otherwise.
            val tagType = item?.tagType
            if (tagType != null && tagType == 2) {
                ViewUtils.getDimenPixels(R.dimen.sushi_spacing_micro, context)
            } else {
                ViewUtils.getDimenPixels(R.dimen.sushi_spacing_mini, context)

            }
         }

        // Stored as a float because the radii arrays and outline helpers take floats.
        this.cornerRadius = cornerRadius.toFloat()

        // Set up corner radii array for custom drawing
        cornerRadii[0] = this.cornerRadius / 2f  // Top-left
        // cornerRadii holds x,y pairs for top-left, top-right, bottom-right and bottom-left. The
        // top-left is halved and the bottom-left is square. For a radius of 8 the array becomes
        // 4,4,8,8,8,8,0,0.
        cornerRadii[1] = this.cornerRadius / 2f
        cornerRadii[2] = this.cornerRadius  // Top-right
        cornerRadii[3] = this.cornerRadius
        cornerRadii[4] = this.cornerRadius  // Bottom-right
        cornerRadii[5] = this.cornerRadius
        cornerRadii[6] = 0f  // Bottom-left
        cornerRadii[7] = 0f

        // Backgrounds and outlines are configured only on the text path; the picture path clears
        // both at the end.
        if (url.isNullOrEmpty()) {
            // Without gradient colours a solid fill is used, and only if bgColor is set; otherwise
            // the background is removed.
            if (item?.gradientColorData?.colors.isNullOrEmpty()) {
                if (colorToBeApplied != null) {
                    val startColor = ColorResolver.create(colorToBeApplied).resolveColor(context)

                    mainContainer.setBackgroundColor(startColor)

                    // Border stroke color, falling back to the background color
                    val resolvedStrokeColor = ViewUtils.resolveColorData(context, borderColor) ?: colorToBeApplied.let { ColorResolver.create(it).resolveColor(context) }

                    // The solid fill uses radius 0 with a pico stroke. The stroke is borderColor
                    // when it resolves and bgColor otherwise, so the edge matches the fill when no
                    // border is given.
                    ViewUtils.setSolidBackgroundWithDefaults(
                        mainContainer,
                        bgColor = startColor,
                        radius = 0f,
                        strokeColor = resolvedStrokeColor,
                        strokeWidth = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_pico, context)
                    )
                } else mainContainer.background = null
            } else {
                // These assignments change the item's own gradientColorData, which stays changed
                // for any later use of the same item.
                val gradientColorData = item?.gradientColorData
                if (gradientColorData != null) {
                    gradientColorData.cornerRadius = 0f
                    gradientColorData.strokeColor = borderColor?.let { ColorResolver.create(it) }
                    // A half-point stroke is added only when borderColor is present; otherwise
                    // strokeWidth is null.
                    gradientColorData.strokeWidth = if (borderColor != null) {
                        ViewUtils.getDimenPixels(R.dimen.dimen_point_five, context)
                    } else {
                        null
                    }

                    mainContainer.background = gradientColorData.createBackgroundDrawable(
                        context,
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    )
                }
            }

            // Folding replaces the square backgrounds above with ones rounded by the same pattern
            // as cornerRadii. It also turns off outline clipping, so the shifted strip is not
            // clipped by its outline.
            if (item?.shouldFoldAtStart == true) {
                clipToOutline = false
                (layoutParams as? MarginLayoutParams)?.marginStart = negativeMargin
                if (item.gradientColorData?.colors.isNullOrEmpty()) {
                    if (colorToBeApplied != null) {
                        // Per-corner radii with a stroke: the FloatArray form (setRoundedBackgroundWithStroke).
                        ViewUtils.setRoundedBackgroundWithStroke(
                            mainContainer,
                            ColorResolver.create(colorToBeApplied).resolveColor(context),
                            listOf(
                                this.cornerRadius/2,
                                this.cornerRadius/2,
                                this.cornerRadius,
                                this.cornerRadius,
                                this.cornerRadius,
                                this.cornerRadius,
                                0f,
                                0f
                            ).toFloatArray(),  // top-left, top-right, bottom-right, bottom-left,

                            // Border stroke color, falling back to the background color
                            ViewUtils.resolveColorData(context, borderColor) ?: colorToBeApplied.let { ColorResolver.create(it).resolveColor(context) },
                            ViewUtils.getDimenPixels(R.dimen.sushi_spacing_pico,context),
                            null,
                            null
                        )
                    } else mainContainer.background = null
                } else {
                    val gradientColorData = item.gradientColorData

                    if(gradientColorData != null) {
                        // Same corner pattern as cornerRadii, written into the item's gradient
                        // data. Here the stroke width is pico rather than the half-point used in
                        // the unfolded case.
                        gradientColorData.cornerRadiusArray = listOf(
                            this.cornerRadius /2,
                            this.cornerRadius /2,
                            this.cornerRadius,
                            this.cornerRadius,
                            this.cornerRadius,
                            this.cornerRadius,
                            0f,
                            0f
                        )
                        gradientColorData.strokeColor = borderColor?.let { ColorResolver.create(it) }
                        gradientColorData.strokeWidth = if (borderColor != null) {
                            ViewUtils.getDimenPixels(R.dimen.sushi_spacing_pico, context)
                        } else {
                            null
                        }

                        mainContainer.background = gradientColorData.createBackgroundDrawable(
                            context,
                            orientation = GradientDrawable.Orientation.LEFT_RIGHT
                        )
                    }
                }

                // Prepare icon color data
                val iconColorData = item.gradientColorData?.colors?.firstOrNull() ?: colorToBeApplied
                val iconColorData2 = ColorResolver.create(R.attr.themeColor500, R.color.sushi_red_500, iconColorData)
                triangleView.setDarkColor(iconColorData2.resolveColor(context))
                triangleView.visibility = VISIBLE
            } else if (item?.roundStartCorners == true && item.roundEndCorners) {
                ViewUtils.setRoundedOutline(this.cornerRadius, 0, this)
            } else if (item?.roundStartCorners == true) {
                ViewUtils.applyOutlineRadius(this, this.cornerRadius)
            } else if (item?.roundEndCorners == true) {
                ViewUtils.applyOutlineOffset(this, this.cornerRadius)
            } else {
                // Neither end rounded gives a zero-radius outline, so the strip keeps square
                // edges.
                ViewUtils.setRoundedOutline(0f, 0, this)
            }
        } else {
            // The picture path shows no container background and no outline clipping, whatever the
            // text fields hold.
            mainContainer.background = null
            clipToOutline = false
        }

        //bind left image
        leftImage.resizeImageToData(
            item?.leftImageData,
            R.dimen.dimen_16,
            R.dimen.dimen_16
        )
        // The left image is resized to a dimen_16 box before the image is bound or the view
        // hidden.
        ViewUtils.setImageOrHide(
            view = leftImage,
            imageData = ResolvedImageData.create(item?.leftImageData),
            defaultAspectRatio = null
        )
    }
    companion object {
        /**
         * Rebuilds a container from scratch. A null container does nothing. An empty or missing
         * item list hides the container after clearing it.
         */
        fun populateItems(layoutContainer: LinearLayout?, data: ImageTagBottomContainer?, maxWidth: Int?) {
            if (layoutContainer == null) return
            layoutContainer.removeAllViews()
            val items = data?.items
            if (items.isNullOrEmpty()) {
                layoutContainer.visibility = View.GONE
                return
            }
            layoutContainer.visibility = View.VISIBLE
            // This single params object is shared by every child added below, so all children get
            // the same margins.
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)

            // Only an orientation named HORIZONTAL lays items in a centred row with a start
            // margin. Anything else, including null, stacks them with a top margin.
            when(data?.orientation?.name) {
                "HORIZONTAL" -> {
                    layoutContainer.gravity = Gravity.CENTER_VERTICAL
                    params.marginStart = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_micro, layoutContainer.context)
                    layoutContainer.orientation = LinearLayout.HORIZONTAL
                }
                else -> {
                    params.topMargin = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_macro, layoutContainer.context)
                    layoutContainer.orientation = LinearLayout.VERTICAL
                }
            }



            // The width and trim flag are set before setData, because fitTitleText reads them
            // while the item is bound.
            data?.items?.forEach { item ->
                val view = ImageBottomContainerView(layoutContainer.context).apply {
                    this.maximumViewWidth = maxWidth?.toFloat()
                    this.shouldTrimText = true
                    setData(item)
                    layoutParams = params
                }
                layoutContainer.addView(view)
            }
        }
    }
}
