package com.application.services.uikit.utils.recyclerview.adapter.list

/** The renderer-based list adapter under the name some screens use. */
typealias RendererListAdapter = ListAdapter
