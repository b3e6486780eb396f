package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_search_suggestion; DataBinderMapperImpl binds that layout with [ShimmerLoadingBinding].
 */
typealias AdapterItemSearchSuggestionBinding = ShimmerLoadingBinding
