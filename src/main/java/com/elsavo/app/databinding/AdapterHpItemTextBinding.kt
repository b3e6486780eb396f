package com.elsavo.app.databinding

/**
 * The binding of layout adapter_hp_item_text; DataBinderMapperImpl binds that layout with [TextViewBinding2].
 */
typealias AdapterHpItemTextBinding = TextViewBinding2
