package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_hp_home_banner_type1; DataBinderMapperImpl binds that layout with [ImageMediaItemBinding].
 */
typealias AdapterItemHpHomeBannerType1Binding = ImageMediaItemBinding
