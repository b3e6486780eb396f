package com.application.services.uikit.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import com.application.services.uikit.snippet.ChatBubbleData
import com.application.services.uikit.utils.applyLayoutMargins

/**
 * Draws the round bubble of a chat bubble row: a filled circle [ChatBubbleData.BubbleData.size] px
 * across in its colour, placed in the view by its gravity (centred when none is given).
 */
class ChatBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private var bubbleSize = 0
    private var bubbleGravity = Gravity.CENTER

    /** Shows [data]'s bubble; null hides the view. */
    fun setData(data: ChatBubbleData.BubbleData?) {
        if (data == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        bubbleSize = data.size ?: 0
        bubbleGravity = data.gravity ?: Gravity.CENTER
        data.color?.let { paint.color = it }
        applyLayoutMargins(data.layoutConfigData)
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = resolveSize(bubbleSize + paddingLeft + paddingRight, widthMeasureSpec)
        val h = resolveSize(bubbleSize + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (bubbleSize <= 0) return
        val availableW = width - paddingLeft - paddingRight
        val availableH = height - paddingTop - paddingBottom
        val radius = bubbleSize / 2f
        val horizontal = Gravity.getAbsoluteGravity(bubbleGravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK
        val vertical = bubbleGravity and Gravity.VERTICAL_GRAVITY_MASK
        val cx = paddingLeft + when (horizontal) {
            Gravity.LEFT -> radius
            Gravity.RIGHT -> availableW - radius
            else -> availableW / 2f
        }
        val cy = paddingTop + when (vertical) {
            Gravity.TOP -> radius
            Gravity.BOTTOM -> availableH - radius
            else -> availableH / 2f
        }
        canvas.drawCircle(cx, cy, radius, paint)
    }
}
