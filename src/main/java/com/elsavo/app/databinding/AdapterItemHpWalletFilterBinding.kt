package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_hp_wallet_filter; DataBinderMapperImpl binds that layout with [CardTextBinding].
 */
typealias AdapterItemHpWalletFilterBinding = CardTextBinding
