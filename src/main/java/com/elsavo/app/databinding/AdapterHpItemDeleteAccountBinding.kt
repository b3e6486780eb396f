package com.elsavo.app.databinding

/**
 * The binding of layout adapter_hp_item_delete_account; DataBinderMapperImpl binds that layout with [SearchInputBinding].
 */
typealias AdapterHpItemDeleteAccountBinding = SearchInputBinding
