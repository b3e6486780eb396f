/*
 * Binds the optional bottom container onto the variants label, the primary action button and the
 * content layout's background. A null container hides the label and the button. The content layout
 * is still restyled with fallback colors, a stroke width from the dimen_point_five resource and a
 * corner radius converted from a null value. Colors that can't be resolved from the data fall back
 * to sushi_grey_200 for the stroke and white for the background.
 */
package com.elsavo.app.v2.productdetailsv2

import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.ClickDispatcher
import com.elsavo.app.databinding.StoreDetailBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.beans.BottomContainer
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.lib.snippets.ZImageWithTextView

class BottomContainerBinder(
    private val fragment: HPProductDetailsV2Fragment
) : Function1<BottomContainer?, Unit> {

    override fun invoke(container: BottomContainer?) {
        val b: StoreDetailBinding = fragment.binding

        // Variants label with its optional image
        val textModel = container?.heading
        // The heading and its prefix image are bound together; both may be null when there is no
        // container.
        b.variantsTv.bindData(
            TextData2.create(13, textModel),
            textModel?.prefixImage
        )

        val primaryCta = container?.primaryCta
        val primaryCtaTitle = primaryCta?.text
        val primaryCtaTitleColor = primaryCta?.textColor
        val primaryCtaIconData = primaryCta?.imageURL

        // The action button gets 16 dp of padding on every side, converted to whole pixels.
        val paddingLeftRight = dpFloatToPxInt(16f)
        val paddingTopBottom = dpFloatToPxInt(16f)

        b.actionIcon.setData(
            text = primaryCtaTitle, textColor = primaryCtaTitleColor, iconUrl = primaryCtaIconData,
            verticalPadding = paddingTopBottom, horizontalPadding = paddingLeftRight
        )

        // The click listener carries primaryCta even when it is null.
        b.actionIcon.setOnClickListener(
            ClickDispatcher(27, fragment, primaryCta)
        )

        // Visibility depends only on whether the container exists; the data above is bound in
        // either case.
        b.variantsTv.setVisibility(ViewUtils2.toVisibility(container != null))
        b.actionIcon.setVisibility(ViewUtils2.toVisibility(container != null))

        // Apply border and background for contentView
        val strokeColor = getColorFromData(fragment.requireContext(), container?.borderData?.strokeColor)
            ?: ContextCompat.getColor(fragment.requireContext(), R.color.sushi_grey_200)
        // A stroke width from the data is converted from dp to pixels. Without one, the pixel size
        // of the dimen_point_five resource is used.
        val strokeWidth = container?.borderData?.strokeWidth?.let { width ->
            dpToPx(width)
        } ?: fragment.requireContext().resources.getDimensionPixelSize(R.dimen.dimen_point_five)

        // The radius comes from the border data and is null when there is no container or no
        // border.
        val cornerRadius = dpFloatToPx(container?.borderData?.cornerRadius)
        val contentBgColor = getColorFromData(fragment.requireContext(), container?.backgroundColor)
            ?: ContextCompat.getColor(fragment.requireContext(), R.color.white)

        // Only the top corners are rounded
        val cornerRadiusArray = floatArrayOf(
            cornerRadius, cornerRadius, cornerRadius, cornerRadius,
            dpFloatToPx(0f), dpFloatToPx(0f), dpFloatToPx(0f), dpFloatToPx(0f)
        )

        // The background uses the resolved fill color, the stroke color, the stroke width and the
        // eight-value radius array.
        ViewUtils2.setRoundedBackground(
            b.contentLayout,
            contentBgColor,
            cornerRadiusArray,
            strokeColor,
            strokeWidth
        )
    }
}
