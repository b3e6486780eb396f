package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * Marks a view holder that also serves as the helper of its renderer; it adds no calls of its own.
 */
interface HelperCallbacks
