/*
 * Draws a row of star glyphs followed by a title text and a count text, sized from a named size
 * configuration. Construction reads the star count, the spacing and the size config from styled
 * attributes. setRating then stores the data, binds both texts and calls setDimenConfig. That call
 * turns the config name into pixel sizes in setDimensionConfigControllers and rebuilds the stars
 * in refreshStarViews. Stars are built only once ratingData is set, so sizes computed earlier wait
 * in fields until the next refresh.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.AtomicStyleable
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.StarRatingViewData
import com.zomato.ui.atomiclib.utils.ViewUtils

class CircularStarRatingView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0,
    dimensionConfig: String = RATING_DIMEN_TYPES.SIZE_400
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val rootView: View?
    private val titleView: ZTextView?
    private val countView: ZTextView?
    private var starSize = 0f
    /**
     * Pixel text size applied to both the title and the count.
     */
    private var textSize = 0
    /**
     * End margin in pixels after each star; several size configs leave it unchanged, so it carries
     * over from the styled attribute or from the previous config.
     */
    private var starSpacing = 0
    /**
     * Last data passed to setRating; while it is null, refreshStarViews returns without doing
     * anything.
     */
    private var ratingData: StarRatingViewData? = null
    private var dimenConfig = ""
    /**
     * Number of star glyphs to draw: 1 unless the styled attribute at index 2 gives another value.
     */
    private var starCount = 0

    init {
        this.dimenConfig = dimensionConfig
        starCount = 1
        rootView = LayoutInflater.from(context).inflate(R.layout.solo_star_rating_view, this)
        titleView = rootView?.findViewById<ZTextView>(R.id.rating_info)
        countView = rootView?.findViewById<ZTextView>(R.id.rating_count)
        // Attributes are read only when the theme returns a TypedArray; in that case dimenConfig
        // is replaced by attribute 1, or by SIZE_400 when it is absent, even if the constructor
        // received another config.
        context.theme?.obtainStyledAttributes(attrs, AtomicStyleable.starRatingAttrs, defStyleAttr, defStyleRes)
            ?.apply {
                this@CircularStarRatingView.dimenConfig =
                    getString(1) ?: RATING_DIMEN_TYPES.SIZE_400
                starCount = getInt(2, 1)
                // When the attribute is missing, the spacing falls back to sushi_spacing_pico
                // converted to pixels.
                starSpacing = getInt(
                    0,
                    ViewUtils.getDimenPixels(R.dimen.sushi_spacing_pico, context)
                )
                setDimensionConfigControllers(this@CircularStarRatingView.dimenConfig)
                // ratingData is still null during construction, so this call returns at once; the
                // computed sizes only take effect after setRating.
                refreshStarViews()
            }
    }

    /**
     * Maps a config name to starSize and textSize, and for some names to starSpacing, using exact
     * string equality. A name that matches no branch falls through to star_rating_size_large and
     * sushi_textsize_500. For example, SIZE_300 sets micro spacing, star_rating_size_300 and
     * sushi_textsize_200.
     */
    private fun setDimensionConfigControllers(dimensionConfig: String) {
        dimenConfig = dimensionConfig
        // SIZE_8, SIZE_14, SIZE_20 and the fallback branch do not touch starSpacing, so switching
        // from SIZE_400 to SIZE_14 keeps the mini spacing.
        if (dimensionConfig == RATING_DIMEN_TYPES.SIZE_8) {
            starSize = resources.getDimensionPixelSize(R.dimen.size_8).toFloat()
            textSize = resources.getDimensionPixelSize(R.dimen.sushi_textsize_050)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.SIZE_14) {
            starSize = resources.getDimensionPixelSize(R.dimen.size14).toFloat()
            textSize = resources.getDimensionPixelSize(R.dimen.sushi_textsize_400)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.SIZE_20) {
            starSize = resources.getDimensionPixelSize(R.dimen.size_20).toFloat()
            textSize = resources.getDimensionPixelSize(R.dimen.sushi_textsize_700)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.SIZE_100) {
            starSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
            starSize = resources.getDimensionPixelSize(R.dimen.star_rating_size_100).toFloat()
            textSize = resources.getDimensionPixelSize(R.dimen.sushi_textsize_050)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.SIZE_100_SECONDARY) {
            starSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
            starSize = resources.getDimensionPixelSize(R.dimen.star_rating_size_100).toFloat()
            textSize = resources.getDimensionPixelSize(R.dimen.sushi_textsize_050)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.SIZE_200) {
            starSpacing = resources.getDimensionPixelSize(R.dimen.spacing_between_3dp)
            starSize = resources.getDimensionPixelSize(R.dimen.star_rating_size_200).toFloat()
            textSize = resources.getDimensionPixelSize(R.dimen.sushi_textsize_100)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.SIZE_300) {
            starSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
            starSize = resources.getDimensionPixelSize(R.dimen.star_rating_size_300).toFloat()
            textSize = resources.getDimensionPixelSize(R.dimen.sushi_textsize_200)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.SIZE_400) {
            starSize = resources.getDimensionPixelSize(R.dimen.star_rating_size_400).toFloat()
            starSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
            textSize = resources.getDimensionPixelSize(R.dimen.sushi_textsize_300)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.SIZE_500) {
            starSize = resources.getDimensionPixelSize(R.dimen.star_rating_size_500).toFloat()
            starSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
            textSize = resources.getDimensionPixelSize(R.dimen.sushi_textsize_400)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.SIZE_600) {
            starSize = resources.getDimensionPixelSize(R.dimen.star_rating_size_600).toFloat()
            starSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
            textSize = resources.getDimensionPixelSize(R.dimen.sushi_textsize_800)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.SIZE_700) {
            starSize = resources.getDimensionPixelSize(R.dimen.star_rating_size_700).toFloat()
            starSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            // The text size in this branch comes from the size_20 dimension, not from a
            // sushi_textsize value.
            textSize = resources.getDimensionPixelSize(R.dimen.size_20)
        } else {
            starSize = resources.getDimensionPixelSize(R.dimen.star_rating_size_large).toFloat()
            textSize = resources.getDimensionPixelSize(R.dimen.sushi_textsize_500)
        }
    }

    fun refreshStarViews() {
        // Iterates over each star given the parameters, and adds the star icon as ZIconFontTextView to the container
        if (ratingData == null) {
            return
        }
        // The inflated root is this LinearLayout, so the cast yields the view itself and the stars
        // go in among its own children.
        val container: LinearLayout? = rootView as? LinearLayout
        container?.apply {
            val stars = childCount - 2
            if (stars >= 0) {
                repeat(stars + 1) {
                    removeViewAt(it)
                }
            }
            // Stars are inserted at indexes 0 through starCount - 1, which places them before the
            // other children. Each star gets its glyph from iconStyle, starSize in pixels as its
            // text size, and starSpacing as its end margin.
            repeat(starCount) {
                ZIconFontTextView(context).apply {
                    ViewUtils.bindIconTextData(this, ratingData!!.iconStyle)
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, starSize)
                    includeFontPadding = false
                    container.addView(this, it)
                    ViewUtils.setMargins(this, end = starSpacing)
                }
            }
        }

        // These lines run only when ratingData is set, because of the early return, so a config
        // change resizes the texts together with the stars.
        titleView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        countView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
    }

    /**
     * Runtime entry point for changing the size; it recomputes the sizes before rebuilding so the
     * new stars pick them up.
     */
    fun setDimenConfig(dimensionConfig: String) {
        setDimensionConfigControllers(dimensionConfig)
        refreshStarViews()
    }

    /**
     * ratingData is assigned before the visibility check, so even data that hides the view
     * replaces what was stored before.
     */
    fun setRating(data: StarRatingViewData?) {
        ratingData = data
        // The view hides only when both value and title are null; data that has just a title is
        // still shown.
        if (data?.value == null && ratingData?.title == null) {
            rootView?.visibility = View.GONE
            return
        }

        rootView?.visibility = View.VISIBLE

        titleView?.let { ViewUtils.setTextData(it, data?.titleStyle) }
        countView?.let { ViewUtils.setTextData(it, data?.subtitleStyle) }
        // Uses the size carried in the data when present, otherwise the current config. For
        // example, a null data.size after a SIZE_200 config keeps SIZE_200 and only rebuilds the
        // stars with the new iconStyle.
        setDimenConfig(ratingData?.size ?: dimenConfig)
    }
}
