/*
 * Works as an (Int) -> Unit callback that ignores its argument and reruns observeAdDetails with
 * the view model's listener, which may be null, and null.
 */
package com.application.services.partner.ads.view

class RenewBillingRefresher(val billingFragment: AdsRenewCreateBillingFragment): (Int) -> Unit {

    override fun invoke(p1: Int) {
      val listener = billingFragment.viewModel?.listener
      billingFragment.observeAdDetails(listener, null)
    }
}
