package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_tpt_list_popup_item; DataBinderMapperImpl binds that layout with [TripleIconBinding].
 */
typealias AdapterItemTptListPopupItemBinding = TripleIconBinding
