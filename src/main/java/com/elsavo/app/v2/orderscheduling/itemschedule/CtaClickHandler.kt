/*
 * Passes the clicked CTA's action to the fragment's view model, or null when the CTA itself is
 * null.
 */
package com.elsavo.app.v2.orderscheduling.itemschedule

import com.elsavo.app.hpuikit.models.CTA

internal class CtaClickHandler(private val fragment: HPItemScheduleFragment) :
    (CTA?) -> Unit {
    override fun invoke(cta: CTA?) {
        fragment.viewModel.onCtaClicked(cta?.action)
    }
}
