package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_hp_loyalty; DataBinderMapperImpl binds that layout with [AnimatedStatusBinding].
 */
typealias AdapterItemHpLoyaltyBinding = AnimatedStatusBinding
