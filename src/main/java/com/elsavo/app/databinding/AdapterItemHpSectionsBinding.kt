package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_hp_sections; DataBinderMapperImpl binds that layout with [RecyclerBaseBinding].
 */
typealias AdapterItemHpSectionsBinding = RecyclerBaseBinding
