/*
 * Builds the fixed-look type-13 image placeholder. It inflates a layout, sets a full-width fixed
 * height, rounds its corners, sets margins from `dimen_12`, applies grey shadow colours, sets
 * elevation directly and fills itself with a grey background. Binding does nothing.
 */
package com.zomato.ui.lib.data.shimmers.imageType13

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

import androidx.core.content.ContextCompat

class ShimmerImageSnippetType13View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ShimmerImageSnippetDataType13> {

    init {
        inflate(context, R.layout.layout_shimmer_image_snippet_type_13, this)
        // Height is fixed from `size_180`, converted to pixels through `ViewUtils2`.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils2.getDimenPx(R.dimen.size_180, context))

        ViewUtils2.setRoundedCorners(resources.getDimension(R.dimen.sushi_spacing_extra), 0, this)
        // `dimen_12` is used as the first margin argument and again as the end margin.
        ViewUtils2.setMarginsRes(this, R.dimen.dimen_12, endRes = R.dimen.dimen_12)
        ViewUtils2.setShadowColors(
            this,
            ContextCompat.getColor(context, R.color.sushi_grey_100),
            ContextCompat.getColor(context, R.color.sushi_grey_400)
        )
        // Set on the view itself, unlike the type-11 card, which goes through
        // `ViewUtils2.applyElevation`.
        elevation = resources.getDimension(R.dimen.sushi_spacing_mini)
        setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_grey_100))
    }

    /**
     * Empty on purpose: any data, including null, leaves the placeholder unchanged.
     */
    override fun setData(data: ShimmerImageSnippetDataType13?) {

    }
}
