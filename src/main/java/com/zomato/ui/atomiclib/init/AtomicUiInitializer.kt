package com.zomato.ui.atomiclib.init

/**
 * The atomic UI kit's holder of the host provider, under the name the chat snippets and camera
 * helpers use for it.
 */
typealias AtomicUiInitializer = AtomicLibUtils
