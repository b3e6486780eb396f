package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_hp_ordered_item_header; DataBinderMapperImpl binds that layout with [IconTripleBinding].
 */
typealias AdapterItemHpOrderedItemHeaderBinding = IconTripleBinding
