package com.elsavo.app.databinding

/**
 * The binding of layout fragment_hp_generic_listing; DataBinderMapperImpl binds that layout with [HomeFeedBinding].
 */
typealias FragmentHpGenericListingBinding = HomeFeedBinding
