/*
 * Shows or hides the sheet's snack bar strip from optional SnackBarData: with data it makes the
 * container visible, sets the title and paints a background colour, and with null it hides the
 * container.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.view.View
import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

internal class SnackBarBinder(val sheet: BaseGenericBottomSheet) : (GenericBottomSheetData.SnackBarData?) -> Unit{
    override fun invoke(snackBarData: GenericBottomSheetData.SnackBarData?) {
        if(snackBarData != null) {
            sheet.snackBarContainer.visibility = View.VISIBLE
            // The title is always drawn in sushi_blue_500, whatever the data carries.
            ViewUtils2.setTextData(
                sheet.bottomSheetSnackbar,
                ZTextData.create(
                    22,
                    snackBarData.title,
                    textColorRes = R.color.sushi_blue_500
                )
            )
            // The colour comes from bgColorData when the sheet has a context; without one it falls
            // back to sushi_blue_050.
            val bgColor = sheet.context?.let { ViewUtils2.getColorFromData(it, snackBarData.bgColorData) } ?: ResourceUtils
                .getColor(R.color.sushi_blue_050)
            sheet.snackBarContainer.setBackgroundColor(bgColor)
        }else{
            // GONE rather than INVISIBLE, so the hidden strip takes no layout space.
            sheet.snackBarContainer.visibility = View.GONE
        }
    }
}
