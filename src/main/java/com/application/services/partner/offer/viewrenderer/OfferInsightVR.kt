/*
 * Draws an OfferInsightData as one centered SushiTextView row. createViewHolder builds the view
 * once with fixed padding, text size and font weight. bind runs for each row shown and sets its
 * text, text color and background from the data, so every recycled view is restyled from its new
 * item.
 */
package com.application.services.partner.offer.viewrenderer

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setPaddingFromDimens
import com.application.services.uikit.utils.setTextOrHide
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * Binds only OfferInsightData items, registered by their class, and the view holders wrap a bare
 * SushiTextView with no layout file.
 */
class OfferInsightVR : ItemViewBinder<OfferInsightData, ViewBindingViewHolder<SushiTextView>>(OfferInsightData::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<SushiTextView> {
        return ViewBindingViewHolder(SushiTextView(parent.context).apply {
            setPaddingFromDimens(R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_extra,
                R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_extra)
            // The dimension is read in pixels and applied with COMPLEX_UNIT_PX, so the size is not
            // scaled a second time as sp.
            setTextSize(TypedValue.COMPLEX_UNIT_PX,
                AppContextHolder.context.resources.getDimension(R.dimen.sushi_textsize_500))
            setTextFontWeight(500)
            gravity = Gravity.CENTER
        })
    }

    override fun bind(data: OfferInsightData, holder: ViewBindingViewHolder<SushiTextView>) {
        holder.itemView.let {
            // The holder wraps the SushiTextView built in createViewHolder; this check smart-casts
            // it so the text setters can be called.
            if (it is SushiTextView) {
                it.setTextOrHide(data.text)
                val defaultColor = AppContextHolder.context.run {
                    resources.getColor(R.color.textColorPrimary, theme)
                }
                // Falls back to textColorPrimary when the payload color is absent or cannot be
                // parsed.
                it.setTextColor(ColorUtils.parseColorOr(defaultColor, data.color))
                // The background is assigned on every bind and becomes null when the payload has
                // no gradient, so a recycled row does not keep an earlier insight's gradient.
                it.background = data.gradientConfig?.let { gradientConfig ->
                    val defaultColor = AppContextHolder.context.run {
                        resources.getColor(R.color.colorPrimary, theme)
                    }
                    // colorPrimary is passed to createDrawable as the default color, and the
                    // second argument is left null.
                    gradientConfig.createDrawable(defaultColor, null)
                }
            }
        }
    }
}
