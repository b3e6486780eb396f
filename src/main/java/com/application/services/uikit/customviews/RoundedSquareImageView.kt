package com.application.services.uikit.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.application.services.partner.R
import com.application.services.uikit.customviews.rounded.CornerOutlineProvider

/**
 * Image view whose height always matches its measured width, clipped to rounded corners
 * (sushi_corner_radius), as SquareFrameLayout is square and CornerOutlineProvider rounds.
 */
open class RoundedSquareImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        outlineProvider = CornerOutlineProvider(resources.getDimension(R.dimen.sushi_corner_radius))
        clipToOutline = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredWidth)
    }
}
