/*
 * Switches the referral screen to its fallback view and hides the success image; the message
 * argument is ignored.
 */
package com.elsavo.app.v2.login

import com.elsavo.app.databinding.ReferralBinding
import com.elsavo.app.hpuikit.utilities.toVisibility

class ReferralStateHandler(private val binding: ReferralBinding) :
    Function1<String, Unit> {
    override fun invoke(message: String) {
        binding.successImageHpmv.visibility = false.toVisibility()
        binding.successFallbackView.visibility = true.toVisibility()
    }
}
