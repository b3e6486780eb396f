/*
 * Sends the chosen filter capsule, possibly null, to the parent fragment manager as a fragment
 * result under fixed keys, then dismisses the bottom sheet.
 */
package com.elsavo.app.v2.popup.filteroptions

import android.os.Bundle
import com.elsavo.app.v2.beans.FilterCapsule

class CapsuleSelectionHandler(private val bottomSheet: HPFilterOptionsBottomSheet) :
    (FilterCapsule?) -> Unit {
    override fun invoke(it: FilterCapsule?) {
        val bundle = Bundle()
        bundle.putParcelable("filter_options_fragment_data_key", it)
        bottomSheet.parentFragmentManager.setFragmentResult("filter_options_fragment_request_key", bundle)
        bottomSheet.dismiss()
    }
}
