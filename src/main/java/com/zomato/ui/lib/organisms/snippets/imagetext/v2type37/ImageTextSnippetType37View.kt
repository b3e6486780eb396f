/*
 * Binds V2ImageTextSnippetDataType37 onto an inflated layout holding a circular left image, a
 * title, a subtitle that can be truncated, a second subtitle, an optional right button and a
 * rounded background image. setData stores the item, works out one border width and one corner
 * radius, styles each child, then picks one of three backgrounds: a gradient drawable, a rounded
 * solid colour, or none. After the children draw, dispatchDraw reads the stored data and paints
 * the border with the path, bounds, paint and corners fields that setData fills. Clicks on the
 * view and on the button reach interaction only when both it and a click action are present.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type37

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.marginEnd
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applySpacingConfig
import com.zomato.ui.atomiclib.utils.drawBorder
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.ViewUtils2.parseGravity
import com.zomato.ui.atomiclib.utils.ViewUtils2.resolveColorInt
import com.zomato.ui.atomiclib.utils.ViewUtils2.resolveDimension
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setPadding as setViewPadding
import com.zomato.ui.atomiclib.utils.ViewUtils2.toFloatValue
import com.zomato.ui.atomiclib.utils.toIntFromFloat
import com.zomato.ui.atomiclib.utils.toIntValue
import com.zomato.ui.lib.utils.setCircularImage

/**
 * interaction can be passed in the constructor or assigned later, because both click listeners
 * read it at click time.
 */
class ImageTextSnippetType37View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: ImageTextSnippetType37Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<V2ImageTextSnippetDataType37> {

    /**
     * Passed to the left image and its image helpers, so that image stays square.
     */
    private val aspectRatio: Float = 1f

    /**
     * Set on each bind and shared by the drawn border, the button stroke and both background
     * modes.
     */
    @Px
    private var borderWidth: Int = 0

    /**
     * Pixel offsets resolved once in init; dimen1 is the last fallback for borderWidth.
     */
    val dimen6: Int
    val dimen12: Int
    val dimen1: Int

    private val leftImage: ZCircularImageView
    private val rightButton: ZButton
    private val title: ZTextView
    private val subtitle: ZTruncatedTextView
    private val subtitle2: ZTextView
    private val bgImage: ZRoundedImageView
    /**
     * Takes the inner padding: 12 on every side in gradient mode, otherwise 12 horizontally and 6
     * vertically.
     */
    private val dummyContainer: View

    /**
     * Cached result of drawBorder, reused on each redraw until setData clears it.
     */
    var borderGradient: LinearGradient? = null
    var data: V2ImageTextSnippetDataType37? = null
        private set
    /**
     * Scratch objects reused by every dispatchDraw instead of being built for each frame.
     */
    val path = Path()
    val bounds = Rect()
    val paint = Paint().apply {
        style = Paint.Style.STROKE
    }
    /**
     * Eight values, an x and a y radius for each corner; setData fills all of them with the same
     * corner radius.
     */
    val corners = FloatArray(8) { 0f }
    val DEFAULT_ASPECT_RATIO: Float = 5.75f

    init {
        dimen6 = context.resources.getDimensionPixelOffset(R.dimen.size_6)
        dimen12 = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        dimen1 = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

        // The layout is attached to this view, so it must be inflated before the findViewById
        // lookups below.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_37, this)

        leftImage = findViewById(R.id.leftImage)
        rightButton = findViewById(R.id.rightButton)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        bgImage = findViewById(R.id.bg_image)
        dummyContainer = findViewById(R.id.dummy_container)

        leftImage.setAspectRatio(aspectRatio)

        // Lets children draw outside this view's bounds.
        clipChildren = false
        // Reads data when clicked, so a later bind changes the action sent.
        setOnClickListener {
            data?.clickAction?.let { clickAction ->
                if (interaction != null) {
                    interaction?.onV2ImageTextSnippetType37SnippetClicked(clickAction)
                }
            }
        }
    }

    /**
     * Width the subtitle loses to the left image: image width, its end margin and base spacing;
     * for example 40 + 8 + 12 gives 60f.
     */
    private val paddingForSubtitleView: Float
        get() = (leftImage.layoutParams.width + leftImage.marginEnd +
                R.dimen.sushi_spacing_base.resolveDimension(context)).toFloat()

