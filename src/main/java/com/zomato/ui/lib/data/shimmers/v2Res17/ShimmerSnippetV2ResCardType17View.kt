/*
 * A card view whose whole look is set in init: it inflates the layout, takes full-width params,
 * rounds its corners, applies shimmer colours, and adds a bottom margin, elevation and a themed
 * background. setData is empty, so isLoading and spanLayoutConfig on the item have no effect on
 * this view.
 */
package com.zomato.ui.lib.data.shimmers.v2Res17

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ShimmerSnippetV2ResCardType17View constructor(
    ctx: Context, set: AttributeSet? = null, i: Int = 0
) :
    ConstraintLayout(ctx, set, i), DataBindable<ShimmerSnippetV2ResCardType17> {

    override fun setData(data: ShimmerSnippetV2ResCardType17?) {}

    init {
        View.inflate(
            context, R.layout.layout_shimmer_snippet_res_card_v2_type_17, this
        )
        // The view fills the parent's width, and its height wraps the inflated card content.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // The radius is read with getDimension, which gives the size_20 dimension in pixels as a
        // float.
        ViewUtils2.applyCornerRadius(
            this.resources.getDimension(com.application.services.partner.R.dimen.size_20), 0, this
        )
        ViewUtils2.setShimmerColors(
            this,
            ContextCompat.getColor(context, com.application.services.partner.R.color.sushi_grey_100),
            ContextCompat.getColor(context, com.application.services.partner.R.color.sushi_grey_400)
        )
        // Only the bottom margin is given, as the dimen_16 resource ID, which puts space below the
        // card.
        ViewUtils2.setMarginDimens(this, bottom = R.dimen.dimen_16)
        // Elevation takes the pixel value of sushi_spacing_mini, as a float from getDimension.
        elevation = this.resources.getDimension(R.dimen.sushi_spacing_mini)
        // The background colour comes from the color_surface_primary theme attribute, so it
        // follows the active theme; the elvis branch clears the background instead.
        context?.let {
            this.setBackgroundColor(ThemeUtils.getColorFromAttr(R.attr.color_surface_primary, it))
        } ?: this.setBackground(null)
    }
}
