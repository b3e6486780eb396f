package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_hp_ordered_item_refund; DataBinderMapperImpl binds that layout with [ActionBarBinding].
 */
typealias AdapterItemHpOrderedItemRefundBinding = ActionBarBinding
