package com.application.services.partner.ads.view.seekbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

/**
 * A horizontal slider over a range of values (0 to 100 unless [setRange] says otherwise). With
 * [steps] above zero the thumb snaps to that many equal steps; tick texts, when set, are drawn under
 * the steps, and a recommended value is marked on the track.
 */
class RangeSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** The thumb the partner drags. */
    inner class SeekBar {
        var thumbDrawable: Drawable? = null
            private set

        fun setThumbDrawable(@DrawableRes drawableRes: Int) {
            thumbDrawable = ContextCompat.getDrawable(context, drawableRes)
            invalidate()
        }
    }

    val leftSeekBar: SeekBar? = SeekBar()

    var trackColor: Int = 0xFFDDDDDD.toInt()
        set(value) {
            field = value
            invalidate()
        }

    var selectedColor: Int = 0xFF256FEF.toInt()
        set(value) {
            field = value
            invalidate()
        }

    /** The number of equal steps the range is split into; 0 lets the thumb move freely. */
    @set:JvmName("updateSteps")
    var steps: Int = 0
        set(value) {
            field = value.coerceAtLeast(0)
            currentProgress = snap(currentProgress)
            invalidate()
        }

    fun setSteps(value: Int) {
        steps = value
    }

    var minValue: Float = 0f
        private set
    var maxValue: Float = 100f
        private set
    private var minInterval: Float = 0f

    private var currentProgress: Float = 0f

    /** The value the thumb is at; setting it moves the thumb (as [setProgress]). */
    var progress: Float
        get() = currentProgress
        @JvmName("setProgressValue")
        set(value) = setProgress(value)

    private var recommendedValue: Int? = null
    private var tickMarkTexts: Array<CharSequence>? = null
    private var listener: RangeSeekBarListener? = null

    private val density = resources.displayMetrics.density
    private val trackHeight = 4 * density
    private val thumbRadius = 10 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 12 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }

    /** Sets the range; the thumb is kept inside it. [minInterval] is the smallest move reported. */
    fun setRange(min: Float, max: Float, minInterval: Float) {
        minValue = minOf(min, max)
        maxValue = maxOf(min, max)
        this.minInterval = minInterval.coerceAtLeast(0f)
        currentProgress = snap(currentProgress.coerceIn(minValue, maxValue))
        invalidate()
    }

    fun setProgress(value: Float) {
        currentProgress = snap(value.coerceIn(minValue, maxValue))
        invalidate()
    }

    fun setProgress(value: Int) = setProgress(value.toFloat())

    fun setRecommendedValue(value: Int) {
        recommendedValue = value
        invalidate()
    }

    fun setTickMarkTextArray(texts: Array<CharSequence>?) {
        tickMarkTexts = texts
        requestLayout()
        invalidate()
    }

    fun setOnRangeChangedListener(listener: RangeSeekBarListener?) {
        this.listener = listener
    }

    private fun snap(value: Float): Float {
        val span = maxValue - minValue
        if (span <= 0f) return minValue
        var result = value
        if (steps > 0) {
            val stepSize = span / steps
            result = minValue + ((value - minValue) / stepSize).roundToInt() * stepSize
        } else if (minInterval > 0f) {
            result = minValue + ((value - minValue) / minInterval).roundToInt() * minInterval
        }
        return result.coerceIn(minValue, maxValue)
    }

    private val trackStart get() = paddingLeft + thumbRadius
    private val trackEnd get() = width - paddingRight - thumbRadius

    private fun xOf(value: Float): Float {
        val span = maxValue - minValue
        val fraction = if (span <= 0f) 0f else (value - minValue) / span
        return trackStart + fraction * (trackEnd - trackStart)
    }

    private fun valueAt(x: Float): Float {
        val length = trackEnd - trackStart
        val fraction = if (length <= 0f) 0f else ((x - trackStart) / length).coerceIn(0f, 1f)
        return minValue + fraction * (maxValue - minValue)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val textHeight = if (tickMarkTexts.isNullOrEmpty()) 0f else textPaint.textSize * 2
        val wanted = (paddingTop + paddingBottom + thumbRadius * 2 + textHeight).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = paddingTop + thumbRadius
        paint.strokeWidth = trackHeight
        paint.strokeCap = Paint.Cap.ROUND
        paint.color = trackColor
        canvas.drawLine(trackStart, cy, trackEnd, cy, paint)
        val thumbX = xOf(progress)
        paint.color = selectedColor
        canvas.drawLine(trackStart, cy, thumbX, cy, paint)
        recommendedValue?.let {
            val x = xOf(it.toFloat().coerceIn(minValue, maxValue))
            canvas.drawLine(x, cy - thumbRadius / 2, x, cy + thumbRadius / 2, paint)
        }
        tickMarkTexts?.takeIf { it.isNotEmpty() }?.let { texts ->
            textPaint.color = trackColor
            val last = (texts.size - 1).coerceAtLeast(1)
            texts.forEachIndexed { index, text ->
                val x = trackStart + (trackEnd - trackStart) * index / last
                canvas.drawText(text, 0, text.length, x, cy + thumbRadius + textPaint.textSize * 1.5f, textPaint)
            }
        }
        val thumb = leftSeekBar?.thumbDrawable
        if (thumb != null) {
            thumb.setBounds(
                (thumbX - thumbRadius).toInt(), (cy - thumbRadius).toInt(),
                (thumbX + thumbRadius).toInt(), (cy + thumbRadius).toInt()
            )
            thumb.draw(canvas)
        } else {
            canvas.drawCircle(thumbX, cy, thumbRadius, paint)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val state = SavedState(super.onSaveInstanceState())
        val span = maxValue - minValue
        state.startValue = currentProgress
        state.endValue = currentProgress
        state.stepValue = if (steps > 0) span / steps else 0f
        state.progressIndex = if (steps > 0 && span > 0f) ((currentProgress - minValue) / (span / steps)).roundToInt() else 0
        state.minValue = minValue
        state.maxValue = maxValue
        return state
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        minValue = state.minValue
        maxValue = state.maxValue
        if (state.stepValue > 0f) steps = ((maxValue - minValue) / state.stepValue).roundToInt()
        setProgress(state.startValue)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch()
                moveTo(event.x)
            }
            MotionEvent.ACTION_MOVE -> moveTo(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                moveTo(event.x)
                parent?.requestDisallowInterceptTouchEvent(false)
                listener?.onStopTrackingTouch()
            }
        }
        return true
    }

    private fun moveTo(x: Float) {
        val value = snap(valueAt(x))
        if (value != currentProgress) {
            currentProgress = value
            invalidate()
        }
        listener?.onProgressChanged(this, currentProgress)
    }
}
