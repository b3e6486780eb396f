package com.elsavo.app.v2.orderdetails

import android.view.View

/**
 * The order details page's bottom CTAs: kind 1 is the secondary CTA (report an issue), any other
 * kind the primary one (order again); the tapped CTA's action is redirected to.
 */
class OrderDetailsActionListener(
    private val fragment: HPOrderDetailsFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val ctas = fragment.viewModel.bottomCtaEvent.value ?: return
        fragment.viewModel.redirectForCta(if (kind == 1) ctas.reportIssueCTA else ctas.orderAgainCTA)
    }
}
