package com.application.services.partner.order.ui.fragments.reviews

import com.application.services.partner.utils.setCallback
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter

/** Registers the reviews list's load-more row, made by [callback] (the screen). */
fun ListAdapter.setListener(callback: ListAdapter.ListAdapterCallback) = setCallback(callback)
