package com.elsavo.app.databinding

/**
 * The binding of layout layout_item_payment_details; DataBinderMapperImpl binds that layout with [IconTextsBinding2].
 */
typealias LayoutItemPaymentDetailsBinding = IconTextsBinding2
