/*
 * Draws a thin vertical line whose size and gradient background come from
 * VerticalSeparatorItemData. The init block sets default layout params, and setData later edits
 * those params in place. It takes the width and height in dp from the data and converts them to
 * pixels, or uses the same defaults when a value is unset. It then applies the data's gradient, or
 * a built-in grey one drawn from top to bottom. A null item leaves the view unchanged.
 */
package com.zomato.ui.lib.organisms.separator.verticalseparator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class VerticalSeparatorView @JvmOverloads constructor(
    context: Context, attributeSet:
    AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr), DataBindable<VerticalSeparatorItemData> {
    /**
     * Default params are set at construction because setData edits layoutParams in place, and a
     * View has none until they are assigned or it is added to a parent.
     */
    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_pico, context),
            ViewUtils2.getDimensionPixelSize(R.dimen.size_30, context)
        )
    }

    private fun setupBackground(data: VerticalSeparatorItemData?) {
        // The fallback gradient has four grey 800 stops at alpha 0.2, 0.8, 0.8 and 0.2, so the
        // line fades at both ends and stays solid through the middle.
        val bgGradient = data?.bgGradient ?: GradientColorData(
            colors = listOf(
                ColorData(
                    color = "grey",
                    shade = "800",
                    alpha = 0.2
                ),
                ColorData(
                    color = "grey",
                    shade = "800",
                    alpha = 0.8
                ),
                ColorData(
                    color = "grey",
                    shade = "800",
                    alpha = 0.8
                ),
                ColorData(
                    color = "grey",
                    shade = "800",
                    alpha = 0.2
                )
            )
        )
        background = GradientColorData.createBackgroundDrawable(
            gradient = bgGradient,
            context = context,
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        )
    }

    override fun setData(data: VerticalSeparatorItemData?) {
        if (data == null) return
        layoutParams.apply {
            // For example, a height of 40 becomes dpToPx(40) pixels, while a null height restores
            // size_30 instead of keeping the previous item's size on a recycled view.
            height = data.height?.let { ViewUtils2.dpToPx(it) } ?: ViewUtils2.getDimensionPixelSize(R.dimen.size_30, context)
            width = data.width?.let { ViewUtils2.dpToPx(it) } ?: ViewUtils2.getDimensionPixelSize(
                R.dimen.sushi_spacing_pico,
                context
            )
        }
        // Assigning the params object back runs setLayoutParams, which requests a new layout;
        // changing the fields alone would not resize the view.
        layoutParams = layoutParams
        setupBackground(data)
    }
}
