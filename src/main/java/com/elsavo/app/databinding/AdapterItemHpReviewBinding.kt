package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_hp_review; DataBinderMapperImpl binds that layout with [CircleImageBinding].
 */
typealias AdapterItemHpReviewBinding = CircleImageBinding