    /**
     * super runs first so the border is drawn over the children; nothing extra is drawn when
     * data.border is null.
     */
    public override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        data?.border?.let {
            borderGradient = drawBorder(
                this,
                canvas,
                it,
                paint,
                path,
                bounds,
                borderGradient,
                borderWidth,
                corners
            )
        }

    }

    override fun setData(item: V2ImageTextSnippetDataType37?) {
        if (item == null) return
        data = item

        // Priority runs strokeWidth, then border.width cut to an int, then dimen1; for example a
        // null strokeWidth and a border width of 2.0f give 2.
        borderWidth = item.strokeWidth?.toIntValue() ?: data?.border?.width?.toIntFromFloat() ?: dimen1
        // Cleared so the next dispatchDraw builds a gradient for the new border.
        borderGradient = null

        leftImage.setCircularImage(item.imageData, aspectRatio, R.dimen.dimen_18)
        leftImage.setImageData(item.imageData, aspectRatio)
        title.setData(
            // The title's own colour and font come with the data; only the fallback colour and
            // the line cap are given here.
            ZTextData.create(
                22,
                item.titleData,
                defaultColorAttr = R.attr.color_text_default,
                numberOfLines = 2
            )
        )
        // Falls back to START when the title data gives no alignment.
        title.gravity = item.titleData?.alignment?.parseGravity() ?: Gravity.START

        // A truncate length switches the subtitle to width based truncation with a "read more" tail
        item.subtitleData?.let { subtitleData ->
            subtitle.apply {
                // A maxLines value selects truncation; without it the subtitle gets plain text
                // data.
                subtitleData.maxLines?.let { maxLines ->
                    showFullTextOnClick = true
                    tailText = context.getString(R.string.read_more_all_small)
                    tailColor = context.resolveColorInt(item.subtitleTailTextColor)
                        ?: ContextCompat.getColor(context, R.color.sushi_grey_900)
                    // The space passed is the image offset plus additionalTruncatePadding, so 60f
                    // plus 10 gives 70f.
                    truncateByWidth(
                        subtitleData.text.orEmptyString(),
                        maxLines.toInt(),
                        paddingForSubtitleView + item.additionalTruncatePadding
                    )
                    // Set here because an earlier bind with no subtitle data hid this view.
                    visibility = View.VISIBLE
                } ?: subtitle.setData(ZTextData.create(13, subtitleData))
            }
        } ?: run {
            // Only a null subtitleData hides the subtitle.
            subtitle.visibility = View.GONE
        }

        // Bound on every call, even when subtitle2Data is null.
        subtitle2.setData(ZTextData.create(13, item.subtitle2Data))

        rightButton.apply {
            setStrokeWidth(borderWidth)
            updateVisibility(item.rightButton, R.dimen.dimen_0)
            // Horizontal padding dimen6 with no vertical padding, applied again on every bind.
            setPadding(dimen6, ZERO, dimen6, ZERO)
            // The listener captures this bound item, which is passed with the button action.
            setOnClickListener {
                item.rightButton?.clickAction?.let { action ->
                    if (interaction != null) {
                        interaction?.onV2ImageTextSnippetType37RightButtonClicked(item, action)
                    }
                }
            }
        }

        // Priority runs cornerRadius, then border.cornerRadius cut to an int, then
        // sushi_spacing_mini; 8.7f from the border becomes 8f.
        val cornerRadius = data?.cornerRadius?.let { toFloatValue(it) }
            ?: (data?.border?.cornerRadius?.toIntFromFloat()
                ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)).toFloat()

        // Fills all eight entries, so dispatchDraw rounds every corner the same.
        corners.indices.forEach { corners[it] = cornerRadius.toFloat() }

        val finalStrokeWidth = borderWidth

        if (data?.gradientColorData != null) {
            // Writes the radius, stroke colour and width into the data's own gradient object
            // before the drawable is created, so the item keeps these values.
            data?.gradientColorData?.cornerRadius = cornerRadius
            // A missing borderColor falls back to transparent.
            data?.gradientColorData?.strokeColor = ColorResolver.create(data?.borderColor, R.color.color_transparent)
            data?.gradientColorData?.strokeWidth = finalStrokeWidth
            val drawable =  data?.gradientColorData?.createBackgroundDrawable(context)
            background = drawable

            setViewPadding(dummyContainer,
                dimen12,
                dimen12,
                dimen12,
                dimen12)

        } else if (data?.snippetBg != null){

            val backgroundColor = context?.resolveColorInt(data?.snippetBg)?:ContextCompat.getColor(context, R.color.color_transparent)
            // Tries borderColor, then the first border colour, then transparent.
            val borderColor = context?.resolveColorInt(data?.borderColor)?:context?.resolveColorInt(data?.border?.colors?.let { getOrNull(0, it) })?:ContextCompat.getColor(context, R.color.color_transparent)
            // Each corner takes two equal entries from its own radius when given, otherwise from
            // cornerRadius.
            val radii = floatArrayOf(
                data?.snippetCornerRadiusData?.topLeftRadius?.let { toFloatValue(it) }?:cornerRadius, data?.snippetCornerRadiusData?.topLeftRadius?.let { toFloatValue(it) }?:cornerRadius,
                data?.snippetCornerRadiusData?.topRightRadius?.let { toFloatValue(it) }?:cornerRadius, data?.snippetCornerRadiusData?.topRightRadius?.let { toFloatValue(it) }?:cornerRadius,
                data?.snippetCornerRadiusData?.bottomLeftRadius?.let { toFloatValue(it) }?:cornerRadius, data?.snippetCornerRadiusData?.bottomLeftRadius?.let { toFloatValue(it) }?:cornerRadius,
                data?.snippetCornerRadiusData?.bottomRightRadius?.let { toFloatValue(it) }?:cornerRadius, data?.snippetCornerRadiusData?.bottomRightRadius?.let { toFloatValue(it) }?:cornerRadius
            )

            setRoundedBackground(
                this@ImageTextSnippetType37View,
                backgroundColor,
                radii,
                borderColor,
                borderWidth,
                null,
                null
            )

            setViewPadding(dummyContainer,
                dimen12,
                dimen6,
                dimen12,
                dimen6)

        } else {
            // Clears any background left by an earlier bind.
            background = null
            setViewPadding(dummyContainer,
                dimen12,
                dimen6,
                dimen12,
                dimen6)
        }

        bgImage.setImageData(data?.bgImage, DEFAULT_ASPECT_RATIO)
        // The background image uses the same corner radius as the snippet.
        bgImage.setCornerRadius(cornerRadius)

        data?.spacingConfigData?.let{
            applySpacingConfig(it)
        } ?: run {
            // Resets padding so spacing from an earlier bind does not carry over.
            setPadding(0,0,0,0)
        }
    }

    companion object {
        /**
         * Used as the right button's vertical padding.
         */
        const val ZERO = 0
    }
}
