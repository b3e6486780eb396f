/*
 * Draws a square countdown dial: a centred "Seconds" label and time text, plus a coloured ring
 * that fills clockwise from the top by sweepAngle. The ring is drawn on an offscreen bitmap that
 * is rebuilt whenever the size changes: a full wedge is drawn, then a 12 px-inset oval is cleared
 * out of it. startTimer runs the tick coroutine on the caller's scope, and resetTimer cancels that
 * job and any running animator.
 */
package com.application.services.partner.support.ui.customviews

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * DEFAULT_STATE is 0, which as defStyleAttr means no default style attribute is looked up.
 */
class TimerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_STATE
) : View(context, attrs, defStyleAttr) {

    private var bitmap: Bitmap? = null
    private var canvas: Canvas? = null
    private var arcRect: RectF? = null
    private var ovalRect: RectF? = null

    private val stripPaint = Paint().apply {
        isAntiAlias = true
        color = (AppContextHolder.getColor(R.color.sushi_blue_500))
    }

    private val clearPaint = Paint().apply {
        isAntiAlias = true
        color = Color.TRANSPARENT
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    /**
     * Paint's default text size is 12, so the time text is 72 px and the label paint below is 24
     * px.
     */
    private val timePaint = Paint().apply {
        textAlign = Paint.Align.CENTER
        textSize *= 6f
        typeface = Typeface.DEFAULT_BOLD
        color = (AppContextHolder.getColor(R.color.textColorPrimary))
    }

    private val labelPaint = Paint().apply {
        textAlign = Paint.Align.CENTER
        textSize *= 2f
        color = (AppContextHolder.getColor(R.color.textColorTertiary))
    }

    var sweepAngle = 0f

    var animator: ValueAnimator? = null
    private var timerJob: Job? = null
    var timeText = "00:00"

    var callback : CompletionCallbackHolder ?= null

    companion object{
        const val DEFAULT_STATE = 0
    }



    /**
     * Each frame clears the offscreen bitmap before redrawing the ring, so a smaller sweepAngle
     * does not leave the old arc behind.
     */
    override fun onDraw(canvasDraw: Canvas) {

        canvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        val centerX = width / 2

        // Center Text
        val labelOffset = (timePaint.descent() + timePaint.ascent() - timePaint.textSize) / 2
        // The label baseline is moved below the centre by half of (ascent + descent - textSize);
        // with textSize 72, ascent -67 and descent 18 that is a shift of 60.5, truncated by toInt.
        val centerY = (height / 2 - labelOffset).toInt()
        canvasDraw.drawText("Seconds", centerX.toFloat(), centerY.toFloat(), labelPaint)
        // Adding descent plus ascent, a negative sum, lifts the time baseline above the label so
        // the two lines stack.
        canvasDraw.drawText(
            timeText,
            centerX.toFloat(),
            centerY + timePaint.descent() + timePaint.ascent(),
            timePaint
        )


        // Drawing the wedge with useCenter true and then clearing the inner oval leaves only a 12
        // px ring, starting at 270 degrees, which is the top.
        if (sweepAngle > 0f) {
            arcRect?.let { canvas?.drawArc(it, 270f, sweepAngle, true, stripPaint) }
            ovalRect?.let { canvas?.drawOval(it, clearPaint) }
        }

        bitmap?.let { canvasDraw.drawBitmap(it, 0f, 0f, null) }


    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is passed for both dimensions, so the view's height always follows its
        // width and the dial stays square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w != oldw || h != oldh) {
            // The bitmap and its canvas are rebuilt only when the size really changes, while the
            // ring rectangles are reset on every call.
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also {
                it.eraseColor(Color.TRANSPARENT)
            }
            canvas = bitmap?.let { Canvas(it) }
        }

        super.onSizeChanged(w, h, oldw, oldh)

        arcRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        ovalRect = RectF(
            12f, 12f, (width - 12f), (height - 12f)
        )
        invalidate()
    }

    fun resetTimer(){
        if (animator?.isRunning == true) {
            animator?.cancel()
            animator = null
            // The sweep is zeroed only when an animator was running; timerJob below is cancelled
            // in every case.
            sweepAngle = 360 * 0f
            invalidate()
        }
        timerJob?.cancel()
    }

    /** Runs the timer's ticks (TimerStartCoroutine) for [seconds] on [scope], then the callback's action. */
    fun startTimer(seconds: Int, scope: CoroutineScope) {
        // The previous job is cancelled first so that only one tick loop drives this view.
        timerJob?.cancel()
        // A new FloatRef is passed on each start, so no value from an earlier run carries over.
        timerJob = scope.launch { TimerStartCoroutine(seconds, this@TimerView, Ref.FloatRef()).run(this) }
    }

    fun setStripColor(color: Int) {
        // The new colour takes effect at the next drawArc, which invalidate schedules.
        stripPaint.color = color
        invalidate()
    }
}
