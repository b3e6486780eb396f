/*
 * A tab-snippet view set up entirely in init: it inflates the layout, takes full-width params,
 * adds padding on four sides from dimension resources, applies shimmer colours and sets a grey
 * background. Bound data is ignored, so every instance looks the same.
 */
package com.zomato.ui.lib.data.shimmers.tabSnippetType5

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ShimmerTabSnippetType5View constructor(
    ctx: Context, set: AttributeSet? = null, i: Int = 0
) :
    ConstraintLayout(ctx, set, i), DataBindable<ShimmerTabSnippetDataType5> {

    /**
     * No binding happens; null or any other item leaves the view as init built it.
     */
    override fun setData(data: ShimmerTabSnippetDataType5?) {}

    init {
        inflate(context, R.layout.layout_shimmer_tab_snippet_type_5, this)
        // LayoutParams resolves to ConstraintLayout's nested class here: full width, with height
        // taken from the inflated content.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // Dimension resource IDs are passed here, not pixel values; two sides share
        // sushi_spacing_macro.
        ViewUtils2.setPaddingDimens(
            this,
            R.dimen.sushi_spacing_macro,
            R.dimen.sushi_spacing_extra,
            R.dimen.sushi_spacing_macro,
            R.dimen.sushi_spacing_base
        )
        // Two grey shades, both looked up against this view's context.
        ViewUtils2.setShimmerColors(
            this,
            ContextCompat.getColor(context, com.application.services.partner.R.color.sushi_grey_100),
            ContextCompat.getColor(context, com.application.services.partner.R.color.sushi_grey_400)
        )
        // The background is grey_100, the same colour given first to setShimmerColors above.
        setBackgroundColor(
            ContextCompat.getColor(
                context, com.application.services.partner.R.color.sushi_grey_100
            )
        )
    }
}
