/*
 * Renders a coupon card: a top area with a title, an optional tag and a horizontally scrollable
 * row of coupon images joined by separators, and a bottom area with an image, a title and an
 * optional separator, then gives both areas rounded, bordered backgrounds. Everything is driven by
 * setData. It first fills itemLayouts with one size, alpha and flag entry per slot index, starting
 * at the slot just before the current count and growing outwards. It then turns those entries into
 * image views and separators. Because setData can run again on the same view, it clears the row
 * and the map before each rebuild.
 */
package com.zomato.ui.lib.organisms.snippets.couponsnippet.type1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.application.services.partner.R
import com.elsavo.app.v2.widgets.hpcreditheader.WidgetClickDispatcher
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The interaction is used only by the click dispatcher set in init. A card built without one still
 * gets a click listener, which receives null.
 */
class CouponSnippetType1View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0,
    interaction: CouponSnippetInteraction? = null) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<CouponSnippetData> {

    companion object {
        /**
         * A current or total count equal to this value stops setData from posting the
         * ScrollRunnable.
         */
        const val NO_VALUE = 0
    }

    var snippetData: CouponSnippetData? = null
    private val defaultBgColor = context.resources.getColor(R.color.sushi_red_050)
    private val separatorColor = context.resources.getColor(R.color.sushi_grey_400)
    private val tagBgColor = context.resources.getColor(R.color.sushi_red_050)
    private val tagBorderColor = context.resources.getColor(R.color.sushi_red_300)
    /**
     * Maps each slot index to its computed layout. setData rebuilds it from scratch, and its size
     * tells the growth loop when every slot up to the total count has been placed.
     */
    private val itemLayouts = HashMap<Int, CouponItemLayout>()
    private val tagCornerRadius = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    private val tagBorderWidth = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
    private val tagPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
    /**
     * This and the next four values are dp amounts for the separator width. setData converts them
     * to pixels and stores the result in itemWidth.
     */
    private val thresholdCount = 10
    private val baseSeparatorSize = 18
    private val separatorStep = 4
    private val twoItemWidth = 54
    private val threeItemWidth = 50
    /**
     * Holds the width of each separator between coupon images, not the image width. It is
     * recomputed on every setData before any separator is created.
     */
    private var itemWidth = baseSeparatorSize
    private val fallbackWidth = context.resources.getDimensionPixelOffset(R.dimen.size28)
    private val separatorHeight = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
    private val borderColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_BORDER_MODERATE)
    private val surfaceColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
    private val separatorDefaultColor = context.resources.getColor(R.color.sushi_red_200)
    private val strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
    private val defaultRadius = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)


    init {
        inflate(context, R.layout.coupon_snippet_type_1, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        clipChildren = true

        // A tap anywhere on the card goes through the dispatcher, together with this view and the
        // constructor's interaction.
        setOnClickListener(WidgetClickDispatcher(28, interaction, this))
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. These lookups
     * therefore run after the inflate call above and find the inflated children. If they were
     * moved above init, they would all be null.
     */
    private val bottomContainer: LinearLayout? = findViewById(R.id.bottom_container)
    private val bottomImage: ZRoundedImageView? = findViewById(R.id.bottom_image)
    private val bottomTitle: StaticTextView? = findViewById(R.id.bottom_title)
    private val topLeftTag: ZTag? = findViewById(R.id.top_left_tag)
    private val topTitle: StaticTextView? = findViewById(R.id.top_title)
    private val bottomSeparator: ZSeparator? = findViewById(R.id.bottom_separator)
    private val collectedCouponContainer: LinearLayout? = findViewById(R.id.collected_coupon_ui)
    val collectedCouponScroll: HorizontalScrollView? = findViewById(R.id.collected_coupon_ui_scroll_ui)

    /**
     * The imageWidth argument receives the height derived from the aspect ratio. Putting the same
     * index twice overwrites the earlier entry, so the map holds one entry per slot.
     */
    private fun putItemLayout(isEvenLayout: Boolean, index: Int, containerWidth: Int, imageWidth: Int, alpha: Float) {
        itemLayouts[index] = CouponItemLayout(containerWidth, imageWidth, alpha, isEvenLayout)
    }

    private fun applyRoundedBackground(target: View?,
        topRadius: Float,
        bottomRadius: Float,
        fillColor: Int,
        strokeColor: Int) {
        // Four x/y pairs: the two top corners use topRadius and the two bottom corners use
        // bottomRadius, in the order Android corner-radii arrays expect. A null target skips the
        // call.
        val radii = floatArrayOf(
            topRadius, topRadius,
            topRadius, topRadius,
            bottomRadius, bottomRadius,
            bottomRadius, bottomRadius
        )
        target?.let {
                ViewUtils.setRoundedBackground(
                    it,
                    fillColor,
                    radii,
                    strokeColor,
                    strokeWidth,
                    null,
                    null
                )
            }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Applies texts, images, the tag, the coupon row, separator visibility and background colors
     * and radii, in that order. Any missing part of the data hides or defaults only its own
     * section.
     */
    override fun setData(data: CouponSnippetData?) {
        snippetData = data
        bottomTitle?.let{
            it.setTextData(
                StyledTextData.fromTextModel(type = 22, data = data?.bottomContainerData?.getTitleData(), color = R.color.sushi_grey_900, lines = data?.bottomContainerData?.getTitleData()?.maxLines ?: 1),
                )
        }
        topTitle?.let{
            it.setTextData(
                StyledTextData.fromTextModel(type = 12, data = data?.getTopContainerData()?.getTitle(), color = R.color.sushi_grey_600, lines = data?.getTopContainerData()?.getTitle()?.maxLines ?: 1),
                )
        }
        bottomImage?.let {
            ViewUtils.setImageDimensions(it, data?.bottomContainerData?.getImageData(),
                1f, R.dimen.dimen_16)
        }
        bottomImage?.let {
            ViewUtils.loadImage(it, data?.bottomContainerData?.getImageData(), 1f)
        }
        topLeftTag?.let {
            val tagData = data?.getTopContainerData()?.getTagData()
            // When tag data exists, its background and border colors fall back to the red defaults
            // whenever the data colors cannot be resolved.
            if (tagData != null) {
                it.setTagData(tagData, textColor = R.color.sushi_black)
                it.setPadding(tagPadding, tagPadding, tagPadding, tagPadding)
                ViewUtils.setBackgroundWithBorder(
                    it,
                    ViewUtils.getColorFromData(it.context, tagData.bgColor) ?: tagBgColor,
                    tagCornerRadius.toFloat(),
                    ViewUtils.getColorFromData(it.context, tagData.borderColor) ?: tagBorderColor,
                    tagBorderWidth,
                    null
                )
            } else {
                it.setVisibility(GONE)
            }
        }
        // A missing size-handling config hides both the row and its scroll container. Otherwise
        // both are shown and the row is rebuilt below.
        val collectionUiData = snippetData?.getTopContainerData()?.getImageSizeHandlingConfig()
        if (collectionUiData == null) {
            collectedCouponContainer?.setVisibility(GONE)
            collectedCouponScroll?.setVisibility(GONE)
        } else {
            collectedCouponContainer?.setVisibility(VISIBLE)
            collectedCouponScroll?.setVisibility(VISIBLE)
            // Clears both the old views and the old layouts, so a second call does not append to
            // the first row.
            collectedCouponContainer?.removeAllViews()
            itemLayouts.clear()

            // The starting slot width is the configured dp width in pixels, or the size28
            // dimension when none is given. This value is then shrunk ring by ring in the loop.
            var fallBackWidth = snippetData?.getTopContainerData()?.getImageSizeHandlingConfig()?.getImageConfig()?.getWidth()?.let { ViewUtils.floatDpToPx(it).toInt() } ?: fallbackWidth
            val aspectRatio = snippetData?.getTopContainerData()?.getImageSizeHandlingConfig()?.getImageConfig()?.getAspectRatio() ?: 0.89f
            val placeholderDividerRatio = snippetData?.getTopContainerData()?.getImageSizeHandlingConfig()?.getImageConfig()?.getAlphaReduction() ?: 1f
            // Height equals width divided by aspect ratio. For example, 89 px at the default 0.89
            // gives 100 px.
            val placeHolderHeight = (fallBackWidth / aspectRatio).toInt()

            val length = snippetData?.getTopContainerData()?.getImageSizeHandlingConfig()?.getTotalCount() ?: 0
            val startIndex = snippetData?.getTopContainerData()?.getImageSizeHandlingConfig()?.getCurrentCount() ?: 0
            // The row centres on the slot just before the current count. A current count of 0 or 1
            // both start at slot 0.
            var leftIndex = if (startIndex == 0) 0 else startIndex - 1
            var rightIndex = leftIndex

            // Sets the separator width. Two items get 54 dp and three items get 50 dp. Ten or more
            // get 18 dp. Otherwise the width is 18 + (10 − length) × 4 dp, so five items get 38
            // dp.
            if (length == 2) {
                itemWidth = ViewUtils.dpToPx(twoItemWidth)
            } else if (length == 3) {
                itemWidth = ViewUtils.dpToPx(threeItemWidth)
            } else {
                itemWidth = if (length >= thresholdCount) {
                    ViewUtils.dpToPx(baseSeparatorSize)
                } else {
                    ViewUtils.dpToPx(baseSeparatorSize + (thresholdCount - length) * separatorStep)
                }
            }

            // For an even count, only leftIndex is seeded, and its flag is false only when the
            // count is 0. For an odd count, such as 3, slots 2 (flag true) and 3 (flag false) are
            // both seeded. If the right slot would equal the total, rightIndex falls back to
            // leftIndex so the loop grows right from there.
            when (startIndex % 2 == 0) {
                true -> {
                    putItemLayout(isEvenLayout = startIndex != 0, index = leftIndex, containerWidth = fallBackWidth,
                        imageWidth = placeHolderHeight, alpha = 1f)
                }

                false -> {
                    putItemLayout(isEvenLayout = true, index = leftIndex, containerWidth = fallBackWidth,
                        imageWidth = placeHolderHeight, alpha = 1f)
                    rightIndex++
                    if (rightIndex != length) {
                        putItemLayout(isEvenLayout = false, index = rightIndex, containerWidth = fallBackWidth,
                            imageWidth = placeHolderHeight, alpha = 1f)
                    } else {
                        rightIndex = leftIndex
                    }
                }
            }

            // The initial reduction is converted from dp and defaults to 0. When the step and
            // minimum are missing, they default to a raw 1 pixel without conversion.
            var placeholderWidthRef = collectionUiData.getSizeReductionConfig()?.getInitialReduction()?.let{ViewUtils.dpToPx(it)} ?: 0
            val reductionStep = collectionUiData.getSizeReductionConfig()?.getReductionStep()?.let{ViewUtils.dpToPx(it)} ?: 1
            val minimumWidth = collectionUiData.getSizeReductionConfig()?.getMinReduction()?.let{ViewUtils.dpToPx(it)} ?: 1
            var iterationCounter = 1

            // Grow outwards on both sides, shrinking and fading each further item
            while (itemLayouts.size < length) {
                // Each ring is narrower by the current reduction, and the reduction shrinks by the
                // step until it drops below the minimum. For example, with width W, initial 8,
                // step 2 and minimum 4, the rings get W−8, W−14 and W−18. From the fourth ring on,
                // the reduction is 0, so every later ring also gets W−18.
                fallBackWidth -= placeholderWidthRef
                var containerWidth = fallBackWidth
                var images = (containerWidth / aspectRatio).toInt()
                placeholderWidthRef = placeholderWidthRef - reductionStep
                if (placeholderWidthRef < minimumWidth) {
                    placeholderWidthRef = 0
                }

                // Each ring adds at most one slot on each side: to the left until slot 0, and to
                // the right until the total count. Left slots carry the flag true and right slots
                // carry false. The alpha is 1 − ring × alphaReduction, so a ratio of 0.2 gives 0.8
                // and then 0.6. With the default ratio of 1, the first ring is already fully
                // transparent.
                if (leftIndex - 1 >= 0) {
                    leftIndex--
                    putItemLayout(isEvenLayout = true, index = leftIndex, containerWidth = containerWidth,
                        imageWidth = images, alpha = 1 - iterationCounter * placeholderDividerRatio)
                }

                if (rightIndex + 1 < length) {
                    rightIndex++
                    putItemLayout(isEvenLayout = false, index = rightIndex, containerWidth = containerWidth,
                        imageWidth = images, alpha = 1 - iterationCounter * placeholderDividerRatio)
                }

                iterationCounter++
            }


            // Records the number of slots actually placed, so the separator check below matches
            // the views really added.
            val total = itemLayouts.size
            val blurIndex = snippetData?.getTopContainerData()?.getImageSizeHandlingConfig()?.getCurrentCount() ?: 0
            val coupleIndex: Int = snippetData?.getTopContainerData()?.getImageSizeHandlingConfig()?.getTotalCount() ?: 0

            // Views are added in the map's entry iteration order. Each config's collected flag
            // picks the collected image, or the pending image when it is false.
            snippetData?.getTopContainerData()?.getImageSizeHandlingConfig()?.let { dataScrollType1 ->
                itemLayouts.entries.forEachIndexed { index, (_, config) ->
                    val imageView = ZRoundedImageView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(config.width, config.height)
                        alpha = config.alpha
                        ViewUtils.loadImage(this, when(config.collected){ false -> dataScrollType1.getPendingImage(); else -> dataScrollType1.getCollectedImage()}, null)
                    }

                    collectedCouponContainer?.addView(imageView,LinearLayout.LayoutParams(config.width, config.height))

                    // If not last item, add separator
                    if (index < total - 1) {
                        // A separator of the computed itemWidth goes after every image except the
                        // last, so n images get n − 1 separators.
                        val separator = ZSeparator(context).apply {
                            layoutParams = LinearLayout.LayoutParams(itemWidth, separatorHeight)
                            separatorType = 4
                            setSeparatorColor(this@CouponSnippetType1View.separatorColor)
                        }
                        collectedCouponContainer?.addView(separator,LinearLayout.LayoutParams(itemWidth, separatorHeight))
                    }
                }
                // Posting defers the scroll to a later turn of the UI thread's queue instead of
                // running it while the row is still being rebuilt. It is skipped when either count
                // is 0.
                if (blurIndex != NO_VALUE && coupleIndex != NO_VALUE) {
                    collectedCouponContainer?.post(ScrollRunnable(blurIndex, coupleIndex, this@CouponSnippetType1View))
                }
            }
        }

        // The bottom area is shown only when bottom data exists. The code below still colours and
        // rounds it even when it is hidden.
        if(snippetData?.bottomContainerData == null){
            bottomContainer?.setVisibility(GONE)
        } else{
            bottomContainer?.setVisibility(VISIBLE)
        }

        val separatorData = snippetData?.bottomContainerData
        val config = separatorData?.getSeparatorConfig()
        if (config == null) {
            bottomSeparator?.setVisibility(GONE)
        } else {
            bottomSeparator?.visibility = VISIBLE
            // The separator's colour comes from the data, or the red default when that cannot be
            // resolved. Its type is applied before the colour.
            val separatorColor = ViewUtils.getColorFromData(context, snippetData?.bottomContainerData?.getSeparatorConfig()?.getColor()) ?: separatorDefaultColor
            bottomSeparator?.let {
                ViewUtils.applySeparatorType(it, snippetData?.bottomContainerData?.getSeparatorConfig()?.getType())
            }
            bottomSeparator?.setSeparatorColor(separatorColor)
        }



        // Falls back to the default background both when the container is missing and when the
        // data colour cannot be resolved.
        var bottomContainerBG = bottomContainer.let {
            if(it != null)
                it.context?.let { ctx ->
                    ViewUtils.getColorFromData(ctx, snippetData?.bottomContainerData?.getBgColor()) ?: defaultBgColor
                } ?: defaultBgColor
            else{
                defaultBgColor
            }
        }

        var bottomBottomRadius = snippetData?.bottomRadius ?: defaultRadius
        var bottomBorderColor = context?.let {
            ViewUtils.getColorFromData(it, snippetData?.getBorderColor()) ?: borderColor
        } ?: borderColor

        // Only the bottom corners of the bottom area are rounded, using the snippet's bottom
        // radius so it lines up with the card's own bottom corners set below.
        applyRoundedBackground(bottomContainer, 0f, bottomBottomRadius.toFloat(), bottomContainerBG, bottomBorderColor)
        bottomContainer?.let { ViewUtils.setRoundedOutline(0f, strokeWidth, it) } // InsetOutlineProvider(inset = stroke width)

        // The card's corners use the snippet's top and bottom radii, or defaultRadius when absent.
        // Its fill and border fall back to the surface and border colour tokens.
        var rootTopRadius = (snippetData?.topRadius ?: defaultRadius).toFloat()
        var rootBottomRadius = (snippetData?.bottomRadius ?: defaultRadius).toFloat()
        var rootBgColor = context?.let {
            ViewUtils.getColorFromData(it, snippetData?.getBgColor()) ?: surfaceColor
        } ?: surfaceColor
        var rootBorderColor = context?.let {
            ViewUtils.getColorFromData(it, snippetData?.getBorderColor()) ?: borderColor
        } ?: borderColor

        // Runs last, so the card's own background is set after all its children have been updated.
        applyRoundedBackground(this@CouponSnippetType1View, rootTopRadius, rootBottomRadius,
            rootBgColor, rootBorderColor)
    }
}
