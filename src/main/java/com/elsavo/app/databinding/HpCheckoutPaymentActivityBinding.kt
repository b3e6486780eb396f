package com.elsavo.app.databinding

/**
 * The binding of layout activity_hp_checkout_payment under the name the checkout payment screen
 * uses; DataBinderMapperImpl binds that layout with [CartSummaryBinding2].
 */
typealias HpCheckoutPaymentActivityBinding = CartSummaryBinding2
