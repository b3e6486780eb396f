package com.elsavo.app.databinding

/**
 * The binding of layout activity_hp_cart_error_v2; DataBinderMapperImpl binds that layout with [CartItemBinding].
 */
typealias ActivityHpCartErrorV2Binding = CartItemBinding
