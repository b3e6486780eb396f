package com.application.services.uikit.utils.recyclerview.adapter.list

/** The kit's list adapter (renderers by item class, DiffUtil updates), under the name the menu filters use. */
typealias ItemViewBinderAdapter = ListAdapter
