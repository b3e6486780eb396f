/*
 * A pill-row view whose whole look is set in init: inflate the layout, take the full width, add
 * padding, then apply two grey shimmer colours. setData is empty, so every instance looks the same
 * whatever it is bound to.
 */
package com.zomato.ui.lib.data.shimmers.tabSnippetType5

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ShimmerHorizontalPillView constructor(
    ctx: Context, set: AttributeSet? = null, i: Int = 0
) :
    LinearLayout(ctx, set, i), DataBindable<ShimmerHorizontalPillData> {

    override fun setData(data: ShimmerHorizontalPillData?) {}

    init {
        inflate(context, R.layout.layout_shimmer_horizontal_pill, this)
        // LayoutParams resolves to LinearLayout's nested class here; the view fills the parent's
        // width and its height wraps the inflated content.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // A single sushi_spacing_base dimension is looked up in resources and given to the padding
        // helper.
        ViewUtils2.setPadding(
            this, ViewUtils2.getDimen(
                R.dimen.sushi_spacing_base, context
            )
        )
        // Both colours are looked up through ContextCompat against this view's context.
        ViewUtils2.setShimmerColors(
            this,
            ContextCompat.getColor(context, com.application.services.partner.R.color.sushi_grey_100),
            ContextCompat.getColor(context, com.application.services.partner.R.color.sushi_grey_400)
        )
    }
}
