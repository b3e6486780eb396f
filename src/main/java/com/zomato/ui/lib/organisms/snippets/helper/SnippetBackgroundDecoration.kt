/*
 * Paints per-item backgrounds behind a RecyclerView's children, plus an optional coloured marker
 * at each item's left edge. For each child it asks a SnippetDataProvider for that adapter position
 * and takes one of two background routes: a solid colour (with optional shadow and per-corner
 * rounding) or, when no solid colour is given, a linear gradient spanning the canvas width. Both
 * routes start from the child's decorated bounds and shrink them by the provider's margin lookup.
 * The marker is then drawn from the same shared rectangle. The secondary constructor wraps the
 * provider so backgrounds get fixed side insets and the whole list area is filled with one colour
 * first.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderDecorationToggle
import com.zomato.ui.lib.data.GradientColorHolder
import kotlin.math.min

/**
 * topOffset shifts a top-aligned marker down from the item's top; defaultHighlightColor colours
 * the marker's outer line, falling back to white; context is only used to resolve sizes and the
 * shadow colour.
 */
class SnippetBackgroundDecoration(
    private val dataProvider: SnippetDataProvider?,
    private val topOffset: Int = 0,
    private val defaultHighlightColor: Int? = null,
    context: Context? = null,
) : RecyclerView.ItemDecoration() {

    companion object {
        /**
         * Blur radius in px for item shadows; the vertical offset below is used only when the item
         * has no top corner radius.
         */
        private const val DEFAULT_SHADOW_RADIUS = 8f
        private const val DEFAULT_SHADOW_VERTICAL_OFFSET = 8f
    }

    private val backgroundPaint = Paint().apply {
        isAntiAlias = true
    }

    /**
     * Scratch rectangle shared by the background and marker steps; the marker reads whatever
     * bounds the background step left in it for the same child.
     */
    private val bounds = Rect()

    /**
     * Length of the marker in px; this and the two sizes below are 0 when no context is given,
     * which collapses the marker to its stroke caps.
     */
    private val highlightLength: Float =
        context?.resources?.getDimensionPixelOffset(R.dimen.dimen_17)?.toFloat() ?: 0f
    /**
     * Horizontal distance between the marker line and the outer line drawn left of it.
     */
    private val highlightGap: Float =
        context?.resources?.getDimensionPixelOffset(R.dimen.size_3)?.toFloat() ?: 0f
    /**
     * How far the outer line extends past each end of the marker, and the margin kept free at the
     * item's bottom for a top-aligned marker.
     */
    private val highlightTipOffset: Float =
        context?.resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)?.toFloat() ?: 0f

    /**
     * Marker stroke: round caps, so the ends extend half the stroke width past the given
     * endpoints.
     */
    private val highlightPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = context?.resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)?.toFloat() ?: 0f
        strokeCap = Paint.Cap.ROUND
    }
    /**
     * Outer line stroke: square caps, drawn in defaultHighlightColor or white.
     */
    private val highlightLinePaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = context?.resources?.getDimensionPixelOffset(R.dimen.dimen_5)?.toFloat() ?: 0f
        strokeCap = Paint.Cap.SQUARE
    }
    /**
     * Corner radii for Path.addRoundRect as x/y pairs in the order top-left, top-right,
     * bottom-right, bottom-left; overwritten for every rounded child.
     */
    private val cornerRadii = FloatArray(8)
    private val shadowColor = ThemeUtils.getColor(context, R.color.color_black_alpha_ten)

    /** Colour painted behind the item backgrounds, over the list's empty space; none when null. */
    private var emptySpaceColor: Int? = null

    /**
     * The listing screens' form: item backgrounds inset [horizontalPadding] px from the list's
     * sides (where [dataProvider] gives no margins of its own), drawn over the list's empty space
     * painted in [emptySpaceColorRes] (a resolved colour).
     */
    constructor(
        dataProvider: SnippetDataProvider?,
        context: Context?,
        horizontalPadding: Int,
        emptySpaceColorRes: Int,
    ) : this(dataProvider?.let { SideInsetDataProvider(it, horizontalPadding) }, context = context) {
        // Only this constructor sets a colour, so the primary constructor never fills the empty
        // space.
        emptySpaceColor = emptySpaceColorRes
    }

    /** [provider] with [inset] px side margins for the backgrounds when it gives no margins itself. */
    private class SideInsetDataProvider(
        private val provider: SnippetDataProvider,
        private val inset: Int,
    ) : SnippetDataProvider by provider {
        /**
         * Top and bottom are null, so those edges keep the decorated bounds; left and right shrink
         * the background by inset on each side.
         */
        private val sideMargins = object : MarginLookup {
            override fun getTopMargin(position: Int): Int? = null
            override fun getLeftMargin(position: Int): Int = inset
            override fun getRightMargin(position: Int): Int = inset
            override fun getBottomMargin(position: Int): Int? = null
        }

        /**
         * The wrapped provider's own lookup wins whenever it returns one, so the inset only
         * applies to providers with no margins.
         */
        override fun getBackgroundMarginLookup(): MarginLookup = provider.getBackgroundMarginLookup() ?: sideMargins
    }


    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Filling the whole canvas first puts this colour under every item background drawn below,
        // showing wherever no background covers.
        emptySpaceColor?.let { canvas.drawColor(it) }
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // Passed straight to the provider; a child being removed may report
            // RecyclerView.NO_POSITION here.
            val position = parent.getChildAdapterPosition(child)
            val borderData = dataProvider?.shouldUseDecoration(position)
            // Backgrounds are skipped only when the provider returns a toggle whose flag is
            // exactly false; a missing provider or toggle keeps the item, though with no provider
            // neither background route draws anything.
            if (dataProvider == null || borderData == null || borderData.shouldUseDecoration != false) {
                val paint = backgroundPaint
                val rectArr = cornerRadii
                val rect = bounds
                // The paint is shared across children, so any shadow from an earlier child must be
                // removed before this one.
                paint.clearShadowLayer()
                // Bounds include the child's decoration offsets and layout margins; the marker
                // falls back to these if no background route runs.
                parent.getDecoratedBoundsWithMargins(child, rect)

                dataProvider?.getBackgroundColor(position)?.let { backgroundColor ->
                    paint.shader = null
                    paint.color = backgroundColor
                    parent.getDecoratedBoundsWithMargins(child, rect)
                    // Top and left margins move those edges inward by adding; right and bottom
                    // subtract. With bounds 0..1080 wide and left/right margins of 16, the
                    // background spans 16..1064. A null margin leaves that edge alone.
                    dataProvider.getBackgroundMarginLookup()?.getTopMargin(position)?.let { topMargin -> rect.top += topMargin }
                    dataProvider.getBackgroundMarginLookup()?.getLeftMargin(position)?.let { leftMargin -> rect.left += leftMargin }
                    dataProvider.getBackgroundMarginLookup()?.getRightMargin(position)?.let { rightMargin -> rect.right -= rightMargin }
                    dataProvider.getBackgroundMarginLookup()?.getBottomMargin(position)?.let { bottomMargin -> rect.bottom -= bottomMargin }

                    val topRadius = dataProvider.getTopCornerRadius(position)
                    val bottomRadius = dataProvider.getBottomCornerRadius(position)

                    // The shadow layer is set on the shared paint; it is cleared for each child
                    // above, so only items that ask for a shadow get it.
                    if (dataProvider.shouldAddShadow(position) == true) {
                        // With no top radius the shadow is pushed downward by the vertical offset;
                        // with a rounded top it is centred under the shape.
                        if (topRadius == null) {
                            paint.setShadowLayer(
                                DEFAULT_SHADOW_RADIUS,
                                0f,
                                DEFAULT_SHADOW_VERTICAL_OFFSET,
                                shadowColor,
                            )
                        } else {
                            paint.setShadowLayer(DEFAULT_SHADOW_RADIUS, 0f, 0f, shadowColor)
                        }
                    }

                    val extraDrawingData = dataProvider.getCornerRadiusData(position)

                    // Checked after the shadow is set, so a plain rectangle still casts the
                    // shadow.
                    if (topRadius == null && bottomRadius == null) {
                        // Draw rectangle without corner radius if neither radius is set
                        canvas.drawRect(rect, paint)
                    } else {
                        if (extraDrawingData != null) {
                            // A corner is rounded unless its flag is explicitly false
                            for (category in 0 until 2) {
                                // A corner is rounded unless its flag is false. Example: top 12,
                                // bottom 8, topLeft false, others null gives radii
                                // 0,0,12,12,8,8,8,8 for top-left, top-right, bottom-right,
                                // bottom-left.
                                rectArr[category] = if (topRadius != null) topRadius.takeIf {
                                    extraDrawingData.topLeft != false
                                } ?: 0f else 0f
                                rectArr[category + 4] = if (bottomRadius != null) bottomRadius.takeIf {
                                    extraDrawingData.bottomRight != false
                                } ?: 0f else 0f
                            }
                            for (category in 2 until 4) {
                                rectArr[category] = if (topRadius != null) topRadius.takeIf {
                                    extraDrawingData.topRight != false
                                } ?: 0f else 0f
                                rectArr[category + 4] = if (bottomRadius != null) bottomRadius.takeIf {
                                    extraDrawingData.bottomLeft != false
                                } ?: 0f else 0f
                            }
                        } else {
                            // With no corner flags both top corners take topRadius and both bottom
                            // corners take bottomRadius; a missing side gets 0, so top 12 with no
                            // bottom radius rounds only the top.
                            for (category in 0 until 4) {
                                rectArr[category] = topRadius ?: 0f
                                rectArr[category + 4] = bottomRadius ?: 0f
                            }
                        }

                        val path = Path().apply {
                            addRoundRect(RectF(rect), rectArr, Path.Direction.CW)
                        }
                        canvas.drawPath(path, paint)
                    }
                } ?: run {
                    // Runs only when there is no solid colour for this position, including when
                    // the provider itself is null.
                    val gradientData = dataProvider?.getGradientBackground(position)?.gradientColorData
                    val themedGradient = gradientData?.resolveThemedGradient()
                    dataProvider?.getGradientBackground(position)?.let gradient@{ gradientData ->
                        if (themedGradient?.colors?.size ?: 0 < 2) return@gradient
                        val colors = mutableListOf<Int>().apply {
                            themedGradient?.colors?.forEach {
                                // Only colours that resolve to a non-null value are added, so the
                                // count is checked again below.
                                ViewUtils2.getColorFromData(parent.context, it)?.let(this::add)
                            }
                        }
                        if (colors.size < 2) return@gradient
                        // Unrecognised or missing orientations fall through to left-to-right
                        // below.
                        val orientation = ViewUtils2.getGradientOrientation(themedGradient)
                        var endX = 0f
                        var endY = 0f
                        var startX = 0f
                        var startY = 0f
                        parent.getDecoratedBoundsWithMargins(child, rect)
                        dataProvider.getBackgroundMarginLookup()?.getTopMargin(position)?.let { topMargin -> rect.top += topMargin }
                        dataProvider.getBackgroundMarginLookup()?.getLeftMargin(position)?.let { leftMargin -> rect.left += leftMargin }
                        dataProvider.getBackgroundMarginLookup()?.getRightMargin(position)?.let { rightMargin -> rect.right -= rightMargin }
                        dataProvider.getBackgroundMarginLookup()?.getBottomMargin(position)?.let { bottomMargin -> rect.bottom -= bottomMargin }

                        // Height of the painted area: the provided fraction of the item height, or all of it
                        val heightRatio = dataProvider.getBackgroundHeightProvider(position)
                        // Example: a ratio of 0.5 on an item spanning y 200..400 gives a height of
                        // 100, so the gradient runs from y 200 to 300.
                        val height = heightRatio?.let { fl ->
                            fl * (rect.bottom - rect.top)
                        } ?: (rect.bottom - rect.top).toFloat()

                        // Horizontal extents always span the full canvas width rather than the
                        // item, so all items share one horizontal colour ramp. For purely
                        // horizontal orientations the y value is the same at both ends, so only x
                        // affects the colours.
                        when (orientation) {
                            GradientDrawable.Orientation.TOP_BOTTOM -> {
                                startX = canvas.width / 2.toFloat()
                                startY = rect.top.toFloat()
                                endX = canvas.width / 2.toFloat()
                                endY = rect.top + height
                            }

                            GradientDrawable.Orientation.TR_BL -> {
                                startX = canvas.width.toFloat()
                                startY = rect.top.toFloat()
                                endX = 0f
                                endY = rect.top + height
                            }

                            GradientDrawable.Orientation.RIGHT_LEFT -> {
                                startX = canvas.width.toFloat()
                                startY = height / 2
                                endX = 0f
                                endY = startY
                            }

                            GradientDrawable.Orientation.BR_TL -> {
                                startX = canvas.width.toFloat()
                                startY = rect.top + height
                                endX = 0f
                                endY = rect.top.toFloat()
                            }

                            GradientDrawable.Orientation.BOTTOM_TOP -> {
                                startX = canvas.width / 2.toFloat()
                                startY = rect.top + height
                                endX = canvas.width / 2.toFloat()
                                endY = rect.top.toFloat()
                            }

                            GradientDrawable.Orientation.BL_TR -> {
                                startX = 0f
                                startY = rect.top + height
                                endX = canvas.width.toFloat()
                                endY = rect.top.toFloat()
                            }

                            GradientDrawable.Orientation.LEFT_RIGHT -> {
                                startX = 0f
                                startY = height / 2
                                endX = canvas.width.toFloat()
                                endY = startY
                            }

                            GradientDrawable.Orientation.TL_BR -> {
                                startX = 0f
                                startY = rect.top.toFloat()
                                endX = canvas.width.toFloat()
                                endY = rect.top + height
                            }

                            else -> {
                                startX = 0f
                                startY = height / 2
                                endX = canvas.width.toFloat()
                                endY = startY
                            }
                        }

                        // Null positions spread the colours evenly between the two points; CLAMP
                        // repeats the end colours beyond them, so a plain rectangle taller than
                        // height shows the last colour below the gradient.
                        paint.shader = LinearGradient(
                            startX,
                            startY,
                            endX,
                            endY,
                            colors.toIntArray(),
                            null,
                            Shader.TileMode.CLAMP,
                        )

                        (parent.layoutManager?.findViewByPosition(position))?.setBackgroundColor(
                            ContextCompat.getColor(
                                parent.context,
                                R.color.color_transparent,
                            ),
                        )
                        // This route ignores the per-corner flags and adds no shadow, since the
                        // shadow was cleared for this child above.
                        val topRadius = dataProvider.getTopCornerRadius(position)
                        val bottomRadius = dataProvider.getBottomCornerRadius(position)

                        if (topRadius == null && bottomRadius == null) {
                            // Draw rectangle without corner radius if neither radius is set
                            canvas.drawRect(rect, paint)
                        } else {
                            for (category in 0 until 4) {
                                rectArr[category] = topRadius
                                    ?: 0f
                                rectArr[category + 4] = bottomRadius
                                    ?: 0f
                            }
                            val path = Path().apply {
                                val newRect = RectF(rect)
                                // Only the rounded path is cut to the height fraction; the
                                // rectangle drawn above keeps the full item height.
                                if (heightRatio != null) {
                                    newRect.bottom = newRect.top + height
                                }
                                addRoundRect(
                                    newRect,
                                    rectArr,
                                    Path.Direction.CW,
                                )
                            }
                            canvas.drawPath(path, paint)
                        }
                    }
                }
                // Drawn after the background for any position with a highlight colour, even when
                // neither background route ran.
                val highlightColor = dataProvider?.getSnippetHighlightColor(position)
                val highlightAlignment = dataProvider?.getSnippetHighlightAlignment(position)
                // Uses the rect left by the background branch. If neither background branch ran
                // for this item, it holds this child's decorated bounds.
                highlightColor?.let {
                    highlightPaint.color = it
                    highlightLinePaint.color = defaultHighlightColor ?: Color.WHITE
                    // The match is case-sensitive; a null or other alignment centres the marker
                    // vertically in the rectangle.
                    if (highlightAlignment.equals("top", false)) {
                        val startX = rect.left.toFloat()
                        val startY = rect.top + topOffset.toFloat()
                        // Example: rect top 100, height 60, topOffset 0, length 40, tip 4 gives a
                        // line from y 100 to 140; a shorter item clips the length so 2 × tip stays
                        // free at the bottom.
                        canvas.drawLine(
                            startX,
                            startY,
                            startX,
                            startY + min(
                                highlightLength,
                                rect.height() - topOffset.toFloat() - highlightTipOffset * 2
                            ),
                            highlightPaint
                        )
                        // The outer line does not apply the clipping above, so on a short item it
                        // can run past the marker.
                        canvas.drawLine(
                            rect.left.toFloat() - highlightGap,
                            rect.top + topOffset.toFloat() - highlightTipOffset,
                            rect.left.toFloat() - highlightGap,
                            rect.top + topOffset.toFloat() + highlightLength + highlightTipOffset,
                            highlightLinePaint
                        )
                    } else {
                        // Example: rect top 0, height 100, length 40 gives a marker from y 30 to
                        // 70 and an outer line from 30 − tip to 70 + tip.
                        canvas.drawLine(
                            rect.left.toFloat(),
                            rect.top + rect.height() / 2 - (highlightLength / 2),
                            rect.left.toFloat(),
                            rect.top + rect.height() / 2 + (highlightLength / 2),
                            highlightPaint
                        )
                        canvas.drawLine(
                            rect.left.toFloat() - highlightGap,
                            rect.top + rect.height() / 2 - (highlightLength / 2) - highlightTipOffset,
                            rect.left.toFloat() - highlightGap,
                            rect.top + rect.height() / 2 + (highlightLength / 2) + highlightTipOffset,
                            highlightLinePaint
                        )
                    }
                }
            }
        }
    }

    /**
     * Per-position answers for the decoration; nullable returns mean the feature is off for that
     * item. Only getBackgroundColor and getGradientBackground choose between the two background
     * routes.
     */
    interface SnippetDataProvider {
        fun getBackgroundColor(position: Int): Int?
        fun getSnippetHighlightColor(position: Int): Int?
        fun getSnippetHighlightAlignment(position: Int): String?
        fun getGradientBackground(position: Int): GradientColorHolder? = null
        fun getTopCornerRadius(position: Int): Float?
        fun getBottomCornerRadius(position: Int): Float?
        fun getCornerRadiusData(position: Int): CornerRadiusData? = null
        /**
         * Only an explicit true adds a shadow, and only in the solid-colour route.
         */
        fun shouldAddShadow(position: Int): Boolean? = false
        fun shouldUseDecoration(position: Int): BorderDecorationToggle? = null
        fun getBackgroundMarginLookup(): MarginLookup? = null
        /**
         * Fraction of the item height for the gradient; used only by the gradient route.
         */
        fun getBackgroundHeightProvider(position: Int): Float? = null
    }

    /**
     * Per-side insets in px applied to an item's background bounds; null leaves that edge at the
     * decorated bounds.
     */
    interface MarginLookup {
        fun getTopMargin(position: Int): Int?
        fun getLeftMargin(position: Int): Int?
        fun getRightMargin(position: Int): Int?
        fun getBottomMargin(position: Int): Int?
    }
}
