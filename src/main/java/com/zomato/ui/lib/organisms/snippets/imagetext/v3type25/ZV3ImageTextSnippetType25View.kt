/*
 * A card view that inflates a fixed layout and binds one ZV3ImageTextSnippetDataType25 onto a
 * title, two subtitles, a top image and top title, a right icon and an optional dropdown, and
 * passes clicks to an optional listener. setData stores the data and works out the corner radius
 * and background colour. It then turns a shimmer overlay on or off, which also turns clicking off
 * or on, and calls applySelectionStyle before binding texts and spacings. applySelectionStyle
 * paints the rounded background and border for the current selection and writes that selection
 * back into the data; a click on the card flips it. During binding, the dropdown's selected option
 * overwrites the data's id and can notify the listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.application.services.partner.R
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.TooltipHandler

/**
 * interaction is nullable; when it is null, clicks change only the selection look and tooltips are
 * never shown.
 */
class ZV3ImageTextSnippetType25View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V3ImageTextSnippetType25Listener? = null
) :
    ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ZV3ImageTextSnippetDataType25>,
    TooltipHandler {
    /**
     * The data from the last setData call, possibly null. The click listeners and
     * applySelectionStyle read it, and binding changes its selection flag and id.
     */
    var snippetData: ZV3ImageTextSnippetDataType25? = null

    /**
     * Replaced on every setData call, and even null data resets it to dimen_12, so a radius never
     * carries over from an earlier bind.
     */
    var cornerRadius =
        context.resources.getDimension(R.dimen.dimen_12)
    val paddingHorizontal =
        context.resources.getDimensionPixelOffset(R.dimen.dimen_18)
    // The padding of each row of the dropdown popup (ImageTextSnippetClickListener case 16).
    val padding: Int get() = paddingHorizontal
    private val cornerStrokeColor =
        context.resources.getColor(R.color.color_transparent)
    /**
     * setData recomputes this before it calls applySelectionStyle, so the unselected and fallback
     * fills always use the colour of the current bind; it starts transparent.
     */
    private var backgroundColor =
        context.resources.getColor(R.color.color_transparent)
    private val cornerStrokeWidth =
        context.resources.getDimensionPixelOffset(R.dimen.corner_stroke_one)
    /**
     * Fallback aspect ratio for the top image width, used when the image data gives none; the
     * width is dimen_16 times this ratio.
     */
    private val imageWidthRatio = 4.875f
    private val imageSize =
        context.resources.getDimensionPixelOffset(R.dimen.size_100)
    private val defaultSpacing =
        context.resources.getDimensionPixelOffset(R.dimen.dimen_10)
    private val spacePerSide =
        context.resources.getDimensionPixelOffset(R.dimen.dimen_5)

    /**
     * Every child is looked up with findViewById and kept nullable, and every use below is
     * null-guarded, so a layout without one of these ids still binds.
     */
    private val titleView: ZTextView?
    private val subtitleView: ZTextView?
    private val subtitle2View: ZTextView?
    val dropdownView: ZTextView?

    /** The view the dropdown popup's rows take their width from (the dropdown). */
    val containerView: android.view.View?
        get() = dropdownView

    /** The width of a dropdown popup row when there is no dropdown view: its content's. */
    val defaultItemWidth: Int = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
    private val topImageView: ZRoundedImageView?
    private val topTitleView: ZTextView?
    private val rightIconView: ZIconFontTextView?
    private var activeShimmer: ShimmerDrawable? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        // Inflating with attachToRoot true makes this view the parent of the layout's contents; it
        // has to happen before the findViewById calls below, or they would all return null.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_25,
            this,
            true)
        // Full width and wrap-content height; a parent that adds this view with its own
        // LayoutParams replaces these.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        subtitle2View = findViewById(R.id.subtitle2)
        dropdownView = findViewById(R.id.dropdown)
        topImageView = findViewById(R.id.top_image)
        topTitleView = findViewById(R.id.top_title)
        rightIconView = findViewById(R.id.right_icon)

        // The card flips the selection only when isSelected() is non-null, so true becomes false
        // and false becomes true. With a null flag the look stays the same, but the listener is
        // still called, and it receives data that already carries the flipped flag.
        setOnClickListener {
            snippetData?.isSelected()?.let { applySelectionStyle(!it) }
            interaction?.onZV3ImageTextSnippetType25Clicked(snippetData)
        }

        // The dropdown handles its own clicks, so tapping it only notifies the listener and never
        // flips the card's selection.
        dropdownView?.setOnClickListener {
            interaction?.onZV3ImageTextSnippetType25Clicked(snippetData)
        }

        // Transparent background with a grey 400 ripple (the (view, bg, ripple) form: applyRipple).
        ViewUtils.applyRipple(
            this,
            ContextCompat.getColor(context, R.color.color_transparent),
            ContextCompat.getColor(context, R.color.sushi_grey_400)
        )
        subtitle2View?.compoundDrawablePadding =
            AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_micro)
    }

    /**
     * Has three outcomes. A selectedState of true gives a fixed selected look whatever the
     * argument is, and the flag is not written. Otherwise true stores and draws the selected look,
     * and false or null both store and draw the unselected look.
     */
    fun applySelectionStyle(selection: Boolean?) {
        // The data's strokeWidth is in dp and is converted to px; without it the corner_stroke_one
        // dimension is used, which is already in px.
        val strokeW = if (snippetData?.strokeWidth != null) {
            ViewUtils.dpToPx(snippetData!!.strokeWidth!!)
        } else {
            cornerStrokeWidth
        }

        // Fill and border both come from the data and fall back to grey 100, so a snippet marked
        // selectedState cannot be toggled visually.
        if (snippetData?.selectedState == true) {
            val selectedColor =
                ViewUtils.getColorFromData(context, snippetData?.snippetBgColor)?.toInt()
                    ?: context.resources.getColor(R.color.sushi_grey_100)

            val selectedBorderColor =
                ViewUtils.getColorFromData(context, snippetData?.borderColor)?.toInt()
                    ?: context.resources.getColor(R.color.sushi_grey_100)

            ViewUtils.setRoundedRectBackground(this,
                selectedColor,
                cornerRadius,
                selectedBorderColor,
                strokeW,
                null)
        } else {
            // Selected: the fill is the data's snippetBgColor or else backgroundColor, and the
            // border is the data's borderColor or else red 500.
            if (selection == true) {
                snippetData?.setSelected(true)
                val color =
                    ViewUtils.getColorFromData(context, snippetData?.snippetBgColor)?.toInt()
                        ?: backgroundColor

                val strokeColor =
                    ViewUtils.getColorFromData(
                        context,
                        snippetData?.borderColor
                    )?.toInt()
                        ?: context.resources.getColor(R.color.sushi_red_500)
                ViewUtils.setRoundedRectBackground(this,
                    color,
                    cornerRadius,
                    strokeColor,
                    strokeW,
                    null)

            } else {
                // Unselected: the fill is always backgroundColor, and the border is
                // unSelectedBorderColor or else grey 200.
                snippetData?.setSelected(false)
                val color = backgroundColor
                val strokeColor =
                    ViewUtils.getColorFromData(
                        context,
                        snippetData?.unSelectedBorderColor
                    )?.toInt()
                        ?: context.resources.getColor(R.color.sushi_grey_200)
                ViewUtils.setRoundedRectBackground(this,
                    color,
                    cornerRadius,
                    strokeColor,
                    strokeW,
                    null)
            }
        }
    }

    override fun showTooltip(tooltipData: TooltipActionData, anchorId: Int, tooltipView: View?) {
    }

    override fun setData(data: ZV3ImageTextSnippetDataType25?) {
        snippetData = data
        // getInteger() is read as a dp radius and converted to px; if the data or that value is
        // null, dimen_12 is used. This runs before the null check, so null data still resets the
        // radius.
        cornerRadius = data?.getInteger()?.let {
            ViewUtils.dpToPx(it).toFloat()
        } ?: context.resources.getDimension(R.dimen.dimen_12)

        // After null data the views keep their previous contents, but snippetData is now null, so
        // a later click sends null to the listener.
        if (data == null) {
            return
        }

        ViewUtils.setCornerRadius(cornerRadius, 0, this)

        // Any elevation value, including zero, switches the fill to the secondary surface colour,
        // with white as fallback; with no elevation the fill is transparent.
        backgroundColor = if (data.elevation != null) {
            ViewUtils.getColorFromData(
                context,
                ColorData(themeBucket = BucketData(ColorToken.COLOR_SURFACE_SECONDARY))
            )?.toInt() ?: context.resources.getColor(R.color.sushi_white)
        } else {
            context.resources.getColor(R.color.color_transparent)
        }

        if (data.startShimmer == true) {
            // The shimmer covers the drawing rectangle the view has at bind time; it is drawn on
            // the view's overlay, above the children.
            val bounds = Rect()
            getDrawingRect(bounds)
            val shimmerLoaderColor =
                ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_INSET_INTENSE)
            val shimmerColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
            // Shimmer is configured through the builder; all settings must be made before build().
            val shimmerBuilder = Shimmer.ColorHighlightBuilder()
            val shimmerConfig = shimmerBuilder
            shimmerConfig.setClipToChildren(true)
            // Each sweep takes 700 milliseconds.
            shimmerBuilder.setDuration(700L)
            shimmerConfig.setShape(0)
            shimmerBuilder.setDirection(0)
            shimmerConfig.setRepeatMode(-1)
            shimmerConfig.setAutoStart(false)
            shimmerBuilder.setBaseColor(shimmerLoaderColor)
            shimmerBuilder.setBaseAlpha(1.0f)
            shimmerConfig.setHighlightColor(shimmerColor)
            val shimmer = shimmerBuilder.build()

            // The previous shimmer is stopped and removed first, so repeated binds with
            // startShimmer never stack more than one shimmer drawable in the overlay.
            activeShimmer?.let {
                it.stopShimmer()
                overlay.remove(it)
            }
            val shimmerDrawable = ShimmerDrawable()
            activeShimmer = shimmerDrawable
            shimmerDrawable.setShimmer(shimmer)
            shimmerDrawable.bounds = bounds
            overlay.add(shimmerDrawable)
            shimmerDrawable.startShimmer()
            // Clicks are turned off while the shimmer runs.
            isClickable = false
        } else {
            // overlay.clear() removes every overlay drawable, not only the shimmer, and then
            // clicks are allowed again.
            activeShimmer?.stopShimmer()
            activeShimmer = null
            overlay.clear()
            isClickable = true
        }

        // Rebinding applies the stored flag as it is; the click listener is what passes the
        // inverted flag.
        applySelectionStyle(data.isSelected())

        ViewUtils.setTextData(
            titleView,
            TextData.fromTextModel(type = 13,
                textModel = data.titleData,
                fontColor = R.color.sushi_grey_900)
        )
        // A missing alignment falls back to "center"; the two subtitles below do the same.
        titleView?.gravity =
            ViewUtils.getGravityFromAlignment(data.titleData?.alignment ?: "center")
        ViewUtils.setTextData(
            subtitleView,
            TextData.fromTextModel(type = 11,
                textModel = data.subtitleData,
                fontColor = R.color.sushi_grey_500)
        )
        subtitleView?.gravity =
            ViewUtils.getGravityFromAlignment(data.subtitleData?.alignment ?: "center")
        ViewUtils.setTextData(
            subtitle2View,
            TextData.fromTextModel(type = 11,
                textModel = data.subtitle2Data,
                fontColor = R.color.sushi_grey_600)
        )
        subtitle2View?.gravity =
            ViewUtils.getGravityFromAlignment(data.subtitle2Data?.alignment ?: "center")
        ViewUtils.setIconData(rightIconView, data.rightIcon)
        val topImageContainerLp = topImageView?.layoutParams
        if (topImageContainerLp != null) {
            // For example, a 16 px base with no aspect ratio gives 16 × 4.875 = 78 px, truncated
            // by toInt(); an aspect ratio of 2 would give 32 px.
            val newWidth = (resources.getDimensionPixelOffset(R.dimen.dimen_16)
                .toFloat()) * (data.topImage?.aspectRatio ?: imageWidthRatio)
            topImageContainerLp.width = newWidth.toInt()
        }
        topImageView?.let { it1 ->
            ViewUtils.setImageData(it1,
                data.topImage,
                null)
        }
        topTitleView?.let {
            ViewUtils.setTextData(
                it,
                TextData.fromTextModel(
                    type = 10,
                    textModel = data.topTitle,
                    fontColor = R.color.sushi_white
                )
            )
        }
        // Elevation is given in dp and converted to px; with no elevation it is 0.
        ViewUtils.setViewElevation(this,
            data.elevation?.let { value -> ViewUtils.dpToPxFloat(value) } ?: 0f,
            null,
            null)
        // A new id is generated on every bind, and it is the anchor passed with the tooltip, so
        // anything holding an older id no longer finds this view.
        id = ViewCompat.generateViewId()
        val tooltipData = data.tooltipData
        // Tooltip data is shown only through the listener; this class's own showTooltip override
        // does nothing.
        if (tooltipData != null && interaction != null) {
            interaction.showTooltip(tooltipData, id, null)
        }
        val dropDownRadio =
            data.interactiveSnippetData?.radioDropdownObject
        if (dropDownRadio != null) {
            if (dropdownView != null) {
                val title = data.interactiveSnippetData?.title
                val dropdownRightIcon = data.interactiveSnippetData?.rightIcon
                // The right icon's trimmed code is passed as the dropdown glyph, and an empty
                // string is passed when there is no icon.
                val dropdownIcon =
                    if (dropdownRightIcon != null) dropdownRightIcon.trimmedCode else ""
                ViewUtils.setTextData(
                    dropdownView,
                    TextData.fromTextModel(
                        type = 11,
                        textModel = title,
                        fontColor = R.color.sushi_grey_600,
                        dropDown = dropdownIcon
                    )
                )
            }
            if (dropdownView != null) {
                val bgColor = ViewUtils.getColorFromData(context, dropDownRadio.bgColor)
                    ?.toInt() ?: ViewUtils.getColorFromToken(
                    context,
                    ColorToken.COLOR_SURFACE_PRIMARY
                )

                // The dropdown gets its own rounded box: the data's bgColor or the primary surface
                // colour, a size_8 radius, and the data's borderColor or grey 300 at a half-point
                // stroke.
                val bgCornerRadius =
                    resources.getDimensionPixelOffset(R.dimen.size_8)
                        .toFloat()
                val strokColor = ViewUtils.getColorFromData(context, dropDownRadio.borderColor)
                    ?.toInt() ?: ContextCompat.getColor(
                    context,
                    R.color.sushi_grey_300
                )

                val strokeWidth = resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
                ViewUtils.setRoundedRectBackground(
                    dropdownView,
                    bgColor,
                    bgCornerRadius,
                    strokColor,
                    strokeWidth,
                    null
                )
                // The first option flagged isSelected replaces the dropdown text and sets the text
                // colour, using the option's colour or grey 800. Its id is written into data.id.
                // If the snippet is selected, the listener is then called from inside setData
                // without any user click. If no option is flagged, the title text set above stays.
                dropDownRadio.options?.let { options ->
                    options.firstOrNull { it.isSelected == true }
                        ?.let { option ->
                            dropdownView.setText(option.title?.text)
                            val fontColorData = option.title?.color
                                ?: ColorData(type = "grey", tint = "800")
                            val fontColor =
                                ViewUtils.getColorFromData(context, fontColorData)?.toInt()
                            if (fontColor != null) {
                                dropdownView.setTextColor(fontColor)
                            }
                            data.id = option.id
                            if (data.isSelected() == true) {
                                interaction?.onZV3ImageTextSnippetType25Clicked(data)
                            }
                        }
                }
            }
        } else {
            // Without a radio dropdown object, the dropdown is hidden, and the title margin check
            // below depends on that.
            dropdownView?.visibility = View.GONE
        }
        // Spacing resources depend on the snippet size
        val isSmall = data.size == "small"
        // Title spacing: "small" with a subtitle uses macro, "small" without one uses extra,
        // "extra_small" uses base, and any other size, including null, uses dimen_18.
        val titleSpacing = if (isSmall && data.subtitleData != null) {
            R.dimen.sushi_spacing_macro
        } else if (isSmall) {
            R.dimen.sushi_spacing_extra
        } else if (data.size == "extra_small") {
            R.dimen.sushi_spacing_base
        } else {
            R.dimen.dimen_18
        }
        // The horizontal spacing that all four text views share: size_8 for "small", base for
        // "extra_small", and extra otherwise.
        val subtitleSpacing = if (isSmall) {
            R.dimen.size_8
        } else if (data.size == "extra_small") {
            R.dimen.sushi_spacing_base
        } else {
            R.dimen.sushi_spacing_extra
        }
        val dynamicSpacing = R.dimen.sushi_spacing_macro
        val subtitle2DynamicSpacing =
            if (data.size == "small") R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_micro
        val elementSpacing =
            if (data.size == "small") R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_micro
        titleView?.let {
            ViewUtils.applyDimenSpacings(
                it,
                subtitleSpacing,
                titleSpacing,
                subtitleSpacing
            )
            val lp = it.layoutParams as? LayoutParams
            if (lp != null) {
                // goneBottomMargin applies only when the view constrained to the title's bottom is
                // gone. It is mini when both subtitles are hidden and the dropdown is shown, and
                // titleSpacing otherwise. The visibilities read here are the ones the text binding
                // set earlier in this same call.
                lp.goneBottomMargin =
                    if (subtitleView != null && subtitleView.visibility != View.VISIBLE && subtitle2View != null && subtitle2View.visibility != View.VISIBLE && dropdownView?.visibility == View.VISIBLE) {
                        it.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                    } else {
                        it.resources.getDimensionPixelOffset(titleSpacing)
                    }
            }
            // Reassigning the layout params makes the changed margin take effect on the next
            // layout.
            it.layoutParams = lp
        }
        subtitleView?.let {
            // When subtitle2 is visible, the subtitle's top spacing shrinks to femto; otherwise it
            // matches the title spacing.
            val subtitleTopSpacing =
                if (subtitle2View?.visibility == View.VISIBLE) R.dimen.sushi_spacing_femto else titleSpacing
            // shouldRemoveSubtitleMargin or the "small" size replaces the macro spacing with
            // femto.
            ViewUtils.setPaddingDimens(
                it,
                subtitleSpacing,
                if (data.shouldRemoveSubtitleMargin == true || data.size == "small") R.dimen.sushi_spacing_femto else dynamicSpacing,
                subtitleSpacing,
                subtitleTopSpacing
            )
        }
        subtitle2View?.let {
            // subtitle2 uses the same horizontal spacing, with femto or micro depending on size
            // and titleSpacing for its remaining side.
            ViewUtils.setPaddingDimens(
                it,
                subtitleSpacing,
                subtitle2DynamicSpacing,
                subtitleSpacing,
                titleSpacing
            )
        }
        // The dropdown's padding follows the same size table as subtitle2; this also runs when the
        // dropdown is hidden.
        dropdownView?.let {
            ViewUtils.setPaddingDimens(
                it,
                subtitleSpacing,
                elementSpacing,
                subtitleSpacing,
                titleSpacing
            )
        }
    }

}
