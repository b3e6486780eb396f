/*
 * Hands popup status data to the parent fragment manager under the regular request key, then
 * dismisses the popup. Null data dismisses it without posting a result.
 */
package com.elsavo.app.v2.popup.cartproductcheck

import android.os.Bundle
import com.elsavo.app.v2.beans.PopupStatusActionData

class PopupStatusResultHandler(private val popup: HPCartProductCheckPopup) : (PopupStatusActionData?) -> Unit {
    override fun invoke(data: PopupStatusActionData?) {
        if (data == null) {
            popup.dismiss()
        } else {
            popup.parentFragmentManager.setFragmentResult(
                "fragment_regular_result_request_key",
                Bundle().apply {
                    // This is the same data key the CTA action handler uses.
                    putParcelable("fragment_move_result_data_key", data)
                })
            popup.dismiss()
        }
    }
}
