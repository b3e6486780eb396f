package com.zomato.ui.atomiclib.utils

/**
 * The click listener that drops repeated taps, known to callers under this package too.
 */
typealias DebouncedOnClickListener = com.application.services.uikit.utils.DebouncedOnClickListener
