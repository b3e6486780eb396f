package com.zomato.ui.lib.utils

/**
 * The view helpers under the name the UI library's snippets import them by; the atomic lib's
 * ViewUtils2 holds them.
 */
typealias ViewUtils2 = com.zomato.ui.atomiclib.utils.ViewUtils2
