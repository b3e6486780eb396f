package com.elsavo.app.databinding

/**
 * The binding of layout adapter_hp_item_rail_text_image_1; DataBinderMapperImpl binds that layout with [ListSectionBinding].
 */
typealias AdapterHpItemRailTextImage1Binding = ListSectionBinding
