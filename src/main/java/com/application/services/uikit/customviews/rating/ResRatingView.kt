/*
 * Compound view that shows a rating badge above a count or message line, inflating one of two
 * layouts chosen by a styled attribute. The two generated bindings share no type, so the tvRating
 * and tvCountText getters cast the binding by ratingType and return null when a view is absent,
 * and every update uses safe calls. Init sets a grey "-" badge with a white star. Callers then
 * restyle the badge through updateRating, setRatingForNew or setRatingForSuspicious, and adjust
 * the message line with setRatingType and setRatingTextVisibility.
 */
package com.application.services.uikit.customviews.rating

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.application.services.uikit.Styleable
import com.application.services.uikit.databinding.LayoutResRatingBinding
import com.application.services.uikit.databinding.LayoutResRatingNewBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.setTextOrHide
import com.zomato.sushilib.atoms.drawables.IconDrawable
import com.zomato.sushilib.atoms.textviews.SushiTextView

class ResRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context,attrs, defStyleAttr){

    companion object {}

    // 1 selects the classic rating layout, any other value the new one
    private var ratingType = 1

    /**
     * Holds a dimension resource id, not a pixel value, and is passed to applyBackgroundConfig as
     * a resource id.
     */
    private val cornerRadius = R.dimen.sushi_tag_rounded_corner_radius

    /**
     * Either a LayoutResRatingBinding or a LayoutResRatingNewBinding, fixed at construction; read
     * it only through the typed getters below.
     */
    private val binding: ViewBinding

    init {
        val typedArray = context.obtainStyledAttributes(attrs, Styleable.ResRatingView, defStyleAttr, 0)
        // index 1: layout type, index 0: whether the count text is hidden
        ratingType = typedArray.getInt(1, 1)
        val hideCount =
            typedArray.getBoolean(0, false)

        // Inflated with attachToParent true, so the layout's views become children of this
        // ConstraintLayout.
        binding = if (ratingType == 1) {
            LayoutResRatingBinding.inflate(LayoutInflater.from(context), this, true)
        } else {
            LayoutResRatingNewBinding.inflate(LayoutInflater.from(context), this, true)
        }

        // Built once here and placed at the end of the badge; setRatingForNew later swaps in a
        // green star, and updateRating only re-tints whichever star is in place.
        val starDrawable = IconDrawable.IconDrawableBuilder(context).apply {
            setText(AppContextHolder.getString(R.string.iconfont_star_filled))
            drawable.setColor(AppContextHolder.getColor(R.color.sushi_white))
            setTextSize(AppContextHolder.getDimension(R.dimen.sushi_textsize_050).toInt())
        }.drawable

        val tvRating = tvRating
        if (tvRating != null) {
            tvRating.applyBackgroundConfig(
                backgroundColor = AppContextHolder.getColor(R.color.sushi_merchant_grey_400),
                cornerRadiusResId = R.dimen.sushi_tag_rounded_corner_radius,
                strokeColor = AppContextHolder.getColor(R.color.sushi_merchant_grey_400),
                strokeWidthResId = R.dimen.sushi_spacing_femto
            )
            tvRating.compoundDrawablePadding =
                AppContextHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            tvRating.setCompoundDrawablesRelative(null, null, starDrawable, null)
            tvRating.text = "-"
        }
        tvCountText?.text =
            AppContextHolder.getString(R.string.not_enough_reviews)
        // The count line is hidden only when the attribute at index 0 is true, and stays visible
        // by default.
        tvCountText?.isVisible = !hideCount
        // Recycle must come after every read from typedArray, because the array must not be used
        // once recycled.
        typedArray.recycle()
    }

    /**
     * Computed on each access with no backing field, so init can use it even though it is declared
     * below init, as long as binding is already assigned.
     */
    private val tvCountText: SushiTextView?
        get() = if (ratingType == 1) {
            (binding as? LayoutResRatingBinding)?.tvCountText
        } else {
            (binding as? LayoutResRatingNewBinding)?.tvCountText
        }

    private val tvRating: SushiTextView?
        get() = if (ratingType == 1) {
            (binding as? LayoutResRatingBinding)?.tvRating
        } else {
            (binding as? LayoutResRatingNewBinding)?.tvRating
        }

