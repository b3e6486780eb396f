package com.elsavo.app.databinding

/**
 * The binding of layout activity_hp_checkout_payment; DataBinderMapperImpl binds that layout with [CartSummaryBinding2].
 */
typealias ActivityHpCheckoutPaymentBinding = CartSummaryBinding2
