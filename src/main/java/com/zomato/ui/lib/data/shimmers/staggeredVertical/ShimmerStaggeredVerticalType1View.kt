/*
 * A view with a fixed layout: it inflates that layout once, at construction, and ignores any item
 * bound to it.
 */
package com.zomato.ui.lib.data.shimmers.staggeredVertical

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ShimmerStaggeredVerticalType1View constructor(
    ctx: Context, set: AttributeSet? = null, i: Int = 0
) :
    ConstraintLayout(ctx, set, i), DataBindable<ShimmerStaggeredVerticalType1> {

    /**
     * Binding does nothing, so a null item or any other item leaves the view unchanged.
     */
    override fun setData(data: ShimmerStaggeredVerticalType1?) {}

    init {
        // Inflating with this as the root attaches the layout's views as children of this
        // ConstraintLayout.
        View.inflate(context, R.layout.layout_shimmer_staggered_vertical_type_1, this)
    }
}
