package com.elsavo.app.databinding

/**
 * The binding of layout adapter_hp_item_text_2; DataBinderMapperImpl binds that layout with [ButtonTextBinding].
 */
typealias AdapterHpItemText2Binding = ButtonTextBinding
