package com.zomato.ui.atomiclib.utils

/**
 * The null-safe list helpers, known to callers under this package too.
 */
typealias ListUtils = com.zomato.commons.helpers.ListUtils
