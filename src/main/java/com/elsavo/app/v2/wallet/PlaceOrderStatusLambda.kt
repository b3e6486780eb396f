/*
 * Makes the place-order view visible before applying the given status, so a view that was hidden
 * shows the new status.
 */
package com.elsavo.app.v2.wallet

import android.view.View
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView

internal class PlaceOrderStatusLambda(private val activity: HPWalletDetailActivity): Function1<HPPlaceOrderView.Status, Unit>{
  override fun invoke(status: HPPlaceOrderView.Status) {
    activity.binding.placeOrder.visibility = View.VISIBLE
    activity.binding.placeOrder.setStatus(status)
  }
}
