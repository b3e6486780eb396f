package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_hp_site_wide_message; DataBinderMapperImpl binds that layout with [MediaCtaBindingImpl].
 */
typealias AdapterItemHpSiteWideMessageBinding = MediaCtaBindingImpl
