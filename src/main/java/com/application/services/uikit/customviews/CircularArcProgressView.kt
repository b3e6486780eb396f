/*
 * Draws a progress gauge as an open circular arc with a number in the middle, an optional
 * max-score label beside it and optional text below. setProgress rounds and wraps the target into
 * progress. While displayProgress is below that target, onDraw raises it by progressStepper and
 * invalidates itself, which gives a count-up that is also pushed to the LiveData from
 * getProgressValueLD. Every property setter goes through the overridden invalidate, which rebuilds
 * the paints before redrawing. Size comes only from setViewSize: onMeasure takes viewWidth and
 * viewHeight and fits the arc bounds inside viewWidth.
 */
package com.application.services.uikit.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.R
import com.application.services.uikit.Styleable
import com.application.services.uikit.utils.AppContextHolder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.roundToInt

class CircularArcProgressView : View {
    private val defaultStrokeColor = AppContextHolder.getColor(R.color.textColorPrimary)
    private val textColorDefault = AppContextHolder.getColor(R.color.textColorPrimary)
    var finishedStrokeColor = 0
        set(color) {
            field = color
            invalidate()
        }
    var unfinishedStrokeColor = 0
        set(color) {
            field = color
            invalidate()
        }
    var textColor = 0
        set(textColor) {
            field = textColor
            invalidate()
        }
    var arcAngle = 0f
        set(arcAngle) {
            field = arcAngle
            invalidate()
        }

    /**
     * Target value after rounding and wrapping; onDraw compares displayProgress against it to
     * decide whether to keep counting.
     */
    private var progress = 0f
    /**
     * Value currently drawn and published; it trails progress while onDraw steps it up.
     */
    private var displayProgress = 0f
    var max: Float
        get() = maxValue
        set(max) {
            // Zero or negative values are ignored, so maxValue keeps its last positive value once
            // set and the division in onDraw and the wrap in setProgress never see a new zero.
            if (max > 0) {
                maxValue = max
                invalidate()
            }
        }
    private var maxValue = 0f
    var textSize = 0f
        set(textSize) {
            field = textSize
            invalidate()
        }
    var strokeWidth = 0f
        set(strokeWidth) {
            field = strokeWidth
            invalidate()
        }
    private var suffixTextSize = 0f
    var bottomText: String? = null
    var bottomTextSize = 0f
        set(bottomTextSize) {
            field = bottomTextSize
            invalidate()
        }
    var bottomTextColor = 0
    private var viewWidth = 0
    private var viewHeight = 0
    private var arcPaint: Paint = Paint()
    private var textPaint = TextPaint()
    private val arcBounds = RectF()
    private var bottomTextOffset = 0f
    private var prefixTextSize = 0f
    var maxScoreTextSize = 0f
    var maxScoreText: String? = null

    /**
     * Amount added to displayProgress on each frame of the count-up; larger values reach the
     * target in fewer frames.
     */
    var progressStepper = 1F
    var text: String? = null
        set(text) {
            field = text
            invalidate()
        }
    /**
     * 100 dp in pixels, returned as both suggested minimums.
     */
    private val minimumSize = AppContextHolder.dpToPx(resources, 100F).toInt()

    fun getLeftText(): String? = null
    fun getRightText(): String? = null

    private val mutableProgressValue = MutableLiveData<Float>()
    private val progressValueLiveData: LiveData<Float> = mutableProgressValue
    fun getProgressValueLD(): LiveData<Float> = progressValueLiveData

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val finishedStrokeColor = AppContextHolder.getColor(R.color.sushi_green_500)
        val arcAngle = 233.99998f
        val max = 100f
        // Size
        val progressBarWidthDefault = AppContextHolder.getDimension(R.dimen.sushi_textsize_300)
        val unitTextSizeDefault = 40 * resources.displayMetrics.scaledDensity
        val progressBarWidth = AppContextHolder.dpToPx(resources,10F)

        // Fills viewWidth and viewHeight with the default dimension before anything is measured,
        // because onMeasure reads only these fields.
        setViewSize(null, null)
        val a = context.theme.obtainStyledAttributes(attrs, Styleable.CircularArcProgressView, defStyleAttr, 0)

