/*
 * Submits the given list to the activity's widget adapter; skipped when there is no adapter.
 */
package com.elsavo.app.v2.wallet


internal class WalletListSubmitLambda(private val activity: HPWalletDetailActivity): Function1<List<Any?>?, Unit>{
  override fun invoke(list: List<Any?>?) {
    activity.widgetAdapter?.submitList(list)
  }
}
