/*
 * Hands the status data's CTA action back to the parent fragment manager as a fragment result,
 * then dismisses the lottie popup. The action is null when the data or its cta is missing.
 */
package com.elsavo.app.v2.popup

import android.os.Bundle
import android.view.View
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.beans.PopupStatusActionData

internal class SuccessPopupResultHandler(
    private val lottie: HPSuccessPopupWithBackgroundLottie,
    private val data: PopupStatusActionData?
) : (View) -> Unit {
    override fun invoke(it: View) {
        val frm = lottie.parentFragmentManager
        val bundle = Bundle()
        val action: CTAAction? = data?.cta?.action
        // A null action is still stored, so a result is delivered either way.
        bundle.putParcelable("fragment_result_success_bs_data_key", action)
        // Receivers must listen on this request key and read the bundle key above.
        frm.setFragmentResult("fragment_result_success_bs_request_key", bundle)
        lottie.dismiss()
    }
}
