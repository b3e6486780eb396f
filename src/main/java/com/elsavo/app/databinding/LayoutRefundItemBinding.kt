package com.elsavo.app.databinding

/**
 * The binding of layout layout_refund_item; DataBinderMapperImpl binds that layout with [TwoIconBinding].
 */
typealias LayoutRefundItemBinding = TwoIconBinding
