package com.elsavo.app.databinding

/**
 * The binding of layout fragment_product_details_v2; DataBinderMapperImpl binds that layout with [ProductDetailsBinding3],
 * a [StoreDetailBinding].
 */
typealias FragmentProductDetailsV2Binding = StoreDetailBinding
