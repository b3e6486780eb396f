/*
 * Done-button click handler that validates the entered amount against the config it was built
 * with.
 */
package com.elsavo.app.v2.widgets.hpcreditcustompaymentoption

import android.view.View

class DoneClickListener(
    private val view: CreditCustomPaymentOptionView,
    private val config: HPCreditCustomPaymentOptionWidgetConfig
):(View)->Unit {
    override fun invoke(it: View) {
        CreditCustomPaymentOptionView.validateAmount(view, config)

    }
}
