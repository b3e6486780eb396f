/*
 * Draws an EditText as a row of boxes, one character per box, for entering codes. Construction
 * scales the shared dp defaults to pixels once, reads sizes and colours from styled attributes,
 * and hides the cursor and background. It also wraps clicks so the cursor moves to the end of the
 * text. onDraw centres the row and shrinks every size when the row is too wide. For each box it
 * paints a border-coloured rounded rectangle, an inset fill and the matching character. Focus and
 * text length decide which boxes use the active border colour.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.IndicatorStyleable
import kotlin.math.roundToInt

class ZOtpEditText(context: Context, attrs: AttributeSet, defStyle: Int) :
    AppCompatEditText(context, attrs, defStyle) {

    companion object {

        var DEFAULT_SPACING : Float = 13f
        const val DEFAULT_NUM_ITEMS = 6

        var DEFAULT_ITEM_HEIGHT : Float = 48f

        var DEFAULT_ITEM_WIDTH : Float = 44f

        var DEFAULT_STROKE_WIDTH : Float = 1f

        private var defaultsScaled = false

    }

    private var isTransformed = false

    private var itemSpacing: Float = 0f

    private var itemWidth: Float = 0f

    private var itemHeight: Float = 0f

    private var cornerRadius: Float = 0f

    var numItems: Int = DEFAULT_NUM_ITEMS
        set(value) {
            // charWidths is reallocated so it holds one width per box, because onDraw fills it and
            // reads it by box index.
            field = value
            charWidths = FloatArray(value)
        }

    private var strokeWidth: Float = 0f


    internal var clickListener: View.OnClickListener? = null

    private val defaultFillColor = ContextCompat.getColor(context, R.color.sushi_white)
    private val defaultStrokeColor = ContextCompat.getColor(context, R.color.sushi_black)
    private val defaultInactiveColor = ContextCompat.getColor(context, R.color.sushi_grey_300)

    /**
     * Index 0 is the colour for state_selected, used for inactive borders, and index 1 is the
     * colour for state_focused, used for active ones.
     */
    private val stateColors: IntArray = IntArray(2)
    var mColorStates : ColorStateList
    private val fillPaint : Paint = Paint()
    private val strokePaint : Paint = Paint()
    private var charWidths : FloatArray
    private val boxRect : RectF = RectF()
    private val innerRect = RectF()

    init {

        this.charWidths = FloatArray(numItems)
        stateColors[0] = defaultInactiveColor
        stateColors[1] = defaultStrokeColor
        val states = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(android.R.attr.state_focused))
        mColorStates = ColorStateList(states, stateColors)
        isCursorVisible = false

        isLongClickable = false



        // Disable the background for otp box

        setBackgroundResource(0)

        // The flag lives in the companion, so later views don't scale the already-pixel defaults
        // again; at density 3 the 44 dp width becomes 132 px just once.
        if (!defaultsScaled) {
            val ratio: Float = context.resources.displayMetrics.density
            DEFAULT_ITEM_HEIGHT *= ratio
            DEFAULT_ITEM_WIDTH *= ratio
            DEFAULT_STROKE_WIDTH *= ratio
            DEFAULT_SPACING *= ratio
            defaultsScaled = true
        }

        // Read Attributes
        val array: TypedArray = context.theme.obtainStyledAttributes(attrs, IndicatorStyleable.styleableMenu, defStyle, 0)

        // Attributes are read by fixed index: 1 and 3 give the active and inactive border colours
        // and 0 gives the fill. Any missing attribute falls back to a scaled default or a default
        // colour.
        setupAttributes(array)
        array.recycle()

        this.strokePaint.strokeWidth = this.strokeWidth

        // The wrapper runs any listener set through setOnClickListener and then puts the selection
        // at the end, so new digits always append.
        super.setOnClickListener(View.OnClickListener { view ->
            if (clickListener != null) clickListener!!.onClick(view)
            setSelection(text!!.length)
        })
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, R.attr.editTextStyle)

    private fun setupAttributes(attributeArray: TypedArray) {
        isTransformed = attributeArray.getBoolean(2, false)

        itemHeight = attributeArray.getDimension(6, DEFAULT_ITEM_HEIGHT)
        itemWidth = attributeArray.getDimension(8, DEFAULT_ITEM_WIDTH)
        cornerRadius = attributeArray
            .getDimensionPixelSize(5, 0).toFloat()
        itemSpacing = attributeArray.getDimension(7, DEFAULT_SPACING)

        strokeWidth = attributeArray.getDimension(4, DEFAULT_STROKE_WIDTH)
        var color = attributeArray.getColor(1, defaultStrokeColor)

        stateColors[1] = color
        color = attributeArray.getColor(3, defaultInactiveColor)

        stateColors[0] = color


        // Frame Color
        color = attributeArray.getColor(0, defaultFillColor)
        fillPaint.color = color
    }


    override fun onDraw(canvas: Canvas) {

        val text: Editable? = text
        val strokeOffset = strokeWidth / 2f
        val ww = width - paddingStart - paddingEnd
        val w =
            (numItems * itemWidth + (numItems - 1) * itemSpacing)
                .toFloat()
        // This margin centres the row. For example, 6 boxes of 44 px with 13 px gaps give w = 329,
        // so a 400 px content width leaves mw = 35.5 on each side.
        var mw = (ww - w) / 2f
        // On overflow, every size is multiplied by ww / w and written back to the fields, so later
        // draws keep the shrunk sizes; ww = 300 against w = 329 turns 44 px boxes into about 40.1
        // px.
        if (mw < 0) {
            val scale = ww / w
            itemSpacing *= scale
            itemHeight *= scale
            itemWidth *= scale
            strokeWidth *= scale
            cornerRadius *= scale
            mw = 0f
        }
        var left = scrollX + paddingStart + mw
        val top = scrollY + strokeOffset
        // With null text the method returns before drawing anything, even the empty boxes.
        if (text == null) return
        val textLength = text.length

        var originalText : CharSequence = ""

        if (isTransformed) {
            originalText = transformationMethod.getTransformation(text, this)
            paint.getTextWidths(originalText, 0, textLength, charWidths)
        } else {
            paint.getTextWidths(getText().toString(), 0, textLength, charWidths)
        }

        val textBottom = paint.fontMetrics.bottom
        val textTop = paint.fontMetrics.top
        // fontMetrics.top is negative, so this sum centres glyphs vertically. With top -20 and
        // bottom 5 it is -15, which puts the baseline 7.5 px below the box centre.
        val textHeight = textBottom + textTop

        // Set text color for OTP token
        paint.color = ViewUtils2.getColorForToken(this.context, ColorToken.COLOR_TEXT_DEFAULT)

        for (i in 0 until numItems) {
            // Filled boxes and the one after them use the active stroke colour
            val isHighlighted = i <= textLength || i == 0


            // Only while the field is focused do highlighted boxes take the active colour; with
            // "12" typed, boxes 0 to 2 are active and the rest are inactive.
            if (isFocused && isHighlighted) {
                strokePaint.color = mColorStates.getColorForState(intArrayOf(android.R.attr.state_focused), defaultInactiveColor)
            } else {
                strokePaint.color = mColorStates.getColorForState(intArrayOf(android.R.attr.state_selected), defaultInactiveColor)
            }

            var currentStrokeOffset = strokeWidth / 2f
            val ww1 = width - paddingStart - paddingEnd
            // The rounded stroke width is written back to the field, so the border inset stays a
            // whole number of pixels.
            strokeWidth = strokeWidth.roundToInt().toFloat()
            var mw1 = ((ww1 - (numItems * itemWidth + (numItems - 1) * itemSpacing)) / 2).toInt()
            if (mw1 < 0) mw1 = 0
            var left1: Float =
                (scrollX + mw1 + paddingStart).toFloat()

            // Box i starts i steps of itemWidth + itemSpacing from the row start, shifted right by
            // half the stroke width.
            left1 += (itemSpacing + itemWidth) * i.toFloat()
            currentStrokeOffset += left1
            val right = currentStrokeOffset + itemWidth
            val boxTop = scrollY.toFloat()
            val bottom = boxTop + itemHeight

            // Draw stroke and fill RoundRect
            boxRect.left = currentStrokeOffset
            boxRect.right = right

            boxRect.bottom = bottom
            // strokePaint keeps Paint's default fill style, so this draws a solid box in the
            // border colour. The inset fill drawn next leaves only a rim strokeWidth wide.
            canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, strokePaint)


            innerRect.top = boxTop + strokeWidth
            innerRect.bottom = bottom - strokeWidth
            innerRect.left = currentStrokeOffset + strokeWidth
            innerRect.right = right - strokeWidth
            canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, fillPaint)

            // Only boxes that hold a character get text. Subtracting half of charWidths[i] centres
            // the glyph on the box midpoint.
            if (text.length > i) {
                val middle = (left + itemWidth / 2)
                val baseLine =
                    ((top + itemHeight / 2) - textHeight / 2) as Float
                if (isTransformed) {
                    canvas.drawText(
                        originalText,
                        i,
                        i + 1,
                        middle - charWidths[i] / 2,
                        baseLine,
                        paint
                    )
                } else {
                    canvas.drawText(
                        text,
                        i,
                        i + 1,
                        middle - charWidths[i] / 2,
                        baseLine,
                        paint
                    )
                }
            }
            left += itemWidth + itemSpacing
        }
    }

    /**
     * This only stores the listener, so the wrapper set in init stays in place and still calls it
     * before moving the cursor.
     */
    public override fun setOnClickListener(l: View.OnClickListener?) {
        clickListener = l
    }

    /** Opens the soft keyboard on this field (the field should hold the focus). */
    fun showKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager)
            ?.showSoftInput(this, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
    }
}
