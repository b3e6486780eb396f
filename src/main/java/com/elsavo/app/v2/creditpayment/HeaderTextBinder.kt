package com.elsavo.app.v2.creditpayment

import com.elsavo.app.hpuikit.atom.HPIconTextView

class HeaderTextBinder(val fragment: HPCreditPaymentFragment) : (String?) -> Unit {
    override fun invoke(header: String?) {
        // The header view stays hidden even when text is present; only the text visibility follows
        // blankness.
        HPIconTextView.bind(
            view = fragment.binding.headerHitv,
            text = header,
            isVisible = false,
            isTextVisible = !header.isNullOrBlank()
        )
    }
}
