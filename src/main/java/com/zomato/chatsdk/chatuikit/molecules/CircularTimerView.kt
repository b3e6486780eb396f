package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.molecules.data.ChatHeaderStyleData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * A countdown drawn as a ring that empties as the time runs out; tells its listener when it ends.
 */
class CircularTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnTimerFinishedListener {
        fun onTimerFinished()
    }

    private var listener: OnTimerFinishedListener? = null
    private var totalMillis: Long = 0L
    private var endTime: Long = 0L

    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.getDimension(R.dimen.sushi_spacing_micro)
        color = ContextCompat.getColor(context, R.color.sushi_grey_400)
    }
    private val bounds = RectF()

    /** Redraws the ring every second until the countdown ends. */
    val timerRunnable: Runnable = object : Runnable {
        override fun run() {
            invalidate()
            if (System.currentTimeMillis() >= endTime) {
                listener?.onTimerFinished()
            } else {
                postDelayed(this, 1000L)
            }
        }
    }

    fun setInteraction(listener: OnTimerFinishedListener?) {
        this.listener = listener
    }

    fun startTimer(durationMillis: Long) {
        removeCallbacks(timerRunnable)
        totalMillis = durationMillis
        endTime = System.currentTimeMillis() + durationMillis
        post(timerRunnable)
    }

    /**
     * Binds the callback timer. Its data comes as the header text, the time text, the total and
     * the remaining seconds (titleSize, subtitleSize) and the ring colours: the ring counts the
     * remaining seconds down out of the total, in the indicator colour (borderColor).
     */
    fun setData(data: ChatHeaderStyleData?) {
        data ?: return
        ViewUtils2.resolveColor(context, data.borderColor)?.let { ringPaint.color = it }
        removeCallbacks(timerRunnable)
        totalMillis = data.titleSize * 1000L
        endTime = System.currentTimeMillis() + data.subtitleSize * 1000L
        post(timerRunnable)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(timerRunnable)
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (totalMillis <= 0L) return
        val remaining = (endTime - System.currentTimeMillis()).coerceAtLeast(0L)
        val inset = ringPaint.strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(bounds, -90f, 360f * remaining / totalMillis, false, ringPaint)
    }
}
