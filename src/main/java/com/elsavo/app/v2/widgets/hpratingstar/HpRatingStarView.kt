/*
 * Draws a row of tappable star icons from an HpRatingType1Data. Each bind fully rebuilds the star
 * bar: it sets the filled and empty icons and the star count, creates one icon view per star with
 * a spacer after it, refreshes the stars, applies the stored rating, and attaches a listener that
 * writes taps back into the data and notifies the view model.
 */
package com.elsavo.app.v2.widgets.hpratingstar

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.elsavo.app.databinding.AdapterHpItemRatingStarBinding
import com.elsavo.app.hpuikit.organism.StarRatingClickListener
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.dpToPxFloat

class HpRatingStarView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr), HPWidgetView {

    private val binding by lazy {
        AdapterHpItemRatingStarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        layoutParams = LinearLayoutCompat.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun bind(config: HPWidgetConfig) {
        // Throws ClassCastException for any other config type.
        val data = config as HpRatingStarWidgetConfig
        binding.apply {
            val filledIcon = data.ratingData?.filledState
            val unFilledIcon = data.ratingData?.unFilledState
            val totalCount = data.ratingData?.totalCount
            starRatingBar.filledIcon = filledIcon ?: null
            starRatingBar.emptyIcon = unFilledIcon ?: null
            // A missing totalCount gives 0, so the loop below creates no stars and the bar stays
            // empty.
            starRatingBar.maxRating = totalCount ?: 0
            // Rebuild the star icons, each one followed by an 8dp spacer
            starRatingBar.starViews.clear()
            // Both the list and the child views are cleared first; otherwise a rebind would append
            // a second set of stars after the first.
            starRatingBar.removeAllViews()
            // Positions start at 1, so with totalCount 5 the stars get click positions 1 to 5 and
            // the bar ends with 10 children, stars and spacers alternating.
            for (position in 1..starRatingBar.maxRating) {
                val star = ZIconFontTextView(starRatingBar.context)
                star.typeface = ResourcesCompat.getFont(starRatingBar.context, R.font.wasabicons)
                star.setIconData(starRatingBar.emptyIcon)
                // The icon size is in dp and converted to pixels; without a size, the fallback 24
                // is used as raw pixels, not dp.
                star.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    starRatingBar.emptyIcon?.size?.let { dpToPxFloat(it.toFloat()) } ?: 24f
                )
                star.setOnClickListener(StarRatingClickListener(starRatingBar, position))
                starRatingBar.starViews.add(star)
            }
            for (star in starRatingBar.starViews) {
                starRatingBar.addView(star)
                val space = Space(starRatingBar.context)
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(dpToPx(8), 0, 0, 0)
                space.layoutParams = params
                starRatingBar.addView(space)
            }
            // Called only once the new star views are in the bar; the stored rating, or 0 when it
            // is absent, is applied after it.
            starRatingBar.updateStars()
            starRatingBar.rating = data.ratingData?.rating ?: 0
            // A new listener is built on each bind and holds this config and its ratingData
            // object.
            starRatingBar.setOnRatingChangeListener(HpRatingStarChangeListener(data.ratingData ,data))

        }
    }
}
