/*
 * Renders a ticket-shaped card: setData binds texts, images, a Lottie top image, a tag and a
 * background from a ZTicketSnippetType7Data, and dispatchDraw paints a gradient border around the
 * card. The border has rounded corners and semicircular cut-outs halfway down each side.
 * dispatchDraw strokes the outline once beneath the children and again over them. The second pass
 * leaves a gap in the top edge for the top image and fills the side cut-outs. Both passes share
 * one Path, Rect and pair of Paints, rebuilt on each draw. Their gradients are cached until
 * setData clears them.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type7

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The optional interaction receives the bound click action; every constructor parameter after ctx
 * has a default, so the view can be built from code or inflated.
 */
class TicketSnippetType7View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: TicketSnippetType7Interaction? = null
) : FrameLayout(ctx, attrs, defStyle), DataBindable<ZTicketSnippetType7Data> {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * The child views are looked up by id in init and may be null when the inflated layout lacks
     * an id, so every use goes through a safe call.
     */
    private val rootLayout: ConstraintLayout?
    private val topLottie: ZLottieAnimationView?
    private val backgroundImage: ZRoundedImageView?
    private val bottomImage: ZRoundedImageView?
    private val bottomImageHolder: FrameLayout?
    private val title: ZTextView?
    private val subtitle: ZTextView?
    private val secondarySubtitle: ZTextView?
    private val topTitle: ZTextView?
    private val topImage: ZRoundedImageView?
    private val bottomTag: ZTag?

    private var topGradient: LinearGradient? = null
    /**
     * Caches the shader for the border drawn over the children, built from the clip rect on the
     * first draw after setData.
     */
    private var bottomGradient: LinearGradient? = null
    /**
     * One radius serves the outline corners, the background image corners and the root background,
     * so they line up.
     */
    private val cornerRadius = context.resources.getDimension(R.dimen.size24)
    /**
     * Reused between draws and reset before each rebuild; buildOutline only appends to it.
     */
    private val outlinePath = Path()
    /**
     * Holds the filled side cut-outs drawn in the second pass.
     */
    private val strokePath = Path()
    private val clipRect = Rect()
    private val strokePaint = Paint().apply { style = Paint.Style.STROKE }
    private val fillPaint = Paint().apply { style = Paint.Style.FILL }
    /**
     * Fallback stroke width, used when the border data gives no width.
     */
    private val strokeWidth = ViewUtils.getDimenPx(R.dimen.dimen_point_five, context)
    private val tagPaddingVertical = ViewUtils.getDimenPx(R.dimen.size_6, context)
    private val tagPaddingHorizontal = ViewUtils.getDimenPx(R.dimen.dimen_12, context)
    /**
     * Read lazily by the click listener and by dispatchDraw, so both always see the most recently
     * bound data.
     */
    var snippetData: ZTicketSnippetType7Data? = null

    /**
     * Inflates the layout into this FrameLayout, so the children are available right after
     * construction.
     */
    init {
        LayoutInflater.from(ctx).inflate(R.layout.layout_ticket_snippet_type_7, this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        rootLayout = findViewById(R.id.root)
        topLottie = findViewById(R.id.top_lottie)
        topTitle = findViewById(R.id.top_title)
        val topTitleShadow: View? = findViewById(R.id.top_title_shadow)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        secondarySubtitle = findViewById(R.id.subtitle2)
        topImage = findViewById(R.id.top_image)
        backgroundImage = findViewById(R.id.bgImage)
        bottomImage = findViewById(R.id.bottom_image)
        bottomImageHolder = findViewById(R.id.bottom_image_holder)
        bottomTag = findViewById(R.id.bottom_tag)

        // Turning off clipping lets content spill into the top padding, and the outline itself
        // starts at paddingTop.
        clipChildren = false
        clipToPadding = false
        // This top padding becomes topBound in dispatchDraw, which places the ticket outline below
        // it.
        setPadding(0, ViewUtils.getDimenPx(R.dimen.size18, context), 0, 0)
        // (radius, offset, view): the rounded-outline clip (ViewUtils2.setCornerRadius), my reading of
        // the renamed helper.
        ViewUtils.setCornerRadius(resources.getDimension(R.dimen.size_4), 0, topTitle)
        ViewUtils.setCornerRadius(resources.getDimension(R.dimen.size_4), 0, topTitleShadow)
        // Gives the top title a vertical gradient background, which sits over the grey gradient of
        // its shadow view.
        topTitle?.let {
            ViewUtils.setGradientBackground(
                it,
                GradientColorData(listOf(ColorData(color = "white"), ColorData(color = "white", alpha = 1.0))),
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
            )
        }
        topTitleShadow?.let {
            ViewUtils.setGradientBackground(
                it,
                GradientColorData(
                    listOf(
                        ColorData(color = "grey", alpha = 1.0),
                        ColorData(color = "grey", alpha = 0.9),
                    )
                ),
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
            )
        }
        // Rounds the background image to match the card corners.
        ViewUtils.setCornerRadius(cornerRadius, 0, backgroundImage)

        // The data lambda and the listener read snippetData when a click happens, not when the
        // listener is set, so a rebind needs no new listener.
        ViewUtils.setClickListenerWithData(this, { snippetData }, View.OnClickListener {
            interaction?.onTicketSnippetType7Click(snippetData?.clickAction)
        })
    }

    /**
     * Builds the ticket outline with rounded corners and semicircle cut-outs on both sides;
     * optionally leaves a gap in the top edge for the top image.
     */
    fun buildOutline(
        coversTopDivide: Boolean,
        height: Float,
        width: Float,
        topPadding: Float,
        right: Float,
        bottom: Float,
        radius: Float,
        sideRadius: Float,
        gap: Int
    ) {
        // Example: topPadding 36 and height 264 put centerY at 36 + 132 = 168. With radius 32, the
        // side cut-outs then span y 136 to 200.
        val centerY = topPadding + height / 2
        // Every arcTo passes forceMoveTo = true, so each arc starts a new contour and the outline
        // is a chain of open pieces for stroking, never a closed shape.
        outlinePath.apply {
            moveTo(0f, centerY - radius)
            lineTo(0f, topPadding + cornerRadius)
            // Top-left corner: starts at 180° (the left point) and sweeps 90° clockwise to the
            // top.
            arcTo(0f, topPadding, 2 * cornerRadius, topPadding + 2 * cornerRadius, -180f, 90f, true)

            // The gap splits the top edge. Example: width 720 and gap 45 stop the line at 315,
            // then move to 405 without drawing.
            if (coversTopDivide) {
                val centerX = width / 2
                lineTo(centerX - gap, topPadding)
                moveTo(centerX + gap, topPadding)
            }

            lineTo(right - cornerRadius, topPadding)
            arcTo(
                right - 2 * cornerRadius,
                topPadding,
                right,
                topPadding + 2 * cornerRadius,
                -90f,
                90f,
                true
            )
            lineTo(right, centerY - radius)
            // The arc's box is centred at right + sideRadius. Starting at the top (-90°) and
            // sweeping -180° counter-clockwise through the leftmost point gives a half-circle that
            // bulges into the card.
            arcTo(
                right - radius + sideRadius,
                centerY - radius,
                right + radius + sideRadius,
                centerY + radius,
                -90f,
                -180f,
                true
            )

            // Right edge below the cut-out, then the bottom-right corner from 0° to 90°.
            lineTo(right, bottom - cornerRadius)
            arcTo(
                right - 2 * cornerRadius,
                bottom - 2 * cornerRadius,
                right,
                bottom,
                0f,
                90f,
                true
            )

            // Bottom edge, then the bottom-left corner from 90° to 180°.
            lineTo(cornerRadius, bottom)
            arcTo(
                0f,
                bottom - 2 * cornerRadius,
                2 * cornerRadius,
                bottom,
                90f,
                90f,
                true
            )
            // With bottom = measuredHeight and height = measuredHeight - paddingTop, bottom -
            // height / 2 equals centerY, so this point is the lower end of the left cut-out.
            lineTo(0f, bottom - height / 2 + radius)
            // Starts at the top (270°) and sweeps 180° clockwise through the rightmost point,
            // mirroring the right cut-out. The shift by -sideRadius centres the circle half a
            // stroke outside x = 0.
            arcTo(
                -radius - sideRadius,
                centerY - radius,
                radius - sideRadius,
                centerY + radius,
                270f,
                180f,
                true
            )
        }
    }

    /**
     * Without border data, only the children are drawn. With it, the outline is stroked, then the
     * children are drawn, then the cut-outs are filled and the outline with its top gap is stroked
     * over the children.
     */
    override fun dispatchDraw(canvas: Canvas) {
        snippetData?.border?.let { border ->
            val holeRadius = snippetData?.semicircleRadius?.let { ViewUtils.toPixels(it).toFloat() } ?: resources.getDimension(
                R.dimen.dimen_16
            )
            val strokeWidth = border.width?.let { ViewUtils.toPixelsRounded(it).toFloat() } ?: this.strokeWidth.toFloat()
            // Half the stroke width pushes both cut-out circles outward, so the stroke's centre
            // line follows the card edge.
            val sideRadius = strokeWidth / 2
            val topBound = paddingTop.toFloat()
            val leftBound = 0f
            val width = measuredWidth.toFloat()
            val height = measuredHeight.toFloat()
            // Outline height below the top padding. Example: measuredHeight 300 and paddingTop 36
            // give 264.
            val scallopGap = height - topBound
            val gradientWidth = width - leftBound
            val count = border.colors?.size ?: 0
            val fillPaint = fillPaint
            val strokePaint = strokePaint
            var pendingStrokePath = strokePath
            val outlinePath = outlinePath
            val clipRect = clipRect
            // Full outline drawn beneath the children
            topGradient = when {
                // With no colours, the cached gradient is kept and nothing is stroked in this
                // pass.
                count < 1 -> topGradient
                else -> {
                    // LinearGradient needs at least two colours. A single colour is appended again
                    // when the list is mutable, and a one-entry resolved array is doubled below as
                    // well.
                    if (count < 2) {
                        getOrNull(0, border.colors)?.let { (border.colors as? MutableList<ColorData>)?.add(it) }
                    }
                    outlinePath.reset()
                    pendingStrokePath.reset()
                    // The gradient runs diagonally from the top-left to the bottom-right of this
                    // rect, so the border colour shifts along both axes.
                    clipRect.set(leftBound.toInt(), topBound.toInt(), leftBound.toInt() + width.toInt(), topBound.toInt() + height.toInt())
                    // Reuses the cached shader when there is one, so the colours are resolved only
                    // once per setData.
                    val gradient = topGradient ?: LinearGradient(
                        clipRect.left.toFloat(),
                        clipRect.top.toFloat(),
                        clipRect.right.toFloat(),
                        clipRect.bottom.toFloat(),
                        border.colors?.mapNotNull { ViewUtils.resolveColor(context, it) }
                            ?.let { if (it.size == 1) it + it else it }?.toIntArray()
                            ?: intArrayOf(),
                        null,
                        Shader.TileMode.CLAMP
                    )
                    strokePaint.apply {
                        isAntiAlias = false
                        this.strokeWidth = border.width?.let { ViewUtils.toPixelsRounded(it).toFloat() }
                            ?: this@TicketSnippetType7View.strokeWidth.toFloat()
                        shader = gradient
                    }
                    // Falls back to the indigo 050 resource when the scallop colour cannot be
                    // resolved; this fill is used only in the second pass.
                    fillPaint.color = ViewUtils.resolveColor(context, snippetData?.scallopColorConfig)
                        ?: ContextCompat.getColor(context, R.color.sushi_indigo_050)
                    // No top gap here, so the full outline sits beneath the children.
                    buildOutline(
                        false,
                        scallopGap,
                        gradientWidth,
                        topBound,
                        width,
                        height,
                        holeRadius,
                        sideRadius,
                        0
                    )
                    canvas.drawPath(outlinePath, strokePaint)
                    gradient
                }
            }
            // Children are drawn between the two passes, so the second pass paints over them.
            super.dispatchDraw(canvas)
            // Outline over the children, with a gap for the top image and filled side cut-outs
            val updatedCount = border.colors?.size ?: 0
            bottomGradient = when {
                updatedCount < 1 -> bottomGradient
                else -> {
                    if (updatedCount < 2) {
                        getOrNull(0, border.colors)?.let { (border.colors as? MutableList<ColorData>)?.add(it) }
                    }
                    val topImageWidth = snippetData?.topImage?.width
                    // A width from the data is converted from dp; otherwise the measured width of
                    // the top image view is used.
                    val imageWidth: Int? = if (topImageWidth != null) {
                        com.google.android.gms.internal.icing.ViewHelpers.dpToPx(topImageWidth)
                    } else {
                        topImage?.measuredWidth
                    }
                    // Half the image width, used as the gap on each side of the centre. A missing
                    // image width gives 0, which leaves no visible gap.
                    val divideWidth = imageWidth?.div(2) ?: 0
                    clipRect.set(leftBound.toInt(), topBound.toInt(), leftBound.toInt() + width.toInt(), topBound.toInt() + height.toInt())
                    val gradient = bottomGradient ?: LinearGradient(
                        clipRect.left.toFloat(),
                        clipRect.top.toFloat(),
                        clipRect.right.toFloat(),
                        clipRect.bottom.toFloat(),
                        border.colors?.mapNotNull { ViewUtils.resolveColor(context, it) }
                            ?.let { if (it.size == 1) it + it else it }?.toIntArray()
                            ?: intArrayOf(),
                        null,
                        Shader.TileMode.CLAMP
                    )
                    strokePaint.apply {
                        isAntiAlias = false
                        this.strokeWidth = border.width?.let { ViewUtils.toPixelsRounded(it).toFloat() }
                            ?: this@TicketSnippetType7View.strokeWidth.toFloat()
                        shader = gradient
                    }
                    fillPaint.color = ViewUtils.resolveColor(context, snippetData?.scallopColorConfig)
                        ?: ContextCompat.getColor(context, R.color.sushi_indigo_050)
                    // The first pass left the path filled, so both paths are cleared before
                    // rebuilding with the gap.
                    outlinePath.reset()
                    pendingStrokePath.reset()
                    buildOutline(
                        true,
                        scallopGap,
                        gradientWidth,
                        topBound,
                        width,
                        height,
                        holeRadius,
                        sideRadius,
                        divideWidth
                    )
                    // Filled semicircle cut-outs on both sides
                    val y = topBound + scallopGap / 2
                    // Right cut-out: a half-disc from the bottom (90°) clockwise through the
                    // leftmost point to the top, then a line back down the edge. Filling it covers
                    // child content inside the semicircle.
                    pendingStrokePath.apply {
                        moveTo(width, y - holeRadius)
                        arcTo(
                            width - holeRadius + sideRadius,
                            y - holeRadius,
                            width + holeRadius + sideRadius,
                            y + holeRadius,
                            90f,
                            180f,
                            true
                        )
                        lineTo(width, y + holeRadius)

                        // Left cut-out: this y equals the cut-out's lower end, as in buildOutline.
                        // The arc runs from the top (270°) clockwise to the bottom, then a line
                        // returns up the left edge.
                        moveTo(leftBound, height - scallopGap / 2 + holeRadius)
                        arcTo(
                            leftBound - holeRadius - sideRadius,
                            y - holeRadius,
                            leftBound + holeRadius - sideRadius,
                            y + holeRadius,
                            270f,
                            180f,
                            true
                        )
                        lineTo(leftBound, y - holeRadius)
                    }
                    // Fill first, then stroke, so the border stays visible on the cut-out rims.
                    canvas.drawPath(pendingStrokePath, fillPaint)
                    canvas.drawPath(outlinePath, strokePaint)
                    gradient
                }
            }
        } ?: run {
            super.dispatchDraw(canvas)
        }
    }

    /**
     * snippetData is stored before the null check, so null data turns off the custom border on the
     * next draw while the children keep their earlier binding.
     */
    override fun setData(data: ZTicketSnippetType7Data?) {
        this.snippetData = data
        if (data == null) return
        setBottomImagePaddingOnDataChanged()
        // Clearing both caches makes the next draw rebuild the shaders from the new colours and
        // current size.
        topGradient = null
        bottomGradient = null
        ViewUtils.applyImageSize(topImage, data.topImage, R.dimen.size_57, R.dimen.size_45) // size only (57 x 45 default)
        // Binds the image after its size is set. The Lottie view gets the same size so both occupy
        // the same slot.
        ViewUtils.setImageWithAspect(topImage, snippetData?.topImage, null)
        ViewUtils.applyImageSize(topLottie, data.topImage, R.dimen.size_57, R.dimen.size_45) // size only (57 x 45 default)
        topLottie?.let {
            ZLottieAnimationView.applyAnimationData(it, snippetData?.topImage?.animation)
        }
        // Uses the data's aspect ratio when given, otherwise 2.09.
        backgroundImage?.apply { ViewUtils.setImageWithAspect(this, snippetData?.bgImage, snippetData?.bgImage?.aspectRatio ?: 2.09f) }
        bottomImage?.apply { ViewUtils.setImageWithAspect(this, snippetData?.bottomImage, null) }
        // The holder mirrors the visibility the bottom image has after binding, so an absent
        // bottom image takes its padding out of the layout too.
        bottomImageHolder?.apply {
            visibility = if (this@TicketSnippetType7View.bottomImage != null && this@TicketSnippetType7View.bottomImage.visibility == View.VISIBLE) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        topTitle?.apply { ViewUtils.setTextData(this, snippetData?.topTitleData) }
        title?.apply { ViewUtils.setTextData(this, snippetData?.titleData) }
        subtitle?.apply { ViewUtils.setTextData(this, snippetData?.subtitleData) }
        secondarySubtitle?.apply { ViewUtils.setTextData(this, snippetData?.subtitle2Data) }
        // The tag is shown and padded only when tag data exists; otherwise it is set to GONE, so a
        // recycled view does not keep an old tag.
        snippetData?.bottomTag?.let { tagData ->
            bottomTag?.visibility = View.VISIBLE
            bottomTag?.let { ZTag.bindTag(it, tagData) }
            bottomTag?.setPadding(tagPaddingHorizontal, tagPaddingVertical, tagPaddingHorizontal, tagPaddingVertical)
            bottomTag?.setBackgroundColorOrGradient(tagData)
        } ?: kotlin.run { bottomTag?.visibility = View.GONE }
        // The root background uses the same corner radius as the outline, so its fill matches the
        // stroked shape.
        rootLayout?.apply {
            ViewUtils.setBackgroundWithGradient(
                this,
                snippetData?.bgColor,
                snippetData?.bgGradient,
                cornerRadius
            )
        }
    }

    /**
     * Sets a 20 bottom padding when there is no secondary subtitle and a 6 padding when there is
     * one. setPadding is skipped when the value already matches.
     */
    private fun setBottomImagePaddingOnDataChanged() {
        if (snippetData?.subtitle2Data?.text.isNullOrEmpty()) {
            if (bottomImageHolder?.paddingBottom != resources.getDimensionPixelSize(R.dimen.dimen_20)) {
                bottomImageHolder?.setPadding(
                    resources.getDimensionPixelSize(R.dimen.dimen_0),
                    resources.getDimensionPixelSize(R.dimen.dimen_0),
                    resources.getDimensionPixelSize(R.dimen.dimen_0),
                    resources.getDimensionPixelSize(R.dimen.dimen_20)
                )
            }
        } else {
            if (snippetData?.subtitle2Data?.text.isNullOrEmpty().not() && bottomImageHolder?.paddingBottom != resources.getDimensionPixelSize(R.dimen.size_6)) {
                bottomImageHolder?.setPadding(
                    resources.getDimensionPixelSize(R.dimen.dimen_0),
                    resources.getDimensionPixelSize(R.dimen.dimen_0),
                    resources.getDimensionPixelSize(R.dimen.dimen_0),
                    resources.getDimensionPixelSize(R.dimen.size_6)
                )
            }
        }
    }
}
