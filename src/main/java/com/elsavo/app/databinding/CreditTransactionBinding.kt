package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_credit_transaction; DataBinderMapperImpl binds that layout with [ItemIconHeadingBinding], whose base is [ItemIconHeadingBaseBinding].
 */
typealias CreditTransactionBinding = ItemIconHeadingBaseBinding
