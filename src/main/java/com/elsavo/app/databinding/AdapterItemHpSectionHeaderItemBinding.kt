package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_hp_section_header_item; DataBinderMapperImpl binds that layout with [IconContainerBinding].
 */
typealias AdapterItemHpSectionHeaderItemBinding = IconContainerBinding
