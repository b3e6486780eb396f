package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_hp_payment_details_item; DataBinderMapperImpl binds that layout with [ItemDividerGroupBinding].
 */
typealias AdapterItemHpPaymentDetailsItemBinding = ItemDividerGroupBinding
