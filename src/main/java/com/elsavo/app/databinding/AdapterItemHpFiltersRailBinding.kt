package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_hp_filters_rail; DataBinderMapperImpl binds that layout with [RecyclerBinding].
 */
typealias AdapterItemHpFiltersRailBinding = RecyclerBinding
