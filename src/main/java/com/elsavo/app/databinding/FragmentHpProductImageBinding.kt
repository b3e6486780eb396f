package com.elsavo.app.databinding

/**
 * The binding of layout fragment_hp_product_image; DataBinderMapperImpl binds that layout with [MediaPreviewBinding].
 */
typealias FragmentHpProductImageBinding = MediaPreviewBinding
