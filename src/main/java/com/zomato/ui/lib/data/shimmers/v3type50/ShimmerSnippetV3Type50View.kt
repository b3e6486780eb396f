/*
 * Builds a static loading placeholder card. The constructor inflates the layout, then rounds and
 * fills the card, tints every child of the shimmer container, and lays gradients over the
 * container and over the gradient view. All styling happens once in init. setData ignores its
 * argument, so binding any item leaves the look unchanged.
 */
package com.zomato.ui.lib.data.shimmers.v3type50

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ShimmerSnippetV3Type50View(
    ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(ctx, attrs, defStyle), DataBindable<ShimmerSnippetV3Type50Data> {

    val shimmerContainer: FrameLayout
    val gradientLayout: View

    init {
        // Inflation must come first, because the findViewById calls below look up views from this
        // layout and would find nothing before it.
        inflate(context, R.layout.layout_shimmer_snippet_v3_type_50, this)
        ViewUtils2.setCornerRadius(resources.getDimension(R.dimen.sushi_spacing_loose), 0, this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_night_100));


        shimmerContainer = findViewById(R.id.shimmer_container)
        gradientLayout = findViewById(R.id.gradient)

        // Each direct child gets grey 100 at 0.8 alpha; if that color data resolves to null, the
        // color resolved from sushi_black is used instead.
        for (child in shimmerContainer.children) {
            child.setBackgroundColor(
                ViewUtils2.getColorFromData(
                        context,
                        ColorData(
                            color = "grey",
                            shade = "100",
                            alpha = 0.8
                        )
                    )
                    ?: ThemeUtils.resolveColor(context, R.color.sushi_black)
            )
        }

        // Two night 500 stops, one fully opaque and one fully transparent, so the gradient view
        // fades out.
        val gradientColorData = GradientColorData(
            listOf(
                ColorData("night", "500", alpha = 1.0),
                ColorData("night", "500", alpha = 0.0)
            )
        )
        ViewUtils2.setGradientBackground(gradientLayout, gradientColorData)

        val shimmerGradient = GradientColorData(
            listOf(
                ColorData("grey", "100", alpha = 0.7),
                ColorData("grey", "100", alpha = 0.8),
                ColorData("grey", "500", alpha = 0.9)
            )
        )
        // This sets only the container's own background; its children keep the solid colors set in
        // the loop above.
        ViewUtils2.setGradientBackground(shimmerContainer, shimmerGradient)
    }

    override fun setData(data: ShimmerSnippetV3Type50Data?) {
        return
    }
}
