package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_hp_offer; DataBinderMapperImpl binds that layout with [MediaLoaderBinding].
 */
typealias AdapterItemHpOfferBinding = MediaLoaderBinding
