package com.zomato.ui.atomiclib.init

/**
 * The UI kit's application-wide helpers (resources, provider, logging) are those of [AtomicLibUtils].
 */
typealias AtomicUiKit = AtomicLibUtils
