/*
 * Draws a tooltip-style background: a box with a small triangular arrow rising from its top edge
 * and optionally rounded corners, painted once as a fill and once as an outline. onMeasure records
 * the view's size in bounds. configure sets the colors, the corner radii and the arrow's side,
 * then copies the colors into the two Paint objects. onDraw rebuilds both outlines from scratch on
 * every frame through drawBubble. Until configure runs, the white defaults and zero radii apply.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R

class ToolTipBackgroundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_VALUE = 0
    }


    private var topCornerRadius: Int = DEFAULT_VALUE
    private var bottomCornerRadius: Int = DEFAULT_VALUE
    private var bounds: Rect = Rect()
    var defaultBgColor = ContextCompat.getColor(context, R.color.sushi_white)
    /**
     * Positive values place the arrow this many pixels from the left edge; negative values count
     * back from the right edge.
     */
    private var arrowPosition = resources.getDimensionPixelOffset(R.dimen.size_40)
    /**
     * Used both as the arrow's height and as the width of its base, and reserved as a band at the
     * top of bounds for the arrow tip.
     */
    private val arrowHeight = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    private val calloutPath: Path = Path()
    private val strokePath: Path = Path()
    private val strokePaint = Paint()
    private val fillPaint = Paint()
    val strokeWidthDefault = resources.getDimension(R.dimen.sushi_spacing_pico) // In PIXELS
    /**
     * Copies the Int once at construction, so assigning defaultBgColor later does not change the
     * outline color; only configure does.
     */
    private var strokeColor = defaultBgColor
    private var fillColor = ContextCompat.getColor(context, R.color.sushi_white)

    init {
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // ViewGroups skip onDraw by default; without this call the bubble would never be painted.
        setWillNotDraw(false)
        updatePaints()
    }

    /**
     * Traces the outline clockwise from just right of the top-left corner, then paints it. The
     * body's top edge sits arrowHeight below bounds.top so the arrow tip reaches bounds.top. The
     * path is appended to, so the caller resets it first.
     */
    private fun drawBubble(path: Path, paint: Paint, canvas: Canvas?) {
        val left = bounds.left.toFloat()
        val right = bounds.right.toFloat()
        val top = bounds.top.toFloat() + arrowHeight
        val bottom = bounds.bottom.toFloat()
        path.moveTo(left + topCornerRadius, top)
        // Example: arrowPosition -40 on a 300-px-wide view gives arrowOffset 260; +40 gives 40.
        val arrowOffset = if(arrowPosition >= 0) {
            (left + arrowPosition).toFloat()
        } else {
            (right + (arrowPosition)).toFloat()
        }
        path.lineTo(arrowOffset, top)
        // The tip sits over the base's midpoint, arrowHeight above the body; Int division means
        // arrowHeight 9 puts the tip at +4 and the base end at +8.
        path.lineTo((arrowOffset) + arrowHeight / 2 , top - arrowHeight)
        path.lineTo((arrowOffset) + arrowHeight / 2 + arrowHeight / 2, top)
        path.lineTo(right - topCornerRadius, top)
        when {
            // Both corner pairs rounded; arcTo with forceMoveTo false joins the current point to
            // each arc's start with a straight line.
            topCornerRadius > 0 && bottomCornerRadius > 0 -> {
                // endTurn
                path.arcTo(
                    right - topCornerRadius * 2,
                    top,
                    right,
                    top + topCornerRadius * 2,
                    270F,
                    90F,
                    false
                )
                // Starts a new contour on the right edge, inset by half the stroke width so the
                // centred stroke stays inside bounds; the bottom corners and left edge use the
                // same inset.
                path.moveTo(right - strokeWidthDefault / 2, top + arrowHeight)
                path.lineTo(right - strokeWidthDefault / 2, bottom - bottomCornerRadius)
                path.arcTo(
                    right - bottomCornerRadius * 2,
                    bottom - bottomCornerRadius * 2,
                    right - strokeWidthDefault / 2,
                    bottom - strokeWidthDefault / 2,
                    0F,
                    90F,
                    false
                )
                path.lineTo(left + bottomCornerRadius, bottom - strokeWidthDefault / 2)
                path.arcTo(
                    left,
                    bottom - bottomCornerRadius * 2,
                    left + bottomCornerRadius * 2,
                    bottom - strokeWidthDefault / 2,
                    90F,
                    90F,
                    false
                )
                path.lineTo(left + strokeWidthDefault / 2, top + topCornerRadius * 2 + arrowHeight)
                path.arcTo(
                    left,
                    top,
                    left + topCornerRadius * 2 + strokeWidthDefault / 2,
                    top + topCornerRadius * 2,
                    180F,
                    90F,
                    false
                )
            }
            // Only the bottom corners are rounded here; the top edge meets the sides at right
            // angles.
            bottomCornerRadius > 0 -> {
                path.lineTo(right, bottom - bottomCornerRadius)
                path.arcTo(
                    right - bottomCornerRadius * 2,
                    bottom - bottomCornerRadius * 2,
                    right,
                    bottom,
                    0F,
                    90F,
                    false
                )
                path.lineTo(left + bottomCornerRadius, bottom)
                path.arcTo(
                    left,
                    bottom - bottomCornerRadius * 2,
                    left + bottomCornerRadius * 2,
                    bottom,
                    90F,
                    90F,
                    false
                )
                path.lineTo(left, top)
            }
            else -> {
                // The bottom corners are square in this branch; the top corners are rounded only
                // when topCornerRadius is positive.
                if (topCornerRadius > 0) {
                    path.arcTo(
                        right - topCornerRadius * 2,
                        top,
                        right,
                        top + topCornerRadius * 2,
                        270F,
                        90F,
                        false
                    )
                }
                path.lineTo(right, bottom)
                path.lineTo(left, bottom)
                if (topCornerRadius > 0) {
                    path.lineTo(left, top + topCornerRadius)
                    path.arcTo(
                        left,
                        top,
                        left + topCornerRadius * 2,
                        top + topCornerRadius * 2,
                        180F,
                        90F,
                        false
                    )
                } else {
                    path.lineTo(left, top)
                }
            }
        }
        // A null canvas leaves the path built but undrawn.
        canvas?.drawPath(path, paint)
    }

    /**
     * Copies the current colors into the Paint objects; color changes show only after this runs.
     */
    private fun updatePaints() {
        strokePaint.color = strokeColor
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidthDefault
        fillPaint.color = fillColor
        fillPaint.style = Paint.Style.FILL
    }

    /**
     * Takes colors as ARGB Ints and radii in pixels, then repaints. Only the exact string "right"
     * anchors the arrow from the right edge; any other value, null included, anchors it from the
     * left. A null topCornerRadius becomes 0.
     */
    fun configure(strokeColor: Int, fillColor: Int, bottomCornerRadius: Int, topCornerRadius: Int?, arrowSide: String ?) {
        this@ToolTipBackgroundView.strokeColor = strokeColor
        this@ToolTipBackgroundView.fillColor = fillColor
        this@ToolTipBackgroundView.bottomCornerRadius = bottomCornerRadius
        arrowPosition = if(arrowSide == "right") {
            resources.getDimensionPixelOffset(R.dimen.negative_forty)
        } else {
            resources.getDimensionPixelOffset(R.dimen.size_40)
        }
        topCornerRadius?.let { this.topCornerRadius = it } ?: run { this.topCornerRadius = 0 }
        updatePaints()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Both paths are fields reused on every frame; without reset each draw would append to the
        // previous outline.
        strokePath.reset()
        calloutPath.reset()
        // The fill goes first so the outline is painted on top of it.
        drawBubble(calloutPath, fillPaint, canvas)
        drawBubble(strokePath, strokePaint, canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // bounds is in view-local coordinates, so its origin is always 0,0.
        bounds.set(0, 0, measuredWidth, measuredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Redraws at the new size; bounds already holds it from onMeasure.
        invalidate()
    }
}
