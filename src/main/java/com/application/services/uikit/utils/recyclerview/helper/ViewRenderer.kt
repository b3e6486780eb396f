package com.application.services.uikit.utils.recyclerview.helper

/**
 * A renderer of one row type, under the name the screens use for their renderer lists.
 */
typealias ViewRenderer = ItemViewBinder<*, *>
