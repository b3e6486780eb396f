package com.elsavo.app.databinding

/**
 * The binding of layout fragment_hp_order_details_summary; DataBinderMapperImpl binds that layout with [ProductDetailsContentBinding].
 */
typealias FragmentHpOrderDetailsSummaryBinding = ProductDetailsContentBinding
