package com.application.services.uikit.utils.recyclerview.adapter.list

/** The kit's list adapter (one renderer per item class) under the name the menu screens use. */
typealias ItemListAdapter = ListAdapter
