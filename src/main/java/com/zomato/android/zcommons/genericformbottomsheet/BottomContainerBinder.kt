/*
 * Styles the sheet's bottom container from an optional color. With a color, it draws a rounded,
 * grey-stroked background and turns off clipping on bottomContainer3, so drawn content can extend
 * past its bounds. With null, it restores clipping and draws a transparent fill and stroke. Both
 * branches then set bottomContainer3 padding twice, first by resource ids and then in pixels.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedRectBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setPaddingRes
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColor

class BottomContainerBinder(private val sheet: GenericFormBottomSheet) : Function1<ColorData?, Unit> {
    override fun invoke(colorData: ColorData?) {
        // smallPadding is a resource id passed to setPaddingRes, while smallPaddingPx and
        // smallRadiusPx are resolved dimensions used as radius values.
        val smallPadding = R.dimen.sushi_spacing_femto
        val smallPaddingPx = ResourceUtils.getDimension(R.dimen.sushi_spacing_femto)
        val smallRadiusPx = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
        val sheet = sheet
        if (colorData != null) {
            sheet.bottomContainer3?.clipChildren = false
            sheet.bottomContainer3?.clipToPadding = false
            // The fill falls back to the sheet's backgroundColor when the sheet has no context.
            // The first four radius entries use sushi_spacing_base and the last four
            // sushi_spacing_femto.
            setRoundedRectBackground(sheet.bottomContainer,
                sheet.context?.let { getColor(it, colorData) } ?: sheet.backgroundColor,
                floatArrayOf(
                    smallRadiusPx,
                    smallRadiusPx,
                    smallRadiusPx,
                    smallRadiusPx,
                    smallPaddingPx,
                    smallPaddingPx,
                    smallPaddingPx,
                    smallPaddingPx
                ),
                ResourceUtils.getColor(R.color.sushi_grey_200),
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                null,
                null
            )
            setPaddingRes(sheet.bottomContainer3, smallPadding, smallPadding, smallPadding, smallPadding)
            sheet.bottomContainer3?.setPadding(0, 0, 0, sheet.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_extra))
        } else {
            // Clipping is turned back on here, undoing the colored branch. This matters because
            // the same container can be rebound with and without a color.
            sheet.bottomContainer3?.clipChildren = true
            sheet.bottomContainer3?.clipToPadding = true
            setRoundedRectBackground(sheet.bottomContainer,
                ResourceUtils.getColor(R.color.color_transparent),
                floatArrayOf(
                    smallPaddingPx,
                    smallPaddingPx,
                    smallPaddingPx,
                    smallPaddingPx,
                    smallPaddingPx,
                    smallPaddingPx,
                    smallPaddingPx,
                    smallPaddingPx
                ),
                ResourceUtils.getColor(R.color.color_transparent),
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                null,
                null
            )
            setPaddingRes(sheet.bottomContainer3,
                smallPadding,
                smallPadding,
                smallPadding,
                R.dimen.sushi_spacing_extra
            )
            sheet.bottomContainer3?.setPadding(0, 0, 0, 0)
        }
    }
}
