/*
 * Click handler for the universal bottom sheet that posts the GST consent CTA action to the parent
 * fragment manager as a fragment result, then dismisses the sheet.
 */
package com.elsavo.app.v2.popup

import android.os.Bundle
import android.view.View
import com.elsavo.app.v2.beans.GSTConsentPopupData

class GstConsentClickListener(
    private val sheet: UniversalBottomSheet,
    private val data: GSTConsentPopupData?
) : (View) -> Unit {
    override fun invoke(it: View) {
        sheet.parentFragmentManager.setFragmentResult(
            "fragment_result_universal_bs_request_key",
            Bundle().apply {
                // If data or its CTA is null, a null parcelable is stored under the key.
                putParcelable("fragment_result_universal_bs_data_key", data?.CTA?.action)
            }
        )
        sheet.dismiss()
    }
}
