package com.elsavo.app.databinding

/**
 * The binding of layout adapter_hp_item_progess_1; DataBinderMapperImpl binds that layout with [ItemSemiProgressBinding].
 */
typealias AdapterHpItemProgess1Binding = ItemSemiProgressBinding
