package com.elsavo.app.databinding

/**
 * The binding of layout layout_item_payment_total_details; DataBinderMapperImpl binds that layout with [IconTextPairBinding].
 */
typealias LayoutItemPaymentTotalDetailsBinding = IconTextPairBinding
