package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_hp_home_banner_type2; DataBinderMapperImpl binds that layout with [MediaDetailBinding].
 */
typealias AdapterItemHpHomeBannerType2Binding = MediaDetailBinding
