package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_aero_bar; DataBinderMapperImpl binds that layout with [ProductItemBaseBinding2].
 */
typealias AdapterItemAeroBarBinding = ProductItemBaseBinding2
