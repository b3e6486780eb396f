package com.elsavo.app.databinding

/**
 * The binding of layout adapter_hp_item_flipper; DataBinderMapperImpl binds that layout with [ViewFlipperBinding].
 */
typealias AdapterHpItemFlipperBinding = ViewFlipperBinding
