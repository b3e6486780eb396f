/*
 * Shows the activity's progress dialog when invoked with true and dismisses it when invoked with
 * false.
 */
package com.elsavo.app.v2.wallet


class WalletDetailProgressHandler(
    private val activity: HPWalletDetailActivity
) : Function1<Boolean, Unit> {

    override fun invoke(show: Boolean) {
        if (show) {
            activity.progressDialog.show()
        } else {
            activity.progressDialog.dismiss()
        }
    }
}