    /**
     * Shows rating as its Float text, for example 4.2f as "4.2", and colours the badge by score
     * band; ratingText goes to the count line.
     */
    fun updateRating(ratingText: CharSequence, rating: Float) {
        tvCountText?.setTextOrHide(ratingText)
        tvRating?.let {
            it.text = rating.toString()
            // Branches are tried from top to bottom, and neighbouring ranges share an endpoint, so
            // the higher band wins at that endpoint. For example, 4.2 lands in 4.01..4.51 and gets
            // green_700, while anything outside 1.0..5.01, such as 0 or 0.5, falls to red_600.
            val ratingColor = when (rating.toDouble()) {
                in 4.51..5.01 -> R.color.sushi_green_800
                in 4.01..4.51 -> R.color.sushi_green_700
                in 3.51..4.01 -> R.color.sushi_green_600
                in 3.01..3.51 -> R.color.sushi_green_500
                in 2.51..3.01 -> R.color.sushi_yellow_600
                in 2.01..2.51 -> R.color.sushi_orange_300
                in 1.51..2.01 -> R.color.sushi_red_400
                in 1.0..1.51 -> R.color.sushi_red_500
                else -> R.color.sushi_red_600
            }.let { colorRes ->
                AppContextHolder.mContext.resources.getColor(colorRes, AppContextHolder.mContext.theme)
            }

            // Fill and stroke use the same band colour, so the border merges into the badge.
            it.applyBackgroundConfig(
                backgroundColor = ratingColor,
                cornerRadiusResId = cornerRadius,
                strokeColor = ratingColor,
                strokeWidthResId = R.dimen.sushi_spacing_pico
            )

            it.compoundDrawablePadding =
                AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            val whiteColor = AppContextHolder.getColor(R.color.sushi_white)
            it.setTextColor(whiteColor)
            // Tinting keeps the current star white to match the text, including a green star left
            // by setRatingForNew.
            it.compoundDrawableTintList = ColorStateList.valueOf(whiteColor)
        }
    }

    /**
     * Restyles the badge as a light green pill, with green text and a green star, showing the
     * new-entry prompt instead of a score; ratingText goes to the count line.
     */
    fun setRatingForNew(ratingText: String) {
        val greenColor = AppContextHolder.getColor(R.color.sushi_green_500)

        val starDrawable = IconDrawable.IconDrawableBuilder(context).apply {
            setText(AppContextHolder.getString(R.string.iconfont_star_filled))
            drawable.setColor(greenColor)
            setTextSize(AppContextHolder.getDimension(R.dimen.sushi_textsize_050).toInt())
        }.drawable
        val tvRating = tvRating
        if (tvRating != null) {
            tvRating.applyBackgroundConfig(
                backgroundColor = AppContextHolder.getColor(R.color.sushi_green_100),
                cornerRadiusResId = cornerRadius,
                strokeColor = greenColor,
                strokeWidthResId = R.dimen.sushi_spacing_pico
            )
            tvRating.setTextColor(greenColor)
            tvRating.compoundDrawablePadding =
                AppContextHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            tvRating.compoundDrawableTintList = ColorStateList.valueOf(greenColor)
            tvRating.setCompoundDrawablesRelative(null, null, starDrawable, null)
            tvRating.text = AppContextHolder.getString(R.string.prompt_new)
        }

        tvCountText?.setTextOrHide(ratingText)
    }

    /**
     * Shows "-" on a solid red badge and leaves the current star drawable and text colour
     * unchanged.
     */
    fun setRatingForSuspicious(ratingText: String) {
        tvRating?.let {
            it.text = "-"
            it.applyBackgroundConfig(
                backgroundColor = AppContextHolder.getColor(R.color.sushi_red_600),
                cornerRadiusResId = cornerRadius,
                strokeColor = AppContextHolder.getColor(R.color.sushi_red_600),
                strokeWidthResId = R.dimen.sushi_spacing_femto
            )
            it.compoundDrawablePadding =
                AppContextHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        }

        tvCountText?.setTextOrHide(ratingText)
    }

    fun setRatingTextVisibility(vis: Int) {
        tvCountText?.visibility = vis
    }

    // 1: delivery reviews, 2: dining reviews, anything else: reviews in general
    fun setRatingType(reviewsType: Int) {
        // Replaces any count text set earlier by the update methods.
        tvCountText?.text = when(reviewsType) {
            1 -> AppContextHolder.mContext.getString(R.string.not_enough_delivery_reviews)
            2 -> AppContextHolder.mContext.getString(R.string.not_enough_dining_reviews)
            else -> AppContextHolder.mContext.getString(R.string.not_enough_reviews)
        }
    }
}
