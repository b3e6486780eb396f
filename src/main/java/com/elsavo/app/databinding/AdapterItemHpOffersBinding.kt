package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_hp_offers; DataBinderMapperImpl binds that layout with [CardListBinding2].
 */
typealias AdapterItemHpOffersBinding = CardListBinding2
