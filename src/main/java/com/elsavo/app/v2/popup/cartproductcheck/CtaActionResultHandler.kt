/*
 * Reports a chosen CTA action back through the parent fragment manager, then closes the popup
 * either way.
 */
package com.elsavo.app.v2.popup.cartproductcheck

import android.os.Bundle
import com.elsavo.app.hpuikit.models.CTAAction

class CtaActionResultHandler(private val popup: HPCartProductCheckPopup) : (CTAAction?) -> Unit {
    override fun invoke(it: CTAAction?) {
        if (it == null) {
            popup.dismiss()
        } else {
            // A null action skips this, so listeners get no result on a plain dismissal.
            popup.parentFragmentManager.setFragmentResult(
                "fragment_move_result_request_key",
                Bundle().apply {
                    putParcelable("fragment_move_result_data_key", it)
                })
            popup.dismiss()
        }
    }
}
