/*
 * Builds the fixed-look placeholder card for type-11 data. It inflates a layout, fixes its own
 * size, rounds its corners, adds elevation with grey shadow colours and fills itself with the
 * primary surface colour token. Binding does nothing, so every instance looks the same whatever
 * data it gets.
 */
package com.zomato.ui.lib.data.shimmers

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

import androidx.core.content.ContextCompat

class ShimmerSnippetV2ResCardType11View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr), DataBindable<ShimmerSnippetV2ResCardType11> {

    init {
        inflate(context, R.layout.layout_shimmer_snippet_res_card_v2_type_11, this)
        // Full parent width and a fixed height from `size_250`, set here so the card has that size
        // before any data is bound.
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelOffset(R.dimen.size_250)
        )
        ViewUtils2.setRoundedCorners(resources.getDimension(R.dimen.size_20), 0, this)
        // The elevation comes from `sushi_spacing_mini`, with two grey shades passed as the shadow
        // colours.
        ViewUtils2.applyElevation(
            this, resources.getDimension(R.dimen.sushi_spacing_mini),
            ContextCompat.getColor(context, R.color.sushi_grey_100),
            ContextCompat.getColor(context, R.color.sushi_grey_400)
        )
        setBackgroundColor(ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY))
    }

    /**
     * Empty on purpose: the card's look is fixed, so the bound data, even when null, changes
     * nothing.
     */
    override fun setData(data: ShimmerSnippetV2ResCardType11?) {

    }
}
