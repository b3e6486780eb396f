/*
 * UI states for loading credit line sign-up page data: in progress, success holding the data, or
 * failure.
 */
package payments.zomato.paymentkit.creditlinewallet.viewmodel

import payments.zomato.paymentkit.creditlinewallet.models.CreditLineSignUpData

sealed class CreditLineSignUpViewData {

    object InProgress : CreditLineSignUpViewData()
    class Success(val creditLineSignUpData: CreditLineSignUpData) : CreditLineSignUpViewData()
    object Failure : CreditLineSignUpViewData()
}
