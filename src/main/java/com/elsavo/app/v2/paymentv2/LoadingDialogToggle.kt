/*
 * Shows the activity's progress dialog for true and dismisses it for false.
 */
package com.elsavo.app.v2.paymentv2

class LoadingDialogToggle(private val activity: HPPaymentV2Activity) : (Boolean) -> Unit {

    override fun invoke(isLoading: Boolean) {
        if (isLoading) activity.progressDialog.show()
        else activity.progressDialog.dismiss()
    }
}
