package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_hp_gst_details; DataBinderMapperImpl binds that layout with [GstDetailsBinding2].
 */
typealias AdapterItemHpGstDetailsBinding = GstDetailsBinding2
