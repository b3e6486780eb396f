package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_hp_zpl_otp; DataBinderMapperImpl binds that layout with [AddressCardBinding].
 */
typealias AdapterItemHpZplOtpBinding = AddressCardBinding
