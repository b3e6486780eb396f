/*
 * Sends an empty fragment result under the bank details request key, then posts back navigation
 * onto the fragment view's queue.
 */
package com.application.services.partner.support.ui.fragments

import android.os.Bundle

class UpdateBankDetailsResultAction(private val fragment: SupportBankDetailsFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.activity?.supportFragmentManager?.setFragmentResult("udate_bank_details_request_key", Bundle())
        fragment.view?.post(SupportBankDetailsTask(fragment, 0))
    }
}
