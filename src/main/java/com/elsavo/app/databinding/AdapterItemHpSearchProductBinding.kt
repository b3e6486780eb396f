package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_hp_search_product; DataBinderMapperImpl binds that layout with [ButtonIconBinding].
 */
typealias AdapterItemHpSearchProductBinding = ButtonIconBinding
