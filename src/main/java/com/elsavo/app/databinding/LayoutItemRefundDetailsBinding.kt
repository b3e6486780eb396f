package com.elsavo.app.databinding

/**
 * The binding of layout layout_item_refund_details; DataBinderMapperImpl binds that layout with [CardActionBinding].
 */
typealias LayoutItemRefundDetailsBinding = CardActionBinding
