package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_hp_home_rail_sampling; DataBinderMapperImpl binds that layout with [LoaderBinding].
 */
typealias AdapterItemHpHomeRailSamplingBinding = LoaderBinding
