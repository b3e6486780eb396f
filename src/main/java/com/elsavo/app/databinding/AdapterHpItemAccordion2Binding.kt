package com.elsavo.app.databinding

/**
 * The binding of layout adapter_hp_item_accordion_2; DataBinderMapperImpl binds that layout with [CardItemBinding].
 */
typealias AdapterHpItemAccordion2Binding = CardItemBinding
