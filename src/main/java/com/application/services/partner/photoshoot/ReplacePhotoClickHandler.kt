/*
 * Handles the replace-photo tap on the rejection sheet. It closes the sheet, then posts a
 * "replace_photo" fragment result to the parent manager carrying the sheet's reason code,
 * RESULT_OK and replace action 0, for the listener registered under that key.
 */
package com.application.services.partner.photoshoot

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.View

class ReplacePhotoClickHandler(private val sheet: PhotoRejectInfoBottomSheet) :
    (View, View) -> Unit {
    override fun invoke(v1: View, v2: View) {
        sheet.dismissAllowingStateLoss()

        val bundle = Bundle().apply {
            putString("extra_data", sheet.reasonCode)
            putInt("operation_result", RESULT_OK)
            putInt(
                "key_replace_photo_action",
                0
            )
        }
        sheet.parentFragmentManager.setFragmentResult(
            "replace_photo",
            bundle
        )
    }
}
