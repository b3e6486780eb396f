package com.elsavo.app.v2.popup.reasons

import android.os.Bundle
import com.elsavo.app.v2.beans.CreditPaymentStatusPopup

/**
 * Hands the popup to the parent fragment manager as a fragment result under fixed request and data
 * keys, then dismisses the sheet. Listeners must use the same keys.
 */
class ResultPublisher(private val sheet: HPReasonsBottomSheet): (CreditPaymentStatusPopup) -> Unit {
    override fun invoke(popup: CreditPaymentStatusPopup) {
        val bundle = Bundle().apply { putParcelable("hp_reasons_fragment_result_data_key", popup) }
        sheet.parentFragmentManager.setFragmentResult("hp_reasons_fragment_result_request_key", bundle)
        sheet.dismissAndClearAdapter()
    }
}
