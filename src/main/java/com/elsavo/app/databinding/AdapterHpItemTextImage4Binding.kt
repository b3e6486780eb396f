package com.elsavo.app.databinding

/**
 * The binding of layout adapter_hp_item_text_image_4; DataBinderMapperImpl binds that layout with [LinearCardBinding].
 */
typealias AdapterHpItemTextImage4Binding = LinearCardBinding
