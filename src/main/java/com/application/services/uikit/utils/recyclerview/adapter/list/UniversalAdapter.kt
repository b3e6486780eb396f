package com.application.services.uikit.utils.recyclerview.adapter.list

/**
 * The renderer-based list adapter under the name the ads rows use; the type argument names the
 * rows the list holds and is not checked.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias UniversalAdapter<T> = ListAdapter
