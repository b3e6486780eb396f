/*
 * Picks the sheet background. A bgColor on formData always wins, otherwise the passed color
 * applies. When both are null, the separator is shown and the header and container get
 * sheet.backgroundColor.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import com.zomato.ui.atomiclib.data.ColorData

class BackgroundColorLambda(private val sheet: GenericFormBottomSheet) : Function1<ColorData?, Unit> {
    override fun invoke(color: ColorData?) { when (sheet.formData?.bgColor) {
            null -> {
                when (color) { null -> {
                        sheet.separator.visibility = View.VISIBLE
                        sheet.header.setBackgroundColor(sheet.backgroundColor)
                        sheet.container.setBackgroundColor(sheet.backgroundColor) } else -> {
                        sheet.applyBackgroundColor(color) } }
            } else -> {
                sheet.applyBackgroundColor(sheet.formData?.bgColor) } } }
}
