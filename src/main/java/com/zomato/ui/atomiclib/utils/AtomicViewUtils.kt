package com.zomato.ui.atomiclib.utils

/**
 * The atomic lib's view helpers under the name some snippets call them by; ViewUtils2 holds them.
 */
typealias AtomicViewUtils = ViewUtils2
