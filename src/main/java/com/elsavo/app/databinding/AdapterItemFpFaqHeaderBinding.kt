package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_fp_faq_header; DataBinderMapperImpl binds that layout with [HeaderLineBindingBase].
 */
typealias AdapterItemFpFaqHeaderBinding = HeaderLineBindingBase
