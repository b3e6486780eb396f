package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.init.AtomicLibUtils

/**
 * Runs [block] and returns its result; an exception thrown inside it is logged and gives null.
 */
inline fun <T> safeCall(block: () -> T): T? =
    try {
        block()
    } catch (e: Exception) {
        AtomicLibUtils.logException(e)
        null
    }
