package com.application.services.partner.order.viewmodels

/**
 * The refund options sheet's view model under the name its loading coroutines use
 * (GetDelightOptionCoroutine, GetPastOrderCompensationOptionsCoroutine, ...).
 */
typealias OrderRefundViewModel = RefundOptionsViewModel
