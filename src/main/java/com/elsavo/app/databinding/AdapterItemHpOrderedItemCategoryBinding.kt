package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_hp_ordered_item_category; DataBinderMapperImpl binds that layout with [StaticTextBinding].
 */
typealias AdapterItemHpOrderedItemCategoryBinding = StaticTextBinding
