/*
 * Draws a row of five numbered star tiles and fills tiles 1 through the current rating. setSize
 * inflates the tiles with one of four dimension presets and attaches a StarClickListener to each.
 * updateStars then recolors them, and setRating, setData and setFilledColor all end in it. A tap
 * reaches StarClickListener, which asks onRatingChangeListener before calling setRating. Because
 * updateStars skips tiles that do not exist yet, a rating set before the first setSize shows only
 * once setSize builds the tiles and calls updateStars itself, the order init relies on.
 */
package com.zomato.ui.lib.organisms.snippets.ratingBar

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyBackground
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.toPx
import com.zomato.ui.lib.IndicatorStyleable
import com.zomato.ui.lib.snippets.StarRatingData

class ZStarRatingBar @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(ctx, attrs, defStyle, defStyleRes) {
    /**
     * Holds the inflated tiles in order, so index k - 1 is the tile labelled k; it stays empty
     * until setSize runs.
     */
    private val stars = ArrayList<View>(5)
    /**
     * Number of filled tiles; 0 or less fills none, and anything above 5 fills all five.
     */
    private var rating = 0
    var onRatingChangeListener: OnRatingChangeListener? = null
    private var filledColor = ContextCompat.getColor(context, R.color.sushi_yellow_500)
    private var unfilledColor = ContextCompat.getColor(context, R.color.sushi_grey_500)
    /**
     * Null until the first setSize, so the first call always builds the tiles; later calls rebuild
     * only when the preset changes.
     */
    private var size: Int? = null
    /**
     * iconSize, textSize, borderWidth and iconPadding keep dimension resource IDs, turned into
     * pixels when tiles are built or recolored.
     */
    private var iconSize = R.dimen.size_10_point_five
    private var textSize = R.dimen.dimen_17
    private var starSpacing: Int = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    private var minWidth: Int = resources.getDimensionPixelOffset(R.dimen.size_44)
    private var minHeight: Int = resources.getDimensionPixelOffset(R.dimen.size_30)
    private var horizontalPadding: Int = R.dimen.sushi_spacing_page_side
    private var verticalPadding: Int = R.dimen.sushi_spacing_micro
    private var borderWidth = R.dimen.sushi_spacing_macro
    private var iconPadding = R.dimen.sushi_spacing_nano

    /**
     * Supplies the optional selected colors read by updateStars; StarClickListener overwrites its
     * value with the tapped star index.
     */
    @JvmField
    var data: StarRatingData? = null

    fun getRating() = rating

    /**
     * Reaches only tiles that already exist; tiles created later copy isClickable in setSize, so
     * calling this before or after setSize gives the same result.
     */
    override fun setClickable(clickable: Boolean) {
        stars.forEach { it.isClickable = clickable }
        super.setClickable(clickable)
    }

    /**
     * A null argument hides the bar but keeps the previous data and rating; a null value inside
     * data shows zero filled tiles.
     */
    fun setData(data: StarRatingData?) {
        if (data != null) {
            visibility = View.VISIBLE
            this.data = data
            setRating(data.value ?: 0)
        } else
            visibility = View.GONE
    }

    fun setFilledColor(c: Int) {
        filledColor = c
        updateStars()
    }

    /**
     * Wraps a lambda as OnRatingChangeListener; returning false from it stops a tap from changing
     * the displayed rating.
     */
    fun setOnRatingChangeListener(listener: (rating: Int) -> Boolean) {
        onRatingChangeListener = object : OnRatingChangeListener {
            override fun onRatingChanged(rating: Int): Boolean = listener(rating)
        }
    }

    fun setRating(value: Int) {
        rating = value
        updateStars()
    }

