package com.elsavo.app.v2.creditpayment

/** The credit payment screen's view model ([HPCreditPaymentVM]) under the name its refresh listener uses. */
typealias HPCreditPaymentViewModel = HPCreditPaymentVM
