package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_outlet_result_item_view; DataBinderMapperImpl binds that layout with [IconListBinding2].
 */
typealias AdapterItemOutletResultItemViewBinding = IconListBinding2