        this.finishedStrokeColor = finishedStrokeColor
        unfinishedStrokeColor = defaultStrokeColor
        textColor = textColorDefault
        bottomTextColor = textColorDefault
        this.textSize = unitTextSizeDefault
        this.arcAngle = arcAngle
        // max is assigned before setProgress so the wrap check in setProgress compares against 100
        // rather than 0.
        this.max = max.toInt().toFloat()
        setProgress(true, 0F)
        strokeWidth = progressBarWidth
        bottomTextSize = progressBarWidthDefault
        a.recycle()
        // Rebuilds both paints once more after all defaults are in place; each setter above
        // already did this through invalidate.
        initPaints()
    }

    /**
     * Replaces both paints with fresh objects built from textColor, textSize and strokeWidth. The
     * arc paint starts in defaultStrokeColor, and onDraw sets the real color before each arc.
     */
    private fun initPaints() {
        textPaint = TextPaint()
        textPaint.color = textColor
        textPaint.textSize = textSize
        textPaint.isAntiAlias = true
        arcPaint = Paint()
        arcPaint.color = defaultStrokeColor
        arcPaint.isAntiAlias = true
        arcPaint.strokeWidth = strokeWidth
        arcPaint.style = Paint.Style.STROKE
        arcPaint.strokeCap = Paint.Cap.ROUND
    }

    /**
     * With reset true the displayed value restarts at 0 and onDraw steps it up to the target. With
     * reset false it jumps straight to the rounded, wrapped target.
     */
    fun setProgress(reset: Boolean, progress: Float) {
        // US symbols fix the decimal separator as a dot so the formatted string parses back with
        // toFloat; the pattern keeps at most two decimals, so 42.567 becomes 42.57.
        val symbols = DecimalFormatSymbols(Locale.US)
        val newProgress = DecimalFormat("#.##",symbols)
        this.progress = newProgress.format(progress).toFloat()
        // Values above maxValue wrap by remainder: with max 100, 130 becomes 30, while exactly 100
        // stays 100.
        if (this.progress > maxValue) {
            this.progress %= maxValue
        }
        this.displayProgress = if (reset) {
            0F
        } else {
            // This is the rounded, wrapped target, so it matches what onDraw steps toward.
            this.progress
        }
        // Observers get 0 on a reset, and onDraw then publishes each step of the count-up.
        mutableProgressValue.value = displayProgress
        invalidate()
    }

    fun setViewSize(width: Int?, height: Int?) {
        // A null width or height falls back to the shared default dimension. Only invalidate is
        // called here, so new sizes reach arcBounds at the next measure pass.
        viewWidth = width ?: AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.circular_progress_default_width_height)
        viewHeight = height ?: AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.circular_progress_default_width_height)
        invalidate()
    }


    override fun getSuggestedMinimumHeight(): Int {
        return minimumSize
    }

    override fun getSuggestedMinimumWidth(): Int {
        return minimumSize
    }


    /**
     * Every invalidate, including those from the property setters, recreates the paints, so a
     * changed textColor, textSize or strokeWidth is used on the next draw.
     */
    override fun invalidate() {
        initPaints()
        super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Canvas angles run clockwise from three o'clock, so 270 is straight up. With arcAngle 234
        // the arc starts at 153 degrees and ends at 27 degrees, which leaves the gap centred at
        // the bottom.
        val startAngle = 270 - arcAngle / 2f
        // Sweep is proportional to the drawn value: 50 of 100 on a 234 degree arc sweeps 117
        // degrees.
        val finishedSweepAngle = displayProgress / maxValue * arcAngle
        var finishedStartAngle = startAngle
        if (progress == 0F)
            finishedStartAngle = 0.01f

        arcPaint.color = unfinishedStrokeColor
        // The unfinished track is drawn first across the whole arc, and the finished arc is
        // painted over it.
        canvas.drawArc(arcBounds, startAngle, arcAngle, false, arcPaint)
        arcPaint.color = finishedStrokeColor
        canvas.drawArc(arcBounds, finishedStartAngle, finishedSweepAngle, false, arcPaint)

        val inValue = displayProgress

        // Whole values drop the fraction, so 42.0 shows as 42 while 42.5 shows as 42.5.
        val text = if(inValue == inValue.toInt().toFloat()) {
            inValue.toInt().toString()
        } else inValue.toString()

        if (!TextUtils.isEmpty(text)) {
            textPaint.color = textColor
            textPaint.textSize = textSize
            textPaint.typeface = ResourcesCompat.getFont(context, R.font.okra_semibold)
            // ascent is negative, so this sum is negative and the baseline below lands where the
            // text is vertically centred.
            val textHeight = textPaint.descent() + textPaint.ascent()
            val textBaseline = (height - textHeight) / 2.0f
            // Dividing by 2.5 instead of 2 puts the value left of centre, which leaves room for
            // maxScoreText to its right.
            canvas.drawText(
                text,
                (width - textPaint.measureText(text)) / 2.5f,
                textBaseline,
                textPaint
            )
            if(maxScoreText?.isNotBlank() == true) {
                textPaint.textSize = maxScoreTextSize
                // measureText here uses maxScoreTextSize, set just above, so the offset past width
                // / 2.2 is the value's width at the label size.
                val newOriginX = ((width/2.2f)+textPaint.measureText(text))
                canvas.drawText(
                    maxScoreText!!,
                    newOriginX,
                    textBaseline,
                    textPaint
                )
            }
        }
        // Distance from the bottom of the circle up to the arc's ends, radius × (1 − cos of half
        // the gap). With arcAngle 234 the half gap is 63 degrees and cos is about 0.454, so a 200
        // px width gives about 54.6 px. onMeasure normally sets it already.
        if (bottomTextOffset == 0f) bottomTextOffset = width / 2f * (1 - cos(((360f - arcAngle) / 2f) / 180 * PI)).toFloat()
        if (!TextUtils.isEmpty(bottomText)) {
            val text = bottomText.toString()
            textPaint.textSize = bottomTextSize
            textPaint.color = bottomTextColor
            // The bottom text is centred horizontally, and its baseline is pushed down by its own
            // ascent so its top sits about bottomTextOffset above the bottom edge, level with the
            // arc's ends.
            canvas.drawText(
                text,
                ((width - textPaint.measureText(text)) / 2.0f),
                (height - bottomTextOffset) - (textPaint.descent() + textPaint.ascent()),
                textPaint
            )
        }

        val leftText = getLeftText()

        if (!TextUtils.isEmpty(leftText)) {
            textPaint.textSize = suffixTextSize
            canvas.drawText(
                leftText.toString(),
                width - textPaint.measureText(leftText),
                textPaint.ascent() + textPaint.descent() + height,
                textPaint
            )
        }

        val rightText = getRightText()

        if (!TextUtils.isEmpty(rightText)) {
            textPaint.textSize = prefixTextSize
            canvas.drawText(
                rightText.toString(),
                12F * resources.displayMetrics.density + 0.5f,
                textPaint.ascent() + textPaint.descent() + height,
                textPaint
            )
        }

        // Each draw adds progressStepper, rounds to two decimals, publishes the result and
        // invalidates again, so drawing repeats frame by frame until displayProgress is no longer
        // below progress. With target 42.5 and stepper 1 the value runs 1, 2, …, 42, 43 and then
        // stops.
        if (displayProgress < progress) {
            displayProgress += progressStepper
            mutableProgressValue.value = (displayProgress*100).roundToInt()/100f
            displayProgress = (displayProgress*100).roundToInt()/100f
            invalidate()
        }
    }

    /**
     * The measure specs are ignored; the view always takes viewWidth by viewHeight.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val offset = strokeWidth / 2
        // Square bounds come from viewWidth alone, inset by half the stroke so the whole stroke
        // stays inside the view: with width 300 and stroke 30 the box runs from 15 to 285.
        arcBounds[offset, offset, viewWidth - offset] = viewWidth - offset
        bottomTextOffset = viewWidth / 2f * (1 - cos(((360f - arcAngle) / 2f) / 180 * PI)).toFloat()
        setMeasuredDimension(viewWidth,viewHeight)
    }
}
