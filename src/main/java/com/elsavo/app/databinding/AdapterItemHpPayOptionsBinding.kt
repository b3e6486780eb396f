package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_hp_pay_options; DataBinderMapperImpl binds that layout with [PayOptionBinding].
 */
typealias AdapterItemHpPayOptionsBinding = PayOptionBinding
