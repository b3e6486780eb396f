/*
 * Shows the activity's progress dialog when the flag is true and dismisses it when it is false.
 */
package com.elsavo.app.v2.cartv4

class CartOfferObserver(val activity: HPCartActivityV4) : Function1<Boolean, Unit> {
    override fun invoke(isOfferAvailable: Boolean) {
        if (isOfferAvailable) {
            activity.progressDialog.show()

        } else {
            activity.progressDialog.dismiss()
        }
    }

}
