package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_hp_delivery_product; DataBinderMapperImpl binds that layout with [ItemCardBinding].
 */
typealias AdapterItemHpDeliveryProductBinding = ItemCardBinding
