package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.util.Locale

/**
 * The compact ("bar") rating of a menu item: the value with one decimal and a star, in the star
 * colour, on a rounded container. A bar rating's container colours win over the tag colours of a
 * plain rating; with no value the text is cleared.
 */
class ZMenuRating @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZTextView(context, attrs, defStyleAttr) {

    var ratingData: RatingData? = null
        set(value) {
            field = value
            bind(value)
        }

    init {
        gravity = Gravity.CENTER_VERTICAL
        val horizontal = resources.displayMetrics.density.times(HORIZONTAL_PADDING_DP).toInt()
        val vertical = resources.displayMetrics.density.times(VERTICAL_PADDING_DP).toInt()
        setPadding(horizontal, vertical, horizontal, vertical)
    }

    fun setRatingData(data: BarRatingData?) {
        ratingData = data
    }

    fun setRating(data: RatingData?) {
        ratingData = data
    }

    fun setRating(value: Double) {
        ratingData = RatingData().apply { this.value = value }
    }

    private fun bind(data: RatingData?) {
        val value = data?.value
        text = if (value == null) "" else String.format(Locale.US, "%.1f %s", value, STAR)
        (ViewUtils2.getColor(context, data?.starColor) ?: ViewUtils2.getColor(context, data?.defaultColor))
            ?.let { setTextColor(it) }
        val bar = data as? BarRatingData
        val bgColor = ViewUtils2.getColor(context, bar?.containerBgColor ?: data?.bgColor)
        val borderColor = ViewUtils2.getColor(context, bar?.containerBorderColor ?: data?.borderColor)
        background = if (bgColor == null && borderColor == null) {
            null
        } else {
            GradientDrawable().apply {
                cornerRadius = resources.displayMetrics.density * CORNER_RADIUS_DP
                setColor(bgColor ?: 0)
                borderColor?.let { setStroke(resources.displayMetrics.density.toInt().coerceAtLeast(1), it) }
            }
        }
    }

    companion object {
        private const val STAR = "\u2605"
        private const val HORIZONTAL_PADDING_DP = 6f
        private const val VERTICAL_PADDING_DP = 2f
        private const val CORNER_RADIUS_DP = 4f
    }
}
