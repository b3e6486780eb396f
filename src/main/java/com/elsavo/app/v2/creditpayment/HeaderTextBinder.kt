package com.elsavo.app.v2.creditpayment

import com.elsavo.app.hpuikit.atom.HPIconTextView

class HeaderTextBinder(val fragment: HPCreditPaymentFragment) : (String?) -> Unit {
    override fun invoke(header: String?) {
        // The header view and its text are shown only when the header is not blank.
        HPIconTextView.bind(
            view = fragment.binding.headerHitv,
            text = header,
            isVisible = !header.isNullOrBlank(),
            isTextVisible = !header.isNullOrBlank()
        )
    }
}
