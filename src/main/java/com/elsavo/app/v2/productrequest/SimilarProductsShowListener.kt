/*
 * When the bottom-sheet dialog shows, its design_bottom_sheet container is given a transparent
 * background.
 */
package com.elsavo.app.v2.productrequest

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import com.application.services.partner.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class SimilarProductsShowListener(
    private val fragment: HPSimilarProductsFragment
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {

        // The cast throws if the listener is attached to a dialog that isn't a BottomSheetDialog.
        val bottomSheetDialog = di as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        // If the container isn't found, nothing changes.
        bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
    }
}
