package com.elsavo.app.databinding

/**
 * The binding of layout adapter_hp_item_delete_info_account; DataBinderMapperImpl binds that layout with
 * [IconTextBinding4], an [IconLabelBinding3].
 */
typealias AdapterHpItemDeleteInfoAccountBinding = IconLabelBinding3
