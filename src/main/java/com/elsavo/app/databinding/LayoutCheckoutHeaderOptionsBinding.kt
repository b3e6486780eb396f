package com.elsavo.app.databinding

/**
 * The binding of layout layout_checkout_header_options; DataBinderMapperImpl binds that layout with [LabelIconBaseBinding].
 */
typealias LayoutCheckoutHeaderOptionsBinding = LabelIconBaseBinding
