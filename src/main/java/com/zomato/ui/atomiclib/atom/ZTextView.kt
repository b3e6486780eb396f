/*
 * A text view that turns an integer text type into a text size and font weight, and reads that
 * type from styled attributes when it is built. Touches pass through one wrapper listener
 * installed by setOnTouchListener. The wrapper asks externalTouchHandler first; if that does not
 * consume the event and drawableClickListener is set, it maps an ACTION_UP on the start or end
 * compound drawable to that listener's callbacks. Icon sizes come from currentData, and for
 * non-English locales onDraw makes an extra pass that draws the text with a transparent paint.
 */
package com.zomato.ui.atomiclib.atom

import android.content.res.Resources
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.application.services.partner.R
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import com.zomato.sushilib.utils.widgets.DrawableWidgets
import com.zomato.ui.atomiclib.AtomicStyleable
import com.zomato.ui.atomiclib.data.text.TextData3
import java.util.Locale

open class ZTextView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : SushiTextView(ctx, attrs, defStyleAttr, defStyleRes) {
    /**
     * Holds maxLines as it was at the end of init, or null when it was -1.
     */
    val maxLinesFromStyledAttrs: Int?

    val ellipsizeFromStyledAttrs: TextUtils.TruncateAt?

    /** The glyph [iconCode] at the start of [textView], [sizePx] pixels in its text colour. */
    fun setPrefixIcon(textView: android.widget.TextView, iconCode: String?, sizePx: Int) =
        com.zomato.sushilib.utils.widgets.IconDrawableHelper.setStartIcon(textView, iconCode, sizePx, textView.currentTextColor)

    /**
     * Holds the caller's own touch listener; the wrapper calls it first and returns at once if it
     * returns true.
     */
    var externalTouchHandler: OnTouchListener? = null
    var drawableClickListener: SushiTextInputField.DrawableClickListener? = null
        set(listener) {
            // Reinstalls the wrapper around the current external handler, so the drawable checks
            // run even if no listener was ever set. The wrapper reads this property on every
            // event, so storing the field after this call still takes effect.
            setOnTouchListener(externalTouchHandler)
            field = listener
        }

    /**
     * Supplies the start and end icon sizes that getStartIconSize and getEndIconSize return; when
     * it is null, both sizes are null.
     */
    var currentData: TextData3? = null

    /**
     * When false, scrollTo does nothing and the text keeps its current scroll offset.
     */
    var scrollable = true

    init {
        // Index 0 of AtomicStyleable.textViewAttrs is read as the text type; -1 is the default
        // when the attribute is absent, and setTextViewType ignores it.
        val ts = context?.theme?.obtainStyledAttributes(attrs, AtomicStyleable.textViewAttrs, defStyleAttr, defStyleRes)
        ts?.let {
            setTextViewType(ts.getInt(0, -1))
            ts.recycle()
        }
        maxLinesFromStyledAttrs = if (maxLines != -1) maxLines else null
        ellipsizeFromStyledAttrs = ellipsize
    }

    /**
     * A text type code has two parts: the last digit picks the size resource and the tens pick the
     * weight, so type 23 gives size 300 at weight 500.
     */
    companion object TextStyleHelper {
        /**
         * This helper itself, as callers name it.
         */
        val styleHelper: TextStyleHelper get() = this

        /**
         * This helper, for callers that name it as the companion.
         */
        val Companion: TextStyleHelper get() = this

        /**
         * The text size dimension resource of [textViewType] (see [textSizeResFor]).
         */
        fun getTextSizeDimen(textViewType: Int): Int = textSizeResFor(textViewType)

        /**
         * Returns the same result as getTextSizeDimen; both delegate to textSizeResFor.
         */
        fun getTextSizeDimenRes(textViewType: Int): Int = textSizeResFor(textViewType)

        /**
         * The text size in px of [textViewType] (see [textSizeResFor]).
         */
        fun dimensionOffsetFor(textViewType: Int, res: Resources): Int =
            res.getDimensionPixelOffset(textSizeResFor(textViewType))

        /**
         * The text size in px of [textViewType], as text views take it.
         */
        fun getTextSizeForType(textViewType: Int, res: Resources): Float =
            dimensionOffsetFor(textViewType, res).toFloat()

        /**
         * Integer division drops the size digit, so type 23 gives 100 * (3 + 2) = 500, and any
         * type from 0 to 9 gives 300.
         */
        fun fontWeightFor(type: Int) = 100 *  (3 + type / 10)

        /** The glyph [iconCode] at the start of [textView], [sizePx] pixels in its text colour. */
        @JvmStatic
        fun setCompoundIconFont(textView: android.widget.TextView, iconCode: String?, sizePx: Int) =
            com.zomato.sushilib.utils.widgets.IconDrawableHelper.setStartIcon(textView, iconCode, sizePx, textView.currentTextColor)

        /**
         * Only the last digit counts. A 5 falls to the else branch and gives sushi_textsize_500,
         * and so do the negative remainders that negative types produce.
         */
        fun textSizeResFor(textViewType: Int) : Int {
            return when (textViewType % 10) {
                0 -> R.dimen.sushi_textsize_050
                1 -> R.dimen.sushi_textsize_100
                2 -> R.dimen.sushi_textsize_200
                3 -> R.dimen.sushi_textsize_300
                4 -> R.dimen.sushi_textsize_400
                6 -> R.dimen.sushi_textsize_600
                7 -> R.dimen.sushi_textsize_700
                8 -> R.dimen.sushi_textsize_800
                9 -> R.dimen.sushi_textsize_900
                else -> R.dimen.sushi_textsize_500
            }
        }
    }

