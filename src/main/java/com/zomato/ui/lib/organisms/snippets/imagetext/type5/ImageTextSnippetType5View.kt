/*
 * Builds an image card in code: a rounded, center-cropped image fills the frame, with a check icon
 * at its bottom right, a tappable top-right icon on a gradient corner, and a bottom-aligned column
 * of title, separator and subtitle over it. The init block creates and stacks these children once.
 * setData then restyles them for each item, setting visibility, clickability, foreground, border
 * and margins. Partway through, setData calls setSelectionIfCheckable, which stores the item in
 * snippetData. ImageTextSnippetIconGetter reads that field lazily, so the icon click follows the
 * bound item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type5

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2.alignmentToGravity
import com.zomato.ui.atomiclib.utils.applyAspectRatio
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyRoundedCorners
import com.zomato.ui.atomiclib.utils.bindIconClick
import com.zomato.ui.atomiclib.utils.bindIconText as bindIconData
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpToPxInt as intDpToPx
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setTextAlignmentForGravity
import com.zomato.ui.atomiclib.utils.setViewMargins
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.ImageTextClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.ImageTextSnippetClickListener
import com.zomato.ui.lib.utils.setGradientBackground

class ImageTextSnippetType5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextSnippetType5Interaction? = null,
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType5> {

    /**
     * Last item passed to setData, or null before the first bind. It is written by
     * setSelectionIfCheckable and again at the end of setData, and read by
     * ImageTextSnippetIconGetter.
     */
    var snippetData: ImageTextSnippetDataType5? = null
        private set

    private val imageView: ZRoundedImageView = ZRoundedImageView(context)
    private val titleView: ZTextView = ZTextView(context)
    private val subtitleView: ZTextView = ZTextView(context)
    private val checkIconView: ZIconFontTextView = ZIconFontTextView(context)
    private val actionIconView: ZIconFontTextView = ZIconFontTextView(context)
    private val iconContainer: FrameLayout = FrameLayout(context)
    private val separatorView: View = View(context)
    /**
     * Base spacing in pixels, reused for the text column's top, end and bottom margins, the title
     * and subtitle start margins and the icon container's initial corner radius.
     */
    private val spacing: Int = getDimensionPixelOffset(R.dimen.sushi_spacing_base, context)

    /**
     * Text column holding title, separator and subtitle; setData rewrites its margins and
     * visibility on every bind.
     */
    val linearLayout: LinearLayout

    init {
        setOnClickListener(ImageTextClickListener(this, 16))
        // Press-scale animator is on by default; setData removes it for checkable items and
        // reloads it for all others.
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        imageView.layoutParams =
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val radius: Float = imageView.resources.getDimension(R.dimen.sushi_spacing_base)

        imageView.setCornerRadius(radius)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Ratio 0.84 is the same value passed to loadImage in setSelectionIfCheckable.
        imageView.setAspectRatio(0.84f)
        // Children are added as image, check icon, icon container, then text column. FrameLayout
        // draws later children on top, so the icons and text overlay the image.
        addView(imageView)

        iconContainer.setBackgroundResource(R.drawable.gradient_top_right_drawable)

        checkIconView.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        ).apply {
            setMargins(
                0,
                0,
                checkIconView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                checkIconView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
            )
            // Pins the check icon to the bottom-right corner, inset by macro spacing on the right
            // and bottom.
            gravity = Gravity.BOTTOM or Gravity.RIGHT
        }

        checkIconView.setTextColor(
            checkIconView.context.resources.getColor(
                R.color.sushi_white,
            ),
        )
        addView(checkIconView)

        iconContainer.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        ).apply {
            this.gravity = Gravity.TOP or Gravity.END
        }

        iconContainer.setBackgroundResource(R.drawable.gradient_top_right_drawable)
        // Padding is size_20 on the left and bottom but only macro on top and right, pushing the
        // icon toward the top-right of its gradient background.
        iconContainer.setPadding(
            iconContainer.resources.getDimensionPixelSize(R.dimen.size_20),
            iconContainer.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
            iconContainer.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
            iconContainer.resources.getDimensionPixelSize(R.dimen.size_20),
        )
        // The getter is evaluated on demand instead of capturing an icon now, because no data is
        // bound yet during init.
        iconContainer.bindIconClick(
            ImageTextSnippetIconGetter(this),
            ImageTextSnippetClickListener(this, 11),
        )
        // Initial rounding with the base spacing radius; setData re-rounds with the border radius
        // when a border is present.
        applyRoundedCorners(spacing.toFloat(), 0, iconContainer)
        actionIconView.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        )
        actionIconView.setTextColor(ContextCompat.getColor(context, R.color.sushi_black))
        iconContainer.addView(actionIconView)

        addView(iconContainer)

        val linearParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
        // Start margin is only femto spacing while top, end and bottom use base spacing; setData
        // sets these same margins again on each bind.
        linearParams.setMargins(
            resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
            spacing,
            spacing,
            spacing,
        )
        linearParams.gravity = Gravity.BOTTOM

        linearLayout = LinearLayout(context)
        linearLayout.layoutParams = linearParams
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.clipChildren = false
        linearLayout.clipToPadding = false

        // This call order stacks the column as title, then separator, then subtitle.
        setTitleView(linearLayout)
        setSeparator(linearLayout)
        setDescription(linearLayout)

        addView(linearLayout)
    }

    private fun setDescription(linearLayout: LinearLayout) {
        subtitleView.setTextColor(ContextCompat.getColor(context, R.color.sushi_grey_300))
        subtitleView.setTextViewType(12)
        subtitleView.compoundDrawablePadding = getDimensionPixelOffset(R.dimen.sushi_spacing_micro, context)

        val params: MarginLayoutParams =
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
            )

        // Indents the subtitle from the column edge by the same base spacing as the title.
        params.marginStart = spacing

        linearLayout.addView(subtitleView, params)
    }

    private fun setSeparator(linearLayout: LinearLayout) {
        if (separatorView != null) {
            // Gradient runs from opaque white to 0.7 and then 0.3 alpha. The remaining arguments
            // fill the slots the border call in setData uses, here a transparent colour and femto
            // width.
            separatorView.setGradientBackground(
                GradientColorData(
                    colors =
                    listOf(
                        ColorData(color = "white", shade = "500"),
                        ColorData(
                            color = "white",
                            shade = "500",
                            alpha = 0.7,
                        ),
                        ColorData(
                            color = "white",
                            shade = "500",
                            alpha = 0.3,
                        ),
                    ),
                ),
                floatArrayOf(
                    1f,
                    1f,
                    1f,
                    1f,
                    1f,
                    1f,
                    1f,
                    1f,
                ),
                resources.getColor(R.color.color_transparent),
                resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
            )
        }

        val params =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            )
        // Height is fixed to dimen_point_five instead of wrap content, giving a hairline; alpha
        // 0.4 dims it further.
        params.height = resources.getDimensionPixelSize(R.dimen.dimen_point_five)
        separatorView.alpha = 0.4f
        separatorView.layoutParams = params
        separatorView.setViewMargins(
            getDimensionPixelOffset(R.dimen.sushi_spacing_femto, context),
            getDimensionPixelOffset(R.dimen.sushi_spacing_macro, context),
            getDimensionPixelOffset(R.dimen.sushi_spacing_femto, context),
            getDimensionPixelOffset(R.dimen.sushi_spacing_macro, context),
        )

        // Stays visible until the first setData, which keeps it only when shouldShowSeparator is
        // true.
        linearLayout.addView(separatorView, params)

        invalidate()
    }

    private fun setTitleView(linearLayout: LinearLayout) {
        titleView.setTextColor(ContextCompat.getColor(context, R.color.sushi_white))
        titleView.setTextViewType(25)
        val params: MarginLayoutParams =
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
            )

        params.marginStart = spacing

        linearLayout.addView(titleView, params)
    }

    /**
     * Applies the image-related state for one item, which covers the check overlay, corner radius,
     * image load and foreground, then records the item. A null item returns without changing
     * anything.
     */
    fun setSelectionIfCheckable(data: ImageTextSnippetDataType5?) {
        data ?: return
        // Check icon shows only when imageData exists, the item is selected and checking is
        // enabled; otherwise the run branch hides it. The item's overlayIcon takes precedence over
        // the built-in white default.
        data.imageData?.takeIf { data.isSelected && data.isCheckEnabled() }?.let {
            val iconData =
                it.overlayIcon ?: IconData(
                    code = "e93b",
                    sizeResId = R.dimen.sushi_spacing_loose,
                    color = ColorData(color = "white", shade = "500"),
                )
            checkIconView.visibility = View.VISIBLE
            checkIconView.bindIconData(data = iconData)
        } ?: run { checkIconView.visibility = View.GONE }
        // Radius is data.cornerRadius converted from dp to pixels, falling back to base spacing
        // when absent.
        imageView.setCornerRadius(
            data.cornerRadius?.dpToPx()?.toFloat() ?: imageView.resources.getDimension(R.dimen.sushi_spacing_base),
        )
        imageView.loadImage(data.imageData, 0.84f)

        // Foreground priority is an explicit gradient first. Next comes the bottom-rounded
        // gradient when there is title or subtitle data or a selected checkable item, and
        // otherwise none. Example: no gradient, no texts, selected but not checkable gives a null
        // foreground.
        val gradient = data.gradient
        if (gradient != null) {
            imageView.foreground = gradient.createBackgroundDrawable(context)
            applyRoundedCorners(
                resources.getDimension(R.dimen.sushi_spacing_base),
                resources.getDimensionPixelOffset(R.dimen.dimen_0),
                imageView,
            )
        } else if (data.titleData != null || data.subtitleData != null ||
            (data.isCheckEnabled() && data.isSelected)
        ) {
            imageView.foreground =
                ContextCompat.getDrawable(context, R.drawable.gradient_bottom_rounded)
        } else {
            imageView.foreground = null
        }

        // setData reads the bound data right after this call.
        snippetData = data
    }

    /**
     * Rebinds every child for one item. A null item returns at once and leaves the previous item's
     * state on screen.
     */
    override fun setData(data: ImageTextSnippetDataType5?) {
        if (data == null) return

        // Clickable only when there is a click action or the item is checkable.
        isClickable = data.clickAction != null || data.isCheckEnabled()

        // Aspect ratio is applied only when present. A height of Int.MIN_VALUE is mapped to
        // WRAP_CONTENT and any other height is passed through unchanged.
        data.aspectRatio
            ?.let { aspectRatio ->
                this.applyAspectRatio(
                    aspectRatio.toFloat(),
                    2,
                    heightOverride = data.let {
                        if (it.height == Int.MIN_VALUE) {
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        } else {
                            it.height
                        }
                    }
                )
            }

        // Checkable items lose the press-scale animator; others reload it, so a view reused after
        // a checkable item gets it back.
        if (data.isCheckEnabled()) {
            stateListAnimator = null
        } else {
            stateListAnimator =
                AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        }

        titleView.bindTextData(
            TextData3.fromTextModel(
                textType = 25,
                model = data.titleData,
                colorResId = R.color.sushi_white,
            ),
        )
        // Title alignment drives both gravity and text alignment, keeping the two consistent.
        titleView.gravity = data.titleData?.alignment.alignmentToGravity()
        setTextAlignmentForGravity(data.titleData?.alignment.alignmentToGravity(), titleView)

        subtitleView.bindTextData(
            TextData3.fromTextModel(
                textType = 12,
                model = data.subtitleData,
                colorResId = R.color.sushi_grey_300,
            ),
        )

        // The icon container shows only when topRightIcon is set. shouldRemoveTopGradient must be
        // exactly true to drop the gradient, so null keeps it.
        val topRightIcon = data.topRightIcon
        if (topRightIcon != null) {
            actionIconView.bindIconData(data = topRightIcon)
            actionIconView.visibility = View.VISIBLE
            iconContainer.visibility = View.VISIBLE
            if (data.shouldRemoveTopGradient == true) {
                iconContainer.background = null
            } else {
                iconContainer.setBackgroundResource(R.drawable.gradient_top_right_drawable)
            }
        } else {
            actionIconView.visibility = View.GONE
            iconContainer.visibility = View.GONE
        }
        // Subtitle alignment is mapped the same way as the title's.
        subtitleView.gravity = data.subtitleData?.alignment.alignmentToGravity()
        setTextAlignmentForGravity(data.subtitleData?.alignment.alignmentToGravity(), subtitleView)

        // Must stay before the steps below, which read snippetData; moved after them, they would
        // style the border, margins and visibility from the previously bound item.
        setSelectionIfCheckable(data)

        // Border radius is border.cornerRadius converted from dp, else base spacing; it is only
        // used inside the border branch.
        val cornerRadius =
            snippetData?.border?.cornerRadius?.dpToPxFloat() ?: resources.getDimension(R.dimen.sushi_spacing_base)
        if (snippetData?.border != null) {
            // Fill is a single entry backed by the primary background colour token.
            val gradientData = GradientColorData(
                colors =
                listOf(
                    ColorData(
                        color = "white",
                        shade = "500",
                        bucketData = BucketData(ColorToken.COLOR_BACKGROUND_PRIMARY),
                    ),
                ),
            )

            val cornerRadiusList = floatArrayOf(
                cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius
            )

            // Stroke colour is the border's first colour, or the moderate border token when that
            // yields null, for example with an empty colour list.
            val color =
                context.getColorFromData(snippetData?.border?.colors?.firstOrNull())
                    ?: context.getColorFromToken(ColorToken.COLOR_BORDER_MODERATE)

            // Width is border.width converted from dp, defaulting to 1 dp; a width of 2 becomes
            // 2.dpToPx() as an Int.
            val borderWidth = snippetData?.border?.width?.dpToPx()?.toInt() ?: 1.intDpToPx()
            this.setGradientBackground(
                gradientData,
                cornerRadiusList,
                color,
                borderWidth,
            )

            // Image and icon container are re-rounded with the border radius so their corners
            // follow the bordered outline.
            applyRoundedCorners(cornerRadius, 1.intDpToPx(), iconContainer)
            applyRoundedCorners(cornerRadius, 1.intDpToPx(), imageView)
        } else {
            // Clearing the background removes a border left over from a previously bound item.
            background = null
        }

        // With the as? cast, the margin update is skipped if the column's params are not
        // FrameLayout.LayoutParams.
        val linearLayoutParams = linearLayout.layoutParams as? LayoutParams
        linearLayoutParams?.let {
            // Bottom margin drops from base to mini spacing only when shouldRemoveBottomSpacing is
            // exactly true.
            if (snippetData?.shouldRemoveBottomSpacing == true) {
                it.setMargins(
                    getDimensionPixelOffset(R.dimen.sushi_spacing_femto, context),
                    spacing,
                    spacing,
                    getDimensionPixelOffset(R.dimen.sushi_spacing_mini, context),
                )
            } else {
                it.setMargins(
                    getDimensionPixelOffset(R.dimen.sushi_spacing_femto, context),
                    spacing,
                    spacing,
                    spacing,
                )
            }
            it.gravity = Gravity.BOTTOM
        }
        // Reassigning the params makes the column request a new layout with the updated margins.
        linearLayout.layoutParams = linearLayoutParams

        // The column is hidden only when both titleData and subtitleData are null.
        linearLayout.visibility =
            if (snippetData?.titleData == null) {
                if (snippetData?.subtitleData == null) {
                    GONE
                } else {
                    VISIBLE
                }
            } else {
                VISIBLE
            }

        // The separator needs shouldShowSeparator to be exactly true; null hides it.
        separatorView.visibility =
            if (snippetData?.shouldShowSeparator == true) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Stores the same item that setSelectionIfCheckable already recorded.
        snippetData = data
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
