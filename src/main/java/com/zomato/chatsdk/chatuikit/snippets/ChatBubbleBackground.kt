package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.zomato.chatsdk.chatuikit.helpers.MaxWidthLinearLayout
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.dpToPx

/**
 * The bubble behind a chat message: a width-capped container that takes its padding from the
 * side's layout config or the bubble's spacing config. Without a background drawable it draws
 * itself: a rounded rectangle in the bubble colour, outlined in the shadow colour while selected.
 */
open class ChatBubbleBackground @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : MaxWidthLinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    var isBubbleSelected: Boolean = false

    /** Colour resource of the bubble's side, painted when no bubble colour has been set. */
    @ColorRes
    var bubbleStyle: Int? = null

    private var bgColor: Int? = null
    private var shadowColor: Int? = null

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val bounds = RectF()

    init {
        setWillNotDraw(false)
    }

    /**
     * Widest the bubble may grow: the whole screen on tablets, 75% of it on phones.
     */
    fun getMaxWidth(isTablet: Boolean): Int = computeMaxWidth(isTablet)

    fun setSpacing(spacing: SpacingConfigData?) {
        ViewUtils2.setPaddingFromSpacing(this, spacing)
    }

    fun setLayoutConfig(config: LayoutConfigData?) {
        ViewUtils2.applyLayoutConfig(this, config)
    }

    fun setBgColor(color: Int) {
        bgColor = color
        invalidate()
    }

    fun setShadowColor(color: Int) {
        shadowColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // A background drawable, when set, already paints the bubble.
        val fill = bgColor ?: bubbleStyle?.let { ContextCompat.getColor(context, it) }
        if (background == null && fill != null) {
            val radius = dpToPx(12f).toFloat()
            bounds.set(0f, 0f, width.toFloat(), height.toFloat())
            fillPaint.color = fill
            canvas.drawRoundRect(bounds, radius, radius, fillPaint)
            val outline = shadowColor
            if (isBubbleSelected && outline != null) {
                val strokeWidth = dpToPx(1f).toFloat()
                strokePaint.color = outline
                strokePaint.strokeWidth = strokeWidth
                bounds.inset(strokeWidth / 2, strokeWidth / 2)
                canvas.drawRoundRect(bounds, radius, radius, strokePaint)
            }
        }
        super.onDraw(canvas)
    }
}
