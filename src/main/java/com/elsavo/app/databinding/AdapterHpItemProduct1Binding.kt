package com.elsavo.app.databinding

/**
 * The binding of layout adapter_hp_item_product_1; DataBinderMapperImpl binds that layout with [CartSummaryBinding].
 */
typealias AdapterHpItemProduct1Binding = CartSummaryBinding
