package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_order_success_anim; DataBinderMapperImpl binds that layout with [MediaCardBaseBinding].
 */
typealias AdapterItemOrderSuccessAnimBinding = MediaCardBaseBinding
