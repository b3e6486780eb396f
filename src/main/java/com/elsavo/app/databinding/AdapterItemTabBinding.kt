package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_tab; DataBinderMapperImpl binds that layout with [MediaRowBinding].
 */
typealias AdapterItemTabBinding = MediaRowBinding
