package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZRoundedImageView

/**
 * A round image inside a ring, like a story avatar: while unseen ([Status.UNCLICKED]) the ring is a
 * gradient from the start colour to the end colour; once seen ([Status.CLICKED]) it turns grey.
 */
class ProgressiveImageView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZRoundedImageView(ctx, attrs, defStyleAttr) {

    enum class Status {
        CLICKED,
        UNCLICKED
    }

    private var startColor: Int = DEFAULT_START_COLOR
    private var endColor: Int = DEFAULT_END_COLOR
    private var status: Status = Status.UNCLICKED

    /** True while the ring runs its search (loading) turn. */
    var isSearching: Boolean = false

    /** The angle, in degrees, of the ring's search turn; the shared animator sets it each frame. */
    var searchAnimationProgress: Float = 0f

    private val ringWidth: Float = resources.displayMetrics.density * RING_WIDTH_DP
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
    }

    init {
        // The image is inset so the ring is drawn around it, not over it.
        val inset = (ringWidth * 2).toInt()
        setPadding(inset, inset, inset, inset)
    }

    fun setStartColor(color: Int) {
        startColor = color
        invalidate()
    }

    fun setEndColor(color: Int) {
        endColor = color
        invalidate()
    }

    fun setStatus(newStatus: Status) {
        status = newStatus
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height).toFloat()
        if (size <= 0f) return
        val radius = (size - ringWidth) / 2f
        ringPaint.shader = if (status == Status.UNCLICKED) {
            LinearGradient(0f, 0f, size, size, startColor, endColor, Shader.TileMode.CLAMP)
        } else {
            null
        }
        ringPaint.color = if (status == Status.UNCLICKED) Color.BLACK else SEEN_COLOR
        canvas.drawCircle(width / 2f, height / 2f, radius, ringPaint)
    }

    companion object {
        val DEFAULT_START_COLOR: Int = Color.parseColor("#F8B83B")
        val DEFAULT_END_COLOR: Int = Color.parseColor("#E8326B")
        private val SEEN_COLOR: Int = Color.parseColor("#CFCFCF")
        private const val RING_WIDTH_DP = 2f
    }
}