    /**
     * Rebuilds all five tiles only when i differs from the current preset. Presets 0 to 3 set
     * spacing, minimum size, padding, corner radius, icon and text size; any other value rebuilds
     * with whatever the previous preset or the field defaults left. Example: setSize(1) after
     * setSize(0) keeps minWidth and minHeight but changes spacing, icon size and text size.
     */
    fun setSize(i: Int) {
        if (size == null || size!! != i) {

            // Old tiles must leave both the list and the layout, or updateStars would index stale
            // views and the row would hold ten tiles.
            stars.clear()
            removeAllViews()

            size = i

            // Dimensions for each size preset
            when (i) {

                0 -> {
                    starSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                    minWidth = resources.getDimensionPixelOffset(R.dimen.size_44)
                    minHeight = resources.getDimensionPixelOffset(R.dimen.size_30)
                    horizontalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                    verticalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                    borderWidth = R.dimen.sushi_spacing_macro
                    iconPadding = R.dimen.sushi_spacing_nano
                    iconSize = R.dimen.size_10_point_five
                    textSize = R.dimen.dimen_17
                }

                1 -> {
                    starSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
                    minWidth = resources.getDimensionPixelOffset(R.dimen.size_44)
                    minHeight = resources.getDimensionPixelOffset(R.dimen.size_30)
                    horizontalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                    verticalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                    borderWidth = R.dimen.sushi_spacing_macro
                    iconPadding = R.dimen.sushi_spacing_nano
                    iconSize = R.dimen.size_9
                    textSize = R.dimen.dimen_13
                }

                2 -> {
                    starSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                    minWidth = resources.getDimensionPixelOffset(R.dimen.dimen_12)
                    minHeight = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                    horizontalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                    verticalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                    borderWidth = R.dimen.sushi_spacing_micro
                    iconPadding = R.dimen.sushi_spacing_nano
                    iconSize = R.dimen.sushi_spacing_macro
                    textSize = R.dimen.dimen_12
                }

                3 -> {
                    starSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                    minWidth = resources.getDimensionPixelOffset(R.dimen.dimen_12)
                    minHeight = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                    horizontalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                    verticalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                    borderWidth = R.dimen.sushi_spacing_micro
                    iconPadding = R.dimen.sushi_spacing_nano
                    iconSize = R.dimen.sushi_spacing_macro
                    textSize = R.dimen.dimen_12
                }
            }

            for (k in 1..5) {
                // Inflated without attaching so layout params, padding and text are set first; all
                // tiles are added in one pass after the loop.
                val view = LayoutInflater.from(context)?.inflate(R.layout.z_star_rating_item, this, false)

                view?.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, 0, starSpacing, 0)
                }
                view?.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                view?.minimumWidth = minWidth
                view?.minimumHeight = minHeight
                // The label is the 1-based position, which is also the rating StarClickListener
                // reports for this tile.
                view?.findViewById<ZTextView>(R.id.text)?.text = k.toString()
                view?.findViewById<ZIconFontTextView>(R.id.icon)?.text =
                    view.resources.getString(R.string.icon_font_star_fill)
                view?.findViewById<ZIconFontTextView>(R.id.icon)?.setPadding(
                    view.resources.getDimensionPixelSize(iconPadding), 0, 0, 0
                )
                view?.findViewById<ZIconFontTextView>(R.id.icon)?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, view.resources.getDimensionPixelSize(iconSize).toFloat()
                )
                view?.findViewById<ZTextView>(R.id.text)?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, view.resources.getDimensionPixelSize(textSize).toFloat()
                )
                view?.findViewById<ZTextView>(R.id.text)?.setTextColor(unfilledColor)
                view?.setOnClickListener(StarClickListener(this@ZStarRatingBar, k))
                view?.isClickable = isClickable
                if (view != null)
                    stars.add(view)
            }
            stars.forEach { addView(it) }
            updateStars()
        }
    }

    init {
        // Indexes 0, 1, 2, 4 and 7 of IndicatorStyleable.starRatingBarAttrs feed clickability,
        // unfilled color, filled color, initial rating and size preset; a missing attribute keeps
        // the field default, rating 0 or defaultSize.
        val ta = context.obtainStyledAttributes(attrs, IndicatorStyleable.starRatingBarAttrs, defStyle, defStyleRes)
        filledColor = ta.getInt(2, filledColor)
        unfilledColor = ta.getInt(1, unfilledColor)
        val size = ta.getInt(7, defaultSize)
        // stars is still empty here, so updateStars changes nothing; the stored rating is drawn by
        // the updateStars call at the end of setSize.
        setRating(ta.getColor(4, 0))

        setClickable(ta.getBoolean(0, true))
        ta.recycle()

        setSize(size)
    }

    /**
     * Restyles every existing tile from rating and data; a tile missing from stars is skipped
     * through getOrNull.
     */
    private fun updateStars() {
        for (k in 1..5) {
            // Unfilled tile: white background, with icon, number and outline all in unfilledColor
            // and an outline of sushi_spacing_pico width.
            if (k > rating) {
                stars.getOrNull(k - 1)?.apply {
                    findViewById<ZTextView>(R.id.text)?.text = k.toString()

                    findViewById<ZIconFontTextView>(R.id.icon)?.text = this.resources.getString(R.string.icon_font_star_fill)
                    val color = unfilledColor
                    findViewById<ZIconFontTextView>(R.id.icon)?.setTextColor(color)
                    findViewById<ZTextView>(R.id.text)?.setTextColor(color)

                    applyBackground(this, 
                        bgColor = ContextCompat.getColor(this.context, R.color.sushi_white),
                        cornerRadius = this.context.resources.getDimension(borderWidth),
                        strokeColor = color,
                        strokeWidth = this.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                    )
                }
            }
            if (k <= rating) {
                // Every filled tile takes the color for the whole rating, not for its own index.
                // Example: rating 3 gives tiles 1 to 3 the getRatingColor(3) background with
                // matching icon and number, except tile 3, whose icon and number switch to
                // selectedTextColor or white; tiles 4 and 5 stay outlined.
                stars.getOrNull(k - 1)?.apply {
                    // A data color wins when it resolves to a non-null value; otherwise the rating
                    // color is used.
                    var bgColor = this.context?.let {
                        it.resolveColor(data?.selectedBgColorData)
                    } ?: getRatingColor(rating)
                    // The star at the current rating shows its number in a contrasting color
                    if (k == rating) {
                        bgColor =
                            this.context?.let {
                                it.resolveColor(data?.selectedTextColor)
                            } ?: ContextCompat.getColor(this.context, R.color.sushi_white)
                    }

                    findViewById<ZTextView>(R.id.text)?.text = k.toString()
                    findViewById<ZIconFontTextView>(R.id.icon)?.text = this.resources.getString(R.string.icon_font_star_fill)
                    findViewById<ZIconFontTextView>(R.id.icon)?.setTextColor(bgColor)
                    findViewById<ZTextView>(R.id.text)?.setTextColor(bgColor)

                    // Background and outline are computed again instead of reusing bgColor, so the
                    // tile at the rating keeps the filled background while only its icon and
                    // number contrast.
                    applyBackground(this, 
                        bgColor = this.context?.let {
                            it.resolveColor(data?.selectedBgColorData)
                        } ?: getRatingColor(rating),
                        cornerRadius = this.context.resources.getDimension(borderWidth),
                        strokeColor = this.context?.let {
                            it.resolveColor(data?.selectedBorderColorData)
                        } ?: getRatingColor(rating),
                        strokeWidth = this.context.resources.getDimensionPixelOffset(
                            R.dimen.border_stroke_width
                        )
                    )
                }
            }
        }
    }

    /**
     * Maps 1 and 2 to red, 3 to yellow, and 4 and 5 to two greens; any other value, such as 0 or
     * 6, gets grey.
     */
    private fun getRatingColor(rating: Int): Int = when (rating) {
        1 -> ContextCompat.getColor(context, R.color.sushi_red_500)
        2 -> ContextCompat.getColor(context, R.color.sushi_red_500)
        3 -> ContextCompat.getColor(context, R.color.sushi_yellow_600)
        4 -> ContextCompat.getColor(context, R.color.sushi_green_600)
        5 -> ContextCompat.getColor(context, R.color.sushi_green_800)
        else -> ContextCompat.getColor(context, R.color.sushi_grey_500)
    }

    /**
     * Returning true lets StarClickListener apply the tapped rating to the tiles; false keeps the
     * tiles as they are, though data.value is still set.
     */
    interface OnRatingChangeListener {
        fun onRatingChanged(rating: Int): Boolean
    }

    companion object {
        /**
         * Preset used by init when the size attribute is absent.
         */
        const val defaultSize = 0
    }
}
