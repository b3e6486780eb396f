package com.elsavo.app.hpuikit.organism

import android.animation.Animator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView

/**
 * A tooltip bubble with an arrow pointing at an anchor view, shown over the anchor's parent.
 * The bubble is placed on [Position] of the anchor and its arrow aligned by [Align]; before the
 * first draw TooltipLayoutPreDrawListener fits it into the parent (narrowing side placements,
 * sliding top and bottom ones) and then hands it the anchor rect. A scrolling parent moves it
 * along (TooltipScrollListener).
 */
class HPViewTooltip(
    private val anchor: View,
    private val parent: ViewGroup,
    content: View
) {

    enum class Position { LEFT, RIGHT, TOP, BOTTOM }

    enum class Align { START, CENTER, END }

    val bubble: TooltipBubble = TooltipBubble(anchor.context).apply { addView(content) }

    /** The bubble, under the name the scroll listener moves it by. */
    val tooltipView: TooltipBubble
        get() = bubble

    fun position(position: Position): HPViewTooltip = apply { bubble.placement = position }

    fun align(align: Align): HPViewTooltip = apply { bubble.setAlign(align) }

    fun color(color: Int): HPViewTooltip = apply { bubble.bubbleColor = color }

    /**
     * Adds the bubble to the parent and positions it at the anchor once it has been measured.
     */
    fun show(): TooltipBubble {
        val rect = Rect()
        anchor.getGlobalVisibleRect(rect)
        val parentRect = Rect()
        parent.getGlobalVisibleRect(parentRect)
        // The anchor rect in the parent's coordinates.
        rect.offset(-parentRect.left, -parentRect.top)
        parent.addView(
            bubble,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        bubble.viewTreeObserver.addOnPreDrawListener(TooltipLayoutPreDrawListener(this, rect, parent))
        (parent as? NestedScrollView)?.setOnScrollChangeListener(TooltipScrollListener(this))
        return bubble
    }

    /**
     * The bubble view: draws a rounded rectangle with an arrow towards the anchor and places
     * itself next to the anchor rect given through updateRect.
     */
    class TooltipBubble(context: Context) : FrameLayout(context) {

        var placement: Position = Position.BOTTOM

        private var align: Align = Align.CENTER

        /** Horizontal margin between the bubble and the parent's edge, in px. */
        var horizontalMargin: Int = dp(16)

        /** The anchor rect the bubble was last fitted to. */
        var cachedRect: Rect? = null

        var bubbleColor: Int = Color.BLACK
            set(value) {
                field = value
                paint.color = value
                invalidate()
            }

        private val arrowSize = dp(8)
        private val corner = dp(8).toFloat()
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = bubbleColor }
        private val path = Path()

        init {
            setWillNotDraw(false)
            // Room for the arrow on every side, so the content never sits under it.
            setPadding(arrowSize + dp(8), arrowSize + dp(6), arrowSize + dp(8), arrowSize + dp(6))
        }

        fun setAlign(align: Align) {
            this.align = align
            postInvalidate()
        }

        /**
         * Moves the bubble next to the anchor rect (in the parent's coordinates) on its placement
         * side, aligned along the other axis, and redraws the arrow.
         */
        fun updateRect(rect: Rect) {
            cachedRect = Rect(rect)
            when (placement) {
                Position.LEFT -> {
                    x = (rect.left - width).toFloat()
                    y = alignedOffset(rect.top, rect.height(), height).toFloat()
                }
                Position.RIGHT -> {
                    x = rect.right.toFloat()
                    y = alignedOffset(rect.top, rect.height(), height).toFloat()
                }
                Position.TOP -> {
                    x = alignedOffset(rect.left, rect.width(), width).toFloat()
                    y = (rect.top - height).toFloat()
                }
                Position.BOTTOM -> {
                    x = alignedOffset(rect.left, rect.width(), width).toFloat()
                    y = rect.bottom.toFloat()
                }
            }
            invalidate()
        }

        /** Fades the bubble out and removes it from its parent. */
        fun dismiss() {
            animate().alpha(0f).setDuration(FADE_MS).setListener(
                TooltipChainedAnimatorListener(RemoveOnEnd(this), this)
            ).start()
        }

        private fun alignedOffset(start: Int, anchorSize: Int, size: Int): Int = when (align) {
            Align.START -> start
            Align.CENTER -> start + (anchorSize - size) / 2
            Align.END -> start + anchorSize - size
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val body = RectF(
                arrowSize.toFloat(), arrowSize.toFloat(),
                (width - arrowSize).toFloat(), (height - arrowSize).toFloat()
            )
            path.reset()
            path.addRoundRect(body, corner, corner, Path.Direction.CW)
            // The arrow points at the anchor's centre, clamped inside the body.
            val anchorRect = cachedRect
            when (placement) {
                Position.TOP, Position.BOTTOM -> {
                    val cx = (anchorRect?.centerX()?.minus(x)?.coerceIn(body.left + corner, body.right - corner))
                        ?: body.centerX()
                    val baseY = if (placement == Position.BOTTOM) body.top else body.bottom
                    val tipY = if (placement == Position.BOTTOM) 0f else height.toFloat()
                    path.moveTo(cx - arrowSize, baseY)
                    path.lineTo(cx, tipY)
                    path.lineTo(cx + arrowSize, baseY)
                }
                Position.LEFT, Position.RIGHT -> {
                    val cy = (anchorRect?.centerY()?.minus(y)?.coerceIn(body.top + corner, body.bottom - corner))
                        ?: body.centerY()
                    val baseX = if (placement == Position.RIGHT) body.left else body.right
                    val tipX = if (placement == Position.RIGHT) 0f else width.toFloat()
                    path.moveTo(baseX, cy - arrowSize)
                    path.lineTo(tipX, cy)
                    path.lineTo(baseX, cy + arrowSize)
                }
            }
            path.close()
            canvas.drawPath(path, paint)
        }

        private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
    }

    /** Removes the bubble from its parent once its fade-out ends. */
    private class RemoveOnEnd(private val bubble: TooltipBubble) : TooltipAnimatorEndListenerBase() {
        override fun onAnimationEnd(animation: Animator) {
            (bubble.parent as? ViewGroup)?.removeView(bubble)
        }
    }

    /** An animator listener that reacts to the end only. */
    private abstract class TooltipAnimatorEndListenerBase : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) = Unit
        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit
    }

    private companion object {
        const val FADE_MS = 200L
    }
}
