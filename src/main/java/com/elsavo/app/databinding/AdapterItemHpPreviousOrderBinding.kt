package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_hp_previous_order; DataBinderMapperImpl binds that layout with [OrderCardBinding].
 */
typealias AdapterItemHpPreviousOrderBinding = OrderCardBinding
