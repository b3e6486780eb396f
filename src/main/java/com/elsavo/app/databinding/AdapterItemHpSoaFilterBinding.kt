package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_hp_soa_filter; DataBinderMapperImpl binds that layout with [MessageTextBinding].
 */
typealias AdapterItemHpSoaFilterBinding = MessageTextBinding
