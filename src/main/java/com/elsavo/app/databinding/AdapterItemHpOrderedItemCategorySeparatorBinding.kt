package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_hp_ordered_item_category_separator; DataBinderMapperImpl binds that layout with [RootLayoutBinding].
 */
typealias AdapterItemHpOrderedItemCategorySeparatorBinding = RootLayoutBinding
