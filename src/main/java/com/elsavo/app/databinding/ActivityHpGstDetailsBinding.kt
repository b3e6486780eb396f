package com.elsavo.app.databinding

/**
 * The binding of layout activity_hp_gst_details; DataBinderMapperImpl binds that layout with [ProductDetailBinding].
 */
typealias ActivityHpGstDetailsBinding = ProductDetailBinding
