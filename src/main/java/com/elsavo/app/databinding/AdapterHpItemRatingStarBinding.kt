package com.elsavo.app.databinding

/**
 * The binding of layout adapter_hp_item_rating_star; DataBinderMapperImpl binds that layout with [StarRatingBinding].
 */
typealias AdapterHpItemRatingStarBinding = StarRatingBinding