    fun setTextViewType(textViewType: Int) {
        if (textViewType != -1) {
            // The dimension is rounded to whole pixels and applied in COMPLEX_UNIT_PX, so it is
            // not scaled a second time.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimensionPixelOffset(textSizeResFor(textViewType)).toFloat()
            )
            setTextFontWeight(fontWeightFor(textViewType))
        }
    }

    final override fun getStartIconSize(): Int? {
        return currentData?.iconStart?.iconSize
    }

    final override fun getEndIconSize(): Int? {
        return currentData?.iconEnd?.iconSize
    }

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // For non-English locales every line is drawn once more with a transparent paint
        if (Locale.getDefault().language.lowercase(Locale.getDefault()) != "en") {
            // Each line's substring is drawn at that line's left edge and baseline, shifted by the
            // total padding so it lands where super.onDraw placed the text.
            for (i in 0 until this.layout.lineCount) {
                val lineStart = layout.getLineStart(i)
                val lineEnd = layout.getLineEnd(i)
                val line = text.subSequence(lineStart, lineEnd).toString()
                val lineLeft = layout.getLineLeft(i)
                val baseline = layout.getLineBaseline(i)
                paint.color = Color.TRANSPARENT
                canvas.drawText(line, lineLeft + totalPaddingLeft, (baseline + totalPaddingTop).toFloat(), paint)
            }
        }
    }

    final override fun scrollTo(x: Int, y: Int) {
        if (scrollable) {
            super.scrollTo(x, y)
        }
    }

    override fun setOnTouchListener(listener: OnTouchListener?) {
        externalTouchHandler = listener
        // The wrapper returns true only when the external handler consumed the event or an
        // ACTION_UP hit a compound drawable; in every other case it returns false, so the normal
        // view touch handling still runs.
        super.setOnTouchListener { view, event ->
            val handled = externalTouchHandler?.onTouch(view, event) ?: false
            if (handled) {
                handled
            } else if (drawableClickListener == null || event == null) {
                false
            } else {

                // Slot 2 holds the end drawable and slot 0 the start; the relative array is used
                // first, and the absolute array fills in when its slot is null.
                val drawableRight =
                    compoundDrawablesRelative[2] ?: compoundDrawables[2]

                val drawableLeft =
                    compoundDrawablesRelative[0] ?: compoundDrawables[0]

                if (event.action == MotionEvent.ACTION_UP) {
                    // Compares the touch X within this view against the drawable areas at its
                    // start and end edges.
                    if (drawableLeft != null &&
                        ((
                                (
                                        layoutDirection == View.LAYOUT_DIRECTION_LTR &&
                                                event.x <= paddingLeft + drawableLeft.bounds.width()
                                        ) ||
                                        (
                                                (layoutDirection == View.LAYOUT_DIRECTION_RTL)
                                                        &&
                                                        (event.x >= width - drawableLeft.bounds.width())
                                        )
                                )
                    )) {
                        // A start hit in LTR: with paddingLeft 16 and a drawable 24px wide, any x
                        // up to 40 counts. In RTL the zone is the last drawable-width pixels at
                        // the right edge.
                        drawableClickListener?.onDrawableStartClicked()
                        true
                    } else if ((drawableRight == null || ((layoutDirection == View.LAYOUT_DIRECTION_LTR) && (event.x < width - drawableRight.bounds.width())) ||
                                (
                                        (layoutDirection == View.LAYOUT_DIRECTION_RTL) &&
                                                (event.x > (paddingLeft + drawableRight.bounds.width()))
                                        )
                                )
                    ) {
                        // Returns false when there is no end drawable or the touch lies outside
                        // the end zone; with width 300 and a 24px drawable, an LTR touch needs x
                        // of at least 276 to reach the end branch.
                        false
                    } else {
                        // Both layout directions report the same end callback.
                        if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                            drawableClickListener?.onDrawableEndClicked()
                        } else {
                            drawableClickListener?.onDrawableEndClicked()
                        }
                        true
                    }
                } else {
                    false
                }
            }
        }
    }

    fun setTextDrawableEnd(drawableEnd: String?) {
        // An empty string is passed on as null, exactly like a null argument.
        DrawableWidgets.applyTextDrawableEnd(this, this, if (drawableEnd.isNullOrEmpty()) null else drawableEnd)
    }

    fun setTextDrawableStart(drawableStart: String?) {
        DrawableWidgets.applyTextDrawableStart(this, this, if (drawableStart.isNullOrEmpty()) null else drawableStart)
    }

}
